/*
 * Shows one product's detail screen. It takes the product id from the fragment arguments, asks the
 * service for the product with the "getGoodsById" command, and fills the banner, prices, store
 * card, review preview, SKU summary and web description from the reply. Alongside that it loads a
 * four-item grid of other goods. The reply is stored in goodsBean, and currentType tracks the
 * retail or wholesale radio choice; refreshShow, onClick and the SKU dialog all read these two.
 * The web view is configured before any URL is loaded, so image taps in the description can reach
 * the native image preview.
 */
package com.elvora.car.ui.fragment.goods;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cc.shinichi.library.ImagePreview;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.elvora.car.R;
import com.elvora.car.adapter.GoodsDetailEvaluateAdapter;
import com.elvora.car.adapter.GoodsHomeAdapter;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.dialog.CanShuDialog;
import com.elvora.car.http.BaseCallback;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.ui.activity.ShopDetailAct;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.ui.fragment.WebFra;
import com.elvora.car.ui.fragment.dialog.GoodsSkuDialog;
import com.elvora.car.ui.fragment.dialog.KeFuDialog;
import com.elvora.car.ui.fragment.dialog.ShareDialogFra;
import com.elvora.car.utils.AppUtils;
import com.elvora.car.utils.BigDecimalUtils;
import com.elvora.car.utils.DateUtil;
import com.elvora.car.utils.ListUtil;
import com.elvora.car.utils.PicassoUtil;
import com.elvora.car.utils.ScreenUtil;
import com.elvora.car.utils.SharePrefUtil;
import com.elvora.car.utils.StringUtil;
import com.elvora.car.utils.ToastUtil;
import com.elvora.car.view.MyScrollView;
import com.elvora.car.view.NoScrollWebView;
import com.elvora.car.view.RushBuyCountDownTimerView;
import com.orhanobut.logger.Logger;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 商品详情
 */

public class GoodDetailFra extends TitleFragment implements View.OnClickListener {


