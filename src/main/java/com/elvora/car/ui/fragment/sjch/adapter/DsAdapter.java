/*
 * Lists dashiBean entries as rows with avatar, nickname and type name, and hands the tapped bean
 * to a listener. Row views come from ButterKnife binding in the holder. Each bind loads the avatar
 * through PicassoUtil and sets both texts. The list can be swapped through change, and click
 * handlers read from whichever list is current when the tap happens.
 */
package com.elvora.car.ui.fragment.sjch.adapter;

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
import com.elvora.car.bean.myBean.dashiBean;
import com.elvora.car.utils.PicassoUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class DsAdapter extends RecyclerView.Adapter<DsAdapter.ViewHolder> {

    private Context context;
    private List<dashiBean> listBeans;
    /**
     * Optional; with no listener set, row taps do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public DsAdapter(Context context, List<dashiBean> listBeans) {
        this.context = context;
        this.listBeans = listBeans;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Only replaces the reference; the RecyclerView redraws only after the caller invokes one of
     * the adapter's notify methods.
     */
    public void change(List<dashiBean> listBeans) {
        this.listBeans = listBeans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_ds, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        viewHolder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The bean is looked up at tap time from the current list by the bound
                    // position, so after change the tap reports whatever the new list holds at
                    // that index.
                    onItemClickListener.OnItemClick(listBeans.get(position));
                }
            }
        });

        PicassoUtil.setImag(context, listBeans.get(position).getHeadimg(), viewHolder.ivIcon);
        viewHolder.tvnickname.setText(listBeans.get(position).getNickname());
        viewHolder.tvType.setText(listBeans.get(position).getDashiTypeName());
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
        @BindView(R.id.tvType)
        TextView tvType;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // Triggers the matching DsAdapter$ViewHolder_ViewBinding, which fills the four
            // annotated fields from this row view.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void OnItemClick(dashiBean bean);
    }
}
