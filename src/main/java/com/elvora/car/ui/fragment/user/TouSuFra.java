/*
 * Lets a signed-in user file a complaint about one item, identified by the "id" argument.
 * onCreateView binds the inputs and stores that id. Tapping submit first checks login through
 * AppUtils.isLogin, then banxingTousu validates title and content and posts them with uid and the
 * id. On success it shows a toast and closes the host.
 */
package com.elvora.car.ui.fragment.user;

import android.os.Bundle;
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
import com.elvora.car.bean.ResultBean;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url1;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.utils.AppUtils;
import com.elvora.car.utils.StringUtil;
import com.elvora.car.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * 投诉板型
 */
public class TouSuFra extends TitleFragment implements View.OnClickListener {
    @BindView(R.id.etTitle)
    EditText etTitle;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    Unbinder unbinder;
    /**
     * Read once from the arguments in onCreateView and sent unchanged with every submit from this
     * screen.
     */
    private String banxingId;

    @Override
    public String getTitleName() {
        return "投诉";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_tousu, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // If the caller passes no "id" value this holds null, and that null is put into the
        // request map as is.
        banxingId = getArguments().getString("id");
        tvSubmit.setOnClickListener(this);
        return rootView;
    }

    private void banxingTousu() {
        // Title is checked before content, so with both empty the user sees only the title prompt.
        if (StringUtil.isEmpty(etTitle.getText().toString())) {
            ToastUtil.show("请输入投诉标题");
            return;
        }
        if (StringUtil.isEmpty(etContent.getText().toString())) {
            ToastUtil.show("请输入投诉内容");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("banxingId", banxingId);
        params.put("title", etTitle.getText().toString());
        params.put("content", etContent.getText().toString());
        // The request is sent only after both checks pass; the callback shows progress using
        // getContext().
        mOkHttpHelper.post_json(getContext(), Url1.banxing_tousu, params, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                ToastUtil.show("投诉已提交");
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
            case R.id.tvSubmit:
                // A false login check returns silently here; any prompt to sign in would come from
                // AppUtils.
                if (!AppUtils.isLogin(mContext)) {
                    return;
                }
                banxingTousu();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
