/*
 * Lets a user publish a work for the dashiBean passed in the fragment arguments. It shows that
 * bean's avatar, nickname and intro, then collects a theme, a cover image, a title, content, up to
 * nine images and an optional repost source, and posts them as JSON. Images are picked through
 * PictureSelector after a storage-permission check, compressed with Luban and uploaded one by one:
 * request code 1 fills the cover URL and request code 0 adds grid images. The grid list imagsPath,
 * the uploaded-URL list images and the uploadedPaths map are kept in step by the upload and delete
 * callbacks. Submitting only sends once every required field and at least one uploaded image are
 * present, and it closes the screen on success.
 */
package com.elvora.car.ui.fragment.push;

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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.elvora.car.bean.myBean.ResultBean1;
import com.elvora.car.bean.myBean.dashiBean;
import com.elvora.car.bean.myBean.typeBean;
import com.elvora.car.http.OkHttpHelper;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.http.Url1;
import com.elvora.car.imageloader.GlideEngine;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.utils.AppUtils;
import com.elvora.car.utils.ListUtil;
import com.elvora.car.utils.PicassoUtil;
import com.elvora.car.utils.ToastUtil;
import com.elvora.car.view.FeedBackGridView;
import com.elvora.car.view.NormalHintDialog;
import com.elvora.car.view.SingleChooseDialog;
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

/**
 * 发布作品
 */


