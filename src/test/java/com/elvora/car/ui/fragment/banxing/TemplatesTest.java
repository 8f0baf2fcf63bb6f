/*
 * Runs the template flows against the shared Backend as a fresh user added in setUp. Each screen
 * is reached by taking the next started intent from the previous activity's shadow and building a
 * NaviActivity from it. Each asynchronous step is awaited with waitFor, which polls a condition
 * while advancing the main looper's clock. settle uses waitFor to wait until no ProgressDialog is
 * showing, and the pay password is typed into the fragment tagged Menu.
 */
package com.elvora.car.ui.fragment.banxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elvora.car.R;
import com.elvora.car.ui.activity.MainActivity;
import com.elvora.car.ui.activity.NaviActivity;
import com.elvora.car.ui.fragment.user.ChangePayPswFra;
import com.elvora.car.utils.SharePrefUtil;
import com.elvora.car.view.HintDialog;
import com.google.gson.JsonObject;
import com.selmeria.library.utils.MD5Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.Backend;

/**
 * Car-mat templates from the newer home's menu: a paid template is commented, liked, complained of, bought by balance
 * with the pay password and downloaded, then listed in the member tab's downloads and complaints; the pay password and
 * unpaid WeChat rules.
 */
@RunWith(RobolectricTestRunner.class)
public class TemplatesTest {

    /**
     * Tests seed rows into this backend's tables and read the results of the UI actions back from
     * them.
     */
    private Backend backend;
    /**
     * The same JsonObject is added to the users table, so balance changes the backend writes to
     * that row can be read here, and edits made here reach the backend.
     */
    private JsonObject user;

    @Before
    public void setUp() throws Exception {
        backend = Backend.shared();
        // deepCopy keeps the edits below from changing user 1's own row.
        user = backend.find("users", "id", "1").deepCopy();
        // A new id keeps this test's orders, downloads and complaints apart from those of user 1
        // and of earlier tests.
        user.addProperty("id", backend.newId());
        user.addProperty("balance", "100.00");
        user.addProperty("payword", "1");
        // MD5 of 123456, the password the first test types; the second test types 654321 to be
        // refused.
        user.addProperty("payPassword", MD5Utils.encode("123456"));
        backend.table("users").add(user);
        // The saved uid makes the app act as the new user.
        SharePrefUtil.saveString(RuntimeEnvironment.getApplication(), "uid", user.get("id").getAsString());
    }

    @Test
    public void paidTemplateIsCommentedLikedComplainedOfBoughtByBalanceAndDownloaded() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the home screen's loading dialogs to close before the menu row is clicked.
        settle();
        ((RecyclerView) home.findViewById(R.id.rv)).getChildAt(1).performClick();
        NaviActivity types = next(home);
        RecyclerView list = page(types, 0).findViewById(R.id.xRecyclerView);
        // The first page's list is loaded by a request, so the test waits until exactly one brand
        // row is shown.
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("大众", ((TextView) list.getChildAt(0).findViewById(R.id.tvPinpai)).getText().toString());
        list.getChildAt(0).findViewById(R.id.llItem).performClick();

        NaviActivity detail = next(types);
        TextView likes = detail.findViewById(R.id.tvhonhxinNum);
        // The like count starting at 0 also shows that the detail request has answered.
        waitFor(() -> "0".equals(likes.getText().toString()));
        assertEquals("5.00元", ((TextView) detail.findViewById(R.id.tvmoney)).getText().toString());
        ((EditText) detail.findViewById(R.id.etContent)).setText("版型很准");
        // Posting the comment must refresh rvComment with exactly the one new row.
        detail.findViewById(R.id.tvPush).performClick();
        RecyclerView comments = detail.findViewById(R.id.rvComment);
        waitFor(() -> comments.getChildCount() == 1);
        assertEquals("版型很准", ((TextView) comments.getChildAt(0).findViewById(R.id.tvcontent)).getText().toString());
        detail.findViewById(R.id.llZan).performClick();
        // One click on llZan raises the count from 0 to 1.
        waitFor(() -> "1".equals(likes.getText().toString()));
        detail.findViewById(R.id.tousuView).performClick();
        NaviActivity complaint = next(detail);
        ((EditText) complaint.findViewById(R.id.etTitle)).setText("尺寸不符");
        ((EditText) complaint.findViewById(R.id.etContent)).setText("后排短了两厘米");
        complaint.findViewById(R.id.tvSubmit).performClick();
        // Waits for the complaint request to finish before reading the latest toast.
        settle();
        assertEquals("投诉已提交", ShadowToast.getTextOfLatestToast());

        detail.findViewById(R.id.tvDownload).performClick();
        NaviActivity download = next(detail);
        settle();
        download.findViewById(R.id.tvDownload).performClick();
        // Confirms the pay dialog as it opens, without checking a method in rgPay as pay() does.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        typePayPassword(download, "123456");
        // A HintDialog becoming the latest dialog marks the end of the purchase and download.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof HintDialog);
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("下载成功", ((TextView) done.findViewById(R.id.tv_title)).getText().toString());
        // The content text is a fixed prefix followed by the folder path; cutting off the prefix's
        // length leaves only the path.
        String folder = ((TextView) done.findViewById(R.id.tv_content)).getText().toString().substring("下载至".length());
        // The saved file is named after template 601 and must not be empty.
        assertTrue(new File(folder, "banxing601.png").length() > 0);
        // 100.00 minus the 5.00 price shown on the detail screen gives 95.00, read from the same
        // row object the table holds.
        assertEquals("95.00", user.get("balance").getAsString());

