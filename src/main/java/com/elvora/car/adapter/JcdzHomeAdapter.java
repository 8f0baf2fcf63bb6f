/*
 * Shows a row of rounded images on the home page, one for each DataListBean, loaded from its img
 * field through PicassoUtil. A tap on an image passes its position to an optional listener. The
 * list is kept as it is given, so it must not be null: getItemCount calls size on it. ButterKnife
 * fills the holder's view.
 */
package com.elvora.car.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvora.car.R;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.utils.PicassoUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * 首页 卷材定制
 */
public class JcdzHomeAdapter extends RecyclerView.Adapter<JcdzHomeAdapter.ViewHolder> {
    private Context context;
    private List<DataListBean> list;
    private OnItemClickListener onItemClickListener;

    public JcdzHomeAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        // The caller's list is stored directly; it is read at bind time, not copied.
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_jcdz_home, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The click listener is set before the image loads, so a tap works even while the image is
        // still loading.
        holder.ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(position);
                }
            }
        });
        // Only the img field of each bean is used here; no text is bound.
        PicassoUtil.setImag(context, list.get(position).img, holder.ivImage);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivImage)
        RoundedImageView ivImage;

        public ViewHolder(View itemView) {
            super(itemView);
            // Assigns ivImage through JcdzHomeAdapter$ViewHolder_ViewBinding; onBindViewHolder
            // depends on this having run.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void OnItemClick(int position);
    }
}
