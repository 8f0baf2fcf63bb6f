/*
 * Robolectric tests that drive the login screens end to end against Backend. They chain screens by
 * reading each next started Intent and building that activity from it. They wait for network
 * replies by polling with await while idling the main looper. Codes are read back from SPUserUtils
 * or from Backend's smsCodes rows instead of a real SMS. SPUserUtils is one shared instance, so
 * login state and the stored phone carry over between steps.
 */
package com.elvora.car.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.elvora.car.MainActivity;
import com.elvora.car.R;
import com.elvora.car.fragment.LoginForPhoneFragment;
import com.elvora.car.fragment.LoginForPwdFragment;
import com.elvora.car.membercenter.activity.BindPhoneActivity;
import com.elvora.car.utils.SPUserUtils;
import com.lzy.okgo.OkGo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import standin.Backend;

/** The older log in: the cart tab asks a logged-out user to log in; register, password and SMS-code log in, found password. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Called once before every test in the class. The same Backend.shared() is later queried for
     * users and smsCodes rows.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.shared();
    }

    @Test
    public void aNewUserRegistersLogsInAndTheMemberTabShowsThePhone() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(home, R.id.ll_navigation_cart);
        LoginActivity login = open(home, LoginActivity.class);
        // Page 1 of the ViewPager holds the password fragment and page 0 the SMS-code one.
        Fragment pwd = page(login, 1);
        assertTrue(pwd instanceof LoginForPwdFragment);
        click(pwd.getView().findViewById(R.id.tv_register));
        RegistActivity regist = open(login, RegistActivity.class);
        type(regist, R.id.ed_username, "13922220001");
        click(regist.findViewById(R.id.tv_code));
        // The registration screen's code is read back from SPUserUtils once it is non-empty.
        await(() -> SPUserUtils.sharedInstance().getCode() != null && !SPUserUtils.sharedInstance().getCode().isEmpty());
        type(regist, R.id.ed_code, SPUserUtils.sharedInstance().getCode());
        type(regist, R.id.ed_password, "abc123");
        type(regist, R.id.ed_password2, "abc123");
        click(regist.findViewById(R.id.btn_regist));
        await(regist::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());

        ((EditText) pwd.getView().findViewById(R.id.ed_username)).setText("13922220001");
        ((EditText) pwd.getView().findViewById(R.id.ed_password)).setText("abc123");
        click(pwd.getView().findViewById(R.id.btn_login));
        // A successful password login starts another activity, and open below asserts it is
        // MainActivity.
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertTrue(SPUserUtils.sharedInstance().isLogin());
        MainActivity back = open(login, MainActivity.class);
        click(back, R.id.ll_navigation_my);
        TextView phone = back.findViewById(R.id.tv_user_phone);
        await(() -> "13922220001".equals(phone.getText().toString()));
        // The member tab is page 4 of content_vp.
        assertEquals(4, ((ViewPager) back.findViewById(R.id.content_vp)).getCurrentItem());

        click(back, R.id.ll_setting);
        SettingActivity setting = open(back, SettingActivity.class);
        click(setting, R.id.btn_logout);
        open(setting, LoginActivity.class);
        // Logging out from settings returns to LoginActivity and clears the login state.
        assertFalse(SPUserUtils.sharedInstance().isLogin());
    }

    @Test
    public void theSmsCodeMustBeTheOneSentToThatPhone() throws Exception {
        register("13922220002", "abc123");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Fragment sms = page(login, 0);
        assertTrue(sms instanceof LoginForPhoneFragment);
        click(sms.getView().findViewById(R.id.btn_login));
        // An empty number is rejected with a toast as soon as login is tapped.
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) sms.getView().findViewById(R.id.ed_username)).setText("13922220002");
        click(sms.getView().findViewById(R.id.tv_code));
        await(() -> SPUserUtils.sharedInstance().getCode() != null && !SPUserUtils.sharedInstance().getCode().isEmpty());
        String code = SPUserUtils.sharedInstance().getCode();
        ((EditText) sms.getView().findViewById(R.id.ed_password)).setText(code.equals("000000") ? "111111" : "000000");
        click(sms.getView().findViewById(R.id.btn_login));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        ((EditText) sms.getView().findViewById(R.id.ed_username)).setText("13922220003");
        ((EditText) sms.getView().findViewById(R.id.ed_password)).setText(code);
        click(sms.getView().findViewById(R.id.btn_login));
        // The right code typed with another number is refused as well, because the code was sent
        // to 13922220002.
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(SPUserUtils.sharedInstance().isLogin());

        ((EditText) sms.getView().findViewById(R.id.ed_username)).setText("13922220002");
        click(sms.getView().findViewById(R.id.btn_login));
        await(() -> SPUserUtils.sharedInstance().isLogin());
        // The stored uid must equal the id of that phone's row in the backend users table.
        assertEquals(Backend.shared().find("users", "phone", "13922220002").get("id").getAsString(),
                SPUserUtils.sharedInstance().getUid());
    }

    @Test
    public void aFoundPasswordReplacesTheOldOne() throws Exception {
        register("13922220004", "abc123");
        FindPasswordActivity find = Robolectric.buildActivity(FindPasswordActivity.class).setup().get();
        // The screen opens with the number registered just before already filled in.
        assertEquals("13922220004", ((EditText) find.findViewById(R.id.ed_username)).getText().toString());
        click(find.findViewById(R.id.tv_code));
        await(() -> SPUserUtils.sharedInstance().getCode() != null && !SPUserUtils.sharedInstance().getCode().isEmpty());
        type(find, R.id.ed_code, SPUserUtils.sharedInstance().getCode());
        type(find, R.id.ed_password, "new456");
        type(find, R.id.ed_password2, "new456");
        click(find.findViewById(R.id.btn_login));
        await(() -> shadowOf(find).peekNextStartedActivity() != null);

        LoginActivity login = open(find, LoginActivity.class);
        Fragment pwd = page(login, 1);
        ((EditText) pwd.getView().findViewById(R.id.ed_username)).setText("13922220004");
        ((EditText) pwd.getView().findViewById(R.id.ed_password)).setText("abc123");
        click(pwd.getView().findViewById(R.id.btn_login));
        // The old password now fails with 密码错误, and the user stays logged out.
        await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(SPUserUtils.sharedInstance().isLogin());
        ((EditText) pwd.getView().findViewById(R.id.ed_password)).setText("new456");
        click(pwd.getView().findViewById(R.id.btn_login));
        await(() -> SPUserUtils.sharedInstance().isLogin());
    }

    @Test
    public void aCodeBindsOnlyThePhoneItWasSentTo() throws Exception {
        register("13922220005", "abc123");
        // bindPhone posts the uid from SPUserUtils, so the new user's id is set first.
        SPUserUtils.sharedInstance().setUid(Backend.shared().find("users", "phone", "13922220005").get("id").getAsString());
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        type(bind, R.id.ed_username, "13922220006");
        click(bind, R.id.tv_code);
        // Waits until OkGo has no running calls, then idles the looper so the sendSms callback has
        // stored code and codePhone.
        await(() -> OkGo.getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        type(bind, R.id.ed_username, "13922220007");
        // The real code for 13922220006, taken from the backend, is refused while the field shows
        // 13922220007.
        type(bind, R.id.ed_code, Backend.shared().find("smsCodes", "phone", "13922220006").get("code").getAsString());
        click(bind, R.id.btn_bind);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.ed_username, "13922220006");
        click(bind, R.id.btn_bind);
        await(bind::isFinishing);
        assertEquals("13922220006", SPUserUtils.sharedInstance().getPhone());
    }

    /** Registers through RegistActivity; the phone then stays in SPUserUtils as after a real registration. */
    private static void register(String phone, String password) throws Exception {
        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
        type(regist, R.id.ed_username, phone);
        click(regist.findViewById(R.id.tv_code));
        // Waits until the registration screen has recorded this phone in SPUserUtils before
        // reading the code from there.
        await(() -> phone.equals(SPUserUtils.sharedInstance().getPhone()));
        type(regist, R.id.ed_code, SPUserUtils.sharedInstance().getCode());
        type(regist, R.id.ed_password, password);
        type(regist, R.id.ed_password2, password);
        click(regist.findViewById(R.id.btn_regist));
        await(regist::isFinishing);
        // Clears toasts so the caller's first assertion sees only its own.
        ShadowToast.reset();
    }

    private static Fragment page(LoginActivity login, int position) {
        ViewPager pager = login.findViewById(R.id.viewPager);
        pager.setCurrentItem(position);
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : login.getSupportFragmentManager().getFragments()) {
            // Position 0 matches LoginForPhoneFragment and any other position matches
            // LoginForPwdFragment. Returns null when no such fragment is attached.
            if (position == 0 ? f instanceof LoginForPhoneFragment : f instanceof LoginForPwdFragment) {
                return f;
            }
        }
        return null;
    }

    private static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Fails unless the next started activity has the expected class. The new activity is built
        // from that same Intent, extras included.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static void type(Activity act, int id, String text) {
        ((EditText) act.findViewById(id)).setText(text);
    }

    private static void click(Activity act, int id) {
        click(act.findViewById(id));
    }

    private static void click(android.view.View view) {
        // Toasts are cleared first, so getTextOfLatestToast afterwards shows only what this click
        // produced. Idling then runs the work it posted.
        ShadowToast.reset();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 500 times, 10 ms apart, which is about 5 s plus idling, then asserts the
        // condition, so a timeout fails the test.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
