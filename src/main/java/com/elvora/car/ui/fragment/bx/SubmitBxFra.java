/*
 * Insurance order form where the user enters owner, plate, policyholder, phone, SMS code and
 * liability amount, and picks use nature, purchase type and commercial type from lists fetched
 * when the view is built. The user also attaches up to four driving-licence images and front and
 * back ID-card photos. Each image pick passes a storage/camera permission check, then opens
 * PictureSelector under request code 0; onActivityResult compresses each cropped file with Luban
 * and uploads it. The shared imageType field, set before each pick, decides which field a result
 * lands in. submit checks every input in order and posts all values as JSON.
 */
package com.elvora.car.ui.fragment.bx;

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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elvora.car.R;
import com.elvora.car.adapter.GridImgAdapter;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.bean.ImageItem;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.bean.ResultDataListBean;
import com.elvora.car.bean.UpLoadFileBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.http.OkHttpHelper;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.imageloader.GlideEngine;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.utils.AppUtils;
import com.elvora.car.utils.ListUtil;
import com.elvora.car.utils.PicassoUtil;
import com.elvora.car.utils.StringUtils;
import com.elvora.car.utils.TimerUtil;
import com.elvora.car.utils.ToastUtil;
import com.elvora.car.view.FeedBackGridView;
import com.elvora.car.view.NormalHintDialog;
import com.elvora.car.view.SingleChooseDialog;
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

import top.zibin.luban.Luban;

/**
 * rootView, mContext, act and mOkHttpHelper are inherited fields. Every clickable view shares
 * onClick, which dispatches on view id.
 */
public class SubmitBxFra extends TitleFragment implements View.OnClickListener {

    @BindView(R.id.etUserName)
    EditText etUserName;
    @BindView(R.id.etCarNum)
    EditText etCarNum;
    @BindView(R.id.etPolicyHolder)
    EditText etPolicyHolder;
    @BindView(R.id.etMobile)
    EditText etMobile;
    @BindView(R.id.etSmsCode)
    EditText etSmsCode;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;
    @BindView(R.id.etAmount)
    EditText etAmount;
    @BindView(R.id.tvNature)
    TextView tvNature;
    @BindView(R.id.tvXz)
    TextView tvXz;
    @BindView(R.id.tvSyxz)
    TextView tvSyxz;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    Unbinder unbinder;
    /**
     * Display names for the three pickers, each filled in the same order as its matching row list,
     * so a dialog position indexes both lists.
     */
    private List<String> syxzList, gmxzList, syList;
    /**
     * Server rows behind the pickers; the chosen row's id goes into natureId, buyId or
     * commercialId.
     */
    private List<DataListBean> natures,insurances,syinsurances;
    /**
     * The three picker ids stay null until the user chooses, which submit checks. storeId and
     * insuranceId come from the fragment arguments and are sent unchanged.
     */
    private String buyId,commercialId,insuranceId,storeId,natureId;
    @BindView(R.id.gvPic)
    FeedBackGridView gvPic;
    @BindView(R.id.ivIDCardZ)
    ImageView ivIDCardZ;
    @BindView(R.id.ivIDCardF)
    ImageView ivIDCardF;
    private GridImgAdapter addImgAdapter;
    /**
     * Grid rows for the driving-licence images, kept index-aligned with localPaths: each pick
     * appends to both, and each delete or failure removes the same index from both.
     */
    private ArrayList<ImageItem> imagsPath =new ArrayList<>();

