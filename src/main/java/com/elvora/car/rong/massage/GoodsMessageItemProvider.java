/*
 * Renders a custom chat message as a product card with picture, name and price inside a chat
 * bubble; the message's content field carries a JSON-encoded DataListBean. newView inflates the
 * layout, keeps a ViewHolder in the view's tag and stores the Context. bindView reads the tag,
 * parses the JSON and fills the views. It also wires the card's click to open a detail screen. The
 * row's own item click and its summary are left empty.
 */
package com.elvora.car.rong.massage;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.elvora.car.R;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.ui.fragment.goods.GoodDetailFra;
import com.elvora.car.ui.fragment.tg.tgxqFra;
import com.elvora.car.utils.PicassoUtil;
import com.elvora.car.utils.StringUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

@ProviderTag(messageContent = CustomeGoodsMsg.class)
public class GoodsMessageItemProvider extends IContainerItemProvider.MessageProvider<CustomeGoodsMsg> {

    /**
     * Assigned in newView and used by both bindView and the click listener, so newView must run
     * before any bind.
     */
    Context context;

    @Override
    public void bindView(View view, int i, CustomeGoodsMsg customeMatchMessage, UIMessage uiMessage) {
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        Log.e("GoodsMessage", customeMatchMessage.content);
        DataListBean item =new Gson().fromJson(customeMatchMessage.content,DataListBean.class);
        PicassoUtil.setHeadImag(context, item.picture, viewHolder.ivPicture);
        viewHolder.tvPrice.setText("¥" + item.price);
        viewHolder.tvProductName.setText(item.productName + "                                                  ");//添加足够的空格将价格顶过去
        // The listener is replaced on each bind and captures this message's item, so a recycled
        // row opens the right entry.
        viewHolder.llGoods.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Type "1" opens GoodDetailFra with the id under key "id". Any other value,
                // including empty or null, opens tgxqFra with the id under "dashiPintuanId".
                if (!StringUtil.isEmpty(item.type)&& item.type.equals("1")) {
                    bundle.putString("id", item.id);
                    ActivitySwitcher.startFragment(context, GoodDetailFra.class, bundle);
                } else {
                    bundle.putString("dashiPintuanId", item.id);
                    ActivitySwitcher.startFragment(context, tgxqFra.class, bundle);
                }
            }
        });

        // Sent messages get the right-hand bubble and received ones the left-hand bubble, so the
        // card sits on the sender's side.
        if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
            viewHolder.llGoods.setBackgroundResource(R.drawable.rc_ic_bubble_right);
        } else {
            viewHolder.llGoods.setBackgroundResource(R.drawable.rc_ic_bubble_left);
        }
    }


    @Override
    public Spannable getContentSummary(CustomeGoodsMsg customeMatchMessage) {
        return null;
    }

    @Override
    public void onItemClick(View view, int i, CustomeGoodsMsg customeMatchMessage, UIMessage uiMessage) {

    }

    class ViewHolder {
        RoundedImageView ivPicture;
        TextView tvProductName;
        TextView tvPrice;
        LinearLayout llGoods;
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {

        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.item_rong_message_goods, null);
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.ivPicture = view.findViewById(R.id.ivPicture);
        viewHolder.tvProductName = view.findViewById(R.id.tvProductName);
        viewHolder.tvPrice = view.findViewById(R.id.tvPrice);
        viewHolder.llGoods=view.findViewById(R.id.llGoods);
        view.setTag(viewHolder);
        return view;
    }
}
