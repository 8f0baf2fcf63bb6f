/*
 * Backs an AdapterView grid of point packages, with one extra free-input cell after them. getCount
 * returns list size plus one, so for 3 packages, positions 0 to 2 show point and price cells and
 * position 3 shows an EditText. setSelect records one highlighted position and redraws, and
 * getView marks only that cell selected. Every edit in the input cell passes the full current text
 * to OnInputListener.
 */
package com.elvora.car.ui.fragment.user.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvora.car.R;
import com.elvora.car.bean.DataListBean;

import java.util.List;

/**
 * 会员中心：积分套餐，选中的高亮；最后一格自己输入积分
 */
public class PointAdapter extends BaseAdapter {
    List<DataListBean> list;
    Context mContext;
    /**
     * Starts at -1, so no cell is highlighted until setSelect is called; the input cell is never
     * highlighted because getView returns for it before the selected check.
     */
    int selectPosition = -1;
    OnInputListener onInputListener;

    public PointAdapter(Context mContext, List<DataListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    public void setSelect(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    public interface OnInputListener {
        void onInput(String num);
    }

    @Override
    public int getCount() {
        // When list is null the count is 1 and the only cell is the input cell.
        return list == null ? 1 : list.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // The trailing input cell has no bean, so getItem returns null for position ==
        // list.size().
        return position < list.size() ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // For a list of 3, position 3 takes this branch; with a null list, position 0 does.
        if (list == null || position == list.size()) {
            // A fresh view is inflated on every call and convertView is never reused, so each call
            // creates a new EditText with its own watcher.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_point_input, null);
            EditText etPoint = view.findViewById(R.id.etPoint);
            etPoint.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (onInputListener != null) {
                        // Sends the whole text after each change, not just the changed characters,
                        // and it may be empty once the field is cleared.
                        onInputListener.onInput(s.toString());
                    }
                }
            });
            return view;
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_point, null);
        LinearLayout llPoint = view.findViewById(R.id.llPoint);
        TextView tvPoint = view.findViewById(R.id.tvPoint);
        TextView tvPrice = view.findViewById(R.id.tvPrice);
        // Shows the point count and the price, each followed by its fixed unit suffix.
        tvPoint.setText(list.get(position).point + "积分");
        tvPrice.setText(list.get(position).price + "元");
        // The selected state is recomputed for every cell on each getView, so calling setSelect
        // with a new position also clears the old highlight.
        llPoint.setSelected(position == selectPosition);
        return view;
    }
}
