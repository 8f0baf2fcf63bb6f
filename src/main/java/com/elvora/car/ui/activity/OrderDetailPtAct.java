/*
 * Shows one order fetched from the server by its id and lets the user act on it. onCreate binds
 * the views and calls initView, which reads the intent's "id" and "type" extras and starts
 * orderDetail. That request's success callback fills every field and, for two state/type pairs,
 * reveals llBottom and gives tvRight a label. Tapping tvRight passes that label to orderDoEvent,
 * which chooses the receipt or shipping request; either one closes the screen when it succeeds.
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
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.utils.ListUtil;
import com.elvora.car.utils.PicassoUtil;
import com.elvora.car.utils.ToastUtil;
import com.elvora.car.view.NormalDialog;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class OrderDetailPtAct extends BaseFragAct implements View.OnClickListener {

    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.ivBack)
    ImageView ivBack;

    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivPicture)
    RoundedImageView ivPicture;
    @BindView(R.id.tvDanjia)
    TextView tvDanjia;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvGuige)
    TextView tvGuige;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvAddressName)
    TextView tvAddressName;
    @BindView(R.id.tvAddressPhone)
    TextView tvAddressPhone;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    /**
     * Set to this in onCreate and passed as the context to the HTTP helper, the dialog and image
     * loading.
     */
    Context mContext;
    @BindView(R.id.tvStateTop)
    TextView tvStateTop;
    @BindView(R.id.tvOrderNum)
    TextView tvOrderNum;
    @BindView(R.id.tvNickname)
    TextView tvNickname;
    @BindView(R.id.tvCreateDate)
    TextView tvCreateDate;
    @BindView(R.id.ivHeadimg)
    CircleImageView ivHeadimg;
    @BindView(R.id.tvYunfei)
    TextView tvYunfei;
    /**
     * Order id from the "id" extra, sent as "id" in all three requests; it is null if the extra is
     * absent.
     */
    private String id;
    /**
     * From the "type" extra, defaulting to 0; only 0 and 1 change anything, and only in states "1"
     * and "3".
     */
    private int type;
    /**
     * Holds the last detail response; inside onSuccess it is the same object as resultBean, so the
     * two names are used interchangeably there.
     */
    ResultBean orderBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_order_detail_pt);
        // Binding must follow setContentView so the @BindView ids resolve in the inflated layout,
        // and initView must follow binding because it uses ivBack and tvRight.
        ButterKnife.bind(this);
        mContext = this;
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor(R.color.main_color);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.statusBarDarkFont(false, 0.2f);
        // init applies the status bar settings chained onto mImmersionBar, which is inherited from
        // the base class, so it has to come after them.
        mImmersionBar.init();
        initView();
    }

    private void initView() {
        id = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type", 0);
        // The method reference behaves the same as passing this: both clicks end up in onClick.
        ivBack.setOnClickListener(this::onClick);
        tvRight.setOnClickListener(this);
        orderDetail();
    }

    //拼团商品订单详情
    private void orderDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        mOkHttpHelper.post_json(mContext, Url.getPintuanOrderDetails, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                orderBean = resultBean;
                // An unlisted state leaves tvStateTop with its layout text. Example: state "1"
                // with type 1 shows 待发货, makes llBottom visible and labels tvRight "发货", which
                // later makes a tap send the shipping request.
                switch (orderBean.state) {
                    case "0":
                        tvStateTop.setText("拼团中");
                        break;
                    case "1":
                        // A type other than 0 or 1 leaves the status text unchanged and the bottom
                        // bar hidden.
                        switch (type) {
                            case 0:
                                tvStateTop.setText("拼团成功");
                                break;
                            case 1:
                                tvStateTop.setText("待发货");
                                llBottom.setVisibility(View.VISIBLE);
                                tvRight.setText("发货");
                                break;
                        }
                        break;
                    case "2":
                        tvStateTop.setText("拼团失败");
                        break;
                    case "3":
                        switch (type) {
                            case 0:
                                tvStateTop.setText("待收货");
                                llBottom.setVisibility(View.VISIBLE);
                                tvRight.setText("确认收货");
                                break;
                            case 1:
                                tvStateTop.setText("已发货");
                                break;
                        }
                        break;
                    case "4":
                        tvStateTop.setText("已完成");
                        break;
                }

                tvMoney.setText("¥" + resultBean.money);
                tvDanjia.setText("¥" + orderBean.danjia);
                tvNum.setText("x" + orderBean.num);
                tvGuige.setText(orderBean.guige);
                // Only the first zhutu image is shown, and loading is skipped when the list is
                // empty.
                if (!ListUtil.isEmpty(orderBean.zhutu)) {
                    PicassoUtil.setImag(mContext, orderBean.zhutu.get(0), ivPicture);
                }
                tvAddressName.setText(resultBean.addressName);
                tvAddressPhone.setText(resultBean.addressPhone);
                tvAddress.setText(resultBean.addressAddress);
                tvCreateDate.setText(resultBean.createDate);
                tvNickname.setText(resultBean.nickname);
                tvOrderNum.setText(resultBean.id);
                tvTitle.setText(resultBean.title);
                PicassoUtil.setImag(mContext, orderBean.headimg, ivHeadimg);
                // A yunfeiType of "0" gives the 提付 suffix; any other value gives 免运费.
                if (resultBean.yunfeiType.equals("0")) {
                    tvYunfei.setText("¥" + resultBean.yunfei + "(提付)");
                } else {
                    tvYunfei.setText("¥" + resultBean.yunfei + "(免运费)");
                }
            }

            // This override is empty, so a failed request leaves the screen in its current state.
            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    //处理订单
    private void orderDoEvent(String event) {

        // event is tvRight's current text, so these cases must match the labels set in orderDetail
        // exactly; any other text, such as the layout's text before the detail loads, does
        // nothing.
        switch (event) {

            case "确认收货":
                // Receipt goes through a confirmation dialog, and only the right button sends the
                // request; the left callback is empty.
                new NormalDialog(mContext, "您确定已收到货了吗？", "取消", "确定", true).setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                    @Override
                    public void OnRightClick() {
                        pintuanOrderShouhuo(id);
                    }

                    @Override
                    public void OnLeftClick() {
                    }
                }).show();
                break;

            case "发货":
                // Shipping is sent at once, with no confirmation step.
                pintuanOrderFahuo(id);
                break;
        }
    }

    //确认收货
    private void pintuanOrderShouhuo(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        // userId is inherited from the base class and sent as "uid" next to the order id.
        params.put("uid", userId);
        mOkHttpHelper.post_json(mContext, Url.pintuanOrderShouhuo, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // The screen closes after success; nothing here reloads the detail to show the new
                // state.
                finish();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    //发货
    private void pintuanOrderFahuo(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("uid", userId);
        mOkHttpHelper.post_json(mContext, Url.pintuanOrderFahuo, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                ToastUtil.show("发货成功！");
                finish();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvRight:
                // Dispatches on the button's label rather than on the view, so the action depends
                // on what orderDetail wrote into tvRight.
                orderDoEvent(tvRight.getText().toString());
                break;
        }
    }
}
