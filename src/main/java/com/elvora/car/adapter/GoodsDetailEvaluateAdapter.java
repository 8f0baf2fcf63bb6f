/*
 * Renders review rows with each reviewer's avatar, nickname and comment, taken from any
 * DataListBean subtype, and shows placeholder text when the nickname or the comment is empty.
 */
package com.elvora.car.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.car.R;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.utils.GlideUtils;

import java.util.List;

/**
 * 商品详情里的前两条评价
 */
public class GoodsDetailEvaluateAdapter<T extends DataListBean> extends BaseQuickAdapter<T, BaseViewHolder> {

    public GoodsDetailEvaluateAdapter(@Nullable List<T> data) {
        super(R.layout.item_goods_evaluate_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        GlideUtils.load(mContext, item.icon, helper.getView(R.id.iv_user));
        // TextUtils.isEmpty treats null and an empty string the same way, so both show the
        // placeholder.
        helper.setText(R.id.tvTitle, TextUtils.isEmpty(item.nickName) ? "暂无用户昵称" : item.nickName);
        helper.setText(R.id.tv_context, TextUtils.isEmpty(item.content) ? "暂无评论" : item.content);
    }
}
