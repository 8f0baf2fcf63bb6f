/*
 * Shows a feed of DataListBean items as rows from item_video, each with a cover image, the
 * poster's avatar and nickname, text content and two count fields. Images go through PicassoUtil.
 * The cover comes from img or, failing that, from the video address with Url.VideoEnd appended.
 * Taps on llItem reach an optional listener with the row position.
 */
package com.elvora.car.ui.fragment.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvora.car.R;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.http.Url;
import com.elvora.car.utils.PicassoUtil;
import com.elvora.car.utils.StringUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ViewHolder> {

    private Context context;
    private List<DataListBean> list;
    private OnItemClickListener onItemClickListener;

    public VideoAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_video, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        DataListBean item = list.get(position);
        // The listener is read at tap time, so setting it after binding still takes effect; the
        // position is the one captured at bind time.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(position);
                }
            }
        });
        //封面: 有图用图, 没有取视频截帧
        if (!StringUtil.isEmpty(item.img)) {
            PicassoUtil.setImag(context, item.img, holder.ivImage);
        } else if (!StringUtil.isEmpty(item.video)) {
            PicassoUtil.setImag(context, item.video + Url.VideoEnd, holder.ivImage);
        }
        // headimg is loaded with no emptiness check, unlike the cover, so what an empty value does
        // is up to PicassoUtil.
        PicassoUtil.setImag(context, item.headimg, holder.ivHeadimg);
        holder.tvNickname.setText(item.nickname);
        holder.tvContent.setText(item.content);
        holder.tvZanNum.setText(item.dianzanNum);
        holder.tvCommNum.setText(item.pinglunNum);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * These are plain findViewById lookups; the avatar view is a CircleImageView.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llItem;
        ImageView ivImage;
        CircleImageView ivHeadimg;
        TextView tvNickname;
        TextView tvContent;
        TextView tvZanNum;
        TextView tvCommNum;

        public ViewHolder(View view) {
            super(view);
            llItem = view.findViewById(R.id.llItem);
            ivImage = view.findViewById(R.id.ivImage);
            ivHeadimg = view.findViewById(R.id.ivHeadimg);
            tvNickname = view.findViewById(R.id.tvNickname);
            tvContent = view.findViewById(R.id.tvContent);
            tvZanNum = view.findViewById(R.id.tvZanNum);
            tvCommNum = view.findViewById(R.id.tvCommNum);
        }
    }

    public interface OnItemClickListener {
        void OnItemClick(int position);
    }
}
