package com.elvora.car.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvora.car.R;
import com.elvora.car.bean.myBean.dashiBean;
import com.elvora.car.utils.PicassoUtil;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 大师主页
 */
public class DsHomeAct extends BaseFragAct {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivIcon)
    CircleImageView ivIcon;
    @BindView(R.id.tvnickname)
    TextView tvnickname;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvQianming)
    TextView tvQianming;
    @BindView(R.id.tvGongsi)
    TextView tvGongsi;
    @BindView(R.id.tvDizhi)
    TextView tvDizhi;
    @BindView(R.id.tvJianjie)
    TextView tvJianjie;
    @BindView(R.id.tvLianxi)
    TextView tvLianxi;

    public static void launch(Context context, dashiBean bean) {
        Intent intent = new Intent(context, DsHomeAct.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_ds_home);
        ButterKnife.bind(this);
        dashiBean bean = (dashiBean) getIntent().getSerializableExtra("bean");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        PicassoUtil.setImag(this, bean.getHeadimg(), ivIcon);
        tvnickname.setText(bean.getNickname());
        tvType.setText(bean.getDashiTypeName());
        tvQianming.setText(bean.getQianming());
        tvGongsi.setText("公司：" + bean.getGongsi());
        tvDizhi.setText("地址：" + bean.getDizhi());
        tvJianjie.setText(bean.getJianjie());
        tvLianxi.setText("联系方式：" + bean.getLianxiFangshi1() + " " + bean.getLianxiFangshi2());
    }
}
