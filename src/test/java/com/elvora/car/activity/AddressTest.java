package com.elvora.car.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvora.car.R;
import com.elvora.car.model.GetAddressListModel;
import com.elvora.car.utils.SPUserUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.Backend;

/**
 * The old address job: AddAddressActivity sends addAddress, MyAddressActivity lists it and opens it again to edit
 * (editAddress).
 */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    private Backend backend;
    private List<JsonElement> saved;

    @Before
    public void setUp() throws Exception {
        backend = Backend.shared();
        saved = new ArrayList<>();
        backend.table("addresses").forEach(saved::add);
        SPUserUtils.sharedInstance().setUid("1");
    }

    @After
    public void tearDown() {
        while (backend.table("addresses").size() > saved.size()) {
            backend.table("addresses").remove(backend.table("addresses").size() - 1);
        }
    }

    @Test
    public void addedAddressIsListedAndEditedFromTheList() throws Exception {
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        fill(add, "李女士", "13900000002", "河南省", "郑州市", "二七区", "大学路8号");
        add.findViewById(R.id.btn_save).performClick();
        waitUntil(add::isFinishing);
        JsonObject row = mine("李女士");
        assertNotNull(row);
        assertEquals("0", row.get("isdefault").getAsString());

        MyAddressActivity list = Robolectric.buildActivity(MyAddressActivity.class).setup().get();
        RecyclerView rec = list.findViewById(R.id.rec_address);
        waitUntil(() -> rec.getAdapter() != null && rec.getAdapter().getItemCount() == saved.size() + 1 && rec.getChildCount() > saved.size());
        View item = rec.getChildAt(saved.size());
        assertEquals("李女士", ((TextView) item.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("河南省郑州市二七区大学路8号", ((TextView) item.findViewById(R.id.tv_address)).getText().toString());
        item.findViewById(R.id.tv_edit).performClick();
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals(AddAddressActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(row.get("id").getAsString(), ((GetAddressListModel.DataListBean) edit.getSerializableExtra("address")).getId());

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
        fill(add, "李女士", "1390000", "河南省", "郑州市", "二七区", "大学路8号");
        add.findViewById(R.id.btn_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();//ButterKnife's click debounce is re-enabled by a posted runnable
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertEquals(saved.size(), backend.table("addresses").size());
    }

    private static void fill(Activity activity, String... values) {
        int[] ids = {R.id.ed_name, R.id.ed_phone, R.id.ed_province, R.id.ed_city, R.id.ed_town, R.id.ed_address};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) activity.findViewById(ids[i])).setText(values[i]);
        }
    }

    private JsonObject mine(String name) {
        for (JsonElement e : backend.table("addresses")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("uid").getAsString().equals("1") && name.equals(row.get("name").getAsString())) {
                return row;
            }
        }
        return null;
    }

    private static void waitUntil(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue(done.getAsBoolean());
    }
}
