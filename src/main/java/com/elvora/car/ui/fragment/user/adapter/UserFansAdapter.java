/*
 * Shows fan entries from DataListBean in a RecyclerView that inflates item_user_fans. Each row
 * loads headimg into a circular image through PicassoUtil and shows the nickname. When StringUtil
 * judges content non-empty, the row shows it after a fixed prefix. There is no click handling.
 */
package com.elvora.car.ui.fragment.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class UserFansAdapter extends RecyclerView.Adapter<UserFansAdapter.ViewHolder> {

    private Context context;
    /**
     * The caller's list, not copied; it must be non-null.
     */
    private List<DataListBean> listBeans;

    public UserFansAdapter(Context context, List<DataListBean> listBeans) {
        this.context = context;
        this.listBeans = listBeans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_user_fans, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // These fields are the lowercase headimg and nickname, not the headImg and nickName that
        // the other DataListBean adapters use.
        PicassoUtil.setImag(context, listBeans.get(position).headimg, viewHolder.ivIcon);
        viewHolder.tvnickname.setText(listBeans.get(position).nickname);
        // Only when content is non-empty does the row get the prefix, so a blank signature shows
        // nothing at all rather than a bare prefix.
        if (!StringUtil.isEmpty(listBeans.get(position).content)) {
            viewHolder.tvContent.setText("签名：" + listBeans.get(position).content);
        } else {
            // Set explicitly so a recycled holder does not keep the previous row's signature.
            viewHolder.tvContent.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return listBeans.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivIcon)
        CircleImageView ivIcon;
        @BindView(R.id.tvnickname)
        TextView tvnickname;
        @BindView(R.id.tvContent)
        TextView tvContent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // ButterKnife fills ivIcon, tvnickname and tvContent, and throws if the layout is
            // missing one of them.
            ButterKnife.bind(this, itemView);
        }
    }
}
