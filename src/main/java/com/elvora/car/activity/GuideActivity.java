/*
 * First-run tour showing three full-screen images in a ViewPager. An enter button appears only on
 * the last page; tapping it records that the first run is over, opens MainActivity and closes this
 * screen.
 */
package com.elvora.car.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.selmeria.library.base.BaseActivity;
import com.elvora.car.MainActivity;
import com.elvora.car.R;
import com.elvora.car.utils.SPUserUtils;

/**
 * 第一次打开时的引导页，最后一页点“立即体验”进入首页
 */
public class GuideActivity extends BaseActivity {

    /**
     * Page count and order come from this array; its last index decides when the enter button
     * shows.
     */
    private final int[] images = {R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3};

    private ViewPager mVpGuide;
    private TextView mTvEnter;

    @Override
    public int setContentViewID() {
        return R.layout.activity_guide;
    }

    @Override
    public void initData() {
        setStatusBar(false);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        mVpGuide = findViewById(R.id.vp_guide);
        mTvEnter = findViewById(R.id.tv_enter);
        mVpGuide.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself as its key, so a view matches only
                // itself.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(GuideActivity.this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setImageResource(images[position]);
                // Each page gets a new ImageView, which destroyItem removes again, so the
                // container holds only the pages the pager keeps.
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        mVpGuide.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // This only runs on page changes, so until the user swipes the button keeps the
                // visibility set in the layout.
                mTvEnter.setVisibility(position == images.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
        mTvEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPUserUtils config = SPUserUtils.sharedInstance();
                // The first-run flag is cleared and saved before MainActivity starts.
                config.setFirstRun(false);
                config.savePreferences();
                startBaseActivity(MainActivity.class);
                // finish removes the tour from the back stack, so Back from the main screen does
                // not return here.
                finish();
            }
        });
    }
}
