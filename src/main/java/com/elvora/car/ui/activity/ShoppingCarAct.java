/*
 * Shows the user's shopping cart as shop entries, each holding cart items, and lets the user
 * select items, change quantities, delete selected items or go to checkout with them. onResume
 * reloads the cart from the server into listBeans, the one list that the adapter, the select-all
 * box and the totals all read. Every selection or quantity change ends in refreshData, which
 * derives each shop's checked state, the select-all box, the selected unit count and the total
 * price from the item flags. A manage toggle swaps the checkout button for the delete button.
 */
package com.elvora.car.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.elvora.car.R;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.bean.ResultDataListBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.http.BaseCallback;
import com.elvora.car.http.OkHttpHelper;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.ui.activity.adapter.CarAdapter;
import com.elvora.car.ui.fragment.order.ConfirmOrderFra;
import com.elvora.car.utils.BigDecimalUtils;
import com.elvora.car.utils.ListUtil;
import com.elvora.car.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 购物车
 * ShoppingCarAct
 */
public class ShoppingCarAct extends BaseFragAct implements View.OnClickListener {
    private Context mContext;
    CarAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.cbAll)
    CheckBox cbAll;
    @BindView(R.id.tvTotalPrice)
    TextView tvTotalPrice;
    @BindView(R.id.tvBuy)
    TextView tvBuy;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvManger)
    TextView tvManger;
    @BindView(R.id.tvDelete)
    TextView tvDelete;

    /**
     * True while in manage mode, when the delete button is shown and checkout is hidden; each tap
     * on tvManger flips it.
     */
    private boolean isManager;
    private boolean isSelectAll = false;

    /**
     * Count of selected units, computed by the latest refreshData; the checkout click only
     * proceeds while it is above zero, so it must be recomputed after any change to selection or
     * quantities.
     */
    int goodsNum = 0;
    /**
     * Shop entries with their userShoppingCars items; the instance handed to CarAdapter is cleared
     * and refilled, never reassigned, so the adapter and this activity keep reading the same list.
     */
    List<DataListBean> listBeans;

    private ResultDataListBean bean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_shopping_car);
        ButterKnife.bind(this);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor(R.color.main_color);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.statusBarDarkFont(false, 0.2f);
        mImmersionBar.init();
        mContext = this;
        ivBack.setOnClickListener(this);
        tvManger.setOnClickListener(this);
        tvDelete.setOnClickListener(this);
        initView();
    }

    private void initView() {
        listBeans = new ArrayList<>();
        adapter = new CarAdapter(mContext, listBeans);
        // Item checkbox changes only need local recomputation, while quantity changes are also
        // sent to the server.
        adapter.setOnItemClickListener(new CarAdapter.OnItemDoListener() {
            @Override
            public void OnCheckChange() {
                refreshData();
            }

            @Override
            public void OnChildNumChange(int position, int childPosition) {
                // Sends the id and the num that the item bean holds when the callback runs, found
                // by shop index and item index.
                editproductcar(listBeans.get(position).userShoppingCars.get(childPosition).id, listBeans.get(position).userShoppingCars.get(childPosition).num);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        tvBuy.setOnClickListener(this);

        cbAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // refreshData calls setChecked, which also fires this listener; there b already
                // equals isSelectAll() and the listener returns, so only a user tap that disagrees
                // with the items' state reaches setSelect, and the two methods do not call each
                // other endlessly.
                isSelectAll = b;
                if (b == isSelectAll()) {
                    return;
                }
                setSelect(b);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading in onResume keeps the cart current whenever the screen returns to the
        // foreground, for example after the checkout screen closes; any selection made locally is
        // replaced along with the beans.
        getmyproductcarlist();
    }

    //获取 已添加到购物车的 商品列表
    private void getmyproductcarlist() {
        Map<String, String> param = new HashMap<>();
        OkHttpHelper.getInstance().get(mContext, Url.selectUserList, param, new BaseCallback<ResultDataListBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            // Failures are ignored, so the previous list and totals stay on screen.
            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onResponse(Response response) {

            }

            @Override
            public void onSuccess(Response response, ResultDataListBean resultBean) {
                bean = resultBean;
                listBeans.clear();
                // A null data field is treated as an empty cart, which shows the no-data layout
                // instead of the list.
                if (resultBean.data != null) {
                    listBeans.addAll(resultBean.data);
                }
                adapter.notifyDataSetChanged();
                if (listBeans.size() == 0) {
                    llNoData.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                }
                // Recomputes shop checks, the select-all state and totals for the new data.
                refreshData();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    //修改购物车商品数量
    private void editproductcar(String id, String num) {
        Map<String, String> param = new HashMap<>();
        param.put("id", id);
        param.put("num", num);
        OkHttpHelper.getInstance().get(mContext, Url.updateCarById, param, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Only recomputes totals from the local beans; the cart is not reloaded after a
                // quantity update.
                refreshData();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    //删除购物车
    private void deleteproductcar() {
        // Collects ids of selected items across all shops; if none is selected a toast is shown
        // and no request is sent.
        List<String> productcarid = new ArrayList<>();
        for (int i = 0; i < listBeans.size(); i++) {
            for (int j = 0; j < listBeans.get(i).userShoppingCars.size(); j++) {
                if (listBeans.get(i).userShoppingCars.get(j).isSelect) {
                    productcarid.add(listBeans.get(i).userShoppingCars.get(j).id);
                }
            }
        }
        if (ListUtil.isEmpty(productcarid)) {
            ToastUtil.show("请选择要删除的商品！");
            return;
        }
        Map<String, Object> param = new HashMap<>();
        // The ids go as one JSON array string, so two selected items "a" and "b" give ids =
        // ["a","b"] inside the JSON body.
        param.put("ids", new Gson().toJson(productcarid));
        OkHttpHelper.getInstance().post_json(mContext, Url.deleteCars, param, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // After deletion the whole cart is fetched again rather than entries being removed
                // locally.
                getmyproductcarlist();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * True only when every item in every shop is selected; also true for an empty cart or shops
     * without items, since the loops then find no unselected item.
     */
    private boolean isSelectAll() {
        for (int i = 0; i < listBeans.size(); i++) {
            for (int j = 0; j < listBeans.get(i).userShoppingCars.size(); j++) {
                if (!listBeans.get(i).userShoppingCars.get(j).isSelect) {
                    return false;
                }
            }
        }
        return true;
    }

    private void refreshData() {//刷新底部数据、刷新标题商家项选中状态
        for (int i = 0; i < listBeans.size(); i++) {
            // A shop counts as selected only when all its items are; a shop with no items stays
            // selected.
            boolean isSelectShop = true;
            for (int j = 0; j < listBeans.get(i).userShoppingCars.size(); j++) {
                if (listBeans.get(i).userShoppingCars.get(j).isSelect == false) {
                    isSelectShop = false;
                }
            }
            listBeans.get(i).isSelect = isSelectShop;
        }
        adapter.notifyDataSetChanged();

        // setChecked fires the cbAll listener, which returns early because the new state already
        // matches isSelectAll().
        if (isSelectAll()) {
            cbAll.setChecked(true);
        } else {
            cbAll.setChecked(false);
        }
        // Only selected items count: goodsNum sums Integer.parseInt(num), so items with num 2 and
        // 3 give 5 and the button reads 去结算(5); a num that is not a whole number throws
        // NumberFormatException. total adds each selected item's price times num through
        // BigDecimalUtils, passing the values as strings.
        double total = 0;
        goodsNum = 0;
        for (int i = 0; i < listBeans.size(); i++) {
            for (int j = 0; j < listBeans.get(i).userShoppingCars.size(); j++) {
                if (listBeans.get(i).userShoppingCars.get(j).isSelect) {
                    goodsNum += Integer.parseInt(listBeans.get(i).userShoppingCars.get(j).num);
                    total = BigDecimalUtils.add(total + "", BigDecimalUtils.multiply(listBeans.get(i).userShoppingCars.get(j).price, listBeans.get(i).userShoppingCars.get(j).num) + "");
                }
            }
        }
        tvBuy.setText("去结算(" + goodsNum + ")");
        tvTotalPrice.setText("¥" + total);

    }

    /**
     * Sets the same flag on every shop and item, then lets refreshData redo the totals and the
     * select-all box.
     */
    private void setSelect(boolean isAll) {
        for (int i = 0; i < listBeans.size(); i++) {
            if (isAll) {
                listBeans.get(i).isSelect = true;
            } else {
                listBeans.get(i).isSelect = false;
            }
            for (int j = 0; j < listBeans.get(i).userShoppingCars.size(); j++) {
                if (isAll) {
                    listBeans.get(i).userShoppingCars.get(j).isSelect = true;
                } else {
                    listBeans.get(i).userShoppingCars.get(j).isSelect = false;
                }
            }
        }
        refreshData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            // Manage mode replaces the checkout button with the delete button; tapping again
            // restores it.
            case R.id.tvManger:
                isManager = !isManager;
                if (isManager) {
                    tvManger.setText("完成");
                    tvDelete.setVisibility(View.VISIBLE);
                    tvBuy.setVisibility(View.GONE);
                } else {
                    tvManger.setText("管理");
                    tvDelete.setVisibility(View.GONE);
                    tvBuy.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tvDelete:
                deleteproductcar();
                break;
            case R.id.tvBuy:
                // goodsNum reflects the last refreshData, so checkout needs at least one selected
                // unit.
                if (goodsNum > 0) {
                    Bundle bundle = new Bundle();
                    ArrayList<String> carIds = new ArrayList<>();
                    for (int i = 0; i < listBeans.size(); i++) {
                        for (int j = 0; j < listBeans.get(i).userShoppingCars.size(); j++) {
                            if (listBeans.get(i).userShoppingCars.get(j).isSelect) {
                                carIds.add(listBeans.get(i).userShoppingCars.get(j).id);
                            }
                        }
                    }
                    // The confirm-order screen receives the selected cart item ids along with
                    // fixed sourceValue and isDelivery strings.
                    bundle.putString("sourceValue", "3");   // source 为购物车标识
                    bundle.putSerializable("carIds", carIds);

                    bundle.putString("isDelivery", "2");

                    ActivitySwitcher.startFragment(mContext, ConfirmOrderFra.class, bundle);
                } else {
                    ToastUtil.show("请选择结算商品");
                }
                break;
        }
    }


}
