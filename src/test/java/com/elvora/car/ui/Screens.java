package com.elvora.car.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elvora.car.AppConsts;
import com.elvora.car.R;
import com.elvora.car.http.Url;
import com.elvora.car.ui.activity.MainActivity;
import com.elvora.car.utils.SharePrefUtil;
import com.google.gson.JsonArray;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import standin.Backend;

/** What the community's tests do on the newer screens: open, page, read lists, wait for answers and animations. */
public class Screens {

    /** The activity that the given one started last, created and shown. */
    public static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        T act = Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
        settle(50);
        return act;
    }

    /** Clicks an entry of the newer home's menu and answers the screen it opens. */
    public static <T extends Activity> T menu(MainActivity main, int entry, Class<T> type) throws Exception {
        main.mTabHost.setCurrentTab(0);
        settle(10);
        RecyclerView menu = main.getSupportFragmentManager().findFragmentByTag("home").getView().findViewById(R.id.rv);
        menu.getChildAt(entry).performClick();
        return next(main, type);
    }

    /** Clicks a view of the member tab and answers the screen it opens. */
    public static <T extends Activity> T mine(MainActivity main, int id, Class<T> type) throws Exception {
        main.mTabHost.setCurrentTab(3);
        settle(30);
        main.findViewById(id).performClick();
        return next(main, type);
    }

    /** Turns the screen's ViewPager to the page and answers its fragment. */
    public static Fragment page(Activity act, int index) throws Exception {
        ViewPager pager = act.findViewById(R.id.viewPager);
        pager.setCurrentItem(index, false);
        settle(80);
        return (Fragment) pager.getAdapter().instantiateItem(pager, index);
    }

    /** The list (xRecyclerView) of the page. */
    public static RecyclerView list(Activity act, int page) throws Exception {
        return page(act, page).getView().findViewById(R.id.xRecyclerView);
    }

    /** The texts of one view of each row shown. */
    public static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(text(list.getChildAt(i), id));
        }
        return texts;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first text view under the view that shows exactly the text, or null. */
    public static View find(View view, String text) {
        return find(view, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    /** The first view under the view (itself included) that matches, or null. */
    public static View find(View view, Predicate<View> match) {
        if (match.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the row that shows the text (the nearest view around it that listens for clicks), and lets it answer. */
    public static void tap(View root, String text) throws InterruptedException {
        View row = find(root, text);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        settle(100);
    }

    public static void clickText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                clickText(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }

    /** Copies of the stand-in's tables, to put back after a test. */
    public static Map<String, JsonArray> keep(Backend backend, String... tables) {
        Map<String, JsonArray> kept = new HashMap<>();
        for (String table : tables) {
            kept.put(table, backend.table(table).deepCopy());
        }
        return kept;
    }

    public static void restore(Backend backend, Map<String, JsonArray> kept) {
        for (Map.Entry<String, JsonArray> e : kept.entrySet()) {
            JsonArray rows = backend.table(e.getKey());
            while (rows.size() > 0) {
                rows.remove(0);
            }
            rows.addAll(e.getValue());
        }
    }

    public static void save(Activity act, String name) throws Exception {
        View view = act.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/" + name)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The newer home, started for the demo user (uid 1), who logged in before this start of the app. */
    public static MainActivity newerHome() throws InterruptedException {
        SharePrefUtil.saveString(RuntimeEnvironment.getApplication(), "uid", "1");
        AppConsts.userId = "";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(50);
        return main;
    }

    /** A goods page keeps a link on the server's host in its WebView and hands any other to the browser; no file access. */
    public static void opensForeignLinksOutside(Activity screen, WebView page) {
        WebViewClient client = shadowOf(page).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(page, Url.IP + "/goods/32"));
        assertTrue(client.shouldOverrideUrlLoading(page, "https://example.org/x"));
        assertEquals(Url.IP + "/goods/32", shadowOf(page).getLastLoadedUrl());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("https://example.org/x", next.getDataString());
        assertFalse(page.getSettings().getAllowFileAccess());
    }

    /** Lets the answers come (real time) and the animations run (the looper's clock). */
    public static void settle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }
}
