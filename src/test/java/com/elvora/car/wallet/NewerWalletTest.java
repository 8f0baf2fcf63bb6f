/*
 * Checks the newer member tab's money screens end to end: a balance payment and two top-ups,
 * earnings with a withdrawal, and the performance screen. Each test makes a fresh user with
 * Wallets.newUser, adds rows straight into Backend tables, opens the home through memberTab, then
 * clicks through screens that Wallets.started builds from the intents they fire. The screens
 * answer asynchronously, so checks go through Wallets.waitFor and settle. The private helpers read
 * a text, read one page of the earnings pager, or build a row timed now.
 */
package com.elvora.car.wallet;

import static com.elvora.car.wallet.Wallets.newUser;
import static com.elvora.car.wallet.Wallets.rows;
import static com.elvora.car.wallet.Wallets.settle;
import static com.elvora.car.wallet.Wallets.started;
import static com.elvora.car.wallet.Wallets.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elvora.car.R;
import com.elvora.car.adapter.MFragmentStatePagerAdapter;
import com.elvora.car.ui.activity.MainActivity;
import com.elvora.car.ui.activity.NaviActivity;
import com.elvora.car.ui.activity.UserZdAct;
import com.elvora.car.ui.fragment.order.PayOrderFra;
import com.google.gson.JsonObject;
import com.selmeria.library.utils.MD5Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The newer member tab's wallet: bills and top-up, earnings with a withdrawal, performance. */
@RunWith(RobolectricTestRunner.class)
public class NewerWalletTest {

    @Test
    public void paymentByBalanceIsABillAndATopUpByWeChatOrAlipayLeavesTheBalance() throws Exception {
        // The user starts at 500.00; paying the 120.00 order by balance leaves 500.00 - 120.00 =
        // 380.00.
        JsonObject user = newUser("500.00");
        // Stored as MD5Utils.encode of the same digits typed into the password dialog below.
        user.addProperty("payPassword", MD5Utils.encode("123456"));
        // The order belongs to the new user, and its orderNum is "P" followed by its id; for id 42
        // that is P42, the form the bill title is checked against.
        JsonObject order = new JsonObject();
        order.addProperty("id", Wallets.backend().newId());
        order.add("uid", user.get("id"));
        order.addProperty("orderNum", "P" + order.get("id").getAsString());
        order.addProperty("orderMoney", "120.00");
        order.addProperty("sendType", "2");
        order.addProperty("status", 1);
        Wallets.backend().table("orders").add(order);
        // PayOrderFra gets the order number and amount in its bundle and is hosted in a
        // NaviActivity built from intentFor.
        Bundle bundle = new Bundle();
        bundle.putString("orderNum", order.get("orderNum").getAsString());
        bundle.putString("money", "120.00");
        NaviActivity pay = Robolectric.buildActivity(NaviActivity.class,
                NaviActivity.intentFor(RuntimeEnvironment.getApplication(), PayOrderFra.class, bundle)).setup().get();
        ((RadioGroup) pay.findViewById(R.id.rgPay)).check(R.id.rbBalance);
        // Paying by balance opens a password dialog; the wait then polls the same JsonObject that
        // was added to the users table, so it sees the backend's change.
        pay.findViewById(R.id.tvPay).performClick();
        Dialog password = ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(R.id.etContent)).setText("123456");
        password.findViewById(R.id.tvConfirm).performClick();
        waitFor(() -> "380.00".equals(user.get("balance").getAsString()));

        MainActivity home = memberTab();
        assertEquals("380.00", text(home, R.id.tvMoney));
        // llWdzd opens the bills screen, which should show the new balance and a single row for
        // the payment at -120.00.
        home.findViewById(R.id.llWdzd).performClick();
        UserZdAct bills = started(home);
        waitFor(() -> "380.00".equals(text(bills, R.id.tvBalance)));
        RecyclerView all = bills.findViewById(R.id.xRecyclerView);
        waitFor(() -> all.getChildCount() == 1);
        assertEquals("订单支付 " + order.get("orderNum").getAsString(), text(all.getChildAt(0), R.id.tvTitle));
        assertEquals("-120.00", text(all.getChildAt(0), R.id.tvMoney));

        // tvCz opens the top-up screen; paying 50 with cb_WeChat checked records one topUps row
        // for the user.
        bills.findViewById(R.id.tvCz).performClick();
        NaviActivity topUp = started(bills);
        ((EditText) topUp.findViewById(R.id.etMoney)).setText("50");
        ((CheckBox) topUp.findViewById(R.id.cb_WeChat)).setChecked(true);
        topUp.findViewById(R.id.tvPay).performClick();
        waitFor(() -> rows("topUps", user) == 1);
        settle();
        ((CheckBox) topUp.findViewById(R.id.cb_Alipay)).setChecked(true);
        topUp.findViewById(R.id.tvPay).performClick();
        waitFor(() -> rows("topUps", user) == 2);
        settle();
        waitFor(() -> "支付失败！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("380.00", user.get("balance").getAsString());
        assertEquals(1, rows("bills", user));
    }

