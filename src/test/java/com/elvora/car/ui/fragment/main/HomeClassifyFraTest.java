/*
 * Opens MainActivity's category tab, clicks categories by their visible text and checks which
 * second-level and goods names appear, then opens a goods item and checks the NaviActivity it
 * starts. find matches only TextViews that are shown, so names inside a hidden category count as
 * absent.
 */
package com.elvora.car.ui.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.elvora.car.ui.Screens;
import com.elvora.car.ui.activity.MainActivity;
import com.elvora.car.ui.activity.NaviActivity;
import com.elvora.car.ui.fragment.goods.GoodDetailFra;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.Backend;

/** The newer category tab: a first-level category shows its second level with the goods under it; a goods opens. */
@RunWith(RobolectricTestRunner.class)
public class HomeClassifyFraTest {

    @Test
    public void firstLevelShowsItsTreeAndAGoodsOpensItsDetail() throws Exception {
        // Makes sure the Backend is running before the activity requests its categories.
        Backend.shared();
        MainActivity act = Robolectric.buildActivity(MainActivity.class).setup().get();
        act.mTabHost.setCurrentTab(1);
        settle();
        View tab = act.getSupportFragmentManager().findFragmentByTag("classify").getView();

        find(tab, "皮革卷材").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(find(tab, "打孔皮革"));
        // A name from another first-level category must not be visible while this one is selected.
        assertNull(find(tab, "全包围脚垫"));
        find(tab, "座套").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(find(tab, "四季座套"));
        assertNotNull(find(tab, "四季通用座套"));
        // Returns to the first category so its goods are shown again before one is opened.
        find(tab, "皮革卷材").performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ((View) find(tab, "脚垫打孔皮革卷材").getParent()).performClick();
        Intent started = shadowOf(act).getNextStartedActivity();
        NaviActivity navi = Robolectric.buildActivity(NaviActivity.class, started).setup().get();
        assertTrue(navi.getFragment() instanceof GoodDetailFra);
        // The detail screen receives the goods id "33" in its arguments.
        assertEquals("33", navi.getFragment().getArguments().getString("id"));
    }

    private static View find(View view, String text) {
        return Screens.find(view, v -> v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString()));
    }

    private static void settle() throws InterruptedException {
        // A fixed wait of 100 rounds of 10 ms sleep plus a looper idle, about 1 s, with no
        // condition to end it early.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
