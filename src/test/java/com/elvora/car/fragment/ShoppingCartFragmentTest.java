/*
 * Walks the older home's cart from filling it to paying the order, against the shared Backend
 * whose tables every test sees. setUp empties the cart, counts the orders, marks coupon 81 unused,
 * and gives user 1 a pay password and a 1000.00 balance. tearDown undoes each of these and
 * unregisters every screen collected in screens. The single test goes from the detail's SKU sheet
 * to the cart tab, then to HandOrderDetailsActivity2 for coupon and delivery type, then to
 * PaymentMethodActivity. There only the balance with the right password pays.
 */
package com.elvora.car.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elvora.car.MainActivity;
import com.elvora.car.R;
import com.elvora.car.activity.EditPwdActivity;
import com.elvora.car.activity.HandOrderDetailsActivity2;
import com.elvora.car.activity.PayGoodsSuccessActivity;
import com.elvora.car.activity.PaymentMethodActivity;
import com.elvora.car.activity.SelectCouponActivity;
import com.elvora.car.dialog.DeliveryTypeDialog;
import com.elvora.car.dialog.GoodsDetailsAddCartActivity;
import com.elvora.car.homepage.activity.GoodsDetailsActivity;
import com.elvora.car.utils.SPUserUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.selmeria.library.utils.MD5Utils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.Backend;

