/*
 * Lets the user rate an order: it loads the order by the number in the intent, shows the store
 * logo and name, and lists the order's goods in an adapter. The star bar sets an overall score,
 * and the toolbar's right button submits evaluateOrder. That builds one JSON request holding the
 * order score and an entry for each item with its score, text and images. On success it shows the
 * server note, posts an EventBus event so order lists refresh, and closes.
 */
package com.elvora.car.activity;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selmeria.library.base.BaseTooBarActivity;
import com.elvora.car.R;
import com.elvora.car.adapter.GoodsEvealuateAdapter;
import com.elvora.car.eventbus.MessageEvent;
import com.elvora.car.http.Api;
import com.elvora.car.http.callback.DialogCallback;
import com.elvora.car.model.BaseModel;
import com.elvora.car.model.GetOrderByIdModel;
import com.elvora.car.utils.GlideUtils;
import com.elvora.car.utils.SPUserUtils;
import com.elvora.car.widget.RatingBar2;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class GoodsEvaluateActivity extends BaseTooBarActivity {
    @BindView(R.id.shop_img)
    CircleImageView mShopImg;
    @BindView(R.id.shop_name)
    TextView mShopName;
    @BindView(R.id.rbBbms)
    RatingBar2 mRbBbms;

    @OnClick({R.id.shop_img, R.id.shop_name})
    public void onViewClicked(View view) {
        view.getId();
    }

    @Override
    public int setContentViewID() {
        return R.layout.activity_goods_evaluate;
    }

    private SPUserUtils config;

    private GetOrderByIdModel mGetOrderByIdModel;

    /**
     * 我的订单列表
     */
    private List<GetOrderByIdModel.DataListBean> OrderByIdlist;
    /**
     * ordernum 订单号
     */
    private  String ordernum;

    private  int type;
    /**
     * 评分
     */
    private String orderScore;

    private GoodsEvealuateAdapter mAdapter;
    @Override
    public void initView(Bundle bundle) {
        config = SPUserUtils.sharedInstance();

        Bundle bundle1 = getIntent().getExtras();
        if (bundle1 != null) {
            // type defaults to 0 when missing; ordernum is sent as the orderId in both requests.
            type = bundle1.getInt("type", 0);
            ordernum = bundle1.getString("ordernum");
        }
        mRbBbms.setOnStarChangeListener(new RatingBar2.OnStarChangeListener() {
            @Override
            public void OnStarChanged(float v, int i) {

                // The star index is zero-based, so the third star (i = 2) gives the score "3";
                // orderScore stays null until the bar reports a change.
                orderScore =""+(i+1);

            }
        });
        // The list and the store data only exist after this reply arrives; the adapter is created
        // inside the callback.
        getOrderById();
    }

    @Override
    public void initTooBar() {
        setTitleAndRight("评价","提交");
    }

/**
 * The toolbar's right-hand button ("提交") triggers submission.
 */
@Override
    public void rightAction() {
        super.rightAction();
    evaluateOrder();
}

    @BindView(R.id.mRecyclerView)
    RecyclerView mMRecyclerView;
    private void getOrderById() {
        Map<String, String> map = new HashMap<>();
        map.put("cmd", "getOrderById");
        map.put("orderId",ordernum);
        String json = new Gson().toJson(map);

        OkGo.<GetOrderByIdModel>post(Api.service)
                .tag(this)
                .params("json",json)
                .execute(new DialogCallback<GetOrderByIdModel>() {
                    @Override
                    public void onSuccess(Response<GetOrderByIdModel> response) {
                        // Kept so evaluateOrder can read the store id.
                        mGetOrderByIdModel = response.body();
                        GlideUtils.load(GoodsEvaluateActivity.this,mGetOrderByIdModel.getLogo(),mShopImg);
                        mShopName.setText(mGetOrderByIdModel.getStoreName());
                        OrderByIdlist = mGetOrderByIdModel.getDataList();
                        LinearLayoutManager managers = new LinearLayoutManager(GoodsEvaluateActivity.this);
                        mMRecyclerView.setLayoutManager(managers);
                        // The adapter gets the same list instance that evaluateOrder later
                        // iterates, so whatever the items hold at submit time is what gets sent.
                        mAdapter = new GoodsEvealuateAdapter(OrderByIdlist);
                        mMRecyclerView.setNestedScrollingEnabled(false);
                        mMRecyclerView.setAdapter(mAdapter);

                    }



                });
    }

    private void evaluateOrder() {
        //创建大JSONObject
        JSONObject jsonObject = new JSONObject();
        // Any exception while building the request, including a null model or list when submitting
        // before the order has loaded, is logged and the submit is abandoned.
        try {
            //大JSONObject加入cmd
            jsonObject.put("cmd", "evaluateOrder");
            //大JSONObject加入uid
            jsonObject.put("uid",config.getUid());
            //大JSONObject加入orderId
            jsonObject.put("orderId", ordernum);
            //大JSONObject加入storeId
            jsonObject.put("storeId", mGetOrderByIdModel.getStoreId());
            //大JSONObject加入orderScore
            jsonObject.put("orderScore", orderScore);

            //2.创建JSONArray
            JSONArray array = new JSONArray();
            // Each order item becomes one object carrying its own score and its SKU id under "id".
            for (GetOrderByIdModel.DataListBean dataListBean : OrderByIdlist) {
                JSONObject jo = new JSONObject( );
                jo.put("orderScore",dataListBean.getOrderScore());
                jo.put("id",dataListBean.getSkuId());

                // Items with no text are sent with a fixed placeholder instead of a missing field.
                if (dataListBean.getContent()==null){
                    jo.put("content","此用户没填写评价");

                }else {
                    jo.put("content",dataListBean.getContent());

                }
                // Image paths are joined with "|": ["a.jpg", "b.jpg"] first gives "a.jpg|b.jpg|",
                // and the trailing bar is cut to "a.jpg|b.jpg"; a null or empty list sends "".
                String images="";
                if (dataListBean.getObjects()!=null&&dataListBean.getObjects().size()>0){
                    for (String s : dataListBean.getObjects()) {
                        images+=s+"|";
                    }
                    images=images.substring(0,images.length()-1);
                }


                jo.put("image",images);
                array.put(jo);
            }


            jsonObject.put("goodsList",array);//加入到大JSONObject
            Logger.d(jsonObject.toString());
        } catch (Exception e) {
            Logger.e(e, "evaluateOrder");
            return;
        }


        OkGo.<BaseModel>post(Api.service)
                .tag(this)
                .params("json", jsonObject.toString())
                .execute(new DialogCallback<BaseModel>(GoodsEvaluateActivity.this) {
                    @Override
                    public void onSuccess(Response<BaseModel> response) {
                        toast(response.body().getResultNote());
                        // Tells subscribers to refresh the order list before this screen closes.
                        EventBus.getDefault().post(new MessageEvent("刷新我的订单","商品评价"));
                        finish();
                    }
                    });


    }


}
