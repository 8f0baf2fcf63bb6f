/*
 * Shows a bottom sheet where the user picks one product specification and a quantity, then either
 * adds it to the cart or opens order confirmation. onCreateView reads the serialized goods bean, a
 * goods type and an int type from the arguments, fills in the price and first picture, and
 * requests the specification list. When that list arrives, setSkuData builds the tags and
 * preselects the first one. The selected index skuPosition1 and the count num are shared between
 * the tag callbacks and onClick, which reads both when the action button is pressed. With type 0
 * the choice is posted to the cart endpoint; any other type passes ids, count and delivery flag on
 * to ConfirmOrderFra.
 */
package com.elvora.car.ui.fragment.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elvora.car.R;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.bean.DataObjectBean;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.bean.ResultDataListBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.http.OkHttpHelper;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.ui.fragment.order.ConfirmOrderFra;
import com.elvora.car.utils.AppUtil;
import com.elvora.car.utils.ListUtil;
import com.elvora.car.utils.PicassoUtil;
import com.elvora.car.utils.StringUtil;
import com.elvora.car.utils.ToastUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class GoodsSkuDialogFra extends DialogFragment implements View.OnClickListener {

    View frView;
    Unbinder unbinder;
    @BindView(R.id.ivImage)
    RoundedImageView ivImage;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvChooseShow)
    TextView tvChooseShow;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.flowLayout)
    TagFlowLayout flowLayout;
    @BindView(R.id.ivReduce)
    ImageView ivReduce;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.ivAdd)
    ImageView ivAdd;
    @BindView(R.id.ll_num)
    LinearLayout llNum;
    @BindView(R.id.tvAddCar)
    TextView tvAddCar;
    @BindView(R.id.tvStocks)
    TextView tvStocks;
    @BindView(R.id.cbToShop)
    CheckBox cbToShop;
    @BindView(R.id.llService)
    LinearLayout llService;
    private Context mContext;
    private DataObjectBean goodsBean;
    private String image;
    /**
     * Quantity to order, starting at 1; each +/- click first re-reads it from tvNum.
     */
    private int num = 1;
    /**
     * Taken from the arguments; 0 selects the add-to-cart path, any other value the buy-now path.
     */
    private int type;
    /**
     * Index into skus of the chosen specification, or -1 when none is chosen; the action button
     * refuses to proceed while it is -1.
     */
    private int skuPosition1 = -1;
    private List<DataListBean> skus;
    private String goodsType;
    Window window;
    /**
     * "2" by default and "1" while the to-shop checkbox is checked; only the buy-now path sends
     * it.
     */
    private String isDelivery = "2";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Window features must be requested before the dialog's content view is set, which is why
        // this runs at the start of onCreateView.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        frView = inflater.inflate(R.layout.dialog_fra_goods_sku, null);
        unbinder = ButterKnife.bind(this, frView);
        mContext = getContext();

        ivClose.setOnClickListener(this);
        ivAdd.setOnClickListener(this);
        ivReduce.setOnClickListener(this);
        tvAddCar.setOnClickListener(this);

        goodsBean = (DataObjectBean) getArguments().getSerializable("goodsBean");
        goodsType = getArguments().getString("goodsType");

        // The service row and its checkbox listener are set up only when containServe is "1";
        // otherwise the row is hidden and isDelivery keeps "2".
        if (goodsBean.containServe.equals("1")) {
            llService.setVisibility(View.VISIBLE);
            cbToShop.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        isDelivery = "1";
                    } else {
                        isDelivery = "2";
                    }
                }
            });
        } else {
            llService.setVisibility(View.GONE);
        }

        type = getArguments().getInt("type");
        // This check runs after the service block, so for type 0 it hides the service row even if
        // the block above made it visible.
        if (type == 0) {//加入购物车
            tvAddCar.setText("确定");
            llService.setVisibility(View.GONE);
        } else {
            tvAddCar.setText("立即购买");
        }

        tvPrice.setText(goodsBean.price);

        String picture = goodsBean.picture;
        if (picture != null) {
            // picture holds image addresses separated by "|", escaped because split takes a regex;
            // "a.jpg|b.jpg" gives "a.jpg", which is shown here and also sent as the cart picture.
            String[] images = picture.split("\\|");
            if (images.length > 0) {
                image = images[0];
                PicassoUtil.setImag(mContext, image, ivImage);
            }
        }

        selectProductSpecifications();

        return frView;
    }

    /**
     * Needs a valid skuPosition1 and a loaded skus list. The price sent comes from the chosen
     * specification, not from the goods bean. On success the dialog shows a toast and closes;
     * errors are ignored here, so the dialog stays open.
     */
    private void addproductcar() {
        Map<String, Object> params = new HashMap<>();
        params.put("productId", goodsBean.id);
        params.put("specificationsId", skus.get(skuPosition1).id);
        params.put("productName", goodsBean.productName);
        params.put("price", skus.get(skuPosition1).price);
        params.put("picture", image);
        params.put("specificationsName", skus.get(skuPosition1).specificationsName);
        params.put("num", num + "");

        OkHttpHelper.getInstance().post_json(getContext(), Url.addShoppingCart, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                ToastUtil.show("添加成功！");
                GoodsSkuDialogFra.this.dismiss();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    /**
     * Specification names in the same order as skus, so one index serves both the tag labels and
     * tvChooseShow.
     */
    List<String> guige;

    /**
     * The result is applied only while the fragment still has a view and the list is non-empty;
     * otherwise skus stays unset and no tags are shown.
     */
    private void selectProductSpecifications() {
        Map<String, String> params = new HashMap<>();
        params.put("id", goodsBean.id);

        OkHttpHelper.getInstance().get(getContext(), Url.selectProductSpecifications, params, new SpotsCallBack<ResultDataListBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultDataListBean resultBean) {
                if (getView() != null && !ListUtil.isEmpty(resultBean.data)) {
                    skus = resultBean.data;
                    setSkuData();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    private void setSkuData() {
        guige = new ArrayList<>();
        for (int i = 0; i < skus.size(); i++) {
            guige.add(skus.get(i).specificationsName);
        }
        // These callbacks keep skuPosition1 in step with the highlighted tag. Selecting a tag
        // shows that specification's stock, price and name in place of the goods price.
        TagAdapter<String> tagAdapter = new TagAdapter<String>(guige) {
            @Override
            public View getView(FlowLayout parent, int position, String name) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.tv_sku_goods, flowLayout, false);
                tv.setText(name);
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                skuPosition1 = position;
                tvStocks.setText("剩余库存：" + skus.get(position).stocks);

                tvPrice.setText(skus.get(position).price);
                tvChooseShow.setText(guige.get(position));
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                // Only deselecting the current tag clears the choice, so an unselect of some other
                // tag leaves skuPosition1 and the label as they are.
                if (position == skuPosition1) {
                    skuPosition1 = -1;
                    tvChooseShow.setText("请选择规格");
                }
            }
        };

        // Set before setAdapter so the layout applies the preselection when it builds the tags.
        // With three specifications, index 0 starts chosen and its stock and price are shown.
        tagAdapter.setSelectedList(0);
        flowLayout.setAdapter(tagAdapter);
        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return true;
            }
        });
    }

    /**
     * Restyles the window on each resume: transparent background, bottom slide animation, bottom
     * gravity and full screen width.
     */
    @Override
    public void onResume() {
        super.onResume();
        //获取窗口对象及参数
        window = getDialog().getWindow();
        //设置背景颜色透明 去掉自带背景
        window.setBackgroundDrawableResource(android.R.color.transparent);
        //设置显示动画
        window.setWindowAnimations(R.style.ani_bottom);
        //获取对话框当前的参数值
        WindowManager.LayoutParams params = window.getAttributes();

        params.gravity = Gravity.BOTTOM;
        params.width = AppUtil.getScreenWidth(getContext());

        window.setAttributes(params);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; the bound view fields must not be used after this.
        unbinder.unbind();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                dismiss();
                break;
            case R.id.ivReduce:
                // The count is taken from tvNum instead of num, so the displayed value is the
                // source; reduce stops at 1, so 2 becomes 1 and 1 stays 1.
                num = Integer.parseInt(tvNum.getText().toString());
                if (num > 1) {
                    num -= 1;
                }
                tvNum.setText(num + "");
                break;
            case R.id.ivAdd:
                num = Integer.parseInt(tvNum.getText().toString());
                num += 1;
                tvNum.setText(num + "");
                break;
            // Checks run in order: a specification must be chosen, then its stock must be above
            // zero, and only then does the type decide the path.
            case R.id.tvAddCar:
                if (skuPosition1 == -1) {
                    ToastUtil.show("请选择要加入购物车的商品");
                    return;
                }

                if (skus.get(skuPosition1).stocks <= 0) {
                    ToastUtil.show("库存不足");
                    return;
                }

                if (type == 0) {
                    addproductcar();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("sourceValue", goodsType);
                    bundle.putString("productId", goodsBean.id);
                    bundle.putString("specificationsId", skus.get(skuPosition1).id);
                    bundle.putString("isDelivery", isDelivery);
                    // serviceId and isContainServe are added only when the goods has a non-empty
                    // serviceId; otherwise both keys are absent from the bundle.
                    if (!StringUtil.isEmpty(goodsBean.serviceId)) {
                        bundle.putString("serviceId", goodsBean.serviceId);
                        bundle.putBoolean("isContainServe", true);
                    }
                    bundle.putString("num", num + "");
                    ActivitySwitcher.startFragment(getActivity(), ConfirmOrderFra.class, bundle);
                }
                break;
        }
    }
}
