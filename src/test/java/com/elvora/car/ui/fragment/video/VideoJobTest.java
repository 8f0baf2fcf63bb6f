package com.elvora.car.ui.fragment.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elvora.car.AppConsts;
import com.elvora.car.R;
import com.elvora.car.ui.activity.MainActivity;
import com.elvora.car.ui.activity.NaviActivity;
import com.elvora.car.ui.activity.UserHomeAct;
import com.elvora.car.ui.activity.VideoPlayAct;
import com.elvora.car.utils.SharePrefUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import standin.Backend;

/** J17 from the newer home: the videos, the player, liking, following the author, publishing and deleting. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoJobTest {

    private static final String[] TABLES = {"videos", "videoLikes", "follows", "users"};
    private final Map<String, JsonArray> kept = new HashMap<>();
    private Backend backend;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        backend = Backend.shared();
        for (String table : TABLES) {
            kept.put(table, backend.table(table).deepCopy());
        }
        // what LoginFra keeps after a log in
        SharePrefUtil.saveString(RuntimeEnvironment.getApplication(), "uid", "1");
        AppConsts.userId = "1";
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(50);
    }

    @After
    public void tearDown() {
        for (String table : TABLES) {
            JsonArray rows = backend.table(table);
            while (rows.size() > 0) {
                rows.remove(0);
            }
            rows.addAll(kept.get(table));
        }
    }

    @Test
    public void aPlayedVideoLikedAndItsAuthorFollowedShowInTheLikedListTheFollowPageAndTheAuthorsFans() throws Exception {
        NaviActivity videos = videoJx();
        RecyclerView list = page(videos, 0).getView().findViewById(R.id.xRecyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("座套清洗小窍门", text(list.getChildAt(0), R.id.tvContent));
        assertEquals(0, ((RecyclerView) page(videos, 1).getView().findViewById(R.id.xRecyclerView)).getAdapter().getItemCount());

        list.getChildAt(1).performClick();
        VideoPlayAct player = Robolectric.buildActivity(VideoPlayAct.class, shadowOf(videos).getNextStartedActivity()).setup().get();
        settle(30);
        View shown = playing(player);
        assertEquals("全包围脚垫三分钟装好", text(shown, R.id.tvContent));
        save(player, "video-player.png");
        shown.findViewById(R.id.ivAttendVideo).performClick();
        settle(30);
        shown.findViewById(R.id.ivHeadimg).performClick();
        UserHomeAct author = Robolectric.buildActivity(UserHomeAct.class, shadowOf(player).getNextStartedActivity()).setup().get();
        settle(30);
        assertEquals("脚垫师傅老周", text(author.getWindow().getDecorView(), R.id.tvNickname));
        author.findViewById(R.id.tvAttend).performClick();
        settle(30);
        assertEquals("取消关注", text(author.getWindow().getDecorView(), R.id.tvAttend));
        assertEquals("[车主小王]", names(author, 2, R.id.tvnickname).toString());

        main.mTabHost.setCurrentTab(3);
        settle(30);
        main.findViewById(R.id.tvWdsp).performClick();
        UserHomeAct mine = Robolectric.buildActivity(UserHomeAct.class, shadowOf(main).getNextStartedActivity()).setup().get();
        settle(30);
        assertEquals(1, names(mine, 1, R.id.tvZan).size());
        assertEquals("[脚垫师傅老周]", names(mine, 3, R.id.tvnickname).toString());
        assertEquals(2, ((RecyclerView) page(videoJx(), 1).getView().findViewById(R.id.xRecyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void aVideoIsPublishedFromTheDevicesFilesShowsInMyVideosAndIsDeleted() throws Exception {
        backend.find("users", "id", "1").addProperty("ifShiming", "1");
        main.mTabHost.setCurrentTab(3);
        settle(30);
        NaviActivity videos = videoJx();
        videos.findViewById(R.id.ivPush).performClick();
        NaviActivity push = Robolectric.buildActivity(NaviActivity.class, shadowOf(videos).getNextStartedActivity()).setup().get();
        push.findViewById(R.id.tvPush).performClick();
        assertEquals("请上传视频", ShadowToast.getTextOfLatestToast());

        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        Files.write(file.toPath(), new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});
        ShadowMediaMetadataRetriever.addFrame(file.getPath(), 1, Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.CAMERA);
        push.findViewById(R.id.ivAdd).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        clickText(menu.getWindow().getDecorView(), "从相册中选择");
        LocalMedia picked = new LocalMedia();
        picked.setPath(file.getPath());
        picked.setMimeType("video/mp4");
        shadowOf(push).receiveResult(shadowOf(push).getNextStartedActivity(), Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(picked))));
        settle(50);
        ((EditText) push.findViewById(R.id.etContent)).setText("脚垫边角这样压平");
        push.findViewById(R.id.tvPush).performClick();
        settle(30);
        assertEquals("发布成功！", ShadowToast.getTextOfLatestToast());
        JsonObject published = backend.find("videos", "content", "脚垫边角这样压平");
        assertTrue(published.get("video").getAsString().endsWith("clip.mp4"));

        main.mTabHost.setCurrentTab(3);
        settle(10);
        main.findViewById(R.id.tvWdsp).performClick();
        UserHomeAct mine = Robolectric.buildActivity(UserHomeAct.class, shadowOf(main).getNextStartedActivity()).setup().get();
        settle(30);
        RecyclerView my = page(mine, 0).getView().findViewById(R.id.xRecyclerView);
        assertEquals(1, my.getAdapter().getItemCount());
        my.getChildAt(0).findViewById(R.id.ivDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        settle(30);
        assertEquals(0, my.getAdapter().getItemCount());
        assertEquals(null, backend.find("videos", "content", "脚垫边角这样压平"));
    }

    /** 视频教学, the newer home's eighth menu entry. */
    private NaviActivity videoJx() throws Exception {
        main.mTabHost.setCurrentTab(0);
        settle(10);
        RecyclerView menu = main.getSupportFragmentManager().findFragmentByTag("home").getView().findViewById(R.id.rv);
        menu.getChildAt(7).performClick();
        NaviActivity act = Robolectric.buildActivity(NaviActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        settle(50);
        return act;
    }

    private static Fragment page(Activity act, int index) throws Exception {
        ViewPager pager = act.findViewById(R.id.viewPager);
        pager.setCurrentItem(index, false);
        settle(80);
        return (Fragment) pager.getAdapter().instantiateItem(pager, index);
    }

    private static java.util.List<String> names(Activity act, int page, int id) throws Exception {
        RecyclerView list = page(act, page).getView().findViewById(R.id.xRecyclerView);
        java.util.List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(text(list.getChildAt(i), id));
        }
        return names;
    }

    private static View playing(VideoPlayAct player) {
        ViewPager pager = player.findViewById(R.id.viewPager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (((ViewGroup) page.findViewById(R.id.container)).getChildCount() == 2) {
                return page;
            }
        }
        throw new AssertionError("no page plays");
    }

    private static void clickText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                clickText(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void save(Activity act, String name) throws Exception {
        View view = act.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/" + name)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void settle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }
}
