/*
 * Runs a membership purchase screen: it loads VIP tier prices and point packages from the server,
 * lets the user pick a VIP tier, a point package or a typed point amount, then pays through WeChat
 * or Alipay. The choice lives in type, optionId and point; the grid, the input listener and the
 * tier clicks reset each other's state, and onClick checks type first. Each buy method posts an
 * order to the server and passes the returned pay data to the matching SDK. Alipay results come
 * back through mHandler and WeChat results arrive as an EVT_WxPay event; on success, either path
 * broadcasts EVT_PaySuccess and closes the host.
 */
package com.elvora.car.ui.fragment.user;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alipay.sdk.app.PayTask;
import com.elvora.car.AppConsts;
import com.elvora.car.R;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.bean.PayResult;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.bean.WxPayBean;
import com.elvora.car.biz.EventCenter;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.ui.fragment.user.adapter.PointAdapter;
import com.elvora.car.utils.BigDecimalUtils;
import com.elvora.car.utils.PicassoUtil;
import com.elvora.car.utils.ToastUtil;
import com.elvora.car.view.MyGridView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * 会员中心
 */

public class VipCenterFra extends TitleFragment implements View.OnClickListener {
    /**
     * Backs the grid: this same list instance is given to PointAdapter, so vipOption refills it in
     * place and then notifies the adapter.
     */
    List<DataListBean> listBeans;
    PointAdapter pointAdapter;
    /**
     * Point balance as a numeric string, read from AppConsts.point; vipOption parses it to work
     * out how many more points each tier needs.
     */
    private String userPoint;
    private String type;//购买的会员类型  1、年度会员  2、永久会员
    /**
     * Index of the chosen grid package, or -1 when none is chosen; it is passed to
     * pointAdapter.setSelect for highlighting.
     */
    private int selectPosition = -1;
    /**
     * Custom point amount typed into the adapter's input, as a string; "0" means nothing typed,
     * which onClick treats as no point purchase.
     */
    private String point = "0";
    /**
     * Id of the chosen grid package; when it is non-null, the point order sends it instead of
     * point.
     */
    private String optionId;

    @BindView(R.id.ivHead) CircleImageView ivHead; //头像
    @BindView(R.id.ivBgYj) ImageView ivBgYj;
    @BindView(R.id.tvMoneyYj) TextView tvMoneyYj;
    @BindView(R.id.ivBgNd) ImageView ivBgNd;
    @BindView(R.id.tvMoneyNd) TextView tvMoneyNd;
    @BindView(R.id.tvUserPoint) TextView tvUserPoint;
    @BindView(R.id.tvPoint1Hint) TextView tvPoint1Hint;
    @BindView(R.id.tvPoint2Hint) TextView tvPoint2Hint;
    @BindView(R.id.gvVip) MyGridView gvVip;
    @BindView(R.id.flZfb) FrameLayout flZfb;
    @BindView(R.id.flWx) FrameLayout flWx;
    @BindView(R.id.tvHintCustome) TextView tvHintCustome;
    @BindView(R.id.flYjVip) FrameLayout flYjVip;
    @BindView(R.id.flNdVip) FrameLayout flNdVip;
    @BindView(R.id.scrollView) ScrollView scrollView;
    @BindView(R.id.flYjUser) FrameLayout flYjUser;
    /**
     * Value of msg.what that marks Alipay result messages for mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    Unbinder unbinder;

    /**
     * Shown while the Alipay SDK runs, and dismissed in onResume once the screen is in front
     * again.
     */
    private ProgressDialog loadingDialog;



