/*
 * Builds a form for publishing a help request: title, content, a supply or demand choice, an
 * industry, an optional province, city and area, and picked images. Images come from
 * PictureSelector after a runtime permission check. Each one is then compressed with Luban and
 * uploaded on its own, and the returned server paths collect in images. The industry arrives as a
 * SelectHyEvent over EventBus after SelectHyFra is opened. The region comes from a three-level
 * picker filled from the province.json asset when the view is built. The title bar's right button
 * runs seekHelp, which validates the fields, posts them as JSON and closes the screen on success.
 */
package com.elvora.car.ui.fragment.help;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.elvora.car.adapter.GridImgAdapter;
import com.elvora.car.bean.CityJsonBean;
import com.elvora.car.bean.ImageItem;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.bean.SelectHyEvent;
import com.elvora.car.bean.UpLoadFileBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.imageloader.GlideEngine;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.utils.GetJsonDataUtil;
import com.elvora.car.utils.ListUtil;
import com.elvora.car.utils.ToastUtil;
import com.elvora.car.view.FeedBackGridView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionGrant;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

import top.zibin.luban.Luban;

//Publish help
public class PushHelpFra extends TitleFragment implements NaviRightListener, View.OnClickListener {
    @BindView(R.id.etHelpTitle)
    EditText etHelpTitle;
    @BindView(R.id.etHelpContent)
    EditText etHelpContent;
    @BindView(R.id.gvImages)
    FeedBackGridView gvImages;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.rbGong)
    RadioButton rbGong;
    @BindView(R.id.rbXu)
    RadioButton rbXu;
    @BindView(R.id.llHy)
    LinearLayout llHy;
    @BindView(R.id.tvIndustry)
    TextView tvIndustry;
    @BindView(R.id.tvAddress)
    TextView tvAddress;

    Unbinder unbinder;
    /**
     * imagsPath feeds the grid adapter; imageList holds the local cropped paths in the same order;
     * images holds server paths, appended as each upload succeeds.
     */
    private ArrayList<ImageItem> imagsPath = new ArrayList<>();
    private GridImgAdapter addImgAdapter;
    private List<String> imageList = new ArrayList<>();

    private List<String> images = new ArrayList<>();
    /**
     * countryName starts with a fixed value and is never set to null, so it goes with every
     * submission; the other location fields stay null until a region is picked.
     */
    private String supplyDemand, industryId, provinceName, cityName, areaName, countryName = "中国", picture, helpTitle;

    List<LocalMedia> localMedia = new ArrayList<>();

    @Override
    public String getTitleName() {
        return "发布求助";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are bound before initView because initView uses them right away.
        rootView = inflater.inflate(R.layout.fra_push_help, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // Registered here and unregistered in onDestroyView, so onEvent only gets events while the
        // view exists.
        EventBus.getDefault().register(this);
        addImgAdapter = new GridImgAdapter(getActivity(), imagsPath, -1);
        gvImages.setAdapter(addImgAdapter);
        addImgAdapter.setMaxSize(9);

        addImgAdapter.setDelImageListencer(new GridImgAdapter.DelImageListencer() {
            @Override
            public void delImageAtPostion(int postion, GridImgAdapter adapter) {
                // The same position is removed from both local lists; images is only trimmed when
                // it has that many entries, because uploads may not all have returned a path.
                imagsPath.remove(postion);
                imageList.remove(postion);
                if (postion < images.size()) {
                    images.remove(postion);
                }
                addImgAdapter.notifyDataSetChanged();
            }
        });
        addImgAdapter.setAddImageListencer(new GridImgAdapter.AddImageListencer() {
            @Override
            public void addImageClicked(GridImgAdapter adapter) {
                pickImage();
            }
        });

        // Example: checking rbGong sets supplyDemand to "1" and rbXu to "2"; until one is checked
        // it stays null and seekHelp refuses to submit.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rbGong:

                        supplyDemand = "1";

                        break;
                    case R.id.rbXu:

                        supplyDemand = "2";

                        break;
                }
            }
        });

        llHy.setOnClickListener(this);
        // Both click sources go through onClick, which switches on the view id.
        tvAddress.setOnClickListener(this::onClick);

        // Fills the region option lists up front so they are ready before the picker opens.
        initJsonData();
    }


    /**
     * 求助
     */
    private void seekHelp() {

        // Checks run in this order and stop at the first failure with a toast: title, content,
        // industry, then supply or demand type; location and images are optional.
        if (TextUtils.isEmpty(etHelpTitle.getText())) {
            ToastUtil.show("请输入求助标题");
            return;
        }


        if (TextUtils.isEmpty(etHelpContent.getText())) {
            ToastUtil.show("请输入求助内容");
            return;
        }

        if (industryId == null) {
            ToastUtil.show("请选择行业");
            return;
        }
        if (supplyDemand == null) {
            ToastUtil.show("请选择供需类型");
            return;
        }

        // The uploaded paths are combined into one string with "|" as the separator argument; when
        // images is empty, picture is not assigned here.
        if (!ListUtil.isEmpty(images)) {
            picture = ListUtil.getString(images, "|");
        }

        Map<String, Object> params = new HashMap<>();
        params.put("helpContent", etHelpContent.getText().toString());
        params.put("helpTitle", etHelpTitle.getText().toString());
        params.put("supplyDemand", supplyDemand);
        params.put("industryId", industryId);

        if (picture != null) {
            params.put("picture", picture);
        }
        if (countryName != null) {

            params.put("countryName", countryName);
        }
        if (provinceName != null) {
            params.put("provinceName", provinceName);
        }
        if (cityName != null) {
            params.put("cityName", cityName);
        }
        if (areaName != null) {
            params.put("areaName", areaName);
        }

        // Parameters are sent as a JSON body; on success the hosting activity closes and a toast
        // confirms the publish, while onError here is empty.
        mOkHttpHelper.post_json(getContext(), Url.seekHelp, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                act.finishSelf();
                ToastUtil.show("发布成功！");
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }


    /**
     * 相册选择
     */
    private void pickImage() {
        // Runtime permissions apply only from API level 23 (M); older devices go straight to the
        // gallery.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPmsExternalStorage();
        } else {
            pmsExternalStorageSuccess();
        }
    }

    private void checkPmsExternalStorage() {
        // Request code 1003 must match the @PermissionGrant value so that a grant comes back to
        // pmsExternalStorageSuccess.
        MPermissions.requestPermissions(this, 1003, "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA");
    }

    /**
     * Opens the gallery for images only, with cropping and compression on, and its result returns
     * under request code 0. The limit is 6 minus the images already in the grid: with 2 shown, up
     * to 4 more can be chosen.
     */
    @PermissionGrant(1003)
    public void pmsExternalStorageSuccess() {
        //相册选择上传图片
        PictureSelector.create(act).openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())//图片加载方式
                .theme(R.style.picture_default_style)     //自定义主题
                .maxSelectNum(6 - imagsPath.size())    //最大上传数量
                .imageSpanCount(3)                  //每行显示个数
                .selectionMedia(localMedia)        //已选择的图片
                .isCamera(false)                     //不显示拍照项
                .sizeMultiplier(0.5f)              //glide加载分辨率
                .compress(true)               //是否压缩
                .hideBottomControls(true)
                .minimumCompressSize(100)          //小于100kb	   的图片不压缩
                .enableCrop(true)
                .freeStyleCropEnabled(true)    //裁剪框可拖动
                .showCropFrame(true)         //是否显示剪裁矩形边框
                .synOrAsy(true)
                .forResult(0);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // MPermissions hands the result to the permission proxy, which calls the annotated method
        // on a grant.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent leaves every list unchanged.
        if (data == null) {
            return;
        }
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            // A new selection replaces the previous one: all three lists are cleared, so earlier
            // server paths are dropped and the new images are all uploaded again.
            imageList.clear();
            images.clear();
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);  //多图
            for (int i = 0; i < selectList.size(); i++) {
                // The cropped file path is taken because cropping is enabled in the picker.
                imageList.add(selectList.get(i).getCutPath());
            }
            StringBuilder stringBuilder = new StringBuilder();
            imagsPath.clear();
            for (String path : imageList) {

                ImageItem imageItem = new ImageItem();
                imageItem.setThumbnailPath(path);
                stringBuilder.append(path);
                stringBuilder.append("\n");
                imagsPath.add(imageItem);
            }
            addImgAdapter.notifyDataSetChanged();
            // One upload per image; each response adds to images on its own, in the order
            // responses succeed.
            for (int i = 0; i < imageList.size(); i++) {
                uploadImage(imageList.get(i));
            }
        }
    }

    private void uploadImage(String imagePath) {
        List<String> paths = new ArrayList<>();
        List<File> fileList = new ArrayList<>();
        paths.add(imagePath);
        try {
            // get() returns the compressed files; an IOException leaves fileList empty, so the
            // file map gets no "file" entry.
            fileList.addAll(Luban.with(getContext()).load(paths).get());
        } catch (IOException e) {
            e.printStackTrace();
        }
        Map<String, List<File>> files = new HashMap<>();
        if (!ListUtil.isEmpty(fileList)) {
            files.put("file", fileList);
        }

        mOkHttpHelper.post_file(mContext, Url.uploadFile, files, new SpotsCallBack<UpLoadFileBean>(mContext) {
            @Override
            public void onSuccess(Response response, UpLoadFileBean resultBean) {
                // Only a non-null server path is kept.
                if (resultBean.object != null) {
                    images.add(resultBean.object);

                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }


    /**
     * Parallel picker data: index i is a province, options2Items.get(i) holds its city names, and
     * options3Items.get(i).get(c) holds the area names of city c.
     */
    private ArrayList<CityJsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                provinceName = options1Items.get(options1).getPickerViewText();
                // The three indexes walk the parallel lists; for example, selection (2, 0, 1)
                // gives province 2, its first city and that city's second area.
                cityName = options2Items.get(options1).get(options2);
                areaName = options3Items.get(options1).get(options2).get(options3);

                tvAddress.setText(provinceName + "  " + cityName + "  " + areaName);
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    //解析数据
    private void initJsonData() {   //    解析省市区的数据
        // Reads the region data from the bundled province.json asset as one string.
        String JsonData = new GetJsonDataUtil().getJson(mContext, "province.json");
        ArrayList<CityJsonBean> jsonBean = parseData(JsonData);//用Gson
        options1Items = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {         //遍历省份
            ArrayList<String> CityList = new ArrayList<>();
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {         //遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);
                ArrayList<String> City_AreaList = new ArrayList<>();
                //如果无地区数据，显示空
                if (jsonBean.get(i).getCityList().get(c).getArea() == null || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    City_AreaList.add("");
                } else {
                    City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }
                Province_AreaList.add(City_AreaList);
            }
            // One entry per province in both lists keeps their indexes aligned with options1Items.
            options2Items.add(CityList);                  /*--------------------三级联动效果----------------------*/
            options3Items.add(Province_AreaList);
        }
    }

    /**
     * Parses each array element into a CityJsonBean with Gson; on any error the beans parsed so
     * far are returned, so an unparseable string gives an empty list.
     */
    public ArrayList<CityJsonBean> parseData(String result) {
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
        return R.string.push;
    }

    @Override
    public void onRightClicked(View v) {
        // The title bar's right button is the only trigger for submitting the form.
        seekHelp();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llHy:
                // SelectHyFra is opened here; the chosen industry comes back through onEvent.
                ActivitySwitcher.startFragment(act, SelectHyFra.class);
                break;
            case R.id.tvAddress:
                showPickerView();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectHyEvent hyEvent) {
        // Stores the chosen industry id for seekHelp and shows its name in the form.
        industryId = hyEvent.id;
        tvIndustry.setText(hyEvent.name);
    }

    @Override
    public void onDestroyView() {
        // Unregistering before the view goes away stops onEvent from touching unbound views.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
