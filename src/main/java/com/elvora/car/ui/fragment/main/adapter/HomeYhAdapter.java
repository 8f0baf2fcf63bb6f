/*
 * Shows a list of DataListBean records as item_yh_home rows in a RecyclerView. The adapter keeps a
 * reference to the caller's list rather than a copy, so that list sets the row count and content,
 * and changes to it show up after a notify call. Each bound row gets two click handlers that
 * report its position to one optional OnItemClickListener: one for the whole row and one for the
 * tvYy view. The views come from ViewHolder, which ButterKnife fills when it is constructed.
 */
package com.elvora.car.ui.fragment.main.adapter;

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
import com.elvora.car.utils.StringUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class HomeYhAdapter extends RecyclerView.Adapter<HomeYhAdapter.ViewHolder> {

    private Context context;
    /**
     * Shared with the caller and must not be null, since getItemCount calls size on it.
     */
    private List<DataListBean> listBeans;
    /**
     * Optional, and while it is null every click is ignored.
     */
    private OnItemClickListener onItemClickListener;

    public HomeYhAdapter(Context context, List<DataListBean> listBeans) {
        this.context = context;
        this.listBeans = listBeans;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while passing parent
        // still applies its layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_yh_home,parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Listeners are set again on every bind because holders are reused, and each closure
        // captures the position of this call.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null){
                    onItemClickListener.OnItemClick(position);
                }
            }
        });
        // Every text is set on every bind, empty ones included, so a recycled row never keeps text
        // from an earlier item.
        PicassoUtil.setImag(context,listBeans.get(position).icon,holder.ivIcon);
        holder.tvnickname.setText(listBeans.get(position).nickname);
        // Each optional field gets its label prefix only when StringUtil.isEmpty says it is
        // non-empty, otherwise the view is cleared; for example content "x" shows the label
        // followed by "x", and content "" shows "".
        if(!StringUtil.isEmpty(listBeans.get(position).content)){
            holder.tvcontent.setText("约会描述："+listBeans.get(position).content);
        } else {
            holder.tvcontent.setText("");
        }
        if(!StringUtil.isEmpty(listBeans.get(position).address)){
            holder.tvaddress.setText("约会地点："+listBeans.get(position).address);
        } else {
            holder.tvaddress.setText("");
        }
        if(!StringUtil.isEmpty(listBeans.get(position).location)){
            holder.tvlocation.setText("约会位置："+listBeans.get(position).location);
        } else {
            holder.tvlocation.setText("");
        }
        if(!StringUtil.isEmpty(listBeans.get(position).trystDate)){
            holder.tvtrystDate.setText("约会时间："+listBeans.get(position).trystDate);
        } else {
            holder.tvtrystDate.setText("");
        }
        // type and createDate are shown as they are, with no label and no empty check.
        holder.tvtype.setText(listBeans.get(position).type);
        holder.tvcreateDate.setText(listBeans.get(position).createDate);
        // tvYy reports to OnYyClick, separately from the row-wide OnItemClick.
        holder.tvYy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null){
                    onItemClickListener.OnYyClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listBeans.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivIcon)
        CircleImageView ivIcon;
        @BindView(R.id.tvnickname)
        TextView tvnickname;
        @BindView(R.id.tvtype)
        TextView tvtype;
        @BindView(R.id.tvcreateDate)
        TextView tvcreateDate;
        @BindView(R.id.tvYy)
        TextView tvYy;
        @BindView(R.id.tvtrystDate)
        TextView tvtrystDate;
        @BindView(R.id.tvaddress)
        TextView tvaddress;
        @BindView(R.id.tvlocation)
        TextView tvlocation;
        @BindView(R.id.tvcontent)
        TextView tvcontent;
        @BindView(R.id.llItem)
        LinearLayout llItem;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView, and this throws if an id is missing from
            // the layout.
            ButterKnife.bind(this,itemView);
        }


    }
    /**
     * Both methods receive the position the row had when it was bound.
     */
    public interface OnItemClickListener {
        void OnItemClick(int position);
        void OnYyClick(int position);
    }
}
