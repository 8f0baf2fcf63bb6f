/*
 * Shows one image per string item in the fixed item_goods_evaluate_user2 row layout, and the
 * string is the only data a row needs.
 */
package com.elvora.car.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.car.R;
import com.elvora.car.utils.GlideUtils;

import java.util.List;

public class GoodsDetailEvaluateAdapter2 extends BaseQuickAdapter<String, BaseViewHolder> {
    public GoodsDetailEvaluateAdapter2(@Nullable List<String> data) {
        super(R.layout.item_goods_evaluate_user2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView iv_Pic = (ImageView) helper.getView(R.id.iv_Pic);
        // The string goes to GlideUtils.load unchanged as the image source, using the context
        // supplied by the base adapter.
        GlideUtils.load(mContext,item,iv_Pic);
    }
}
