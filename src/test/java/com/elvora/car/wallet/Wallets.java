/*
 * Holds the static helpers the wallet tests share, all working against the process-wide Backend.
 * newUser adds a fresh user and logs it in, rows counts a user's rows in a table, and started
 * builds the activity a screen has just launched. waitFor and settle advance the main looper until
 * the UI reaches the state a test expects.
 */
package com.elvora.car.wallet;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.elvora.car.utils.SPUserUtils;
import com.elvora.car.utils.SharePrefUtil;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.Backend;

/** What the wallet tests share: a new user (a copy of the demo user) with a balance, logged in; waiting for answers. */
class Wallets {

    static JsonObject newUser(String balance) throws Exception {
        Backend backend = Backend.shared();
        // Deep-copies user 1, so changes to the new user leave user 1 as it was; the copy then
        // gets a new id and the given balance.
        JsonObject user = backend.find("users", "id", "1").deepCopy();
        user.addProperty("id", backend.newId());
        user.addProperty("balance", balance);
        backend.table("users").add(user);
        String uid = user.get("id").getAsString();
        // The uid is stored through both SharePrefUtil and SPUserUtils, and the user is marked as
        // logged in and saved.
        SharePrefUtil.saveString(RuntimeEnvironment.getApplication(), "uid", uid);
        SPUserUtils config = SPUserUtils.sharedInstance();
        config.setUid(uid);
        config.setLogin(true);
        config.savePreferences();
        return user;
    }

    /** How many rows of the stand-in's table are the user's. */
    static int rows(String table, JsonObject user) {
        int count = 0;
        for (com.google.gson.JsonElement row : backend().table(table)) {
            // Compares ids as JsonElements, so a uid stored as a number never matches an id stored
            // as a string, and a row with no uid counts as zero.
            count += user.get("id").equals(row.getAsJsonObject().get("uid")) ? 1 : 0;
        }
        return count;
    }

    /**
     * Rethrows Backend.shared's IOException unchecked, so callers such as the lambdas passed to
     * waitFor need no throws clause.
     */
    static Backend backend() {
        try {
            return Backend.shared();
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** The activity the screen started, created as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T started(Activity from) {
        // Takes, and so removes, the next started intent and builds its class through setup; if
        // the screen started nothing, the intent is null and the next line throws
        // NullPointerException.
        android.content.Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static void waitFor(BooleanSupplier done) throws Exception {
        // Up to 500 rounds of 50 ms of looper time plus 10 ms of real sleep, so at least 5 s of
        // real time before failing; the condition is checked after each idle.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out");
    }

    /** Waits until no request's loading dialog is showing. */
    static void settle() throws Exception {
        // The short real sleep gives a request time to show its loading dialog before the check
        // that none is showing begins.
        Thread.sleep(50);
        waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }
}
