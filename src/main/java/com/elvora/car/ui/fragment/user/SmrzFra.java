/*
 * Runs the real-name verification screen. onCreateView binds the views and calls initView, which
 * hides the input block and shows a status label when the arguments flag is "1". Otherwise a click
 * on tvConfirm checks both inputs and posts uid, name and id-card number. On success it sets
 * AppConsts.isShiMing, broadcasts EVT_RZSUCCESS and closes the host.
 */
package com.elvora.car.ui.fragment.user;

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
import com.elvora.car.biz.EventCenter;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * 实名认证
 */
public class SmrzFra extends TitleFragment implements View.OnClickListener {

    @BindView(R.id.llRz)
    LinearLayout llRz;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etIdCard)
    EditText etIdCard;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    @BindView(R.id.tvState)
    TextView tvState;
    Unbinder unbinder;

    @Override
    public String getTitleName() {
        return "实名认证";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_smrz, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // Only the exact string "1" counts as already verified. A missing key yields null, which
        // fails equals, so the form stays visible.
        if ("1".equals(getArguments().getString("ifShiming"))) {
            llRz.setVisibility(View.GONE);
            tvState.setVisibility(View.VISIBLE);
        }
        // The listener is attached in both states; in the verified state the button is reachable
        // only if it lies outside llRz.
        tvConfirm.setOnClickListener(this);
    }

    private void shimingrenzheng() {
        // Both texts are sent as typed, without trimming, so leading or trailing spaces reach the
        // server.
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("name", etName.getText().toString());
        params.put("idCard", etIdCard.getText().toString());
        mOkHttpHelper.post_json(mContext, Url.shimingrenzheng, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                ToastUtil.show("认证成功");
                // The global flag is set before the event goes out and the host finishes, so
                // listeners reacting to EVT_RZSUCCESS already see the updated flag.
                AppConsts.isShiMing = true;
                eventCenter.sendType(EventCenter.EventType.EVT_RZSUCCESS);
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvConfirm:
                // TextUtils.isEmpty is true only for null or zero length. A name of "  " passes,
                // so whitespace-only input is still submitted.
                if (TextUtils.isEmpty(etName.getText())) {
                    ToastUtil.show("请输入真实姓名");
                    return;
                }
                if (TextUtils.isEmpty(etIdCard.getText())) {
                    ToastUtil.show("请输入身份证号");
                    return;
                }
                shimingrenzheng();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After super.onDestroyView the bound views are nulled, so the request callback above must
        // not touch them once the view is gone.
        unbinder.unbind();
    }
}
