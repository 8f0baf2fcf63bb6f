package com.elvora.car.http;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.elvora.car.bean.ResultBean;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OkHttpHelperTest {
    private HttpServer server;
    private String url;
    private String answer;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/service", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] out = (body.contains("\"cmd\":\"getGoods\"") ? answer : "{}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/api/service";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private String[] request() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String[] got = new String[1];
        Map<String, Object> params = new HashMap<>();
        params.put("cmd", "getGoods");
        OkHttpHelper.getInstance().post_json(activity, url, params, new SpotsCallBack<ResultBean>(activity) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                got[0] = "bean " + resultBean.dataList.get(0).name;
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                got[0] = "error " + e.getMessage();
            }
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        for (int i = 0; i < 500 && got[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(dialog.isShowing());
        return got;
    }

    @Test
    public void deliversTheBeanOfTheCallback() throws Exception {
        answer = "{\"result\":\"0\",\"resultNote\":\"成功\",\"dataList\":[{\"id\":\"7\",\"name\":\"全包围脚垫\"}]}";
        assertEquals("bean 全包围脚垫", request()[0]);
    }

    @Test
    public void deliversTheResultNoteAsTheError() throws Exception {
        answer = "{\"result\":\"1\",\"resultNote\":\"商品已下架\"}";
        assertEquals("error 商品已下架", request()[0]);
    }
}
