/*
 * Shows DataListBean items as rows from item_user_video, each with a cover image, a count text and
 * a delete icon. The holder gets its views through ButterKnife field binding rather than
 * findViewById. Whole-row taps and delete-icon taps go to one optional listener by position, and
 * the delete icon is visible only while isSelf is true.
 */
package com.elvora.car.ui.fragment.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvora.car.R;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.utils.PicassoUtil;

import java.util.List;

public class UserVideoAdapter extends RecyclerView.Adapter<UserVideoAdapter.ViewHolder> {

    private Context context;
    private List<DataListBean> listBeans;
    private OnItemClickListener onItemClickListener;
    /**
     * Defaults to false, so the delete icon stays hidden until setIsSelf(true) is called.
     */
    private boolean isSelf;

    public UserVideoAdapter(Context context, List<DataListBean> listBeans) {
        this.context = context;
        this.listBeans = listBeans;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Affects only rows bound after the call; rows already on screen keep their icon state until
     * they are rebound, for example after notifyDataSetChanged().
     */
    public void setIsSelf(boolean isSelf) {
        this.isSelf = isSelf;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_user_video, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // The row tap target is rlItem rather than itemView; both handlers read
        // onItemClickListener only when tapped.
        viewHolder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(position);
                }
            }
        });

        viewHolder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnDeleteClick(position);
                }
            }
        });

        PicassoUtil.setImag(context, listBeans.get(position).cover, viewHolder.ivCover);
        viewHolder.tvZan.setText(listBeans.get(position).dianzanNum);
        // Set on every bind, so a recycled holder never keeps its previous row's visibility.
        viewHolder.ivDelete.setVisibility(isSelf ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return listBeans.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rlItem)
        RelativeLayout rlItem;
        @BindView(R.id.ivCover)
        ImageView ivCover;
        @BindView(R.id.tvZan)
        TextView tvZan;
        @BindView(R.id.ivDelete)
        ImageView ivDelete;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // Must follow super(itemView). It fills the @BindView fields from itemView, and a
            // missing id throws IllegalStateException.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void OnItemClick(int postion);
        void OnDeleteClick(int postion);
    }
}
