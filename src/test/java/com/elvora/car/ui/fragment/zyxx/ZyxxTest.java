/*
 * Drives the resource screens of the newer home through Robolectric clicks and checks both what
 * each screen shows and what the shared Backend then holds. setUp opens a fresh newer home and
 * passes the tables the tests write to Screens.keep. tearDown hands that result to Screens.restore
 * once each test ends, whatever the test wrote. The three tests cover search, detail, comments,
 * likes and follows; the publish form and its checks; and how replies nest. The private helpers
 * type into a field, press a button and call settle before the caller reads the screen.
 */
package com.elvora.car.ui.fragment.zyxx;

import static com.elvora.car.ui.Screens.list;
import static com.elvora.car.ui.Screens.menu;
import static com.elvora.car.ui.Screens.mine;
import static com.elvora.car.ui.Screens.newerHome;
import static com.elvora.car.ui.Screens.next;
import static com.elvora.car.ui.Screens.save;
import static com.elvora.car.ui.Screens.settle;
import static com.elvora.car.ui.Screens.text;
import static com.elvora.car.ui.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvora.car.R;
import com.elvora.car.ui.activity.MainActivity;
import com.elvora.car.ui.activity.NaviActivity;
import com.elvora.car.ui.Screens;
import com.google.gson.JsonArray;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.Backend;

