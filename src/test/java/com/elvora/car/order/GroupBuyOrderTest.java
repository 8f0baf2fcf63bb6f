/*
 * Walks the group-buy flow screen by screen under Robolectric and checks both the screens' texts
 * and the Backend's pintuanOrders rows. masters opens the masters screen from HomeFra's menu and
 * dismisses its tip. placing goes through product detail and spec choice to the order screen, buy
 * waits for the default address and submits, orders opens a member-tab list, and detail opens its
 * first order. Who is logged in comes from payingUser and login, so each test's steps must keep
 * their order. The order's state moves through -1, 0, 1, 3 and 4 as the assertions show.
 */
package com.elvora.car.order;

import static com.elvora.car.order.Orders.child;
import static com.elvora.car.order.Orders.login;
import static com.elvora.car.order.Orders.settle;
import static com.elvora.car.order.Orders.waitFor;
import static com.elvora.car.order.RollOrderTest.confirm;
import static com.elvora.car.order.RollOrderTest.next;
import static com.elvora.car.order.RollOrderTest.payByBalance;
import static com.elvora.car.order.RollOrderTest.payingUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.elvora.car.R;
import com.elvora.car.ui.activity.MainActivity;
import com.elvora.car.ui.activity.NaviActivity;
import com.elvora.car.ui.activity.OrderDetailPtAct;
import com.elvora.car.ui.fragment.main.HomeFra;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Backend;

