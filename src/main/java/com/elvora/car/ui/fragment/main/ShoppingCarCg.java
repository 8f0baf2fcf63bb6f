/*
 * Shows the user's shopping cart as groups of cart items, lets the user select items and then
 * either delete them or go to checkout. A pull-to-refresh, started again on every resume, posts
 * getCartList and fills listBeans. The whole response is also kept in bean. Since listBeans
 * receives the same DataListBean objects as bean.dataList, selection flags toggled in the list are
 * the flags checkout reads. Quantity edits, deletions and mode switches arrive as server calls or
 * events, and each of them ends in a reload or in refreshMoney so the total and the select-all
 * icon follow the item flags.
 */
package com.elvora.car.ui.fragment.main;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.elvora.car.R;
import com.elvora.car.bean.CartBean;
import com.elvora.car.bean.CartListBean;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.biz.EventCenter;
import com.elvora.car.event.DoCarEvent;
import com.elvora.car.event.ShoppingCarEvent;
import com.elvora.car.http.BaseCallback;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.ui.fragment.CachableFrg;
import com.elvora.car.ui.fragment.main.adapter.ShoppingCarAdapter;
import com.elvora.car.ui.fragment.order.ConfirmOrderFra;
import com.elvora.car.utils.BigDecimalUtils;
import com.elvora.car.utils.StringUtil;
import com.elvora.car.utils.ToastUtil;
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

public class ShoppingCarCg extends CachableFrg implements View.OnClickListener {

    Unbinder unbinder;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Adapter bound once in initView to listBeans; that list is cleared and refilled in place, so
     * notifyDataSetChanged is enough and the adapter never needs a new list.
     */
    ShoppingCarAdapter shoppingCarAdapter;
    List<DataListBean> listBeans;
    @BindView(R.id.tvTotalMoney)
    TextView tvTotalMoney;
    @BindView(R.id.tvGoPay)
    TextView tvGoPay;
    @BindView(R.id.tvDelete)
    TextView tvDelete;
    @BindView(R.id.llSelectAll)
    LinearLayout llSelectAll;
    @BindView(R.id.ivSelectAll)
    ImageView ivSelectAll;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;

    /**
     * Set from ShoppingCarEvent: true shows Delete and hides Go Pay, false does the reverse.
     */
    private boolean isEdit=false;


    //判断是否全部选中
    private boolean isSelectAll=false;

    @Override
    protected int rootLayout() {
        return R.layout.fra_shoppingcar_ls;
    }

