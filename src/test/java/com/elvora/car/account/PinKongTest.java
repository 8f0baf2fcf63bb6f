/*
 * Walks the quality-control centre opened from the newer member tab: the report list, one report's
 * detail page, and a feedback with a photo. Reports and the feedback go through the shared
 * Backend, and the test checks the stored feedback row for the user's id and the uploaded picture
 * path.
 */
package com.elvora.car.account;

import static com.elvora.car.account.Screens.await;
import static com.elvora.car.account.Screens.click;
import static com.elvora.car.account.Screens.login;
import static com.elvora.car.account.Screens.mine;
import static com.elvora.car.account.Screens.next;
import static com.elvora.car.account.Screens.save;
import static com.elvora.car.account.Screens.settle;
import static com.elvora.car.account.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvora.car.R;
import com.elvora.car.order.Orders;
import com.elvora.car.ui.activity.MainActivity;
import com.elvora.car.ui.activity.NaviActivity;
import com.elvora.car.ui.fragment.user.PinKongZxFra;
import com.elvora.car.ui.fragment.user.UserFeedBackFra;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import standin.Backend;

/** The quality-control centre: its types and their reports, a report's detail, and a feedback with a picture. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PinKongTest {

    @Test
    public void reportsByTypeADetailAndAFeedback() throws Exception {
        JsonObject user = login();
        MainActivity home = mine();
        click(home, R.id.tPkzx);
        NaviActivity centre = next(home);
        assertTrue(centre.getFragment() instanceof PinKongZxFra);
        // The list view exists only once the fragment has inflated its layout, so the test waits
        // for it before keeping a reference.
        await(() -> centre.findViewById(R.id.xRecyclerView) != null);
        RecyclerView reports = centre.findViewById(R.id.xRecyclerView);
        // The backend serves two reports, and the first is the formaldehyde test of the wire-loop
        // mat.
        await(() -> reports.getChildCount() == 2);
        assertEquals("全包围丝圈脚垫 甲醛检测报告", ((TextView) reports.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
        save(centre, "pinkong.png");
        reports.getChildAt(0).findViewById(R.id.llItem).performClick();
        NaviActivity detail = next(centre);
        assertEquals("品控报告", detail.titleTv.getText().toString());
        // The detail renders its HTML with loadDataWithBaseURL, and the shadow keeps the last data
        // passed, so the report text can be checked without a real WebView.
        String page = shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("甲醛释放量"));

        // The title bar's right button on the centre opens the feedback form.
        centre.right.performClick();
        NaviActivity feedback = next(centre);
        assertTrue(feedback.getFragment() instanceof UserFeedBackFra);
        feedback.getFragment().onActivityResult(0, Activity.RESULT_OK, Orders.pickedPhoto());
        // The photo uploads behind a loading dialog; settle waits for it to close before typing.
        settle();
        type(feedback, R.id.etzhanghao, user.get("phone").getAsString());
        type(feedback, R.id.etphone, user.get("phone").getAsString());
        type(feedback, R.id.etyiwen, "脚垫有异味");
        click(feedback, R.id.btn_submit);
        // A missing address is refused with a toast before anything reaches the backend.
        assertEquals("请输入您的地址信息", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.etaddress, "河南省郑州市金水区经三路10号");
        click(feedback, R.id.btn_submit);
        // kept is the backend's live table, so every poll sees new rows and the newest is the last
        // one.
        JsonArray kept = Backend.shared().table("pinkongFeedback");
        await(() -> kept.size() > 0 && "脚垫有异味".equals(kept.get(kept.size() - 1).getAsJsonObject().get("yiwen").getAsString()));
        JsonObject row = kept.get(kept.size() - 1).getAsJsonObject();
        assertEquals(user.get("id").getAsString(), row.get("uid").getAsString());
        // The saved row links the feedback to this user and keeps the uploaded picture's /files/
        // path.
        assertTrue(row.get("imgs").getAsString().contains("/files/"));
    }
}
