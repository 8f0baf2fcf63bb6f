/*
 * BaseAdapter that shows each DataListBean as an icon and a name. Rows are recycled: a new
 * item_vip_fl view is inflated only when convertView is null, and every call rebinds the icon and
 * name from the item at that position.
 */
package com.elvora.car.ui.fragment.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvora.car.R;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.utils.PicassoUtil;

import java.util.List;

/**
 * VIP 福利: 图标和名称
 */
public class VipFlAdapter extends BaseAdapter {
    List<DataListBean> list;
    Context mContext;

    public VipFlAdapter(Context mContext, List<DataListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids do not stay stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_vip_fl, parent, false);
        }
        DataListBean bean = list.get(position);
        // Views are found by id on every call, because there is no holder.
        PicassoUtil.setImag(mContext, bean.icon, (ImageView) convertView.findViewById(R.id.ivIcon));
        ((TextView) convertView.findViewById(R.id.tvName)).setText(bean.name);
        return convertView;
    }
}
