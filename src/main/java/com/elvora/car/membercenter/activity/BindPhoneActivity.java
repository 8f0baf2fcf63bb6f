/*
 * Lets a signed-in user attach a phone number to the account in two taps. The first tap asks the
 * server to text a code to the typed number, and sendSms keeps the returned code and that number
 * in code and codePhone. The second tap compares the typed code and the current field with both
 * and only then runs bindPhone. On success the phone is written to SPUserUtils and the screen
 * closes. A 60-second CountDownTimer locks the resend label and is cancelled in onDestroy.
 */
package com.elvora.car.membercenter.activity;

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
 * 绑定手机号: 下单前账号需有手机号
 */
public class BindPhoneActivity extends BaseTooBarActivity {

    @BindView(R.id.ed_username)
    EditText mEdUsername;
    @BindView(R.id.ed_code)
    EditText mEdCode;
    @BindView(R.id.tv_code)
    TextView mTvCode;
    private SPUserUtils config;
    /**
     * Empty until a code arrives, so before any send a non-empty typed code fails the equals check
     * and shows 验证码错误.
     */
    private String code = "";
    private String codePhone = "";

    @Override
    public int setContentViewID() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        config = SPUserUtils.sharedInstance();
    }

    @Override
    public void initTooBar() {
        setTitle("绑定手机号");
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.btn_bind, R.id.tv_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_bind:
                // checkPone returns true, after showing its toast, when the number is empty or
                // fails RegexUtil.isPhone, so true means stop here.
                if (checkPone())
                    return;
                if (TextUtils.isEmpty(mEdCode.getText().toString())) {
                    toast("验证码不能为空");
                    return;
                }
                // The code and the number must both match what sendSms recorded. A correct code
                // sent to 13800000001 is still refused once the field reads 13800000002.
                if (!code.equals(mEdCode.getText().toString())
                        || !codePhone.equals(mEdUsername.getText().toString())) {
                    toast("验证码错误");
                    return;
                }
                bindPhone();
                break;
            case R.id.tv_code:
                if (checkPone())
                    return;
                sendSms();
                break;
        }
    }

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

    private void sendSms() {
        // The countdown starts as soon as the request is built, before any reply, so the resend
        // label stays locked for 60 s whatever the server answers.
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
                        // The phone is taken from params, which holds the value at send time, not
                        // from the field, which may have been edited while the request was in
                        // flight.
                        code = response.body().getCode();
                        codePhone = params.get("phone");
                    }
                });
    }

    private void bindPhone() {
        Map<String, String> params = new HashMap<>();
        // The uid comes from SPUserUtils, so an account must already be signed in. The phone field
        // was just matched against codePhone by the click handler.
        params.put("uid", config.getUid());
        params.put("phone", mEdUsername.getText().toString());
        params.put("cmd", "bindPhone");
        String json = new Gson().toJson(params);
        OkGo.<BaseModel>post(Api.service)
                .tag(this)
                .params("json", json)
                .execute(new DialogCallback<BaseModel>() {
                    @Override
                    public void onSuccess(Response<BaseModel> response) {
                        config.setPhone(mEdUsername.getText().toString());
                        config.savePreferences();
                        toast(response.body().getResultNote());
                        finish();
                    }

                    @Override
                    public void onError(Response<BaseModel> response) {
                        super.onError(response);
                        toast(response.getException().getMessage());
                    }
                });
    }

    /**
     * This runs for 60 000 ms with 1 000 ms ticks. Each tick integer-divides the time left, so 42
     * 700 ms shows 还剩42秒, and the label stays unclickable until onFinish restores it.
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
        // Cancelling stops ticks that would otherwise keep writing to mTvCode after the activity
        // is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
