/*
 * Sends cmd=getUserInfo through OkGo with a DialogCallback to Api.service and checks either the
 * parsed GetUserInfoModel or the error. getUserInfo serializes uid and cmd into one JSON string
 * sent as the form parameter "json". It then pumps the main looper until a callback has stored
 * body or error, or until 500 rounds pass. User 1 comes back with its fields, while uid 999 yields
 * no body and an exception whose message is the server's result note.
 */
package com.elvora.car.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.elvora.car.http.callback.DialogCallback;
import com.elvora.car.model.GetUserInfoModel;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import standin.Backend;

/** The old generation's cmd=getUserInfo (as MainActivity sends it) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GetUserInfoTest {

    /**
     * Written only by the callbacks. JUnit 4 makes a new instance per test, so both start null in
     * every test.
     */
    private GetUserInfoModel body;
    private Throwable error;

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.shared();
    }

    private void getUserInfo(String uid) throws Exception {
        // Guards that Api.service points at the Backend's address before any request is sent.
        assertTrue(Api.service.startsWith(Backend.shared().address()));
        // DialogCallback takes an Activity, so a plain one is built for it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("cmd", "getUserInfo");
        // Gson writes the map as one JSON object holding uid and cmd, and this string is the only
        // form parameter.
        String jsonStr = new Gson().toJson(map);
        OkGo.<GetUserInfoModel>post(Api.service)
                .tag(this)
                .params("json", jsonStr)
                .execute(new DialogCallback<GetUserInfoModel>(activity) {
                    @Override
                    public void onSuccess(Response<GetUserInfoModel> response) {
                        body = response.body();
                    }

                    @Override
                    public void onError(Response<GetUserInfoModel> response) {
                        // super.onError runs first so DialogCallback's own error handling still
                        // happens before the exception is kept.
                        super.onError(response);
                        error = response.getException();
                    }
                });
        // Bounded wait of about 500 × 10 ms = 5 s that ends as soon as either field is set. On a
        // timeout both stay null and the assertions below fail.
        for (int i = 0; i < 500 && body == null && error == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void knownUserComesBackWithItsFields() throws Exception {
        getUserInfo("1");
        assertNull(error);
        assertEquals("车主小王", body.getNickName());
        assertEquals("13800000001", body.getPhone());
        assertEquals("100.00", body.getBalance());
        assertEquals("5.00", body.getMoney1());
        // payword is read as an int, unlike the money fields, which come back as strings such as
        // "100.00".
        assertEquals(2, body.getPayword());
    }

    @Test
    public void unknownUidComesBackAsTheErrorResultNote() throws Exception {
        getUserInfo("999");
        // A failed lookup must reach onError only. Its exception message carries the note "用户不存在".
        assertNull(body);
        assertEquals("用户不存在", error.getMessage());
    }
}
