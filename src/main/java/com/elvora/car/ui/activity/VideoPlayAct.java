/*
 * Pager of videos that starts at a chosen position. The list arrives as a serialized ResultBean in
 * the Intent. A single VideoView is shared by all pages: each page selection calls play, which
 * moves the player into that page's container, starts the video and keeps the cover visible until
 * the video is prepared. The Activity's pause, resume and destroy callbacks pause, restart and
 * stop that one player.
 */
package com.elvora.car.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.elvora.car.R;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.ui.fragment.dialog.VideoCommentDialogFra;
import com.elvora.car.ui.fragment.video.adapter.Tiktok2Adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 翻页播放视频 (Tiktok2Adapter), 从点的那条开始; type 0 首推 1 关注 2 我的视频 3 我赞过的
 */
public class VideoPlayAct extends BaseFragAct {

    private ViewPager viewPager;
    private List<DataListBean> videos;
    private VideoView videoView;

    /**
     * The bean travels as a Serializable extra, so its whole list is copied into the Intent; a
     * large list makes the Intent large.
     */
    public static void start(Context context, int position, ResultBean bean, int type) {
        Intent intent = new Intent(context, VideoPlayAct.class);
        intent.putExtra("position", position);
        intent.putExtra("bean", bean);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_video_play);
        ResultBean bean = (ResultBean) getIntent().getSerializableExtra("bean");
        // A missing bean or list gives an empty list, so the pager has no pages and play finds
        // nothing to do.
        videos = bean == null || bean.dataList == null ? new ArrayList<DataListBean>() : bean.dataList;

        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Created once and reused, so only one video plays at a time.
        videoView = new VideoView(this);
        viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new Tiktok2Adapter(videos));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                play(position);
            }
        });
        // Before the first layout the pager has no child views, so any play triggered by
        // setCurrentItem finds no holder. The posted call runs after layout, when the pages exist,
        // and it also covers position 0, which fires no page-selected event.
        final int position = getIntent().getIntExtra("position", 0);
        viewPager.setCurrentItem(position, false);
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                play(position);
            }
        });
    }

    /**
     * 播放器移到这一页的 mPlayerContainer 里, 封面下面, 能播时盖住封面; 评论数点开评论
     */
    private void play(int position) {
        // ViewPager keeps only the pages near the current one attached (one on each side by
        // default), so the selected page is searched for among the current children.
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            final Tiktok2Adapter.ViewHolder holder = (Tiktok2Adapter.ViewHolder) viewPager.getChildAt(i).getTag();
            if (holder.mPosition != position) continue;
            final DataListBean item = videos.get(position);
            // A null comment count is shown as "0".
            holder.tvCommNum.setText(getString(R.string.video_comments, item.pinglunNum == null ? "0" : item.pinglunNum));
            holder.tvCommNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VideoCommentDialogFra dialog = new VideoCommentDialogFra();
                    Bundle bundle = new Bundle();
                    // The comment dialog gets the video's id under the key "id".
                    bundle.putString("id", item.id);
                    dialog.setArguments(bundle);
                    dialog.show(getSupportFragmentManager(), "comment");
                }
            });
            // Stops the previous video, then detaches the player from its old page, because a View
            // can have only one parent and addView would otherwise throw.
            videoView.stopPlayback();
            if (videoView.getParent() != null) ((ViewGroup) videoView.getParent()).removeView(videoView);
            // Index 0 places the player below the page's other children, so the cover stays on top
            // until it is hidden.
            holder.mPlayerContainer.addView(videoView, 0);
            holder.mThumb.setVisibility(View.VISIBLE);
            // Without a video URL the player stays empty and the cover remains visible.
            if (item.video == null) return;
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    holder.mThumb.setVisibility(View.GONE);
                }
            });
            videoView.setVideoPath(item.video);
            videoView.start();
            // Only the first matching page is handled.
            return;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the shared player with the Activity; onResume starts it again, continuing the
        // current video.
        videoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoView.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player's media resources when the screen is destroyed.
        videoView.stopPlayback();
    }
}
