/*
 * Shows a list of DataListBean posts as RecyclerView rows, each with an avatar, nickname, date
 * line, name text and two three-column image grids. The activity or fragment passes in the list
 * and may register an OnItemClickListener. Each bind sets the row width, fills both grids and
 * forwards taps on the row layout to that listener by position.
 */
package com.elvora.car.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvora.car.R;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.utils.AppUtil;
import com.elvora.car.utils.PicassoUtil;
import com.elvora.car.utils.ScreenUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class JtcgHomeAdapter extends RecyclerView.Adapter<JtcgHomeAdapter.ViewHolder> {
    private Context context;
    private List<DataListBean> list;



    /**
     * The list reference is kept, not copied, so getItemCount and binding always read the caller's
     * current list contents.
     */
    public JtcgHomeAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Stays null until set; taps are ignored while it is null.
     */
    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_jtcg_home, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The listener gets the position passed to this bind call, captured when the row was
        // bound.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(position);
                }
            }
        });

        ViewGroup.LayoutParams layoutParams = holder.llItem.getLayoutParams();
        // Row width is the screen width minus AppUtil.dp2px(context,60); if that returns 180 on a
        // 1080-pixel screen, the row is 900 pixels wide.
        layoutParams.width = ScreenUtil.getScreenWidth(context)-AppUtil.dp2px(context,60);
        holder.llItem.setLayoutParams(layoutParams);
        // A new three-column grid manager is attached on every bind, including for recycled
        // holders.
        holder.rvImageZbwj.setLayoutManager(new GridLayoutManager(context,3));
        // Clearing the adapter on null keeps a recycled holder from still showing the previous
        // row's images.
        if (list.get(position).zhaobiaowenjian!=null){
            holder.rvImageZbwj.setAdapter(new GvImageAdapter(context,list.get(position).zhaobiaowenjian,107));
        } else {
            holder.rvImageZbwj.setAdapter(null);
        }

        // Same null handling as the first grid, applied to yangpinshipai.
        holder.rvImageYpsp.setLayoutManager(new GridLayoutManager(context,3));
        if (list.get(position).yangpinshipai!=null){
            holder.rvImageYpsp.setAdapter(new GvImageAdapter(context,list.get(position).yangpinshipai,107));
        } else {
            holder.rvImageYpsp.setAdapter(null);
        }
        PicassoUtil.setImag(context,list.get(position).headimg,holder.ivheadimg);
        holder.tvnickname.setText(list.get(position).nickname);
        // createDate is shown after a fixed label prefix rather than on its own.
        holder.tvcreateDate.setText("发布时间："+list.get(position).createDate);
        holder.tvjiaodiankuanxingName.setText(list.get(position).jiaodiankuanxingName);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * ButterKnife fills every annotated field from itemView once, so onBindViewHolder can use them
     * directly.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivheadimg)
        CircleImageView ivheadimg;
        @BindView(R.id.tvnickname)
        TextView tvnickname;
        @BindView(R.id.tvcreateDate)
        TextView tvcreateDate;
        @BindView(R.id.tvjiaodiankuanxingName)
        TextView tvjiaodiankuanxingName;
        @BindView(R.id.rvImageZbwj)
        RecyclerView rvImageZbwj;
        @BindView(R.id.rvImageYpsp)
        RecyclerView rvImageYpsp;
        @BindView(R.id.llItem)
        LinearLayout llItem;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The method name keeps its capital O, so implementers must match it exactly.
     */
    public interface OnItemClickListener {
        void OnItemClick(int position);
    }

}
