/*
 * Binds goods entries into item_type_goods rows. Each row shows the cover image in a rounded image
 * view, the name and the member price; ClassifyAdapter uses it as the nested list of each category
 * group.
 */
package com.elvora.car.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.car.R;
import com.elvora.car.model.ClassModel;
import com.elvora.car.utils.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * 分类钻详情的数据适配器
 */

public class ChildDetailsAdapter extends BaseQuickAdapter<ClassModel.DataListBean.Cate2ListBean.GoodsListBean, BaseViewHolder> {


    public ChildDetailsAdapter(@Nullable List<ClassModel.DataListBean.Cate2ListBean.GoodsListBean> data) {
        super(R.layout.item_type_goods, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ClassModel.DataListBean.Cate2ListBean.GoodsListBean item) {
        // The cast requires the layout's ivPic view to be a RoundedImageView.
        RoundedImageView iv_icon=helper.getView(R.id.ivPic);
        GlideUtils.load(mContext,item.getCover(),iv_icon);
        // The setText calls chain because each returns the holder; the member price string is
        // shown as given, with no formatting.
        helper.setText(R.id.tvName,item.getName()).setText(R.id.tvPrice,item.getMemberprice());





    }

}
