/*
 * Signs a user in by phone with either a password or an SMS code, switched by tvLoginType. getCode
 * validates the number and stores the code the server returns together with that number. login
 * checks the typed code against both in code mode, or sends the password through Md5.encode in
 * password mode, and picks the userLoginByCode or userLogin command. A successful login stores
 * uid, token and phone in SharePrefUtil and AppConsts, then connects RongIM with the token. Once
 * RongIM connects, getUserInfo sets the current chat user from the server's nickname and icon.
 */
package com.elvora.car.ui.fragment.login;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elvora.car.AppConsts;
import com.elvora.car.R;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.biz.EventCenter;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.ui.fragment.system.YzsfFra;
import com.elvora.car.utils.Md5;
import com.elvora.car.utils.SharePrefUtil;
import com.elvora.car.utils.StringUtils;
import com.elvora.car.utils.TimerUtil;
import com.elvora.car.utils.ToastUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * 登录: 密码登录, 验证码登录
 */
public class LoginFra extends TitleFragment implements View.OnClickListener {
    @BindView(R.id.etAccount)
    EditText etAccount;
    @BindView(R.id.etPsw)
    EditText etPsw;
    @BindView(R.id.llPswLogin)
    LinearLayout llPswLogin;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;
    @BindView(R.id.llCodeLogin)
    LinearLayout llCodeLogin;
    @BindView(R.id.tvLoginType)
    TextView tvLoginType;
    @BindView(R.id.tvForget)
    TextView tvForget;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.tvRegister)
    TextView tvRegister;
    /**
     * false means the password block shows first. Each tvLoginType tap flips this flag, and
     * onClick swaps the visible blocks to match.
     */
    private boolean isCodeLogin = false;
    /**
     * Both are null until getCode succeeds, so a code login tried before that fails the equals
     * check.
     */
    private String code;
    private String codePhone;
    Unbinder unbinder;

    @Override
    public String getTitleName() {
        return "登录";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_login, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        tvGetCode.setOnClickListener(this);
        tvLoginType.setOnClickListener(this::onClick);
        tvForget.setOnClickListener(this::onClick);
        tvLogin.setOnClickListener(this::onClick);
        tvRegister.setOnClickListener(this::onClick);
    }

    private void getCode() {
        String phone = etAccount.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("请输入手机号");
            return;
        }
        if (!StringUtils.isMobile(phone)) {
            ToastUtil.show("输入的手机号格式不正确");
            return;
        }

        Map<String, Object> param = new HashMap<>();
        param.put("phone", phone);
        param.put("cmd", "sendSms");
        mOkHttpHelper.post(mContext, Url.service, param, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                code = resultBean.code;
                codePhone = phone;
                // The countdown on tvGetCode starts only after a successful reply. A failed
                // request shows the error toast and never starts it.
                TimerUtil mTimerUtil = new TimerUtil(tvGetCode);
                mTimerUtil.timers();
                ToastUtil.show("验证码已发送，请注意查收");
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                ToastUtil.show(getString(R.string.httperror));
            }
        });
    }

    private void login() {
        String phone = etAccount.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("请输入手机号");
            return;
        }
        if (!StringUtils.isMobile(phone)) {
            ToastUtil.show("输入的手机号格式不正确");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        // The phone checks above apply to both modes. isCodeLogin then decides which credential is
        // checked and which command is sent.
        if (isCodeLogin) {
            if (TextUtils.isEmpty(etCode.getText())) {
                ToastUtil.show("请输入验证码");
                return;
            }
            // The typed code must equal the stored one, and the number must be the one it was sent
            // to. Editing the number after sending, for example from 13800000001 to 13800000002,
            // gets the code rejected.
            if (!etCode.getText().toString().equals(code) || !phone.equals(codePhone)) {
                ToastUtil.show("验证码输入不正确");
                return;
            }
            params.put("cmd", "userLoginByCode");
        } else {
            if (TextUtils.isEmpty(etPsw.getText())) {
                ToastUtil.show("请输入密码");
                return;
            }
            params.put("cmd", "userLogin");
            // Only the Md5.encode result of etPsw is put into params, not the raw text.
            params.put("password", Md5.encode(etPsw.getText().toString()));
        }
        mOkHttpHelper.post(mContext, Url.service, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Saved before RongIM.connect, so AppConsts.userId already holds the new uid when
                // getUserInfo reads it later.
                SharePrefUtil.saveString(mContext, "uid", resultBean.uid);
                SharePrefUtil.saveString(mContext, "rytoken", resultBean.rongYunToken);
                SharePrefUtil.saveString(mContext, "phone", phone);
                AppConsts.userId = resultBean.uid;
                AppConsts.phone = phone;
                // The event, toast and finishSelf below run right after this call, without waiting
                // for the callback. getUserInfo runs only from onSuccess.
                RongIM.connect(resultBean.rongYunToken, new RongIMClient.ConnectCallback() {
                    @Override
                    public void onTokenIncorrect() {
                    }

                    @Override
                    public void onSuccess(String userid) {
                        getUserInfo(userid);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
                eventCenter.sendType(EventCenter.EventType.EVT_EDITINFO);
                ToastUtil.show("登录成功！");
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * 融云: 当前用户信息, 消息体内携带用户信息 (同 MainActivity.connect)
     */
    private void getUserInfo(String userid) {
        Map<String, Object> params = new HashMap<>();
        // The request uses the uid saved at login. The userid from RongIM becomes the id of the
        // UserInfo built below.
        params.put("uid", AppConsts.userId);
        params.put("cmd", "getUserInfo");
        mOkHttpHelper.post(mContext, Url.service, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                UserInfo userInfo = new UserInfo(userid, resultBean.nickName, Uri.parse(resultBean.icon));
                RongIM.getInstance().setCurrentUserInfo(userInfo);
                // refreshUserInfoCache then updates RongIM's cached entry for this id with the
                // same nickname and icon.
                RongIM.getInstance().setMessageAttachedUserInfo(true);
                RongIM.getInstance().refreshUserInfoCache(userInfo);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onClick(View view) {
        // The bundle is only filled and used by the tvForget case.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tvGetCode:
                getCode();
                break;
            case R.id.tvLoginType:
                // Example: from password mode, one tap sets isCodeLogin to true, shows
                // llCodeLogin, and hides llPswLogin and tvForget. It also relabels the toggle
                // 密码登录, the mode a second tap returns to.
                isCodeLogin = !isCodeLogin;
                llCodeLogin.setVisibility(isCodeLogin ? View.VISIBLE : View.GONE);
                llPswLogin.setVisibility(isCodeLogin ? View.GONE : View.VISIBLE);
                tvForget.setVisibility(isCodeLogin ? View.GONE : View.VISIBLE);
                tvLoginType.setText(isCodeLogin ? "密码登录" : "验证码登录");
                break;
            case R.id.tvForget:
                String phone = etAccount.getText().toString().trim();
                // A number failing StringUtils.isMobile stops here, so AppConsts.phone is only
                // overwritten with a valid number before YzsfFra opens.
                if (!StringUtils.isMobile(phone)) {
                    ToastUtil.show("请输入注册手机号");
                    return;
                }
                //忘记密码: 验证身份后设置新密码
                AppConsts.phone = phone;
                bundle.putInt("type", 0);
                ActivitySwitcher.startFragment(act, YzsfFra.class, bundle);
                break;
            case R.id.tvLogin:
                login();
                break;
            case R.id.tvRegister:
                ActivitySwitcher.startFragment(act, RegisterFra.class);
                break;
        }
    }
}
