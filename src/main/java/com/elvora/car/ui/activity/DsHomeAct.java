/*
 * Profile screen for one dashiBean: launch puts the bean into the intent, onCreate reads it back,
 * fills the bound views from its getters and wires the back and follow buttons. Tapping the follow
 * label posts the inherited userId and the bean's uid; on success the bean's follow flag is
 * flipped in memory and the label redrawn, so the screen never reloads the bean from the server.
 */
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
import com.elvora.car.bean.BaseBean;
import com.elvora.car.bean.myBean.dashiBean;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.utils.AppUtils;
import com.elvora.car.utils.PicassoUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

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
    @BindView(R.id.tvGuanzhu)
    TextView tvGuanzhu;

    /**
     * Stored under the key "bean" that onCreate reads with getSerializableExtra, so both sides
     * must use the same key and the bean must be Serializable.
     */
    public static void launch(Context context, dashiBean bean) {
        Intent intent = new Intent(context, DsHomeAct.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_ds_home);
        // Must run before any bound view field is used; it fills them through
        // DsHomeAct_ViewBinding, rooted at the window's decor view.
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
        // The two contact fields are joined with one space; a null getter result is printed as the
        // word null by string concatenation.
        tvLianxi.setText("联系方式：" + bean.getLianxiFangshi1() + " " + bean.getLianxiFangshi2());
        // Flag 0 shows the follow prompt and any other value shows the followed text; the success
        // callback in follow redraws with the same rule.
        tvGuanzhu.setText(bean.getIfGuanzhu() == 0 ? "+关注" : "已关注");
        tvGuanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // follow runs only when AppUtils.isLogin returns true for this activity.
                if (AppUtils.isLogin(DsHomeAct.this)) {
                    follow(bean);
                }
            }
        });
    }

    //关注
    private void follow(final dashiBean bean) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("buid", bean.getUid());
        // The same request goes out whatever the current flag is; the request itself carries no
        // follow or unfollow value.
        mOkHttpHelper.post_json(this, Url.userGuanzhuUser, params, new SpotsCallBack<BaseBean>(this) {
            @Override
            public void onSuccess(Response response, BaseBean resultBean) {
                // Toggles the local flag: 0 becomes 1 and any other value becomes 0, e.g. a bean
                // showing "已关注" with flag 1 turns to 0 and the label reads "+关注" again.
                bean.setIfGuanzhu(bean.getIfGuanzhu() == 0 ? 1 : 0);
                tvGuanzhu.setText(bean.getIfGuanzhu() == 0 ? "+关注" : "已关注");
            }

            // On error neither the flag nor the label changes.
            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }
}
