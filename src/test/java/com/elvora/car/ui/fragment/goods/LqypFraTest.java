/*
 * Fills the free-sample form of LqypFra for goods 32 as user 1. It checks that submitting with the
 * mobile number empty gives a toast and stores nothing, and that after filling it a sample row is
 * stored and the screen finishes.
 */
package com.elvora.car.ui.fragment.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.elvora.car.R;
import com.elvora.car.ui.activity.NaviActivity;
import com.elvora.car.utils.SharePrefUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.Backend;

/** The free sample (newer goods detail): the form's checks, then cmd=takeSample kept by the stand-in (not resumed: BaseFragAct.onResume calls Umeng analytics, which does not load here). */
@RunWith(RobolectricTestRunner.class)
public class LqypFraTest {

    private static void type(NaviActivity act, int id, String text) {
        ((EditText) act.findViewById(id)).setText(text);
    }

    @Test
    public void aSampleIsAskedForOnlyWithEveryFieldFilledIn() throws Exception {
        Backend backend = Backend.shared();
        Context context = RuntimeEnvironment.getApplication();
        // The saved uid is the value expected in the stored sample's uid field.
        SharePrefUtil.saveString(context, "uid", "1");
        Bundle args = new Bundle();
        args.putString("goodsId", "32");
        args.putString("goodsName", "四季通用座套");
        NaviActivity act = Robolectric.buildActivity(NaviActivity.class, NaviActivity.intentFor(context, LqypFra.class, args)).create().start().get();

        type(act, R.id.etCompanyTitle, "郑州车饰有限公司");
        type(act, R.id.etScope, "汽车用品");
        type(act, R.id.etAddress, "郑州市金水区");
        type(act, R.id.etLinkman, "王先生");
        act.findViewById(R.id.tvGet).performClick();
        // With only the mobile left empty, submitting gives the phone-number toast.
        assertEquals("请输入联系电话", ShadowToast.getTextOfLatestToast());
        // No request was sent, so the samples table, empty at the start, is still empty.
        assertEquals(0, backend.table("samples").size());

        type(act, R.id.etMobile, "13800000001");
        act.findViewById(R.id.tvGet).performClick();
        // Polls up to 500 times, sleeping 10 ms and running the looper each time, until the screen
        // finishes after the request answers.
        for (int i = 0; i < 500 && !act.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(act.isFinishing());
        // The table was empty before, so the first row is the sample just sent.
        JsonObject sample = backend.table("samples").get(0).getAsJsonObject();
        assertEquals("32", sample.get("goodsId").getAsString());
        assertEquals("1", sample.get("uid").getAsString());
        // The stored row carries the goods id from the arguments, the uid from preferences and the
        // typed contact.
        assertEquals("王先生", sample.get("linkman").getAsString());
    }
}
