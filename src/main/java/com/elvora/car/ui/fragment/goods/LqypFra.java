/*
 * Shows a form for requesting a free sample of one product and submits it to the service. The
 * product id and name come from the fragment arguments. Tapping the get button checks that all
 * five text fields are filled in, then posts them in a single request. On success the hosting
 * activity is closed.
 */
package com.elvora.car.ui.fragment.goods;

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
import com.elvora.car.bean.ResultBean;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class LqypFra extends TitleFragment {
    @BindView(R.id.etAddress)
    EditText etAddress;
    @BindView(R.id.etCompanyTitle)
    EditText etCompanyTitle;
    @BindView(R.id.etLinkman)
    EditText etLinkman;
    @BindView(R.id.etMobile)
    EditText etMobile;
    @BindView(R.id.etScope)
    EditText etScope;
    @BindView(R.id.tvGet)
    TextView tvGet;
    /**
     * Holds the result of binding the views to this fragment.
     */
    Unbinder unbinder;
    @BindView(R.id.tvGoodsName)
    TextView tvGoodsName;

    private String goodsId;
    private String goodsName;

    @Override
    public String getTitleName() {
        // Title shown by the parent fragment's title bar.
        return "一键免费领取样品";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Stored in the inherited rootView field so the base class can use the same view.
        rootView = inflater.inflate(R.layout.fra_lqyp, container, false);
        // Binding has to come before initView(), which reads tvGoodsName and tvGet.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // Both arguments must be set by the caller; a missing key yields null, and a null name
        // shows as empty text.
        goodsId = getArguments().getString("goodsId");
        goodsName = getArguments().getString("goodsName");
        tvGoodsName.setText(goodsName);
        tvGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                takeSample();
            }
        });
    }

    private void takeSample() {
        // Fields are checked in on-screen order: company name, business scope, address, contact
        // person, phone. Only the first empty one is reported. TextUtils.isEmpty rejects only
        // zero-length text, so input made only of spaces passes.
        if(TextUtils.isEmpty(etCompanyTitle.getText())){
            ToastUtil.show("请输入公司名称");
            return;
        }

        if(TextUtils.isEmpty(etScope.getText())){
            ToastUtil.show("请输入经营范围");
            return;
        }

        if(TextUtils.isEmpty(etAddress.getText())){
            ToastUtil.show("请输入公司地址");
            return;
        }

        if(TextUtils.isEmpty(etLinkman.getText())){
            ToastUtil.show("请输入联系人");
            return;
        }

        if(TextUtils.isEmpty(etMobile.getText())){
            ToastUtil.show("请输入联系电话");
            return;
        }

        // cmd selects the server action; the remaining keys carry the user, the product and the
        // trimmed-free raw text of each field.
        Map<String, Object> param = new HashMap<>();
        param.put("cmd", "takeSample");
        // userId is inherited from the parent fragment class and is sent as-is.
        param.put("uid", userId);
        param.put("goodsId", goodsId);
        param.put("companyTitle", etCompanyTitle.getText().toString());
        param.put("scope", etScope.getText().toString());
        param.put("address", etAddress.getText().toString());
        param.put("linkman", etLinkman.getText().toString());
        param.put("mobile", etMobile.getText().toString());
        // The callback is tied to mContext; a success result triggers the toast and closes the
        // screen.
        mOkHttpHelper.post(mContext, Url.service, param, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                ToastUtil.show("申请成功！");
                // Closes the hosting activity, so the user returns to the previous screen after a
                // successful request.
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }
}
