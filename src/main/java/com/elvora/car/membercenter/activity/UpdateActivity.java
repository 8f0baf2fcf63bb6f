/*
 * Shows the installed version code and compares it with the latest version reported by the server.
 * initView writes the local code into the label first, then calls getVersion. getVersion posts a
 * JSON body whose cmd is getVersion to Api.service. The success callback rewrites the same label,
 * either adding the newer version number and its content or stating that the app is current.
 */
package com.elvora.car.membercenter.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selmeria.library.base.BaseTooBarActivity;
import com.elvora.car.R;
import com.elvora.car.http.Api;
import com.elvora.car.http.callback.DialogCallback;
import com.elvora.car.model.GetVersionModel;
import com.elvora.car.utils.AppUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * 版本更新：当前版本，及服务器上的最新版本
 */
public class UpdateActivity extends BaseTooBarActivity {

    @Override
    public int setContentViewID() {
        return R.layout.activity_update;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The label is filled before the request, so the local code stays visible even if the
        // request never succeeds.
        TextView tvVersion = findViewById(R.id.tv_version);
        tvVersion.setText("当前版本：" + AppUtils.getVersionCode(this));
        getVersion();
    }

    @Override
    public void initTooBar() {
        setTitle("版本更新");
    }

    /**
     * Left empty, because all loading starts from initView.
     */
    @Override
    public void initData() {

    }

    private void getVersion() {
        Map<String, Object> map = new HashMap<>();
        map.put("cmd", "getVersion");
        // The activity is passed as the request tag, so OkGo can cancel the request by that tag.
        OkGo.<GetVersionModel>post(Api.service)
                .tag(this)
                .params("json", new Gson().toJson(map))
                .execute(new DialogCallback<GetVersionModel>(this) {
                    @Override
                    public void onSuccess(Response<GetVersionModel> response) {
                        GetVersionModel model = response.body();
                        int current = AppUtils.getVersionCode(UpdateActivity.this);
                        TextView tvVersion = findViewById(R.id.tv_version);
                        // Compares as integers. For example, server "12" against local 11 gives 12
                        // > 11, so the new-version text is shown. A null versionNum, or an equal
                        // or lower number, falls through to the up-to-date text.
                        if (model.getVersionNum() != null && Integer.parseInt(model.getVersionNum()) > current) {
                            tvVersion.setText("当前版本：" + current + "，发现新版本：" + model.getVersionNum() + "\n" + model.getContent());
                        } else {
                            tvVersion.setText("当前版本：" + current + "，已是最新版本");
                        }
                    }
                });
    }
}
