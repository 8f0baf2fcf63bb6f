package com.elvora.car.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvora.car.AppConsts;
import com.elvora.car.ui.Screens;
import com.elvora.car.utils.SPUserUtils;
import com.elvora.car.utils.SharePrefUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the address, coupon, shop and favourite tests do as a user: log in, tap, wait, look. */
final class Ui {

    /**
     * Only static helpers; it is never instantiated.
     */
    private Ui() {
    }

    /** The demo user logged in, in both generations (the newer one keeps the uid as LoginFra does). */
    static void logIn() {
        SPUserUtils config = SPUserUtils.sharedInstance();
        config.setLogin(true);
        config.setUid("1");
        config.savePreferences();
        // The same uid goes into both preference stores, so screens of either generation see the
        // user as logged in.
        SharePrefUtil.saveString(RuntimeEnvironment.getApplication(), "uid", "1");
        AppConsts.userId = "1";
    }

    /**
     * Runs what the click posted to the main looper before returning, so the caller sees its
     * effect at once.
     */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets posted work and OkHttp answers run until done. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // At most 300 rounds of 10 ms real sleep and 10 ms of looper time, so about 3 s before the
        // assertion below fails. The sleep lets network threads answer, and idleFor runs delayed
        // posts.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        // Fails the test when the condition never came true within the rounds.
        assertTrue(done.getAsBoolean());
    }

    /** Lets posted work and answers run for a while (where nothing shows that they are done). */
    static void idle(int millis) throws InterruptedException {
        // millis / 10 rounds, so idle(300) is 30 rounds; under 10 ms does nothing.
        for (int i = 0; i < millis / 10; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /** The activity that the given one started last, created and shown. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The intent is printed when this fails; no started activity or another target class fails
        // here.
        assertTrue(String.valueOf(intent), intent != null && type.getName().equals(intent.getComponent().getClassName()));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The first text view under the view whose text holds the words, or null. */
    static TextView find(View view, String words) {
        return (TextView) Screens.find(view, v -> v instanceof TextView && ((TextView) v).getText().toString().contains(words));
    }

    /** The list row that shows the words. */
    static View row(Activity activity, String words) {
        View view = find(activity.getWindow().getDecorView(), words);
        // Climbs from the matched text to the view directly under a RecyclerView, so the whole row
        // is returned, not just its text.
        while (view != null && !(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        // Fails both when no text holds the words and when that text is not inside a list.
        assertTrue(words, view != null);
        return view;
    }

    static boolean shows(Activity activity, String words) {
        return find(activity.getWindow().getDecorView(), words) != null;
    }

    /** Draws the window to target/jobs/NAME.png, to look at. */
    static void save(Activity activity, String name) throws Exception {
        // Gives late images and answers 300 ms before the window is drawn.
        idle(300);
        View root = activity.getWindow().getDecorView();
        // A window not yet laid out is 0 wide or high, and createBitmap takes no zero size, so it
        // is at least 1 by 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/jobs/" + name + ".png");
        // Creates target/jobs when it is not there yet.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
