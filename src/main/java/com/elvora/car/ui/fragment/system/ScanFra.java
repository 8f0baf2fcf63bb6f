/*
 * Scans codes with the camera, or decodes one picked from the gallery, and opens a screen based on
 * the decoded text. Live scans open a URL in WebFra, open a user home for the "lxkj_sl" prefix,
 * and otherwise open a shop detail with the text as id. The right navigation action asks for
 * permissions, opens a single-image picker and decodes the chosen file on a background task. A
 * gallery result goes through handleResult, which toasts on unknown text instead of opening a shop
 * and then resumes the scanner. The scanner's camera is started and stopped with the fragment's
 * resume and pause.
 */
package com.elvora.car.ui.fragment.system;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.zxing.client.result.ParsedResult;
import com.elvora.car.R;
import com.elvora.car.actlink.NaviRightListener;
import com.elvora.car.bean.ImageItem;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.imageloader.GlideEngine;
import com.elvora.car.ui.activity.ShopDetailAct;
import com.elvora.car.ui.activity.UserHomeAct;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.ui.fragment.WebFra;
import com.elvora.car.utils.QRCodeParseUtils;
import com.elvora.car.utils.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.mylhyl.zxing.scanner.OnScannerCompletionListener;
import com.mylhyl.zxing.scanner.ScannerView;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionGrant;

import io.reactivex.annotations.Nullable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ScanFra extends TitleFragment implements NaviRightListener {

    @BindView(R.id.scanner_view)
    ScannerView mScannerView;
    private String icon, sex;
    private ArrayList<ImageItem> imagsPath = new ArrayList<>();


    private ArrayList<String> mSelectPath = new ArrayList<>();
    /**
     * Passed to forResult; onActivityResult checks only the result code, not this value.
     */
    private static final int REQUEST_IMAGE = 2;

    Unbinder unbinder;

    @Override
    public String getTitleName() {
        return "扫一扫";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_scan,container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        mScannerView.setMediaResId(R.raw.beep);
        mScannerView.setOnScannerCompletionListener(new OnScannerCompletionListener() {
            @Override
            public void onScannerCompletion(com.google.zxing.Result rawResult, ParsedResult parsedResult, Bitmap barcode) {
                String result = rawResult.getText();
                // Text starting with "http" is treated as a web address; the order of checks
                // matters, since only the last branch accepts anything.
                if(result.startsWith("http")){
                    Bundle bundle=new Bundle();
                    bundle.putString("url", result);
                    ActivitySwitcher.startFragment(act, WebFra.class,bundle);
                }else if(result.startsWith("lxkj_sl")){
                    Bundle bundle=new Bundle();
                    // Example: "lxkj_sl42" becomes userId "42".
                    bundle.putString("userId", result.substring("lxkj_sl".length()));
                    ActivitySwitcher.start(act, UserHomeAct.class,bundle);
                }else{
                    Bundle bundle=new Bundle();
                    bundle.putString("id", result);
                    ActivitySwitcher.start(act, ShopDetailAct.class,bundle);
                }
            }

        });

    }

    /**
     * Decoding a file is done off the main thread; the result comes back to handleQrCode.
     */
    private void parsePhoto(String path) {
        new QrCodeAsyncTask(act, path).execute(path);
    }

    @Override
    public int rightText() {
        return R.string.none;
    }

    @Override
    public void onRightClicked(View v) {
        // Same gate as picking images: from Android M onward the runtime request comes first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPmsExternalStorage();
        } else {
            pmsExternalStorageSuccess();
        }
    }

    private void checkPmsExternalStorage() {
        MPermissions.requestPermissions(this, 1003, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @PermissionGrant(1003)
    public void pmsExternalStorageSuccess() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)// 最大图片选择数量
                .imageSpanCount(3)// 每行显示个数
                .isCamera(false)// 是否显示拍照按钮
                .sizeMultiplier(0.5f)// glide 加载图片大小
                .compress(true)// 是否压缩
                .minimumCompressSize(100)
                .enableCrop(false)// 是否裁剪
                .scaleEnabled(true)
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .synOrAsy(true)// 同步true或异步false 压缩 默认同步
                .forResult(REQUEST_IMAGE);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result is taken as the picker's, and the compressed path is read because compress
        // is on and crop is off.
        if (resultCode == Activity.RESULT_OK) {
            mSelectPath.clear();
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            parsePhoto(selectList.get(0).getCompressPath());

        }

    }

    /**
     * Decodes the image file in the background and delivers the text, or null, on the main thread.
     */
    class QrCodeAsyncTask extends AsyncTask<String, Integer, String> {
        private WeakReference<Activity> mWeakReference;

        private String path;

        public QrCodeAsyncTask(Activity activity, String path) {
            mWeakReference = new WeakReference<>(activity);
            this.path = path;
        }

        @Override
        protected String doInBackground(String... paths) {
            //解析二维码/条码
            return QRCodeParseUtils.syncDecodeQRCode(path);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // After onDestroyView the unbinder clears bound fields, so a decode that finishes
            // after the view is gone stops here.
            if (mScannerView == null) {
                return;
            }
            handleQrCode(result);
        }
    }

    public void handleQrCode(String result) {
        // Null means the decoder found no code in the picture.
        if (result == null) {
            ToastUtil.show("该图片无法识别二维码");
        } else {
            handleResult(result);
        }
    }

    /**
     * Unlike the live scan listener, unknown text is not opened as a shop id.
     */
    private void handleResult(String result) {
        if(result.startsWith("http")){
            Bundle bundle=new Bundle();
            bundle.putString("url", result);
            ActivitySwitcher.startFragment(act, WebFra.class,bundle);
        }else if(result.startsWith("lxkj_sl")){
            Bundle bundle=new Bundle();
            bundle.putString("userId", result.substring("lxkj_sl".length()));
            ActivitySwitcher.start(act, UserHomeAct.class,bundle);
        }else{
            ToastUtil.show("不能识别此二维码");
            // Restarts the live scanner so the user can try again.
            mScannerView.onResume();
        }
    }

    @Override
    public void onResume() {
        // The camera preview follows the fragment lifecycle, starting on resume.
        mScannerView.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        mScannerView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing bindings sets mScannerView to null, which QrCodeAsyncTask checks before
        // delivering a result.
        unbinder.unbind();
    }
}
