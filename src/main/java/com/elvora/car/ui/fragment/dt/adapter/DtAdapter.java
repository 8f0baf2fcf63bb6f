/*
 * Shows a feed of DataListBean posts in a RecyclerView, one item_dt row per post: avatar, name,
 * time, place, text, like, comment and share counts, up to three comment previews and an image
 * grid. onCreateViewHolder inflates a row and ViewHolder binds its views; onBindViewHolder then
 * fills them from listBeans at the given position and wires four click targets to one optional
 * OnItemClickListener. Each click handler reads the listener field when the click happens, so
 * setOnItemClickListener may be called before or after rows are bound.
 */
package com.elvora.car.ui.fragment.dt.adapter;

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
import com.elvora.car.bean.ChildrenListBean;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.utils.PicassoUtil;
import com.elvora.car.utils.StringUtil;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class DtAdapter extends RecyclerView.Adapter<DtAdapter.ViewHolder> {
    private Context context;
    /**
     * Held by reference and read directly by getItemCount and onBindViewHolder, so it must not be
     * null and its size must match what the RecyclerView was last notified of.
     */
    private List<DataListBean> listBeans;
    private OnItemClickListener onItemClickListener;

    public DtAdapter(Context context, List<DataListBean> listBeans) {
        this.context = context;
        this.listBeans = listBeans;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing parent with attachToRoot false gives the row the parent's layout params without
        // adding it, since RecyclerView attaches rows itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_dt, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Listeners are reset on every bind because holders are recycled; each one captures this
        // bind's position, so it reports the index the row had when it was bound.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(position);
                }
            }
        });
        holder.ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnHeadClick(position);
                }
            }
        });
        holder.llDz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnZanClick(position);
                }
            }
        });
        holder.llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnShareClick(position);
                }
            }
        });
        DataListBean dataListBean = listBeans.get(position);
        PicassoUtil.setHeadImag(context, dataListBean.headImg, holder.ivHead);
        holder.tvnickName.setText(dataListBean.nickName);
        holder.tvcreateTime.setText(dataListBean.createTime);
        // An empty cityName falls back to countryName; for example, cityName "" with a country set
        // shows the country.
        if (!StringUtil.isEmpty(dataListBean.cityName)) {
            holder.tvcityName.setText(dataListBean.cityName);
        } else {
            holder.tvcityName.setText(dataListBean.countryName);
        }
        // Both branches set an icon, so a recycled holder never keeps the previous post's like
        // state; give true selects ic_zans.
        if (dataListBean.give) {
            holder.ivZan.setImageResource(R.mipmap.ic_zans);
        } else {
            holder.ivZan.setImageResource(R.mipmap.ic_zan);
        }
        holder.tvdynamicContent.setText(dataListBean.dynamicContent);
        holder.tvlikes.setText(dataListBean.likes);
        holder.tvcomments.setText(dataListBean.comments);
        holder.tvShareVolume.setText(dataListBean.shareVolume);
        // A null list still empties the group, so a recycled row never shows another post's
        // comments.
        if (dataListBean.commentResponseList != null) {
            addComment(holder.llCommentGroup, dataListBean.commentResponseList);
        } else {
            holder.llCommentGroup.removeAllViews();
        }

        // Built fresh on each bind; an empty picture string leaves it empty, and the grid then has
        // no images.
        List<ImageInfo> imageInfos = new ArrayList<>();

        if (!StringUtil.isEmpty(dataListBean.picture)) {
            // The '|' is escaped because split takes a regex; "a.jpg|b.jpg" yields two entries,
            // each URL serving as both thumbnail and big image.
            String[] image = dataListBean.picture.split("\\|");
            for (int i = 0; i < image.length; i++) {
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.setThumbnailUrl(image[i]);
                imageInfo.setBigImageUrl(image[i]);
                imageInfos.add(imageInfo);
            }

        }
        // A new adapter on every bind replaces whatever images the recycled holder showed before.
        holder.nineGrid.setAdapter(new NineGridViewClickAdapter(context, imageInfos));

    }

    /**
     * Rebuilds the comment preview: it clears the group, then adds one item_comment_list view for
     * each of the first three comments, so five comments show three and two comments show both.
     */
    private void addComment(LinearLayout llGroup, List<ChildrenListBean> commentResponseList) {

        llGroup.removeAllViews();
        // Ends up as the smaller of the list size and 3; an empty list adds nothing and leaves the
        // group cleared.
        int max = 0;
        if (commentResponseList.size() > 3) {
            max = 3;
        } else {
            max = commentResponseList.size();
        }
        for (int i = 0; i < max; i++) {
            // Inflated with no parent, so the XML root's layout params are dropped and addView
            // applies LinearLayout defaults.
            View view = LayoutInflater.from(context).inflate(R.layout.item_comment_list, null);
            TextView tvName = view.findViewById(R.id.tvName);
            TextView tvContent = view.findViewById(R.id.tvContent);
            tvContent.setText(commentResponseList.get(i).content);
            // A non-empty forUserName marks a reply and renders as userName, then 回复, then
            // forUserName and a colon; otherwise only userName and a colon.
            if (!StringUtil.isEmpty(commentResponseList.get(i).forUserName)) {
                tvName.setText(commentResponseList.get(i).userName + "回复" + commentResponseList.get(i).forUserName + ":");
            } else {
                tvName.setText(commentResponseList.get(i).userName + ":");
            }
            llGroup.addView(view);
        }
    }

    @Override
    public int getItemCount() {
        return listBeans.size();
    }

    /**
     * Each callback receives the position captured at bind time; implementations look up the post
     * in their own copy of the list.
     */
    public interface OnItemClickListener {
        void OnItemClick(int position);

        void OnHeadClick(int position);

        void OnZanClick(int position);

        void OnShareClick(int position);

    }

    /**
     * Fields are package-private, not private, so DtAdapter$ViewHolder_ViewBinding can assign them
     * directly.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivHead)
        CircleImageView ivHead;
        @BindView(R.id.tvnickName)
        TextView tvnickName;
        @BindView(R.id.tvcreateTime)
        TextView tvcreateTime;
        @BindView(R.id.tvcityName)
        TextView tvcityName;
        @BindView(R.id.tvdynamicContent)
        TextView tvdynamicContent;
        @BindView(R.id.nineGrid)
        NineGridView nineGrid;
        @BindView(R.id.tvComment)
        TextView tvComment;
        @BindView(R.id.ivZan)
        ImageView ivZan;
        @BindView(R.id.tvlikes)
        TextView tvlikes;
        @BindView(R.id.llDz)
        LinearLayout llDz;
        @BindView(R.id.tvcomments)
        TextView tvcomments;
        @BindView(R.id.llComment)
        LinearLayout llComment;
        @BindView(R.id.tvShareVolume)
        TextView tvShareVolume;
        @BindView(R.id.llShare)
        LinearLayout llShare;
        @BindView(R.id.llCommentGroup)
        LinearLayout llCommentGroup;
        @BindView(R.id.llItem)
        LinearLayout llItem;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife finds DtAdapter$ViewHolder_ViewBinding by name and runs its constructor,
            // filling every @BindView field from itemView.
            ButterKnife.bind(this, itemView);
        }
    }
}
