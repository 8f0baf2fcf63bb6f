/*
 * RecyclerView adapter that draws one row per DataListBean address. It sends three kinds of taps
 * to a single OnItemClickListener: the whole row, the check area and the delete button. It keeps
 * the list it was given rather than its own copy, so changes the caller makes to that list show
 * after notifyDataSetChanged. Each callback gets the row position, which indexes that same list.
 */
package com.elvora.car.ui.fragment.address.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvora.car.R;
import com.elvora.car.bean.DataListBean;

import java.util.List;

/**
 * 收货地址列表
 */
public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.ViewHolder> {

    private Context context;
    private List<DataListBean> list;
    /**
     * Optional. Taps are dropped while it is null.
     */
    private OnItemClickListener onItemClickListener;

    public AddressAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * All three callbacks pass the bound position. The receiver decides what each tap does.
     */
    public interface OnItemClickListener {
        void onItemClickListener(int position);

        void onCheckListener(int position);

        void onDeleteClickListener(int position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_address, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        DataListBean bean = list.get(position);
        holder.tvName.setText(bean.name);
        holder.tvPhone.setText(bean.phone);
        // The full address is the four parts joined with no separator. For example, province "A",
        // city "B", town "C" and address "D" show as "ABCD".
        holder.tvAddress.setText(bean.province + bean.city + bean.town + bean.address);
        // An isdefault of "1" picks the filled circle drawable. Any other value picks the empty
        // one.
        holder.ivCheck.setImageResource("1".equals(bean.isdefault) ? R.drawable.yuan_xuanzhong : R.drawable.yuan_kong);
        // Listeners are set again on every bind because holders are reused for other positions.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClickListener(position);
                }
            }
        });
        holder.llCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onCheckListener(position);
                }
            }
        });
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onDeleteClickListener(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the shared list's size.
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvPhone;
        TextView tvAddress;
        View llCheck;
        ImageView ivCheck;
        TextView tvDelete;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvPhone = itemView.findViewById(R.id.tvPhone);
            tvAddress = itemView.findViewById(R.id.tvAddress);
            llCheck = itemView.findViewById(R.id.llCheck);
            ivCheck = itemView.findViewById(R.id.ivCheck);
            tvDelete = itemView.findViewById(R.id.tvDelete);
        }
    }
}
