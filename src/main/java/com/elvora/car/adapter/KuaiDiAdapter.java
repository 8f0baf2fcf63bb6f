package com.elvora.car.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.car.R;
import com.elvora.car.model.KuaiDiModel;
import com.elvora.car.widget.StepProgressLayout;

import java.util.List;

public class KuaiDiAdapter extends BaseQuickAdapter<KuaiDiModel.TracesBean, BaseViewHolder> {
    public KuaiDiAdapter(@Nullable List<KuaiDiModel.TracesBean> data) {
        super(R.layout.item_my_kuaidi, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KuaiDiModel.TracesBean item) {
        StepProgressLayout part_one = (StepProgressLayout) helper.getView(R.id.step_view);
        TextView tv_status = (TextView) helper.getView(R.id.tv_name);
        TextView time2 = (TextView) helper.getView(R.id.tv_time);

        tv_status.setText(item.getAcceptStation());
        time2.setText(item.getAcceptTime());

        if (helper.getLayoutPosition() == 0){
            part_one.changeFirstStyle();
            tv_status.getPaint().setFakeBoldText(true);
            time2.getPaint().setFakeBoldText(true);
            tv_status.setTextColor(Color.parseColor("#FFDD2828"));
            time2.setTextColor(Color.parseColor("#FFDD2828"));
        } else {
            if (helper.getLayoutPosition() == getData().size()-1) {
                part_one.changeEndStyle();
            } else {
                part_one.changeNormalStyle();
            }
            tv_status.getPaint().setFakeBoldText(false);
            time2.getPaint().setFakeBoldText(false);
            tv_status.setTextColor(Color.parseColor("#FFAAAAAA"));
            time2.setTextColor(Color.parseColor("#FFAAAAAA"));
        }
    }
}
