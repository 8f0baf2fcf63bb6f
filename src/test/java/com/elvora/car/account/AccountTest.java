/*
 * Drives the account and settings screens of both app generations against the shared Backend,
 * starting each test from a fresh copy of the demo user that Screens.login adds to the users table
 * and marks as logged in on the device. Each step clicks a view, builds the activity that click
 * started with Screens.next, and waits with Screens.await for the backend's answer. The returned
 * user JsonObject is the same object held in the users table, so the assertions read server-side
 * changes straight from it and rely on the backend updating that row in place. The tests cover
 * profile edits, settings switches, real-name verification, the version check, the pay password,
 * logging out and closing the account.
 */
package com.elvora.car.account;

import static com.elvora.car.account.Screens.await;
import static com.elvora.car.account.Screens.click;
import static com.elvora.car.account.Screens.login;
import static com.elvora.car.account.Screens.mine;
import static com.elvora.car.account.Screens.next;
import static com.elvora.car.account.Screens.save;
import static com.elvora.car.account.Screens.settle;
import static com.elvora.car.account.Screens.smsCode;
import static com.elvora.car.account.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elvora.car.R;
import com.elvora.car.order.Orders;
import com.elvora.car.activity.LoginActivity;
import com.elvora.car.activity.PayPswActivity;
import com.elvora.car.activity.PhoneActivity;
import com.elvora.car.activity.SettingActivity;
import com.elvora.car.membercenter.activity.SetPswActivity;
import com.elvora.car.membercenter.activity.UpdateActivity;
import com.elvora.car.ui.activity.MainActivity;
import com.elvora.car.ui.activity.NaviActivity;
import com.elvora.car.ui.fragment.login.LoginFra;
import com.elvora.car.ui.fragment.order.PayOrderFra;
import com.elvora.car.ui.fragment.system.SettingFra;
import com.elvora.car.ui.fragment.user.ChangePayPswFra;
import com.elvora.car.ui.fragment.user.UserInfoFra;
import com.elvora.car.utils.SPUserUtils;
import com.elvora.car.utils.SharePrefUtil;
import com.elvora.car.view.VersionDialog;
import com.google.gson.JsonObject;
import com.selmeria.library.utils.MD5Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import standin.Backend;

