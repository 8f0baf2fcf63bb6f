/*
 * List adapter that shows image URLs in the item_nine_image layout and loads each one through
 * PicassoUtil. A null list gives a count of 0.
 */
package com.elvora.car.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.elvora.car.R;
import com.elvora.car.utils.PicassoUtil;

import java.util.List;

/**
 * 九宫格图片
 */
public class NineImageAdapter extends BaseAdapter {
    Context mContext;
    List<String> list;

    public NineImageAdapter(Context mContext, List<String> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getCount() {
        // getCount checks for a null list, but getItem and getView do not; this is safe only
        // because position is always below the count.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids are stable only while the list does not change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused; a new one is inflated only when none is passed in.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_nine_image, parent, false);
        }
        // The view is looked up on every call because no holder is cached.
        ImageView ivImage = convertView.findViewById(R.id.ivImage);
        PicassoUtil.setImag(mContext, list.get(position), ivImage);
        return convertView;
    }
}
