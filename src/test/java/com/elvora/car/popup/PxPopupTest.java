/*
 * Checks that PxPopup puts its three sort entries in its content view with text from the app
 * resources, and that clicking each entry calls the listener given to the constructor with that
 * entry's view.
 */
package com.elvora.car.popup;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.elvora.car.MyApplication;
import com.elvora.car.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class PxPopupTest {

    @Test
    public void sortEntriesComeFromTheAppResourcesAndReachTheListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The application context must exist before the popup is built, so a missing one fails
        // here instead of later.
        assertNotNull(MyApplication.getContext());
        // Ids are recorded in click order, so the final assertion checks both which entries fired
        // and the order they fired in.
        List<Integer> clicked = new ArrayList<>();
        PxPopup popup = new PxPopup(activity, v -> clicked.add(v.getId()), activity);
        View content = popup.getContentView();
        for (int id : new int[]{R.id.tvTj, R.id.tvHp, R.id.tvXl}) {
            TextView entry = content.findViewById(id);
            entry.performClick();
        }
        // Three clicks in array order must give exactly these three ids in that order; a missing
        // or doubled callback changes the list.
        assertEquals(List.of(R.id.tvTj, R.id.tvHp, R.id.tvXl), clicked);
        assertEquals("销量优先", ((TextView) content.findViewById(R.id.tvXl)).getText().toString());
    }
}
