/*
 * Lists collected goods: each row loads the cover image, shows or hides xianshi by goods type, and
 * sets the name, the member price and a sales count.
 */
package com.elvora.car.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.car.R;
import com.elvora.car.model.MyCollectModel;
import com.elvora.car.utils.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class MyCollectionGoodsAdapter extends BaseQuickAdapter<MyCollectModel.DataListBean, BaseViewHolder> {
    public MyCollectionGoodsAdapter(@Nullable List<MyCollectModel.DataListBean> data) {
        super(R.layout.item_collect_goods_fragment, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, MyCollectModel.DataListBean item) {
        RoundedImageView imageView = (RoundedImageView) helper.getView(R.id.ivPic);
        GlideUtils.load(mContext, item.getCover(), imageView);
        TextView xianshi= helper.getView(R.id.xianshi);
        // A switch on a null String throws NullPointerException. Type "1" hides xianshi, "2" shows
        // it, and any other value leaves it as the layout or an earlier binding of the recycled
        // row left it.
        switch (item.getType()){
            case "1":
                xianshi.setVisibility(View.GONE);
                break;
            case "2":
                xianshi.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        // Only the sales count gets a fixed text prefix; the name and price go in unchanged.
        helper.setText(R.id.tvTitle, item.getName())
                .setText(R.id.tvMoney, item.getMemberprice())
                .setText(R.id.tv_count, "已售" + item.getSales());


    }
}
