/*
 * Displays one block of text fetched from the getBusinessScope endpoint in tvNum, requested once
 * from onCreate after the status bar is set up.
 */
package com.elvora.car.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.elvora.car.R;
import com.elvora.car.bean.DataStringResultBean;
import com.elvora.car.http.OkHttpHelper;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class UserXyAct extends BaseFragAct {


    @BindView(R.id.tvNum)
    TextView tvNum;

    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_user_xy);
        ButterKnife.bind(this);
        mContext = this;
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor(R.color.main_color);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.statusBarDarkFont(false, 0.2f);
        mImmersionBar.init();


        getBusinessScope();
    }


    /**
     * Sends a GET with no parameters of its own; the reply's data is a plain string shown as-is.
     */
    private void getBusinessScope() {
        Map<String, String> params = new HashMap();
        OkHttpHelper.getInstance().get(mContext, Url.getBusinessScope, params, new SpotsCallBack<DataStringResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, DataStringResultBean resultBean) {
                // A null data string, or an error, which is ignored, leaves tvNum with its layout
                // default.
                if (resultBean.data != null) {
                    tvNum.setText(resultBean.data);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

}