    @Override
    public String getTitleName() {
        return "确认订单";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_bx_submit, container, false);
        // Binding has to come before initView, which uses the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView(){
        // Requires arguments holding storeId and insuranceId; a null getArguments() would throw
        // here.
        storeId=getArguments().getString("storeId");
        insuranceId=getArguments().getString("insuranceId");
        syxzList = new ArrayList<>();
        gmxzList = new ArrayList<>();
        syList = new ArrayList<>();
        natures = new ArrayList<>();
        insurances = new ArrayList<>();
        syinsurances =new ArrayList<>();
        addImgAdapter = new GridImgAdapter(getActivity(), imagsPath, -1);
        gvPic.setAdapter(addImgAdapter);
        // Caps the grid at four, matching the 4 - imagsPath.size() limit handed to the picker.
        addImgAdapter.setMaxSize(4);
        addImgAdapter.setDelImageListencer(new GridImgAdapter.DelImageListencer() {
            @Override
            public void delImageAtPostion(int postion, GridImgAdapter adapter) {
                // Removes the same position from imagsPath and localPaths. localPaths.remove(int)
                // returns the removed path, which is then dropped as a key from uploadedImages,
                // and images is rebuilt from what remains.
                imagsPath.remove(postion);
                uploadedImages.remove(localPaths.remove(postion));
                images = ListUtil.getValues(localPaths, uploadedImages);
                addImgAdapter.notifyDataSetChanged();
            }
        });
        addImgAdapter.setAddImageListencer(new GridImgAdapter.AddImageListencer() {
            @Override
            public void addImageClicked(GridImgAdapter adapter) {
                // imageType 2 makes onActivityResult and the upload callback treat the result as
                // driving-licence images for the grid.
                imageType=2;
                selectImage();
            }
        });

        // Three independent GET requests fill the picker lists; until each one returns, its dialog
        // opens with an empty list.
        selectNature();
        selectBuyInsurance();
        selectCommercialInsurance();

