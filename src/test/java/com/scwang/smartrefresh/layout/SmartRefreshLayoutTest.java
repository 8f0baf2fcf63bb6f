package com.scwang.smartrefresh.layout;

import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The 1.x names over the served (jetified) 2.x layout: a pull to refresh reaches the 1.x listener. */
@RunWith(RobolectricTestRunner.class)
public class SmartRefreshLayoutTest {

    private RefreshLayout refreshed;

    @Test
    public void autoRefreshCallsTheOneXListenerWithTheLayout() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SmartRefreshLayout smartLayout = new SmartRefreshLayout(activity);
        smartLayout.addView(new TextView(activity));
        smartLayout.setRefreshHeader(new ClassicsHeader(activity));
        smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshed = refreshLayout;
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }
        });
        activity.setContentView(smartLayout);
        smartLayout.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertSame(smartLayout, refreshed);
        assertSame(RefreshState.Refreshing, smartLayout.getState());
    }
}
