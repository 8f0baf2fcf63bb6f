/*
 * Drives the coupon screens of both homes against Backend's userCoupons table and checks claims
 * and refusals both on screen and in the table. setUp records the table size and sets row 81's
 * status to "1", keeping the old value; tearDown trims rows appended beyond that size, restores
 * the status and blanks AppConsts.userId. The older flow claims from the home list and views the
 * result in the member centre. The newer flow starts logged out, logs in, claims, and follows a
 * held coupon to its goods. taken counts rows per coupon id, showing that a repeated claim adds
 * none.
 */
package com.elvora.car.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import com.elvora.car.AppConsts;
import com.elvora.car.MainActivity;
import com.elvora.car.R;
import com.elvora.car.ui.activity.NaviActivity;
import com.elvora.car.ui.fragment.goods.GoodDetailFra;
import com.elvora.car.ui.fragment.main.HomeFra;
import com.elvora.car.ui.fragment.main.HomeMineFra;
import com.elvora.car.utils.SharePrefUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import standin.Backend;

/**
 * Coupons: the older home's 优惠劵 lists the coupons, one claimed shows as taken, a second claim is refused
 * by the stand-in, and the member centre's 优惠券 lists it to use; the newer home's coupons show what a logged-out
 * user may still take, a taken coupon refuses a second claim, one claimed shows in the member tab's coupons, which
 * open the goods they are for.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CouponTest {

    private Backend backend;
    /**
     * Row count before the test. tearDown removes from that index onward, so claims are expected
     * to be appended at the end.
     */
    private int held;
    private JsonObject shopCoupon;
    private JsonElement status;

    @Before
    public void setUp() throws Exception {
        backend = Backend.shared();
        held = backend.table("userCoupons").size();
        // the demo user holds the shop's coupon 71, not used yet
        shopCoupon = backend.find("userCoupons", "id", "81");
        // Kept as the element itself and re-added unchanged in tearDown.
        status = shopCoupon.get("status");
        shopCoupon.addProperty("status", "1");
    }

    @After
    public void tearDown() {
        while (backend.table("userCoupons").size() > held) {
            backend.table("userCoupons").remove(held);
        }
        shopCoupon.add("status", status);
        AppConsts.userId = "";
    }

    @Test
    public void aClaimedCouponShowsTakenASecondClaimIsRefusedAndItIsInMyCoupons() throws Exception {
        Ui.logIn();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.await(() -> Ui.shows(home, "优惠劵"));
        Ui.click(Ui.row(home, "优惠劵"));
        CouponActivity coupons = Ui.next(home, CouponActivity.class);
        Ui.await(() -> Ui.shows(coupons, "新人95折"));
        // An unclaimed coupon's button reads 立即领取; after a claim the same row reads 已领取.
        TextView use = Ui.row(coupons, "新人95折").findViewById(R.id.tv_use);
        assertEquals("立即领取", use.getText().toString());

        Ui.click(use);
        Ui.await(() -> "已领取".equals(((TextView) Ui.row(coupons, "新人95折").findViewById(R.id.tv_use)).getText().toString()));
        assertEquals(1, taken("72"));
        Ui.save(coupons, "coupons-older");

        // A second tap on a claimed coupon must add no row. Half a second of looper time lets any
        // request finish before counting.
        Ui.click(Ui.row(coupons, "新人95折").findViewById(R.id.tv_use));
        Ui.idle(500);
        assertEquals(1, taken("72"));

        Ui.click(home.findViewById(R.id.ll_navigation_my));
        // The member centre's coupon entry opens the same activity, listing held coupons with a
        // 立即使用 button.
        Ui.click(home.findViewById(R.id.ll_coupon));
        CouponActivity mine = Ui.next(home, CouponActivity.class);
        Ui.await(() -> Ui.shows(mine, "新人95折"));
        assertEquals("立即使用", ((TextView) Ui.row(mine, "新人95折").findViewById(R.id.tv_use)).getText().toString());
    }

    @Test
    public void newerCouponsShowWhatIsStillToTakeAndMyCouponsOpenTheirGoods() throws Exception {
        // An empty uid counts as logged out, and the newer coupon list then marks nothing as
        // taken.
        SharePrefUtil.saveString(RuntimeEnvironment.getApplication(), "uid", "");
        com.elvora.car.ui.activity.MainActivity home = Robolectric.buildActivity(com.elvora.car.ui.activity.MainActivity.class).setup().get();
        HomeFra tab = (HomeFra) home.getSupportFragmentManager().findFragmentByTag("home");
        Ui.click(tab.getView().findViewById(R.id.ivYhq));
        NaviActivity coupons = Ui.next(home, NaviActivity.class);
        Ui.await(() -> Ui.shows(coupons, "满200享9折") && Ui.shows(coupons, "新人95折"));
        assertNull(Ui.find(coupons.getWindow().getDecorView(), "已领取"));

        Ui.logIn();
        Ui.click(tab.getView().findViewById(R.id.ivYhq));
        NaviActivity mine = Ui.next(home, NaviActivity.class);
        Ui.await(() -> Ui.shows(mine, "已领取"));
        // Cleared so the toast checked next can only come from this tap.
        ShadowToast.reset();
        Ui.click(Ui.row(mine, "满200享9折").findViewById(R.id.tv_use));
        assertEquals("已经领取过，不能重复领取", ShadowToast.getTextOfLatestToast());
        // The refused claim on the coupon already held adds no row.
        assertEquals(held, backend.table("userCoupons").size());
        Ui.click(Ui.row(mine, "新人95折").findViewById(R.id.tv_use));
        Ui.await(() -> "已领取".equals(((TextView) Ui.row(mine, "新人95折").findViewById(R.id.tv_use)).getText().toString()));

        // Tab 3 hosts the fragment tagged "mine", attached only once the switch settles.
        home.mTabHost.setCurrentTab(3);
        Ui.await(() -> home.getSupportFragmentManager().findFragmentByTag("mine") != null);
        HomeMineFra member = (HomeMineFra) home.getSupportFragmentManager().findFragmentByTag("mine");
        Ui.click(member.getView().findViewById(R.id.tvWdyhq));
        NaviActivity myCoupons = Ui.next(home, NaviActivity.class);
        Ui.await(() -> Ui.shows(myCoupons, "满200享9折") && Ui.shows(myCoupons, "新人95折"));
        // Using a held coupon opens goods detail for the goods it applies to, id "31" for this
        // one.
        Ui.click(Ui.row(myCoupons, "满200享9折").findViewById(R.id.tv_use));
        NaviActivity goods = Ui.next(myCoupons, NaviActivity.class);
        assertEquals(GoodDetailFra.class, goods.getFragment().getClass());
        assertEquals("31", goods.getFragment().getArguments().getString("id"));
    }

    /**
     * Counts userCoupons rows with the given couponId, across all users.
     */
    private int taken(String couponId) {
        int n = 0;
        for (JsonElement e : backend.table("userCoupons")) {
            n += couponId.equals(e.getAsJsonObject().get("couponId").getAsString()) ? 1 : 0;
        }
        return n;
    }
}
