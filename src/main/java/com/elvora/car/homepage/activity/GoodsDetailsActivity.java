/*
 * Shows one product's detail page, loaded by the "id" intent extra. initView picks the price
 * colour scheme from the "isRush" extra, registers for EventBus, sets up the evaluation list,
 * banner preview and WebView, then requests the product with the getGoodsById command and checks
 * the RongIM connection. The response is stored in mModel. Most click handlers need mModel: they
 * toast and stop while it is null, and otherwise pass it to other screens through one shared
 * bundle. A delivery-type dialog sets sendType, and EventBus "获取SkuID" events combine two property
 * values into skuId, which the order and cart requests require.
 */
package com.elvora.car.homepage.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selmeria.library.base.BaseTooBarActivity;
import com.selmeria.library.utils.NetWorkUtil;
import com.selmeria.library.utils.StringUtil;
import com.selmeria.library.utils.ToastUtil;
import com.elvora.car.MyApplication;
import com.elvora.car.R;
import com.elvora.car.activity.GoodDetailEvaluateActivity;
import com.elvora.car.activity.LoginActivity;
import com.elvora.car.activity.NearbyBusinessShopActivity;
import com.elvora.car.activity.PaymentMethodActivity;
import com.elvora.car.activity.ShareActivity;
import com.elvora.car.adapter.GoodsDetailEvaluateAdapter;
import com.elvora.car.dialog.CanShuDialog;
import com.elvora.car.dialog.DeliveryTypeDialog;
import com.elvora.car.dialog.GoodsDetailsAddCartActivity;
import com.elvora.car.dialog.KeFuDialog;
import com.elvora.car.eventbus.MessageEvent;
import com.elvora.car.http.Api;
import com.elvora.car.http.callback.DialogCallback;
import com.elvora.car.model.BaseModel;
import com.elvora.car.model.GetAddressListModel;
import com.elvora.car.model.GetGoodsByIdModel;
import com.elvora.car.model.SaveOrderModel;
import com.elvora.car.model.SkuListBean;
import com.elvora.car.utils.GlideLoader;
import com.elvora.car.utils.SPUserUtils;
import com.elvora.car.utils.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.api.widget.Widget;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsDetailsActivity extends BaseTooBarActivity {

    @BindView(R.id.iv_goods_details_cart)
    ImageView mIvGoodsDetailsCart;

    @BindView(R.id.ll_goods_details_kf)
    LinearLayout mLlGoodsDetailsKf;
    @BindView(R.id.iv_goods_details_collect)
    ImageView mIvGoodsDetailsCollect;
    @BindView(R.id.ll_goods_details_collect)
    LinearLayout mLlGoodsDetailsCollect;
    @BindView(R.id.ll_goods_details_shop)
    LinearLayout mLlGoodsDetailsShop;

    @BindView(R.id.banner2)
    Banner mBanner2;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.memberprice)
    TextView memberprice;
    /**
     * Despite its name, this view shows the sales count ("已售:" plus getSales()) once getGoodsById
     * succeeds.
     */
    @BindView(R.id.tv_goods_details_old_price_f)
    TextView mTvGoodsDetailsOldPriceF;
    /**
     * Shows the original price in parentheses, drawn with a strike-through line.
     */
    @BindView(R.id.tv_goods_details_price_f)
    TextView mTvGoodsDetailsPriceF;
    @BindView(R.id.ll_goods_details_price_f)
    LinearLayout mLlGoodsDetailsPriceF;
    @BindView(R.id.tv_goods_details_select_f)
    TextView mTvGoodsDetailsSelectF;
    @BindView(R.id.ll_goods_details_select_f)
    LinearLayout mLlGoodsDetailsSelectF;
    @BindView(R.id.tv_goods_details_evaluate_all_f)
    TextView mTvGoodsDetailsEvaluateAllF;
    /**
     * Holds the product's evaluations. getGoodsById gives it at most the first two entries.
     */
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecNearbyBusiness;
    @BindView(R.id.iv_goods_details_back)
    ImageView mIvGoodsDetailsBack;
    @BindView(R.id.ll_goods_details_bottom)
    LinearLayout mLlGoodsDetailsBottom;
    @BindView(R.id.rl_goods_details_top)
    RelativeLayout mRlGoodsDetailsTop;
    @BindView(R.id.tv_goods_details_cart_price)
    TextView mTvGoodsDetailsCartPrice;
    /**
     * Shows the product page from mModel.getUrl(). Pages can call it through the "imagelistner"
     * and "App" JavaScript bridges.
     */
    @BindView(R.id.webview)
    WebView webView;
    /**
     * Unit price text. It is set to GONE when the model's amount is empty.
     */
    @BindView(R.id.amount)
    TextView amount;
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.sign)
    TextView sign;
    @BindView(R.id.sign1)
    TextView sign1;
    @BindView(R.id.ll_Specifications)
    LinearLayout ll_Specifications;
    /**
     * Delivery fee. The delivery dialog shows and hides it together with tv_sendMoney.
     */
    @BindView(R.id.sendMoney)
    TextView mSendMoney;
    @BindView(R.id.tv_sendMoney)
    TextView tv_sendMoney;



    /**
     * Starts with an empty list and is filled in getGoodsById.
     */
    private GoodsDetailEvaluateAdapter mAdapter;
    /**
     * Goods id from the "id" extra, sent in the product and collect requests. It stays null when
     * the intent has no extras.
     */
    private String id;
    /**
     * Delivery labels, rebuilt each time the delivery dialog opens. The dialog's position indexes
     * into this list.
     */
    private List<String> mData;
    /**
     * Supplies login state, uid and the RongIM token. It is assigned in initView before
     * getGoodsById reads it.
     */
    private SPUserUtils config;
    /**
     * Set only by onMessageEvent when both property values match a SKU. addCart and saveOrder stop
     * with a toast while it is empty.
     */
    private String skuId;
    /**
     * Null until getGoodsById succeeds. The click handlers test it before opening dialogs or other
     * screens.
     */
    private GetGoodsByIdModel mModel;
    private List<GetGoodsByIdModel.DataListBean> mGoodList2;
    /**
     * Null until the product response arrives, and null if the response has no list. The canshu
     * click checks it before opening CanShuDialog.
     */
    private List<com.elvora.car.bean.DataListBean> mParameterList;
    private List<SkuListBean> mListBeans;
    /**
     * A null or empty value selects red/gray text on white. Any other value selects white text on
     * the R.drawable.dise background.
     */
    private String isRush ="";
    /**
     * Filled with the first address id by getAddressList and sent by saveOrder. It stays empty
     * when the list is empty.
     */
    private String addressId = "";//地址id:
    private String sendType = "1";//配送方式:1.到店自取 2.快递 3.物流 4.送货上门
    /**
     * Image URLs from the response. The banner click casts it to ArrayList for the gallery, which
     * holds for lists parsed by Gson.
     */
    private List<String> mdata;//轮播图片
    /**
     * One flag drives wide viewport, zoom support and the built-in zoom controls together.
     */
    boolean isZoomEnable = true;
    /**
     * A single Bundle reused for every screen launch. Keys put by earlier clicks, such as "sss",
     * remain in later launches.
     */
    Bundle bundle = new Bundle();


    /**
     * Order matters here. Extras are read before the colour scheme is chosen, config is set before
     * getGoodsById reads it, and initWebView runs before getGoodsById loads a page into the
     * WebView.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            id = extras.getString("id");
            isRush = extras.getString("isRush");
        }

        // Example: an intent without "isRush" gives red member price and amount on a white
        // background; "isRush" = "1" turns every price label white over the drawable background.
        if(TextUtils.isEmpty(isRush)){
            memberprice.setTextColor(ContextCompat.getColor(mContext,R.color.red));
            amount.setTextColor(ContextCompat.getColor(mContext,R.color.red));
            mTvGoodsDetailsOldPriceF.setTextColor(ContextCompat.getColor(mContext,R.color.tab_select));
            mTvGoodsDetailsPriceF.setTextColor(ContextCompat.getColor(mContext,R.color.gray7));
            mLlGoodsDetailsPriceF.setBackgroundResource(R.color.white);
            sign.setTextColor(ContextCompat.getColor(mContext,R.color.red));
            sign1.setTextColor(ContextCompat.getColor(mContext,R.color.gray7));
        }else{
            memberprice.setTextColor(ContextCompat.getColor(mContext,R.color.white));
            amount.setTextColor(ContextCompat.getColor(mContext,R.color.white));
            mTvGoodsDetailsOldPriceF.setTextColor(ContextCompat.getColor(mContext,R.color.white));
            mTvGoodsDetailsPriceF.setTextColor(ContextCompat.getColor(mContext,R.color.white));
            mLlGoodsDetailsPriceF.setBackgroundResource(R.drawable.dise);
            sign.setTextColor(ContextCompat.getColor(mContext,R.color.white));
            sign1.setTextColor(ContextCompat.getColor(mContext,R.color.white));
        }
        // Strikes through the original price. getGoodsById sets the flag again after it replaces
        // the text.
        mTvGoodsDetailsPriceF.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // EventBus throws if a subscriber registers twice, so registration is skipped when this
        // activity is already registered.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }


        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecNearbyBusiness.setLayoutManager(manager);
        mAdapter = new GoodsDetailEvaluateAdapter(new ArrayList<>());
        // With nested scrolling off, the list does not scroll by itself inside its parent.
        mRecNearbyBusiness.setNestedScrollingEnabled(false);
        mRecNearbyBusiness.setAdapter(mAdapter);
        config = SPUserUtils.sharedInstance();

        mBanner2.setImageLoader(new GlideLoader());
        // A tap opens the Album gallery over all product images, starting at the tapped position.
        // Nothing can be selected and the result is ignored.
        mBanner2.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // 点击回调
                Album.gallery(mContext)
                        .checkedList((ArrayList<String>) mdata)
                        .checkable(false) // Select or don't, default is true.
                        .widget(Widget.newDarkBuilder(mContext) // Customize widget color
                                .title("预览")
                                .build())
                        .onResult(new Action<ArrayList<String>>() {
                            @Override
                            public void onAction(@NonNull ArrayList<String> result) {
                            }
                        })
                        .currentPosition(position)
                        .start();
            }
        });
        initWebView();
        getGoodsById();
        // Connects to RongIM only when no client exists, so the customer-service chat can work.
        isReconnect();
    }

    private void loadPage(String url) {
        webView.loadUrl(url);
    }

    /**
     * Registers two JavaScript bridges: ImageJavascriptInterface as "imagelistner" for image taps,
     * and this activity as "App" for resize.
     */
    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        webView.addJavascriptInterface(new ImageJavascriptInterface(mContext), "imagelistner");
        webView.addJavascriptInterface(this, "App");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger.d(url);
                // Links on the same host as Api.service stay in the WebView; any other host is
                // handed to the system with ACTION_VIEW. Returning true stops the WebView from
                // loading the URL itself. Example: a link on another site opens in an external
                // app.
                if (TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(Api.service).getHost())) {
                    webView.loadUrl(url);
                } else {
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Adds the image tap handlers after each page finishes loading. Any exception here
                // is swallowed so page display goes on.
                try {
                    addImageClickListner();
                } catch (Exception e) {
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap bitmap) {
                super.onPageStarted(view, url, bitmap);

            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);

            }
        });
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        //设置自适应屏幕
        webSettings.setUseWideViewPort(isZoomEnable);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setSupportZoom(isZoomEnable);                  //支持缩放
        webSettings.setBuiltInZoomControls(isZoomEnable);
        webSettings.setDisplayZoomControls(false);              //不显示webview缩放按钮
        webSettings.setAllowFileAccess(false);                  //不允许访问文件
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
        webSettings.setLoadsImagesAutomatically(true);          //支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");
        //缓存模式如下：
        //LOAD_CACHE_ONLY: 不使用网络，只读取本地缓存数据
        //LOAD_DEFAULT: （默认）根据cache-control决定是否从网络上取数据。
        //LOAD_NO_CACHE: 不使用缓存，只从网络获取数据.
        //LOAD_CACHE_ELSE_NETWORK，只要本地有，无论是否过期，或者no-cache，都使用缓存中的数据。
        if (NetWorkUtil.isNetworkConnected(this)) {
            // The cache mode is chosen once, at setup. Online it always fetches from the network.
            // Offline it uses cached copies even if they are stale.
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        //开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        //开启 database storage API 功能
        webSettings.setDatabaseEnabled(true);
        //开启 Application Caches 功能
        webSettings.setAppCacheEnabled(true);
        //设置缓存路径
        webSettings.setAppCachePath(getFilesDir().getAbsolutePath() + "h5cache");

        //适应内容大小
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //其他细节操作
        webSettings.supportMultipleWindows();  //多窗口
        // Lets the WebView take focus when requestFocus is called.
        webSettings.setNeedInitialFocus(true); //当webview调用requestFocus时为webview设置节点
        //页面渲染
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);  //提高渲染的优先级

    }

    /**
     * 通过js代码让显示出来的宽度是100%，然后自适应地进行缩放
     */
    private void imgReset() {
        // Runs in the current page. It caps each img at the page width and sets its height to
        // auto, so images shrink but keep their aspect ratio.
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++) " +
                "{" +
                "var img = objs[i];  " +
                "img.style.maxWidth = '100%'; img.style.height = 'auto'; " +
                "}" +
                "})()");
    }

    /**
     * 给网页中所有img标签设置点击事件，点击时js通过imagelistner把图片url传给本地打开
     */
    private void addImageClickListner() {
        // Adds onclick only to img elements present when this runs, and it runs on each page
        // finish. Each handler passes the image src to openImage through the "imagelistner"
        // bridge.
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\"); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "    objs[i].onclick=function()  " +
                "    {" +
                "          window.imagelistner.openImage(this.src);" +
                "      }" +
                "  }" +
                "})()");
    }

    //写一个内部类，供js调用的内部类。该内部类的作用是调用Android图片浏览器进行图片浏览
    public class ImageJavascriptInterface {
        private Context context;

        public ImageJavascriptInterface(Context context) {
            this.context = context;
        }

        /*** 点击HTML 页面中的图片，调用Android 中的图片查看器模块来浏览图片* 参数img_url：对应的是图片的url  */
        @android.webkit.JavascriptInterface
        public void openImage(String img_url) {
            // Opens one tapped image in the Album gallery, as a one-item list shown from position
            // 0.
            ArrayList<String> images = new ArrayList<>();
            images.add(img_url);
            Album.gallery(mContext)
                    .checkedList(images)
                    .checkable(false) // Select or don't, default is true.
                    .widget(Widget.newDarkBuilder(mContext) // Customize widget color
                            .title("预览")
                            .build())
                    .onResult(new Action<ArrayList<String>>() {
                        @Override
                        public void onAction(@NonNull ArrayList<String> result) {
                        }
                    })
                    .currentPosition(0)
                    .start();

        }
    }

    /***按高度重置WebView的宽、高* @param height 内容的高度  */
    @JavascriptInterface
    public void resize(final float height) {
        // Bridge methods are called on a WebView background thread, so the layout change is posted
        // to the UI thread. Example: height 500 on a screen with density 3 gives a WebView 1500 px
        // tall and as wide as the screen.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webView.setLayoutParams(new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels, (int) (height * getResources().getDisplayMetrics().density)));
            }

        });
    }


    /**
     * 设置轮播图的信息
     */
    private void setBanner2() {
        //设置banner样式
        ArrayList<String> imageList = new ArrayList<>();
        // Sets a centred circle indicator, the default transition and autoplay every 5000 ms, and
        // starts with an empty image list. A tap only toasts the position.
        mBanner2.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //指示器居中
        mBanner2.setIndicatorGravity(BannerConfig.CENTER);
        //设置图片加载器
        mBanner2.setImageLoader(new GlideLoader());
        //设置图片集合
        mBanner2.setImages(imageList);
        //设置banner动画效果
        mBanner2.setBannerAnimation(Transformer.Default);
        //设置自动轮播，默认为true
        mBanner2.isAutoPlay(true);
        //设置轮播时间
        mBanner2.setDelayTime(5000);
        //设置指示器位置（当banner模式中有指示器时）
        mBanner2.setIndicatorGravity(BannerConfig.CENTER);
        //banner设置方法全部调用完毕时最后调用
        mBanner2.start();
        //轮播图的点击事件
        mBanner2.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                toast("你点击了：" + position);
            }
        });
    }

    @Override
    public void initTooBar() {
        hitToolBar();
    }

    @Override
    public int setContentViewID() {
        return R.layout.activity_goods_details;
    }

    /**
     * Every view here needs a logged-in user. Without login, any of these clicks opens
     * LoginActivity instead.
     */
    @OnClick({R.id.ll_msg, R.id.add_car, R.id.ll_goods_details_collect, R.id.tv_goods_details_cart_price,
            R.id.ll_goods_details_kf, R.id.ll_goods_details_select_f,R.id.tv_goods_details_select_f})
    public void onViewClickeds(View view) {
        if (config.isLogin()) {
            switch (view.getId()) {
                case R.id.ll_msg://分享
                    bundle.putString("id", id);
                    startBaseActivity(ShareActivity.class, bundle);
                    break;
                // Opens the add-to-cart screen with the goods id and the whole model under "sss",
                // the same as the cart-price button and ll_Specifications.
                case R.id.add_car:
                    if(mModel==null){
                        toast("请刷新后重试");
                        return;
                    }
                    bundle.putString("id", id);
                    bundle.putSerializable("sss", mModel);
                    startBaseActivity(GoodsDetailsAddCartActivity.class, bundle);
                    break;
                case R.id.ll_goods_details_collect://收藏
                    collect();
                    break;
                case R.id.tv_goods_details_cart_price://加入购物车
                    if(mModel==null){
                        toast("请刷新后重试");
                        return;
                    }
                    bundle.putString("id", id);
                    bundle.putSerializable("sss", mModel);
                    startBaseActivity(GoodsDetailsAddCartActivity.class, bundle);
                    break;
                case R.id.ll_goods_details_kf://客服
                    if(mModel==null){
                        toast("请刷新后重试");
                        return;
                    }
                    // The dialog gets the store id, logo and name. Its RongIM option opens a
                    // private conversation with the store id as the target id and the store name
                    // as the title.
                    KeFuDialog mKeFuDialog = new KeFuDialog(mModel.getStoreId(),mModel.getLogo(),mModel.getStoreName());
                    mKeFuDialog.setOnItemClickListener(new KeFuDialog.onItemClickListener() {
                        @Override
                        public void onRongClick() {
                            RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE,
                                    mModel.getStoreId(), mModel.getStoreName());
                        }
                    });
                    mKeFuDialog.show(getSupportFragmentManager());
                    break;
                case R.id.ll_goods_details_select_f:
                case R.id.tv_goods_details_select_f:
                    if(mModel==null){
                        toast("请刷新后重试");
                        return;
                    }
                    // The order of this list sets the positions the dialog returns. Example:
                    // position 2 gives "到店自取", so sendType becomes "1".
                    mData = new ArrayList<>();
                    mData.add("快递");
                    mData.add("物流");
                    mData.add("到店自取");
                    mData.add("送货上门");
                    DeliveryTypeDialog mDeliveryTypeDialog = new DeliveryTypeDialog(mData);
                    mDeliveryTypeDialog.setOnItemClickListener(new DeliveryTypeDialog.onItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            mTvGoodsDetailsSelectF.setText(mData.get(position));
                            // Self-pickup sets the fee to "0" and hides it. Express and logistics
                            // show the model's fee. Home delivery sets the fee text but keeps it
                            // hidden.
                            switch (mData.get(position)) {
                                case "到店自取":
                                    sendType = "1";
                                    mSendMoney.setText("0");
                                    tv_sendMoney.setVisibility(View.INVISIBLE);
                                    mSendMoney.setVisibility(View.INVISIBLE);
                                    break;
                                case "快递":
                                    sendType = "2";
                                    mSendMoney.setText(mModel.getSendMoney());
                                    tv_sendMoney.setVisibility(View.VISIBLE);
                                    mSendMoney.setVisibility(View.VISIBLE);
                                    break;
                                case "物流":
                                    sendType = "3";
                                    mSendMoney.setText(mModel.getSendMoney());
                                    tv_sendMoney.setVisibility(View.VISIBLE);
                                    mSendMoney.setVisibility(View.VISIBLE);
                                    break;
                                case "送货上门":
                                    sendType = "4";
                                    mSendMoney.setText(mModel.getSendMoney());
                                    tv_sendMoney.setVisibility(View.INVISIBLE);
                                    mSendMoney.setVisibility(View.INVISIBLE);
                                    break;
                            }
                            // Copies the choice into mModel, so screens that later receive mModel
                            // through the bundle see it.
                            mModel.setSendType(sendType);
                        }
                    });
                    mDeliveryTypeDialog.show(getSupportFragmentManager());
                    break;
            }
        } else {
            startBaseActivity(LoginActivity.class);
        }

    }

    /**
     * Unlike onViewClickeds, these clicks need no login.
     */
    @OnClick({R.id.iv_goods_details_back, R.id.ll_goods_details_shop,
            R.id.tv_goods_details_evaluate_all_f,R.id.ll_Specifications,R.id.canshu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_Specifications:
                if(mModel==null){
                    toast("请刷新后重试");
                    return;
                }
                bundle.putString("id", id);
                bundle.putSerializable("sss", mModel);
                startBaseActivity(GoodsDetailsAddCartActivity.class, bundle);
                break;
            case R.id.canshu:
                // Toasts when no parameter list has arrived; otherwise the parameters are shown in
                // CanShuDialog.
                if(mParameterList==null){
                    toast("暂无属性");
                }else{
                    CanShuDialog mCanShuDialog = new CanShuDialog(mParameterList);
                    mCanShuDialog.show(getSupportFragmentManager());
                }
                break;
            case R.id.iv_goods_details_back:
                bundle.putString("id", id);
                finish();
                break;
            case R.id.ll_goods_details_shop://店铺
                if(mModel==null){
                    toast("请刷新后重试");
                    return;
                }
                // The shop screen gets the store id under "id", which overwrites the goods id in
                // the shared bundle.
                bundle.putString("id", mModel.getStoreId());
                startBaseActivity(NearbyBusinessShopActivity.class, bundle);
                break;
            case R.id.tv_goods_details_evaluate_all_f:
                if(mModel==null){
                    toast("请刷新后重试");
                    return;
                }
                bundle.putString("id", id);
                // The evaluation screen gets the model under "mModel", not "sss".
                bundle.putSerializable("mModel", mModel);
                startBaseActivity(GoodDetailEvaluateActivity.class, bundle);
                break;
        }
    }

    /**
     * Each request serialises a string map with Gson into one "json" form field, posted to
     * Api.service. The "cmd" key names the server action. uid is added only for a logged-in user.
     * Example body: {"id":"12","cmd":"getGoodsById"} for a guest, with keys in HashMap order.
     */
    private void getGoodsById() {
        Map<String, String> map = new HashMap<>();
        if (config.isLogin()) {
            map.put("uid", config.getUid());
        }
        map.put("id", id);
        map.put("cmd", "getGoodsById");
        String jsonStr = new Gson().toJson(map);
        OkGo.<GetGoodsByIdModel>post(Api.service)
                .tag(this)
                .params("json", jsonStr)
                .execute(new DialogCallback<GetGoodsByIdModel>(this) {
                    @Override
                    public void onSuccess(Response<GetGoodsByIdModel> response) {
                        // mModel is assigned first; every later step and the click handlers read
                        // it.
                        mModel = response.body();
                        mdata = response.body().getImageList();
                        // The banner is restarted only when the response has images.
                        if(mdata != null){
                            mBanner2.setImages(mdata);
                            mBanner2.start();
                        }
                        title.setText(mModel.getTitle());
                        memberprice.setText(StringUtils.formatMoney(mModel.getMemberprice()));
                        mTvGoodsDetailsPriceF.setText("（原价¥" + mModel.getPrice()+"）");
                        mTvGoodsDetailsPriceF.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        mTvGoodsDetailsOldPriceF.setText("已售:" + mModel.getSales());
                        mSendMoney.setText(mModel.getSendMoney());
                        mTvNumber.setText("评价(" + mModel.getNumber()+")");
                        if (StringUtil.isEmpty(mModel.getAmount())) {
                            amount.setVisibility(View.GONE);
                        } else {
                            amount.setText("（单价¥" + mModel.getAmount() + "）");
                        }
                        // isCollect "1" shows the filled collect icon, and any other non-null
                        // value shows the outline. Null leaves the layout's icon.
                        if (mModel.getIsCollect() != null) {
                            if (mModel.getIsCollect().equals("1")) {
                                mIvGoodsDetailsCollect.setImageResource(R.drawable.shoucang_shi);
                            }else{
                                mIvGoodsDetailsCollect.setImageResource(R.drawable.shoucang2);
                            }
                        }
                        loadPage(mModel.getUrl());

                        mGoodList2 = response.body().getDataList();
                        if (mGoodList2 != null) {
                            // Shows at most the first two evaluations. Example: five entries give
                            // subList(0,2), items 0 and 1, a view backed by mGoodList2.
                            if(mGoodList2.size()>2){
                                mAdapter.setNewData(mGoodList2.subList(0,2));
                            }else{
                                mAdapter.setNewData(mGoodList2);
                            }

                        }


                        mParameterList = response.body().getParameterList();
                        mListBeans = response.body().getSkuList();
                    }

                    @Override
                    public void onError(Response<GetGoodsByIdModel> response) {
                        super.onError(response);
                        // Shows the exception message through the application context, so the
                        // toast does not depend on this activity.
                        ToastUtil.showShortToastSafe(MyApplication.getContext(), response.getException().getMessage());
                    }
                });
    }

    /**
     * Sends the collect command with type "1" for this goods id. uid is read without a login
     * check; onViewClickeds only calls this after its login check passes.
     */
    private void collect() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", config.getUid());
        map.put("id", id);
        map.put("cmd", "collect");
        map.put("type", "1");
        String jsonStr = new Gson().toJson(map);
        OkGo.<BaseModel>post(Api.service)
                .tag(this)
                .params("json", jsonStr)
                .execute(new DialogCallback<BaseModel>(this) {
                    @Override
                    public void onSuccess(Response<BaseModel> response) {
                        toast(response.body().getResultNote());
                        // The icon follows the result text. The exact "取消收藏商品成功" note shows the
                        // outline icon, and any other note shows the filled one.
                        if(response.body().getResultNote().equals("取消收藏商品成功")){
                            mIvGoodsDetailsCollect.setImageResource(R.drawable.shoucang2);
                        }else{
                            mIvGoodsDetailsCollect.setImageResource(R.drawable.shoucang_shi);
                        }
                    }
                });
    }


    /**
     * Adds one unit of the chosen SKU to the cart, with an empty pid, and closes the page on
     * success. It needs skuId.
     */
    private void addCart() {
        if (TextUtils.isEmpty(skuId)) {
            toast("请选择规格");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("cmd", "addCart");
        map.put("uid", config.getUid());
        map.put("skuId", skuId);
        map.put("pid", "");
        map.put("number", "1");
        String jsonStr = new Gson().toJson(map);
        OkGo.<SaveOrderModel>post(Api.service)
                .tag(this)
                .params("json", jsonStr)
                .execute(new DialogCallback<SaveOrderModel>(this) {
                    @Override
                    public void onSuccess(Response<SaveOrderModel> response) {
                        finish();
                    }
                });
    }

    /**
     * Places an order for one unit of skuId with the current addressId and sendType. The coupon
     * and send money are empty and the remark is fixed.
     */
    private void saveOrder() {
        if (TextUtils.isEmpty(skuId)) {
            toast("请选择规格");
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("cmd", "saveOrder");
        map.put("uid", config.getUid());
        map.put("addressId", addressId);
        map.put("skuId", skuId);
        map.put("pid", "");
        map.put("number", "1");
        map.put("userCouponId", "");
        map.put("sendType", sendType);
        map.put("sendMoney", "");
        map.put("remarks", "备注");
        String jsonStr = new Gson().toJson(map);
        OkGo.<SaveOrderModel>post(Api.service)
                .tag(this)
                .params("json", jsonStr)
                .execute(new DialogCallback<SaveOrderModel>(this) {
                    @Override
                    public void onSuccess(Response<SaveOrderModel> response) {
                        toast(response.body().getResultNote());
                        // Opens the payment screen with the order number returned by the server,
                        // then closes this page.
                        PaymentMethodActivity.actionStart(GoodsDetailsActivity.this, "商品详情", "0", response.body().getOrderNum());
                        finish();
                    }
                });
    }


    /**
     * Takes the first address of the user's list as addressId. An empty or null list leaves
     * addressId unchanged.
     */
    private void getAddressList() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", config.getUid());
        map.put("cmd", "getAddressList");
        String jsonStr = new Gson().toJson(map);
        OkGo.<GetAddressListModel>post(Api.service)
                .tag(this)
                .params("json", jsonStr)
                .execute(new DialogCallback<GetAddressListModel>(this) {
                    @Override
                    public void onSuccess(Response<GetAddressListModel> response) {
                        List<GetAddressListModel.DataListBean> dataList = response.body().getDataList();
                        if (dataList != null && !dataList.isEmpty()) {
                            addressId = dataList.get(0).getId();
                        }
                    }
                });
    }

    /**
     * 以下为拿到SKU
     * <p>
     * 1.通过PV1 和 PV2的值 在前面拿到SKU
     *
     * @param event
     */
    private String mPv1 = "";
    /**
     * With mPv1, holds the last value picked for each of the two SKU properties. Both start empty,
     * so a SKU matches only after both are picked, unless a SKU has empty values.
     */
    private String mPv2 = "";

    /**
     * Delivered on the main thread. mModel must be loaded before such an event arrives, because
     * its SKU list is read directly. Position 0 sets the first property and any other position
     * sets the second. Each SKU is checked and the last match wins. With no match, skuId keeps its
     * earlier value. Example: pv1 "red", pv2 "L" picks the id of the SKU with both values.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // The action string is compared ignoring case.
        if (event.getAction().equalsIgnoreCase("获取SkuID")) {
            if (event.getPosition() == 0) {
                mPv1 = event.getData();
            } else {
                mPv2 = event.getData();
            }
            for (SkuListBean bean : mModel.getSkuList()) {
                if (bean.getPv1().equals(mPv1) && bean.getPv2().equals(mPv2)) {
                    skuId = bean.getId();
                }
            }
        }

    }

    /**
     * Reconnects only when RongIM has no instance or no client, using the token stored in config.
     */
    private void isReconnect() {
        //判断融云的连接
        //从我们本地获取到融云token
        String rongYunToken = config.getRongYunToken();
        //rongIMClient ==null   的时候 需要重新连接
        if (RongIM.getInstance() == null || RongIM.getInstance().getRongIMClient() == null) {
            reconnect(rongYunToken);
        }
    }

    private void reconnect(String token) {
        // Connects only in the app's main process, where the current process name equals the
        // package name. Other processes skip the connection.
        if (getApplicationInfo().packageName.equals(MyApplication.getCurProcessName(this))) {
            // Every callback only logs. A failed or rejected token is not retried here.
            RongIM.connect(token, new RongIMClient.ConnectCallback() {

                @Override
                public void onTokenIncorrect() {
                    Logger.d("融云--onTokenIncorrect");
                }

                @Override
                public void onSuccess(String s) {
                    Logger.d("融云--onSuccess" + s);
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    Logger.d("融云--onError" + errorCode);
                }
            });
        }
    }

}
