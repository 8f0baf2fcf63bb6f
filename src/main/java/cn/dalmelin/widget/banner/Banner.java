/*
 * Shows a list as a horizontally paged carousel that loops and turns pages on a timer. The caller
 * sets the view factory, binder and click listener through the chained setters, then calls
 * execute, which copies the list, installs BannerAdapter and starts autoPlay. BannerAdapter
 * reports a huge item count for two or more items and maps each position back to a list index with
 * modulo, so both directions seem endless. autoPlay moves one item forward and reposts itself
 * every INTERVAL ms; leaving the window removes it.
 */
package cn.dalmelin.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalmelin.widget.banner.callback.BindViewCallBack;
import cn.dalmelin.widget.banner.callback.CreateViewCallBack;
import cn.dalmelin.widget.banner.callback.OnClickBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播: 一页一页横向滑动, 循环, 自动翻页
 * 用法: banner.createView(..).bindView(..).setOnClickBannerListener(..).execute(list)
 */
public class Banner<T> extends FrameLayout {

    /**
     * Delay in milliseconds before the first automatic page turn and between later turns.
     */
    private static final int INTERVAL = 3000;

    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    /**
     * Own copy of the shown items; execute replaces its contents, and the adapter and click
     * handlers read it directly.
     */
    private final List<T> data = new ArrayList<>();
    private CreateViewCallBack createViewCallBack;
    private BindViewCallBack<View, T> bindViewCallBack;
    private OnClickBannerListener<View, T> onClickBannerListener;

    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            // With zero or one item nothing scrolls and the runnable is not reposted, so auto-play
            // stops until execute runs again.
            if (data.size() > 1) {
                recyclerView.smoothScrollToPosition(layoutManager.findFirstVisibleItemPosition() + 1);
                postDelayed(this, INTERVAL);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // PagerSnapHelper makes each scroll or fling settle on a single page.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * createView must be set before execute, because onCreateViewHolder calls it without a null
     * check; bindView and the click listener may stay null.
     */
    public Banner<T> createView(CreateViewCallBack createViewCallBack) {
        this.createViewCallBack = createViewCallBack;
        return this;
    }

    public Banner<T> bindView(BindViewCallBack<View, T> bindViewCallBack) {
        this.bindViewCallBack = bindViewCallBack;
        return this;
    }

    public Banner<T> setOnClickBannerListener(OnClickBannerListener<View, T> onClickBannerListener) {
        this.onClickBannerListener = onClickBannerListener;
        return this;
    }

    /**
     * 显示数据并开始轮播
     */
    public void execute(List<T> list) {
        // The caller's list is copied, so later changes to it do not show until execute runs
        // again.
        data.clear();
        data.addAll(list);
        // With two or more items the scroll below starts at (MAX/2) minus (MAX/2 mod size), so the
        // first page is item 0: with 4 items, 1073741823 - 3 = 1073741820, and 1073741820 % 4 = 0.
        recyclerView.setAdapter(new BannerAdapter());
        // 从中间开始, 两个方向都能一直滑
        layoutManager.scrollToPosition(data.size() > 1 ? Integer.MAX_VALUE / 2 - Integer.MAX_VALUE / 2 % data.size() : 0);
        // Removes a turn still pending from an earlier execute, so repeated calls leave only one
        // timer running.
        removeCallbacks(autoPlay);
        postDelayed(autoPlay, INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Keeps the runnable from staying queued after the view has left the window.
        removeCallbacks(autoPlay);
        super.onDetachedFromWindow();
    }

    private class BannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = createViewCallBack.createView(parent.getContext(), parent, viewType);
            // Every page fills the carousel in both directions, so one page is one snap step.
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.MATCH_PARENT));
            // An empty anonymous ViewHolder is enough, as all state is read from itemView.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Maps the looping position to a list index: with 4 items, position 1073741821 gives
            // index 1. data is not empty here, since getItemCount returns 0 then.
            final int reallyPosition = position % data.size();
            if (bindViewCallBack != null) {
                bindViewCallBack.bindView(holder.itemView, data.get(reallyPosition), reallyPosition);
            }
            // Set on every bind because holders are reused; it captures this bind's index, so the
            // click reports the item now shown.
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickBannerListener != null) {
                        onClickBannerListener.onClickBanner(v, data.get(reallyPosition), reallyPosition);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Zero items give 0 and one item gives 1, with no looping; two or more give
            // Integer.MAX_VALUE positions.
            return data.size() > 1 ? Integer.MAX_VALUE : data.size();
        }
    }
}
