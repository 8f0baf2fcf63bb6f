/*
 * Shows a list of DataListBean shop entries in a RecyclerView. Each row inflates item_shop_home
 * and is filled from the bean at its position with name, integral, order count, address, distance
 * and an icon image. The row container is sized from the screen width, and taps on it are passed
 * to an optional listener as the row position. The adapter keeps the caller's list itself, so the
 * item count and binding always read the current contents of that list.
 */
package com.elvora.car.ui.fragment.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvora.car.R;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.utils.AppUtil;
import com.elvora.car.utils.PicassoUtil;
import com.elvora.car.utils.ScreenUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class HomeShopAdapter extends RecyclerView.Adapter<HomeShopAdapter.ViewHolder> {

    private Context context;
    /**
     * This listener is optional; while it is null, taps on rows are ignored.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void OnItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private List<DataListBean> list;


    public HomeShopAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while the parent still
        // supplies the layout params that onBindViewHolder later changes.
        View view = LayoutInflater.from(context).inflate(R.layout.item_shop_home, parent, false);
        ViewHolder holder = new ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each bind puts a new listener on the recycled holder, replacing the old one, and
        // captures the position it was bound with.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(position);
                }
            }
        });
        ViewGroup.LayoutParams params = holder.llItem.getLayoutParams();
        // The width is the screen width minus 70 dp. For example, on a screen 1080 pixels wide
        // where dp2px gives 210 for 70, each row is 870 pixels wide.
        params.width = ScreenUtil.getScreenWidth(context) - AppUtil.dp2px(context, 70);
        holder.llItem.setLayoutParams(params);
        holder.tvAddress.setText(list.get(position).address);
        holder.tvDistance.setText(list.get(position).distance);
        holder.tvname.setText(list.get(position).name);
        holder.tvintegral.setText(list.get(position).integral);
        // The fixed label is concatenated in front of orderNum.
        holder.tvorderNum.setText("订单"+list.get(position).orderNum);
        // Loads the bean's icon into the rounded image view through PicassoUtil.
        PicassoUtil.setImag(context, list.get(position).icon, holder.ivIcon);
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must not be null, because its size is read here with
        // no check.
        return list.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivIcon)
        RoundedImageView ivIcon;
        @BindView(R.id.tvname)
        TextView tvname;
        @BindView(R.id.tvintegral)
        TextView tvintegral;
        @BindView(R.id.tvorderNum)
        TextView tvorderNum;
        @BindView(R.id.tvAddress)
        TextView tvAddress;
        @BindView(R.id.tvDistance)
        TextView tvDistance;
        @BindView(R.id.ivDh)
        ImageView ivDh;
        @BindView(R.id.llItem)
        FrameLayout llItem;

        public ViewHolder(View itemView) {
            super(itemView);
            // The binding must happen in the constructor, because onBindViewHolder reads these
            // fields without checking them for null.
            ButterKnife.bind(this, itemView);
        }
    }


}
