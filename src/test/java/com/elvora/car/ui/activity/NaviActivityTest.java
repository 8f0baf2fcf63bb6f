/*
 * Checks that ActivitySwitcher.startFragment sends its Bundle in an intent that NaviActivity turns
 * into the named fragment and the bundle's title. It also checks that the back icon finishes the
 * activity.
 */
package com.elvora.car.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.elvora.car.R;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.ui.fragment.WebFra;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NaviActivityTest {

    @Test
    public void startFragmentShowsTheTitleFragmentWithItsTitle() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle bundle = new Bundle();
        bundle.putString("title", "用户协议");
        // The url value is an HTML snippet, not an address; the test only checks the fragment's
        // type, not what it renders.
        bundle.putString("url", "<p>协议</p>");
        ActivitySwitcher.startFragment(from, WebFra.class, bundle);
        // The started intent is only recorded by the shadow, so NaviActivity is built from it
        // directly.
        Intent started = shadowOf(from).getNextStartedActivity();
        NaviActivity navi = Robolectric.buildActivity(NaviActivity.class, started).setup().get();
        assertEquals("用户协议", ((TextView) navi.findViewById(R.id.tvTitle)).getText().toString());
        assertTrue(navi.getFragment() instanceof WebFra);
        // The back icon must finish NaviActivity itself rather than only pop the fragment.
        navi.findViewById(R.id.ivBack).performClick();
        assertTrue(navi.isFinishing());
    }
}
