/*
 * Shows each store record as a list row with its name and a rounded cover image, loaded through
 * GlideUtils with the adapter's context.
 */
package com.elvora.car.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.car.R;
import com.elvora.car.model.GetStoreByIdModel;
import com.elvora.car.utils.GlideUtils;

import java.util.List;

public class TypeNearbyStoreAdapter extends BaseQuickAdapter<GetStoreByIdModel.DataListBean, BaseViewHolder> {
    public TypeNearbyStoreAdapter(@Nullable List<GetStoreByIdModel.DataListBean> data) {
        super(R.layout.item_neary_top_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetStoreByIdModel.DataListBean item) {

        // Registering both views makes taps on the name or the avatar reach the adapter's
        // item-child click listener, so callers tell them apart by view id.
        helper.addOnClickListener(R.id.name);
        helper.addOnClickListener(R.id.chat_se_avatar);
        helper.setText(R.id.name, item.getName());
        ImageView coverView = helper.getView(R.id.chat_se_avatar);
        GlideUtils.loadRound(mContext, item.getCover(), coverView);


    }


}
