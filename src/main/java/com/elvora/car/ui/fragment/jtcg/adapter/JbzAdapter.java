/*
 * Lists people as rows with avatar, nickname, creation time and a state label, using the same row
 * layout as PeopleAdapter. Each bind installs three click handlers that pass the bound position to
 * one OnItemClickListener: a row tap goes to OnItemClick, and the two action labels go to
 * OnDoClick with the event text "派单" or "拒绝". The bean's state string decides the row's look: "0"
 * shows both action labels, while "1" and "2" show a status text instead.
 */
package com.elvora.car.ui.fragment.jtcg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvora.car.R;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.utils.PicassoUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class JbzAdapter extends RecyclerView.Adapter<JbzAdapter.ViewHolder> {

    private Context context;
    private List<DataListBean> listBeans;
    /**
     * Optional; every click handler checks it for null, so clicks made before
     * setOnItemClickListener are ignored.
     */
    private OnItemClickListener onItemClickListener;

    public JbzAdapter(Context context, List<DataListBean> listBeans) {
        this.context = context;
        this.listBeans = listBeans;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_jtcg_people, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // Handlers are set again on every bind because holders are recycled, and each one keeps
        // the position passed to this call.
        viewHolder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(position);
                }
            }
        });

        viewHolder.tvPd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnDoClick(position, "派单");
                }
            }
        });

        viewHolder.tvJj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnDoClick(position, "拒绝");
                }
            }
        });

        PicassoUtil.setImag(context, listBeans.get(position).headimg, viewHolder.ivIcon);
        viewHolder.tvnickname.setText(listBeans.get(position).nickname);
        viewHolder.tvTime.setText(listBeans.get(position).createDate);

        // A recycled holder may still show the labels of an earlier state "0" row, so both action
        // labels are hidden first and only the "0" case turns them on again.
        viewHolder.llDo.setVisibility(View.VISIBLE);
        viewHolder.tvPd.setVisibility(View.GONE);
        viewHolder.tvJj.setVisibility(View.GONE);
        // For example, state "0" gives a blank tvState with tvPd and tvJj visible, and "1" gives
        // "已中标" with both hidden. A null state or any other value leaves both labels hidden and
        // tvState holding whatever the holder showed last.
        if (listBeans.get(position).state != null) {
            switch (listBeans.get(position).state) {
                case "0":
                    viewHolder.tvState.setText("");
                    viewHolder.tvPd.setVisibility(View.VISIBLE);
                    viewHolder.tvJj.setVisibility(View.VISIBLE);
                    break;
                case "1":
                    viewHolder.tvState.setText("已中标");
                    break;
                case "2":
                    viewHolder.tvState.setText("已拒绝");
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return listBeans.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.llItem)
        LinearLayout llItem;
        @BindView(R.id.ivIcon)
        CircleImageView ivIcon;
        @BindView(R.id.tvnickname)
        TextView tvnickname;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.llDo)
        LinearLayout llDo;
        @BindView(R.id.tvState)
        TextView tvState;
        @BindView(R.id.tvJj)
        TextView tvJj;
        @BindView(R.id.tvPd)
        TextView tvPd;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * postion is the position captured at bind time; event is the tapped label's text, so callers
     * that branch on it must match those two exact strings.
     */
    public interface OnItemClickListener {
        void OnItemClick(int postion);
        void OnDoClick(int postion, String event);
    }
}
