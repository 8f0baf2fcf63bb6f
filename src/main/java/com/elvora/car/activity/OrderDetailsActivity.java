/*
 * Shows one order's details and the actions allowed on it. initView reads an order id, a status
 * code and a flag from the launching intent, sets the status label and action buttons from that
 * code, then calls getOrderById. Its response handler fills the money, payment, delivery,
 * recipient and store sections from the status and delivery type the server returns, and builds
 * the goods list. onViewClicked sends each button to another screen or dialog using the loaded
 * mDetail. Confirming receipt calls getOrder, which closes the screen once the server replies.
 */
package com.elvora.car.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.selmeria.library.base.BaseTooBarActivity;
import com.selmeria.library.utils.StringUtil;
import com.elvora.car.R;
import com.elvora.car.adapter.MyOrdergoodsDetailsAdapter;
import com.elvora.car.dialog.KeFuDialog;
import com.elvora.car.dialog.ReceiveGoodsDialog;
import com.elvora.car.homepage.activity.GoodsDetailsActivity;
import com.elvora.car.http.Api;
import com.elvora.car.http.callback.DialogCallback;
import com.elvora.car.model.BaseModel;
import com.elvora.car.model.GetOrderByIdModel;
import com.elvora.car.utils.GlideUtils;
import com.elvora.car.utils.SPUserUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Two status sources drive the screen: the intent's type picks the header label and buttons before
 * any network call, while the server's status picks which sections are shown after the response
 * arrives. The layout comes from setContentViewID, and views are bound to the fields below through
 * the BindView annotations.
 */
public class OrderDetailsActivity extends BaseTooBarActivity {
    @BindView(R.id.orderMoney)
    TextView mOrderMoney;
    @BindView(R.id.logo)
    ImageView mLogo;
    @BindView(R.id.Dian_Name)
    TextView mDianName;
    @BindView(R.id.good_state)
    TextView mGoodState;
    @BindView(R.id.mRecyclerView)
    RecyclerView mMRecyclerView;
    @BindView(R.id.userName)
    TextView mUserName;
    @BindView(R.id.userPhone)
    TextView mUserPhone;
    @BindView(R.id.address)
    TextView mAddress;
    /**
     * Pickup block. getOrderById hides it first, and only a delivery type of "1" shows it again,
     * for server status 1 to 5 or 9.
     */
    @BindView(R.id.qu_msg)
    LinearLayout mQuMsg;
    @BindView(R.id.payType)
    TextView mPayType;
    @BindView(R.id.paytype)
    LinearLayout mPaytype;
    /**
     * Recipient block with name, phone and address. getOrderById shows it for delivery types other
     * than "1" at status 1 and 2, and for "2" to "4" at status 3 to 5.
     */
    @BindView(R.id.shouhuorenxinxi)
    LinearLayout shouhuorenxinxi;
    /**
     * Courier or shipment block. It is shown only at server status 3, 4 or 5 with delivery type
     * "2", "3" or "4", and its name, phone and address lines are filled differently per type.
     */
    @BindView(R.id.ziti)
    LinearLayout mZiti;
    @BindView(R.id.storeName)
    TextView mStoreName;
    @BindView(R.id.Qu_Name)
    TextView mQuName;
    @BindView(R.id.pei_address)
    TextView mPeiAddress;
    /**
     * In the per-status blocks this line gets mDetail.getPhone() next to the store name and store
     * address.
     */
    @BindView(R.id.phone)
    TextView mPhone;
    @BindView(R.id.ll_phone)
    LinearLayout mLlPhone;
    /**
     * Copies the courier name and phone. It is hidden when the delivery type is "3", since that
     * branch writes a contact line and a tracking number instead of a courier name.
     */
    @BindView(R.id.copy_text)
    TextView mCopyText;
    @BindView(R.id.orderNum)
    TextView mOrderNum;
    @BindView(R.id.sendType)
    TextView sendType;
    @BindView(R.id.payTime)
    TextView payTime;
    @BindView(R.id.sendTime)
    TextView sendTime;
    @BindView(R.id.addTime)
    TextView mAddTime;
    @BindView(R.id.remarks)
    TextView mRemarks;
    /**
     * Action buttons handled in onViewClicked: 1 cancel, 2 pay, 3 confirm receipt, 4 toast its own
     * text, 5 after-sale, 6 view logistics, 7 invoice, 8 evaluate. initView decides which are
     * visible from the intent's type.
     */
    @BindView(R.id.tvAction1)
    TextView tvAction1;

