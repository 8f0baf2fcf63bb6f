/*
 * Lets the user pick a product variant and a quantity, then either adds it to the cart through a
 * server request or builds a one-item order and opens the order screen. The mode comes from the
 * product's getType1(). "1" builds choice rows from the product's own variants, with two
 * dimensions, pv1 and pv2. Any other value first asks for a car model, then loads the variants for
 * that model from the server. Selections arrive as EventBus events and set mPv1/mPv2 and
 * skuId/skuId2. Those values, with the shared quantity number, are read by the quantity buttons,
 * addCart and saveOrder.
 */
package com.elvora.car.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selmeria.library.base.BaseActivity;
import com.selmeria.library.utils.ToastUtil;
import com.elvora.car.MyApplication;
import com.elvora.car.R;
import com.elvora.car.activity.FragmentAddToActivity;
import com.elvora.car.activity.HandOrderDetailsActivity2;
import com.elvora.car.adapter.GoodsDetailsAddCartAdapter;
import com.elvora.car.eventbus.MessageEvent;
import com.elvora.car.eventbus.SkuEvent;
import com.elvora.car.http.Api;
import com.elvora.car.http.callback.DialogCallback;
import com.elvora.car.membercenter.activity.BindPhoneActivity;
import com.elvora.car.model.GetCartListModel;
import com.elvora.car.model.GetGoodsByIdModel;
import com.elvora.car.model.SaveOrderModel;
import com.elvora.car.model.Sku2ListBean;
import com.elvora.car.model.SkuListBean;
import com.elvora.car.model.SkuModel;
import com.elvora.car.utils.GlideUtils;
import com.elvora.car.utils.SPUserUtils;
import com.elvora.car.utils.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.logger.Logger;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.api.widget.Widget;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

//商品详情下方加入购物车弹窗
public class GoodsDetailsAddCartActivity extends BaseActivity implements GoodsDetailsAddCartAdapter.MyAddCartItemClickListener {


    @BindView(R.id.v_top_empty)
    View mVTopEmpty;
    @BindView(R.id.tv_goods_details_cart_price)
    TextView mTvGoodsDetailsCartPrice;
    @BindView(R.id.iv_goods_details_dialog_logo)
    RoundedImageView mIvGoodsDetailsDialogLogo;
    @BindView(R.id.tv_goods_details_dialog_price)
    TextView mTvGoodsDetailsDialogPrice;
    @BindView(R.id.tv_goods_details_dialog_repertory)
    TextView mTvGoodsDetailsDialogRepertory;
    @BindView(R.id.iv_goods_details_dialog_close)
    ImageView mIvGoodsDetailsDialogClose;
    @BindView(R.id.rv_goods_details_dialog)
    RecyclerView mRvGoodsDetailsDialog;
    @BindView(R.id.tv_goods_details_dialog_num_less)
    TextView mTvGoodsDetailsDialogNumLess;
    @BindView(R.id.tv_goods_details_dialog_num)
    TextView mTvGoodsDetailsDialogNum;
    @BindView(R.id.tv_goods_details_dialog_num_add)
    TextView mTvGoodsDetailsDialogNumAdd;
    @BindView(R.id.add_car)
    TextView mAddCar;
    @BindView(R.id.llBottomBar)
    LinearLayout mLlBottomBar;
    @BindView(R.id.rlTop)
    RelativeLayout mRlTop;
    @BindView(R.id.type)
    TextView mType;
    @BindView(R.id.old_price)
    TextView mOldPrice;
    /**
     * Renders one row per SkuModel in mSkuModel: row 0 is the first dimension or the car model
     * row, row 1 the second dimension or spec row.
     */
    private GoodsDetailsAddCartAdapter addCartAdapter;
    /**
     * Shared with the adapter. setSkuList, setSkuList2 and the selection handler rebuild it, then
     * notify the adapter.
     */
    private List<SkuModel> mSkuModel;
    /**
     * Product passed in under the "sss" extra; its getType1() chooses the branch in almost every
     * method.
     */
    private GetGoodsByIdModel mGoodModel;
    /**
     * Variant list returned for the chosen car model. It is replaced only when the server returns
     * a non-null list, and is read only outside type "1".
     */
    private Sku2ListBean mGoodMode2;
    /**
     * Set only when a selection matches a variant, in the same block that sets the variant id;
     * saveOrder parses price.
     */
    private String price,oldprice;
    /**
     * Selected values; outside type "1", mPv2 holds the joined pv1+pv2 label shown in the spec
     * row.
     */
    private String mPv1 = "";
    private String mPv2 = "";
    /**
     * Variant id for type "1". It is reset to null on every selection event, so it stays null
     * until both chosen values match one variant.
     */
    private String skuId;
    /**
     * Variant id outside type "1"; cleared each time a new spec list is fetched for a car model.
     */
    private String skuId2;
    /**
     * Quantity, starting at 1; the buttons keep it between 1 and the selected variant's stock.
     */
    private int number = 1;

