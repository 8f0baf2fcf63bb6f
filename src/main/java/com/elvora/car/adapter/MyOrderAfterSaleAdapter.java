/*
 * Shows a row per string for after-sale entries. The string becomes the name, while the image and
 * price come from the layout's bundled drawable and a fixed text.
 */
package com.elvora.car.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.car.R;
import com.elvora.car.utils.GlideUtils;

import java.util.List;

public class MyOrderAfterSaleAdapter extends BaseQuickAdapter<String, BaseViewHolder>{
    public MyOrderAfterSaleAdapter(@Nullable List<String> data) {
        super(R.layout.item_order_after_sale, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = (ImageView) helper.getView(R.id.ivPhoto);
        // Every row gets the same drawable and the same "30.00" price; only the name changes with
        // the item.
        GlideUtils.load(mContext, R.drawable.tupian1, imageView);
        helper.setText(R.id.tvPrice, "30.00")
                .setText(R.id.tvName, item);
    }
}
