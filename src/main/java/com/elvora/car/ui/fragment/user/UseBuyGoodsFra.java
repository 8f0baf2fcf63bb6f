/*
 * Shows one page of goods from the service endpoint in a two-column grid, and opens GoodDetailFra
 * with the tapped cell's id. onCreateView builds the grid and an adapter over list, then calls
 * getLongGoodsList, whose success callback appends the returned rows to that same list and
 * refreshes the adapter.
 */
package com.elvora.car.ui.fragment.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.car.R;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.ui.fragment.goods.GoodDetailFra;
import com.elvora.car.utils.PicassoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * 采购过的商品
 */
public class UseBuyGoodsFra extends TitleFragment {

    /**
     * Shared by the adapter and the request callback; in this code rows are only appended, never
     * cleared.
     */
    private List<DataListBean> list = new ArrayList<>();
    private BaseQuickAdapter<DataListBean, BaseViewHolder> adapter;

    @Override
    public String getTitleName() {
        return "采购商品";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_use_buy_goods, container, false);
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        adapter = new BaseQuickAdapter<DataListBean, BaseViewHolder>(R.layout.item_new_goods_fragment, list) {
            @Override
            protected void convert(BaseViewHolder helper, DataListBean item) {
                // Each cell shows the cover image, the name, the member price after a ¥ sign, and
                // the sales count after a label.
                PicassoUtil.setImag(mContext, item.cover, helper.getView(R.id.ivPic));
                helper.setText(R.id.tvTitle, item.name)
                        .setText(R.id.tvMoney, "¥" + item.memberprice)
                        .setText(R.id.tv_count, "已售" + item.sales);
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            Bundle bundle = new Bundle();
            // position indexes list directly, because the adapter shows list as given.
            bundle.putString("id", list.get(position).id);
            ActivitySwitcher.startFragment(act, GoodDetailFra.class, bundle);
        });
        recyclerView.setAdapter(adapter);
        getLongGoodsList();
        return rootView;
    }

    private void getLongGoodsList() {
        Map<String, Object> params = new HashMap<>();
        params.put("cmd", "getLongGoodsList");
        params.put("uid", userId);
        // Only page 1 is requested; no further pages are ever loaded.
        params.put("nowPage", 1);
        mOkHttpHelper.post(mContext, Url.service, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // A null dataList adds nothing, but the grid is still refreshed.
                if (resultBean.dataList != null) {
                    list.addAll(resultBean.dataList);
                }
                adapter.notifyDataSetChanged();
            }

            // Errors are ignored, leaving the grid as it was.
            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }
}
