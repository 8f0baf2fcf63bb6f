/*
 * Drives the newer app's roll-material custom order from the home menu to receipt, and checks the
 * cancel rules in its detail screen, against Backend's juancaiOrders table. payingUser creates a
 * fresh user with a copied address, a pay password stored as its MD5Utils hash and a balance of
 * 1000.00, so the money checks start from known values. next follows each started Intent into a
 * built and settled screen, and payByBalance drives the password dialog and returns the toast it
 * answers with. The tests hold order rows taken from Backend and set their state field themselves
 * to play the factory's steps; the screens then read the changed state.
 */
package com.elvora.car.order;

import static com.elvora.car.order.Orders.child;
import static com.elvora.car.order.Orders.login;
import static com.elvora.car.order.Orders.settle;
import static com.elvora.car.order.Orders.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elvora.car.R;
import com.elvora.car.ui.activity.MainActivity;
import com.elvora.car.ui.activity.NaviActivity;
import com.elvora.car.ui.activity.OrderDetailJcdzAct;
import com.elvora.car.ui.fragment.main.HomeFra;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.selmeria.library.utils.MD5Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Backend;

/**
 * Roll-material customisation from the newer home's menu: the choices, a colour and its pieces, the agreement, payment
 * by balance, the order under its state in the member tab, and receipt once the factory has shipped it.
 */
@RunWith(RobolectricTestRunner.class)
public class RollOrderTest {

    /** A new user (a copy of the demo user) logged in, with a default address, pay password 123456 and 1000.00. */
    static String payingUser() throws Exception {
        Backend backend = Backend.shared();
        JsonObject user = backend.find("users", "id", "1").deepCopy();
        // The new id serves both as the user's id and as the owner of the copied address.
        String uid = backend.newId();
        user.addProperty("id", uid);
        user.remove("ifDashi");
        // Only the hash is stored, while payByBalance types the plain password into the dialog.
        user.addProperty("payPassword", MD5Utils.encode("123456"));
        user.addProperty("balance", "1000.00");
        backend.table("users").add(user);
        // Address 91 is copied to the new user, which gives the order screen a default address to
        // show.
        JsonObject address = backend.find("addresses", "id", "91").deepCopy();
        address.addProperty("id", backend.newId());
        address.addProperty("uid", uid);
        backend.table("addresses").add(address);
        login(uid);
        return uid;
    }

    /** The screen an activity starts (at once, or once a request answers), set up. */
    static <T extends Activity> T next(Activity from, Class<T> screen) throws Exception {
        // Some screens start the next one only after a request answers, so the test polls with
        // peek, which leaves the Intent in place, and then takes it.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent started = shadowOf(from).getNextStartedActivity();
        T act = Robolectric.buildActivity(screen, started).setup().get();
        // Settle lets the new screen's first load finish before it is used.
        settle();
        return act;
    }