/**
 * A master's group-buy from the newer home's masters screen: a group opened and paid by balance waits for a member,
 * a second user joins it and both orders succeed; the master ships from the member tab, the buyer confirms receipt.
 * Buying alone (with no address the order is not placed) is paid at once; a stale detail screen cannot ship twice.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupBuyOrderTest {

    /** The masters screen, opened from the newer home's menu, its tip dismissed. */
    static NaviActivity masters(MainActivity main) throws Exception {
        // Lets the home fragment finish loading before its menu list is read.
        settle();
        HomeFra home = (HomeFra) main.getSupportFragmentManager().findFragmentByTag("home");
        // The fifth entry (index 4) of the home menu opens the masters screen.
        child(home.getView().findViewById(R.id.rv), 4).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        // The screen is built from the recorded intent so it gets the intent's extras; waitFor
        // first makes sure that intent exists.
        NaviActivity masters = Robolectric.buildActivity(NaviActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The tip dialog is recognised by its tv_content view, and tv_right closes it.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_content) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        settle();
        return masters;
    }

    /** Group-buy 601 from the masters screen: a new group, the first open group joined, or alone; the order screen. */
    private static NaviActivity placing(String how) throws Exception {
        NaviActivity masters = masters(Robolectric.buildActivity(MainActivity.class).setup().get());
        child(masters.findViewById(R.id.rvPdtg), 0).findViewById(R.id.llItem).performClick();
        NaviActivity detail = next(masters, NaviActivity.class);
        // "join" taps text3 on the first row of myrecycle1, "alone" taps tvBuy, and any other
        // value, such as "open", taps tvPush.
        if ("join".equals(how)) {
            child(detail.findViewById(R.id.myrecycle1), 0).findViewById(R.id.text3).performClick();
        } else {
            detail.findViewById("alone".equals(how) ? R.id.tvBuy : R.id.tvPush).performClick();
        }
        NaviActivity spec = next(detail, NaviActivity.class);
        // A first push with no spec chosen must be refused with the 请选择规格 toast before the spec at
        // index 1 is picked.
        spec.findViewById(R.id.tvPush).performClick();
        assertEquals("请选择规格", ShadowToast.getTextOfLatestToast());
        child(spec.findViewById(R.id.myrecycle2), 1).performClick();
        spec.findViewById(R.id.tvPush).performClick();
        return next(spec, NaviActivity.class);
    }

    /** The order placed with the user's default address; the pay screen. */
    private static NaviActivity buy(String how) throws Exception {
        NaviActivity confirm = placing(how);
        // Waits until the default address (name 王先生) has loaded, so the order is submitted with an
        // address.
        waitFor(() -> ((TextView) confirm.findViewById(R.id.tvUserName)).getText().toString().equals("王先生"));
        confirm.findViewById(R.id.tvPush).performClick();
        return next(confirm, NaviActivity.class);
    }

    /** The member tab's group-buy orders of the logged-in user (tvPtdd), or the master's sold ones (tvPtsp, then 卖出订单). */
    private static NaviActivity orders(boolean sold, int tab) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab 3 is the member tab. tvPtsp leads to the master's list, whose right button opens the
        // sold orders; tvPtdd opens the user's own.
        main.mTabHost.setCurrentTab(3);
        settle();
        main.findViewById(sold ? R.id.tvPtsp : R.id.tvPtdd).performClick();
        NaviActivity list = next(main, NaviActivity.class);
        if (sold) {
            list.right.performClick();
            list = next(list, NaviActivity.class);
        }
        ((TabLayout) list.findViewById(R.id.tabLayout)).getTabAt(tab).select();
        settle();
        return list;
    }

    private static OrderDetailPtAct detail(NaviActivity list) throws Exception {
        child(list.findViewById(R.id.recyclerView), 0).findViewById(R.id.ll_item).performClick();
        OrderDetailPtAct detail = next(list, OrderDetailPtAct.class);
        // Waits until the order's state text is filled in, which means the detail request has
        // returned.
        waitFor(() -> ((TextView) detail.findViewById(R.id.tvStateTop)).getText().length() > 0);
        return detail;
    }

    private static JsonObject order(String uid) throws Exception {
        return Backend.shared().find("pintuanOrders", "uid", uid);
    }

    @Test
    public void aGroupOpenedAndJoinedIsPaidShippedByItsMasterAndReceived() throws Exception {
        String opener = payingUser();
        NaviActivity pay = buy("open");
        // A wrong password is rejected and the order stays at state -1 (unpaid). The right one
        // moves it to 0, a group waiting for a member.
        assertEquals("支付密码错误", payByBalance(pay, "654321"));
        assertEquals("-1", order(opener).get("state").getAsString());
        assertEquals("支付成功", payByBalance(pay, "123456"));
        assertEquals("0", order(opener).get("state").getAsString());
        assertEquals("791.00", Backend.shared().find("users", "id", opener).get("balance").getAsString());
        assertEquals("拼团中", ((TextView) detail(orders(false, 1)).findViewById(R.id.tvStateTop)).getText().toString());

        // A second payingUser call gives a different user, who joins the open group. Once the
        // member pays, both orders move to state 1.
        String member = payingUser();
        payByBalance(buy("join"), "123456");
        assertEquals("1", order(member).get("state").getAsString());
        assertEquals("1", order(opener).get("state").getAsString());

        // As user 1 (the master), the sold list's tab 2 holds the order to ship. tvRight ships it,
        // which closes the screen and sets the member's order to 3.
        login("1");
        OrderDetailPtAct ship = detail(orders(true, 2));
        assertEquals("待发货", ((TextView) ship.findViewById(R.id.tvStateTop)).getText().toString());
        ship.findViewById(R.id.tvRight).performClick();
        waitFor(ship::isFinishing);
        assertEquals("3", order(member).get("state").getAsString());

        login(member);
        // Back as the member, the order is in tab 4 待收货. Confirming receipt through the dialog
        // sets state 4.
        OrderDetailPtAct receive = detail(orders(false, 4));
        assertEquals("待收货", ((TextView) receive.findViewById(R.id.tvStateTop)).getText().toString());
        receive.findViewById(R.id.tvRight).performClick();
        confirm();
        waitFor(receive::isFinishing);
        assertEquals("4", order(member).get("state").getAsString());
    }

    @Test
    public void anOrderBoughtAloneIsToShipOnceAndAStaleScreenCannotShipItAgain() throws Exception {
        String buyer = payingUser();
        // The buyer's address row is kept in a variable so it can be put back after the no-address
        // attempt.
        JsonObject address = Backend.shared().find("addresses", "uid", buyer);
        Backend.shared().table("addresses").remove(address);
        NaviActivity noAddress = placing("alone");
        // Lets the address request return empty before the push, so the screen refuses with
        // 请选择收货地址.
        settle();
        noAddress.findViewById(R.id.tvPush).performClick();
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        Backend.shared().table("addresses").add(address);
        payByBalance(buy("alone"), "123456");
        JsonObject alone = order(buyer);
        // An order bought alone has an empty tuanId and is paid straight to state 1, with no group
        // wait.
        assertEquals("", alone.get("tuanId").getAsString());
        assertEquals("1", alone.get("state").getAsString());
        assertEquals("米色", alone.get("guige").getAsString());
        assertEquals("309.00", alone.get("money").getAsString());

        login("1");
        NaviActivity sold = orders(true, 2);
        // Two detail screens for the same first order are opened from one list. Both show it as
        // 待发货.
        OrderDetailPtAct first = detail(sold);
        OrderDetailPtAct second = detail(sold);
        first.findViewById(R.id.tvRight).performClick();
        waitFor(first::isFinishing);
        // The second screen still shows the old state, but the Backend refuses a second shipment
        // with the 只有待发货的订单可以发货 toast. The screen stays open and the state stays 3.
        second.findViewById(R.id.tvRight).performClick();
        waitFor(() -> "只有待发货的订单可以发货".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(second.isFinishing());
        assertEquals("3", alone.get("state").getAsString());
    }
}
