/*
 * Favourites goods 31 on its detail screen and shop 41 on its page, then checks both appear in the
 * older MyCollectionActivity (goods on page 0, shops on page 1) and in the newer WdscFra lists.
 * Long presses on the older pages then remove both, leaving Backend's favourites table empty.
 * setUp logs in, and tearDown empties the table whatever a failed run left.
 */
package com.elvora.car.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elvora.car.MainActivity;
import com.elvora.car.R;
import com.elvora.car.fragment.MyCollectionGoodsFragment;
import com.elvora.car.fragment.MyCollectionShopFragment;
import com.elvora.car.homepage.activity.GoodsDetailsActivity;
import com.elvora.car.ui.Screens;
import com.elvora.car.ui.activity.NaviActivity;
import com.elvora.car.ui.fragment.user.WdscFra;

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
 * Favourites (older): a goods favourited on its detail and a shop on its page show in the member tab's
 * 我的收藏 (goods and shops pages, myCollect) and leave it when unfavourited (a long press there).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FavouritesTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.shared();
        Ui.logIn();
    }

    @After
    public void tearDown() {
        while (backend.table("favourites").size() > 0) {
            backend.table("favourites").remove(0);
        }
    }

    @Test
    public void favouritedGoodsAndShopShowInMyFavouritesAndLeaveThem() throws Exception {
        GoodsDetailsActivity goods = Robolectric.buildActivity(GoodsDetailsActivity.class, new Intent().putExtra("id", "31")).setup().get();
        Ui.await(() -> Ui.shows(goods, "全包围丝圈脚垫"));
        Ui.click(goods.findViewById(R.id.ll_goods_details_collect));
        // The collect tap is done once the goods row exists in the table.
        Ui.await(() -> backend.find("favourites", "goodsId", "31") != null);

        // Kept as a controller so the shop screen can be taken down before the home screens are
        // built.
        ActivityController<NearbyBusinessShopActivity> shopScreen = Robolectric.buildActivity(NearbyBusinessShopActivity.class, new Intent().putExtra("id", "41")).setup();
        NearbyBusinessShopActivity shop = shopScreen.get();
        Ui.await(() -> Ui.shows(shop, "郑州车饰旗舰店"));
        Ui.click(shop.findViewById(R.id.collect));
        Ui.await(() -> Ui.shows(shop, "已收藏"));
        shopScreen.pause().stop().destroy();

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.click(home.findViewById(R.id.ll_navigation_my));
        Ui.click(home.findViewById(R.id.ll_collection));
        MyCollectionActivity mine = Ui.next(home, MyCollectionActivity.class);
        Ui.await(() -> Ui.shows(mine, "全包围丝圈脚垫"));
        ViewPager pages = mine.findViewById(R.id.viewpager);
        // Page 1 holds shops; false skips the scroll animation.
        pages.setCurrentItem(1, false);
        Ui.await(() -> Ui.shows(mine, "郑州车饰旗舰店"));
        Ui.save(mine, "favourites-shops");

        com.elvora.car.ui.activity.MainActivity newer = Robolectric.buildActivity(com.elvora.car.ui.activity.MainActivity.class).setup().get();
        // Opens the newer member tab's tvWdsc entry. Lists 0 and 2 hold the goods and shop titles.
        NaviActivity wdsc = Screens.mine(newer, R.id.tvWdsc, NaviActivity.class);
        assertTrue(wdsc.getFragment() instanceof WdscFra);
        Ui.save(wdsc, "newer-favourites");
        assertEquals("[全包围丝圈脚垫]", Screens.texts(Screens.list(wdsc, 0), R.id.tvTitle).toString());
        assertEquals("[郑州车饰旗舰店]", Screens.texts(Screens.list(wdsc, 2), R.id.tvTitle).toString());

        // A long press on the first row unfavourites it, and the row leaves the page.
        list(mine, MyCollectionShopFragment.class).getChildAt(0).performLongClick();
        Ui.await(() -> !Ui.shows(mine, "郑州车饰旗舰店"));
        pages.setCurrentItem(0);
        list(mine, MyCollectionGoodsFragment.class).getChildAt(0).performLongClick();
        Ui.await(() -> !Ui.shows(mine, "全包围丝圈脚垫"));
        // Both long presses removed their rows, so no favourites are left.
        assertEquals(0, backend.table("favourites").size());
    }

    /**
     * Returns the mRecyclerView of the first attached fragment of the given class. Throws an
     * AssertionError naming the class if that page has no fragment yet.
     */
    private static RecyclerView list(MyCollectionActivity mine, Class<? extends Fragment> page) {
        for (Fragment f : mine.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return f.getView().findViewById(R.id.mRecyclerView);
            }
        }
        throw new AssertionError(page);
    }
}
