/*
 * Shows a withdrawal form that displays the balance passed in by the caller and collects an
 * account number, a real name and an amount. Views are found with findViewById and kept in fields
 * because withdrawal reads them later on each submit. withdrawal requires all three inputs to be
 * non-empty, then posts them with uid and closes the host on success.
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

import com.elvora.car.R;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

//[用户中心]-[提现到支付宝]
public class TxAlipayFra extends TitleFragment {

    @Override
    public String getTitleName() {
        return "提现";
    }

    /**
     * Kept as fields because the submit listener calls withdrawal after onCreateView has returned.
     */
    private EditText etNumber;
    private EditText etRealName;
    private EditText etMoney;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_tx_alipay, container, false);
        TextView tvBalance = rootView.findViewById(R.id.tvBalance);
        etNumber = rootView.findViewById(R.id.etNumber);
        etRealName = rootView.findViewById(R.id.etRealName);
        etMoney = rootView.findViewById(R.id.etMoney);
        // The balance is shown exactly as the caller formatted it; the fragment does not parse or
        // check it.
        tvBalance.setText(getArguments().getString("balance"));
        rootView.findViewById(R.id.tvSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                withdrawal();
            }
        });
        return rootView;
    }

    private void withdrawal() {
        // The three checks share one message, so the user is not told which field is empty; a
        // field holding only spaces counts as filled.
        if (TextUtils.isEmpty(etNumber.getText()) || TextUtils.isEmpty(etRealName.getText()) || TextUtils.isEmpty(etMoney.getText())) {
            ToastUtil.show("请填写支付宝账号、姓名和提现金额");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("number", etNumber.getText().toString());
        params.put("realName", etRealName.getText().toString());
        // money is sent as the raw text. Entering 12.50 sends "12.50"; any range or format check
        // has to happen on the server side.
        params.put("money", etMoney.getText().toString());
        mOkHttpHelper.post_json(getContext(), Url.withdrawal, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                ToastUtil.show("提现申请已提交");
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }
}