/** Account and settings: the profile, the switches, the version, the pay password, logging out, closing the account. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountTest {

    @Test
    public void profileAndSettingsFromTheNewerMemberTabThenLogOut() throws Exception {
        // The user is the backend's own row, so every later read of its fields sees what the
        // screens saved.
        JsonObject user = login();
        MainActivity home = mine();
        click(home, R.id.llUserInfo);
        // next waits until the home has started an activity, then builds and sets up that activity
        // from the recorded intent, so info is the user info screen that the click opened.
        NaviActivity info = next(home);
        assertTrue(info.getFragment() instanceof UserInfoFra);
        TextView nick = info.findViewById(R.id.tvNickName);
        // The nickname arrives asynchronously from the backend; the copied demo user starts with
        // this name.
        await(() -> "车主小王".contentEquals(nick.getText()));
        ((RadioGroup) info.findViewById(R.id.radioGroup)).check(R.id.rbNan);
        click(info, R.id.llNickName);
        // The nickname editor is a dialog, and it is the most recently created one at this point.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.etContent)).setText("脚垫达人");
        input.findViewById(R.id.tvConfirm).performClick();
        // The screen closes itself only after the save succeeds, so waiting for isFinishing
        // guarantees the row is updated before the asserts below.
        await(info::isFinishing);
        assertEquals("脚垫达人", user.get("nickName").getAsString());
        assertEquals("0", user.get("sex").getAsString());

        // A fresh member tab and user info screen must show rbNan checked, which proves that the
        // stored sex is read back and not just kept on the earlier screen.
        MainActivity second = mine();
        click(second, R.id.llUserInfo);
        NaviActivity avatar = next(second);
        await(() -> ((RadioButton) avatar.findViewById(R.id.rbNan)).isChecked());
        // Delivers a picked photo as if returned by the picker (request code 0, RESULT_OK); the
        // upload is then expected under a /files/ path in the user's icon.
        avatar.getFragment().onActivityResult(0, Activity.RESULT_OK, Orders.pickedPhoto());
        await(avatar::isFinishing);
        assertTrue(user.get("icon").getAsString().contains("/files/"));

        // Reopening the newer home must show the new nickname, and the older generation's
        // MainActivity, a different class in com.elvora.car, must show the same name from the same
        // row.
        home = mine();
        assertEquals("脚垫达人", ((TextView) home.findViewById(R.id.tvNickName)).getText().toString());
        save(home, "mine-after-profile.png");
        com.elvora.car.MainActivity older = Robolectric.buildActivity(com.elvora.car.MainActivity.class).setup().get();
        click(older, R.id.ll_navigation_my);
        TextView olderName = older.findViewById(R.id.tv_user_name);
        await(() -> "脚垫达人".contentEquals(olderName.getText()));

        click(home, R.id.ivSet);
        NaviActivity settings = next(home);
        assertTrue(settings.getFragment() instanceof SettingFra);
        // The copied user starts unverified; the real-name step below is what turns ifShiming into
        // "1".
        await(() -> "未认证".contentEquals(((TextView) settings.findViewById(R.id.tvSmState)).getText()));
        click(settings, R.id.tv_xinxi);
        // The message switch is stored on the backend as remind "2" after this one click.
        await(() -> "2".equals(user.get("remind").getAsString()));
        click(settings, R.id.tvBbgx);
        // The version check shows a VersionDialog carrying the upgrade hint served by the backend.
        Dialog version = ShadowDialog.getLatestDialog();
        assertTrue(version instanceof VersionDialog);
        assertEquals("新版本升级", ((TextView) version.findViewById(R.id.tvHint)).getText().toString());
        version.dismiss();
        // Chaining works here because click returns the activity cast to NaviActivity when it is
        // one, and settings is a NaviActivity.
        NaviActivity smrz = next(click(settings, R.id.llSmrz));
        type(smrz, R.id.etName, "王小明");
        type(smrz, R.id.etIdCard, "410105199001010011");
        click(smrz, R.id.tvConfirm);
        await(smrz::isFinishing);
        // Success is reported by a toast, and the user row records the verification as ifShiming
        // "1".
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", user.get("ifShiming").getAsString());
        save(settings, "settings.png");

        // Logging out asks for confirmation; tv_right confirms it, after which the uid preference
        // reads as an empty string rather than the null default.
        click(settings, R.id.tvTcdl);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        assertEquals("", SharePrefUtil.getString(settings, "uid", null));
        assertTrue(settings.isFinishing());
        // After logging out, settings closes and starts the login fragment inside a NaviActivity.
        NaviActivity again = next(settings);
        assertTrue(again.getFragment() instanceof LoginFra);
        // A newly built home while logged out: tab 3 is the member tab, as in Screens.mine, but
        // there is no nickname to wait for, so only the looper is idled.
        MainActivity out = Robolectric.buildActivity(MainActivity.class).setup().get();
        out.mTabHost.setCurrentTab(3);
        Screens.idle();
        click(out, R.id.ivSet);
        // Settings is refused with a toast while logged out, and no screen is opened.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payPasswordWantsTheSmsCodeAndThenPays() throws Exception {
        JsonObject user = login();
        // The phone is "1370000" plus the new id, unique per test, and it is the key under which
        // the backend stores SMS codes.
        String phone = user.get("phone").getAsString();
        MainActivity home = mine();
        click(home, R.id.ivSet);
        NaviActivity settings = next(home);
        // tvCzdlmm opens the password screen and tvPayPsw on it opens the identity check that
        // requires an SMS code.
        NaviActivity psw = next(click(settings, R.id.tvCzdlmm));
        NaviActivity yzsf = next(click(psw, R.id.tvPayPsw));
        click(yzsf, R.id.tvGetCode);
        await(() -> "验证码已发送，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        // smsCode reads the code the backend generated for this phone from its smsCodes table.
        type(yzsf, R.id.etCode, smsCode(phone));
        NaviActivity change = next(click(yzsf, R.id.tvConfirm));
        assertTrue(change.getFragment() instanceof ChangePayPswFra);
        // The change screen arrives with the verified phone already filled in as the account.
        assertEquals(phone, ((TextView) change.findViewById(R.id.etAccount)).getText().toString());

        // Clearing the toasts stops the next wait from being satisfied at once by the identical
        // toast from the first code.
        ShadowToast.reset();
        click(change, R.id.tvGetCode);
        await(() -> "验证码已发送，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        String code = smsCode(phone);
        // Picks a code guaranteed to be wrong: if the real code is "000000" it types "111111",
        // otherwise "000000".
        type(change, R.id.etCode, code.equals("000000") ? "111111" : "000000");
        type(change, R.id.etPsw, "123456");
        click(change, R.id.tvConfirm);
        assertEquals("验证码不正确", ShadowToast.getTextOfLatestToast());
        // The wrong code is refused with a toast and nothing is stored, so the row still has no
        // payPassword.
        assertFalse(user.has("payPassword"));
        type(change, R.id.etCode, code);
        click(change, R.id.tvConfirm);
        await(change::isFinishing);
        assertEquals("设置成功！", ShadowToast.getTextOfLatestToast());
        // The backend keeps the MD5 of the password, compared here with the app's own MD5Utils.
        assertEquals(MD5Utils.encode("123456"), user.get("payPassword").getAsString());

        // the order paid by balance with it
        JsonObject order = new JsonObject();
        // An unpaid order for this user is inserted straight into the backend: a new id, orderNum
        // "P" plus that id, 60.00 to pay and status 1.
        order.addProperty("id", Backend.shared().newId());
        order.add("uid", user.get("id"));
        order.addProperty("orderNum", "P" + order.get("id").getAsString());
        order.addProperty("orderMoney", "60.00");
        order.addProperty("sendType", "2");
        order.addProperty("status", 1);
        Backend.shared().table("orders").add(order);
        Bundle bundle = new Bundle();
        bundle.putString("orderNum", order.get("orderNum").getAsString());
        bundle.putString("money", "60.00");
        // Opens the pay screen directly with the order number and amount in its arguments, instead
        // of navigating to it.
        NaviActivity pay = Robolectric.buildActivity(NaviActivity.class,
                NaviActivity.intentFor(RuntimeEnvironment.getApplication(), PayOrderFra.class, bundle)).setup().get();
        ((RadioGroup) pay.findViewById(R.id.rgPay)).check(R.id.rbBalance);
        // Paying by balance asks for the pay password in a dialog, and the one set above is typed
        // into it.
        click(pay, R.id.tvPay);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etContent)).setText("123456");
        dialog.findViewById(R.id.tvConfirm).performClick();
        await(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        // Paying 60.00 is expected to leave 40.00, so the copied user starts with a balance of
        // 100.00.
        assertEquals("40.00", user.get("balance").getAsString());
    }

    @Test
    public void theOlderSettingsSetThePayPasswordShowTheVersionAndLogOut() throws Exception {
        JsonObject user = login();
        // The older generation's home is a different MainActivity class, and its member page opens
        // from ll_navigation_my.
        com.elvora.car.MainActivity home = Robolectric.buildActivity(com.elvora.car.MainActivity.class).setup().get();
        click(home, R.id.ll_navigation_my);
        TextView name = home.findViewById(R.id.tv_user_name);
        await(() -> "车主小王".contentEquals(name.getText()));
        click(home, R.id.ll_setting);
        // next casts to the type asked for, so this fails if the older settings click starts
        // anything other than SettingActivity.
        SettingActivity settings = next(home);
        click(settings, R.id.tv_xinxi);
        await(() -> "2".equals(user.get("remind").getAsString()));

        // tv_ll1 opens the older password screen and tv_ll2 on it opens the phone check.
        click(settings, R.id.tv_ll1);
        SetPswActivity psw = next(settings);
        click(psw, R.id.tv_ll2);
        PhoneActivity phone = next(psw);
        click(phone, R.id.tv_code);
        Backend backend = Backend.shared();
        // This screen gives no toast to wait on, so the test waits for the backend's smsCodes row
        // and then for the loading dialog to close.
        await(() -> backend.find("smsCodes", "phone", user.get("phone").getAsString()) != null);
        settle();
        // The same wrong-code choice as above; the older screen's refusal message differs from the
        // newer one's.
        type(phone, R.id.ed_code, "000000".equals(smsCode(user.get("phone").getAsString())) ? "111111" : "000000");
        click(phone, R.id.btn_next);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        type(phone, R.id.ed_code, smsCode(user.get("phone").getAsString()));
        click(phone, R.id.btn_next);
        PayPswActivity pay = next(phone);
        type(pay, R.id.pwd, "654321");
        type(pay, R.id.new_pwd, "654321");
        click(pay, R.id.btn_login);
        await(pay::isFinishing);
        assertEquals(MD5Utils.encode("654321"), user.get("payPassword").getAsString());
        // Besides the hash, the older flow sets the payword flag to 1.
        assertEquals(1, user.get("payword").getAsInt());

        // tv_ll4 opens the older update screen, which shows the current version 1, the backend's
        // version 2 and its hint in one text.
        click(settings, R.id.tv_ll4);
        UpdateActivity update = next(settings);
        TextView version = update.findViewById(R.id.tv_version);
        await(() -> version.getText().toString().equals("当前版本：1，发现新版本：2\n新版本升级"));
        save(update, "older-update.png");

        // The older logout needs no confirmation; it clears the login flag and starts
        // LoginActivity.
        click(settings, R.id.btn_logout);
        assertFalse(SPUserUtils.sharedInstance().isLogin());
        assertTrue(next(settings) instanceof LoginActivity);
    }

    @Test
    public void aClosedAccountCannotLogInAgain() throws Exception {
        JsonObject user = login();
        // A known password, the MD5 of "abc123", is stored for this user, so the later refusal can
        // only come from the closed account and not from a wrong password.
        JsonObject password = new JsonObject();
        password.add("uid", user.get("id"));
        password.addProperty("password", MD5Utils.encode("abc123"));
        Backend.shared().table("passwords").add(password);
        MainActivity home = mine();
        click(home, R.id.ivSet);
        NaviActivity settings = next(home);
        // tvZxzh closes the account after the dialog's tv_right confirms it, and then the device
        // is logged out as well.
        click(settings, R.id.tvZxzh);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        await(settings::isFinishing);
        assertEquals("", SharePrefUtil.getString(settings, "uid", null));

        NaviActivity login = next(settings);
        type(login, R.id.etAccount, user.get("phone").getAsString());
        type(login, R.id.etPsw, "abc123");
        click(login, R.id.tvLogin);
        // The backend refuses the closed account with this message, so the login screen stays open
        // and no uid is saved.
        await(() -> "该账号已注销".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertEquals("", SharePrefUtil.getString(login, "uid", null));
    }
}
