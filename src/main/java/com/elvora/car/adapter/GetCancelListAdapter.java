/*
 * Shows cancel reasons in item_cancel_order rows, each with a name and a radio-style image. The
 * image is drawn filled only for the row whose layout position equals the stored selection index;
 * every other row gets the empty image.
 */
package com.elvora.car.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.car.R;
import com.elvora.car.model.GetCancelListModel;

import java.util.List;

public class GetCancelListAdapter extends BaseQuickAdapter<GetCancelListModel.DataListBean, BaseViewHolder> {

    //选中的当前的Item的未知
    private int selectedItemPosition = -1; //默认为空

    public GetCancelListAdapter(@Nullable List<GetCancelListModel.DataListBean> data) {
        super(R.layout.item_cancel_order, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, GetCancelListModel.DataListBean item) {
        ImageView rb = helper.getView(R.id.mMyRadioButton);
        // Both drawables are assigned explicitly, because a recycled holder may still show the
        // filled image from another position.
        if (selectedItemPosition == helper.getLayoutPosition()) {
            rb.setBackgroundResource(R.drawable.yuan_xuanzhong);
        } else {
            rb.setBackgroundResource(R.drawable.yuan_kong);
        }
        helper.setText(R.id.name,item.getName());
    }


    /**
     * This only stores the index. The caller must refresh the list, for example with
     * notifyDataSetChanged, before the images change, since convert reads the value only when rows
     * are bound.
     */
    public void setSelectPosition(int position) {
        this.selectedItemPosition = position;
    }
}
