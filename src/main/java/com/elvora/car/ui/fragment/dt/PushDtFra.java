/*
 * Builds a screen for writing and posting a text entry with photos and a location. To pick photos,
 * the screen requests permissions at runtime, opens the image picker with cropping, then
 * compresses and uploads each image. Server-returned values collect in images and are mapped back
 * to local paths, so deleting a thumbnail can also drop its uploaded value. The location comes
 * from a country dialog or, for the first country entry, from a province/city/area picker built
 * from a bundled JSON asset. Tapping the right-hand title action checks the text, builds the
 * parameters and posts them as JSON, closing the screen on success.
 */
package com.elvora.car.ui.fragment.dt;

import android.Manifest;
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
import com.elvora.car.bean.UpLoadFileBean;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.imageloader.GlideEngine;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.utils.GetJsonDataUtil;
import com.elvora.car.utils.ListUtil;
import com.elvora.car.utils.ToastUtil;
import com.elvora.car.view.FeedBackGridView;
import com.elvora.car.view.SingleChooseDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionGrant;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.json.JSONArray;

import top.zibin.luban.Luban;

//发布动态
public class PushDtFra extends TitleFragment implements NaviRightListener {

    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.gvImages)
    FeedBackGridView gvImages;

    Unbinder unbinder;

    @Override
    public String getTitleName() {
        return "发布动态";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Binding must follow inflation because ButterKnife looks the bound views up in rootView,
        // and initView then uses them.
        rootView = inflater.inflate(R.layout.fra_dt_push, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private GridImgAdapter addImgAdapter;
    private ArrayList<ImageItem> imagsPath = new ArrayList<>();
    private List<String> imageList = new ArrayList<>();

    private void initView() {

        // The adapter shares the imagsPath list, so changes to that list appear once
        // notifyDataSetChanged is called.
        addImgAdapter = new GridImgAdapter(getActivity(),imagsPath,-1);
        gvImages.setAdapter(addImgAdapter);
        addImgAdapter.setMaxSize(9);
        addImgAdapter.setDelImageListencer(new GridImgAdapter.DelImageListencer() {

            @Override
            public void delImageAtPostion(int postion, GridImgAdapter adapter) {

                // imagsPath and imageList are filled in the same order, so one position removes
                // both the thumbnail and its local path. The removed path then keys uploadedPaths,
                // and the server value it maps to is taken out of images, keeping it out of the
                // next post.
                imagsPath.remove(postion);
                images.remove(uploadedPaths.remove(imageList.remove(postion)));
                addImgAdapter.notifyDataSetChanged();
            }
        });

        addImgAdapter.setAddImageListencer(new GridImgAdapter.AddImageListencer() {

            @Override
            public void addImageClicked(GridImgAdapter adapter) {

                pickImage();
            }
        });


        // Defaults the address to the inherited province, city and district values, but shows only
        // the city.
        provinceName=province;
        cityName=city;
        areaName=district;
        tvAddress.setText(city);

        tvAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] countrys = getResources().getStringArray(R.array.country);
                List<String> items=new ArrayList<>(Arrays.asList(countrys));
                new SingleChooseDialog(mContext, "国家", items, new SingleChooseDialog.OnItemClick() {
                    @Override
                    public void onItemClick(int position) {
                        // Entry 0 of the country array opens the three-level region picker. Any
                        // other entry becomes countryName and sets province, city and area to
                        // empty strings, which are non-null and so are still sent as empty
                        // parameters.
                        if (position==0){
                            showPickerView();
                        }
                        else {
                            countryName=items.get(position);
                            tvAddress.setText(items.get(position));
                            provinceName="";
                            cityName="";
                            areaName="";
                        }
                    }
                }).show();
            }
        });


        // Loads the region data once when the view is created, so showPickerView finds its three
        // lists ready.
        initJsonData();
    }

    /**
     * Holds the joined server values for the post; it is only assigned when images is non-empty.
     */
    private String picture;
    /**
     * Starts at the default country, so a post made without using the dialog still sends a
     * country.
     */
    private String countryName="中国";
    private String provinceName;
    private String cityName;
    private String areaName;

    //发布动态
    private List<String> images=new ArrayList<>();
    /**
     * Maps each local cropped path to the value its upload returned, so a deletion by position can
     * find which entry of images to drop.
     */
    private Map<String, String> uploadedPaths = new HashMap<>();
    private void sendDynamic(){

        // Empty text stops the post with a toast, and no request is made.
        if (TextUtils.isEmpty(etContent.getText())){

            ToastUtil.show("请输入动态内容！");
            return;
        }

        if (!ListUtil.isEmpty(images)){

            // The uploaded server values are passed to ListUtil.getString with a "|" separator to
            // form the single picture parameter.
            picture = ListUtil.getString(images, "|");
        }

        Map<String, Object> params=new HashMap<>();
        params.put("dynamicContent",etContent.getText().toString());
        // Each of picture and the location fields is added only when non-null, so unset fields are
        // left out of the JSON body.
        if (picture!=null)params.put("picture",picture);
        if (countryName!=null)params.put("countryName",countryName);
        if (provinceName!=null)params.put("provinceName",provinceName);
        if (cityName!=null)params.put("cityName",cityName);
        if (areaName!=null)params.put("areaName",areaName);

        mOkHttpHelper.post_json(getContext(), Url.sendDynamic, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {

                // On success the host activity is finished, which closes this screen.
                act.finishSelf();
                ToastUtil.show("发布成功！");
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    List<LocalMedia> localMedia=new ArrayList<>();

    /**
     * 相册选择
     */
    private void pickImage() {
        // From API 23, storage and camera permissions need a runtime request. Below that they are
        // granted at install, so the picker opens directly.
        if (Build.VERSION.SDK_INT>=23){
            checkPmsExternalStorage();
        }
        else {
            pmsExternalStorageSuccess();
        }

    }

    /**
     * 选择图片 权限检查
     */
    private void checkPmsExternalStorage(){

        // Request code 1003 must match the @PermissionGrant value and the code checked by the
        // generated proxy, or a grant never reaches pmsExternalStorageSuccess.
        MPermissions.requestPermissions(this, 1003, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /**
     * 选择图片
     */
    @PermissionGrant(1003)
    public void pmsExternalStorageSuccess() {

        PictureSelector.create(act)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                .theme(R.style.picture_default_style)
                .maxSelectNum(6-imagsPath.size())// 最大图片选择数量
                .imageSpanCount(3)// 每行显示个数
                .selectionMedia(localMedia)// 是否传入已选图片
                .isCamera(false)// 是否显示拍照按钮
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                .compress(true)// 是否压缩
                .hideBottomControls(true)// 是否隐藏uCrop工具栏
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .enableCrop(true)// 是否裁剪
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .showCropFrame(true)// 是否显示裁剪矩形边框
                .synOrAsy(true)//同步true或异步false 压缩
                .forResult(0);//结果回调onActivityResult code
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding to MPermissions lets it dispatch the result to the proxy, which calls
        // pmsExternalStorageSuccess when code 1003 is granted.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (data!=null) {

            // Request code 0 is the one passed to forResult in pmsExternalStorageSuccess.
            if (requestCode==0&&resultCode==Activity.RESULT_OK){

                // Each picker result replaces the whole selection, so the local paths, the
                // uploaded values and their map are all cleared before rebuilding.
                imageList.clear();
                images.clear();
                uploadedPaths.clear();
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                for(int i = 0; i < selectList.size(); i++){

                    // The cropped path is used because cropping is enabled in the picker.
                    imageList.add(selectList.get(i).getCutPath());
                }
                StringBuilder sb=new StringBuilder();
                // imagsPath is rebuilt in the same order as imageList, which delImageAtPostion
                // relies on when removing by position.
                imagsPath.clear();
                for (String p :imageList){

                    ImageItem imageItem=new ImageItem();
                    imageItem.setThumbnailPath(p);
                    sb.append(p + "\n");
                    imagsPath.add(imageItem);
                }
                addImgAdapter.notifyDataSetChanged();

                //上传图片
                for (int i=0;i<imageList.size();i++) {

                    // Each image is uploaded separately, and its value joins images only when its
                    // own upload succeeds.
                    uploadImage(imageList.get(i));
                }
            }
        }
    }

    /**
     * 文件压缩、上传文件服务器
     * @param path 本地图片路径
     */
    private void uploadImage(final String path){

        // Luban takes a list, so the single path is wrapped. get() compresses before returning,
        // and on IOException the file list stays empty.
        List<String> reason = new ArrayList<>();
        List<File> file = new ArrayList<>();
        reason.add(path);
        try {
            file.addAll(Luban.with(getContext()).load(reason).get());
        } catch (IOException e) {
            e.printStackTrace();
        }

        Map<String, List<File>> files=new HashMap<>();
        // With no compressed file, the map is left without a "file" entry, yet the upload request
        // is still sent.
        if (!ListUtil.isEmpty(file))files.put("file", file);

        mOkHttpHelper.post_file(mContext, Url.uploadFile, files, new SpotsCallBack<UpLoadFileBean>(mContext) {
            @Override
            public void onSuccess(Response response, UpLoadFileBean resultBean) {

                // A null object adds nothing, so that image is not part of the post.
                if (resultBean.object!=null){

                    images.add(resultBean.object);
                    uploadedPaths.put(path, resultBean.object);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        provinceName = options1Items.get(options1).getPickerViewText();
                        // The picker indices address the parallel lists built by initJsonData. For
                        // example, options1=0 and options2=1 pick the second city of the first
                        // province, and options3 picks an area within that city.
                        cityName = options2Items.get(options1).get(options2);
                        areaName = options3Items.get(options1).get(options2).get(options3);

                        tvAddress.setText(provinceName+"  "+cityName+"  "+areaName);
                    }
                })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    private ArrayList<CityJsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    private void initJsonData() {//解析数据

        //  获取assets目录下的json文件数据
        String JsonData = new GetJsonDataUtil().getJson(mContext, "province.json");

        //  用Gson 转成实体
        ArrayList<CityJsonBean> cityBeans = parseData(JsonData);

        // options2Items[i] lists the city names of province i, and options3Items[i][c] lists the
        // areas of city c, matching the three picker wheels.
        options1Items = cityBeans;

        for (int i = 0; i < cityBeans.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的市
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < cityBeans.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                CityJsonBean.CityBean cityBe = cityBeans.get(i).getCityList().get(c);
                // This local cityName shadows the field, so parsing leaves the selected city
                // untouched.
                String cityName = cityBe.getName();
                cityList.add(cityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (cityBeans.get(i).getCityList().get(c).getArea() == null
                        || cityBeans.get(i).getCityList().get(c).getArea().size() == 0) {
                    City_AreaList.add("");
                } else {

                    City_AreaList.addAll(cityBeans.get(i).getCityList().get(c).getArea());
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(cityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
    }

    /**
     * Each array element is converted by Gson on its own. Any exception, including one from a
     * non-object element, stops the loop and returns what was parsed so far, and unparsable JSON
     * yields an empty list.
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
        // Supplies the label for the right-hand title action, whose click runs sendDynamic below.
        return R.string.push;
    }

    @Override
    public void onRightClicked(View v) {

        sendDynamic();
    }
}
