/*
 * Robolectric tests for both search paths. The older one is a goods search that runs from the
 * home's search box through Search2Activity to SearchProductActivity and keeps history words. The
 * newer one is HomeSearchFra hosted in NaviActivity, which finds shops or, given a storeId, a
 * shop's goods. Started intents are consumed and rebuilt into the next activity, asynchronous
 * results are polled for, and two screens are saved as PNG files under target/.
 */
package com.elvora.car.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.cyflowlayoutlibrary.FlowLayout;
import com.elvora.car.MainActivity;
import com.elvora.car.R;
import com.elvora.car.homepage.activity.GoodsDetailsActivity;
import com.elvora.car.homepage.fragment.IndexFragment;
import com.elvora.car.ui.activity.NaviActivity;
import com.elvora.car.ui.fragment.search.HomeSearchFra;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.Backend;

/** Searching goods (older Search2Activity -> SearchProductActivity) and shops (newer HomeSearchFra), with the history. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.shared();
    }

    @Test
    public void aWordNamingTwoGoodsListsBothOpensOneAndStaysInTheHistory() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clicks the search box on the IndexFragment tab, wherever the fragment manager lists that
        // fragment.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof IndexFragment) {
                click(f.getView().findViewById(R.id.tv_search));
            }
        }
        Search2Activity search = open(home, Search2Activity.class);
        ((EditText) search.findViewById(R.id.tvSearch)).setText("脚垫");
        // The toolbar's right-hand text submits the search word.
        click(search.findViewById(R.id.toolbar_right_tv));
        SearchProductActivity result = open(search, SearchProductActivity.class);
        RecyclerView list = result.findViewById(R.id.rec_new_product);
        // Results arrive asynchronously, so the adapter count is polled before any row is looked
        // at.
        await(() -> list.getAdapter().getItemCount() == 2);
        // Adapter items exist before their rows are laid out, so the looper is advanced again
        // before getChildAt is used.
        settle(list);
        save(result, "search-result.png");
        assertEquals("全包围丝圈脚垫", ((TextView) list.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("脚垫打孔皮革卷材", ((TextView) list.getChildAt(1).findViewById(R.id.tvTitle)).getText().toString());
        // Tapping the second row must start GoodsDetailsActivity with that good's id, 33.
        click(list.getChildAt(1));
        Intent detail = shadowOf(result).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("33", detail.getStringExtra("id"));

        // The submitted word is now in Search2Activity's history; tapping it starts the result
        // search again with the same word under the serarchContext extra.
        View word = word(search, "脚垫");
        assertTrue(word != null);
        click(word);
        assertEquals("脚垫", shadowOf(search).getNextStartedActivity().getStringExtra("serarchContext"));
    }

    @Test
    public void anEmptyWordIsRefusedAndAWordMatchingNothingListsNothing() throws Exception {
        Search2Activity search = Robolectric.buildActivity(Search2Activity.class).setup().get();
        // The history size is noted before a whitespace-only word is submitted, so the test can
        // show afterwards that nothing was added.
        int words = ((FlowLayout) search.findViewById(R.id.fl)).getChildCount();
        ((EditText) search.findViewById(R.id.tvSearch)).setText("  ");
        click(search.findViewById(R.id.toolbar_right_tv));
        assertEquals("请输入要查询的内容", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());
        assertEquals(words, ((FlowLayout) search.findViewById(R.id.fl)).getChildCount());

        // Built directly with the extras the older search passes, here an empty storeId and a word
        // that no good matches.
        SearchProductActivity result = Robolectric.buildActivity(SearchProductActivity.class,
                new Intent().putExtra("serarchContext", "方向盘").putExtra("storeId", "")).setup().get();
        RecyclerView list = result.findViewById(R.id.rec_new_product);
        // Waits for the loading dialog to appear and then for that same dialog to close, so the
        // empty list is checked only after the answer has come back.
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog loading = ShadowDialog.getLatestDialog();
        await(() -> !loading.isShowing());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void theNewerSearchFindsShopsByNameAndAShopsGoods() throws Exception {
        NaviActivity search = start(null);
        click(search.findViewById(R.id.tv_search));
        // An empty box is refused with a toast.
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.et_search)).setText("旗舰店");
        click(search.findViewById(R.id.tv_search));
        RecyclerView shops = search.findViewById(R.id.xRecyclerView);
        // A shop-name word returns one shop.
        await(() -> shops.getAdapter() != null && shops.getAdapter().getItemCount() == 1);
        settle(shops);
        save(search, "search-newer-shops.png");

        ((EditText) search.findViewById(R.id.et_search)).setText("方向盘");
        click(search.findViewById(R.id.tv_search));
        // A word that matches no shop shows the no-data view.
        await(() -> search.findViewById(R.id.llNoData).getVisibility() == View.VISIBLE);

        Bundle shop = new Bundle();
        // With storeId 41 in the bundle the search covers that shop's goods, and this word finds
        // two of them.
        shop.putString("storeId", "41");
        NaviActivity inShop = start(shop);
        ((EditText) inShop.findViewById(R.id.et_search)).setText("脚垫");
        click(inShop.findViewById(R.id.tv_search));
        RecyclerView goods = inShop.findViewById(R.id.xRecyclerView);
        await(() -> goods.getAdapter() != null && goods.getAdapter().getItemCount() == 2);
    }

    /** The history word shown in Search2Activity's flow layout, or null. */
    private static View word(Search2Activity search, String text) {
        // Returns the whole child row whose tv text equals the word, so the caller clicks the row.
        FlowLayout history = search.findViewById(R.id.fl);
        for (int i = 0; i < history.getChildCount(); i++) {
            if (text.equals(((TextView) history.getChildAt(i).findViewById(R.id.tv)).getText().toString())) {
                return history.getChildAt(i);
            }
        }
        return null;
    }

    private static NaviActivity start(Bundle bundle) {
        Intent intent = NaviActivity.intentFor(RuntimeEnvironment.getApplication(), HomeSearchFra.class, bundle);
        return Robolectric.buildActivity(NaviActivity.class, intent).setup().get();
    }

    private static <T extends Activity> T open(Activity from, Class<T> type) {
        // Consumes the started intent, checks its target class and builds that activity from it,
        // extras included.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static void click(View view) {
        // Forgets earlier toasts, so a toast check after the click sees only what this tap caused.
        ShadowToast.reset();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the list lay out its rows. */
    private static void settle(RecyclerView list) {
        // Advances the main looper's clock by 100 ms so that posted layout work runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of a 10 ms real sleep and 50 ms of looper time, about five seconds of
        // real waiting in all.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(done.getAsBoolean());
    }

    private static void save(Activity act, String name) throws Exception {
        View decor = act.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; createBitmap throws if either side is
        // 0, so the activity must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, and the target directory must
        // already exist; PNG ignores the quality argument because it is lossless.
        try (FileOutputStream out = new FileOutputStream("target/" + name)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
