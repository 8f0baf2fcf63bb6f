/*
 * Checks the appointment screens reached from the member tab of the newer home, against the shared
 * Backend's appointments table. setUp snapshots that table with Screens.keep and tearDown puts it
 * back, so status changes stay within one test. The first test reads each row's status, opens row
 * 1, calls the shop and cancels. It then reopens the list and books the cancelled appointment
 * again with a picked time, checking the stored status and time. The second test marks the
 * appointment finished in the backend after its detail has opened, and checks that the cancel is
 * refused.
 */
package com.elvora.car.ui.fragment.user;

import static com.elvora.car.ui.Screens.clickText;
import static com.elvora.car.ui.Screens.mine;
import static com.elvora.car.ui.Screens.newerHome;
import static com.elvora.car.ui.Screens.next;
import static com.elvora.car.ui.Screens.settle;
import static com.elvora.car.ui.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.elvora.car.R;
import com.elvora.car.ui.Screens;
import com.elvora.car.ui.activity.MainActivity;
import com.elvora.car.ui.activity.NaviActivity;
import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import standin.Backend;

/** 我的预约 from the member tab: appointments by state, one cancelled and booked again, the shop called, a refused step. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserYuYueFraTest {

    private Backend backend;
    /**
     * The appointments snapshot taken before each test, handed back to Screens.restore in
     * tearDown.
     */
    private Map<String, JsonArray> kept;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        backend = Backend.shared();
        kept = Screens.keep(backend, "appointments");
        // newerHome builds the home activity that each test starts from.
        main = newerHome();
    }

    @After
    public void tearDown() {
        Screens.restore(backend, kept);
    }

    @Test
    public void anAppointmentIsCancelledAndBookedAgain() throws Exception {
        NaviActivity yuyue = mine(main, R.id.tvYy, NaviActivity.class);
        RecyclerView list = yuyue.findViewById(R.id.xRecyclerView);
        // Rows are read in list order; row 1 is the booked appointment opened next.
        assertEquals(Arrays.asList("未预约", "已预约", "已取消", "已完成"), states(list));
        Screens.save(yuyue, "yuyue-list.png");
        NaviActivity detail = open(list, 1);
        assertEquals("二七区汽车用品店", text(detail.getWindow().getDecorView(), R.id.tvStoreName));
        assertEquals("预约时间：2026-12-20 10:00", text(detail.getWindow().getDecorView(), R.id.tvAppointmentTime));
        Screens.save(detail, "yuyue-detail.png");

        // CALL_PHONE is granted first so 联系门店 starts an ACTION_CALL intent, which is read from the
        // application's started activities.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        detail.findViewById(R.id.llLxmd).performClick();
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0371-60000002", call.getDataString());

        cancel(detail);
        assertEquals("取消成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
        // The list is reopened from the member tab, and row 1 now reads cancelled.
        list = mine(main, R.id.tvYy, NaviActivity.class).findViewById(R.id.xRecyclerView);
        assertEquals(Arrays.asList("未预约", "已取消", "已取消", "已完成"), states(list));

        detail = open(list, 1);
        // The same tvYyType button cancels a booked appointment and offers 立即预约 on a cancelled
        // one.
        assertEquals("立即预约", text(detail.getWindow().getDecorView(), R.id.tvYyType));
        detail.findViewById(R.id.tvYyType).performClick();
        assertEquals("请选择预约时间", ShadowToast.getTextOfLatestToast());
        // The time dialog is confirmed as it opens; whatever time it sets is read back from tvTime
        // and must match the stored time.
        detail.findViewById(R.id.llTime).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        String time = text(detail.getWindow().getDecorView(), R.id.tvTime);
        detail.findViewById(R.id.tvYyType).performClick();
        settle(50);
        assertEquals("预约成功！", ShadowToast.getTextOfLatestToast());
        // Appointment 6002 is the one in row 1; booking sets its status to 2 and saves the chosen
        // time.
        assertEquals("2", backend.find("appointments", "id", "6002").get("status").getAsString());
        assertEquals(time, backend.find("appointments", "id", "6002").get("appointmentTime").getAsString());
    }

    @Test
    public void aFinishedAppointmentCannotBeCancelled() throws Exception {
        NaviActivity detail = open(mine(main, R.id.tvYy, NaviActivity.class).findViewById(R.id.xRecyclerView), 1);
        // Changed in the backend only after the detail has loaded, so the refusal comes from the
        // state stored at cancel time.
        backend.find("appointments", "id", "6002").addProperty("status", "4");
        cancel(detail);
        assertEquals("该预约已完成，不能取消", ShadowToast.getTextOfLatestToast());
        // Refused, the detail stays open and the status is left at 4.
        assertFalse(detail.isFinishing());
        assertEquals("4", backend.find("appointments", "id", "6002").get("status").getAsString());
    }

    private static NaviActivity open(RecyclerView list, int row) throws Exception {
        // Scroll and settle first, because findViewHolderForAdapterPosition returns null for a row
        // that is not laid out.
        list.scrollToPosition(row);
        settle(5);
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.ll_item).performClick();
        // The list's context is the hosting activity, whose next started activity is the detail.
        return next((android.app.Activity) list.getContext(), NaviActivity.class);
    }

    /** The status shown on each row, scrolled to in turn. */
    private static List<String> states(RecyclerView list) throws Exception {
        List<String> states = new ArrayList<>();
        // One row at a time, because a long list only lays out the rows on screen.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            settle(5);
            states.add(text(list.findViewHolderForAdapterPosition(i).itemView, R.id.tvStatus));
        }
        return states;
    }

    /** 取消预约, confirmed in the dialog. */
    private static void cancel(NaviActivity detail) throws Exception {
        // On a booked appointment tvYyType is 取消预约; the dialog's 确定 confirms it.
        detail.findViewById(R.id.tvYyType).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        settle(50);
    }
}
