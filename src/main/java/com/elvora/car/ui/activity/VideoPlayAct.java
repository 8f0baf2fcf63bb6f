package com.elvora.car.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.elvora.car.R;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.utils.PicassoUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖着翻页的视频播放, 从点的那条开始; type 0 首推 1 关注 2 我的视频 3 我赞过的
 */
public class VideoPlayAct extends BaseFragAct {

    private ViewPager2 viewPager;
    private List<DataListBean> videos;
    private VideoView playing;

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
        videos = bean == null || bean.dataList == null ? new ArrayList<DataListBean>() : bean.dataList;

        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        viewPager = findViewById(R.id.viewPager);
        viewPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        viewPager.setAdapter(new PlayAdapter());
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                viewPager.post(new Runnable() {
                    @Override
                    public void run() {
                        play(position);
                    }
                });
            }
        });
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0), false);
    }

    private void play(int position) {
        if (playing != null) {
            playing.stopPlayback();
            playing = null;
        }
        RecyclerView recyclerView = (RecyclerView) viewPager.getChildAt(0);
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        if (holder == null || videos.get(position).video == null) return;
        playing = ((PlayAdapter.ViewHolder) holder).videoView;
        playing.setVideoPath(videos.get(position).video);
        playing.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (playing != null) playing.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (playing != null) playing.start();
    }

    class PlayAdapter extends RecyclerView.Adapter<PlayAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_play, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            DataListBean item = videos.get(position);
            PicassoUtil.setImag(VideoPlayAct.this, item.img, holder.ivThumb);
            PicassoUtil.setImag(VideoPlayAct.this, item.headimg, holder.ivHeadimg);
            holder.tvNickname.setText(item.nickname);
            holder.tvContent.setText(item.content);
        }

        @Override
        public int getItemCount() {
            return videos.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            VideoView videoView;
            ImageView ivThumb;
            CircleImageView ivHeadimg;
            TextView tvNickname;
            TextView tvContent;

            ViewHolder(View view) {
                super(view);
                videoView = view.findViewById(R.id.videoView);
                ivThumb = view.findViewById(R.id.ivThumb);
                ivHeadimg = view.findViewById(R.id.ivHeadimg);
                tvNickname = view.findViewById(R.id.tvNickname);
                tvContent = view.findViewById(R.id.tvContent);
            }
        }
    }
}
