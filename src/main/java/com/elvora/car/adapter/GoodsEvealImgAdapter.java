/*
 * Drives an image-picker grid of up to nine picture paths. While fewer than nine are present it is
 * followed by an add tile, and the first picture shows a tag. Taps on a picture or its close icon
 * go to MyItemClickListener with the position. As an ItemTouchHelperListener it swaps entries on
 * drag, enlarges the dragged tile, and refreshes everything one second after a drag ends.
 */
package com.elvora.car.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elvora.car.Interface.ItemTouchHelperListener;
import com.elvora.car.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoodsEvealImgAdapter extends RecyclerView.Adapter<GoodsEvealImgAdapter.ViewHolder> implements ItemTouchHelperListener {
    private List<String> list;
    private MyItemClickListener listener;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Drawable for the trailing add tile, which only the four-argument constructor can change.
     */
    private int addImageId = R.drawable.tianjia;

    public GoodsEvealImgAdapter(Context context, int addImageId, List<String> list, MyItemClickListener listener) {
        this.context = context;
        this.addImageId = addImageId;
        // A null list becomes an empty one so counting and binding never see null. A non-null list
        // is kept by reference, so edits here change the caller's list.
        this.list = null == list ? new ArrayList<>() : list;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);

    }

    public GoodsEvealImgAdapter(Context context, List<String> list) {
        this.context = context;
        this.addImageId = R.drawable.tianjia;
        this.list = null == list ? new ArrayList<>() : list;
        this.inflater = LayoutInflater.from(context);

    }

    public GoodsEvealImgAdapter(Context context, List<String> list, MyItemClickListener listener) {
        this.context = context;
        this.addImageId = R.drawable.tianjia;
        this.list = null == list ? new ArrayList<>() : list;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);

    }

    public void setOnMyItemClickListener(MyItemClickListener listener) {
        this.listener = listener;
    }


    public List<String> getList() {
        if (list==null) list = new ArrayList<>();
        return list;
    }


    /**
     * Out-of-range positions are ignored, so with 3 paths delList(3), the add tile, does nothing.
     */
    public void delList(int position) {
        if (list==null) list = new ArrayList<>();
        if (list.size()  > position) {
            list.remove(position);
            notifyDataSetChanged();
        }

    }
    /**
     * Handler on the creating thread's looper. Message 1 triggers a full refresh.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                notifyDataSetChanged();
            }
        }
    };

    public void setList(List<String> list) {
        this.list = null == list ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    public void addList(List<String> list) {
        this.list.addAll(null == list ? new ArrayList<>() : list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_good_banner_image, parent, false);
        return new ViewHolder(view);
    }


    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // A position is a picture only if it is below 9 and inside the list. Anything else is the
        // add tile, with its tag and close icon hidden.
        if (position < 9 && position < list.size()) {
            String path = list.get(position).toString().trim();
            Glide.with(context).load(path).into(holder.mNivCommunityReleaseImageBg);
            holder.mNivCommunityReleaseImageClose.setVisibility(View.VISIBLE);
            holder.mTvCommunityReleaseTag.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        } else {
            holder.mNivCommunityReleaseImageBg.setImageDrawable(context.getResources().getDrawable(addImageId));
            holder.mTvCommunityReleaseTag.setVisibility(View.GONE);
            holder.mNivCommunityReleaseImageClose.setVisibility(View.GONE);
        }

        if (listener != null) {
            // The lambdas capture the bind-time position, which goes stale after notifyItemMoved.
            // The delayed refresh from onItemClear rebinds them.
            holder.mNivCommunityReleaseImageClose.setOnClickListener(v -> listener.onItemClick(v, position));
            holder.mNivCommunityReleaseImageBg.setOnClickListener(v -> listener.onItemClick(v, position));
        }

    }

    @Override
    public int getItemCount() {
        // One extra slot is kept for the add tile: 4 paths give 5 items, and 9 or more paths give
        // the list size.
        return list.size() < 9 ? list.size() + 1 : list.size();
    }

    public interface MyItemClickListener {
        public void onItemClick(View v, int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView mNivCommunityReleaseImageBg;
        RoundedImageView mNivCommunityReleaseImageClose;
        TextView mTvCommunityReleaseTag;

        ViewHolder(View itemView) {
            super(itemView);
            mNivCommunityReleaseImageBg = itemView.findViewById(R.id.niv_community_release_image_bg);
            mTvCommunityReleaseTag = itemView.findViewById(R.id.tv_community_release_tag);
            mNivCommunityReleaseImageClose = itemView.findViewById(R.id.niv_community_release_image_close);
        }
    }


    //拖动交换
    @Override
    public void onItemMove(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int fromPosition = source.getAdapterPosition();
        int toPosition = target.getAdapterPosition();

        // Both positions must be real pictures, so the add tile never takes part in a swap.
        if (fromPosition < list.size() && toPosition < list.size()) {

            Collections.swap(list, fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);
        }

        //拖动后恢复缩放
        onItemClear(source);

    }

    @Override
    public void onItemDissmiss(RecyclerView.ViewHolder holder) {

        // Expects a picture tile, because the position goes straight to list.remove.
        int fromPosition = holder.getAdapterPosition();
        list.remove(fromPosition);
        notifyItemRemoved(fromPosition);

    }

    @Override
    public void onItemSelect(RecyclerView.ViewHolder holder) {
        holder.itemView.setScaleX(1.2f);
        holder.itemView.setScaleY(1.2f);
    }

    @Override
    public void onItemClear(RecyclerView.ViewHolder holder) {
        holder.itemView.setScaleX(1.0f);
        holder.itemView.setScaleY(1.0f);

        // Removing pending messages first means a series of drags yields one refresh, one second
        // after the last drag.
        mHandler.removeMessages(1);
        mHandler.sendEmptyMessageDelayed(1, 1000);
    }

}
