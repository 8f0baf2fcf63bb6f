/*
 * Lists BanxingBean entries using the same item_user_bx row as UserBxAdapter, plus an earnings
 * line in tvShouyi. onBindViewHolder fills the name line, a description joined from four fields,
 * the price, the creation date and the first image, then shows tvShouyi with the bean's shouyi
 * value. Taps on llItem give the optional listener the bean at the bound position. Because
 * ButterKnife requires every bound id, item_user_bx must contain tvShouyi, or building the holder
 * throws.
 */
package com.elvora.car.ui.fragment.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvora.car.R;
import com.elvora.car.bean.myBean.BanxingBean;
import com.elvora.car.utils.ListUtil;
import com.elvora.car.utils.PicassoUtil;

import java.util.List;

public class UserBxFbAdapter extends RecyclerView.Adapter<UserBxFbAdapter.ViewHolder> {

    private Context context;
    /**
     * Held by reference and read again inside the click handler, so it must stay non-null for the
     * adapter's lifetime.
     */
    private List<BanxingBean> listBeans;
    private OnItemClickListener onItemClickListener;

    public UserBxFbAdapter(Context context, List<BanxingBean> listBeans) {
        this.context = context;
        this.listBeans = listBeans;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Shares item_user_bx with UserBxAdapter, so a change to that layout affects both
        // adapters.
        View view = LayoutInflater.from(context).inflate(R.layout.item_user_bx, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        viewHolder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The bean is read at tap time with the position captured at bind.
                    onItemClickListener.OnItemClick(listBeans.get(position));
                }
            }
        });

        BanxingBean bean = listBeans.get(position);
        viewHolder.tvOneName.setText(bean.getOneName());
        // For example twoName A, pinpai B, chexi C and nianfen 2018 become "A B C 2018"; a null
        // field shows as the text null.
        viewHolder.tvTwoName.setText(bean.getTwoName() + " " + bean.getPinpai() + " " + bean.getChexi() + " " + bean.getNianfen());
        viewHolder.tvPrice.setText(bean.getMoney() + "元");
        viewHolder.tvCreateDate.setText(bean.getCreateDate());
        if (!ListUtil.isEmpty(bean.getImgs())) {
            PicassoUtil.setImag(context, bean.getImgs().get(0), viewHolder.ivImage);
        } else {
            viewHolder.ivImage.setImageDrawable(null);
        }
        // Made visible on every bind, whatever its visibility in the shared layout, so each row in
        // this adapter always shows the earnings line.
        viewHolder.tvShouyi.setVisibility(View.VISIBLE);
        // Wraps shouyi in a fixed label before it and a currency suffix after it.
        viewHolder.tvShouyi.setText("收益：" + bean.shouyi + "元");
    }

    @Override
    public int getItemCount() {
        return listBeans.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.llItem)
        LinearLayout llItem;
        @BindView(R.id.ivImage)
        ImageView ivImage;
        @BindView(R.id.tvOneName)
        TextView tvOneName;
        @BindView(R.id.tvTwoName)
        TextView tvTwoName;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.tvCreateDate)
        TextView tvCreateDate;
        /**
         * A required binding, so item_user_bx must define this id.
         */
        @BindView(R.id.tvShouyi)
        TextView tvShouyi;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void OnItemClick(BanxingBean item);
    }
}
