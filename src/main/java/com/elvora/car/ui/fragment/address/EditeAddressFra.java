/*
 * Form for creating a delivery address or editing the one passed as the "data" argument. With that
 * argument present, the fields are prefilled and saving sends cmd "editAddress" with the bean's
 * id. Without it, saving sends "addAddress". saveAddress checks the inputs in order and stops with
 * a toast at the first failure. When the server reports success, it calls the host's finishSelf.
 */
package com.elvora.car.ui.fragment.address;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.elvora.car.R;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.utils.PhoneAndPwdUtil;
import com.elvora.car.utils.StringUtil;
import com.elvora.car.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * 添加/编辑收货地址（data 为要编辑的地址）
 */
public class EditeAddressFra extends TitleFragment implements View.OnClickListener {
    EditText etName;
    EditText etPhone;
    EditText etProvince;
    EditText etCity;
    EditText etTown;
    EditText etAddress;
    CheckBox cbDefault;
    TextView tvConfirm;

    /**
     * Null in add mode. Whether it is null decides both the prefill and the command that
     * saveAddress sends.
     */
    private DataListBean dataListBean;

    @Override
    public String getTitleName() {
        // Uses the same test as initView: a non-null "data" argument means edit.
        return getArguments() != null && getArguments().getSerializable("data") != null ? "编辑地址" : "添加地址";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_edite_address, container, false);
        etName = rootView.findViewById(R.id.etName);
        etPhone = rootView.findViewById(R.id.etPhone);
        etProvince = rootView.findViewById(R.id.etProvince);
        etCity = rootView.findViewById(R.id.etCity);
        etTown = rootView.findViewById(R.id.etTown);
        etAddress = rootView.findViewById(R.id.etAddress);
        cbDefault = rootView.findViewById(R.id.cbDefault);
        tvConfirm = rootView.findViewById(R.id.tvConfirm);
        initView();
        return rootView;
    }

    private void initView() {
        if (getArguments() != null) {
            dataListBean = (DataListBean) getArguments().getSerializable("data");
        }
        if (dataListBean != null) {
            etName.setText(dataListBean.name);
            etPhone.setText(dataListBean.phone);
            etProvince.setText(dataListBean.province);
            etCity.setText(dataListBean.city);
            etTown.setText(dataListBean.town);
            etAddress.setText(dataListBean.address);
            // Only the string "1" counts as default. Any other value, including null, leaves the
            // box unchecked.
            cbDefault.setChecked("1".equals(dataListBean.isdefault));
        }
        tvConfirm.setOnClickListener(this);
    }

    /**
     * Reads trimmed values and checks them in field order. For example, a name made only of spaces
     * trims to empty, so the first toast shows before the phone is checked.
     */
    private void saveAddress() {
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String province = etProvince.getText().toString().trim();
        String city = etCity.getText().toString().trim();
        String town = etTown.getText().toString().trim();
        String address = etAddress.getText().toString().trim();
        if (StringUtil.isEmpty(name)) {
            ToastUtil.show("请输入收货人");
            return;
        }
        // Phone format is checked by PhoneAndPwdUtil.isPhone.
        if (!PhoneAndPwdUtil.isPhone(phone)) {
            ToastUtil.show("手机号格式不正确");
            return;
        }
        // Province, city and town share one message. Any one of them being empty fails the check.
        if (StringUtil.isEmpty(province) || StringUtil.isEmpty(city) || StringUtil.isEmpty(town)) {
            ToastUtil.show("请输入所在地区");
            return;
        }
        if (StringUtil.isEmpty(address)) {
            ToastUtil.show("请输入详细地址");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // The id is sent only when editing, together with cmd "editAddress".
        if (dataListBean != null) {
            params.put("cmd", "editAddress");
            params.put("id", dataListBean.id);
        } else {
            params.put("cmd", "addAddress");
        }
        params.put("uid", userId);
        params.put("name", name);
        params.put("phone", phone);
        params.put("province", province);
        params.put("city", city);
        params.put("town", town);
        params.put("address", address);
        // The checkbox maps to "1" or "0", the same encoding initView reads back.
        params.put("isdefault", cbDefault.isChecked() ? "1" : "0");
        mOkHttpHelper.post(getContext(), Url.service, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // onError below does nothing, so on a server error the form stays open with the
                // user's input.
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvConfirm) {
            saveAddress();
        }
    }
}
