/*
 * Shows a list of DataListBean entries in a RecyclerView, one item_zyxx_user row each, and
 * forwards taps to a single caller-supplied listener. onCreateViewHolder inflates the row, and
 * ViewHolder fills its view fields through ButterKnife. onBindViewHolder copies the bean's
 * nickname, avatar, date, content, image grid, follow state and counts into those views and
 * attaches the click handlers. Each handler passes the row position to OnItemClickListener, which
 * decides what a tap on the row, an image, the follow label, either toggle area or the delete icon
 * does. The adapter reads the list but never changes it.
 */
package com.elvora.car.ui.fragment.zyxx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvora.car.R;
import com.elvora.car.adapter.GvImageAdapter;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.utils.PicassoUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class UserZyxxAdapter extends RecyclerView.Adapter<UserZyxxAdapter.ViewHolder> {

    private Context context;
    /**
     * The list is kept by reference and not copied. A caller that changes it must notify the
     * adapter so that getItemCount and binding see the new contents.
     */
    private List<DataListBean> list;

    public UserZyxxAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }


    /**
     * Null until setOnItemClickListener runs. Every handler checks it, so taps before then are
     * ignored.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Each callback receives the adapter position of the tapped row, never an index inside the
     * row. The caller looks up the bean with it.
     */
    public interface OnItemClickListener {
        void OnItemClick(int position);

        void OnhongxinClick(int position);

        void OnshoucangClick(int position);

        void OnAttendClick(int position);

        void OnDeleteClick(int position);
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so that the row's layout params are resolved against it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_zyxx_user, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Listeners are set again on every bind. They replace those left from the row this holder
        // showed before, so a tap reports the position the holder was last bound to.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(position);
                }
            }
        });

        holder.tvAttend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnAttendClick(position);
                }
            }
        });
        // The nested image list is laid out three per row. A new layout manager and a new adapter
        // are created on every bind.
        holder.rvImage.setLayoutManager(new GridLayoutManager(context, 3));

        GvImageAdapter gvImageAdapter = new GvImageAdapter(context, list.get(position).imgs, 5);

        // A tap on any image is reported as OnItemClick with the row's position, the same as
        // tapping the row itself. The image index pos is not passed on.
        gvImageAdapter.setOnItemClickListener(new GvImageAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int pos) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(position);
                }
            }
        });
        holder.rvImage.setAdapter(gvImageAdapter);
        // Text fields are overwritten on every bind, so a recycled holder keeps nothing from the
        // bean it showed earlier.
        holder.tvnickName.setText(list.get(position).nickname);
        holder.tvcontent.setText(list.get(position).content);

        holder.tvcreateDate.setText(list.get(position).createDate);

        PicassoUtil.setImag(context, list.get(position).headimg, holder.ivHeadImg);

        // "1".equals is false for null, so a missing ifGuanzhu shows the +关注 label. Only "1" shows
        // 已关注.
        if ("1".equals(list.get(position).ifGuanzhu)) {
            holder.tvAttend.setText("已关注");
        } else {
            holder.tvAttend.setText("+关注");
        }

        holder.tvhongxinNum.setText(list.get(position).hongxinNum);
        holder.tvliulanNum.setText("浏览" + list.get(position).liulanNum);
        holder.tvpinglunNum.setText(list.get(position).pinglunNum);
        holder.tvshoucangNum.setText(list.get(position).shoucangNum);

        // Each toggle icon is set in both branches because the holder is reused, and an earlier
        // row's marked icon would otherwise remain. A null value, or anything other than "1",
        // counts as unmarked.
        if (list.get(position).ifHongxin != null && list.get(position).ifHongxin.equals("1")) {
            holder.ivXing.setImageResource(R.mipmap.ic_xings);
        } else {
            holder.ivXing.setImageResource(R.mipmap.ic_xing);
        }
        if (list.get(position).ifShoucang != null && list.get(position).ifShoucang.equals("1")) {
            holder.ivZan.setImageResource(R.mipmap.ic_dzs_item);
        } else {
            holder.ivZan.setImageResource(R.mipmap.ic_dz_item);
        }

        // The ivXing area reports OnhongxinClick. The icon is not flipped here; it changes only
        // when the row is bound again with updated bean data.
        holder.llXing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnhongxinClick(position);
                }
            }
        });

        holder.llZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnshoucangClick(position);
                }
            }
        });

        // Delete taps are only reported. Removing the bean from the list and notifying the adapter
        // happen outside this class.
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnDeleteClick(position);
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        // Counts the shared list at the moment of the call, so an empty list shows no rows.
        return list.size();
    }

    /**
     * Each field is filled from the view carrying the annotated id in item_zyxx_user.
     * onBindViewHolder uses all of them without null checks.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivHeadImg)
        CircleImageView ivHeadImg;
        @BindView(R.id.tvnickName)
        TextView tvnickName;
        @BindView(R.id.tvcreateDate)
        TextView tvcreateDate;
        @BindView(R.id.tvAttend)
        TextView tvAttend;
        @BindView(R.id.ivDelete)
        ImageView ivDelete;
        @BindView(R.id.tvcontent)
        TextView tvcontent;
        @BindView(R.id.rvImage)
        RecyclerView rvImage;
        @BindView(R.id.tvpinglunNum)
        TextView tvpinglunNum;
        @BindView(R.id.ivXing)
        ImageView ivXing;
        @BindView(R.id.tvhongxinNum)
        TextView tvhongxinNum;
        @BindView(R.id.llXing)
        LinearLayout llXing;
        @BindView(R.id.ivZan)
        ImageView ivZan;
        @BindView(R.id.tvshoucangNum)
        TextView tvshoucangNum;
        @BindView(R.id.llZan)
        LinearLayout llZan;
        @BindView(R.id.tvliulanNum)
        TextView tvliulanNum;
        @BindView(R.id.llItem)
        LinearLayout llItem;

        public ViewHolder(View itemView) {
            super(itemView);
            // Runs once per inflated row, before any bind. A missing or mistyped view fails here
            // rather than later during binding.
            ButterKnife.bind(this, itemView);
        }
    }

}