    /**
     * Product id from the extras, sent as goodsId and copied into the order item.
     */
    private String id;
    private SPUserUtils config;

    @Override
    public void initData() {
        setStatusBar(false);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // EventBus throws if the same subscriber registers twice, so registration is guarded in
        // case this runs again.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        config = SPUserUtils.sharedInstance();
        setStatusBar(false);
        Bundle bundle = getIntent().getExtras();
        // Fresh objects are set before the extras are read; mGoodModel is replaced by the
        // serialized product when extras exist.
        mGoodModel = new GetGoodsByIdModel();
        mGoodMode2 = new Sku2ListBean();
        if (bundle != null) {
            id = bundle.getString("id");
            mGoodModel = (GetGoodsByIdModel) bundle.getSerializable("sss");

        }
        mSkuModel = new ArrayList<>();
        mRvGoodsDetailsDialog.setLayoutManager(new LinearLayoutManager(this));
        // Type "1" hides the mType view and uses the item_goods_value row layout; other types use
        // item_goods_valu2.
        if (mGoodModel.getType1().equals("1")) {
            mType.setVisibility(View.GONE);
            addCartAdapter = new GoodsDetailsAddCartAdapter(R.layout.item_goods_value, mGoodModel.getType1(), mSkuModel, this);
        } else {
            addCartAdapter = new GoodsDetailsAddCartAdapter(R.layout.item_goods_valu2, mGoodModel.getType1(), mSkuModel, this);
        }
        mRvGoodsDetailsDialog.setAdapter(addCartAdapter);
        GlideUtils.load(this, mGoodModel.getCover(), mIvGoodsDetailsDialogLogo);
        mTvGoodsDetailsDialogPrice.setText(""+mGoodModel.getMemberprice());
        mOldPrice.setText("（单价¥"+mGoodModel.getAmount()+"）");
        // For type "1", rows are built from the product's variants. Otherwise setSkuList2 with an
        // empty title puts the placeholder in row 0, and because the title is empty it fills row 1
        // from the product's full variant list, not from the empty list passed in.
        if (mGoodModel.getType1().equals("1")) {
            setSkuList(mGoodModel.getSkuList());
        } else {
            setSkuList2(new ArrayList<>());
        }
        // Preview shows skuImg, the last matched variant's icon, when set, and the cover
        // otherwise; skuImg is only set on the type "1" path.
        mIvGoodsDetailsDialogLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final ArrayList<String> list = new ArrayList<>();
                if(TextUtils.isEmpty(skuImg)){
                    list.add(mGoodModel.getCover());
                }else {
                    list.add(skuImg);
                }
                // Read-only gallery starting on the one image; the result callback does nothing.
                Album.gallery(mContext)
                        .checkedList(list)
                        .checkable(false)
                        .widget(
                                Widget.newDarkBuilder(mContext)
                                        .title("预览")
                                        .build()
                        )
                        .onResult(new Action<ArrayList<String>>() {
                            @Override
                            public void onAction(@NonNull ArrayList<String> result) {
                            }
                        })

                        .currentPosition(0)
                        .start();
            }
        });
    }

    @Override
    protected void onRestart() {
        // Re-reads the SPUserUtils instance when the activity returns to the front, for example
        // after the phone binding screen that the phone checks open.
        config = SPUserUtils.sharedInstance();
        super.onRestart();
    }

    /**
     * Collects the distinct non-empty pv1 and pv2 values in first-seen order. For example,
     * variants (A,L), (A,M), (B,L) give row values [A,B] and [L,M]. A dimension with no values
     * gets no row. Rows are appended without clearing, which matches its single call during setup.
     */
    private void setSkuList(List<SkuListBean> list) {
        List<String> sku1 = new ArrayList<>();
        List<String> sku2 = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (!TextUtils.isEmpty(list.get(i).getPv1())) {
                if (sku1.size() == 0) {
                    sku1.add(list.get(i).getPv1());
                } else if (!sku1.contains(list.get(i).getPv1())) {
                    sku1.add(list.get(i).getPv1());
                }
            }
            if (!TextUtils.isEmpty(list.get(i).getPv2())) {
                if (sku2.size() == 0) {
                    sku2.add(list.get(i).getPv2());
                } else if (!sku2.contains(list.get(i).getPv2())) {
                    sku2.add(list.get(i).getPv2());
                }
            }
        }
        if (sku1.size() > 0) {
            mSkuModel.add(new SkuModel(mGoodModel.getSkuCateName1(), sku1));
        }
        if (sku2.size() > 0) {
            mSkuModel.add(new SkuModel(mGoodModel.getSkuCateName2(), sku2));
        }
        addCartAdapter.setNewData(mSkuModel);

    }

    private void setSkuList2(List<SkuListBean> list) {
        setSkuList2("",list);
    }

    /**
     * Rebuilds both rows for the car-model mode: row 0 holds the chosen model name or the
     * placeholder, row 1 holds the spec labels.
     */
    private void setSkuList2(String title, List<SkuListBean> list) {
        List<String> sku1 = new ArrayList<>();
        List<String> sku2 = new ArrayList<>();
        if (TextUtils.isEmpty(title)) {
            sku1.add("请选择您的车辆型号");
        } else {
            sku1.add(title);
        }
        // A null list leaves the rows as they were, clears carModelId and tells the user the
        // chosen series has no specs.
        if(list==null){
            carModelId="";
            toast("该系列下暂无"+mGoodModel.getSkuCateName2()+"类目");
            return;
        }
        // While no model is chosen, specs come from the product's full variant list. Otherwise
        // they come from the fetched list. Each label is pv1+pv2 joined without a separator, e.g.
        // "2.0" and "X" give "2.0X". onMessageEvent matches against that same join.
        if (sku1.get(0).startsWith("请选择")) {
            for (int j = 0; j < mGoodModel.getSkuList().size(); j++) {
                sku2.add(mGoodModel.getSkuList().get(j).getPv1() + mGoodModel.getSkuList().get(j).getPv2());
            }
        } else {
            for (int i = 0; i < list.size(); i++) {
                sku2.add(list.get(i).getPv1() + list.get(i).getPv2());
            }
        }
        // Clearing first makes repeated calls replace the two rows instead of appending more.
        mSkuModel.clear();
        mSkuModel.add(new SkuModel("车型", sku1));
        mSkuModel.add(new SkuModel("规格", sku2));
        addCartAdapter.setNewData(mSkuModel);
    }
    /**
     * Icon of the last matched type "1" variant, used by the image preview.
     */
    private String skuImg;
    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        // Position 0 is the first row and any other position the second; the tapped value is
        // stored before variants are matched.
        if (event.getAction().equalsIgnoreCase("获取SkuID")) {
            if (event.getPosition() == 0) {
                mPv1 = event.getData();
            } else {
                mPv2 = event.getData();
            }
            if (mGoodModel.getType1().equals("1")) {
                List<String> sku2 = new ArrayList<>();
                // Scans every variant. When row 0 changed, it gathers the pv2 values available
                // with the new pv1. Any variant matching both chosen values sets id, stock, price,
                // old price and icon. mPv2 is not cleared, so with variants (A,L), (A,M), (B,L),
                // switching pv1 to B while "L" is chosen matches (B,L) at once.
                skuId = null;
                for (SkuListBean item : mGoodModel.getSkuList()) {
                    if (event.getPosition() == 0) {
                        if (mPv1.equals(item.getPv1())) {
                            if (sku2.size() == 0) {
                                sku2.add(item.getPv2());
                            } else if (!sku2.contains(item.getPv2())) {
                                sku2.add(item.getPv2());
                            }
                        }
                    }
                    if (item.getPv1().equals(mPv1) && item.getPv2().equals(mPv2)) {
                        skuId = item.getId();
                        Logger.d("普通商品skuid="+skuId);
                        mTvGoodsDetailsDialogRepertory.setText("库存：" + item.getStock());
                        price = item.getMemberprice();
                        oldprice = item.getAmount();
                        if(!TextUtils.isEmpty(item.getIcon())){
                            GlideUtils.load(this,item.getIcon(),mIvGoodsDetailsDialogLogo);
                            skuImg=item.getIcon();
                        }
                        mTvGoodsDetailsDialogPrice.setText(price);
                        mOldPrice.setText("（单价¥"+oldprice+"）");
                    }
                }
                // Row 1 is swapped for the pv2 values compatible with the new pv1 and only that
                // row is refreshed. The size check covers products with a single dimension.
                if (event.getPosition() == 0 && mSkuModel.size() > 1) {
                    mSkuModel.remove(1);
                    mSkuModel.add(new SkuModel(mGoodModel.getSkuCateName2(), sku2));
                    addCartAdapter.notifyItemChanged(1);
                }
            } else {
                // Outside type "1", only a spec tap resolves a variant. The joined label is
                // matched against the fetched list, and matching is skipped while mGoodMode2 has
                // no list.
                if (event.getPosition() == 1 && mGoodMode2.getDataList() != null) {
                    for (SkuListBean item : mGoodMode2.getDataList()) {
                        if ((item.getPv1() + item.getPv2()).equals(mPv2)) {
                            skuId2 = item.getId();
                            Logger.d("  ==2时调取 根据车型获取规格的就扣 skuid=" + skuId2);
                            mTvGoodsDetailsDialogRepertory.setText("库存：" + item.getStock());
                            price = item.getMemberprice();
                            oldprice = item.getAmount();
                            if(!TextUtils.isEmpty(item.getIcon())){
                                GlideUtils.load(this,item.getIcon(),mIvGoodsDetailsDialogLogo);
                            }
                            mTvGoodsDetailsDialogPrice.setText(price);
                            mOldPrice.setText("（单价¥"+oldprice+")");
                        }
                    }
                }
            }
            // Tapping the car row outside type "1" opens FragmentAddToActivity to choose a model.
            // onMessageEvent2 handles the SkuEvent with action "type2下规格" that carries a model.
            if (!mGoodModel.getType1().equals("1")) {
                if (event.getPosition() == 0) {
                    Intent intent = new Intent(mContext, FragmentAddToActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", "选择车型");
                    bundle.putInt("type", 0);
                    intent.putExtras(bundle);
                    startActivity(intent, bundle);
                }
            }

        }

    }
    @Subscribe
    public void onMessageEvent2(SkuEvent event) {
        if (event.getAction().equalsIgnoreCase("type2下规格")) {
            // Stores the chosen model id, then fetches its specs using the event's name as the car
            // row's title.
            carModelId = event.getSkid();
            Logger.d("type1==2时调取 车系的 carModelId=" + carModelId);
            Logger.d("type1==2时调取 车系的 " + event.getName());
            getSkuListByCarModelId(event.getName(),carModelId);
        }

    }

    /**
     * 加入购物车
     */
    private void addCart() {
        // Checks run in order: a car model is chosen (row 0 not the placeholder), a variant id is
        // set, stock covers the quantity, the quantity is at least 1, and a phone is bound. Any
        // failure shows a message, or opens phone binding, and returns before a request is sent.
        List<String> tem = addCartAdapter.getData().get(0).getSkuList2();
        if(tem.get(0).startsWith("请选择")){
            toast("请选择车型");
            return;
        }
        String skuId3 = mGoodModel.getType1().equals("1") ? skuId : skuId2;
        if (TextUtils.isEmpty(skuId3)) {
            toast("请选择规格");
            return;
        }
        // The variant is looked up again to re-check stock at submit time; if no id matches, the
        // stock check is skipped.
        SkuListBean skuModel = null;
        if (mGoodModel.getType1().equals("1")) {
            for (SkuListBean item : mGoodModel.getSkuList()) {
                if (item.getId().equals(skuId)) {
                    skuModel = item;
                    break;
                }
            }
        } else {
            for (SkuListBean item : mGoodMode2.getDataList()) {
                if (item.getId().equals(skuId2)) {
                    skuModel = item;
                    break;
                }
            }
        }
        if (skuModel != null) {
            if (skuModel.getStock() < number) {
                mTvGoodsDetailsDialogRepertory.setText("库存：" + skuModel.getStock());
                ToastUtil.showShortToast(mContext, "库存不足");
                return;
            }
        }
        if (number < 1) {
            toast("库存异常");
            return;
        }
        if (TextUtils.isEmpty(config.getPhone())) {
            startBaseActivity(BindPhoneActivity.class);
            return;
        }
        // The parameters are serialized to one JSON string and posted as the single "json" form
        // field; pid is sent empty and number as a string.
        Map<String, Object> p = new HashMap<>();
        p.put("cmd", "addCart");
        p.put("uid", config.getUid());//用户id
        p.put("skuId",mGoodModel.getType1().equals("1") ? skuId : skuId2);//规格id

        p.put("pid", "");
        p.put("number", String.valueOf(number ));//购物车选中的商品数量
        String json = new Gson().toJson(p);

        // Tagged with this activity so the request can be cancelled by tag.
        OkGo.<SaveOrderModel>post(Api.service)
                .tag(this)
                .params("json", json)
                .execute(new DialogCallback<SaveOrderModel>(this) {
                    @Override
                    public void onSuccess(Response<SaveOrderModel> response) {
                        // Shows the server's result note and closes the dialog after a successful
                        // add.
                        toast(response.body().getResultNote());
                        finish();

                    }

                    @Override
                    public void onError(Response<SaveOrderModel> response) {
                        super.onError(response);
                        // Shows the exception message through the application context.
                        ToastUtil.showShortToastSafe(MyApplication.getContext(), response.getException().getMessage());
                    }
                });
    }

    private void saveOrder() {
        // Uses the same checks as addCart, but sends no request. It wraps the product as one store
        // group holding one checked cart item and passes that list to HandOrderDetailsActivity2
        // with type 1.
        List<String> tem = addCartAdapter.getData().get(0).getSkuList2();
        if(tem.get(0).startsWith("请选择")){
            toast("请选择车型");
            return;
        }
        String skuId3 = mGoodModel.getType1().equals("1") ? skuId : skuId2;
        if (TextUtils.isEmpty(skuId3)) {
            toast("请选择规格");
            return;
        }
        SkuListBean skuModel = null;
        if (mGoodModel.getType1().equals("1")) {
            for (SkuListBean item : mGoodModel.getSkuList()) {
                if (item.getId().equals(skuId)) {
                    skuModel = item;
                    break;
                }
            }
        } else {
            for (SkuListBean item : mGoodMode2.getDataList()) {
                if (item.getId().equals(skuId2)) {
                    skuModel = item;
                    break;
                }
            }
        }
        if (skuModel != null) {
            if (skuModel.getStock() < number) {
                mTvGoodsDetailsDialogRepertory.setText("库存：" + skuModel.getStock());
                ToastUtil.showShortToast(mContext, "库存不足");
                return;
            }
        }
        if (number < 1) {
            toast("库存异常");
            return;
        }
        if (TextUtils.isEmpty(config.getPhone())) {
            startBaseActivity(BindPhoneActivity.class);
            return;
        }


        List<GetCartListModel.DataListBean> storeGroups = new ArrayList<>();
        GetCartListModel.DataListBean storeGroup = new GetCartListModel.DataListBean();
        storeGroup.setName(mGoodModel.getStoreName());//供应商名
        storeGroup.setId(mGoodModel.getStoreId());
        storeGroup.setSendType(mGoodModel.getSendType());
        // Store name, id and delivery settings come from the product, so the order screen sees a
        // single store.
        storeGroup.setSendMoney(Double.valueOf(mGoodModel.getSendMoney()));
        List<GetCartListModel.DataListBean.CartListBean> cartItems = new ArrayList<>();

        GetCartListModel.DataListBean.CartListBean bean = new GetCartListModel.DataListBean.CartListBean();
        // Quantity is read from the label, which the plus and minus buttons keep equal to number.
        bean.setNumber(Integer.valueOf(mTvGoodsDetailsDialogNum.getText().toString()));
        bean.setGoodsId(id);//商品id
        bean.setName(mGoodModel.getTitle());//商品名

        // price is non-null here because the variant id checked above is set in the same match
        // block that sets price.
        bean.setMemberprice(Double.valueOf(StringUtils.formatMoney(Double.valueOf(price))));

        bean.setGoodsCkeck(true);
        bean.setCover(mGoodModel.getCover());

        // Type "1" labels the variant as "pv1,pv2", e.g. "A,L"; otherwise mPv2 already holds the
        // joined spec label.
        List<String> skuName = new ArrayList<>();
        if (mGoodModel.getType1().equals("1")) {
            skuName.add(mPv1 + "," + mPv2);
        } else {
            skuName.add(mPv2);

        }
        bean.setSkuName(skuName);
        bean.setSkuId(mGoodModel.getType1().equals("1") ? skuId : skuId2);
        cartItems.add(bean);
        storeGroup.setCartList(cartItems);
        storeGroups.add(storeGroup);


        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        // Bundle.putSerializable needs a Serializable, hence the cast of the ArrayList.
        bundle.putSerializable("goods", (Serializable) storeGroups);
        startBaseActivity(HandOrderDetailsActivity2.class, bundle);

        // The dialog closes once the order screen is started.
        finish();
    }

    /**
     * Left empty; this activity handles selections in onMessageEvent.
     */
    @Override
    public void onItemClick(int parentPosition, int position, List<String> item) {

    }

    @OnClick({R.id.v_top_empty, R.id.tv_goods_details_cart_price, R.id.iv_goods_details_dialog_close, R.id.tv_goods_details_dialog_num_less
            , R.id.tv_goods_details_dialog_num_add, R.id.add_car})
    public void onViewClicked(View view) {
        // Both the empty area above the panel and the close icon dismiss the dialog.
        switch (view.getId()) {
            //关闭窗口
            case R.id.v_top_empty:
            case R.id.iv_goods_details_dialog_close:
                finish();
                break;
            //加入购物车
            case R.id.add_car:
                // An unbound user goes to phone binding before any validation; addCart repeats the
                // same phone check after its other checks.
                if (TextUtils.isEmpty(config.getPhone())) {
                    startBaseActivity(BindPhoneActivity.class);
                    return;
                }
                addCart();
                break;
            //立即下单
            case R.id.tv_goods_details_cart_price:
                if (TextUtils.isEmpty(config.getPhone())) {
                    startBaseActivity(BindPhoneActivity.class);
                    return;
                }
                saveOrder();
                break;
            //减少商品数量
            case R.id.tv_goods_details_dialog_num_less:
                // Decrease needs a selected variant and stops at 1, so number never drops below 1
                // here.
                String selectedSkuId = mGoodModel.getType1().equals("1") ? skuId : skuId2;

                if (TextUtils.isEmpty(selectedSkuId)) {
                    toast("请选择规格");
                    return;
                }
                if (number > 1) {
                    number--;
                    mTvGoodsDetailsDialogNum.setText(String.valueOf(number));
                }

                break;
            //增加商品数量
            case R.id.tv_goods_details_dialog_num_add:
                // Increase needs a selected variant found in the current list. It adds only while
                // stock is greater than number, e.g. stock 3 allows 1→2→3, then shows "库存不足". The
                // stock label is refreshed either way.
                String sku = mGoodModel.getType1().equals("1") ? skuId : skuId2;

                if (TextUtils.isEmpty(sku)) {
                    toast("请选择规格");
                    return;
                }
                SkuListBean goodsModel = null;
                if (mGoodModel.getType1().equals("1")) {
                    for (SkuListBean item : mGoodModel.getSkuList()) {
                        if (item.getId().equals(skuId)) {
                            goodsModel = item;
                            break;
                        }
                    }
                } else {
                    for (SkuListBean item : mGoodMode2.getDataList()) {
                        if (item.getId().equals(skuId2)) {
                            goodsModel = item;
                            break;
                        }
                    }
                }
                if (goodsModel != null) {
                    if (goodsModel.getStock() > number) {
                        number++;
                        mTvGoodsDetailsDialogNum.setText(String.valueOf(number));
                    } else {
                        ToastUtil.showShortToast(mContext, "库存不足");
                    }
                    mTvGoodsDetailsDialogRepertory.setText("库存：" + goodsModel.getStock());
                }
                break;
        }
    }

    @Override
    public int setContentViewID() {
        return R.layout.activity_goods_details_add_cart;
    }
    /**
     * 根据goodsId、carModelId 获取规格列表
     */
    private String carModelId ;
    /**
     * Posts goodsId and the selected carModelId (this parameter shadows the field) to the service.
     * On success it clears skuId2, because any earlier spec belongs to another model. The response
     * replaces mGoodMode2 only when its list is non-null, then rebuilds the rows titled with the
     * model name. A null list takes setSkuList2's message path.
     */
    private void getSkuListByCarModelId(String title,String  carModelId) {

        Map<String, Object> p = new HashMap<>();
        p.put("goodsId",id);

        p.put("carModelId", carModelId);//选中车型id

        p.put("cmd", "getSkuListByCarModelId");


        String json = new Gson().toJson(p);

        OkGo.<Sku2ListBean>post(Api.service)
                .tag(this)
                .params("json", json)
                .execute(new DialogCallback<Sku2ListBean>(this) {
                    @Override
                    public void onSuccess(Response<Sku2ListBean> response) {
                        skuId2 = null;
                        if (response.body().getDataList() != null) {
                            mGoodMode2=response.body();
                        }
                        setSkuList2(title,response.body().getDataList());

                    }
                });
    }

}