    /** Pays on PayOrderFra by balance with the password typed into its dialog; returns the toast it answers. */
    static String payByBalance(NaviActivity pay, String password) throws Exception {
        ((RadioGroup) pay.findViewById(R.id.rgPay)).check(R.id.rbBalance);
        // tvPay opens the password dialog, taken as the latest dialog.
        pay.findViewById(R.id.tvPay).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etContent)).setText(password);
        // The toast count is read before confirming, so the wait ends on this payment's answer,
        // success or error, and not on an older toast.
        int shown = ShadowToast.shownToastCount();
        dialog.findViewById(R.id.tvConfirm).performClick();
        waitFor(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Clicks tv_right on whichever dialog was shown last, here the detail's receipt confirmation.
     */
    static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
    }

    @Test
    public void aRollOrderIsChosenPaidListedUnderReviewAndReceivedOnceShipped() throws Exception {
        String uid = payingUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // HomeFra is found by its fragment tag, and its third menu row opens the customisation.
        HomeFra home = (HomeFra) main.getSupportFragmentManager().findFragmentByTag("home");
        child(home.getView().findViewById(R.id.rv), 2).performClick();
        NaviActivity choose = next(main, NaviActivity.class);
        assertEquals("360软包脚垫卷材定制", choose.titleTv.getText().toString());
        // The first option of each choice list is picked; the summary in text3 must then read
        // "1.2mm/超纤皮".
        child(choose.findViewById(R.id.myrecycle1), 0).performClick();
        child(choose.findViewById(R.id.myrecycle2), 0).performClick();
        child(choose.findViewById(R.id.myrecycle4), 0).performClick();
        child(choose.findViewById(R.id.myrecycle6), 0).performClick();
        choose.findViewById(R.id.text66).performClick();
        child(choose.findViewById(R.id.myrecycle10), 0).performClick();
        assertEquals("1.2mm/超纤皮", ((TextView) choose.findViewById(R.id.text3)).getText().toString());
        choose.findViewById(R.id.tvPush).performClick();

        NaviActivity colours = next(choose, NaviActivity.class);
        // The first colour row is the black one, and clicking its text3 twice gives the "x 2" in
        // the expected total.
        ViewGroup black = (ViewGroup) child(colours.findViewById(R.id.myrecycle1), 0);
        black.findViewById(R.id.text3).performClick();
        black.findViewById(R.id.text3).performClick();
        // the colours' rows hold views of the same ids as the page's total (text2) and next button (text3)
        ViewGroup page = (ViewGroup) colours.getFragment().getView();
        assertEquals("￥132.00", ((TextView) page.getChildAt(2)).getText().toString()); // (20 + 30 + 10 + 6) x 2
        // Page child 3 is the next button, reached by position because the rows repeat its id.
        page.getChildAt(3).performClick();

        NaviActivity order = next(colours, NaviActivity.class);
        // The user's name from the default address shows once the order page has loaded.
        waitFor(() -> ((TextView) order.findViewById(R.id.tvUserName)).getText().length() > 0);
        // The first push is refused with a toast until line2 ticks the agreement.
        order.findViewById(R.id.tvPush).performClick();
        assertEquals("请阅读并同意卷材定制协议书", ShadowToast.getTextOfLatestToast());
        order.findViewById(R.id.line2).performClick();
        order.findViewById(R.id.tvPush).performClick();
        NaviActivity pay = next(order, NaviActivity.class);
        // The order is stored when pushed, before payment, priced 132.00 with black as its first
        // item's colour.
        JsonObject placed = Backend.shared().find("juancaiOrders", "uid", uid);
        assertEquals("132.00", placed.get("orderPrice").getAsString());
        assertEquals("黑色", placed.getAsJsonArray("items").get(0).getAsJsonObject().get("colorName").getAsString());

        // A wrong password leaves state "0" and the balance untouched; the right one sets state
        // "1" and takes 132.00 from 1000.00, leaving 868.00.
        assertEquals("支付密码错误", payByBalance(pay, "654321"));
        assertEquals("0", placed.get("state").getAsString());
        assertEquals("支付成功", payByBalance(pay, "123456"));
        assertEquals("1", placed.get("state").getAsString());
        assertEquals("868.00", Backend.shared().find("users", "id", uid).get("balance").getAsString());

        // Tab 3 is the member tab here, and its tvJcdz row opens the roll-order list.
        main.mTabHost.setCurrentTab(3);
        settle();
        main.findViewById(R.id.tvJcdz).performClick();
        NaviActivity list = next(main, NaviActivity.class);
        ((TabLayout) list.findViewById(R.id.tabLayout)).getTabAt(2).select();
        // The paid order, state "1", is listed under tab 2 with the state label checked next.
        View row = child(list.findViewById(R.id.recyclerView), 0);
        assertEquals("审核中", ((TextView) row.findViewById(R.id.tvState)).getText().toString());

        placed.addProperty("state", "5"); // the factory has accepted, made, stored and shipped it
        // The detail screen reads the changed state "5" when it loads, so it shows the receipt
        // label and tvRight.
        row.findViewById(R.id.ll_item).performClick();
        OrderDetailJcdzAct detail = next(list, OrderDetailJcdzAct.class);
        assertEquals("待收货", ((TextView) detail.findViewById(R.id.tvStateTop)).getText().toString());
        detail.findViewById(R.id.tvRight).performClick();
        confirm();
        waitFor(detail::isFinishing);
        // Confirming receipt finishes the screen and moves the order to state "6".
        assertEquals("6", placed.get("state").getAsString());
    }

    /** A roll order of the user in the state given, as the factory's steps leave it. */
    private static JsonObject rollOrder(String uid, String state) throws Exception {
        Backend backend = Backend.shared();
        JsonObject order = new JsonObject();
        // The order number is "JC" plus a fresh Backend id, and detail opens the order by it.
        order.addProperty("orderNumber", "JC" + backend.newId());
        order.addProperty("uid", uid);
        order.addProperty("state", state);
        order.addProperty("orderPrice", "66.00");
        // An unpaid order, state "0", has an empty paytype; every other state gets paytype "0".
        order.addProperty("paytype", "0".equals(state) ? "" : "0");
        backend.table("juancaiOrders").add(order);
        return order;
    }

    private static OrderDetailJcdzAct detail(JsonObject order) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailJcdzAct.class);
        intent.putExtra("id", order.get("orderNumber").getAsString());
        OrderDetailJcdzAct detail = Robolectric.buildActivity(OrderDetailJcdzAct.class, intent).setup().get();
        // The state label fills only once the order has loaded, so the caller receives a loaded
        // screen.
        waitFor(() -> ((TextView) detail.findViewById(R.id.tvStateTop)).getText().length() > 0);
        return detail;
    }

    @Test
    public void anUnpaidRollOrderIsCancelledButNotOnceInProduction() throws Exception {
        String uid = payingUser();
        JsonObject unpaid = rollOrder(uid, "0");
        OrderDetailJcdzAct first = detail(unpaid);
        // On an unpaid order, tvLeft cancels it, which finishes the screen and sets state "7".
        first.findViewById(R.id.tvLeft).performClick();
        waitFor(first::isFinishing);
        assertEquals("7", unpaid.get("state").getAsString());

        JsonObject paid = rollOrder(uid, "1");
        // The screen loads while the order is still in state "1" and keeps that label after the
        // row changes underneath it.
        OrderDetailJcdzAct stale = detail(paid);
        assertEquals("审核中", ((TextView) stale.findViewById(R.id.tvStateTop)).getText().toString());
        paid.addProperty("state", "3"); // the factory accepts it and starts production
        // The cancel is judged against the current state "3", not the one the screen shows, so it
        // is refused with a toast.
        stale.findViewById(R.id.tvLeft).performClick();
        waitFor(() -> "该订单已进入生产，不能取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("3", paid.get("state").getAsString());
        // The state stays "3", and the balance is still 1000.00, so nothing was charged or
        // refunded.
        assertEquals("1000.00", Backend.shared().find("users", "id", uid).get("balance").getAsString());
    }
}
