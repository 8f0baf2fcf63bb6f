/*
 * Shows one bill record, passed in as a serialized DataListBean under the "bean" argument.
 * onCreateView inflates the layout and binds the views with ButterKnife, then initView copies the
 * bean's fields into the text views once.
 */
package com.elvora.car.ui.fragment.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elvora.car.R;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.ui.fragment.TitleFragment;

public class ZdDetailFra extends TitleFragment {
    Unbinder unbinder;
    @BindView(R.id.tvCommissionType) TextView tvCommissionType;
    @BindView(R.id.tvCommissionNum) TextView tvCommissionNum;
    @BindView(R.id.tvCreateTime) TextView tvCreateTime;
    @BindView(R.id.tvId) TextView tvId;
    @BindView(R.id.tvPayMethod) TextView tvPayMethod;
    /**
     * Set from the fragment arguments in initView and read only there.
     */
    DataListBean bean;
    @Override
    public String getTitleName() {
        return "\u8d26\u5355\u8be6\u60c5";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_zd_detail, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // The arguments must hold a "bean" entry, or bean is null and the field reads below throw.
        bean = (DataListBean) getArguments().getSerializable("bean");
        if(bean.commissionType!=null){
            if(bean.commissionType.contains("-")){
                // Only the text before the first hyphen is shown, so "A-B" displays "A".
                tvCommissionType.setText(bean.commissionType.split("-")[0]);
            }else{
                tvCommissionType.setText(bean.commissionType);
            }
        }

        tvCreateTime.setText(bean.createTime);
        tvId.setText(bean.id);
        /**支付方式 支付宝alipay 微信wechat 余额balancePayment */
        if (bean.payMethod != null) switch (bean.payMethod){
            case "alipay" :
                tvPayMethod.setText("\u652f\u4ed8\u5b9d\u652f\u4ed8");
                break;
            case "wechat" :
                tvPayMethod.setText("\u5fae\u4fe1\u652f\u4ed8");
                break;
            case "balancePayment" :
                tvPayMethod.setText("\u4f59\u989d\u652f\u4ed8");
                break;
        }

        if(bean.type !=null){
            // Type "1" prefixes a plus sign and any other non-null type a minus, so commissionNum
            // 5 with type "2" shows "-¥5"; a null type leaves the amount unset.
            if(bean.type.equals("1")){
                tvCommissionNum.setText("+\u00a5"+bean.commissionNum);
            }else{
                tvCommissionNum.setText("-\u00a5"+bean.commissionNum);
            }
        }
    }
}
