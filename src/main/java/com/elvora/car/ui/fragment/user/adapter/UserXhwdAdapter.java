/*
 * Builds rows of item_user_xhwd for a list of DataListBean users, each with an avatar, a nickname,
 * a labelled signature, a two-state icon in ivcategory and a membership badge. ButterKnife fills
 * the holder's fields when a row is created, and every bind refreshes them from the list item at
 * that position. Taps on the row and on ivcategory go, with the bound position, to the listener
 * set through setOnItemClickListener, if any.
 */
package com.elvora.car.ui.fragment.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvora.car.R;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.utils.PicassoUtil;
import com.elvora.car.utils.StringUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class UserXhwdAdapter extends RecyclerView.Adapter<UserXhwdAdapter.ViewHolder> {

    private Context context;
    /**
     * This is the caller's own list, read on every bind and every count, so it must not be null.
     */
    private List<DataListBean> listBeans;
    private OnItemClickListener onItemClickListener;

    public UserXhwdAdapter(Context context, List<DataListBean> listBeans) {
        this.context = context;
        this.listBeans = listBeans;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_user_xhwd, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // Both handlers are replaced on each bind, so a reused holder reports the position passed
        // to this call rather than the one from its previous item.
        viewHolder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(position);
                }
            }
        });
        viewHolder.ivcategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnXhClick(position);
                }
            }
        });

        PicassoUtil.setImag(context, listBeans.get(position).icon, viewHolder.ivicon);
        viewHolder.tvnickname.setText(listBeans.get(position).nickname);

        // Empty content gives an empty label rather than a bare prefix. Clearing the text also
        // stops a reused row from showing an earlier signature.
        if (!StringUtil.isEmpty(listBeans.get(position).content)) {
            viewHolder.tvContent.setText("签名：" + listBeans.get(position).content);
        } else {
            viewHolder.tvContent.setText("");
        }
        // The null check comes first so equals is never called on null. Only the exact string "1"
        // selects liaobiao_xihuan, while "0", "2" or null all give liaobiao_xihuan2. Both branches
        // set an image, so a reused holder never keeps the old icon.
        if (listBeans.get(position).category != null && listBeans.get(position).category.equals("1")) {
            viewHolder.ivcategory.setImageResource(R.drawable.liaobiao_xihuan);
        } else {
            viewHolder.ivcategory.setImageResource(R.drawable.liaobiao_xihuan2);
        }

        // A vip outside "0" to "2" sets no badge, so the holder keeps its current image. A null
        // vip throws NullPointerException at the switch.
        switch (listBeans.get(position).vip) {
            case "0":
                viewHolder.ivVip.setImageResource(R.drawable.ic_hy_pt);
                break;
            case "1":
                viewHolder.ivVip.setImageResource(R.drawable.ic_hy_nian);
                break;
            case "2":
                viewHolder.ivVip.setImageResource(R.drawable.ic_hy_yj);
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
        @BindView(R.id.ivVip)
        ImageView ivVip;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.ivcategory)
        ImageView ivcategory;
        @BindView(R.id.llItem)
        LinearLayout llItem;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * OnItemClick is fired by the row and OnXhClick by the ivcategory icon. The int is the
     * position captured at bind time.
     */
    public interface OnItemClickListener {
        void OnItemClick(int postion);

        void OnXhClick(int postion);
    }
}
