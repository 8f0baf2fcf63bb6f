/*
 * Read-only list of people built from DataListBean items; each bind loads the bean's headimg into
 * the round avatar and shows its nickname and createDate. It inflates the same item_jtcg_people
 * layout as JbzAdapter but binds only four of its views and adds no click handling. The action
 * area in that layout therefore keeps the visibility that the layout itself sets.
 */
package com.elvora.car.ui.fragment.jtcg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvora.car.R;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.utils.PicassoUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class PeopleAdapter extends RecyclerView.Adapter<PeopleAdapter.ViewHolder> {

    private Context context;
    /**
     * Held by reference and read on every getItemCount and bind, so changes the owner makes show
     * up once the owner notifies the adapter.
     */
    private List<DataListBean> listBeans;

    public PeopleAdapter(Context context, List<DataListBean> listBeans) {
        this.context = context;
        this.listBeans = listBeans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_jtcg_people, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        PicassoUtil.setImag(context, listBeans.get(position).headimg, viewHolder.ivIcon);
        viewHolder.tvnickname.setText(listBeans.get(position).nickname);
        viewHolder.tvTime.setText(listBeans.get(position).createDate);
    }

    @Override
    public int getItemCount() {
        return listBeans.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.llItem)
        LinearLayout llItem;
        @BindView(R.id.ivIcon)
        CircleImageView ivIcon;
        @BindView(R.id.tvnickname)
        TextView tvnickname;
        @BindView(R.id.tvTime)
        TextView tvTime;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
