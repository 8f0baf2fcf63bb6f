/*
 * Renders typeBean items as single-choice text chips. convert() draws each row and highlights the
 * one that matches the select field. A tap stores that item as select, tells the onSelectListener,
 * and then redraws every row so the earlier highlight clears.
 */
package com.elvora.car.ui.fragment.jcdz.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.car.R;
import com.elvora.car.bean.myBean.typeBean;

import java.util.List;

public class type1_adapter extends BaseQuickAdapter<typeBean, BaseViewHolder> {
    onSelectListener mListener;
    typeBean select;

    public type1_adapter(@Nullable List<typeBean> data, onSelectListener mListener) {
        super(R.layout.jcdz_type1_layout, data);
        this.mListener = mListener;
    }

    public typeBean getSelect() {
        return select;
    }

    public void setSelect(typeBean select) {
        this.select = select;
    }

    @Override
    protected void convert(BaseViewHolder helper, typeBean item) {
        TextView text1 = (TextView) helper.getView(R.id.text1);
        text1.setText(item.getName());
        // Matching goes through typeBean.equals. A null select, which is the starting state,
        // leaves every row in the plain style.
        if (select != null && select.equals(item)) {
            text1.setBackgroundResource(R.drawable.guige_bg_2);
            text1.setTextColor(Color.parseColor("#f93b47"));
        } else {
            text1.setBackgroundResource(R.drawable.guige_bg_1);
            text1.setTextColor(Color.parseColor("#666666"));
        }


        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select = item;
                mListener.onSelect(item);
                // A full refresh is needed because the previously selected row must also be
                // rebound to lose its highlight.
                notifyDataSetChanged();
            }
        });

    }

    public interface onSelectListener {
        public void onSelect(typeBean bean);
    }
}
