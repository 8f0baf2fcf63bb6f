/*
 * Binds amount-detail entries to rows showing title, time and money, where the entry's type string
 * picks a sign prefix and colour for the money text. The money view's default colours are cached
 * on its own tag so recycled rows can be restored to them.
 */
package com.elvora.car.adapter;

import android.content.res.ColorStateList;
import android.support.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.car.R;
import com.elvora.car.model.GetAmountDetailsModel;

import java.util.List;

public class MyAmountDetailsAdapter extends BaseQuickAdapter<GetAmountDetailsModel.DataListBean, BaseViewHolder> {
    public MyAmountDetailsAdapter(@Nullable List<GetAmountDetailsModel.DataListBean> data) {
        super(R.layout.item_amount_details, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetAmountDetailsModel.DataListBean item) {
        TextView tv_money = (TextView) helper.getView(R.id.tv_money);
        // The first bind of each view stores its layout-defined colours under the tv_money key;
        // later binds of the recycled view skip this, since by then the colour may already have
        // been overwritten.
        if (tv_money.getTag(R.id.tv_money) == null) {
            tv_money.setTag(R.id.tv_money, tv_money.getTextColors());
        }
        // Types "3", "4", "13" and "14" get a plus prefix, so a money value of 20 shows as "+20".
        if (item.getType().equals("3") || item.getType().equals("4") ||  item.getType().equals("13")|| item.getType().equals("14")){
            tv_money.setTextColor(ContextCompat.getColor(mContext,R.color.register));
            tv_money.setText("+"+item.getMoney());
        }
        else if (item.getType().equals("12")){
            tv_money.setTextColor(ContextCompat.getColor(mContext, R.color.color_1EA0F6));
            tv_money.setText("-"+item.getMoney());
        } else {
            // Any other type restores the cached default colours and shows the money with no sign.
            tv_money.setTextColor((ColorStateList) tv_money.getTag(R.id.tv_money));
            tv_money.setText(String.valueOf(item.getMoney()));
        }

        helper.setText(R.id.tv_shop, item.getTitle())
                .setText(R.id.tv_time, item.getTime());

    }
}
