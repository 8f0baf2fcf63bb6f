/*
 * Android screen that collects invoice details for one order and submits them to the server. It
 * reads the order number and amount from the launching intent and shows the amount. Taps on two
 * text tabs set the header kind, and taps on two rows set the invoice kind. Submit checks the
 * choices and both text fields, then posts all of them as one JSON request. On success it shows
 * the server's note, posts an EventBus message and closes.
 */
package com.elvora.car.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selmeria.library.base.BaseTooBarActivity;
import com.elvora.car.R;
import com.elvora.car.eventbus.MessageEvent;
import com.elvora.car.http.Api;
import com.elvora.car.http.callback.DialogCallback;
import com.elvora.car.model.BaseModel;
import com.elvora.car.utils.SPUserUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class DrawBillActivity extends BaseTooBarActivity {

    @BindView(R.id.img1)
    ImageView mImg1;
    @BindView(R.id.img2)
    ImageView mImg2;
    @BindView(R.id.number)
    EditText mNumber;
    @BindView(R.id.title)
    EditText mTitle;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.ll_1)
    LinearLayout mLl1;
    @BindView(R.id.ll_2)
    LinearLayout mLl2;
    @BindView(R.id.getOrderMoney)
    TextView OrderMoney;
    private SPUserUtils config;
    private String ordernum;
    private String getOrderMoney;
    /**
     * Invoice kind: 0 until a row is tapped, then 1 for the first row and 2 for the second. Submit
     * is refused while it is 0.
     */
    private int type = 0;
    /**
     * Header kind: starts at 1, the same value the first tab sets, so the first tab is chosen by
     * default. The second tab sets 2.
     */
    private int flag = 1;
    @BindView(R.id.tv_add)
    TextView mTvAdd;
    @BindView(R.id.tv_normal)
    TextView mTvNormal;


    @Override
    public void initView(Bundle savedInstanceState) {
        config = SPUserUtils.sharedInstance();
        // With no extras, both fields stay null, so the request sends a null orderId.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            ordernum = bundle.getString("ordernum", "");
            getOrderMoney = bundle.getString("getOrderMoney", "");
        }
        OrderMoney.setText(getOrderMoney);

    }

    @Override
    public void initTooBar() {
        setTitle("开发票");
    }

    @Override
    public int setContentViewID() {
        return R.layout.activity_draw_bill;
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.tv_normal, R.id.tv_add, R.id.ll_1, R.id.ll_2, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each tab sets flag and swaps the text colours, so only the chosen tab shows the
            // select colour.
            case R.id.tv_normal:
                flag = 1;
                mTvNormal.setTextColor(getResources().getColor(R.color.tab_select));
                mTvAdd.setTextColor(getResources().getColor(R.color.black));
                break;
            case R.id.tv_add:
                flag = 2;
                mTvAdd.setTextColor(getResources().getColor(R.color.tab_select));
                mTvNormal.setTextColor(getResources().getColor(R.color.black));
                break;
            // Each row sets type and swaps the two circle images to mirror it.
            case R.id.ll_1:
                type = 1;

                mImg1.setBackgroundResource(R.drawable.yuan_xuanzhong);
                mImg2.setBackgroundResource(R.drawable.yuan_kong);
                break;
            case R.id.ll_2:
                type = 2;

                mImg2.setBackgroundResource(R.drawable.yuan_xuanzhong);
                mImg1.setBackgroundResource(R.drawable.yuan_kong);
                break;
            case R.id.btn_submit:
                saveInvoice();
                break;
            default:
                break;
        }
    }

    private void saveInvoice() {
        // Checks run in order and stop at the first failure with one toast, so the user fixes one
        // problem at a time.
        if (type == 0) {
            toast("请选择发票类型");
            return;
        }
        if (flag == 0) {
            toast("请选择抬头类型");
            return;
        }
        if (TextUtils.isEmpty(mTitle.getText().toString())) {
            toast("请填写发票抬头");
            return;
        }
        if (TextUtils.isEmpty(mNumber.getText().toString())) {
            toast("请填写纳税人识别号");
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("cmd", "saveInvoice");
        map.put("orderId", ordernum);
        map.put("uid", config.getUid());
        map.put("type", type + "");
        map.put("flag", flag+"");
        map.put("title", mTitle.getText().toString());
        map.put("number", mNumber.getText().toString());

        // The whole map is sent as one form parameter named "json". The "cmd" entry picks the
        // server action, since every call goes to the same Api.service address.
        String json = new Gson().toJson(map);
        // The request is tagged with this activity. DialogCallback takes the activity, so the call
        // shows a dialog tied to this screen.
        OkGo.<BaseModel>post(Api.service).tag(this).params("json", json).execute(new DialogCallback<BaseModel>(this) {

            @Override
            public void onSuccess(Response<BaseModel> response) {
                toast(response.body().getResultNote());
                // Sent before finish() so listeners, such as an order list, can reload after the
                // invoice is saved.
                EventBus.getDefault().post(new MessageEvent("刷新我的订单", "开发票"));
                finish();

            }
        });
    }

}
