/*
 * Lets the user add a new contact or edit an existing one, depending on whether a DataListBean
 * arrives in the "data" argument. initView fills the form and sets the title from that bean. It
 * also keeps the bean, whose presence later picks the endpoint. A tap on the confirm button calls
 * updateContacts for an existing contact or saveContacts for a new one. Each validates the name
 * and phone, posts JSON, and closes the host activity on success.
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

public class EditeLxrFra extends TitleFragment implements View.OnClickListener {
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;

    /**
     * Set in onCreateView and released in onDestroyView, so the bound views are only valid between
     * those two calls.
     */
    Unbinder unbinder;

    /**
     * Server id of the contact being edited, copied from the bean. It stays null in add mode.
     */
    private String id;

    /**
     * Non-null means edit mode. onClick and initView both branch on it.
     */
    private DataListBean dataListBean;

    @Override
    public String getTitleName() {
        // initView replaces this title on the host's title view, picking the add or edit text.
        return "编辑联系人";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_edit_lxr, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    public void initView() {
        // Needs an arguments bundle to be set. A missing "data" entry gives null, which puts the
        // screen in add mode.
        dataListBean = (DataListBean) getArguments().getSerializable("data");
        if (dataListBean != null) {
            act.titleTv.setText("编辑联系人");
            etName.setText(dataListBean.contactsName);
            etPhone.setText(dataListBean.contactsMobile);
            id = dataListBean.id;
        } else {
            act.titleTv.setText("添加联系人");
        }
        // Listener goes on after the fields are filled, so a tap always sees the loaded values.
        tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void updateContacts() {
        String userName = etName.getText().toString();
        String mobile = etPhone.getText().toString();

        // Checks run in order: empty name, then empty phone, then phone format. The first failure
        // shows a toast and returns, so no request is sent.
        if (StringUtil.isEmpty(userName)) {
            ToastUtil.show("请输入联系人姓名");
            return;
        }

        if (StringUtil.isEmpty(mobile)) {
            ToastUtil.show("请输入联系人电话");
            return;
        }

        if (!PhoneAndPwdUtil.isPhone(mobile)) {
            ToastUtil.show("手机号格式不正确");
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("contactsName", userName);
        params.put("contactsMobile", mobile);
        // The id is sent only when one was loaded, so the server can tell which contact to change.
        if (id != null) {
            params.put("id", id);
        }

        mOkHttpHelper.post_json(getContext(), Url.updateContacts, params, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Closing the activity on success returns the user to the previous screen. On
                // error nothing happens, so the form stays open for another try.
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    /**
     * Same validation as updateContacts, but it posts to the save endpoint without an id, creating
     * a new contact.
     */
    private void saveContacts() {
        String userName = etName.getText().toString();
        String mobile = etPhone.getText().toString();

        if (StringUtil.isEmpty(userName)) {
            ToastUtil.show("请输入联系人姓名");
            return;
        }

        if (StringUtil.isEmpty(mobile)) {
            ToastUtil.show("请输入联系人电话");
            return;
        }

        if (!PhoneAndPwdUtil.isPhone(mobile)) {
            ToastUtil.show("手机号格式不正确");
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("contactsName", userName);
        params.put("contactsMobile", mobile);

        mOkHttpHelper.post_json(getContext(), Url.saveContacts, params, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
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
            if (dataListBean != null) {
                updateContacts();
            } else {
                saveContacts();
            }
        }
    }
}