/** 种源资讯 from the newer home and 我的资源 from the member tab: types, lists, search, detail, comments, favourites, publishing. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZyxxTest {

    /**
     * The process-wide instance from Backend.shared(); the tests read rows back from it with find
     * to check what the screens sent.
     */
    private Backend backend;
    /**
     * Whatever Screens.keep returned for the listed tables, held only so it can be given back
     * unchanged to Screens.restore in tearDown.
     */
    private Map<String, JsonArray> kept;
    /**
     * A new newer home for each test; menu and mine open their screens from it.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        backend = Backend.shared();
        // Names every table the tests below change through posting, commenting, liking, keeping or
        // following.
        kept = Screens.keep(backend, "follows", "ziyuan", "ziyuanComments", "ziyuanShoucang", "ziyuanHongxin", "ziyuanCommentHongxin");
        main = newerHome();
    }

    @After
    public void tearDown() {
        Screens.restore(backend, kept);
    }

    @Test
    public void aResourceFoundCommentedAnsweredAndKeptShowsThereAndInMyFavourites() throws Exception {
        // Menu entry 9 opens the screen under test; list(zyxx, 0) and list(zyxx, 1) are its first
        // two lists, and each is expected to hold exactly one entry.
        NaviActivity zyxx = menu(main, 9, NaviActivity.class);
        assertEquals("种源资讯", zyxx.titleTv.getText().toString());
        assertEquals("[夏季脚垫选购指南]", texts(list(zyxx, 0), R.id.tvcontent).toString());
        assertEquals("[皮革卷材一批低价转让]", texts(list(zyxx, 1), R.id.tvcontent).toString());
        save(zyxx, "zyxx.png");

        zyxx.findViewById(R.id.llSearch).performClick();
        NaviActivity search = next(zyxx, NaviActivity.class);
        // The first word matches nothing, so only the empty-state view llNoData is checked; the
        // second search reuses the same result list, which then holds the single matching title.
        RecyclerView found = search(search, "轮胎");
        assertEquals(View.VISIBLE, search.findViewById(R.id.llNoData).getVisibility());
        found = search(search, "选购");
        assertEquals("[夏季脚垫选购指南]", texts(found, R.id.tvcontent).toString());

        // Opening the only hit starts the detail screen, which next picks up from the search
        // screen.
        found.getChildAt(0).performClick();
        NaviActivity detail = next(search, NaviActivity.class);
        assertEquals("夏季脚垫选购指南", text(detail.getFragment().getView(), R.id.tvTitle));
        comment(detail, "请问有现货吗");
        RecyclerView comments = detail.findViewById(R.id.rvComment);
        // Clicking a comment row before commenting again makes the next comment a reply to that
        // row, which is why it shows in that row's llReply and not as a second top-level comment.
        comments.getChildAt(0).performClick();
        comment(detail, "有的，郑州自提");
        assertEquals("[请问有现货吗]", texts(comments, R.id.tvcontent).toString());
        assertEquals("[有的，郑州自提]", replies(comments.getChildAt(0)).toString());
        save(detail, "zyxx-detail.png");
        // Each like, favourite and follow click is followed by settle so the value is read after
        // the backend has answered; each count starts at zero, so one click reads as 1.
        comments.getChildAt(0).findViewById(R.id.llZan).performClick();
        settle(30);
        assertEquals("1", text(comments.getChildAt(0), R.id.tvZanNum));
        ((ZyxxDetailFra) detail.getFragment()).llZan.performClick();
        settle(30);
        assertEquals("1", text(detail.getFragment().getView(), R.id.tvshoucangNum));
        ((ZyxxDetailFra) detail.getFragment()).tvAttend.performClick();
        settle(30);
        assertEquals("已关注", ((ZyxxDetailFra) detail.getFragment()).tvAttend.getText().toString());

        // The member tab's tvWdzx entry opens this user's own lists; its second list is checked
        // for one entry.
        NaviActivity my = mine(main, R.id.tvWdzx, NaviActivity.class);
        assertEquals("[丝圈脚垫好清洗，皮革脚垫更耐磨。]", texts(list(my, 1), R.id.tvcontent).toString());
    }

    @Test
    public void aResourceIsPublishedWithItsTitleAndContentOnlyShowsInMineAndIsDeleted() throws Exception {
        NaviActivity zyxx = menu(main, 9, NaviActivity.class);
        // tvRight on the list screen opens the publish form.
        zyxx.findViewById(R.id.tvRight).performClick();
        NaviActivity push = next(zyxx, NaviActivity.class);
        // The category picker is a dialog list; item 1 is chosen here, and the category shown on
        // the newest list entry is checked against it later.
        push.findViewById(R.id.tvClassify).performClick();
        ListView types = ShadowDialog.getLatestDialog().findViewById(R.id.lvItems);
        shadowOf(types).performItemClick(1);
        ((EditText) push.findViewById(R.id.etContent)).setText("米色丝圈卷材到货二十卷");
        // The picture is attached before any text check, so the saved row can be expected to carry
        // exactly one image.
        picture(push);
        // With content but no title the publish is refused for the title; with a title but cleared
        // content it is refused for the content; only with both does it succeed.
        publish(push);
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        ((EditText) push.findViewById(R.id.etTitle)).setText("丝圈卷材到货");
        ((EditText) push.findViewById(R.id.etContent)).setText("");
        publish(push);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) push.findViewById(R.id.etContent)).setText("米色丝圈卷材到货二十卷");
        publish(push);
        assertEquals("发布成功！", ShadowToast.getTextOfLatestToast());
        // The new row is found by its title, and its imgs array holds the one picked picture.
        assertEquals(1, backend.find("ziyuan", "title", "丝圈卷材到货").getAsJsonArray("imgs").size());
        // Reopening the list from the menu shows the new entry first in list 1 with the category
        // chosen above.
        assertEquals("货源信息", texts(list(menu(main, 9, NaviActivity.class), 1), R.id.tvClassify).get(0));

        NaviActivity my = mine(main, R.id.tvWdzx, NaviActivity.class);
        // List 0 of the mine screen holds only this user's posts, here just the new one.
        RecyclerView mine = list(my, 0);
        assertEquals("[米色丝圈卷材到货二十卷]", texts(mine, R.id.tvcontent).toString());
        // Deleting from the row empties the adapter and removes the row from the backend; settle
        // lets the request finish before either is checked.
        mine.getChildAt(0).findViewById(R.id.ivDelete).performClick();
        settle(30);
        assertEquals(0, mine.getAdapter().getItemCount());
        assertNull(backend.find("ziyuan", "title", "丝圈卷材到货"));
    }

    @Test
    public void aReplyToAReplyStaysUnderTheCommentItAnswers() throws Exception {
        NaviActivity zyxx = menu(main, 9, NaviActivity.class);
        list(zyxx, 0).getChildAt(0).performClick();
        NaviActivity detail = next(zyxx, NaviActivity.class);
        comment(detail, "第一条");
        comment(detail, "第二条");
        RecyclerView comments = detail.findViewById(R.id.rvComment);
        // Top-level comments come back newest first, so row 0 is the second comment and row 1 the
        // first; both replies are made after clicking row 1.
        comments.getChildAt(1).performClick();
        comment(detail, "回第一条");
        comments.getChildAt(1).performClick();
        comment(detail, "再回第一条");
        // Replies stay under the comment they answer, in the order they were posted, and the other
        // comment's llReply yields nothing.
        assertEquals("[第二条, 第一条]", texts(comments, R.id.tvcontent).toString());
        assertEquals("[]", replies(comments.getChildAt(0)).toString());
        assertEquals("[回第一条, 再回第一条]", replies(comments.getChildAt(1)).toString());
    }

    /**
     * Types the word, presses tv_search and settles, then returns the result list; every call on
     * the same screen returns that same list view.
     */
    private static RecyclerView search(NaviActivity search, String word) throws Exception {
        ((EditText) search.findViewById(R.id.et_search)).setText(word);
        search.findViewById(R.id.tv_search).performClick();
        settle(80);
        return search.findViewById(R.id.xRecyclerView);
    }

    /**
     * Types into the detail screen's etContent and presses tvComment; whether this posts a comment
     * or a reply depends on whether a comment row was clicked first.
     */
    private static void comment(NaviActivity detail, String words) throws Exception {
        ((EditText) detail.findViewById(R.id.etContent)).setText(words);
        detail.findViewById(R.id.tvComment).performClick();
        settle(80);
    }

    /** Picks a picture of the device through the app's picker (its answer as PictureSelector gives it). */
    private static void picture(NaviActivity push) throws Exception {
        // Writes a blank 64 by 64 PNG into the app's cache directory to serve as the picked file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "roll.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The permissions are granted before the first image slot is clicked, since that click
        // starts the picker activity whose result is answered below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ((ViewGroup) push.findViewById(R.id.gvImage)).getChildAt(0).findViewById(R.id.ivImage).performClick();
        // The result lists one LocalMedia whose path and cut path both point at the file, with a
        // PNG MIME type.
        LocalMedia picked = new LocalMedia();
        picked.setPath(file.getPath());
        picked.setCutPath(file.getPath());
        picked.setMimeType("image/png");
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(picked);
        // Answers the picker's started intent with RESULT_OK and the list packed by
        // PictureSelector.putIntentResult, as the picker itself would return it.
        shadowOf(push).receiveResult(shadowOf(push).getNextStartedActivity(), Activity.RESULT_OK, PictureSelector.putIntentResult(result));
        settle(50);
    }

    private static void publish(NaviActivity push) throws Exception {
        // Presses tvPush and settles; the caller reads the outcome from the latest toast.
        push.findViewById(R.id.tvPush).performClick();
        settle(30);
    }

    /**
     * Returns the text of each reply row under a comment; a hidden llReply gives an empty list
     * even if it still holds children, so a comment with no replies gives [].
     */
    private static List<String> replies(View comment) {
        ViewGroup replies = comment.findViewById(R.id.llReply);
        List<String> texts = new ArrayList<>();
        for (int i = 0; replies.getVisibility() == View.VISIBLE && i < replies.getChildCount(); i++) {
            texts.add(text(replies.getChildAt(i), R.id.content));
        }
        return texts;
    }
}