        home.mTabHost.setCurrentTabByTag("mine");
        settle();
        // tvWdbx on the member tab opens the user's templates screen, whose second page lists
        // downloads.
        home.findViewById(R.id.tvWdbx).performClick();
        NaviActivity mine = next(home);
        ((ViewPager) mine.findViewById(R.id.viewPager)).setCurrentItem(1);
        RecyclerView downloads = page(mine, 1).findViewById(R.id.xRecyclerView);
        waitFor(() -> downloads.getChildCount() == 1);
        // The row's name joins the template's fields with single spaces.
        assertEquals("大包围 大众 朗逸 2021", ((TextView) downloads.getChildAt(0).findViewById(R.id.tvTwoName)).getText().toString());
        home.findViewById(R.id.tvWdts).performClick();
        // next(home) takes the intent started by tvWdts, since the earlier one was already taken.
        RecyclerView complaints = next(home).findViewById(R.id.xRecyclerView);
        waitFor(() -> complaints.getChildCount() == 1);
        assertEquals("尺寸不符", ((TextView) complaints.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void wrongPayPasswordIsRefusedWeChatLeavesItUnpaidAndNoPasswordAsksToSetOne() throws Exception {
        // The new user has no order for template 601 yet, so the purchase starts from scratch.
        NaviActivity download = openDownload("601");
        pay(download, R.id.rbBalance);
        // A wrong password must only produce the error toast.
        typePayPassword(download, "654321");
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());

        pay(download, R.id.rbWechat);
        // The real-time sleep gives any background work of the WeChat order time to post back
        // before settle runs the looper.
        Thread.sleep(300);
        settle();
        // The balance stays at 100.00, and no HintDialog means nothing was downloaded.
        assertEquals("100.00", user.get("balance").getAsString());
        assertFalse(ShadowDialog.getLatestDialog() instanceof HintDialog);
        for (Object row : backend.table("banxingOrders")) {
            // No order of this user may be in state "1" after the refused and WeChat attempts.
            assertFalse(((JsonObject) row).get("uid").equals(user.get("id")) && "1".equals(((JsonObject) row).get("state").getAsString()));
        }
        assertEquals(null, backend.find("banxingDownloads", "uid", user.get("id").getAsString()));

        // The user object is the table's row, so removing the password and setting payword to "2"
        // changes what the backend holds without re-adding it.
        user.remove("payPassword");
        user.addProperty("payword", "2");
        download = openDownload("602");
        pay(download, R.id.rbBalance);
        // With no pay password, choosing balance starts NaviActivity with ChangePayPswFra named in
        // its "fragment" extra instead of asking for a password.
        assertEquals(ChangePayPswFra.class.getName(), shadowOf(download).getNextStartedActivity().getStringExtra("fragment"));
    }

    /**
     * Opens the download screen directly from an intent with the template id, skipping the list
     * and detail screens.
     */
    private static NaviActivity openDownload(String id) throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        NaviActivity download = Robolectric.buildActivity(NaviActivity.class,
                NaviActivity.intentFor(RuntimeEnvironment.getApplication(), BanXingDownloadDetail.class, bundle)).setup().get();
        settle();
        return download;
    }

    /** Download, choose how to pay in the pay dialog and confirm; waits for the order. */
    private static void pay(NaviActivity download, int method) throws Exception {
        download.findViewById(R.id.tvDownload).performClick();
        // The pay dialog must be the latest dialog right after the click, since no wait comes
        // between the two.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RadioGroup) dialog.findViewById(R.id.rgPay)).check(method);
        dialog.findViewById(R.id.tvConfirm).performClick();
        settle();
    }

    private static void typePayPassword(NaviActivity download, String password) throws Exception {
        // The password input is a fragment added under the tag Menu, so it may appear a few looper
        // steps after the confirm.
        waitFor(() -> download.getSupportFragmentManager().findFragmentByTag("Menu") != null);
        settle();
        Fragment input = download.getSupportFragmentManager().findFragmentByTag("Menu");
        ((EditText) input.getView().findViewById(R.id.mPayPsdInputView)).setText(password);
        settle();
    }

    /** The fragment shown at a page of the screen's ViewPager. */
    private static View page(NaviActivity act, int position) throws Exception {
        ViewPager pager = act.findViewById(R.id.viewPager);
        // The pager needs an adapter and more child views than the position, e.g. position 1 needs
        // two children, before its page can be read.
        waitFor(() -> pager.getAdapter() != null && pager.getChildCount() > position);
        settle();
        // The fragment for the position is taken from the adapter, and its view is returned.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, position)).getView();
    }

    private static NaviActivity next(Activity from) {
        // Each getNextStartedActivity call takes the oldest intent not yet read, so calls must
        // follow the order in which the screens were started.
        return Robolectric.buildActivity(NaviActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /**
     * Polls up to 500 rounds: each advances the looper clock by 10 ms, checks the condition, then
     * sleeps 10 ms of real time, so requests on other threads can answer; the test fails after
     * about 5 s.
     */
    private static void waitFor(BooleanSupplier done) throws Exception {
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
        // Also true when no dialog has been shown, since null is not an instance of
        // ProgressDialog, so settle then returns after the first round.
        waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog) || !ShadowDialog.getLatestDialog().isShowing());
    }
}
