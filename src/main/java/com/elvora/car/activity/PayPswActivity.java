/*
 * Lets the user set a six-digit payment password and submit it to the server. initData keeps an
 * optional "type" extra from the launching intent, and initView loads the shared user config and
 * hides or shows the old-password label from it. Tapping the submit button checks the two entries,
 * then posts uid, the MD5 of the password, a fixed command name and the type as one Gson-built
 * JSON parameter. On success the server's result note is toasted and the screen closes. config is
 * assigned in initView and read again when the request is built.
 */
package com.elvora.car.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selmeria.library.base.BaseTooBarActivity;
import com.selmeria.library.utils.MD5Utils;
import com.elvora.car.R;
import com.elvora.car.http.Api;
import com.elvora.car.http.callback.DialogCallback;
import com.elvora.car.model.BaseModel;
import com.elvora.car.utils.SPUserUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

public class PayPswActivity extends BaseTooBarActivity {

    @BindView(R.id.old_pwd)
    EditText mOldPwd;
    @BindView(R.id.pwd)
    EditText mPwd;
    @BindView(R.id.new_pwd)
    EditText mNewPwd;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.tc_old_pwd)
    TextView mTcOldPwd;
    @BindView(R.id.line)
    View mLine;
    private SPUserUtils config;
    private String type;

    @Override
    public void initData() {
        Bundle extras = getIntent().getExtras();
        if(extras != null){
            // type stays null when the intent carries no extras, and that null is what
            // editUserPassword receives.
            type = extras.getString("type");
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        config = SPUserUtils.sharedInstance();

        // A stored payword of 2 hides the old-password label and its divider; any other value
        // shows both.
        if (config.getPayword() == 2) {
            mTcOldPwd.setVisibility(View.GONE);
            mLine.setVisibility(View.GONE);
        } else {
            mTcOldPwd.setVisibility(View.VISIBLE);
            mLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initTooBar() {
        setTitle("设置密码");
    }

    @Override
    public int setContentViewID() {
        return R.layout.activity_pay_psw;
    }

    @OnClick({R.id.pwd, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pwd:
                // Tapping the first password field only shows a hint and does not validate
                // anything.
                toast("请您设置6位数字密码");
                break;
            case R.id.btn_login:
                //设置密码不用验证原密码
                if(TextUtils.isEmpty(mPwd.getText().toString())){
                    toast("新密码不能为空");
                }else if(mPwd.getText().toString().length() != 6){
                    toast("密码格式不正确,请重新输入");
                }else if (!mPwd.getText().toString().equals(mNewPwd.getText().toString())) {
                    toast("两次密码不一致");
                }else {
                    // Reached only when the password is non-empty, six characters long and
                    // confirmed.
                    editUserPassword(type);
                }
                break;
        }

    }

    private boolean checkMsg() {
        if(TextUtils.isEmpty(mPwd.getText().toString())){
            toast("新密码不能为空");
            return true;
        }else if(mPwd.getText().toString().length() != 6){
            toast("密码格式不正确,请重新输入");
            return true;
        }else if (mPwd.getText().toString().equals(mNewPwd.getText().toString())) {
            toast("两次密码不一致");
            return true;
        }
        return false;
    }

    private void editUserPassword(String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", config.getUid());
        // The confirmation field is hashed, which by this point equals the first field.
        map.put("password", MD5Utils.encode(mNewPwd.getText().toString()));
        map.put("cmd", "editUserPassword");
        map.put("type", type);

        Gson gson = new Gson();
        String json = gson.toJson(map);

        // Tagging with the activity lets OkGo requests be looked up or cancelled by this tag.
        OkGo.<BaseModel>post(Api.service)
                .tag(this)
                .params("json", json)
                .execute(new DialogCallback<BaseModel>() {
                    @Override
                    public void onSuccess(Response<BaseModel> response) {
                        // The server's result note is shown as it is, then the activity closes.
                        toast(response.body().getResultNote());
                        finish();
                    }

                });
    }
}
