/*
 * Renders a list of delivery trace entries as a vertical step timeline, each row showing the
 * accept station and accept time. The style is chosen from the row's layout position and the size
 * of the adapter's data. The first row gets the StepProgressLayout first style plus bold,
 * highlighted text. The last row gets the end style, and every other row the normal style with
 * plain grey text.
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

public class TuiKuanAdapter extends BaseQuickAdapter<KuaiDiModel.TracesBean, BaseViewHolder> {
    public TuiKuanAdapter(@Nullable List<KuaiDiModel.TracesBean> data) {
        super(R.layout.item_my_tuikuan, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, KuaiDiModel.TracesBean item) {

        StepProgressLayout stepView = helper.getView(R.id.step_view);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvTime = helper.getView(R.id.tv_time);

        tvName.setText(item.getAcceptStation());
        tvTime.setText(item.getAcceptTime());

        // The first row is treated as the latest step and emphasised; nothing else marks it.
        if (helper.getLayoutPosition() == 0) {
            stepView.changeFirstStyle();
            //加粗
            tvName.getPaint().setFakeBoldText(true);
            tvTime.getPaint().setFakeBoldText(true);
            tvName.setTextColor(Color.parseColor("#FFDD2828"));
            tvTime.setTextColor(Color.parseColor("#FFDD2828"));
        } else {
            // With a single entry, position 0 takes the first branch, so the end style is never
            // applied; with three entries only position 2 gets it.
            if (helper.getLayoutPosition() == getData().size() - 1) {
                stepView.changeEndStyle();
            } else {
                stepView.changeNormalStyle();
            }
            // Bold and colour are reset explicitly because a recycled view may previously have
            // been the highlighted first row.
            tvName.getPaint().setFakeBoldText(false);
            tvTime.getPaint().setFakeBoldText(false);
            tvName.setTextColor(Color.parseColor("#FFAAAAAA"));
            tvTime.setTextColor(Color.parseColor("#FFAAAAAA"));
        }
    }
}
