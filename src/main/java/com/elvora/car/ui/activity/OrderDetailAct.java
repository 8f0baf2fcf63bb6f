/*
 * Shows one order's details. onCreate binds views and styles the status bar, then initView
 * registers for EventBus, sets up the goods list and click handlers, and requests the order by its
 * "orderId" intent extra. The reply is kept in orderBean, and its status code sets the header text
 * and the bottom buttons' labels and visibility. A bottom button passes its current label to
 * orderDoEvent, so the labels set in orderDetail and the cases in orderDoEvent must match word for
 * word. Confirming receipt posts an OrderEvent, and any OrderEvent received closes this screen.
 */
package com.elvora.car.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.elvora.car.R;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.event.OrderEvent;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.ui.fragment.dialog.KeFuDialog;
import com.elvora.car.ui.fragment.goods.GoodDetailFra;
import com.elvora.car.ui.fragment.order.CancelOrderFra;
import com.elvora.car.ui.fragment.order.DrawBillFra;
import com.elvora.car.ui.fragment.order.EvaluateOrderFra;
import com.elvora.car.ui.fragment.order.PayOrderFra;
import com.elvora.car.ui.fragment.order.RefundOrderFra;
import com.elvora.car.ui.fragment.order.WuLiuInfoFra;
import com.elvora.car.ui.fragment.order.adapter.OrderGoodsAdapter;
import com.elvora.car.utils.ListUtil;
import com.elvora.car.utils.StringUtil;
import com.elvora.car.utils.TellUtil;
import com.elvora.car.utils.ToastUtil;
import com.elvora.car.view.NormalDialog;
import com.elvora.car.view.NormalHintDialog;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单详情
 */
public class OrderDetailAct extends BaseFragAct implements View.OnClickListener {

