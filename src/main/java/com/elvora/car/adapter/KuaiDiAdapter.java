/*
 * Renders a list of trace entries as a vertical step timeline. Each row shows the entry's station
 * text and time, and the row's position picks both the step marker style and how strongly the text
 * is emphasised.
 */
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
        StepProgressLayout stepView = (StepProgressLayout) helper.getView(R.id.step_view);
        TextView tv_status = (TextView) helper.getView(R.id.tv_name);
        TextView tvTime = (TextView) helper.getView(R.id.tv_time);

        tv_status.setText(item.getAcceptStation());
        tvTime.setText(item.getAcceptTime());

        // Position 0 is checked before the last-position test, so a one-entry list gets only the
        // first-step style and red bold text, never the end style.
        if (helper.getLayoutPosition() == 0){
            stepView.changeFirstStyle();
            tv_status.getPaint().setFakeBoldText(true);
            tvTime.getPaint().setFakeBoldText(true);
            tv_status.setTextColor(Color.parseColor("#FFDD2828"));
            tvTime.setTextColor(Color.parseColor("#FFDD2828"));
        } else {
            // With five entries, position 4 gets the end style and positions 1 to 3 get the normal
            // style.
            if (helper.getLayoutPosition() == getData().size()-1) {
                stepView.changeEndStyle();
            } else {
                stepView.changeNormalStyle();
            }
            // Rows are recycled, so bold and colour are set explicitly here; otherwise a view
            // reused from position 0 would keep its red bold text.
            tv_status.getPaint().setFakeBoldText(false);
            tvTime.getPaint().setFakeBoldText(false);
            tv_status.setTextColor(Color.parseColor("#FFAAAAAA"));
            tvTime.setTextColor(Color.parseColor("#FFAAAAAA"));
        }
    }
}
