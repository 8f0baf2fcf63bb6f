/*
 * Detail screen for one car: onCreate sets up the status bar, finds its views by hand, reads the
 * "id" extra and calls getCarDetail, which sends a GET to Url.getCarDetail with that id and copies
 * fields of the returned DataObjectBean into the views. The views are filled only in the success
 * callback, so until a response arrives, and for good when it carries no data, they keep whatever
 * the layout gives them.
 */
package com.elvora.car.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.elvora.car.R;
import com.elvora.car.bean.DataObjectBean;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.utils.PicassoUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * 车辆详情（新车/二手车）
 */
public class GoodsCarDetailAct extends BaseFragAct {

    /**
     * Found with findViewById in onCreate, not bound by ButterKnife, so they are null until after
     * setContentView.
     */
    ImageView ivBack;
    ImageView ivImg;
    TextView tvTitle;
    TextView tvPrice;
    TextView tvBrandName;
    TextView tvCarInfo;
    TextView tvStoreName;
    TextView tvContent;

    /**
     * Same object as this; kept so the anonymous callback can hand the activity on as a Context.
     */
    private Context mContext;
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_goods_car_detail);
        mContext = this;
        // mImmersionBar is inherited; the color and dark-font settings must come before init,
        // which applies them.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor(R.color.main_color);
        mImmersionBar.statusBarDarkFont(false, 0.2f);
        mImmersionBar.init();
        ivBack = findViewById(R.id.ivBack);
        ivImg = findViewById(R.id.ivImg);
        tvTitle = findViewById(R.id.tvTitle);
        tvPrice = findViewById(R.id.tvPrice);
        tvBrandName = findViewById(R.id.tvBrandName);
        tvCarInfo = findViewById(R.id.tvCarInfo);
        tvStoreName = findViewById(R.id.tvStoreName);
        tvContent = findViewById(R.id.tvContent);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A missing extra yields null, which is still put into the request parameters as the id.
        id = getIntent().getStringExtra("id");
        getCarDetail();
    }

    private void getCarDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        mOkHttpHelper.get(mContext, Url.getCarDetail, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // With no data the method returns before touching any view.
                if (resultBean.data == null) return;
                DataObjectBean car = resultBean.data;
                PicassoUtil.setImag(mContext, car.image, ivImg);
                tvTitle.setText(car.title);
                // The price is prefixed with the currency sign, e.g. 12.5 shows as "￥12.5".
                tvPrice.setText("￥" + car.price);
                // Two fields joined with one space; a null field prints as the word null, e.g.
                // "null X".
                tvBrandName.setText(car.brandName + " " + car.modelName);
                tvCarInfo.setText(car.cardTypeName + " " + car.yearsName);
                tvStoreName.setText(car.storeName);
                tvContent.setText(car.content);
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }
}
