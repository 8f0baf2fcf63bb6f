/*
 * Runs a camera QR-code scanner screen around the QRCodeView bound from R.id.zxingview. The
 * lifecycle methods drive the camera: onStart opens it and begins recognition, onStop closes it,
 * and onDestroy releases the view. Decoded text comes back through the QRCodeView.Delegate
 * callbacks. Each result triggers a short vibration and stops recognition. An empty result only
 * shows a toast, while any other result opens NearbyBusinessShopActivity with the text under "id"
 * and closes this screen.
 */
package com.elvora.car.activity;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.selmeria.library.base.BaseTooBarActivity;
import com.selmeria.library.utils.StringUtil;
import com.elvora.car.R;
import com.orhanobut.logger.Logger;

public class ScanActivity extends BaseTooBarActivity implements QRCodeView.Delegate {
    /**
     * Set by ScanActivity_ViewBinding. Every lifecycle method below dereferences it.
     */
    @BindView(R.id.zxingview)
    QRCodeView mQRCodeView;

    private int maxImgCount = 1;

    private static final int REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY = 666;

    @Override
    public void initTooBar() {
        setTitle("扫一扫");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        //此类中的Delegate
        mQRCodeView.setDelegate(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Shows the scan frame again whenever any started activity returns, whatever the request
        // or result code.
        mQRCodeView.showScanRect();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The camera, frame and recognition start each time the activity becomes visible. This
        // pairs with stopCamera in onStop, so the camera is held only between the two.
        mQRCodeView.startCamera();
        mQRCodeView.showScanRect();
        mQRCodeView.startSpot();
    }

    @Override
    protected void onStop() {
        // Stops the camera before the base class finishes stopping.
        mQRCodeView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mQRCodeView.onDestroy();
        super.onDestroy();
    }

    /**
     * 震动
     **/
    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        // The vibration lasts 50 milliseconds.
        vibrator.vibrate(50);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        vibrate();
        mCodeMove(result);
    }

    private void mCodeMove(String result) {
        Logger.d("扫码结果" +result);
        // Recognition is stopped before the result is checked. On the empty branch it is not
        // restarted here, so no further scans arrive until onStart runs again.
        mQRCodeView.stopSpot();
        if (StringUtil.isEmpty(result)) {
            toast("未发现二维码");
            return;
        } else {
            Bundle bundle = new Bundle();
            // The scanned text is passed on unchanged. finish() removes the scanner, so going back
            // skips it.
            bundle.putString("id", result);
            startBaseActivity(NearbyBusinessShopActivity.class, bundle);
            finish();
        }
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Log.e(TAG, "打开相机出错");
    }

    @Override
    public int setContentViewID() {
        return R.layout.activity_scan;
    }

    @Override
    public void initData() {

    }

}
