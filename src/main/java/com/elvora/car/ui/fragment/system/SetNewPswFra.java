/*
 * A screen for setting a new password, reached with an SMS code passed in as the "code" argument.
 * Tapping confirm runs editPassword, which checks both fields in a fixed order and stops at the
 * first failure with a toast. When all checks pass, it posts the phone, the code and MD5 hashes of
 * both entries to Url.findPassword. On success it shows a toast and closes the screen.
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
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.utils.Md5;
import com.elvora.car.utils.StringUtils;
import com.elvora.car.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class SetNewPswFra extends TitleFragment implements View.OnClickListener {

    @BindView(R.id.etPsw)
    EditText etPsw;
    @BindView(R.id.etPswAgain)
    EditText etPswAgain;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;

    Unbinder unbinder;

    /**
     * Read once from the arguments in initView and sent as "smsCode".
     */
    private String code;//验证码

    @Override
    public String getTitleName() {
        return "设置新密码";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_set_newpaw, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // The caller must supply "code" in the arguments. getArguments() is called without a null
        // check.
        code = getArguments().getString("code");

        tvConfirm.setOnClickListener(this);
    }

    /**
     * 确认
     */
    private void editPassword() {
        // Checks run as: first field empty, second field empty, format of the second field, then
        // equality. The format check looks only at the second entry, but the equality check then
        // rejects any first entry that differs.
        if (TextUtils.isEmpty(etPsw.getText())) {
            ToastUtil.show("请输入新密码");
            return;
        }
        if (TextUtils.isEmpty(etPswAgain.getText())) {
            ToastUtil.show("请确认登录密码");
            return;
        }
        if (!StringUtils.isPwd(etPswAgain.getText().toString())){
            ToastUtil.show("密码格式不正确");
            return;
        }
        if (!etPsw.getText().toString().equals(etPswAgain.getText().toString())) {
            ToastUtil.show("密码输入不一致");
            return;
        }

        String password = etPsw.getText().toString();
        Map<String, Object> param = new HashMap<>();
        // The phone number comes from the app-wide AppConsts.phone, not from this fragment's
        // arguments.
        param.put("phone", AppConsts.phone);
        param.put("smsCode", code);
        // Both entries are sent only as Md5.encode hashes, and the plain text is never put in the
        // request.
        param.put("passWord", Md5.encode(password));
        param.put("checkPassWord", Md5.encode(etPswAgain.getText().toString()));
        // Success shows a toast and closes the screen. onError is overridden with an empty body.
        mOkHttpHelper.post_json(getContext(), Url.findPassword, param, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                ToastUtil.show("成功！");
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife view bindings created in onCreateView once the view is
        // destroyed.
        unbinder.unbind();
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        // Only tvConfirm has this listener set in initView, so it is the only case handled.
        switch (view.getId()) {
            case R.id.tvConfirm:
                editPassword();
                break;
        }
    }
}
