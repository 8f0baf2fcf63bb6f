/*
 * A fragment form that publishes a group purchase: two option lists (kx and gy) are fetched from
 * the server when the view is created, and the user fills text fields, adds free-text color rows
 * and picks images for two grids. Each image choice goes through a storage and camera permission
 * check and then PictureSelector. Each picked image is compressed with Luban and uploaded on its
 * own, and the returned URL is stored in urlByPath under its local path. The shared field
 * selectType decides which grid a permission callback and a picker result feed, so it must be set
 * before selectImage runs. On submit, required fields are checked in a fixed order, and the local
 * paths are swapped for their uploaded URLs before everything is posted as JSON.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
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
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.imageloader.GlideEngine;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.ui.fragment.jtcg.adapter.ColorsAdapter;
import com.elvora.car.utils.AppUtils;
import com.elvora.car.utils.ListUtil;
import com.elvora.car.utils.StringUtil;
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

public class PushJtcgFra extends TitleFragment implements View.OnClickListener {
    @BindView(R.id.tvPush)
    TextView tvPush;
    Unbinder unbinder;
    @BindView(R.id.ivAdd)
    ImageView ivAdd;
    @BindView(R.id.llgy)
    LinearLayout llgy;
    @BindView(R.id.tvGy)
    TextView tvGy;
    @BindView(R.id.tvKx)
    TextView tvKx;
    @BindView(R.id.llkx)
    LinearLayout llkx;
    @BindView(R.id.etGongsiName)
    EditText etGongsiName;
    @BindView(R.id.etgongsiFuzeren)
    EditText etgongsiFuzeren;
    @BindView(R.id.etpriceDi)
    EditText etpriceDi;
    @BindView(R.id.etpriceGao)
    EditText etpriceGao;
    @BindView(R.id.etNum)
    EditText etNum;
    @BindView(R.id.etWx)
    EditText etWx;
    @BindView(R.id.etQQ)
    EditText etQQ;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.gvZbwj)
    FeedBackGridView gvZbwj;
    @BindView(R.id.gvYpsp)
    FeedBackGridView gvYpsp;
    @BindView(R.id.rvColors)
    RecyclerView rvColors;
    @BindView(R.id.etyaoqiu)
    EditText etyaoqiu;

    /**
     * addImgAdapter drives gvZbwj and feeds the "zhaobiaowenjian" parameter; ypImgAdapter drives
     * gvYpsp and feeds "yangpinshipai".
     */
    private GridImgAdapter addImgAdapter, ypImgAdapter;
    /**
     * Backing list of addImgAdapter. It holds the same paths in the same order as images, because
     * the delete listener removes the same index from both.
     */
    private ArrayList<ImageItem> imagsPath = new ArrayList<>();
    /**
     * Scratch list holding only the paths from the most recent picker result for the first grid;
     * it is cleared on each result.
     */
    private List<String> imageList = new ArrayList<>();
    /**
     * Local paths of the first grid in display order; at submit they are looked up in urlByPath to
     * build the uploaded URL list.
     */
    private List<String> images = new ArrayList<>();
    /**
     * Second-grid equivalents of imagsPath, imageList and images, kept aligned in the same way.
     */
    private ArrayList<ImageItem> imagsPathYp = new ArrayList<>();
    private List<String> imageListYp = new ArrayList<>();
    private List<String> imagesYp = new ArrayList<>();
    /**
     * Local path to server URL, shared by both grids and filled asynchronously as each upload
     * succeeds; the key is the path string also stored in images or imagesYp.
     */
    private Map<String, String> urlByPath = new HashMap<>();
    /**
     * One bean per color row shown in rvColors; its content is updated on every text change and
     * read at submit.
     */
    private List<DataListBean> colors = new ArrayList<>();
    /**
     * kxList/kxNames and gyList/gyNames are parallel lists: a position chosen in a dialog over the
     * names indexes the bean list for its id. They stay empty until the network responses arrive.
     */
    List<DataListBean> kxList, gyList;
    List<String> kxNames, gyNames;
    /**
     * Both ids stay null until the user picks from the matching dialog; submit refuses to send
     * while either is null.
     */
    private String jiaodiankuanxingId;
    private String jiaodiangongyiId;
    ColorsAdapter colorsAdapter;

    @Override
    public String getTitleName() {
        return "发布集团采购";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_push_jtcg, container, false);
        // Binding must happen before initView, which touches the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        kxNames = new ArrayList<>();
        kxList = new ArrayList<>();
        gyList = new ArrayList<>();
        gyNames = new ArrayList<>();
        llgy.setOnClickListener(this);
        llkx.setOnClickListener(this);
        tvPush.setOnClickListener(this);
        ivAdd.setOnClickListener(this);
        colorsAdapter = new ColorsAdapter(act, colors);
        // Writes each row's text straight into its bean so jituancaiGouFabu sees the latest value
        // without reading the row views.
        colorsAdapter.setOnTextChangeListener(new ColorsAdapter.OnTextChangeListener() {
            @Override
            public void OnTextChange(int position, String content) {
                colors.get(position).content = content;
            }
        });
        rvColors.setLayoutManager(new LinearLayoutManager(mContext));
        rvColors.setAdapter(colorsAdapter);
        addImgAdapter = new GridImgAdapter(getActivity(), imagsPath, -1);
        gvZbwj.setAdapter(addImgAdapter);
        // Caps the grid at 9 images; pmsExternalStorageSuccess also sizes the picker from the same
        // limit.
        addImgAdapter.setMaxSize(9);
        addImgAdapter.setDelImageListencer(new GridImgAdapter.DelImageListencer() {
            @Override
            public void delImageAtPostion(int postion, GridImgAdapter mGridImgAdapter) {
                // The same index is removed from both lists so that images keeps matching what the
                // grid shows.
                imagsPath.remove(postion);
                images.remove(postion);
                addImgAdapter.notifyDataSetChanged();
            }
        });
        addImgAdapter.setAddImageListencer(new GridImgAdapter.AddImageListencer() {
            @Override
            public void addImageClicked(GridImgAdapter mGridImgAdapter) {
                // selectType must be set before selectImage, because the permission callback and
                // onActivityResult read it later to choose the grid.
                selectType = 0;
                selectImage();
            }
        });
        ypImgAdapter = new GridImgAdapter(getActivity(), imagsPathYp, -1);
        gvYpsp.setAdapter(ypImgAdapter);
        ypImgAdapter.setMaxSize(9);
        ypImgAdapter.setDelImageListencer(new GridImgAdapter.DelImageListencer() {
            @Override
            public void delImageAtPostion(int postion, GridImgAdapter mGridImgAdapter) {
                imagsPathYp.remove(postion);
                imagesYp.remove(postion);
                ypImgAdapter.notifyDataSetChanged();
            }
        });
        ypImgAdapter.setAddImageListencer(new GridImgAdapter.AddImageListencer() {
            @Override
            public void addImageClicked(GridImgAdapter mGridImgAdapter) {
                selectType = 1;
                selectImage();
            }
        });
        // Both option lists are requested once per view creation; their callbacks append to the
        // lists set up above.
        jituancaiGouGetJiaodiankuanxing();
        jituancaiGouGetJiaodiangongyi();
    }

    /**
     * 0 targets the first image grid and any other value targets the second; it is set by each
     * grid's add listener.
     */
    private int selectType = 0;

    /**
     * Only WRITE_EXTERNAL_STORAGE is checked. If it is missing, a hint dialog lets the user
     * request all three permissions; if it is granted, the picker opens directly.
     */
    private void selectImage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int readFlag = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (readFlag != PackageManager.PERMISSION_GRANTED) {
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
        // MPermissions dispatches the result to the permission proxy, which calls
        // pmsExternalStorageSuccess or pmsExternalStorageError for code 1003.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @PermissionDenied(REQUEST_PMS_EXTERNAL_STORAGE_CODE)
    public void pmsExternalStorageError() {
        // When the system would not show a rationale for READ_EXTERNAL_STORAGE, the user is sent
        // to the app settings dialog; otherwise only a toast is shown.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(act, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            new AlertDialog.Builder(mContext)
                    .setTitle("权限不可用")
                    .setMessage("请在-应用设置-权限-中，手动开启权限")
                    .setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            goToAppSetting();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ToastUtil.show("权限被拒绝，无法使用此功能");
                        }
                    })
                    .setCancelable(false)
                    .show();
        } else {
            ToastUtil.show("权限被拒绝，无法使用此功能");
        }

    }

    private void goToAppSetting() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A "package" URI with this app's package name opens its own details page in system
        // settings.
        Uri uri = Uri.fromParts("package", AppUtils.getPackageName(mContext), null);
        intent.setData(uri);
        // Request code 123 gets no handling in onActivityResult, which acts only on code 0.
        startActivityForResult(intent, 123);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning with no data (for example, a cancelled picker) leaves both grids unchanged.
        if (data == null) return;
        // Code 0 matches forResult(0) in pmsExternalStorageSuccess.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectType == 0) {
                imageList.clear();
                for (int i = 0; i < selectList.size(); i++) {
                    // getCutPath is used because the picker runs with enableCrop(true), so the
                    // cropped file is what gets shown and uploaded.
                    imageList.add(selectList.get(i).getCutPath());
                }
                StringBuilder sBuilder = new StringBuilder();
                for (String imge : imageList) {
                    ImageItem imageItem = new ImageItem();
                    imageItem.setThumbnailPath(imge);
                    sBuilder.append(imge).append("\n");
                    // New picks are appended, so earlier images stay and the grid grows toward its
                    // limit of 9.
                    imagsPath.add(imageItem);
                    images.add(imge);
                }
                addImgAdapter.notifyDataSetChanged();
                // Each path starts its own upload, so several requests can be in flight and
                // urlByPath fills in as each completes.
                for (int i = 0; i < imageList.size(); i++) {
                    uploadImage(imageList.get(i));
                }
            } else {
                imageListYp.clear();
                for (int i = 0; i < selectList.size(); i++) {
                    imageListYp.add(selectList.get(i).getCutPath());
                }
                StringBuilder sBuilder = new StringBuilder();
                for (String imge : imageListYp) {
                    ImageItem imageItem = new ImageItem();
                    imageItem.setThumbnailPath(imge);
                    sBuilder.append(imge).append("\n");
                    imagsPathYp.add(imageItem);
                    imagesYp.add(imge);
                }
                ypImgAdapter.notifyDataSetChanged();
                for (int i = 0; i < imageListYp.size(); i++) {
                    uploadImage(imageListYp.get(i));
                }
            }
        }
    }

    /**
     * Compresses one image with Luban's blocking get() on the calling thread and posts it as the
     * "file" part. If compression throws, the list stays empty, so no "file" entry is added and
     * the post is still sent. On success the URL is stored under the original path, not the
     * compressed file's path, so that submit can find it through images or imagesYp.
     */
    private void uploadImage(String path) {
        List<String> reason = new ArrayList<>();
        List<File> file = new ArrayList<>();
        reason.add(path);
        try {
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
                if (resultBean.object != null && resultBean.object != null) {
                    urlByPath.put(path, resultBean.object);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * The same code appears in the permission proxy's switch and in the two annotations below;
     * changing it in one place breaks the routing.
     */
    private static final int REQUEST_PMS_EXTERNAL_STORAGE_CODE = 1003;//获取存储权限和摄像头权限

    private void checkPmsExternalStorage() {
        // All three permissions are requested together under one code, so a single grant or denial
        // callback covers them.
        MPermissions.requestPermissions(this, REQUEST_PMS_EXTERNAL_STORAGE_CODE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @PermissionGrant(REQUEST_PMS_EXTERNAL_STORAGE_CODE)
    public void pmsExternalStorageSuccess() {
        // maxSelectNum is 9 minus the images already in that grid, so the total stays at 9; for
        // example, with 4 shown the picker allows 5 more.
        if (selectType == 0) {
            PictureSelector.create(act)
                    .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .loadImageEngine(GlideEngine.createGlideEngine())//外部传入图片加载引擎，必传项
                    .theme(R.style.picture_default_style)//主题样式设置
                    .maxSelectNum(9 - imagsPath.size())// 最大图片选择数量
                    .isSingleDirectReturn(true)// 单选模式下是否直接返回，PictureConfig.SINGLE模式下有效
                    .imageSpanCount(3)// 每行显示个数
                    .isCamera(true)// 是否显示拍照按钮
                    .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                    .compress(true)// 是否压缩
                    .hideBottomControls(true)// 是否隐藏uCrop工具栏
                    .minimumCompressSize(100)// 小于多少kb的图片不压缩
                    .enableCrop(true)
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                    .showCropFrame(true)// 是否显示裁剪矩形边框 圆形截图时设为false
                    .synOrAsy(true)
                    .forResult(0);
        } else {
            // Same picker setup for the second grid, limited by imagsPathYp instead.
            PictureSelector.create(act)
                    .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .loadImageEngine(GlideEngine.createGlideEngine())//外部传入图片加载引擎，必传项
                    .theme(R.style.picture_default_style)//主题样式设置
                    .maxSelectNum(9 - imagsPathYp.size())// 最大图片选择数量
                    .isSingleDirectReturn(true)// 单选模式下是否直接返回，PictureConfig.SINGLE模式下有效
                    .imageSpanCount(3)// 每行显示个数
                    .isCamera(true)// 是否显示拍照按钮
                    .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                    .compress(true)// 是否压缩
                    .hideBottomControls(true)// 是否隐藏uCrop工具栏
                    .minimumCompressSize(100)// 小于多少kb的图片不压缩
                    .enableCrop(true)
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                    .showCropFrame(true)// 是否显示裁剪矩形边框 圆形截图时设为false
                    .synOrAsy(true)
                    .forResult(0);
        }
    }

    //获取脚垫款型列表
    private void jituancaiGouGetJiaodiankuanxing() {
        // Sent with an empty parameter map.
        Map<String, Object> param = new HashMap<>();
        mOkHttpHelper.post_json(getContext(), Url.jituancaiGouGetJiaodiankuanxing, param, new SpotsCallBack<ResultBean>(getContext()) {

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (resultBean.dataList != null) {
                    // The name loop covers the whole kxList, so the names stay parallel to the
                    // beans only while the list starts empty, as it does on the single call from
                    // initView.
                    kxList.addAll(resultBean.dataList);
                    for (int i = 0; i < kxList.size(); i++) {
                        kxNames.add(kxList.get(i).name);
                    }

                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    //获取脚垫工艺列表
    private void jituancaiGouGetJiaodiangongyi() {
        Map<String, Object> param = new HashMap<>();
        mOkHttpHelper.post_json(getContext(), Url.jituancaiGouGetJiaodiangongyi, param, new SpotsCallBack<ResultBean>(getContext()) {

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (resultBean.dataList != null) {
                    // Same parallel-list fill as the kx list, for gyList and gyNames.
                    gyList.addAll(resultBean.dataList);
                    for (int i = 0; i < gyList.size(); i++) {
                        gyNames.add(gyList.get(i).name);
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    //集团采购发布
    private void jituancaiGouFabu() {
        // Checks run in a fixed order; the first failing one shows its toast and returns before
        // any request is sent.
        if (jiaodiankuanxingId == null) {
            ToastUtil.show("请选择脚垫款型");
            return;
        }
        if (jiaodiangongyiId == null) {
            ToastUtil.show("请选择脚垫工艺");
            return;
        }
        if (TextUtils.isEmpty(etGongsiName.getText())) {
            ToastUtil.show("请输入公司名称");
            return;
        }
        if (TextUtils.isEmpty(etgongsiFuzeren.getText())) {
            ToastUtil.show("请输入公司负责人");
            return;
        }
        if (TextUtils.isEmpty(etNum.getText())) {
            ToastUtil.show("请输入数量");
            return;
        }
        if (TextUtils.isEmpty(etpriceDi.getText())) {
            ToastUtil.show("请输入最低价格");
            return;
        }
        if (TextUtils.isEmpty(etpriceGao.getText())) {
            ToastUtil.show("请输入最高价格");
            return;
        }
        // Fails only when phone, QQ and WeChat are all empty; any one of them is enough.
        if (TextUtils.isEmpty(etPhone.getText()) && TextUtils.isEmpty(etQQ.getText()) && TextUtils.isEmpty(etWx.getText())) {
            ToastUtil.show("请至少输入一种联系方式");
            return;
        }
        // Blank color rows are dropped; for example, rows "red", "" and "blue" produce yanse
        // "red,blue".
        List<String> allColor = new ArrayList<>();
        for (int i = 0; i < colors.size(); i++) {
            if (!StringUtil.isEmpty(colors.get(i).content)) {
                allColor.add(colors.get(i).content);
            }
        }
        Map<String, Object> param = new HashMap<>();
        // userId, act, mContext and mOkHttpHelper are used from the TitleFragment side of this
        // class.
        param.put("uid", userId);
        param.put("jiaodiankuanxingId", jiaodiankuanxingId);
        param.put("jiaodiangongyiId", jiaodiangongyiId);
        param.put("gongsiName", etGongsiName.getText().toString());
        param.put("gongsiFuzeren", etgongsiFuzeren.getText().toString());
        param.put("priceDi", etpriceDi.getText().toString());
        param.put("yaoqiu", etyaoqiu.getText().toString());
        param.put("priceGao", etpriceGao.getText().toString());
        param.put("num", etNum.getText().toString());
        param.put("wx", etWx.getText().toString());
        param.put("qq", etQQ.getText().toString());
        param.put("phone", etPhone.getText().toString());
        // The local paths in images are passed with urlByPath to ListUtil.getValues, and the
        // result is joined with "|"; yangpinshipai does the same with imagesYp.
        param.put("zhaobiaowenjian", ListUtil.getString(ListUtil.getValues(images, urlByPath), "|"));
        param.put("yangpinshipai", ListUtil.getString(ListUtil.getValues(imagesYp, urlByPath), "|"));
        param.put("yanse", ListUtil.getString(allColor, ","));
        mOkHttpHelper.post_json(getContext(), Url.jituancaiGouFabu, param, new SpotsCallBack<ResultBean>(getContext()) {

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                ToastUtil.show("发布成功！");
                // On success the host activity is closed through finishSelf.
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvPush:
                jituancaiGouFabu();
                break;
            case R.id.llkx:
                // The dialog lists kxNames, and the chosen position is applied to kxList for the
                // id, which relies on the two lists being parallel.
                new SingleChooseDialog(mContext, "脚垫款型", kxNames, new SingleChooseDialog.OnItemClick() {
                    @Override
                    public void onItemClick(int position) {
                        jiaodiankuanxingId = kxList.get(position).id;
                        tvKx.setText(kxNames.get(position));
                    }
                }).show();
                break;
            case R.id.llgy:
                // Same pattern for the gy option, using gyNames for display and gyList for the id.
                new SingleChooseDialog(mContext, "脚垫工艺", gyNames, new SingleChooseDialog.OnItemClick() {
                    @Override
                    public void onItemClick(int position) {
                        jiaodiangongyiId = gyList.get(position).id;
                        tvGy.setText(gyNames.get(position));
                    }
                }).show();
                break;
            case R.id.ivAdd:
                // Adds an empty color row to rvColors; its text then flows into content through
                // the text change listener set in initView.
                DataListBean dataListBean = new DataListBean();
                dataListBean.content = "";
                colors.add(dataListBean);
                colorsAdapter.notifyDataSetChanged();
                break;
        }
    }
}
