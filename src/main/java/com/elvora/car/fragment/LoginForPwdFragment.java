/*
 * Password login screen. The user enters a phone number and password and submits with the login
 * button or the keyboard's done action. login validates the input and posts a JSON request to
 * Api.service. A successful reply stores the phone, uid, state, chat token and logged-in flag in
 * the shared SPUserUtils preferences, starts the chat connection and opens MainActivity. The
 * forgot and register labels only start other activities. initView must run before login, because
 * it sets config, which login and its callback read and write.
 */
package com.elvora.car.fragment;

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
import com.selmeria.library.utils.MD5Utils;
import com.selmeria.library.utils.RegexUtil;
import com.selmeria.library.utils.ToastUtil;
import com.elvora.car.MainActivity;
import com.elvora.car.MyApplication;
import com.elvora.car.R;
import com.elvora.car.activity.FindPasswordActivity;
import com.elvora.car.activity.RegistActivity;
import com.elvora.car.http.Api;
import com.elvora.car.http.callback.DialogCallback;
import com.elvora.car.model.LoginModel;
import com.elvora.car.utils.SPUserUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.HashMap;
import java.util.Map;

public class LoginForPwdFragment extends BaseFragment {
    @BindView(R.id.ed_username)
    EditText mEdUsername;
    @BindView(R.id.ed_password)
    EditText mEdPassword;
    @BindView(R.id.tv_forget)
    TextView mTvForget;
    @BindView(R.id.tv_register)
    TextView mTvRegister;
    /**
     * Shared preferences store; each group of writes in this class is followed by savePreferences
     * so that the values are persisted.
     */
    private SPUserUtils config;

    @Override
    protected void initView(View view) {
        config = SPUserUtils.sharedInstance();
        mEdPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the done action submits. Returning false for any other action leaves that
                // action to the default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    login();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_login_pwd;
    }

    @OnClick({R.id.tv_forget, R.id.tv_register, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_forget:
                //找回密码
                startBaseActivity(FindPasswordActivity.class);
                break;
            case R.id.tv_register:
                startBaseActivity(RegistActivity.class);
                break;
            case R.id.btn_login:
                login();
                break;
        }
    }

    /**
     * Returns true when the input fails, so the caller stops. The checks run in order and only the
     * first failure is toasted. For example, an empty phone field shows the empty-phone message
     * and never reaches the format check.
     */
    private boolean beforeCheck() {
        if (TextUtils.isEmpty(mEdUsername.getText().toString())) {
            toast("手机号不能为空");
            return true;
        }
        if (!RegexUtil.isPhone(mEdUsername.getText().toString())) {
            toast("手机号格式不正确");
            return true;
        }
        if (TextUtils.isEmpty(mEdPassword.getText().toString())) {
            toast("请输入密码");
            return true;
        }
        return false;
    }

    //登录
    private void login() {
        if (beforeCheck()) return;

        Map<String, Object> map = new HashMap<>();
        map.put("phone", mEdUsername.getText().toString());
        // Only the MD5 hash of the password is sent, never the typed text.
        map.put("password", MD5Utils.encode(mEdPassword.getText().toString()));
        String equipmentId = JPushInterface.getRegistrationID(getActivity());
        // When the push registration ID is empty, the last ID saved in preferences is used
        // instead. The chosen ID is then saved back, so a later login can fall back to it.
        if (TextUtils.isEmpty(equipmentId)) {
            equipmentId = config.getjPushID();
        }
        Logger.d("极光推送ID equipmentId" + equipmentId);
        config.setjPushID(equipmentId);
        config.savePreferences();
        // The device ID is sent under the key token, and cmd selects the server action. The whole
        // map goes to the server as one JSON string in the json parameter.
        map.put("token", equipmentId);
        map.put("cmd", "userLogin");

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
                        // The chat connection starts before its token is saved. Its outcome only
                        // reaches the log, so login goes on to MainActivity whether or not the
                        // connection succeeds.
                        connect(data.getRongYunToken());
                        config.setFlag("1");

                        config.setRongYunToken(data.getRongYunToken());
                        config.setLogin(true);
                        config.savePreferences();
                        startBaseActivity(MainActivity.class);
                    }

                    @Override
                    public void onError(Response<LoginModel> response) {
                        super.onError(response);
                        // After the dialog callback's own error handling, shows the failed
                        // response's exception message using the application context.
                        ToastUtil.showShortToastSafe(MyApplication.getContext(), response.getException().getMessage());
                    }
                });
    }

    /**
     * <p>连接融云服务器。</p>
     *
     * @param token 从服务端获取的用户身份令牌（Token）。
     */
    private void connect(String token) {
        // Each of the three outcomes only writes to the log; nothing here changes stored state or
        // the screen.
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            /**
             * Token 错误。
             */
            @Override
            public void onTokenIncorrect() {
                Logger.d("--onTokenIncorrect");
            }

            /**
             * 连接融云成功
             * @param userid 当前 token 对应的用户 id
             */
            @Override
            public void onSuccess(String userid) {
                Logger.d("--onSuccess" + userid);

            }

            /**
             * 连接融云失败
             * @param errorCode 融云错误码
             */
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Logger.d("--onError" + errorCode);

            }
        });

    }

}
