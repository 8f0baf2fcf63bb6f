/*
 * Builds a form for publishing a listing from text fields, a type chosen from a server list, start
 * and end times, three image grids and a variable number of spec rows, then posts it all as one
 * JSON request. Each grid has its own set of lists tied to a slot number from 1 to 3. selectImage
 * passes that number to the picker as the request code, onActivityResult uses it to add the picked
 * paths to the right grid, and uploadImage uses it to record the returned URL. A grid's URLs exist
 * only after their uploads succeed, and submit is refused while any grid has none. Storage and
 * camera permissions are requested through MPermissions with code 1003, and a denial ends in
 * pmsExternalStorageError.
 */
package com.elvora.car.ui.fragment.push;

import android.Manifest;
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
import android.widget.LinearLayout;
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

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.elvora.car.R;
import com.elvora.car.adapter.GridImgAdapter;
import com.elvora.car.bean.ImageItem;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.bean.UpLoadFileBean;
import com.elvora.car.bean.myBean.ResultBean1;
import com.elvora.car.bean.myBean.typeBean;
import com.elvora.car.http.OkHttpHelper;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.http.Url1;
import com.elvora.car.imageloader.GlideEngine;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.utils.AppUtils;
import com.elvora.car.utils.DateUtil;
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

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import top.zibin.luban.Luban;

import static android.app.Activity.RESULT_OK;

public class PushPtFra extends TitleFragment implements View.OnClickListener {
    /**
     * Sent as "title"; when it is empty its hint text is shown as the error.
     */
    @BindView(R.id.ed1)
    EditText ed1;
    @BindView(R.id.text1)
    TextView text1;
    /**
     * Sent as "kucun"; when it is empty its hint is shown as the error.
     */
    @BindView(R.id.ed5)
    EditText ed5;
    /**
     * Opens the time picker, then shows the chosen start time; text3 does the same for the end
     * time.
     */
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;
    /**
     * First image grid; its URLs are sent as "zhutu".
     */
    @BindView(R.id.gvImage1)
    FeedBackGridView gvImage1;
    Unbinder unbinder;
    @BindView(R.id.text4)
    TextView text4;
    /**
     * Holds the spec rows, each inflated from guige_line_layout with its own ed1; on submit every
     * child is read in order.
     */
    @BindView(R.id.line1)
    LinearLayout line1;
    @BindView(R.id.ed2)
    EditText ed2;
    @BindView(R.id.ed3)
    EditText ed3;
    /**
     * Freight input, shown only while the "tf" option is checked; it is required and sent as
     * "yunfei" only when yunfeiType is 0.
     */
    @BindView(R.id.ed4)
    EditText ed4;
    /**
     * Sent as "content"; when it is empty its hint is shown as the error.
     */
    @BindView(R.id.ed6)
    EditText ed6;
    @BindView(R.id.gvImage2)
    FeedBackGridView gvImage2;
    @BindView(R.id.gvImage3)
    FeedBackGridView gvImage3;
    @BindView(R.id.tvPush)
    TextView tvPush;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;

    @Override
    public String getTitleName() {
        return "发布拼团";
    }

    private GridImgAdapter addImgAdapter1;

    /**
     * Starts at 0 until a radio button changes it: 1 hides ed4, 0 shows it and makes it required.
     */
    int yunfeiType;


    /**
     * Thumbnails for grid 1, kept at the same positions as localPaths1, so one delete position
     * removes the matching entry from both lists.
     */
    private ArrayList<ImageItem> imagsPath1 = new ArrayList<ImageItem>();
    /**
     * URLs returned by finished uploads, in the order the uploads complete, not the order the
     * images were picked.
     */
    private List<String> images1 = new ArrayList<String>();
    /**
     * Paths from the latest pick only; cleared on each picker result, so earlier images are not
     * uploaded again.
     */
    private List<String> imageList1 = new ArrayList<String>();//本次选取的所有图片
    /**
     * Every local path shown in grid 1; uploadImage checks it so that results for deleted images
     * are dropped.
     */
    private List<String> localPaths1 = new ArrayList<String>();
    /**
     * Maps a local path to its uploaded URL so a delete can also remove that URL from images1.
     */
    private Map<String, String> uploaded1 = new HashMap<String, String>();


