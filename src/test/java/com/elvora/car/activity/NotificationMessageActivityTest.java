/*
 * Drives the older messages screen, opened from the home screen's bell, checking paging, reading
 * in detail, deleting and the bell's badge colour, which is read from the centre pixel of the
 * bell's bitmap. Before each test the user is marked logged in and the messages table is
 * deep-copied; after it the table is refilled from that copy, so deletions don't reach later
 * tests.
 */
package com.elvora.car.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elvora.car.MainActivity;
import com.elvora.car.R;
import com.elvora.car.fragment.NotificationSystemFragment;
import com.elvora.car.utils.SPUserUtils;
import com.google.gson.JsonArray;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.time.Duration;

import standin.Backend;

/** The older messages screen from the home's bell: system messages paged, read in their detail, deleted; the bell's badge follows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NotificationMessageActivityTest {

    private static final int RED_DOT = 0xFFE53935;
    private static final int PLAIN_BELL = 0xFF333333;

    private Backend backend;
    private JsonArray messages;

    @Before
    public void logIn() throws Exception {
        // ButterKnife's debouncing listener drops clicks while its static enabled flag is false;
        // forcing it to true keeps a flag left false by an earlier click from swallowing this
        // test's first click.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        backend = Backend.shared();
        // A deep copy, so deleting rows from the live table leaves the snapshot intact for
        // giveBackTheMessages.
        messages = backend.table("messages").deepCopy();
        SPUserUtils config = SPUserUtils.sharedInstance();
        config.setLogin(true);
        config.setUid("1");
        config.setRemind("1");
        // Writes the log-in values to preferences so that screens built afterwards find them
        // there.
        config.savePreferences();
    }

    @After
    public void giveBackTheMessages() {
        // Removes rows from the front until the table is empty, then refills it from the snapshot
        // taken in logIn.
        while (backend.table("messages").size() > 0) {
            backend.table("messages").remove(0);
        }
        backend.table("messages").addAll(messages);
        backend.find("users", "id", "1").addProperty("isRead", "2");
    }

    @Test
    public void messagesArePagedReadAndDeletedAndTheBadgeGoesOnceAllAreRead() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        ImageView bell = home.findViewById(R.id.img_meg);
        // While messages are unread, the badge starts red.
        assertEquals(RED_DOT, dot(bell));

        bell.performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        NotificationMessageActivity center = Robolectric.buildActivity(NotificationMessageActivity.class, started).setup().get();
        settle();
        View tab = systemTab(center);
        RecyclerView list = tab.findViewById(R.id.mRecyclerView);
        // The first page holds 5 messages; one load-more adds 2 more, for 7.
        assertEquals(5, list.getAdapter().getItemCount());
        ((SmartRefreshLayout) tab.findViewById(R.id.smartLayout)).autoLoadMore();
        settle();
        assertEquals(7, list.getAdapter().getItemCount());

        // the two unread ones are the newest: each is read in its detail
        for (int i = 0; i < 2; i++) {
            // getChildAt counts the rows laid out on screen, so index i is the i-th visible row
            // from the top.
            View row = list.getChildAt(i);
            String title = ((TextView) row.findViewById(R.id.tv_message_title)).getText().toString();
            row.findViewById(R.id.content).performClick();
            MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class,
                    shadowOf(center).getNextStartedActivity()).setup().get();
            assertEquals(title, ((TextView) detail.findViewById(R.id.tv_message_title)).getText().toString());
            // Lets the read report come back before the next row is opened.
            settle();
        }

        list.getChildAt(2).findViewById(R.id.tv_del).performClick();
        settle();
        assertEquals(5, list.getAdapter().getItemCount());
        assertNull(backend.find("messages", "id", "85"));

        ((SmartRefreshLayout) home.findViewById(R.id.smartLayout)).autoRefresh();
        settle();
        assertEquals(PLAIN_BELL, dot(bell));
    }

    /** The colour of the bell's badge: red while a message is unread. */
    private static int dot(ImageView bell) {
        // Needs the drawable to be a BitmapDrawable, and the NATIVE graphics mode gives its bitmap
        // real pixels; for a 48 by 48 bitmap the pixel read is (24, 24).
        Bitmap bitmap = ((BitmapDrawable) bell.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static View systemTab(NotificationMessageActivity center) {
        for (Fragment f : center.getSupportFragmentManager().getFragments()) {
            if (f instanceof NotificationSystemFragment) {
                return f.getView();
            }
        }
        // A missing tab fails here with a clear message instead of a NullPointerException later
        // on.
        throw new AssertionError("no system messages tab");
    }

    static void settle() throws InterruptedException {
        // 60 rounds of a real 10 ms sleep and 100 ms of main-looper time come to about 0.6 s of
        // waiting and 6 s of simulated time, so refresh animations and posted answers can
        // complete.
        for (int i = 0; i < 60; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
