/*
 * Shows a two-level industry list and reports the user's pick to other screens. onCreateView binds
 * the views and calls initView, which wires a SelectHyAdapter to groupsList and then requests the
 * industries from the server. Tapping a group header toggles its children, and tapping a child
 * posts a SelectHyEvent with that child's name and id on the default EventBus and then finishes
 * the screen. The fragment and the adapter share one list object, so loaded data reaches the
 * adapter only by being added to that list.
 */
package com.elvora.car.ui.fragment.help;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.elvora.car.R;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.bean.ResultDataListBean;
import com.elvora.car.bean.SelectHyEvent;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.ui.fragment.help.adapter.SelectHyAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class SelectHyFra extends TitleFragment {

    @BindView(R.id.rv)
    RecyclerView recyclerView;

    SelectHyAdapter adapter;

    /**
     * This is the same instance the adapter reads, so replacing it instead of adding to it would
     * leave the adapter showing the old list.
     */
    private List<DataListBean> groupsList;

    Unbinder unbinder;
    @Override
    public String getTitleName() {
        return "选择行业";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_select_hy, container, false);
        unbinder = ButterKnife.bind(this, rootView);
     initView();
        return rootView;
    }

    private void initView() {
        // Must exist before the adapter is built, because the adapter keeps this reference.
        groupsList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SelectHyAdapter(getActivity(), groupsList);
        adapter.setOnHeaderClickListener(new GroupedRecyclerViewAdapter.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(GroupedRecyclerViewAdapter adapter1, BaseViewHolder holder, int groupPosition) {
                SelectHyAdapter expandableAdapter = (SelectHyAdapter) adapter1;
                // Expansion state is stored on each group bean, so this flips that flag and
                // redraws the list.
                if (expandableAdapter.isExpand(groupPosition)) {
                    expandableAdapter.collapseGroup(groupPosition);
                } else {
                    expandableAdapter.expandGroup(groupPosition);
                }
            }
        });
        adapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapter12, BaseViewHolder holder, int groupPosition,
                    int childPosition) {
                // The positions index straight into the loaded data; for example, group 1 and
                // child 2 send the name and id of the third child in the second group.
                EventBus.getDefault().post(new SelectHyEvent(groupsList.get(groupPosition).children.get(childPosition).industryName,
                 groupsList.get(groupPosition).children.get(childPosition).id));
                act.finishSelf();
            }
        });
        recyclerView.setAdapter(adapter);
        // Called last so that the adapter is already attached when the response adds rows.
        findIndustry();
    }

    private void findIndustry() {
        Map<String, String> params = new HashMap<>();
        mOkHttpHelper.get(mContext, Url.findIndustry, params, new SpotsCallBack<ResultDataListBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultDataListBean resultBean) {
              // A null data field leaves the list unchanged; otherwise the groups are appended and
              // the adapter recounts its rows.
              if (resultBean.data!=null){
                  groupsList.addAll(resultBean.data);
                  adapter.notifyDataChanged();
              }

            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }
}
