/*
 * Shows the details of one pattern file and lets the user pay for it and then download it. When
 * the view is built, the fragment loads the pattern details (price, file URL, images) and the
 * user's balance and payment-password flag. Tapping download opens a PayDialog. The chosen method
 * creates a server order, then pays by balance, Alipay or WeChat. Every successful payment ends in
 * download(), which saves the file under an app-owned "ccb" directory and reports a download
 * count. Alipay results return through mHandler from a worker thread and WeChat results through an
 * EventBus event. The fields bxBean, money and balance are filled by network callbacks and read by
 * later steps.
 */
package com.elvora.car.ui.fragment.banxing;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cc.shinichi.library.ImagePreview;

import com.alipay.sdk.app.PayTask;
import com.elvora.car.R;
import com.elvora.car.adapter.GvImageAdapter;
import com.elvora.car.bean.PayResult;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.bean.WxPayBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.event.NormalEvent;
import com.elvora.car.http.BaseCallback;
import com.elvora.car.http.DownloadSubscribe;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.http.download.FileDownloadObserver;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.ui.fragment.dialog.PayDialog;
import com.elvora.car.ui.fragment.user.ChangePayPswFra;
import com.elvora.car.utils.BigDecimalUtils;
import com.elvora.car.utils.ListUtil;
import com.elvora.car.utils.PicassoUtil;
import com.elvora.car.utils.StringUtil;
import com.elvora.car.utils.ToastUtil;
import com.elvora.car.view.HintDialog;
import com.elvora.car.view.InputPswDialogFra;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * rootView, mContext, act, userId and mOkHttpHelper are not declared here, so they come from
 * TitleFragment or its ancestors.
 */
public class BanXingDownloadDetail extends TitleFragment implements View.OnClickListener {
    @BindView(R.id.rvImage)
    RecyclerView rvImage;
    @BindView(R.id.tvDownload)
    TextView tvDownload;
    @BindView(R.id.ivheadimg)
    CircleImageView ivheadimg;
    @BindView(R.id.tvnickname)
    TextView tvnickname;
    @BindView(R.id.tvtwoName)
    TextView tvtwoName;
    @BindView(R.id.tvpinpai)
    TextView tvpinpai;
    @BindView(R.id.tvnianfen)
    TextView tvnianfen;
    @BindView(R.id.tvcreateDate)
    TextView tvcreateDate;
    @BindView(R.id.tvchexi)
    TextView tvchexi;
    @BindView(R.id.tvzuowei)
    TextView tvzuowei;
    @BindView(R.id.tvbeizhu)
    TextView tvbeizhu;
    @BindView(R.id.tvmoney)
    TextView tvmoney;
    @BindView(R.id.tvxiazaishuoming)
    TextView tvxiazaishuoming;

    /**
     * Pattern id taken from the fragment arguments; sent with the detail, order and download-count
     * requests.
     */
    private String id;
    GvImageAdapter imageAdapter;
    /**
     * Shared by reference with imageAdapter and ImagePreview, so it is filled in place and the
     * adapter is then notified.
     */
    List<String> images;

    /**
     * Set from the user info's payword field; in the balance path it decides between asking for
     * the password and opening ChangePayPswFra.
     */
    private boolean isHavePsw;
    /**
     * Balance as a string; it is null until getMyBalance's response arrives.
     */
    private String balance;
    /**
     * Price as returned by the detail request; it is shown, passed to PayDialog and sent with the
     * order and pay requests.
     */
    private String money;
    /**
     * Shown while the Alipay flow runs and dismissed in onResume when the user comes back to this
     * screen.
     */
    private ProgressDialog loadingDialog;

    @Override
    public String getTitleName() {
        return "下载版型";
    }

    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
        rootView = inflater.inflate(R.layout.fra_bxgx_detail_download, container, false);

        // Binding has to come before initView, because initView uses the bound views tvDownload
        // and rvImage.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // Registration makes onPay receive the WeChat success event; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // Requires an arguments Bundle; if there is none, getArguments() returns null and this
        // line throws.
        id = getArguments().getString("id");
        loadingDialog = new ProgressDialog(getContext());
        loadingDialog.setMessage("处理中，请稍候...");
        loadingDialog.setIndeterminate(true);
        loadingDialog.setCancelable(true);


