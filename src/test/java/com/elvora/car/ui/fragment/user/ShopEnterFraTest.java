/*
 * Drives the shop-application flow under Robolectric for a fresh member who is added to the shared
 * Backend's users table and logged in through the saved uid. The tests open the member tab and tap
 * 我要开店. Each following screen is built as a NaviActivity from the intent the previous activity
 * started, through next. The first test passes the verification gate, the settings screen and the
 * real-name form, then fills and submits the application with eight gallery picks and checks the
 * stored record. The second checks that the gate follows the user's verification, and settle pumps
 * the main looper between steps.
 */
package com.elvora.car.ui.fragment.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.elvora.car.AppConsts;
import com.elvora.car.R;
import com.elvora.car.ui.activity.MainActivity;
import com.elvora.car.ui.activity.NaviActivity;
import com.elvora.car.ui.fragment.system.SettingFra;
import com.elvora.car.utils.SharePrefUtil;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import standin.Backend;

/** 我要开店 on the newer member tab: real-name verification first, then the shop application, recorded as pending. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShopEnterFraTest {

    /**
     * Shared across tests through Backend.shared(), so what a test adds to its tables stays unless
     * forgetTheUser takes it out.
     */
    private Backend backend;
    /**
     * The member added in logIn; the tests read and change this very object (isApply, ifShiming),
     * and forgetTheUser removes it from the users table by the same reference.
     */
    private JsonObject user;

    /** A new member (not the demo user, who has no membership and is offered one first), not yet verified. */
    @Before
    public void logIn() throws Exception {
        backend = Backend.shared();
        // A deep copy of user 1 gets a fresh id, so edits never touch the demo user's record; the
        // phone is built from that id to stay distinct, e.g. id 42 gives 139420000.
        user = backend.find("users", "id", "1").deepCopy();
        user.addProperty("id", backend.newId());
        user.addProperty("phone", "139" + user.get("id").getAsString() + "0000");
        user.addProperty("flag", "2");
        backend.table("users").add(user);
        // Logging in is just saving uid in preferences, done before either test builds
        // MainActivity.
        SharePrefUtil.saveString(RuntimeEnvironment.getApplication(), "uid", user.get("id").getAsString());
        // Granted before any activity starts, ahead of the gallery picks in the first test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Undoes logIn and any application the first test stored; AppConsts.vip is static and outlives
     * a test in the same JVM, hence the reset.
     */
    @After
    public void forgetTheUser() {
        backend.table("users").remove(user);
        backend.table("storeApplications").remove(backend.find("storeApplications", "uid", user.get("id").getAsString()));
        AppConsts.vip = "1";// as the app starts, for LoginTest's VIP专享 right after log in
    }

    @Test
    public void anUnverifiedUserIsVerifiedFirstThenAppliesAndThePendingApplicationIsReported() throws Exception {
        // The controller is kept so the home activity can be paused and resumed after
        // verification.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        main.mTabHost.setCurrentTab(3);
        settle();
        main.findViewById(R.id.tvWykd).performClick();
        // The new user is not verified, so the tap shows this dialog instead of starting a screen;
        // its right button leads to settings.
        Dialog gate = ShadowDialog.getLatestDialog();
        assertEquals("未实名认证，无法申请开店", ((TextView) gate.findViewById(R.id.tv_content)).getText().toString());
        gate.findViewById(R.id.tv_right).performClick();
        NaviActivity settings = next(main);
        assertTrue(settings.getFragment() instanceof SettingFra);
        // llSmrz opens the real-name form as another NaviActivity.
        settings.findViewById(R.id.llSmrz).performClick();
        NaviActivity smrz = next(settings);
        // Confirming with both fields empty reports the name first.
        smrz.findViewById(R.id.tvConfirm).performClick();
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) smrz.findViewById(R.id.etName)).setText("王小明");
        ((EditText) smrz.findViewById(R.id.etIdCard)).setText("410105199001011234");
        smrz.findViewById(R.id.tvConfirm).performClick();
        settle();
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
        // A successful verification closes the form by itself.
        assertTrue(smrz.isFinishing());

        // Pausing and resuming lets the home activity load the now verified user, so the next tap
        // opens the shop form without the dialog.
        home.pause().resume();
        settle();
        main.findViewById(R.id.tvWykd).performClick();
        NaviActivity enter = next(main);
        ((CheckBox) enter.findViewById(R.id.cbAgree)).setChecked(true);
        // With the agreement ticked but nothing typed, the first check reported is the shop name.
        enter.findViewById(R.id.tvSubmit).performClick();
        assertEquals("请输入店铺名称", ShadowToast.getTextOfLatestToast());
        type(enter, R.id.name, "小明车饰");
        type(enter, R.id.applyName, "王小明");
        type(enter, R.id.address, "河南省郑州市金水区经三路2号");
        type(enter, R.id.phone, "13900000002");
        enter.findViewById(R.id.tvSubmit).performClick();
        // Once the text fields are filled the pictures are checked, and the ID front photo is the
        // one reported.
        assertEquals("请上传身份证正面照", ShadowToast.getTextOfLatestToast());
        // Each slot starts the gallery for a result; that intent is answered with picked(), the
        // same cached PNG for all eight slots.
        for (int picture : new int[] {R.id.logo, R.id.idUpIcon, R.id.idDownIcon, R.id.idHandIcon, R.id.license,
                R.id.attorney, R.id.bankImage, R.id.protocolImage}) {
            Thread.sleep(800); // the gallery takes no second tap within 800 ms
            enter.findViewById(picture).performClick();
            Intent gallery = shadowOf(enter).getNextStartedActivityForResult().intent;
            shadowOf(enter).receiveResult(gallery, Activity.RESULT_OK, picked());
            settle();
        }
        // With every field and picture present, the application is sent and stored under the
        // user's id.
        enter.findViewById(R.id.tvSubmit).performClick();
        settle();
        assertEquals("提交成功！请等待审核结果", ShadowToast.getTextOfLatestToast());
        JsonObject applied = backend.find("storeApplications", "uid", user.get("id").getAsString());
        assertEquals("小明车饰", applied.get("name").getAsString());
        // After the upload, protocolImage holds a path containing /files/.
        assertTrue(applied.get("protocolImage").getAsString().contains("/files/"));
        // Read from the test's own user object rather than a fresh lookup.
        assertEquals("0", user.get("isApply").getAsString());
    }

    /**
     * Unverified first: tv_left dismisses the gate and nothing starts. Then ifShiming is set on
     * the stored user, and a newly built MainActivity goes straight to ShopEnterFra.
     */
    @Test
    public void theGateFollowsTheVerificationThatGetUserInfoReports() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mTabHost.setCurrentTab(3);
        settle();
        main.findViewById(R.id.tvWykd).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_left).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());

        user.addProperty("ifShiming", "1");
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        again.mTabHost.setCurrentTab(3);
        settle();
        again.findViewById(R.id.tvWykd).performClick();
        assertTrue(next(again).getFragment() instanceof ShopEnterFra);
    }

    /**
     * Builds the NaviActivity that the given activity last started, runs it through setup (create,
     * start, resume) and settles, so the new screen has run its posted work before the caller
     * looks at it.
     */
    private static NaviActivity next(Activity from) throws InterruptedException {
        NaviActivity next = Robolectric.buildActivity(NaviActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        settle();
        return next;
    }

    private static void type(Activity act, int id, String text) {
        ((EditText) act.findViewById(id)).setText(text);
    }

    /** What the gallery hands back: one picture, cropped. */
    private static Intent picked() throws Exception {
        // Writes a 60x40 PNG to the cache dir, overwritten on each call, and sets it as both path
        // and crop path so the screen finds a real file whichever it reads; putIntentResult packs
        // the list as the gallery returns it.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "licence.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setCutPath(file.getPath());
        return PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media)));
    }

    /**
     * 60 rounds of a 10 ms real sleep and 100 ms of main-looper time: about 0.6 s of wall time and
     * 6 s of looper time, so work finished off the main thread can post back and run.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 60; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
