/*
 * Shows a list of friends so the user can pick recipients for a group message. When created it
 * loads friends with selectType "2". Tapping a row toggles that item's isSelect flag, and the
 * title bar's right action marks every item selected. Confirm gathers the selected items into
 * selectList, wraps them in a ResultDataListBean under the key "bean", opens SendGroupMessageFra
 * and then calls act.finishSelf().
 */
package com.elvora.car.ui.fragment.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elvora.car.R;
import com.elvora.car.actlink.NaviRightListener;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.bean.ResultDataListBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.ui.fragment.dt.adapter.SelectFriendAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * NaviRightListener supplies the text of the title bar's right action and handles its click.
 */
public class SelectSendFriendFra extends TitleFragment implements NaviRightListener {

    @BindView(R.id.etKeywords)
    EditText etKeywords;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    Unbinder unbinder;

    SelectFriendAdapter adapter;
    /**
     * Selection state is kept on each item's isSelect flag, so no separate index set needs to
     * track the rows.
     */
    List<DataListBean> list;
    /**
     * Filled only when confirm is pressed, by scanning list.
     */
    List<DataListBean> selectList;

    @Override
    public String getTitleName() {
        return "选择联系人";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_select_friend, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        list = new ArrayList<>();
        selectList = new ArrayList<>();

        adapter = new SelectFriendAdapter(mContext, list);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new SelectFriendAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                // Flips the flag on the item itself and redraws the list, so tapping twice
                // deselects the row.
                list.get(position).isSelect = !list.get(position).isSelect;
                adapter.notifyDataSetChanged();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Walks the list in display order, so recipients keep the order they appear on
                // screen.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isSelect) {
                        selectList.add(list.get(i));
                    }
                }
                Bundle bundle = new Bundle();
                ResultDataListBean resultDataListBean = new ResultDataListBean();
                // The selection is wrapped in ResultDataListBean so it can travel as one
                // Serializable extra.
                resultDataListBean.data = selectList;
                bundle.putSerializable("bean", resultDataListBean);
                ActivitySwitcher.startFragment(act, SendGroupMessageFra.class, bundle);
                act.finishSelf();
            }
        });

        getFriendList();
    }

    private void getFriendList() {
        Map<String, String> params = new HashMap<>();
        params.put("selectType", "2");
        // Uses a GET with String-valued params, unlike the JSON posts on the message screen.
        mOkHttpHelper.get(mContext, Url.friendList, params, new SpotsCallBack<ResultDataListBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultDataListBean resultBean) {
                // A null data field leaves the list and adapter as they are.
                if (resultBean.data != null) {
                    list.addAll(resultBean.data);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }


    @Override
    public int rightText() {
        return R.string.select_all;
    }

    @Override
    public void onRightClicked(View v) {
        // Sets every item to selected and never clears any, so pressing it again changes nothing.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).isSelect = true;
            adapter.notifyDataSetChanged();
        }
    }
}
