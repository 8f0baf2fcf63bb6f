/*
 * Shows a goods item's reviews in a paged list and offers the same buy, add-to-cart, favourite,
 * contact-seller and visit-store actions as the goods detail screen. The goods id and a goods
 * model arrive as intent extras. The refresh layout's refresh listener resets nowPage to 1 and
 * calls getEvaluateList, and its load-more listener calls it for the next page. Each response
 * either replaces or extends the adapter's data, updates totalPage and advances nowPage. Every
 * click action except visiting the store first requires a logged-in user, and the cart, contact
 * and store actions need the passed-in model.
 */
package com.elvora.car.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selmeria.library.base.BaseTooBarActivity;
import com.elvora.car.R;
import com.elvora.car.adapter.GoodsDetailEvaluateListAdapter;
import com.elvora.car.dialog.GoodsDetailsAddCartActivity;
import com.elvora.car.dialog.KeFuDialog;
import com.elvora.car.http.Api;
import com.elvora.car.http.callback.DialogCallback;
import com.elvora.car.model.BaseModel;
import com.elvora.car.model.GetEvaluateListModel;
import com.elvora.car.model.GetGoodsByIdModel;
import com.elvora.car.utils.SPUserUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodDetailEvaluateActivity extends BaseTooBarActivity {
    @BindView(R.id.mRecyclerView)
    RecyclerView mMRecyclerView;
    /**
     * Source of the login state checked before each guarded action and of the uid sent by
     * collect().
     */
    private SPUserUtils config;

    @Override
    public int setContentViewID() {
        return R.layout.activity_good_detail_evaluate;
    }


    private GoodsDetailEvaluateListAdapter mAdapter;

    private List<String> mData;


    /**
     * Favourite icon; collect() switches its image according to the server's reply.
     */
    @BindView(R.id.iv_goods_details_collect)
    ImageView mIvGoodsDetailsCollect;
    @Override
    public void initView(Bundle bundle) {

        // "id" is the goods id sent by both requests. "mModel" feeds the cart, contact and store
        // actions; without extras both stay null and those actions only show a toast asking the
        // user to refresh.
        Bundle bundle1 = getIntent().getExtras();
        if (bundle1!=null){
             goodsId=bundle1.getString("id");

             mModel= (GetGoodsByIdModel) bundle1.getSerializable("mModel");
        }


        mGoodEvaluateList=new ArrayList<>();
         LinearLayoutManager managers = new LinearLayoutManager(this);
        mMRecyclerView.setLayoutManager(managers);
        // The adapter starts with an empty list and is filled by the first page response through
        // setNewData.
        mAdapter = new GoodsDetailEvaluateListAdapter(new ArrayList<GetEvaluateListModel.DataListBean>());
        mMRecyclerView.setNestedScrollingEnabled(false);
        mMRecyclerView.setAdapter(mAdapter);
         config = SPUserUtils.sharedInstance();

        // Starts a refresh that fires the refresh listener below, so the first page loads without
        // user action.
        smartLayout.autoRefresh();
        smartLayout.setEnableAutoLoadMore(false);//关闭自动加载功能
        smartLayout.setEnableNestedScroll(true);
        // With this off, swiping to load more does nothing while the first page does not fill the
        // screen.
        smartLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartLayout.setRefreshHeader(new ClassicsHeader(mContext));
        smartLayout.setRefreshFooter(new ClassicsFooter(mContext));
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Going back to page 1 makes the response replace the adapter data instead of
                // appending to it.
                nowPage = 1;
                getEvaluateList();

            }
        });
        smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {

                // Asks for a page only while nowPage has not passed totalPage; otherwise the
                // footer is just stopped so it does not keep spinning.
                if (nowPage <= totalPage) {
                    getEvaluateList();
                } else {
                    smartLayout.finishLoadMore();
                }
            }
        });

    }

    @Override
    public void initTooBar() {
        setTitle("商品评价");

    }
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    /**
     * One Bundle is shared by every click, so keys from an earlier action stay in it: after a cart
     * click, "sss" is still present when the store screen opens, and "id" is overwritten each
     * time.
     */
    Bundle bundle = new Bundle();
    private String goodsId;
    private List<GetEvaluateListModel.DataListBean> mGoodEvaluateList;

    /**
     * Posts cmd, goods id and the current nowPage as one JSON string in the "json" form field; the
     * callback decides from nowPage whether to replace or append.
     */
    private void getEvaluateList() {
        Map<String, String> map = new HashMap<>();
        map.put("cmd", "getEvaluateList");
        map.put("id", goodsId);
        map.put("nowPage", String.valueOf(nowPage));
        String json = new Gson().toJson(map);
        OkGo.<GetEvaluateListModel>post(Api.service)
                .tag(this)
                .params("json", json)
                .execute(new DialogCallback<GetEvaluateListModel>(this) {
                    @Override
                    public void onFinish() {         //请求完成
                        super.onFinish();
                        // onFinish runs after both success and failure, so whichever indicator
                        // started the request, refresh or load-more, is always stopped.
                        if (smartLayout.getState() == RefreshState.Refreshing) {
                            smartLayout.finishRefresh();
                        } else {
                            smartLayout.finishLoadMore();
                        }

                    }
                    @Override
                    public void onSuccess(Response<GetEvaluateListModel> response) {
                        if (response.body()==null) return;
                        // A reply with no list shows the empty view and returns before the title,
                        // totalPage or nowPage change, so the same page is asked for again on the
                        // next load.
                        if (response.body().getDataList()==null){
                            View inflate = LayoutInflater.from(getApplicationContext()).inflate(R.layout.view_emty, null);
                            mAdapter.setEmptyView(inflate);
                            return;
                        }

                        // The toolbar title carries the review count reported by the server.
                        mToolTarTitle.setText("商品评价("+response.body().getNumber()+")");
                        if (nowPage==1){
                            if (response.body().getDataList()==null)return;

                            mAdapter.setNewData(response.body().getDataList());

                        }else {
                            mAdapter.addData(response.body().getDataList());

                        }
                        // Example: with totalPage 3, pages 1 and 2 leave load-more open; after
                        // page 3, 3 <= 3 marks no more data and nowPage becomes 4.
                        totalPage=response.body().getTotalPage();
                        if ( totalPage<= nowPage) {

                            smartLayout.finishLoadMoreWithNoMoreData();
                        }
                        // Advanced only after a successful, non-empty reply, so nowPage always
                        // names the next page to fetch.
                        nowPage++;
                    }

                });
    }


    @OnClick({R.id.add_car, R.id.tv_goods_details_cart_price, R.id.ll_goods_details_collect,  R.id.ll_goods_details_kf,})
    public void onViewClickeds(View view) {
        // Any of these clicks by a user who is not logged in opens the login screen instead.
        if (config.isLogin()){

        switch (view.getId()) {
            // Buy now and add to cart fall through to the same spec-selection screen, which
            // receives the goods id and the model under "sss".
            case R.id.tv_goods_details_cart_price://立即购买
            case R.id.add_car://添加到购物车
                if (mModel==null){
                    toast("请刷新后重试");
                    return;
                }
                bundle.putString("id",goodsId);
                bundle.putSerializable("sss",mModel);
                startBaseActivity(GoodsDetailsAddCartActivity.class,bundle);
                break;
            case R.id.ll_goods_details_collect://收藏
                collect();
                break;



            case R.id.ll_goods_details_kf://联系卖家
                if (mModel==null){
                    toast("请刷新后重试");
                    return;
                }
                // Turns on Rong unread and new-message indicators before the contact dialog is
                // shown.
                RongIM.getInstance().enableUnreadMessageIcon(true);//启用未读标志  ,显示会话未读消息为加数字红点提醒，默认为加数字红点
                RongIM.getInstance().enableNewComingMessageIcon(true);//启用通知栏新消息提醒，默认为启用并显示消息内容

                KeFuDialog keFuDialog = new KeFuDialog(mModel.getStoreId(),mModel.getLogo(),mModel.getStoreName());
                keFuDialog.setOnItemClickListener(new KeFuDialog.onItemClickListener() {
                    @Override
                    public void onRongClick() {

                            // Opens a private chat whose target id is the store id and whose title
                            // is the store name.
                            RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE, mModel.getStoreId(), mModel.getStoreName());

                    }
                });
                keFuDialog.show(getSupportFragmentManager());
                break;
        }
        }else{
            startBaseActivity(LoginActivity.class);
        }
    }
    /**
     * 收藏
     */
    private void collect() {
        // type "1" is sent with the goods id and user id; the same command is used both to add and
        // to remove the favourite, going by the reply handling below.
        Map<String, String> map = new HashMap<>();
        map.put("uid", config.getUid());
        map.put("id", goodsId);
        map.put("cmd", "collect");
        map.put("type", "1");
        String json = new Gson().toJson(map);
        OkGo.<BaseModel>post(Api.service)
                .tag(this)

                .params("json", json)
                .execute(new DialogCallback<BaseModel>(this) {
                    @Override
                    public void onSuccess(Response<BaseModel> response) {
                        toast(response.body().getResultNote());
                        // The icon is picked by exact text match: only the cancel-success note
                        // shows the empty icon, and any other note, including an error message,
                        // shows the filled one.
                        if (response.body().getResultNote().equals("取消收藏商品成功")){
                            mIvGoodsDetailsCollect.setImageResource(R.drawable.shoucang2);
                        }else {
                            mIvGoodsDetailsCollect.setImageResource(R.drawable.shoucang_shi);
                        }

                    }


                });
    }
    /**
     * Goods model from the intent; it supplies the store id, name and logo, and is forwarded to
     * the cart screen.
     */
    private GetGoodsByIdModel mModel;

    @OnClick(R.id.ll_goods_details_shop)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_goods_details_shop://进入店铺
                // Unlike the other actions, opening the store needs no login, only the model for
                // its store id.
                if (mModel == null) {
                    toast("请刷新后重试");

                return;
                }

                bundle.putString("id",mModel.getStoreId());
                startBaseActivity(NearbyBusinessShopActivity.class,bundle);

                break;
        }
    }
}
