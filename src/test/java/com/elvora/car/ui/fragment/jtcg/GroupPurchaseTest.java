/*
 * Drives the group purchase screens from start to finish through MainActivity and NaviActivity
 * against the shared Backend, reading and seeding its tables directly. Each step clicks a view and
 * then follows the Intent the current screen started, using next. Requests answer asynchronously
 * on the main looper, so each step then waits with waitFor or settle. start saves the uid in
 * shared preferences before it builds MainActivity, so the user must exist before the activity is
 * created. Users made by newUser stay in the shared tables, each with a fresh id so that runs do
 * not clash.
 */
package com.elvora.car.ui.fragment.jtcg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elvora.car.R;
import com.elvora.car.order.Orders;
import com.elvora.car.ui.activity.MainActivity;
import com.elvora.car.ui.activity.NaviActivity;
import com.elvora.car.ui.fragment.dialog.VipHintDialog;
import com.elvora.car.ui.fragment.user.ApplyVipFra;
import com.elvora.car.utils.SharePrefUtil;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.Backend;

/**
 * Group purchase: one user publishes from the member tab, another (a VIP) bids with a picture from the newer home's
 * menu, the publisher accepts the bid and both lists show it; a non-VIP user meets the VIP gate.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupPurchaseTest {

    /**
     * Shared tables that both tests read and change; assertions query them directly rather than
     * going through screens.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.shared();
    }

    @Test
    public void publishedPurchaseGetsABidWithAPictureWhichThePublisherAccepts() throws Exception {
        // Two fresh copies of the demo user: flag "1" for the publisher and "2" for the bidder.
        // This lets the bidder past the gate that the second test shows a flag "1" user meeting.
        String publisher = newUser("1"), bidder = newUser("2");
        MainActivity home = start(publisher);
        home.findViewById(R.id.tvWyfb).performClick();
        // Idles the looper so the dialog fragment opened by the click is attached before it is
        // looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog sits in the child fragment manager of the "mine" tab fragment under the tag
        // "tag", not in the activity's own manager.
        DialogFragment menu = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("mine")
                .getChildFragmentManager().findFragmentByTag("tag");
        menu.getDialog().findViewById(R.id.llJtcg).performClick();
        NaviActivity push = next(home);
        settle();
        // choose picks the first item of each list dialog, so the test does not depend on which
        // option that is.
        choose(push, R.id.llkx);
        choose(push, R.id.llgy);
        type(push, R.id.etGongsiName, "华东车饰集团");
        type(push, R.id.etgongsiFuzeren, "王经理");
        type(push, R.id.etNum, "500");
        type(push, R.id.etpriceDi, "80");
        type(push, R.id.etpriceGao, "120");
        type(push, R.id.etPhone, "13800000002");
        push.findViewById(R.id.tvPush).performClick();
        settle();
        // The toast is read only after settle, so the publish request has already answered.
        assertEquals("发布成功！", ShadowToast.getTextOfLatestToast());

        // The bidder opens the newest purchase, which should be the one just published; the
        // waitFor on the company name makes sure of that.
        NaviActivity detail = openFirstFromHomeMenu(start(bidder));
        waitFor(() -> "华东车饰集团".equals(text(detail, R.id.tvgongsiName)));
        detail.findViewById(R.id.tvJb).performClick();
        NaviActivity bid = next(detail);
        type(bid, R.id.etGongsiName, "苏州脚垫厂");
        type(bid, R.id.etGongsiFuzeren, "李厂长");
        type(bid, R.id.etyuechanliang, "2000");
        type(bid, R.id.etyuangongRenshu, "50");
        type(bid, R.id.etBaojia, "95");
        // Feeds the bid fragment a picked-photo result directly instead of opening a gallery;
        // settle then lets the upload finish before the bid is submitted.
        bid.getFragment().onActivityResult(0, Activity.RESULT_OK, Orders.pickedPhoto());
        settle();
        bid.findViewById(R.id.tvJp).performClick();
        settle();
        assertEquals("参与成功！", ShadowToast.getTextOfLatestToast());
        // The bid's zhaobiaowenjian array must hold exactly the one picture passed in above.
        assertEquals(1, backend.find("jingbiao", "uid", bidder).getAsJsonArray("zhaobiaowenjian").size());

        // Restarting as the publisher overwrites the uid in preferences; the earlier activities
        // are left as they were.
        NaviActivity mine = myPurchases(start(publisher));
        RecyclerView published = mine.findViewById(R.id.xRecyclerView);
        waitFor(() -> published.getChildCount() == 1);
        published.getChildAt(0).findViewById(R.id.llItem).performClick();
        NaviActivity own = next(mine);
        RecyclerView bids = own.findViewById(R.id.rvPeopleBz);
        waitFor(() -> bids.getChildCount() == 1);
        bids.getChildAt(0).findViewById(R.id.tvPd).performClick();
        // Clicking tvPd on the only bid must turn that row's state to the accepted text; waitFor
        // retries until the list rebinds.
        waitFor(() -> "已中标".equals(((TextView) bids.getChildAt(0).findViewById(R.id.tvState)).getText().toString()));

        // The bidder sees the same state in the rbJb tab of their own lists, which shows the
        // acceptance was stored and not only displayed.
        NaviActivity bidderLists = myPurchases(start(bidder));
        ((RadioGroup) bidderLists.findViewById(R.id.rgTab)).check(R.id.rbJb);
        RecyclerView myBids = bidderLists.findViewById(R.id.xRecyclerView);
        waitFor(() -> myBids.getChildCount() == 1
                && "已中标".equals(((TextView) myBids.getChildAt(0).findViewById(R.id.tvState)).getText().toString()));
    }

    @Test
    public void nonVipUserMeetsTheVipGateWhenPublishingFromTheListAndWhenBidding() throws Exception {
        // Seeds one purchase straight into jituancaigou with fixed fields, so the list has an
        // entry to open without a publish step.
        JsonObject purchase = new JsonObject();
        for (String[] field : new String[][] {{"id", backend.newId()}, {"autherId", "1"}, {"jiaodiankuanxingName", "全包围"},
                {"gongsiName", "华北车饰"}, {"zhuanfaNum", "0"}, {"liulanNum", "0"}, {"state", "0"}, {"createDate", "2021-06-01 09:00:00"}}) {
            purchase.addProperty(field[0], field[1]);
        }
        backend.table("jituancaigou").add(purchase);
        // A flag "1" user, who must see VipHintDialog at both entry points.
        MainActivity home = start(newUser("1"));
        home.mTabHost.setCurrentTabByTag("home");
        settle();
        ((RecyclerView) home.findViewById(R.id.rv)).getChildAt(8).performClick();
        NaviActivity list = next(home);
        list.findViewById(R.id.tvRight).performClick();
        settle();
        assertEquals("开通VIP会员，尊享会员价和专属优惠", gate());
        // The gate must block navigation, so the publish button starts no screen.
        assertNull(shadowOf(list).getNextStartedActivity());

        NaviActivity detail = openFirst(list);
        detail.findViewById(R.id.tvJb).performClick();
        settle();
        assertEquals("开通VIP会员，尊享会员价和专属优惠", gate());
        // Confirming the gate starts a NaviActivity whose fragment extra names ApplyVipFra.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        assertEquals(ApplyVipFra.class.getName(), shadowOf(detail).getNextStartedActivity().getStringExtra("fragment"));
    }

    /** The app started by a logged-in user, who looks at the member tab first. */
    private static MainActivity start(String uid) throws Exception {
        // Must come before the activity is built, because the screens read the uid when they load.
        SharePrefUtil.saveString(RuntimeEnvironment.getApplication(), "uid", uid);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Switching to "mine" first ensures the member tab fragment exists under that tag for the
        // lookups that follow.
        home.mTabHost.setCurrentTabByTag("mine");
        settle();
        return home;
    }

    /** The home menu's 集团采购 list, and the detail of its newest purchase. */
    private static NaviActivity openFirstFromHomeMenu(MainActivity home) throws Exception {
        home.mTabHost.setCurrentTabByTag("home");
        settle();
        ((RecyclerView) home.findViewById(R.id.rv)).getChildAt(8).performClick();
        return openFirst(next(home));
    }

    private static NaviActivity openFirst(NaviActivity list) throws Exception {
        // Waits for at least one row and then opens the first, so the list order decides which
        // purchase that is.
        RecyclerView purchases = list.findViewById(R.id.xRecyclerView);
        waitFor(() -> purchases.getChildCount() > 0);
        purchases.getChildAt(0).findViewById(R.id.llItem).performClick();
        NaviActivity detail = next(list);
        settle();
        return detail;
    }

    /** The text of the VIP dialog showing. */
    private static String gate() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails the test if the latest dialog is of any other class, so a different dialog with
        // the same text would not pass.
        assertEquals(VipHintDialog.class, dialog.getClass());
        return ((TextView) dialog.findViewById(R.id.tvContent)).getText().toString();
    }

    /** A copy of the demo user with its VIP flag (1 member, 2 VIP); returns its id. */
    private String newUser(String flag) {
        // deepCopy leaves the demo user unchanged while the copy gets its own id and flag.
        JsonObject user = backend.find("users", "id", "1").deepCopy();
        user.addProperty("id", backend.newId());
        user.addProperty("flag", flag);
        backend.table("users").add(user);
        return user.get("id").getAsString();
    }

    /** The member tab's 集团采购: the user's published purchases, favourites and bids. */
    private static NaviActivity myPurchases(MainActivity home) throws Exception {
        home.findViewById(R.id.tvJtcg).performClick();
        return next(home);
    }

    /** Opens a choice and picks its first item. */
    private static void choose(NaviActivity act, int id) {
        act.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The list is taken from the latest dialog, and item 0's view is built from the adapter
        // because performItemClick needs a view argument.
        ListView items = ShadowDialog.getLatestDialog().findViewById(R.id.lvItems);
        items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);
    }

    private static void type(NaviActivity act, int id, String text) {
        ((EditText) act.findViewById(id)).setText(text);
    }

    private static String text(NaviActivity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    private static NaviActivity next(Activity from) {
        return Robolectric.buildActivity(NaviActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    private static void waitFor(BooleanSupplier done) throws Exception {
        // Runs up to 500 rounds of 10 ms looper time plus 10 ms real sleep, about 5 s, then fails
        // with "timed out". The condition is checked after each idle, so even a condition that is
        // already true costs one round.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out");
    }

    /** Waits until no request's loading dialog is showing. */
    private static void settle() throws Exception {
        // Returns at once when no dialog was ever shown, since null is not a ProgressDialog;
        // otherwise it waits until the latest ProgressDialog is dismissed. Any dialog opened after
        // the loading one also ends the wait.
        waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog) || !ShadowDialog.getLatestDialog().isShowing());
    }
}
