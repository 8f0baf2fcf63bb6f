/*
 * Collects a date post, validates it and submits it to the server as JSON, then opens a success
 * screen. The post holds a type, a time, a map location, an address, a fee choice, a description
 * and up to six images. The type comes back through onActivityResult, the time through a dialog
 * callback and the location through an EventBus AddressEvent. Fee choice comes from a
 * single-select tag list. Picking images first asks for storage and camera permissions through
 * MPermissions. Each picked image is then compressed and uploaded at once, so addTryst only sends
 * server paths that have already come back.
 */
package com.elvora.car.ui.fragment.yh;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elvora.car.R;
import com.elvora.car.adapter.GridImgAdapter;
import com.elvora.car.bean.ImageItem;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.bean.UpLoadFileBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.event.AddressEvent;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.imageloader.GlideEngine;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.ui.fragment.dialog.TimeChooseDialogFra;
import com.elvora.car.ui.fragment.map.SelectAddressFra;
import com.elvora.car.ui.fragment.system.SelectTypeFra;
import com.elvora.car.ui.fragment.system.SuccessFra;
import com.elvora.car.utils.ListUtil;
import com.elvora.car.utils.StringUtil;
import com.elvora.car.utils.ToastUtil;
import com.elvora.car.view.FeedBackGridView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionGrant;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;

public class PushYhFra extends TitleFragment implements View.OnClickListener {
    @BindView(R.id.tvtype)
    TextView tvtype;
    @BindView(R.id.tvTrystDate)
    TextView tvTrystDate;
    @BindView(R.id.tvlocation)
    TextView tvlocation;
    @BindView(R.id.etaddress)
    EditText etaddress;
    @BindView(R.id.flowLayoutFee)
    TagFlowLayout flowLayoutFee;
    @BindView(R.id.etcontent)
    EditText etcontent;
    @BindView(R.id.gvImages)
    FeedBackGridView gvImages;
    @BindView(R.id.tvPush)
    TextView tvPush;
    Unbinder unbinder;
    /**
     * Type text returned by SelectTypeFra; null until chosen, and addTryst refuses to submit while
     * it is null.
     */
    private String type;
    private String trystDate;
    private String location;
    private String lat;
    private String lon;
    /**
     * Fee code "1" to "4" (tag position plus one), or null when no tag is selected.
     */
    private String fee;
    private GridImgAdapter addImgAdapter;
    /**
     * Items shown by the image grid, kept index-aligned with imageList so a grid position can
     * delete from both.
     */
    private ArrayList<ImageItem> imagsPath = new ArrayList<>();
    // local paths of the selected (cropped) images
    private List<String> imageList = new ArrayList<>();
    // server paths of the uploaded images
    private List<String> images = new ArrayList<>();
    // local path -> server path of each uploaded image
    private Map<String, String> uploadedPaths = new HashMap<>();
    List<LocalMedia> localMedia = new ArrayList<>();


    @Override
    public String getTitleName() {
        return "发布约会";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_yh_push, container, false);
        // Binding has to happen before initView, which sets listeners on the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // Registration is what lets addressEvent receive AddressEvent posts.
        EventBus.getDefault().register(this);
        tvtype.setOnClickListener(this);
        tvTrystDate.setOnClickListener(this);
        tvlocation.setOnClickListener(this);
        tvPush.setOnClickListener(this);

