/*
 * Shows a list of image URLs, one per row, except that the last row shows a local add icon instead
 * of its own URL.
 */
package com.elvora.car.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.car.R;
import com.elvora.car.utils.GlideUtils;

import java.util.List;

public class GoodsDetailsEvaluateImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public GoodsDetailsEvaluateImageAdapter(@Nullable List<String> data) {
        super(R.layout.item_goods_details_evaluate_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {


        ImageView iv = helper.getView(R.id.iv_goods_details_evaluate_image);

        // With three entries, positions 0 and 1 load their URLs and position 2 shows
        // R.drawable.tianjia, so the last string is never displayed.
        if (helper.getLayoutPosition() != getData().size()-1) {
            GlideUtils.load(mContext, item, iv);
        } else
            GlideUtils.load(mContext,R.drawable.tianjia,iv);
    }
}
