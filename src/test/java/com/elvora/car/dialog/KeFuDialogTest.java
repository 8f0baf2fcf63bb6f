/*
 * Drives chat end to end under Robolectric. A goods detail's service dialog, a shop's chat button,
 * and a chat begun after the newer SMS log-in each open a ConversationActivity. The message sent
 * there then appears as a row in the business tab of NotificationMessageActivity. Every test runs
 * as the user that logIn stores in both SPUserUtils and SharePrefUtil, against the shared Backend,
 * and calls settle after each step that posts work or waits for an answer. The dialog and the tab
 * are fragments, so their views are reached through the screens' fragment managers.
 */
package com.elvora.car.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elvora.car.MainActivity;
import com.elvora.car.R;
import com.elvora.car.activity.NotificationMessageActivity;
import com.elvora.car.fragment.NotificationBusinessFragment;
import com.elvora.car.homepage.activity.GoodsDetailsActivity;
import com.elvora.car.ui.Screens;
import com.elvora.car.ui.activity.NaviActivity;
import com.elvora.car.ui.activity.ShopDetailAct;
import com.elvora.car.ui.fragment.login.LoginFra;
import com.elvora.car.utils.SPUserUtils;
import com.elvora.car.utils.SharePrefUtil;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;

import io.rong.imkit.ConversationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

import standin.Backend;

/** Chat: a goods' service dialog and a shop's chat button open a conversation; the older messages screen lists it. */
@RunWith(RobolectricTestRunner.class)
public class KeFuDialogTest {

    @Before
    public void logIn() throws Exception {
        // DebouncingOnClickListener keeps a static gate that closes on a click and reopens on the
        // next main-looper turn. Forcing it open here stops a turn left pending by an earlier test
        // from swallowing this test's first tap.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        Backend.shared();
        SPUserUtils config = SPUserUtils.sharedInstance();
        config.setLogin(true);
        config.setUid("1");
        config.setRongYunToken("1");
        // The nickname set here is the name the first test expects before its message and as the
        // title of its row.
        config.setNickName("车主小王");
        config.savePreferences();
        SharePrefUtil.saveString(RuntimeEnvironment.getApplication(), "uid", "1");
        // MainActivity is built and settled before every test, but no test uses the instance.
        Robolectric.buildActivity(MainActivity.class).setup();
        settle();
    }

