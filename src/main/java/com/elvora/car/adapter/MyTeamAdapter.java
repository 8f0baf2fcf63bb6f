/*
 * Binds team entries to item_my_team rows, showing the amount with a 元 suffix, the name and the
 * time, and loading the cover into a circular avatar.
 */
package com.elvora.car.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.car.R;
import com.elvora.car.model.MyTeamModel;
import com.elvora.car.utils.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class  MyTeamAdapter extends BaseQuickAdapter<MyTeamModel.DataListBean, BaseViewHolder>
{

    public MyTeamAdapter(@Nullable List< MyTeamModel.DataListBean> data) {
        super(R.layout.item_my_team, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTeamModel.DataListBean item) {

        // The amount is joined to 元 by string concatenation, so a getMoney() value of 12.5 is
        // shown as 12.5元.
        helper.setText(R.id.tv_money, item.getMoney()+"元")
                .setText(R.id.tv_shop, item.getName())
                .setText(R.id.tv_time, item.getTime());
        CircleImageView iv_user = helper.getView(R.id.iv_user);
        GlideUtils.load(mContext,item.getCover(),iv_user);
    }


}
