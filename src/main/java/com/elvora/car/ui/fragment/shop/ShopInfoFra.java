/*
 * Shows a store's information page: a WebView loading the store's URL, its address, a gallery of
 * store images and a QR code dialog. initView reads storeId, routes clicks to onClick, configures
 * the WebView and then calls getStoreById. The reply stores the bean, loads its url, sets the
 * address and adds four images to the list. onClick opens the gallery at the first image or, once
 * the reply has set shopBean, the QR code dialog with the store's code and name.
 */
package com.elvora.car.ui.fragment.shop;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.elvora.car.AppConsts;
import com.elvora.car.R;
import com.elvora.car.bean.ShopBean;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.ui.fragment.CachableFrg;
import com.elvora.car.ui.fragment.dialog.QRCodeDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * 门店信息
 */
public class ShopInfoFra extends CachableFrg implements View.OnClickListener {
    @BindView(R.id.llZzxx)
    LinearLayout llZzxx;
    @BindView(R.id.llEwm)
    LinearLayout llEwm;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.webview)
    WebView webView;

    /**
     * One flag that sets wide viewport, zoom support and built-in zoom together in initWebView.
     */
    boolean isZoomEnable = true;

    /**
     * Null until the request succeeds, and the QR dialog only opens after that.
     */
    ShopBean shopBean;
    private String storeId;
    /**
     * Filled in a fixed order: license, attorney, background image, protocol image, so gallery
     * index 0 is the license.
     */
    private List<String> images = new ArrayList<>();

    @Override
    protected int rootLayout() {
        return R.layout.fra_shop_info;
    }

    @Override
    protected void initView() {
       storeId = getArguments().getString("storeId");

       // Both rows go to this fragment's onClick, which picks the action by view id.
       llZzxx.setOnClickListener(this::onClick);
       llEwm.setOnClickListener(this::onClick);

       // The WebView is configured before the request, so loadPage runs with these settings.
       initWebView();
       getStoreById();

    }

    private void getStoreById() {
        Map<String, Object> param = new HashMap<>();
        param.put("cmd", "getStoreById");
        param.put("id", storeId);
        param.put("uid", AppConsts.userId);

        mOkHttpHelper.post(getContext(), Url.service, param, new SpotsCallBack<ShopBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ShopBean resultBean) {
                shopBean=resultBean;
                loadPage(resultBean.url);
                tvAddress.setText(resultBean.address);
                // Each successful reply appends four entries.
                images.add(resultBean.license);
                images.add(resultBean.attorney);
                images.add(resultBean.bgImage);
                images.add(resultBean.protocolImage);
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    private void loadPage(String url) {
        webView.loadUrl(url);
    }

    private void initWebView() {
        // A plain WebViewClient keeps link navigation inside this WebView instead of passing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings settings = webView.getSettings();
        //如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript
        settings.setJavaScriptEnabled(true);
        //设置自适应屏幕，两者合用
        settings.setUseWideViewPort(isZoomEnable); //将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        //缩放操作
        settings.setSupportZoom(isZoomEnable); //支持缩放，默认为true。是下面那个的前提。
        settings.setBuiltInZoomControls(isZoomEnable); //设置内置的缩放控件。若为false，则该WebView不可缩放
        settings.setDisplayZoomControls(false); //隐藏原生的缩放控件
        //其他细节操作
        settings.setAllowFileAccess(true); //设置可以访问文件
        settings.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
        settings.setLoadsImagesAutomatically(true); //支持自动加载图片
        settings.setDefaultTextEncodingName("utf-8");//设置编码格式
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAppCacheEnabled(true);
        String cacheDirPath = getActivity().getFilesDir().getAbsolutePath()+  "h5cache";
        settings.setAppCachePath(cacheDirPath);

        // Single-column layout reflows page content to the width of the view.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.supportMultipleWindows();

        settings.setNeedInitialFocus(true);

        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.llZzxx:{
                // Previews the images gathered from the store reply, starting at the first one.
                ImagePreview
                        .getInstance()
                        .setContext(getActivity())
                        .setIndex(0)
                        .setImageList(images)

                        .start();
            }break;

            case R.id.llEwm:{
                // The dialog opens only after the store reply has set shopBean.
                if (shopBean != null) {
                    new QRCodeDialog(getContext(),shopBean.code,shopBean.name).show();
                }
            }break;
        }
    }
}
