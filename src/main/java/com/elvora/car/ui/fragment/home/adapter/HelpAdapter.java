/*
 * Binds a list of help posts into RecyclerView rows inflated from item_help. Each row shows a
 * title, a supply or demand tag, the author's avatar with a post/company line, reply and like
 * counts, a nine-grid of images, and a filled or outline thumb icon. The caller passes the context
 * and list to the constructor and may register an OnItemClickListener later. Taps on the row and
 * on the thumb area are forwarded to that listener with the row's position. The list is kept by
 * reference, so getItemCount and binding always read its current contents.
 */
package com.elvora.car.ui.fragment.home.adapter;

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
import com.elvora.car.utils.PicassoUtil;
import com.elvora.car.utils.StringUtil;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class HelpAdapter extends RecyclerView.Adapter<HelpAdapter.ViewHolder> {

    private List<DataListBean> listBeans;
    private Context context;

    public HelpAdapter(Context context, List<DataListBean> listBeans){
        this.context = context;
        this.listBeans = listBeans;
    }


    @Override
    public HelpAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_help,parent,false);
        HelpAdapter.ViewHolder viewHolder = new HelpAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(HelpAdapter.ViewHolder holder, final int position) {

        // The listener field is read when the click happens, not at bind time, so a listener set
        // after rows are bound still gets callbacks; the position passed is the one captured when
        // this row was last bound.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null){
                    onItemClickListener.OnItemClick(position);
                }
            }
        });

        holder.llDz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null){
                    onItemClickListener.OnZanClick(position);
                }
            }
        });

        DataListBean bean = listBeans.get(position);
        holder.tvHelpTitle.setText(bean.helpTitle);
        // Only "1" and "2" set the tag text; any other value leaves whatever text the recycled
        // view already shows.
        switch (bean.supplyDemand){
            case "1":
                holder.tvSupplyDemand.setText("供");
                break;
            case "2":
                holder.tvSupplyDemand.setText("需");
                break;
        }
        PicassoUtil.setHeadImag(context,bean.headImg,holder.ivHeadImg);
        // Cleared first so a recycled row never keeps the previous item's line. With postName
        // "Driver" and companyName "Fleet" it becomes "Driver/Fleet"; with only a companyName it
        // stays empty.
        holder.tvInfo.setText("");
        if (!StringUtil.isEmpty(bean.postName)){
            holder.tvInfo.setText(bean.postName);
        }
        if (!StringUtil.isEmpty(bean.postName) && !StringUtil.isEmpty(bean.companyName)){
            holder.tvInfo.setText(bean.postName + "/" + bean.companyName);
        }
        holder.tvnickName.setText(bean.nickName);
        holder.tvCreateTime.setText(bean.createTime);
        holder.tvHelpContent.setText(bean.helpContent);
        holder.tvReplyNum.setText("回答：" + bean.replyNum);
        holder.tvGiveNum.setText(bean.giveNum);
        // A new list is built on every bind so images from a recycled row never carry over; an
        // empty picture string gives an empty grid.
        List<ImageInfo> imageInfos = new ArrayList<>();
        if (!StringUtil.isEmpty(bean.picture)){
            // The pipe is escaped because split takes a regex. For example, "a.jpg|b.jpg" gives
            // two entries, and each URL serves as both the thumbnail and the full-size preview.
            String image[] = bean.picture.split("\\|");
            for (int i = 0; i < image.length; i++) {
                ImageInfo info = new ImageInfo();
                info.setThumbnailUrl(image[i]);
                info.setBigImageUrl(image[i]);
                imageInfos.add(info);
            }
        }
        holder.nineGrid.setAdapter(new NineGridViewClickAdapter(context,imageInfos));

        // Both branches set the icon, so a recycled row always reflects this item's liked state.
        if (bean.give){
            holder.ivZan.setImageResource(R.mipmap.ic_zans);
        }else {
            holder.ivZan.setImageResource(R.mipmap.ic_zan);
        }
    }

    @Override
    public int getItemCount() {
        return listBeans.size();
    }

    /**
     * The constructor fills the annotated fields through ButterKnife.bind using the ids from
     * item_help, so they are ready before onBindViewHolder reads them.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tvHelpTitle)
        TextView tvHelpTitle;
        @BindView(R.id.tvSupplyDemand)
        TextView tvSupplyDemand;
        @BindView(R.id.ivHeadImg)
        CircleImageView ivHeadImg;
        @BindView(R.id.tvnickName)
        TextView tvnickName;
        @BindView(R.id.tvInfo)
        TextView tvInfo;
        @BindView(R.id.tvHelpContent)
        TextView tvHelpContent;
        @BindView(R.id.nineGrid)
        NineGridView nineGrid;
        @BindView(R.id.ivZan)
        ImageView ivZan;
        @BindView(R.id.tvGiveNum)
        TextView tvGiveNum;
        @BindView(R.id.llDz)
        LinearLayout llDz;
        @BindView(R.id.tvReplyNum)
        TextView tvReplyNum;
        @BindView(R.id.tvCreateTime)
        TextView tvCreateTime;
        @BindView(R.id.llItem)
        LinearLayout llItem;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Both callbacks receive the adapter position captured in onBindViewHolder.
     */
    public interface OnItemClickListener {
        void OnItemClick(int position);
        void OnZanClick(int position);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }
}
