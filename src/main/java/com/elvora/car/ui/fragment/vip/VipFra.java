/*
 * Shows the membership tiers in a swipeable pager and lets the user start opening the selected
 * tier. After the views are bound, initView registers for events and calls findMemberRights. Its
 * result fills listBeans, the pager and three tier summary blocks, then findOpenMemberTime loads
 * the option for the page at index and stores its id. Tapping tvOpen calls openMember, which posts
 * the tier id and that option id and keeps the returned price and payObjId for wxPay or aliPay.
 * Alipay results come back through mHandler and WeChat results through onPayEvent; on success,
 * both finish the host activity.
 */
package com.elvora.car.ui.fragment.vip;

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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alipay.sdk.app.PayTask;
import com.lancewu.graceviewpager.GracePagerAdapter;
import com.lancewu.graceviewpager.GraceViewPager;
import com.elvora.car.R;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.bean.PayResult;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.bean.ResultDataListBean;
import com.elvora.car.bean.WxPayBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.event.NormalEvent;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.ui.activity.UserXyAct;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.utils.PicassoUtil;
import com.elvora.car.utils.ToastUtil;
import com.elvora.car.viewpager.MyPageTransformer;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Handles clicks for tvCkxy and tvOpen through onClick, and receives payment events through
 * onPayEvent.
 */
public class VipFra extends TitleFragment implements View.OnClickListener {


    @BindView(R.id.tvCkxy)
    TextView tvCkxy;
    @BindView(R.id.tvOpen)
    TextView tvOpen;
    @BindView(R.id.viewPager)
    GraceViewPager viewPager;
    /**
     * Shown just before the Alipay thread starts and dismissed in onResume, so it disappears once
     * the fragment is resumed after the payment screen.
     */
    private ProgressDialog loadingDialog;
    /**
     * Position of the selected pager page, used to pick the tier from listBeans; it starts at 0,
     * so the first lookup after loading uses the first tier.
     */
    private int index;
    /**
     * Id of the first option returned by findOpenMemberTime, sent as rightId by openMember; it
     * keeps the last value received when a later lookup returns nothing.
     */
    private String id;
    Unbinder unbinder;
    @BindView(R.id.tvMemberName11)
    TextView tvMemberName11;
    @BindView(R.id.tvQy1)
    TextView tvQy1;
    @BindView(R.id.tvMemberName1)
    TextView tvMemberName1;
    @BindView(R.id.tvMemberName22)
    TextView tvMemberName22;
    @BindView(R.id.tvQy2)
    TextView tvQy2;
    @BindView(R.id.tvMemberName2)
    TextView tvMemberName2;
    @BindView(R.id.tvMemberName33)
    TextView tvMemberName33;
    @BindView(R.id.tvQy3)
    TextView tvQy3;
    @BindView(R.id.tvMemberName3)
    TextView tvMemberName3;
    /**
     * Order id and amount taken from the openMember response; wxPay and aliPay send both to the
     * payment endpoint.
     */
    private String payObjId;
    private String price;

    @Override
    public String getTitleName() {
        return "会员";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_vip, container, false);
        // Binding has to happen before initView, because initView uses the bound pager and text
        // views.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // Registration lets onPayEvent receive NormalEvent posts on the main thread.
        EventBus.getDefault().register(this);
        loadingDialog = new ProgressDialog(getContext());
        loadingDialog.setMessage("请稍候...");
        loadingDialog.setIndeterminate(true);
        loadingDialog.setCancelable(true);
        viewPager.setPageTransformer(false, new MyPageTransformer());
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The position is stored before findOpenMemberTime runs, because that method reads
                // index to choose the tier id.
                index = position;
                findOpenMemberTime();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The list is created before findMemberRights, so its success callback can add items to
        // it.
        listBeans = new ArrayList<>();

