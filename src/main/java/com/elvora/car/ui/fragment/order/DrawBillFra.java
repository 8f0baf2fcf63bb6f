/*
 * Collects invoice details for one order and submits them to the service endpoint. The fragment
 * arguments supply the order number and the amount shown on screen. Taps on two option groups
 * store the chosen invoice type and header kind in fields, and saveInvoice later reads those
 * fields. On submit the inputs are checked in order and posted as a saveInvoice command. On
 * success an OrderEvent is broadcast and the hosting activity is closed.
 */
package com.elvora.car.ui.fragment.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.elvora.car.R;
import com.elvora.car.event.OrderEvent;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.model.KuaiDiModel;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class DrawBillFra extends TitleFragment {
    @BindView(R.id.img1)
    ImageView mImg1;
    @BindView(R.id.ll_1)
    LinearLayout mLl1;
    @BindView(R.id.img2)
    ImageView mImg2;
    @BindView(R.id.ll_2)
    LinearLayout mLl2;
    @BindView(R.id.title)
    EditText mTitle;
    @BindView(R.id.tv_add)
    TextView mTvAdd;
    @BindView(R.id.number)
    EditText mNumber;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.tv_normal)
    TextView mTvNormal;
    @BindView(R.id.getOrderMoney)
    TextView OrderMoney;
    Unbinder unbinder;
    /**
     * Zero means no invoice type is chosen yet, and saveInvoice refuses to submit. Tapping ll_1
     * sets 1 and tapping ll_2 sets 2.
     */
    private int type = 0;
    /**
     * Starts at 1, which matches the normal header option. Tapping tv_normal sets 1 and tapping
     * tv_add sets 2.
     */
    private int flag = 1;
    private String ordernum;
    private String getOrderMoney;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_drawbill, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public String getTitleName() {
        return "开发票";
    }

    private void initView() {
        // getArguments must return a bundle here. A missing key falls back to an empty string, so
        // the order id and amount are never null.
        ordernum = getArguments().getString("ordernum", "");
        getOrderMoney = getArguments().getString("getOrderMoney", "");
        OrderMoney.setText(getOrderMoney);
    }

    /**
     * Each group acts as a radio pair. A tap records its value and recolours or redraws both
     * members, so only the chosen one looks selected.
     */
    @OnClick({R.id.tv_normal, R.id.tv_add, R.id.ll_1, R.id.ll_2, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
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
        }
    }

    /**
     * Checks the inputs in a fixed order and stops at the first failure with a toast. The order is
     * invoice type, header kind, header text, then taxpayer number. Only when all four pass does
     * it build the request.
     */
    private void saveInvoice() {
        if (type == 0) {
            ToastUtil.show("请选择发票类型");
            return;
        }
        if (flag == 0) {
            ToastUtil.show("请选择抬头类型");
            return;
        }
        if (TextUtils.isEmpty(mTitle.getText().toString())) {
            ToastUtil.show("请填写发票抬头");
            return;
        }
        if (TextUtils.isEmpty(mNumber.getText().toString())) {
            ToastUtil.show("请填写纳税人识别号");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("cmd", "saveInvoice");
        params.put("orderId", ordernum);
        params.put("uid", userId);
        // Numeric choices are sent as strings, so type 2 becomes "2".
        params.put("type", type + "");
        params.put("flag", flag + "");
        params.put("title", mTitle.getText().toString());
        params.put("number", mNumber.getText().toString());
        mOkHttpHelper.post(mContext, Url.service, params, new SpotsCallBack<KuaiDiModel>(mContext) {
            @Override
            public void onSuccess(Response response, KuaiDiModel result) {
                // The event is posted before the activity finishes, so subscribers learn of the
                // submitted invoice while this screen closes.
                EventBus.getDefault().post(new OrderEvent(5));
                ToastUtil.show("提交成功！");
                act.finishSelf();


            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }
}
