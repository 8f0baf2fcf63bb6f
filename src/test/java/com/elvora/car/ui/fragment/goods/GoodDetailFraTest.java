/*
 * Drives the goods detail screen for goods 31 and 32, each opened in a NaviActivity on top of a
 * MainActivity, while the shared Backend answers requests. Each test opens the detail with open,
 * works its SKU dialog through addToCart or buyOne, then checks toasts, the home's cart tab, the
 * confirmation's arguments or the orders table. setUp snapshots the cart rows, and tearDown
 * removes rows added since then plus the favourite for goods 31, so the Backend shared between
 * tests keeps its earlier contents. The local settle sleeps real time so replies can arrive, then
 * runs the main looper after each sleep.
 */
package com.elvora.car.ui.fragment.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elvora.car.R;
import com.elvora.car.bean.CartListBean;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.ui.Screens;
import com.elvora.car.ui.activity.MainActivity;
import com.elvora.car.ui.activity.NaviActivity;
import com.elvora.car.ui.fragment.order.ConfirmOrderFra;
import com.elvora.car.utils.SharePrefUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.Backend;

/** The newer goods detail: favourite kept, SKU and quantity into the newer cart tab (the same SKU again adds up, not past its stock), on to order confirmation. */
@RunWith(RobolectricTestRunner.class)
public class GoodDetailFraTest {

