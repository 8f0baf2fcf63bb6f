/*
 * Changes the account's phone in two server round-trips. getCode validates the typed number, asks
 * the server to send a code, and keeps the returned code with that number. changePhone compares
 * the typed code and current number with them before posting bindPhone with userId. On success the
 * new number goes to SharePrefUtil and AppConsts.phone, an EVT_EDITINFO event is sent and the host
 * activity finishes.
 */
package com.elvora.car.ui.fragment.login;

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
import com.elvora.car.biz.EventCenter;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.utils.SharePrefUtil;
import com.elvora.car.utils.StringUtils;
import com.elvora.car.utils.TimerUtil;
import com.elvora.car.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * 修改绑定手机号: 新手机号收验证码后绑定
 */
public class ChangePhoneFra extends TitleFragment implements View.OnClickListener {
    @BindView(R.id.etAccount)
    EditText etAccount;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    /**
     * Both stay null until a code arrives, and equals(null) is false. Confirming before any code
     * is sent therefore reports 验证码输入不正确.
     */
    private String code;
    private String codePhone;
    Unbinder unbinder;

    @Override
    public String getTitleName() {
        return "修改手机号";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_change_phone, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        tvGetCode.setOnClickListener(this);
        // Passing this or this::onClick reaches the same onClick, where the view id picks the
        // action.
        tvConfirm.setOnClickListener(this::onClick);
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
                // TimerUtil is started on tvGetCode only in this success branch, so a failed
                // request shows the error toast and leaves the label as it was.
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

    private void changePhone() {
        // The number is not format-checked here. It must equal codePhone, which getCode already
        // validated, so a malformed number cannot get past the check below.
        String phone = etAccount.getText().toString().trim();
        if (TextUtils.isEmpty(etCode.getText())) {
            ToastUtil.show("请输入验证码");
            return;
        }
        // A code sent to 13800000001 is refused if the field now holds 13800000002, because both
        // the code and the number must match what getCode stored.
        if (!etCode.getText().toString().equals(code) || !phone.equals(codePhone)) {
            ToastUtil.show("验证码输入不正确");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("phone", phone);
        params.put("cmd", "bindPhone");
        mOkHttpHelper.post(mContext, Url.service, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // The saved preference and AppConsts.phone are updated together, so readers of
                // either see the new number.
                SharePrefUtil.saveString(mContext, "phone", phone);
                AppConsts.phone = phone;
                eventCenter.sendType(EventCenter.EventType.EVT_EDITINFO);
                ToastUtil.show("修改成功！");
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView; the bound view fields are not to
        // be used after this.
        unbinder.unbind();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvGetCode:
                getCode();
                break;
            case R.id.tvConfirm:
                changePhone();
                break;
        }
    }
}
