/*
 * Shows a list of goods as RecyclerView rows. Each row has a cover image, a name, a struck-through
 * original price, a member price, a sold-percentage bar and a status label picked by the type
 * given to the constructor. The list and context from the constructor are read on each bind, and
 * getItemCount reports the list size. Row taps go to an optional listener, which receives the row
 * position.
 */
package com.elvora.car.ui.fragment.goods.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvora.car.R;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.utils.PicassoUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class XsqgGoodsAdapter extends RecyclerView.Adapter<XsqgGoodsAdapter.ViewHolder> {
    private Context context;
    private List<DataListBean> listBeans;
    /**
     * Picks the status label for all rows: 0, 1 or 2 each map to one label; any other value sets
     * none.
     */
    private int type;


    public XsqgGoodsAdapter(Context context, List<DataListBean> listBeans, int type) {
        this.context = context;
        this.listBeans = listBeans;
        this.type = type;
    }

    public interface OnItemClickListener{
        void OnItemClick(int position);
    }
    /**
     * Stays null until setOnItemClickListener is called; taps are ignored while it is null.
     */
    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_goods_xsqg, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // A new listener is attached on each bind and reports the position captured at that bind.
        holder.llCartChild.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null){
                    onItemClickListener.OnItemClick(position);
                }
            }
        });
        PicassoUtil.setImag(context, listBeans.get(position).cover, holder.ivPic);

        holder.tvName.setText(listBeans.get(position).name);

        // Replaces the paint's flags with the strike-through flag so the original price is drawn
        // crossed out.
        holder.oldPrice.getPaint().setFlags(Paint. STRIKE_THRU_TEXT_FLAG);
        holder.oldPrice.setText(listBeans.get(position).price);
        holder.payPrice.setText(listBeans.get(position).memberprice);


        // Share of stock already sold, as a rounded whole percentage: sales 45 of stock 60 gives
        // 75.
        int baifenbi = (int)Math.round((Double.valueOf(listBeans.get(position).sales) / Double.valueOf(listBeans.get(position).stock) * 100));
        // Reset first because recycled holders keep the previous row's progress; a percentage of
        // zero or below leaves the bar at 0.
        holder.pbEndorsementTaskCompletionDegree.setProgress(0);
        if (baifenbi>=3){
            holder.pbEndorsementTaskCompletionDegree.setProgress(baifenbi);
        }
        // Small non-zero shares get one extra point so the bar stays visible: 1 shows as 2 and 2
        // as 3, while the text below keeps the true value.
        if (baifenbi<3&&baifenbi>0){
            holder.pbEndorsementTaskCompletionDegree.setProgress(baifenbi+1);
        }
        holder.tvEndorsementTaskCompletionDegree.setText("已抢"+baifenbi+"%");

        // With no default branch, a type outside 0 to 2 keeps whatever text the view already had,
        // including text from a recycled row.
        switch (type) {
            case 0:
                holder.tvRightNow.setText("正在抢购");
                break;
            case 1:
                holder.tvRightNow.setText("已结束");
                break;
            case 2:
                holder.tvRightNow.setText("未开始");
                break;
        }

    }

    @Override
    public int getItemCount() {
        return listBeans.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivPic)
        RoundedImageView ivPic;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.pb_endorsement_task_completion_degree)
        ProgressBar pbEndorsementTaskCompletionDegree;
        @BindView(R.id.tv_endorsement_task_completion_degree)
        TextView tvEndorsementTaskCompletionDegree;
        @BindView(R.id.old_price)
        TextView oldPrice;
        @BindView(R.id.pay_price)
        TextView payPrice;
        @BindView(R.id.tv_right_now)
        TextView tvRightNow;

        @BindView(R.id.llGoods)
        LinearLayout llGoods;
        @BindView(R.id.llCartChild)
        LinearLayout llCartChild;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor sets every annotated view field before onBindViewHolder
            // reads them.
            ButterKnife.bind(this, itemView);
        }
    }

}
