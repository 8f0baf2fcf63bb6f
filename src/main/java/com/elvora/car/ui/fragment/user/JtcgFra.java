/*
 * Shows three paged, pull-to-refresh lists in one RecyclerView, chosen by a radio group. Picking a
 * tab sets url, rebuilds the adapter over the shared listBeans and triggers a refresh; onRefresh
 * and onLoadMore set page and call getList, whose callback replaces or extends listBeans. Tapping
 * a row opens JtcgDetailFra with the row's id, and the two toggle buttons go through dianji. Views
 * are bound in onCreateView and unbound in onDestroyView, so callbacks check for a null
 * refreshLayout.
 */
package com.elvora.car.ui.fragment.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elvora.car.R;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.http.BaseCallback;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.ui.fragment.dialog.ShareDialogFra;
import com.elvora.car.ui.fragment.jtcg.JtcgDetailFra;
import com.elvora.car.ui.fragment.jtcg.adapter.UserJtcgAdapter;
import com.elvora.car.utils.SharePrefUtil;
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
 * 我的集团采购: 我发布的、我收藏的、我参与的竞标
 */
public class JtcgFra extends TitleFragment {

    @BindView(R.id.rgTab)
    RadioGroup rgTab;
    @BindView(R.id.xRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    Unbinder unbinder;

    UserJtcgAdapter adapter;
    /**
     * Created once in initView and handed to every adapter; it is cleared and refilled in place,
     * so each adapter sees the current rows.
     */
    List<DataListBean> listBeans;
    /**
     * The endpoint getList posts to; the tab listener swaps it before each refresh.
     */
    private String url = Url.jituancaiGouMyPage;
    /**
     * This is the 1-based page last requested, while totalPage comes from the server and caps
     * load-more. With totalPage 3, load-more on page 3 only marks no more data.
     */
    private int page = 1;
    private int totalPage = 1;

    @Override
    public String getTitleName() {
        return "我的集团采购";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_user_jtcg, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        listBeans = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is attached before the listeners and the first autoRefresh, so the first
        // response has an adapter to notify.
        setAdapter(0);
        rgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other checked id keeps url and adapter as they were, but the list still
                // refreshes below.
                switch (checkedId) {
                    case R.id.rbFb:
                        url = Url.jituancaiGouMyPage;
                        setAdapter(0);
                        break;
                    case R.id.rbSc:
                        url = Url.myJituancaiGouShoucangPage;
                        setAdapter(0);
                        break;
                    case R.id.rbJb:
                        url = Url.getJituancaigouMyJingbiaoPage;
                        setAdapter(1);
                        break;
                }
                // The refresh runs through onRefresh, which resets page to 1, so the new endpoint
                // is read from its first page.
                refreshLayout.autoRefresh();
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Once the last page is loaded, no request is sent; page grows only when another
                // page exists.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                page++;
                getList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getList();
                // Re-enables load-more that an earlier end of list turned off; it runs at once,
                // before the request answers.
                refreshLayout.setNoMoreData(false);
            }
        });
        refreshLayout.autoRefresh();
    }

    /**
     * 竞标列表(type 1)显示竞标状态
     */
    private void setAdapter(int type) {
        // Clearing first keeps rows from the previous endpoint out of the new adapter until
        // getList refills the list.
        listBeans.clear();
        adapter = new UserJtcgAdapter(getContext(), listBeans, type);
        adapter.setOnItemClickListener(new UserJtcgAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                Bundle bundle = new Bundle();
                // position indexes listBeans directly, as the adapter shows that list.
                bundle.putString("jituancaigouId", listBeans.get(position).id);
                ActivitySwitcher.startFragment(getActivity(), JtcgDetailFra.class, bundle);
            }

            @Override
            public void OnXingClick(int position) {
                dianji(Url.jituancaiGouDianjiXingxing, position);
            }

            @Override
            public void OnZanClick(int position) {
                dianji(Url.jituancaiGouDianjiHongxin, position);
            }

            @Override
            public void OnShareClick(int position) {
                // Fills the static Url.ShareUrl from Url.ShareRegister, the stored uid ("1" when
                // none is stored) and "2", before showing the share dialog.
                Url.ShareUrl = String.format(Url.ShareRegister, SharePrefUtil.getString(mContext, "uid", "1"), "2");
                new ShareDialogFra().show(getChildFragmentManager(), "share");
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void getList() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        // pageNo is sent as a string; uid comes from an inherited field.
        params.put("pageNo", page + "");
        mOkHttpHelper.post_json(getContext(), url, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // A failed load-more steps page back, so the next load-more asks for the same page
                // again; page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                // The answer can arrive after onDestroyView has nulled the bound views, so the
                // callback stops here.
                if (refreshLayout == null) return;
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(Response response) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (refreshLayout == null) return;
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // A missing totalPage keeps the previous value; a non-numeric one makes parseInt
                // throw.
                if (resultBean.totalPage != null) {
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                // Page 1 replaces the rows and later pages append. For example, a refresh followed
                // by one load-more leaves the page-1 rows followed by the page-2 rows.
                if (page == 1) {
                    listBeans.clear();
                }
                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                }
                adapter.notifyDataSetChanged();
                llNoData.setVisibility(listBeans.size() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                if (page > 1) {
                    page--;
                }
                if (refreshLayout == null) return;
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * 点红心/点收藏, 再点一次取消
     */
    private void dianji(String dianjiUrl, int position) {
        // Posts a toggle for one row. On success, the row's local flag and count are flipped
        // without reloading the list.
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("jituancaigouId", listBeans.get(position).id);
        mOkHttpHelper.post_json(getContext(), dianjiUrl, params, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                DataListBean item = listBeans.get(position);
                // The URL passed in picks which pair to update: the hongxin URL changes ifHongxin
                // and hongxinNum, and any other URL changes ifXingxing and xingxingNum.
                if (dianjiUrl.equals(Url.jituancaiGouDianjiHongxin)) {
                    // Only "1" counts as on. For example, "1" and "5" become "0" and "4", while
                    // "0" and "5" become "1" and "6"; a non-numeric count makes parseInt throw.
                    boolean on = "1".equals(item.ifHongxin);
                    item.ifHongxin = on ? "0" : "1";
                    item.hongxinNum = (Integer.parseInt(item.hongxinNum) + (on ? -1 : 1)) + "";
                } else {
                    boolean on = "1".equals(item.ifXingxing);
                    item.ifXingxing = on ? "0" : "1";
                    item.xingxingNum = (Integer.parseInt(item.xingxingNum) + (on ? -1 : 1)) + "";
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; any requests still pending rely on the refreshLayout checks in
        // getList.
        unbinder.unbind();
    }
}
