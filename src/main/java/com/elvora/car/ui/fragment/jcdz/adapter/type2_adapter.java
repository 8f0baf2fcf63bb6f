/*
 * Shows typeBean2 items as single-choice tiles, each with a name and an icon loaded through
 * PicassoUtil. The row whose item equals the select field gets the highlighted background. Tapping
 * a row makes it select, notifies the onSelectListener, and refreshes the whole list so that only
 * that row stays highlighted.
 */
package com.elvora.car.ui.fragment.jcdz.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.car.R;
import com.elvora.car.bean.myBean.typeBean2;
import com.elvora.car.utils.PicassoUtil;

import java.util.List;

public class type2_adapter extends BaseQuickAdapter<typeBean2, BaseViewHolder> {
    onSelectListener mListener;
    typeBean2 select;

    public type2_adapter(@Nullable List<typeBean2> data, onSelectListener mListener) {
        super(R.layout.jcdz_type2_layout, data);
        this.mListener = mListener;
    }

    public typeBean2 getSelect() {
        return select;
    }

    /**
     * Only stores the value, so rows change their look only after the caller triggers a refresh.
     */
    public void setSelect(typeBean2 select) {
        this.select = select;
    }

    @Override
    protected void convert(BaseViewHolder helper, typeBean2 item) {
        helper.setText(R.id.text1, item.getName());
        ImageView img1 = (ImageView) helper.getView(R.id.img1);
        PicassoUtil.setImag(mContext, item.getIcon(), img1);
        LinearLayout line1 = (LinearLayout) helper.getView(R.id.line1);

        if (select != null && select.equals(item)) {
            line1.setBackgroundResource(R.drawable.guige_bg_2);
        } else {
            line1.setBackgroundResource(R.drawable.guige_bg_1);
        }


        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select = item;
                // The listener runs before the redraw, and by then getSelect() already returns the
                // tapped item.
                mListener.onSelect(item);
                notifyDataSetChanged();
            }
        });

    }

    public interface onSelectListener {
        public void onSelect(typeBean2 bean);
    }
}
