/*
 * Robolectric tests for app start-up. The launcher activity shows a consent dialog; accepting it
 * with permissions granted lets the countdown end in the first-run guide and then the home screen,
 * while declining finishes the activity without starting anything. Each test builds StartActivity
 * from the manifest's launch intent and keeps the dialog it showed.
 */
package com.elvora.car.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.elvora.car.MainActivity;
import com.elvora.car.R;
import com.elvora.car.dialog.ActionDialog;
import com.yanzhenjie.permission.runtime.Permission;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import standin.Backend;

/** The start: consent on first run, the permissions, the countdown, the first-run guide, the home screen. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    private Application app;
    private StartActivity splash;
    private Dialog consent;

    @Before
    public void setUp() throws Exception {
        Backend.shared();
        app = RuntimeEnvironment.getApplication();
        // Checks that the manifest's launcher entry is StartActivity before building from that
        // exact intent.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(StartActivity.class.getName(), launch.getComponent().getClassName());
        splash = Robolectric.buildActivity(StartActivity.class, launch).setup().get();
        // The latest dialog right after setup is the consent dialog that each test starts from.
        consent = ShadowDialog.getLatestDialog();
    }

    @Test
    public void acceptingAndWaitingLandsOnTheHomeTab() throws Exception {
        assertTrue(consent instanceof ActionDialog && consent.isShowing());
        // Granted up front so that accepting doesn't stop at a permission prompt.
        shadowOf(app).grantPermissions(Permission.Group.LOCATION);
        shadowOf(app).grantPermissions(Permission.Group.CAMERA);
        shadowOf(app).grantPermissions(Permission.Group.STORAGE);
        consent.findViewById(R.id.tv_right).performClick();
        // AndPermission checks the granted permissions on a background task; the countdown runs on the main looper
        for (int i = 0; i < 50 && !splash.isFinishing(); i++) {
            // Each round sleeps 100 ms so the background check can finish, then moves the looper
            // on 500 ms for the countdown; with at most 50 rounds that is about five seconds of
            // real waiting.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        assertTrue(splash.isFinishing());

        Intent next = shadowOf(splash).getNextStartedActivity();
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        ((ViewPager) guide.findViewById(R.id.vp_guide)).setCurrentItem(2);
        guide.findViewById(R.id.tv_enter).performClick();

        next = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The home screen must open on tab 0.
        assertEquals(0, ((ViewPager) home.findViewById(R.id.content_vp)).getCurrentItem());
    }

    @Test
    public void decliningFinishesTheApp() {
        consent.findViewById(R.id.tv_left).performClick();
        assertTrue(splash.isFinishing());
        // Declining must start no other activity.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }
}
