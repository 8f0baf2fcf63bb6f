/*
 * Collects a feedback form of four required text fields plus up to six cropped photos, and posts
 * it as JSON. Photos flow from the gallery picker into onActivityResult, where each becomes an
 * ImageItem in the grid list and a pending entry keyed by its path. Each photo then goes to
 * uploadImage, which compresses it and uploads it as a single file per request. A successful
 * upload stores the returned URL in images and links it to its ImageItem, so deleting the tile
 * also drops the URL. On submit the URLs go out as the imgs parameter, and once the server accepts
 * the form a thank-you dialog appears; closing that dialog finishes the host activity.
 */
package com.elvora.car.ui.fragment.user;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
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
import butterknife.OnClick;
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
import com.elvora.car.utils.ListUtil;
import com.elvora.car.utils.ToastUtil;
import com.elvora.car.view.CustomHintDialog;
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
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import top.zibin.luban.Luban;

public class UserFeedBackFra extends TitleFragment {

    @BindView(R.id.etzhanghao)
    EditText etzhanghao;
    @BindView(R.id.etphone)
    EditText etphone;
    @BindView(R.id.etaddress)
    EditText etaddress;
    @BindView(R.id.etyiwen)
    EditText etyiwen;
    @BindView(R.id.gvPic)
    FeedBackGridView gvPic;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    private GridImgAdapter addImgAdapter;
    /**
     * Backs the photo grid adapter, and its order is the tile order, so a delete position indexes
     * straight into it.
     */
    private ArrayList<ImageItem> imagsPath= new ArrayList<>();
    /**
     * Holds only the paths from the latest picker result, so photos picked earlier are not
     * uploaded again.
     */
    private List<String> imageList = new ArrayList<>();
    /**
     * Server URLs of uploaded photos that are still in the grid; these become the imgs parameter
     * on submit.
     */
    private List<String> images = new ArrayList<>();
    /**
     * Links a local path to the grid item waiting for its upload reply, and the reply removes the
     * entry. Picking the same path again replaces the earlier item here.
     */
    private Map<String, ImageItem> pendingItems = new HashMap<>();
    /**
     * Keyed by object identity, so each ImageItem maps to its own URL no matter how ImageItem
     * defines equality; a delete uses it to find the URL to drop from images.
     */
    private Map<ImageItem, String> uploadedUrls = new IdentityHashMap<>();
    CustomHintDialog hintDialog;
    private String imgs;

