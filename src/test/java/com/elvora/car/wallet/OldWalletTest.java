/*
 * Checks the older member tab's money screens: the balance, bills and two top-ups, then the team
 * list, its commission and a withdrawal. Each test makes a user with Wallets.newUser and opens the
 * older home with memberTab, which first closes the popup the home shows on launch. The tests then
 * walk screens that Wallets.started builds from the intents each click fires. A success result is
 * handed to BCPay.answer before the second top-up. Results are checked both on screen and on the
 * user's JsonObject held by the Backend.
 */
package com.elvora.car.wallet;

import static com.elvora.car.wallet.Wallets.newUser;
import static com.elvora.car.wallet.Wallets.rows;
import static com.elvora.car.wallet.Wallets.settle;
import static com.elvora.car.wallet.Wallets.started;
import static com.elvora.car.wallet.Wallets.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elvora.car.MainActivity;
import com.elvora.car.R;
import com.elvora.car.activity.CashWithdrawalActivity;
import com.elvora.car.activity.DetailsCommissionActivity;
import com.elvora.car.activity.MyMoneyActivity;
import com.elvora.car.activity.MyTeamActivity;
import com.elvora.car.activity.PaySuccessActivity;
import com.elvora.car.dialog.LoginDialog;
import com.elvora.car.membercenter.activity.RepaidBalanceActivity;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.beecloud.BCPay;
import cn.beecloud.entity.BCPayResult;
import standin.Backend;

/** The older member tab's wallet: balance, bills and top-up; the team, its commission and a withdrawal. */
@RunWith(RobolectricTestRunner.class)
public class OldWalletTest {

    @Test
    public void topUpLeftUnpaidKeepsTheBalanceAPaidOneGrowsItAndShowsInTheBills() throws Exception {
        // The new balance of 100.00 shows both on the tab and in MyMoneyActivity.
        JsonObject user = newUser("100.00");
        MainActivity home = memberTab();
        assertEquals("100.00", ((TextView) home.findViewById(R.id.tv_user_balance)).getText().toString());
        home.findViewById(R.id.ll_balance).performClick();
        MyMoneyActivity money = started(home);
        assertEquals("100.00", ((TextView) money.findViewById(R.id.my_money)).getText().toString());

        // Phone-state and storage permissions are granted before the recharge screen is opened and
        // used.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        money.findViewById(R.id.tv_recharge).performClick();
        RepaidBalanceActivity topUp = started(money);
        ((EditText) topUp.findViewById(R.id.money)).setText("50");
        // The first top-up of 50 by WeChat records a topUps row, but it starts no further screen
        // and leaves the balance at 100.00.
        topUp.findViewById(R.id.wxpay).performClick();
        topUp.findViewById(R.id.btn_pay).performClick();
        waitFor(() -> rows("topUps", user) == 1);
        settle();
        assertNull(shadowOf(topUp).getNextStartedActivity());
        assertEquals("100.00", user.get("balance").getAsString());

        // With a success result given to BCPay.answer first, a 30 top-up by Alipay opens
        // PaySuccessActivity and raises the balance to 100.00 + 30.00 = 130.00.
        BCPay.answer(new BCPayResult(BCPayResult.RESULT_SUCCESS, 0, "OK", "paid"));
        ((EditText) topUp.findViewById(R.id.money)).setText("30");
        topUp.findViewById(R.id.alipay).performClick();
        topUp.findViewById(R.id.btn_pay).performClick();
        // peekNextStartedActivity leaves the intent in place, so started can still take it on the
        // next line.
        waitFor(() -> shadowOf(topUp).peekNextStartedActivity() != null);
        PaySuccessActivity success = started(topUp);
        assertEquals("130.00", user.get("balance").getAsString());
        // btn_add on the success screen leads back, and the home tab's balance is awaited until it
        // reads 130.00.
        success.findViewById(R.id.btn_add).performClick();
        waitFor(() -> "130.00".equals(((TextView) home.findViewById(R.id.tv_user_balance)).getText().toString()));

        // A fresh MyMoneyActivity lists only the paid top-up, at +30.00; the unpaid one does not
        // appear as a bill.
        home.findViewById(R.id.ll_balance).performClick();
        MyMoneyActivity again = started(home);
        RecyclerView bills = again.findViewById(R.id.rec_consume);
        waitFor(() -> bills.getChildCount() == 1);
        assertEquals("余额充值", ((TextView) bills.getChildAt(0).findViewById(R.id.tv_shop)).getText().toString());
        assertEquals("+30.00", ((TextView) bills.getChildAt(0).findViewById(R.id.tv_money)).getText().toString());
    }

