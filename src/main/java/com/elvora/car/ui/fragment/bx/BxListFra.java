/*
 * Shows an insurance list screen with a carousel banner on top and a paged, pull-to-refresh list
 * of entries below. initView wires the banner click routing, the refresh and load-more listener
 * and the item click, then starts an automatic refresh that calls getList, and fetches the
 * carousel data once through selectCarousel. getList sends the current page with a fixed size of
 * 10, and its success callback derives totalPage from the returned total, which onLoadMore checks
 * before advancing page. The page, totalPage and listBeans fields are shared by the listeners and
 * the callbacks, and the adapter renders listBeans directly.
 */
package com.elvora.car.ui.fragment.bx;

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

import cn.bingoogolapple.bgabanner.BGABanner;

import com.elvora.car.R;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.bean.ResultDataListBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.http.BaseCallback;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.ui.activity.BxDetailAct;
import com.elvora.car.ui.activity.ShopDetailAct;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.ui.fragment.WebFra;
import com.elvora.car.ui.fragment.bx.adapter.BxListAdapter;
import com.elvora.car.utils.PicassoUtil;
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
 * desc: 保险list 页
 */
public class BxListFra extends TitleFragment {

    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.xRecyclerView)
    RecyclerView recyclerView;
    /**
     * Backing list handed to the adapter; it is cleared and refilled in place rather than
     * replaced, so the adapter keeps seeing the same instance.
     */
    List<DataListBean> listBeans;

    Unbinder unbinder;
    @BindView(R.id.banner)
    BGABanner banner;
    List<DataListBean> bannerList = new ArrayList<>();

    /**
     * 1-based page requested by getList; it is reset to 1 on refresh and incremented before each
     * load-more.
     */
    private int page = 1;
    /**
     * Page count derived from the last successful response; it starts at 1, so a load-more before
     * any reply stops at once.
     */
    private int totalPage = 1;
    BxListAdapter adapter;


    @Override
    public String getTitleName() {
        return "保险";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceSta) {
        rootView = inflater.inflate(R.layout.fra_bx, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {

        banner.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, @Nullable Object model, int position) {
                DataListBean bean = (DataListBean) model;
                Bundle bundle = new Bundle();
                // Routes a banner tap by its jumpType string; a value that matches no case does
                // nothing.
                switch (bean.jumpType) {
                    case "1":
                        break;
                    case "2":
                        // Opens a web page whose URL is WebUrlStart followed by "4/" and the
                        // banner's id.
                        bundle.putString("url", Url.WebUrlStart+"4/"+bean.id);
                        ActivitySwitcher.startFragment(getActivity(), WebFra.class, bundle);
                        break;
                    case "3":
                        bundle.putString("storeId", bean.dataId);
                        ActivitySwitcher.start(getActivity(), ShopDetailAct.class, bundle);
                        break;
                    case "4":
                        bundle.putString("id", bean.dataId);
                        bundle.putString("type", bean.productType);
                        break;
                }
            }
        });
        listBeans = new ArrayList<>();
        adapter = new BxListAdapter(getContext(), listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        //刷新
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Marks the list exhausted and skips the request once the last known page is
                // reached; with totalPage 3 and page 3, no fourth page is fetched.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                page++;
                getList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets paging so that the reply takes the page == 1 branch and clears the old
                // entries.
                page = 1;
                getList();
                refreshLayout.setNoMoreData(false);
            }
        });
        adapter.setOnItemClickListener(new BxListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                Bundle bundle = new Bundle();
                // Passes the tapped entry itself as a Serializable, so the position must index
                // listBeans in the same order the adapter shows it.
                bundle.putSerializable("bean", listBeans.get(position));
                ActivitySwitcher.start(act, BxDetailAct.class, bundle);
            }
        });
        recyclerView.setAdapter(adapter);
        // Triggers onRefresh, which performs the first getList.
        refreshLayout.autoRefresh();
        selectCarousel();
    }

    private BGABanner.Adapter bannerAdapter = new BGABanner.Adapter() {
        @Override
        public void fillBannerItem(BGABanner banner, View view, Object model, int position) {
            PicassoUtil.setImag(getContext(), ((DataListBean) model).images, (ImageView) view);
        }
    };

    private void selectCarousel() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "insurance_carouse");
        mOkHttpHelper.get(getContext(), Url.selectCarousel, params, new SpotsCallBack<ResultDataListBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultDataListBean resultBean) {
                if (resultBean.data != null) {
                    // Appends without clearing; this runs only once, from initView, so the list
                    // holds a single batch.
                    bannerList.addAll(resultBean.data);
                    banner.setData(bannerList, null);
                    // Each item view is filled by bannerAdapter, which loads the entry's images
                    // field into it.
                    banner.setAdapter(bannerAdapter);
                }


            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    private void getList() {
        Map<String, String> params = new HashMap<>();
        // lng and lat are not declared in this class; they are sent as the location for the store
        // list.
        params.put("longitude", lng);
        params.put("latitude", lat);
        params.put("page", page + "");
        params.put("size", "10");
        mOkHttpHelper.get(getContext(), Url.selectStoreList, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {
            }
            @Override
            public void onFailure(Request request, Exception e) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(Response response) {
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Ceiling division of total by the page size 10: a total of 25 gives 25/10+1 = 3
                // pages, 20 gives 2, and 0 gives 0, after which load-more stops immediately.
                if(Integer.parseInt(resultBean.data.total)%10==0){
                    totalPage = Integer.parseInt(resultBean.data.total)/10;
                }else {
                    totalPage = Integer.parseInt(resultBean.data.total)/10+1;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // The first page replaces the list; later pages append to it.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                if (resultBean.data.data != null) {
                    listBeans.addAll(resultBean.data.data);
                }
                // If the merged list is empty, the list is swapped for the no-data view.
                if (listBeans.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                } else {
                    llNoData.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Both finish calls run whichever action started the request, so the active
                // spinner ends either way.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }
}
