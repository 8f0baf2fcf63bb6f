// Stand-in for BGABanner (cn.bingoogolapple.bgabanner; the served 2.1.7 is built on the old support library,
// which cannot load here): one ImageView page per model over an AndroidX ViewPager, looping and turning every
// three seconds, with dots; the adapter fills each page and the delegate is told of a tap.
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class BGABanner extends FrameLayout {

    private static final int LOOPS = 1000;
    private static final int INTERVAL = 3000;

    private final ViewPager mViewPager;
    private final LinearLayout mPointContainer;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<Object> mModels = new ArrayList<>();
    private Adapter mAdapter;
    private Delegate mDelegate;

    /**
     * Pages keep turning here while a finger is on the banner; BGABanner stops auto play on touch
     * down and restarts it when the touch ends.
     */
    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (mModels.size() > 1) {
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                mHandler.postDelayed(this, INTERVAL);
            }
        }
    };

    public BGABanner(Context context) {
        this(context, null);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mPointContainer = new LinearLayout(context);
        mPointContainer.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = dp(8);
        mPointContainer.setPadding(padding, padding, padding, padding);
        addView(mPointContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectPoint(position % Math.max(mModels.size(), 1));
            }
        });
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    public void setAdapter(Adapter adapter) {
        mAdapter = adapter;
        mViewPager.setAdapter(new BannerPagerAdapter());
        int count = mModels.size();
        mViewPager.setCurrentItem(count > 1 ? count * LOOPS / 2 : 0, false);
        mHandler.removeCallbacks(mAutoPlayTask);
        if (count > 1) mHandler.postDelayed(mAutoPlayTask, INTERVAL);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    /**
     * The tips list is never read here; BGABanner shows the current page's tip in its indicator
     * bar.
     */
    public void setData(List<?> models, List<String> tips) {
        mModels.clear();
        if (models != null) mModels.addAll(models);
        mPointContainer.removeAllViews();
        if (mModels.size() > 1) {
            for (int i = 0; i < mModels.size(); i++) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
                lp.leftMargin = dp(3);
                lp.rightMargin = dp(3);
                mPointContainer.addView(new View(getContext()), lp);
            }
        }
        selectPoint(0);
        if (mAdapter != null) setAdapter(mAdapter);
    }

    public int getItemCount() {
        return mModels.size();
    }

    private void selectPoint(int position) {
        for (int i = 0; i < mPointContainer.getChildCount(); i++) {
            GradientDrawable point = new GradientDrawable();
            point.setShape(GradientDrawable.OVAL);
            point.setColor(i == position ? Color.WHITE : 0x88FFFFFF);
            mPointContainer.getChildAt(i).setBackground(point);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHandler.removeCallbacks(mAutoPlayTask);
    }

    private class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mModels.size() > 1 ? mModels.size() * LOOPS : mModels.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final int real = position % mModels.size();
            final ImageView view = new ImageView(getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDelegate != null) mDelegate.onBannerItemClick(BGABanner.this, view, mModels.get(real), real);
                }
            });
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            if (mAdapter != null) mAdapter.fillBannerItem(BGABanner.this, view, mModels.get(real), real);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, @Nullable M model, int position);
    }

    public interface Delegate<V extends View, M> {
        void onBannerItemClick(BGABanner banner, V itemView, @Nullable M model, int position);
    }
}
