/*
 * Shows the shopping cart as one card per shop, each card holding goods rows that are built by
 * hand into a LinearLayout. Selection lives on the beans: the shop checkbox copies its new value
 * to every item of that shop, and an item checkbox recomputes the shop flag as "all items
 * selected". Quantity buttons edit the item's number string in place. Every change posts a
 * DoCarEvent on the default EventBus, with 0 as the first argument for selection changes and 1 for
 * quantity changes, and always with carType.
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

import com.elvora.car.R;
import com.elvora.car.bean.CartListBean;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.event.DoCarEvent;
import com.elvora.car.utils.PicassoUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 购物车：按店铺分组的商品，carType 0:零售 1:批发
 */
public class ShoppingCarAdapter extends RecyclerView.Adapter<ShoppingCarAdapter.ViewHolder> {

    private Context context;
    private List<DataListBean> listBeans;
    /**
     * Chooses which price is shown: 0 shows memberprice, and any other value shows price. It is
     * also forwarded in every DoCarEvent.
     */
    private int carType;

    public ShoppingCarAdapter(Context context, List<DataListBean> listBeans, int carType) {
        this.context = context;
        this.listBeans = listBeans;
        this.carType = carType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_car_shop, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        DataListBean shop = listBeans.get(position);
        holder.tvStoreName.setText(shop.name);
        holder.ivSelectShop.setImageResource(shop.isSelect ? R.drawable.ic_checked : R.drawable.ic_uncheck);
        holder.ivSelectShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: a shop whose flag is false and whose items are [selected, unselected]
                // becomes selected when tapped, and both items become selected with it.
                shop.isSelect = !shop.isSelect;
                for (int i = 0; i < shop.cartList.size(); i++) {
                    shop.cartList.get(i).isSelect = shop.isSelect;
                }
                // A full refresh rebuilds every card, so all goods rows of this shop redraw their
                // changed checkboxes.
                notifyDataSetChanged();
                // Selection changes post type 0 with null id, goods id and number, because no
                // single item is targeted.
                EventBus.getDefault().post(new DoCarEvent(0, carType, null, null, null));
            }
        });
        // Holders are recycled, so the old rows must be cleared first; otherwise a reused card
        // would keep the previous shop's goods and append this shop's goods after them.
        holder.llGoods.removeAllViews();
        for (int i = 0; i < shop.cartList.size(); i++) {
            addGoods(holder.llGoods, shop, shop.cartList.get(i));
        }
    }

    /**
     * Inflates one goods row without attaching it, fills it from cartListBean, wires its checkbox
     * and its plus and minus buttons, then adds it to group. shop is passed so the item checkbox
     * can recompute the shop's flag.
     */
    private void addGoods(LinearLayout group, DataListBean shop, CartListBean cartListBean) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_car_goods, group, false);
        ImageView ivSelect = view.findViewById(R.id.ivSelect);
        RoundedImageView ivPicture = view.findViewById(R.id.ivPicture);
        TextView tvProductName = view.findViewById(R.id.tvProductName);
        TextView tvSpecificationsName = view.findViewById(R.id.tvSpecificationsName);
        TextView tvPrice = view.findViewById(R.id.tvPrice);
        TextView tvNum = view.findViewById(R.id.tvNum);

        PicassoUtil.setImag(context, cartListBean.cover, ivPicture);
        tvProductName.setText(cartListBean.name);
        // A null skuName shows as empty text. toString is used because skuName is only required to
        // be an object, not a String.
        tvSpecificationsName.setText(cartListBean.skuName == null ? "" : cartListBean.skuName.toString());
        // Example: with carType 0 and memberprice "88", the row shows ¥88.
        tvPrice.setText("¥" + (carType == 0 ? cartListBean.memberprice : cartListBean.price));
        // number is held as a decimal string, as the parseInt calls below require.
        tvNum.setText(cartListBean.number);
        ivSelect.setImageResource(cartListBean.isSelect ? R.drawable.ic_checked : R.drawable.ic_uncheck);
        ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cartListBean.isSelect = !cartListBean.isSelect;
                // The flag starts true and any unselected item clears it, so it ends true only
                // when every item is selected. An empty cartList leaves it true.
                shop.isSelect = true;
                for (int i = 0; i < shop.cartList.size(); i++) {
                    if (!shop.cartList.get(i).isSelect) {
                        shop.isSelect = false;
                    }
                }
                notifyDataSetChanged();
                EventBus.getDefault().post(new DoCarEvent(0, carType, null, null, null));
            }
        });
        view.findViewById(R.id.ivAdd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: "3" becomes "4". A number that is not a decimal integer makes parseInt
                // throw NumberFormatException.
                cartListBean.number = "" + (Integer.parseInt(cartListBean.number) + 1);
                // Only this row's count text is updated, with no notify call, so the card is not
                // rebuilt.
                tvNum.setText(cartListBean.number);
                // Quantity events carry type 1, the cart entry id, the goods id and the new count.
                EventBus.getDefault().post(new DoCarEvent(1, carType, cartListBean.id, cartListBean.goodsId, cartListBean.number));
            }
        });
        view.findViewById(R.id.ivReduce).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int num = Integer.parseInt(cartListBean.number);
                // The count never goes below 1. At 1 the tap does nothing and no event is posted.
                if (num > 1) {
                    cartListBean.number = "" + (num - 1);
                    tvNum.setText(cartListBean.number);
                    EventBus.getDefault().post(new DoCarEvent(1, carType, cartListBean.id, cartListBean.goodsId, cartListBean.number));
                }
            }
        });
        group.addView(view);
    }

    @Override
    public int getItemCount() {
        return listBeans.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivSelectShop;
        TextView tvStoreName;
        LinearLayout llGoods;

        public ViewHolder(View itemView) {
            super(itemView);
            ivSelectShop = itemView.findViewById(R.id.ivSelectShop);
            tvStoreName = itemView.findViewById(R.id.tvStoreName);
            llGoods = itemView.findViewById(R.id.llGoods);
        }
    }
}
