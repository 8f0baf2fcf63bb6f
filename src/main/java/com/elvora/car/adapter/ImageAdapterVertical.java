/*
 * Shows one image per URL, using the same item_image layout, with no click handling. A null list
 * becomes an empty list, both in the constructor and in change. change only swaps the reference
 * and does not notify the RecyclerView, so a refresh has to be requested separately for new data
 * to appear.
 */
package com.elvora.car.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvora.car.R;
import com.elvora.car.utils.PicassoUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖排的整宽图片, 数据到了再 change
 */
public class ImageAdapterVertical extends RecyclerView.Adapter<ImageAdapterVertical.ViewHolder> {

    private Context context;
    private List<String> list;

    public ImageAdapterVertical(Context context, List<String> list) {
        this.context = context;
        this.list = list == null ? new ArrayList<String>() : list;
    }

    public void change(List<String> list) {
        // The same null rule as the constructor, so getItemCount returns 0 instead of throwing.
        this.list = list == null ? new ArrayList<String>() : list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each bind loads the URL at this position into the reused ImageView.
        PicassoUtil.setImag(context, list.get(position), holder.ivImage);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;

        public ViewHolder(View view) {
            super(view);
            ivImage = view.findViewById(R.id.ivImage);
        }
    }
}