    private GridImgAdapter addImgAdapter2;


    /**
     * The same set of lists for grid 2, whose URLs are sent as "goodsImgs".
     */
    private ArrayList<ImageItem> imagsPath2 = new ArrayList<ImageItem>();
    private List<String> images2 = new ArrayList<String>();
    private List<String> imageList2 = new ArrayList<String>();//本次选取的所有图片
    private List<String> localPaths2 = new ArrayList<String>();
    private Map<String, String> uploaded2 = new HashMap<String, String>();

    private GridImgAdapter addImgAdapter3;


    /**
     * The same set of lists for grid 3, whose URLs are sent as "fenleiImgs".
     */
    private ArrayList<ImageItem> imagsPath3 = new ArrayList<ImageItem>();
    private List<String> images3 = new ArrayList<String>();
    private List<String> imageList3 = new ArrayList<String>();//本次选取的所有图片
    private List<String> localPaths3 = new ArrayList<String>();
    private Map<String, String> uploaded3 = new HashMap<String, String>();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_push_pt, container, false);
        // Binding has to happen before initView, because initView uses the bound views right away.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // Grid 1 is built from imagsPath1; after each change to that list, notifyDataSetChanged is
        // called on the adapter.
        addImgAdapter1 = new GridImgAdapter(getActivity(), imagsPath1, -1);
        gvImage1.setAdapter(addImgAdapter1);
        // The limit of 3 matches the 3 minus current size that selectImage uses as the picker's
        // maximum.
        addImgAdapter1.setMaxSize(3);
        addImgAdapter1.setDelImageListencer(new GridImgAdapter.DelImageListencer() {
            @Override
            public void delImageAtPostion(int postion, GridImgAdapter mAdapter) {
                imagsPath1.remove(postion);
                // Removes the path at the same position, then its URL if the upload has finished.
                // Example: the grid holds A and B and only A is uploaded; deleting position 1
                // removes B, uploaded1.remove(B) returns null, images1 stays as it is, and B's
                // later upload result is ignored because B is no longer in localPaths1.
                String url = uploaded1.remove(localPaths1.remove(postion));
                if (url != null) {
                    images1.remove(url);
                }
                addImgAdapter1.notifyDataSetChanged();
            }
        });
        addImgAdapter1.setAddImageListencer(new GridImgAdapter.AddImageListencer() {
            @Override
            public void addImageClicked(GridImgAdapter mAdapter) {
                selectImage(1);
            }
        });

        // Grid 2 is wired the same way as grid 1, with slot number 2.
        addImgAdapter2 = new GridImgAdapter(getActivity(), imagsPath2, -1);
        gvImage2.setAdapter(addImgAdapter2);
        addImgAdapter2.setMaxSize(3);
        addImgAdapter2.setDelImageListencer(new GridImgAdapter.DelImageListencer() {
            @Override
            public void delImageAtPostion(int postion, GridImgAdapter mAdapter) {
                imagsPath2.remove(postion);
                String url = uploaded2.remove(localPaths2.remove(postion));
                if (url != null) {
                    images2.remove(url);
                }
                addImgAdapter2.notifyDataSetChanged();
            }
        });
        addImgAdapter2.setAddImageListencer(new GridImgAdapter.AddImageListencer() {
            @Override
            public void addImageClicked(GridImgAdapter mAdapter) {
                selectImage(2);
            }
        });
        // Grid 3 is wired the same way, with slot number 3.
        addImgAdapter3 = new GridImgAdapter(getActivity(), imagsPath3, -1);
        gvImage3.setAdapter(addImgAdapter3);
        addImgAdapter3.setMaxSize(3);
        addImgAdapter3.setDelImageListencer(new GridImgAdapter.DelImageListencer() {
            @Override
            public void delImageAtPostion(int postion, GridImgAdapter mAdapter) {
                imagsPath3.remove(postion);
                String url = uploaded3.remove(localPaths3.remove(postion));
                if (url != null) {
                    images3.remove(url);
                }
                addImgAdapter3.notifyDataSetChanged();
            }
        });
        addImgAdapter3.setAddImageListencer(new GridImgAdapter.AddImageListencer() {
            @Override
            public void addImageClicked(GridImgAdapter mAdapter) {
                selectImage(3);
            }
        });
        text1.setOnClickListener(this);
        text2.setOnClickListener(this);
        text3.setOnClickListener(this);
        text4.setOnClickListener(this);
        tvPush.setOnClickListener(this);

        // Keeps yunfeiType and the visibility of ed4 in step; a checked id other than these two
        // changes nothing.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.myf:
                        yunfeiType = 1;
                        ed4.setVisibility(View.GONE);
                        break;
                    case R.id.tf:
                        yunfeiType = 0;
                        ed4.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        // The first spec row gets no delete handler and its delete control is made INVISIBLE,
        // which keeps its space, so this row cannot be removed.
        addggviews(false);
    }

    /**
     * Adds one spec row to line1. With isdell true, the row's text1 removes that row; the local
     * text1 hides the field of the same name.
     */
    private void addggviews(boolean isdell) {
        final View vs = LayoutInflater.from(getContext()).inflate(R.layout.guige_line_layout, null);
        final TextView text1 = vs.findViewById(R.id.text1);
        if (!isdell) {
            text1.setVisibility(View.INVISIBLE);
        } else {
            text1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    line1.removeView(vs);
                }
            });
        }
        line1.addView(vs);
    }

    /**
     * These stay null until the user picks a type or a time, and submit checks each of them.
     */
    String dashiTypeId, startTime, endTime;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text1:
                gettype();
                break;
            case R.id.text2:
                selectDateTime(new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Minute precision is enough because the picker type hides seconds.
                        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        startTime = sf.format(date);
                        text2.setText(startTime);
                    }
                });
                break;
            case R.id.text3:
                selectDateTime(new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        endTime = sf.format(date);
                        text3.setText(endTime);
                    }
                });
                break;
            case R.id.text4:
                // Extra rows can be deleted, unlike the first one.
                addggviews(true);
                break;
            case R.id.tvPush:
                // Checks run in order; the first one that fails shows a toast and returns, so
                // nothing is posted.
                if (TextUtils.isEmpty(ed1.getText())) {
                    ToastUtil.show(ed1.getHint().toString());
                    return;
                }
                if (TextUtils.isEmpty(ed2.getText())) {
                    ToastUtil.show("请输入原价");
                    return;
                }
                if (TextUtils.isEmpty(ed3.getText())) {
                    ToastUtil.show("请输入拼团价");
                    return;
                }
                if (TextUtils.isEmpty(ed5.getText())) {
                    ToastUtil.show(ed5.getHint().toString());
                    return;
                }
                if (TextUtils.isEmpty(ed6.getText())) {
                    ToastUtil.show(ed6.getHint().toString());
                    return;
                }
                if (TextUtils.isEmpty(dashiTypeId)) {
                    ToastUtil.show("请选择主题");
                    return;
                }
                if (TextUtils.isEmpty(startTime)) {
                    ToastUtil.show("请选择开始时间");
                    return;
                }
                if (TextUtils.isEmpty(endTime)) {
                    ToastUtil.show("请选择结束时间");
                    return;
                }
                // These checks use the URL lists, so a grid whose uploads have not finished counts
                // as empty.
                if (images1.size() == 0) {
                    ToastUtil.show("请上传主图");
                    return;
                }
                if (images2.size() == 0) {
                    ToastUtil.show("请上传商品图片");
                    return;
                }

                if (images3.size() == 0) {
                    ToastUtil.show("请上传分类图片");
                    return;
                }
                // Freight is required only when yunfeiType is 0.
                if (yunfeiType == 0) {
                    if (TextUtils.isEmpty(ed4.getText())) {
                        ToastUtil.show(ed4.getHint().toString());
                        return;
                    }
                }

                List<String> gglist = new ArrayList<>();
                // Every spec row must have text; one empty row blocks the whole submit. Inside the
                // loop, ed1 is the row's own field, not the title field.
                for (int i = 0; i < line1.getChildCount(); i++) {
                    View v1 = line1.getChildAt(i);
                    EditText ed1 = v1.findViewById(R.id.ed1);
                    if (TextUtils.isEmpty(ed1.getText())) {
                        ToastUtil.show("请输入规格");
                        return;
                    }
                    gglist.add(ed1.getText().toString());
                }
                // Prices and stock go as the raw text; each image list and the spec list go
                // through ListUtil.getString with "|".
                final Map<String, Object> param = new HashMap<>();
                param.put("uid", userId);
                param.put("title", ed1.getText().toString());
                param.put("dashiTypeId", dashiTypeId);
                param.put("startTime", startTime);
                param.put("endTime", endTime);
                param.put("yuanjia", ed2.getText().toString());
                param.put("pintuanPrice", ed3.getText().toString());
                // Sent as a string, "0" or "1".
                param.put("yunfeiType", "" + yunfeiType);
                param.put("kucun", ed5.getText().toString());
                param.put("zhutu", ListUtil.getString(images1, "|"));
                param.put("content", ed6.getText().toString());
                param.put("goodsImgs", ListUtil.getString(images2, "|"));
                param.put("fenleiImgs", ListUtil.getString(images3, "|"));
                param.put("guige", ListUtil.getString(gglist, "|"));
                if (yunfeiType == 0) {
                    param.put("yunfei", ed4.getText().toString());
                }
                // On success a toast is shown and act.finishSelf is called.
                mOkHttpHelper.post_json(getContext(), Url1.dashizp_tjpt, param, new SpotsCallBack<ResultBean>(getContext()) {
                    @Override
                    public void onSuccess(Response response, ResultBean resultBean) {
                        ToastUtil.show("提交成功");
                        act.finishSelf();
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {

                    }
                });
                break;
        }
    }


    /**
     * Opens a picker for year, month, day, hour and minute, with seconds hidden. It starts at the
     * current time and runs from now to 20 years ahead, as built from DateUtil's year, month and
     * day. The caller's listener receives the chosen Date.
     */
    private void selectDateTime(final OnTimeSelectListener listener) {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.set(DateUtil.getYear() + 20, DateUtil.getMonth(), DateUtil.getDay());
        TimePickerView startTimePickerView = new TimePickerBuilder(getContext(), listener)
                .setCancelColor(R.color.txt_lv1)
                .setRangDate(startDate, endDate)
                .setTextColorCenter(0xff998cf5)
                .setTitleBgColor(0xffffffff)
                .setSubmitColor(0xff998cf5)
                .setDate(selectedDate)
                .setType(new boolean[]{true, true, true, true, true, false})
                .build();
        startTimePickerView.show();
    }

    private void gettype() {
        // Posts an empty body to get the list of types, then shows their names in a single-choice
        // dialog.
        OkHttpHelper.getInstance().post_json(getContext(), Url1.getdashitype, new HashMap<String, Object>(), new SpotsCallBack<ResultBean1<typeBean>>(getContext()) {

            @Override
            public void onSuccess(Response response, final ResultBean1<typeBean> resultBean) {
                // Names are added in the same order as getDataList, so the dialog position picks
                // the matching entry for its id and name.
                List<String> CHANNELS = new ArrayList<String>();
                for (int i = 0; i < resultBean.getDataList().size(); i++) {
                    CHANNELS.add(resultBean.getDataList().get(i).getName());
                }
                new SingleChooseDialog(mContext, "职业", CHANNELS, new SingleChooseDialog.OnItemClick() {
                    @Override
                    public void onItemClick(int position) {
                        dashiTypeId = resultBean.getDataList().get(position).getId();
                        text1.setText(resultBean.getDataList().get(position).getName());
                    }
                }).show();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }


    /**
     * 选择图片
     */
    private void selectImage(final int req) {
        // before API 23 the permissions are granted at install time
        int permissionResult = Build.VERSION.SDK_INT >= 23
                ? ContextCompat.checkSelfPermission(mContext, "android.permission.WRITE_EXTERNAL_STORAGE")
                : PackageManager.PERMISSION_GRANTED;
        // Only WRITE_EXTERNAL_STORAGE is checked here. If it is missing, the picker does not open;
        // the user may request permissions from the dialog and then has to tap add again.
        if (permissionResult != PackageManager.PERMISSION_GRANTED) {
            new NormalHintDialog(mContext, "提示", "该操作需要相机和存储权限", "取消", "去申请").setOnButtonClickListener(new NormalHintDialog.OnButtonClick() {
                @Override
                public void OnRightClick() {
                    checkPmsExternalStorage();
                }

                @Override
                public void OnLeftClick() {
                }
            }).show();
        } else {
            // Room left in the grid. Example: grid 2 holds 1 image, so max is 3 - 1 = 2. A req
            // outside 1 to 3 keeps 3.
            int max = 3;
            if (req == 1) {
                max = 3 - imagsPath1.size();
            } else if (req == 2) {
                max = 3 - imagsPath2.size();
            } else if (req == 3) {
                max = 3 - imagsPath3.size();
            }
            // req is used as the request code so that onActivityResult knows which grid the images
            // belong to. Crop is on, so the result is read from getCutPath.
            PictureSelector.create(act)
                    .openGallery(PictureMimeType.ofImage())
                    .loadImageEngine(GlideEngine.createGlideEngine()) //图片加载引擎
                    .theme(R.style.picture_default_style)
                    .maxSelectNum(max)  //设置允许选择的个数
                    .isSingleDirectReturn(true)  //当maxSelectNum = 1 时，是否直接返回
                    .imageSpanCount(3)
                    .isCamera(true)
                    .sizeMultiplier(0.5f)
                    .compress(true)
                    .hideBottomControls(true)
                    .minimumCompressSize(100)
                    .enableCrop(true)//是否裁剪
                    .freeStyleCropEnabled(true)   //是否启动图片剪切框左右移动
                    .showCropFrame(true)//是否显示图片剪切的边框
                    .synOrAsy(true)
                    .forResult(req);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A null intent, as when the picker is left without a choice, ends here.
        if (data == null) {
            return;
        }

        // Only RESULT_OK with request codes 1 to 3 is handled; the return from the settings screen
        // (code 123) matches no case.
        if(resultCode==RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            switch (requestCode) {
                case 1:
                    // New paths are added after the existing ones, so positions in imagsPath1 and
                    // localPaths1 still match.
                    imageList1.clear();
                    for (int i = 0; i < selectList.size(); i++) {
                        imageList1.add(selectList.get(i).getCutPath());
                    }

                    StringBuilder sb = new StringBuilder();
                    for (String p : imageList1) {
                        ImageItem imageItem = new ImageItem();
                        imageItem.setThumbnailPath(p);
                        sb.append(p).append("\n");
                        imagsPath1.add(imageItem);
                        localPaths1.add(p);
                    }
                    addImgAdapter1.notifyDataSetChanged();
                    // Each image is uploaded in its own request, so its URL is added to images1
                    // only when that request succeeds.
                    for (int i = 0; i < imageList1.size(); i++) {
                        uploadImage(imageList1.get(i), 1);
                    }

                    break;
                case 2:
                    // The same steps for grid 2.
                    imageList2.clear();
                    for (int i = 0; i < selectList.size(); i++) {
                        imageList2.add(selectList.get(i).getCutPath());
                    }

                    StringBuilder sb2 = new StringBuilder();
                    for (String p : imageList2) {
                        ImageItem imageItem = new ImageItem();
                        imageItem.setThumbnailPath(p);
                        sb2.append(p).append("\n");
                        imagsPath2.add(imageItem);
                        localPaths2.add(p);
                    }
                    addImgAdapter2.notifyDataSetChanged();
                    for (int i = 0; i < imageList2.size(); i++) {
                        uploadImage(imageList2.get(i), 2);
                    }
                    break;
                case 3:
                    // The same steps for grid 3.
                    imageList3.clear();
                    for (int i = 0; i < selectList.size(); i++) {
                        imageList3.add(selectList.get(i).getCutPath());
                    }

                    StringBuilder sb3 = new StringBuilder();
                    for (String p : imageList3) {
                        ImageItem imageItem = new ImageItem();
                        imageItem.setThumbnailPath(p);
                        sb3.append(p).append("\n");
                        imagsPath3.add(imageItem);
                        localPaths3.add(p);
                    }
                    addImgAdapter3.notifyDataSetChanged();
                    for (int i = 0; i < imageList3.size(); i++) {
                        uploadImage(imageList3.get(i), 3);
                    }
                    break;
            }
        }

    }


    /**
     * Compresses one image with Luban and uploads it under the "file" key. The result is then tied
     * back to its grid by type and to its image by path.
     */
    private void uploadImage(final String path, final int type) {
        List<String> reason = new ArrayList<>();
        List<File> file = new ArrayList<>();
        reason.add(path);
        try {

            // get() compresses on the calling thread. If it throws, the list stays empty and the
            // map below gets no "file" entry.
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
                // A null object means no URL, so nothing is recorded.
                if (null != resultBean.object) {
                    if (null != resultBean.object) {
                        switch (type) {
                            case 1:
                                // Records the URL only if the image is still in the grid. Example:
                                // A is deleted while uploading; localPaths1 no longer has A, so
                                // its URL never reaches images1.
                                if (localPaths1.contains(path)) {
                                    uploaded1.put(path, resultBean.object);
                                    images1.add(resultBean.object);
                                }
                                break;
                            case 2:
                                if (localPaths2.contains(path)) {
                                    uploaded2.put(path, resultBean.object);
                                    images2.add(resultBean.object);
                                }
                                break;
                            case 3:
                                if (localPaths3.contains(path)) {
                                    uploaded3.put(path, resultBean.object);
                                    images3.add(resultBean.object);
                                }
                                break;
                        }
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // MPermissions gets the result first so that it can dispatch code 1003 through the
        // generated proxy, then super handles it.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void checkPmsExternalStorage() {
        // Asks for storage and camera together under code 1003, the code that the proxy maps to
        // pmsExternalStorageError.
        MPermissions.requestPermissions(this, 1003, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /**
     * When the system would not show a rationale for READ_EXTERNAL_STORAGE, as after a permanent
     * refusal, a dialog offers the app settings page; otherwise only a toast is shown.
     */
    @PermissionDenied(1003)
    public void pmsExternalStorageError() {
        if (!ActivityCompat.shouldShowRequestPermissionRationale(act, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            new AlertDialog.Builder(mContext).setTitle("权限不可用").setMessage("请在-应用设置-权限-中，手动开启权限").setPositiveButton("去开启", new DialogInterface.OnClickListener() {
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

    /**
     * Opens this app's details page in system settings, where permissions can be turned on by
     * hand.
     */
    private void goToAppSetting() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", AppUtils.getPackageName(mContext), null);
        intent.setData(uri);
        startActivityForResult(intent, 123);
    }

}