    @Override
    protected void initView() {
        // Receives DoCarEvent and ShoppingCarEvent on the main thread; paired with the unregister
        // in onDestroy.
        EventBus.getDefault().register(this);
        // A cart-submit event reaches onEvent below and reloads the list.
        eventCenter.registEvent(this, EventCenter.EventType.EVT_CARTSUBMIT);
        llSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the flag and copies it to every group and every item; refreshMoney then
                // recomputes isSelectAll from the item flags, so the icon and the flags agree.
                isSelectAll=!isSelectAll;
                if(isSelectAll) {//全选
                    for(int i=0;i<listBeans.size();i++){
                        listBeans.get(i).isSelect=true;
                        for(int j=0;j<listBeans.get(i).cartList.size();j++){
                            listBeans.get(i).cartList.get(j).isSelect=true;
                        }
                    }
                }else{
                    for(int i=0;i<listBeans.size();i++){
                        listBeans.get(i).isSelect=false;
                        for(int j=0;j<listBeans.get(i).cartList.size();j++){
                            listBeans.get(i).cartList.get(j).isSelect=false;
                        }
                    }
                }
                shoppingCarAdapter.notifyDataSetChanged();
                refreshMoney();
            }
        });
        tvGoPay.setOnClickListener(this::onClick);
        tvDelete.setOnClickListener(this::onClick);
        // Created here, so nothing that reads listBeans may run before initView.
        listBeans=new ArrayList<>();
        shoppingCarAdapter=new ShoppingCarAdapter(getContext(),listBeans,1);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(shoppingCarAdapter);
        // Only pull-to-refresh is used; the empty onLoadMore can never fire.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                cartList();
            }
        });

    }

    /**
     * Posts getCartList with the user id and isZhi "1"; the same isZhi value is later passed to
     * the order screen.
     */
    private void cartList(){
        Map<String, Object> params = new HashMap<>();
        params.put("cmd", "getCartList");
        params.put("isZhi","1");
        params.put("uid", userId);

        mOkHttpHelper.post(getContext(), Url.service, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(Response response) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Coupon fields are kept for checkout, where they are stamped onto the
                // highest-priced selected goods.
                couponId=resultBean.couponId;
                discount=resultBean.discount;
                userCouponId=resultBean.userCouponId;
                // Whole response kept for checkout; bean stays null until the first successful
                // load, and the Go Pay branch checks for that.
                bean=resultBean;
                // The refresh is finished in the success, failure and error paths alike, so the
                // spinner always stops.
                refreshLayout.finishRefresh();
                listBeans.clear();
                // A null dataList counts as empty and shows the no-data layout instead of the
                // list.
                if(resultBean.dataList!=null)
                    listBeans.addAll(resultBean.dataList);
                if(listBeans.size()==0){
                    recyclerView.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                }else{
                    recyclerView.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                }
                shoppingCarAdapter.notifyDataSetChanged();
                // Recomputes the total from the fresh items, since every flag now comes from the
                // server objects.
                refreshMoney();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

                refreshLayout.finishRefresh();
            }
        });
    }



    //删除购物车
    private void delCart(List<String> cartIds) {
        // Sends all chosen ids in one request with type "2"; nothing is removed locally, and on
        // success the list is reloaded from the server instead.
        Map<String, Object> params = new HashMap<>();
        params.put("cmd", "deleteCart");
        params.put("uid", userId);
        params.put("ids", cartIds);
        params.put("type", "2");

        mOkHttpHelper.post(getContext(), Url.service, params, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                refreshLayout.autoRefresh();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Sends one CartBean with the new quantity. Success changes nothing locally; on failure or
     * error the list is reloaded, so the shown quantity returns to what the server holds.
     */
    private void editCart(String cartId,String goodsId,String qty){
        List<CartBean> carts = new ArrayList<>();
        CartBean cartBean = new CartBean(goodsId, cartId, qty);
        carts.add(cartBean);
        Map<String, Object> params = new HashMap<>();
        params.put("cmd", "editCart");
        params.put("carts", carts);
        mOkHttpHelper.post(getContext(), Url.service, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                refreshLayout.autoRefresh();
            }

            @Override
            public void onResponse(Response response) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {

            }

            @Override
            public void onError(Response response, int code, Exception e) {
                refreshLayout.autoRefresh();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the cart each time the fragment resumes, for example after coming back from the
        // order screen.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCarChanged(DoCarEvent doCarEvent) {
        // Only type 1 with carType 1 sends a quantity change to the server; every DoCarEvent,
        // whatever its type, recomputes the total.
        if(doCarEvent.getType()==1){
           if(doCarEvent.getCarType()==1){//修改购物车数量
               editCart(doCarEvent.getCartId(),doCarEvent.getGoodsId(),doCarEvent.getQty());
           }
        }
        refreshMoney();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doEdit(ShoppingCarEvent shoppingCarEvent) {
        // Selection flags are not touched here, so items chosen in one mode stay chosen in the
        // other.
        isEdit=shoppingCarEvent.isEdit();
        if(isEdit){//编辑
            tvDelete.setVisibility(View.VISIBLE);
            tvGoPay.setVisibility(View.GONE);
        }else{
            tvDelete.setVisibility(View.GONE);
            tvGoPay.setVisibility(View.VISIBLE);
        }
        refreshMoney();
    }
    
    @Override
    public void onEvent(EventCenter.HcbEvent e) {
        super.onEvent(e);
        switch (e.type) {
            // Reloads the cart when a cart submission is reported through eventCenter.
            case EVT_CARTSUBMIT:
                refreshLayout.autoRefresh();
                break;
        }
    }

    //刷新金额
    private void refreshMoney(){
        // Starts as true and is cleared by the first unselected item; an empty cart therefore
        // leaves it true and shows the checked icon. Group flags are not consulted, only item
        // flags. Example: selected items (price 12.5, number 2) and (3, 1) give total 25 + 3 = 28,
        // summed through BigDecimalUtils on strings and held as a double.
        isSelectAll=true;
        double total = 0.0;
        for(int i=0;i<listBeans.size();i++){
            for(int j=0;j<listBeans.get(i).cartList.size();j++){
                if(listBeans.get(i).cartList.get(j).isSelect){
                    total = BigDecimalUtils.add(total + "", "" + BigDecimalUtils.multiply(listBeans.get(i).cartList.get(j).price, listBeans.get(i).cartList.get(j).number));
                }else{//有没选中的
                    isSelectAll=false;
                }
            }
        }

        if(isSelectAll) {
            ivSelectAll.setImageResource(R.drawable.ic_checked);
        }else{
            ivSelectAll.setImageResource(R.drawable.ic_uncheck);
        }
        // Shown as the double's own string, so 28 appears as 28.0.
        tvTotalMoney.setText(total+"");
    }

    /**
     * Linear scan that reports whether any entry has the same goodsId; it keeps scanning after a
     * match, and the result is the same either way.
     */
    private boolean isHave(List<CartListBean> allCartLis, CartListBean cartListBean) {
        boolean isHave=false;
        for(int i=0;i<allCartLis.size();i++){
            if(allCartLis.get(i).goodsId.equals(cartListBean.goodsId)){
                isHave=true;
            }
        }
        return isHave;
    }


    /**
     * Filled by cartList on success and read only by the checkout branch.
     */
    private ResultBean bean;
    private  String couponId;
    private  String discount;
    private     String userCouponId;

    @Override
    public void onClick(View view) {
        switch(view.getId()){
            case R.id.tvDelete://删除
                // Collects the ids of every selected item across all groups; with none selected a
                // toast is shown and no request is sent.
                List<String> cartIds = new ArrayList<>();
                for (int i = 0; i < listBeans.size(); i++) {
                    for (int j = 0; j < listBeans.get(i).cartList.size(); j++) {
                        if (listBeans.get(i).cartList.get(j).isSelect) {
                            cartIds.add(listBeans.get(i).cartList.get(j).id);
                        }
                    }
                }
                if(cartIds.size()==0){
                    ToastUtil.show("请选择要删除的商品！");
                    return;
                }
                delCart(cartIds);
                break;
            case R.id.tvGoPay://去结算
                //购物车数据尚未加载
                if(bean==null||bean.dataList==null){
                    ToastUtil.show("请选择要购买的商品！");
                    return;
                }

                // One entry per goodsId: the first selected item met for that goods. These are the
                // same objects held in bean, so the goodsNum and goodsPrice written below travel
                // with the bean to the order screen.
                List<CartListBean> allCartList=new ArrayList<>();
                for(int i=0;i<bean.dataList.size();i++){
                    for(int j=0;j<bean.dataList.get(i).cartList.size();j++){
                        if(bean.dataList.get(i).cartList.get(j).isSelect){
                            if(!isHave(allCartList,bean.dataList.get(i).cartList.get(j))){
                                allCartList.add(bean.dataList.get(i).cartList.get(j));
                            }
                        }
                    }
                }
                if(allCartList.size()==0){
                    ToastUtil.show("请选择要购买的商品！");
                    return;
                }
                // Merges quantities per goods. Each entry is visited first by its own item, which
                // resets goodsNum to that item's number, and later selected items of the same
                // goods with other ids add their number. Example: goods G in carts A (2) and B
                // (3), entry A: A sets 2, then B makes 2 + 3 = 5. Integer.parseInt requires
                // whole-number strings.
                for(int i=0;i<bean.dataList.size();i++){
                    for(int j=0;j<bean.dataList.get(i).cartList.size();j++){
                        if(bean.dataList.get(i).cartList.get(j).isSelect){
                            for(int k=0;k<allCartList.size();k++){
                                if(allCartList.get(k).goodsId.equals(bean.dataList.get(i).cartList.get(j).goodsId )&&!allCartList.get(k).id.equals(bean.dataList.get(i).cartList.get(j).id)){//已存在对应的商品
                                    allCartList.get(k).goodsNum= ""+(Integer.parseInt(allCartList.get(k).goodsNum)+Integer.parseInt( bean.dataList.get(i).cartList.get(j).number));
                                }else if(allCartList.get(k).id.equals(bean.dataList.get(i).cartList.get(j).id)){
                                    allCartList.get(k).goodsNum=bean.dataList.get(i).cartList.get(j).number;
                                }
                            }
                        }
                    }
                }
                // Any merged quantity below its ruleNumber stops checkout with a toast.
                for(int i=0;i<allCartList.size();i++){
                    if(BigDecimalUtils.compare(allCartList.get(i).goodsNum,allCartList.get(i).ruleNumber)<0){
                        ToastUtil.show("数量不能小于起订量");
                        return;
                    }
                }
                // Only with a coupon: each entry's goodsPrice becomes the sum of number times
                // memberprice over the selected items of its goods, starting from the product when
                // goodsPrice is empty and adding to it otherwise.
                if(!StringUtil.isEmpty(couponId)) {
                    for (int i = 0; i < bean.dataList.size(); i++) {
                        for (int j = 0; j < bean.dataList.get(i).cartList.size(); j++) {
                            if (bean.dataList.get(i).cartList.get(j).isSelect) {
                                for (int k = 0; k < allCartList.size(); k++) {
                                    if (allCartList.get(k).goodsId.equals(bean.dataList.get(i).cartList.get(j).goodsId)) {
                                        if (!StringUtil.isEmpty(allCartList.get(k).goodsPrice)) {
                                            allCartList.get(k).goodsPrice = BigDecimalUtils.add(allCartList.get(k).goodsPrice, "" + BigDecimalUtils.multiply(bean.dataList.get(i).cartList.get(j).number, bean.dataList.get(i).cartList.get(j).memberprice)) + "";
                                        } else {
                                            allCartList.get(k).goodsPrice = BigDecimalUtils.multiply(bean.dataList.get(i).cartList.get(j).number, bean.dataList.get(i).cartList.get(j).memberprice) + "";
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Index 0 is safe because an empty allCartList returned earlier. The strict
                    // comparison keeps the earliest entry on ties.
                    String maxPrice = allCartList.get(0).goodsPrice;
                    String maxGoodsId = allCartList.get(0).goodsId;
                    for (int i = 1; i < allCartList.size(); i++) {
                        if (BigDecimalUtils.compare(allCartList.get(i).goodsPrice, maxPrice) > 0) {
                            maxPrice = allCartList.get(i).goodsPrice;
                            maxGoodsId = allCartList.get(i).goodsId;
                        }
                    }
                    // Stamps discount and couponId onto every item of the winning goods in bean,
                    // selected or not.
                    for (int i = 0; i < bean.dataList.size(); i++) {
                        for (int j = 0; j < bean.dataList.get(i).cartList.size(); j++) {
                            if (bean.dataList.get(i).cartList.get(j).goodsId.equals(maxGoodsId)) {
                                bean.dataList.get(i).cartList.get(j).discount = discount;//设置折扣
                                bean.dataList.get(i).cartList.get(j).couponId = couponId;//设置优惠券Id
                            }
                        }
                    }
                }
                Bundle bundle =new Bundle();
                // The whole bean is passed, unselected items included, with each item's isSelect
                // flag and any coupon fields set above.
                bundle.putSerializable("bean",bean);
                bundle.putString("isZhi","1");
                ActivitySwitcher.startFragment(getActivity(), ConfirmOrderFra.class,bundle);
                break;
            default:
                break;
        }
    }
}
