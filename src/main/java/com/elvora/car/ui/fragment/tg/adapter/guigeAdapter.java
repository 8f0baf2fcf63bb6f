/*
 * Shows a list of strings as selectable items, at most one selected at a time; tapping an item
 * records it and redraws all rows so only matching rows look highlighted.
 */
package com.elvora.car.ui.fragment.tg.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.car.R;

import java.util.List;

public class guigeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Null until the first tap. Matched with equals, so duplicate strings in the list highlight
     * together.
     */
    String select;

    public guigeAdapter( @Nullable List<String> data) {
        super(R.layout.layout_guige_item, data);
    }

    public String getSelect() {
        // Returns an empty string instead of null before any tap.
        return select==null?"":select;
    }

    @Override
    protected void convert(BaseViewHolder helper, final String item) {
        TextView text1 = helper.getView(R.id.text1);
        text1.setText(item);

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
                // A full refresh is needed so the previously highlighted row is redrawn as
                // unselected.
                notifyDataSetChanged();
            }
        });

    }
}
