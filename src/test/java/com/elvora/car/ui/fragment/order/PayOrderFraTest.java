/*
 * Pays one seeded unpaid order by balance through PayOrderFra, first with a wrong pay password and
 * then with the right one. It checks the toasts and the order and user rows in the shared Backend.
 * setUp gives user 1 a known pay password and a 500.00 balance and adds the order; tearDown undoes
 * all three, returning the user and the orders table to their earlier state. pay types into the
 * password dialog and treats the next toast as the sign that the request has answered.
 */
package com.elvora.car.ui.fragment.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.elvora.car.R;
import com.elvora.car.ui.activity.NaviActivity;
import com.elvora.car.utils.SharePrefUtil;
import com.google.gson.JsonObject;
import com.selmeria.library.utils.MD5Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Backend;

/** Paying an unpaid order by balance on the newer PayOrderFra: the pay password is checked, then the order is paid. */
@RunWith(RobolectricTestRunner.class)
public class PayOrderFraTest {

    private Backend backend;
    private JsonObject user;
    private JsonObject order;
    /**
     * User 1's balance before the test, restored in tearDown.
     */
    private String balance;

    @Before
    public void setUp() throws Exception {
        backend = Backend.shared();
        user = backend.find("users", "id", "1");
        balance = user.get("balance").getAsString();
        // The pay password is stored as an MD5Utils hash, and entering "123456" must match it.
        user.addProperty("payPassword", MD5Utils.encode("123456"));
        user.addProperty("balance", "500.00");
        order = new JsonObject();
        order.addProperty("id", backend.newId());
        order.addProperty("uid", "1");
        order.addProperty("orderNum", "P" + order.get("id").getAsString());
        order.addProperty("orderMoney", "120.00");
        order.addProperty("sendType", "2");
        // The test treats status 1 as unpaid and expects 2 once the order is paid.
        order.addProperty("status", 1);
        backend.table("orders").add(order);
        SharePrefUtil.saveString(RuntimeEnvironment.getApplication(), "uid", "1");
    }

    @After
    public void tearDown() {
        user.remove("payPassword");
        user.addProperty("balance", balance);
        // Removes the same JsonObject instance that setUp added.
        backend.table("orders").remove(order);
    }

    @Test
    public void wrongPayPasswordLeavesTheOrderUnpaidTheRightOnePaysIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        bundle.putString("orderNum", order.get("orderNum").getAsString());
        bundle.putString("money", "120.00");
        NaviActivity act = Robolectric.buildActivity(NaviActivity.class,
                NaviActivity.intentFor(context, PayOrderFra.class, bundle)).setup().get();
        assertEquals("支付订单", act.titleTv.getText().toString());
        ((RadioGroup) act.findViewById(R.id.rgPay)).check(R.id.rbBalance);

        pay(act, "654321");
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        // A wrong password leaves the order's status at 1.
        assertEquals(1, order.get("status").getAsInt());

        pay(act, "123456");
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, order.get("status").getAsInt());
        // 500.00 minus the 120.00 order leaves 380.00, and the paid screen finishes.
        assertEquals("380.00", user.get("balance").getAsString());
        assertTrue(act.isFinishing());
    }

    private static void pay(NaviActivity act, String password) throws Exception {
        act.findViewById(R.id.tvPay).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etContent)).setText(password);
        dialog.findViewById(R.id.tvConfirm).performClick();
        // Counts toasts after the confirm click, then waits up to 300 rounds of 10 ms, about 3 s,
        // for one more. On timeout it returns quietly, and the caller's toast assertion fails
        // instead.
        int shown = ShadowToast.shownToastCount();
        for (int i = 0; i < 300 && ShadowToast.shownToastCount() == shown; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
