/*
 * Shows and edits the signed-in user's profile: avatar, nickname, age, sex, phone and address.
 * onCreateView binds the views, and initView wires the listeners and loads the profile through
 * getUserInfo. Nickname, age and avatar edits update the fields headImg, age, nickName and sex,
 * which editUser always sends together. A successful save calls act.finishSelf(). The avatar edit
 * goes through several steps: permission check, MPermissions request 1003, the generated proxy,
 * the gallery opened for result 0, then onActivityResult, uploadImage and editUser. A change of
 * the sex radio only updates the field, and it is sent with the next save.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elvora.car.R;
import com.elvora.car.bean.ImageListBean;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.bean.UpLoadFileBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.imageloader.GlideEngine;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.ui.fragment.address.AddressListFra;
import com.elvora.car.ui.fragment.login.ChangePhoneFra;
import com.elvora.car.utils.AppUtils;
import com.elvora.car.utils.ListUtil;
import com.elvora.car.utils.PhoneAndPwdUtil;
import com.elvora.car.utils.PicassoUtil;
import com.elvora.car.utils.ToastUtil;
import com.elvora.car.view.InputDialog;
import com.elvora.car.view.NormalHintDialog;
import com.elvora.car.view.SingleChooseDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import top.zibin.luban.Luban;

public class UserInfoFra extends TitleFragment implements View.OnClickListener {
    @BindView(R.id.ivIcon)
    CircleImageView ivIcon;
    @BindView(R.id.llHead)
    LinearLayout llHead;
    Unbinder unbinder;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.llAddress)
    LinearLayout llAddress;
    @BindView(R.id.rbNan)
    RadioButton rbNan;
    @BindView(R.id.rbNv)
    RadioButton rbNv;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.llPhone)
    LinearLayout llPhone;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvAge)
    TextView tvAge;
    @BindView(R.id.llNickName)
    LinearLayout llNickName;
    private List<ImageListBean> heads;
    List<String> imagelist;

    @Override
    public String getTitleName() {
        return "个人资料";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_userinfo, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    /**
     * sex starts as "1", matching rbNv, and is replaced by the server value when the profile
     * loads. age, nickName and headImg stay null until they are set, and editUser leaves null ones
     * out of the request.
     */
    private String sex = "1";
    private String age, nickName;
    private String headImg;

    /**
     * The listeners are registered before getUserInfo runs, so the radio checks made when the
     * profile arrives go through the group listener.
     */
    private void initView() {
        llHead.setOnClickListener(this);
        heads = new ArrayList<>();
        imagelist = new ArrayList<>();
        llAddress.setOnClickListener(this::onClick);
        llPhone.setOnClickListener(this::onClick);
        tvAge.setOnClickListener(this::onClick);
        llNickName.setOnClickListener(this::onClick);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Only the field changes here: "0" for rbNan and "1" for rbNv. Nothing is sent
                // until editUser runs for another edit.
                switch (i) {
                    case R.id.rbNan:
                        sex = "0";
                        break;
                    case R.id.rbNv:
                        sex = "1";
                        break;
                }
            }
        });
        getUserInfo();
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        // userId and mOkHttpHelper come from the parent fragment. The request identifies the user
        // only by uid.
        Map<String, Object> params = new HashMap<>();
        params.put("cmd", "getUserInfo");
        params.put("uid", userId);
        mOkHttpHelper.post(mContext, Url.service, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                PicassoUtil.setHeadImag(getContext(), resultBean.icon, ivIcon);
                tvNickName.setText(resultBean.nickName);
                tvAge.setText(resultBean.age);
                // The phone number is shown through hintMiddle rather than as returned, and it is
                // not stored in a field, because phone changes go through ChangePhoneFra.
                tvPhone.setText(PhoneAndPwdUtil.hintMiddle(resultBean.phone));
                // The server value may be null. In that case the else branch checks rbNv, and the
                // group listener can then set sex to "1".
                sex = resultBean.sex;
                // The loaded icon is kept so that any later editUser resends the current avatar
                // unchanged.
                headImg = resultBean.icon;
                if (resultBean.sex != null && resultBean.sex.equals("0")) {
                    rbNan.setChecked(true);
                } else rbNv.setChecked(true);
            }

            // Load errors are ignored, and the views keep their layout defaults.
            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * 编辑保存
     */
    private void editUser() {
        // Each save sends the whole current state, not just the field that triggered it. Example:
        // after the profile loads and the user picks age 25, the request carries cmd, uid, icon
        // (the loaded URL), age "25" and sex. nickName is left out because it is still null.
        Map<String, Object> params = new HashMap<>();
        params.put("cmd", "editUserInfo");
        params.put("uid", userId);
        if (headImg != null)
            params.put("icon", headImg);
        if (age != null)
            params.put("age", age);
        if (nickName != null)
            params.put("nickName", nickName);
        params.put("sex", sex);
        mOkHttpHelper.post(getContext(), Url.service, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Success ends the screen, so every single edit (nickname, age or avatar) saves
                // and then leaves.
                act.finishSelf();
                ToastUtil.show("保存成功！");
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llAddress:
                ActivitySwitcher.startFragment(act, AddressListFra.class);
                break;
            case R.id.llPhone:
                ActivitySwitcher.startFragment(act, ChangePhoneFra.class);
                break;
            case R.id.llNickName:
                // The confirmed text is stored as is and saved at once, with no check here for
                // empty input.
                new InputDialog(mContext, "修改昵称", "请输入昵称", new InputDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(String content) {
                        nickName = content;
                        editUser();
                    }
                }).show();

                break;
            case R.id.llHead:
                // On versions below M this case runs nothing, so a tap on the avatar opens no
                // gallery there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Only write-storage is checked. If it is granted, the gallery opens without
                    // asking for read-storage or camera.
                    int storagePermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (storagePermission != PackageManager.PERMISSION_GRANTED) {
                        // The right button starts the request for code 1003. The left button just
                        // lets the dialog close.
                        new NormalHintDialog(mContext, "提示", "该操作需要相机和存储权限", "取消", "去申请")
                                .setOnButtonClickListener(new NormalHintDialog.OnButtonClick() {
                                                              @Override
                                                              public void OnRightClick() {
                                                                  //申请相机和存储权限
                                                                  checkPmsExternalStorage();
                                                              }

                                                              @Override
                                                              public void OnLeftClick() {

                                                              }
                                                          }
                                ).show();
                    } else {
                        //已拥有存储权限
                        pmsExternalStorageSuccess();
                    }
                }
                break;
            case R.id.tvAge:
                // The choices are "18" to "119", 102 entries, so age equals 18 plus the position.
                // For example, position 7 gives "25".
                List<String> ages = new ArrayList<>();
                for (int i = 18; i < 120; i++) {
                    ages.add(i + "");
                }
                new SingleChooseDialog(mContext, "年龄", ages, new SingleChooseDialog.OnItemClick() {
                    @Override
                    public void onItemClick(int position) {
                        // The label is updated before the save, so it shows the new age even if
                        // the request fails.
                        age = ages.get(position);
                        tvAge.setText(age);
                        editUser();
                    }
                }).show();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
        // MPermissions dispatches first, through the generated proxy, to the method annotated for
        // code 1003 before the parent's handling.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, results);
        super.onRequestPermissionsResult(requestCode, permissions, results);
    }

    /**
     * Reached through the proxy when request 1003 is denied.
     */
    @PermissionDenied(1003)
    public void pmsExternalStorageError() {
        // After a denial, a false result here means Android will no longer show the system prompt.
        // The user is then offered the settings page instead of a toast alone. Only read-storage
        // is tested, though the request also covered write-storage and camera.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(act, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            new AlertDialog.Builder(mContext)
                    .setTitle("权限不可用")
                    .setMessage("请在-应用设置-权限-中，手动开启权限")
                    .setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            goToAppSetting();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            ToastUtil.show("权限被拒绝，无法使用此功能");
                        }
                    })
                    .setCancelable(false)
                    .show();
        } else {
            ToastUtil.show("权限被拒绝，无法使用此功能");
        }
    }

    /**
     * 跳到应用详情
     */
    private void goToAppSetting() {
        // Opens the system details page for this app's own package. onActivityResult acts only on
        // code 0, so returning from code 123 triggers nothing, and the permission is checked again
        // on the next avatar tap.
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", AppUtils.getPackageName(mContext), null);
        intent.setData(uri);
        startActivityForResult(intent, 123);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns no data, so nothing is uploaded.
        if (data == null) return;
        // Code 0 matches forResult(0) in pmsExternalStorageSuccess.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (!ListUtil.isEmpty(selectList)) {
                // Cropping is enabled and at most one image can be chosen, so the cropped path of
                // the first item is uploaded.
                uploadImage(selectList.get(0).getCutPath());
            }
        }
    }

    /**
     * 上传图片
     *
     * @param path
     */
    private void uploadImage(String path) {
        // Luban takes a list of paths. get() compresses synchronously, so the file list is ready
        // before the upload starts.
        List<String> reason = new ArrayList<>();
        List<File> file = new ArrayList<>();
        reason.add(path);
        try {
            file.addAll(Luban.with(getContext())
                    .load(reason)
                    .get());
        } catch (IOException e) {
            // On a compression failure the list stays empty. The map then has no "file" key, and
            // the post still goes out without a file.
            e.printStackTrace();
        }
        Map<String, List<File>> files = new HashMap<>();
        if (!ListUtil.isEmpty(file)) {
            files.put("file", file);
        }
        // The returned object is kept as headImg, shown at once, and sent as icon by editUser.
        // This save also closes the screen.
        mOkHttpHelper.post_file(mContext, Url.uploadFile, files, new SpotsCallBack<UpLoadFileBean>(mContext) {
            @Override
            public void onSuccess(Response response, UpLoadFileBean resultBean) {
                headImg = resultBean.object;
                PicassoUtil.setHeadImag(mContext, headImg, ivIcon);
                editUser();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * 调取图库权限
     */
    private void checkPmsExternalStorage() {
        // Asks for write-storage, read-storage and camera under the single code 1003. The result
        // returns through onRequestPermissionsResult to the proxy. On a grant,
        // pmsExternalStorageSuccess opens a one-image picker with camera and free cropping that
        // returns under request code 0. On a denial, pmsExternalStorageError runs.
        MPermissions.requestPermissions(this, 1003, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    //这是授权成功的回调
    @PermissionGrant(1003)
    public void pmsExternalStorageSuccess() {
        //跳转到打开相册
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
