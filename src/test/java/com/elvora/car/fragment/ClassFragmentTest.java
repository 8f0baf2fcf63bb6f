/*
 * Checks FragmentAddToActivity opened two ways. From the home page's material entries, its right
 * list shows the chosen category's children and goods. Started with id "选择车型", it acts as a
 * car-model chooser whose final pick posts a SkuEvent on EventBus and finishes the screen. The
 * test object itself subscribes to catch that event.
 */
package com.elvora.car.fragment;

import static com.elvora.car.ui.Screens.find;
import static com.elvora.car.ui.Screens.settle;
import static com.elvora.car.ui.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.elvora.car.MainActivity;
import com.elvora.car.R;
import com.elvora.car.activity.FragmentAddToActivity;
import com.elvora.car.eventbus.SkuEvent;

import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.Backend;

/**
 * Categories: the home page's material entry opens its category, with its children and their goods; the car-model
 * chooser walks brand, series and model to a version, and says so when a choice has nothing under it.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassFragmentTest {

    @Before
    public void setUp() throws Exception {
        // Only makes sure the shared Backend exists before any screen asks it for data.
        Backend.shared();
    }

    @Test
    public void materialEntryOpensItsCategoryWithChildrenAndGoods() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(100);
        // The tap starts the category screen; one idle runs the click's posted work so the started
        // intent can be read.
        home.findViewById(R.id.iv_pige).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent list = shadowOf(home).getNextStartedActivity();
        assertEquals(FragmentAddToActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("皮革卷材", list.getStringExtra("cateName"));

        FragmentAddToActivity cate = Robolectric.buildActivity(FragmentAddToActivity.class, list).setup().get();
        settle(100);
        View right = cate.findViewById(R.id.rv_right);
        assertNotNull(find(right, "打孔皮革"));
        assertNotNull(find(right, "脚垫打孔皮革卷材"));
        // A goods item from another category must not appear, so the right list holds only the
        // chosen category's children and goods.
        assertNull(find(right, "全包围脚垫"));

        home.findViewById(R.id.iv_wujin).performClick();
        cate = Robolectric.buildActivity(FragmentAddToActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        settle(100);
        assertNotNull(find(cate.findViewById(R.id.rv_right), "卡扣配件"));
        assertNotNull(find(cate.findViewById(R.id.rv_right), "通用固定卡扣"));
    }

    /**
     * Set only by onSku while the test is registered, so it holds the event from the last tap
     * alone.
     */
    private SkuEvent chosen;

    @Subscribe
    public void onSku(SkuEvent event) {
        chosen = event;
    }

    @Test
    public void carChooserWalksBrandSeriesModelAndSaysWhenNothingIsUnder() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentAddToActivity.class);
        intent.putExtra("id", "选择车型");
        FragmentAddToActivity choose = Robolectric.buildActivity(FragmentAddToActivity.class, intent).setup().get();
        RecyclerView brands = choose.findViewById(R.id.rv_goods_details_parameter);
        // the brands are sorted by pinyin on a worker thread; ICU's first transliteration takes seconds
        for (int i = 0; i < 20 && brands.getChildCount() == 0; i++) {
            settle(100);
        }
        tap(choose.getWindow().getDecorView(), "宝马");
        assertNotNull(find(choose.getWindow().getDecorView(), "宝马3系"));
        tap(choose.getWindow().getDecorView(), "大众");
        tap(choose.getWindow().getDecorView(), "帕萨特");
        // A series with nothing under it answers with this toast, and the walk then carries on
        // from the same screen with another series.
        assertEquals("换个车型试试", ShadowToast.getTextOfLatestToast());
        tap(choose.getWindow().getDecorView(), "朗逸");
        // Registering just before the last tap means no earlier pick can set chosen. The finally
        // block unregisters even when the tap throws, so the default EventBus does not keep this
        // test object.
        EventBus.getDefault().register(this);
        try {
            tap(choose.getWindow().getDecorView(), "2021款 1.5L 自动舒适版");
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // The event carries the version's id and the brand, series and version names joined by
        // "——", brand first.
        assertEquals("211", chosen.getSkid());
        assertEquals("大众——朗逸——2021款 1.5L 自动舒适版", chosen.getName());
        assertTrue(choose.isFinishing());
    }
}
