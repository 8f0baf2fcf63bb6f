/*
 * Robolectric tests drive the address screens of both app generations against the shared Backend's
 * "addresses" table, then read rows back to check what the screens sent. setUp takes deep copies
 * of the table and sets uid 1; tearDown empties the table, puts the copies back, clears the cart
 * table and blanks AppConsts.userId, so each test starts from the same rows. The server answers
 * arrive asynchronously, so every check waits with Ui.await or waitUntil, which advance the main
 * looper while polling. mine finds a user-1 row by name, and fill types the six form fields in a
 * fixed order.
 */
package com.elvora.car.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvora.car.AppConsts;
import com.elvora.car.MainActivity;
import com.elvora.car.R;
import com.elvora.car.dialog.GoodsDetailsAddCartActivity;
import com.elvora.car.homepage.activity.GoodsDetailsActivity;
import com.elvora.car.model.GetAddressListModel;
import com.elvora.car.ui.activity.NaviActivity;
import com.elvora.car.utils.SPUserUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.Backend;

/**
 * The older addresses: AddAddressActivity sends addAddress, MyAddressActivity lists it and opens it again to edit
 * (editAddress); from the member tab, addresses added (the region picked from assets/address.json), one made default (the default moves), one deleted, and the
 * default one is what order confirmation shows. The newer one: ConfirmOrderFra's address list adds an address
 * (EditeAddressFra) and hands the chosen one back to the order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddressTest {

    private Backend backend;
    /**
     * Deep copies of the address rows present before each test. tearDown restores them, and the
     * tests use its size as the count of rows that already existed.
     */
    private List<JsonElement> saved;

    @Before
    public void setUp() throws Exception {
        backend = Backend.shared();
        saved = new ArrayList<>();
        // Copies are needed because tests change rows in place (the row with id 91 loses
        // isdefault). Plain references would be restored with the changed values.
        backend.table("addresses").forEach(row -> saved.add(row.deepCopy()));
        SPUserUtils.sharedInstance().setUid("1");
    }

    @After
    public void tearDown() {
        // Drops every row, including ones a test added, before the snapshot is re-added in its
        // original order.
        while (backend.table("addresses").size() > 0) {
            backend.table("addresses").remove(0);
        }
        saved.forEach(backend.table("addresses")::add);
        while (backend.table("cart").size() > 0) {
            backend.table("cart").remove(0);
        }
        // Blanks the id that the logged-in flows rely on, so a following test does not inherit a
        // login through this field.
        AppConsts.userId = "";
    }

    @Test
    public void addressesOfTheMemberTabAndTheDefaultOneAtOrderConfirmation() throws Exception {
        // Member tab, then its address entry. The started intent is built into a controller rather
        // than a plain activity so the list can be cycled through its lifecycle later.
        Ui.logIn();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.click(home.findViewById(R.id.ll_navigation_my));
        Ui.click(home.findViewById(R.id.ll_address));
        ActivityController<MyAddressActivity> back = Robolectric.buildActivity(MyAddressActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        MyAddressActivity list = back.get();
        // Each pass adds one address. Province, city and town are left empty here because the
        // region picker dialog's confirm button fills them.
        for (String name : new String[] {"李女士", "赵先生"}) {
            Ui.click(list.findViewById(R.id.btn_add));
            AddAddressActivity add = Ui.next(list, AddAddressActivity.class);
            fill(add, name, "13900000002", "", "", "", name + "的家");
            Ui.click(add.findViewById(R.id.ed_town));
            Ui.click(Ui.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
            Ui.click(add.findViewById(R.id.btn_save));
            // The add screen finishes only after its save round trip completes, so the loop waits
            // for that before adding the next name.
            waitUntil(add::isFinishing);
        }
        // Stopping and restarting the list makes it fetch again, since the two new rows were added
        // on another screen.
        back.pause().stop().restart().start().resume();
        Ui.await(() -> Ui.shows(list, "赵先生") && Ui.shows(list, "李女士"));
        Ui.save(list, "addresses-older");

        // Ticking the default box on the second added name must set isdefault "1" on its row and
        // "0" on row 91, the previous default: only one default per user.
        Ui.click(Ui.row(list, "赵先生").findViewById(R.id.cb_moren));
        waitUntil(() -> "1".equals(mine("赵先生").get("isdefault").getAsString()));
        assertEquals("0", backend.find("addresses", "id", "91").get("isdefault").getAsString());
        // Deleting must drop the row from both the list and the table; mine then returns null for
        // that name.
        Ui.click(Ui.row(list, "李女士").findViewById(R.id.tv_del));
        Ui.await(() -> !Ui.shows(list, "李女士"));
        assertNull(mine("李女士"));

        // Goods 32 → add-to-cart sheet → price button opens order confirmation, which shows the
        // current default. Its region comes from the picker's preselected choice followed by the
        // street typed by fill.
        GoodsDetailsActivity goods = Robolectric.buildActivity(GoodsDetailsActivity.class, new Intent().putExtra("id", "32")).setup().get();
        Ui.await(() -> Ui.shows(goods, "四季通用座套"));
        Ui.click(goods.findViewById(R.id.add_car));
        GoodsDetailsAddCartActivity sheet = Ui.next(goods, GoodsDetailsAddCartActivity.class);
        Ui.click(sheet.findViewById(R.id.tv_goods_details_cart_price));
        HandOrderDetailsActivity2 order = Ui.next(sheet, HandOrderDetailsActivity2.class);
        Ui.await(() -> Ui.shows(order, "广东省广州市天河区赵先生的家"));
        // choose_address opens the list in picking mode. Tapping a row's choose_address there
        // sends that row back, and confirmation must then show the preexisting address instead of
        // the default.
        Ui.click(order.findViewById(R.id.choose_address));
        MyAddressActivity choose = Ui.next(order, MyAddressActivity.class);
        Ui.await(() -> Ui.shows(choose, "王先生"));
        Ui.click(Ui.row(choose, "王先生").findViewById(R.id.choose_address));
        Ui.await(() -> Ui.shows(order, "河南省郑州市金水区花园路100号"));
        Ui.save(order, "address-at-confirmation");
        // The default EventBus outlives the test, so the order screen is taken off it here.
        EventBus.getDefault().unregister(order);
    }

    @Test
    public void newerConfirmationTakesAnAddressAddedInItsList() throws Exception {
        // A cart line for uid 1 (goods 32, sku 321, one piece) is inserted straight into the
        // table, so the cart tab has exactly one row to select.
        Ui.logIn();
        JsonObject line = new JsonObject();
        line.addProperty("id", backend.newId());
        line.addProperty("uid", "1");
        line.addProperty("goodsId", "32");
        line.addProperty("skuId", "321");
        line.addProperty("number", 1);
        backend.table("cart").add(line);
        com.elvora.car.ui.activity.MainActivity main = Robolectric.buildActivity(com.elvora.car.ui.activity.MainActivity.class).setup().get();
        // Tab 2 hosts the fragment tagged "shopping", which is only attached after the tab switch
        // settles.
        main.mTabHost.setCurrentTab(2);
        Ui.await(() -> main.getSupportFragmentManager().findFragmentByTag("shopping") != null);
        View tab = main.getSupportFragmentManager().findFragmentByTag("shopping").getView();
        RecyclerView cart = tab.findViewById(R.id.recyclerView);
        Ui.await(() -> cart.getChildCount() == 1);
        Ui.click(cart.getChildAt(0).findViewById(R.id.ivSelect));
        Ui.click(tab.findViewById(R.id.tvGoPay));
        NaviActivity confirm = Ui.next(main, NaviActivity.class);
        TextView shown = confirm.findViewById(R.id.tvAddress);
        Ui.await(() -> "河南省郑州市金水区花园路100号".equals(shown.getText().toString()));

        Ui.click(confirm.findViewById(R.id.llAddress));
        // peek leaves the started intent queued for Ui.next. Its request code is needed later to
        // hand the result back by hand.
        int choose = shadowOf(confirm).peekNextStartedActivityForResult().requestCode;
        NaviActivity addresses = Ui.next(confirm, NaviActivity.class);
        Ui.await(() -> Ui.shows(addresses, "王先生"));
        // tvAdd opens the newer edit screen, whose six fields are filled in the same order as the
        // ids array.
        Ui.click(addresses.findViewById(R.id.tvAdd));
        NaviActivity edit = Ui.next(addresses, NaviActivity.class);
        int[] ids = {R.id.etName, R.id.etPhone, R.id.etProvince, R.id.etCity, R.id.etTown, R.id.etAddress};
        String[] values = {"李女士", "13900000002", "河南省", "郑州市", "二七区", "大学路8号"};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) edit.findViewById(ids[i])).setText(values[i]);
        }
        Ui.click(edit.findViewById(R.id.tvConfirm));
        waitUntil(edit::isFinishing);
        ((SmartRefreshLayout) addresses.findViewById(R.id.refreshLayout)).autoRefresh();
        Ui.await(() -> Ui.shows(addresses, "李女士"));

        // Tapping a row in this list sets a result and finishes it instead of opening an editor.
        Ui.click(Ui.row(addresses, "李女士"));
        assertTrue(addresses.isFinishing());
        // the result goes back to the activity that asked for it, as the system hands it on
        ReflectionHelpers.callInstanceMethod(Activity.class, confirm, "onActivityResult", ClassParameter.from(int.class, choose),
                ClassParameter.from(int.class, shadowOf(addresses).getResultCode()), ClassParameter.from(Intent.class, shadowOf(addresses).getResultIntent()));
        // Once the result reaches confirmation, both the address line and the receiver name switch
        // to the newly added entry.
        Ui.await(() -> "河南省郑州市二七区大学路8号".equals(shown.getText().toString()));
        assertEquals("李女士", ((TextView) confirm.findViewById(R.id.tvUserName)).getText().toString());
    }

    @Test
    public void addedAddressIsListedAndEditedFromTheList() throws Exception {
        // Saves a full address without the picker. A new address must not become the default
        // (isdefault "0").
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        fill(add, "李女士", "13900000002", "河南省", "郑州市", "二七区", "大学路8号");
        add.findViewById(R.id.btn_save).performClick();
        waitUntil(add::isFinishing);
        JsonObject row = mine("李女士");
        assertNotNull(row);
        assertEquals("0", row.get("isdefault").getAsString());

        MyAddressActivity list = Robolectric.buildActivity(MyAddressActivity.class).setup().get();
        RecyclerView rec = list.findViewById(R.id.rec_address);
        // The adapter counts all of user 1's rows, and the new one comes after the saved.size()
        // existing ones. For example, with 2 rows saved it waits for 3 items and at least 3
        // laid-out children, then reads child 2.
        waitUntil(() -> rec.getAdapter() != null && rec.getAdapter().getItemCount() == saved.size() + 1 && rec.getChildCount() > saved.size());
        View item = rec.getChildAt(saved.size());
        assertEquals("李女士", ((TextView) item.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("河南省郑州市二七区大学路8号", ((TextView) item.findViewById(R.id.tv_address)).getText().toString());
        // tv_edit starts AddAddressActivity with the row's model under the "address" extra. The id
        // check ties that model to the table row.
        item.findViewById(R.id.tv_edit).performClick();
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals(AddAddressActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(row.get("id").getAsString(), ((GetAddressListModel.DataListBean) edit.getSerializableExtra("address")).getId());

        // Built from the same intent, the edit screen prefills the fields from the model. Saving
        // must change the row in place, so the table size stays saved.size() + 1.
        AddAddressActivity change = Robolectric.buildActivity(AddAddressActivity.class, edit).setup().get();
        EditText address = change.findViewById(R.id.ed_address);
        assertEquals("大学路8号", address.getText().toString());
        address.setText("大学路9号");
        change.findViewById(R.id.btn_save).performClick();
        waitUntil(change::isFinishing);
        assertEquals("大学路9号", mine("李女士").get("address").getAsString());
        assertEquals(saved.size() + 1, backend.table("addresses").size());
    }

    @Test
    public void wrongPhoneIsNotSent() throws Exception {
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        // A seven-digit phone fails the format check before any request is made.
        fill(add, "李女士", "1390000", "河南省", "郑州市", "二七区", "大学路8号");
        add.findViewById(R.id.btn_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();//ButterKnife's click debounce is re-enabled by a posted runnable
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        // Nothing was sent: the screen stays open and the table keeps its size.
        assertFalse(add.isFinishing());
        assertEquals(saved.size(), backend.table("addresses").size());
    }

    /**
     * Values go, in order, to name, phone, province, city, town and street; fewer than six values
     * would throw ArrayIndexOutOfBoundsException.
     */
    private static void fill(Activity activity, String... values) {
        int[] ids = {R.id.ed_name, R.id.ed_phone, R.id.ed_province, R.id.ed_city, R.id.ed_town, R.id.ed_address};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) activity.findViewById(ids[i])).setText(values[i]);
        }
    }

    /**
     * First row with uid "1" and the given name, or null. Every row is expected to carry uid and
     * name, since getAsString is called on both.
     */
    private JsonObject mine(String name) {
        for (JsonElement e : backend.table("addresses")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("uid").getAsString().equals("1") && name.equals(row.get("name").getAsString())) {
                return row;
            }
        }
        return null;
    }

    /**
     * Up to 500 rounds. Each round sleeps 10 ms so background network threads can finish, then
     * runs main-looper tasks due within 10 ms of looper time. That is about 5 s in all before the
     * final assertion fails the test.
     */
    private static void waitUntil(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue(done.getAsBoolean());
    }
}
