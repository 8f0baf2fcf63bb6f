/*
 * Shows one image per URL, in the item_image layout, for the images of a detail screen. The images
 * are loaded through PicassoUtil. A tap on an image passes its position to an optional listener.
 * The list is kept as it is given, so it must not be null: getItemCount and binding both call it
 * directly.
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

import java.util.List;

/**
 * 详情里一张接一张的整宽图片
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {

    private Context context;
    private List<String> list;
    private OnItemClickListener onItemClickListener;

    public ImageAdapter(Context context, List<String> list) {
        this.context = context;
        // Unlike the grid adapters, a null list is not replaced here.
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The URL is loaded again on every bind, so a reused holder's image is replaced by the one
        // at the new position.
        PicassoUtil.setImag(context, list.get(position), holder.ivImage);
        holder.ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no listener is set, a tap does nothing.
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(position);
                }
            }
        });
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

    public interface OnItemClickListener {
        void OnItemClick(int position);
    }
}
