/*
 * Binds GoodsListBean entries into item_index_gc_type cells, each showing the name and a cover
 * image loaded by GlideUtils into a circular image view.
 */
package com.elvora.car.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.car.R;
import com.elvora.car.homepage.model.GoodsListBean;
import com.elvora.car.utils.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FactoryAdapter extends BaseQuickAdapter<GoodsListBean, BaseViewHolder> {


    public FactoryAdapter(@Nullable List<GoodsListBean> data) {
        super(R.layout.item_index_gc_type, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, GoodsListBean item) {
        helper.setText(R.id.name,item.getName());

        // The cast requires the layout's chat_se_avatar view to be a CircleImageView.
        CircleImageView iv_icon=helper.getView(R.id.chat_se_avatar);
        GlideUtils.load(mContext,item.getCover(),iv_icon);
    }

}
