/*
 * A profile form for the user identified by uid: when uid is the current user it is editable and
 * submittable, otherwise it shows the same record read-only. initView picks the mode and starts
 * one load (getUserInfo or getdashixiangqing); the response fills both the editable ed* views and
 * the read-only tv* views. Work images move from the picker, through Luban compression and upload,
 * into three shared collections: imagsPath (grid items), uploadedUrls (item to URL) and images
 * (URLs that are shown, previewed and submitted). The avatar takes the same upload path but only
 * replaces headimg. Submitting checks the fields in a fixed order and posts a JSON map to one of
 * two endpoints chosen by type.
 */
package com.elvora.car.ui.fragment.sjch;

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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cc.shinichi.library.ImagePreview;

import com.elvora.car.R;
import com.elvora.car.adapter.GridImgAdapter;
import com.elvora.car.adapter.GvImageAdapter;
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
import com.elvora.car.utils.SharePrefUtil;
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
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import top.zibin.luban.Luban;

/**
 * 大师认证
 */
public class DsrzFra extends TitleFragment implements View.OnClickListener {


    /**
     * Bound in onCreateView. Several ed* fields have a tv* twin with the same number, and initView
     * shows one view of each pair depending on whose profile is open.
     */
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.ed1)
    EditText ed1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.ed2)
    EditText ed2;
    @BindView(R.id.text4)
    TextView text4;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.ed3)
    EditText ed3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.ed4)
    EditText ed4;
    @BindView(R.id.text5)
    TextView text5;
    @BindView(R.id.ed5)
    EditText ed5;
    @BindView(R.id.ed6)
    EditText ed6;
    @BindView(R.id.ed7)
    EditText ed7;
    @BindView(R.id.ed8)
    EditText ed8;
    @BindView(R.id.ed9)
    EditText ed9;
    @BindView(R.id.text6)
    TextView text6;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv6)
    TextView tv6;
    @BindView(R.id.tv7)
    TextView tv7;
    @BindView(R.id.tv8)
    TextView tv8;
    @BindView(R.id.tv9)
    TextView tv9;
    @BindView(R.id.gvImage)
    FeedBackGridView gvImage;
    @BindView(R.id.gvImage2)
    RecyclerView gvImage2;

    /**
     * Stays 0 for a new application, which submits to dashizp_rz; initView sets it to 1 for an
     * existing record, which submits to dashizp_xg.
     */
    int type;
    Unbinder unbinder;

    /**
     * Comes from the loaded record or from the type dialog in gettype; submit refuses to send
     * while it is empty.
     */
    String dashiTypeId;
    /**
     * Avatar URL, taken from user info, the loaded record or an avatar upload response; submit
     * requires it.
     */
    String headimg;
    String uid;
    /**
     * Holds the display label shown in text4, not a code, and that label is sent as the sex
     * parameter unchanged.
     */
    String sex;
    private GridImgAdapter addImgAdapter;
    /**
     * Items shown in the editable grid, both URLs that are already uploaded and local paths just
     * picked; the adapter's setMaxSize(9) and the picker's 9 - size limit keep it at nine.
     */
    private ArrayList<ImageItem> imagsPath = new ArrayList<>();
    /**
     * URLs of finished uploads plus URLs from the loaded record; this list backs the read-only
     * grid and the preview, and becomes the zuopin parameter.
     */
    private List<String> images = new ArrayList<>();
    /**
     * Keys are compared by reference, so deleting a grid item finds only that object's URL even if
     * two items hold the same path.
     */
    private Map<ImageItem, String> uploadedUrls = new IdentityHashMap<>();
    private GvImageAdapter imageAdapter;
    /**
     * Paths from the most recent picker result only; uploadImage uses the position of a path here
     * to find its grid item.
     */
    private List<String> imageList = new ArrayList<>();

    @Override
    public String getTitleName() {
        return "大师认证";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_rz_ds, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Must run after ButterKnife.bind, because initView reads and changes the bound views
        // straight away.
        initView();
        return rootView;
    }

    private void initView() {

        // With no arguments, or no uid among them, uid falls back to userId from the parent class,
        // which opens the user's own profile.
        Bundle bundle = getArguments();
        if (bundle != null && bundle.size() > 0) {
            uid = bundle.getString("uid");
        }
        if (TextUtils.isEmpty(uid)) {
            uid = userId;
        }

        // Only in this own-profile branch do the clickable views get listeners, so a profile
        // opened for another uid cannot be edited or submitted.
        if (uid.equals(userId)) {
            act.titleTv.setText("");
            text6.setVisibility(View.VISIBLE);
            text5.setOnClickListener(this);
            text6.setOnClickListener(this);
            img1.setOnClickListener(this);
            text4.setOnClickListener(this);

            // The stored ifDashi flag "2" means a record exists: the form is loaded from it and
            // type switches submit to the update endpoint. Any other value, with "0" as the
            // default, prefills from the basic user info.
            String ifDashi = SharePrefUtil.getString(getContext(), "ifDashi", "0");
            if ("2".equals(ifDashi)) {
                text2.setVisibility(View.VISIBLE);
                text6.setText("修改信息");
                type = 1;
                getdashixiangqing();
            } else {
                text2.setVisibility(View.GONE);
                text6.setText("认证");
                getUserInfo();
            }

        } else {
            // Viewing someone else: the editable fields and upload grid are hidden and their tv*
            // twins and the URL grid are shown instead.
            text6.setVisibility(View.GONE);
            ed1.setVisibility(View.GONE);
            ed2.setVisibility(View.GONE);
            ed5.setVisibility(View.GONE);
            ed6.setVisibility(View.GONE);
            ed7.setVisibility(View.GONE);
            ed8.setVisibility(View.GONE);
            gvImage.setVisibility(View.GONE);
            tv1.setVisibility(View.VISIBLE);
            tv2.setVisibility(View.VISIBLE);
            tv5.setVisibility(View.VISIBLE);
            tv6.setVisibility(View.VISIBLE);
            tv7.setVisibility(View.VISIBLE);
            tv8.setVisibility(View.VISIBLE);
            gvImage2.setVisibility(View.VISIBLE);

            getdashixiangqing();
        }

        addImgAdapter = new GridImgAdapter(getActivity(), imagsPath, -1);
        gvImage.setAdapter(addImgAdapter);
        // Nine matches the 9 - imagsPath.size() limit passed to the picker in
        // pmsExternalStorageSuccess.
        addImgAdapter.setMaxSize(9);
        addImgAdapter.setDelImageListencer(new GridImgAdapter.DelImageListencer() {
            @Override
            public void delImageAtPostion(int postion, GridImgAdapter gridImgAdapter) {
                // The grid item is removed first, then its URL through the identity map. If the
                // upload has not finished yet there is no URL; uploadImage's contains check later
                // throws away the late result. images.remove drops the first equal string.
                ImageItem removed = imagsPath.remove(postion);
                String url = uploadedUrls.remove(removed);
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

        // Three-column read-only grid over the same images list, so it shows only uploaded or
        // loaded URLs.
        gvImage2.setLayoutManager(new GridLayoutManager(mContext, 3));
        imageAdapter = new GvImageAdapter(mContext, images, 60);
        gvImage2.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new GvImageAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {

                // The preview opens at the tapped index of images, which is the same list the
                // adapter displays.
                ImagePreview.getInstance()
                        .setContext(act)
                        .setIndex(position)
                        .setImageList(images)
                        .start();

            }
        });


    }

    /**
     * Fills the form for a fresh application from the basic account info of userId. An error is
     * ignored, which leaves the fields blank.
     */
    private void getUserInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("cmd", "getUserInfo");

        mOkHttpHelper.post(getContext(), Url.service, params, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {

                headimg = resultBean.icon;
                PicassoUtil.setImag(getContext(), headimg, img1);
                text1.setText(resultBean.nickName);
                tv1.setText(resultBean.nickName);
                // Hiding ed1 makes submit read the nickname from tv1, because the nickname
                // parameter picks whichever of the two is visible.
                ed1.setVisibility(View.GONE);

                // Only "0" gives the first label; any other value, null included, gives the
                // second.
                if ("0".equals(resultBean.sex)) {
                    sex = "男";
                } else {
                    sex = "女";
                }

                text4.setText(sex);

                tv8.setText(resultBean.phone);
                tv8.setVisibility(View.VISIBLE);
                // As with ed1, hiding ed8 makes submit send tv8's phone text as lianxiFangshi1.
                ed8.setVisibility(View.GONE);


            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.img1:

                // On API 23+ only the write-storage permission is checked; if it is missing, a
                // hint dialog is shown and the method returns without opening the picker.
                if (Build.VERSION.SDK_INT >= 23) {
                    int check_gallery = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (check_gallery != PackageManager.PERMISSION_GRANTED) {
                        new NormalHintDialog(mContext, "提示", "该操作需要相机和存储权限", "取消", "去申请")
                                .setOnButtonClickListener(new NormalHintDialog.OnButtonClick() {
                                    @Override
                                    public void OnRightClick() {
                                        checkPmsExternalStorage();
                                    }

                                    @Override
                                    public void OnLeftClick() {

                                    }
                                })
                                .show();
                        return;
                    }
                }
                // Single cropped image with request code 1, which onActivityResult treats as the
                // avatar, not as a work image.
                PictureSelector.create(act)
                        .openGallery(PictureMimeType.ofImage())//全部:PictureMimeType.ofAll() 图片:PictureMimeType.ofImage() 视频:PictureMimeType.ofVideo() 音频:PictureMimeType.ofAudio()
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .theme(R.style.picture_default_style)//主题样式设置
                        .maxSelectNum(1)// 最大图片选择数量
                        .isSingleDirectReturn(true)//PictureConfig.SINGLE模式下是否直接返回
                        .imageSpanCount(3)// 每行显示个数
                        .isCamera(true)
                        .sizeMultiplier(0.5f)
                        .compress(true)
                        .hideBottomControls(true)
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .enableCrop(true)
                        .freeStyleCropEnabled(true)
                        .showCropFrame(true)
                        .synOrAsy(true)//同步true或异步false 压缩
                        .forResult(1);
                break;
            case R.id.text4:
                // The chosen label is stored directly in sex, and every label here is non-empty,
                // so picking any of them passes the sex check on submit.
                final List<String> sexes = new ArrayList<>();
                sexes.add("未知");
                sexes.add("男");
                sexes.add("女");
                new SingleChooseDialog(mContext, "性别", sexes, new SingleChooseDialog.OnItemClick() {
                    @Override
                    public void onItemClick(int position) {
                        String selected = sexes.get(position);
                        text4.setText(selected);
                        sex = selected;
                    }
                }).show();
                break;
            case R.id.text5:
                // The type list is fetched again on every tap; nothing is cached.
                gettype();


                break;
            case R.id.text6:

                // Checks run in this order and the first failure shows one toast and stops. ed2
                // and ed5 to ed7 use their own hint text as the message. ed3, ed4, ed8 and ed9 are
                // not checked.
                if (TextUtils.isEmpty(headimg)) {
                    ToastUtil.show("请上传头像");
                } else if (TextUtils.isEmpty(sex)) {
                    ToastUtil.show("请选择性别");
                } else if (TextUtils.isEmpty(dashiTypeId)) {
                    ToastUtil.show("请选择职业");
                } else if (images.size() == 0) {
                    ToastUtil.show("请上传作品图片");
                } else if (TextUtils.isEmpty(ed2.getText())) {
                    ToastUtil.show(ed2.getHint().toString());
                } else if (TextUtils.isEmpty(ed5.getText())) {
                    ToastUtil.show(ed5.getHint().toString());
                } else if (TextUtils.isEmpty(ed6.getText())) {
                    ToastUtil.show(ed6.getHint().toString());
                } else if (TextUtils.isEmpty(ed7.getText())) {
                    ToastUtil.show(ed7.getHint().toString());
                } else

                {
                    Map<String, Object> param = new HashMap<>();
                    param.put("uid", userId);
                    param.put("headimg", headimg);
                    // Picks the nickname source by visibility, because getUserInfo hides ed1 while
                    // getdashixiangqing leaves its visibility unchanged.
                    param.put("nickname", ed1.getVisibility() == View.VISIBLE ? ed1.getText().toString() : tv1.getText().toString());
                    param.put("sex", sex);
                    param.put("qianming", ed2.getText().toString());
                    param.put("jiaxiang", ed3.getText().toString());
                    param.put("xianju", ed4.getText().toString());
                    param.put("dashiTypeId", dashiTypeId);
                    param.put("gongsi", ed5.getText().toString());
                    param.put("dizhi", ed6.getText().toString());
                    param.put("jianjie", ed7.getText().toString());
                    param.put("lianxiFangshi1", ed8.getVisibility() == View.VISIBLE ? ed8.getText().toString() : tv8.getText().toString());
                    // Sends every URL in images with "|" as the separator argument, so only
                    // finished uploads and loaded URLs reach the server.
                    param.put("zuopin", ListUtil.getString(images, "|"));
                    // lianxiFangshi2 is left out of the map entirely when ed9 is empty, rather
                    // than sent as an empty string.
                    if (!TextUtils.isEmpty(ed9.getText()))
                        param.put("lianxiFangshi2", ed9.getText().toString());
                    // type 0 (new application) posts to dashizp_rz and type 1 (existing record)
                    // posts to dashizp_xg; on success the host is closed after the toast.
                    mOkHttpHelper.post_json(getContext(), type == 0 ?
                            Url1.dashizp_rz : Url1.dashizp_xg, param, new SpotsCallBack<ResultBean>(getContext()) {
                        @Override
                        public void onSuccess(Response response, ResultBean resultBean) {
                            ToastUtil.show("提交成功,请等待审核");

                            act.finishSelf();

                        }

                        @Override
                        public void onError(Response response, int code, Exception e) {

                        }
                    });
                }
                break;
        }
    }

    /**
     * The name list is built in the same order as getDataList, so the position the dialog returns
     * indexes straight back into that list to get the matching id.
     */
    private void gettype() {

        OkHttpHelper.getInstance().post_json(getContext(), Url1.getdashitype, new HashMap<String, Object>(), new SpotsCallBack<ResultBean1<typeBean>>(getContext()) {
            @Override
            public void onSuccess(Response response, final ResultBean1<typeBean> resultBean) {

                List<String> CHANNELS = new ArrayList<>();
                for (int i = 0; i < resultBean.getDataList().size(); i++) {
                    CHANNELS.add(resultBean.getDataList().get(i).getName());
                }

                new SingleChooseDialog(mContext, "职业", CHANNELS, new SingleChooseDialog.OnItemClick() {
                    @Override
                    public void onItemClick(int position) {
                        dashiTypeId = resultBean.getDataList().get(position).getId();
                        text5.setText(resultBean.getDataList().get(position).getName());
                    }
                }).show();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Loads the record for uid, whether it is the user's own or someone else's, and writes each
     * value into both the ed* and tv* views so that either mode shows it. A failed request closes
     * the host.
     */
    private void getdashixiangqing() {

        Map<String, Object> param = new HashMap<>();
        param.put("uid", uid);
        OkHttpHelper.getInstance().post_json(getContext(), Url1.dashizp_xiangqing, param, new SpotsCallBack<dashiBean>(getContext()) {
            @Override
            public void onSuccess(Response response, dashiBean resultBean) {

                headimg = resultBean.getHeadimg();
                PicassoUtil.setImag(getContext(), headimg, img1);

                text1.setText(resultBean.getNickname());
                text3.setText(resultBean.getQianming());

                ed1.setText(resultBean.getNickname());
                tv1.setText(resultBean.getNickname());


                // Codes "0" and "1" become labels; anything else is kept raw. A null therefore
                // leaves sex empty, and submit then asks for it.
                if (resultBean.getSex() != null && resultBean.getSex().equals("0")) {
                    sex = "男";
                } else if (resultBean.getSex() != null && resultBean.getSex().equals("1")) {
                    sex = "女";
                } else {
                    sex = resultBean.getSex();
                }

                text4.setText(sex);

                ed2.setText(resultBean.getQianming());
                tv2.setText(resultBean.getQianming());
                ed3.setText(resultBean.getJiaxiang());
                tv3.setText(resultBean.getJiaxiang());
                ed4.setText(resultBean.getXianju());
                tv4.setText(resultBean.getXianju());

                // Restoring the id as well as the name lets an edit be submitted without choosing
                // the type again.
                dashiTypeId = resultBean.getDashiTypeId();
                text5.setText(resultBean.getDashiTypeName());
                ed5.setText(resultBean.getGongsi());
                tv5.setText(resultBean.getGongsi());
                ed6.setText(resultBean.getDizhi());
                tv6.setText(resultBean.getDizhi());
                ed7.setText(resultBean.getJianjie());
                tv7.setText(resultBean.getJianjie());
                ed8.setText(resultBean.getLianxiFangshi1());
                tv8.setText(resultBean.getLianxiFangshi1());
                ed9.setText(resultBean.getLianxiFangshi2());
                tv9.setText(resultBean.getLianxiFangshi2());

                // Loaded URLs count as already uploaded: each gets a grid item mapped to its URL,
                // so deleting that item also removes the URL from zuopin. The loop walks the whole
                // images list after addAll.
                if (resultBean.getZuopin().size() > 0) {
                    images.addAll(resultBean.getZuopin());
                    for (String p : images) {
                        ImageItem imageItem = new ImageItem();
                        imageItem.setThumbnailPath(p);
                        imagsPath.add(imageItem);
                        uploadedUrls.put(imageItem, p);
                    }
                    addImgAdapter.notifyDataSetChanged();
                    imageAdapter.notifyDataSetChanged();

                }

            }

            @Override
            public void onError(Response response, int code, Exception e) {
                act.finishSelf();
            }
        });


    }

    /**
     * Asks for permission only when write storage is not granted on API 23+; otherwise it opens
     * the multi-image picker at once.
     */
    private void selectImage() {
        if (Build.VERSION.SDK_INT >= 23) {
            int check_gallery = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (check_gallery != PackageManager.PERMISSION_GRANTED) {
                new NormalHintDialog(mContext, "提示", "该操作需要相机和存储权限", "取消", "去申请")
                        .setOnButtonClickListener(new NormalHintDialog.OnButtonClick() {
                            @Override
                            public void OnRightClick() {
                                checkPmsExternalStorage();
                            }

                            @Override
                            public void OnLeftClick() {

                            }
                        })
                        .show();
            } else {
                pmsExternalStorageSuccess();
            }
        } else {
            pmsExternalStorageSuccess();
        }
    }

    //申请权限
    private void checkPmsExternalStorage() {
        // Request code 1003 ties this request to the @PermissionGrant and @PermissionDenied
        // methods, which MPermissions calls from onRequestPermissionsResult.
        MPermissions.requestPermissions(this, 1003, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /**
     * Called directly by selectImage or by MPermissions when permission is granted. With 4 items
     * already in the grid, maxSelectNum is 9 - 4 = 5. Request code 0 marks the result as work
     * images.
     */
    @PermissionGrant(1003)
    public void pmsExternalStorageSuccess() {
        PictureSelector.create(act)
                .openGallery(PictureMimeType.ofImage())//全部:PictureMimeType.ofAll() 图片:PictureMimeType.ofImage() 视频:PictureMimeType.ofVideo() 音频:PictureMimeType.ofAudio()
                .loadImageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_default_style)//主题样式设置
                .maxSelectNum(9 - imagsPath.size())// 最大图片选择数量
                .isSingleDirectReturn(true)//PictureConfig.SINGLE模式下是否直接返回
                .imageSpanCount(3)// 每行显示个数
                .isCamera(true)
                .sizeMultiplier(0.5f)
                .compress(true)
                .hideBottomControls(true)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .enableCrop(true)
                .freeStyleCropEnabled(true)
                .showCropFrame(true)
                .synOrAsy(true)//同步true或异步false 压缩
                .forResult(0);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent, for example after the picker is cancelled, is ignored for every request
        // code.
        if (data == null) {
            return;
        }
        if (requestCode == 0) {
            if (resultCode == Activity.RESULT_OK) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Cleared for each result so that it holds just this batch, which uploadImage's
                // index arithmetic depends on.
                imageList.clear();
                for (int i = 0; i < selectList.size(); i++) {
                    // The crop path is used because cropping is enabled for this picker.
                    imageList.add(selectList.get(i).getCutPath());//裁剪后的路径
                }

                StringBuilder sb = new StringBuilder();
                // The batch is appended to the end of imagsPath in imageList order, so the last
                // imageList.size() grid items are this batch.
                for (String p : imageList) {
                    ImageItem imageItem = new ImageItem();
                    imageItem.setThumbnailPath(p);
                    sb.append(p + "\n");
                    imagsPath.add(imageItem);
                }

                addImgAdapter.notifyDataSetChanged();
                // One upload is started per picked path; each upload adds its URL to images only
                // when its own request succeeds.
                for (int i = 0; i < imageList.size(); i++) {
                    uploadImage(imageList.get(i));
                }
            }
        } else if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Only a single selection is handled. Luban's get() compresses on the current
                // thread; if it throws, file stays empty and the upload is sent with no "file"
                // entry.
                if (selectList.size() == 1) {
                    String url = selectList.get(0).getCutPath();
                    List<String> reason = new ArrayList<>();
                    List<File> file = new ArrayList<>();
                    reason.add(url);
                    try {
                        file.addAll(Luban.with(getContext()).load(reason).get());  // 传入要压缩的文件列表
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

                            if (resultBean.object != null && resultBean.object != null) {
                                // A successful upload replaces the avatar URL that submit will
                                // send.
                                headimg = resultBean.object;
                                PicassoUtil.setImag(getContext(), headimg, img1);

                            }
                        }

                        @Override
                        public void onError(Response response, int code, Exception e) {

                        }
                    });


                }
            }
        }

    }

    private void uploadImage(String path) {
        // The batch fills the tail of imagsPath. With 3 existing items and 2 picked, the size is
        // 5, so the second path's item is at 5 - 2 + 1 = 4. The item is captured before the
        // request so that the callback refers to the same object.
        final ImageItem item = imagsPath.get(imagsPath.size() - imageList.size() + imageList.indexOf(path));
        List<String> reason = new ArrayList<>();
        List<File> file = new ArrayList<>();
        reason.add(path);
        try {
            // Compression runs synchronously. On IOException the upload goes out with no "file"
            // part.
            file.addAll(Luban.with(getContext()).load(reason).get());  // 传入要压缩的文件列表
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

                // If the user deleted the item while it was uploading, imagsPath no longer
                // contains it and the URL is dropped. Otherwise the URL is mapped for later
                // deletion and appended to images in the order the uploads complete.
                if (resultBean.object != null && imagsPath.contains(item)) {
                    uploadedUrls.put(item, resultBean.object);
                    images.add(resultBean.object);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    @PermissionDenied(1003)
    public void pmsExternalStorageError() {
        // A false result for read storage, as after the user chose not to be asked again, leads to
        // a dialog that opens the settings page; otherwise only a toast is shown.
        boolean tip = ActivityCompat.shouldShowRequestPermissionRationale(act, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (!tip) {
            new AlertDialog.Builder(mContext)
                    .setTitle("权限不可用")
                    .setMessage("请在-应用设置-权限-中，手动开启权限")
                    .setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //引导用户至设置页手动打开
                            goToAppSetting();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //操作取消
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
        // MPermissions dispatches request code 1003 to the annotated grant and deny methods before
        // the superclass handles the result.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Opens this app's details page in system settings. Request code 123 matches no branch in
     * onActivityResult.
     */
    private void goToAppSetting() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", AppUtils.getPackageName(mContext), null);
        intent.setData(uri);
        startActivityForResult(intent, 123);
    }


}
