/*
 * Runs both generations' order lists for a fresh user made by Orders.newUserWithOrders, whose four
 * orders are unpaid, paid, shipped and received. The older path goes from the old MainActivity's
 * mine page to MyOrderActivity. There, shown switches the ViewPager to a status tab and reads the
 * ids behind it, and the shipped order is confirmed received and reviewed; the review is then
 * checked on goods 31's detail. The newer path goes from the newer MainActivity's mine tab to the
 * NaviActivity order list, then a status tab, the order detail and its delivery trail.
 * Orders.waitFor fails the test after about 500 rounds.
 */
package com.elvora.car.order;

import static com.elvora.car.order.Orders.child;
import static com.elvora.car.order.Orders.newUserWithOrders;
import static com.elvora.car.order.Orders.order;
import static com.elvora.car.order.Orders.settle;
import static com.elvora.car.order.Orders.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvora.car.R;
import com.elvora.car.activity.GoodsEvaluateActivity;
import com.elvora.car.activity.MyOrderActivity;
import com.elvora.car.dialog.LoginDialog;
import com.elvora.car.dialog.ReceiveGoodsDialog;
import com.elvora.car.homepage.activity.GoodsDetailsActivity;
import com.elvora.car.model.GetOrderListModel;
import com.elvora.car.ui.activity.MainActivity;
import com.elvora.car.ui.activity.NaviActivity;
import com.elvora.car.ui.activity.OrderDetailAct;
import com.elvora.car.widget.RatingBar2;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The order lists of both generations for a user with orders in several states: the older MyOrderActivity's status
 * tabs, a shipped order confirmed received and then reviewed there (the review shows on the goods detail), and the
 * newer member tab's OrderFra with the same orders and their detail.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderListsTest {

    @Test
    public void oldListShowsEachStatusOrdersAndAShippedOneIsReceivedThenReviewed() throws Exception {
        List<String> ids = newUserWithOrders();
        String unpaid = ids.get(0), paid = ids.get(1), shipped = ids.get(2), received = ids.get(3);
        // Fully qualified because the import names the newer generation's MainActivity.
        com.elvora.car.MainActivity home = Robolectric.buildActivity(com.elvora.car.MainActivity.class).setup().get();
        // The coupon popup arrives after the home's requests and is closed before going on.
        waitFor(() -> popup(home) != null);
        popup(home).getDialog().findViewById(R.id.ll_close).performClick();
        settle();
        home.findViewById(R.id.ll_navigation_my).performClick();
        settle();
        home.findViewById(R.id.ll_order_all).performClick();
        settle();
        // Robolectric only records the started intent, so MyOrderActivity is built from it by
        // hand; the same holds for each screen started below.
        Intent intent = shadowOf(home).getNextStartedActivity();
        MyOrderActivity list = Robolectric.buildActivity(MyOrderActivity.class, intent).setup().get();
        // Tab 0 lists all four orders in creation order, and tabs 1, 2, 3 and 5 each hold the one
        // order of their status.
        assertEquals(ids, shown(list, 0));
        assertEquals(Arrays.asList(unpaid), shown(list, 1));
        assertEquals(Arrays.asList(paid), shown(list, 2));
        assertEquals(Arrays.asList(shipped), shown(list, 3));
        assertEquals(Arrays.asList(received), shown(list, 5));

        // Tab 5 is current after the checks above, so tab 3 is shown again before its first row is
        // pressed.
        shown(list, 3);
        child(tab(list, 3), 0).findViewById(R.id.tvAction3).performClick();
        waitFor(() -> asked(list) != null);
        asked(list).getDialog().findViewById(R.id.tv_confirm).performClick();
        // The confirmed order leaves the shipped tab, and its backend row moves to status 4, the
        // status newUserWithOrders gave the received order.
        waitFor(() -> tab(list, 3).getChildCount() == 0);
        assertEquals("4", order(shipped).get("status").getAsString());

        // The received tab now holds both orders with the just-confirmed one first, so row 0 below
        // is the shipped order.
        assertEquals(Arrays.asList(shipped, received), shown(list, 5));
        child(tab(list, 5), 0).findViewById(R.id.tvAction8).performClick();
        Intent asked = shadowOf(list).getNextStartedActivity();
        GoodsEvaluateActivity evaluate = Robolectric.buildActivity(GoodsEvaluateActivity.class, asked).setup().get();
        ((RatingBar2) evaluate.findViewById(R.id.rbBbms)).getChildAt(4).performClick();
        RecyclerView goods = evaluate.findViewById(R.id.mRecyclerView);
        ((EditText) child(goods, 0).findViewById(R.id.edit_content)).setText("脚垫厚实，安装方便");
        evaluate.findViewById(R.id.right_view).performClick();
        waitFor(() -> "5".equals(order(shipped).get("status").getAsString()));

        // Goods 31 is what the shipped order holds, so its review list now starts with the text
        // entered above.
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity.class).putExtra("id", "31");
        Activity goodsDetail = Robolectric.buildActivity(GoodsDetailsActivity.class, detail).setup().get();
        TextView review = child(goodsDetail.findViewById(R.id.mRecyclerView), 0).findViewById(R.id.tv_context);
        assertEquals("脚垫厚实，安装方便", review.getText().toString());
    }

    @Test
    public void newerMemberTabListsTheSameOrdersAndOpensTheirDetail() throws Exception {
        List<String> ids = newUserWithOrders();
        // This test does not close the coupon popup; it goes straight to the mine tab by tag.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabHost) home.findViewById(android.R.id.tabhost)).setCurrentTabByTag("mine");
        settle();
        home.findViewById(R.id.tvAllOrder).performClick();
        NaviActivity orders = Robolectric.buildActivity(NaviActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView rows = orders.findViewById(R.id.recyclerView);
        // Waits until two rows are laid out, which means the list has loaded.
        child(rows, 1);
        // The adapter holds all four orders, while the loop checks only the rows that were laid
        // out, each in the order newUserWithOrders made them.
        assertEquals(ids.size(), rows.getAdapter().getItemCount());
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView number = rows.getChildAt(i).findViewById(R.id.tvOrderNum);
            assertEquals("订单号：" + order(ids.get(i)).get("orderNum").getAsString(), number.getText().toString());
        }

        ((TabLayout) orders.findViewById(R.id.tabLayout)).getTabAt(3).select();
        waitFor(() -> rows.getChildCount() == 1);
        rows.getChildAt(0).findViewById(R.id.ll_item).performClick();
        Intent asked = shadowOf(orders).getNextStartedActivity();
        assertEquals(OrderDetailAct.class.getName(), asked.getComponent().getClassName());
        OrderDetailAct detail = Robolectric.buildActivity(OrderDetailAct.class, asked).setup().get();
        String orderNum = order(ids.get(2)).get("orderNum").getAsString();
        waitFor(() -> orderNum.equals(((TextView) detail.findViewById(R.id.tvOrderNum)).getText().toString()));
        // tvLeft opens the delivery trail that the shipped order was copied with; two rows there
        // mean the trail has loaded.
        detail.findViewById(R.id.tvLeft).performClick();
        NaviActivity trail = Robolectric.buildActivity(NaviActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        child(trail.findViewById(R.id.recyclerView), 1);
    }

    /** Shows the old list's tab at that position and returns the ids of the orders it lists. */
    private static List<String> shown(MyOrderActivity list, int position) throws Exception {
        ((ViewPager) list.findViewById(R.id.viewpager)).setCurrentItem(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the list's autoRefresh animates first
        // the list's request shows no loading dialog of its own: wait until it is answered and the refresh has closed,
        // as a refresh that is still closing drops the next one (确认收货's)
        SmartRefreshLayout refresh = (SmartRefreshLayout) tab(list, position).getParent();
        waitFor(() -> refresh.getState() == RefreshState.None);
        List<String> ids = new ArrayList<>();
        // Ids come from the adapter's data rather than the laid-out views, so rows that did not
        // fit on screen still count.
        for (Object row : ((BaseQuickAdapter<?, ?>) tab(list, position).getAdapter()).getData()) {
            ids.add(((GetOrderListModel.DataListBean) row).getId());
        }
        return ids;
    }

    /** The home tab's new-coupon popup. */
    private static LoginDialog popup(FragmentActivity home) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LoginDialog) {
                return (LoginDialog) fragment;
            }
        }
        return null;
    }

    /**
     * The confirm-receipt dialog, or null until the click's dialog has been added.
     */
    private static ReceiveGoodsDialog asked(MyOrderActivity list) {
        for (Fragment fragment : list.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ReceiveGoodsDialog) {
                return (ReceiveGoodsDialog) fragment;
            }
        }
        return null;
    }

    /**
     * android:switcher:<pager id>:<position> is the tag FragmentPagerAdapter gives its pages. The
     * page must therefore already exist, as it does after shown(list, position); otherwise page is
     * null and getView throws.
     */
    private static RecyclerView tab(MyOrderActivity list, int position) {
        Fragment page = list.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position);
        return page.getView().findViewById(R.id.mRecyclerView);
    }
}
