/*
 * Renders a custom chat message as a post card with avatar, nickname, time, place, text and an
 * image grid; the message's title field carries a JSON-encoded DataListBean. newView inflates the
 * layout once and stores a ViewHolder in the view's tag. bindView later reads that tag, parses the
 * JSON and fills the views. newView also stores the Context that bindView uses, so it must run
 * first. The content summary is null and taps on the row do nothing.
 */
package com.elvora.car.rong.massage;

import android.content.Context;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.elvora.car.R;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.utils.PicassoUtil;
import com.elvora.car.utils.StringUtil;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Ties this provider to CustomeDtMsg content, so the chat list uses it for those messages.
 */
@ProviderTag(messageContent = CustomeDtMsg.class)
public class DtMessageItemProvider extends IContainerItemProvider.MessageProvider<CustomeDtMsg> {

    /**
     * Set by the most recent newView call and shared by every later bind; null until newView has
     * run.
     */
    Context context;

    @Override
    public void bindView(View view, int i, CustomeDtMsg customeMatchMessage, UIMessage uiMessage) {
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        DataListBean item = new Gson().fromJson(customeMatchMessage.title, DataListBean.class);

        PicassoUtil.setHeadImag(context, item.headImg, viewHolder.ivHead);
        viewHolder.tvnickName.setText(item.nickName);
        viewHolder.tvcreateTime.setText(item.createTime);
        // Shows the city, and falls back to the country name when the city is empty.
        if (!StringUtil.isEmpty(item.cityName)) {
            viewHolder.tvcityName.setText(item.cityName);
        } else {
            viewHolder.tvcityName.setText(item.countryName);
        }
        viewHolder.tvdynamicContent.setText(item.dynamicContent);

        List<ImageInfo> imageInfos = new ArrayList<>();
        // picture holds image URLs separated by '|'. For "a.jpg|b.jpg" two entries are built, each
        // using the same URL for both thumbnail and full image. An empty picture leaves the list
        // empty.
        if (!StringUtil.isEmpty(item.picture)) {
            String[] image = item.picture.split("\\|");
            for (int j = 0; j < image.length; j++) {
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.setThumbnailUrl(image[j]);
                imageInfo.setBigImageUrl(image[j]);
                imageInfos.add(imageInfo);
            }
        }
        // A new adapter is set on every bind, so a recycled view does not keep the images of an
        // earlier message.
        NineGridViewClickAdapter adapter = new NineGridViewClickAdapter(context, imageInfos);
        viewHolder.nineGrid.setAdapter(adapter);
    }

    @Override
    public Spannable getContentSummary(CustomeDtMsg customeMatchMessage) {
        return null;
    }

    @Override
    public void onItemClick(View view, int i, CustomeDtMsg customeMatchMessage, UIMessage uiMessage) {

    }

    class ViewHolder {
        CircleImageView ivHead;
        TextView tvnickName;
        TextView tvcreateTime;
        TextView tvcityName;
        TextView tvdynamicContent;
        NineGridView nineGrid;
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {

        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.item_rong_message_dt, null);
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.ivHead = (CircleImageView) view.findViewById(R.id.ivHead);
        viewHolder.tvnickName = view.findViewById(R.id.tvnickName);
        viewHolder.tvcreateTime = view.findViewById(R.id.tvcreateTime);
        viewHolder.tvcityName = view.findViewById(R.id.tvcityName);
        viewHolder.tvdynamicContent = view.findViewById(R.id.tvdynamicContent);
        viewHolder.nineGrid = view.findViewById(R.id.nineGrid);
        view.setTag(viewHolder);
        return view;
    }
}
