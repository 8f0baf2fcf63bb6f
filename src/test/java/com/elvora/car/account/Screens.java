package com.elvora.car.account;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.elvora.car.ui.activity.MainActivity;
import com.elvora.car.ui.activity.NaviActivity;
import com.elvora.car.utils.SPUserUtils;
import com.elvora.car.utils.SharePrefUtil;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.Backend;

/** What the account tests share: a new user logged in, the screens each opens, waiting for the stand-in's answers. */
class Screens {

    /** A new user (a copy of the demo user, with a phone of its own) logged in as both generations keep it. */
    static JsonObject login() throws Exception {
        Backend backend = Backend.shared();
        // The copy keeps this test's changes off the demo row, which every test copies from.
        JsonObject user = backend.find("users", "id", "1").deepCopy();
        user.addProperty("id", backend.newId());
        // The phone is built from the new id, so lookups of SMS codes by phone find only this
        // user's code.
        user.addProperty("phone", "1370000" + user.get("id").getAsString());
        backend.table("users").add(user);
        String uid = user.get("id").getAsString();
        // Both stores are written, because the newer screens and the older ones each read their
        // own.
        SharePrefUtil.saveString(RuntimeEnvironment.getApplication(), "uid", uid);
        SharePrefUtil.saveString(RuntimeEnvironment.getApplication(), "phone", user.get("phone").getAsString());
        SPUserUtils config = SPUserUtils.sharedInstance();
        config.setUid(uid);
        config.setPhone(user.get("phone").getAsString());
        config.setLogin(true);
        config.savePreferences();
        return user;
    }

    /** The newer home on its member tab, its user shown. */
    static MainActivity mine() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab 3 is the member tab. The wait ends once the user request has filled in the nickname.
        home.mTabHost.setCurrentTab(3);
        await(() -> home.findViewById(com.elvora.car.R.id.tvNickName) != null
                && ((TextView) home.findViewById(com.elvora.car.R.id.tvNickName)).getText().length() > 0);
        return home;
    }

    /** The screen the activity starts next, once it has started one: a NaviActivity or the activity named. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) throws Exception {
        // Peek only waits for the start; getNextStartedActivity() then consumes the intent, so it
        // is read once.
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent started = shadowOf(from).getNextStartedActivity();
        // The class comes from the intent. If the caller's T differs, the unchecked cast fails at
        // the caller's assignment, not here.
        Class<T> cls = (Class<T>) Class.forName(started.getComponent().getClassName());
        T act = Robolectric.buildActivity(cls, started).setup().get();
        idle();
        return act;
    }

    /**
     * Only a NaviActivity is returned for chaining; for older screens the result is null, and
     * chaining next() on it would fail.
     */
    static NaviActivity click(Activity act, int id) throws Exception {
        View view = act.findViewById(id);
        assertNotNull("no view", view);
        view.performClick();
        idle();
        return act instanceof NaviActivity ? (NaviActivity) act : null;
    }

    static void type(Activity act, int id, String text) {
        ((TextView) act.findViewById(id)).setText(text);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void await(BooleanSupplier done) throws Exception {
        // 500 rounds of 10 ms main-looper time plus 10 ms real sleep: about 5 s of each before
        // failing.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (done.getAsBoolean()) {
                return;
            }
            // The real sleep gives background request threads time to answer, since idleFor only
            // advances the main looper.
            Thread.sleep(10);
        }
        fail("timed out");
    }

    /** Waits until no request's loading dialog is showing. */
    static void settle() throws Exception {
        // The short sleep lets a request start and show its dialog, or the check could pass before
        // the dialog appears.
        Thread.sleep(50);
        await(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** The code as the phone would receive it by SMS. */
    static String smsCode(String phone) throws Exception {
        // This throws if no code was sent to this phone.
        return Backend.shared().find("smsCodes", "phone", phone).get("code").getAsString();
    }

    /** A PNG of the screen under target/account/, to look at. */
    static void save(Activity act, String name) throws Exception {
        View root = act.getWindow().getDecorView();
        // Bitmap.createBitmap rejects a size of zero, which an unlaid-out view reports, so each
        // side is at least 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new File("target/account").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/account/" + name)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

}