/**
 * The cart from the older home: goods put in the cart from their detail, the cart tab (quantity, selection,
 * delete), order confirmation (coupon, delivery type) and payment (WeChat, Alipay, balance with the pay password).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShoppingCartFragmentTest {

    private Backend backend;
    private JsonObject user;
    /**
     * A deep copy of user 1 taken before setUp changes it, so tearDown can put back payword and
     * balance.
     */
    private JsonObject saved;
    /**
     * Every activity and fragment built here that may have registered with EventBus; tearDown
     * unregisters those still registered.
     */
    private final List<Object> screens = new ArrayList<>();
    /**
     * Size of the orders table before the test. Any order appended past this index is the test's
     * own, and tearDown removes it.
     */
    private int orders;
    private JsonObject coupon;
    private JsonElement couponStatus;

    @Before
    public void setUp() throws Exception {
        backend = Backend.shared();
        // Removing index 0 until the table is empty clears every user's lines, so the test starts
        // from only what it adds.
        while (backend.table("cart").size() > 0) {
            backend.table("cart").remove(0);
        }
        orders = backend.table("orders").size();
        // the shop's 9折 coupon the user holds, unused (another test may have spent it)
        coupon = backend.find("userCoupons", "id", "81");
        couponStatus = coupon.get("status");
        coupon.addProperty("status", "1");
        user = backend.find("users", "id", "1");
        saved = user.deepCopy();
        // Stored as MD5Utils.encode of the plain 123456 that the test later types as the right
        // password.
        user.addProperty("payPassword", MD5Utils.encode("123456"));
        user.addProperty("payword", 1);
        user.addProperty("balance", "1000.00");
        SPUserUtils config = SPUserUtils.sharedInstance();
        config.setLogin(true);
        config.setUid("1");
        config.setPhone("13800000001");
        config.savePreferences();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        // the screens stay subscribed to EventBus (none unsubscribes); the stand-in is shared by all tests
        for (Object screen : screens) {
            if (EventBus.getDefault().isRegistered(screen)) {
                EventBus.getDefault().unregister(screen);
            }
        }
        user.remove("payPassword");
        user.add("payword", saved.get("payword"));
        user.add("balance", saved.get("balance"));
        coupon.add("status", couponStatus);
        // Orders are appended at the end, so trimming back to the saved count drops only those
        // placed by this test.
        while (backend.table("orders").size() > orders) {
            backend.table("orders").remove(orders);
        }
        while (backend.table("cart").size() > 0) {
            backend.table("cart").remove(0);
        }
    }

    @Test
    public void cartLinesBecomeAnOrderPaidFromTheBalance() throws Exception {
        // a seat cover put in the cart twice from its detail; a car mat already there
        GoodsDetailsActivity detail = Robolectric.buildActivity(GoodsDetailsActivity.class, new Intent().putExtra("id", "32")).setup().get();
        TextView title = detail.findViewById(R.id.title);
        await(() -> title.getText().length() > 0);
        for (int i = 0; i < 2; i++) {
            click(detail, R.id.add_car);
            GoodsDetailsAddCartActivity sheet = Robolectric.buildActivity(GoodsDetailsAddCartActivity.class,
                    shadowOf(detail).getNextStartedActivity()).setup().get();
            idle();
            click(sheet, R.id.add_car);
            await(sheet::isFinishing);
        }
        // Goods 31's sheet refuses to add without a car model, so the mat's line is written
        // straight into the cart table.
        JsonObject mat = new JsonObject();
        mat.addProperty("id", backend.newId());
        mat.addProperty("uid", "1");
        mat.addProperty("goodsId", "31");
        mat.addProperty("skuId", "311");
        mat.addProperty("number", 1);
        backend.table("cart").add(mat);
        JsonObject matSku = backend.find("goods", "id", "31").getAsJsonArray("skuList").get(0).getAsJsonObject();
        JsonElement stock = matSku.get("stock");
        // Stock on the mat's first SKU drops to 2 so that the third add below is refused; the old
        // value is put back before the order is placed.
        matSku.addProperty("stock", "2");

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        screens.add(home);
        click(home, R.id.ll_navigation_cart);
        RecyclerView shops = home.findViewById(R.id.rec_shopping_cart);
        // Two shop rows appear: the seat cover's shop at 0 and the car mat's at 1, which
        // line(shops, 1) relies on.
        await(() -> shops.getChildCount() == 2);
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            screens.add(f);
        }
        TextView total = home.findViewById(R.id.money);
        assertEquals("0.00", total.getText().toString());

        // the car mat alone chosen, then 全选 takes both lines; again, none
        click(line(shops, 1).findViewById(R.id.ll_good_select));
        assertEquals("299.00", total.getText().toString());
        click(home, R.id.car_all);
        // One mat line is 299.00; 全选 adds two seat covers at 199.00 each, 299 + 398 = 697.00.
        assertEquals("697.00", total.getText().toString());
        click(home, R.id.car_all);
        assertEquals("0.00", total.getText().toString());

        View cover = line(shops, 0);
        assertEquals("2", ((TextView) cover.findViewById(R.id.tv_goods_details_dialog_num)).getText().toString());

        // the seat cover chosen and deleted
        click(cover.findViewById(R.id.ll_good_select));
        assertEquals("398.00", total.getText().toString());
        click(home, R.id.deleteCart);
        await(() -> shops.getChildCount() == 1);
        // Deleting the chosen line also removes it from the Backend's cart table, checked by its
        // SKU 321.
        assertNull(backend.find("cart", "skuId", "321"));

        // the car mat chosen, two in stock: one less than one is refused, one more is saved and counted, a third refused
        click(line(shops, 0).findViewById(R.id.ll_good_select));
        assertEquals("299.00", total.getText().toString());
        // Minus on a quantity of 1 changes nothing, so the total stays 299.00; the plus below
        // makes 2 × 299 = 598.00.
        click(line(shops, 0).findViewById(R.id.tv_goods_details_dialog_num_less));
        assertEquals("299.00", total.getText().toString());
        click(line(shops, 0).findViewById(R.id.tv_goods_details_dialog_num_add));
        assertEquals("598.00", total.getText().toString());
        assertEquals("2", ((TextView) line(shops, 0).findViewById(R.id.tv_goods_details_dialog_num)).getText().toString());
        // The new number reaches the Backend's cart row asynchronously, so it is awaited rather
        // than asserted.
        await(() -> "2".equals(mat.get("number").getAsString()));
        click(line(shops, 0).findViewById(R.id.tv_goods_details_dialog_num_add));
        assertEquals("库存异常", ShadowToast.getTextOfLatestToast());
        assertEquals("2", ((TextView) line(shops, 0).findViewById(R.id.tv_goods_details_dialog_num)).getText().toString());
        matSku.add("stock", stock);
        save(home, "cart-tab");

        // order confirmation: the shop's 9折 coupon and self pickup
        click(home, R.id.btn_submit);
        HandOrderDetailsActivity2 order = Robolectric.buildActivity(HandOrderDetailsActivity2.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        screens.add(order);
        TextView orderTotal = order.findViewById(R.id.money);
        // 608.00 is the 598.00 for the two mats plus 10.00 that choosing self pickup later takes
        // away.
        assertEquals("608.00", orderTotal.getText().toString());
        ViewGroup shop = (ViewGroup) ((RecyclerView) order.findViewById(R.id.rec_shopping_cart)).getChildAt(0);
        click(child(shop, R.id.tv_llcoup));
        SelectCouponActivity coupons = Robolectric.buildActivity(SelectCouponActivity.class,
                shadowOf(order).getNextStartedActivity()).setup().get();
        await(() -> coupons.findViewById(R.id.tv_use) != null);
        click(coupons.findViewById(R.id.tv_use));
        // The 9折 coupon cuts the goods only: 598.00 × 0.9 = 538.20, plus the 10.00 gives 548.20.
        assertEquals("548.20", orderTotal.getText().toString());
        click(child(shop, R.id.ll_goods_details_select_f));
        // The loop keeps the last DeliveryTypeDialog among the order's fragments; with none,
        // delivery stays null and the next line throws.
        DeliveryTypeDialog delivery = null;
        for (Fragment f : order.getSupportFragmentManager().getFragments()) {
            delivery = f instanceof DeliveryTypeDialog ? (DeliveryTypeDialog) f : delivery;
        }
        // The third option is the one the placed order records as sendType 1, and it drops the
        // 10.00: 548.20 − 10.00 = 538.20.
        click(((RecyclerView) delivery.getDialog().findViewById(R.id.rv_goods_details_parameter)).getChildAt(2));
        assertEquals("538.20", orderTotal.getText().toString());
        save(order, "cart-order");
        click(order, R.id.btn_submit);
        await(order::isFinishing);
        JsonObject placed = backend.table("orders").get(orders).getAsJsonObject();
        assertEquals("538.20", placed.get("orderMoney").getAsString());
        assertEquals("1", placed.get("sendType").getAsString());
        // Placing the order removes the mat's line from the cart table.
        assertNull(backend.find("cart", "id", mat.get("id").getAsString()));

        // WeChat and Alipay leave it unpaid; a wrong pay password is refused; the right one pays it
        PaymentMethodActivity pay = Robolectric.buildActivity(PaymentMethodActivity.class,
                shadowOf(order).getNextStartedActivity()).setup().get();
        screens.add(pay);
        assertEquals("538.20", ((TextView) pay.findViewById(R.id.billTotalFee)).getText().toString());
        click(pay.findViewById(R.id.wxpay));
        click(pay, R.id.btn_pay);
        // With no WeChat app in the Robolectric environment, the pay screen answers with this
        // toast and stays open.
        await(() -> "您尚未安装微信或者安装的微信版本不支持".equals(ShadowToast.getTextOfLatestToast()));
        click(pay.findViewById(R.id.alipay));
        click(pay, R.id.btn_pay);
        // Alipay gets 300 ms of real time before the looper runs; the order must still be unpaid
        // at status 1, with the screen open.
        Thread.sleep(300);
        idle();
        assertFalse(pay.isFinishing());
        assertEquals(1, placed.get("status").getAsInt());
        for (String word : new String[]{"654321", "123456"}) {
            // Reset each round, so the wrong password's toast from the first round cannot satisfy
            // the second round's await.
            ShadowToast.reset();
            click(pay.findViewById(R.id.yuepay));
            click(pay, R.id.btn_pay);
            // peek waits for the password screen without consuming its intent, which
            // getNextStartedActivity then takes.
            await(() -> shadowOf(pay).peekNextStartedActivity() != null);
            EditPwdActivity pwd = Robolectric.buildActivity(EditPwdActivity.class,
                    shadowOf(pay).getNextStartedActivity()).setup().get();
            ((EditText) pwd.findViewById(R.id.mPayPsdInputView)).setText(word);
            await(() -> pay.isFinishing() || "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
            if (word.equals("654321")) {
                assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
                assertEquals(1, placed.get("status").getAsInt());
            }
        }
        assertTrue(pay.isFinishing());
        assertEquals(PayGoodsSuccessActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        assertEquals(9, placed.get("status").getAsInt());//self pickup, paid
        // 1000.00 − 538.20 = 461.80 left on the balance.
        assertEquals("461.80", user.get("balance").getAsString());
    }

    /** The goods line of the cart's i-th shop. */
    private static View line(RecyclerView shops, int i) {
        // Each shop row nests its own goods list; only that list's first row is returned.
        return ((RecyclerView) shops.getChildAt(i).findViewById(R.id.rec_shopping_cart_goods)).getChildAt(0);
    }

    /** The shop row's own view of that id (the goods rows inside have views of the same ids). */
    private static View child(ViewGroup row, int id) {
        // Only direct children are checked, so a goods row's view with the same id deeper in the
        // row is never returned.
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i).getId() == id) {
                return row.getChildAt(i);
            }
        }
        return null;
    }

    private static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** ButterKnife lets the next click through only after the main looper's turn. */
    private static void click(View view) {
        view.performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Up to 500 rounds of a 10 ms sleep and an idle, about 5 s. Unlike Ui.await it does not
     * assert, so a timeout shows up only in the next check.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        idle();
    }

    /**
     * Draws the window at its laid-out size and writes it as a PNG under target/. The class's
     * NATIVE graphics mode lets the Canvas draw real pixels.
     */
    private static void save(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
