package com.elvora.car.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.elvora.car.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import standin.Backend;

/** The new-products page lists the first page of new goods and, pulled up, adds the next pages to the last. */
@RunWith(RobolectricTestRunner.class)
public class NewProductLaunchActivityTest {

    @Test
    public void pullingUpAddsTheLastPage() throws Exception {
        // The shared Backend is obtained before the activity is built, so the first page's request
        // has it to answer.
        Backend.shared();
        NewProductLaunchActivity activity = Robolectric.buildActivity(NewProductLaunchActivity.class).setup().get();
        RecyclerView goods = activity.findViewById(R.id.rec_new_product);
        settle();
        // The first page holds 2 goods.
        assertEquals(2, goods.getAdapter().getItemCount());

        // Each pull-up is settled before the next, so pages 2 and 3 arrive in order and together
        // take the count from 2 to 5.
        for (int page = 2; page <= 3; page++) {
            ((SmartRefreshLayout) activity.findViewById(R.id.smartLayout)).autoLoadMore();
            settle();
        }
        assertEquals(5, goods.getAdapter().getItemCount());
    }

    /** Runs the refresh layout's animations and lets the stand-in's answers come back. */
    private static void settle() throws InterruptedException {
        // Each round pairs a real 10 ms sleep with 100 ms of looper time. The sleep lets answers
        // from other threads arrive, and the looper time runs animations. That is 50 rounds, or
        // about 0.5 s real and 5 s looper time.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
