/*
 * Shows a list of DataListBean entries as toggleable chips that display characteristicName. A
 * selected entry gets white text on the bg_rect_442976 drawable; any other gets txt_lv1 text on
 * the light drawable. Tapping a chip flips that bean's isSelect in the list and redraws every row.
 * The caller can therefore read the selections straight from the list it passed in.
 */
package com.elvora.car.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvora.car.R;
import com.elvora.car.bean.DataListBean;

import java.util.List;

public class PriceXxAdapter extends RecyclerView.Adapter<PriceXxAdapter.ViewHolder> {

    private Context context;
    /**
     * The constructor stores the caller's list reference, so selection changes are written into
     * the caller's own beans.
     */
    private List<DataListBean> listBeans;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public PriceXxAdapter(Context context, List<DataListBean> listBeans) {
        this.context = context;
        this.listBeans = listBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_xx, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (listBeans.get(position).isSelect) {
            holder.tvXx.setTextColor(context.getResources().getColor(R.color.white));
            holder.tvXx.setBackgroundResource(R.drawable.bg_rect_442976_5dp);
        } else {
            holder.tvXx.setTextColor(context.getResources().getColor(R.color.txt_lv1));
            holder.tvXx.setBackgroundResource(R.drawable.bg_rect_f9f9f8_5dp);
        }
        holder.tvXx.setText(listBeans.get(position).characteristicName);
        holder.tvXx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Two taps restore the original state. notifyDataSetChanged rebinds every row, so
                // each chip's colours match its updated flag.
                listBeans.get(position).isSelect = !listBeans.get(position).isSelect;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return listBeans.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvXx)
        TextView tvXx;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills tvXx through PriceXxAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void OnItemClick(int possion);
    }
}
