/*
 * Form for adding a shipping address, or editing one when the starting intent carries an "address"
 * extra. initData reads that extra; initView and initTooBar then use it to prefill the fields and
 * pick the title. The province, city and town fields open a three-level picker built from a
 * bundled JSON file. Saving checks the fields in order, posts them as one JSON string with cmd
 * addAddress or editAddress, and closes the screen on success.
 */
package com.elvora.car.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selmeria.library.base.BaseTooBarActivity;
import com.selmeria.library.utils.RegexUtil;
import com.elvora.car.R;
import com.elvora.car.http.Api;
import com.elvora.car.http.callback.DialogCallback;
import com.elvora.car.model.AddressBean;
import com.elvora.car.model.BaseModel;
import com.elvora.car.model.GetAddressListModel;
import com.elvora.car.utils.SPUserUtils;
import com.elvora.car.utils.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新增/编辑收货地址（bundle 带 address 时为编辑）
 */
public class AddAddressActivity extends BaseTooBarActivity {

    @BindView(R.id.ed_name)
    EditText mEdName;
    @BindView(R.id.ed_phone)
    EditText mEdPhone;
    @BindView(R.id.ed_province)
    EditText mEdProvince;
    @BindView(R.id.ed_city)
    EditText mEdCity;
    @BindView(R.id.ed_town)
    EditText mEdTown;
    @BindView(R.id.ed_address)
    EditText mEdAddress;
    @BindView(R.id.cb_default)
    CheckBox mCbDefault;

    private SPUserUtils config;
    /**
     * Null in add mode; when set, it prefills the form and its id is sent so the server edits that
     * entry.
     */
    private GetAddressListModel.DataListBean address;

    @Override
    public int setContentViewID() {
        return R.layout.activity_add_address;
    }

    @Override
    public void initData() {
        // Without extras address stays null and the screen works in add mode.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            address = (GetAddressListModel.DataListBean) extras.getSerializable("address");
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        config = SPUserUtils.sharedInstance();
        if (address != null) {
            mEdName.setText(address.getName());
            mEdPhone.setText(address.getPhone());
            mEdProvince.setText(address.getProvince());
            mEdCity.setText(address.getCity());
            mEdTown.setText(address.getTown());
            mEdAddress.setText(address.getAddress());
            // isdefault uses "1" for the default address; saveAddress writes the same "1" or "0"
            // back.
            mCbDefault.setChecked("1".equals(address.getIsdefault()));
        }
        // One listener serves all three region fields, since the picker fills all three together.
        View.OnClickListener region = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseRegion();
            }
        };
        mEdProvince.setOnClickListener(region);
        mEdCity.setOnClickListener(region);
        mEdTown.setOnClickListener(region);
    }

    /**
     * 所在地区：assets/address.json 的省、市、区县
     */
    private void chooseRegion() {
        // The whole file is parsed again on every tap.
        List<AddressBean> provinces = new Gson().fromJson(StringUtils.getJson(this, "address.json"),
                new TypeToken<List<AddressBean>>() {
                }.getType());
        // Three parallel lists for the picker: names[i] is province i, cities[i][j] its city j,
        // towns[i][j][k] that city's area k.
        final List<String> names = new ArrayList<>();
        final List<List<String>> cities = new ArrayList<>();
        final List<List<List<String>>> towns = new ArrayList<>();
        for (AddressBean province : provinces) {
            names.add(province.getName());
            List<String> cityNames = new ArrayList<>();
            List<List<String>> townNames = new ArrayList<>();
            for (AddressBean.CityBean city : province.getChild()) {
                cityNames.add(city.getName());
                List<String> areas = new ArrayList<>();
                // A null area list is treated as empty.
                if (city.getChild() != null) {
                    for (AddressBean.CityBean.AreaBean area : city.getChild()) {
                        areas.add(area.getName());
                    }
                }
                // A city with no areas gets one empty entry so the third column still has index 0;
                // picking it sets the town to an empty string, which onViewClicked then rejects.
                if (areas.isEmpty()) {
                    areas.add("");
                }
                townNames.add(areas);
            }
            cities.add(cityNames);
            towns.add(townNames);
        }
        OptionsPickerView<String> picker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The three indices address the same nested lists, so options 2, 0, 3 read
                // names[2], cities[2][0] and towns[2][0][3].
                mEdProvince.setText(names.get(options1));
                mEdCity.setText(cities.get(options1).get(options2));
                mEdTown.setText(towns.get(options1).get(options2).get(options3));
            }
        }).setTitleText("地区选择").setCancelText("取消").setSubmitText("确定").build();
        picker.setPicker(names, cities, towns);
        picker.show();
    }

    @Override
    public void initTooBar() {
        // address is null in add mode, as left by initData.
        setTitle(address == null ? "新增收货地址" : "编辑收货地址");
    }

    @OnClick(R.id.btn_save)
    public void onViewClicked() {
        // Checks run in this order and stop at the first failure with a toast; only a form passing
        // all four reaches saveAddress.
        if (TextUtils.isEmpty(mEdName.getText().toString().trim())) {
            toast("请输入收货人");
            return;
        }
        // The number is trimmed first, so surrounding spaces do not fail the check.
        if (!RegexUtil.isPhone(mEdPhone.getText().toString().trim())) {
            toast("手机号格式不正确");
            return;
        }
        if (TextUtils.isEmpty(mEdProvince.getText().toString().trim()) || TextUtils.isEmpty(mEdCity.getText().toString().trim())
                || TextUtils.isEmpty(mEdTown.getText().toString().trim())) {
            toast("请输入所在地区");
            return;
        }
        if (TextUtils.isEmpty(mEdAddress.getText().toString().trim())) {
            toast("请输入详细地址");
            return;
        }
        saveAddress();
    }

    private void saveAddress() {
        // Values are the same trimmed texts onViewClicked checked; the whole map goes as one JSON
        // string in the form field "json", not as separate fields.
        Map<String, String> params = new HashMap<>();
        if (address == null) {
            params.put("cmd", "addAddress");
        } else {
            params.put("cmd", "editAddress");
            // Edit mode also sends the existing entry's id.
            params.put("id", address.getId());
        }
        params.put("uid", config.getUid());
        params.put("name", mEdName.getText().toString().trim());
        params.put("phone", mEdPhone.getText().toString().trim());
        params.put("province", mEdProvince.getText().toString().trim());
        params.put("city", mEdCity.getText().toString().trim());
        params.put("town", mEdTown.getText().toString().trim());
        params.put("address", mEdAddress.getText().toString().trim());
        params.put("isdefault", mCbDefault.isChecked() ? "1" : "0");
        String json = new Gson().toJson(params);
        OkGo.<BaseModel>post(Api.service).tag(this).params("json", json).execute(new DialogCallback<BaseModel>(this) {
            @Override
            public void onSuccess(Response<BaseModel> response) {
                // Only the server's result note is shown, then the screen closes.
                toast(response.body().getResultNote());
                finish();
            }
        });
    }
}
