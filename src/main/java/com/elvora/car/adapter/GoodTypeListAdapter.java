/*
 * Renders a ClassModel category list. The row whose layout position equals the stored index gets a
 * white background, bold dark text and a left indicator drawable, and every other row gets the app
 * background and grey regular text. The index starts at 0, so the first row is highlighted until
 * setSelectPosition changes it.
 */
package com.elvora.car.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.car.R;
import com.elvora.car.model.ClassModel;

import java.util.List;

public class GoodTypeListAdapter extends BaseQuickAdapter<ClassModel.DataListBean, BaseViewHolder> {
    private Context mContext;
    private int selectedItemPosition = 0;

    public GoodTypeListAdapter(Context mContext, int layoutResId, @Nullable List<ClassModel.DataListBean> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassModel.DataListBean item) {
        TextView textview = helper.getView(R.id.tv_left_name);
        textview.setText(item.getName());

        if (selectedItemPosition == helper.getLayoutPosition()) {
            textview.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            textview.setTextColor(ContextCompat.getColor(mContext, R.color.black4));
            textview.setTextSize(12);
            textview.setTypeface(Typeface.DEFAULT_BOLD);

            Drawable drawable = mContext.getResources().getDrawable(R.drawable.xian);
            // setCompoundDrawables draws nothing unless the drawable has bounds, so they are taken
            // from its minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textview.setCompoundDrawables(drawable, null, null, null);

        } else {
            textview.setBackgroundColor(ContextCompat.getColor(mContext, R.color.app_bg));
            textview.setTextColor(ContextCompat.getColor(mContext, R.color.gray5));
            textview.setTextSize(12);
            textview.setTypeface(Typeface.DEFAULT);
            // Clearing the drawable matters because row views are recycled and may still carry the
            // indicator from a previously highlighted row.
            textview.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * Only stores the index. The caller must refresh the adapter afterwards so the old and new
     * rows are redrawn.
     */
    public void setSelectPosition(int selectPosition) {
        selectedItemPosition = selectPosition;
    }
}
