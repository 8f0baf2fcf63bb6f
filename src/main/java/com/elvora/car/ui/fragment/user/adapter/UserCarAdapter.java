/*
 * Shows a list of DataListBean entries as RecyclerView rows inflated from item_user_car, each with
 * a brand logo loaded through PicassoUtil, a brand and model line, a detail line and a check icon.
 * The adapter stores the caller's list reference without copying it, so the count and the bound
 * rows follow whatever that list holds when RecyclerView asks. Taps on the check area, the delete
 * label and the whole row go to one optional OnItemClickListener as separate callbacks carrying
 * the row position.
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
 * 我的车库
 */
public class UserCarAdapter extends RecyclerView.Adapter<UserCarAdapter.ViewHolder> {

    private Context context;
    private List<DataListBean> list;
    private OnItemClickListener onItemClickListener;

    public UserCarAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The three callbacks are split by tap target; the adapter itself never changes the list or
     * isdefault, so the listener decides what check and delete do.
     */
    public interface OnItemClickListener {
        void OnCheckClick(int position);

        void OnDeleteClick(int position);

        void OnItemClick(int position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_user_car, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        DataListBean bean = list.get(position);
        PicassoUtil.setImag(context, bean.brandLogo, holder.ivBrandLogo);
        // Example: brandTypeName "A" and modelName "B" show as "A - B"; a null part is printed as
        // the text null by string concatenation.
        holder.tvBrandName.setText(bean.brandTypeName + " - " + bean.modelName);
        holder.tvCarInfo.setText(bean.yearsName + " " + bean.displacementName + " " + bean.cardModelTypeName);
        // Only the exact string "1" selects the filled icon; any other value, including null,
        // shows the empty one. Both branches set an image, so a recycled holder never keeps an
        // earlier row's state.
        holder.ivCheck.setImageResource("1".equals(bean.isdefault) ? R.drawable.yuan_xuanzhong : R.drawable.yuan_kong);
        // Each handler passes the position captured when this row was bound and reads
        // onItemClickListener only at tap time, so a listener set later still receives taps.
        holder.llCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnCheckClick(position);
                }
            }
        });
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnDeleteClick(position);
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
        ImageView ivBrandLogo;
        TextView tvBrandName;
        TextView tvCarInfo;
        View llCheck;
        ImageView ivCheck;
        TextView tvDelete;

        ViewHolder(View itemView) {
            super(itemView);
            ivBrandLogo = itemView.findViewById(R.id.ivBrandLogo);
            tvBrandName = itemView.findViewById(R.id.tvBrandName);
            tvCarInfo = itemView.findViewById(R.id.tvCarInfo);
            llCheck = itemView.findViewById(R.id.llCheck);
            ivCheck = itemView.findViewById(R.id.ivCheck);
            tvDelete = itemView.findViewById(R.id.tvDelete);
        }
    }
}