        // The adapter shares imagsPath itself, so changing that list and calling
        // notifyDataSetChanged refreshes the grid.
        addImgAdapter = new GridImgAdapter(getActivity(), imagsPath, -1);
        gvImages.setAdapter(addImgAdapter);
        addImgAdapter.setMaxSize(6);
        addImgAdapter.setDelImageListencer(new GridImgAdapter.DelImageListencer() {
            @Override
            public void delImageAtPostion(int postion, GridImgAdapter addImgAdapter) {
                imagsPath.remove(postion);
                // Removes the local path at the same position, then its upload mapping, then that
                // server path from images. If the upload has not yet answered, there is no mapping
                // and images is left unchanged.
                images.remove(uploadedPaths.remove(imageList.remove(postion)));
                PushYhFra.this.addImgAdapter.notifyDataSetChanged();
                if (imagsPath.size() > 0) {
                    gvImages.setVisibility(View.VISIBLE);
                } else {
                    gvImages.setVisibility(View.GONE);
                }
            }
        });
        addImgAdapter.setAddImageListencer(new GridImgAdapter.AddImageListencer() {
            @Override
            public void addImageClicked(GridImgAdapter addImgAdapter) {
                pickImage();
            }
        });
        // The list order sets the fee codes: position 0 becomes "1", through position 3 becoming
        // "4".
        List<String> fees = new ArrayList<>();
        fees.add("AA制");
        fees.add("男方支付");
        fees.add("女方支付");
        fees.add("自管自的");
        setTag(fees);
    }

    /**
     * Checks the required fields in order and stops at the first missing one with a toast. Type,
     * time and location must be non-null. Address and description must be non-empty.
     */
    private void addTryst() {
        if (type == null) {
            ToastUtil.show("请选择约会类型");
            return;
        }
        if (trystDate == null) {
            ToastUtil.show("请选择约会时间");
            return;
        }
        if (location == null) {
            ToastUtil.show("请选择约会位置");
            return;
        }
        if (TextUtils.isEmpty(etaddress.getText())) {
            ToastUtil.show("请输入约会地点");
            return;
        }
        if (TextUtils.isEmpty(etcontent.getText())) {
            ToastUtil.show("请输入约会描述");
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("type", type);
        params.put("trystDate", trystDate);
        params.put("address", etaddress.getText().toString());
        params.put("location", location);
        params.put("lon", lon);
        params.put("lat", lat);
        params.put("fee", fee);
        params.put("content", etcontent.getText().toString());
        // Joins the server paths with "|" and drops the trailing separator. For example, ["a","b"]
        // builds "a|b|" and sends "a|b". With no uploaded images the key is left out.
        if (!ListUtil.isEmpty(images)) {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < images.size(); i++) {
                stringBuffer.append(images.get(i) + "|");
            }
            params.put("images", stringBuffer.subSequence(0, stringBuffer.length() - 1));
        }
        // On success the result screen gets type "1" and the returned trystId, and the hosting
        // activity finishes so the form cannot be submitted again.
        mOkHttpHelper.post_json(getContext(), Url.addTryst, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                bundle.putString("trystId", resultBean.trystId);
                ActivitySwitcher.startFragment(act, SuccessFra.class, bundle);
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }


    /**
     * Fills the fee tag list and keeps fee in step with the selected tag.
     */
    private void setTag(List<String> list) {
        TagAdapter<String> tagAdapterVip = new TagAdapter<String>(list) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.tv_select_tj_home, null, false);
                tv.setText(s);
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                // Stores the code as text; selecting the third tag (position 2) gives "3".
                fee = position + 1 + "";
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                // Clears fee only when the tag being deselected is the one currently stored, so a
                // later selection is not wiped out.
                if ((position + 1 + "").equals(fee)) {
                    fee = null;
                }
            }
        };
        flowLayoutFee.setAdapter(tagAdapterVip);
        // Limits the choice to one tag, so fee holds at most one code.
        flowLayoutFee.setMaxSelectCount(1);
        flowLayoutFee.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return true;
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // MPermissions routes the result to the generated proxy, which calls
        // pmsExternalStorageSuccess for code 1003.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent, as when a picker or screen is closed without a result, ends handling
        // here.
        if (data == null) {
            return;
        }
        // Code 0 is the image picker started by forResult(0). Any other code, such as 1 from
        // SelectTypeFra, is read as a type result.
        if (requestCode == 0) {
            if (resultCode == Activity.RESULT_OK) {
                // A new selection replaces all earlier images, so local paths, server paths and
                // their mappings are reset together.
                imageList.clear();
                images.clear();
                uploadedPaths.clear();
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                for (int i = 0; i < selectList.size(); i++) {
                    // Cropping is enabled in the picker, so the cropped file path is the one shown
                    // and uploaded.
                    imageList.add(selectList.get(i).getCutPath());
                }
                StringBuilder sb = new StringBuilder();
                imagsPath.clear();
                for (String p : imageList) {
                    ImageItem imageItem = new ImageItem();
                    imageItem.setThumbnailPath(p);
                    sb.append(p).append("\n");
                    imagsPath.add(imageItem);
                }
                addImgAdapter.notifyDataSetChanged();
                // Each upload runs on its own, and its server path is recorded only when its
                // response arrives.
                for (int i = 0; i < imageList.size(); i++) {
                    uploadImage(imageList.get(i));
                }
            }
        } else {
            type = data.getStringExtra("type");
            tvtype.setText(type);
        }
    }

    /**
     * Compresses one image with Luban's blocking get() and posts it under the "file" part. A
     * successful reply records the server path both in images and against the local path, for
     * later deletion.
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
        // If compression threw, the file list stays empty and the request is sent without a "file"
        // part.
        if (!ListUtil.isEmpty(file)) {
            files.put("file", file);
        }
        mOkHttpHelper.post_file(mContext, Url.uploadFile, files, new SpotsCallBack<UpLoadFileBean>(mContext) {
            @Override
            public void onSuccess(Response response, UpLoadFileBean resultBean) {
                if (resultBean.object != null) {
                    images.add(resultBean.object);
                    uploadedPaths.put(path, resultBean.object);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }


    /**
     * Android 6.0 (API 23) and later need runtime permission before the picker opens; older
     * versions open it directly.
     */
    private void pickImage() {
        if (Build.VERSION.SDK_INT >= 23) {
            checkPmsExternalStorage();
        } else {
            pmsExternalStorageSuccess();
        }

    }

    private void checkPmsExternalStorage() {
        // Code 1003 must match the @PermissionGrant value and the proxy's switch case, or a grant
        // will not open the picker.
        MPermissions.requestPermissions(this, 1003, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA");
    }

    @PermissionGrant(1003)
    public void pmsExternalStorageSuccess() {
        // Allows only the slots still free out of six; with two images shown, at most four can be
        // picked. Results return to onActivityResult with request code 0.
        PictureSelector.create(act)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_default_style)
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

    /**
     * Runs on the main thread so the views can be updated. Events with an empty address are
     * ignored and leave the earlier location in place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addressEvent(AddressEvent addressEvent) {
        if (!StringUtil.isEmpty(addressEvent.address)) {
            location = addressEvent.location;
            etaddress.setText(addressEvent.address);
            lat = addressEvent.lat;
            lon = addressEvent.lon;
            tvlocation.setText(addressEvent.location);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvtype:
                Bundle bundle = new Bundle();
                bundle.putString("type", "3");
                // Request code 1 brings the chosen type back through the non-zero branch of
                // onActivityResult.
                ActivitySwitcher.startFrgForResult(act, SelectTypeFra.class, bundle, 1);
                break;
            case R.id.tvTrystDate:
                // Sets both the label and trystDate, so the time check in addTryst passes once a
                // time is confirmed.
                new TimeChooseDialogFra().setOnConfirmClick(new TimeChooseDialogFra.OnConfirmClick() {
                    @Override
                    public void onConform(String selectTime) {
                        tvTrystDate.setText(selectTime);
                        trystDate = selectTime;
                    }
                }).show(getFragmentManager(), "time");
                break;
            case R.id.tvlocation:
                // Opens address selection; location, coordinates and address are filled in only by
                // addressEvent.
                ActivitySwitcher.startFragment(act, SelectAddressFra.class);
                break;
            case R.id.tvPush:
                addTryst();
                break;
        }
    }
}
