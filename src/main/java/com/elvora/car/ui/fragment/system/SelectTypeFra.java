/*
 * A selection screen that loads an option list from the server and lets the user pick one entry.
 * The list type comes from the "type" argument: for "1" to "3" the chosen string goes back to the
 * caller as extra "type" with result code 2, and for "4" the choice opens ReportFra. initView sets
 * up the adapter over a shared list, sets the title and starts an automatic refresh. That refresh
 * calls getList, whose success callback refills the list and switches between the RecyclerView and
 * the no-data view. When ReportFra returns result code 1, this screen closes as well.
 */
package com.elvora.car.ui.fragment.system;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elvora.car.R;
import com.elvora.car.actlink.NaviRightListener;
import com.elvora.car.adapter.TypeListAdapter;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.http.BaseCallback;
import com.elvora.car.http.Url;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.ui.fragment.WebFra;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 选择类型
 */
public class SelectTypeFra extends TitleFragment implements NaviRightListener {

    @BindView(R.id.xRecyclerView)
    RecyclerView xRecyclerView;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    Unbinder unbinder;

    /**
     * The adapter holds this same list object, and getList changes it in place before notifying
     * the adapter, so the field must not be reassigned after initView.
     */
    List<String> list;
    TypeListAdapter adapter;

    // 1---学历 2---行业 3---约会类型 4---举报类型
    private String type;
    /**
     * Used only for type "4", where it is passed on to ReportFra unchanged.
     */
    private String otherId;

    @Override
    public String getTitleName() {
        return "选择类型";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_recyclerview, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // The arguments must hold a non-null "type", because the string switches below throw
        // NullPointerException on null.
        type = getArguments().getString("type");
        otherId = getArguments().getString("otherId");
        list = new ArrayList<>();
        adapter = new TypeListAdapter(mContext, list);
        xRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        xRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new TypeListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                Intent intent = new Intent();
                // Types "1" to "3" return the tapped text and close this screen. Type "4" opens
                // ReportFra with request code 0 and keeps this screen open. Any other type ignores
                // the tap.
                switch (type) {
                    case "1":
                        intent.putExtra("type", list.get(position));
                        act.setResult(2, intent);
                        act.finishSelf();
                        break;
                    case "2":
                        intent.putExtra("type", list.get(position));
                        act.setResult(2, intent);
                        act.finishSelf();
                        break;
                    case "3":
                        intent.putExtra("type", list.get(position));
                        act.setResult(2, intent);
                        act.finishSelf();
                        break;
                    case "4":
                        Bundle bundle = new Bundle();
                        bundle.putString("otherId", otherId);
                        bundle.putString("title", list.get(position));
                        // Request code 0 is the value onActivityResult checks before closing this
                        // screen.
                        ActivitySwitcher.startFrgForResult(act, ReportFra.class, bundle, 0);
                        break;
                }
            }
        });

        // Only pull-to-refresh is used, and each refresh reloads the whole list. Load-more is
        // turned off just below, so onLoadMore stays empty.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                getList();
            }
        });
        refreshLayout.setEnableLoadMore(false);

        // This replaces the generic title from getTitleName. Only type "4" puts text on the right
        // button, and onRightClicked checks for that exact text.
        switch (type) {
            case "1":
                act.titleTv.setText("选择学历");
                break;
            case "2":
                act.titleTv.setText("选择行业");
                break;
            case "3":
                act.titleTv.setText("选择约会类型");
                break;
            case "4":
                act.titleTv.setText("选择举报类型");
                act.right.setText("举报须知");
                break;
        }
        // Starting the refresh runs onRefresh and so getList, which makes the first load go
        // through the same path as a manual pull.
        refreshLayout.autoRefresh();
    }

    /**
     * Sends {"type": type} to Url.optionList. Only onSuccess touches the UI, and the other
     * callbacks are left empty.
     */
    private void getList() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        mOkHttpHelper.post_json(getContext(), Url.optionList, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Both indicators are stopped so the refresh spinner ends whatever the result.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Clearing and refilling keeps the adapter's list reference. If datas is null, the
                // list stays empty and the no-data view is shown. If datas has 3 entries, the size
                // is 3 and the RecyclerView is shown instead.
                list.clear();
                if (resultBean.datas != null) list.addAll(resultBean.datas);
                adapter.notifyDataSetChanged();
                if (list.size() == 0) {
                    llNoData.setVisibility(View.VISIBLE);
                    xRecyclerView.setVisibility(View.GONE);
                } else {
                    xRecyclerView.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponse(Response response) {

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return from ReportFra (request 0) with result code 1 closes this screen too. Any
        // other result leaves the type list open for another choice.
        if (requestCode == 0 && resultCode == 1) {
            act.finishSelf();
        }
    }

    @Override
    public int rightText() {
        // This is the starting right-button text. For type "4", initView overwrites it with
        // "举报须知".
        return R.string.none;
    }

    @Override
    public void onRightClicked(View v) {
        // Dispatches on the button's visible text, not its id, so v must be a TextView. The case
        // string has to match the text set in initView.
        String str = ((TextView) v).getText().toString();
        switch (str) {
            case "举报须知":
                Bundle bundle = new Bundle();
                bundle.putString("title", "举报须知");
                bundle.putString("url", Url.JBXZ);
                ActivitySwitcher.startFragment(act, WebFra.class, bundle);
                break;
        }
    }
}