    /**
     * Set to this activity in onCreate and used for the adapter, dialogs, screen switches and HTTP
     * requests.
     */
    Context mContext;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvStateTop)
    TextView tvStateTop;
    @BindView(R.id.tvSendType)
    TextView tvSendType;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvProductShopName)
    TextView tvProductShopName;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.tvFreightPrice)
    TextView tvFreightPrice;
    @BindView(R.id.tvCouponPrice)
    TextView tvCouponPrice;
    @BindView(R.id.tvOrderPrice)
    TextView tvOrderPrice;
    @BindView(R.id.tvOrderNum)
    TextView tvOrderNum;
    @BindView(R.id.tvCreateTime)
    TextView tvCreateTime;
    @BindView(R.id.tvPayTime)
    TextView tvPayTime;
    @BindView(R.id.tvSendTime)
    TextView tvSendTime;
    @BindView(R.id.tvOverTime)
    TextView tvOverTime;
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.tvPayMethod)
    TextView tvPayMethod;
    @BindView(R.id.ll_store_message)
    LinearLayout llStoreMessage;
    @BindView(R.id.llPayTime)
    LinearLayout llPayTime;
    @BindView(R.id.llSendTime)
    LinearLayout llSendTime;
    @BindView(R.id.llReceiptTime)
    LinearLayout llReceiptTime;

    @BindView(R.id.Qu_Name)
    TextView QuName;
    @BindView(R.id.Dian_Name)
    TextView DianName;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.userPhone)
    TextView userPhone;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.userName1)
    TextView userName1;
    @BindView(R.id.userPhone1)
    TextView userPhone1;
    @BindView(R.id.address1)
    TextView address1;
    @BindView(R.id.storeName)
    TextView storeName;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.storeAddress)
    TextView storeAddress;
    @BindView(R.id.pei_name)
    TextView peiName;
    @BindView(R.id.pei_phone)
    TextView peiPhone;
    @BindView(R.id.pei_address)
    TextView peiAddress;
    @BindView(R.id.tvLxsj)
    TextView tvLxsj;
    @BindView(R.id.qu_msg)
    LinearLayout quMsg;
    @BindView(R.id.shouhuorenxinxi)
    LinearLayout shouhuorenxinxi;
    @BindView(R.id.ziti)
    LinearLayout ziti;
    @BindView(R.id.copy_text)
    TextView copyText;

    /**
     * Read once from the intent extra. It is sent to getOrderById and passed on to the cancel,
     * evaluate, refund, invoice and logistics screens.
     */
    private String orderId;
    /**
     * Filled only from the detail reply, so it stays null until that request succeeds.
     */
    private String orderNum;
    OrderGoodsAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so it must be changed in place rather than
     * reassigned, or the adapter would keep showing the old list.
     */
    private List<DataListBean> itemList;
    /**
     * Null until the detail request succeeds. The tvLxsj handler checks it for null before use.
     */
    ResultBean orderBean;

    private String payMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_order_detail);
        // Must run before initView, because initView calls methods on the bound views.
        ButterKnife.bind(this);
        this.mContext = this;
        // Status bar uses the main colour, is transparent and has light text. The settings take
        // effect only when init() is called last.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor(R.color.main_color);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.statusBarDarkFont(false, 0.2f);
        mImmersionBar.init();
        initView();
    }

    private void initView() {
        // Registration lets onDoOrder receive OrderEvents posted from this or other screens.
        EventBus.getDefault().register(this);
        // Null if the starter passed no "orderId" extra. The null value is still sent in the
        // request.
        orderId = getIntent().getStringExtra("orderId");
        itemList = new ArrayList<>();
        adapter = new OrderGoodsAdapter(mContext, itemList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // The position indexes itemList, which is the list the adapter draws, so row n opens the
        // goods detail for itemList.get(n).goodsId.
        adapter.setOnItemClickListener(new OrderGoodsAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", itemList.get(position).goodsId);
                ActivitySwitcher.startFragment(mContext, GoodDetailFra.class, bundle);
            }
        });
        // Passing this::onClick or this routes the click to the same onClick method either way.
        ivBack.setOnClickListener(this::onClick);
        tvLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        tvLxsj.setOnClickListener(this::onClick);
        copyText.setOnClickListener(this::onClick);
        peiPhone.setOnClickListener(this::onClick);
        // Called last, so the adapter and listeners already exist when the reply fills them.
        orderDetail();
    }

    /**
     * 订单详情
     */
    private void orderDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("cmd", "getOrderById");
        params.put("orderId", orderId);
        mOkHttpHelper.post(mContext, Url.service, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean result) {
                // Keeps the whole reply, because orderDoEvent and the contact dialog later read
                // its fields.
                orderBean = result;
                orderNum = orderBean.orderNum;
                /*
                1:待付款 2：待发货 3：待收货 4：待评价 5：已完成 6:退款中 7:已退款 8：已取消 9：待取货
                 10：待审核 11：待接单 12：待生产 13：待入库
                 */
                // 订单状态
                switch (orderBean.status) {
                    // Pending payment: both buttons show, cancel on the left and pay on the right.
                    // The pay, ship and receipt time rows are hidden. The timestamp checks further
                    // down only ever hide rows, so rows hidden here stay hidden even if a
                    // timestamp exists.
                    case "1":
                        tvStateTop.setText("待付款");
                        llBottom.setVisibility(View.VISIBLE);
                        tvLeft.setText("取消订单");
                        tvRight.setText("去支付");
                        llSendTime.setVisibility(View.GONE);
                        llReceiptTime.setVisibility(View.GONE);
                        llPayTime.setVisibility(View.GONE);
                        break;
                    // Awaiting shipment: the left button is hidden and the right one becomes the
                    // refund request.
                    case "2":
                        tvStateTop.setText("待发货");
                        llBottom.setVisibility(View.VISIBLE);
                        tvLeft.setVisibility(View.GONE);
                        tvRight.setText("申请退款");
                        llSendTime.setVisibility(View.GONE);
                        llReceiptTime.setVisibility(View.GONE);
                        break;
                    // Awaiting receipt: the left button opens logistics and the right one confirms
                    // receipt through a dialog.
                    case "3":
                        tvStateTop.setText("待收货");
                        llBottom.setVisibility(View.VISIBLE);
                        tvLeft.setText("查看物流");
                        tvRight.setText("确认收货");
                        llReceiptTime.setVisibility(View.GONE);
                        break;
                    // Awaiting review: the left button requests an invoice and the right one opens
                    // the evaluation screen.
                    case "4":
                        tvStateTop.setText("待评价");
                        llBottom.setVisibility(View.VISIBLE);
                        tvLeft.setText("开发票");
                        tvRight.setText("去评价");
                        break;
                    // Completed: only the invoice button remains.
                    case "5":
                        tvStateTop.setText("已完成");
                        llBottom.setVisibility(View.VISIBLE);
                        tvLeft.setText("开发票");
                        tvRight.setVisibility(View.GONE);
                        break;
                    // This status and codes 7, 8 and 10 to 13 change only the header text. The
                    // bottom bar keeps the visibility it has in the layout. A code not listed
                    // leaves the header unchanged.
                    case "6":
                        tvStateTop.setText("退款中");
                        break;
                    case "7":
                        tvStateTop.setText("已退款");
                        break;
                    case "8":
                        tvStateTop.setText("已取消");
                        break;
                    // Awaiting pickup: only the confirm-receipt button shows.
                    case "9":
                        tvStateTop.setText("待取货");
                        llReceiptTime.setVisibility(View.GONE);
                        llBottom.setVisibility(View.VISIBLE);
                        tvLeft.setVisibility(View.GONE);
                        tvRight.setText("确认收货");
                        break;
                    case "10":
                        tvStateTop.setText("待审核");
                        break;
                    case "11":
                        tvStateTop.setText("待接单");
                        break;
                    case "12":
                        tvStateTop.setText("待生产");
                        break;
                    case "13":
                        tvStateTop.setText("待入库");
                        break;
                }
                // 商品列表
                if (!ListUtil.isEmpty(orderBean.dataList)) {
                    itemList.addAll(orderBean.dataList);
                    adapter.notifyDataSetChanged();
                    tvProductShopName.setText(orderBean.storeName);
                }
                payMoney = orderBean.orderMoney;
                // 配送方式
                switch (orderBean.sendType) {
                    case "1":
                        tvSendType.setText("提付");
                        break;
                    default:
                        tvSendType.setText("货款一块结算");
                        break;
                }
                // 根据配送方式显示门店信息或配送人员信息
                if (orderBean.sendType.equals("1")) {
                    ziti.setVisibility(View.GONE);
                    shouhuorenxinxi.setVisibility(View.GONE);
                    userName.setText(orderBean.userName);
                    userPhone.setText(orderBean.userPhone);
                    address.setText(orderBean.getAddress());
                    quMsg.setVisibility(View.VISIBLE);
                    userName1.setText(orderBean.userName);
                    userPhone1.setText(orderBean.userPhone);
                    address1.setText(orderBean.getAddress());
                    llStoreMessage.setVisibility(View.VISIBLE);
                    storeName.setText(orderBean.storeName);
                    phone.setText(orderBean.getPhone());
                    storeAddress.setText(orderBean.storeAddress);
                } else {
                    // In the other branch, the delivery-person block appears only when sendName is
                    // non-empty. The receiver block is shown and the pickup block hidden. The
                    // store block's visibility is not changed here, but its texts are still
                    // filled.
                    if (!StringUtil.isEmpty(orderBean.sendName)) {
                        ziti.setVisibility(View.VISIBLE);
                        peiName.setText(orderBean.sendName);
                        peiPhone.setText(orderBean.sendPhone);
                    }
                    shouhuorenxinxi.setVisibility(View.VISIBLE);
                    userName.setText(orderBean.userName);
                    userPhone.setText(orderBean.userPhone);
                    address.setText(orderBean.getAddress());
                    quMsg.setVisibility(View.GONE);
                    storeName.setText(orderBean.storeName);
                    phone.setText(orderBean.getPhone());
                    storeAddress.setText(orderBean.storeAddress);
                }

                // Amounts are shown as the raw server strings after a currency sign, with no
                // number formatting.
                tvFreightPrice.setText("¥" + orderBean.sendMoney);
                tvCouponPrice.setText("-¥" + orderBean.couponMoney);
                tvOrderPrice.setText("¥" + orderBean.orderMoney);
                tvCreateTime.setText(orderBean.addTime);
                // 支付方式，1：微信；2：支付宝；0：余额
                switch (orderBean.payType == null ? "" : orderBean.payType) {
                    case "1":
                        tvPayMethod.setText("微信");
                        break;
                    case "2":
                        tvPayMethod.setText("支付宝");
                        break;
                    case "0":
                        tvPayMethod.setText("余额");
                        break;
                }
                tvOrderNum.setText(orderNum);
                // An empty remark keeps the layout's default text instead of clearing it.
                if (!StringUtil.isEmpty(orderBean.remarks)) {
                    tvRemark.setText(orderBean.remarks);
                }
                // Each time row is hidden when its timestamp is empty and is never set visible
                // here. For example, status "1" with a payTime still keeps llPayTime hidden.
                if (!StringUtil.isEmpty(orderBean.payTime)) {
                    tvPayTime.setText(orderBean.payTime);
                } else {
                    llPayTime.setVisibility(View.GONE);
                }
                if (!StringUtil.isEmpty(orderBean.sendTime)) {
                    tvSendTime.setText(orderBean.sendTime);
                } else {
                    llSendTime.setVisibility(View.GONE);
                }
                if (!StringUtil.isEmpty(orderBean.getTime)) {
                    tvOverTime.setText(orderBean.getTime);
                } else {
                    llReceiptTime.setVisibility(View.GONE);
                }
            }

            // Failures are ignored, so the screen keeps its layout defaults and orderBean stays
            // null.
            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    /**
     * 订单事件类型
     *
     * @param text 按钮文字
     */
    private void orderDoEvent(String text) {
        // The case is chosen by the exact button label, so changing a label in orderDetail without
        // changing it here makes the tap fall to default and do nothing.
        Bundle bundle = new Bundle();
        switch (text) {
            case "取消订单":
                bundle.putString("orderId", orderId);
                ActivitySwitcher.startFragment(mContext, CancelOrderFra.class, bundle);
                break;
            case "去支付":
                bundle.putString("orderNum", orderNum);
                bundle.putString("money", orderBean.orderMoney);
                ActivitySwitcher.startFragment(mContext, PayOrderFra.class, bundle);
                break;
            case "确认收货":
                // Only the right button ("确定") sends the receipt confirmation. The left button
                // just closes the dialog.
                NormalDialog normalDialog = new NormalDialog(mContext, "您确定已收到货了吗？", "取消", "确定", true);
                normalDialog.setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                    @Override
                    public void OnLeftClick() {
                    }

                    @Override
                    public void OnRightClick() {
                        getOrder(orderId);
                    }
                });
                normalDialog.show();
                break;
            case "去评价":
                bundle.putString("orderId", orderId);
                ActivitySwitcher.startFragment(mContext, EvaluateOrderFra.class, bundle);
                break;
            // The logistics screen gets the courier code and tracking number from the reply,
            // together with the order id.
            case "查看物流":
                bundle.putString("orderNum", orderId);
                bundle.putString("expCode", orderBean.expCode);
                bundle.putString("expNo", orderBean.expNo);
                ActivitySwitcher.startFragment(mContext, WuLiuInfoFra.class, bundle);
                break;
            case "开发票":
                // A flag of "1" means an invoice was already requested: a toast is shown and
                // nothing opens. A null or any other flag continues to the invoice screen.
                if (orderBean.flag != null) {
                    if (orderBean.flag.equals("1")) {
                        ToastUtil.show("已申请开票");
                        return;
                    }
                }
                bundle.putString("ordernum", orderId);
                bundle.putString("getOrderMoney", orderBean.orderMoney);
                ActivitySwitcher.startFragment(mContext, DrawBillFra.class, bundle);
                break;
            case "申请退款":
                bundle.putString("orderId", orderId);
                ActivitySwitcher.startFragment(mContext, RefundOrderFra.class, bundle);
                break;
            default:
                break;
        }
    }


    /**
     * 确认收货
     */
    private void getOrder(String id) {
        // Sends the receipt confirmation with the order id and the inherited userId. On success it
        // notifies subscribers and closes the screen. Failures are ignored and the screen stays
        // open.
        Map<String, Object> params = new HashMap<>();
        params.put("cmd", "getOrder");
        params.put("id", id);
        params.put("uid", userId);
        mOkHttpHelper.post(mContext, Url.service, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean result) {
                // This activity is registered too, so its own onDoOrder also receives this event
                // and calls finish.
                EventBus.getDefault().post(new OrderEvent(1));
                finish();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    /**
     * Delivered on the main thread. Any OrderEvent, whatever its payload, closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDoOrder(OrderEvent messageEvent) {
        finish();

    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.copy_text:
                // Builds two lines from whatever the courier name and phone views currently show,
                // even if they are empty.
                String msg = "" + "配送人：" + peiName.getText().toString() + "\n" + "电话:" + peiPhone.getText().toString();
                StringUtil.copyText(OrderDetailAct.this, msg);
                ToastUtil.show("复制成功");
                break;
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvLeft:
                orderDoEvent(tvLeft.getText().toString());
                break;
            case R.id.pei_phone:
                // Stored before the permission check, because the grant callback runs later and
                // reads kefuTel rather than the view.
                kefuTel = peiPhone.getText().toString();
                // The runtime permission check applies only from API 23.
                if (Build.VERSION.SDK_INT >= 23) {
                    int permissionState = ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE);
                    if (permissionState != PackageManager.PERMISSION_GRANTED) {
                        // 未授权
                        NormalHintDialog normalHintDialog = new NormalHintDialog(mContext, "提示",
                                "该操作需要电话权限", "取消", "去申请");
                        normalHintDialog.setOnButtonClickListener(new NormalHintDialog.OnButtonClick() {
                            @Override
                            public void OnLeftClick() {
                            }

                            @Override
                            public void OnRightClick() {
                                checkPmsCallPhone();
                            }
                        });
                        normalHintDialog.show();
                        return;
                    }
                    // Permission is already held, so the call goes through the same method the
                    // grant callback uses.
                    pmsCallPhoneSuccess();
                }
                break;
            case R.id.tvRight:
                orderDoEvent(tvRight.getText().toString());
                break;
            case R.id.tvLxsj:
                if (orderBean == null) {
                    break;
                }
                // The dialog gets the store id, logo and name. Its chat option opens a private
                // RongIM conversation that uses storeId as the target id and storeName as the
                // title.
                KeFuDialog keFuDialog = new KeFuDialog(orderBean.storeId, orderBean.logo, orderBean.storeName);
                keFuDialog.setOnItemClickListener(new KeFuDialog.onItemClickListener() {
                    @Override
                    public void onRongClick() {
                        RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE,
                                orderBean.storeId, orderBean.storeName);
                    }
                });
                keFuDialog.show(getSupportFragmentManager());
                break;

        }
    }

    /**
     * 待拨打的电话号码
     */
    private String kefuTel;

    /**
     * MPermissions calls this when request 1003 is granted. It dials the number saved in kefuTel
     * by onClick.
     */
    @PermissionGrant(1003)
    public void pmsCallPhoneSuccess() {
        TellUtil.tell(mContext, kefuTel);
    }

    /**
     * Called for a denied request 1003. It only shows a toast asking the user to set the phone
     * permission.
     */
    @PermissionDenied(1003)
    public void pmsCallPhoneError() {
        ToastUtil.show("请设置电话权限");

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding the result to MPermissions lets it dispatch to the methods annotated with
        // 1003. Without this, neither callback would run.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 电话调用权限检测
     */
    private void checkPmsCallPhone() {
        // Request code 1003 must match the @PermissionGrant and @PermissionDenied values, or the
        // result is not routed back.
        MPermissions.requestPermissions(this, 1003, Manifest.permission.CALL_PHONE);
    }

    /**
     * Empty override: pointer capture changes are not handled.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
