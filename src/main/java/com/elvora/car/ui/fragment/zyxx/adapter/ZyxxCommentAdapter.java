/*
 * Shows a list of comment beans in a RecyclerView, one inflated row per bean, and reports taps on
 * a row or its like area to one listener. onCreateViewHolder inflates the row, and the ViewHolder
 * binds its views through ButterKnife. onBindViewHolder fills the avatar, nickname, text, like
 * count and like icon, then rebuilds the reply container with one inflated child view per reply.
 * The list is read live on every bind and count, so the caller owns it and must notify the adapter
 * after changing it.
 */
package com.elvora.car.ui.fragment.zyxx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvora.car.R;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.bean.ItemListBean;
import com.elvora.car.utils.ListUtil;
import com.elvora.car.utils.PicassoUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ZyxxCommentAdapter extends RecyclerView.Adapter<ZyxxCommentAdapter.ViewHolder> {

    private Context context;
    /**
     * Kept by reference, not copied; getItemCount and every bind read it directly.
     */
    private List<DataListBean> list;
    /**
     * Optional; while it is null, taps on a row or its like area do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public ZyxxCommentAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent for layout params but not attached, because
        // RecyclerView attaches it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_comment_zyxx, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Reports the position captured when this row was bound, not a position looked
                    // up at tap time.
                    onItemClickListener.OnItemClick(position);
                }
            }
        });

        PicassoUtil.setImag(context, list.get(position).headimg, holder.ivheadimg);
        holder.tvnickname.setText(list.get(position).nickname);
        holder.tvcontent.setText(list.get(position).content);


        holder.tvZanNum.setText(list.get(position).hongxinNum);
        // Only the exact string "1" selects the filled like icon; null or any other value shows
        // the plain icon.
        if(list.get(position).ifHongxin!=null&&list.get(position).ifHongxin.equals("1")){
            holder.ivZan.setImageResource(R.mipmap.ic_dzs_item);
        }else{
            holder.ivZan.setImageResource(R.mipmap.ic_dz_item);
        }

        holder.llZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemZan(position);
                }
            }
        });

        if (!ListUtil.isEmpty(list.get(position).itemList)) {
            holder.llReply.setVisibility(View.VISIBLE);
            // Holders are recycled, so replies added for an earlier row are removed before the
            // replies for this one are added; without this step they would pile up.
            holder.llReply.removeAllViews();
            for (int i = 0; i < list.get(position).itemList.size(); i++) {
                addItem(holder.llReply, list.get(position).itemList.get(i));
            }
        } else {
            // Hidden with GONE so that an empty reply area takes no space in the row.
            holder.llReply.setVisibility(View.GONE);
        }

    }

    private void addItem(LinearLayout llGroup, ItemListBean itemListBean) {
        // Each reply gets its own inflated view, with its avatar, nickname and text set from one
        // ItemListBean before it is appended to the container.
        View view = LayoutInflater.from(context).inflate(R.layout.item_comment_replay, null);
        CircleImageView ivheadimg = (CircleImageView) view.findViewById(R.id.headimg);
        TextView tvnickname = (TextView) view.findViewById(R.id.nickname);
        TextView tvcontent = (TextView) view.findViewById(R.id.content);

        PicassoUtil.setImag(context, itemListBean.headimg, ivheadimg);
        tvnickname.setText(itemListBean.nickname);
        tvcontent.setText(itemListBean.content);

        llGroup.addView(view);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Fields are assigned by the generated binding when ButterKnife.bind runs in the constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivheadimg)
        CircleImageView ivheadimg;
        @BindView(R.id.tvnickname)
        TextView tvnickname;
        @BindView(R.id.tvcreateDate)
        TextView tvcreateDate;
        @BindView(R.id.tvcontent)
        TextView tvcontent;
        @BindView(R.id.ivZan)
        ImageView ivZan;
        @BindView(R.id.tvZanNum)
        TextView tvZanNum;
        @BindView(R.id.llZan)
        LinearLayout llZan;
        @BindView(R.id.llReply)
        LinearLayout llReply;
        @BindView(R.id.llItem)
        LinearLayout llItem;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * OnItemClick fires for a tap anywhere on the row container and OnItemZan for a tap on the
     * like area, each with the adapter position.
     */
    public interface OnItemClickListener {
        void OnItemClick(int position);
        void OnItemZan(int position);
    }
}
