package com.elvora.car.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvora.car.MainActivity;
import com.elvora.car.R;
import com.elvora.car.activity.FragmentAddToActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.Backend;

/** Categories: the home page's material entry opens its category, with its children and their goods. */
@RunWith(RobolectricTestRunner.class)
public class ClassFragmentTest {

    @Before
    public void setUp() throws Exception {
        Backend.shared();
    }

    @Test
    public void materialEntryOpensItsCategoryWithChildrenAndGoods() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        home.findViewById(R.id.iv_pige).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent list = shadowOf(home).getNextStartedActivity();
        assertEquals(FragmentAddToActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("皮革卷材", list.getStringExtra("cateName"));

        FragmentAddToActivity cate = Robolectric.buildActivity(FragmentAddToActivity.class, list).setup().get();
        settle();
        View right = cate.findViewById(R.id.rv_right);
        assertNotNull(find(right, "打孔皮革"));
        assertNotNull(find(right, "脚垫打孔皮革卷材"));
        assertNull(find(right, "全包围脚垫"));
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
