/*
 * Shows a form for the item whose id arrives in the fragment arguments, with five text fields, two
 * image grids of up to nine images each, a yes/no invoice choice and a submit button. Tapping a
 * grid's add cell stores the target grid in selectType, checks storage permission and opens
 * PictureSelector. The picked, cropped images come back through onActivityResult, are added to
 * that grid and are uploaded one by one after Luban compression. Each grid keeps index-aligned
 * adapter items and local paths, plus a path-to-URL map and a list of returned URLs. Submitting
 * checks the text fields and posts them with both URL lists joined by "|".
 */
package com.elvora.car.ui.fragment.jtcg;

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
import com.elvora.car.adapter.GridImgAdapter;
import com.elvora.car.bean.ImageItem;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.bean.UpLoadFileBean;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.imageloader.GlideEngine;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.utils.AppUtils;
import com.elvora.car.utils.ListUtil;
import com.elvora.car.utils.ToastUtil;
import com.elvora.car.view.FeedBackGridView;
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

import top.zibin.luban.Luban;

public class JingBiaoFra extends TitleFragment implements View.OnClickListener {

    /**
     * Five text inputs; each must be non-empty before submit, and their text is sent unchanged.
     */
    @BindView(R.id.etGongsiName)
    EditText etGongsiName;
    @BindView(R.id.etGongsiFuzeren)
    EditText etGongsiFuzeren;
    @BindView(R.id.etyuechanliang)
    EditText etyuechanliang;
    @BindView(R.id.etyuangongRenshu)
    EditText etyuangongRenshu;
    @BindView(R.id.etBaojia)
    EditText etBaojia;
    /**
     * URLs from gvZbwj are sent as zhaobiaowenjian, those from gvYpsp as yangpinshipai.
     */
    @BindView(R.id.gvZbwj)
    FeedBackGridView gvZbwj;
    @BindView(R.id.gvYpsm)
    FeedBackGridView gvYpsp;
    @BindView(R.id.tvJp)
    TextView tvJp;
    @BindView(R.id.rbYes)
    RadioButton rbYes;
    @BindView(R.id.rbNo)
    RadioButton rbNo;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    private GridImgAdapter addImgAdapter;
    private GridImgAdapter ypImgAdapter;
    /**
     * Target grid of the current pick: 0 for gvZbwj, 1 for gvYpsp; it is read again in
     * onActivityResult and in each upload callback.
     */
    private int selectType = 0;
    /**
     * Sent as-is on submit: "1" when rbYes is checked, "0" for rbNo, and "0" if the radio group is
     * never touched.
     */
    private String ifXuyaofapiao = "0";
    /**
     * Items shown by gvZbwj, kept index-aligned with zbwjLocalPaths so a delete position removes
     * the matching path.
     */
    private ArrayList<ImageItem> imagsPath = new ArrayList<>();
    /**
     * Holds only the paths from the latest pick; it is cleared on each result, so it is not the
     * grid's full contents.
     */
    private List<String> imageList = new ArrayList<>();
    /**
     * Server URLs for gvZbwj uploads, in the order their responses arrive.
     */
    private List<String> images = new ArrayList<>();
    private List<String> zbwjLocalPaths = new ArrayList<>();
    /**
     * Maps a local path to its uploaded URL, so a delete can drop the right URL even when uploads
     * finish out of order.
     */
    private Map<String, String> zbwjUploadedUrls = new HashMap<>();
    /**
     * Same roles as the fields above, for gvYpsp: items, latest pick, URLs, local paths and the
     * path-to-URL map.
     */
    private ArrayList<ImageItem> imagsPathYp = new ArrayList<>();
    private List<String> imageListYp = new ArrayList<>();
    private List<String> imagesYp = new ArrayList<>();
    private List<String> ypLocalPaths = new ArrayList<>();
    private Map<String, String> ypUploadedUrls = new HashMap<>();
    Unbinder unbinder;
    private String jituancaigouId;