    @BindView(R.id.banner)
    BGABanner banner;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.llPz)
    LinearLayout llPz;
    @BindView(R.id.tvCanShu)
    TextView tvCanShu;
    @BindView(R.id.tvCkPkbg)
    TextView tvCkPkbg;
    @BindView(R.id.tvLqYhq)
    TextView tvLqYhq;

    @BindView(R.id.tvGoShop)
    TextView tvGoShop;
    @BindView(R.id.tvGoShop1)
    TextView tvGoShop1;
    @BindView(R.id.llCollect)
    LinearLayout llCollect;

    @BindView(R.id.tvZxkf)
    TextView tvZxkf;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.webView)
    NoScrollWebView webView;
    @BindView(R.id.rbLs)
    RadioButton rbLs;
    @BindView(R.id.rbPf)
    RadioButton rbPf;
    @BindView(R.id.rvGoods)
    RecyclerView rvGoods;
    @BindView(R.id.tvPriceQg)
    TextView tvPriceQg;
    @BindView(R.id.tvAmountQg)
    TextView tvAmountQg;


    @BindView(R.id.ivCollect)
    ImageView ivCollect;
    @BindView(R.id.scrollView)
    MyScrollView scrollView;
    @BindView(R.id.ivShopLogo)
    ImageView ivShopLogo;
    @BindView(R.id.storeScore)
    MaterialRatingBar storeScore;

    /**
     * Grid adapter for the recommended goods; it is built over listBeans, so getList only has to
     * append to that list and notify.
     */
    GoodsHomeAdapter adapter;
    List<DataListBean> listBeans;
    /**
     * Latest product reply; it stays null until productdetail succeeds, and onClick and
     * refreshShow check for that before reading it.
     */
    private ResultBean goodsBean;
    /**
     * Product id taken from the "id" argument; it is sent with the detail, collect, SKU,
     * evaluation and sample requests.
     */
    private String id;
    /**
     * Price mode: 0 for retail (the default, since an int field starts at 0) and 1 for wholesale.
     * It is set by the radio group and passed to the SKU dialog as a string.
     */
    private int currentType;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvFangwenliang)
    TextView tvFangwenliang;
    @BindView(R.id.tvChengjiaoliang)
    TextView tvChengjiaoliang;
    @BindView(R.id.tvCaigouNumber)
    TextView tvCaigouNumber;
    @BindView(R.id.tvKuaidi)
    TextView tvKuaidi;

    @BindView(R.id.tvStoreName)
    TextView tvStoreName;
    @BindView(R.id.tvStoreAddress)
    TextView tvStoreAddress;

    @BindView(R.id.tvFenxiaoRate)
    TextView tvFenxiaoRate;
    @BindView(R.id.tvShare)
    TextView tvShare;
    @BindView(R.id.ivSkuImage)
    ImageView ivSkuImage;
    @BindView(R.id.tvSkuNames1)
    TextView tvSkuNames1;
    @BindView(R.id.tvSkuNames2)
    TextView tvSkuNames2;
    @BindView(R.id.tvMore)
    TextView tvMore;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.llPkbg)
    LinearLayout llPkbg;
    @BindView(R.id.tvQidingliang)
    TextView tvQidingliang;
    @BindView(R.id.tvBuy)
    TextView tvBuy;
    @BindView(R.id.tvAddCar)
    TextView tvAddCar;
    @BindView(R.id.tvSendMoney)
    TextView tvSendMoney;
    @BindView(R.id.timerView)
    RushBuyCountDownTimerView timerView;
    @BindView(R.id.llQg)
    LinearLayout llQg;
    @BindView(R.id.tvLqyp)
    TextView tvLqyp;
    /**
     * Review list below the product; it shows at most the first two evaluations from the detail
     * reply.
     */
    private GoodsDetailEvaluateAdapter mAdapter;
    private List<DataListBean> mGoodList2;

    Unbinder unbinder;
    /**
     * Drives the viewport and zoom settings in initWebView; all three read this one flag.
     */
    boolean isZoomEnable = true;

    /**
     * Inflates the layout and binds the views before initView runs, because initView uses the
     * bound fields straight away.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_goods_detail, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public String getTitleName() {
        return "商品详情";
    }

    private void initView() {
        // getArguments() must be non-null and carry "id", since the id is read here with no check.
        id = getArguments().getString("id");

        // Makes the banner square at full screen width; on a 1080 px wide screen it becomes 1080 ×
        // 1080.
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        layoutParams.width = ScreenUtil.getScreenWidth(mContext);
        layoutParams.height = layoutParams.width;
        banner.setLayoutParams(layoutParams);

        // A tapped banner item opens the full image list at that index. It reads goodsBean, which
        // the banner only has after setBanner has run from the detail reply.
        banner.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, @Nullable Object model, int position) {
                ImagePreview.getInstance()
                        .setContext(act)
                        .setIndex(position)
                        .setImageList(goodsBean.imageList)
                        .start();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(manager);
        mAdapter = new GoodsDetailEvaluateAdapter(new ArrayList<>());
        // Nested scrolling is turned off so the review list scrolls with the outer MyScrollView
        // and does not scroll on its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(mAdapter);


        tvCkPkbg.setOnClickListener(this);
        tvCanShu.setOnClickListener(this::onClick);
        tvLqYhq.setOnClickListener(this::onClick);
        tvGoShop.setOnClickListener(this::onClick);
        tvGoShop1.setOnClickListener(this::onClick);
        llCollect.setOnClickListener(this::onClick);
        tvZxkf.setOnClickListener(this::onClick);
        tvMore.setOnClickListener(this::onClick);
        tvBuy.setOnClickListener(this::onClick);
        tvAddCar.setOnClickListener(this::onClick);
        tvLqyp.setOnClickListener(this::onClick);
        tvShare.setOnClickListener(this::onClick);
        llPz.setOnClickListener(this::onClick);

        // A radio change records the price mode and redraws the price fields. If the product has
        // not loaded yet, refreshShow returns early, but the mode is still kept for the SKU
        // dialog.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i){
                    case R.id.rbLs:
                        currentType = 0;
                        break;
                    case R.id.rbPf:
                        currentType = 1;
                        break;
                }
                refreshShow();
            }
        });






        listBeans = new ArrayList<>();
        adapter = new GoodsHomeAdapter(getContext(), listBeans);
        rvGoods.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvGoods.setAdapter(adapter);
        // Tapping a recommended item opens another instance of this same fragment, with that
        // item's id as the argument.
        adapter.setOnItemClickListener(new GoodsHomeAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", listBeans.get(position).id);
                ActivitySwitcher.startFragment(getActivity(), GoodDetailFra.class, bundle);
            }
        });
        getList();

        // The web view is set up before productdetail is called, because the product URL is only
        // loaded in productdetail's success callback. The JS bridges and the client are therefore
        // in place before the first page loads.
        initWebView();
        productdetail();
    }



    /**
     * Fetches the product for id and userId and spreads the reply over the whole screen. getCoupon
     * calls it again to refresh state such as isTake.
     */
    private void productdetail() {
        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
        param.put("uid", userId);
        param.put("cmd", "getGoodsById");
        // Posts through the shared service endpoint, using the "cmd" parameter to choose the
        // operation. SpotsCallBack takes the context, and the UI is updated in onSuccess.
        mOkHttpHelper.post(mContext, Url.service, param, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // The reply is stored before any view is filled, so that the click handlers and
                // refreshShow see the same data the screen shows.
                goodsBean = resultBean;
                setBanner(goodsBean);
                tvPrice.setText("原价："+goodsBean.price);
                tvPriceQg.setText(goodsBean.memberprice);
                tvAmount.setText("单价：¥" + goodsBean.memberprice);
                tvAmountQg.setText("");
                // Two checks set the quality-report row in turn. The pinkongId check runs second,
                // so its result decides the final visibility.
                if (!StringUtil.isEmpty(resultBean.ifHavePinKongBG) && resultBean.ifHavePinKongBG.equals("1")) {
                    llPkbg.setVisibility(View.VISIBLE);
                } else {
                    llPkbg.setVisibility(View.GONE);
                }
                if (!StringUtil.isEmpty(goodsBean.pinkongId)) {
                    llPkbg.setVisibility(View.VISIBLE);
                } else {
                    llPkbg.setVisibility(View.GONE);
                }

                // Only the claimed state is written here; any other value leaves the coupon label
                // as the layout sets it.
                if (!StringUtil.isEmpty(resultBean.isTake) && resultBean.isTake.equals("1")) {
                    tvLqYhq.setText("已领取");
                }


                tvChengjiaoliang.setText(resultBean.chengjiaoliang);
                // The purchase count gets a person-count suffix. A null caigouNumber would show as
                // "null" through string concatenation.
                tvCaigouNumber.setText(resultBean.caigouNumber + "人");
                if (!StringUtil.isEmpty(resultBean.retail)){
                    tvFenxiaoRate.setText(resultBean.retail + "%");
                }

                // The shipping line appears only when kuaidi is present, and then shows the number
                // of days after payment; otherwise it is hidden.
                if (resultBean.kuaidi != null) {
                    tvKuaidi.setText("付款后" + resultBean.kuaidi + "天发货");
                }else {
                    tvKuaidi.setVisibility(View.GONE);
                }
                tvTitle.setText(goodsBean.title);
                tvFangwenliang.setText("访问量：" + goodsBean.fangwenliang);

                tvQidingliang.setText("起订量：" + goodsBean.ruleNumber);
                tvStoreName.setText(goodsBean.storeName);
                PicassoUtil.setImag(mContext, goodsBean.logo, ivShopLogo);
                // storeScore must be a numeric string for Float.parseFloat, for example "4.5"
                // gives a 4.5-star rating.
                if (goodsBean.storeScore != null) {
                    storeScore.setRating(Float.parseFloat(goodsBean.storeScore));
                }
                // isZhi equal to "1" selects the logistics label and also shows the
                // retail/wholesale radio group further down. Any other value, including null,
                // selects express and hides the group.
                if (goodsBean.isZhi != null && goodsBean.isZhi.equals("1")) {
                    tvSendMoney.setText("物流");
                } else {
                    tvSendMoney.setText("快递");
                }

                if (goodsBean.ifYangpin != null && goodsBean.ifYangpin.equals("1")) {
                    tvLqyp.setVisibility(View.VISIBLE);
                } else {
                    tvLqyp.setVisibility(View.GONE);
                }
                if (goodsBean.isZhi != null && goodsBean.isZhi.equals("1")){
                    rg.setVisibility(View.VISIBLE);
                }else {
                    rg.setVisibility(View.GONE);
                }

                // A countdown value turns on the flash-sale block and hides the price-mode radio
                // group. This runs after the isZhi check, so it overrides that check's visibility.
                // The value must parse as a long.
                if(!StringUtil.isEmpty(resultBean.daojishi)){
                    rg.setVisibility(View.GONE);
                    llQg.setVisibility(View.VISIBLE);
                    // DateUtil.getTime splits the long into hours, minutes and seconds for the
                    // timer view; the timer is started only if that split gives a result.
                    DateUtil.Time mTime = DateUtil.getTime(Long.parseLong(resultBean.daojishi));
                    if (mTime != null) {
                        timerView.setTime(mTime.getHours(), mTime.getMinutes(), mTime.getSeconds());
                        timerView.start();
                    }
                }else {
                    llQg.setVisibility(View.GONE);
                }

                // Loading the description page here triggers onPageFinished, which injects the
                // image-click script.
                webView.loadUrl(goodsBean.url);
                mGoodList2 = goodsBean.dataList;
                if (mGoodList2 != null) {
                    // Caps the review preview at two entries: a list of five shows items 0 and 1,
                    // and a list of one or two is shown as it is.
                    if (mGoodList2.size() > 2) {
                        mAdapter.setNewData(mGoodList2.subList(0, 2));
                    } else {
                        mAdapter.setNewData(mGoodList2);
                    }
                }

                // The collect icon is filled only when isCollect is "1". collect() later flips it
                // based on the toggle reply.
                if (goodsBean.isCollect != null &&  goodsBean.isCollect.equals("1")) {
                    ivCollect.setImageResource(R.mipmap.shoucang_shi);
                }else {
                    ivCollect.setImageResource(R.mipmap.shoucang2);
                }


                // Runs after goodsBean is set, because setPzInfo reads skuList, cover and the SKU
                // category names from it.
                setPzInfo();

                // Caches the store's id, name and logo in RongIM so that a chat started from the
                // service dialog can show the store as the other party.
                RongIM.getInstance().refreshUserInfoCache(new UserInfo(goodsBean.storeId,goodsBean.storeName, Uri.parse(goodsBean.logo)));
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Requests one page of four goods as JSON and appends them to listBeans. It runs once from
     * initView, so the grid holds at most that single page.
     */
    private void getList() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageSize", "4");
        mOkHttpHelper.post_json(getContext(), Url.getGoodsPage, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // A null dataList is skipped. notifyDataSetChanged still runs, so the adapter
                // redraws with whatever listBeans holds.
                if (resultBean.dataList != null)
                    listBeans.addAll(resultBean.dataList);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }


    /**
     * Toggles the favourite state of this product on the server. Type "1" marks the target as a
     * product.
     */
    private void collect() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("id", id);
        params.put("cmd", "collect");
        params.put("type", "1");
        mOkHttpHelper.post(mContext, Url.service, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                ToastUtil.show(resultBean.resultNote);
                // The reply does not say which state is now active, so the icon is chosen by
                // comparing resultNote with the "removed from favourites" message. Any other note
                // sets the filled icon.
                if (resultBean.resultNote.equals("取消收藏商品成功")){
                    ivCollect.setImageResource(R.mipmap.shoucang2);
                }else {
                    ivCollect.setImageResource(R.mipmap.shoucang_shi);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Sets up the description web view. It registers two JS bridges, a client that routes links,
     * and settings for a zoomable single-column page with DOM storage.
     */
    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        // Registered under the name "imagelistner", which is the object the script in
        // addImageClickListner calls; the two names must match.
        webView.addJavascriptInterface(new ImageJavascriptInterface(mContext), "imagelistner");
        webView.addJavascriptInterface(this, "App");
        // The client keeps links inside the app only when they are on the service host, and
        // finishes each page by wiring image taps.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger.d(url);
                // Links whose host equals Url.service's host load in this web view; any other
                // link, including one with no host, goes to an ACTION_VIEW intent.
                if (TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(Url.service).getHost())) {
                    webView.loadUrl(url);
                } else {
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
                // Returning true for every link means the web view never follows a link by itself;
                // the branch above decides each one.
                return true;
            }

            // Any exception from the script injection is caught here, so that a failure to hook
            // images cannot break page completion.
            @Override
            public void onPageFinished(WebView view, String url) {
                try {
                    addImageClickListner();
                } catch (Exception e) {
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }
        });
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);

        settings.setUseWideViewPort(isZoomEnable);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(isZoomEnable);
        settings.setBuiltInZoomControls(isZoomEnable);
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(false); // 设置不可访问文件
        settings.setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过JS打开新窗口
        settings.setLoadsImagesAutomatically(true); // 支持自动加载图片
        settings.setDefaultTextEncodingName("utf-8");// 设置编码格式

        //开启DOM storage API 功能
        settings.setDomStorageEnabled(true);
        //开启database storage API功能
        settings.setDatabaseEnabled(true);
        //开启Application Cache功能
        settings.setAppCacheEnabled(true);
        // Single-column layout and overview mode fit the product description to the screen width,
        // together with the wide viewport from isZoomEnable.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.supportMultipleWindows();  //多窗口
        settings.setNeedInitialFocus(true); //当webview调用requestFocus时为webview设置节点
        //提高渲染的优先级
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);

    }
    /**
     * JS bridge that the injected script calls with an image's src. It opens that one image in the
     * native preview.
     */
    public class ImageJavascriptInterface {

        private Context context;

        public ImageJavascriptInterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void openImage(String img) {
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.add(img);
            ImagePreview.getInstance()
                    .setContext(act)
                    .setIndex(0)
                    .setImageList(arrayList)
                    .start();
        }

    }

    /**
     * Runs a script in the loaded page that sets an onclick on every img element, passing this.src
     * to imagelistner.openImage. Images added after the page finishes do not get the handler.
     */
    private void addImageClickListner() {
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\"); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{"
                + "    objs[i].onclick=function()  " +
                "    {  " +
                "        window.imagelistner.openImage(this.src);  " +
                "    }  " +
                "}" +
                "})()");
    }

    /**
     * Each banner model is an image URL string from imageList, loaded into the item view by
     * Picasso.
     */
    private BGABanner.Adapter bannerAdapter = new BGABanner.Adapter() {
        @Override
        public void fillBannerItem(BGABanner banner, View view, Object model, int position) {
            PicassoUtil.setImag(GoodDetailFra.this.getContext(), (String) model, (ImageView) view);
        }
    };

    /**
     * A null imageList leaves the banner empty. Otherwise the data is set before the adapter, so
     * the adapter fills items from that data.
     */
    private void setBanner(ResultBean goodsBean) {
        if (goodsBean.imageList == null) return;
        banner.setData(goodsBean.imageList, null);
        banner.setAdapter(bannerAdapter);
    }

    /**
     * Redraws the mode-dependent fields from goodsBean. Retail (0) hides the minimum-order line
     * and shows retail rate and member price; wholesale (1) shows the minimum order, bulk rate and
     * wholesale price.
     */
    private void refreshShow(){
        if (goodsBean == null) return;
        switch (currentType){
            case 0:
                tvQidingliang.setVisibility(View.INVISIBLE);
                tvFenxiaoRate.setText(goodsBean.retail + "%");
                tvAmount.setText("单价：¥" + goodsBean.memberprice);

                break;
            case 1:
                tvQidingliang.setVisibility(View.VISIBLE);
                tvFenxiaoRate.setText(goodsBean.bulk + "%");
                tvAmount.setText("批发价：¥" + goodsBean.pifaPrice);

                break;
        }

    }


    /**
     * Builds the spec summary next to the SKU image, and only when skuList has entries. With one
     * category it lists pv1 for every SKU; with two it lists each value once per category.
     */
    private void setPzInfo() {
        if (!ListUtil.isEmpty(goodsBean.skuList)){
            PicassoUtil.setImag(mContext,goodsBean.cover,ivSkuImage);
            if (!StringUtil.isEmpty(goodsBean.skuCateName1)){
                StringBuffer skus1 = new StringBuffer();
                skus1.append(goodsBean.skuCateName1 + ":");
                for (int i = 0;i<goodsBean.skuList.size();i++){
                    skus1.append(goodsBean.skuList.get(i).pv1 + ";");
                }
                tvSkuNames1.setText(skus1);
            }
            // With both category names present, this block rebuilds the first line and overwrites
            // the text set just above. For SKUs (Red,S), (Red,M) and (Blue,S), the line changes
            // from "Red;Red;Blue;" to "Red;Blue;", and the second line reads "S;M;".
            if (!StringUtil.isEmpty(goodsBean.skuCateName1)  && !StringUtil.isEmpty(goodsBean.skuCateName2)){
                StringBuffer skus1 = new StringBuffer();
                StringBuffer skus2 = new StringBuffer();
                skus1.append(goodsBean.skuCateName1 + ":");
                skus2.append(goodsBean.skuCateName2 + ":");

                // List.contains keeps the first-seen order and drops repeats, so the values appear
                // in the order the SKUs list them.
                List<String> skuName1 = new ArrayList<>();
                List<String> skuName2 = new ArrayList<>();
                for (int i = 0;i<goodsBean.skuList.size();i++){
                    if (!skuName1.contains(goodsBean.skuList.get(i).pv1)){
                        skuName1.add(goodsBean.skuList.get(i).pv1);
                    }
                    if (!skuName2.contains(goodsBean.skuList.get(i).pv2)){
                        skuName2.add(goodsBean.skuList.get(i).pv2);
                    }
                }

                for (int i = 0;i<skuName1.size();i++){
                    skus1.append(skuName1.get(i) + ";");
                }
                for (int i = 0;i<skuName2.size();i++){
                    skus2.append(skuName2.get(i) + ";");
                }
                tvSkuNames1.setText(skus1);
                tvSkuNames2.setText(skus2);
            }

        }
    }

    /**
     * Handles every registered click. Until the product has loaded, only tvMore and tvShare
     * respond, because only they do not read goodsBean.
     */
    @Override
    public void onClick(View view) {
        if (goodsBean == null && view.getId() != R.id.tvMore && view.getId() != R.id.tvShare)
            return;
        // One bundle per click; the chat listener below captures it and fills it only when the
        // chat is actually started.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tvZxkf:
                // The service dialog gets the store id, logo and name. Choosing the in-app chat
                // requires login, then opens a private conversation with the store and passes a
                // product card through the bundle.
                KeFuDialog dialog = new KeFuDialog(goodsBean.storeId,goodsBean.logo,goodsBean.storeName);
                dialog.setOnItemClickListener(new KeFuDialog.onItemClickListener() {
                    @Override
                    public void onRongClick() {
                        if (!AppUtils.isLogin(getContext()))
                            return;
                        DataListBean dataListBean = new DataListBean();
                        dataListBean.id = id;
                        dataListBean.picture = goodsBean.cover;
                        dataListBean.productName = goodsBean.title;
                        dataListBean.type = "1";
                        dataListBean.price = goodsBean.price;
                        bundle.putSerializable("bean", dataListBean);
                        RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE, goodsBean.storeId, goodsBean.storeName, bundle);
                    }
                });
                dialog.show(getChildFragmentManager());
                break;
            case R.id.llCollect:
                if (!AppUtils.isLogin(getContext()))
                    return;
                collect();
                break;
            // The spec row, buy and add-to-cart buttons all open the same SKU dialog. It receives
            // the whole product, the product id and the current price mode, for example "1" when
            // wholesale is selected.
            case R.id.llPz:
            case R.id.tvBuy:
            case R.id.tvAddCar:
                GoodsSkuDialog skuDialog = new GoodsSkuDialog();
                Bundle skuBundle = new Bundle();
                skuBundle.putSerializable("bean", goodsBean);
                skuBundle.putString("productId", id);
                skuBundle.putString("goodsType", currentType + "");
                skuDialog.setArguments(skuBundle);
                skuDialog.show(act.getSupportFragmentManager(), "Menu");
                break;
            case R.id.tvGoShop:
            case R.id.tvGoShop1:
                bundle.putString("id", goodsBean.storeId);
                ActivitySwitcher.start(act, ShopDetailAct.class, bundle);
                break;
            case R.id.tvCanShu:
                // Only a null parameterList shows the "no attributes" toast; a non-null empty list
                // is still passed to CanShuDialog.
                if (goodsBean.parameterList == null) {
                    ToastUtil.show("暂无属性");
                    return;
                }
                CanShuDialog parameterDialog = new CanShuDialog(goodsBean.parameterList);
                parameterDialog.show(getChildFragmentManager());
                break;
            case R.id.tvLqYhq:
                if (!AppUtils.isLogin(getContext()))
                    return;
                // Claiming a coupon needs login, a couponId, and isTake not equal to "1"; the
                // first of these that fails ends the click.
                if (StringUtil.isEmpty(goodsBean.couponId)) {
                    ToastUtil.show("暂无优惠券");
                    return;
                }
                if (!StringUtil.isEmpty(goodsBean.isTake) && goodsBean.isTake.equals("1")){
                    ToastUtil.show("已经领取过，不可重复领取");
                    return;
                }
                getCoupon(goodsBean.couponId);
                break;
            case R.id.tvCkPkbg:
                if (!StringUtil.isEmpty(goodsBean.pinkongId)) {
                    getPinkongDetails(goodsBean.pinkongId);
                } else {
                    ToastUtil.show("暂无品控报告！");
                }

                break;
            case R.id.tvLqyp:
                if (!AppUtils.isLogin(getContext()))
                    return;
                // A null ifLingqu ends the click with no message. "1" means a sample was already
                // claimed.
                if (goodsBean.ifLingqu == null)
                    return;
                if (goodsBean.ifLingqu.equals("1")) {
                    ToastUtil.show("已经领取过，不能重复领取");
                    return;
                }
                // The sample page opens only when BigDecimalUtils.compare of lingquNumber with 3
                // is not positive; a compare result above zero shows the "not enough claims"
                // toast.
                if (BigDecimalUtils.compare(goodsBean.lingquNumber, "3") > 0) {
                    ToastUtil.show("领取次数不足");
                    return;
                }
                bundle.putString("goodsId", id);
                bundle.putString("goodsName", goodsBean.title);
                ActivitySwitcher.startFragment(act, LqypFra.class, bundle);
                break;
            case R.id.tvMore:
                bundle.putString("id", id);
                ActivitySwitcher.startFragment(act, GoodsEvaluateFra.class, bundle);
                break;
            case R.id.tvShare:
                // Writes the static Url.ShareUrl before showing the share dialog. It formats
                // Url.ShareRegister with the stored uid (default "1") and "2".
                Url.ShareUrl = String.format(Url.ShareRegister, SharePrefUtil.getString(mContext,"uid", "1"), "2");
                new ShareDialogFra().show(getChildFragmentManager(), "share");
                break;
        }
    }


    /**
     * Fetches the quality report for the given report id. The reply's content is used as the page
     * URL for a WebFra.
     */
    private void getPinkongDetails(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("id", id);
        mOkHttpHelper.post_json(mContext, Url.getPinkongDetails, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "品控报告");
                bundle.putString("url", resultBean.content);
                ActivitySwitcher.startFragment(act, WebFra.class, bundle);
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Claims the coupon with the given id for userId. On success it marks the label as claimed,
     * then reloads the product.
     */
    private void getCoupon(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("id", id);
        mOkHttpHelper.post_json(mContext, Url.lingquYouhuiquan, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                ToastUtil.show("领取成功！");
                tvLqYhq.setText("已领取");
                // Reloading the detail brings isTake up to date, so a second tap is stopped by the
                // local check in onClick.
                productdetail();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }
}