    @Test
    public void earningsTotalIsItsListsAndAWithdrawalFromItAboveItIsRefusedOneWithinLowersIt() throws Exception {
        // Two earnings of 2.50 and 4.00, types 3 and 4, total 6.50; pager pages 1 and 2 each list
        // one of them.
        JsonObject user = newUser("100.00");
        Wallets.backend().table("earnings").add(row(user, "3", "2.50", "分享收益：车主小李分享"));
        Wallets.backend().table("earnings").add(row(user, "4", "4.00", "推广收益：车主小李下单"));
        MainActivity home = memberTab();
        home.findViewById(R.id.tvWdsy).performClick();
        NaviActivity earnings = started(home);
        waitFor(() -> "6.50".equals(text(earnings, R.id.tvAmount)));
        assertEquals("+2.50", listed(earnings, 1));
        assertEquals("+4.00", listed(earnings, 2));

        // The withdrawal form shows the 6.50 total as what can be drawn; 50 is more than that and
        // is refused by toast.
        earnings.findViewById(R.id.tvTx).performClick();
        NaviActivity withdrawal = started(earnings);
        assertEquals("6.50", text(withdrawal, R.id.tvBalance));
        ((EditText) withdrawal.findViewById(R.id.etNumber)).setText("13800000001");
        ((EditText) withdrawal.findViewById(R.id.etRealName)).setText("王小明");
        ((EditText) withdrawal.findViewById(R.id.etMoney)).setText("50");
        withdrawal.findViewById(R.id.tvSubmit).performClick();
        waitFor(() -> "提现金额不能大于可提现收益".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) withdrawal.findViewById(R.id.etMoney)).setText("4");
        withdrawal.findViewById(R.id.tvSubmit).performClick();
        waitFor(withdrawal::isFinishing);
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        assertEquals("100.00", user.get("balance").getAsString());
        home.findViewById(R.id.tvWdsy).performClick();
        NaviActivity again = started(home);
        waitFor(() -> "2.50".equals(text(again, R.id.tvAmount)));
    }

    @Test
    public void performanceShowsTheTeamAndEarningsTheStandInHolds() throws Exception {
        // One team member plus earnings of 2.50 timed now and 4.00 timed in the past: the totals
        // count both (6.50), while tvBenriUsers, tvBenriBillMoney and tvbenriFenxiaoMoney count
        // only rows timed now.
        JsonObject user = newUser("100.00");
        Wallets.backend().table("team").add(row(user, null, "0.00", "车主小李"));
        Wallets.backend().table("earnings").add(row(user, "3", "2.50", "分享收益"));
        JsonObject old = row(user, "4", "4.00", "推广收益");
        // Overwrites the current time with a fixed past one, so only the fields that cover all
        // time include this row.
        old.addProperty("time", "2021-05-02 10:30:00");
        Wallets.backend().table("earnings").add(old);
        MainActivity home = memberTab();
        home.findViewById(R.id.tvWdyj).performClick();
        NaviActivity performance = started(home);
        waitFor(() -> "1".equals(text(performance, R.id.tvAllUsers)));
        assertEquals("1", text(performance, R.id.tvBenriUsers));
        assertEquals("6.50", text(performance, R.id.tvAllBillMoney));
        assertEquals("2.50", text(performance, R.id.tvBenriBillMoney));
        assertEquals("2.50", text(performance, R.id.tvbenriFenxiaoMoney));
        assertEquals("4.00", text(performance, R.id.tvallTuiguangMoney));
    }

    /** The newer home on its member tab. */
    static MainActivity memberTab() throws Exception {
        // Builds and starts the home, switches its TabHost to the tab tagged mine, and settles
        // before returning; VipApplicationTest calls it too.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabHost) home.findViewById(android.R.id.tabhost)).setCurrentTabByTag("mine");
        settle();
        return home;
    }

    /** The amount of the one row on the earnings screen's page. */
    private static String listed(NaviActivity earnings, int page) throws Exception {
        // Moves the pager to the page, takes that page's fragment view from the adapter and waits
        // until its list holds exactly one row.
        ViewPager pages = earnings.findViewById(R.id.viewPager);
        pages.setCurrentItem(page);
        View list = ((MFragmentStatePagerAdapter) pages.getAdapter()).getItem(page).getView();
        // list is captured once before the wait, so if that fragment had no view yet, the
        // condition stays false until waitFor fails.
        waitFor(() -> list != null && ((RecyclerView) list.findViewById(R.id.xRecyclerView)).getChildCount() == 1);
        return text(((RecyclerView) list.findViewById(R.id.xRecyclerView)).getChildAt(0), R.id.tvMoney);
    }

    /** A row of the user's earnings (or team, with no type) made today. */
    private static JsonObject row(JsonObject user, String type, String money, String title) {
        // type may be null for team rows, and Gson then stores a JSON null; name and title get the
        // same text, and time is the current moment as yyyy-MM-dd HH:mm:ss.
        JsonObject row = new JsonObject();
        row.add("uid", user.get("id"));
        row.addProperty("type", type);
        row.addProperty("money", money);
        row.addProperty("title", title);
        row.addProperty("name", title);
        row.addProperty("time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        return row;
    }

    private static String text(Object in, int id) {
        // Looks the id up in a View or else in an Activity; any other argument, or an id that is
        // not a TextView, throws ClassCastException.
        View view = in instanceof View ? ((View) in).findViewById(id) : ((android.app.Activity) in).findViewById(id);
        return ((TextView) view).getText().toString();
    }
}