    @Override
    public String getTitleName() {
        return "竞标";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_jingbiao, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // Throws if the fragment has no arguments; the id is sent unchanged as jituancaigouId on
        // submit.
        this.jituancaigouId = getArguments().getString("id");

        tvJp.setOnClickListener(this);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbYes:
                        ifXuyaofapiao = "1";
                        break;
                    case R.id.rbNo:
                        ifXuyaofapiao = "0";
                        break;
                    default:
                        break;
                }
            }
        });

        // setMaxSize(9) pairs with the 9 - imagsPath.size() pick limit set in
        // pmsExternalStorageSuccess.
        addImgAdapter = new GridImgAdapter(getActivity(), imagsPath, -1);
        gvZbwj.setAdapter(addImgAdapter);
        addImgAdapter.setMaxSize(9);
        addImgAdapter.setDelImageListencer(new GridImgAdapter.DelImageListencer() {
            @Override
            public void delImageAtPostion(int postion, GridImgAdapter adapter) {
                // Removes the item and the path at the same position so both lists stay aligned,
                // then uses the path as the map key. If the upload has not finished, the map has
                // no entry and the URL is null. Nothing is removed from images, and the later
                // callback skips the path because it is no longer in zbwjLocalPaths.
                imagsPath.remove(postion);
                String uploadedUrl = zbwjUploadedUrls.remove(zbwjLocalPaths.remove(postion));
                if (uploadedUrl != null) {
                    images.remove(uploadedUrl);
                }
                addImgAdapter.notifyDataSetChanged();
            }
        });
        addImgAdapter.setAddImageListencer(new GridImgAdapter.AddImageListencer() {

            @Override
            public void addImageClicked(GridImgAdapter adapter) {
                // Must be set before selectImage, because the permission callback and the picker
                // result both branch on it.
                selectType = 0;
                selectImage();
            }
        });
        ypImgAdapter = new GridImgAdapter(getActivity(), imagsPathYp, -1);
        gvYpsp.setAdapter(ypImgAdapter);
        ypImgAdapter.setMaxSize(9);
        ypImgAdapter.setDelImageListencer(new GridImgAdapter.DelImageListencer() {
            @Override
            public void delImageAtPostion(int postion, GridImgAdapter adapter) {
                // Same aligned removal as the gvZbwj delete handler, applied to the gvYpsp lists.
                imagsPathYp.remove(postion);
                String uploadedUrl = ypUploadedUrls.remove(ypLocalPaths.remove(postion));
                if (uploadedUrl != null) {
                    imagesYp.remove(uploadedUrl);
                }
                ypImgAdapter.notifyDataSetChanged();
            }
        });
        ypImgAdapter.setAddImageListencer(new GridImgAdapter.AddImageListencer() {

            @Override
            public void addImageClicked(GridImgAdapter adapter) {
                // Marks gvYpsp as the target grid before the permission check and picker.
                selectType = 1;
                selectImage();
            }
        });
    }

    private void selectImage() {
        // On API 23 and above only WRITE_EXTERNAL_STORAGE is checked. If it is missing, a hint
        // dialog lets the user start the request through checkPmsExternalStorage; otherwise the
        // picker opens at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permissionResult = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permissionResult != PackageManager.PERMISSION_GRANTED) {
                new NormalHintDialog(mContext, "提示", "该操作需要相机和存储权限", "取消", "去申请")
                        .setOnButtonClickListener(new NormalHintDialog.OnButtonClick() {
                            @Override
                            public void OnLeftClick() {
                            }

                            @Override
                            public void OnRightClick() {
                                checkPmsExternalStorage();
                            }
                        }).show();
            } else {
                pmsExternalStorageSuccess();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // MPermissions sends request code 1003 to the annotated grant or denied method below
        // through JingBiaoFra$$PermissionProxy.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @PermissionDenied(1003)
    public void pmsExternalStorageError() {
        // shouldShowRequestPermissionRationale is false when the user chose not to be asked again.
        // In that case a non-cancelable dialog offers the app settings page; otherwise only a
        // toast is shown.
        boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(act, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (!showRationale) {
            new AlertDialog.Builder(mContext)
                    .setTitle("权限不可用")
                    .setMessage("请在-应用设置-权限-中，手动开启权限")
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
        } else {
            ToastUtil.show("权限被拒绝，无法使用此功能");
        }
    }

    private void goToAppSetting() {
        // Opens this app's detail page in system settings. Request code 123 is not handled in
        // onActivityResult, which only acts on 0.
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", AppUtils.getPackageName(mContext), null);
        intent.setData(uri);
        startActivityForResult(intent, 123);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // No Intent means nothing came back, for example from a cancelled pick, so there is
        // nothing to read.
        if (data == null) {
            return;
        }
        // 0 is the code passed to forResult in pmsExternalStorageSuccess. selectType still holds
        // the grid chosen before the picker opened, so it decides where the images go.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectType == 0) {
                imageList.clear();
                for (int i = 0; i < selectList.size(); i++) {
                    // getCutPath gives the cropped file, since cropping is enabled in the picker
                    // setup.
                    imageList.add(selectList.get(i).getCutPath());
                }
                StringBuilder stringBuffer = new StringBuilder();

                // Appends to the grid and to zbwjLocalPaths in the same order. For example, with 2
                // images shown and 3 picked, the new ones take positions 2, 3 and 4 in both lists.
                for (String path : imageList) {
                    ImageItem imageItem = new ImageItem();
                    imageItem.setThumbnailPath(path);
                    stringBuffer.append(path).append("\n");
                    imagsPath.add(imageItem);
                    zbwjLocalPaths.add(path);
                }
                addImgAdapter.notifyDataSetChanged();

                // Each new path is uploaded separately, and its URL is recorded only when that
                // request succeeds.
                for (int i = 0; i < imageList.size(); i++) {
                    uploadImage(imageList.get(i));
                }
            } else {
                imageListYp.clear();
                for (int i = 0; i < selectList.size(); i++) {
                    imageListYp.add(selectList.get(i).getCutPath());
                }
                StringBuilder stringBuffer = new StringBuilder();

                // Same aligned append as above, for gvYpsp and ypLocalPaths.
                for (String path : imageListYp) {
                    ImageItem imageItem = new ImageItem();
                    imageItem.setThumbnailPath(path);
                    stringBuffer.append(path).append("\n");
                    imagsPathYp.add(imageItem);
                    ypLocalPaths.add(path);
                }
                ypImgAdapter.notifyDataSetChanged();
                for (int i = 0; i < imageListYp.size(); i++) {
                    uploadImage(imageListYp.get(i));
                }
            }

        }
    }

    /**
     * Compresses one image synchronously with Luban's get() and posts it under the form key
     * "file". If compression throws, the list stays empty and no file part is added, but the
     * request is still sent.
     */
    private void uploadImage(String localPath) {


        List<String> reason = new ArrayList<>();
        List<File> file = new ArrayList<>();
        reason.add(localPath);

        try {
            file.addAll(Luban.with(getContext())
                    .load(reason)
                    .get());
        } catch (IOException e) {
            e.printStackTrace();
        }

        Map<String, List<File>> files = new HashMap<>();
        if (!ListUtil.isEmpty(file)) {
            files.put("file", file);
        }

        // On success a non-null object is taken as the file's URL. It is stored only if localPath
        // is still in the grid's path list, so an image deleted during its upload is not
        // submitted. The grid is chosen by selectType at the moment the response arrives.
        mOkHttpHelper.post_file(mContext, Url.uploadFile, files, new SpotsCallBack<UpLoadFileBean>(mContext) {
            @Override
            public void onSuccess(Response response, UpLoadFileBean resultBean) {
                if (resultBean.object != null) {
                    if (selectType == 0) {
                        if (zbwjLocalPaths.contains(localPath)) {
                            images.add(resultBean.object);
                            zbwjUploadedUrls.put(localPath, resultBean.object);
                        }
                    } else {
                        if (ypLocalPaths.contains(localPath)) {
                            imagesYp.add(resultBean.object);
                            ypUploadedUrls.put(localPath, resultBean.object);
                        }
                    }
                }

            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });

    }

    /**
     * Requests write, read and camera permissions together under code 1003, the code handled by
     * the proxy and the annotated methods.
     */
    private void checkPmsExternalStorage() {
        MPermissions.requestPermissions(this, 1003, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @PermissionGrant(1003)
    public void pmsExternalStorageSuccess() {
        // Opens the picker for the target grid and allows only as many picks as there are free
        // slots. For example, with 4 images already in gvZbwj, maxSelectNum is 9 - 4 = 5. Both
        // branches use request code 0, which is read back in onActivityResult.
        if (selectType == 0) {
            PictureSelector.create(act)
                    .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                    .theme(R.style.picture_default_style)// 主题样式设置 具体参考 values/styles
                    .maxSelectNum(9 - imagsPath.size())// 最大图片选择数量
                    .isSingleDirectReturn(true)
                    .imageSpanCount(3)// 每行显示个数
                    .isCamera(true)// 是否显示拍照按钮
                    .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                    .compress(true)// 是否压缩
                    .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .enableCrop(true)
                    .freeStyleCropEnabled(true)
                    .showCropFrame(true)
                    .synOrAsy(true)
                    .forResult(0);
        } else {
            PictureSelector.create(act)
                    .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                    .theme(R.style.picture_default_style)// 主题样式设置 具体参考 values/styles
                    .maxSelectNum(9 - imagsPathYp.size())// 最大图片选择数量
                    .isSingleDirectReturn(true)
                    .imageSpanCount(3)// 每行显示个数
                    .isCamera(true)// 是否显示拍照按钮
                    .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                    .compress(true)// 是否压缩
                    .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .enableCrop(true)
                    .freeStyleCropEnabled(true)
                    .showCropFrame(true)
                    .synOrAsy(true)
                    .forResult(0);
        }

    }

    /**
     * Checks the five text fields in order and stops at the first empty one with a toast; the
     * request is built only after all five pass.
     */
    private void jituancaigouCanyuJingbiao() {

        if (TextUtils.isEmpty(etGongsiName.getText())) {
            ToastUtil.show("请输入公司名称");
            return;
        }

        if (TextUtils.isEmpty(etGongsiFuzeren.getText())) {
            ToastUtil.show("请输入公司负责人");
            return;
        }

        if (TextUtils.isEmpty(etyuechanliang.getText())) {
            ToastUtil.show("请输入月产量");
            return;
        }

        if (TextUtils.isEmpty(etyuangongRenshu.getText())) {
            ToastUtil.show("请输入员工人数");
            return;
        }

        if (TextUtils.isEmpty(etBaojia.getText())) {
            ToastUtil.show("请输入报价");
            return;
        }

        // userId comes from the base fragment. Each URL list is joined with "|", so URLs a and b
        // become "a|b".
        Map<String, Object> param = new HashMap<>();
        param.put("uid", userId);
        param.put("jituancaigouId", jituancaigouId);
        param.put("gongsiName", etGongsiName.getText().toString());
        param.put("gongsiFuzeren", etGongsiFuzeren.getText().toString());
        param.put("yuangongRenshu", etyuangongRenshu.getText().toString());
        param.put("yuechanliang", etyuechanliang.getText().toString());
        param.put("baojia", etBaojia.getText().toString());
        param.put("zhaobiaowenjian", ListUtil.getString(images, "|"));
        param.put("yangpinshipai", ListUtil.getString(imagesYp, "|"));
        param.put("ifXuyaofapiao", ifXuyaofapiao);


        mOkHttpHelper.post_json(getContext(), Url.jituancaigouCanyuJingbiao, param, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                ToastUtil.show("参与成功！");
                // After the toast, closes the hosting activity.
                act.finishSelf();

            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only tvJp is handled here, and it runs validation and submit.
        switch (view.getId()) {
            case R.id.tvJp:
                jituancaigouCanyuJingbiao();
                break;

            default:
                break;
        }

    }
}