    @Override
    public String getTitleName() {
        return "反馈";
    }

    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_feedback_user, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    public void initView() {

        //图片勾选
        addImgAdapter = new GridImgAdapter(getActivity(), imagsPath, -1);
        gvPic.setAdapter(addImgAdapter);
        // Six tiles at most; pmsExternalStorageSuccess limits each pick to the free slots under
        // the same number.
        addImgAdapter.setMaxSize(6);
        addImgAdapter.setDelImageListencer(new GridImgAdapter.DelImageListencer() {
            @Override
            public void delImageAtPostion(int postion, GridImgAdapter adapter) {
                // Removes the item at the tile's grid position. If its upload reply arrives after
                // this, uploadImage discards the URL, because the item is no longer in imagsPath.
                ImageItem removed = imagsPath.remove(postion);
                // 上传失败或未完成时该图片没有对应的上传地址
                String url = uploadedUrls.remove(removed);
                if (url != null) {
                    // List.remove(Object) drops only the first equal string, so one delete removes
                    // one URL.
                    images.remove(url);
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

        // Built once per view and shown only from the submit success callback; dismissing it in
        // any way closes the host activity.
        hintDialog = new CustomHintDialog(mContext, "提交成功", "感谢您的宝贵意见！", "我知道了");
        hintDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                act.finishSelf();
            }
        });
    }

    //提交
    @OnClick(R.id.btn_submit)
    void feedBack() {

        // Fields are checked in screen order, and the first empty one stops the submit with its
        // own prompt, so no request is sent until all four have text.
        if (TextUtils.isEmpty(etzhanghao.getText())) {
            ToastUtil.show("请输入您的账号");
            return;
        }

        if (TextUtils.isEmpty(etphone.getText())) {
            ToastUtil.show("请输入您的联系方式");
            return;
        }

        if (TextUtils.isEmpty(etaddress.getText())) {
            ToastUtil.show("请输入您的地址信息");
            return;
        }

        if (TextUtils.isEmpty(etyiwen.getText())) {
            ToastUtil.show("请输入您的反馈疑问");
            return;
        }

        Map<String, Object> params = new HashMap<>();
        // Only a non-empty URL list rewrites imgs; otherwise the field keeps its earlier value,
        // which starts as null, and that value is what gets sent.
        if (!ListUtil.isEmpty(images)) {
            imgs = ListUtil.getString(images, "|");
        }
        params.put("zhanghao", etzhanghao.getText().toString() );
        params.put("phone", etphone.getText().toString());
        params.put("address", etaddress.getText().toString());
        params.put("yiwen", etyiwen.getText().toString());
        params.put("imgs", imgs);
        params.put("uid", userId);
        // On error nothing happens, so the filled form stays on screen.
        mOkHttpHelper.post_json(mContext, Url.pinkongFankui, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                hintDialog.show();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the result to MPermissions, which dispatches it to the permission proxy so that a
        // granted 1003 request reaches pmsExternalStorageSuccess.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without a result can return no intent; in that case nothing is added.
        if (data == null) {
            return;
        }
        //清空list
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            imageList.clear();
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            for (int i = 0; i < selectList.size(); i++) {
                // The cropped file's path is used, since the picker is set up with cropping
                // enabled.
                imageList.add(selectList.get(i).getCutPath());
            }


            StringBuilder stringBuilder = new StringBuilder();
            for (String p : imageList) {
                ImageItem imageItem = new ImageItem();
                imageItem.setThumbnailPath(p);
                stringBuilder.append(p);
                stringBuilder.append("\n");
                // Each item is appended to the grid and registered as pending before any upload
                // starts, so every reply finds its entry. For example, with 2 tiles shown and 3
                // photos picked, imagsPath grows to 5 and three uploads begin.
                imagsPath.add(imageItem);
                pendingItems.put(p, imageItem);
            }
            addImgAdapter.notifyDataSetChanged();


            for (int i = 0; i < imageList.size(); i++) {
                uploadImage(imageList.get(i));
            }



        }


    }

    /**
     * Compresses one picked file with Luban's synchronous get(), then posts it under the multipart
     * key "file". If compression throws, the error is printed and the request is still sent with
     * an empty file map.
     */
    private void uploadImage(final String path) {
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
        if(!ListUtil.isEmpty(file))
            files.put("file",file);
        mOkHttpHelper.post_file(mContext, Url.uploadFile, files, new SpotsCallBack<UpLoadFileBean>(mContext) {
            @Override
            public void onSuccess(Response response, UpLoadFileBean resultBean) {
                // Only a non-null URL is recorded.
                if (resultBean.object != null && resultBean.object!=null ) {
                    // The pending entry is consumed in every case. The URL is kept when the item
                    // is still in the grid, or when no entry existed for this path. If the tile
                    // was deleted first, the URL is dropped so it cannot be submitted.
                    ImageItem item = pendingItems.remove(path);
                    if (item == null || imagsPath.contains(item)) {
                        images.add(resultBean.object);
                        if (item != null) {
                            uploadedUrls.put(item, resultBean.object);
                        }
                    }
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    private void pickImage() {
        // Runtime permission requests start at API 23; on older systems the picker opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPmsExternalStorage();
        } else {
            pmsExternalStorageSuccess();
        }
    }

    private void checkPmsExternalStorage() {
        // Code 1003 has to match @PermissionGrant(1003) below and the case in the proxy's grant.
        MPermissions.requestPermissions(this, 1003, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    List<LocalMedia> localMedia = new ArrayList<>();

    /**
     * Reached directly on older systems, or through the proxy after a grant.
     */
    @PermissionGrant(1003)
    public void pmsExternalStorageSuccess() {
        PictureSelector.create(act)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())    //GlideEngine
                .theme(R.style.picture_default_style)
                //最大选择数量
                .maxSelectNum(6 - imagsPath.size())
                .imageSpanCount(3)
                .selectionMedia(localMedia)
                .isCamera(false)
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings made in onCreateView.
        unbinder.unbind();

    }
}
