/*
 * Lets the user set quantities across a product's SKUs in a bottom-aligned dialog, then either add
 * them to the cart or go straight to order confirmation. onCreateView reads the product from the
 * arguments. initData then regroups its flat SKU list into first-level groups keyed by pv1, each
 * holding child SKUs, feeding Sku1Adapter the groups and Sku2Adapter the selected group's
 * children. Quantities live on the shared child beans, and refreshData re-sums them into per-group
 * and overall totals and sets isCanOrder against the minimum order quantity. Both actions read the
 * same beans, collecting only children whose num is above zero.
 */
package com.elvora.car.ui.fragment.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cc.shinichi.library.ImagePreview;

import com.elvora.car.R;
import com.elvora.car.bean.CartListBean;
import com.elvora.car.bean.ChildSkuBean;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.bean.SkuBean;
import com.elvora.car.bean.SkuListBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.http.OkHttpHelper;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.ui.fragment.goods.adapter.Sku1Adapter;
import com.elvora.car.ui.fragment.goods.adapter.Sku2Adapter;
import com.elvora.car.ui.fragment.order.ConfirmOrderFra;
import com.elvora.car.utils.AppUtil;
import com.elvora.car.utils.AppUtils;
import com.elvora.car.utils.BigDecimalUtils;
import com.elvora.car.utils.PicassoUtil;
import com.elvora.car.utils.SharePrefUtil;
import com.elvora.car.utils.StringUtil;
import com.elvora.car.utils.ToastUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class GoodsSkuDialog extends DialogFragment implements View.OnClickListener {
    @BindView(R.id.tvAddShopCar)
    TextView tvAddShopCar;
    @BindView(R.id.tvBuyCommon)
    TextView tvBuyCommon;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.rvFirstClassify)
    RecyclerView rvFirstClassify;
    @BindView(R.id.rvClassify)
    RecyclerView rvClassify;
    @BindView(R.id.gvMoq)
    GridView gvMoq;
    @BindView(R.id.tvTotalPrice)
    TextView tvTotalPrice;
    @BindView(R.id.tvSkuPrice)
    TextView tvSkuPrice;
    @BindView(R.id.llCommonBuy)
    LinearLayout llCommonBuy;
    @BindView(R.id.ivSkuImage)
    RoundedImageView ivSkuImage;
    @BindView(R.id.tvName)
    TextView tvName;

    View frView;
    Unbinder unbinder;
    Sku1Adapter sku1Adapter;
    Sku2Adapter sku2Adapter;
    ResultBean bean;
    Window window;

    /**
     * Replaced only when the product carries a SKU list; the grouping in initData reads
     * bean.skuList directly.
     */
    List<DataListBean> skuList = new ArrayList<>();
    /**
     * Group beans built by initData; every quantity, subtotal and order line in the dialog is
     * derived from them.
     */
    List<SkuBean> skuBeans;
    /**
     * Children of the currently selected group, refilled in place so the list object handed to
     * Sku2Adapter keeps its identity.
     */
    List<ChildSkuBean> childSkuBeans;
    private String productId;

    private String goodsType = "0";//0普通 1批发
    /**
     * Recomputed by each refreshData call; onClick checks it only for wholesale goods (type "1").
     */
    private boolean isCanOrder = true;
    /**
     * Image shown in the header and opened by the full-screen preview; updated whenever a group or
     * child is chosen.
     */
    private String skuImage;//规格状态下多个规格图片

    public GoodsSkuDialog() {

    }

    public GoodsSkuDialog setOnConfirmClick(OnConfirmClick onConfirmClick) {
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A window feature must be requested before content is added, which is why this comes
        // first.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        frView = inflater.inflate(R.layout.dialog_fra_sku, null);
        // Binding must precede the listener setup below, since the @BindView fields are null until
        // then.
        unbinder = ButterKnife.bind(this, frView);
        ivClose.setOnClickListener(this::onClick);
        tvAddShopCar.setOnClickListener(this::onClick);
        tvBuyCommon.setOnClickListener(this::onClick);
        ivSkuImage.setOnClickListener(this::onClick);
        skuBeans = new ArrayList<>();
        childSkuBeans = new ArrayList<>();
        // Arguments must carry a serializable ResultBean under "bean", plus "productId" and
        // "goodsType"; the last overrides the field's "0" initial value.
        bean = (ResultBean) getArguments().getSerializable("bean");
        productId = getArguments().getString("productId");
        goodsType = getArguments().getString("goodsType");

        // Header defaults (member price, title, first product image) are set only when a SKU list
        // exists, and imageList then needs at least one entry.
        if (bean.skuList != null) {
            skuList = bean.skuList;
            tvSkuPrice.setText("¥" + bean.memberprice);//默认会员价格
            tvName.setText(bean.title);
            skuImage = bean.imageList.get(0);
            PicassoUtil.setImag(getContext(), bean.imageList.get(0), ivSkuImage);//规格状态下多个规格图片
        }
        initData();
        return frView;
    }

    /**
     * Builds skuBeans from bean.skuList, wires both adapters and their callbacks, then computes
     * the initial totals. Grouping happens only when skuCateName1 is set, and the read of
     * skuBeans.get(0) below requires that at least one group results.
     */
    private void initData() {
        skuBeans.clear();
        if (!StringUtil.isEmpty(bean.skuCateName1)) {
            //只有一种规格情况
            if (StringUtil.isEmpty(bean.skuCateName2)) {
                // With one category, each SKU becomes its own expanded group holding a single
                // child with an empty child name, so three SKUs yield three groups of one child
                // each.
                for (int i = 0; i < bean.skuList.size(); i++) {
                    SkuBean skuBean = new SkuBean();
                    skuBean.isZk = true;
                    skuBean.skuName = bean.skuList.get(i).pv1;
                    // This local shadows the field of the same name, so each group gets a fresh
                    // list.
                    List<ChildSkuBean> childSkuBeans = new ArrayList<>();
                    ChildSkuBean childSkuBean = new ChildSkuBean();
                    childSkuBean.price = bean.skuList.get(i).price;
                    childSkuBean.pifaPrice = bean.skuList.get(i).pifaPrice;
                    childSkuBean.memberprice = bean.skuList.get(i).memberprice;
                    childSkuBean.stock = bean.skuList.get(i).stock;
                    childSkuBean.skuId = bean.skuList.get(i).id;
                    childSkuBean.image = bean.skuList.get(i).icon;//规格图片
                    childSkuBean.productId = productId;
                    childSkuBean.skuName = "";
                    childSkuBeans.add(childSkuBean);
                    skuBean.childSkuBeans = childSkuBeans;
                    skuBeans.add(skuBean);
                }
            } else {//多种规格情况
                //获取一级层级
                for (int i = 0; i < bean.skuList.size(); i++) {
                    // With two categories, groups are the distinct pv1 values in first-seen order.
                    // Example: rows (Red,S), (Red,M), (Blue,S) give groups Red and Blue.
                    SkuBean skuBean = new SkuBean();
                    // Row 0 is always added because skuBeans is empty then, so the expanded flag
                    // always lands on a kept group and only the first group starts expanded.
                    if (i == 0) {
                        skuBean.isZk = true;
                    }
                    skuBean.skuName = bean.skuList.get(i).pv1;

                    boolean isHas = false;
                    // The scan stops later rows with a repeated pv1 from creating a second group.
                    for (int k = 0; k < skuBeans.size(); k++) {
                        if (skuBeans.get(k).skuName.equals(bean.skuList.get(i).pv1)) {
                            isHas = true;
                        }
                    }

                    if (!isHas) {
                        skuBean.skuName = bean.skuList.get(i).pv1;
                        skuBeans.add(skuBean);
                    }
                }

                //获取二级层级
                for (int i = 0; i < skuBeans.size(); i++) {
                    // For each group, every row whose pv1 matches becomes a child named by pv2; in
                    // the example Red gets S and M and Blue gets S. The local list shadows the
                    // field, and amount is copied only in this branch.
                    List<ChildSkuBean> childSkuBeans = new ArrayList<>();
                    for (int j = 0; j < bean.skuList.size(); j++) {
                        if (bean.skuList.get(j).pv1.equals(skuBeans.get(i).skuName)) {
                            ChildSkuBean childSkuBean = new ChildSkuBean();
                            childSkuBean.skuName = bean.skuList.get(j).pv2;
                            childSkuBean.skuId = bean.skuList.get(j).id;
                            childSkuBean.stock = bean.skuList.get(j).stock;
                            childSkuBean.price = bean.skuList.get(j).price;
                            childSkuBean.memberprice = bean.skuList.get(j).memberprice;
                            childSkuBean.pifaPrice = bean.skuList.get(j).pifaPrice;
                            childSkuBean.amount = bean.skuList.get(j).amount;
                            childSkuBean.image = bean.skuList.get(j).icon;
                            childSkuBean.productId = productId;
                            childSkuBeans.add(childSkuBean);
                        }
                    }
                    skuBeans.get(i).childSkuBeans = childSkuBeans;
                }
            }
        }

        sku1Adapter = new Sku1Adapter(getContext(), skuBeans, bean.skuCateName2, goodsType);
        // Cleared and refilled rather than reassigned; the group click does the same before
        // calling notifyDataSetChanged.
        childSkuBeans.clear();
        childSkuBeans.addAll(skuBeans.get(0).childSkuBeans);
        sku2Adapter = new Sku2Adapter(getContext(), childSkuBeans, goodsType);
        sku2Adapter.setOnItemClickListener(new Sku2Adapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position) {

            }

        });
        rvFirstClassify.setLayoutManager(new LinearLayoutManager(getContext()));
        rvClassify.setLayoutManager(new LinearLayoutManager(getContext()));
        rvFirstClassify.setAdapter(sku1Adapter);
        rvClassify.setAdapter(sku2Adapter);

        sku1Adapter.setOnItemClickListener(new Sku1Adapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position) {
                // Switching groups shows the new group's children and previews its first child's
                // image and price: member price for type "0", wholesale price otherwise. The
                // get(0) read relies on each group having a child, which both branches guarantee
                // because every group comes from a matching row.
                sku1Adapter.setSelectPosition(position);
                childSkuBeans.clear();
                childSkuBeans.addAll(skuBeans.get(position).childSkuBeans);
                sku2Adapter.notifyDataSetChanged();
                skuImage = skuBeans.get(position).childSkuBeans.get(0).image;//规格图片
                if (goodsType.equals("0")) {
                    tvSkuPrice.setText("¥" + skuBeans.get(position).childSkuBeans.get(0).memberprice);
                } else {
                    tvSkuPrice.setText("¥" + skuBeans.get(position).childSkuBeans.get(0).pifaPrice);
                }
                PicassoUtil.setImag(getContext(), skuBeans.get(position).childSkuBeans.get(0).image, ivSkuImage);//规格状态下多个规格图片

            }

            @Override
            public void onChildDoListener(int position, int childPosition) {
                // Called with a group and child position; totals are recomputed first, then the
                // header shows that child's image and price using the same type rule as a group
                // click.
                refreshData();
                skuImage = skuBeans.get(position).childSkuBeans.get(childPosition).image;//规格图片
                if (goodsType.equals("0")) {
                    tvSkuPrice.setText("¥" + skuBeans.get(position).childSkuBeans.get(childPosition).memberprice);
                } else {
                    tvSkuPrice.setText("¥" + skuBeans.get(position).childSkuBeans.get(childPosition).pifaPrice);
                }
                PicassoUtil.setImag(getContext(), skuBeans.get(position).childSkuBeans.get(childPosition).image, ivSkuImage);//规格状态下多个规格图片

            }
        });
        refreshData();
    }

    /**
     * Sums num times unit price over each group's children into the group's num and totalMoney
     * (the double as a string), then adds all groups into the displayed total. Wholesale uses
     * pifaPrice when present and falls back to memberprice; type "0" always uses memberprice.
     * Example: num 2 at "10.5" plus num 1 at "3" gives group num 3 and totalMoney "24.0".
     */
    private void refreshData() {
        isCanOrder = true;
        int totalQty = 0;
        double totalPrice = 0.00;
        for (int i = 0; i < skuBeans.size(); i++) {
            int num = 0;
            double money = 0.00;
            for (int j = 0; j < skuBeans.get(i).childSkuBeans.size(); j++) {
                num += skuBeans.get(i).childSkuBeans.get(j).num;
                if (goodsType.equals("1") && skuBeans.get(i).childSkuBeans.get(j).pifaPrice != null) {//批发价格
                    money += BigDecimalUtils.multiply(skuBeans.get(i).childSkuBeans.get(j).num + "", skuBeans.get(i).childSkuBeans.get(j).pifaPrice);
                } else {
                    money += BigDecimalUtils.multiply(skuBeans.get(i).childSkuBeans.get(j).num + "", skuBeans.get(i).childSkuBeans.get(j).memberprice);//会员价格
                }
            }
            // Writing back to the group beans before notifying lets the group list show each
            // subtotal.
            skuBeans.get(i).num = num;
            skuBeans.get(i).totalMoney = "" + money;
        }
        sku1Adapter.notifyDataSetChanged();
        for (int i = 0; i < skuBeans.size(); i++) {
            totalQty += skuBeans.get(i).num;
        }
        for (int i = 0; i < skuBeans.size(); i++) {
            // Subtotals are parsed back from their strings, so totalMoney must stay a number
            // string, as set above.
            totalPrice += Double.parseDouble(skuBeans.get(i).totalMoney);
        }
        tvTotalPrice.setText(BigDecimalUtils.moneyFormat(totalPrice));
        // isCanOrder turns false when ruleNumber exceeds the total quantity, e.g. ruleNumber "5"
        // with 3 items selected; an equal count still passes.
        if (BigDecimalUtils.compare(bean.ruleNumber, totalQty + "") > 0) {//不满足起订量
            isCanOrder = false;
        }
    }

    /**
     * Rebuilt on every addCart call and sent as paramList.
     */
    private List<SkuListBean> skuListBeans;

    /**
     * Returns quietly when AppUtils.isLogin is false. Otherwise it sends one entry per child with
     * a positive quantity, so zero-quantity SKUs never reach the cart.
     */
    private void addCart() {
        if (!AppUtils.isLogin(getContext())) {
            return;
        }
        skuListBeans = new ArrayList<>();
        for (int i = 0; i < skuBeans.size(); i++) {
            for (int j = 0; j < skuBeans.get(i).childSkuBeans.size(); j++) {
                if (skuBeans.get(i).childSkuBeans.get(j).num > 0) {//数量大于0
                    SkuListBean skuListBean = new SkuListBean();
                    skuListBean.skuId = skuBeans.get(i).childSkuBeans.get(j).skuId;
                    skuListBean.number = skuBeans.get(i).childSkuBeans.get(j).num + "";
                    skuListBeans.add(skuListBean);
                }
            }
        }

        if (skuListBeans.size() == 0) {
            ToastUtil.show("请选择商品规格");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // goodsType is sent under both goodsType and isZhi.
        params.put("cmd", "addCart");
        params.put("goodsType", goodsType);//商品类型
        params.put("isZhi", goodsType);//商品类型
        params.put("paramList", skuListBeans);//规格
        // uid falls back to an empty string when none is stored.
        params.put("uid", SharePrefUtil.getString(getContext(), "uid", ""));

        OkHttpHelper.getInstance().post(getContext(), Url.service, params, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                ToastUtil.show("加入购物车成功！");
                dismiss();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied in onResume, when the dialog's window exists, and reapplied on each resume:
        // transparent background, bottom gravity and full screen width.
        window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.ani_bottom); // 添加动画

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = AppUtil.getScreenWidth(getContext());
        window.setAttributes(lp); // 此处可以设置dialog高度、宽度等属性
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView once the view is gone.
        unbinder.unbind();
    }

    @Override
    public void onClick(View view) {
        // The minimum-quantity block applies only to wholesale goods; for type "0" isCanOrder is
        // ignored.
        switch (view.getId()) {
            case R.id.ivClose:
                dismiss();
                break;
            case R.id.tvAddShopCar:
                if (!isCanOrder && goodsType.equals("1")) {//不满足起订量
                    ToastUtil.show("不满足起订量，无法加入购物车！");
                    return;
                }
                addCart();
                break;
            case R.id.tvBuyCommon:
            // tvBuy shares the buy path with tvBuyCommon.
            case R.id.tvBuy:
                if (!isCanOrder && goodsType.equals("1")) {//不满足起订量
                    ToastUtil.show("不满足起订量，无法下单！");
                    return;
                }
                setData();
                break;
            case R.id.ivSkuImage:
                // Previews only the current skuImage, as a one-image gallery starting at index 0.
                ImagePreview.getInstance()
                        .setContext(getContext())
                        .setIndex(0)
                        .setImage(skuImage)
                        .start();
                break;
        }
    }

    /**
     * Callback shape taken by setOnConfirmClick, carrying an id and a store entry.
     */
    public interface OnConfirmClick {
        void onConform(String id, DataListBean dataListBean);
    }

    /**
     * Builds a one-store order locally from the selected children and opens ConfirmOrderFra with
     * it, without calling the cart service. Like addCart, it returns quietly when not logged in.
     */
    private void setData() {
        if (!AppUtils.isLogin(getContext())) {
            return;
        }
        ResultBean resultBean = new ResultBean();
        DataListBean dataListBean = new DataListBean();

        resultBean.dataList = new ArrayList<>();

        // The store entry takes its name, id and isZhi from the product, while the isZhi argument
        // passed on below comes from goodsType.
        dataListBean.name = bean.storeName;
        dataListBean.id = bean.storeId;
        dataListBean.isZhi = bean.isZhi;

        dataListBean.cartList = new ArrayList<>();
        //1级
        for (int i = 0; i < skuBeans.size(); i++) {
            //2级
            for (int j = 0; j < skuBeans.get(i).childSkuBeans.size(); j++) {
                //数量大于0
                if (skuBeans.get(i).childSkuBeans.get(j).num > 0) {
                    CartListBean cartListBean = new CartListBean();
                    cartListBean.isSelect = true;
                    cartListBean.id = skuBeans.get(i).childSkuBeans.get(j).skuId;
                    cartListBean.name = bean.title;
                    cartListBean.number = skuBeans.get(i).childSkuBeans.get(j).num + "";
                    // Unit price is pifaPrice for wholesale and the plain price otherwise, with
                    // memberprice carried alongside, whereas refreshData totals type "0" at
                    // memberprice.
                    if (goodsType.equals("1")) {
                        cartListBean.price = skuBeans.get(i).childSkuBeans.get(j).pifaPrice;
                    } else {
                        cartListBean.price = skuBeans.get(i).childSkuBeans.get(j).price;
                    }
                    cartListBean.memberprice = skuBeans.get(i).childSkuBeans.get(j).memberprice;
                    //规格列表
                    cartListBean.skuName = new ArrayList<>();
                    // Group name first, then child name; for single-category products the child
                    // name is the empty string set in initData.
                    cartListBean.skuName.add(skuBeans.get(i).skuName);
                    cartListBean.skuName.add(skuBeans.get(i).childSkuBeans.get(j).skuName);
                    cartListBean.cover = skuBeans.get(i).childSkuBeans.get(j).image;
                    cartListBean.goodsId = productId;
                    cartListBean.stock = skuBeans.get(i).childSkuBeans.get(j).stock;//库存

                    // Discount, coupon and free-shipping threshold come from the product, so every
                    // line repeats the same values.
                    cartListBean.discount = bean.discount;//折扣率
                    cartListBean.couponId = bean.userCouponId;//优惠券
                    cartListBean.sendMoney = bean.sendMoney;//包邮金额
                    dataListBean.cartList.add(cartListBean);
                }
            }
        }

        if (dataListBean.cartList.size() == 0) {
            ToastUtil.show("请选择商品规格");
            return;
        }
        resultBean.dataList.add(dataListBean);

        Bundle args = new Bundle();
        args.putSerializable("bean", resultBean);
        args.putString("tag", "tag");
        args.putString("isZhi", goodsType);
        // The dialog is dismissed only after the confirmation page has been started.
        ActivitySwitcher.startFragment(getActivity(), ConfirmOrderFra.class, args);
        dismiss();

    }
}
