/*
 * Display-only RecyclerView adapter for comments. Each row loads the DataListBean's headimg into a
 * round CircleImageView through PicassoUtil and shows nickname, createDate and content as text. It
 * keeps the list it was given, so the caller's changes appear after a notify call. No click
 * listeners are set.
 */
package com.elvora.car.ui.fragment.banxing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvora.car.R;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.utils.PicassoUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.ViewHolder> {

    private Context context;
    /**
     * The caller's list, read directly by onBindViewHolder and getItemCount.
     */
    private List<DataListBean> list;

    public CommentAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_comment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Image loading is handed to PicassoUtil.setImag with the context and the target view. The
        // three text fields are shown as given, and createDate is not reformatted.
        PicassoUtil.setImag(context, list.get(position).headimg, holder.ivheadimg);
        holder.tvnickname.setText(list.get(position).nickname);
        holder.tvcreateDate.setText(list.get(position).createDate);
        holder.tvcontent.setText(list.get(position).content);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Filled from the ids in item_comment, so the layout must provide all four views.
         */
        CircleImageView ivheadimg;
        TextView tvnickname;
        TextView tvcreateDate;
        TextView tvcontent;

        public ViewHolder(View view) {
            super(view);
            ivheadimg = view.findViewById(R.id.ivheadimg);
            tvnickname = view.findViewById(R.id.tvnickname);
            tvcreateDate = view.findViewById(R.id.tvcreateDate);
            tvcontent = view.findViewById(R.id.tvcontent);
        }
    }
}