        tvDownload.setOnClickListener(this);
        images = new ArrayList<>();
        imageAdapter = new GvImageAdapter(mContext, images, 30);
        imageAdapter.setOnItemClickListener(new GvImageAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                // Opens a full-screen preview of the same list, starting at the tapped image.
                ImagePreview.getInstance()
                        .setContext(act)
                        .setIndex(position)
                        .setImageList(images)
                        .start();
            }
        });
        rvImage.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvImage.setAdapter(imageAdapter);


        // The two requests run independently, so their responses can arrive in either order.
        getBanxingDetails();
        getMyBalance();
    }

    private void getBanxingDetails() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("id", id);
        mOkHttpHelper.post_json(getContext(), Url.getBanxingDetails, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Kept for the download button's check and as the source of the file URL after
                // payment.
                bxBean = resultBean;
                money=resultBean.money;
                tvmoney.setText(resultBean.money + "元");
                tvtwoName.setText(resultBean.twoName);
                tvpinpai.setText(resultBean.pinpai);
                tvnianfen.setText(resultBean.nianfen);
                tvcreateDate.setText(resultBean.createDate);
                tvchexi.setText(resultBean.chexi);
                tvzuowei.setText(resultBean.zuowei + "座");
                tvnickname.setText(resultBean.nickname);
                tvxiazaishuoming.setText(resultBean.xiazaishuoming);
                tvbeizhu.setText(resultBean.beizhu);
                PicassoUtil.setImag(mContext, resultBean.headimg, ivheadimg);
                // Images are appended, not replaced, so repeated calls would add the same images
                // again.
                if (!ListUtil.isEmpty(resultBean.imgs)) {
                    images.addAll(resultBean.imgs);
                    imageAdapter.notifyDataSetChanged();

                }
            }

            // Errors are ignored; bxBean then stays null, and a tap on download only shows the
            // missing-file toast.
            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvDownload) {
            // Stops when the details have not loaded yet or the record has no file URL.
            if (bxBean == null || StringUtil.isEmpty(bxBean.wenjian)) {
                ToastUtil.show("文件不存在");
                return;
            }
            // money and balance are passed as they stand; either can still be null if its request
            // has not answered.
            new PayDialog(mContext, money, balance, new PayDialog.OnConfirmListener() {
                @Override
                public void onConfirm(String payMethod) {
                    banxingCreateOrder(payMethod);
                }
            }).show();


        }
    }
    ResultBean bxBean;
    private ProgressDialog progressDialog;
    /**
     * Shows a horizontal progress dialog, downloads url into getPath() and reports the outcome in
     * a HintDialog or a toast.
     */
    private void download(String url) {
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle("正在下载");
        progressDialog.setMessage("请稍候...");
        progressDialog.setProgress(0);
        progressDialog.show();
        // The file name is the text after the last slash, e.g. ".../f/a.plt" gives "a.plt"; with
        // no slash, lastIndexOf returns -1 and the whole url is used.
        String fileName=url.substring(url.lastIndexOf("/")+1);
        // Captured so the success dialog can tell the user where the file went.
        final String path = getPath();
        DownloadSubscribe.downloadFile(url, getPath(), fileName
                , new FileDownloadObserver<File>() {

                    @Override
                    public void onDownLoadSuccess(File file) {
                        Log.e("==============>","下载成功");
                        progressDialog.dismiss();
                        HintDialog hintDialog = new HintDialog(mContext, "下载成功", "下载至" + path, "确定");
                        hintDialog.show();
                    }

                    @Override
                    public void onDownLoadFail(Throwable throwable) {
                        Log.e("==============>","下载失败");
                        progressDialog.dismiss();
                        ToastUtil.show("下载失败");
                    }

                    @Override
                    public void onProgress(int p, long total) {
                        // ProgressDialog's default maximum is 100, so p is drawn against that
                        // scale.
                        progressDialog.setProgress(p);
                    }
                });
        // This request is sent as soon as the download starts, not after it completes.
        addBanxingXiazaiNum();
    }


    /**
     * Returns the download directory and creates it when absent. It uses the app-specific external
     * "ccb" directory when external storage is mounted and a "ccb" folder in internal files
     * otherwise.
     */
    public String getPath() {
        String basePath = null;
        // "mounted" is the value of Environment.MEDIA_MOUNTED.
        if ("mounted".equals(Environment.getExternalStorageState())) {
            basePath = act.getExternalFilesDir("ccb").getAbsolutePath();
        } else {
            basePath = act.getFilesDir() + File.separator + "ccb";
        }

        File file = new File(basePath);
        Log.e("测试路径", basePath);

        // mkdirs also creates missing parents; its boolean result is not checked.
        if (!file.exists()) {
            file.mkdirs();
        }
        return basePath;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs when the user returns from the Alipay screen or ChangePayPswFra.
        // Dismissing here clears the Alipay spinner, and refetching picks up a newly set password
        // or a changed balance.
        if (loadingDialog.isShowing())
            loadingDialog.dismiss();
        getMyBalance();

    }

    private void getMyBalance() {
        Map<String, Object> param = new HashMap<>();
        param.put("cmd", "getUserInfo");
        param.put("uid", userId);
        mOkHttpHelper.post(getContext(), Url.service, param, new SpotsCallBack<ResultBean>(mContext) {

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Only "1" counts as having a password; a null payword would throw here.
                if (resultBean.payword.equals("1")) {
                    isHavePsw = true;
                } else {
                    isHavePsw = false;
                }
                balance = resultBean.balance;
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }

        });
    }

    /**
     * Creates a server order for this pattern first and then sends its orderNumber into the
     * payment path named by payMethod; a value other than the three cases does nothing.
     */
    private void banxingCreateOrder(String payMethod) {
        Map<String, Object> param = new HashMap<>();
        param.put("uid", userId);
        param.put("banxingId", id);
        param.put("money", money);
        mOkHttpHelper.post_json(getContext(), Url.banxingCreateOrder, param, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                String orderNumber = resultBean.orderNumber;
                switch (payMethod) {
                    case "balance":
                        // Balance payment goes ahead only when balance is at least money, e.g.
                        // balance "50" against money "30".
                        if (BigDecimalUtils.compare(balance, money) >= 0) {
                            if (isHavePsw) {
                                InputPswDialogFra dialogFra = new InputPswDialogFra();
                                dialogFra.setOnSuccessListener(new InputPswDialogFra.OnSuccessListener() {
                                    @Override
                                    public void onSuccess(String pwd) {
                                        balancePay(orderNumber, pwd);
                                    }
                                });
                                dialogFra.show(getActivity().getSupportFragmentManager(), "Menu");
                            } else {
                                // With no password set, the order is left created and unpaid;
                                // after returning, the user has to tap download again, which
                                // creates a new order.
                                ActivitySwitcher.startFragment(act, ChangePayPswFra.class);
                            }
                        } else {
                            ToastUtil.show("账户余额不足");
                        }
                        break;
                    case "alipay":
                        zhifubaopay(orderNumber);
                        break;
                    case "wechat":
                        weChatPay(orderNumber);
                        break;
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }

        });
    }

    /**
     * 支付宝支付
     */
    private void zhifubaopay(String orderNum) {
        Map<String, Object> param = new HashMap<>();
        param.put("uid", userId);
        param.put("orderNumber", orderNum);
        param.put("money", money);
        // payType is "2" for Alipay here, "1" in weChatPay and "0" in balancePay.
        param.put("payType", "2");
        param.put("money", money);
        mOkHttpHelper.post_json(getContext(), Url.banxingOrderPay, param, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Stays up until onResume dismisses it after the Alipay screen closes.
                loadingDialog.show();
                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        // payV2 blocks until the user finishes or leaves payment, so it runs on a
                        // new thread and posts the result map to mHandler for the main thread.
                        PayTask alipay = new PayTask(act);
                        Map<String, String> result = alipay.payV2(resultBean.payInfo, true);

                        Message msg = new Message();
                        msg.obj = result;
                        msg.what = SDK_PAY_FLAG;

                        mHandler.sendMessage(msg);
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }

        });
    }

    private void weChatPay(String orderNum) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("uid", userId);
        params.put("orderNumber", orderNum);
        params.put("money", money);
        params.put("payType", "1");
        params.put("money", money);
        mOkHttpHelper.post_json(getContext(), Url.banxingOrderPay, params, new BaseCallback<WxPayBean>() {
            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, WxPayBean resultBean) {
                //实例化VXAPI，使用WXAPIFactory这个工厂类
                IWXAPI api = WXAPIFactory.createWXAPI(mContext, null);

                //将注册到微信的id存入PayReq
                PayReq request = new com.tencent.mm.opensdk.modelpay.PayReq();
                // Every signing field comes from the server's payInfo; only packageValue is a
                // fixed string.
                request.appId = resultBean.getPayInfo().getAppid();
                request.partnerId = resultBean.getPayInfo().getPartnerid();
                request.prepayId = resultBean.getPayInfo().getPrepayid();
                request.packageValue = "Sign=WXPay";
                request.nonceStr = resultBean.getPayInfo().getNoncestr();
                request.timeStamp = resultBean.getPayInfo().getTimestamp();
                request.sign = resultBean.getPayInfo().getSign();

                // The result does not come back here; a success later reaches onPay as the
                // "WxPaySuccess" event.
                api.sendReq(request);
            }

            @Override
            public void onResponse(Response response) {

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
            }
        });
    }


    /**
     * Pays from the account balance with the password entered in InputPswDialogFra and starts the
     * download directly on success.
     */
    private void balancePay(String orderNum, String pwd) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("uid", userId);
        params.put("orderNumber", orderNum);
        params.put("payType", "0");
        params.put("payword", pwd);
        params.put("money", money);
        mOkHttpHelper.post_json(getContext(), Url.banxingOrderPay, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                download(bxBean.wenjian);
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }

        });
    }

    /**
     * Adds one to the pattern's download count; every callback is empty, so the outcome is not
     * checked.
     */
    private void addBanxingXiazaiNum() {
        Map<String, Object> param = new HashMap<>();
        param.put("uid", userId);
        param.put("id", id);
        mOkHttpHelper.post_json(getContext(), Url.addBanxingXiazaiNum, param, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onResponse(Response response) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }

        });
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            Log.e("handleMessage", msg.what + "");
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // bxBean is non-null here, because onClick checked it before any payment
                        // could start.
                        download(bxBean.wenjian);
                    } else {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtil.show("支付失败！");
                    }
                    break;
                }
            }
        }

        ;
    };
    private static final int SDK_PAY_FLAG = 1;

    //微信支付成功回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPay(NormalEvent payEvent) {
        // Other NormalEvent names are ignored, so only a WeChat success starts the download.
        if (payEvent.event.equals("WxPaySuccess")) {
            download(bxBean.wenjian);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView, so no events reach this fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