        tvCkxy.setOnClickListener(this);
        tvOpen.setOnClickListener(this);
        findMemberRights();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadingDialog.dismiss();
    }

    /**
     * Backing list shared with pagerAdapter; it is filled once, and index, findOpenMemberTime and
     * openMember read from it.
     */
    List<DataListBean> listBeans;
    PagerAdapter pagerAdapter;

    /**
     * Loads all tiers and shows them. A null data field leaves the screen empty, and errors are
     * ignored.
     */
    private void findMemberRights() {
        Map<String, String> params = new HashMap<>();
        mOkHttpHelper.get(mContext, Url.findMemberRights, params, new SpotsCallBack<ResultDataListBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultDataListBean resultBean) {
                if (resultBean.data != null) {
                    listBeans.addAll(resultBean.data);
                    // The adapter and list must hold the tiers before findOpenMemberTime runs,
                    // because it reads listBeans at index (0 at this point).
                    pagerAdapter = new PagerAdapter(listBeans);
                    viewPager.setAdapter(pagerAdapter);
                    findOpenMemberTime();
                    // The three fixed summary blocks are filled only when exactly three tiers
                    // arrive; any other count fills only the pager.
                    if (resultBean.data.size() == 3) {
                        tvMemberName1.setText(resultBean.data.get(0).memberDetail.memberName);
                        tvMemberName11.setText(resultBean.data.get(0).memberDetail.memberName + "权益");
                        if (resultBean.data.get(0).rights != null) {
                            // Rights entries are joined with no separator; for example, "A" and
                            // "B" become "AB".
                            StringBuffer qy = new StringBuffer();
                            for (int i = 0; i < resultBean.data.get(0).rights.size(); i++) {
                                qy.append(resultBean.data.get(0).rights.get(i));
                            }
                            tvQy1.setText(qy);
                        }
                        tvMemberName2.setText(resultBean.data.get(1).memberDetail.memberName);
                        tvMemberName22.setText(resultBean.data.get(1).memberDetail.memberName + "权益");
                        if (resultBean.data.get(1).rights != null) {
                            StringBuffer qy = new StringBuffer();
                            for (int i = 0; i < resultBean.data.get(1).rights.size(); i++) {
                                qy.append(resultBean.data.get(1).rights.get(i));
                            }
                            tvQy2.setText(qy);
                        }
                        tvMemberName3.setText(resultBean.data.get(2).memberDetail.memberName);
                        tvMemberName33.setText(resultBean.data.get(2).memberDetail.memberName + "权益");
                        if (resultBean.data.get(2).rights != null) {
                            StringBuffer qy = new StringBuffer();
                            for (int i = 0; i < resultBean.data.get(2).rights.size(); i++) {
                                qy.append(resultBean.data.get(2).rights.get(i));
                            }
                            tvQy3.setText(qy);
                        }
                    }

                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Sends the id of the tier at index and shows the first returned option on tvOpen. It also
     * stores that option's id for openMember; a null or empty list leaves both unchanged.
     */
    private void findOpenMemberTime() {
        Map<String, String> params = new HashMap<>();
        params.put("id", listBeans.get(index).memberDetail.id);
        mOkHttpHelper.get(mContext, Url.findOpenMemberTime, params, new SpotsCallBack<ResultDataListBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultDataListBean resultBean) {
                if (resultBean.data != null && !resultBean.data.isEmpty()) {
                    setData(resultBean.data.get(0));
                    id = resultBean.data.get(0).id;
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Posts the selected tier id with the option id as JSON. A response with data stores price and
     * payObjId, then calls showPayDialog.
     */
    private void openMember() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", listBeans.get(index).memberDetail.id);
        params.put("rightId", id);
        mOkHttpHelper.post_json(mContext, Url.openMember, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {

                if (resultBean.data != null) {
                    price = resultBean.data.price;
                    payObjId=resultBean.data.id;
                    showPayDialog();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });

    }

    private void showPayDialog() {
    }

    /**
     * Posts a WeChat payment request for payObjId and price, then hands the returned payInfo to
     * the WeChat SDK. The outcome is handled in onPayEvent when a NormalEvent with "WxPaySuccess"
     * is posted.
     */
    private void wxPay() {
        Map<String, Object> params = new HashMap<>();
        params.put("payMethod", "wechat");
        params.put("payAmount", price);
        params.put("paymentType", "OpenMemberPayment");
        params.put("payObjId",payObjId);
        mOkHttpHelper.post_json(getContext(), Url.fieldPay, params, new SpotsCallBack<WxPayBean>(mContext) {
            @Override
            public void onSuccess(Response response, WxPayBean resultBean) {
                // The API object is created with a null app id, and the app id is carried in the
                // request itself.
                IWXAPI api = WXAPIFactory.createWXAPI(mContext, null);
                PayReq request = new PayReq();
                request.appId = resultBean.getPayInfo().getAppid();
                request.partnerId = resultBean.getPayInfo().getPartnerid();
                request.prepayId = resultBean.getPayInfo().getPrepayid();
                // Fixed package value sent with the WeChat request; the other request fields come
                // from the server's payInfo.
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

    /**
     * Posts an Alipay payment request for payObjId and price, then passes the returned form string
     * to the Alipay SDK.
     */
    private void aliPay() {
        Map<String, Object> params = new HashMap<>();
        params.put("payMethod", "alipay");
        params.put("payAmount", price);
        params.put("paymentType", "OpenMemberPayment");
        params.put("payObjId",payObjId);
        mOkHttpHelper.post_json(getContext(), Url.fieldPay, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
               loadingDialog.show();
                // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a separate
                // thread. Its result map is passed back to mHandler.
                final Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(act);
                        Map<String, String> result = alipay.payV2(resultBean.data.form, true);
                        Message msg = new Message();
                        msg.obj = result;
                        // The tag lets handleMessage pick this message out as an Alipay result.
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
     * Message code that marks an Alipay result for mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Created with no looper argument, so it uses the looper of the thread that constructs the
     * fragment; that is where handleMessage runs, after the pay thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            Log.e("handleMessage", "" + msg.what);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                        ToastUtil.show("开通成功");
                        act.finishSelf();
                    } else {
                        ToastUtil.show("支付失败！");
                    }
                    break;
                }
            }
        }
    };

    /**
     * Builds the open-button label from one option; for example, price 99 and duration 12 give
     * "立即开通 ¥99 12个月".
     */
    private void setData(DataListBean listBean) {
        tvOpen.setText("立即开通 ¥" + listBean.price + " " + listBean.duration + "个月");
    }


    @Override
    public void onClick(View view) {
        // tvCkxy opens UserXyAct, and tvOpen starts the order for the tier at index.
        switch (view.getId()) {
            case R.id.tvCkxy:
                ActivitySwitcher.start(act, UserXyAct.class);
                break;
            case R.id.tvOpen:
                openMember();
                break;
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    //在ui线程执行
    public void onPayEvent(NormalEvent normalEvent) {
        // Event strings other than this one are ignored.
        if (normalEvent.event.equals("WxPaySuccess")) {
            ToastUtil.show("开通成功");
            act.finishSelf();
        }
    }

    /**
     * Pager adapter over listBeans that creates one item_vip view per tier and fills it with the
     * tier's name, explanation and picture.
     */
    class PagerAdapter extends GracePagerAdapter<DataListBean> {

        PagerAdapter(@NonNull List<DataListBean> items) {
            super(items);
        }

        @NonNull
        @Override
        protected View instantiateItemView(@NonNull ViewGroup container, DataListBean item, int position) {
            // The view is inflated without being attached here; each call gives a new item view.
            return getLayoutInflater().inflate(R.layout.item_vip, container, false);
        }

        @Override
        protected void bindItemView(@NonNull View itemView, DataListBean item, int position, boolean first) {
            TextView tvMemberName = (TextView) itemView.findViewById(R.id.tvMemberName);
            TextView tvMemberExplain = (TextView) itemView.findViewById(R.id.tvMemberExplain);
            ImageView ivMemberPicture = (ImageView) itemView.findViewById(R.id.ivMemberPicture);
            tvMemberName.setText(item.memberDetail.memberName);
            tvMemberExplain.setText(item.memberDetail.memberExplain);
            // The picture is loaded through PicassoUtil from the tier's memberPicture value.
            PicassoUtil.setImag(mContext, item.memberDetail.memberPicture, ivMemberPicture);
        }
    }

}
