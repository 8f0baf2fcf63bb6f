/*
 * Binds a flat list of pinyin-wrapped car types into item_choose_car rows and supplies sticky
 * section headers for them. Each entry's first character serves as both the header id and the
 * header text, so neighbouring entries that share that character fall under one header. Clicks on
 * a row's ll_goods_share layout are passed, with the row position, to whatever listener
 * setOnItemClickListener last stored.
 */
package com.elvora.car.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvora.car.R;
import com.elvora.car.model.CarType1ListModel;
import com.elvora.car.utils.GlideUtils;
import com.elvora.car.utils.cn.CNPinyin;
import com.elvora.car.widget.stickyheader.StickyHeaderAdapter;

import java.util.List;

/**
 * 分类的数据适配器
 */

public class Car1Adapter extends RecyclerView.Adapter<Car1Adapter.ContactHolder> implements StickyHeaderAdapter<Car1Adapter.HeaderHolder> {
    /**
     * Every count, bind and header call reads this list by position; it is kept by reference, so
     * later changes show only after the caller notifies the adapter.
     */
    private final List<CNPinyin<CarType1ListModel.DataListBean>> cnPinyinList;
    private Context context;

    public Car1Adapter(Context context, @Nullable List<CNPinyin<CarType1ListModel.DataListBean>> cnPinyinList) {
        this.cnPinyinList = cnPinyinList;
        this.context = context;
    }

    private onItemClickListener onItemClickListener;


    @Override
    public ContactHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContactHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choose_car, parent, false));
    }

    @Override
    public int getItemCount() {
        return cnPinyinList.size();
    }


    @Override
    public void onBindViewHolder(ContactHolder holder, final int position) {
        // The divider is hidden only under the last row, so the list ends without a trailing line.
        // Both branches set visibility because holders are recycled between positions.
        if (position == cnPinyinList.size() - 1) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }
        // The listener field is read when the click happens, so a listener registered after
        // binding still receives clicks; the position is the one captured at bind time.
        holder.ll_goods_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });

        CarType1ListModel.DataListBean contact = cnPinyinList.get(position).data;
        // Concatenating with "" makes a null name display as the text "null" instead of passing
        // null to setText.
        holder.tv_name.setText("" + contact.getName());
        GlideUtils.load(context, contact.getCover(),holder.iv_goods_share_icon);
    }

    @Override
    public long getHeaderId(int position) {
        // The first character widened to long is the group key; e.g. first chars 'B', 'B', 'C'
        // give ids 66, 66, 67, so the first two rows share one header.
        return cnPinyinList.get(position).getFirstChar();
    }

    @Override
    public void onBindHeaderViewHolder(HeaderHolder holder, int position) {
        holder.tv_header.setText(String.valueOf(cnPinyinList.get(position).getFirstChar()));
    }

    @Override
    public HeaderHolder onCreateHeaderViewHolder(ViewGroup parent) {

        return new HeaderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header2, parent, false));
    }

    /**
     * Looks up the row's views once per inflated view, so onBindViewHolder only assigns values.
     */
    public class ContactHolder extends RecyclerView.ViewHolder {
        public final LinearLayout ll_goods_share;
        public final ImageView iv_goods_share_icon;
        public final TextView tv_name;
        public final View line;


        public ContactHolder(View view) {
            super(view);
            ll_goods_share = (LinearLayout) view.findViewById(R.id.ll_goods_share);
            iv_goods_share_icon = (ImageView) view.findViewById(R.id.iv_goods_share_icon);
            tv_name = (TextView) view.findViewById(R.id.tv_goods_share_name);
            line = view.findViewById(R.id.line);
        }
    }

    public class HeaderHolder extends RecyclerView.ViewHolder {
        public final TextView tv_header;

        public HeaderHolder(View view) {
            super(view);
            tv_header = (TextView) view.findViewById(R.id.tv_header);
        }
    }


    /**
     * Only one listener is kept; a later call replaces the earlier one, and null stops click
     * forwarding.
     */
    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * item点击事件
     */
    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }
}
