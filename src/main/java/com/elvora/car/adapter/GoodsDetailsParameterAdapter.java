/*
 * Fills parameter rows with a name and a value taken from DataListBean items, in a row layout that
 * the caller chooses.
 */
package com.elvora.car.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.car.R;
import com.elvora.car.bean.DataListBean;

import java.util.List;

public class GoodsDetailsParameterAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {
    /**
     * The layout id passed here must contain both tv_goods_details_parameter_name and
     * tv_goods_details_parameter_value, since convert writes to both on every row.
     */
    public GoodsDetailsParameterAdapter(int layoutResId, @Nullable List<DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        helper.setText(R.id.tv_goods_details_parameter_name,item.name);
        helper.setText(R.id.tv_goods_details_parameter_value,item.pv);

    }
}
