/*
 * Binds shipping addresses to item_shipping_address rows, and registers the edit, delete, choose
 * and cb_moren views as child click targets for the owner's OnItemChildClickListener. The default
 * flag decides the label's visibility and the circle icon, and the address line joins its parts.
 */
package com.elvora.car.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.car.R;
import com.elvora.car.model.GetAddressListModel;

import java.util.List;

public class ShippingAddressAdapter extends BaseQuickAdapter<GetAddressListModel.DataListBean, BaseViewHolder>
{
    /**
     * Starts at -1 and changes only through setSelectPosition.
     */
    private int selectedItemPosition = -1;

    public ShippingAddressAdapter(@Nullable List<GetAddressListModel.DataListBean> data)
    {
        super(R.layout.item_shipping_address, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetAddressListModel.DataListBean item)
    {
        // These registrations make taps on the views go to the adapter's child-click callback with
        // the row position, and are repeated on every bind.
        helper.addOnClickListener(R.id.tv_edit);
        helper.addOnClickListener(R.id.tv_del);
        helper.addOnClickListener(R.id.choose_address);

        ImageView  cb_moren=helper.getView(R.id.cb_moren);
        helper.addOnClickListener(R.id.cb_moren);
        TextView name = helper.getView(R.id.name);
        TextView tv_default = helper.getView(R.id.tv_default);
        // getIsdefault() must be non-null, because equals is called on it. Only the exact string
        // "1" shows tv_default and the filled circle, and any other value hides the label and sets
        // the empty circle, so reused rows are always reset.
        if (item.getIsdefault().equals("1")){//默认地址
            tv_default.setVisibility(View.VISIBLE);
            cb_moren.setBackgroundResource(R.drawable.yuan_xuanzhong);
        }else {
            tv_default.setVisibility(View.GONE);
            cb_moren.setBackgroundResource(R.drawable.yuan_kong);
        }

        // Province, city, town and street are joined with no separator, so "A"+"B"+"C"+"12 Road"
        // displays as ABC12 Road.
        helper.setText(R.id.tv_address,item.getProvince()+item.getCity()+item.getTown()+item.getAddress())
                .setText(R.id.tv_name,item.getName())
                .setText(R.id.tv_phone,item.getPhone());

    }

    /**
     * Stores the given position in selectedItemPosition.
     */
    public void setSelectPosition(int position){
        selectedItemPosition = position;
    }
}
