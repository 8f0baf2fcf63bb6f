/*
 * Shows one order's details, loaded by order number, and lets the user pay for it, cancel it or
 * confirm receipt. onCreate binds the views and styles the status bar, then initView reads the
 * "id" extra and calls orderDetail. The success callback of orderDetail fills every view and uses
 * the order's state code to set the text and visibility of the two bottom buttons. A click on
 * either button passes that button's current text to orderDoEvent, so the label chosen for the
 * state decides the action. Cancel and confirm-receipt post the order number, broadcast an
 * OrderEvent on EventBus and close the activity, while pay opens PayOrderFra.
 */
package com.elvora.car.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.elvora.car.R;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.event.OrderEvent;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.ui.fragment.order.PayOrderFra;
import com.elvora.car.utils.ToastUtil;
import com.elvora.car.view.NormalDialog;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class OrderDetailJcdzAct extends BaseFragAct implements View.OnClickListener {


    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvStateTop)
    TextView tvStateTop;//状态
    @BindView(R.id.tvColorInfo)
    TextView tvColorInfo;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvOrderNum)
    TextView tvOrderNum;
    @BindView(R.id.tvCreateDate)
    TextView tvCreateDate;
    @BindView(R.id.tvPayType)
    TextView tvPayType;
    @BindView(R.id.tvPayDate)
    TextView tvPayDate;
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvRight)
    TextView tvRight;


    @BindView(R.id.tvAddressName)
    TextView tvAddressName;
    @BindView(R.id.tvAddressPhone)
    TextView tvAddressPhone;
    @BindView(R.id.tvAddress)
    TextView tvAddress;

    @BindView(R.id.tvgongyi)
    TextView tvgongyi;
    @BindView(R.id.tvhuaxing)
    TextView tvhuaxing;
    @BindView(R.id.tvhuaxingPrice)
    TextView tvhuaxingPrice;
    @BindView(R.id.tvpige)
    TextView tvpige;
    @BindView(R.id.tvpigePrice)
    TextView tvpigePrice;
    @BindView(R.id.tvhaimian)
    TextView tvhaimian;
    @BindView(R.id.tvxpe)
    TextView tvxpe;
    @BindView(R.id.tvhaimianPrice)
    TextView tvhaimianPrice;
    @BindView(R.id.tvxpePrice)
    TextView tvxpePrice;
    @BindView(R.id.tvdibu)
    TextView tvdibu;
    @BindView(R.id.tvdibuPrice)
    TextView tvdibuPrice;


    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.llPayType)
    LinearLayout llPayType;
    @BindView(R.id.llPayDate)
    LinearLayout llPayDate;
    /**
     * Holds this activity, set in onCreate, and is handed to the HTTP helper, the callbacks, the
     * dialog and ActivitySwitcher.
     */
    Context mContext;

    /**
     * Stays null until the detail request succeeds; the pay branch of orderDoEvent reads it, and
     * the "去支付" label that leads there is only set in that success callback.
     */
    ResultBean orderBean;
    /**
     * Order number taken from the "id" intent extra; it is sent as "orderNumber" in all three
     * requests and shown as the order number.
     */
    private String id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_order_detail_jcdz);
        // Must follow setContentView so the @BindView fields resolve against the inflated layout,
        // since initView uses them at once.
        ButterKnife.bind(this);
        mContext = this;
        // Colours the status bar, makes it transparent and uses light text; the settings take
        // effect only when init() runs.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor(R.color.main_color);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.statusBarDarkFont(false, 0.2f);
        mImmersionBar.init();
        initView();
    }

    private void initView() {
        // If the extra is absent, id is null and is still sent as the order number.
        id = getIntent().getStringExtra("id");

        // The method reference and the plain this on the next lines both route clicks to the same
        // onClick.
        ivBack.setOnClickListener(this::onClick);
        tvRight.setOnClickListener(this);
        tvLeft.setOnClickListener(this::onClick);
        // The request starts at once, and the views keep their layout defaults until it answers.
        orderDetail();
    }


    private void orderDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("orderNumber", id);
        // Sends the map as a JSON body and receives the reply parsed into a ResultBean.
        mOkHttpHelper.post_json(mContext, Url.getJuancaiOrderDetails, map, new SpotsCallBack<ResultBean>(mContext) {

            @Override
            public void onSuccess(Response response, ResultBean bean) {
                orderBean = bean;
                // Joins each item's colorName, a space and num with no separator between items, so
                // items (red, 2) and (blue, 1) give "red 2blue 1".
                if (orderBean.items != null) {
                    StringBuffer qyName = new StringBuffer();
                    for (int i = 0; i < orderBean.items.size(); i++) {
                        qyName.append(orderBean.items.get(i).colorName+" "+orderBean.items.get(i).num);
                    }
                    tvColorInfo.setText(qyName.toString());
                } else {
                    tvColorInfo.setText("");
                }
                tvMoney.setText("实付：¥" + orderBean.orderPrice);
                tvCreateDate.setText(orderBean.createDate);
                // State "0" shows pay and cancel and hides the pay type and date rows. "1" and "2"
                // hide the right button and keep cancel. "5" puts confirm-receipt on the right.
                // "3", "4" and "6" only set the label, and any other code changes nothing in this
                // block.
                switch (orderBean.state) {
                    case "0":
                        tvStateTop.setText("待支付");
                        llBottom.setVisibility(View.VISIBLE);
                        tvRight.setText("去支付");
                        tvLeft.setText("取消订单");
                        llPayType.setVisibility(View.GONE);
                        llPayDate.setVisibility(View.GONE);
                        break;
                    case "1":
                        tvStateTop.setText("审核中");
                        llBottom.setVisibility(View.VISIBLE);
                        tvRight.setVisibility(View.GONE);
                        tvLeft.setText("取消订单");
                        break;
                    case "2":
                        tvStateTop.setText("已接单");
                        llBottom.setVisibility(View.VISIBLE);
                        tvRight.setVisibility(View.GONE);
                        tvLeft.setText("取消订单");
                        break;
                    case "3":
                        tvStateTop.setText("生产中");
                        break;
                    case "4":
                        tvStateTop.setText("入库中");
                        break;
                    case "5":
                        tvStateTop.setText("待收货");
                        llBottom.setVisibility(View.VISIBLE);
                        tvRight.setText("确认收货");
                        break;
                    case "6":
                        tvStateTop.setText("已完成");
                        break;

                }


                // Material names get a fixed label prefix, while the matching prices below are
                // shown as received.
                tvgongyi.setText("工艺："+orderBean.gongyi);
                tvhuaxing.setText("花型："+orderBean.huaxing);
                tvpige.setText("皮革："+orderBean.pige);
                tvhaimian.setText("海绵："+orderBean.haimian);
                tvxpe.setText("XPE："+orderBean.xpe);
                tvdibu.setText("底布："+orderBean.dibu);

                tvgongyi.setText("工艺："+orderBean.gongyi);
                tvhuaxingPrice.setText(orderBean.huaxingPrice);
                tvpigePrice.setText(orderBean.pigePrice);
                tvhaimianPrice.setText(orderBean.haimianPrice);
                tvxpePrice.setText(orderBean.xpePrice);
                tvdibuPrice.setText(orderBean.dibuPrice);

                tvMoney.setText("¥" + bean.orderPrice);
                tvAddressName.setText(bean.addressName);
                tvAddressPhone.setText(bean.addressPhone);
                tvAddress.setText(bean.addressAdress);
                tvCreateDate.setText(bean.createDate);
                // The order number shown is the id from the intent, not a field of the response.
                tvOrderNum.setText(id);
                tvCreateDate.setText(bean.createDate);

                tvPayDate.setText(bean.payDate);
                // A null paytype is turned into "" because a switch on a null String throws. Codes
                // other than 0 to 2 leave tvPayType at its layout text.
                switch (bean.paytype == null ? "" : bean.paytype) {
                    case "0":
                        tvPayType.setText("余额");
                        break;
                    case "1":
                        tvPayType.setText("微信");
                        break;
                    case "2":
                        tvPayType.setText("支付宝");
                        break;
                }
            }

            // Nothing is done on failure here, so the screen keeps its layout defaults.
            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }


    /**
     * Picks the action from the button text, which must exactly match the labels set in onSuccess;
     * any other text does nothing.
     */
    private void orderDoEvent(String typeClick) {
        switch (typeClick) {
            case "去支付":
                Bundle mBundle = new Bundle();
                // Passes the loaded price and order number, with type 2, as arguments to
                // PayOrderFra.
                mBundle.putString("money", orderBean.orderPrice);
                mBundle.putString("orderNum", orderBean.orderNum);
                mBundle.putInt("type", 2);
                ActivitySwitcher.startFragment(mContext, PayOrderFra.class, mBundle);
                break;
            case "取消订单":
                juancaiOrderQuxiao(id);
                break;
            case "确认收货":
                // Receipt is confirmed only through the dialog's right button; the left button's
                // handler is empty.
                new NormalDialog(mContext, "您确定已收到货了吗？", "取消", "确定", true).setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                    @Override
                    public void OnLeftClick() {
                    }

                    @Override
                    public void OnRightClick() {
                        juancaiOrderShouhuo(id);
                    }
                }).show();

                break;
        }
    }


    private void juancaiOrderShouhuo(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderNumber", id);
        mOkHttpHelper.post_json(mContext, Url.juancaiOrderShouhuo, map, new SpotsCallBack<ResultBean>(mContext) {

            @Override
            public void onSuccess(Response response, ResultBean bean) {
                // Code 1 marks a confirmed receipt and the cancel path posts 0, so subscribers can
                // tell the two outcomes apart before this screen closes.
                EventBus.getDefault().post(new OrderEvent(1));
                finish();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }


    private void juancaiOrderQuxiao(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderNumber", id);
        mOkHttpHelper.post_json(mContext, Url.juancaiOrderQuxiao, map, new SpotsCallBack<ResultBean>(mContext) {

            @Override
            public void onSuccess(Response response, ResultBean bean) {
                // On success the user sees a toast, order listeners get OrderEvent(0) and the
                // screen closes; failures do nothing here.
                ToastUtil.show("取消成功！");
                EventBus.getDefault().post(new OrderEvent(0));
                finish();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        Bundle mBundle = new Bundle();
        // The back button closes the screen, and each bottom button forwards its current label to
        // orderDoEvent.
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvLeft:
                orderDoEvent(tvLeft.getText().toString());
                break;
            case R.id.tvRight:
                orderDoEvent(tvRight.getText().toString());
                break;

        }
    }
}
