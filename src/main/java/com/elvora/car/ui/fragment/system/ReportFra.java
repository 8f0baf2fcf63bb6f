/*
 * Lets the user report another user: it shows the target's nickname and avatar, a three-column
 * grid of report reasons loaded from the server, a text field and up to six images. Each picked
 * image is cropped, compressed and uploaded at once. The returned URL is kept in images and mapped
 * from its local path in uploadedUrls, so that deleting a picture can also drop its URL. imageList
 * and imagsPath stay parallel by index. Submitting needs non-empty text and a chosen reason. It
 * then posts JSON with the uploaded URLs joined by "|" and closes the host on success.
 */
package com.elvora.car.ui.fragment.system;

import android.Manifest;
import android.app.Activity;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.elvora.car.http.BaseCallback;
import com.elvora.car.http.OkHttpHelper;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.imageloader.GlideEngine;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.ui.fragment.system.adapter.ReasonAdapter;
import com.elvora.car.utils.ListUtil;
import com.elvora.car.utils.PicassoUtil;
import com.elvora.car.utils.ToastUtil;
import com.elvora.car.view.FeedBackGridView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionGrant;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import top.zibin.luban.Luban;

public class ReportFra extends TitleFragment {
    @BindView(R.id.rvReason)
    RecyclerView rvReason;
    /**
     * Single-choice reason grid; it shares the list object below, so filling list and notifying
     * the adapter redraws the grid.
     */
    ReasonAdapter reasonAdapter;
    @BindView(R.id.gvPic)
    FeedBackGridView gvPics;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.ivUserIcon)
    CircleImageView ivUserIcon;
    @BindView(R.id.tvNickName)
    TextView tvNickName;

    /**
     * One grid item per local image, in the same order as imageList; its size also caps how many
     * more the picker may return.
     */
    private ArrayList<ImageItem> imagsPath = new ArrayList<>();
    private GridImgAdapter addImgAdapter;
    /**
     * Local cropped paths in selection order; index i here matches index i in imagsPath, which
     * deletion relies on.
     */
    private List<String> imageList = new ArrayList<>();
    /**
     * Server URLs in the order their uploads finished; only these are sent as the picture
     * parameter.
     */
    private List<String> images = new ArrayList<>();
    /**
     * Local path to server URL, so a deleted grid item can find and remove its uploaded URL.
     */
    private Map<String, String> uploadedUrls = new HashMap<>();
    List<LocalMedia> localMedia = new ArrayList<>();

    /**
     * Report reasons from the server; appended by queryReporting and read by index when a reason
     * is tapped.
     */
    List<DataListBean> list;

    Unbinder unbinder;
    /**
     * Id of the chosen reason; stays null until a reason is tapped, and addReport refuses to
     * submit while it is null.
     */
    private String reportingId;



    @Override
    public String getTitleName() {
        return "举报";
    }

    /**
     * Binding must happen before initView, because initView immediately uses the bound views.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_report,container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    /**
     * Wires the reason grid, the image grid and the submit button, then starts the reason query
     * and the user lookup; both are asynchronous and independent.
     */
    private void initView() {
        list = new ArrayList<>();
        // The reported user's id; it is sent as forUserId and used to load the header name and
        // avatar.
        userId = getArguments().getString("userId");
        reasonAdapter = new ReasonAdapter(mContext, list);
        rvReason.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvReason.setAdapter(reasonAdapter);
        reasonAdapter.setOnItemClickListener(new ReasonAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                // A later tap simply replaces the stored id, so only one reason is ever submitted.
                reportingId = list.get(position).id;

                reasonAdapter.setSelectPosition(position);
            }
        });

        addImgAdapter = new GridImgAdapter(getActivity(), imagsPath, -1);
        gvPics.setAdapter(addImgAdapter);
        // Six matches the 6 - imagsPath.size() limit passed to the picker.
        addImgAdapter.setMaxSize(6);
        addImgAdapter.setDelImageListencer(new GridImgAdapter.DelImageListencer() {
            @Override
            public void delImageAtPostion(int postion, GridImgAdapter adapter) {
                //删除图片时的回调,更数据源后刷新
                imagsPath.remove(postion);
                // Removes the path at the same index from imageList, then its URL from
                // uploadedUrls, then that URL from images. If the upload has not finished, there
                // is no mapping, null is passed and nothing is removed; the late success callback
                // then skips the path because imageList no longer holds it.
                images.remove(uploadedUrls.remove(imageList.remove(postion)));
                addImgAdapter.notifyDataSetChanged();
                if (imagsPath.size() > 0) {
                    gvPics.setVisibility(View.VISIBLE);
                } else {
                    gvPics.setVisibility(View.VISIBLE);
                }
            }
        });

        addImgAdapter.setAddImageListencer(new GridImgAdapter.AddImageListencer() {
            @Override
            public void addImageClicked(GridImgAdapter adapter) {
                //设置添加需要时需要调用的代码
                pickImage();
            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Content is checked here; the reason check happens in addReport.
                if (TextUtils.isEmpty(etContent.getText())) {
                    ToastUtil.show("请输入举报内容");
                    return;
                }
                addReport();
            }
        });
        queryReporting();
        getUserInfo(userId);
    }

    private void queryReporting() {
        Map<String, String> params = new HashMap<>();
        mOkHttpHelper.get(getContext(), Url.queryReporting,params, new SpotsCallBack<ResultDataListBean>(mContext) {
            @Override
            public void onSuccess(Response response, final ResultDataListBean resultBean) {
                // A null data field leaves the list as it was, but the grid is still refreshed.
                if (resultBean.data!=null) {
                    list.addAll(resultBean.data);

                }

                reasonAdapter.notifyDataSetChanged();

            }
            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    private void getUserInfo(String userId) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);

        OkHttpHelper.getInstance().get(mContext, Url.findByUserId, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onResponse(Response response) {
            }

            @Override
            public void onSuccess(Response response, ResultBean bean) {
                tvNickName.setText(bean.data.nickName);
                PicassoUtil.setImag(ReportFra.this.mContext, bean.data.headImg, ivUserIcon);
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }


    /**
     * Builds the report from the chosen reason, the text and the finished uploads, and posts it as
     * JSON.
     */
    private void addReport() {
        if(reportingId==null){
            ToastUtil.show("请选择举报原因");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("forUserId", userId);
        params.put("reportingId", reportingId);
        params.put("content", etContent.getText().toString());
        // With no finished uploads, the picture key is left out entirely.
        if(!ListUtil.isEmpty(images)){
            StringBuffer sb=new StringBuffer();
            for(int i=0;i<images.size();i++){
                sb.append(images.get(i)+"|");
            }
            // Example: URLs u1 and u2 build "u1|u2|", and dropping the last character gives
            // "u1|u2".
            params.put("picture",sb.subSequence(0,sb.length()-1));
        }
        mOkHttpHelper.post_json(getContext(), Url.userReport, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, final ResultBean resultBean) {
                // Success closes the hosting screen before showing the toast.
                act.finishSelf();
                ToastUtil.show("举报成功");

            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the result to MPermissions so that the @PermissionGrant(1003) method runs when
        // access is granted.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        // Request code 0 matches forResult(0) in the picker call; a null intent was already
        // ignored above.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            // Marks where the new paths begin, so only this batch gets grid items and uploads.
            // Example: with 2 images and 3 more picked, indexes 2 to 4 are processed.
            int start = imageList.size();
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            for(int i=0;i<selectList.size();i++){
                // The cut path is used because the picker runs with cropping enabled.
                imageList.add(selectList.get(i).getCutPath());
            }
            StringBuilder sb = new StringBuilder();
            for (int i = start; i < imageList.size(); i++) {
                String p = imageList.get(i);
                ImageItem imageItem = new ImageItem();
                imageItem.setThumbnailPath(p);
                sb.append("" + p);
                sb.append("\n");
                imagsPath.add(imageItem);
            }
            addImgAdapter.notifyDataSetChanged();
            for (int i = start; i < imageList.size(); i++) {
                // One asynchronous upload per new image; completions may arrive in any order.
                uploadImage(imageList.get(i));
            }
        }
    }
    /**
     * Compresses the single path with Luban on the calling thread, then posts it under the form
     * key "file". If compression throws, the map stays empty and the request is still sent.
     */
    private void uploadImage(final String path) {
        List<String> reason = new ArrayList<>();
        List<File> file = new ArrayList<>();
        reason.add(path);
        try {
            file.addAll(Luban.with(getContext()).load(reason).get());
        } catch (IOException e) {
            e.printStackTrace();
        }
        Map<String, List<File>> files = new HashMap<>();
        if(!ListUtil.isEmpty(file)){
            files.put("file", file);
        }
        mOkHttpHelper.post_file(mContext,Url.uploadFile,files, new SpotsCallBack<UpLoadFileBean>(mContext) {
            @Override
            public void onSuccess(Response response, UpLoadFileBean resultBean) {
                // The contains check keeps an image that was deleted before its upload finished
                // from being added back.
                if (resultBean.object != null && imageList.contains(path)) {
                    uploadedUrls.put(path, resultBean.object);
                    images.add(resultBean.object);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });

    }


    /**
     * From Android M onward, picking goes through the runtime permission request; older versions
     * open the picker directly.
     */
    private void pickImage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPmsExternalStorage();
        } else {
            pmsExternalStorageSuccess();
        }
    }

    private void checkPmsExternalStorage() {
        // Request code 1003 must equal the @PermissionGrant value below, or the grant never opens
        // the picker.
        MPermissions.requestPermissions(this, 1003, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @PermissionGrant(1003)
    public void pmsExternalStorageSuccess() {

        // Lets the user pick only as many images as are left of six, crops them and returns under
        // request code 0.
        PictureSelector.create(act)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_default_style)
                .maxSelectNum(6 - imagsPath.size())// 最大图片选择数量
                .imageSpanCount(3)// 每行显示个数
                .selectionMedia(localMedia)// 是否传入已选图片
                .isCamera(false)
                .sizeMultiplier(0.5f)
                .compress(true)// 是否压缩
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示
                .minimumCompressSize(100)
                .enableCrop(true)
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .synOrAsy(true)
                // 同步true或异步false 压缩 默认同步
                .forResult(0);
    }
}
