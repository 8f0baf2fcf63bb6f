/*
 * Tests the cart-to-payment path partly on screens and partly by posting the very JSON requests
 * the screens build, through OkGo to Api.service, with Answer collecting the reply. setUp gives
 * user 1 a pay password hash of "123456", payword 1 and balance "500.00", keeping a deep copy
 * first, and registers the test on EventBus so onMessageEvent keeps the latest MessageEvent.
 * tearDown unregisters and restores those fields. The checks cover replies, the posted events and
 * Backend's orders and users rows, including the balance after payment.
 */
package com.elvora.car.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elvora.car.R;
import com.elvora.car.eventbus.MessageEvent;
import com.elvora.car.http.Api;
import com.elvora.car.http.callback.DialogCallback;
import com.elvora.car.model.BaseModel;
import com.elvora.car.model.GetCartListModel;
import com.elvora.car.model.SaveOrderModel;
import com.elvora.car.utils.SPUserUtils;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.selmeria.library.utils.MD5Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

import standin.Backend;

/**
 * Cart and payment: a cart line, a coupon chosen on SelectCouponActivity, the order as HandOrderDetailsActivity2
 * sends saveCartOrder, the pay password typed on EditPwdActivity and payOrder as PaymentMethodActivity sends it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CartPayTest {

    private Backend backend;
    /**
     * The live users row with id 1, changed in place so the server side sees the pay settings. The
     * saved field keeps its copy.
     */
    private JsonObject user;
    private JsonObject saved;
    /**
     * Latest event a screen posted. JUnit makes a new instance per test, so it starts null, which
     * couponBelowItsThresholdIsNotUsed relies on.
     */
    private MessageEvent event;

    @Before
    public void setUp() throws Exception {
        backend = Backend.shared();
        user = backend.find("users", "id", "1");
        saved = user.deepCopy();
        // Stored as MD5Utils.encode of the password, because payOrder sends the same encoding of
        // what was typed and a different hash is rejected.
        user.addProperty("payPassword", MD5Utils.encode("123456"));
        user.addProperty("payword", 1);
        user.addProperty("balance", "500.00");
        SPUserUtils.sharedInstance().setUid("1");
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // payPassword is dropped, while payword and balance get their copied values back.
        user.remove("payPassword");
        user.add("payword", saved.get("payword"));
        user.add("balance", saved.get("balance"));
    }

    @Subscribe
    public void onMessageEvent(MessageEvent messageEvent) {
        event = messageEvent;
    }

    @Test
    public void cartLineBecomesAnOrderPaidFromTheBalance() throws Exception {
        // Sku "311" belongs to goods "31". Its line lands in shop 41's group, which prices it at
        // 299 with 10 shipping.
        String lineId = addToCart("311", 1);
        GetCartListModel.DataListBean shop = shopOf(lineId);
        assertEquals("41", shop.getId());
        assertEquals(299.0, shop.getCartList().get(0).getMemberprice(), 0.001);
        assertEquals(10.0, shop.getSendMoney(), 0.001);

        // Amount 299 for store 41, type 4, position 0. The first coupon shown is a 9折 one.
        SelectCouponActivity coupons = Robolectric.buildActivity(SelectCouponActivity.class, couponIntent(299)).setup().get();
        View use = waitFor(coupons, R.id.tv_use);
        assertEquals("9折", ((TextView) coupons.findViewById(R.id.money)).getText().toString());
        save(coupons.getWindow().getDecorView(), "target/cart-select-coupon.png");
        // Using it posts a MessageEvent carrying the user coupon id "81" as data and the rate 9.0
        // in position2.
        use.performClick();
        assertEquals("购物车进入订单预览后使用优惠券", event.getAction());
        assertEquals("81", event.getData());
        assertEquals(9.0, event.getPosition2(), 0.001);

        // sendType "2" keeps the shipping of 10, and coupon 81 takes 10% off the goods: 299 × 0.9
        // = 269.10, plus 10 = 279.10. Ordering also removes the line from the cart.
        SaveOrderModel order = (SaveOrderModel) post(cartOrder("41", lineId, event.getData(), "2", 10.0), new Answer<SaveOrderModel>() {});
        assertEquals("279.10", order.getOrderMoney());//299 x 0.9 + 10
        assertNull(shopOf(lineId));

        // The password screen shows the amount it is given. Typing six digits posts an event whose
        // action is later hashed as the pay word, then closes the screen.
        EditPwdActivity pwd = Robolectric.buildActivity(EditPwdActivity.class,
                new Intent().putExtra("amount", order.getOrderMoney())).setup().get();
        assertEquals("¥279.10元", ((TextView) pwd.findViewById(R.id.reason_tv)).getText().toString());
        ((EditText) pwd.findViewById(R.id.mPayPsdInputView)).setText("123456");
        assertEquals("输入的密码", event.getData());
        assertTrue(pwd.isFinishing());

        // Paying moves the order to status 2 and takes 279.10 from 500.00, leaving 220.90.
        assertTrue(post(payOrder(order.getOrderNum(), MD5Utils.encode(event.getAction())), new Answer<BaseModel>() {}) instanceof BaseModel);
        assertEquals(2, backend.find("orders", "orderNum", order.getOrderNum()).get("status").getAsInt());
        assertEquals("220.90", user.get("balance").getAsString());
    }

    @Test
    public void payOrderWantsThePayPasswordThenTheBalance() throws Exception {
        // Two of sku 321 at shop 42, no coupon ("-1") and sendType "1", so cartOrder sends
        // sendMoney "0" whatever amount it is given.
        SaveOrderModel order = (SaveOrderModel) post(cartOrder("42", addToCart("321", 2), "-1", "1", 8.0), new Answer<SaveOrderModel>() {});
        assertEquals("398.00", order.getOrderMoney());//self pickup: no shipping, no coupon

        // Errors come back as the resultNote string, not a model. The wrong password is refused
        // first; then, with the right one, a balance of 100.00 below 398.00 is refused.
        assertEquals("支付密码错误", post(payOrder(order.getOrderNum(), MD5Utils.encode("654321")), new Answer<BaseModel>() {}));
        user.addProperty("balance", "100.00");
        assertEquals("余额不足，请充值！", post(payOrder(order.getOrderNum(), MD5Utils.encode("123456")), new Answer<BaseModel>() {}));
        // Neither failed attempt paid: status stays 1 and the balance stays 100.00.
        assertEquals(1, backend.find("orders", "orderNum", order.getOrderNum()).get("status").getAsInt());
        assertEquals("100.00", user.get("balance").getAsString());
    }

    @Test
    public void couponBelowItsThresholdIsNotUsed() throws Exception {
        // 199 is below the coupon's 200 threshold, so using it only shows a toast and posts no
        // event.
        SelectCouponActivity coupons = Robolectric.buildActivity(SelectCouponActivity.class, couponIntent(199)).setup().get();
        waitFor(coupons, R.id.tv_use).performClick();
        assertEquals("满200.0可用", ShadowToast.getTextOfLatestToast());
        assertNull(event);
    }

    private Intent couponIntent(double money) {
        // Always store 41, type 4 and position 0; only the order amount varies.
        return new Intent().putExtra("type", 4).putExtra("storeId", "41").putExtra("money", money).putExtra("Position", 0);
    }

    private String addToCart(String skuId, int number) {
        JsonObject row = new JsonObject();
        row.addProperty("id", backend.newId());
        row.addProperty("uid", "1");
        // The goods id is the sku's first two characters, so sku ids here must start with their
        // goods id, e.g. "321" → "32".
        row.addProperty("goodsId", skuId.substring(0, 2));
        row.addProperty("skuId", skuId);
        row.addProperty("number", number);
        backend.table("cart").add(row);
        // The new line's id, which shopOf and cartOrder look for.
        return row.get("id").getAsString();
    }

    /** The shop group of the user's cart that holds the line, or null. */
    private GetCartListModel.DataListBean shopOf(String lineId) throws Exception {
        // Fetches user 1's cart, grouped by shop, and scans each group's lines for the id.
        GetCartListModel cart = (GetCartListModel) post(json("getCartList", "uid", "1"), new Answer<GetCartListModel>() {});
        for (GetCartListModel.DataListBean shop : cart.getDataList()) {
            for (GetCartListModel.DataListBean.CartListBean line : shop.getCartList()) {
                if (line.getId().equals(lineId)) {
                    return shop;
                }
            }
        }
        return null;
    }

    /** saveCartOrder of one shop as HandOrderDetailsActivity2 builds it. */
    private static String cartOrder(String storeId, String lineId, String couponId, String sendType, double sendMoney) throws Exception {
        // One shop group. userCouponId is left out for "-1"; sendType "1" forces sendMoney "0",
        // otherwise the given amount is sent as text.
        JSONObject group = new JSONObject();
        group.put("storeId", storeId);
        if (!couponId.equals("-1")) {
            group.put("userCouponId", couponId);
        }
        group.put("sendMoney", sendType.equals("1") ? "0" : String.valueOf(sendMoney));
        group.put("sendType", sendType);
        group.put("remarks", "");
        group.put("ids", new JSONArray().put(lineId));
        JSONObject params = new JSONObject(json("saveCartOrder", "uid", "1"));
        // Address 91 and a single group in parmList are fixed for every order here.
        params.put("addressId", "91");
        params.put("parmList", new JSONArray().put(group));
        return params.toString();
    }

    private static String payOrder(String orderNum, String payWord) throws Exception {
        JSONObject params = new JSONObject(json("payOrder", "uid", "1"));
        params.put("orderNum", orderNum);
        params.put("payWord", payWord);
        return params.toString();
    }

    private static String json(String cmd, String name, String value) throws Exception {
        // The base request: a cmd plus one named field, which callers extend by parsing it back
        // into a JSONObject.
        return new JSONObject().put("cmd", cmd).put(name, value).toString();
    }

    /** The answer's body, or the resultNote of an error, as the screens' DialogCallback gets them. */
    private Object post(String json, Answer<?> answer) throws Exception {
        // The request runs asynchronously. The loop sleeps and runs main-looper tasks until Answer
        // has a value, for up to about 5 s, and returns null if none arrives.
        OkGo.<Object>post(Api.service).tag(this).params("json", json).execute((DialogCallback) answer);
        for (int i = 0; i < 500 && answer.value == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return answer.value;
    }

    /**
     * Callers create empty anonymous subclasses, so T stays readable through reflection on the
     * generic superclass. value holds either the parsed body or an error message.
     */
    abstract static class Answer<T> extends DialogCallback<T> {
        Object value;

        @Override
        public void onSuccess(Response<T> response) {
            value = response.body();
        }

        @Override
        public void onError(Response<T> response) {
            // On failure the exception message is kept, so error tests compare the result with a
            // String.
            value = response.getException().getMessage();
        }
    }

    /**
     * Returns the view once it exists, or null after about 5 s of polling, for screens that
     * inflate their rows after a reply.
     */
    private static View waitFor(android.app.Activity activity, int id) throws Exception {
        for (int i = 0; i < 500 && activity.findViewById(id) == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity.findViewById(id);
    }

    private static void save(View view, String file) throws Exception {
        // The view must already be laid out; a zero width or height makes createBitmap throw.
        // Native graphics mode makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must exist.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