    @Test
    public void teamPagesToItsLastMemberUnderItsTotalsAndAWithdrawalDrawsOnTheEarningsNotTheBalance() throws Exception {
        JsonObject user = newUser("100.00");
        Backend backend = Backend.shared();
        // Twelve members with times one second apart; the list first shows 10 and reaches 12 only
        // after a load-more.
        for (int i = 1; i <= 12; i++) {
            JsonObject member = new JsonObject();
            member.add("uid", user.get("id"));
            member.addProperty("name", "队员" + i);
            member.addProperty("money", "1.00");
            // The seconds run from 11 to 22, so every time string keeps two digits.
            member.addProperty("time", "2021-06-01 10:00:" + (10 + i));
            backend.table("team").add(member);
        }
        // A single 3.00 earning of type 4 is the whole amount that can be withdrawn.
        JsonObject earning = new JsonObject();
        earning.add("uid", user.get("id"));
        earning.addProperty("type", "4");
        earning.addProperty("money", "3.00");
        earning.addProperty("title", "推广收益：队员1下单");
        earning.addProperty("time", "2021-06-02 10:00:00");
        backend.table("earnings").add(earning);

        MainActivity home = memberTab();
        home.findViewById(R.id.ll_team).performClick();
        MyTeamActivity team = started(home);
        RecyclerView members = team.findViewById(R.id.rec_consume);
        waitFor(() -> members.getAdapter().getItemCount() == 10);
        ((SmartRefreshLayout) team.findViewById(R.id.smartLayout)).autoLoadMore();
        waitFor(() -> members.getAdapter().getItemCount() == 12);
        // The header shows the 3.00 earning in tui_price and money, and the member count of 12 in
        // sum.
        assertEquals("推广收益3.00元", ((TextView) team.findViewById(R.id.tui_price)).getText().toString());
        assertEquals("3.00", ((TextView) team.findViewById(R.id.money)).getText().toString());
        assertEquals("12", ((TextView) team.findViewById(R.id.sum)).getText().toString());

        // The commission entry lists the single earning as +3.00.
        team.findViewById(R.id.commission).performClick();
        DetailsCommissionActivity commission = started(team);
        RecyclerView rows = commission.findViewById(R.id.mRecyclerView);
        waitFor(() -> rows.getChildCount() == 1);
        assertEquals("+3.00", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_money)).getText().toString());

        team.findViewById(R.id.withdrawal).performClick();
        CashWithdrawalActivity withdrawal = started(team);
        ((EditText) withdrawal.findViewById(R.id.ed_username)).setText("13800000001");
        ((EditText) withdrawal.findViewById(R.id.ed_payname)).setText("王小明");
        ((EditText) withdrawal.findViewById(R.id.ed_money)).setText(".");
        // A lone dot is refused at once with a toast asking for an amount, so it is asserted
        // without waiting; settle follows before the next try.
        withdrawal.findViewById(R.id.btn_bind).performClick();
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        settle();
        ((EditText) withdrawal.findViewById(R.id.ed_money)).setText("3.50");
        withdrawal.findViewById(R.id.btn_bind).performClick();
        waitFor(() -> "提现金额不能大于可提现收益".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) withdrawal.findViewById(R.id.ed_money)).setText("2");
        withdrawal.findViewById(R.id.btn_bind).performClick();
        waitFor(withdrawal::isFinishing);
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        assertEquals("100.00", user.get("balance").getAsString());
        home.findViewById(R.id.ll_team).performClick();
        MyTeamActivity after = started(home);
        waitFor(() -> "1.00".equals(((TextView) after.findViewById(R.id.money)).getText().toString()));
    }

    /** The older home, as the launcher opens it, on its member tab. */
    private static MainActivity memberTab() throws Exception {
        // Waits for the popup fragment to appear and closes it with ll_close on its dialog before
        // ll_navigation_my switches to the member tab.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> popup(home) != null);
        popup(home).getDialog().findViewById(R.id.ll_close).performClick();
        settle();
        home.findViewById(R.id.ll_navigation_my).performClick();
        settle();
        return home;
    }

    /** The home tab's new-coupon popup. */
    private static LoginDialog popup(MainActivity home) {
        // Returns the first LoginDialog among the fragments the support manager currently holds,
        // or null while none has been added.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LoginDialog) {
                return (LoginDialog) fragment;
            }
        }
        return null;
    }
}
