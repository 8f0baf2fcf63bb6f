/*
 * Screen for posting an answer to a help request. It reads the request id from the fragment
 * arguments, and the submit button sends the typed text to Url.replySeekHelp as JSON. On success
 * it shows a toast and closes the hosting activity with act.finishSelf().
 */
package com.elvora.car.ui.fragment.help;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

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

/**
 * 回答求助
 */
public class AnswerFra extends TitleFragment {

    private EditText etContent;
    private String id;

    @Override
    public String getTitleName() {
        return "回答";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_answer, container, false);
        // Expects an "id" string argument, which is sent as seekHelpId.
        id = getArguments().getString("id");
        etContent = rootView.findViewById(R.id.etContent);
        rootView.findViewById(R.id.tvSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                replySeekHelp();
            }
        });
        return rootView;
    }

    private void replySeekHelp() {
        // Empty input stops here with a prompt and sends nothing.
        if (TextUtils.isEmpty(etContent.getText())) {
            ToastUtil.show("请输入回答内容");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("seekHelpId", id);
        params.put("content", etContent.getText().toString());
        // Posts params as JSON. Only onSuccess closes the screen, so on an error the user stays
        // here with the typed text intact.
        mOkHttpHelper.post_json(getContext(), Url.replySeekHelp, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                ToastUtil.show("回答成功");
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }
}