    @Override
    public String getTitleName() {
        return "会员中心";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_vip_center,container,false);
        // Binding must come before initView, which reads the bound views.
        unbinder = ButterKnife.bind(this,rootView);
        initView();
        return rootView;
    }

    private void initView(){
        loadingDialog = new ProgressDialog(getContext());
        loadingDialog.setMessage("处理中，请稍候...");
        loadingDialog.setIndeterminate(true);
        loadingDialog.setCancelable(true);//是否可以通过返回键取消
        // When AppConsts.vip is "2", only flYjUser is shown instead of the purchase options; "1"
        // keeps the options but hides the first point hint.
        if (AppConsts.vip.equals("2")){
            scrollView.setVisibility(View.GONE);
            flYjUser.setVisibility(View.VISIBLE);
        }else {
            if (AppConsts.vip.equals("1")){
                tvPoint1Hint.setVisibility(View.GONE);
            }
            scrollView.setVisibility(View.VISIBLE);
            flYjUser.setVisibility(View.GONE);
        }
        PicassoUtil.setHeadImag(mContext,AppConsts.userHead,ivHead);
        // Registered so that a WeChat payment result reaches onEvent.
        eventCenter.registEvent(this::onEvent, EventCenter.EventType.EVT_WxPay);
        userPoint = AppConsts.point;
        tvUserPoint.setText(userPoint);
        listBeans = new ArrayList<>();
        pointAdapter = new PointAdapter(getContext(),listBeans);
        // Typing a non-empty amount switches to a custom point purchase: it clears the tier
        // choice, the grid highlight and optionId, so onClick falls through to the typed amount.
        // Clearing the field only resets point to "0".
        pointAdapter.setOnInputListener(new PointAdapter.OnInputListener() {
            @Override
            public void onInput(String num) {
                if (num.length() > 0){
                    type = null;
                    selectPosition = -1;
                    pointAdapter.setSelect(selectPosition);
                    ivBgYj.setImageResource(R.drawable.huiyuan_weixuanbg);
                    ivBgNd.setImageResource(R.drawable.huiyuan_weixuanbg);
                    point = num;
                    optionId = null;
                }else {
                    point = "0";
                }
            }
        });
        gvVip.setAdapter(pointAdapter);
        // Picking a package clears any tier choice. Positions at or beyond the size of listBeans
        // leave the package selection unchanged but still clear the tier. point is not reset here,
        // but optionId takes precedence over it in the buy methods.
        gvVip.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position < listBeans.size()){
                    selectPosition = position;
                    pointAdapter.setSelect(selectPosition);
                    optionId = listBeans.get(selectPosition).optionId;
                }
                ivBgYj.setImageResource(R.drawable.huiyuan_weixuanbg);
                ivBgNd.setImageResource(R.drawable.huiyuan_weixuanbg);
                type = null;
            }
        });
        flYjVip.setOnClickListener(this);
        flNdVip.setOnClickListener(this);
        flWx.setOnClickListener(this);
        flZfb.setOnClickListener(this);

        // Loads prices and packages once all listeners are in place.
        vipOption();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back from the payment app resumes this fragment, so a dialog still shown from an
        // Alipay call is closed here.
        if (loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }

    /**
     * Fetches tier prices, the yuan-to-point ratio and the point packages with an empty request
     * body, then fills the tier cards, hints and grid from the reply.
     */
    private void vipOption(){
        Map<String,Object> params = new HashMap<>();
        mOkHttpHelper.post_json(getContext(), Url.vipOption, params, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                tvHintCustome.setText("提示：1元可兑换"+resultBean.prop+"积分");
                // Tier views are filled only when exactly two tiers come back; an entry with type
                // "1" goes to the Nd views and any other entry to the Yj views.
                if (resultBean.vipList != null && resultBean.vipList.size() == 2){
                    for (int i=0;i<resultBean.vipList.size();i++){
                        if (resultBean.vipList.get(i).type.equals("1")){
                            // Whole prices drop their decimals: "30.00" shows as "30元", while
                            // "29.90" shows as "29.90元".
                            if (resultBean.vipList.get(i).price.endsWith(".00")){
                                tvMoneyNd.setText(resultBean.vipList.get(i).price.split("\\.")[0]+"元");
                            }else {
                                tvMoneyNd.setText(resultBean.vipList.get(i).price+"元");
                            }
                            // The hint shows the tier's point threshold minus the current balance;
                            // for example, 1000 - 300 gives "再购买700积分…".
                            tvPoint1Hint.setText("再购买"+(Integer.parseInt(resultBean.vipList.get(i).point)
                                    - Integer.parseInt(userPoint))+"积分,可直接成为年度会员");
                        }else {
                            tvPoint2Hint.setText("再购买"+(Integer.parseInt(resultBean.vipList.get(i).point)
                                    - Integer.parseInt(userPoint))+"积分,可直接成为永久会员");
                            if (resultBean.vipList.get(i).price.endsWith(".00")){
                                tvMoneyYj.setText(resultBean.vipList.get(i).price.split("\\.")[0]+"元");
                            }else {
                                tvMoneyYj.setText(resultBean.vipList.get(i).price+"元");
                            }
                        }
                    }
                }
                // The list is cleared before refilling so that repeated loads do not duplicate
                // packages.
                listBeans.clear();
                if (resultBean.pointList != null){
                    listBeans.addAll(resultBean.pointList);
                    pointAdapter.notifyDataSetChanged();
                }
            }
            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    //微信支付购买vip
    private void buyVipWx(){
        // Orders the selected tier with payType "2", the WeChat channel in these requests.
        Map<String,Object> params = new HashMap<>();
        params.put("uid",userId);
        params.put("type",type);
        params.put("payType","2");
        mOkHttpHelper.post_json(getContext(), Url.buyVip, params, new SpotsCallBack<WxPayBean>(getContext()) {
            @Override
            public void onSuccess(Response response, WxPayBean resultBean) {
                // The server reply supplies every signed field of the PayReq; packageValue is the
                // fixed value the WeChat app-pay SDK expects. The outcome does not come back here;
                // it arrives as an EVT_WxPay event handled in onEvent.
                IWXAPI api = WXAPIFactory.createWXAPI(mContext, null);
                PayReq request = new PayReq();
                request.appId = resultBean.getPayInfo().getAppid();
                request.partnerId = resultBean.getPayInfo().getPartnerid();
                request.prepayId = resultBean.getPayInfo().getPrepayid();
                request.packageValue = "Sign=WXPay";
                request.nonceStr = resultBean.getPayInfo().getNoncestr();
                request.timeStamp = resultBean.getPayInfo().getTimestamp();
                request.sign = resultBean.getPayInfo().getSign();
                api.sendReq(request);
            }
            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    //支付宝支付支付购买vip
    private void buyVipAlipay(){
        // Same order as buyVipWx, but with payType "1" for Alipay.
        Map<String,Object> params = new HashMap<>();
        params.put("uid",userId);
        params.put("type",type);
        params.put("payType","1");
        mOkHttpHelper.post_json(getContext(), Url.buyVip, params, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                loadingDialog.show();
                // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread; its
                // result map is posted to mHandler and handled on the handler's thread.
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(act);	//支付宝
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
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    //购买积分 微信支付
    private void buyPointWx(){
        // Sends either optionId for a chosen package or the typed point amount, never both;
        // optionId wins when it is set.
        Map<String,Object> params = new HashMap<>();
        params.put("uid",userId);
        if (optionId != null){
            params.put("optionId",optionId);
        }else {
            params.put("point",point);
        }
        params.put("payType","2");
        mOkHttpHelper.post_json(getContext(), Url.buyPoint, params, new SpotsCallBack<WxPayBean>(getContext()) {
            @Override
            public void onSuccess(Response response, WxPayBean resultBean) {
                IWXAPI api = WXAPIFactory.createWXAPI(mContext, null);
                PayReq request = new PayReq();
                request.appId = resultBean.getPayInfo().getAppid();
                request.partnerId = resultBean.getPayInfo().getPartnerid();
                request.prepayId = resultBean.getPayInfo().getPrepayid();
                request.packageValue = "Sign=WXPay";
                request.nonceStr = resultBean.getPayInfo().getNoncestr();
                request.timeStamp = resultBean.getPayInfo().getTimestamp();
                request.sign = resultBean.getPayInfo().getSign();
                api.sendReq(request);
            }
            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    //购买积分 支付宝支付
    private void buyPointAlipay(){
        // Same order as buyPointWx, but with payType "1"; the Alipay handoff matches buyVipAlipay.
        Map<String,Object> params = new HashMap<>();
        params.put("uid",userId);
        if (optionId != null){
            params.put("optionId",optionId);
        }else {
            params.put("point",point);
        }
        params.put("payType","1");
        mOkHttpHelper.post_json(getContext(), Url.buyPoint, params, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                loadingDialog.show();
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(act);	//支付宝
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
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * 支付宝回调
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        // Created along with the fragment, so it uses the Looper of the thread that built the
        // fragment; the pay threads post their results here.
        @Override
        public void handleMessage(Message msg) {
            Log.e("handleMessage", msg.what+"");
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // On success the payment is broadcast and the host closes; a failure only
                        // shows a toast and leaves the selection in place.
                        ToastUtil.show("支付成功！");
                        eventCenter.sendType(EventCenter.EventType.EVT_PaySuccess);
                        act.finishSelf();
                    } else {
                        ToastUtil.show("支付失败！");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void onClick(View view) {
        // type is checked first, so a chosen tier is bought even if a package or amount was picked
        // earlier; otherwise a chosen package or a positive typed amount buys points.
        switch (view.getId()){
            case R.id.flWx:
                if (type != null){
                    buyVipWx();
                }else if (optionId != null || BigDecimalUtils.compare(point,"0") > 0){
                    buyPointWx();
                }else {
                    ToastUtil.show("请选择购买项");
                }
                break;
            case R.id.flZfb:
                if (type != null){
                    buyVipAlipay();
                }else if (optionId != null || BigDecimalUtils.compare(point,"0") > 0){
                    buyPointAlipay();
                }else {
                    ToastUtil.show("请选择购买项");
                }
                break;
            // Choosing a tier marks its card, unmarks the other one, and clears the grid highlight
            // and the typed amount.
            case R.id.flYjVip:
                type = "2";
                ivBgYj.setImageResource(R.drawable.huiyuan_yixuanbg);
                ivBgNd.setImageResource(R.drawable.huiyuan_weixuanbg);
                selectPosition = -1;
                pointAdapter.setSelect(selectPosition);
                point = "0";
                break;
            // Same steps as flYjVip, for the other tier with type "1".
            case R.id.flNdVip:
                type = "1";
                ivBgYj.setImageResource(R.drawable.huiyuan_weixuanbg);
                ivBgNd.setImageResource(R.drawable.huiyuan_yixuanbg);
                selectPosition = -1;
                pointAdapter.setSelect(selectPosition);
                point = "0";
                break;
        }
    }

    @Override
    public void onEvent(EventCenter.HcbEvent e) {
        super.onEvent(e);
        // Any EVT_WxPay event leads to the same success steps as an Alipay status of 9000: it
        // broadcasts EVT_PaySuccess and closes the host.
        if (e.type.equals(EventCenter.EventType.EVT_WxPay)){
            eventCenter.sendType(EventCenter.EventType.EVT_PaySuccess);
            act.finishSelf();
        }
    }
}
