/*
 * Binds GetRefundListModel entries into the after-sale row, showing each name and a filled or
 * empty circle according to the item's check flag. Taps on the circle and on the reason view go to
 * the host through the adapter's child-click callback instead of being handled here.
 */
package com.elvora.car.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.car.R;
import com.elvora.car.model.GetRefundListModel;

import java.util.List;

public class GetRefundListAdapter extends BaseQuickAdapter<GetRefundListModel.DataListBean, BaseViewHolder> {


    public GetRefundListAdapter(@Nullable List<GetRefundListModel.DataListBean> data) {
        super(R.layout.item_after_sale, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetRefundListModel.DataListBean item) {

        helper.addOnClickListener(R.id.img);
        helper.addOnClickListener(R.id.return_reason);
        ImageView ivSelect = helper.getView(R.id.img);


        helper.setText(R.id.name,item.getName());

        if ( item.getCheck()) {
            ivSelect.setImageResource(R.drawable.yuan_xuanzhong);
        } else {
            ivSelect.setImageResource(R.drawable.yuan_kong);
        }
    }


}
