/*
 * Binds each DataListBean in a caller-owned list to an item_message row, which holds two
 * alternative sublayouts: llHelp for messageType "1" and llDt for every other type. Each bind
 * shows one sublayout and hides the other, then fills it from the bean and loads the avatar
 * through PicassoUtil. It also builds the image grid from the "|"-separated picture string and
 * nests a MessageCommentAdapter in rvComment for the bean's replies. rvComment and tvInfo are
 * reset on every bind, so a recycled row does not keep the previous item's comments or info text.
 */
package com.elvora.car.ui.fragment.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvora.car.R;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.utils.PicassoUtil;
import com.elvora.car.utils.StringUtil;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MsgAdapter extends RecyclerView.Adapter<MsgAdapter.ViewHolder> {
    /**
     * Holds the caller's list by reference, not a copy, so the caller mutates it and then calls
     * notifyDataSetChanged.
     */
    private List<DataListBean> listBeans;
    private Context context;

    /**
     * The raw List is taken unchecked, and its elements must be DataListBean or onBindViewHolder
     * fails with a ClassCastException.
     */
    public MsgAdapter(Context context, List list) {
        this.context = context;
        this.listBeans = list;
    }

    public interface OnItemClickListener {
        void OnItemClick(int position);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_message, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     * Chooses the sublayout by messageType, which must be non-null because equals is called on it.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        DataListBean dataListBean = listBeans.get(position);
        // With no replies the nested adapter is set to null, so a recycled row does not show the
        // previous item's comments.
        if (dataListBean.messageUserResponses != null) {
            holder.rvComment.setLayoutManager(new LinearLayoutManager(context));
            holder.rvComment.setAdapter(new MessageCommentAdapter(context, dataListBean.messageUserResponses));
        } else {
            holder.rvComment.setAdapter(null);
        }

//获取职位/公司信息
        holder.tvInfo.setText("");
        // tvInfo shows postName alone, or "postName/companyName" when both are present; e.g. "P"
        // and "C" give "P/C", and a companyName without a postName shows nothing.
        if (!StringUtil.isEmpty(dataListBean.postName)) {
            holder.tvInfo.setText(dataListBean.postName);
        }
        if (!StringUtil.isEmpty(dataListBean.postName) && !StringUtil.isEmpty(dataListBean.companyName)) {
            holder.tvInfo.setText(dataListBean.postName+"/"+dataListBean.companyName);
        }
//        messageType 为 1 时显示帮助布局，否则显示动态布局
        if (listBeans.get(position).messageType.equals("1")) {
            // Help branch: llDt is hidden so only one of the two sublayouts is visible per row.
            holder.llHelp.setVisibility(View.VISIBLE);
            holder.llDt.setVisibility(View.GONE);

            holder.tvHelpTitle.setText(dataListBean.helpTitle);
            if (dataListBean.supplyDemand != null) {
                // supplyDemand "1" shows "供" and "2" shows "需"; null or any other value leaves
                // tvSupplyDemand untouched.
                switch (dataListBean.supplyDemand) {
                    case "1":
                        holder.tvSupplyDemand.setText("供");
                        break;
                    case "2":
                        holder.tvSupplyDemand.setText("需");
                        break;
                }
            }
            PicassoUtil.setHeadImag(context,dataListBean.headImg, holder.ivHeadImgHelp);
            holder.tvnickNameHelp.setText(dataListBean.userName);
            holder.tvHelpContent.setText(dataListBean.content);
            holder.tvCreateTimeHelp.setText(dataListBean.createTime);
            // The reply count is shown after the label "回答：".
            holder.tvReplyNum.setText("回答：" + dataListBean.repliesNum);
            holder.tvGiveNum.setText(dataListBean.giveNum);
            List<ImageInfo> imageInfoList = new ArrayList<>();
            if (!StringUtil.isEmpty(dataListBean.picture)) {
                // split takes a regex, so the pipe is escaped; "a.jpg|b.jpg" yields two ImageInfo
                // entries, each using the same URL for thumbnail and full image, and an empty
                // picture gives an empty list.
                String[] pictures = dataListBean.picture.split("\\|");
                for (int i = 0; i < pictures.length; i++) {
                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.setThumbnailUrl(pictures[i]);
                    imageInfo.setBigImageUrl(pictures[i]);
                    imageInfoList.add(imageInfo);
                }
            }
            // A new NineGridViewClickAdapter on every bind replaces the grid's previous images.
            holder.nineGridHelp.setAdapter(new NineGridViewClickAdapter(context, imageInfoList));
        } else {
            holder.llHelp.setVisibility(View.GONE);
            holder.llDt.setVisibility(View.VISIBLE);
            PicassoUtil.setHeadImag(context,dataListBean.headImg, holder.ivHeadImg);
            holder.tvnickName.setText(dataListBean.userName);
            holder.tvCreateTime.setText(dataListBean.createTime);
            // The location falls back to countryName when cityName is empty.
            if (StringUtil.isEmpty(dataListBean.cityName)) {
                holder.tvcityName.setText(dataListBean.countryName);
            } else {
                holder.tvcityName.setText(dataListBean.cityName);
            }
            holder.tvdynamicContent.setText(dataListBean.content);
            holder.tvlikes.setText(dataListBean.giveNum);
            holder.tvcomments.setText(dataListBean.repliesNum);
            holder.tvShareVolume.setText(dataListBean.shareVolume);
//九宫格
            List<ImageInfo> imageInfoList = new ArrayList<>();
            if (!StringUtil.isEmpty(dataListBean.picture)) {
                // Same "|" splitting as the help branch, here feeding the nineGrid of the dynamic
                // layout.
                String[] pictures = dataListBean.picture.split("\\|");
                for (int i = 0; i < pictures.length; i++) {
                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.setThumbnailUrl(pictures[i]);
                    imageInfo.setBigImageUrl(pictures[i]);
                    imageInfoList.add(imageInfo);
                }
            }
            holder.nineGrid.setAdapter(new NineGridViewClickAdapter(context, imageInfoList));
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the shared list, so it changes only when the caller mutates that
        // list.
        return listBeans.size();
    }

    /**
     * Caches views from both sublayouts; ButterKnife binds them once in the constructor, so each
     * id must exist in item_message.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rvComment)
        RecyclerView rvComment;
        @BindView(R.id.ivHeadImg)
        CircleImageView ivHeadImg;
        @BindView(R.id.tvnickName)
        TextView tvnickName;
        @BindView(R.id.tvCreateTime)
        TextView tvCreateTime;
        @BindView(R.id.tvcityName)
        TextView tvcityName;
        @BindView(R.id.tvdynamicContent)
        TextView tvdynamicContent;
        @BindView(R.id.nineGrid)
        NineGridView nineGrid;
        @BindView(R.id.ivZan)
        ImageView ivZan;
        @BindView(R.id.tvlikes)
        TextView tvlikes;
        @BindView(R.id.tvcomments)
        TextView tvcomments;
        @BindView(R.id.tvShareVolume)
        TextView tvShareVolume;
        @BindView(R.id.llShare)
        LinearLayout llShare;
        @BindView(R.id.llDt)
        LinearLayout llDt;
        @BindView(R.id.tvHelpTitle)
        TextView tvHelpTitle;
        @BindView(R.id.tvSupplyDemand)
        TextView tvSupplyDemand;
        @BindView(R.id.ivHeadImgHelp)
        CircleImageView ivHeadImgHelp;
        @BindView(R.id.tvnickNameHelp)
        TextView tvnickNameHelp;
        @BindView(R.id.tvInfo)
        TextView tvInfo;
        @BindView(R.id.tvHelpContent)
        TextView tvHelpContent;
        @BindView(R.id.nineGridHelp)
        NineGridView nineGridHelp;
        @BindView(R.id.ivZanHelp)
        ImageView ivZanHelp;
        @BindView(R.id.tvGiveNum)
        TextView tvGiveNum;
        @BindView(R.id.tvReplyNum)
        TextView tvReplyNum;
        @BindView(R.id.tvCreateTimeHelp)
        TextView tvCreateTimeHelp;
        @BindView(R.id.llHelp)
        LinearLayout llHelp;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
