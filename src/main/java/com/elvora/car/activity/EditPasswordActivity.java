/*
 * Lets the user type a new password twice and, when both entries match, sends an editUserPassword
 * command to Api.service. The request carries the uid from SPUserUtils, the new password passed
 * through MD5Utils.encode, and the type read from the launching intent. The shared state comes
 * from two places: config is set in initView and type in initData, and editUserPassword reads
 * both. On a successful response the screen shows the server's result note and closes.
 */
package com.elvora.car.activity;

import android.os.Bundle;
import android.view.View;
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

public class EditPasswordActivity extends BaseTooBarActivity {


    @BindView(R.id.ed_username)
    EditText mEdUsername;
    @BindView(R.id.ed_code)
    EditText mEdCode;
    @BindView(R.id.tv_code)
    TextView mTvCode;
    @BindView(R.id.ed_password)
    EditText mEdPassword;
    @BindView(R.id.ed_password2)
    EditText mEdPassword2;
    /**
     * User store instance; editUserPassword reads the uid from it.
     */
    private SPUserUtils config;
    /**
     * Copied from the intent's "type" extra; it stays null when there are no extras and is then
     * put into the request as null.
     */
    private String type;

    @Override
    public int setContentViewID() {
        return R.layout.activity_edit_password;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        config=SPUserUtils.sharedInstance();
    }

    @Override
    public void initTooBar() {
        setTitle("找回密码");
    }

    @Override
    public void initData() {
        // getExtras returns null when the activity was started without extras, hence the check
        // below.
        Bundle bundle=getIntent().getExtras();
        if (bundle!=null){
            type=bundle.getString("type");
        }
    }

    @OnClick({R.id.tv_code, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // Exact string comparison of the confirmation against the first field; two empty
                // fields are equal and pass this check.
                if (mEdPassword2.getText().toString().equals(mEdPassword.getText().toString())){
                    editUserPassword(type);
                }else {
                    toast("新密码不一致");
                }


                break;
        }
    }

    /**
     * 修改密码
     */
    private void editUserPassword(String type) {
        // All values go into one map that is turned into a single JSON string and posted as the
        // "json" form field.
        Map<String, String> params = new HashMap<>();
        params.put("uid", config.getUid());
        // Only the confirmation field is read, which holds the same text as the first field once
        // the check above has passed.
        params.put("password", MD5Utils.encode(mEdPassword2.getText().toString()));
        params.put("cmd", "editUserPassword");
        params.put("type", type);
        String json = new Gson().toJson(params);
        // tag(this) ties the request to this activity so OkGo can cancel it by that tag.
        OkGo.<BaseModel>post(Api.service)
                .tag(this)
                .params("json", json)
                .execute(new DialogCallback<BaseModel>() {
                    @Override
                    public void onSuccess(Response<BaseModel> response) {
                        // Shows whatever note the server returned, then closes the screen on every
                        // successful response.
                        toast(response.body().getResultNote());
                        finish();
                    }
                });
    }

}
