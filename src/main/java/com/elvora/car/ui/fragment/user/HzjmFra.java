/*
 * Collects a partner-store application (store, identity and contact fields, a map location, four
 * uploaded images, and brand and service choices) and posts it as JSON. On creation it loads the
 * brand and service catalogs; their names feed the multiple-choice dialogs, and the chosen names
 * are mapped back to catalog ids. Each image tap records the slot being filled in imageType,
 * passes a storage and camera permission check, and opens the picker. On return the cropped file
 * is compressed and uploaded, and the returned value is stored in the matching field. The location
 * arrives as an AddressEvent on the EventBus, and submit checks every field in a fixed order
 * before sending.
 */
package com.elvora.car.ui.fragment.user;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.elvora.car.R;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.bean.ResultDataListBean;
import com.elvora.car.bean.UpLoadFileBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.event.AddressEvent;
import com.elvora.car.http.OkHttpHelper;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.imageloader.GlideEngine;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.ui.fragment.WebFra;
import com.elvora.car.ui.fragment.map.SelectAddressFra;
import com.elvora.car.utils.AppUtils;
import com.elvora.car.utils.ListUtil;
import com.elvora.car.utils.PicassoUtil;
import com.elvora.car.utils.StringUtil;
import com.elvora.car.utils.StringUtils;
import com.elvora.car.utils.TimerUtil;
import com.elvora.car.utils.ToastUtil;
import com.elvora.car.view.MultipleChoiceDialog;
import com.elvora.car.view.NormalHintDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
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

import top.zibin.luban.Luban;

/**
 * 合作加盟
 */
