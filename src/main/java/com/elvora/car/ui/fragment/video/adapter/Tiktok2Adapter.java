/*
 * Supplies the pages of a ViewPager of short videos, one page per DataListBean, and reuses page
 * views through a small pool. instantiateItem takes a pooled view or inflates a new one, binds the
 * bean's thumbnail, author, text and like state, and registers a preload of the video with
 * PreloadManager. destroyItem detaches the view, removes that preload task and returns the view to
 * the pool. Tapping the like icon flips the bean's flag and count in place, posts a VideoDoEvent
 * with the new count and sends a like request. ViewHolder is kept as the view's tag, so reused
 * views skip the findViewById lookups.
 */
package com.elvora.car.ui.fragment.video.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.elvora.car.R;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.event.VideoDoEvent;
import com.elvora.car.http.BaseCallback;
import com.elvora.car.http.OkHttpHelper;
import com.elvora.car.http.Url;
import com.elvora.car.ui.activity.UserHomeAct;
import com.elvora.car.utils.AppUtils;
import com.elvora.car.utils.PicassoUtil;
import com.elvora.car.utils.SharePrefUtil;
import com.elvora.car.utils.StringUtil;
import com.elvora.car.utils.cache.PreloadManager;
import com.elvora.car.widget.component.TikTokView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class Tiktok2Adapter  extends PagerAdapter {

    /**
     * Overwritten from the container on every instantiateItem call; likeVideo and the click
     * listeners read whatever context was stored last.
     */
    private Context context;
    /**
     * Detached page views waiting for reuse: destroyItem appends to the end and instantiateItem
     * takes from the front.
     */
    private List<View> mViewPool = new ArrayList<>();
    /**
     * Held by reference, so getCount follows later changes to this list; a null list gives zero
     * pages.
     */
    private List<DataListBean> mVideoBeans;
    public Tiktok2Adapter(List<DataListBean> videoBeans) {
        mVideoBeans = videoBeans;
    }

    @Override
    public int getCount() {
        return mVideoBeans == null ? 0 : mVideoBeans.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // The page key is the view itself, because instantiateItem returns itemView as its object.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        context = container.getContext();
        View itemView = null;
        ViewHolder viewHolder = null;
        if (mViewPool.size() > 0) {
            itemView = mViewPool.get(0);
            mViewPool.remove(0);
        }
        if (itemView == null) {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_tik_tok, container, false);
            viewHolder = new ViewHolder(itemView);
        } else {
            // Every view in the pool was built by this method, so the ViewHolder constructor has
            // already stored itself as its tag.
            viewHolder = (ViewHolder) itemView.getTag();
        }
        final DataListBean item = mVideoBeans.get(position);

        // Preloading is queued per shown page and is undone by URL in destroyItem.
        PreloadManager.getInstance(context)
                .addPreloadTask(item.video, position);

        Glide.with(context)
                .load(item.video).into(viewHolder.mThumb);
        // Only the string "1" counts as liked; null or any other value shows the unliked icon.
        if(item.ifDianzan!=null && item.ifDianzan.equals("1")){
            viewHolder.ivAttendVideo.setImageResource(R.mipmap.ic_zans_video);
        }else{
            viewHolder.ivAttendVideo.setImageResource(R.mipmap.ic_zan_video);
        }
        PicassoUtil.setImag(context,item.headimg,viewHolder.ivHeadimg);

        viewHolder.tvContent.setText(item.content);
        viewHolder.tvNickname.setText(item.nickname);
        // Both branches set visibility, so a reused view never keeps the previous item's address
        // or goods name.
        if(!StringUtil.isEmpty(item.address)){
            viewHolder.tvAddress.setText(item.address);
            viewHolder.tvAddress.setVisibility(View.VISIBLE);
        }else{
            viewHolder.tvAddress.setVisibility(View.GONE);
        }
        if(!StringUtil.isEmpty(item.goodsName)){
            viewHolder.tvGoodsName.setText(item.goodsName);
            viewHolder.tvGoodsName.setVisibility(View.VISIBLE);
        }else{
            viewHolder.tvGoodsName.setVisibility(View.GONE);
        }
        // Listeners are set again on every bind, replacing those of a reused view so each one
        // captures the current item.
        viewHolder.ivHeadimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("userId",item.authorId);
                ActivitySwitcher.start(context, UserHomeAct.class,bundle);
            }
        });

        // A final copy, so the anonymous listener can reach the holder.
        final ViewHolder holder = viewHolder;
        viewHolder.ivAttendVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!AppUtils.isLogin(context)){
                    return;
                }
                // With no like flag, the tap is ignored and neither the count nor the server is
                // touched.
                if(item.ifDianzan==null){
                    return;
                }

                // The flag is flipped before the request and the icon update. Example: flag "0"
                // and dianzanNum "12" become "1" and "13", the liked icon is shown and the event
                // carries 13.
                if(item.ifDianzan.equals("1")){
                    item.ifDianzan="0";
                }else{
                    item.ifDianzan="1";
                }
                likeVideo(item.id);
                if(item.ifDianzan.equals("1")){
                    holder.ivAttendVideo.setImageResource(R.mipmap.ic_zans_video);
                    // dianzanNum must hold an integer string here, or parseInt throws.
                    int likeNum = Integer.parseInt(item.dianzanNum);
                    likeNum=likeNum+1;
                    item.dianzanNum = String.valueOf(likeNum);
                    // Other screens holding the same video can update their count from this event.
                    EventBus.getDefault().post(new VideoDoEvent(item.id,0,likeNum));
                }else{
                    int likeNum = Integer.parseInt(item.dianzanNum);
                    likeNum=likeNum-1;
                    item.dianzanNum = String.valueOf(likeNum);
                    EventBus.getDefault().post(new VideoDoEvent(item.id,0,likeNum));
                    holder.ivAttendVideo.setImageResource(R.mipmap.ic_zan_video);
                }
            }
        });

        // Records which list position this view is now showing.
        viewHolder.mPosition = position;
        container.addView(itemView);

        return itemView;
    }

    /**
     * Sends the stored uid (null if none is saved) and the video id as JSON; the same call is made
     * for both like and unlike, and no like state is sent.
     */
    private void likeVideo(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", SharePrefUtil.getString(context,"uid",null));
        params.put("id",id);
        OkHttpHelper.getInstance().post_json(context, Url.videoDianzan, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {


            }

            @Override
            public void onResponse(Response response) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {

            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View itemView = (View) object;
        container.removeView(itemView);
        // position must still index mVideoBeans, since the item's video URL is needed to drop its
        // preload task.
        final DataListBean item = mVideoBeans.get(position);
        PreloadManager.getInstance(container.getContext())
                .removePreloadTask(item.video);
        mViewPool.add(itemView);
    }

    /**
     * Caches the child views of one page so rebinding a pooled view needs no lookups.
     */
    public static class ViewHolder {
        public FrameLayout container;
        public ImageView mThumb;
        public FrameLayout mPlayerContainer;
        public TikTokView mTikTokView;
        public int mPosition;
        TextView tvAddress;
        TextView tvContent;
        TextView tvNickname;
        public CircleImageView ivHeadimg;
        public TextView tvGoodsName;
        public TextView tvCommNum;
        public TextView tvShareNum;
        public ImageView ivAttendVideo;

        ViewHolder(View itemView) {
            mTikTokView = itemView.findViewById(R.id.tiktok_View);
            // The thumbnail is found inside the TikTokView, not in the root layout.
            mThumb = mTikTokView.findViewById(R.id.iv_thumb);
            mPlayerContainer = itemView.findViewById(R.id.container);
            // Both container and mPlayerContainer refer to the same R.id.container view.
            container = itemView.findViewById(R.id.container);
            tvAddress= itemView.findViewById(R.id.tvAddress);
            tvContent= itemView.findViewById(R.id.tvContent);
            tvNickname= itemView.findViewById(R.id.tvNickname);
            ivHeadimg= itemView.findViewById(R.id.ivHeadimg);
            tvGoodsName= itemView.findViewById(R.id.tvGoodsName);
            tvCommNum= itemView.findViewById(R.id.tvCommNum);
            tvShareNum= itemView.findViewById(R.id.tvShareNum);
            ivAttendVideo= itemView.findViewById(R.id.ivAttendVideo);
            itemView.setTag(this);
        }
    }
}
