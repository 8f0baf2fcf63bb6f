/*
 * Shows one product card built from a serialized DataListBean passed under "bean": cover image,
 * name, member price and sales count. rootLayout names the card layout and initView fills it in.
 * Tapping the card opens GoodDetailFra with the product id.
 */
package com.elvora.car.ui.fragment.home;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.elvora.car.R;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.ui.fragment.CachableFrg;
import com.elvora.car.ui.fragment.goods.GoodDetailFra;
import com.elvora.car.utils.PicassoUtil;
import com.makeramen.roundedimageview.RoundedImageView;

public class HomeBpFra extends CachableFrg {

    @BindView(R.id.ivCover)
    RoundedImageView ivCover;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvSales)
    TextView tvSales;
    @BindView(R.id.llItem)
    LinearLayout llItem;
    Unbinder unbinder;

    @Override
    protected int rootLayout() {
        return R.layout.item_goods_bp_home;
    }

    @Override
    protected void initView() {
        // The arguments must hold a DataListBean under "bean"; without one, the lines below throw.
        DataListBean dataListBean = (DataListBean) getArguments().getSerializable("bean");
        PicassoUtil.setImag(getContext(),dataListBean.cover, ivCover);
        tvSales.setText("销量："+dataListBean.sales);
        tvName.setText(dataListBean.name);
        // The price is prefixed with a yen sign, and the sales figure above follows a Chinese
        // label.
        tvPrice.setText("¥"+dataListBean.memberprice);
        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle=new Bundle();
                // Only the product id is handed to the detail screen.
                bundle.putString("id",dataListBean.id);
                ActivitySwitcher.startFragment(getActivity(),GoodDetailFra.class,bundle);
            }
        });
    }
}
