/*
 * Feeds a RecyclerView with one row per DataListBean, showing avatar, nickname, signature,
 * distance and a membership badge. The list is kept by reference, not copied, so its owner changes
 * it and then calls a notify method, and getItemCount follows its current size. Row taps go to the
 * single registered OnItemClickListener as a list position.
 */
package com.elvora.car.ui.fragment.main.adapter;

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
import com.elvora.car.utils.DistanceUtil;
import com.elvora.car.utils.PicassoUtil;
import com.elvora.car.utils.StringUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class HomeUserAdapter extends RecyclerView.Adapter<HomeUserAdapter.ViewHolder> {

    private Context context;
    private List<DataListBean> listBeans;

    /**
     * Optional; while unset, row taps do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        /**
         * position is the index into the list passed to the constructor.
         */
        void OnItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public HomeUserAdapter(Context context, List<DataListBean> listBeans) {
        this.context = context;
        this.listBeans = listBeans;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent but not attached, so RecyclerView can add the row itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_user_home, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each bind sets a new listener, replacing the one from the holder's previous position; it
        // captures position as it was at bind time.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(position);
                }
            }
        });

        PicassoUtil.setImag(context, listBeans.get(position).icon, holder.ivicon);
        holder.tvnickname.setText(listBeans.get(position).nickname);
        // An empty signature clears the text, so a reused row does not keep another user's
        // signature.
        if (!StringUtil.isEmpty(listBeans.get(position).content))
            holder.tvContent.setText("签名：" + listBeans.get(position).content);
        else
            holder.tvContent.setText("");
        holder.tvdistance.setText(DistanceUtil.formatDistance(listBeans.get(position).distance));

        // Only the codes "0", "1" and "2" choose a badge drawable.
        switch (listBeans.get(position).vip){
            case "0":
                holder.ivVip.setImageResource(R.drawable.ic_hy_pt);
                break;
            case "1":
                holder.ivVip.setImageResource(R.drawable.ic_hy_nian);
                break;
            case "2":
                holder.ivVip.setImageResource(R.drawable.ic_hy_yj);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return listBeans.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivicon)
        CircleImageView ivicon;
        @BindView(R.id.tvnickname)
        TextView tvnickname;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.tvdistance)
        TextView tvdistance;
        @BindView(R.id.llItem)
        LinearLayout llItem;

        @BindView(R.id.ivVip)
        ImageView ivVip;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through HomeUserAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }


}
