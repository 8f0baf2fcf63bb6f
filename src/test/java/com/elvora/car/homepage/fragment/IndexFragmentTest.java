/*
 * Opens the home screen of MainActivity under Robolectric against the shared Backend. It checks
 * the notice marquee, the flash-sale countdown, the first goods section with its link to a goods
 * detail, and the new-user coupon popup. The popup is counted as LoginDialog fragments in the
 * activity's fragment manager. settle gives replies time by idling the main looper a fixed hundred
 * times. giveBackTheCoupon deletes the taken-coupon row after each test, so the popup shows again
 * in the next one.
 */
package com.elvora.car.homepage.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elvora.car.MainActivity;
import com.elvora.car.R;
import com.elvora.car.dialog.LoginDialog;
import com.elvora.car.homepage.activity.GoodsDetailsActivity;
import com.elvora.car.utils.SPUserUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.Backend;

/** The home tab of the start's MainActivity: notices, goods sections, a goods' detail, the new-coupon popup. */
@RunWith(RobolectricTestRunner.class)
public class IndexFragmentTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.shared();
    }

    /**
     * Returns right after the removal, so the loop never steps the iterator of an array it has
     * just changed; only the first matching row goes.
     */
    @After
    public void giveBackTheCoupon() {
        for (JsonElement e : backend.table("userCoupons")) {
            if ("72".equals(e.getAsJsonObject().get("couponId").getAsString())) {
                backend.table("userCoupons").remove(e);
                return;
            }
        }
    }

    @Test
    public void homeTabShowsNoticesAndSectionsAndOpensAGoods() throws Exception {
        MainActivity home = open();
        assertTrue(hasText(home.findViewById(R.id.marqueeView), "车主小李购买了价值299.00元的商品"));
        ViewGroup timer = home.findViewById(R.id.timerView);
        StringBuilder left = new StringBuilder();
        // The timer's digits sit in separate TextViews, so they are joined before the comparison.
        for (int i = 0; i < timer.getChildCount(); i++) {
            left.append(((TextView) timer.getChildAt(i)).getText());
        }
        assertNotEquals("the flash sale's time left", "00:00:00", left.toString());
        // Each row of goodsList2 is a section with its own nested list, and row 0's list holds the
        // mats goods.
        RecyclerView section = (RecyclerView) ((RecyclerView) home.findViewById(R.id.goodsList2)).getChildAt(0)
                .findViewById(R.id.mRecyclerView);
        assertTrue(hasText(section, "全包围丝圈脚垫"));

        section.getChildAt(0).performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), detail.getComponent().getClassName());
        // The first goods of that section is goods 31, passed to the detail as the id extra.
        assertEquals("31", detail.getStringExtra("id"));
    }

    @Test
    public void couponPopupShowsOnceAndOnlyWhileTheNewUserCouponIsUntaken() throws Exception {
        SPUserUtils.sharedInstance().setUid("1");
        SPUserUtils.sharedInstance().setLogin(true);
        MainActivity home = open();
        // Exactly one popup; the pull-to-refresh below must not add a second one.
        assertEquals(1, popups(home));
        home.<SmartRefreshLayout>findViewById(R.id.smartLayout).autoRefresh();
        settle();
        assertEquals(1, popups(home));

        // A userCoupons row for uid 1 and coupon 72 marks the coupon as taken, so a freshly opened
        // home shows no popup.
        JsonObject taken = new JsonObject();
        taken.addProperty("id", backend.newId());
        taken.addProperty("uid", "1");
        taken.addProperty("couponId", "72");
        backend.table("userCoupons").add(taken);
        assertEquals(0, popups(open()));
    }

    @Test
    public void couponPopupComesBackWhenTheHomeIsRecreated() throws Exception {
        SPUserUtils.sharedInstance().setUid("1");
        SPUserUtils.sharedInstance().setLogin(true);
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        // Recreating the activity rebuilds its fragments; the popup must be shown again rather
        // than lost.
        home.recreate();
        settle();
        assertTrue(popups(home.get()) > 0);
    }

    private static MainActivity open() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return home;
    }

    /**
     * Counts every LoginDialog among the fragments, and gives zero when none was added.
     */
    private static int popups(MainActivity home) {
        int n = 0;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            n += f instanceof LoginDialog ? 1 : 0;
        }
        return n;
    }

    /**
     * Depth-first search for a TextView whose whole text equals the given string; a partial match
     * does not count.
     */
    static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Always idles for about a second with no early exit, unlike a condition-based wait.
     */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
