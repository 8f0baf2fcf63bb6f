/*
 * Binds each MyServiceModel to an item_user_order row, setting the name text and passing the image
 * value with the chat_se_avatar view to GlideUtils.load.
 */
package com.elvora.car.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.car.R;
import com.elvora.car.model.MyServiceModel;
import com.elvora.car.utils.GlideUtils;

import java.util.List;

public class MyServiceAdapter extends BaseQuickAdapter<MyServiceModel, BaseViewHolder>
{
    public MyServiceAdapter(@Nullable List<MyServiceModel> data)
    {
        super(R.layout.item_user_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyServiceModel item) {
        // BaseQuickAdapter calls convert for every bound row, so reused rows are overwritten with
        // the current item.
        helper.setText(R.id.name, item.getName());
        ImageView chat_se_avatar = helper.getView(R.id.chat_se_avatar);
        GlideUtils.load(mContext,item.getImg(),chat_se_avatar);
    }
}
