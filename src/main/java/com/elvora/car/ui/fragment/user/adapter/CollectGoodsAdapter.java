/*
 * Lists DataListBean items as rows with an image, a title and a ¥-prefixed price, plus a selection
 * circle shown only in edit mode. The adapter only displays bean.isSelect and reports taps;
 * flipping the flag and refreshing the rows is up to the listener. Callers switch modes with
 * setEdit, which rebinds every row.
 */
package com.elvora.car.ui.fragment.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvora.car.R;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.utils.PicassoUtil;

import java.util.List;

/**
 * 收藏-商品
 */
public class CollectGoodsAdapter extends RecyclerView.Adapter<CollectGoodsAdapter.ViewHolder> {

    private Context context;
    private List<DataListBean> list;
    /**
     * This is false by default, so the selection circles start hidden.
     */
    private boolean isEdit;
    private OnItemClickListener onItemClickListener;

    public CollectGoodsAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
        // A full refresh is needed because every visible row must show or hide its circle.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(int position);

        void OnCheckClick(int position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_collect_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        DataListBean bean = list.get(position);
        PicassoUtil.setImag(context, bean.image, holder.ivImage);
        holder.tvName.setText(bean.title);
        // This uses string concatenation, so a price of 99 displays as ¥99.
        holder.tvPrice.setText("¥" + bean.price);
        // Both the visibility and the icon are set on every bind because recycled holders keep the
        // previous row's state.
        holder.ivCheck.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        holder.ivCheck.setImageResource(bean.isSelect ? R.drawable.yuan_xuanzhong : R.drawable.yuan_kong);
        // The circle has its own listener, so taps on it go to OnCheckClick and do not also
        // trigger the row's OnItemClick.
        holder.ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnCheckClick(position);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        TextView tvName;
        TextView tvPrice;
        ImageView ivCheck;

        ViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.ivImage);
            tvName = itemView.findViewById(R.id.tvName);
            tvPrice = itemView.findViewById(R.id.tvPrice);
            // ivCheck must exist in item_collect_goods even though it is hidden outside edit mode.
            ivCheck = itemView.findViewById(R.id.ivCheck);
        }
    }
}