    @BindView(R.id.tvAction2)
    TextView tvAction2;
    @BindView(R.id.tvAction3)
    TextView tvAction3;
    @BindView(R.id.tvAction4)
    TextView tvAction4;
    @BindView(R.id.tvAction5)
    TextView tvAction5;
    @BindView(R.id.tvAction6)
    TextView tvAction6;
    @BindView(R.id.tvAction7)
    TextView tvAction7;
    @BindView(R.id.tvAction8)
    TextView tvAction8;
    @BindView(R.id.pei_phone)
    TextView mPeiPhone;
    @BindView(R.id.pei_name)
    TextView mPeiName;
    @BindView(R.id.userName1)
    TextView mUserName1;
    @BindView(R.id.userPhone1)
    TextView mUserPhone1;
    @BindView(R.id.address1)
    TextView mAddress1;
    @BindView(R.id.storeName1)
    TextView mStoreName1;
    @BindView(R.id.storeAddress)
    TextView mStoreAddress;
    @BindView(R.id.ll_send)
    LinearLayout mLlSend;
    @BindView(R.id.ll_store_message)
    LinearLayout mLlStoreMessage;
    @BindView(R.id.ll_quxiao)
    LinearLayout mLlQuxiao;
    @BindView(R.id.cancleReason)
    TextView cancleReason;
    @BindView(R.id.ll_fahuotime)
    LinearLayout mLlFahuotime;
    @BindView(R.id.ll_payyime)
    LinearLayout mLlPayyime;
    @BindView(R.id.sendMoney)
    TextView mSendMoney;
    @BindView(R.id.couponMoney)
    TextView mCouponMoney;
    @BindView(R.id.ll_youhuiquan)
    LinearLayout ll_youhuiquan;
    @BindView(R.id.ll_yunfei)
    LinearLayout ll_yunfei;
    @BindView(R.id.tv_success_time)
    TextView tv_success_time;
    @BindView(R.id.ll_success_time)
    LinearLayout mLlSuccessTime;
    /**
     * Filled from the intent's extras in initView. type stays 0 when there are no extras or no
     * "type" key, and then the switch matches no case and shows no buttons.
     */
    private String orderMoney;
    private String flag;
    private int type;
    private MyOrdergoodsDetailsAdapter mAdapter;
    private List<String> mData;
    /**
     * Stays null until getOrderById's response arrives. Every button except the phone and copy
     * ones reads it.
     */
    private GetOrderByIdModel mDetail;
    private String ordernum;
    /**
     * User preferences singleton. It is set in initView and later supplies the uid that getOrder
     * sends.
     */
    private SPUserUtils config;

    /**
     * Must finish reading ordernum before getOrderById runs, because that request sends it as the
     * order id. The switch only touches the header label and buttons. Every section is set later
     * from the server's answer.
     */
    @Override
    public void initView(Bundle savanInstance) {
        config = SPUserUtils.sharedInstance();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            type = extras.getInt("type", 0);
            ordernum = extras.getString("ordernum");
            flag = extras.getString("flag");
        }
        // Labels by type: 1 awaiting payment, 2 awaiting shipment, 3 awaiting receipt, 4 awaiting
        // review, 5 completed, 6 refunding, 7 refunded, 8 cancelled, 9 awaiting pickup. Buttons
        // shown: 1 gets cancel and pay; 2 gets after-sale; 3 gets after-sale, logistics and
        // confirm; 4 gets evaluate; 9 gets after-sale and confirm.
        switch (type) {
            case 1:
                mGoodState.setText("待付款");
                tvAction1.setVisibility(View.VISIBLE);
                tvAction2.setVisibility(View.VISIBLE);
                break;
            case 2:
                mGoodState.setText("待发货");
                tvAction5.setVisibility(View.VISIBLE);
                // When flag is "1", the invoice button tvAction7 is hidden; any other value shows
                // it. The same rule repeats for types 3, 4, 5 and 9.
                if (flag.equals("1")) {
                    tvAction7.setVisibility(View.GONE);
                } else {
                    tvAction7.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                mGoodState.setText("待收货");
                tvAction5.setVisibility(View.VISIBLE);
                // For types 3 and 9 the after-sale button keeps working but is restyled grey with
                // a grey background.
                tvAction5.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
                tvAction5.setBackgroundResource(R.drawable.order_gray15);
                tvAction6.setVisibility(View.VISIBLE);
                tvAction3.setVisibility(View.VISIBLE);
                if (flag.equals("1")) {
                    tvAction7.setVisibility(View.GONE);
                } else {
                    tvAction7.setVisibility(View.VISIBLE);
                }
                break;
            case 4:
                mGoodState.setText("待评价");
                if (flag.equals("1")) {
                    tvAction7.setVisibility(View.GONE);
                } else {
                    tvAction7.setVisibility(View.VISIBLE);
                }
                tvAction8.setVisibility(View.VISIBLE);

                break;
            case 5:
                mGoodState.setText("已完成");

                if (flag.equals("1")) {
                    tvAction7.setVisibility(View.GONE);
                } else {
                    tvAction7.setVisibility(View.VISIBLE);
                    // Only the completed state restyles the invoice button, with the tab_select
                    // colour and an orange background.
                    tvAction7.setTextColor(ContextCompat.getColor(mContext, R.color.tab_select));
                    tvAction7.setBackgroundResource(R.drawable.order_orange_deep);
                }
                break;
            case 6:
                mGoodState.setText("退款中");
                break;
            case 7:
                mGoodState.setText("已退款");
                break;
            case 8:
                mGoodState.setText("已取消");
                // Cancelled orders hide tvAction4. The other types leave it as the layout set it.
                tvAction4.setVisibility(View.GONE);
                break;
            case 9:
                mGoodState.setText("待取货");

                tvAction5.setVisibility(View.VISIBLE);
                tvAction5.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
                tvAction5.setBackgroundResource(R.drawable.order_gray15);
                tvAction3.setVisibility(View.VISIBLE);
                if (flag.equals("1")) {
                    tvAction7.setVisibility(View.GONE);
                } else {
                    tvAction7.setVisibility(View.VISIBLE);
                }
                break;
        }
        // Runs once per screen. The sections below are filled only when this request succeeds.
        getOrderById();
    }

