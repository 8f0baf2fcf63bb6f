/*
 * Exercises the masters and works screens of the newer app. It reuses masters() from
 * GroupBuyOrderTest and step helpers from Orders and RollOrderTest. text reads a TextView's text,
 * and send types into ed1 and taps text13. The first test covers a comment and reply, a heart
 * toggled from a second screen, a follow and a star. The second applies to be a master, approves
 * it by editing the Backend's dashi and users rows directly, then updates the profile.
 */
package com.elvora.car.order;

import static com.elvora.car.order.GroupBuyOrderTest.masters;
import static com.elvora.car.order.Orders.child;
import static com.elvora.car.order.Orders.open;
import static com.elvora.car.order.Orders.pickedPhoto;
import static com.elvora.car.order.Orders.settle;
import static com.elvora.car.order.Orders.waitFor;
import static com.elvora.car.order.RollOrderTest.next;
import static com.elvora.car.order.RollOrderTest.payingUser;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elvora.car.R;
import com.elvora.car.ui.activity.DsHomeAct;
import com.elvora.car.ui.activity.MainActivity;
import com.elvora.car.ui.activity.NaviActivity;
import com.elvora.car.ui.fragment.sjch.ChDetailFra;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.Backend;

/**
 * Masters and their works from the newer home's menu: a work takes a comment and a reply, a user's heart counts once,
 * a follow shows on the master's page; a user applies to be a master and, once approved, updates the page.
 */
@RunWith(RobolectricTestRunner.class)
public class MastersTest {

