/*
 * Exercises the garage and car-listing screens under Robolectric, logged in as user 1 through the
 * uid preference and reading the shared Backend's cars table. The first test opens the garage from
 * a shop's 切换车辆 and adds two cars through pick, which walks the brand, series and ChooseCxFra
 * screens by tapping visible text. It then moves the default and deletes a car, checking both the
 * list and the table. The second test opens the brand picker directly and follows the new-car and
 * used-car listings into a detail page. Each next screen is built from the intent the previous
 * activity started, and Screens.settle runs posted work between steps.
 */
package com.elvora.car.ui.fragment.user;

import static com.elvora.car.ui.Screens.find;
import static com.elvora.car.ui.Screens.settle;
import static com.elvora.car.ui.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elvora.car.R;
import com.elvora.car.ui.activity.GoodsCarDetailAct;
import com.elvora.car.ui.activity.NaviActivity;
import com.elvora.car.ui.activity.ShopDetailAct;
import com.elvora.car.ui.fragment.system.ChooseCarPinPaiFra;
import com.elvora.car.utils.SharePrefUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.Backend;

/** My garage, opened by a shop page's 切换车辆: two cars saved through the brand, series and engine/year/model pickers; the default moves; one is deleted. The car listings. */
@RunWith(RobolectricTestRunner.class)
public class UserCarFraTest {

    /**
     * Logged in as user 1 through uid; the garage is reached through shop 41's 切换车辆, which starts
     * it as a NaviActivity.
     */
    @Test
    public void twoCarsSavedThroughThePickersTheSecondMadeDefaultOneDeleted() throws Exception {
        Backend backend = Backend.shared();
        SharePrefUtil.saveString(RuntimeEnvironment.getApplication(), "uid", "1");
        ShopDetailAct shop = Robolectric.buildActivity(ShopDetailAct.class, new Intent().putExtra("id", "41")).setup().get();
        settle(100);
        shop.findViewById(R.id.tvChangeCar).performClick();
        NaviActivity garage = next(shop);
        pick(garage, "大众", "朗逸", "1.5L", "2021款", "自动舒适版");
        pick(garage, "宝马", "宝马3系", "2.0T", "2022款", "325Li M运动套装");
        RecyclerView cars = garage.findViewById(R.id.xRecyclerView);
        // Both saved cars are listed; the first, 朗逸, is the default and its row shows the maker
        // before the series.
        assertEquals(2, cars.getAdapter().getItemCount());
        assertEquals("上汽大众 - 朗逸", ((TextView) cars.getChildAt(0).findViewById(R.id.tvBrandName)).getText().toString());
        assertEquals("朗逸", backend.find("cars", "isdefault", "1").get("modelName").getAsString());

        // llCheck on the second row moves the default to 宝马3系; byDefault keeps that record so the
        // deletion can be checked against it.
        cars.getChildAt(1).findViewById(R.id.llCheck).performClick();
        settle(100);
        JsonObject byDefault = backend.find("cars", "isdefault", "1");
        assertEquals("宝马3系", byDefault.get("modelName").getAsString());

        // Row 0 is 朗逸, no longer the default; deleting it asks for confirmation, and the 确定 button
        // is found by its text.
        cars.getChildAt(0).findViewById(R.id.tvDelete).performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        settle(100);
        assertEquals(1, cars.getAdapter().getItemCount());
        assertNull(backend.find("cars", "modelName", "朗逸"));
        // The default record is still the same one after the deletion.
        assertEquals(byDefault, backend.find("cars", "isdefault", "1"));
    }

    /** The car listings (no screen of the app opens them): a brand's new cars by body type, a car's detail, its used cars. */
    @Test
    public void carListingsShowByTypeAndACarsDetailOpens() throws Exception {
        Backend.shared();
        // intentFor hosts ChooseCarPinPaiFra in a NaviActivity with no arguments.
        NaviActivity brands = Robolectric.buildActivity(NaviActivity.class,
                NaviActivity.intentFor(RuntimeEnvironment.getApplication(), ChooseCarPinPaiFra.class, null)).setup().get();
        settle(100);
        tap(brands.getWindow().getDecorView(), "大众");
        NaviActivity listings = next(brands);
        RecyclerView cars = listings.findViewById(R.id.xRecyclerView);
        // getChildCount counts the laid-out rows: one car for the listing's first body type, then
        // one under SUV.
        assertEquals(1, cars.getChildCount());
        assertEquals("大众朗逸 2021款 1.5L 自动舒适版", ((TextView) cars.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
        tap(listings.getWindow().getDecorView(), "SUV");
        assertEquals(1, cars.getChildCount());
        // Tapping the row starts GoodsCarDetailAct, built from that intent; its price shows two
        // decimals after ￥.
        cars.getChildAt(0).performClick();
        GoodsCarDetailAct detail = Robolectric.buildActivity(GoodsCarDetailAct.class,
                shadowOf(listings).getNextStartedActivity()).setup().get();
        settle(100);
        assertEquals("大众途观L 2021款 330TSI 两驱智享版", ((TextView) detail.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("￥215800.00", ((TextView) detail.findViewById(R.id.tvPrice)).getText().toString());
        assertEquals("SUV 2021款", ((TextView) detail.findViewById(R.id.tvCarInfo)).getText().toString());

        // Page 1 of the brand picker's pager leads to the second listing; instantiateItem gets
        // that page's fragment so 大众 is tapped in its view, not in page 0's.
        ViewPager pager = brands.findViewById(R.id.viewPager);
        pager.setCurrentItem(1, false);
        settle(100);
        tap(((Fragment) pager.getAdapter().instantiateItem(pager, 1)).getView(), "大众");
        cars = next(brands).findViewById(R.id.xRecyclerView);
        assertEquals(1, cars.getChildCount());
        assertEquals("大众宝来 2018款 1.5L 自动舒适型", ((TextView) cars.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
    }

    /** 添加 in the garage, then the brand, the model and the three choices of ChooseCxFra, each screen as it opens. */
    private static void pick(NaviActivity garage, String brand, String model, String... choices) throws Exception {
        // tvRight is the garage's 添加.
        garage.findViewById(R.id.tvRight).performClick();
        NaviActivity brands = next(garage);
        tap(brands.getWindow().getDecorView(), brand);
        NaviActivity models = next(brands);
        tap(models.getWindow().getDecorView(), model);
        NaviActivity cx = next(models);
        // All three choices are made in the one cx activity, and the assertion checks that the
        // last choice closes it.
        for (String choice : choices) {
            tap(cx.getWindow().getDecorView(), choice);
        }
        assertTrue(cx.isFinishing());
        // Lets the garage list reload before the next pick or assertion.
        settle(100);
    }

    /**
     * Builds the NaviActivity from the intent the given activity last started, then runs 100
     * settle rounds.
     */
    private static NaviActivity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        NaviActivity act = Robolectric.buildActivity(NaviActivity.class, intent).setup().get();
        settle(100);
        return act;
    }
}
