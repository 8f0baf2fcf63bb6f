/*
 * Screen titled "群发" (group send) that sends one typed text to a list of users. The recipient list
 * comes from a ResultDataListBean passed in the arguments under "bean". onCreateView inflates the
 * layout, binds the views and only then calls initView, because initView reads the bound fields.
 * initView fills in the recipient count and names, then wires the send button to message each user
 * through RongUtil and close the screen.
 */
package com.elvora.car.ui.fragment.message;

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
import com.elvora.car.bean.ResultDataListBean;
import com.elvora.car.rong.RongUtil;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.utils.ListUtil;
import com.elvora.car.utils.ToastUtil;

public class SendGroupMessageFra extends TitleFragment {

    @BindView(R.id.tvHint)
    TextView tvHint;
    @BindView(R.id.tvNames)
    TextView tvNames;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.tvSend)
    TextView tvSend;
    Unbinder unbinder;

    ResultDataListBean bean;

    @Override
    public String getTitleName() {
        return "群发";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_send_groupmessage, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // This line needs arguments to have been set on the fragment. The "bean" entry may be
        // absent, which leaves bean null, skips the summary and sends nothing.
        bean = (ResultDataListBean) getArguments().getSerializable("bean");
        if (bean != null && !ListUtil.isEmpty(bean.data)) {
            // A "、" is appended after every nickname. For nicknames A and B this builds "A、B、",
            // and the substring below trims it to "A、B". The non-empty check guarantees there is
            // at least one character to remove.
            StringBuffer names = new StringBuffer();
            for (int i = 0; i < bean.data.size(); i++) {
                names.append(bean.data.get(i).nickName + "、");
            }
            tvHint.setText("你将发送消息给" + bean.data.size() + "位朋友");
            tvNames.setText(names.substring(0, names.length() - 1));
        }

        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a fully empty field is rejected; text made of spaces alone passes.
                if (TextUtils.isEmpty(etContent.getText())) {
                    ToastUtil.show("请输入发送内容");
                    return;
                }
                // Sends one message to each entry's userId, reading the field's current text. No
                // per-send result is checked.
                if (bean != null && !ListUtil.isEmpty(bean.data)) {
                    for (int i = 0; i < bean.data.size(); i++) {
                        RongUtil.sendTextMessage(bean.data.get(i).userId, etContent.getText().toString());
                    }
                }
                // The success toast and the close happen even when there were no recipients.
                ToastUtil.show("发送成功！");
                act.finishSelf();
            }
        });
    }
}
