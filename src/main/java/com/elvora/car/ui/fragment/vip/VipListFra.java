/*
 * Shows a grid of VIP entries for the category whose "id" and "name" arrive in the fragment
 * arguments. onCreateView inflates the layout and binds the grid, then initView sets up an adapter
 * over a list and starts the request. The request's callback appends its results to that same list
 * and refreshes the adapter. Tapping an item opens WebFra with that item's urls, and clickJudge
 * sends a separate request whose returned string, when present, is opened in WebFra the same way.
 */
package com.elvora.car.ui.fragment.vip;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elvora.car.R;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.bean.DataStringResultBean;
import com.elvora.car.bean.ResultDataListBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.http.OkHttpHelper;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.ui.fragment.WebFra;
import com.elvora.car.ui.fragment.home.adapter.VipFlAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class VipListFra extends TitleFragment {
    @BindView(R.id.gvVip)
    GridView gvVip;
    /**
     * Backed by the same instance as list, so adding to list and then calling notifyDataSetChanged
     * is how fetched entries reach the grid.
     */
    VipFlAdapter adapter;
    List<DataListBean> list;
    private String id;
    Unbinder unbinder;

    @Override
    public String getTitleName() {
        return "VIP";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_vip_list, container, false);
        // Binding has to happen before initView, which uses gvVip; calling it afterwards would
        // leave gvVip null there.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // Arguments must be set before this fragment is shown, since a null Bundle here throws
        // NullPointerException.
        id = getArguments().getString("id");
        act.titleTv.setText(getArguments().getString("name"));

        list = new ArrayList<>();
        adapter = new VipFlAdapter(mContext, list);
        gvVip.setAdapter(adapter);
        gvVip.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The position indexes the list directly, which matches the grid only because the
                // adapter reads from this same list.
                bundle.putString("url", list.get(position).urls);
                ActivitySwitcher.startFragment(mContext, WebFra.class, bundle);
            }
        });
        // Runs last so that list and adapter exist before any callback can write to them.
        queryWelfare();
    }

    private void queryWelfare() {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        OkHttpHelper.getInstance().get(mContext, Url.querySecondWelfare, params, new SpotsCallBack<ResultDataListBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultDataListBean resultBean) {
                // A null data field leaves the grid as it is; results are appended rather than
                // replacing, so each successful call adds to what is already shown.
                if (resultBean.data != null) {
                    list.addAll(resultBean.data);
                    adapter.notifyDataSetChanged();
                }
            }

            // Failures are not reported here, and the grid keeps its current contents.
            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Sends the given id to the clickJudge endpoint and uses the string it returns as the page
     * address for WebFra.
     */
    private void clickJudge(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        OkHttpHelper.getInstance().get(mContext, Url.clickJudge, params, new SpotsCallBack<DataStringResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, DataStringResultBean resultBean) {
                // Navigation happens only when the response carries a non-null string.
                if (resultBean.data != null){
                    Bundle bundle = new Bundle();
                    bundle.putString("url", resultBean.data);
                    ActivitySwitcher.startFragment(mContext, WebFra.class, bundle);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

}
