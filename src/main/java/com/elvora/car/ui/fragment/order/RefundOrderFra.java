/*
 * Lets the user apply for a refund on the order whose id arrives in the fragment arguments. It
 * loads refund reasons from the server into a single-choice list, takes a free-text description
 * and up to three photos, and posts the request. Photos pass from the permission check to
 * PictureSelector, then through onActivityResult into uploadImage, where each one is compressed
 * with Luban and uploaded on its own. Three lists stay index-aligned: mSelectPath holds local
 * paths, reasonSelectPath the grid items, and images the server values, with null marking an
 * upload still in flight. Submission is refused while any null remains; after a successful submit
 * an OrderEvent is posted and the activity closes once the hint dialog is dismissed.
 */
package com.elvora.car.ui.fragment.order;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elvora.car.R;
import com.elvora.car.adapter.GridImgAdapter;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.bean.ImageItem;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.bean.UpLoadFileBean;
import com.elvora.car.event.OrderEvent;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.imageloader.GlideEngine;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.ui.fragment.order.adapter.CancelReasonAdapter;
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

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;

public class RefundOrderFra extends TitleFragment implements View.OnClickListener {
    @Override
    public String getTitleName() {
        return "申请退款";
    }

    @BindView(R.id.rvReason)
    RecyclerView rvReason;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.gvImage)
    FeedBackGridView gvImage;
    @BindView(R.id.submitTv)
    TextView submitTv;
    private String orderId;
    CancelReasonAdapter adapter;
    /**
     * Backs the reason adapter; it starts empty and is filled once by getReasons.
     */
    List<DataListBean> reasons;
    Unbinder unbinder;
    private GridImgAdapter reasonAdapter;
    /**
     * Grid items in display order; index i here is the same image as index i in mSelectPath and
     * images.
     */
    private ArrayList<ImageItem> reasonSelectPath = new ArrayList<>();//imageAdapter的合成路径集合
    /**
     * Local file paths of the picked images, appended in onActivityResult and removed at the same
     * index as the other two lists.
     */
    private ArrayList<String> mSelectPath = new ArrayList<>();
    private static final int REQUEST_IMAGE = 2;
    /**
     * Name of the selected reason, sent as "content"; it stays null until a row is tapped, and
     * refundOrder refuses to submit while it is null.
     */
    private String content;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_refund_order, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }
    /**
     * Starts at -2 and is overwritten with adapter.getNumber() on every delete tap.
     */
    private int currentImage = -2;
    /**
     * One entry per grid item: null while that item's upload is pending, then the value the upload
     * returned.
     */
    private List<String> images;

    private void initView() {
        // Expects an "orderId" string in the arguments bundle; it is sent unchanged with the
        // refund request.
        orderId = getArguments().getString("orderId");
        images = new ArrayList<>();
        reasonAdapter = new GridImgAdapter(act, reasonSelectPath, -1);
        gvImage.setAdapter(reasonAdapter);
        // The limit of 3 matches maxSelectNum(3 - images.size()) in pmsExternalStorageSuccess, so
        // the picker never offers more than the grid can show.
        reasonAdapter.setMaxSize(3);
        reasonAdapter.setAddImageListencer(new GridImgAdapter.AddImageListencer() {
            @Override
            public void addImageClicked(GridImgAdapter adapter) {
                //添加调用摄像头和相册
                //判断当前系统
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    //6.0及以上需要动态申请权限
                    checkPmsExternalStorage();
                } else {
                    //6.0以下不需要动态申请
                    pmsExternalStorageSuccess();
                }
            }
        });
        reasonAdapter.setDelImageListencer(new GridImgAdapter.DelImageListencer() {
            @Override
            public void delImageAtPostion(int postion, GridImgAdapter adapter) {
                // A delete goes through only when the adapter reports -1; the same position is
                // then removed from all three lists so their indexes stay aligned.
                currentImage = adapter.getNumber();
                if (currentImage == -1) {
                    mSelectPath.remove(postion);
                    images.remove(postion);
                    reasonSelectPath.remove(postion);
                    reasonAdapter.notifyDataSetChanged();
                }
            }
        });

        reasons = new ArrayList<>();
        rvReason.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new CancelReasonAdapter(mContext, reasons);
        rvReason.setAdapter(adapter);
        adapter.setOnItemClickListener(new CancelReasonAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                adapter.setSelectPosition(position);
                // The chosen reason is remembered by name rather than position.
                content = reasons.get(position).name;
            }
        });
        submitTv.setOnClickListener(this);
        getReasons();
    }

    private void getReasons() {
        Map<String, Object> params = new HashMap<>();
        params.put("cmd", "getRefundList");
        mOkHttpHelper.post(getContext(), Url.service, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // A null dataList leaves the list empty. Reasons are appended rather than replaced
                // because this is called once from initView. Errors are ignored, so the list
                // simply stays empty.
                if (resultBean.dataList != null) {
                    reasons.addAll(resultBean.dataList);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    private void refundOrder() {
        // Checks run in this order: reason chosen, description entered, no upload still pending.
        // The first one that fails shows its toast and stops the submit.
        if (content==null) {
            ToastUtil.show("请选择退款原因");
            return;
        }
        String refundDesc = etContent.getText().toString();
        if (StringUtil.isEmpty(refundDesc)) {
            ToastUtil.show("请输入详细描述");
            return;
        }
        // A null entry is the placeholder uploadImage adds, so this blocks submission until every
        // upload has succeeded or been removed.
        if (images.contains(null)) {
            ToastUtil.show("图片上传中，请稍候");
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("cmd", "refundOrder");
        params.put("content", content);
        params.put("orderId", orderId);
        // The "image" parameter is sent only when at least one upload finished; its value is built
        // by ListUtil.getString from the server values with "|" as the separator.
        if (!ListUtil.isEmpty(images)) {
            params.put("image", ListUtil.getString(images, "|"));
        }
        // "content1" carries the typed description, while "content" above carries the reason name.
        params.put("content1", etContent.getText().toString());
        mOkHttpHelper.post(getContext(), Url.service, params, new SpotsCallBack<ResultBean>(getContext()) {

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // The activity is closed only when this dialog is dismissed, so the user sees the
                // confirmation first.
                CustomHintDialog hintDialog = new CustomHintDialog(mContext, "提交成功", "请耐心等待服务商处理", "我知道了");
                hintDialog.show();
                hintDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        act.finishSelf();
                    }
                });
                // Posted straight away, before the dialog is dismissed, so subscribers hear about
                // the refund while this screen is still open.
                EventBus.getDefault().post(new OrderEvent(4));
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * 权限申请
     */
    private void checkPmsExternalStorage() {
        // Request code 1003 ties this request to the @PermissionGrant(1003) method, which
        // MPermissions calls once all three permissions are granted.
        MPermissions.requestPermissions(this, 1003, Manifest.permission.WRITE_EXTERNAL_STORAGE
                , Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /**
     * 权限申请成功
     */
    @PermissionGrant(1003)
    public void pmsExternalStorageSuccess() {
        // The remaining quota is passed to the picker; for example, with one image already held it
        // may pick at most 3 - 1 = 2 more.
        PictureSelector.create(act)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(3 - images.size())
                .imageSpanCount(3)
                .isCamera(true)
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                .compress(true)
                .minimumCompressSize(100)
                .synOrAsy(true)
                .forResult(REQUEST_IMAGE);
    }

    /**
     * Results must be forwarded to MPermissions, or a grant for request 1003 never reaches
     * pmsExternalStorageSuccess.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        //框架要求必须这么写
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and a cancelled picker are ignored, leaving all three lists
        // untouched.
        if (requestCode == REQUEST_IMAGE && resultCode == Activity.RESULT_OK) {
            List<String> paths = new ArrayList<>();
            //要转化 List<LocalMedia> 改为 mSelectPath
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // only the paths added by this selection are shown and uploaded
            int start = mSelectPath.size();
            // The Android Q copy path is used when the picker filled it; otherwise the plain path
            // is used.
            for (int i = 0; i < selectList.size(); i++) {
                if (!StringUtil.isEmpty(selectList.get(i).getAndroidQToPath())) {//判断是否开启了Android Q 版本
                    mSelectPath.add(selectList.get(i).getAndroidQToPath());//将获取到的的Android Q 公有目录的地址插入到 mSelectPath
                } else {
                    mSelectPath.add(selectList.get(i).getPath());//保持以前的方式
                }
            }
            StringBuilder sb = new StringBuilder();
            // Only the paths added by this pick are walked. For example, with one earlier image
            // and two new picks, start is 1 and the subList covers indexes 1 and 2, so the earlier
            // image is neither re-added nor re-uploaded.
            for (String p : mSelectPath.subList(start, mSelectPath.size())) {
                paths.add(p);
                ImageItem imageItem = new ImageItem();
                imageItem.setThumbnailPath(p);
                sb.append(p).append("\n");
                reasonSelectPath.add(imageItem);
            }
            // The new grid items are added before any upload starts, which uploadImage relies on
            // to find each item by index.
            reasonAdapter.notifyDataSetChanged();
            // Uploads are started in the same order the items were appended, and each call appends
            // exactly one null to images.
            for (int i = 0; i < paths.size(); i++) {
                uploadImage(paths.get(i));
            }
        }
    }

    private void uploadImage(String path) {
        List<String> reason = new ArrayList<>();
        List<File> file = new ArrayList<>();
        reason.add(path);
        // The null placeholder makes images.size() - 1 the index of this path's grid item. For
        // example, with one earlier image and two new ones, the first call sees size 2 and takes
        // item 1, and the second sees size 3 and takes item 2.
        RefundOrderFra.this.images.add(null);
        // The item itself is captured rather than its index, so the callbacks can find it even
        // after other images are deleted.
        final ImageItem item = reasonSelectPath.get(RefundOrderFra.this.images.size() - 1);
        try {
            // If Luban throws, the error is only printed and the file list stays empty, so no
            // "file" entry is put into the upload map.
            file.addAll(Luban.with(getContext()).load(reason).get());
        } catch (IOException e) {
            e.printStackTrace();
        }
        Map<String, List<File>> files = new HashMap<>();
        if (!ListUtil.isEmpty(file)) {
            files.put("file", file);
        }
        mOkHttpHelper.post_file(mContext, Url.uploadFile, files, new SpotsCallBack<UpLoadFileBean>(mContext) {
            @Override
            public void onSuccess(Response response, UpLoadFileBean resultBean) {
                // The current position is looked up again because deletions may have shifted it; a
                // negative index means the user already removed the image, so the result is
                // dropped.
                int index = reasonSelectPath.indexOf(item);
                if (index < 0) {
                    return;
                }
                // A response without an object counts as a failure and removes the image, just
                // like an error.
                if (resultBean.object != null) {
                    RefundOrderFra.this.images.set(index, resultBean.object);
                } else {
                    removeFailedImage(item);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Error and failure callbacks both route to removeFailedImage, so a pending null
                // never stays in images after a failed upload.
                removeFailedImage(item);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
                removeFailedImage(item);
            }
        });

    }

    /**
     * Removes a failed image from all three lists at its current index, keeping them aligned, so
     * refundOrder no longer waits on its null. It does nothing if the image is already gone.
     */
    private void removeFailedImage(ImageItem item) {
        int index = reasonSelectPath.indexOf(item);
        if (index < 0) {
            return;
        }
        mSelectPath.remove(index);
        images.remove(index);
        reasonSelectPath.remove(index);
        reasonAdapter.notifyDataSetChanged();
        ToastUtil.show("图片上传失败");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound views must not be used, so nothing here should run once the view
        // is destroyed.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        // Only the submit button registers this listener, so only its id is handled.
        switch (v.getId()) {
            case R.id.submitTv:
                refundOrder();
                break;
        }
    }

}
