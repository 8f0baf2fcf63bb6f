/*
 * Follows the message centre from the member tab into the first message type's list, then reads,
 * deletes and clears messages there. It checks both the screens and the shared Backend's messages
 * and users tables. Because the test changes those tables, it copies the messages table first and
 * giveBackTheMessages restores it afterwards. settle runs the main looper forward for a fixed time
 * rather than waiting for a condition.
 */
package com.elvora.car.ui.fragment.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvora.car.R;
import com.elvora.car.ui.activity.MainActivity;
import com.elvora.car.ui.activity.NaviActivity;
import com.elvora.car.ui.fragment.WebFra;
import com.elvora.car.utils.SharePrefUtil;
import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import standin.Backend;

/** The newer message centre from the member tab: unread counts by type, a type's messages read, deleted and cleared. */
@RunWith(RobolectricTestRunner.class)
public class MessageFraTest {

    /**
     * Both fields are set by the test itself at its start and used later by giveBackTheMessages.
     */
    private Backend backend;
    private JsonArray messages;

    @After
    public void giveBackTheMessages() {
        // Empties the table in place and then refills it from the copy, so anything holding the
        // same table object sees the restored rows.
        while (backend.table("messages").size() > 0) {
            backend.table("messages").remove(0);
        }
        backend.table("messages").addAll(messages);
        // Resets user 1's isRead to "2"; the test expects clearing to leave it at "1".
        backend.find("users", "id", "1").addProperty("isRead", "2");
    }

    @Test
    public void aTypesMessagesAreReadDeletedAndCleared() throws Exception {
        backend = Backend.shared();
        // deepCopy keeps the rows as they were, since the reading, deleting and clearing below
        // change them in place.
        messages = backend.table("messages").deepCopy();
        SharePrefUtil.saveString(RuntimeEnvironment.getApplication(), "uid", "1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mTabHost.setCurrentTab(3);
        settle();
        main.getSupportFragmentManager().findFragmentByTag("mine").getView().findViewById(R.id.ivMessage).performClick();
        NaviActivity centre = Robolectric.buildActivity(NaviActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        settle();
        assertEquals("系统维护通知", text(centre, R.id.tvType1Title));
        // Type 1 shows one unread message while its list holds two, and type 2 shows no count.
        assertEquals("1", text(centre, R.id.tvType1Num));
        assertTrue(centre.findViewById(R.id.tvType2Num).getVisibility() != View.VISIBLE);

        centre.findViewById(R.id.llType1).performClick();
        NaviActivity system = Robolectric.buildActivity(NaviActivity.class, shadowOf(centre).getNextStartedActivity()).setup().get();
        settle();
        RecyclerView list = system.findViewById(R.id.xRecyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        View unread = list.getChildAt(0);
        // Row 0 is the unread message, marked by vRead; opening it starts a WebFra and hides the
        // mark.
        assertEquals(View.VISIBLE, unread.findViewById(R.id.vRead).getVisibility());
        unread.performClick();
        settle();
        Intent opened = shadowOf(system).getNextStartedActivity();
        assertEquals(WebFra.class.getName(), opened.getStringExtra("fragment"));
        assertEquals(View.INVISIBLE, list.getChildAt(0).findViewById(R.id.vRead).getVisibility());
        // The read is stored as well: message 87, the opened row, now has isRead "1".
        assertEquals("1", backend.find("messages", "id", "87").get("isRead").getAsString());

        // Deleting row 1 removes message 81 from both the adapter and the table.
        list.getChildAt(1).findViewById(R.id.tvDelete).performClick();
        settle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertNull(backend.find("messages", "id", "81"));

        system.findViewById(R.id.tvRight).performClick();
        // tvRight asks for confirmation, and tv_right in that dialog confirms the clear.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        settle();
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, system.findViewById(R.id.llNoData).getVisibility());
        assertEquals("1", backend.find("users", "id", "1").get("isRead").getAsString());
    }

    private static String text(NaviActivity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    private static void settle() throws InterruptedException {
        // 60 rounds, each advancing the looper 100 ms and sleeping 10 ms: 6 s of looper time in
        // about 0.6 s of real time, so both delayed posts and request answers run.
        for (int i = 0; i < 60; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
