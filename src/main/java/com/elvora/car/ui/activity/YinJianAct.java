/*
 * Shows the user's invitation code as a QR image and lets them share a link built from it. On
 * creation it binds views, styles the status bar and wires clicks, then fetches the code from the
 * server. The success callback stores the code in yqm and renders Url.SHAREURL plus the code as a
 * QR bitmap; the share button later reads that same field.
 */
package com.elvora.car.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.elvora.car.R;
import com.elvora.car.bean.DataStringResultBean;
import com.elvora.car.http.OkHttpHelper;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.utils.QRCode;
import com.elvora.car.view.ShareFra;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class YinJianAct extends BaseFragAct implements View.OnClickListener {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    private Context mContext;
    @BindView(R.id.ivEwm)
    ImageView ivEwm;
    @BindView(R.id.tvShare)
    TextView tvShare;
    /**
     * Invitation code from findCode; it stays null until the request succeeds.
     */
    private String yqm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_user_yinjian);
        // Binding must come before the listener setup and findCode, since both use the bound
        // views.
        ButterKnife.bind(this);
        mContext = this;
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar
                .statusBarColor(R.color.main_color);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.statusBarDarkFont(false, 0.2f);
        // The color and font settings above take effect only when init() is called.
        mImmersionBar.init();
        ivBack.setOnClickListener(this);
        tvShare.setOnClickListener(this);
        findCode();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvShare:
                ShareFra shareFra=new ShareFra();
                // Builds the same link that is encoded in the QR image, so the shared link and the
                // image match once yqm is set.
                shareFra.setShareData(2, Url.SHAREURL+yqm).show(getSupportFragmentManager(), "Menu");
                break;
        }
    }
    private void findCode() {
        // The map stays empty, so no parameters of its own are sent with the request.
        Map<String, String> params = new HashMap<>();
        OkHttpHelper.getInstance().get(mContext, Url.findCode, params, new SpotsCallBack<DataStringResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, DataStringResultBean resultBean) {
                // The code is stored before drawing, so the share button can use it once this
                // callback has run.
                yqm=resultBean.data;
                ivEwm.setImageBitmap(QRCode.createQRCode(Url.SHAREURL+resultBean.data));
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }
}
