/*
 * Renders DataListBean entries like JtcgAdapter, but inflates item_jtcg_user and, in place of a
 * bid button, shows a tvState status label. The type passed to the constructor decides once, for
 * all rows, whether that label is visible. onCreateViewHolder inflates a row for ButterKnife to
 * bind, onBindViewHolder fills it from one bean and wires clicks, and every action goes to one
 * optional OnItemClickListener as a position. No row here calls OnItemClick except through the
 * whole-row area, since there is no tvJb.
 */
package com.elvora.car.ui.fragment.jtcg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public class UserJtcgAdapter extends RecyclerView.Adapter<UserJtcgAdapter.ViewHolder> {
    private Context context;
    private List<DataListBean> list;
    /**
     * Fixed for the adapter's lifetime; only the value 1 shows tvState on every row, any other
     * value hides it on every row.
     */
    private int type;

    public UserJtcgAdapter(Context context, List<DataListBean> list,int type) {
        this.context = context;
        this.list = list;
        this.type = type;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Null until set; handlers read it at click time, so clicks before a listener is set are
     * ignored.
     */
    private OnItemClickListener onItemClickListener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent supplies the
        // layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_jtcg_user, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The handler captures this bind's position; rebinding the holder installs a new handler
        // for its new row.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener!=null)
                    onItemClickListener.OnItemClick(position);
            }
        });


        // A new three-column layout manager replaces the previous one on every bind.
        holder.rvImageZbwj.setLayoutManager(new GridLayoutManager(context, 3));
        // A null image list clears the grid adapter so a recycled holder shows no images from its
        // earlier row.
        if (list.get(position).zhaobiaowenjian != null) {
            holder.rvImageZbwj.setAdapter(new GvImageAdapter(context, list.get(position).zhaobiaowenjian, 64));
        } else {
            holder.rvImageZbwj.setAdapter(null);
        }


        holder.rvImageYpsp.setLayoutManager(new GridLayoutManager(context, 3));
        if (list.get(position).yangpinshipai != null) {
            holder.rvImageYpsp.setAdapter(new GvImageAdapter(context, list.get(position).yangpinshipai, 64));
        } else {
            holder.rvImageYpsp.setAdapter(null);
        }




        // Loads headimg into the circular avatar; the date and view count below get fixed label
        // prefixes.
        PicassoUtil.setImag(context, list.get(position).headimg, holder.ivheadimg);
        holder.tvnickname.setText(list.get(position).nickname);
        holder.tvcreateDate.setText("发布时间："+list.get(position).createDate);
        holder.tvjiaodiankuanxingName.setText(list.get(position).jiaodiankuanxingName);

        holder.tvHongxinNum.setText(list.get(position).hongxinNum);
        holder.tvXingxingNum.setText(list.get(position).xingxingNum);
        holder.tvLiulanNum.setText("浏览" + list.get(position).liulanNum);

        holder.tvzhuanfaNum.setText(list.get(position).zhuanfaNum);

        // Visibility is reset on every bind, so a recycled holder always matches the current type.
        if (type == 1) {
            holder.tvState.setVisibility(View.VISIBLE);
        } else {
            holder.tvState.setVisibility(View.GONE);

        }

        // Values "0", "1" and "2" each choose a label, and the text is set even while tvState is
        // hidden; null or another value keeps the label text a recycled holder already had.
        if (list.get(position).state != null) {
            switch (list.get(position).state) {
                case "0":
                    holder.tvState.setText("竞标中");
                    break;
                case "1":
                    holder.tvState.setText("已中标");
                    break;
                case "2":
                    holder.tvState.setText("未中标");
                    break;

            }
        }

        // Only "1" picks the ic_xings icon; null or any other value picks ic_xing. ifHongxin below
        // follows the same rule for ivZan.
        if (list.get(position).ifXingxing != null && list.get(position).ifXingxing.equals("1")) {
            holder.ivXing.setImageResource(R.mipmap.ic_xings);
        } else {
            holder.ivXing.setImageResource(R.mipmap.ic_xing);
        }
        if (list.get(position).ifHongxin != null && list.get(position).ifHongxin.equals("1")) {
            holder.ivZan.setImageResource(R.mipmap.ic_dzs_item);
        } else {
            holder.ivZan.setImageResource(R.mipmap.ic_dz_item);
        }

        // ivXing and ivZan areas report OnXingClick and OnZanClick with the captured position; the
        // adapter does not change icons or counts itself.
        holder.llXing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener!=null)
                    onItemClickListener.OnXingClick(position);
            }
        });

        holder.llZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener!=null)
                    onItemClickListener.OnZanClick(position);
            }
        });



        // Share taps go to OnShareClick; this adapter has no other per-row button.
        holder.flShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener!=null)
                    onItemClickListener.OnShareClick(position);
            }
        });


    }

    @Override
    public int getItemCount() {
        // Reads the live list size, so a null list would throw here.
        return list.size();
    }

    /**
     * Inner class holding a reference to its adapter; ButterKnife fills every annotated field,
     * tvState included, in the constructor.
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
        @BindView(R.id.tvzhuanfaNum)
        TextView tvzhuanfaNum;
        @BindView(R.id.flShare)
        FrameLayout flShare;
        @BindView(R.id.ivXing)
        ImageView ivXing;
        @BindView(R.id.tvXingxingNum)
        TextView tvXingxingNum;
        @BindView(R.id.llXing)
        LinearLayout llXing;
        @BindView(R.id.ivZan)
        ImageView ivZan;
        @BindView(R.id.tvHongxinNum)
        TextView tvHongxinNum;
        @BindView(R.id.llZan)
        LinearLayout llZan;
        @BindView(R.id.tvLiulanNum)
        TextView tvLiulanNum;
        @BindView(R.id.llItem)
        LinearLayout llItem;
        @BindView(R.id.tvState)
        TextView tvState;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callbacks receive the bind-time position; the receiver looks up the bean in its own list.
     */
    public interface OnItemClickListener {
        void OnItemClick(int position);

        void OnXingClick(int position);

        void OnZanClick(int position);

        void OnShareClick(int position);
    }
}
