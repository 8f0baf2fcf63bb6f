/*
 * Shows each share option as a text name and an icon drawable, looked up from the resource id the
 * model holds.
 */
package com.elvora.car.adapter;

import android.content.res.Resources;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.car.R;
import com.elvora.car.model.GoodsShareModel;

import java.util.List;

public class GoodsShareAdapter extends BaseQuickAdapter<GoodsShareModel, BaseViewHolder> {

    public GoodsShareAdapter(@Nullable List<GoodsShareModel> data) {
        super(R.layout.item_goods_share, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsShareModel item) {
        // An icon id that names no drawable makes getDrawable throw Resources.NotFoundException.
        // The exception is caught and printed, so the name is still set and the image view keeps
        // whatever it showed before.
        try {
            // Appending "" turns a null name into the text "null", so setText never receives null.
            helper.setText(R.id.tv_goods_share_name, item.getName() + "");
            ImageView imageView = helper.getView(R.id.iv_goods_share_icon);
            imageView.setImageDrawable(mContext.getResources().getDrawable(item.getIcon()));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

    }
}
