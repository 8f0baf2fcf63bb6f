/*
 * Collects feedback text, a contact number and up to six cropped photos, then posts them to the
 * service endpoint with cmd saveAdvise. Photos are picked after a storage and camera permission
 * request and shown in a grid. Each one is compressed and uploaded on its own as soon as it is
 * picked, and the returned URLs build up in images. imagsPath and pickedPaths stay index-aligned
 * with the grid, and uploadedUrls maps a local path to its URL so that deleting a tile can drop
 * the matching URL. A submit sends only URLs whose uploads have finished, and the success dialog
 * closes the screen when dismissed.
 */
package com.elvora.car.ui.fragment.system;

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
import com.elvora.car.utils.StringUtil;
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
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import top.zibin.luban.Luban;

public class FeedbackFra extends TitleFragment {

    @BindView(R.id.gvPic)
    FeedBackGridView gvPics;

    /**
     * Grid tiles; the same index in pickedPaths holds each tile's local path.
     */
    private ArrayList<ImageItem> imagsPath = new ArrayList<>();
    /**
     * Scratch list holding only the paths from the latest picker result; it is cleared on each
     * result.
     */
    private List<String> imageList =  new ArrayList<>();
    private GridImgAdapter addImgAdapter;
    private List<String> images = new ArrayList<>();
    private List<String> pickedPaths = new ArrayList<>();
    /**
     * Maps a local path to its uploaded URL; a path has no key while its upload is pending or
     * after it failed.
     */
    private Map<String,String> uploadedUrls = new HashMap<>();
    List<LocalMedia> localMedia = new ArrayList<>();
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.etMobile)
    EditText etMobile;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    Unbinder unbinder;

    private String feedBackUrl;
    CustomHintDialog hintDialog;

    @Override
    public String getTitleName() {
        return "意见反馈";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_feedbak, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    public void initView() {
        addImgAdapter = new GridImgAdapter(getActivity(), imagsPath, -1);
        gvPics.setAdapter(addImgAdapter);
        // Six matches the 6 in maxSelectNum, which asks only for the slots still free.
        addImgAdapter.setMaxSize(6);

        addImgAdapter.setDelImageListencer(new GridImgAdapter.DelImageListencer() {
            @Override
            public void delImageAtPostion(int postion, GridImgAdapter adapter) {
                // Removing the same index from both lists keeps them aligned. If that upload
                // hasn't returned yet, uploadedUrls gives null and images is left as it was. The
                // later success is then dropped, because pickedPaths no longer holds the path.
                imagsPath.remove(postion);
                images.remove(uploadedUrls.remove(pickedPaths.remove(postion)));
                addImgAdapter.notifyDataSetChanged();
            }
        });

        addImgAdapter.setAddImageListencer(new GridImgAdapter.AddImageListencer() {
            @Override
            public void addImageClicked(GridImgAdapter adapter) {
                pickImage();
            }
        });

        // Any dismissal of this dialog finishes the host activity, so the screen closes after a
        // successful submit.
        hintDialog=new CustomHintDialog(mContext,"提交成功","感谢您的宝贵意见！","我知道了");
        hintDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                act.finishSelf();
            }
        });
    }

    @OnClick(R.id.btn_submit)
    void feedBack() {
        String content = etContent.getText().toString();
        // The contact number is checked before the content, so with both empty only the number
        // prompt is shown.
        if(TextUtils.isEmpty(etMobile.getText())){
            ToastUtil.show("请输入联系方式！");
            return;
        }
        if(StringUtil.isEmpty(content)){
            ToastUtil.show("请填写反馈内容");
            return;
        }
        Map<String,Object> params = new HashMap<>();
        // feedBackUrl keeps its value between submits and stays null until some upload has
        // finished. The URLs are combined with "|" as the separator.
        if(!ListUtil.isEmpty(images)){
            feedBackUrl =  ListUtil.getString(images,"|");
        }
        params.put("cmd","saveAdvise");
        params.put("uid", userId);
        params.put("type","1");
        params.put("content",content);
        params.put("image", feedBackUrl);
        if(!TextUtils.isEmpty(etMobile.getText()))
            params.put("phone",etMobile.getText().toString());

        // Errors are ignored and the form stays filled, so the user can submit again.
        mOkHttpHelper.post(mContext, Url.service, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                hintDialog.show();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // MPermissions sends a grant for 1003 through FeedbackFra$$PermissionProxy to
        // pmsExternalStorageSuccess.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker may return no Intent. Only request 0, from forResult(0), is handled,
        // and only with RESULT_OK.
        if (data == null) {
            return;
        }
        if (requestCode == 0) {
            if (resultCode == Activity.RESULT_OK) {
                imageList.clear();
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                for (int i = 0; i < selectList.size(); i++) {
                    // Cropping is on, so the cropped file's path is used for both the tile and the
                    // upload.
                    imageList.add(selectList.get(i).getCutPath());
                }
                StringBuilder sb = new StringBuilder();
                ImageItem imageItem;
                for (String p : imageList) {
                    imageItem = new ImageItem();
                    imageItem.setThumbnailPath(p);
                    sb.append(p).append("\n");
                    imagsPath.add(imageItem);
                    // Appended in the same order as imagsPath so the two lists stay index-aligned.
                    pickedPaths.add(p);
                }
                addImgAdapter.notifyDataSetChanged();

                // One upload request is made for each picked photo.
                for (int i = 0; i < imageList.size(); i++) {
                    uploadImage(imageList.get(i));
                }

            }

        }
    }

    private void uploadImage(final String path) {
        List<String> reason= new ArrayList<>();
        List<File> file=new ArrayList<>();
        reason.add(path);
        try {
            // Luban's get() compresses on the calling thread. On IOException the list stays empty,
            // and the request below is sent with no file part.
            file.addAll(Luban.with(getContext()).load(reason).get());
        } catch (IOException e) {
            e.printStackTrace();
        }

        Map<String,List<File>> files=new HashMap<>();
        if(!ListUtil.isEmpty(file)){
            files.put("file",file);
        }

        mOkHttpHelper.post_file(mContext, Url.uploadFile, files, new SpotsCallBack<UpLoadFileBean>(mContext) {
            @Override
            public void onSuccess(Response response, UpLoadFileBean resultBean) {
                // The contains check drops the URL of a photo deleted while its upload was
                // running.
                if(resultBean.object!=null && pickedPaths.contains(path)) {
                    uploadedUrls.put(path, resultBean.object);
                    images.add(resultBean.object);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    private void pickImage() {
        // Runtime permissions start at API 23. Below it they are granted at install, so the
        // gallery opens directly.
        if (Build.VERSION.SDK_INT >= 23) {
            checkPmsExternalStorage();
        } else {
            pmsExternalStorageSuccess();
        }
    }

    private void checkPmsExternalStorage() {
        // 1003 must match @PermissionGrant(1003) and the proxy's case, or the grant won't reach
        // the picker.
        MPermissions.requestPermissions(this, 1003,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        );

    }

    /**
     * Runs when request 1003 is granted, or directly below API 23. maxSelectNum asks only for the
     * free slots: with 4 photos shown, at most 2 more can be picked. forResult(0) returns the
     * choice to onActivityResult with request code 0.
     */
    @PermissionGrant(1003)
    public void pmsExternalStorageSuccess() {

        // 进入相册
        PictureSelector.create(act)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .theme(R.style.picture_default_style)
                .maxSelectNum(6-imagsPath.size())
                .imageSpanCount(3)
                .selectionMedia(localMedia)
                .isCamera(false)
                .sizeMultiplier(0.5f)
                .compress(true)//是否压缩
                .hideBottomControls(true)
                .minimumCompressSize(100)
                .enableCrop(true)//是否裁剪
                .freeStyleCropEnabled(true)
                .showCropFrame(true)
                .synOrAsy(true)
                .forResult(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