    /**
     * Cart rows present before the test; tearDown keeps these and removes any other row.
     */
    private final List<JsonElement> cart = new ArrayList<>();
    private Backend backend;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        backend = Backend.shared();
        backend.table("cart").forEach(cart::add);
        // The uid preference is written before the home is built, so it is already in place when
        // MainActivity starts.
        SharePrefUtil.saveString(RuntimeEnvironment.getApplication(), "uid", "1");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Drops the favourite row for goods 31 that the llCollect click in the first test leads
        // to.
        backend.table("favourites").remove(backend.find("favourites", "goodsId", "31"));
        List<JsonElement> added = new ArrayList<>();
        backend.table("cart").forEach(added::add);
        // List.removeAll matches with equals, and JsonElement compares by content, so only rows
        // unlike any snapshot row remain to be removed.
        added.removeAll(cart);
        added.forEach(backend.table("cart")::remove);
    }

    @Test
    public void aSkuAddedTwiceIsOneLineOfTheCartTabThatGoesToConfirmation() throws Exception {
        NaviActivity detail = open("31");
        assertEquals("全包围丝圈脚垫", ((TextView) detail.getFragment().getView().findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("单价：¥299.00", ((TextView) detail.findViewById(R.id.tvAmount)).getText().toString());
        // Marks goods 31 as a favourite; the filled icon checked after a fresh open shows the
        // state came back from the Backend, not from this screen.
        detail.findViewById(R.id.llCollect).performClick();
        settle(100);

        // With no quantity raised, the add is refused and the price check expects 0.00.
        addToCart(detail, 0);
        assertEquals("请选择商品规格", ShadowToast.getTextOfLatestToast());
        // Two and then one on the same SKU end up as a single cart line of quantity 3, checked on
        // the cart tab below.
        addToCart(detail, 2);
        addToCart(detail, 1);
        assertEquals("加入购物车成功！", ShadowToast.getTextOfLatestToast());
        // 28 more is refused for stock, so the line keeps its 3.
        addToCart(detail, 28);
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.shoucang_shi, shadowOf(((ImageView) open("31").findViewById(R.id.ivCollect)).getDrawable()).getCreatedFromResId());

        // Tab index 2 holds the fragment tagged shopping; settle(150) gives it time to load the
        // cart.
        main.mTabHost.setCurrentTab(2);
        settle(150);
        View tab = main.getSupportFragmentManager().findFragmentByTag("shopping").getView();
        View line = ((RecyclerView) tab.findViewById(R.id.recyclerView)).getChildAt(0);
        assertEquals("3", ((TextView) line.findViewById(R.id.tvNum)).getText().toString());
        line.findViewById(R.id.ivSelect).performClick();
        // Selecting the line totals 3 × 299 = 897, shown as a plain double, not with the two
        // decimals the detail uses.
        assertEquals("897.0", ((TextView) tab.findViewById(R.id.tvTotalMoney)).getText().toString());
        tab.findViewById(R.id.tvGoPay).performClick();
        // Going to pay starts a NaviActivity whose hosted fragment must be the order confirmation.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertTrue(Robolectric.buildActivity(NaviActivity.class, started).setup().get().getFragment() instanceof ConfirmOrderFra);
    }

    @Test
    public void buyingAtOnceChargesTheShippingChosenOnConfirmation() throws Exception {
        // Buys one unit of goods 32 at once; its unit price is 199.00, as the preview test shows.
        buyOne(open("32")).findViewById(R.id.tvBuyCommon).performClick();
        NaviActivity confirm = Robolectric.buildActivity(NaviActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        settle(100);
        ((RecyclerView) confirm.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.tvFreight).performClick();
        settle(20);
        // The delivery choice opens as the first child fragment of the confirmation; row index 1
        // is the option whose freight is asserted below.
        DialogFragment delivery = (DialogFragment) confirm.getFragment().getChildFragmentManager().getFragments().get(0);
        ((RecyclerView) delivery.getDialog().findViewById(R.id.rv_goods_details_parameter)).getChildAt(1).performClick();
        settle(20);
        // The current row count is the index the new order will take, so the placed order is read
        // by position and then removed to keep the table as the other tests expect.
        int orders = backend.table("orders").size();
        confirm.findViewById(R.id.tvSubmit).performClick();
        settle(100);
        JsonObject placed = backend.table("orders").get(orders).getAsJsonObject();
        backend.table("orders").remove(placed);
        // 10.00 shipping plus the 199.00 goods give the 209.00 order total.
        assertEquals("10.00", placed.get("sendMoney").getAsString());
        assertEquals("209.00", placed.get("orderMoney").getAsString());
    }

    @Test
    public void aLinkOffTheServerOpensOutsideTheApp() throws Exception {
        NaviActivity detail = open("32");
        Screens.opensForeignLinksOutside(detail, detail.findViewById(R.id.webView));
    }

    @Test
    public void buyingAtOnceHandsConfirmationTheGoodsIdAndStock() throws Exception {
        buyOne(open("32")).findViewById(R.id.tvBuyCommon).performClick();
        NaviActivity confirm = Robolectric.buildActivity(NaviActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        settle(100);
        // The confirmation receives its lines as a serialised ResultBean under the key bean; the
        // first line of its first entry must carry the goods id and the SKU's stock.
        CartListBean line = ((ResultBean) confirm.getFragment().getArguments().getSerializable("bean")).dataList.get(0).cartList.get(0);
        assertEquals("32", line.goodsId);
        assertEquals("10", line.stock);
    }

    @Test
    public void quantitiesChosenStayAfterTheSpecImagePreview() throws Exception {
        Bundle args = new Bundle();
        args.putString("id", "32");
        // Kept as an ActivityController, not just the activity, so the test can pause and resume
        // it around the image preview.
        ActivityController<NaviActivity> detail = Robolectric.buildActivity(NaviActivity.class, NaviActivity.intentFor(main, GoodDetailFra.class, args)).setup();
        settle(150);
        View dialog = buyOne(detail.get());
        dialog.findViewById(R.id.ivSkuImage).performClick();
        // Leaving and returning must not reset the dialog: its total still shows the one unit of
        // 199.00 that buyOne chose.
        detail.pause().resume();
        assertEquals("199.00", ((TextView) dialog.findViewById(R.id.tvTotalPrice)).getText().toString());
    }

    private NaviActivity open(String id) throws Exception {
        Bundle args = new Bundle();
        args.putString("id", id);
        // Passes the goods id as the id argument of GoodDetailFra, then waits about 1.5 s for the
        // detail to load.
        NaviActivity act = Robolectric.buildActivity(NaviActivity.class, NaviActivity.intentFor(main, GoodDetailFra.class, args)).setup().get();
        settle(150);
        return act;
    }

    /** Opens the buy-now SKU dialog and raises the first SKU's quantity by one; answers the dialog's view. */
    private static View buyOne(NaviActivity detail) throws Exception {
        detail.findViewById(R.id.tvBuy).performClick();
        settle(20);
        // The SKU dialog is the DialogFragment tagged Menu; the plus button in its first SKU row
        // raises the quantity by one.
        View dialog = ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("Menu")).getView();
        ((RecyclerView) dialog.findViewById(R.id.rvClassify)).getChildAt(0).findViewById(R.id.tvAdd).performClick();
        return dialog;
    }

    /** Opens the SKU dialog, raises the first SKU's quantity by the number given (counted in its total) and adds to the cart. */
    private static void addToCart(NaviActivity detail, int number) throws Exception {
        detail.findViewById(R.id.tvAddCar).performClick();
        settle(20);
        View dialog = ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("Menu")).getView();
        for (int i = 0; i < number; i++) {
            ((RecyclerView) dialog.findViewById(R.id.rvClassify)).getChildAt(0).findViewById(R.id.tvAdd).performClick();
        }
        // Each plus adds 299.00 to the total, so number 2 expects 598.00 and number 0 expects
        // 0.00.
        assertEquals(String.format("%.2f", 299.0 * number), ((TextView) dialog.findViewById(R.id.tvTotalPrice)).getText().toString());
        dialog.findViewById(R.id.tvAddShopCar).performClick();
        settle(100);
    }

    /**
     * Each round sleeps 10 ms so Backend replies can arrive, then runs the main looper's due
     * tasks; 150 rounds wait about 1.5 s.
     */
    private static void settle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
