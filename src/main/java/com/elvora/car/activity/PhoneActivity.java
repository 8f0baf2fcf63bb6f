/*
 * Verifies the account's stored phone number by SMS, then opens PayPswActivity with the type extra
 * it was given. Tapping the code label starts a 60-second countdown and posts a sendSms command,
 * and the code in the server's reply is kept in the code field. The next button compares the typed
 * code with that field; only on a match does it open the next screen and finish this one.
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
import com.elvora.car.R;
import com.elvora.car.http.Api;
import com.elvora.car.http.callback.DialogCallback;
import com.elvora.car.model.SendSmsModel;
import com.elvora.car.utils.SPUserUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * 验证手机号: 设置支付密码前先验证账号手机号的短信验证码，再到 PayPswActivity（type 透传）
 */
public class PhoneActivity extends BaseTooBarActivity {

    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.ed_code)
    EditText mEdCode;
    @BindView(R.id.tv_code)
    TextView mTvCode;
    private SPUserUtils config;
    private String type;
    /**
     * Starts empty so the comparison always has a non-null value; until a send succeeds, any
     * non-empty entry fails the match.
     */
    private String code = "";

    @Override
    public int setContentViewID() {
        return R.layout.activity_phone;
    }

    @Override
    public void initData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            type = extras.getString("type");
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        config = SPUserUtils.sharedInstance();
        mTvPhone.setText(config.getPhone());
    }

    @Override
    public void initTooBar() {
        setTitle("验证手机号");
    }

    @OnClick({R.id.btn_next, R.id.tv_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                if (TextUtils.isEmpty(mEdCode.getText().toString())) {
                    toast("验证码不能为空");
                    return;
                }
                if (!code.equals(mEdCode.getText().toString())) {
                    toast("验证码错误");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("type", type);
                startBaseActivity(PayPswActivity.class, bundle);
                finish();
                break;
            case R.id.tv_code:
                // The number comes from the shared user preferences, so an account with no saved
                // phone cannot request a code.
                if (TextUtils.isEmpty(config.getPhone())) {
                    toast("请先绑定手机号");
                    return;
                }
                sendSms();
                break;
        }
    }

    private void sendSms() {
        // The countdown starts before the request is sent, so the label stays locked for the full
        // minute even if the request fails.
        timer.start();
        Map<String, String> params = new HashMap<>();
        params.put("phone", config.getPhone());
        params.put("cmd", "sendSms");
        // The command and the phone number go to the single service endpoint as one JSON string in
        // the form field named json.
        String json = new Gson().toJson(params);
        OkGo.<SendSmsModel>post(Api.service)
                .tag(this)
                .params("json", json)
                .execute(new DialogCallback<SendSmsModel>() {
                    @Override
                    public void onSuccess(Response<SendSmsModel> response) {
                        // Each successful send overwrites the stored code, so only the latest code
                        // is accepted.
                        code = response.body().getCode();
                    }
                });
    }

    /**
     * Runs 60000 ms with 1000 ms ticks; the division truncates, so 42,700 ms left shows 42
     * seconds, and taps are blocked on every tick until onFinish re-enables them.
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
