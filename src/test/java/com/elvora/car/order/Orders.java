package com.elvora.car.order;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.ui.activity.NaviActivity;
import com.elvora.car.utils.SPUserUtils;
import com.elvora.car.utils.SharePrefUtil;
import com.google.gson.JsonObject;
import com.luck.picture.lib.entity.LocalMedia;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.Backend;

/** What the order tests share: the demo user logged in, screens opened as the app opens them, the stand-in's orders. */
public class Orders {

    /** The demo user logged in, as both generations keep it. */
    static void login() throws Exception {
        login("1");
    }

    static void login(String uid) throws Exception {
        Backend.shared();
        SharePrefUtil.saveString(RuntimeEnvironment.getApplication(), "uid", uid);
        SPUserUtils config = SPUserUtils.sharedInstance();
        config.setUid(uid);
        config.setLogin(true);
        config.savePreferences();
    }

    /**
     * A new user (a copy of the demo user) logged in, with four orders copied from the catalogue's: unpaid, paid,
     * shipped (goods 31, with its delivery trail) and received; returns their ids in that order.
     */
    static List<String> newUserWithOrders() throws Exception {
        Backend backend = Backend.shared();
        JsonObject user = backend.find("users", "id", "1").deepCopy();
        user.addProperty("id", backend.newId());
        backend.table("users").add(user);
        String uid = user.get("id").getAsString();
        List<String> ids = new ArrayList<>();
        String[] from = {"81", "82", "83", "84"};
        for (int status = 1; status <= 4; status++) {
            JsonObject row = order(from[status - 1]).deepCopy();
            row.addProperty("id", backend.newId());
            row.addProperty("uid", uid);
            row.addProperty("orderNum", "20210601" + row.get("id").getAsString());
            row.addProperty("status", String.valueOf(status));
            row.addProperty("flag", "0");
            row.remove("cancleReason");
            backend.table("orders").add(row);
            ids.add(row.get("id").getAsString());
        }
        login(uid);
        return ids;
    }

    /** A newer-generation screen, started through ActivitySwitcher as OrderDetailAct starts it. */
    static NaviActivity open(Class<?> fragment, String key, String value) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        ActivitySwitcher.startFragment(from, fragment, bundle);
        Intent started = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(NaviActivity.class, started).setup().get();
    }

    static JsonObject order(String id) {
        try {
            return Backend.shared().find("orders", "id", id);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out");
    }

    /** Waits until no request's loading dialog is showing. */
    static void settle() throws Exception {
        waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    static View child(ViewGroup group, int index) throws Exception {
        waitFor(() -> group.getChildCount() > index);
        return group.getChildAt(index);
    }

    /** What PictureSelector hands back after the user picked a photo: a small PNG in the app's cache. */
    public static Intent pickedPhoto() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setCutPath(file.getPath());
        ArrayList<LocalMedia> list = new ArrayList<>();
        list.add(media);
        return new Intent().putParcelableArrayListExtra("extra_result_media", list);
    }
}
