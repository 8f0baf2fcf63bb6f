/*
 * Lists balance records, showing each one's title, time and signed amount, colored by direction.
 */
package com.elvora.car.adapter;

import android.support.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.car.R;
import com.elvora.car.model.GetBalanceDetailsListModel;

import java.util.List;

public class MyMoneyAdapter extends BaseQuickAdapter<GetBalanceDetailsListModel.DataListBean, BaseViewHolder> {
    public MyMoneyAdapter(@Nullable List<GetBalanceDetailsListModel.DataListBean> data) {
        super(R.layout.item_my_money, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetBalanceDetailsListModel.DataListBean item) {
        TextView tv_money = (TextView) helper.getView(R.id.tv_money);
        // A type of "1" is shown as an outflow, with a minus sign and the blue color; any other
        // type is shown with a plus sign and the register color. Example: type "1" and money "20"
        // show "-20". The type must not be null, since equals is called on it.
        if (item.getType().equals("1")){
            tv_money.setTextColor(ContextCompat.getColor(mContext,R.color.color_1EA0F6));
            tv_money.setText("-"+item.getMoney());
        }else {
            tv_money.setTextColor(ContextCompat.getColor(mContext,R.color.register));
            tv_money.setText("+"+item.getMoney());
        }

        // The title and time are shown as returned, with no formatting.
        helper.setText(R.id.tv_shop, item.getTitle())
                .setText(R.id.tv_time, item.getTime());

    }
}