public class PushZpFra extends TitleFragment implements View.OnClickListener {
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.ed1)
    EditText ed1;
    @BindView(R.id.ed2)
    EditText ed2;
    @BindView(R.id.ed3)
    EditText ed3;
    @BindView(R.id.zz1)
    RadioButton zz1;
    @BindView(R.id.zz2)
    RadioButton zz2;
    @BindView(R.id.gvImage)
    FeedBackGridView gvImage;
    @BindView(R.id.tvPush)
    TextView tvPush;
    @BindView(R.id.line1)
    LinearLayout line1;
    @BindView(R.id.zhuanzai)
    RadioGroup zhuanzai;

    /**
     * Owner of the work, read from the "item" argument in initView. When it is absent the hosting
     * screen is closed.
     */
    dashiBean item;
    Unbinder unbinder;
    private GridImgAdapter addImgAdapter;

    /**
     * Local crop paths shown in the grid, one ImageItem per picked image, including images whose
     * upload has not finished yet.
     */
    private ArrayList<ImageItem> imagsPath = new ArrayList<>();
    /**
     * Server URLs of grid images whose upload succeeded, in order of completion. They are joined
     * with "|" to form the imgs parameter.
     */
    private List<String> images = new ArrayList<>();
    /**
     * Maps a local thumbnail path to its uploaded URL, so that deleting a grid item can also drop
     * that URL from images.
     */
    private Map<String, String> uploadedPaths = new HashMap<>();

    @Override
    public String getTitleName() {
        return "发布作品";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_push_zp, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        if (getArguments() != null) {
            item = (dashiBean) getArguments().getSerializable("item");
        }
        // Without a bean there is nothing to show, so the screen closes before any view is filled
        // or any listener is attached.
        if (item == null) {
            act.finishSelf();
            return;
        }
        PicassoUtil.setImag(mContext, item.getHeadimg(), img1);
        text1.setText(item.getNickname());
        text2.setText(item.getJianjie());

        tvPush.setOnClickListener(this);
        text3.setOnClickListener(this);
        img2.setOnClickListener(this);

        // leixing 0 hides the repost-source row and 1 shows it. Until the selection changes,
        // leixing keeps its default of 0 and line1 keeps its layout visibility.
        zhuanzai.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.zz1:
                        leixing = 0;
                        line1.setVisibility(View.GONE);
                        break;
                    case R.id.zz2:
                        leixing = 1;
                        line1.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        addImgAdapter = new GridImgAdapter(getActivity(), imagsPath, -1);
        gvImage.setAdapter(addImgAdapter);
        // Caps the grid at nine images, which matches the 9 - imagsPath.size() limit used in
        // selectImage.
        addImgAdapter.setMaxSize(9);
        addImgAdapter.setDelImageListencer(new GridImgAdapter.DelImageListencer() {
            @Override
            public void delImageAtPostion(int postion, GridImgAdapter gridImgAdapter) {
                // The item is removed by position, then its path is looked up. If its upload has
                // not succeeded there is no map entry, so url is null and images is left
                // untouched.
                ImageItem removed = imagsPath.remove(postion);
                String url = uploadedPaths.remove(removed.getThumbnailPath());
                if (url != null) {
                    images.remove(url);
                }
                addImgAdapter.notifyDataSetChanged();
            }
        });
        addImgAdapter.setAddImageListencer(new GridImgAdapter.AddImageListencer() {
            @Override
            public void addImageClicked(GridImgAdapter gridImgAdapter) {
                selectImage();
            }
        });

    }

    /**
     * dashiTypeId is set by the theme dialog in gettype, and fengmian by the cover upload. Both
     * stay null until then, which the submit checks treat as empty.
     */
    String dashiTypeId, fengmian;
    int leixing;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvPush:
                // Checks run in this order and stop at the first missing item, showing its
                // message. For the text fields the message is the field's hint. ed3 is only
                // required when leixing is 1.
                if (TextUtils.isEmpty(dashiTypeId)) {
                    ToastUtil.show("请选择主题");
                } else if (TextUtils.isEmpty(fengmian)) {
                    ToastUtil.show("请上传封面图");
                } else if (TextUtils.isEmpty(ed1.getText())) {
                    ToastUtil.show(ed1.getHint().toString());
                } else if (TextUtils.isEmpty(ed2.getText())) {
                    ToastUtil.show(ed2.getHint().toString());
                } else if (images.size() == 0) {
                    ToastUtil.show("请上传图片");
                } else if (leixing == 1 && TextUtils.isEmpty(ed3.getText())) {
                    ToastUtil.show(ed3.getHint().toString());
                } else {
                    // leixing is sent as a string, and the uploaded URLs are joined with the "|"
                    // separator by ListUtil.getString.
                    Map<String, Object> param = new HashMap<>();
                    param.put("uid", userId);
                    param.put("title", ed1.getText().toString());
                    param.put("dashiTypeId", dashiTypeId);
                    param.put("content", ed2.getText().toString());
                    param.put("fengmian", fengmian);
                    param.put("leixing", leixing + "");
                    param.put("imgs", ListUtil.getString(images, "|"));
                    // zhuanzaichuchu is only included for type 1, so type 0 posts carry no repost
                    // source.
                    if (leixing == 1) {
                        param.put("zhuanzaichuchu", ed3.getText().toString());
                    }
                    mOkHttpHelper.post_json(getContext(), Url1.dashizp_fbzp, param, new SpotsCallBack<ResultBean>(getContext()) {
                        @Override
                        public void onSuccess(Response response, ResultBean resultBean) {
                            ToastUtil.show("提交成功");
                            // On success the screen closes. Errors get no handling in this
                            // callback.
                            act.finishSelf();
                        }

                        @Override
                        public void onError(Response response, int code, Exception e) {

                        }
                    });
                }
                break;
            case R.id.text3:
                gettype();
                break;
            case R.id.img2:
                // On API 23 and above only WRITE_EXTERNAL_STORAGE is checked. If it is not
                // granted, a hint dialog appears whose right button starts the request, and the
                // picker does not open on this click.
                if (Build.VERSION.SDK_INT >= 23) {
                    int permissionResult = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (permissionResult != PackageManager.PERMISSION_GRANTED) {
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
                        return;
                    }
                }
                // Cover picker: one image, freely cropped, returned directly to onActivityResult
                // under request code 1.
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
                        .forResult(1);
                break;
        }
    }


    /**
     * Fetches the theme types and shows their names in a single-choice dialog. The chosen position
     * indexes back into the same data list, so the id and the name shown both come from one entry.
     */
    private void gettype() {
        Map<String, Object> param = new HashMap<>();
        OkHttpHelper.getInstance().post_json(getContext(), Url1.getdashitype, param, new SpotsCallBack<ResultBean1<typeBean>>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean1<typeBean> resultBean) {
                // Names are added in list order, so dialog position i matches
                // getDataList().get(i).
                List<String> CHANNELS = new ArrayList<>();
                for (int i = 0; i < resultBean.getDataList().size(); i++) {
                    CHANNELS.add(resultBean.getDataList().get(i).getName());
                }
                new SingleChooseDialog(mContext, "职业", CHANNELS, new SingleChooseDialog.OnItemClick() {
                    @Override
                    public void onItemClick(int position) {
                        dashiTypeId = resultBean.getDataList().get(position).getId();
                        text3.setText(resultBean.getDataList().get(position).getName());
                    }
                }).show();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns on a null intent before the result code is checked, so a picker that returns
        // nothing changes no state.
        if (data == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Cover path: only when exactly one image came back is its crop path compressed
                // and uploaded. The returned URL becomes fengmian and is shown in img2.
                if (selectList.size() == 1) {
                    String url = selectList.get(0).getCutPath();
                    List<String> paths = new ArrayList<>();
                    List<File> compressed = new ArrayList<>();
                    paths.add(url);
                    // Compression runs synchronously through get(). If it throws, compressed stays
                    // empty and the upload is still sent, with no "file" entry.
                    try {
                        compressed.addAll(Luban.with(getContext()).load(paths).get());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    Map<String, List<File>> fileParams = new HashMap<>();
                    if (!ListUtil.isEmpty(compressed)) {
                        fileParams.put("file", compressed);
                    }
                    mOkHttpHelper.post_file(mContext, Url.uploadFile, fileParams, new SpotsCallBack<UpLoadFileBean>(mContext) {
                        @Override
                        public void onSuccess(Response response, UpLoadFileBean resultBean) {
                            if (resultBean.object != null) {
                                if (resultBean.object != null) {
                                    fengmian = resultBean.object;
                                    PicassoUtil.setImag(getContext(), fengmian, img2);
                                }
                            }
                        }

                        @Override
                        public void onError(Response response, int code, Exception e) {

                        }
                    });
                }
            } else if (requestCode == 0) {
                // Grid path: imageList is cleared so it holds only this pick. Each crop path is
                // appended to imagsPath and shown at once, then uploaded separately.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                imageList.clear();
                for (int i = 0; i < selectList.size(); i++) {
                    imageList.add(selectList.get(i).getCutPath());
                }
                StringBuilder sb = new StringBuilder();
                for (String p : imageList) {
                    ImageItem imageItem = new ImageItem();
                    imageItem.setThumbnailPath(p);
                    sb.append(p + "\n");
                    imagsPath.add(imageItem);
                }
                addImgAdapter.notifyDataSetChanged();
                // Uploads start after the grid refresh, so items appear before their URLs exist
                // and before they count toward the submit check.
                for (int i = 0; i < imageList.size(); i++) {
                    uploadImage(imageList.get(i));
                }

            }
        }
    }

    /**
     * Paths from the latest grid pick only, refilled on each request-code-0 result.
     */
    private List<String> imageList = new ArrayList<>();

    /**
     * Compresses one image and uploads it. On success the URL is appended to images and recorded
     * under the original local path, so a later delete can find it.
     */
    private void uploadImage(String path) {
        List<String> paths = new ArrayList<>();
        List<File> compressed = new ArrayList<>();
        paths.add(path);
        try {
            compressed.addAll(Luban.with(getContext()).load(paths).get());
        } catch (IOException e) {
            e.printStackTrace();
        }
        Map<String, List<File>> fileParams = new HashMap<>();
        if (!ListUtil.isEmpty(compressed)) {
            fileParams.put("file", compressed);
        }
        mOkHttpHelper.post_file(mContext, Url.uploadFile, fileParams, new SpotsCallBack<UpLoadFileBean>(mContext) {
            @Override
            public void onSuccess(Response response, UpLoadFileBean resultBean) {
                if (resultBean.object != null) {
                    if (resultBean.object != null) {
                        images.add(resultBean.object);
                        // Keyed by the uncompressed crop path, which is the same string stored as
                        // the ImageItem's thumbnail path.
                        uploadedPaths.put(path, resultBean.object);
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // On failure the first grid item with this path is removed, so a failed image
                // leaves the grid and never enters images. For example, if the second of three
                // picks fails, the grid drops from three items to two.
                for (int i = 0; i < imagsPath.size(); i++) {
                    if (path.equals(imagsPath.get(i).getThumbnailPath())) {
                        imagsPath.remove(i);
                        break;
                    }
                }
                addImgAdapter.notifyDataSetChanged();
                ToastUtil.show("图片上传失败");
            }
        });

    }

    /**
     * 请求权限
     */
    private void checkPmsExternalStorage() {
        // Requests write, read and camera permissions together under code 1003. A denial is routed
        // through MPermissions to pmsExternalStorageError.
        String[] PMS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA};

        MPermissions.requestPermissions(this, 1003, PMS);
    }

    @PermissionDenied(value = 1003)
    public void pmsExternalStorageError() {
        // When the system will not show a rationale for READ_EXTERNAL_STORAGE, a non-cancelable
        // dialog offers the app settings screen. Otherwise only a toast is shown.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(act, Manifest.permission.READ_EXTERNAL_STORAGE)) {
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
        } else {
            ToastUtil.show("权限被拒绝，无法使用此功能");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards the result to MPermissions so it can dispatch to the permission proxy before
        // the default handling runs.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Opens this app's system details page through a package: URI built from
     * AppUtils.getPackageName. Its result under code 123 matches neither branch in
     * onActivityResult.
     */
    private void goToAppSetting() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", AppUtils.getPackageName(mContext), null);
        intent.setData(uri);
        startActivityForResult(intent, 123);
    }

    /**
     * Uses the same permission gate as the cover picker, then opens a multi-select gallery whose
     * results return under request code 0.
     */
    private void selectImage() {
        if (Build.VERSION.SDK_INT >= 23) {
            int permissionResult = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permissionResult != PackageManager.PERMISSION_GRANTED) {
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
                return;
            }
        }
        PictureSelector.create(act)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_default_style)
                .maxSelectNum(9 - imagsPath.size())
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
