/*
 * Sends getUserInfo through OkHttpHelper.post with a SpotsCallBack against the shared Backend and
 * reduces the outcome to a string. On success the string holds the bean's nickname and balance; on
 * failure it holds the error's message. Along the way it checks that the callback's loading dialog
 * is up while the request runs and gone after the answer. A third test builds a Retrofit
 * ApiService only to inspect the request that executeGet2 would send.
 */
package com.elvora.car.http;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.elvora.car.bean.ResultBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;
import retrofit2.Retrofit;
import standin.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The newer generation's cmd=getUserInfo (as HomeMineFra sends it) through OkHttpHelper and a SpotsCallBack. */
@RunWith(RobolectricTestRunner.class)
public class OkHttpHelperTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.shared();
    }

    private String getUserInfo(String uid) throws Exception {
        // Url.service must point at the backend, or the request would go elsewhere.
        assertTrue(Url.service.startsWith(Backend.shared().address()));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array gives the anonymous callback somewhere to write its result from an
        // effectively final local.
        String[] got = new String[1];
        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        params.put("cmd", "getUserInfo");
        OkHttpHelper.getInstance().post(activity, Url.service, params, new SpotsCallBack<ResultBean>(activity) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                got[0] = "bean " + resultBean.nickName + " " + resultBean.balance;
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                got[0] = "error " + e.getMessage();
            }
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Up to 500 rounds of 10 ms. got[0] stays null on timeout, and the caller's assertEquals
        // then fails.
        for (int i = 0; i < 500 && got[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(dialog.isShowing());
        return got[0];
    }

    @Test
    public void deliversTheBeanOfTheCallback() throws Exception {
        assertEquals("bean 车主小王 100.00", getUserInfo("1"));
    }

    @Test
    public void deliversTheResultNoteAsTheError() throws Exception {
        assertEquals("error 用户不存在", getUserInfo("999"));
    }

    @Test
    public void getWithParametersSendsThemInTheQuery() throws Exception {
        // Retrofit requires a base URL ending in a slash; request() only builds the call's request
        // and sends nothing.
        ApiService api = new Retrofit.Builder().baseUrl(Backend.shared().address() + "/").build().create(ApiService.class);
        Map<String, Object> params = new HashMap<>();
        params.put("cmd", "getVersion");
        assertEquals("getVersion", api.executeGet2(Url.service, params).request().url().queryParameter("cmd"));
    }
}