public class HzjmFra extends TitleFragment implements View.OnClickListener {
    @BindView(R.id.tvPp)
    TextView tvPp;
    @BindView(R.id.tvService)
    TextView tvService;
    @BindView(R.id.etIdCard)
    EditText etIdCard;
    @BindView(R.id.etStoreName)
    EditText etStoreName;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.etAddressDetail)
    EditText etAddressDetail;
    @BindView(R.id.ivLogo)
    ImageView ivLogo; //店铺logo
    @BindView(R.id.ivBusinessLicense)
    ImageView ivBusinessLicense; //营业执照

    @BindView(R.id.ivFrontCard)
    ImageView ivFrontCard; //身份证正面

    @BindView(R.id.ivReverseCard)
    ImageView ivReverseCard; //身份证反面

    @BindView(R.id.etUserName)
    EditText etUserName; //联系人姓名

    @BindView(R.id.etName)
    EditText etName; //法人姓名

    @BindView(R.id.etMobile)
    EditText etMobile; //联系电话

    @BindView(R.id.etSmsCode)
    EditText etSmsCode; //验证码

    @BindView(R.id.tvGetCode)
    TextView tvGetCode; //获取验证码

    @BindView(R.id.tvSubmit)
    TextView tvSubmit; //提交

    @BindView(R.id.tvXy)
    TextView tvXy; //合作协议

    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @BindView(R.id.cbAgree)
    CheckBox cbAgree;

    /**
     * Written in onClick just before the picker opens and read only in the upload callback; it is
     * the sole link between a picked image and the field and view it fills.
     */
    private int imageType;//0.身份证正面 1.身份证反面 2.店铺logo 3.营业执照
    /**
     * The four image fields hold the value returned by the upload and the coordinates come from
     * addressEvent; all stay null until filled, and submit treats null as not yet provided.
     */
    private String logo, businessLicense, frontCard, reverseCard, latitude, longitude;
    private String province, city, area;

    /**
     * Catalog entries as loaded; ppList and serviceList hold the same entries' names in the same
     * order, and ppIds and serviceIds hold the ids of the latest dialog selection.
     */
    private List<DataListBean> pinPais, services;
    private List<String> ppList, ppSelectList, serviceList, serviceSelectList;
    private List<String> ppIds, serviceIds;

    Unbinder unbinder;

    @Override
    public String getTitleName() {
        return "合作加盟";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_hzjm, container, false);
        // Binding must come before initView, because initView attaches listeners to the bound
        // views.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // Registration lets addressEvent receive the location chosen on SelectAddressFra.
        EventBus.getDefault().register(this);
        // Lists are created before the two requests start, because their callbacks append to them.
        pinPais = new ArrayList<>();
        services = new ArrayList<>();
        ppList = new ArrayList<>();
        ppSelectList = new ArrayList<>();
        serviceList = new ArrayList<>();
        serviceSelectList = new ArrayList<>();
        ppIds = new ArrayList<>();
        serviceIds = new ArrayList<>();

        // Both catalog requests run independently; until each succeeds, its dialog has no names to
        // offer.
        selectStoreServe();
        selectCharacteristic();

        tvPp.setOnClickListener(this::onClick);
        tvService.setOnClickListener(this::onClick);
        tvAddress.setOnClickListener(this::onClick);
        ivLogo.setOnClickListener(this::onClick);
        ivBusinessLicense.setOnClickListener(this::onClick);
        ivFrontCard.setOnClickListener(this::onClick);
        ivReverseCard.setOnClickListener(this::onClick);
        tvGetCode.setOnClickListener(this::onClick);
        tvSubmit.setOnClickListener(this::onClick);
        tvXy.setOnClickListener(this::onClick);

        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                etSmsCode.clearFocus();
            }
        });
    }

    /**
     * GETs the service catalog with no parameters, appends the entries to services and each
     * serviceName to serviceList so the two stay index-aligned; onError does nothing, leaving both
     * lists unchanged.
     */
    private void selectStoreServe() {
        Map<String, String> params = new HashMap<>();
        mOkHttpHelper.get(mContext, Url.selectStoreServe, params, new SpotsCallBack<ResultDataListBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultDataListBean resultBean) {
                if (resultBean.data != null) {
                    services.addAll(resultBean.data);
                    for (int i = 0; i < services.size(); i++) {
                        serviceList.add(services.get(i).serviceName);
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Same pattern for the brand catalog, filling pinPais and ppList with characteristicName in
     * matching order.
     */
    private void selectCharacteristic() {
        Map<String, String> params = new HashMap<>();
        OkHttpHelper.getInstance().get(mContext, Url.selectCharacteristic, params, new SpotsCallBack<ResultDataListBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultDataListBean resultBean) {
                if (resultBean.data != null) {
                    pinPais.addAll(resultBean.data);
                    for (int i = 0; i < pinPais.size(); i++) {
                        ppList.add(pinPais.get(i).characteristicName);
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Validates in a fixed order and stops at the first gap with one toast, so the user fixes
     * fields one at a time; only when every check passes is the form posted as JSON to
     * Url.cooperation.
     */
    private void submit() {
        if (TextUtils.isEmpty(etStoreName.getText())) {
            ToastUtil.show("请输入店铺名称");
            return;
        }
        if (TextUtils.isEmpty(etIdCard.getText())) {
            ToastUtil.show("请输入身份证号");
            return;
        }
        // Only the length is tested: exactly 18 characters passes, while 17 or 19 fails; the
        // characters themselves are not checked.
        if (etIdCard.getText().toString().length() != 18) {
            ToastUtil.show("身份证号不正确");
            return;
        }
        if (TextUtils.isEmpty(etUserName.getText())) {
            ToastUtil.show("请输入联系人姓名");
            return;
        }
        if (TextUtils.isEmpty(etName.getText())) {
            ToastUtil.show("请输入法人姓名");
            return;
        }
        if (TextUtils.isEmpty(etMobile.getText())) {
            ToastUtil.show("请输入联系电话");
            return;
        }
        if (TextUtils.isEmpty(etSmsCode.getText())) {
            ToastUtil.show("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(etAddressDetail.getText())) {
            ToastUtil.show("请输入详细地址");
            return;
        }
        // Image fields become non-null only after a successful upload, so a picked but failed
        // image still counts as missing here.
        if (logo == null) {
            ToastUtil.show("请上传店铺Logo");
            return;
        }
        if (businessLicense == null) {
            ToastUtil.show("请上传营业执照");
            return;
        }
        if (frontCard == null) {
            ToastUtil.show("请上传身份证正面照");
            return;
        }
        if (reverseCard == null) {
            ToastUtil.show("请上传身份证反面照");
            return;
        }
        // latitude alone stands for the location, since addressEvent sets it together with
        // longitude and the province, city and area fields.
        if (latitude == null) {
            ToastUtil.show("请选择店铺位置");
            return;
        }
        // The id lists are rebuilt on each dialog confirmation, so this reflects the latest
        // choice.
        if (ListUtil.isEmpty(ppIds)) {
            ToastUtil.show("请选择门店品牌");
            return;
        }
        if (ListUtil.isEmpty(serviceIds)) {
            ToastUtil.show("请选择开通服务");
            return;
        }
        // The agreement box is checked last, after all content checks.
        if (!cbAgree.isChecked()) {
            ToastUtil.show("请阅读并同意合作协议");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("storeName", etStoreName.getText().toString());
        params.put("idCard", etIdCard.getText().toString());
        params.put("userName", etUserName.getText().toString());
        params.put("name", etName.getText().toString());
        params.put("mobile", etMobile.getText().toString());
        params.put("smsCode", etSmsCode.getText().toString());
        params.put("address", etAddressDetail.getText().toString());
        params.put("province", province);
        params.put("city", city);
        params.put("area", area);
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        params.put("logo", logo);
        params.put("businessLicense", businessLicense);
        params.put("frontCard", frontCard);
        params.put("reverseCard", reverseCard);
        // The id lists are sent as JSON array strings; for example, ids "5" and "7" become
        // ["5","7"].
        params.put("characteristicId", new Gson().toJson(ppIds));
        params.put("serviceList", new Gson().toJson(serviceIds));
        // On success the success page opens and the host is finished, so going back does not
        // return to the filled form; onError does nothing.
        OkHttpHelper.getInstance().post_json(mContext, Url.cooperation, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                ActivitySwitcher.startFragment(act, SubmitJmSuccessFra.class);
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        // Trimmed here so stray spaces neither fail the format check nor reach the request;
        // submit, by contrast, sends the mobile text untrimmed.
        String phone = etMobile.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("请输入手机号");
            return;
        }
        if (!StringUtils.isMobile(phone)) {
            ToastUtil.show("输入的手机号格式不正确");
            return;
        }

        Map<String, String> param = new HashMap<>();
        param.put("mobile", phone);
        // The same phone and this fixed key go to Url.smsCode; the code the user types is sent
        // later by submit as smsCode.
        param.put("key", "join_in");
        mOkHttpHelper.get(mContext, Url.smsCode, param, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // A new TimerUtil is bound to the get-code button on each successful send.
                TimerUtil mTimerUtil = new TimerUtil(tvGetCode);
                mTimerUtil.timers();
                ToastUtil.show("验证码已发送，请注意查收");
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                ToastUtil.show(getString(R.string.httperror));
            }
        });
    }

    /**
     * On API 23 and above, checks write-external-storage; if it is missing, a dialog explains the
     * need and its right button starts the request for storage and camera permissions, while if it
     * is granted the picker opens at once.
     */
    private void selectImage() {
        if (Build.VERSION.SDK_INT >= 23) {
            int permissionState = ContextCompat.checkSelfPermission(mContext, "android.permission.WRITE_EXTERNAL_STORAGE");
            if (permissionState != PackageManager.PERMISSION_GRANTED) {
                NormalHintDialog dialog = new NormalHintDialog(mContext, "提示", "该操作需要相机和存储权限", "取消", "去申请");
                dialog.setOnButtonClickListener(new NormalHintDialog.OnButtonClick() {
                    @Override
                    public void OnRightClick() {
                        checkPmsExternalStorage();
                    }

                    @Override
                    public void OnLeftClick() {

                    }
                });
                dialog.show();
            } else {
                pmsExternalStorageSuccess();
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // MPermissions dispatches the result to the annotated grant and denial methods for request
        // code 1003 before the default handling runs.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * shouldShowRequestPermissionRationale returns false once the user has chosen not to be asked
     * again, so that case gets a non-cancelable dialog pointing to the app settings; otherwise
     * only a toast appears.
     */
    @PermissionDenied(1003)
    public void pmsExternalStorageError() {
        if (!ActivityCompat.shouldShowRequestPermissionRationale(act, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            new AlertDialog.Builder(mContext).
                    setTitle("权限不可用").
                    setMessage("请在-应用设置-权限-中，手动开启权限").
                    setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            goToAppSetting();
                        }
                    }).
                    setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ToastUtil.show("权限被拒绝，无法使用此功能");
                        }
                    })
                    .setCancelable(false)
                    .show();
            return;
        }
        ToastUtil.show("权限被拒绝，无法使用此功能");
    }

    //前往应用信息界面
    private void goToAppSetting() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", AppUtils.getPackageName(mContext), null);
        intent.setData(uri);
        startActivityForResult(intent, 123);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns no data, so nothing is uploaded and the target field keeps
        // its old value.
        if (data == null)
            return;
        // Request code 0 matches forResult(0) in pmsExternalStorageSuccess.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (!ListUtil.isEmpty(selectList)) {
                // Only the first item is used, because the picker allows one image; the cut path
                // is used because cropping is enabled.
                uploadImage(selectList.get(0).getCutPath());
            }
        }
    }

    /**
     * Compresses the file with Luban's blocking get(), posts it under the "file" form key, and on
     * success stores resultBean.object in the field chosen by imageType and shows it in the
     * matching view.
     */
    private void uploadImage(String path) {
        List<String> reason = new ArrayList<>();
        List<File> file = new ArrayList<>();
        reason.add(path);
        try {
            file.addAll(Luban.with(getContext())
                    .load(reason)
                    .get());
        } catch (IOException e) {
            e.printStackTrace();
        }
        Map<String, List<File>> files = new HashMap<>();
        if (!ListUtil.isEmpty(file)) {
            // The map gets the key only when compression produced at least one file.
            files.put("file", file);
        }
        mOkHttpHelper.post_file(mContext, Url.uploadFile, files, new SpotsCallBack<UpLoadFileBean>(mContext) {
            @Override
            public void onSuccess(Response response, UpLoadFileBean resultBean) {
                if (resultBean.object != null) {
                    // Mapping follows the field's comment, for example imageType 2 sets logo and
                    // loads it into ivLogo; any other value stores nothing.
                    switch (imageType) {
                        case 0:
                            frontCard = resultBean.object;
                            PicassoUtil.setHeadImag(mContext, frontCard, ivFrontCard);
                            break;
                        case 1:
                            reverseCard = resultBean.object;
                            PicassoUtil.setHeadImag(mContext, reverseCard, ivReverseCard);
                            break;
                        case 2:
                            logo = resultBean.object;
                            PicassoUtil.setHeadImag(mContext, logo, ivLogo);
                            break;
                        case 3:
                            businessLicense = resultBean.object;
                            PicassoUtil.setHeadImag(mContext, businessLicense, ivBusinessLicense);
                            break;
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Requests write storage, read storage and camera under 1003, the same code the grant and
     * denial annotations and the proxy use.
     */
    private void checkPmsExternalStorage() {
        MPermissions.requestPermissions(this, 1003, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }


    /**
     * Opens an image-only gallery with a camera tile that allows one pick, returns straight after
     * it, crops freely, and compresses; the result comes back to onActivityResult under code 0.
     */
    @PermissionGrant(1003)
    public void pmsExternalStorageSuccess() {
        PictureSelector.create(act)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .isSingleDirectReturn(true)
                .imageSpanCount(3)
                .isCamera(true)
                .sizeMultiplier(0.5f)
                .compress(true)
                .hideBottomControls(true)
                .minimumCompressSize(100)
                .enableCrop(true)
                .freeStyleCropEnabled(true)
                .showCropFrame(true)
                .synOrAsy(true)
                .forResult(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addressEvent(AddressEvent addressEvent) {
        // Events with an empty address are ignored, so a blank selection never clears an earlier
        // location.
        if (!StringUtil.isEmpty(addressEvent.address)) {
            province = addressEvent.province;
            city = addressEvent.city;
            area = addressEvent.area;
            // The chosen address overwrites whatever the user typed in the detail field.
            etAddressDetail.setText(addressEvent.address);
            latitude = addressEvent.lat;
            longitude = addressEvent.lon;
            tvAddress.setText(addressEvent.location);
        }
    }

    @Override
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.tvPp: //门店品牌
                // ppSelectList is passed as the preselection, but nothing here writes to it, so
                // each dialog opens with whatever it already holds.
                new MultipleChoiceDialog().setItems(ppList, ppSelectList)
                        .setOnItemClick(new MultipleChoiceDialog.OnItemClick() {
                            @Override
                            public void onItemClick(List<String> selects) {
                                // Ids are rebuilt by matching names, in catalog order rather than
                                // selection order; for example, with catalog A(id 5), B(id 7) and
                                // selects [B, A], ppIds becomes [5, 7] while the text shows "B,A".
                                // Two entries sharing a name would both be added.
                                ppIds.clear();
                                for (int i = 0; i < pinPais.size(); i++) {
                                    for (int j = 0; j < selects.size(); j++) {
                                        if (pinPais.get(i).characteristicName.equals(selects.get(j))) {
                                            ppIds.add(pinPais.get(i).id);
                                        }
                                    }
                                }
                                // Names are joined with a trailing comma that the substring then
                                // drops, so [B, A] becomes "B,A".
                                StringBuffer sb = new StringBuffer();
                                for (int i = 0; i < selects.size(); i++) {
                                    sb.append(selects.get(i) + ",");
                                }
                                tvPp.setText(sb.substring(0, sb.length() - 1));
                            }
                        }).show(getActivity().getSupportFragmentManager(), "Menu");
                break;
            case R.id.tvService: //开通服务
                new MultipleChoiceDialog().setItems(serviceList, serviceSelectList)
                        .setOnItemClick(new MultipleChoiceDialog.OnItemClick() {
                    @Override
                    public void onItemClick(List<String> selects) {
                        // Same rebuild as for brands, matching serviceName against the selected
                        // names.
                        serviceIds.clear();

                        for (int i = 0; i < services.size(); i++) {
                            for (int j = 0; j < selects.size(); j++) {
                                if (services.get(i).serviceName.equals(selects.get(j))) {
                                    serviceIds.add(services.get(i).id);
                                }
                            }
                        }
                        StringBuffer sb = new StringBuffer();
                        for (int i = 0; i < selects.size(); i++) {
                            sb.append(selects.get(i) + ",");
                        }
                        tvService.setText(sb.substring(0, sb.length() - 1));
                    }
                }).show(getActivity().getSupportFragmentManager(), "Menu");
                break;
            case R.id.tvAddress: //商铺地址
                // The chosen location comes back through addressEvent, not through a result code.
                ActivitySwitcher.startFragment(act, SelectAddressFra.class);
                break;
            case R.id.ivLogo: //店铺Logo
                // Values follow the imageType field: 0 front card, 1 reverse card, 2 logo, 3
                // licence; the value must be set before selectImage so the upload callback fills
                // the right slot.
                imageType = 2;
                selectImage();
                break;
            case R.id.ivBusinessLicense: //营业执照
                imageType = 3;
                selectImage();
                break;
            case R.id.ivFrontCard: //身份证正面
                imageType = 0;
                selectImage();
                break;
            case R.id.ivReverseCard: //身份证反面
                imageType = 1;
                selectImage();
                break;
            case R.id.tvGetCode:
                getCode();
                break;
            case R.id.tvSubmit: //提交
                submit();
                break;
            case R.id.tvXy: //合作协议
                // The agreement page is a web view opened with Url.HZXY and its title.
                bundle = new Bundle();
                bundle.putString("url", Url.HZXY);
                bundle.putString("title", "合作协议");
                ActivitySwitcher.startFragment(act, WebFra.class, bundle);
                break;
        }
    }
}
