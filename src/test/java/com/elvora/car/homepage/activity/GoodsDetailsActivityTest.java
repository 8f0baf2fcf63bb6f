/*
 * Drives GoodsDetailsActivity and the SKU sheet it starts under Robolectric, then checks views,
 * toasts, started intents and the shared Backend's cart table. logIn runs before each test: it
 * re-enables ButterKnife clicks, empties the cart and logs in user 1. Tests reach a loaded detail
 * through open and the sheet through sheet. They press buttons through click, which idles the main
 * looper after each press, and they wait for replies with await.
 */
package com.elvora.car.homepage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvora.car.R;
import com.elvora.car.activity.HandOrderDetailsActivity2;
import com.elvora.car.activity.LoginActivity;
import com.elvora.car.dialog.GoodsDetailsAddCartActivity;
import com.elvora.car.model.GetCartListModel;
import com.elvora.car.ui.Screens;
import com.elvora.car.utils.SPUserUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.Backend;

/** The old goods detail against the stand-in: a goods item, its SKU sheet, the cart and the favourite. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GoodsDetailsActivityTest {

    private Backend backend;

    @Before
    public void logIn() throws Exception {
        // ButterKnife lets one click through per main-looper turn; a turn dropped at the end of the last test would hold it shut
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        backend = Backend.shared();
        // Removes index 0 until the table is empty, so every test starts with no cart rows;
        // theSameSkuAddedAgainRaisesItsNumber expects exactly one row afterwards and carMats
        // expects none.
        while (backend.table("cart").size() > 0) {
            backend.table("cart").remove(0);
        }
        // User 1 is the uid every cart row must carry, as the first test checks with uid "1".
        SPUserUtils config = SPUserUtils.sharedInstance();
        config.setLogin(true);
        config.setUid("1");
        config.setPhone("13800000001");
        config.savePreferences();
    }

    /**
     * Checks the condition up to 500 times, with a 10 ms sleep and a main-looper idle between
     * checks, about five seconds in all. A timeout does not fail here; the assertion that follows
     * reports it. The last idle runs work posted by the reply that ended the wait.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The wait takes a non-empty title as the sign that the goods data has been shown.
     */
    private GoodsDetailsActivity open(String id) throws InterruptedException {
        Intent intent = new Intent().putExtra("id", id);
        GoodsDetailsActivity detail = Robolectric.buildActivity(GoodsDetailsActivity.class, intent).setup().get();
        TextView title = detail.findViewById(R.id.title);
        await(() -> title.getText().length() > 0);
        return detail;
    }

    /** The SKU sheet the detail's "add to cart" opens, with the extras it was given. */
    private GoodsDetailsAddCartActivity sheet(GoodsDetailsActivity detail) throws InterruptedException {
        click(detail, R.id.add_car);
        Intent next = shadowOf(detail).getNextStartedActivity();
        // Robolectric only records the started intent, so the sheet is built from that intent by
        // hand and gets the extras the detail put in it.
        assertEquals(GoodsDetailsAddCartActivity.class.getName(), next.getComponent().getClassName());
        GoodsDetailsAddCartActivity sheet = Robolectric.buildActivity(GoodsDetailsAddCartActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return sheet;
    }

    /**
     * The idle runs what the click posted and also gives ButterKnife the looper turn it needs
     * before it accepts another click. That is why repeated calls, such as the ten presses in
     * theNumberStopsAtTheSkusStock, each register.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the first cart row whose skuId matches, or null when that SKU has none.
     */
    private JsonObject cartLine(String skuId) {
        for (JsonElement e : backend.table("cart")) {
            if (e.getAsJsonObject().get("skuId").getAsString().equals(skuId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Draws the laid-out decor view into an ARGB_8888 bitmap and writes it as target/<name>.png;
     * the native graphics mode set on the class is what gives the drawing real pixels. A view with
     * zero width or height makes createBitmap throw.
     */
    private static void save(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void chosenSkuAndQuantityGoIntoTheCartAndTheFavouriteStays() throws Exception {
        GoodsDetailsActivity detail = open("32");
        assertEquals("四季通用座套", ((TextView) detail.findViewById(R.id.title)).getText().toString());
        assertEquals("199.00", ((TextView) detail.findViewById(R.id.memberprice)).getText().toString());
        save(detail, "goods-detail");

        // the sheet starts on the first colour and size; the user takes the second colour and two of it
        GoodsDetailsAddCartActivity sheet = sheet(detail);
        save(sheet, "goods-detail-sku");
        androidx.recyclerview.widget.RecyclerView rows = sheet.findViewById(R.id.rv_goods_details_dialog);
        androidx.recyclerview.widget.RecyclerView colours = rows.getChildAt(0).findViewById(R.id.des);
        // Index 1 is the second colour, which moves the choice from SKU 321, the default the other
        // tests put in the cart, to SKU 322.
        colours.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        click(sheet, R.id.tv_goods_details_dialog_num_add);
        // The count starts at 1, so one press shows 2.
        assertEquals("2", ((TextView) sheet.findViewById(R.id.tv_goods_details_dialog_num)).getText().toString());
        click(sheet, R.id.add_car);
        await(sheet::isFinishing);
        assertEquals(2, cartLine("322").get("number").getAsInt());
        assertEquals("1", cartLine("322").get("uid").getAsString());

        // the favourite survives leaving and reopening the goods item
        click(detail, R.id.ll_goods_details_collect);
        await(() -> "收藏商品成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        GoodsDetailsActivity again = open("32");
        ImageView star = again.findViewById(R.id.iv_goods_details_collect);
        // The filled star on a freshly opened detail shows the favourite came back from the
        // backend.
        assertEquals(R.drawable.shoucang_shi, shadowOf(star.getDrawable()).getCreatedFromResId());
        // Unsetting it leaves goods 32 unfavourited for later tests that open it.
        click(again, R.id.ll_goods_details_collect);
        await(() -> "取消收藏商品成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void theSameSkuAddedAgainRaisesItsNumber() throws Exception {
        GoodsDetailsActivity detail = open("32");
        for (int i = 0; i < 2; i++) {
            GoodsDetailsAddCartActivity sheet = sheet(detail);
            click(sheet, R.id.add_car);
            await(sheet::isFinishing);
        }
        // Adding the default SKU twice merges into one row: size 1, number 2.
        assertEquals(1, backend.table("cart").size());
        assertEquals(2, cartLine("321").get("number").getAsInt());
    }

    @Test
    public void theNumberStopsAtTheSkusStock() throws Exception {
        GoodsDetailsAddCartActivity sheet = sheet(open("32"));
        // Starting from 1, nine presses reach the stock of 10, and the tenth is refused with the
        // stock toast, so the count stays at 10.
        for (int i = 0; i < 10; i++) {
            click(sheet, R.id.tv_goods_details_dialog_num_add);
        }
        assertEquals("10", ((TextView) sheet.findViewById(R.id.tv_goods_details_dialog_num)).getText().toString());
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        click(sheet, R.id.add_car);
        await(sheet::isFinishing);
        assertEquals(10, cartLine("321").get("number").getAsInt());
    }

    @Test
    public void carMatsNeedACarModelBeforeTheyGoIntoTheCart() throws Exception {
        GoodsDetailsAddCartActivity sheet = sheet(open("31"));
        // The refusal needs no await: the toast is there after the click's idle, and no cart row
        // is written.
        click(sheet, R.id.add_car);
        assertEquals("请选择车型", ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.table("cart").size());
    }

    @Test
    public void buyingAtOnceGoesToOrderConfirmationWithThatSku() throws Exception {
        GoodsDetailsAddCartActivity sheet = sheet(open("32"));
        // This button buys at once: it starts HandOrderDetailsActivity2 with type 1 and the chosen
        // SKU in the goods extra, and the cart stays empty.
        click(sheet, R.id.tv_goods_details_cart_price);
        Intent next = shadowOf(sheet).getNextStartedActivity();
        assertEquals(HandOrderDetailsActivity2.class.getName(), next.getComponent().getClassName());
        Bundle extras = next.getExtras();
        assertEquals(1, extras.getInt("type"));
        @SuppressWarnings("unchecked")
        List<GetCartListModel.DataListBean> goods = (List<GetCartListModel.DataListBean>) extras.getSerializable("goods");
        assertEquals("321", goods.get(0).getCartList().get(0).getSkuId());
        assertEquals(0, backend.table("cart").size());
    }

    @Test
    public void aLoggedOutUserWhoAddsToCartIsSentToLogIn() throws Exception {
        GoodsDetailsActivity detail = open("32");
        // The flag is cleared after the detail has loaded, so only the add-to-cart click sees the
        // logged-out state.
        SPUserUtils.sharedInstance().setLogin(false);
        click(detail, R.id.add_car);
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertNull(cartLine("321"));
        assertTrue(backend.table("cart").size() == 0);
    }

    @Test
    public void customerServiceAndDeliveryBeforeTheGoodsLoadedAskForARefresh() throws Exception {
        // With id 0 the goods never load; the wait is for the first toast, which marks that the
        // load was answered, and after it both buttons only show the refresh toast.
        GoodsDetailsActivity detail = Robolectric.buildActivity(GoodsDetailsActivity.class, new Intent().putExtra("id", "0")).setup().get();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        click(detail, R.id.ll_goods_details_kf);
        assertEquals("请刷新后重试", ShadowToast.getTextOfLatestToast());
        // Cleared so the second assertion can only pass on a toast from the delivery button.
        ShadowToast.reset();
        click(detail, R.id.ll_goods_details_select_f);
        assertEquals("请刷新后重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLinkOffTheServerOpensOutsideTheApp() throws Exception {
        GoodsDetailsActivity detail = open("32");
        Screens.opensForeignLinksOutside(detail, detail.findViewById(R.id.webview));
    }
}
