/*
 * Shows the signed-in user's shopping cart as a list of shops, each holding goods, and lets the
 * user tick goods, delete them or go on to place an order. Each time the tab becomes visible, the
 * pull-to-refresh layout reloads the cart from the server into mCartList, which is the list the
 * adapter is bound to. getSelectAll is the hub. After any load, tick or select-all toggle it
 * rebuilds mCartListSelect from the ticked goods, sums the price, and redraws the select-all box,
 * the total and the checkout button. EventBus messages trigger reloads, quantity updates sent to
 * the server, and coupon choices stored on a shop.
 */
package com.elvora.car.fragment;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.selmeria.library.base.LazyFragment;
import com.elvora.car.R;
import com.elvora.car.activity.HandOrderDetailsActivity2;
import com.elvora.car.activity.NearbyBusinessShopActivity;
import com.elvora.car.adapter.ShoppingCartAdapter;
import com.elvora.car.eventbus.MessageEvent;
import com.elvora.car.http.Api;
import com.elvora.car.http.callback.DialogCallback;
import com.elvora.car.membercenter.activity.BindPhoneActivity;
import com.elvora.car.model.GetCartListModel;
import com.elvora.car.utils.SPUserUtils;
import com.elvora.car.utils.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class ShoppingCartFragment extends LazyFragment {


    @BindView(R.id.rec_shopping_cart)
    RecyclerView mRecShoppingCart;
    @BindView(R.id.money)
    TextView nTvMoney;
    @BindView(R.id.btn_submit)
    TextView btn_submit;
    @BindView(R.id.ivSelectAll)
    ImageView mCheckBox;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;

    private String title;
    private List<String> mData;
    private ShoppingCartAdapter mShoppingCartAdapter;

    private List<GetCartListModel.DataListBean> mCartList;
    /**
     * Shops with at least one ticked goods entry. Each is a fresh shop bean holding only its
     * ticked entries. getSelectAll clears and refills this same instance on every call, and its
     * return value is what checkout and delete read.
     */
    private List<GetCartListModel.DataListBean> mCartListSelect;
    // 是否全选
    private boolean isAllCar;//判断是否全选 true则全选   false不是全选
    private SPUserUtils config;
    /**
     * Sum of member price times quantity over the ticked goods only. It is reset to zero and
     * summed again on each getSelectAll call.
     */
    private double money;
    /**
     * Shop list from the latest cart response, kept for the coupon event. It is null when the
     * server returned no list.
     */
    private List<GetCartListModel.DataListBean> serverCartList;
    private String id;

    /**
     * The title goes into the arguments Bundle under "title". initView reads it back from there,
     * so the fragment must be created through this method or getArguments would be null there.
     */
    public static ShoppingCartFragment newInstance(String title) {
        ShoppingCartFragment fragment = new ShoppingCartFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_shopping_cart;
    }

    @Override
    protected void onUserVisible() {
        // Reapplies the white status bar with dark icons every time the tab is shown, not only on
        // first creation.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .keyboardEnable(false)
                .init();

        smartLayout.setEnableNestedScroll(true);
        smartLayout.setRefreshHeader(new ClassicsHeader(mContext));
        smartLayout.setEnableLoadMore(false);
        // The refresh listener set just below is what reloads the cart through getCartList.
        // Load-more is turned off, so the refresh header is the only way to reload.
        smartLayout.autoRefresh();
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Sets nowPage back to 1 before reloading. getCartList itself sends no page value.
                nowPage = 1;
                getCartList();
            }
        });

    }

    @Override
    protected void initView(View view) {
        // EventBus throws if the same subscriber registers twice, so registration is guarded in
        // case initView runs again.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        title = getArguments().getString("title");
        config = SPUserUtils.sharedInstance();
        mCartList = new ArrayList<>();
        mCartListSelect = new ArrayList<>();
        //垂直配置
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecShoppingCart.setLayoutManager(manager);
        mRecShoppingCart.setNestedScrollingEnabled(false);
        // The adapter keeps this exact list instance. Later loads therefore clear and refill
        // mCartList in place instead of assigning a new list.
        mShoppingCartAdapter = new ShoppingCartAdapter(mCartList);
        mRecShoppingCart.setAdapter(mShoppingCartAdapter);
    }

    @OnClick({R.id.deleteCart, R.id.car_all, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.deleteCart:
                deleteCart();
                break;
            case R.id.car_all://全选
                // Flips the flag and then forces every shop and every goods entry to that state.
                // getSelectAll afterwards recomputes the flag and the box icon from the real tick
                // states.
                isAllCar = !isAllCar;
                if (isAllCar) {//判断是否全选   true则全选
                    mCheckBox.setBackgroundResource(R.drawable.yuan_xuanzhong);
                } else {
                    mCheckBox.setBackgroundResource(R.drawable.yuan_kong);
                }
                for (GetCartListModel.DataListBean bean : mCartList) {
                    bean.setDianCkeck(isAllCar);
                    for (GetCartListModel.DataListBean.CartListBean goods : bean.getCartList()) {
                        goods.setGoodsCkeck(isAllCar);
                    }
                }
                mShoppingCartAdapter.notifyDataSetChanged();
                getSelectAll();
                break;
            case R.id.btn_submit: //手动下单
                goToHandOrder();
                break;
        }
    }


    /**
     * 获取购物车列表
     */
    private void getCartList() {
        //创建参数
        Map<String, Object> map = new HashMap<>();
        map.put("cmd", "getCartList");
        map.put("uid", config.getUid());
        String json = new Gson().toJson(map);
        OkGo.<GetCartListModel>post(Api.service)
                .tag(this)
                .params("json", json)
                .execute(new DialogCallback<GetCartListModel>() {
                    @Override
                    public void onSuccess(Response<GetCartListModel> response) {
                        // The refresh header and the load-more footer are closed separately, so
                        // the code closes whichever one is currently active.
                        if (smartLayout.getState() == RefreshState.Refreshing) {
                            smartLayout.finishRefresh();
                        } else {
                            smartLayout.finishLoadMore();
                        }
                        serverCartList = response.body().getDataList();
                        // With no list from the server, an empty-state view is shown and the old
                        // rows are cleared. getSelectAll below then disables checkout and shows a
                        // count of 0.
                        if (serverCartList == null) {
                            View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.view_emty, null);
                            mShoppingCartAdapter.setEmptyView(emptyView);
                            mCartList.clear();
                            mShoppingCartAdapter.notifyDataSetChanged();
                        } else {
                            mCartList.clear();
                            mCartList.addAll(response.body().getDataList());
                            mShoppingCartAdapter.notifyDataSetChanged();
                            // 查看某个店铺
                            mShoppingCartAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    if (view.getId() == R.id.shop_click) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("id", mCartList.get(position).getId());
                                        startBaseActivity(NearbyBusinessShopActivity.class, bundle);
                                    }
                                }
                            });
                            mShoppingCartAdapter.setGoodsOnItemClickListener(new ShoppingCartAdapter.onGoodsItemClickListener() {
                                @Override
                                public void onItemClick(int groupPosition, int childPosition, boolean isCheck) {
                                    getSelectAll();
                                }
                            });
                        }


                        // Runs for both branches, so the total and the checkout button always
                        // match the freshly loaded list. For example, an empty list gives "去结算(0)"
                        // and a gray, unclickable button.
                        getSelectAll();

                    }
                });


    }

    /**
     * 手动下单
     */
    private void goToHandOrder() {
        if (TextUtils.isEmpty(config.getPhone())) {
            startBaseActivity(BindPhoneActivity.class);
            return;
        }
        // isHavePro becomes true as soon as any returned shop has at least one goods entry. Since
        // getSelectAll only returns shops with ticked goods, this means at least one item is
        // ticked.
        boolean isHavePro = false;
        for (GetCartListModel.DataListBean dataListBean : getSelectAll()) {
            if (dataListBean.getCartList() != null) {
                for (int i = 0; i < dataListBean.getCartList().size(); i++) {
                    isHavePro = true;
                }
            }
        }
        if (!isHavePro) {
            toast("您还未选择商品 ");
            return;
        }
        Bundle bundle = new Bundle();
        // getSelectAll runs again here. Its return value, an ArrayList of shop beans containing
        // only the ticked goods, is passed to the order screen under "goods".
        bundle.putSerializable("goods", (Serializable) getSelectAll());
        startBaseActivity(HandOrderDetailsActivity2.class, bundle);
    }

    /**
     * Eventbus更新购物车
     *
     * @param id
     */
    private void editCart(String id) {
        if (TextUtils.isEmpty(config.getPhone())) {
            startBaseActivity(BindPhoneActivity.class);
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // Recomputes totals first, so a quantity change reported by the event is reflected in
            // the money shown before the request goes out.
            getSelectAll();
            for (GetCartListModel.DataListBean dataListBean : mCartList) {
                if (dataListBean.getCartList() != null) {
                    for (int i = 0; i < dataListBean.getCartList().size(); i++) {
                        GetCartListModel.DataListBean.CartListBean info = dataListBean.getCartList().get(i);
                        // The event data is matched against the goods entry id, which is sent as
                        // skuId. Its goodsId is sent as id, together with the current number.
                        if (info.getId().equals(id)) {
                            jsonObject.put("cmd", "editCart");
                            jsonObject.put("uid", config.getUid());
                            JSONArray array = new JSONArray();
                            JSONObject jsonObject2 = new JSONObject();
                            jsonObject2.put("id", info.getGoodsId());
                            jsonObject2.put("skuId", info.getId());
                            jsonObject2.put("number", info.getNumber());
                            array.put(jsonObject2);
                            jsonObject.put("carts", array);
                            // One editCart request is sent for each matching entry. The response
                            // body is ignored.
                            OkGo.<GetCartListModel>post(Api.service)
                                    .tag(this)
                                    .params("json", jsonObject.toString())
                                    .execute(new DialogCallback<GetCartListModel>(getActivity()) {
                                        @Override
                                        public void onSuccess(Response<GetCartListModel> response) {
                                        }
                                    });
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 获取选择的列表
     */
    private List<GetCartListModel.DataListBean> getSelectAll() {
        // Counts ticked goods entries across all shops. Unticked entries are not counted.
        int selectedCount = 0;
        mCartListSelect.clear();
        money = 0;
        // Select-all starts true only for a non-empty cart. Any single unticked goods entry then
        // turns it and the box icon off.
        isAllCar = mCartList != null && mCartList.size() > 0;
        if (mCartList != null && mCartList.size() > 0) {
            mCheckBox.setBackgroundResource(R.drawable.yuan_xuanzhong);
        } else {
            mCheckBox.setBackgroundResource(R.drawable.yuan_kong);
        }
        if (mCartList != null) {
            for (int i = 0; i < mCartList.size(); i++) {
                // A new shop bean copies only the shop-level fields. Its goods list holds just the
                // ticked entries, so mCartList itself is never trimmed.
                GetCartListModel.DataListBean dataListBean = new GetCartListModel.DataListBean();
                dataListBean.setId(mCartList.get(i).getId());
                dataListBean.setName(mCartList.get(i).getName());
                dataListBean.setUseCoupID(mCartList.get(i).getUseCoupID());
                dataListBean.setSendType(mCartList.get(i).getSendType());
                dataListBean.setSendMoney(mCartList.get(i).getSendMoney());
                List<GetCartListModel.DataListBean.CartListBean> goodsList = new ArrayList<>();
                for (int goodsIndex = 0; goodsIndex < mCartList.get(i).getCartList().size(); goodsIndex++) {
                    if (mCartList.get(i).getCartList().get(goodsIndex).isGoodsCkeck()) {
                        goodsList.add(mCartList.get(i).getCartList().get(goodsIndex));
                        // For example, ticked goods at 12.5 × 2 and 10 × 1 give money 35 and
                        // selectedCount 2.
                        money += mCartList.get(i).getCartList().get(goodsIndex).getMemberprice()
                                * mCartList.get(i).getCartList().get(goodsIndex).getNumber();
                        selectedCount++;
                    } else {
                        isAllCar = false;
                        mCheckBox.setBackgroundResource(R.drawable.yuan_kong);
                    }
                }

                // A shop with nothing ticked is left out of the selection entirely.
                if (goodsList.size() > 0) {//判断是否有选中的商品
                    dataListBean.setCartList(goodsList);
                    mCartListSelect.add(dataListBean);
                }
            }

        }
        // 判断去结算按钮是否可以使用
        if (selectedCount > 0) {
            btn_submit.setClickable(true);
            btn_submit.setBackgroundResource(R.drawable.shap_red_16);
        } else {
            btn_submit.setClickable(false);
            btn_submit.setBackgroundResource(R.drawable.shap_gray_16);
        }
        // The button label shows the count, e.g. "去结算(2)". The money text is produced by
        // StringUtils.formatMoney.
        btn_submit.setText("去结算(" + selectedCount + ")");
        nTvMoney.setText(StringUtils.formatMoney(money));
        return mCartListSelect;
    }
    /**
     * 删除购物车
     */
    private void deleteCart() {
        if (TextUtils.isEmpty(config.getPhone())) {
            startBaseActivity(BindPhoneActivity.class);
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cmd", "deleteCart");
            JSONArray array = new JSONArray();
            // Collects the ids of every ticked goods entry across all shops into the "ids" array.
            for (GetCartListModel.DataListBean dataListBean : getSelectAll()) {
                if (dataListBean.getCartList() != null) {
                    for (int i = 0; i < dataListBean.getCartList().size(); i++) {
                        array.put(dataListBean.getCartList().get(i).getId());
                    }
                }
            }
            jsonObject.put("ids", array);
        } catch (Exception e) {
        }
        // The request is sent even when nothing is ticked, in which case ids is an empty array.
        OkGo.<GetCartListModel>post(Api.service)
                .tag(this)
                .params("json", jsonObject.toString())
                .execute(new DialogCallback<GetCartListModel>(getActivity()) {
                    @Override
                    public void onSuccess(Response<GetCartListModel> response) {
                        // Shows the server's result note and then reloads the cart, so the list,
                        // totals and button reflect the deletion.
                        toast(response.body().getResultNote());
                        getCartList();
                    }
                });
    }
/****************************************************EVentBus*********************************************************/
    /**
     * EventBus通信
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Actions are compared ignoring case, and each check stands alone. A message runs at most
        // one branch only because the action strings differ.
        if (messageEvent.getAction().equalsIgnoreCase("刷新购物车")) {
            getCartList();
        }
        if (messageEvent.getAction().equalsIgnoreCase("修改购物车")) {
            editCart(messageEvent.getData());
        }
        if (messageEvent.getAction().equalsIgnoreCase("使用优惠券")) {
            // Stores the coupon id both on the shop at the event's position and on that shop's
            // first goods entry, then redraws the list. This branch runs only when a server list
            // exists with a non-null first shop.
            if (serverCartList != null && serverCartList.get(0) != null) {
                serverCartList.get(messageEvent.getPosition()).setUseCoupID(messageEvent.getData());
                serverCartList.get(messageEvent.getPosition())
                        .getCartList().get(0)
                        .setUseCoupID(messageEvent.getData());
                mShoppingCartAdapter.notifyDataSetChanged();
                Logger.d("第" + messageEvent.getPosition() + "组" + "第"
                        + messageEvent.getPosition2() + "个商品使用优惠券"
                        + messageEvent.getData());
            } else {
                return;
            }
        }
    }

}
