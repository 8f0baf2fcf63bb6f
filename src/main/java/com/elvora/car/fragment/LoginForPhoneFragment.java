/*
 * Logs the user in with a phone number and an SMS verification code. The code button checks the
 * phone number, starts a 60-second countdown and requests an SMS, and the reply's code and phone
 * are saved in SPUserUtils. Pressing login or the keyboard's Done key checks the typed code and
 * phone against those saved values before sending userLoginByCode with the push registration ID. A
 * successful login stores the user's uid, state and tokens, clears the saved code and opens
 * MainActivity.
 */
package com.elvora.car.fragment;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.selmeria.library.base.BaseFragment;
import com.selmeria.library.utils.RegexUtil;
import com.selmeria.library.utils.ToastUtil;
import com.elvora.car.MainActivity;
import com.elvora.car.MyApplication;
import com.elvora.car.R;
import com.elvora.car.http.Api;
import com.elvora.car.http.callback.DialogCallback;
import com.elvora.car.model.LoginModel;
import com.elvora.car.model.SendSmsModel;
import com.elvora.car.utils.SPUserUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

public class LoginForPhoneFragment extends BaseFragment {

    @BindView(R.id.ed_username)
    EditText mEdUsername;
    @BindView(R.id.ed_password)
    EditText mEdPassword;
    @BindView(R.id.tv_code)
    TextView mTvCode;
    private SPUserUtils config;

    @Override
    protected void initView(View view) {
        config = SPUserUtils.sharedInstance();
        // The Done key on the code field runs the same checks as the login button, and returning
        // true marks the action as handled.
        mEdPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    logins();
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_login_phone;
    }

    @OnClick({R.id.tv_code, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                // checkPone returns true when the number is invalid, so the SMS is not sent and no
                // countdown starts.
                if(checkPone())return;

                sendSms();
                break;
            case R.id.btn_login:
               logins();
                break;
        }
    }

    /**
     * The code must be exactly six characters and must equal the code saved from the last SMS
     * reply. The phone must also equal the number that code was sent to, so a code cannot be used
     * with a different phone, and only then is the server login sent.
     */
    private void logins() {
        if(checkPone())return;

        if (TextUtils.isEmpty(mEdPassword.getText().toString())) {
            toast("验证码不能为空");
            return;
        }
        if (mEdPassword.getText().toString().length() != 6) {
            toast("验证码格式不正确");
            return;
        }
        if (config.getCode().equals(mEdPassword.getText().toString())) {
            if (config.getPhone().equals(mEdUsername.getText().toString())) {
                login();
            } else {
                toast("验证码错误");
            }
        } else {
            toast("验证码错误");
        }
    }

    /**
     * Returns true on failure after showing a toast, so callers stop as soon as it reports true.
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

    /**
     * Counts down 60 seconds in one-second ticks, showing the seconds left and keeping the button
     * unclickable until onFinish makes it clickable again.
     */
    CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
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
    public void onDestroyView() {
        // Cancelling the countdown here stops later ticks from writing to views that are no longer
        // bound.
        timer.cancel();
        super.onDestroyView();
    }

    private void sendSms() {
        // The countdown starts before the request is sent, so it runs even if the request fails.
        timer.start();
        Map<String, Object> map = new HashMap<>();
        map.put("phone", mEdUsername.getText().toString());
        map.put("cmd", "sendSms");

        Gson gson = new Gson();
        String jsonstr = gson.toJson(map);

        OkGo.<SendSmsModel>post(Api.service)
                .tag(this)
                .params("json", jsonstr)
                .execute(new DialogCallback<SendSmsModel>() {
                    @Override
                    public void onSuccess(Response<SendSmsModel> response) {
                        // The phone saved here is the field's content when the reply arrives, and
                        // logins later compares against it.
                        config.setPhone(mEdUsername.getText().toString());
                        config.setCode(response.body().getCode());
                        config.savePreferences();
                    }
                });
    }

    private void login() {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", mEdUsername.getText().toString());
        String equipmentId = JPushInterface.getRegistrationID(getActivity());
        // If the push SDK has no registration ID yet, the ID saved earlier is used instead, and
        // whichever is used is saved back for later logins.
        if (TextUtils.isEmpty(equipmentId)) {
            equipmentId = config.getjPushID();
        }
        Logger.d("极光推送ID equipmentId" + equipmentId);
        config.setjPushID(equipmentId);
        config.savePreferences();
        map.put("token", equipmentId);
        map.put("cmd", "userLoginByCode");

        Gson gson = new Gson();
        String jsonstr = gson.toJson(map);

        OkGo.<LoginModel>post(Api.service)
                .tag(this)
                .params("json", jsonstr)
                .execute(new DialogCallback<LoginModel>(getActivity()) {
                    @Override
                    public void onSuccess(Response<LoginModel> response) {
                        toast(response.body().getResultNote());
                        LoginModel data = response.body();

                        config.setPhone(mEdUsername.getText().toString());
                        config.setUid(data.getUid());
                        config.setState(data.getState());
                        config.setFlag("1");

                        config.setRongYunToken(data.getRongYunToken());
                        config.setLogin(true);
                        // Clearing the saved code means the same SMS code cannot pass the local
                        // check again after a successful login.
                        config.setCode("");
                        config.savePreferences();
                        startBaseActivity(MainActivity.class);


                    }

                    @Override
                    public void onError(Response<LoginModel> response) {
                        super.onError(response);
                        // The exception's message is shown through the application context rather
                        // than this fragment.
                        ToastUtil.showShortToastSafe(MyApplication.getContext(), response.getException().getMessage());
                    }
                });
    }
}
