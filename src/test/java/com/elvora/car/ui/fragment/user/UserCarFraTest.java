package com.elvora.car.ui.fragment.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvora.car.R;
import com.elvora.car.ui.activity.NaviActivity;
import com.elvora.car.utils.SharePrefUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.Backend;

/** My garage: two cars saved through the brand, series and engine/year/model pickers; the default moves; one is deleted. */
@RunWith(RobolectricTestRunner.class)
public class UserCarFraTest {

    @Test
    public void twoCarsSavedThroughThePickersTheSecondMadeDefaultOneDeleted() throws Exception {
        Backend backend = Backend.shared();
        SharePrefUtil.saveString(RuntimeEnvironment.getApplication(), "uid", "1");
        NaviActivity garage = Robolectric.buildActivity(NaviActivity.class,
                NaviActivity.intentFor(RuntimeEnvironment.getApplication(), UserCarFra.class, null)).setup().get();
        settle();
        pick(garage, "大众", "朗逸", "1.5L", "2021款", "自动舒适版");
        pick(garage, "宝马", "宝马3系", "2.0T", "2022款", "325Li M运动套装");
        RecyclerView cars = garage.findViewById(R.id.xRecyclerView);
        assertEquals(2, cars.getAdapter().getItemCount());
        assertEquals("上汽大众 - 朗逸", ((TextView) cars.getChildAt(0).findViewById(R.id.tvBrandName)).getText().toString());
        assertEquals("朗逸", backend.find("cars", "isdefault", "1").get("modelName").getAsString());

        cars.getChildAt(1).findViewById(R.id.llCheck).performClick();
        settle();
        JsonObject byDefault = backend.find("cars", "isdefault", "1");
        assertEquals("宝马3系", byDefault.get("modelName").getAsString());

        cars.getChildAt(0).findViewById(R.id.tvDelete).performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        settle();
        assertEquals(1, cars.getAdapter().getItemCount());
        assertNull(backend.find("cars", "modelName", "朗逸"));
        assertEquals(byDefault, backend.find("cars", "isdefault", "1"));
    }

    /** 添加 in the garage, then the brand, the model and the three choices of ChooseCxFra, each screen as it opens. */
    private static void pick(NaviActivity garage, String brand, String model, String... choices) throws Exception {
        garage.findViewById(R.id.tvRight).performClick();
        NaviActivity brands = next(garage);
        tap(brands, brand);
        NaviActivity models = next(brands);
        tap(models, model);
        NaviActivity cx = next(models);
        for (String choice : choices) {
            tap(cx, choice);
        }
        assertTrue(cx.isFinishing());
        settle();
    }

    private static NaviActivity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        NaviActivity act = Robolectric.buildActivity(NaviActivity.class, intent).setup().get();
        settle();
        return act;
    }

    private static void tap(Activity activity, String text) throws Exception {
        View row = find(activity.getWindow().getDecorView(), text);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        settle();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
