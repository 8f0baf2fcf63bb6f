/*
 * Lists contact rows: the first row shows the image and text given by the caller, and each later
 * row shows a fixed icon and the item text behind a fixed label.
 */
package com.elvora.car.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.car.R;
import com.elvora.car.utils.GlideUtils;

import java.util.List;

public class KeFuAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context mContext;
    /**
     * Image source used only for the row at layout position 0.
     */
    private String img;

    public KeFuAdapter(@Nullable List<String> data, Context mContext,String img) {
        super(R.layout.item_kefu, data);
        this.img=img;
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView store_qq_img = (ImageView) helper.getView(R.id.store_qq_img);
        TextView store_qq = (TextView) helper.getView(R.id.store_qq);
        // With items [a, b], row 0 shows img and "a" as is, while row 1 shows the fenxiangqq icon
        // and the label followed by "b".
        if (helper.getLayoutPosition() == 0) {
            GlideUtils.load(mContext,img, store_qq_img);
            store_qq.setText(item);
        } else {
            GlideUtils.load(mContext,R.mipmap.fenxiangqq, store_qq_img);
            store_qq.setText("客服QQ："+item);
        }
    }
}
