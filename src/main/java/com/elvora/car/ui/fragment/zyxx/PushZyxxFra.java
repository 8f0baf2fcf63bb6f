/*
 * Runs a form for publishing a resource post with these parts: a title, a category picked from a
 * list loaded from the server, body text, up to nine images, and an original-or-repost choice
 * whose source field shows only for reposts. Adding images first checks storage permission, then
 * opens the gallery picker, whose result comes back in onActivityResult. Each picked image is
 * compressed and uploaded on its own, and the returned URL is stored in uploadedUrls under its
 * local path. imagsPath feeds the grid and imagePaths holds local paths, and the two change
 * together by index; images is rebuilt from them as the URL list to send. Pressing publish posts
 * the form with those URLs, closes the host activity and posts an event.
 */
package com.elvora.car.ui.fragment.zyxx;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.elvora.car.adapter.GridImgAdapter;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.bean.ImageItem;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.bean.UpLoadFileBean;
import com.elvora.car.event.NormalEvent;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.imageloader.GlideEngine;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.utils.AppUtils;
import com.elvora.car.utils.ListUtil;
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

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;

/**
 * 发布资源信息
 */
public class PushZyxxFra extends TitleFragment implements View.OnClickListener{
    @BindView(R.id.etTitle)
    EditText etTitle;
    @BindView(R.id.tvClassify)
    TextView tvClassify;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.gvImage)
    FeedBackGridView gvImage;
    @BindView(R.id.rbYc)
    RadioButton rbYc;
    @BindView(R.id.rbZz)
    RadioButton rbZz;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.etzhuanzaichuchu)
    EditText etzhuanzaichuchu;
    @BindView(R.id.llZhuanZai)
    LinearLayout llZhuanZai;
    @BindView(R.id.tvPush)
    TextView tvPush;

    /**
     * Each is set only by the category dialog or the radio group; until then it stays null and
     * goes into the request map as null.
     */
    private String typeId,leixing;

    Unbinder unbinder;
    /**
     * Grid items given to the adapter, one per picked image, in the same order as imagePaths.
     */
    private ArrayList<ImageItem> imagsPath = new ArrayList<>();
    /**
     * Holds only the latest picker batch; it is cleared on each result so only new images are
     * appended and uploaded.
     */
    private List<String> imageList = new ArrayList<>();
    private GridImgAdapter addImgAdapter;
    /**
     * URLs to publish, rebuilt by ListUtil.getValues from imagePaths and uploadedUrls after each
     * upload and each delete.
     */
    private List<String> images = new ArrayList<>();
    /**
     * Local cropped paths, index-aligned with imagsPath, so one grid position removes the matching
     * entry from both.
     */
    private List<String> imagePaths = new ArrayList<>();
    /**
     * Local path to server URL, filled by upload callbacks, which may finish in any order because
     * each image uploads separately.
     */
    private Map<String, String> uploadedUrls = new HashMap<>();
    /**
     * Parallel to classifys: the name at index i in the dialog belongs to the bean at index i,
     * whose id becomes typeId.
     */
    List<String> classifyNames;
    List<DataListBean> classifys;

    @Override
    public String getTitleName() {
        return "发布资源信息";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_push_zyxx, container, false);
        // Views must be bound before initView, which sets listeners on them.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        classifyNames = new ArrayList<>();
        classifys = new ArrayList<>();
        tvClassify.setOnClickListener(this);
        // Both listeners end in onClick, which branches on the view id.
        tvPush.setOnClickListener(this::onClick);

        addImgAdapter = new GridImgAdapter(getActivity(), imagsPath, -1);
        gvImage.setAdapter(addImgAdapter);
        // Nine is the same limit the picker uses as 9 minus the images already shown.
        addImgAdapter.setMaxSize(9);
        addImgAdapter.setDelImageListencer(new GridImgAdapter.DelImageListencer() {
            @Override
            public void delImageAtPostion(int postion, GridImgAdapter adapter) {
                // The same index is removed from both lists so they stay aligned, then images is
                // rebuilt so the removed picture is no longer in the list to send.
                imagsPath.remove(postion);
                imagePaths.remove(postion);
                images = ListUtil.getValues(imagePaths, uploadedUrls);
                addImgAdapter.notifyDataSetChanged();
            }
        });
        addImgAdapter.setAddImageListencer(new GridImgAdapter.AddImageListencer() {
            @Override
            public void addImageClicked(GridImgAdapter adapter) {
                selectImage();
            }
        });

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Original sets leixing to "0" and hides the source field; repost sets "1" and
                // shows it.
                switch (i){
                    case R.id.rbYc:
                        leixing="0";
                        llZhuanZai.setVisibility(View.GONE);
                        break;
                    case R.id.rbZz:
                        leixing="1";
                        llZhuanZai.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        // Categories load once per view creation; the dialog shows whatever has arrived so far,
        // which may be an empty list.
        getZiyuanType();
    }

    private void selectImage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Only the write-storage grant is tested here; if it is held the picker opens at once,
            // otherwise the hint dialog must be confirmed before the system request.
            int hasStorage = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (hasStorage == PackageManager.PERMISSION_GRANTED) {
                pmsExternalStorageSuccess();
            } else {
                new NormalHintDialog(mContext, "提示", "该操作需要相机和存储权限", "取消", "去申请")
                        .setOnButtonClickListener(new NormalHintDialog.OnButtonClick() {
                            @Override
                            public void OnRightClick() {
                                checkPmsExternalStorage();
                            }

                            @Override
                            public void OnLeftClick() {
                            }
                        }).show();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // MPermissions hands the result to the generated proxy, which calls the grant or denied
        // method for code 1003.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @PermissionDenied(1003)
    public void pmsExternalStorageError() {
        // After the user has refused with "don't ask again" this returns false, so the dialog
        // offers the app settings page instead of just a toast.
        boolean isNeverReminder = !ActivityCompat.shouldShowRequestPermissionRationale(act, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        if (isNeverReminder) {
            new AlertDialog.Builder(mContext).setTitle("权限不可用")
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
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI tells the settings screen which app's details page to open.
        Uri uri = Uri.fromParts("package", AppUtils.getPackageName(mContext), null);
        intent.setData(uri);
        startActivityForResult(intent, 123);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no Intent is ignored before any list is touched.
        if (data == null) {
            return;
        }
        // Code 0 matches forResult(0) in pmsExternalStorageSuccess.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            imageList.clear();
            for (int i = 0; i < selectList.size(); i++) {
                // The cropped path is taken because cropping is on in the picker; each selected
                // item gives one path.
                imageList.add(selectList.get(i).getCutPath());
            }
            StringBuilder result = new StringBuilder();
            for (String p : imageList) {
                ImageItem imageItem = new ImageItem();
                imageItem.setThumbnailPath(p);
                result.append(p).append("\n");
                // Appended to both lists at the same position; for example, with 2 images shown
                // and 3 picked, the new ones land at indices 2 to 4 in each.
                imagsPath.add(imageItem);
                imagePaths.add(p);
            }
            addImgAdapter.notifyDataSetChanged();
            // One upload per new image; keying results by path lets the order follow imagePaths,
            // not the order uploads finish.
            for (int i = 0; i < imageList.size(); i++) {
                uploadImage(imageList.get(i));
            }
        }
    }

    private void uploadImage(String path) {
        // Luban's get() compresses in place of the caller, so it runs on a worker thread; the
        // upload call is then posted to the main thread.
        new Thread(() -> {
        List<String> reason = new ArrayList<>();
        List<File> file = new ArrayList<>();
        reason.add(path);
        try {
            // If compression throws, the stack trace is printed, the list stays empty, no "file"
            // part is added, and the post is still sent.
            file.addAll(Luban.with(mContext).load(reason).get());
        } catch (IOException e) {
            e.printStackTrace();
        }
        Map<String, List<File>> files = new HashMap<>();
        if (!ListUtil.isEmpty(file)) {
            files.put("file", file);
        }
        new Handler(Looper.getMainLooper()).post(() ->
        mOkHttpHelper.post_file(mContext, Url.uploadFile, files, new SpotsCallBack<UpLoadFileBean>(mContext) {
            @Override
            public void onSuccess(Response response, UpLoadFileBean resultBean) {
                if (resultBean.object != null) {
                    if (resultBean.object != null) {
                        // path is the local path captured for this upload, so the URL is stored
                        // under the right key whenever it arrives.
                        uploadedUrls.put(path, resultBean.object);
                        images = ListUtil.getValues(imagePaths, uploadedUrls);
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        }));
        }).start();
    }

    private void checkPmsExternalStorage() {
        // Asks for write storage, read storage and camera under code 1003; the answer returns
        // through onRequestPermissionsResult.
        MPermissions.requestPermissions(this, 1003, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @PermissionGrant(1003)
    public void pmsExternalStorageSuccess() {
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

    private void getZiyuanType() {
        // An empty parameter map is sent; on success categories are appended to classifys and
        // their names to classifyNames in the same order.
        Map<String, Object> param = new HashMap<>();
        mOkHttpHelper.post_json(getContext(), Url.getZiyuanType, param, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean bean) {
                // A null dataList leaves both lists as they were.
                if (bean.dataList != null) {
                    classifys.addAll(bean.dataList);
                    for (int i=0;i<classifys.size();i++){
                        classifyNames.add(classifys.get(i).name);
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    private void fabuZiyuan() {
        Map<String, Object> param = new HashMap<>();
        param.put("uid", userId);
        param.put("typeId", typeId);
        param.put("title", etTitle.getText().toString());
        param.put("content", etContent.getText().toString());
        // Only URLs in images when publish is pressed are sent, joined with "|".
        param.put("imgs", ListUtil.getString(images, "|"));
        param.put("leixing", leixing);
        param.put("zhuanzaichuchu", etzhuanzaichuchu.getText().toString());

        mOkHttpHelper.post_json(getContext(), Url.fabuZiyuan, param, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean bean) {
                ToastUtil.show("发布成功！");
                // On success the host activity is closed and a NormalEvent is posted on the
                // default EventBus for its subscribers.
                act.finishSelf();
                EventBus.getDefault().post(new NormalEvent("发布资源信息"));
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tvClassify:
                new SingleChooseDialog(mContext, "主题分类", classifyNames, new SingleChooseDialog.OnItemClick() {
                    @Override
                    public void onItemClick(int position) {
                        // position indexes both parallel lists: typeId takes the chosen bean's id
                        // and the label shows its name.
                        typeId=classifys.get(position).id;
                        tvClassify.setText(classifyNames.get(position));
                    }
                }).show();
                break;
            case R.id.tvPush:
                fabuZiyuan();
                break;
        }
    }
}
