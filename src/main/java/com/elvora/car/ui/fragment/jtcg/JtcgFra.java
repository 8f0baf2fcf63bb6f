/*
 * Shows a server-paged list in a RecyclerView with pull-to-refresh and load-more, and lets the
 * user open an item's detail, toggle two per-item counters, share, or publish. The fields page,
 * totalPage and listBeans are shared by the refresh listener, getList and the adapter: page says
 * which page to fetch, and listBeans is changed in place so the adapter always sees it. Item
 * actions call the server first and change local state only in the success callback. A share
 * raises its count later, when an EventBus event arrives, using the position saved as
 * sharePosition.
 */
package com.elvora.car.ui.fragment.jtcg;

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

import com.elvora.car.AppConsts;
import com.elvora.car.R;
import com.elvora.car.actlink.NaviRightListener;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.event.NormalEvent;
import com.elvora.car.http.BaseCallback;
import com.elvora.car.http.OkHttpHelper;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.ui.fragment.dialog.ShareDialogFra;
import com.elvora.car.ui.fragment.dialog.VipHintDialog;
import com.elvora.car.ui.fragment.jtcg.adapter.JtcgAdapter;
import com.elvora.car.ui.fragment.user.ApplyVipFra;
import com.elvora.car.utils.AppUtils;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JtcgFra extends TitleFragment implements NaviRightListener {
    /**
     * One-based page number: raised before a load-more request and lowered again if that request
     * fails.
     */
    private int page=1;
    /**
     * Position of the item whose share dialog was opened most recently; onEvent reads it when the
     * share event arrives.
     */
    private int sharePosition;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    Unbinder unbinder;
    @BindView(R.id.xRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    JtcgAdapter adapter;
    /**
     * Starts at 1, so load-more stops at once until the first response gives the real page count.
     */
    private int totalPage=1;
    /**
     * Backing list passed to the adapter; it is never reassigned, only cleared and appended, so
     * the adapter keeps the same reference.
     */
    List<DataListBean> listBeans;
    @Override
    public String getTitleName() {
        return "集团采购";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_recyclerview_space, container, false);
        // Binding must come before initView, which uses the bound views at once.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // Registered once per view creation and paired with the unregister in onDestroy, so the
        // share event reaches this fragment.
        EventBus.getDefault().register(this);
        listBeans=new ArrayList<>();
        adapter=new JtcgAdapter(getContext(),listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Guard against paging past the end: with page 3 and totalPage 3, the loader is
                // marked as having no more data and no request is sent.
                if(page>=totalPage){
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                // getList reads page when it builds the request, so it must be raised first.
                page++;
                getList();

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts at page 1, and getList clears the list when that page
                // succeeds. setNoMoreData(false) turns load-more back on after a previous end.
                page=1;
                getList();
                refreshLayout.setNoMoreData(false);
            }
        });
        recyclerView.setAdapter(adapter);
        // Starts the first load through the same onRefresh path, so the initial page and a manual
        // refresh behave the same.
        refreshLayout.autoRefresh();
        adapter.setOnItemClickListener(new JtcgAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                Bundle bundle=new Bundle();
                // The detail screen gets only the item id, under the key jituancaigouId.
                bundle.putString("jituancaigouId",listBeans.get(position).id);
                ActivitySwitcher.startFragment(getActivity(),JtcgDetailFra.class,bundle);
            }

            @Override
            public void OnZanClick(int position) {
                // When AppUtils.isLogin returns false, the click does nothing here.
                if(!AppUtils.isLogin(mContext)) {
                    return;
                }
                jituancaiGouDianjiHongxin(position);

            }

            @Override
            public void OnXingClick(int position) {
                if(!AppUtils.isLogin(mContext)) {
                    return;
                }
                jituancaiGouDianjiXingxing(position);
            }

            @Override
            public void OnShareClick(int position) {

                // The link is built from ShareRegister with the stored uid (default "1") and "2",
                // and written to the static Url.ShareUrl before the dialog opens.
                sharePosition=position;
                Url.ShareUrl=String.format(Url.ShareRegister, SharePrefUtil.getString(mContext,"uid","1"),"2");

                new ShareDialogFra().show(getChildFragmentManager(), "share");

            }
        });

    }
    private void getList() {
        Map<String,Object> params=new HashMap<>();
        // pageNo is sent as a string, so page 2 becomes "2".
        params.put("uid",userId);
        params.put("pageNo",page+"");
        mOkHttpHelper.post_json(getContext(), Url.jituancaiGouPage, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Undoes the increment from onLoadMore: if page 3 fails, page goes back to 2, so
                // the next load-more asks for 3 again. A failed page 1 stays at 1.
                if(page>1){
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // totalPage changes only when the server sends it. Integer.parseInt throws on a
                // non-numeric value.
                if(resultBean.totalPage!=null){
                    totalPage=Integer.parseInt(resultBean.totalPage);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // On page 1 the old rows are dropped before appending, so a refresh replaces the
                // list instead of duplicating it.
                if(page==1){
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                if(resultBean.dataList!=null){
                    listBeans.addAll(resultBean.dataList);
                }
                adapter.notifyDataSetChanged();
                // The empty view is shown only when no rows remain after this response, including
                // a null dataList on page 1.
                if(listBeans.size()==0){
                    llNoData.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }else{
                    recyclerView.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                if(page>1){
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }



    /**
     * Toggles the item's ifHongxin flag and hongxinNum count, but only after the server reports
     * success. For example, "1" with count "5" becomes "0" with "4". A null or any other flag
     * value counts as unset, so it becomes "1" and the count goes up by one.
     */
    private void jituancaiGouDianjiHongxin(int position) {
        Map<String,Object> params=new HashMap<>();
        params.put("uid",userId);
        params.put("jituancaigouId",listBeans.get(position).id);
        mOkHttpHelper.post_json(getContext(), Url.jituancaiGouDianjiHongxin, params,
                new SpotsCallBack<ResultBean>(getContext()){
                    @Override
                    public void onSuccess(Response response, ResultBean resultBean) {
                        // The count is kept as a string and parsed here. A null or non-numeric
                        // hongxinNum makes parseInt throw.
                        int num=Integer.parseInt(listBeans.get(position).hongxinNum);
                        if(listBeans.get(position).ifHongxin!=null && listBeans.get(position).ifHongxin.equals("1")){
                            listBeans.get(position).ifHongxin="0";
                            num--;
                        }else{
                            listBeans.get(position).ifHongxin="1";
                            num++;
                        }
                        listBeans.get(position).hongxinNum=num+"";
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {

                    }
                });
    }
    /**
     * Same toggle as jituancaiGouDianjiHongxin, applied to ifXingxing and xingxingNum. For
     * example, "0" with count "2" becomes "1" with "3".
     */
    private void jituancaiGouDianjiXingxing(int position) {
        Map<String,Object> params=new HashMap<>();
        params.put("uid",userId);
        params.put("jituancaigouId",listBeans.get(position).id);
        mOkHttpHelper.post_json(getContext(), Url.jituancaiGouDianjiXingxing, params,
                new SpotsCallBack<ResultBean>(getContext()){
                    @Override
                    public void onSuccess(Response response, ResultBean resultBean) {
                        int num=Integer.parseInt(listBeans.get(position).xingxingNum);
                        if(listBeans.get(position).ifXingxing!=null && listBeans.get(position).ifXingxing.equals("1")){
                            listBeans.get(position).ifXingxing="0";
                            num--;
                        }else{
                            listBeans.get(position).ifXingxing="1";
                            num++;
                        }
                        listBeans.get(position).xingxingNum=num+"";
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {

                    }
                });
    }
    /**
     * Raises the item's zhuanfaNum by one after the server accepts the request, for example "7" to
     * "8". The request goes through OkHttpHelper.getInstance() rather than the mOkHttpHelper
     * field.
     */
    private void jituancaigouAddZhuanfaNum(int position) {
        Map<String,Object> params=new HashMap<>();
        params.put("uid",userId);
        params.put("jituancaigouId",listBeans.get(position).id);
        OkHttpHelper.getInstance().post_json(getContext(), Url.jituancaigouAddZhuanfaNum, params, new SpotsCallBack<ResultBean>(getContext()){
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                int num=Integer.parseInt(listBeans.get(position).zhuanfaNum);
                    num++;
                    listBeans.get(position).zhuanfaNum=num+"";
                    adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });

    }
    /**
     * Sends an empty body and shows the returned content in a VipHintDialog; confirming opens
     * ApplyVipFra.
     */
    private void getVIPTixing() {
        Map<String,Object> params=new HashMap<>();

        mOkHttpHelper.post_json(getContext(), Url.getVIPTixing, params, new SpotsCallBack<ResultBean>(getContext()){
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {

                new VipHintDialog(getContext(), 1, resultBean.content, new VipHintDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        ActivitySwitcher.startFragment(getActivity(),ApplyVipFra.class);
                    }
                }).show();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    // A completed share raises the forward count of the shared item
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NormalEvent normalEvent) {
        // Only an event whose text equals "分享" counts. It applies to the position saved by the
        // latest OnShareClick, not to the event's own data.
        if(normalEvent.event.equals("分享")){
            jituancaigouAddZhuanfaNum(sharePosition);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so a destroyed fragment gets no more events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int rightText() {
        // String resource used as the text of the title bar's right button.
        return R.string.push;
    }

    @Override
    public void onRightClicked(View v) {
        if(!AppUtils.isLogin(mContext)) {
            return;
        }
        // ifJituan equal to "0" shows the VIP prompt; any other value opens PushJtcgFra. The check
        // runs only after a login check passes.
        if(AppConsts.ifJituan.equals("0")){

            getVIPTixing();
        }else {
            ActivitySwitcher.startFragment(act, PushJtcgFra.class);
        }
    }
}
