package com.elvora.car.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.selmeria.library.base.BaseTooBarActivity;
import com.elvora.car.R;
import com.elvora.car.membercenter.model.GetMessageListModel;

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
    }
}
