/*
 * Binds a list of DataListBean entries to RecyclerView rows inflated from item_bxgx. Each row
 * shows the entry's text fields, an avatar and the first of its images. Taps on the whole row and
 * on the like area go to an optional listener, along with the row position. The adapter keeps the
 * caller's list as given, so binding and item counts always read the current contents of that
 * list.
 */
package com.elvora.car.ui.fragment.banxing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvora.car.R;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.utils.ListUtil;
import com.elvora.car.utils.PicassoUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class BxAdapter extends RecyclerView.Adapter<BxAdapter.ViewHolder> {

    private Context context;
    /**
     * Held by reference rather than copied, so later changes by the caller show up on the next
     * bind once the RecyclerView is notified.
     */
    private List<DataListBean> list;
    /**
     * Stays null until setOnItemClickListener is called; both click handlers check for null, so
     * taps before then do nothing.
     */
    private OnItemClickListener onItemClickListener;
    public BxAdapter(Context context, List<DataListBean> list){
        this.context=context;
        this.list=list;
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener=onItemClickListener;
    }

    /**
     * OnItemClick fires for the whole row and OnZanClick for the like area, and each receives the
     * adapter position.
     */
    public interface OnItemClickListener{
        void OnItemClick(int position);
        void OnZanClick(int position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; passing parent
        // still lets the layout's params resolve against it.
        View view= LayoutInflater.from(context).inflate(R.layout.item_bxgx,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position){
        // The handler keeps the position it had at bind time, and each rebind replaces the
        // listener, so a recycled holder never reports an earlier row.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onItemClickListener!=null){
                    onItemClickListener.OnItemClick(position);
                }
            }
        });
        holder.llZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onItemClickListener!=null){
                    onItemClickListener.OnZanClick(position);
                }
            }
        });

        holder.tvOneName.setText(list.get(position).oneName);
        holder.tvPrice.setText(list.get(position).money+"元");
        holder.tvTwoName.setText(list.get(position).twoName);
        holder.tvPinpai.setText(list.get(position).pinpai);
        holder.tvOneName.setText(list.get(position).oneName);
        holder.tvNianfen.setText(list.get(position).nianfen);
        holder.tvCreateDate.setText(list.get(position).createDate);
        holder.tvchexi.setText(list.get(position).chexi);
        holder.tvZuowei.setText(list.get(position).zuowei+"座");
        holder.tvNickname.setText(list.get(position).nickname);
        holder.tvTousuNum.setText(list.get(position).tousuNum);
        holder.tvXiazaiNum.setText(list.get(position).xiazaiNum);
        holder.tvPinglunNum.setText(list.get(position).pinglunNum);
        holder.tvZhuanfaNum.setText(list.get(position).zhuanfaNum);
        holder.tvHonhxinNum.setText(list.get(position).honhxinNum);

        PicassoUtil.setImag(context,list.get(position).headimg,holder.ivHeadimg);
        // Only the first image is shown. When imgs is empty, the drawable is cleared so a recycled
        // holder does not keep the previous row's picture.
        if(!ListUtil.isEmpty(list.get(position).imgs)) {
            PicassoUtil.setImag(context, list.get(position).imgs.get(0), holder.ivImage);
        } else {
            holder.ivImage.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the row's views, which ButterKnife looks up by id, so every id listed here must exist
     * in item_bxgx.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvOneName)
        TextView tvOneName;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.ivImage)
        RoundedImageView ivImage;
        @BindView(R.id.tvTwoName)
        TextView tvTwoName;
        @BindView(R.id.tvPinpai)
        TextView tvPinpai;
        @BindView(R.id.tvNianfen)
        TextView tvNianfen;
        @BindView(R.id.tvCreateDate)
        TextView tvCreateDate;
        @BindView(R.id.tvchexi)
        TextView tvchexi;
        @BindView(R.id.tvZuowei)
        TextView tvZuowei;
        @BindView(R.id.ivHeadimg)
        CircleImageView ivHeadimg;
        @BindView(R.id.tvNickname)
        TextView tvNickname;
        @BindView(R.id.tvDownload)
        TextView tvDownload;
        @BindView(R.id.tvTousuNum)
        TextView tvTousuNum;
        @BindView(R.id.tvXiazaiNum)
        TextView tvXiazaiNum;
        @BindView(R.id.tvPinglunNum)
        TextView tvPinglunNum;
        @BindView(R.id.tvZhuanfaNum)
        TextView tvZhuanfaNum;
        @BindView(R.id.ivZan)
        ImageView ivZan;
        @BindView(R.id.tvHonhxinNum)
        TextView tvHonhxinNum;
        @BindView(R.id.llZan)
        LinearLayout llZan;
        @BindView(R.id.llItem)
        LinearLayout llItem;

        public ViewHolder(View view) {
            super(view);
            // This must run in the constructor, before onBindViewHolder reads any field; otherwise
            // those fields are still null.
            ButterKnife.bind(this, view);
        }
    }
}
