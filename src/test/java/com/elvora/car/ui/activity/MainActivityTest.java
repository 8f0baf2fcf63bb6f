/*
 * Builds MainActivity under Robolectric and idles the main looper after each click or tab change,
 * so posted fragment transactions finish before the test reads the tab index or looks fragments up
 * by tag. The second menu entry is followed by taking the recorded intent from the activity's
 * shadow and building NaviActivity from it by hand.
 */
package com.elvora.car.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.elvora.car.R;
import com.elvora.car.ui.fragment.banxing.BxgxFra;
import com.elvora.car.ui.fragment.main.HomeClassifyFra;
import com.elvora.car.ui.fragment.main.HomeFra;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.Backend;

/** The newer home: HomeFra's menu switches to the category tab (item 0) or opens a TitleFragment screen (item 1). */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void homeMenuSwitchesToCategoryTabOrOpensItsScreen() throws Exception {
        // The backend is obtained before the activity is created; its return value is not kept
        // here.
        Backend.shared();
        MainActivity act = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs pending main-looper tasks so the home fragment is attached and its menu
        // RecyclerView has children; without this, getChildAt could return null.
        shadowOf(Looper.getMainLooper()).idle();
        HomeFra home = (HomeFra) act.getSupportFragmentManager().findFragmentByTag("home");
        RecyclerView menu = home.getView().findViewById(R.id.rv);

        menu.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tab index 1 is the one expected after the first entry, and the tag lookup confirms the
        // classify fragment was actually created.
        assertEquals(1, act.mTabHost.getCurrentTab());
        assertTrue(act.getSupportFragmentManager().findFragmentByTag("classify") instanceof HomeClassifyFra);

        // Returns to tab 0 and idles so the home menu is current again before its second row is
        // clicked.
        act.mTabHost.setCurrentTab(0);
        shadowOf(Looper.getMainLooper()).idle();
        menu.getChildAt(1).performClick();
        // Robolectric records started intents without launching them, so the activity is built
        // from the recorded intent.
        Intent started = shadowOf(act).getNextStartedActivity();
        NaviActivity navi = Robolectric.buildActivity(NaviActivity.class, started).setup().get();
        assertTrue(navi.getFragment() instanceof BxgxFra);
        assertEquals("板型更新", navi.titleTv.getText().toString());
    }
}
