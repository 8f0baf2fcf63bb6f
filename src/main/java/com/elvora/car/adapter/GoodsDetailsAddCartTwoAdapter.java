/*
 * Renders one SKU group's option strings as chips and highlights the option equal to the text set
 * through setmSelectId. The constructor's position is the parent group's row, and type1 is the
 * parent's layout mode.
 */
package com.elvora.car.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.view.Gravity;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.car.R;
import com.elvora.car.utils.DisplayUtil;

import java.util.List;

public class GoodsDetailsAddCartTwoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private String type1;
    private int position;
    private String mSelect ="";

    public GoodsDetailsAddCartTwoAdapter(int position,String type1,@Nullable List<String> data) {
        super(R.layout.flow_item, data);
        this.position = position;
        this.type1 = type1;
    }

    /**
     * Stores the selected text and redraws every chip. Matching is by string equality, so
     * identical option strings would all be highlighted.
     */
    public void setmSelectId(String mSelectPostion) {
        mSelect = mSelectPostion;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final BaseViewHolder helper, final String item) {

        TextView flowText = helper.getView(R.id.flow_text);
        flowText.setText(item);

        if(mSelect.equals(item)){
            flowText.setBackgroundResource(R.drawable.shap_sku_line_on);
            flowText.setTextColor(ContextCompat.getColor(mContext, R.color.text_select));
        }else {
            flowText.setBackgroundResource(R.drawable.shap_sku_line_un);
            flowText.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        }

        // In mode "2", the first option of the first group is always highlighted and stretched to
        // the window width, overriding the styling above. The context is cast to Activity, so it
        // must be an Activity.
        if (position == 0 && type1.equals("2") && helper.getLayoutPosition() == 0){
            flowText.setWidth(DisplayUtil.getWindowWidth((Activity) mContext));
            flowText.setGravity(Gravity.CENTER_VERTICAL);
            flowText.setBackgroundResource(R.drawable.shap_sku_line_on);
            flowText.setTextColor(ContextCompat.getColor(mContext, R.color.text_select));
        }

    }
}
