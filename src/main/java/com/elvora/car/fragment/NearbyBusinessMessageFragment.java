/*
 * Shows one store's details in a fragment. The store id comes from the arguments. Each time
 * onUserVisible runs, the fragment posts a getStoreById request and sets up the WebView. When the
 * request succeeds, it keeps the returned model, loads its URL into the WebView and shows its
 * address. Two clickable rows read that same model: one opens a read-only gallery of the store's
 * document images, the other opens a QR code dialog.
 */
package com.elvora.car.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.selmeria.library.base.LazyFragment;
import com.selmeria.library.utils.NetWorkUtil;
import com.elvora.car.R;
import com.elvora.car.dialog.QRCodeDialog;
import com.elvora.car.http.Api;
import com.elvora.car.http.callback.DialogCallback;
import com.elvora.car.model.GetStoreByIdModel;
import com.elvora.car.utils.SPUserUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.api.GalleryWrapper;
import com.yanzhenjie.album.api.widget.Widget;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class NearbyBusinessMessageFragment extends LazyFragment {
    Unbinder unbinder;
    @BindView(R.id.tv_ll1)
    LinearLayout mTvLl1;
    @BindView(R.id.tv_ll2)
    LinearLayout mTvLl2;
    @BindView(R.id.tv_ll3)
    LinearLayout mTvLl3;
    @BindView(R.id.address)
    TextView mAddress;
    /**
     * Read from the "id" argument in initView and sent as the "id" request parameter; it stays
     * null if no arguments were set.
     */
    private String id;
    /**
     * Stays null until a request succeeds, so the click handlers check it and show a toast instead
     * of acting.
     */
    private GetStoreByIdModel store;
    private SPUserUtils config;
    @BindView(R.id.webview)
    WebView webView;
    /**
     * One flag that sets the wide viewport, zoom support and built-in zoom controls together; the
     * on-screen zoom buttons are always hidden.
     */
    boolean isZoomEnable = true;

    /**
     * Puts the id in the arguments under the key "id", the same key initView reads back.
     */
    public static NearbyBusinessMessageFragment newInstance(String id) {
        NearbyBusinessMessageFragment fragment = new NearbyBusinessMessageFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_nearby_business_message;
    }

    @Override
    protected void initView(View view) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            id = arguments.getString("id");
        }
    }

    /**
     * Each call gets the shared user settings, starts the store request and applies the WebView
     * settings again.
     */
    @Override
    protected void onUserVisible() {
        config = SPUserUtils.sharedInstance();
        getStoreById();
        initWebView();
    }

    /**
     * 加载网页
     */
    private void loadPage(String url) {
        // Only called from the request's success callback, with the URL the server returned.
        webView.loadUrl(url);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    private void initWebView() {
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings settings = webView.getSettings();
        // 启用 JS
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(isZoomEnable);
        // 缩放至屏幕大小
        settings.setLoadWithOverviewMode(true);
        //设置 Webview 是否支持缩放操作；
        settings.setSupportZoom(isZoomEnable);
        settings.setBuiltInZoomControls(isZoomEnable);
        settings.setDisplayZoomControls(false);
        // 设置文件可存取
        settings.setAllowFileAccess(true);
        // 允许 JS 自动打开新窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 支持自动加载图片
        settings.setLoadsImagesAutomatically(true);
        // 设置默认编码
        settings.setDefaultTextEncodingName("utf-8");
        // Picks the cache mode once, when settings are applied: with a connection, pages always
        // come from the network; without one, cached copies are used first.
        if (NetWorkUtil.isNetworkConnected(getActivity())) {
            // 有网，不使用缓存，从网络获取
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            // 没网，则从本地获取，即离线加载
        } else {
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        // 开启 DOM storage API 功能
        settings.setDomStorageEnabled(true);
        // 开启 database storage API 功能
        settings.setDatabaseEnabled(true);
        // 开启 Application Caches 功能
        settings.setAppCacheEnabled(true);
        String cacheDirPath = getActivity().getFilesDir().getAbsolutePath() + "h5cache";
        // 设置Application Caches 缓存目录
        settings.setAppCachePath(cacheDirPath);
        // 单列布局
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 支持多窗口操作
        settings.supportMultipleWindows();
        // 当加载从 JS 新开的窗口在没有焦点时设置焦点到该窗口
        settings.setNeedInitialFocus(true);
        // 将渲染优先级设置为HIGH
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
    }

    @OnClick({R.id.tv_ll1, R.id.tv_ll2, R.id.tv_ll3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Takes four image URLs in a fixed order (license, attorney, background, protocol) and
            // drops empty ones. For example, if only the attorney image is empty, the gallery
            // shows three images and opens on the license. If all four are empty, nothing opens.
            case R.id.tv_ll1://门店资料图片
                if (store == null) {
                    toast("刷新后重试");
                    return;
                }
                ArrayList<String> tempList = new ArrayList();
                ArrayList<String> imgList = new ArrayList();
                tempList.add(store.getLicense());
                tempList.add(store.getAttorney());
                tempList.add(store.getBgImage());
                tempList.add(store.getProtocolImage());
                for (int i = 0; i < tempList.size(); i++) {
                    if (!TextUtils.isEmpty(tempList.get(i))) {
                        imgList.add(tempList.get(i));
                    }
                }
                if (imgList.size() > 0) {
                    showMessage(imgList, 0);
                }
                break;
            case R.id.tv_ll2://二维码
                if (store == null) {
                    toast("刷新后重试");
                    return;
                }
                // The dialog is built from the store's code and name.
                QRCodeDialog qrCodeDialog = new QRCodeDialog(store.getCode(), store.getName());
                qrCodeDialog.show(getFragmentManager());
                break;

            // This row is bound for clicks but does nothing.
            case R.id.tv_ll3:
                break;
        }
    }

    /**
     * Puts uid, cmd and id into a map, turns it into JSON and sends it as the single form field
     * "json". Tagging the request with this fragment lets OkGo cancel it by tag. DialogCallback is
     * given the host activity.
     */
    private void getStoreById() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", config.getUid());
        params.put("cmd", "getStoreById");
        params.put("id", id);
        String json = new Gson().toJson(params);
        OkGo.<GetStoreByIdModel>post(Api.service)
                .tag(this)
                .params("json", json)
                .execute(new DialogCallback<GetStoreByIdModel>(getActivity()) {
                    @Override
                    public void onSuccess(Response<GetStoreByIdModel> response) {
                        // Saving the model here is what enables the two click actions; the same
                        // response also supplies the page URL and the address text.
                        store = response.body();
                        loadPage(store.getUrl());
                        mAddress.setText(store.getAddress());
                        mAddress.setText(store.getAddress());
                    }
                });
    }

    /**
     * Opens the images in preview mode, where they can't be selected, starting at selectPosition.
     * Callers always pass 0. The result callback is empty, so closing the gallery changes nothing
     * here.
     */
    private void showMessage(ArrayList<String> image, int selectPosition) {
        Album.gallery(mContext)
                .checkedList(image)
                .checkable(false)
                .widget(Widget.newDarkBuilder(mContext)
                        .title("预览")
                        .build())
                .onResult(new Action<ArrayList<String>>() {
                    @Override
                    public void onAction(@NonNull ArrayList<String> result) {
                    }
                })
                .currentPosition(selectPosition)
                .start();
    }
}
