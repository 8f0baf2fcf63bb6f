/*
 * Covers service and feedback for both app generations against the shared Backend. The newer
 * member tab sends feedback with a photo, dials the first hotline number and opens a question's
 * answer, while the older settings send a typed suggestion. Each sent feedback is found in the
 * backend's advises table by user id and text through the advise helper, which polls until the row
 * appears.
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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elvora.car.R;
import com.elvora.car.order.Orders;
import com.elvora.car.activity.SettingActivity;
import com.elvora.car.membercenter.activity.SuggestionActivity;
import com.elvora.car.ui.activity.MainActivity;
import com.elvora.car.ui.activity.NaviActivity;
import com.elvora.car.ui.fragment.WebFra;
import com.elvora.car.ui.fragment.system.FeedbackFra;
import com.elvora.car.ui.fragment.user.UserFwFra;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import standin.Backend;

/** Service and feedback: feedback with a picture in both generations, the hotline and the questions with their answers. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ServiceTest {

    @Test
    public void feedbackWithAPictureHotlineAndQuestionsFromTheNewerMemberTab() throws Exception {
        JsonObject user = login();
        MainActivity home = mine();
        click(home, R.id.ivSet);
        NaviActivity settings = next(home);
        // tvYjfk on the newer settings opens the feedback form inside a NaviActivity.
        NaviActivity feedback = next(click(settings, R.id.tvYjfk));
        assertTrue(feedback.getFragment() instanceof FeedbackFra);
        // A picked photo is delivered as the picker's result, and settle waits for its upload
        // dialog to close.
        feedback.getFragment().onActivityResult(0, Activity.RESULT_OK, Orders.pickedPhoto());
        settle();
        click(feedback, R.id.btn_submit);
        // Submitting with no contact number is refused by this toast.
        assertEquals("请输入联系方式！", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.etMobile, "13800000001");
        type(feedback, R.id.et_content, "座套颜色能再多一些吗");
        click(feedback, R.id.btn_submit);
        JsonObject advise = advise(user, "座套颜色能再多一些吗");
        assertTrue(advise.get("image").getAsString().contains("/files/"));
        // A success dialog follows the submit, and the wait ends only once its tv_right button
        // exists, which then closes the form.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_right) != null);
        save(feedback, "feedback.png");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        await(feedback::isFinishing);

        // CALL_PHONE is granted up front so that choosing a number can start an ACTION_CALL
        // intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(home, R.id.tvKfzx);
        NaviActivity service = next(home);
        assertTrue(service.getFragment() instanceof UserFwFra);
        settle();
        click(service, R.id.tvDhkf);
        // The hotline choices appear in a DialogFragment added under the tag "menu".
        DialogFragment menu = (DialogFragment) service.getFragment().getFragmentManager().findFragmentByTag("menu");
        ListView phones = menu.getDialog().findViewById(R.id.lvMenu);
        // Picks the first number in the list; the call intent is then recorded on the application,
        // not on the activity.
        phones.performItemClick(phones.getChildAt(0), 0, 0);
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-800-1234", call.getDataString());

        RecyclerView questions = service.findViewById(R.id.xRecyclerView);
        // The backend serves two questions; the second one's answer is opened.
        await(() -> questions.getChildCount() == 2);
        save(service, "service.png");
        questions.getChildAt(1).performClick();
        NaviActivity answer = next(service);
        assertTrue(answer.getFragment() instanceof WebFra);
        // The answer page is rendered from data, and it must carry both the question and its
        // answer.
        String page = shadowOf((WebView) answer.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("如何取消订单？") && page.contains("已付款的订单请申请退款"));
    }

    @Test
    public void theOlderSettingsSendASuggestion() throws Exception {
        JsonObject user = login();
        com.elvora.car.MainActivity home = Robolectric.buildActivity(com.elvora.car.MainActivity.class).setup().get();
        click(home, R.id.ll_navigation_my);
        click(home, R.id.ll_setting);
        SettingActivity settings = next(home);
        click(settings, R.id.tv_ll3);
        SuggestionActivity suggestion = next(settings);
        click(suggestion, R.id.gongneng);
        // The older type chooser is a PopupWindow, found through the application's shadow.
        PopupWindow types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView list = types.getContentView().findViewById(R.id.mRecyclerView);
        await(() -> list.getChildCount() == 2);
        // Choosing the second type is stored as type "2" on the suggestion.
        list.getChildAt(1).performClick();
        type(suggestion, R.id.content, "商家迟迟不发货");
        // Ten digits fail the phone check; the eleven-digit number below passes.
        type(suggestion, R.id.phone, "1380000000");
        click(suggestion, R.id.btn_login);
        assertEquals("手机号格式不正确", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        type(suggestion, R.id.phone, "13800000001");
        click(suggestion, R.id.btn_login);
        JsonObject advise = advise(user, "商家迟迟不发货");
        assertEquals("2", advise.get("type").getAsString());
        await(suggestion::isFinishing);
    }

    /** The stand-in's record of the user's feedback with this text, once it is there. */
    private static JsonObject advise(JsonObject user, String content) throws Exception {
        // Polls the advises table until a row has this user's id and this content, failing once
        // Screens.await times out.
        Backend backend = Backend.shared();
        // A one-element array lets the lambda store the row it finds, since it cannot assign a
        // local variable.
        JsonObject[] found = new JsonObject[1];
        Screens.await(() -> {
            for (JsonElement e : backend.table("advises")) {
                JsonObject row = e.getAsJsonObject();
                if (user.get("id").getAsString().equals(row.get("uid").getAsString()) && content.equals(row.get("content").getAsString())) {
                    // The loop does not stop at a match, so when several rows match the last one
                    // wins.
                    found[0] = row;
                }
            }
            return found[0] != null;
        });
        assertNotNull(found[0]);
        return found[0];
    }
}
