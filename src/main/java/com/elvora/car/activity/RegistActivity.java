/*
 * Registers a new account from a phone number, an SMS code and a password typed twice. Tapping the
 * code label checks the number, starts a 60-second countdown and posts sendSms; on success the
 * number and the returned code are saved to the shared user preferences. The register button
 * checks every input against those saved values, then posts register with the password hashed by
 * MD5Utils. On success it clears the saved code and closes the screen.
 */
package com.elvora.car.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selmeria.library.base.BaseTooBarActivity;
import com.selmeria.library.utils.MD5Utils;
import com.selmeria.library.utils.RegexUtil;
import com.elvora.car.R;
import com.elvora.car.http.Api;
import com.elvora.car.http.callback.DialogCallback;
import com.elvora.car.model.BaseModel;
import com.elvora.car.model.SendSmsModel;
import com.elvora.car.utils.SPUserUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册
 */
public class RegistActivity extends BaseTooBarActivity {

    @BindView(R.id.ed_username)
    EditText mEdUsername;
    @BindView(R.id.ed_code)
    EditText mEdCode;
    @BindView(R.id.tv_code)
    TextView mTvCode;
    @BindView(R.id.ed_password)
    EditText mEdPassword;
    @BindView(R.id.ed_password2)
    EditText mEdPassword2;
    /**
     * Shared user preferences; after a successful send they hold that send's phone number and
     * code, and savePreferences persists them.
     */
    private SPUserUtils config;

    @Override
    public int setContentViewID() {
        return R.layout.activity_regist;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        config = SPUserUtils.sharedInstance();
    }

    @Override
    public void initTooBar() {
        setTitle("注册");
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.btn_regist, R.id.tv_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_regist:
                // checkPone returns true after it has already shown an error, so the caller only
                // needs to return.
                if (checkPone())
                    return;
                if (TextUtils.isEmpty(mEdCode.getText().toString())) {
                    toast("验证码不能为空");
                    return;
                }
                // The typed code must equal the saved code, and the phone field must still hold
                // the number the code was sent to; editing the number after sending fails here
                // even when the code is right.
                if (!config.getCode().equals(mEdCode.getText().toString())
                        || !config.getPhone().equals(mEdUsername.getText().toString())) {
                    toast("验证码错误");
                    return;
                }
                if (TextUtils.isEmpty(mEdPassword.getText().toString())) {
                    toast("请输入密码");
                    return;
                }
                // The checks run in a fixed order: phone, code, empty password, then the repeat
                // match. The first one that fails shows its message and stops the rest.
                if (!mEdPassword2.getText().toString().equals(mEdPassword.getText().toString())) {
                    toast("两次密码不一致");
                    return;
                }
                register();
                break;
            case R.id.tv_code:
                if (checkPone())
                    return;
                sendSms();
                break;
        }
    }

    /**
     * Returns true on failure: an empty field gives the empty-number message, and a value that
     * RegexUtil.isPhone rejects gives the format message.
     */
    private boolean checkPone() {
        if (TextUtils.isEmpty(mEdUsername.getText().toString())) {
            toast("手机号不能为空");
            return true;
        }
        if (!RegexUtil.isPhone(mEdUsername.getText().toString())) {
            toast("手机号格式不正确");
            return true;
        }
        return false;
    }

    //发送验证码操作
    private void sendSms() {
        timer.start();
        Map<String, String> params = new HashMap<>();
        params.put("phone", mEdUsername.getText().toString());
        params.put("cmd", "sendSms");
        String json = new Gson().toJson(params);
        OkGo.<SendSmsModel>post(Api.service)
                .tag(this)
                .params("json", json)
                .execute(new DialogCallback<SendSmsModel>() {
                    @Override
                    public void onSuccess(Response<SendSmsModel> response) {
                        // The number is read from the field when the reply arrives, so if it was
                        // edited while the request ran, the edited value is what gets saved.
                        config.setPhone(mEdUsername.getText().toString());
                        config.setCode(response.body().getCode());
                        config.savePreferences();
                    }
                });
    }

    /**
     * 注册
     */
    private void register() {
        Map<String, String> params = new HashMap<>();
        params.put("phone", mEdUsername.getText().toString());
        // Only the hash from MD5Utils is sent; the plain password is never put into the request.
        params.put("password", MD5Utils.encode(mEdPassword.getText().toString()));
        params.put("cmd", "register");
        String json = new Gson().toJson(params);
        OkGo.<BaseModel>post(Api.service)
                .tag(this)
                .params("json", json)
                .execute(new DialogCallback<BaseModel>() {
                    @Override
                    public void onSuccess(Response<BaseModel> response) {
                        // Clearing the saved code stops the same code from passing the check in
                        // onViewClicked again.
                        config.setCode("");
                        config.savePreferences();
                        toast("注册成功");
                        finish();
                    }

                    @Override
                    public void onError(Response<BaseModel> response) {
                        super.onError(response);
                        // Shows the exception's message after the base callback's own error
                        // handling has run.
                        toast(response.getException().getMessage());
                    }
                });
    }

    /**
     * Same one-minute countdown with one-second ticks as on the verify screen: 30,500 ms left
     * shows 30 seconds, and the label takes taps again only in onFinish.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            mTvCode.setText("还剩" + millisUntilFinished / 1000 + "秒");
            mTvCode.setClickable(false);
        }

        @Override
        public void onFinish() {
            mTvCode.setText("重新获取验证码");
            mTvCode.setClickable(true);
        }
    };

    @Override
    protected void onDestroy() {
        // Stops further ticks from writing to the label after the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
