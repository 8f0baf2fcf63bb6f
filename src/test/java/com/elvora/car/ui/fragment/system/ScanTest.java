/*
 * Feeds ScanFra a generated QR picture as if it had been picked from the gallery and checks where
 * each decoded text leads. It also checks the invite screen's code, link, QR image and share
 * dialog. pick presses the gallery entry and answers its request with a result built by picked,
 * then waits until a screen starts or a toast shows. picked draws the QR with ZXing into a PNG in
 * the app's cache and wraps it as a compressed LocalMedia.
 */
package com.elvora.car.ui.fragment.system;

import static com.elvora.car.ui.Screens.mine;
import static com.elvora.car.ui.Screens.newerHome;
import static com.elvora.car.ui.Screens.next;
import static com.elvora.car.ui.Screens.save;
import static com.elvora.car.ui.Screens.settle;
import static com.elvora.car.ui.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.elvora.car.R;
import com.elvora.car.http.Url;
import com.elvora.car.ui.activity.InviteFriendsActivity;
import com.elvora.car.ui.activity.MainActivity;
import com.elvora.car.ui.activity.NaviActivity;
import com.elvora.car.ui.activity.UserHomeAct;
import com.elvora.car.ui.fragment.WebFra;
import com.elvora.car.utils.QRCodeParseUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import standin.Backend;

/** A QR picture picked in the newer home's 扫一扫 routes by its text; the member tab's 我的推广 shows the invite link and QR. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanTest {

    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Backend.shared();
        // A fresh home activity for each test, built after the Backend is running.
        main = newerHome();
    }

    @Test
    public void aPickedQrPictureOpensTheUserTheLinkOrSaysItCannotBeRead() throws Exception {
        main.mTabHost.setCurrentTab(0);
        settle(10);
        main.findViewById(R.id.llScan).performClick();
        NaviActivity scan = next(main, NaviActivity.class);
        // Permissions are granted before any pick, so the picked picture can be read.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);

        // A plain user code leads to UserHomeAct, whose nickname comes from the Backend.
        Intent started = pick(scan, "lxkj_sl171");
        assertEquals(UserHomeAct.class.getName(), started.getComponent().getClassName());
        UserHomeAct user = Robolectric.buildActivity(UserHomeAct.class, started).setup().get();
        settle(50);
        assertEquals("脚垫师傅老周", text(user.getWindow().getDecorView(), R.id.tvNickname));
        save(user, "scan-user.png");

        // A register link built from Url.ShareRegister opens a WebFra holding that exact url.
        String link = String.format(Url.ShareRegister, "171", "2");
        started = pick(scan, link);
        NaviActivity web = Robolectric.buildActivity(NaviActivity.class, started).setup().get();
        Fragment page = web.getSupportFragmentManager().getFragments().get(0);
        assertTrue(page instanceof WebFra);
        assertEquals(link, page.getArguments().getString("url"));

        // Text that matches neither form yields no screen and one toast.
        assertNull(pick(scan, "not a code"));
        assertEquals("不能识别此二维码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theInviteScreenShowsTheUsersOwnLinkAndItsQrAndSharesIt() throws Exception {
        InviteFriendsActivity invite = mine(main, R.id.tvWstg, InviteFriendsActivity.class);
        String link = String.format(Url.ShareRegister, "1", "1");
        // User 1's invite code is "1", and the link is Url.ShareRegister filled with "1" and "1".
        assertEquals("1", text(invite.getWindow().getDecorView(), R.id.tvInviteCode));
        assertEquals(link, text(invite.getWindow().getDecorView(), R.id.tvInviteLink));
        assertTrue(((ImageView) invite.findViewById(R.id.ivEwm)).getDrawable() != null);
        save(invite, "invite.png");
        // Decoding the saved screenshot must give back the link, which shows the displayed QR is
        // readable and not merely present.
        assertEquals(link, QRCodeParseUtils.syncDecodeQRCode("target/screens/invite.png"));

        invite.findViewById(R.id.tvShare).performClick();
        settle(20);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Sharing sets Url.ShareUrl to the link as well as showing the dialog.
        assertEquals(link, Url.ShareUrl);
    }

    /**
     * Picks a picture of the text's QR in ScanFra's gallery (the title bar's right entry), as PictureSelector answers;
     * answers the one screen it then starts, or null when it toasted once instead.
     */
    private Intent pick(NaviActivity scan, String text) throws Exception {
        Thread.sleep(800); // the gallery takes no second tap within 800 ms
        scan.findViewById(R.id.tvRight).performClick();
        // The gallery is started for a result, and its request Intent is kept so it can be
        // answered. The started list is then cleared so later checks see only screens started by
        // the result.
        Intent gallery = shadowOf(scan).getNextStartedActivityForResult().intent;
        shadowOf(scan).clearNextStartedActivities();
        // Toasts are reset so the count below reflects only this pick.
        ShadowToast.reset();
        shadowOf(scan).receiveResult(gallery, Activity.RESULT_OK, picked(text));
        // Waits for either outcome, and settle then lets any follow-up posts run.
        await(() -> shadowOf(scan).peekNextStartedActivity() != null || ShadowToast.shownToastCount() > 0);
        settle(50);
        Intent started = shadowOf(scan).getNextStartedActivity();
        // A second started screen fails the test, since one pick may start at most one.
        assertNull(shadowOf(scan).getNextStartedActivity());
        // Exactly one toast when nothing started, and none when a screen did.
        assertEquals(started == null ? 1 : 0, ShadowToast.shownToastCount());
        return started;
    }

    private static Intent picked(String text) throws Exception {
        LocalMedia media = new LocalMedia();
        // A 200 by 200 QR of the text whose cells are copied row by row: pixel i goes to column i
        // % 200 and row i / 200, so i = 401 is column 1, row 2.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        int[] pixels = new int[200 * 200];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = matrix.get(i % 200, i / 200) ? Color.BLACK : Color.WHITE;
        }
        Bitmap qr = Bitmap.createBitmap(pixels, 200, 200, Bitmap.Config.ARGB_8888);
        // Only the compress path is set, together with compressed true.
        media.setCompressPath(png(qr, "qr.png").getPath());
        media.setCompressed(true);
        ArrayList<LocalMedia> list = new ArrayList<>();
        list.add(media);
        return new Intent().putParcelableArrayListExtra("extra_result_media", list);
    }

    private static File png(Bitmap bitmap, String name) throws Exception {
        // Written to the app's cache directory, overwriting the previous pick's qr.png.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static void await(BooleanSupplier done) throws Exception {
        // Up to 500 checks with settle(1) between them; fails with "timed out" if the condition
        // never holds.
        for (int i = 0; i < 500; i++) {
            if (done.getAsBoolean()) {
                return;
            }
            settle(1);
        }
        fail("timed out");
    }
}
