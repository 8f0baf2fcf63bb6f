/*
 * Collects a merchant application made of four text fields, eight images and an agreement
 * checkbox. Tapping an image opens a single-image picker with crop and compression, using a
 * request code from 0 to 7 that stands for that image slot. The picked file is compressed again
 * and uploaded; the returned URL is stored in the shared map mp under the slot's key and shown in
 * that slot. Submitting checks the checkbox, the text fields and seven of the image keys in mp,
 * then posts mp with the form fields added. When storage permission is missing, a hint dialog
 * leads to a runtime request, and a denial of it is handled by pmsExternalStorageError.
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

import com.elvora.car.R;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.bean.UpLoadFileBean;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.imageloader.GlideEngine;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.utils.AppUtils;
import com.elvora.car.utils.ListUtil;
import com.elvora.car.utils.PicassoUtil;
import com.elvora.car.utils.ToastUtil;
import com.elvora.car.view.NormalHintDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import top.zibin.luban.Luban;

public class ShopEnterFra extends TitleFragment implements View.OnClickListener {
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.applyName)
    EditText applyName;
    @BindView(R.id.address)
    EditText address;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.idUpIcon)
    ImageView idUpIcon;
    @BindView(R.id.idDownIcon)
    ImageView idDownIcon;
    @BindView(R.id.idHandIcon)
    ImageView idHandIcon;
    @BindView(R.id.license)
    ImageView license;
    @BindView(R.id.attorney)
    ImageView attorney;
    @BindView(R.id.bankImage)
    ImageView bankImage;
    @BindView(R.id.protocolImage)
    ImageView protocolImage;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.tvXy)
    TextView tvXy;
    @BindView(R.id.cbAgree)
    CheckBox cbAgree;
    /**
     * Shared by uploads and submit. Each successful upload stores the returned URL under its slot
     * key, and submit adds cmd, uid and the text fields, so one posted body holds both. It is
     * created in initView, so it is null until the view has been built.
     */
    Map<String,Object> mp;
    Unbinder unbinder;

    @Override
    public String getTitleName() {
        return "成为商家";
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView is assigned inside the call so the inherited field holds the same inflated
        // layout that ButterKnife binds. initView must run after binding because it uses the bound
        // views.
        unbinder = ButterKnife.bind(this, rootView = inflater.inflate(R.layout.fra_shop_enter,container,false));
        initView();
        return rootView;
    }

    private void initView() {
        mp=new HashMap<>();
        logo.setOnClickListener(this);
        idUpIcon.setOnClickListener(this);
        idDownIcon.setOnClickListener(this);
        idHandIcon.setOnClickListener(this);
        license.setOnClickListener(this);
        attorney.setOnClickListener(this);
        bankImage.setOnClickListener(this);
        protocolImage.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each image view maps to a fixed request code (logo 0, idUpIcon 1, idDownIcon 2,
        // idHandIcon 3, license 4, attorney 5, bankImage 6, protocolImage 7). onActivityResult
        // turns that code back into the same view and map key.
        switch (v.getId()){
            case R.id.attorney:
                selectImage(5);
                break;
            case R.id.bankImage:
                selectImage(6);
                break;
            case R.id.idDownIcon:
                selectImage(2);
                break;
            case R.id.idHandIcon:
                selectImage(3);
                break;
            case R.id.idUpIcon:
                selectImage(1);
                break;
            case R.id.license:
                selectImage(4);
                break;
            case R.id.logo:
                selectImage(0);
                break;
            case R.id.protocolImage:
                selectImage(7);
                break;
            case R.id.tvSubmit:
                // Checks run in order and stop at the first failure, so only one message is shown.
                // An empty text field shows its own hint text as the message.
                if (!cbAgree.isChecked()){
                    ToastUtil.show("请阅读并同意商家入驻协议");
                    return;
                }
                if(TextUtils.isEmpty(name.getText())){
                    ToastUtil.show(name.getHint().toString());
                    return;
                }
                if(TextUtils.isEmpty(applyName.getText())){
                    ToastUtil.show(applyName.getHint().toString());
                    return;
                }
                if(TextUtils.isEmpty(address.getText())){
                    ToastUtil.show(address.getHint().toString());
                    return;
                }
                if(TextUtils.isEmpty(phone.getText())){
                    ToastUtil.show(phone.getHint().toString());
                    return;
                }
                // A null entry means that slot's upload has not succeeded yet. logo is not among
                // the checked keys, so its URL is sent only if it was uploaded.
                if(mp.get("idUpIcon")==null){
                    ToastUtil.show("请上传身份证正面照");
                    return;
                }
                if(mp.get("idDownIcon")==null){
                    ToastUtil.show("请上传身份证反面照");
                    return;
                }
                if(mp.get("idHandIcon")==null){
                    ToastUtil.show("请上传手持身份证照");
                    return;
                }
                if(mp.get("license")==null){
                    ToastUtil.show("请上传营业执照");
                    return;
                }
                if(mp.get("attorney")==null){
                    ToastUtil.show("请上传品牌授权书复印件");
                    return;
                }
                if(mp.get("bankImage")==null){
                    ToastUtil.show("请上传开户行复印件");
                    return;
                }
                if(mp.get("protocolImage")==null){
                    ToastUtil.show("请上传上传协议扫描件");
                    return;
                }
                // Form fields go into the same map as the image URLs, so one request carries
                // everything. A repeated submit overwrites these keys with the current values.
                mp.put("cmd","applyStore");
                mp.put("uid",userId);
                mp.put("name",name.getText().toString());
                mp.put("applyName",applyName.getText().toString());
                mp.put("address",address.getText().toString());
                mp.put("phone",phone.getText().toString());
                // On error only a generic message is shown and mp keeps all its values, so tapping
                // submit again resends them.
                mOkHttpHelper.post(mContext,Url.service,mp,new SpotsCallBack<ResultBean>(getContext()) {
                    @Override
                    public void onSuccess(Response response, ResultBean resultBean) {
                        ToastUtil.show("提交成功！请等待审核结果");
                        act.finishSelf();
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                    ToastUtil.show(getString(R.string.httperror));
                    }
                });
                break;

        }
    }

    /**
     * req is passed through to forResult unchanged, so it must be one of 0 to 7 for
     * onActivityResult to act on the result.
     */
    private void selectImage(int req) {
        if(Build.VERSION.SDK_INT >= 23) {//判断android版本获取获取SD卡读写权限，用以访问系统本地SD卡图片
            //验证是否许可权限
            int result=ContextCompat.checkSelfPermission(mContext,android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // Only write storage is checked here. If it is missing, the picker is not opened and
            // the dialog's right button starts the runtime request. A grant triggers nothing
            // afterwards, so the user must tap the slot again.
            if (result!= PackageManager.PERMISSION_GRANTED) {
                new NormalHintDialog(mContext, "提示", "该操作需要相机和存储权限", "取消", "去申请").
                        setOnButtonClickListener(new NormalHintDialog.OnButtonClick() {
                            @Override
                            public void OnRightClick() {
                                checkPmsExternalStorage();
                            }

                            @Override
                            public void OnLeftClick() {
                            }
                        }).show();
                return;
            }
        }
        // maxSelectNum(1) with isSingleDirectReturn returns right after one pick. enableCrop makes
        // the picked item's cut path point to the cropped image, which is what onActivityResult
        // uploads.
        PictureSelector.create(act)
                .openGallery(PictureMimeType.ofImage())//显示的文件类型
                .loadImageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_default_style)//皮肤样式
                .maxSelectNum(1)//最大选择张数
                .isSingleDirectReturn(true)//单选图片
                .imageSpanCount(3)//列数
                .isCamera(true)//是否显示摄像头
                .sizeMultiplier(0.5f)
                .compress(true)//是否压缩
                .hideBottomControls(true)//是否显示底部控制条
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .enableCrop(true)//是否裁剪
                .freeStyleCropEnabled(true) // 裁剪框是否可拖拽
                .showCropFrame(true)//是否显示裁剪框
                .synOrAsy(true)//同步true或异步false 压缩
                .forResult(req);//结果回调onActivityResult code
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent ends handling here, as when the picker is left without a choice. The
        // settings screen's code 123 matches no case below.
        if (data == null) return;
        if (resultCode == Activity.RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Exactly one item is expected because the picker allows only one; any other count is
            // ignored. Example: a result with code 4 uploads the cropped file under key license
            // and shows it in the license view.
            if(selectList.size()==1)
                switch (requestCode) {
                    case 0:
                        uploadImage(logo,"logo",selectList.get(0).getCutPath());
                        break;
                    case 1:
                        uploadImage(idUpIcon,"idUpIcon",selectList.get(0).getCutPath());
                        break;
                    case 2:
                        uploadImage(idDownIcon,"idDownIcon",selectList.get(0).getCutPath());
                        break;
                    case 3:
                        uploadImage(idHandIcon,"idHandIcon",selectList.get(0).getCutPath());
                        break;
                    case 4:
                        uploadImage(license,"license",selectList.get(0).getCutPath());
                        break;
                    case 5:
                        uploadImage(attorney,"attorney",selectList.get(0).getCutPath());
                        break;
                    case 6:
                        uploadImage(bankImage,"bankImage",selectList.get(0).getCutPath());
                        break;
                    case 7:
                        uploadImage(protocolImage,"protocolImage",selectList.get(0).getCutPath());
                        break;
                }
        }
    }

    /**
     * Compresses the file at path with Luban, uploads it, and on success stores the returned URL
     * in mp under key and loads it into imgview. Luban's get() returns the compressed files
     * directly, so compression finishes on the calling thread before the upload starts. If
     * compression throws, the list stays empty, no file entry is added, and the upload request is
     * still sent.
     */
    private void uploadImage(ImageView imgview, String key, String path) {
        List<String> reason=new ArrayList<>();
        List<File> file=new ArrayList<>();
        reason.add(path);
        try {
            file.addAll(Luban.with(getContext()).load(reason).get());
        } catch (IOException e) {
            e.printStackTrace();
        }
        Map<String, List<File>> files = new HashMap<>();
        if (!ListUtil.isEmpty(file))
            files.put("file", file);
        mOkHttpHelper.post_file(mContext, Url.uploadFile, files, new SpotsCallBack<UpLoadFileBean>(mContext) {
            @Override
            public void onSuccess(Response response, UpLoadFileBean resultBean) {
                // Without an object in the response the slot stays unset, so submit will still
                // report it as missing. A failed upload likewise leaves mp unchanged.
                if (resultBean.object!=null){
                    mp.put(key,resultBean.object);
                    PicassoUtil.setImag(mContext,resultBean.object,imgview);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });


    }

    /**
     * Requests write storage, read storage and camera together under code 1003. This is the code
     * the proxy routes to pmsExternalStorageError on denial.
     */
    private  void checkPmsExternalStorage() {
        MPermissions.requestPermissions(this, 1003,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
    }

    @PermissionDenied(1003)
    public void pmsExternalStorageError() {
        // shouldShowRequestPermissionRationale returns false once the user has chosen not to be
        // asked again, and only then is the settings dialog shown. After an ordinary denial, just
        // a toast appears.
        boolean shouldProvideRationale = ActivityCompat.shouldShowRequestPermissionRationale(act,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        if (!shouldProvideRationale) {
            new AlertDialog.Builder(mContext)
                    .setTitle("权限不可用")
                    .setMessage("请在-应用设置-权限-中，手动开启权限")
                    .setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            goToAppSetting();

                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ToastUtil.show("权限被拒绝，无法使用此功能");

                        }
                    })
                    .setCancelable(false)
                    .show();
        } else {
            ToastUtil.show("权限被拒绝，无法使用此功能");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the result to MPermissions so the proxy can dispatch a denial of 1003. Without
        // this call, pmsExternalStorageError would not be reached.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 跳转到当前应用的设置界面
     */
    private void goToAppSetting() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI opens this app's own details page, where permissions can be turned on by
        // hand.
        Uri uri = Uri.fromParts("package", AppUtils.getPackageName(mContext), null);
        intent.setData(uri);
        startActivityForResult(intent, 123);
    }
}