    private static String text(Activity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    /**
     * The same input posts either a new comment or a reply, depending on whether a comment row was
     * tapped first.
     */
    private static void send(NaviActivity work, String words) {
        ((EditText) work.findViewById(R.id.ed1)).setText(words);
        work.findViewById(R.id.text13).performClick();
    }

    @Test
    public void aWorkTakesACommentAndAReplyAHeartOnceAndItsMasterAFollow() throws Exception {
        payingUser();
        NaviActivity masters = masters(Robolectric.buildActivity(MainActivity.class).setup().get());
        RecyclerView people = masters.findViewById(R.id.rvPeople);
        // Index 1 of rvPeople is 李师傅. The follow check below uses index 0.
        assertEquals("李师傅", ((TextView) child(people, 1).findViewById(R.id.tvnickname)).getText().toString());
        child(masters.findViewById(R.id.xRecyclerView), 0).findViewById(R.id.llItem).performClick();
        NaviActivity work = next(masters, NaviActivity.class);
        // Waits for the work's title, which means its detail request has returned.
        waitFor(() -> text(work, R.id.text1).equals("丝圈脚垫配色"));

        RecyclerView comments = work.findViewById(R.id.rvComment);
        send(work, "配色很好看");
        // Tapping a comment switches the input to reply mode, which the hint naming that comment's
        // author shows.
        child(comments, 0).findViewById(R.id.llItem).performClick();
        assertEquals("回复：车主小王", ((EditText) work.findViewById(R.id.ed1)).getHint().toString());
        send(work, "谢谢喜欢");
        assertEquals("谢谢喜欢", ((TextView) child(comments, 1).findViewById(R.id.tvcontent)).getText().toString());
        JsonObject reply = Backend.shared().find("dashiPinglun", "content", "谢谢喜欢");
        // The reply's pinglunId must equal the id of the comment it answers.
        assertEquals(Backend.shared().find("dashiPinglun", "content", "配色很好看").get("id"), reply.get("pinglunId"));

        // A heart raises text10 to 1, and a second screen for work 702 shows the same count. A
        // heart from that screen takes it back to 0, so one user's heart counts only once.
        work.findViewById(R.id.llZan).performClick();
        waitFor(() -> text(work, R.id.text10).equals("1"));
        NaviActivity again = open(ChDetailFra.class, "zpid", "702");
        waitFor(() -> text(again, R.id.text10).equals("1"));
        again.findViewById(R.id.llZan).performClick();
        waitFor(() -> text(again, R.id.text10).equals("0"));

        // text5 toggles the follow. A freshly opened masters screen then shows 已关注 on the master's
        // page.
        work.findViewById(R.id.text5).performClick();
        waitFor(() -> text(work, R.id.text5).equals("已关注"));
        NaviActivity list = masters(Robolectric.buildActivity(MainActivity.class).setup().get());
        child(list.findViewById(R.id.rvPeople), 0).findViewById(R.id.llItem).performClick();
        DsHomeAct page = next(list, DsHomeAct.class);
        assertEquals("车主小王", text(page, R.id.tvnickname));
        assertEquals("已关注", text(page, R.id.tvGuanzhu));

        // a star makes the work a favourite, in the member tab's 我的作品 / 我的收藏
        work.findViewById(R.id.llXing).performClick();
        waitFor(() -> text(work, R.id.text7).equals("1"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mTabHost.setCurrentTab(3);
        settle();
        // tvSjch opens the member's works screen. Page 1 of its ViewPager holds the favourites.
        main.findViewById(R.id.tvSjch).performClick();
        NaviActivity mine = next(main, NaviActivity.class);
        ((ViewPager) mine.findViewById(R.id.viewPager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the list's autoRefresh animates first
        // The favourites list is the second child fragment (index 1) of the screen's hosted
        // fragment.
        Fragment favourites = mine.getFragment().getChildFragmentManager().getFragments().get(1);
        View first = child(favourites.getView().findViewById(R.id.xRecyclerView), 0);
        assertEquals("丝圈脚垫配色", ((TextView) first.findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void aUserAppliesToBeAMasterAndOnceApprovedUpdatesThePage() throws Exception {
        String uid = payingUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NaviActivity masters = masters(main);
        masters.findViewById(R.id.ivDszl).performClick();
        NaviActivity column = next(masters, NaviActivity.class);
        // A user who is not yet a master sees 大师认证 on the column's button.
        assertEquals("大师认证", text(column, R.id.tvPush));
        column.findViewById(R.id.tvPush).performClick();
        NaviActivity apply = next(column, NaviActivity.class);
        // Waits for the form to be pre-filled with the user's phone before submitting.
        waitFor(() -> text(apply, R.id.tv8).equals("13800000001"));
        // Submitting with no profession chosen must be refused with the 请选择职业 toast.
        apply.findViewById(R.id.text6).performClick();
        assertEquals("请选择职业", ShadowToast.getTextOfLatestToast());
        apply.findViewById(R.id.text5).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.lvItems) != null);
        ListView types = ShadowDialog.getLatestDialog().findViewById(R.id.lvItems);
        // Picks list position 1 in the profession dialog, which the Backend then stores as
        // dashiTypeId 302.
        types.performItemClick(null, 1, 1);
        // Feeds a picked photo straight into the form fragment's onActivityResult. That photo
        // becomes the single entry in zuopin.
        apply.getFragment().onActivityResult(0, Activity.RESULT_OK, pickedPhoto());
        settle();
        ((EditText) apply.findViewById(R.id.ed2)).setText("真皮座套，一针一线");
        ((EditText) apply.findViewById(R.id.ed5)).setText("张记皮艺");
        ((EditText) apply.findViewById(R.id.ed6)).setText("郑州市二七区大学路1号");
        ((EditText) apply.findViewById(R.id.ed7)).setText("专做真皮座套。");
        apply.findViewById(R.id.text6).performClick();
        waitFor(apply::isFinishing);
        JsonObject master = Backend.shared().find("dashi", "uid", uid);
        // A new application is stored with state 1, and state 2 is set below as the approval.
        assertEquals("1", master.get("state").getAsString());
        assertEquals("302", master.get("dashiTypeId").getAsString());
        assertEquals(1, master.getAsJsonArray("zuopin").size());

        // the platform approves it; the member tab brings the user's new standing
        master.addProperty("state", "2");
        Backend.shared().find("users", "id", uid).addProperty("ifDashi", "2");
        // Visiting the member tab reloads the user's standing, so the masters screen opened next
        // sees ifDashi 2.
        main.mTabHost.setCurrentTab(3);
        settle();
        main.mTabHost.setCurrentTab(0);
        NaviActivity reopened = masters(main);
        reopened.findViewById(R.id.ivDszl).performClick();
        NaviActivity approved = next(reopened, NaviActivity.class);
        // Once approved, the column's button reads 修改信息 and opens the same form pre-filled with
        // the saved data.
        assertEquals("修改信息", text(approved, R.id.tvPush));
        approved.findViewById(R.id.tvPush).performClick();
        NaviActivity update = next(approved, NaviActivity.class);
        waitFor(() -> text(update, R.id.ed5).equals("张记皮艺"));
        ((EditText) update.findViewById(R.id.ed5)).setText("张记皮艺工作室");
        update.findViewById(R.id.text6).performClick();
        waitFor(update::isFinishing);
        assertEquals("张记皮艺工作室", master.get("gongsi").getAsString());
        // The update changes gongsi but leaves the approved state 2 as it was.
        assertEquals("2", master.get("state").getAsString());
    }
}