    @Test
    public void aTextToTheShopsServiceIsListedWithTheOlderMessages() throws Exception {
        GoodsDetailsActivity detail = Robolectric.buildActivity(GoodsDetailsActivity.class,
                new Intent().putExtra("id", "32")).setup().get();
        settle();
        detail.findViewById(R.id.ll_goods_details_kf).performClick();
        settle();
        RecyclerView staff = dialog(detail).getView().findViewById(R.id.qqkefu);
        assertEquals(2, staff.getAdapter().getItemCount());
        assertEquals("客服QQ：800100042", ((TextView) staff.getChildAt(1).findViewById(R.id.store_qq)).getText().toString());
        // Tapping the first staff row starts the chat from the detail activity itself, so the
        // intent is read from the detail's shadow.
        staff.getChildAt(0).performClick();
        Intent chat = shadowOf(detail).getNextStartedActivity();
        assertEquals("42", chat.getStringExtra("targetId"));
        ConversationActivity conversation = Robolectric.buildActivity(ConversationActivity.class, chat).setup().get();
        // A text of only spaces goes first; the single message asserted below shows that it was
        // not added.
        send(conversation, "   ");
        send(conversation, "请问有黑色的吗");
        // Sent messages are the children of the ScrollView's first child, each a TextView reading
        // nickname, full-width colon, then text.
        ViewGroup messages = find(conversation.getWindow().getDecorView(), android.widget.ScrollView.class);
        assertEquals(1, ((ViewGroup) messages.getChildAt(0)).getChildCount());
        assertEquals("车主小王：请问有黑色的吗", ((TextView) ((ViewGroup) messages.getChildAt(0)).getChildAt(0)).getText().toString());

        // Page 1 of the view pager is the business tab; settle lets its fragment load the list
        // before the row is read.
        NotificationMessageActivity center = Robolectric.buildActivity(NotificationMessageActivity.class).setup().get();
        ((ViewPager) center.findViewById(R.id.viewpager)).setCurrentItem(1);
        settle();
        RecyclerView list = business(center).findViewById(R.id.mRecyclerView);
        View row = list.getChildAt(0);
        assertEquals("车主小王", ((TextView) row.findViewById(R.id.tv_message_title)).getText().toString());
        assertEquals("请问有黑色的吗", ((TextView) row.findViewById(R.id.tv_message_content)).getText().toString());
        // Tapping a row's content reopens the same conversation, as the targetId of the next
        // intent shows.
        row.findViewById(R.id.content).performClick();
        assertEquals("42", shadowOf(center).getNextStartedActivity().getStringExtra("targetId"));

        // The delete button asks through an AlertDialog list; taking item 0 and settling leaves
        // the list with no rows.
        row.findViewById(R.id.tv_del).performClick();
        ListView options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        options.performItemClick(null, 0, 0);
        settle();
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void theShopsChatButtonOpensItsOwnersConversation() throws Exception {
        // Shop 41's chat button aims at store41 with the shop's name as the title, unlike the
        // goods detail, which aims at a staff id.
        ShopDetailAct shop = Robolectric.buildActivity(ShopDetailAct.class, new Intent().putExtra("id", "41")).setup().get();
        settle();
        shop.findViewById(R.id.tvLxsj).performClick();
        settle();
        Intent chat = shadowOf(shop).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("store41", chat.getStringExtra("targetId"));
        assertEquals("郑州车饰旗舰店", chat.getStringExtra("title"));
    }

    @Test
    public void aTextSentAfterTheNewerLogInCarriesItsSenderIntoTheOlderList() throws Exception {
        // Uses the newer LoginFra. tvLoginType switches to the SMS code form, the code is read
        // back from the Backend's smsCodes table after tvGetCode, and only then is tvLogin tapped.
        NaviActivity login = Robolectric.buildActivity(NaviActivity.class,
                NaviActivity.intentFor(RuntimeEnvironment.getApplication(), LoginFra.class, null)).setup().get();
        login.findViewById(R.id.tvLoginType).performClick();
        ((EditText) login.findViewById(R.id.etAccount)).setText("13800000171");
        login.findViewById(R.id.tvGetCode).performClick();
        settle();
        ((EditText) login.findViewById(R.id.etCode)).setText(
                Backend.shared().find("smsCodes", "phone", "13800000171").get("code").getAsString());
        login.findViewById(R.id.tvLogin).performClick();
        settle();
        ShopDetailAct shop = Robolectric.buildActivity(ShopDetailAct.class, new Intent().putExtra("id", "41")).setup().get();
        settle();
        shop.findViewById(R.id.tvLxsj).performClick();
        settle();
        send(Robolectric.buildActivity(ConversationActivity.class, shadowOf(shop).getNextStartedActivity()).setup().get(),
                "明天能上门装吗");

        NotificationMessageActivity center = Robolectric.buildActivity(NotificationMessageActivity.class).setup().get();
        ((ViewPager) center.findViewById(R.id.viewpager)).setCurrentItem(1);
        settle();
        View row = ((RecyclerView) business(center).findViewById(R.id.mRecyclerView)).getChildAt(0);
        assertEquals("脚垫师傅老周", ((TextView) row.findViewById(R.id.tv_message_title)).getText().toString());
        row.findViewById(R.id.content).performClick();
        assertEquals("store41", shadowOf(center).getNextStartedActivity().getStringExtra("targetId"));
        // Removes the row through the same dialog choice as the first test.
        row.findViewById(R.id.tv_del).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
    }

    /**
     * Types into the first EditText and taps the first Button in Screens.find's walk order. No
     * settle follows, and the first test reads the messages straight after.
     */
    private static void send(Activity conversation, String text) {
        View root = conversation.getWindow().getDecorView();
        find(root, EditText.class).setText(text);
        find(root, Button.class).performClick();
    }

    private static <T extends View> T find(View view, Class<T> type) {
        return type.cast(Screens.find(view, type::isInstance));
    }

    /**
     * Returns the first KeFuDialog among the detail's fragments, and fails the test when the
     * service tap added none.
     */
    private static Fragment dialog(GoodsDetailsActivity detail) {
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof KeFuDialog) {
                return f;
            }
        }
        throw new AssertionError("no service dialog");
    }

    /**
     * Like dialog, but returns the found fragment's root view so its rows can be looked up by id.
     */
    private static View business(NotificationMessageActivity center) {
        for (Fragment f : center.getSupportFragmentManager().getFragments()) {
            if (f instanceof NotificationBusinessFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no business tab");
    }

    /**
     * Sixty rounds, each a 10 ms real sleep and 100 ms of main-looper time. That gives about 0.6 s
     * for background threads and 6 s for posted and delayed work, without checking whether
     * anything finished.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 60; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
