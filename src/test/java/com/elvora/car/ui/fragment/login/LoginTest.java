/*
 * Runs the register, password and SMS-code login, password reset and phone change screens, each
 * inside a NaviActivity, against the shared Backend, and checks toasts, saved preferences and
 * Backend tables. The register helper creates an account the way a user would, reading the sent
 * code back from the Backend's smsCodes table, and most tests start from it. click clears the
 * latest toast before pressing, so the next check only sees a toast raised by that press; await
 * then polls its condition, sleeping real time and running the main looper, until it holds or
 * about five seconds pass. Each test registers its own phone numbers, so no test relies on an
 * account made by another.
 */
package com.elvora.car.ui.fragment.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvora.car.AppConsts;
import com.elvora.car.R;
import com.elvora.car.ui.Screens;
import com.elvora.car.ui.activity.MainActivity;
import com.elvora.car.ui.activity.NaviActivity;
import com.elvora.car.ui.fragment.system.SetNewPswFra;
import com.elvora.car.ui.fragment.dialog.VipHintDialog;
import com.elvora.car.ui.fragment.system.YzsfFra;
import com.elvora.car.ui.fragment.user.UserYjFra;
import com.elvora.car.utils.SharePrefUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import io.rong.imlib.RongIMClient;
import standin.Backend;

