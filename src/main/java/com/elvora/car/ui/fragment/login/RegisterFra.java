/*
 * A phone-number registration screen: the user asks for an SMS code, enters a password twice,
 * accepts the agreement and submits, or opens the user agreement or privacy policy in a web page.
 * Requesting a code posts a sendSms command and keeps the returned code and the phone it was sent
 * to in fields. Submitting runs the checks in onClick, then the stricter ones in userRegister, and
 * only then posts a register command. ButterKnife binds the views in onCreateView, and
 * onDestroyView releases them.
 */
package com.elvora.car.ui.fragment.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elvora.car.R;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.ui.fragment.WebFra;
import com.elvora.car.utils.Md5;
import com.elvora.car.utils.StringUtil;
import com.elvora.car.utils.StringUtils;
import com.elvora.car.utils.TextChangedListener;
import com.elvora.car.utils.TimerUtil;
import com.elvora.car.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class RegisterFra extends TitleFragment implements View.OnClickListener {
    @BindView(R.id.etAccount)
    EditText etAccount;
    @BindView(R.id.etPsw)
    EditText etPsw;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;
    @BindView(R.id.llCodeLogin)
    LinearLayout llCodeLogin;
    @BindView(R.id.cbAgree)
    CheckBox cbAgree;
    @BindView(R.id.tvXy)
    TextView tvXy;
    @BindView(R.id.tvRegister)
    TextView tvRegister;
    @BindView(R.id.tvYszc)
    TextView tvYszc;
    /**
     * Mirrors cbAgree through its change listener and starts false, so registration is refused
     * until the box has been ticked at least once.
     */
    private boolean isAgree=false;
    /**
     * Both fields stay null until a sendSms call succeeds, so String.equals against null fails and
     * userRegister rejects any code typed before then, without a network call.
     */
    private String code;
    private String codePhone;
    @BindView(R.id.etPswAgain)
    EditText etPswAgain;
    Unbinder unbinder;


    @Override
    public String getTitleName() {
        return "";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_register, container, false);
        // The Unbinder is kept for onDestroyView. initView must run after bind, because the
        // annotated fields are null until then.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        tvGetCode.setOnClickListener(this);
        tvXy.setOnClickListener(this::onClick);
        tvYszc.setOnClickListener(this::onClick);
        tvRegister.setOnClickListener(this::onClick);
        cbAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isAgree = isChecked;
            }
        });
        TextChangedListener.StringWatcher(etPsw);
    }

    /**
     * Checks that the trimmed phone is present before checking its format, so an empty field gets
     * the "enter phone" message rather than the format message.
     */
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
                // Saving the phone next to the code ties the code to that number: if the user
                // requests a code for one number and then edits the field, the comparison in
                // userRegister fails.
                code=resultBean.code;
                codePhone=phone;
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

    /**
     * The checks run in a fixed order and stop at the first failure: phone present, code present,
     * code and phone match the last sendSms result, both passwords present, first password passes
     * isPwd, then confirmation equals it. Only the first password is format-checked; the second
     * only has to match it.
     */
    private void userRegister(){
        if (TextUtils.isEmpty(etAccount.getText())) {
            ToastUtil.show("请输入手机号码");
            return;
        }
        if (TextUtils.isEmpty(etCode.getText())){
            ToastUtil.show("请输入验证码");
            return;
        }
        if (!etCode.getText().toString().equals(code) || !etAccount.getText().toString().equals(codePhone)){
            ToastUtil.show("验证码输入不正确");
            return;
        }
        if (TextUtils.isEmpty(etPsw.getText())){
            ToastUtil.show("请输入密码");
            return;
        }
        if (TextUtils.isEmpty(etPswAgain.getText())){
            ToastUtil.show("请输入确认密码");
            return;
        }
        if (!StringUtils.isPwd(etPsw.getText().toString())){
            ToastUtil.show("密码格式不正确");
            return;
        }
        if (!etPswAgain.getText().toString().equals(etPsw.getText().toString())){
            ToastUtil.show("密码输入不一致");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("phone",etAccount.getText().toString());
        params.put("cmd","register");
        // The password is sent as the output of Md5.encode, not as the typed text.
        params.put("password", Md5.encode(etPsw.getText().toString()));
        mOkHttpHelper.post(mContext, Url.service, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Success closes the host activity. onError below is empty, so a failed request
                // shows no message from this class.
                act.finish();
                ToastUtil.show("注册成功！");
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
        // The bundle is created on every click but only filled for the two web-page links.
        Bundle bundle = new Bundle();
        switch (view.getId()){
            case R.id.tvGetCode:
                getCode();
                break;
            case R.id.tvRegister:
                // The agreement check lives only in this branch, so userRegister does not check
                // isAgree itself and relies on being called from here.
                String inputCode = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(etAccount.getText())) {
                    ToastUtil.show("请输入注册手机号");
                    return;
                }
                if (StringUtil.isEmpty(inputCode)) {
                    ToastUtil.show("请输入验证码");
                    return;
                }
                if(!isAgree){
                    ToastUtil.show("请同意相关协议");
                    return;
                }
                userRegister();
                break;
            case R.id.tvXy:
                // WebFra receives the page through the "url" and "title" keys.
                bundle.putString("url", Url.YHXY);
                bundle.putString("title", "用户协议");
                ActivitySwitcher.startFragment(act, WebFra.class, bundle);
                break;
            case R.id.tvYszc:
                bundle.putString("url", Url.YSZC);
                bundle.putString("title", "隐私政策");
                ActivitySwitcher.startFragment(act, WebFra.class, bundle);
                break;
        }
    }
}
