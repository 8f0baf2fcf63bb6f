/*
 * Takes an Alipay account, real name and amount, checks them, and posts an applayRecharge request
 * to the service. The hint shows the withdrawable amount stored in the user config. On success the
 * server's note is shown and the screen closes; on error the exception message is shown.
 */
package com.elvora.car.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selmeria.library.base.BaseTooBarActivity;
import com.selmeria.library.utils.ToastUtil;
import com.elvora.car.MyApplication;
import com.elvora.car.R;
import com.elvora.car.http.Api;
import com.elvora.car.http.callback.DialogCallback;
import com.elvora.car.model.MyTeamModel;
import com.elvora.car.utils.SPUserUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

public class CashWithdrawalActivity extends BaseTooBarActivity {
    @BindView(R.id.ed_username)
    EditText mEdUsername;
    @BindView(R.id.ed_payname)
    EditText mEdPayname;
    @BindView(R.id.ed_money)
    EditText mEdMoney;
    @BindView(R.id.btn_bind)
    TextView mBtnBind;
    /**
     * The amount in hundredths, truncated by the int cast: "12.345" gives 1234.
     */
    int billTotalFee;
    private SPUserUtils config;
    @Override
    public int setContentViewID() {
        return R.layout.activity_cash_withdrawal;
    }

    @Override
    public void initTooBar() {
        setTitle("申请提现");
    }


    @Override
    @SuppressLint("ResourceAsColor")
    public void initView(Bundle savedInstanceState) {
        config = SPUserUtils.sharedInstance();
        mEdMoney.setHint(config.getAmount()+"元可提现");
    }


    @OnClick(R.id.btn_bind)
    public void onViewClicked() {
        // The fields are checked in order; the first empty one shows its prompt and stops the
        // submit.
        if (TextUtils.isEmpty(mEdUsername.getText().toString())) {
            toast("请输入支付宝账号");
            return;
        }
        if (TextUtils.isEmpty(mEdPayname.getText().toString())) {
            toast("请输入支付宝真实姓名");
            return;
        }
        if (TextUtils.isEmpty(mEdMoney.getText().toString())) {
            toast("请输入提现金额");
            return;
        }
        double money;
        // Text such as "abc" or "." throws NumberFormatException and gets the same prompt as an
        // empty field.
        try {
            money = Double.valueOf(mEdMoney.getText().toString());
        } catch (NumberFormatException e) {
            toast("请输入提现金额");
            return;
        }
        // Zero, negative values and "NaN" fail this test and are rejected.
        if(money>0){
            billTotalFee = (int) (Double.valueOf(mEdMoney.getText().toString())*100);
            applayRecharge();
        }else {
            toast("请输入提现金额");
        }
    }


    private void applayRecharge() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", config.getUid());
        params.put("cmd","applayRecharge");
        params.put("number",mEdUsername.getText().toString());
        params.put("realName",mEdPayname.getText().toString());
        // The raw typed text is sent rather than the parsed number, so "05.50" goes out exactly as
        // entered.
        params.put("money",mEdMoney.getText().toString());
        Gson gson = new Gson();
        String jsonStr = gson.toJson(params);
        OkGo.<MyTeamModel>post(Api.service)
                .tag(this)
                .params("json", jsonStr)
                .execute(new DialogCallback<MyTeamModel>() {
                    @Override
                    public void onSuccess(Response<MyTeamModel> response) {
                        // The server's result note is shown and the form closes.
                        toast(response.body().getResultNote());
                        finish();
                    }

                    @Override
                    public void onError(Response<MyTeamModel> response) {
                        super.onError(response);
                        // The application context is used for the toast, since the activity may be
                        // gone when the error arrives.
                        ToastUtil.showShortToastSafe(MyApplication.getContext(), response.getException().getMessage());
                    }
                });
    }
}
