/*
 * Lists DataListBean appointment entries as rows of item_yh_user. Each row shows an avatar and a
 * nickname, a labelled description, place, location and time, and also a type, a creation date, a
 * state icon and a bottom button. The category passed to the constructor stays fixed for the
 * adapter's life. Together with each item's state, it decides the state icon and the button's
 * label and visibility in onBindViewHolder. Taps on the row and on the bottom button reach an
 * optional OnItemClickListener with the bound position.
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

public class UserYhAdapter extends RecyclerView.Adapter<UserYhAdapter.ViewHolder> {

    private Context context;
    private List<DataListBean> listBeans;
    private OnItemClickListener onItemClickListener;
    /**
     * This is compared against "2" when an item's state is "0" and against "1" when it is "1". A
     * null value throws NullPointerException only for those two states.
     */
    private String category;

    public UserYhAdapter(Context context, List<DataListBean> listBeans, String category) {
        this.context = context;
        this.listBeans = listBeans;
        this.category = category;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_yh_user, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {

        viewHolder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(position);
                }
            }
        });

        // The button's label can be 取消 or 删除 depending on the state, but only the position is
        // passed. The listener must read the item itself to tell which action was meant.
        viewHolder.tvBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnBottomClick(position);
                }
            }
        });

        PicassoUtil.setImag(context, listBeans.get(position).icon, viewHolder.ivIcon);
        viewHolder.tvnickname.setText(listBeans.get(position).nickname);
        // Each of the four optional fields gets its label prefix only when present and is cleared
        // otherwise, so reused holders don't show stale text.
        if (!StringUtil.isEmpty(listBeans.get(position).content)) {
            viewHolder.tvcontent.setText("约会描述：" + listBeans.get(position).content);
        } else {
            viewHolder.tvcontent.setText("");
        }
        if (!StringUtil.isEmpty(listBeans.get(position).address)) {
            viewHolder.tvaddress.setText("约会地点：" + listBeans.get(position).address);
        } else {
            viewHolder.tvaddress.setText("");
        }
        if (!StringUtil.isEmpty(listBeans.get(position).location)) {
            viewHolder.tvlocation.setText("约会位置：" + listBeans.get(position).location);
        } else {
            viewHolder.tvlocation.setText("");
        }
        if (!StringUtil.isEmpty(listBeans.get(position).trystDate)) {
            viewHolder.tvtrystDate.setText("约会时间：" + listBeans.get(position).trystDate);
        } else {
            viewHolder.tvtrystDate.setText("");
        }
        // type and createDate are shown as given, with no label and no empty check.
        viewHolder.tvtype.setText(listBeans.get(position).type);


        viewHolder.tvcreateDate.setText(listBeans.get(position).createDate);

        // Hiding the button before the switch makes hidden the default for any state the switch
        // doesn't match. ivState has no such reset and keeps its earlier image in that case.
        viewHolder.tvBottom.setVisibility(View.GONE);

        // With state "0" and category "2", the row shows the 取消 button and baoming_daixuanze; with
        // state "0" and category "1", it hides the button. State "1" shows baoming_yuehuichengg
        // for category "1" and baoming_yijieshu for any other, both with 删除. State "2" always
        // shows baoming_yuehuishibai with 删除. A null state throws NullPointerException.
        switch (listBeans.get(position).state) {
            case "0":
                if (category.equals("2")){
                    viewHolder.tvBottom.setVisibility(View.VISIBLE);
                    viewHolder.tvBottom.setText("取消");
                }else {
                    viewHolder.tvBottom.setVisibility(View.GONE);
                }

                viewHolder.ivState.setImageResource(R.drawable.baoming_daixuanze);
                break;
            case "1":
                if (category.equals("1")){
                    viewHolder.ivState.setImageResource(R.drawable.baoming_yuehuichengg);
                }else {
                    viewHolder.ivState.setImageResource(R.drawable.baoming_yijieshu);
                }
                viewHolder.tvBottom.setVisibility(View.VISIBLE);
                viewHolder.tvBottom.setText("删除");

                break;
            case "2":
                viewHolder.ivState.setImageResource(R.drawable.baoming_yuehuishibai);
                viewHolder.tvBottom.setVisibility(View.VISIBLE);
                viewHolder.tvBottom.setText("删除");
                break;
        }
    }

    @Override
    public int getItemCount() {
        return listBeans.size();
    }

    /**
     * ButterKnife.bind in the constructor fills these package-private fields from itemView, so
     * each id must exist in item_yh_user.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivIcon)
        CircleImageView ivIcon;
        @BindView(R.id.tvnickname)
        TextView tvnickname;
        @BindView(R.id.tvtype)
        TextView tvtype;
        @BindView(R.id.tvcreateDate)
        TextView tvcreateDate;
        @BindView(R.id.tvtrystDate)
        TextView tvtrystDate;
        @BindView(R.id.tvaddress)
        TextView tvaddress;
        @BindView(R.id.tvlocation)
        TextView tvlocation;
        @BindView(R.id.tvcontent)
        TextView tvcontent;
        @BindView(R.id.tvBottom)
        TextView tvBottom;
        @BindView(R.id.llItem)
        LinearLayout llItem;
        @BindView(R.id.ivState)
        ImageView ivState;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * OnItemClick comes from the row and OnBottomClick from tvBottom. Both receive the position
     * captured at bind time.
     */
    public interface OnItemClickListener {
        void OnItemClick(int postion);

        void OnBottomClick(int postion);
    }
}
