/*
 * Sets the payment password after an SMS check. The account field is filled with userPhone.
 * tvGetCode asks the service endpoint to send a code and keeps the code returned in the response.
 * tvConfirm validates the input against that stored code before posting the new password. Both
 * requests go to Url.service and are told apart by the cmd parameter. The stored code is shared
 * state between the two flows, so confirming proceeds only after at least one successful send.
 */
package com.elvora.car.ui.fragment.user;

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

import com.elvora.car.R;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.utils.Md5;
import com.elvora.car.utils.StringUtils;
import com.elvora.car.utils.TimerUtil;
import com.elvora.car.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class ChangePayPswFra extends TitleFragment implements View.OnClickListener {

    @BindView(R.id.etAccount)
    TextView etAccount;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.etPsw)
    EditText etPsw;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;

    private String code;
    Unbinder unbinder;

    @Override
    public String getTitleName() {
        return "设置支付密码";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_change_pay_psw, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        etAccount.setText(userPhone);
        tvConfirm.setOnClickListener(this::onClick);
        tvGetCode.setOnClickListener(this::onClick);

    }


    //获取验证码
    private void getCode() {
        // The phone is trimmed before validation, so surrounding spaces in the prefilled account
        // do not fail StringUtils.isMobile.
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
        param.put("phone",phone);
        param.put("cmd", "sendSms");
        mOkHttpHelper.post(mContext, Url.service, param, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Each successful send overwrites the stored code, so only the most recent one is
                // accepted at confirm time; the countdown on tvGetCode starts only here, after
                // success.
                code = resultBean.code;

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

    private void forgetPwd() {
        // This check must come before the comparison below, because code stays null until a send
        // succeeds and code.equals would otherwise throw.
        if (TextUtils.isEmpty(code)) {
            ToastUtil.show("请获取验证码");
            return;
        }


        if (TextUtils.isEmpty(etCode.getText())) {
            ToastUtil.show("请输入验证码");
            return;
        }

        if (TextUtils.isEmpty(etPsw.getText())) {
            ToastUtil.show("请输入支付密码");
            return;
        }

        // Only the length is enforced here; for example, a 5-character entry stops with this
        // toast.
        if (etPsw.getText().length() != 6){
            ToastUtil.show("支付密码必须是六位数字");
            return;
        }


        // The typed code is compared with the one saved from the send response, exactly and
        // without trimming.
        if (!code.equals(etCode.getText().toString())) {
            ToastUtil.show("验证码不正确");
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("cmd", "editUserPassword");
        params.put("uid", userId);
        params.put("type", "1");   //1为修改支付密码
        // The entry goes through Md5.encode first, so params holds the encoded form rather than
        // the typed text.
        params.put("password", Md5.encode(etPsw.getText().toString()));  //修改后的密码
        mOkHttpHelper.post(mContext, Url.service, params, new SpotsCallBack<ResultBean>(mContext) {

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {

                act.finish();
                ToastUtil.show("设置成功！");
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings made in onCreateView once the view is gone.
        unbinder.unbind();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.ivBack:
                act.finishSelf();
                break;
            case R.id.tvGetCode:
                getCode();
                break;

            case R.id.tvConfirm:
                forgetPwd();
                break;
            default:
                break;

        }
    }
}
