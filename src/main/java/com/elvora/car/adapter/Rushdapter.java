/*
 * Binds each limited-time goods entry to one row of the item_rush_shop layout. It computes the
 * sold share of stock as a rounded whole percent, then drives both the progress bar and the
 * "grabbed" label from it. The original price is drawn struck through beside the member price.
 */
package com.elvora.car.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.car.R;
import com.elvora.car.model.GetLimitGoodsListModel;
import com.elvora.car.utils.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class  Rushdapter extends BaseQuickAdapter<GetLimitGoodsListModel.DataListBean, BaseViewHolder> {

    public Rushdapter( @Nullable List< GetLimitGoodsListModel.DataListBean> data) {
        super(R.layout.item_rush_shop, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetLimitGoodsListModel.DataListBean item) {

        RoundedImageView ivPic = helper.getView(R.id.ivPic);
        GlideUtils.load(mContext, item.getCover(), ivPic);
        TextView oldPrice = helper.getView(R.id.old_price);
        ProgressBar progressBar = helper.getView(R.id.pb_endorsement_task_completion_degree);
        // The sold share is sales divided by stock times 100; for example, sales 7 and stock 200
        // give 3.5, which rounds to 4.
        Double soldPercent = Double.valueOf(item.getSales()) / Double.valueOf(item.getStock()) * 100;
        int percent = (int) Math.round(soldPercent);
        if(percent>=3){
            progressBar.setProgress(percent);
        }
        // Percents of 1 and 2 are shown one step higher, so 1 fills the bar to 2.
        if(percent<3&&percent>0){
            progressBar.setProgress(percent+1);
        }
        // A stock of zero gives NaN or Infinity, which round and cast to 0 or -1, so the bar stays
        // empty.
        if(percent<=0){
            progressBar.setProgress(0);
        }
        // setFlags replaces the whole paint flag set with the strike-through flag rather than
        // adding to it.
        oldPrice.getPaint().setFlags(Paint. STRIKE_THRU_TEXT_FLAG);

        oldPrice.setText(item.getPrice());
        helper.setText(R.id.tvName, item.getName());
        helper.setText(R.id.pay_price, item.getMemberprice());
        // The grabbed percent label is shown only when stock is above zero; otherwise it is
        // cleared so a recycled row shows nothing.
        if(Integer.valueOf(item.getStock())>0){
            helper.setText(R.id.tv_endorsement_task_completion_degree,"已抢"+  percent+"%");
        } else {
            helper.setText(R.id.tv_endorsement_task_completion_degree, "");
        }

    }
}
