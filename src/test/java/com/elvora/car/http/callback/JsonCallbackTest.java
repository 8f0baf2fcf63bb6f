package com.elvora.car.http.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.elvora.car.model.BaseModel;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

/** The old generation's request path: OkGo post with the json form field, answered through JsonCallback. */
@RunWith(RobolectricTestRunner.class)
public class JsonCallbackTest {

    private HttpServer server;
    private String received;
    private BaseModel success;
    private Throwable error;
    private boolean onMainThread;

    @After
    public void stop() {
        server.stop(0);
    }

    private void post(String answer) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            received = URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "UTF-8");
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        OkGo.<BaseModel>post("http://127.0.0.1:" + server.getAddress().getPort() + "/service")
                .tag(this)
                .params("json", "{\"cmd\":\"zhuXiao\"}")
                .execute(new JsonCallback<BaseModel>() {
                    @Override
                    public void onSuccess(Response<BaseModel> response) {
                        success = response.body();
                        onMainThread = Looper.myLooper() == Looper.getMainLooper();
                    }

                    @Override
                    public void onError(Response<BaseModel> response) {
                        super.onError(response);
                        error = response.getException();
                    }
                });
        for (int i = 0; i < 500 && success == null && error == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("json={\"cmd\":\"zhuXiao\"}", received);
    }

    @Test
    public void resultZeroReachesOnSuccessAsTheBean() throws Exception {
        post("{\"result\":\"0\",\"resultNote\":\"注销成功\"}");
        assertNull(error);
        assertEquals("注销成功", success.getResultNote());
        assertTrue(onMainThread);
    }

    @Test
    public void otherResultReachesOnErrorWithItsResultNote() throws Exception {
        post("{\"result\":\"1\",\"resultNote\":\"用户不存在\"}");
        assertNull(success);
        assertTrue(error instanceof IllegalStateException);
        assertEquals("用户不存在", error.getMessage());
    }
}
