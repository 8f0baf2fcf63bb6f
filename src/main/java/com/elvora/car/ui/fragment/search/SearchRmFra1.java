/*
 * Collects contact-search criteria and, when the title bar's right button is pressed, passes the
 * ones that are set in a Bundle to SearchResultFra. The criteria are two text fields, an industry,
 * a home area chosen in a three-level province/city/district picker, a two-option radio choice,
 * and a current location that starts with a country dialog. The picker lists are built once from
 * the province.json asset and shared by both location fields. The type field tells the shared
 * picker callback which set of fields to fill. The industry arrives later through an EventBus
 * SelectHyEvent after SelectHyFra is opened.
 */
package com.elvora.car.ui.fragment.search;

import android.graphics.Color;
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

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.elvora.car.R;
import com.elvora.car.actlink.NaviRightListener;
import com.elvora.car.bean.CityJsonBean;
import com.elvora.car.bean.SelectHyEvent;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.ui.fragment.help.SelectHyFra;
import com.elvora.car.utils.GetJsonDataUtil;
import com.elvora.car.view.SingleChooseDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

public class SearchRmFra1 extends TitleFragment implements NaviRightListener, View.OnClickListener {
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etPostName)
    EditText etPostName;
    @BindView(R.id.tvIndustry)
    TextView tvIndustry;
    @BindView(R.id.tvArea)
    TextView tvArea;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.rbYes)
    RadioButton rbYes;
    @BindView(R.id.rbNo)
    RadioButton rbNo;
    Unbinder unbinder;
    /**
     * Picker data held as three parallel levels: options2Items.get(p) holds the city names of
     * province p, and options3Items.get(p).get(c) holds the districts of city c in province p, so
     * the three indices the picker returns address all three lists together.
     */
    private ArrayList<CityJsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Each of these stays null until it is chosen, and null values are left out of the search
     * Bundle.
     */
    private String industryId, provinceName, cityName, areaName, name, postName, veterans;

    @Override
    public String getTitleName() {
        return "找人脉";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_search_rm1, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // Registered here and unregistered in onDestroyView, so onEvent can deliver the industry
        // chosen in SelectHyFra only while this view exists.
        EventBus.getDefault().register(this);
        tvIndustry.setOnClickListener(this);
        tvArea.setOnClickListener(this);
        tvXjArea.setOnClickListener(this);
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Maps the checked button to the code sent as "veterans": rbYes gives "1" and rbNo
                // gives "2". While neither is checked, veterans stays null and is not sent.
                switch (i) {
                    case R.id.rbYes:
                        veterans = "1";
                        break;
                    case R.id.rbNo:
                        veterans = "2";
                        break;
                }
            }
        });
        // Loaded while the view is built, so the picker data is ready before either area field can
        // be clicked.
        initJsonData();
    }

    @BindView(R.id.tvXjArea)
    TextView tvXjArea;
    /**
     * 0 makes the picker fill the home-area fields and tvArea, and 1 makes it fill the
     * current-location fields and tvXjArea. onClick sets it before the picker or the country
     * dialog is shown.
     */
    private int type = 0;
    /**
     * nowCountryName is set by the country dialog. The other three are set by the picker, or reset
     * to empty strings when a country other than the first is picked.
     */
    private String nowCountryName, nowProvinceName, nowCityName, nowAreaName;

    private void showPickerView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (type == 0) {
                    provinceName = options1Items.get(options1).getPickerViewText();
                    cityName = options2Items.get(options1).get(options2);
                    areaName = options3Items.get(options1).get(options2).get(options3);
                    // For any city that has districts, the first district entry is the placeholder
                    // added by initJsonData, and choosing it means the whole city. The district is
                    // then set to null, which keeps it out of the Bundle, and only the province
                    // and city are shown. For example, indices (0, 2, 0) give province 0, its
                    // third city and no district.
                    if (areaName.equals("全部")) {
                        areaName = null;
                        tvArea.setText(provinceName + "  " + cityName);
                    } else {
                        tvArea.setText(provinceName + "  " + cityName + "  " + areaName);
                    }
                } else {
                    nowProvinceName = options1Items.get(options1).getPickerViewText();
                    nowCityName = options2Items.get(options1).get(options2);
                    nowAreaName = options3Items.get(options1).get(options2).get(options3);
                    if (nowAreaName.equals("全部")) {
                        nowAreaName = null;
                        tvXjArea.setText(nowProvinceName + "  " + nowCityName);
                    } else {
                        tvXjArea.setText(nowProvinceName + "  " + nowCityName + "  " + nowAreaName);
                    }
                }

            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        // Hands all three parallel levels to the picker so that the index on each wheel selects
        // the sublist shown on the next.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    /**
     * Reads the asset, parses it into provinces, then derives the city and district lists in the
     * same order. options1Items, options2Items and options3Items therefore line up index for
     * index.
     */
    private void initJsonData() {//解析数据

        String JsonData = new GetJsonDataUtil().getJson(mContext, "province.json");//获取assets目录下的json文件数据

        ArrayList<CityJsonBean> cityBeans = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = cityBeans;

        for (int i = 0; i < cityBeans.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            // Each city adds one name to the second level and exactly one district list to the
            // third, which keeps the two levels the same length per province.
            for (int c = 0; c < cityBeans.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = cityBeans.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null
                if (cityBeans.get(i).getCityList().get(c).getArea() == null
                        || cityBeans.get(i).getCityList().get(c).getArea().size() == 0) {
                    // A city without districts still gets a one-entry list, so the third wheel
                    // always has an entry at that city's index.
                    City_AreaList.add("");
                } else {
                    // The placeholder sits at index 0 ahead of the real districts, which shifts
                    // every real district's picker index up by one.
                    City_AreaList.add("全部");
                    City_AreaList.addAll(cityBeans.get(i).getCityList().get(c).getArea());
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }

    }

    /**
     * Converts each element of the JSON array to a CityJsonBean in turn. Any exception is printed
     * and the beans parsed so far are returned, so bad input gives a shorter or empty list and an
     * empty picker rather than a crash.
     */
    public ArrayList<CityJsonBean> parseData(String result) {//Gson 解析
        ArrayList<CityJsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                CityJsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), CityJsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    @Override
    public int rightText() {
        return R.string.search;
    }

    @Override
    public void onRightClicked(View v) {
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(etName.getText())) {
            bundle.putString("name", etName.getText().toString());
        }
        if (!TextUtils.isEmpty(etPostName.getText())) {
            bundle.putString("postName", etPostName.getText().toString());
        }
        if (industryId != null) {
            bundle.putString("industryId", industryId);
        }
        if (provinceName != null) {
            bundle.putString("provinceName", provinceName);
        }
        if (cityName != null) {
            bundle.putString("cityName", cityName);
        }
        if (areaName != null) {
            bundle.putString("areaName", areaName);
        }
        if (veterans != null) {
            bundle.putString("veterans", veterans);
        }

        if (nowCountryName != null) {
            bundle.putString("nowCountryName", nowCountryName);
        }

        if (nowProvinceName != null) {
            bundle.putString("nowProvinceName", nowProvinceName);
        }

        if (nowAreaName != null) {
            bundle.putString("nowAreaName", nowAreaName);
        }

        if (nowCityName != null) {
            bundle.putString("nowCityName", nowCityName);
        }
        ActivitySwitcher.startFragment(act, SearchResultFra.class, bundle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectHyEvent hyEvent) {
        industryId = hyEvent.id;
        tvIndustry.setText(hyEvent.name);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvIndustry:
                ActivitySwitcher.startFragment(act, SelectHyFra.class);
                break;
            case R.id.tvArea:
                type = 0;
                showPickerView();
                break;
            case R.id.tvXjArea:
                String[] countrys = getResources().getStringArray(R.array.country);
                List<String> items = new ArrayList<>(Arrays.asList(countrys));
                // Set before the dialog opens, so a later picker selection fills the
                // current-location fields rather than the home area.
                type = 1;
                new SingleChooseDialog(mContext, "国家", items, new SingleChooseDialog.OnItemClick() {
                    @Override
                    public void onItemClick(int position) {
                        // The first country entry leads on to the province picker with the country
                        // fixed as "中国". Any other entry is taken as the country itself and shown,
                        // and the finer levels are reset.
                        if (position == 0) {
                            nowCountryName = "中国";
                            showPickerView();
                        } else {
                            nowCountryName = items.get(position);
                            tvXjArea.setText(items.get(position));
                            nowProvinceName = "";
                            nowCityName = "";
                            nowAreaName = "";
                        }
                    }
                }).show();
                break;
        }
    }
}
