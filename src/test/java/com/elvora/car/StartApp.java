package com.elvora.car;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.yanzhenjie.permission.runtime.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import standin.Backend;

/**
 * The start command (README): brings up the backend stand-in, starts the launcher activity from the manifest's launch
 * intent as a phone's launcher would, accepts the consent dialog, grants the permissions the splash asks for, lets the
 * countdown run, goes through the first-run guide, opens each tab of the home screen, then starts the newer home
 * (ui.activity.MainActivity) and opens each of its four tabs, and saves a PNG of each screen it shows under
 * target/start/. Not a test: surefire runs it only when asked (-Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class StartApp {

    private int shots;

    @Test
    public void start() throws Exception {
        // Printed first so the backend address the app talks to appears in the output.
        System.out.println("backend stand-in at " + Backend.shared().address());
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = open(launch);
        // The consent dialog may not show. In that case the run goes straight to the splash.
        Dialog consent = ShadowDialog.getLatestDialog();
        if (consent != null && consent.isShowing()) {
            save(consent.getWindow().getDecorView(), "consent");
            // Permissions are granted before consent is accepted, so the splash's permission
            // request finds them already granted.
            shadowOf(app).grantPermissions(Permission.Group.LOCATION);
            shadowOf(app).grantPermissions(Permission.Group.CAMERA);
            shadowOf(app).grantPermissions(Permission.Group.STORAGE);
            consent.findViewById(R.id.tv_right).performClick();
        }
        settle();
        save(splash.getWindow().getDecorView(), "splash");
        // Five seconds of main-looper time covers the splash countdown without waiting in real
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Activity home = next(splash);
        ViewPager guide = home.findViewById(R.id.vp_guide);
        // The guide appears only on first run. Otherwise the splash leads straight to the home
        // screen.
        if (guide != null) {
            // Jumps to the last page, which holds tv_enter.
            guide.setCurrentItem(guide.getAdapter().getCount() - 1);
            settle();
            save(home.getWindow().getDecorView(), "guide");
            home.findViewById(R.id.tv_enter).performClick();
            home = next(home);
        }
        save(home.getWindow().getDecorView(), "home");
        int[] tabs = {R.id.ll_navigation_home, R.id.ll_navigation_find, R.id.ll_navigation_cart, R.id.ll_navigation_my,
                R.id.ll_navigation_classify};
        // names[i] belongs to tabs[i]. The names follow what each tab shows, not the view ids.
        String[] names = {"tab-class", "tab-nearby", "tab-cart", "tab-member", "tab-home"};
        for (int i = 0; i < tabs.length; i++) {
            home.findViewById(tabs[i]).performClick();
            settle();
            // A tab that needs login starts another screen instead. That screen is saved and then
            // finished, and the home screen stays as it was.
            Intent asked = shadowOf(home).getNextStartedActivity();
            if (asked != null) {
                Activity login = open(asked);
                save(login.getWindow().getDecorView(), names[i] + "-login");
                login.finish();
            } else {
                save(home.getWindow().getDecorView(), names[i]);
            }
        }
        // the newer home, as the host starts it: each of its four tabs
        Activity newer = open(new Intent(app, com.elvora.car.ui.activity.MainActivity.class));
        String[] newerNames = {"newer-home", "newer-classify", "newer-shopping", "newer-mine"};
        for (int i = 0; i < newerNames.length; i++) {
            ((com.elvora.car.ui.activity.MainActivity) newer).mTabHost.setCurrentTab(i);
            settle();
            save(newer.getWindow().getDecorView(), newerNames[i]);
        }
        System.out.println("start: " + shots + " screens saved under " + new File("target/start").getAbsolutePath());
    }

    private Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new IllegalStateException(from.getClass().getSimpleName() + " opened no screen");
        }
        return open(intent);
    }

    private Activity open(Intent intent) throws Exception {
        // The class comes from the intent's component, so the intent must be explicit.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** Lets the screen's requests to the stand-in come back and be shown. */
    private static void settle() throws InterruptedException {
        // 150 rounds of 10 ms, about 1.5 s of real time, let replies from background threads
        // arrive and run on the main looper.
        for (int i = 0; i < 150; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void save(View view, String name) throws Exception {
        // Files are numbered in the order they are saved, for example 1-consent.png and then
        // 2-splash.png.
        File file = new File("target/start", ++shots + "-" + name + ".png");
        file.getParentFile().mkdirs();
        // The view must already be laid out, because a width or height of 0 makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file.getAbsolutePath());
    }
}
