/*
 * Lists the goods of one shop inside a cart row, showing the quantity, name, specification, price,
 * picture and select state of each UserShoppingCarsBean. Row views are reused through the
 * ViewHolder kept in each view's tag. Taps change the bean in the shared list and then call
 * OnItemDoClick. The select icon toggles isSelect and reports onSelectClick, while the plus and
 * minus icons rewrite the num string and report onNumChange with the row index.
 */
package com.elvora.car.ui.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvora.car.R;
import com.elvora.car.bean.UserShoppingCarsBean;
import com.elvora.car.utils.PicassoUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class CarGoodsAdapter extends BaseAdapter {
    Context mContext;
    OnItemDoClick onItemDoClick;

    public void setOnItemDoClick(OnItemDoClick onItemDoClick) {
        this.onItemDoClick = onItemDoClick;
    }

    List<UserShoppingCarsBean> list;

    public CarGoodsAdapter(Context mContext, List<UserShoppingCarsBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the row index, so it follows the position rather than a particular
        // bean.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CarGoodsAdapter.ViewHolder holder;
        // A row is inflated and tagged with a new holder only when no recycled view is offered. A
        // recycled view brings its holder back from the tag, and every text, image and listener
        // below is then set again for the new position.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_goods_car, null);
            holder = new CarGoodsAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CarGoodsAdapter.ViewHolder) convertView.getTag();
        }
        holder.tvNum.setText(list.get(position).num);
        holder.tvproductname.setText(list.get(position).productName);
        holder.tvSpecificationsName.setText(list.get(position).specificationsName);
        // The price is prefixed with the yuan sign; for example, a price of 25 shows as ¥25.
        holder.tvprice.setText("¥"+list.get(position).price);
       PicassoUtil.setImag(mContext, list.get(position).picture, holder.ivpicture);
        if (list.get(position).isSelect) {
            holder.ivSelect.setImageResource(R.mipmap.ic_select);
        } else {
            holder.ivSelect.setImageResource(R.mipmap.ic_unselect);
        }
        holder.ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                list.get(position).isSelect = !list.get(position).isSelect;
                if (onItemDoClick != null) {
                    onItemDoClick.onSelectClick();
                }
            }
        });
        holder.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemDoClick != null) {
                    // num is stored as a string and parsed here, so a value that is not a decimal
                    // integer throws NumberFormatException. A value of "3" becomes "4" before
                    // onNumChange is called. Without a listener the tap changes nothing.
                    int nums = Integer.parseInt(list.get(position).num);
                    nums++;
                    list.get(position).num = "" + nums;
                    onItemDoClick.onNumChange(position);
                }
            }
        });
        holder.ivReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemDoClick != null) {
                    int nums = Integer.parseInt(list.get(position).num);
                    // The quantity never drops below 1. A value of "2" becomes "1", while a tap at
                    // "1" leaves it unchanged and sends no callback.
                    if (nums > 1) {
                        nums--;
                        list.get(position).num = "" + nums;
                        onItemDoClick.onNumChange(position);
                    }
                }
            }
        });
        return convertView;
    }

    interface OnItemDoClick {
        void onSelectClick();
        void onNumChange(int position);
    }

    class ViewHolder {
        @BindView(R.id.ivSelect)
        ImageView ivSelect;
        @BindView(R.id.ivpicture)
        RoundedImageView ivpicture;
        @BindView(R.id.tvproductname)
        TextView tvproductname;
        @BindView(R.id.tvSpecificationsName)
        TextView tvSpecificationsName;
        @BindView(R.id.tvprice)
        TextView tvprice;
        @BindView(R.id.ivReduce)
        ImageView ivReduce;
        @BindView(R.id.tvNum)
        TextView tvNum;
        @BindView(R.id.ivAdd)
        ImageView ivAdd;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
