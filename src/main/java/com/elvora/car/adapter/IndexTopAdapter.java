/*
 * Shows each top entry's name and icon, choosing between two image sources per item.
 */
package com.elvora.car.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.car.R;
import com.elvora.car.model.IndexTopModel;
import com.elvora.car.utils.GlideUtils;

import java.util.List;

public class IndexTopAdapter extends BaseQuickAdapter<IndexTopModel, BaseViewHolder> {
    public IndexTopAdapter(@Nullable List<IndexTopModel> data) {
        super(R.layout.item_index_top_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexTopModel item) {
        helper.setText(R.id.name, item.getName());
        ImageView imageView = (ImageView) helper.getView(R.id.chat_se_avatar);
        // Prefers imgurl and falls back to img only when imgurl is null or empty, so an item that
        // carries both shows imgurl.
        if(TextUtils.isEmpty(item.getImgurl())){
            GlideUtils.load(mContext, item.getImg(), imageView);
        }else {
            GlideUtils.load(mContext, item.getImgurl(), imageView);
        }

    }
}
