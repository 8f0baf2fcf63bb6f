/*
 * Shows home-page video items from DataListBean objects. Glide loads the cover image from the
 * bean's video field into a rounded image view, and title and nickname fill two text views. A tap
 * on the row layout passes the position to an optional listener. The list must not be null.
 * ButterKnife fills all four holder views before the first bind.
 */
package com.elvora.car.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.elvora.car.R;
import com.elvora.car.bean.DataListBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * 首页 视频教学
 */
public class VideoHomeAdapter extends RecyclerView.Adapter<VideoHomeAdapter.ViewHolder> {
    private Context context;
    private List<DataListBean> list;
    private OnItemClickListener onItemClickListener;

    public VideoHomeAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        // The list is stored as given, so later changes by the caller show up after the
        // RecyclerView is notified.
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_video_home, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The listener is attached again on each bind, so it always reports the position this
        // holder currently shows.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(position);
                }
            }
        });
        //视频第一帧
        Glide.with(context).load(list.get(position).video).into(holder.ivCover);
        // Title and nickname are set on every bind, so a reused holder never keeps the text of an
        // earlier item.
        holder.tvTitle.setText(list.get(position).title);
        holder.tvNickname.setText(list.get(position).nickname);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivCover)
        RoundedImageView ivCover;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvNickname)
        TextView tvNickname;
        @BindView(R.id.llItem)
        LinearLayout llItem;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the four @BindView fields through VideoHomeAdapter$ViewHolder_ViewBinding;
            // binding would fail on null views if this step were skipped.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void OnItemClick(int position);
    }
}
