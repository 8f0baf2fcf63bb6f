/*
 * Opens single order screens of both generations directly and checks which actions Backend accepts
 * for each order status and what it stores. Older screens are built by old with an "ordernum"
 * extra. Newer fragments are hosted in NaviActivity through Orders.open, under whichever bundle
 * key each fragment reads. Each test logs in the demo user, works on fixed catalogue order ids and
 * reads the outcome back from Backend's tables or from toasts.
 */
package com.elvora.car.order;

import static com.elvora.car.order.Orders.child;
import static com.elvora.car.order.Orders.login;
import static com.elvora.car.order.Orders.open;
import static com.elvora.car.order.Orders.order;
import static com.elvora.car.order.Orders.pickedPhoto;
import static com.elvora.car.order.Orders.settle;
import static com.elvora.car.order.Orders.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvora.car.R;
import com.elvora.car.activity.CancelOrderActivity;
import com.elvora.car.activity.DrawBillActivity;
import com.elvora.car.activity.GoodsEvaluateActivity;
import com.elvora.car.ui.activity.NaviActivity;
import com.elvora.car.ui.fragment.order.DrawBillFra;
import com.elvora.car.ui.fragment.order.RefundOrderFra;
import com.elvora.car.ui.fragment.order.WuLiuInfoFra;
import com.elvora.car.widget.RatingBar2;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.Backend;

/** Which step each order status allows, as the screens send it and the stand-in decides. */
@RunWith(RobolectricTestRunner.class)
public class OrderRulesTest {

    /** An old-generation screen, opened as MyOrderFragment opens it. */
    private static Activity old(Class<? extends Activity> screen, String ordernum) {
        // The activity is built directly with setup, without going through the screen that
        // normally launches it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // Despite its name, the extra carries the catalogue order id, such as "82".
        intent.putExtra("ordernum", ordernum);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void onlyAnUnpaidOrderCanBeCancelled() throws Exception {
        login();
        // Order 82 is a paid order, so cancelling it must be refused.
        Activity paid = old(CancelOrderActivity.class, "82");
        child(paid.findViewById(R.id.cancelList), 0).performClick();
        paid.findViewById(R.id.btn_sure).performClick();
        // Only settle is used here because the screen is expected to stay open, so waiting on
        // isFinishing would time out.
        settle();
        // The screen stays open and the status is unchanged at "2", so the refusal stored nothing.
        assertFalse(paid.isFinishing());
        assertEquals("2", order("82").get("status").getAsString());

        Activity unpaid = old(CancelOrderActivity.class, "85");
        // The second reason row is chosen, and its text is what must appear as cancleReason.
        child(unpaid.findViewById(R.id.cancelList), 1).performClick();
        unpaid.findViewById(R.id.btn_sure).performClick();
        // The screen finishing is the sign that the cancel request was accepted.
        waitFor(unpaid::isFinishing);
        assertEquals("8", order("85").get("status").getAsString());
        assertEquals("信息填写错误，重新下单", order("85").get("cancleReason").getAsString());
    }

    @Test
    public void onlyAReceivedOrderCanBeReviewed() throws Exception {
        login();
        // Order 82 is paid, so its review is refused and the status stays "2"; received order 86
        // moves to "5".
        assertEquals("2", review("82").get("status").getAsString());
        assertEquals("5", review("86").get("status").getAsString());
        // The goods rating was clicked on star child index 2, and that is stored as orderScore
        // "3".
        assertEquals("3", Backend.shared().find("evaluates", "orderId", "86").get("orderScore").getAsString());
    }

    /** Rates the shop and the goods three stars in the old review screen, writes a line and submits it. */
    private static JsonObject review(String ordernum) throws Exception {
        // The shop name shows only once the order has loaded, so ratings are set after that.
        GoodsEvaluateActivity evaluate = (GoodsEvaluateActivity) old(GoodsEvaluateActivity.class, ordernum);
        waitFor(() -> ((TextView) evaluate.findViewById(R.id.shop_name)).getText().length() > 0);
        ((RatingBar2) evaluate.findViewById(R.id.rbBbms)).getChildAt(4).performClick();
        RecyclerView goods = evaluate.findViewById(R.id.mRecyclerView);
        ((RatingBar2) child(goods, 0).findViewById(R.id.rbBbms)).getChildAt(2).performClick();
        ((EditText) goods.getChildAt(0).findViewById(R.id.edit_content)).setText("做工不错");
        // rightAction is called directly instead of clicking a view.
        evaluate.rightAction();
        // Settle waits out the submit request before the order is read back.
        settle();
        return order(ordernum);
    }

    @Test
    public void aShippedOrderTakesOneRefundWithItsReasonTextAndPhoto() throws Exception {
        login();
        // RefundOrderFra reads the order id under "orderId"; order 83 is the shipped one.
        NaviActivity refund = open(RefundOrderFra.class, "orderId", "83");
        // Submitting without a reason stops at a toast before anything is sent.
        refund.findViewById(R.id.submitTv).performClick();
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());
        // Reason row 1 becomes the refund's content, and the text typed into etContent becomes
        // content1.
        child(refund.findViewById(R.id.rvReason), 1).performClick();
        ((EditText) refund.findViewById(R.id.etContent)).setText("尺寸偏小");
        // Feeds the picker's result straight to the fragment under request code 2, as if a photo
        // had been chosen; settle then waits for its handling.
        refund.getFragment().onActivityResult(2, Activity.RESULT_OK, pickedPhoto());
        settle();
        refund.findViewById(R.id.submitTv).performClick();
        waitFor(() -> "6".equals(order("83").get("status").getAsString()));
        JsonObject asked = Backend.shared().find("refunds", "orderId", "83");
        assertEquals("尺寸不合适", asked.get("content").getAsString());
        assertEquals("尺寸偏小", asked.get("content1").getAsString());
        assertEquals(1, asked.getAsJsonArray("imageList").size());

        // A second refund on the same order reaches Backend and is refused with a toast.
        NaviActivity again = open(RefundOrderFra.class, "orderId", "83");
        child(again.findViewById(R.id.rvReason), 0).performClick();
        ((EditText) again.findViewById(R.id.etContent)).setText("再次申请");
        again.findViewById(R.id.submitTv).performClick();
        waitFor(() -> "该订单不能申请退款".equals(ShadowToast.getTextOfLatestToast()));
        // The refunds table still holds exactly one row, so the refused request stored nothing.
        assertEquals(1, Backend.shared().table("refunds").size());
    }

