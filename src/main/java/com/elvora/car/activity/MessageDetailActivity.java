/*
 * Shows one system message passed in the intent as a serialized "data" extra, filling title, date
 * and content from it. It then posts a getMessage request with the separate "id" extra and ignores
 * the reply. Without the "data" extra the screen stays empty and nothing is sent.
 */
package com.elvora.car.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selmeria.library.base.BaseTooBarActivity;
import com.elvora.car.R;
import com.elvora.car.http.Api;
import com.elvora.car.http.callback.DialogCallback;
import com.elvora.car.membercenter.model.GetMessageListModel;
import com.elvora.car.model.BaseModel;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * 系统消息详情
 */
public class MessageDetailActivity extends BaseTooBarActivity {

    @Override
    public int setContentViewID() {
        return R.layout.activity_message_detail;
    }

    @Override
    public void initTooBar() {
        setTitleAndBack("消息详情");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null || bundle.getSerializable("data") == null) {
            return;
        }
        GetMessageListModel.DataListBean data = (GetMessageListModel.DataListBean) bundle.getSerializable("data");
        ((TextView) findViewById(R.id.tv_message_title)).setText(data.getTitle());
        ((TextView) findViewById(R.id.tv_date)).setText(data.getTime());
        ((TextView) findViewById(R.id.tv_message_content)).setText(data.getContent());
        // the message is read
        Map<String, String> m = new HashMap<>();
        // The id comes from its own string extra, not from the data object; a missing extra gives
        // null.
        m.put("id", bundle.getString("id"));
        m.put("cmd", "getMessage");
        OkGo.<BaseModel>post(Api.service).tag(this)
                .params("json", new Gson().toJson(m))
                .execute(new DialogCallback<BaseModel>() {
                    @Override
                    public void onSuccess(Response<BaseModel> response) {
                    }
                });
    }
}
