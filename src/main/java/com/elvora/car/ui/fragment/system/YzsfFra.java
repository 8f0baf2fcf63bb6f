/*
 * Verifies the user's identity by SMS code before one of three follow-up screens, which is chosen
 * by an integer "type" argument. onCreateView binds the views and calls initView, which reads the
 * type and routes both buttons to onClick. Tapping get-code sends the stored phone number and a
 * type-specific key to the service. Tapping confirm forwards the entered code, as "code", to the
 * next fragment and finishes the host.
 */
package com.elvora.car.ui.fragment.system;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elvora.car.AppConsts;
import com.elvora.car.R;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.ui.fragment.login.ChangePhoneFra;
import com.elvora.car.ui.fragment.user.ChangePayPswFra;
import com.elvora.car.utils.PhoneAndPwdUtil;
import com.elvora.car.utils.StringUtils;
import com.elvora.car.utils.TimerUtil;
import com.elvora.car.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class YzsfFra extends TitleFragment implements View.OnClickListener {

    /**
     * Taken from the "type" argument: 0, 1 or 2. Any other value sends the code request without a
     * "key" and makes confirm navigate nowhere.
     */
    int type;
    @BindView(R.id.etAccount)
    TextView etAccount;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;
    Unbinder unbinder;

    @Override
    public String getTitleName() {
        return "验证身份";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_yzsf, container, false);
        // Binding must happen before initView, because initView touches the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // The caller must supply arguments containing "type"; getInt returns 0 when the key is
        // missing, which selects the reset-password flow.
        type = getArguments().getInt("type");
        etAccount.setText(PhoneAndPwdUtil.hintMiddle(AppConsts.phone));
        tvGetCode.setOnClickListener(this);
        tvConfirm.setOnClickListener(this::onClick);
    }

    /**
     * Checks AppConsts.phone, not any field on screen. An empty or malformed number stops with a
     * toast before any request is sent.
     */
    private void getCode() {
        String phone = AppConsts.phone;
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("请输入手机号");
            return;
        }
        //判断手机号格式
        if (!StringUtils.isMobile(phone)) {
            ToastUtil.show("输入的手机号格式不正确");
            return;
        }
        Map<String, String> param = new HashMap<>();
        param.put("mobile", phone);
        // For example, type 0 sends key "resetPassword_", while types 1 and 2 share
        // "userOperation_".
        switch (type) {
            case 0:
                param.put("key", "resetPassword_");
                break;
            case 1:
            case 2:
                param.put("key", "userOperation_");
                break;
        }
        mOkHttpHelper.get(mContext, Url.service, param, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // The TimerUtil is started on the get-code button only after a successful send, so
                // a failed request leaves the button as it was.
                TimerUtil mTimerUtil = new TimerUtil(tvGetCode);
                mTimerUtil.timers();
                ToastUtil.show("验证码已发送，请注意查收");
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Only a generic network-error toast is shown; the timer is not started, so the
                // user can try again.
                ToastUtil.show(getString(R.string.httperror));
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tvGetCode:
                getCode();
                break;
            case R.id.tvConfirm:
                //验证码不为空时带上验证码进入下一步界面
                if (TextUtils.isEmpty(etCode.getText())){
                    ToastUtil.show("请输入验证码");
                    return;
                }
                Bundle bundle = new Bundle();
                switch (type) {
                    case 0://忘记密码--设置新密码
                        bundle.putString("code", etCode.getText().toString());
                        ActivitySwitcher.startFragment(act, SetNewPswFra.class, bundle);
                        // The host is finished right after the next fragment starts, in each of
                        // the three branches.
                        act.finishSelf();
                        break;
                    case 1://修改支付密码--设置新密码
                        bundle.putString("code", etCode.getText().toString());
                        ActivitySwitcher.startFragment(act, ChangePayPswFra.class, bundle);
                        act.finishSelf();
                        break;
                    case 2://修改绑定手机号
                        bundle.putString("code", etCode.getText().toString());
                        ActivitySwitcher.startFragment(act, ChangePhoneFra.class, bundle);
                        act.finishSelf();
                        break;
                }
                break;
        }
    }

}
