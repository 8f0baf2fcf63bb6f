/*
 * Feeds a list-style view with one cell per day of the sign-in reward list. getView reuses cells
 * through a ViewHolder stored as the view tag and shows each entry's quantity with a plus sign and
 * a 1-based day number. It marks a cell selected when its position is below signDays.
 */
package com.elvora.car.ui.fragment.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvora.car.R;
import com.elvora.car.bean.ChildrenListBean;

import java.util.List;

/**
 * 签到奖励：每天一格，已签到的天数高亮
 */
public class SignDayAdapter extends BaseAdapter {
    List<ChildrenListBean> list;
    Context mContext;
    /**
     * Number of days already signed, fixed at construction; a new count needs a new adapter or a
     * change to this field followed by a refresh.
     */
    int signDays;

    public SignDayAdapter(List<ChildrenListBean> list, Context mContext, int signDays) {
        this.list = list;
        this.mContext = mContext;
        this.signDays = signDays;
    }

    @Override
    public int getCount() {
        // A null list counts as zero items, so the view shows nothing instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        SignDayAdapter.ViewHolder holder;
        // convertView is inflated only when none is offered for reuse; recycled views carry their
        // holder in the tag, which avoids repeating the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_sign_day, null);
            holder = new SignDayAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SignDayAdapter.ViewHolder) convertView.getTag();
        }
        holder.tvQuantity.setText("+" + list.get(position).quantity);
        // position is 0-based, so the first cell reads 1 and the fifth reads 5.
        holder.tvDay.setText((position + 1) + "天");
        // With signDays = 3, positions 0, 1 and 2 are selected (days 1 to 3) and position 3 is
        // not. With 0 no cell is selected, and with a count at or above the list size every cell
        // is.
        holder.llDay.setSelected(position < signDays);
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.llDay)
        LinearLayout llDay;
        @BindView(R.id.tvQuantity)
        TextView tvQuantity;
        @BindView(R.id.tvDay)
        TextView tvDay;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
