/*
 * Robolectric tests that walk the shop screens of both the older and the newer home, setting the
 * user's location and checking that the nearest shop is listed first. The older path runs from the
 * nearby tab to its search, then into one shop's pager and QR card. The newer path runs from the
 * home's search to a shop's detail, marks the shop as a favourite, then opens the nearby list.
 * Many steps wait on asynchronous answers, and tearDown deletes whatever favourites a test added.
 */
package com.elvora.car.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elvora.car.AppConsts;
import com.elvora.car.MainActivity;
import com.elvora.car.R;
import com.elvora.car.dialog.QRCodeDialog;
import com.elvora.car.fragment.NearbyBusinessfragment;
import com.elvora.car.ui.activity.NaviActivity;
import com.elvora.car.ui.Screens;
import com.elvora.car.ui.activity.ShopDetailAct;
import com.elvora.car.ui.fragment.main.HomeFra;
import com.elvora.car.utils.SPUserUtils;
import com.elvora.car.utils.SharePrefUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import standin.Backend;

/**
 * Shops: the older nearby tab lists the stand-in's shops nearest to the stored location first, its search
 * finds a shop by name, and a shop's pages show its coupon, its goods and its QR card; the newer home's nearby shops
 * come nearest first, and its shop search opens a shop (passed on as storeId) with its name, goods and favourite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShopsTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // Kept in a field so that tearDown can empty the favourites table the newer test writes
        // to.
        backend = Backend.shared();
        Ui.logIn();
    }

    @After
    public void tearDown() {
        while (backend.table("favourites").size() > 0) {
            backend.table("favourites").remove(0);
        }
        AppConsts.userId = "";
    }

    @Test
    public void nearbyTabListsNearestFirstAndAShopShowsItsCouponGoodsAndQrCard() throws Exception {
        // standing by the 二七区 shop: it comes before the flagship store, which is listed first in the catalogue
        SPUserUtils.sharedInstance().setLongitude("113.640");
        // Set before MainActivity is built, so the nearby tab is created with this location
        // already in place.
        SPUserUtils.sharedInstance().setLatitude("34.725");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.click(home.findViewById(R.id.ll_navigation_find));
        RecyclerView shops = nearby(home).findViewById(R.id.rec_nearby_business);
        Ui.await(() -> shops.getChildCount() == 2);
        assertEquals("二七区汽车用品店", ((TextView) shops.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("距离0.0km", ((TextView) shops.getChildAt(0).findViewById(R.id.tv_distance)).getText().toString());
        assertEquals("郑州车饰旗舰店", ((TextView) shops.getChildAt(1).findViewById(R.id.tvTitle)).getText().toString());
        Ui.save(home, "nearby-tab");

        Ui.click(nearby(home).findViewById(R.id.tv_search));
        // The nearby tab's search box opens SearchNearchBusinessActivity, where part of a shop's
        // name finds that one shop.
        SearchNearchBusinessActivity search = Ui.next(home, SearchNearchBusinessActivity.class);
        ((EditText) search.findViewById(R.id.tvSearch)).setText("二七");
        Ui.click(search.findViewById(R.id.toolbar_right_tv));
        RecyclerView found = search.findViewById(R.id.rec_new_product);
        Ui.await(() -> found.getChildCount() == 1 && Ui.shows(search, "二七区汽车用品店"));

        // The nearby tab is still live in home, so its second row, the flagship store, can be
        // tapped after the search.
        Ui.click(shops.getChildAt(1).findViewById(R.id.ll_Store));
        // The controller is kept so the shop screen can be paused, stopped and destroyed at the
        // end of the test.
        ActivityController<NearbyBusinessShopActivity> shopScreen = Robolectric.buildActivity(NearbyBusinessShopActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        NearbyBusinessShopActivity shop = shopScreen.get();
        Ui.await(() -> Ui.shows(shop, "满200享9折") && Ui.shows(shop, "仅限郑州车饰旗舰店店铺使用"));
        // Page 0 shows the coupon, page 1 the shop's goods and page 2 its address; passing false
        // switches pages without the scroll animation.
        ViewPager pages = shop.findViewById(R.id.viewpager);
        pages.setCurrentItem(1, false);
        Ui.await(() -> Ui.shows(shop, "全包围丝圈脚垫") && Ui.shows(shop, "脚垫打孔皮革卷材"));
        pages.setCurrentItem(2, false);
        Ui.await(() -> Ui.shows(shop, "金水区花园路1号"));
        Ui.click(shop.findViewById(R.id.tv_ll2));
        // The QR card may sit in a top-level fragment manager or in a fragment's child manager, so
        // both are searched; the last match found wins.
        QRCodeDialog card = null;
        for (Fragment f : shop.getSupportFragmentManager().getFragments()) {
            for (Fragment d : f.getChildFragmentManager().getFragments()) {
                card = d instanceof QRCodeDialog ? (QRCodeDialog) d : card;
            }
            card = f instanceof QRCodeDialog ? (QRCodeDialog) f : card;
        }
        assertNotNull(card);
        assertEquals("郑州车饰旗舰店", ((TextView) card.getView().findViewById(R.id.tv_store)).getText().toString());
        shopScreen.pause().stop().destroy();
    }

    private static View nearby(MainActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof NearbyBusinessfragment) {
                return f.getView();
            }
        }
        // A missing tab fails here with a clear message.
        throw new AssertionError("no nearby tab");
    }

    @Test
    public void newerShopSearchOpensTheShopWithItsGoodsAndFavourite() throws Exception {
        // Fully qualified because the older MainActivity is imported under the same simple name.
        com.elvora.car.ui.activity.MainActivity home = Robolectric.buildActivity(com.elvora.car.ui.activity.MainActivity.class).setup().get();
        // The newer home's tab is found by its tag, home.
        HomeFra tab = (HomeFra) home.getSupportFragmentManager().findFragmentByTag("home");
        Ui.click(tab.getView().findViewById(R.id.tvSearch));
        NaviActivity search = Ui.next(home, NaviActivity.class);
        ((EditText) search.findViewById(R.id.et_search)).setText("店");
        Ui.click(search.findViewById(R.id.tv_search));
        RecyclerView found = search.findViewById(R.id.xRecyclerView);
        Ui.await(() -> found.getChildCount() == 2);
        // Distances are read in row order, so the nearer shop must come first.
        assertEquals("[0.0km, 3.4km]", Screens.texts(found, R.id.tvDistance).toString());
        Ui.click(found.getChildAt(0));

        ShopDetailAct shop = Ui.next(search, ShopDetailAct.class);
        TextView name = shop.findViewById(R.id.tvname);
        Ui.await(() -> "郑州车饰旗舰店".equals(name.getText().toString()) && Ui.shows(shop, "全包围丝圈脚垫"));
        Ui.click(shop.findViewById(R.id.tvCollect));
        Ui.await(() -> "已收藏".equals(((TextView) shop.findViewById(R.id.tvCollect)).getText().toString()));
        // The favourite row stores the shop id 41 under goodsId, with type 2.
        assertEquals("2", backend.find("favourites", "goodsId", "41").get("type").getAsString());
        Ui.save(shop, "newer-shop");

        // The newer nearby list gets the same point as the older test, stored under
        // SharePrefUtil's lat and lng keys, so the 二七区 shop must come first.
        SharePrefUtil.saveString(home, "lat", "34.725");
        SharePrefUtil.saveString(home, "lng", "113.640");
        Ui.click(tab.getView().findViewById(R.id.tvMoreShop));
        NaviActivity near = Ui.next(home, NaviActivity.class);
        RecyclerView nearest = near.findViewById(R.id.xRecyclerView);
        Ui.await(() -> nearest.getChildCount() == 2);
        assertEquals("二七区汽车用品店", ((TextView) nearest.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
    }
}