/** The newer generation's register, log in (password / SMS code) and reset password, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginTest {

    /**
     * Fetches the shared Backend once before any test, so it is in place before the first screen
     * sends a request.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.shared();
    }

    @Test
    public void aNewPhoneRegistersThenLogsInWithItsPasswordAndTheUserIdIsKept() throws Exception {
        NaviActivity register = register("13911110001", "abc123");
        assertTrue(register.isFinishing());
        assertEquals("注册成功！", ShadowToast.getTextOfLatestToast());

        // logged out, the home's 自助选种 opens the log in; logged in, VIP专享 offers a new user the membership at once
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Registering alone does not log in: the home built just before is still logged out, so
        // menu entry 6 opens LoginFra.
        NaviActivity login = Screens.menu(home, 6, NaviActivity.class);
        assertTrue(login.getFragment() instanceof LoginFra);
        type(login, R.id.etAccount, "13911110001");
        type(login, R.id.etPsw, "abc123");
        save(login, "login-password.png");
        click(login, R.id.tvLogin);
        // The login screen finishes itself once the reply is handled; await polls for that instead
        // of waiting a fixed time.
        await(login::isFinishing);
        // A successful login stores the user's id and phone in preferences and connects the same
        // id to RongIMClient.
        String uid = SharePrefUtil.getString(login, "uid", null);
        assertEquals(Backend.shared().find("users", "phone", "13911110001").get("id").getAsString(), uid);
        assertEquals("13911110001", SharePrefUtil.getString(login, "phone", null));
        assertEquals(uid, RongIMClient.getInstance().getCurrentUserId());
        RecyclerView menu = home.getSupportFragmentManager().findFragmentByTag("home").getView().findViewById(R.id.rv);
        // Menu entry 3 is tried after login because a new user is offered the membership in a
        // VipHintDialog.
        menu.getChildAt(3).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof VipHintDialog);

        // the member tab shows the user; 我的业绩 opens
        home.mTabHost.setCurrentTab(3);
        Screens.settle(10);
        TextView name = home.findViewById(R.id.tvNickName);
        // The nickname field shows the phone masked: 13911110001 keeps its first three and last
        // four digits as 139****0001.
        await(() -> "139****0001".equals(name.getText().toString()));
        assertTrue(Screens.mine(home, R.id.tvWdyj, NaviActivity.class).getFragment() instanceof UserYjFra);
    }

    @Test
    public void anEmptyPhoneOrAWrongPasswordIsRefused() throws Exception {
        // The empty-phone refusal is asserted with no wait, so it comes before any request; the
        // wrong password needs await because the Backend answers it.
        register("13911110002", "abc123");
        NaviActivity login = start(LoginFra.class, null);
        click(login, R.id.tvLogin);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.etAccount, "13911110002");
        type(login, R.id.etPsw, "abc124");
        click(login, R.id.tvLogin);
        await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertNull(SharePrefUtil.getString(login, "uid", null));
    }

    @Test
    public void aTakenPhoneCannotRegisterAgain() throws Exception {
        register("13911110003", "abc123");
        NaviActivity again = register("13911110003", "xyz789");
        // register waits for whichever toast comes first, here the refusal for a taken phone, and
        // the screen stays open.
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
    }

    @Test
    public void smsLoginNeedsTheCodeThatWasSent() throws Exception {
        register("13911110004", "abc123");
        NaviActivity login = start(LoginFra.class, null);
        // Switches the login screen to code mode before the code is requested.
        click(login, R.id.tvLoginType);
        type(login, R.id.etAccount, "13911110004");
        click(login, R.id.tvGetCode);
        await(() -> "验证码已发送，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        String code = smsCode("13911110004");
        // Types a code that surely differs from the sent one: 111111 if the sent code is 000000,
        // otherwise 000000.
        type(login, R.id.etCode, code.equals("000000") ? "111111" : "000000");
        click(login, R.id.tvLogin);
        assertEquals("验证码输入不正确", ShadowToast.getTextOfLatestToast());
        // the code logs in only the phone it was sent to
        register("13911110006", "abc123");
        type(login, R.id.etAccount, "13911110006");
        type(login, R.id.etCode, code);
        click(login, R.id.tvLogin);
        assertEquals("验证码输入不正确", ShadowToast.getTextOfLatestToast());
        // etCode still holds the right code, so switching the phone back is enough to log in.
        type(login, R.id.etAccount, "13911110004");
        click(login, R.id.tvLogin);
        await(login::isFinishing);
        assertEquals(Backend.shared().find("users", "phone", "13911110004").get("id").getAsString(),
                SharePrefUtil.getString(login, "uid", null));
    }

    @Test
    public void aResetPasswordReplacesTheOldOne() throws Exception {
        register("13911110005", "abc123");
        // No phone is typed on the verification screen; AppConsts.phone is set first, and the code
        // is then read back for that same phone.
        AppConsts.phone = "13911110005";
        Bundle type = new Bundle();
        type.putInt("type", 0);
        NaviActivity yzsf = start(YzsfFra.class, type);
        click(yzsf, R.id.tvGetCode);
        await(() -> "验证码已发送，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        type(yzsf, R.id.etCode, smsCode("13911110005"));
        click(yzsf, R.id.tvConfirm);
        // A correct code moves on by starting SetNewPswFra, built here in a new NaviActivity from
        // the recorded intent.
        Intent next = shadowOf(yzsf).getNextStartedActivity();
        NaviActivity setNew = Robolectric.buildActivity(NaviActivity.class, next).setup().get();
        assertTrue(setNew.getFragment() instanceof SetNewPswFra);
        type(setNew, R.id.etPsw, "new456");
        type(setNew, R.id.etPswAgain, "new456");
        click(setNew, R.id.tvConfirm);
        await(setNew::isFinishing);

        // Logging in afterwards shows the reset reached the Backend: the old password is refused
        // and the new one accepted.
        NaviActivity old = start(LoginFra.class, null);
        type(old, R.id.etAccount, "13911110005");
        type(old, R.id.etPsw, "abc123");
        click(old, R.id.tvLogin);
        await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(old, R.id.etPsw, "new456");
        click(old, R.id.tvLogin);
        await(old::isFinishing);
    }

    @Test
    public void aCodeRegistersOrBindsOnlyThePhoneItWasSentTo() throws Exception {
        NaviActivity register = start(RegisterFra.class, null);
        type(register, R.id.etAccount, "13911110007");
        click(register, R.id.tvGetCode);
        await(() -> "验证码已发送，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        // The phone is changed after the code went to 13911110007, so registering 13911110008 with
        // that code must fail and create no user.
        type(register, R.id.etAccount, "13911110008");
        type(register, R.id.etCode, smsCode("13911110007"));
        type(register, R.id.etPsw, "abc123");
        type(register, R.id.etPswAgain, "abc123");
        ((CheckBox) register.findViewById(R.id.cbAgree)).setChecked(true);
        click(register, R.id.tvRegister);
        assertEquals("验证码输入不正确", ShadowToast.getTextOfLatestToast());
        assertNull(Backend.shared().find("users", "phone", "13911110008"));

        register("13911110009", "abc123");
        String uid = Backend.shared().find("users", "phone", "13911110009").get("id").getAsString();
        // The uid preference is set to the newly registered account before ChangePhoneFra starts;
        // the final assertion checks that this user's phone changed.
        SharePrefUtil.saveString(RuntimeEnvironment.getApplication(), "uid", uid);
        NaviActivity change = start(ChangePhoneFra.class, null);
        type(change, R.id.etAccount, "13911110010");
        click(change, R.id.tvGetCode);
        await(() -> "验证码已发送，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        // Again the code sent to 13911110010 is refused for another phone; putting that phone back
        // binds 13911110010 to the user.
        type(change, R.id.etAccount, "13911110011");
        type(change, R.id.etCode, smsCode("13911110010"));
        click(change, R.id.tvConfirm);
        assertEquals("验证码输入不正确", ShadowToast.getTextOfLatestToast());
        type(change, R.id.etAccount, "13911110010");
        click(change, R.id.tvConfirm);
        await(change::isFinishing);
        assertEquals("13911110010", Backend.shared().find("users", "id", uid).get("phone").getAsString());
    }

    /** Fills in RegisterFra with the code the stand-in sent; returns its screen after 注册 was pressed. */
    private NaviActivity register(String phone, String password) throws Exception {
        NaviActivity act = start(RegisterFra.class, null);
        type(act, R.id.etAccount, phone);
        click(act, R.id.tvGetCode);
        await(() -> "验证码已发送，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        type(act, R.id.etCode, smsCode(phone));
        type(act, R.id.etPsw, password);
        type(act, R.id.etPswAgain, password);
        ((CheckBox) act.findViewById(R.id.cbAgree)).setChecked(true);
        save(act, "login-register.png");
        click(act, R.id.tvRegister);
        // Waits for any toast, since the outcome may be success or a refusal; callers check which
        // one.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        return act;
    }

    /** The code as the phone would receive it by SMS. */
    private static String smsCode(String phone) throws Exception {
        // find answers null when no row matches, so asking for the code of a phone that was never
        // sent one throws.
        return Backend.shared().find("smsCodes", "phone", phone).get("code").getAsString();
    }

    private static NaviActivity start(Class<?> frg, Bundle bundle) {
        // Builds the intent on the application context; bundle may be null, as the login and
        // register starts pass.
        Intent intent = NaviActivity.intentFor(RuntimeEnvironment.getApplication(), frg, bundle);
        return Robolectric.buildActivity(NaviActivity.class, intent).setup().get();
    }

    /**
     * setText replaces the field's whole content, so typing again overwrites it, as the SMS test
     * does with the phone.
     */
    private static void type(NaviActivity act, int id, String text) {
        ((EditText) act.findViewById(id)).setText(text);
    }

    private static void click(Activity act, int id) {
        // Clearing toasts first keeps an older toast from satisfying the assertion or await that
        // follows.
        ShadowToast.reset();
        act.findViewById(id).performClick();
        // Runs the work the click posted to the main looper, so a refusal shown at once can be
        // asserted with no wait.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of 10 ms, about five seconds, before the final assertion fails the
        // test.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Draws the decor view into a bitmap and writes it as a PNG under target; real pixels come
     * from the class's native graphics mode.
     */
    private static void save(NaviActivity act, String name) throws Exception {
        View decor = act.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/" + name)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
