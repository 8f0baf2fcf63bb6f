/*
 * Collects a membership application form. Seven EditText fields and a two-button radio group are
 * bound by ButterKnife. Tapping tvSubmit validates the fields in a fixed order, packs them with
 * the user id and the chosen radio value into a map, and posts that map as JSON to
 * Url.vipShenqing. The radio selection is not read at submit time; a change listener mirrors it
 * into gongsiFuzerenSex as the user taps. A successful response shows a toast and closes the host
 * through act.finishSelf, which tvCancel also does without sending anything.
 */
package com.elvora.car.ui.fragment.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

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

public class ApplyVipFra extends TitleFragment implements View.OnClickListener {

    @BindView(R.id.etgongsiName)
    EditText etgongsiName;
    @BindView(R.id.etgongsiGuimo)
    EditText etgongsiGuimo;
    @BindView(R.id.etjingyingfanwei)
    EditText etjingyingfanwei;
    @BindView(R.id.etxiaoshouqudao)
    EditText etxiaoshouqudao;
    @BindView(R.id.etgongsiAddress)
    EditText etgongsiAddress;
    @BindView(R.id.etgongsiFuzeren)
    EditText etgongsiFuzeren;
    @BindView(R.id.etphone)
    EditText etphone;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.rbNan)
    RadioButton rbNan;
    @BindView(R.id.rbNv)
    RadioButton rbNv;
    @BindView(R.id.radioGroupSex)
    RadioGroup radioGroupSex;
    Unbinder unbinder;
    /**
     * Starts as 男 so that a submit made without touching the radio group still sends a value; the
     * listener in initView replaces it on each change.
     */
    private String gongsiFuzerenSex = "男";

    @Override
    public String getTitleName() {
        return "申请群英会会员";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_apply_vip, container, false);
        // Binding has to happen before initView, because initView dereferences the bound views to
        // attach listeners.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {

        tvSubmit.setOnClickListener(this);
        // Both buttons route to the same onClick, which tells them apart by view id.
        tvCancel.setOnClickListener(this::onClick);

        radioGroupSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Any other id, such as the -1 that RadioGroup reports when the check is cleared,
                // leaves the last stored value in place.
                switch (i) {
                    case R.id.rbNan:
                        gongsiFuzerenSex = "男";
                        break;

                    case R.id.rbNv:
                        gongsiFuzerenSex = "女";
                        break;
                }
            }
        });

    }

    /**
     * 会员申请
     */
    private void vipShenqing() {
        // Each check stops at the first empty field and shows a toast, so only one message appears
        // per tap; the text is not trimmed, so a field holding only spaces passes.
        if (TextUtils.isEmpty(etgongsiName.getText())) {
            ToastUtil.show("请输入公司名称");
            return;
        }
        if (TextUtils.isEmpty(etgongsiGuimo.getText())) {
            ToastUtil.show("请输入公司规模");
            return;
        }
        if (TextUtils.isEmpty(etjingyingfanwei.getText())) {
            ToastUtil.show("请输入经营范围");
            return;
        }
        if (TextUtils.isEmpty(etxiaoshouqudao.getText())) {
            ToastUtil.show("请输入销售渠道");
            return;
        }
        if (TextUtils.isEmpty(etgongsiAddress.getText())) {
            ToastUtil.show("请输入公司地址");
            return;
        }
        if (TextUtils.isEmpty(etgongsiFuzeren.getText())) {
            ToastUtil.show("请输入公司负责人");
            return;
        }
        if (TextUtils.isEmpty(etphone.getText())) {
            ToastUtil.show("请输入联系方式");
            return;
        }
        Map<String, Object> param = new HashMap<>();
        // userId is inherited from the base class; the field texts are sent exactly as typed,
        // without trimming.
        param.put("uid",userId);
        param.put("gongsiName",etgongsiName.getText().toString());
        param.put("gongsiGuimo",etgongsiGuimo.getText().toString());
        param.put("jingyingfanwei",etjingyingfanwei.getText().toString());
        param.put("xiaoshouqudao",etxiaoshouqudao.getText().toString());
        param.put("gongsiAddress",etgongsiAddress.getText().toString());
        param.put("gongsiFuzerenSex",gongsiFuzerenSex);
        param.put("gongsiFuzeren",etgongsiFuzeren.getText().toString());
        param.put("phone",etphone.getText().toString());

        mOkHttpHelper.post_json(getContext(), Url.vipShenqing, param, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                ToastUtil.show("申请成功，请等待后台审核！");
                // Closing happens only here, so after a failed post the form stays open with its
                // entries kept.
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                act.finishSelf();
                break;
            case R.id.tvSubmit:
                vipShenqing();
                break;
        }
    }
}
