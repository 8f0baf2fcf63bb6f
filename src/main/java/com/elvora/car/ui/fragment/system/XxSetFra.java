/*
 * Shows three on/off switches for a user's message, voice-push and video-push settings and keeps
 * them in step with the server. When the view is created, it binds the image views, makes this
 * fragment their click listener and fetches the user's current states, storing each one and
 * picking the on or off drawable. A tap flips the matching stored state and posts it with a type
 * code. The success callback then redraws all three icons from the stored fields. Taps do nothing
 * until the first fetch has filled all three states.
 */
package com.elvora.car.ui.fragment.system;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elvora.car.R;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class XxSetFra extends TitleFragment implements View.OnClickListener {
    @BindView(R.id.ivmsgState)
    ImageView ivmsgState;
    @BindView(R.id.ivvoiceState)
    ImageView ivvoiceState;
    @BindView(R.id.ivvideoState)
    ImageView ivvideoState;
    Unbinder unbinder;
    /**
     * Each state holds the server string "1" for on, and any other value counts as off; all three
     * stay null until userInfo succeeds.
     */
    private String msgState;
    private String videoState;
    private String voiceState;

    @Override
    public String getTitleName() {
        return "消息设置";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView must be inflated before the bind call, because ButterKnife finds the annotated
        // views inside it.
        rootView = inflater.inflate(R.layout.fra_set_xx, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        ivmsgState.setOnClickListener(this);
        ivvoiceState.setOnClickListener(this);
        ivvideoState.setOnClickListener(this);
        // The fetch starts after the listeners are attached, so a tap made before it returns hits
        // the null guard in onClick.
        userInfo();
    }

    private void userInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        // userId and mOkHttpHelper come from TitleFragment; this callback fills the three shared
        // fields that onClick reads later.
        mOkHttpHelper.post_json(getContext(), Url.userInfo, params, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean data) {
                msgState = data.msgState;//消息设置（1打开  0关闭）
                videoState = data.videoState;//视频推送设置（1打开  0关闭）
                voiceState = data.voiceState;//语音推送设置（1打开  0关闭）
                // Any value other than "1", for example "0", shows the off drawable.
                if (data.msgState.equals("1")) {
                    ivmsgState.setImageResource(R.drawable.xiaoxishezhi_kai);
                } else {
                    ivmsgState.setImageResource(R.drawable.xiaoxishezhi_guan);
                }
                if (data.voiceState.equals("1")) {
                    ivvoiceState.setImageResource(R.drawable.xiaoxishezhi_kai);
                } else {
                    ivvoiceState.setImageResource(R.drawable.xiaoxishezhi_guan);
                }
                if (data.videoState.equals("1")) {
                    ivvideoState.setImageResource(R.drawable.xiaoxishezhi_kai);
                } else {
                    ivvideoState.setImageResource(R.drawable.xiaoxishezhi_guan);
                }


            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });

    }

    /**
     * type chooses which setting changes. onClick has already written the new value into its field
     * before calling here, so the request sends that value and the redraw below shows it.
     */
    private void editUserMsgState(String type, String state) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("type", type);//1.消息设置  2.语音推送设置   3.视频推送设置
        params.put("state", state);//状态（0.关闭  1.打开）
        mOkHttpHelper.post_json(getContext(), Url.editUserMsgState, params, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean data) {
                ToastUtil.show("设置成功！");
                // All three icons are redrawn, not only the changed one; fields that did not
                // change give the same icons as before.
                if (msgState.equals("1")) {
                    ivmsgState.setImageResource(R.drawable.xiaoxishezhi_kai);
                } else {
                    ivmsgState.setImageResource(R.drawable.xiaoxishezhi_guan);
                }
                if (voiceState.equals("1")) {
                    ivvoiceState.setImageResource(R.drawable.xiaoxishezhi_kai);
                } else {
                    ivvoiceState.setImageResource(R.drawable.xiaoxishezhi_guan);
                }
                if (videoState.equals("1")) {
                    ivvideoState.setImageResource(R.drawable.xiaoxishezhi_kai);
                } else {
                    ivvideoState.setImageResource(R.drawable.xiaoxishezhi_guan);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings made in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        // All three states must be loaded first, because the branches below call equals on them.
        if (msgState == null || voiceState == null || videoState == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.ivmsgState:
                // Example: msgState "1" becomes "0" and is posted with type "1" and state "0"; on
                // success its icon switches to off.
                if (msgState.equals("1")) {
                    msgState = "0";
                    editUserMsgState("1", msgState);
                } else {
                    msgState = "1";
                    editUserMsgState("1", msgState);
                }
                break;
            case R.id.ivvoiceState:
                if (voiceState.equals("1")) {
                    voiceState = "0";
                    editUserMsgState("2", voiceState);
                } else {
                    voiceState = "1";
                    editUserMsgState("2", voiceState);
                }
                break;
            // The video switch uses type code "3" and otherwise toggles the same way as the other
            // two.
            case R.id.ivvideoState:
                if (videoState.equals("1")) {
                    videoState = "0";
                    editUserMsgState("3", videoState);
                } else {
                    videoState = "1";
                    editUserMsgState("3", videoState);
                }
                break;
        }
    }
}
