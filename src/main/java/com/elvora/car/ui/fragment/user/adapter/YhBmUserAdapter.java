/*
 * Shows a list of DataListBean entries as rows of avatar, nickname, VIP badge and sign-up time,
 * and passes taps to an optional listener. RecyclerView calls onCreateViewHolder to inflate
 * item_user_bm, and the holder's constructor binds its views through ButterKnife. It then calls
 * onBindViewHolder to fill those views from listBeans at the given position. The list is kept by
 * reference, so its owner must notify the adapter after changing it.
 */
package com.elvora.car.ui.fragment.user.adapter;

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
import com.elvora.car.utils.PicassoUtil;
import com.elvora.car.utils.StringUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class YhBmUserAdapter extends RecyclerView.Adapter<YhBmUserAdapter.ViewHolder> {


    private Context context;
    private List<DataListBean> listBeans;


    /**
     * This may stay null, because every click handler checks it before calling, so taps made
     * without a listener do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public YhBmUserAdapter(Context context, List<DataListBean> listBeans) {
        this.context = context;
        this.listBeans = listBeans;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_user_bm, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The listener gets the position captured at bind time. A row tap calls OnItemClick and a
        // tap on tvYy calls YyClick, both with that index into listBeans.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(position);
                }
            }
        });
        holder.tvYy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.YyClick(position);
                }
            }
        });


        PicassoUtil.setImag(context, listBeans.get(position).icon, holder.ivicon);
        holder.tvnickname.setText(listBeans.get(position).nickname);
        // When createDate is empty the text view is left as it was, so only rows with a date get
        // the prefixed sign-up label.
        if (!StringUtil.isEmpty(listBeans.get(position).createDate)) {
            holder.tvCreateDate.setText("报名时间：" + listBeans.get(position).createDate);
        }

        // The vip code picks the badge drawable, so a row with vip "1" shows ic_hy_nian.
        switch (listBeans.get(position).vip) {
            case "0":
                holder.ivVip.setImageResource(R.drawable.ic_hy_pt);
                break;
            case "1":
                holder.ivVip.setImageResource(R.drawable.ic_hy_nian);
                break;
            case "2":
                holder.ivVip.setImageResource(R.drawable.ic_hy_yj);
                break;
        }

    }

    @Override
    public int getItemCount() {
        return listBeans.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivicon)
        CircleImageView ivicon;
        @BindView(R.id.tvnickname)
        TextView tvnickname;
        @BindView(R.id.ivVip)
        ImageView ivVip;
        @BindView(R.id.tvCreateDate)
        TextView tvCreateDate;
        @BindView(R.id.tvYy)
        TextView tvYy;
        @BindView(R.id.llItem)
        LinearLayout llItem;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }


    /**
     * Implemented by the host screen to react to row taps and to taps on the tvYy text, with
     * positions given as adapter indexes.
     */
    public interface OnItemClickListener {
        void OnItemClick(int position);

        void YyClick(int position);
    }
}