    @Test
    public void anInvoiceIsSavedOncePerOrder() throws Exception {
        login();
        // DrawBillFra reads the order under "ordernum", unlike RefundOrderFra's "orderId".
        NaviActivity bill = open(DrawBillFra.class, "ordernum", "82");
        // tv_add reveals the invoice form, and settle waits for it before ll_1 picks a kind and
        // the title and number are typed.
        bill.findViewById(R.id.tv_add).performClick();
        settle();
        bill.findViewById(R.id.ll_1).performClick();
        ((EditText) bill.findViewById(R.id.title)).setText("郑州某某汽车服务有限公司");
        ((EditText) bill.findViewById(R.id.number)).setText("91410100MA00000000");
        settle();
        bill.findViewById(R.id.btn_submit).performClick();
        waitFor(bill::isFinishing);
        assertEquals("郑州某某汽车服务有限公司", Backend.shared().find("invoices", "orderId", "82").get("title").getAsString());
        assertEquals("2", Backend.shared().find("invoices", "orderId", "82").get("flag").getAsString());
        // The saved invoice holds flag "2", and the order's own flag becomes "1".
        assertEquals("1", order("82").get("flag").getAsString());

        // A second invoice for the same order is refused with a toast, and the screen stays open.
        NaviActivity again = open(DrawBillFra.class, "ordernum", "82");
        again.findViewById(R.id.ll_2).performClick();
        ((EditText) again.findViewById(R.id.title)).setText("个人");
        ((EditText) again.findViewById(R.id.number)).setText("1");
        settle();
        again.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> "已申请开票".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
    }

    @Test
    public void aShippedOrderShowsItsDeliveryTrailNewestFirst() throws Exception {
        login();
        // WuLiuInfoFra reads the order under "orderNum", with a capital N.
        NaviActivity trail = open(WuLiuInfoFra.class, "orderNum", "83");
        RecyclerView traces = trail.findViewById(R.id.recyclerView);
        // Waits for two rows, and the first row must hold the newest trail entry.
        child(traces, 1);
        assertEquals("快件已到达郑州转运中心", ((TextView) traces.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.GONE, trail.findViewById(R.id.llNoData).getVisibility());

        // Unpaid order 81 has no trail, so a toast appears and the no-data panel is shown instead
        // of the list.
        NaviActivity none = open(WuLiuInfoFra.class, "orderNum", "81");
        waitFor(() -> "该订单暂无物流信息".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, none.findViewById(R.id.llNoData).getVisibility());
    }
}