    @Override
    public int setContentViewID() {
        return R.layout.activity_order_details;
    }

    @Override
    public void initTooBar() {
        setTitle("订单详情");
    }

    /**
     * Hides the four address and store sections before sending. A status or delivery type matched
     * by no branch in the response handler therefore leaves all four hidden, rather than showing
     * layout defaults.
     */
    private void getOrderById() {
        mZiti.setVisibility(View.GONE);
        shouhuorenxinxi.setVisibility(View.GONE);
        mLlStoreMessage.setVisibility(View.GONE);
        mQuMsg.setVisibility(View.GONE);
        // The body is a map with cmd "getOrderById" and orderId set to ordernum. Gson turns it
        // into JSON, for example {"cmd":"getOrderById","orderId":"A1"}, which is posted as the
        // single form field "json".
        Map<String, String> params = new HashMap<>();
        params.put("cmd", "getOrderById");
        params.put("orderId", ordernum);
        String json = new Gson().toJson(params);
        // tag(this) marks the request with this activity as its OkGo tag. The response is parsed
        // into GetOrderByIdModel, and this callback runs with it.
        OkGo.<GetOrderByIdModel>post(Api.service)//
                .tag(this)//
                .params("json", json)
                .execute(new DialogCallback<GetOrderByIdModel>(OrderDetailsActivity.this) {
                    @Override
                    public void onSuccess(Response<GetOrderByIdModel> response) {
                        // Stores the parsed body so the click handlers can read status, money and
                        // store data later.
                        mDetail = response.body();
                        mUserName.setText(mDetail.getUserName());
                        mUserPhone.setText(mDetail.getPhone());
                        mAddress.setText(mDetail.getAddress());
                        mStoreName1.setText(mDetail.getStoreName());
                        // The shop logo always uses the bundled dianpu_biaozhi image, not a URL
                        // from the response.
                        GlideUtils.load(OrderDetailsActivity.this, R.drawable.dianpu_biaozhi, mLogo);

                        // Delivery type codes: "1" self pickup, "2" express, "3" logistics, "4"
                        // home delivery. Any other value leaves the sendType text as the layout
                        // set it.
                        switch (mDetail.getSendType()) {
                            case "1":
                                sendType.setText("自取");
                                break;
                            case "2":
                                sendType.setText("快递");
                                break;
                            case "3":
                                sendType.setText("物流");
                                break;
                            case "4":
                                sendType.setText("送货上门");
                                break;
                        }
                        // Amounts are shown as returned, prefixed with "¥ ". The coupon is shown
                        // as a deduction, for example "-¥ 5".
                        mOrderMoney.setText("¥ " + mDetail.getOrderMoney());
                        mSendMoney.setText("¥ " + mDetail.getSendMoney());
                        mCouponMoney.setText("-¥ " + mDetail.getCouponMoney());
                        // Empty remarks are replaced by a "no remarks" placeholder.
                        if (StringUtil.isEmpty(mDetail.getRemarks())) {
                            mRemarks.setText("暂无备注");
                        } else {
                            mRemarks.setText(mDetail.getRemarks());
                        }
                        // Payment rows appear from status 2 upward. Pay type "1" is WeChat, "2"
                        // Alipay and "3" balance. The checks are independent ifs, so any other
                        // code leaves mPayType unchanged.
                        if (mDetail.getStatus() >= 2) {
                            mPaytype.setVisibility(View.VISIBLE);
                            mLlPayyime.setVisibility(View.VISIBLE);
                            payTime.setText(mDetail.getPayTime());
                            if (mDetail.getPayType().equals("1")) {
                                mPayType.setText("微信");
                            }
                            if (mDetail.getPayType().equals("2")) {
                                mPayType.setText("支付宝");
                            }
                            if (mDetail.getPayType().equals("3")) {
                                mPayType.setText("余额");
                            }
                        }
                        // From status 3 upward the shipping rows appear: send time, freight and
                        // coupon. At status 1 or 2 this code never makes the freight and coupon
                        // rows visible.
                        if (mDetail.getStatus() >= 3) {
                            mLlSend.setVisibility(View.VISIBLE);
                            mLlFahuotime.setVisibility(View.VISIBLE);
                            ll_yunfei.setVisibility(View.VISIBLE);
                            ll_youhuiquan.setVisibility(View.VISIBLE);
                            sendTime.setText(mDetail.getSendTime());
                        }
                        // The status checks run in order, and later blocks overwrite earlier ones.
                        // For status 9 this block writes the store name into mPhone, and the
                        // status 9 block further down then replaces it with getPhone() and shows
                        // the pickup section.
                        if (mDetail.getStatus() == 9) {
                            mZiti.setVisibility(View.GONE);
                            mUserName1.setText(mDetail.getUserName());
                            mUserPhone1.setText(mDetail.getPhone());
                            mAddress1.setText(mDetail.getAddress());
                            shouhuorenxinxi.setVisibility(View.GONE);
                            mLlStoreMessage.setVisibility(View.VISIBLE);
                            mPhone.setText(mDetail.getStoreName());
                            mStoreAddress.setText(mDetail.getStoreAddress());
                        }
                        // Status 7 shows the cancel-reason row with the server's cancel reason.
                        if (mDetail.getStatus() == 7) {
                            cancleReason.setText(mDetail.getCancleReason());
                            mLlQuxiao.setVisibility(View.VISIBLE);
                        }
                        // Runs before the status 5 delivery block below. With delivery type "1"
                        // that later block shows the store section again, so the hide here lasts
                        // only for types "2" to "4".
                        if (mDetail.getStatus() == 5) {
                            mLlStoreMessage.setVisibility(View.GONE);
                            cancleReason.setText(mDetail.getCancleReason());
                            mLlSuccessTime.setVisibility(View.VISIBLE);
                            tv_success_time.setText(mDetail.getGetTime());
                            tv_success_time.setText(mDetail.getEvaluateTime());
                        }
                        // Status 1 and 2 use the same layout. Type "1" shows the pickup and store
                        // sections. Delivery types shows the recipient section instead. At status
                        // 1 only "2" to "4" count as delivery; at status 2 every type except "1"
                        // does.
                        if (mDetail.getStatus() == 1) {
                            if (mDetail.getSendType().equals("1")) {
                                mZiti.setVisibility(View.GONE);
                                shouhuorenxinxi.setVisibility(View.GONE);
                                mUserName.setText(mDetail.getUserName());
                                mUserPhone.setText(mDetail.getUserPhone());
                                mAddress.setText(mDetail.getAddress());
                                mQuMsg.setVisibility(View.VISIBLE);
                                mUserName1.setText(mDetail.getUserName());
                                mUserPhone1.setText(mDetail.getUserPhone());
                                mAddress1.setText(mDetail.getAddress());
                                mLlStoreMessage.setVisibility(View.VISIBLE);
                                mStoreName.setText(mDetail.getStoreName());
                                mPhone.setText(mDetail.getPhone());
                                mStoreAddress.setText(mDetail.getStoreAddress());
                            } else if (mDetail.getSendType().equals("2") || mDetail.getSendType().equals("3") || mDetail.getSendType().equals("4")) {
                                mZiti.setVisibility(View.GONE);
                                shouhuorenxinxi.setVisibility(View.VISIBLE);
                                mUserName.setText(mDetail.getUserName());
                                mUserPhone.setText(mDetail.getUserPhone());
                                mAddress.setText(mDetail.getAddress());
                                mQuMsg.setVisibility(View.GONE);
                                mUserName1.setText(mDetail.getUserName());
                                mUserPhone1.setText(mDetail.getUserPhone());
                                mAddress1.setText(mDetail.getAddress());
                                mLlStoreMessage.setVisibility(View.GONE);
                                mStoreName.setText(mDetail.getStoreName());
                                mPhone.setText(mDetail.getPhone());
                                mStoreAddress.setText(mDetail.getStoreAddress());
                            }
                        }
                        if (mDetail.getStatus() == 2) {
                            if (mDetail.getSendType().equals("1")) {
                                mZiti.setVisibility(View.GONE);
                                shouhuorenxinxi.setVisibility(View.GONE);
                                mUserName.setText(mDetail.getUserName());
                                mUserPhone.setText(mDetail.getUserPhone());
                                mAddress.setText(mDetail.getAddress());
                                mQuMsg.setVisibility(View.VISIBLE);
                                mUserName1.setText(mDetail.getUserName());
                                mUserPhone1.setText(mDetail.getUserPhone());
                                mAddress1.setText(mDetail.getAddress());
                                mLlStoreMessage.setVisibility(View.VISIBLE);
                                mStoreName.setText(mDetail.getStoreName());
                                mPhone.setText(mDetail.getPhone());
                                mStoreAddress.setText(mDetail.getStoreAddress());
                            } else {
                                mZiti.setVisibility(View.GONE);
                                shouhuorenxinxi.setVisibility(View.VISIBLE);
                                mUserName.setText(mDetail.getUserName());
                                mUserPhone.setText(mDetail.getUserPhone());
                                mAddress.setText(mDetail.getAddress());
                                mQuMsg.setVisibility(View.GONE);
                                mUserName1.setText(mDetail.getUserName());
                                mUserPhone1.setText(mDetail.getUserPhone());
                                mAddress1.setText(mDetail.getAddress());
                                mLlStoreMessage.setVisibility(View.GONE);
                                mStoreName.setText(mDetail.getStoreName());
                                mPhone.setText(mDetail.getPhone());
                                mStoreAddress.setText(mDetail.getStoreAddress());
                            }
                        }
                        // Status 3, 4 and 5 share one pattern keyed on delivery type. "1" is
                        // pickup as above. "2" shows the courier name and phone. "3" shows
                        // labelled contact and tracking-number lines and hides the logistics
                        // button and copy button. "4" shows courier name, phone and the order
                        // address.
                        if (mDetail.getStatus() == 3) {
                            if (mDetail.getSendType().equals("1")) {
                                mZiti.setVisibility(View.GONE);
                                shouhuorenxinxi.setVisibility(View.GONE);
                                mUserName.setText(mDetail.getUserName());
                                mUserPhone.setText(mDetail.getUserPhone());
                                mAddress.setText(mDetail.getAddress());
                                mQuMsg.setVisibility(View.VISIBLE);
                                mUserName1.setText(mDetail.getUserName());
                                mUserPhone1.setText(mDetail.getUserPhone());
                                mAddress1.setText(mDetail.getAddress());
                                mLlStoreMessage.setVisibility(View.VISIBLE);
                                mStoreName.setText(mDetail.getStoreName());
                                mPhone.setText(mDetail.getPhone());
                                mStoreAddress.setText(mDetail.getStoreAddress());
                            }
                            // This if is separate from the "1" check above, but the two conditions
                            // cannot both be true, so at most one branch fills the views.
                            if (mDetail.getSendType().equals("2")) {
                                mZiti.setVisibility(View.VISIBLE);
                                mPeiName.setText(mDetail.getSendName());
                                mPeiPhone.setText(mDetail.getSendPhone());
                                shouhuorenxinxi.setVisibility(View.VISIBLE);
                                mUserName.setText(mDetail.getUserName());
                                mUserPhone.setText(mDetail.getUserPhone());
                                mAddress.setText(mDetail.getAddress());
                                mQuMsg.setVisibility(View.GONE);
                                mUserName1.setText(mDetail.getUserName());
                                mUserPhone1.setText(mDetail.getUserPhone());
                                mAddress1.setText(mDetail.getAddress());
                                mLlStoreMessage.setVisibility(View.GONE);
                                mStoreName.setText(mDetail.getStoreName());
                                mPhone.setText(mDetail.getPhone());
                                mStoreAddress.setText(mDetail.getStoreAddress());
                            } else if (mDetail.getSendType().equals("3")) {
                                mZiti.setVisibility(View.VISIBLE);
                                // The text is written with labels added, "contact:" before the
                                // phone and "logistics number:" before the tracking number. The
                                // name line is left unset in this branch.
                                mPeiPhone.setText("联系方式：" + mDetail.getSendPhone());
                                mPeiAddress.setText("物流单号：" + mDetail.getExpNo());
                                // Hides the view-logistics button for type "3" even though
                                // initView showed it for intent type 3.
                                tvAction6.setVisibility(View.GONE);
                                mCopyText.setVisibility(View.GONE);
                                shouhuorenxinxi.setVisibility(View.VISIBLE);
                                mUserName.setText(mDetail.getUserName());
                                mUserPhone.setText(mDetail.getUserPhone());
                                mAddress.setText(mDetail.getAddress());
                                mQuMsg.setVisibility(View.GONE);
                                mUserName1.setText(mDetail.getUserName());
                                mUserPhone1.setText(mDetail.getUserPhone());
                                mAddress1.setText(mDetail.getAddress());
                                mLlStoreMessage.setVisibility(View.GONE);
                                mStoreName.setText(mDetail.getStoreName());
                                mPhone.setText(mDetail.getPhone());
                                mStoreAddress.setText(mDetail.getStoreAddress());
                            } else if (mDetail.getSendType().equals("4")) {
                                mZiti.setVisibility(View.VISIBLE);
                                mPeiName.setText(mDetail.getSendName());
                                mPeiPhone.setText(mDetail.getSendPhone());
                                // For home delivery the courier block's address line repeats the
                                // order address.
                                mPeiAddress.setText(mDetail.getAddress());

                                shouhuorenxinxi.setVisibility(View.VISIBLE);
                                mUserName.setText(mDetail.getUserName());
                                mUserPhone.setText(mDetail.getUserPhone());
                                mAddress.setText(mDetail.getAddress());
                                mQuMsg.setVisibility(View.GONE);
                                mUserName1.setText(mDetail.getUserName());
                                mUserPhone1.setText(mDetail.getUserPhone());
                                mAddress1.setText(mDetail.getAddress());
                                mLlStoreMessage.setVisibility(View.GONE);
                                mStoreName.setText(mDetail.getStoreName());
                                mPhone.setText(mDetail.getPhone());
                                mStoreAddress.setText(mDetail.getStoreAddress());
                            }
                        }
                        if (mDetail.getStatus() == 4) {
                            if (mDetail.getSendType().equals("1")) {
                                mZiti.setVisibility(View.GONE);
                                shouhuorenxinxi.setVisibility(View.GONE);
                                mUserName.setText(mDetail.getUserName());
                                mUserPhone.setText(mDetail.getUserPhone());
                                mAddress.setText(mDetail.getAddress());
                                mQuMsg.setVisibility(View.VISIBLE);
                                mUserName1.setText(mDetail.getUserName());
                                mUserPhone1.setText(mDetail.getUserPhone());
                                mAddress1.setText(mDetail.getAddress());
                                mLlStoreMessage.setVisibility(View.VISIBLE);
                                mStoreName.setText(mDetail.getStoreName());
                                mPhone.setText(mDetail.getPhone());
                                mStoreAddress.setText(mDetail.getStoreAddress());
                            }
                            if (mDetail.getSendType().equals("2")) {
                                mZiti.setVisibility(View.VISIBLE);
                                mPeiName.setText(mDetail.getSendName());
                                mPeiPhone.setText(mDetail.getSendPhone());

                                shouhuorenxinxi.setVisibility(View.VISIBLE);
                                mUserName.setText(mDetail.getUserName());
                                mUserPhone.setText(mDetail.getUserPhone());
                                mAddress.setText(mDetail.getAddress());
                                mQuMsg.setVisibility(View.GONE);
                                mUserName1.setText(mDetail.getUserName());
                                mUserPhone1.setText(mDetail.getUserPhone());
                                mAddress1.setText(mDetail.getAddress());
                                mLlStoreMessage.setVisibility(View.GONE);
                                mStoreName.setText(mDetail.getStoreName());
                                mPhone.setText(mDetail.getPhone());
                                mStoreAddress.setText(mDetail.getStoreAddress());
                            } else if (mDetail.getSendType().equals("3")) {
                                mZiti.setVisibility(View.VISIBLE);
                                mPeiPhone.setText("联系方式：" + mDetail.getSendPhone());
                                mPeiAddress.setText("物流单号：" + mDetail.getExpNo());
                                tvAction6.setVisibility(View.GONE);
                                mCopyText.setVisibility(View.GONE);
                                shouhuorenxinxi.setVisibility(View.VISIBLE);
                                mUserName.setText(mDetail.getUserName());
                                mUserPhone.setText(mDetail.getUserPhone());
                                mAddress.setText(mDetail.getAddress());
                                mQuMsg.setVisibility(View.GONE);
                                mUserName1.setText(mDetail.getUserName());
                                mUserPhone1.setText(mDetail.getUserPhone());
                                mAddress1.setText(mDetail.getAddress());
                                mLlStoreMessage.setVisibility(View.GONE);
                                mStoreName.setText(mDetail.getStoreName());
                                mPhone.setText(mDetail.getPhone());
                                mStoreAddress.setText(mDetail.getStoreAddress());
                            } else if (mDetail.getSendType().equals("4")) {
                                mZiti.setVisibility(View.VISIBLE);
                                mPeiName.setText(mDetail.getSendName());
                                mPeiPhone.setText(mDetail.getSendPhone());
                                mPeiAddress.setText(mDetail.getAddress());

                                shouhuorenxinxi.setVisibility(View.VISIBLE);
                                mUserName.setText(mDetail.getUserName());
                                mUserPhone.setText(mDetail.getUserPhone());
                                mAddress.setText(mDetail.getAddress());
                                mQuMsg.setVisibility(View.GONE);
                                mUserName1.setText(mDetail.getUserName());
                                mUserPhone1.setText(mDetail.getUserPhone());
                                mAddress1.setText(mDetail.getAddress());
                                mLlStoreMessage.setVisibility(View.GONE);
                                mStoreName.setText(mDetail.getStoreName());
                                mPhone.setText(mDetail.getPhone());
                                mStoreAddress.setText(mDetail.getStoreAddress());
                            }
                        }
                        if (mDetail.getStatus() == 5) {
                            if (mDetail.getSendType().equals("1")) {
                                mZiti.setVisibility(View.GONE);
                                shouhuorenxinxi.setVisibility(View.GONE);
                                mUserName.setText(mDetail.getUserName());
                                mUserPhone.setText(mDetail.getUserPhone());
                                mAddress.setText(mDetail.getAddress());
                                mQuMsg.setVisibility(View.VISIBLE);
                                mUserName1.setText(mDetail.getUserName());
                                mUserPhone1.setText(mDetail.getUserPhone());
                                mAddress1.setText(mDetail.getAddress());
                                mLlStoreMessage.setVisibility(View.VISIBLE);
                                mStoreName.setText(mDetail.getStoreName());
                                mPhone.setText(mDetail.getPhone());
                                mStoreAddress.setText(mDetail.getStoreAddress());
                            }
                            if (mDetail.getSendType().equals("2")) {
                                mZiti.setVisibility(View.VISIBLE);
                                mPeiName.setText(mDetail.getSendName());
                                mPeiPhone.setText(mDetail.getSendPhone());

                                shouhuorenxinxi.setVisibility(View.VISIBLE);
                                mUserName.setText(mDetail.getUserName());
                                mUserPhone.setText(mDetail.getUserPhone());
                                mAddress.setText(mDetail.getAddress());
                                mQuMsg.setVisibility(View.GONE);
                                mUserName1.setText(mDetail.getUserName());
                                mUserPhone1.setText(mDetail.getUserPhone());
                                mAddress1.setText(mDetail.getAddress());
                                mLlStoreMessage.setVisibility(View.GONE);
                                mStoreName.setText(mDetail.getStoreName());
                                mPhone.setText(mDetail.getPhone());
                                mStoreAddress.setText(mDetail.getStoreAddress());
                            } else if (mDetail.getSendType().equals("3")) {
                                mZiti.setVisibility(View.VISIBLE);
                                mPeiPhone.setText("联系方式：" + mDetail.getSendPhone());
                                mPeiAddress.setText("物流单号：" + mDetail.getExpNo());
                                tvAction6.setVisibility(View.GONE);
                                mCopyText.setVisibility(View.GONE);
                                shouhuorenxinxi.setVisibility(View.VISIBLE);
                                mUserName.setText(mDetail.getUserName());
                                mUserPhone.setText(mDetail.getUserPhone());
                                mAddress.setText(mDetail.getAddress());
                                mQuMsg.setVisibility(View.GONE);
                                mUserName1.setText(mDetail.getUserName());
                                mUserPhone1.setText(mDetail.getUserPhone());
                                mAddress1.setText(mDetail.getAddress());
                                mLlStoreMessage.setVisibility(View.GONE);
                                mStoreName.setText(mDetail.getStoreName());
                                mPhone.setText(mDetail.getPhone());
                                mStoreAddress.setText(mDetail.getStoreAddress());
                            } else if (mDetail.getSendType().equals("4")) {
                                mZiti.setVisibility(View.VISIBLE);
                                mPeiName.setText(mDetail.getSendName());
                                mPeiPhone.setText(mDetail.getSendPhone());
                                mPeiAddress.setText(mDetail.getAddress());

                                shouhuorenxinxi.setVisibility(View.VISIBLE);
                                mUserName.setText(mDetail.getUserName());
                                mUserPhone.setText(mDetail.getUserPhone());
                                mAddress.setText(mDetail.getAddress());
                                mQuMsg.setVisibility(View.GONE);
                                mUserName1.setText(mDetail.getUserName());
                                mUserPhone1.setText(mDetail.getUserPhone());
                                mAddress1.setText(mDetail.getAddress());
                                mLlStoreMessage.setVisibility(View.GONE);
                                mStoreName.setText(mDetail.getStoreName());
                                mPhone.setText(mDetail.getPhone());
                                mStoreAddress.setText(mDetail.getStoreAddress());
                            }
                        }
                        // Status 9 always uses the pickup layout, whatever the delivery type:
                        // store section shown, recipient and courier sections hidden.
                        if (mDetail.getStatus() == 9) {
                            mZiti.setVisibility(View.GONE);
                            shouhuorenxinxi.setVisibility(View.GONE);
                            mUserName.setText(mDetail.getUserName());
                            mUserPhone.setText(mDetail.getUserPhone());
                            mAddress.setText(mDetail.getAddress());
                            mQuMsg.setVisibility(View.VISIBLE);
                            mUserName1.setText(mDetail.getUserName());
                            mUserPhone1.setText(mDetail.getUserPhone());
                            mAddress1.setText(mDetail.getAddress());
                            mLlStoreMessage.setVisibility(View.VISIBLE);
                            mStoreName.setText(mDetail.getStoreName());
                            mPhone.setText(mDetail.getPhone());
                            mStoreAddress.setText(mDetail.getStoreAddress());
                        }
                        // These lines run for every status, including ones no branch above
                        // matched.
                        mOrderNum.setText(mDetail.getOrderNum());
                        mAddTime.setText(mDetail.getAddTime());
                        // Reads the goods list again from response.body(). The adapter then holds
                        // this list, and the item click below indexes into it.
                        List<GetOrderByIdModel.DataListBean> dataList = response.body().getDataList();
                        LinearLayoutManager layoutManager = new LinearLayoutManager(OrderDetailsActivity.this);
                        mMRecyclerView.setLayoutManager(layoutManager);
                        mAdapter = new MyOrdergoodsDetailsAdapter(dataList);
                        // Stops the list from taking part in nested scrolling, so scroll gestures
                        // are not passed on to a scrolling parent.
                        mMRecyclerView.setNestedScrollingEnabled(false);
                        mMRecyclerView.setAdapter(mAdapter);
                        // Opens the goods page for the tapped row, passing its goodsId under the
                        // key "id".
                        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                Bundle bundle = new Bundle();
                                bundle.putString("id", mAdapter.getData().get(position).getGoodsId());
                                startBaseActivity(GoodsDetailsActivity.class, bundle);
                            }
                        });
                    }
                });
    }

    /**
     * One handler for all bound clickable views, chosen by view id. Most cases read mDetail, so
     * they need getOrderById to have succeeded first. Only ll_phone checks for null.
     */
    @OnClick({R.id.tvAction1, R.id.tvAction2, R.id.tvAction3, R.id.tvAction4, R.id.tvAction5, R.id.tvAction6, R.id.tvAction7, R.id.tvAction8, R.id.ll_phone, R.id.pei_phone, R.id.copy_text})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            // Passes the server status and order id to the cancel screen, then finish() removes
            // this details screen from the back stack.
            case R.id.tvAction1://取消订单
                bundle.putInt("type", mDetail.getStatus());
                bundle.putString("ordernum", ordernum);
                startBaseActivity(CancelOrderActivity.class, bundle);
                finish();
                break;
            case R.id.tvAction2://去支付
                // Starts payment with the title "order details", the order's amount and its order
                // number.
                PaymentMethodActivity.actionStart(OrderDetailsActivity.this, "订单详情", mDetail.getOrderMoney(), mDetail.getOrderNum());
                break;
            case R.id.tvAction3://确认收货
                // Receipt is confirmed only when the dialog reports a click. Then getOrder sends
                // the request and closes this screen.
                ReceiveGoodsDialog dialog = new ReceiveGoodsDialog();
                dialog.setOnItemClickListener(new ReceiveGoodsDialog.onItemClickListener() {
                    @Override
                    public void onItemClick() {
                        getOrder();
                    }
                });
                dialog.show(getSupportFragmentManager());
                break;
            // Shows the button's own label as a toast.
            case R.id.tvAction4:
                toast(((TextView) view).getText().toString());
                break;
            case R.id.tvAction5://售后申请
                bundle.putInt("type", mDetail.getStatus());
                bundle.putString("ordernum", ordernum);
                startBaseActivity(AfterSaleActivity.class, bundle);
                break;
            case R.id.tvAction6://查看物流
                bundle.putInt("type", mDetail.getStatus());
                bundle.putString("ordernum", ordernum);
                // The logistics screen also gets the carrier code and tracking number from the
                // loaded order.
                bundle.putString("expCode", mDetail.getExpCode());
                bundle.putString("expNo", mDetail.getExpNo());
                startBaseActivity(LookExpressActivity.class, bundle);
                break;
            case R.id.tvAction7://开具发票
                bundle.putInt("type", mDetail.getStatus());
                bundle.putString("ordernum", ordernum);
                // The invoice screen gets the order amount under the key "getOrderMoney".
                bundle.putString("getOrderMoney", mDetail.getOrderMoney());
                startBaseActivity(DrawBillActivity.class, bundle);
                break;
            case R.id.tvAction8://评价
                bundle.putInt("type", mDetail.getStatus());
                bundle.putString("ordernum", ordernum);
                startBaseActivity(GoodsEvaluateActivity.class, bundle);
                break;
            // Returns early while the order has not loaded, since the dialog needs the store id,
            // logo and name.
            case R.id.ll_phone:
                if (mDetail == null) {
                    break;
                }
                KeFuDialog keFuDialog = new KeFuDialog(mDetail.getStoreId(), mDetail.getLogo(), mDetail.getStoreName());
                keFuDialog.setOnItemClickListener(new KeFuDialog.onItemClickListener() {
                    @Override
                    public void onRongClick() {
                        // Opens a RongIM private chat. The store id is the target and the store
                        // name is the title.
                        RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE, mDetail.getStoreId(), mDetail.getStoreName());
                    }
                });
                keFuDialog.show(getSupportFragmentManager());
                break;
            case R.id.pei_phone:
                // Dials whatever text mPeiPhone currently shows, as set by the response handler.
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                Uri uri = Uri.parse("tel:" + mPeiPhone.getText().toString());
                Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                startActivity(intent);
                break;
            case R.id.copy_text://复制
                // Builds two lines, "courier: <name>" and "phone: <number>", from the views'
                // current text, then toasts "copied".
                StringUtil.copyText(OrderDetailsActivity.this, "配送人：" + mPeiName.getText().toString() + "\n" + "电话:" + mPeiPhone.getText().toString());
                toast("复制成功");
                break;
        }
    }

    /**
     * Confirm-receipt request: cmd "getOrder", the order id under "id", and the stored uid.
     */
    private void getOrder() {

        Map<String, String> params = new HashMap<>();
        params.put("cmd", "getOrder");
        params.put("id", ordernum);
        params.put("uid", config.getUid());
        String json = new Gson().toJson(params);
        OkGo.<BaseModel>post(Api.service)//
                .tag(this)//
                .params("json", json)
                .execute(new DialogCallback<BaseModel>(OrderDetailsActivity.this) {
                    @Override
                    public void onSuccess(Response<BaseModel> response) {
                        BaseModel baseModel = response.body();
                        // Shows the server's result note, then closes the screen, so the order
                        // list is seen again and not this stale detail view.
                        toast(baseModel.getResultNote());
                        finish();
                    }
                });
    }
}
