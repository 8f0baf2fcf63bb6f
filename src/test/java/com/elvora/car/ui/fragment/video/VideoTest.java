/*
 * Covers the video screens under Robolectric from the newer home: menu entry 7 opens the video
 * lists and the member tab's 我的视频 opens the user's own page. setUp snapshots the video, like,
 * comment, follow and users tables and resets AppConsts.isShiMing; tearDown restores the tables.
 * The first test plays a video, likes and comments on it and follows its author, then checks the
 * liked list, the follow page and the author's fans. The second undoes a like with a second tap.
 * The third passes the real-name gate, publishes a picked clip and deletes it.
 */
package com.elvora.car.ui.fragment.video;

import static com.elvora.car.ui.Screens.clickText;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elvora.car.AppConsts;
import com.elvora.car.R;
import com.elvora.car.ui.activity.MainActivity;
import com.elvora.car.ui.activity.NaviActivity;
import com.elvora.car.ui.activity.UserHomeAct;
import com.elvora.car.ui.activity.VideoPlayAct;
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
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;

import standin.Backend;

/** 视频教学 from the newer home and 我的视频 from the member tab: the videos, the player, likes, follows, publishing. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoTest {

    private Backend backend;
    /**
     * The snapshot from setUp, restored in tearDown so counts such as the videoLikes size start
     * from the shared data every time.
     */
    private Map<String, JsonArray> kept;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        backend = Backend.shared();
        kept = Screens.keep(backend, "videos", "videoLikes", "videoComments", "follows", "users");
        // isShiMing is static, so it is reset here before the home activity is built; the publish
        // test expects the real-name dialog.
        AppConsts.isShiMing = false;
        main = newerHome();
    }

    @After
    public void tearDown() {
        Screens.restore(backend, kept);
    }

    @Test
    public void aPlayedVideoLikedAndItsAuthorFollowedShowInTheLikedListTheFollowPageAndTheAuthorsFans() throws Exception {
        // Menu entry 7 of the newer home opens 视频教学.
        NaviActivity videos = menu(main, 7, NaviActivity.class);
        RecyclerView recommended = list(videos, 0);
        assertEquals("[座套清洗小窍门, 全包围脚垫三分钟装好]", texts(recommended, R.id.tvContent).toString());
        save(videos, "videos.png");
        // List 1 is empty here and holds two videos once the author is followed, as this test's
        // last line checks.
        assertEquals(0, list(videos, 1).getAdapter().getItemCount());

        // Row 1 is 全包围脚垫三分钟装好, played in VideoPlayAct.
        list(videos, 0).getChildAt(1).performClick();
        VideoPlayAct player = next(videos, VideoPlayAct.class);
        View shown = playing(player);
        assertEquals("全包围脚垫三分钟装好", text(shown, R.id.tvContent));
        save(player, "video-player.png");
        // ivAttendVideo is the like button, as the like counts in the next test show.
        shown.findViewById(R.id.ivAttendVideo).performClick();
        settle(30);
        // tvCommNum opens the comments as a DialogFragment tagged comment, whose view holds both
        // the input and the list.
        shown.findViewById(R.id.tvCommNum).performClick();
        settle(50);
        View comments = ((DialogFragment) player.getSupportFragmentManager().findFragmentByTag("comment")).getView();
        ((EditText) comments.findViewById(R.id.etComment)).setText("学会了");
        comments.findViewById(R.id.tvComment).performClick();
        settle(50);
        // Comment rows use the id tvcontent, in lower case, unlike the video rows.
        assertEquals("[学会了]", texts(comments.findViewById(R.id.xRecyclerView), R.id.tvcontent).toString());
        shown.findViewById(R.id.ivHeadimg).performClick();
        UserHomeAct author = next(player, UserHomeAct.class);
        assertEquals("脚垫师傅老周", text(author.getWindow().getDecorView(), R.id.tvNickname));
        // Following switches the button to 取消关注 and puts 车主小王 in the author's list 2.
        author.findViewById(R.id.tvAttend).performClick();
        settle(30);
        assertEquals("取消关注", text(author.getWindow().getDecorView(), R.id.tvAttend));
        assertEquals("[车主小王]", texts(list(author, 2), R.id.tvnickname).toString());

        // From the member tab, 我的视频 shows the like in list 1 with a count of 1 and the followed
        // author in list 3.
        UserHomeAct me = mine(main, R.id.tvWdsp, UserHomeAct.class);
        assertEquals("[1]", texts(list(me, 1), R.id.tvZan).toString());
        assertEquals("[脚垫师傅老周]", texts(list(me, 3), R.id.tvnickname).toString());
        save(me, "video-user-home.png");
        assertEquals(2, list(menu(main, 7, NaviActivity.class), 1).getAdapter().getItemCount());
    }

    @Test
    public void aLikeIsTakenBackByTheSecondTap() throws Exception {
        NaviActivity videos = menu(main, 7, NaviActivity.class);
        list(videos, 0).getChildAt(0).performClick();
        View shown = playing(next(videos, VideoPlayAct.class));
        shown.findViewById(R.id.ivAttendVideo).performClick();
        settle(30);
        // The whole videoLikes table is counted, so it has to start empty; restoring the snapshot
        // keeps earlier tests' likes out.
        assertEquals(1, backend.table("videoLikes").size());
        shown.findViewById(R.id.ivAttendVideo).performClick();
        settle(30);
        assertEquals(0, backend.table("videoLikes").size());
        // Both recommended videos show zero likes again.
        assertEquals("[0, 0]", texts(list(menu(main, 7, NaviActivity.class), 0), R.id.tvZanNum).toString());
        assertEquals(0, list(mine(main, R.id.tvWdsp, UserHomeAct.class), 1).getAdapter().getItemCount());
    }

    @Test
    public void aVideoPublishedFromTheDevicesFilesShowsInMyVideosAndIsDeleted() throws Exception {
        NaviActivity videos = menu(main, 7, NaviActivity.class);
        videos.findViewById(R.id.ivPush).performClick();
        assertEquals("实名认证后才能发布视频", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_content));
        // User 1 is made verified in the backend; after 我的视频 is opened again, the push button
        // opens the publish screen instead of the dialog.
        backend.find("users", "id", "1").addProperty("ifShiming", "1");
        mine(main, R.id.tvWdsp, UserHomeAct.class);
        videos.findViewById(R.id.ivPush).performClick();
        NaviActivity push = next(videos, NaviActivity.class);
        push.findViewById(R.id.tvPush).performClick();
        assertEquals("请上传视频", ShadowToast.getTextOfLatestToast());

        // A small file in the cache dir, with a 32x32 frame registered for its path at time 1, so
        // a frame read from that path returns a bitmap.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        Files.write(file.toPath(), new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});
        ShadowMediaMetadataRetriever.addFrame(file.getPath(), 1, Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888));
        // These permissions are granted before ivAdd is tapped, for the picker's gallery and
        // camera choices.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.CAMERA);
        push.findViewById(R.id.ivAdd).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册中选择");
        LocalMedia picked = new LocalMedia();
        picked.setPath(file.getPath());
        picked.setMimeType("video/mp4");
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(picked);
        // The picker intent that was started is answered with one LocalMedia marked video/mp4 at
        // the file's path.
        shadowOf(push).receiveResult(shadowOf(push).getNextStartedActivity(), Activity.RESULT_OK, PictureSelector.putIntentResult(result));
        settle(50);
        ((EditText) push.findViewById(R.id.etContent)).setText("脚垫边角这样压平");
        push.findViewById(R.id.tvPush).performClick();
        settle(30);
        assertEquals("发布成功！", ShadowToast.getTextOfLatestToast());
        // The stored video path ends with the picked file's name.
        assertTrue(backend.find("videos", "content", "脚垫边角这样压平").get("video").getAsString().endsWith("clip.mp4"));

        RecyclerView my = list(mine(main, R.id.tvWdsp, UserHomeAct.class), 0);
        assertEquals(1, my.getAdapter().getItemCount());
        // ivDelete asks for confirmation, and tv_right confirms; both the row and the record are
        // then gone.
        my.getChildAt(0).findViewById(R.id.ivDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        settle(30);
        assertEquals(0, my.getAdapter().getItemCount());
        assertNull(backend.find("videos", "content", "脚垫边角这样压平"));
    }

    /** The player's page that holds the video view. */
    private static View playing(VideoPlayAct player) {
        ViewPager pager = player.findViewById(R.id.viewPager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // ViewPager also keeps neighbouring pages attached, so the playing page is found by a
            // container with two children rather than by position; if none has them, an
            // AssertionError is thrown.
            if (((ViewGroup) page.findViewById(R.id.container)).getChildCount() == 2) {
                return page;
            }
        }
        throw new AssertionError("no page plays");
    }
}