        tvSubmit.setOnClickListener(this);
        ivIDCardZ.setOnClickListener(this::onClick);
        ivIDCardF.setOnClickListener(this::onClick);
        tvNature.setOnClickListener(this::onClick);
        tvSyxz.setOnClickListener(this::onClick);
        tvXz.setOnClickListener(this::onClick);
        tvGetCode.setOnClickListener(this::onClick);
    }

    /**
     * Appends every returned row to natures and its natureName to syxzList. natures starts empty
     * and this runs once, so positions in both lists match. A null data field or an error leaves
     * both lists empty.
     */
    private void selectNature() {
        Map<String, String> params = new HashMap<>();
        mOkHttpHelper.get(mContext, Url.selectNature, params, new SpotsCallBack<ResultDataListBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultDataListBean resultBean) {
                if (resultBean.data != null) {
                    natures.addAll(resultBean.data);
                    for (int i=0;i<natures.size();i++)
                    {
                        syxzList.add(natures.get(i).natureName);
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }
    /**
     * Fills insurances and gmxzList in the same order, so a position chosen in the purchase-type
     * dialog maps to its row id.
     */
    private void selectBuyInsurance() {
        Map<String, String> params = new HashMap<>();
        mOkHttpHelper.get(mContext, Url.selectBuyInsurance, params, new SpotsCallBack<ResultDataListBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultDataListBean resultBean) {
                if (resultBean.data != null) {
                    insurances.addAll(resultBean.data);
                    for (int i=0;i<insurances.size();i++)
                    {
                        gmxzList.add(insurances.get(i).name);
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }
    /**
     * Fills syinsurances and syList in the same order, for the commercial-type dialog.
     */
    private void selectCommercialInsurance() {
        Map<String, String> params = new HashMap<>();
        mOkHttpHelper.get(mContext, Url.selectCommercialInsurance, params, new SpotsCallBack<ResultDataListBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultDataListBean resultBean) {
                if (resultBean.data != null) {
                    syinsurances.addAll(resultBean.data);
                    for (int i=0;i<syinsurances.size();i++)
                    {
                        syList.add(syinsurances.get(i).name);
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Checks the text inputs in screen order, then the three picker ids, the driving-licence list
     * and both ID-card uploads. It stops at the first gap with a toast, so at most one message
     * shows per tap.
     */
    private void submit() {

        if (TextUtils.isEmpty(etUserName.getText())) {
            ToastUtil.show("请输入车主姓名");
            return;
        }
        if (TextUtils.isEmpty(etCarNum.getText())) {
            ToastUtil.show("请输入车牌号");
            return;
        }
        if (TextUtils.isEmpty(etPolicyHolder.getText())) {
            ToastUtil.show("请输入投保人");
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
        if (TextUtils.isEmpty(etAmount.getText())) {
            ToastUtil.show("请输入责任金额");
            return;
        }

        if (natureId == null) {
            ToastUtil.show("请选择使用性质");
            return;
        }
        if (buyId == null) {
            ToastUtil.show("请选择购买险种");
            return;
        }
        if (commercialId == null) {
            ToastUtil.show("请选择商业险种");
            return;
        }

        // images is assigned only after an upload succeeds or an image is deleted. A picked image
        // whose upload has not finished therefore does not satisfy this check.
        if (ListUtil.isEmpty(images)) {
            ToastUtil.show("请上传行驶证");
            return;
        }

        // frontCard and reverseCard are set only in the upload success callback, so they hold
        // returned server values, never local paths.
        if (frontCard == null) {
            ToastUtil.show("请上传身份证正面照");
            return;
        }
        if (reverseCard == null) {
            ToastUtil.show("请上传身份证反面照");
            return;
        }

        // Text fields are sent as typed, without trimming, unlike the phone check in getCode.
        Map<String,Object> params=new HashMap<>();
        params.put("userName",etUserName.getText().toString());
        params.put("carNum",etCarNum.getText().toString());
        params.put("policyHolder",etPolicyHolder.getText().toString());
        params.put("mobile",etMobile.getText().toString());
        params.put("smsCode",etSmsCode.getText().toString());
        params.put("natureId",natureId);
        params.put("buyId",buyId);
        params.put("commercialId",commercialId);
        params.put("liabilityAmount",etAmount.getText().toString());
        // The driving-licence values go as one string built by ListUtil.getString with a "|"
        // separator.
        params.put("drivingLicense", ListUtil.getString(images,"|"));
        params.put("frontCard",frontCard);
        params.put("reverseCard",reverseCard);
        params.put("insuranceId",insuranceId);
        params.put("storeId",storeId);

        // Sent as a JSON body. On success the success fragment starts with storeId and the host
        // activity is finished; onError adds no handling of its own.
        OkHttpHelper.getInstance().post_json(mContext, Url.submit, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                Bundle bundle=new Bundle();
                bundle.putString("storeId",storeId);
                ActivitySwitcher.startFragment(act, SubmitBxSuccessFra.class,bundle);
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }

        });
    }

    /**
     * Checks the trimmed phone, first that it is non-empty and then with StringUtils.isMobile,
     * before requesting a code with the buy_insurance key. submit later sends the etMobile text
     * untrimmed, together with the typed code.
     */
    private void getCode() {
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
        param.put("key", "buy_insurance");
        mOkHttpHelper.get(mContext, Url.smsCode, param, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // After each successful send, a new TimerUtil is given tvGetCode and its timer
                // started.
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
     * Set by the click handlers before selectImage. It is read again in onActivityResult and in
     * the upload callback when the response arrives, so it has to still match the pick in
     * progress.
     */
    private int imageType; //0 身份证正面  1 反面   2行驶证
    /**
     * Cut paths from the latest multi-pick result only; cleared on each new result.
     */
    private List<String> imageList = new ArrayList<>();
    /**
     * Values sent as drivingLicense, rebuilt from localPaths and uploadedImages.
     */
    private List<String> images = new ArrayList<>();
    /**
     * Local cut paths in grid order.
     */
    private List<String> localPaths = new ArrayList<>();
    /**
     * Maps a local cut path to the value its upload returned. Because it is keyed by path, picking
     * the same path twice shares one entry.
     */
    private Map<String, String> uploadedImages = new HashMap<>();
    private String frontCard, reverseCard,drivingLicense; //身份证,行驶证

    /**
     * On Android 6.0 (M) and later, a hint dialog appears first when write-storage permission is
     * missing, and only its right button requests permissions; cancelling does nothing. Below M,
     * or when the permission is already granted, the picker opens directly.
     */
    private void selectImage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permissionResult = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permissionResult != PackageManager.PERMISSION_GRANTED) {             //没有存储权限
                NormalHintDialog dialog = new NormalHintDialog(mContext, "提示",
                                                               "该操作需要相机和存储权限", "取消",
                                                               "去申请");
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
            }
            else {
                pmsExternalStorageSuccess();
            }
        } else {
            pmsExternalStorageSuccess();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // MPermissions routes code 1003 through the generated proxy to pmsExternalStorageSuccess
        // or pmsExternalStorageError.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * After a denial, shouldShowRequestPermissionRationale returning false leaves only the system
     * settings screen to re-enable access, so a non-cancelable dialog offers that. Otherwise a
     * toast is enough and the user can try again.
     */
    @PermissionDenied(1003)
    public void pmsExternalStorageError() {
        if (!ActivityCompat.shouldShowRequestPermissionRationale(act, Manifest.permission.READ_EXTERNAL_STORAGE)) {  //用户选择了不再询问
            new AlertDialog.Builder(mContext).setTitle("权限不可用").setMessage("请在-应用设置-权限-中，手动开启权限")
                    .setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            goToAppSetting();
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ToastUtil.show("权限被拒绝，无法使用此功能");
                        }
                    }).setCancelable(false).show();
        }
        else {
            ToastUtil.show("权限被拒绝，无法使用此功能");
        }
    }

    /**
     * Opens this app's details page in system settings by package URI; request code 123 has no
     * case in onActivityResult.
     */
    private void goToAppSetting() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", AppUtils.getPackageName(mContext), null);
        intent.setData(uri);
        startActivityForResult(intent, 123);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A pick cancelled without data stops here.
        if (data == null) {
            return;
        }
        // Only request 0, used by both PictureSelector calls, is handled.
        switch (requestCode) {
            case 0:
                if (resultCode == Activity.RESULT_OK) {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // For a driving-licence batch, each cut path is appended to both imagsPath and
                    // localPaths before its upload starts. The grid shows it at once, and a failed
                    // upload can be removed by path.
                    if (imageType == 2) {
                        imageList.clear();
                        for (int i = 0; i < selectList.size(); i++) {
                            imageList.add(selectList.get(i).getCutPath());
                        }
                        StringBuilder sb = new StringBuilder();
                        for (String p : imageList) {
                            ImageItem imageItem = new ImageItem();
                            imageItem.setThumbnailPath(p);
                            sb.append(p).append("\n");
                            imagsPath.add(imageItem);
                            localPaths.add(p);
                        }

                        addImgAdapter.notifyDataSetChanged();
                        // Each path uploads on its own; with three picked, three uploads run, and
                        // each success adds its own uploadedImages entry.
                        for (int i = 0; i < imageList.size(); i++) {
                            uploadImage(imageList.get(i));
                        }
                    }
                    else  if (!ListUtil.isEmpty(selectList)){
                        uploadImage(selectList.get(0).getCutPath());
                    }
                }
                break;
        }
    }

    /**
     * Compresses the one path with Luban, whose get() runs on the calling thread and returns the
     * output files, then posts them under the form key "file". If compression fails, a
     * driving-licence image is dropped from the grid and nothing is uploaded.
     */
    private void uploadImage(String pic) {
                List<String> reason=new ArrayList<>();
                List<File> file=new ArrayList<>();
                reason.add(pic);
                try {
                    file.addAll(Luban.with(getContext()).load(reason).get());
                } catch (IOException e) {
                    e.printStackTrace();
                    ToastUtil.show("图片压缩失败");
                    if (imageType == 2) {
                        removeFailedImage(pic);
                    }
                    return;
                }

                Map<String, List<File>> files=new HashMap<>();
                // If compression returned no files, an empty map is posted.
                if (!ListUtil.isEmpty(file)) {
                    files.put("file", file);
                }
        mOkHttpHelper.post_file(mContext, Url.uploadFile, files, new SpotsCallBack<UpLoadFileBean>(mContext) {
            @Override
            public void onSuccess(Response response, UpLoadFileBean resultBean) {
                // A null object changes nothing: an ID-card field stays unset, and a
                // driving-licence image stays in the grid with no uploaded value.
                if (resultBean.object != null) {
                    switch (imageType) {
                        case 2:
                            // The contains check skips a path the user deleted while its upload
                            // was running, so a late response does not put it back into
                            // uploadedImages.
                            if(resultBean.object != null && localPaths.contains(pic)) {
                                uploadedImages.put(pic, resultBean.object);
                                images = ListUtil.getValues(localPaths, uploadedImages);
                            }
                            break;
                        case 0:
                            frontCard=resultBean.object;
                            // The preview is loaded from the returned value rather than the local
                            // file.
                            PicassoUtil.setHeadImag(mContext,frontCard,ivIDCardZ);
                            break;
                        case 1:
                            reverseCard=resultBean.object;
                            PicassoUtil.setHeadImag(mContext,reverseCard,ivIDCardF);
                            break;
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                ToastUtil.show(getString(R.string.httperror));
                // An HTTP failure removes a driving-licence image from the grid so it is not shown
                // as attached; the ID-card fields keep their earlier values.
                if (imageType == 2) {
                    removeFailedImage(pic);
                }
            }
        });
    }

    /**
     * Looks up by path, so when the same path was picked twice only the first occurrence is
     * removed; a path already deleted is ignored.
     */
    private void removeFailedImage(String pic) {
        int index = localPaths.indexOf(pic);
        if (index >= 0) {
            localPaths.remove(index);
            imagsPath.remove(index);
            addImgAdapter.notifyDataSetChanged();
        }
    }

    private void checkPmsExternalStorage() {
        // Requests write storage, read storage and camera together under code 1003, the code the
        // proxy and annotations match.
        MPermissions.requestPermissions(this, 1003, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @PermissionGrant(1003)
    public void pmsExternalStorageSuccess() {
        // For driving-licence images the picker allows 4 minus those already shown, e.g. 1 in the
        // grid leaves 3, while ID cards allow one. Both pickers crop and compress, and both return
        // under request code 0.
        if (imageType == 2) {
            PictureSelector.create(act)
                    .openGallery(PictureMimeType.ofImage())
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .theme(R.style.picture_default_style)
                    .maxSelectNum(4 - imagsPath.size())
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
        else {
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

    }

    @Override
    public void onClick(View view) {
        // Each picker dialog maps the tapped position into the parallel lists built by the select
        // methods, so the shown text and the stored id come from the same row.
        switch (view.getId()) {
            case R.id.tvSubmit:
                submit();
                break;
            case R.id.tvGetCode:
                getCode();
                break;
            case R.id.ivIDCardZ:
                // Set before selectImage so the result and its upload go to the front ID-card
                // field; 1 below does the same for the back.
                imageType = 0;
                selectImage();
                break;
            case R.id.ivIDCardF:
                imageType = 1;
                selectImage();
                break;
            case R.id.tvNature:
                new SingleChooseDialog(mContext, "使用性质", syxzList, new SingleChooseDialog.OnItemClick() {
                    @Override
                    public void onItemClick(int position) {
                        tvNature.setText(syxzList.get(position));
                        natureId = natures.get(position).id;
                    }
                }).show();
                break;
            case R.id.tvXz:
                new SingleChooseDialog(mContext, "购买险种", gmxzList, new SingleChooseDialog.OnItemClick() {
                    @Override
                    public void onItemClick(int position) {
                        tvXz.setText(gmxzList.get(position));
                        buyId = insurances.get(position).id;
                    }
                }).show();
                break;
            case R.id.tvSyxz:
                new SingleChooseDialog(mContext, "商业险种", syList, new SingleChooseDialog.OnItemClick() {
                    @Override
                    public void onItemClick(int position) {
                        tvSyxz.setText(syList.get(position));
                        commercialId = syinsurances.get(position).id;
                    }
                }).show();
                break;
        }
    }
}
