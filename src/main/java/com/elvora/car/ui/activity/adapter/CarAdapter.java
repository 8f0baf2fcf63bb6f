/*
 * Shows a shopping cart as a list of shops, each row holding the shop name, a shop-level select
 * icon and a nested list of that shop's goods driven by a CarGoodsAdapter. Rows read and change
 * the DataListBean objects in the list passed to the constructor, so the caller's list reflects
 * every toggle and quantity change directly. Changes made inside a row leave the views as they are
 * and are only reported through OnItemDoListener: selection changes as OnCheckChange, quantity
 * changes as OnChildNumChange with the shop and goods indexes. Tapping the shop header opens
 * ShopDetailAct for that shop.
 */
package com.elvora.car.ui.activity.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvora.car.R;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.ui.activity.ShopDetailAct;
import com.elvora.car.view.MyListView;

import java.util.List;

public class CarAdapter extends RecyclerView.Adapter<CarAdapter.ViewHolder> {

    private Context context;
    private OnItemDoListener onItemDoListener;
    private List<DataListBean> listBeans;
    /**
     * Callback to the screen holding the cart. Nothing in this adapter refreshes its views after a
     * change, so these calls are the only way a change becomes known outside it.
     */
    public interface OnItemDoListener {
        void OnCheckChange();
        void OnChildNumChange(int shopposition,int position);
    }

    public CarAdapter(Context context, List<DataListBean> listBeans) {
        this.context = context;
        this.listBeans = listBeans;
    }

    public void setOnItemClickListener(OnItemDoListener onItemDoListener) {
        this.onItemDoListener = onItemDoListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shopping_car, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvStoreName.setText(listBeans.get(position).storeName);
        if (listBeans.get(position).isSelect) {
            holder.ivSelectShop.setImageResource(R.mipmap.ic_select);
        } else {
            holder.ivSelectShop.setImageResource(R.mipmap.ic_unselect);
        }
        // A new goods adapter is built on every bind over the same userShoppingCars list the shop
        // bean holds, so the goods adapter's edits land in the shared data.
        CarGoodsAdapter carGoodsAdapter = new CarGoodsAdapter(context, listBeans.get(position).userShoppingCars);
        carGoodsAdapter.setOnItemDoClick(new CarGoodsAdapter.OnItemDoClick() {
            @Override
            public void onSelectClick() {
                if (onItemDoListener != null) {
                    onItemDoListener.OnCheckChange();
                }
            }

            @Override
            public void onNumChange(int childPosition) {
                if (onItemDoListener != null) {
                    // Reports the shop's row position together with the goods index; for example,
                    // the third goods item of the first shop gives OnChildNumChange(0, 2).
                    onItemDoListener.OnChildNumChange(position,childPosition);
                }
            }
        });
        holder.lvGoods.setAdapter(carGoodsAdapter);
        holder.lvGoods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        holder.ivSelectShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the shop flag and then copies the new value onto every goods item. A shop
                // going from unselected to selected marks all its goods selected, and the reverse
                // clears them all.
                listBeans.get(position).isSelect = !listBeans.get(position).isSelect;
                for (int i = 0; i < listBeans.get(position).userShoppingCars.size(); i++) {
                    if (listBeans.get(position).isSelect) {
                        listBeans.get(position).userShoppingCars.get(i).isSelect = true;
                    } else {
                        listBeans.get(position).userShoppingCars.get(i).isSelect = false;
                    }
                }
                if (onItemDoListener != null) {
                    onItemDoListener.OnCheckChange();
                }
            }
        });
        holder.llShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle=new Bundle();
                // The detail screen receives the shop only as its storeId string, under the key
                // "storeId".
                bundle.putString("storeId",listBeans.get(position).storeId);
                ActivitySwitcher.start(context, ShopDetailAct.class,bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listBeans.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivSelectShop)
        ImageView ivSelectShop;
        @BindView(R.id.tvStoreName)
        TextView tvStoreName;
        @BindView(R.id.lvGoods)
        MyListView lvGoods;
        @BindView(R.id.llShop)
        LinearLayout llShop;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
