/*
 * Shows the details of one date ("tryst") fetched from the server, and lets the user navigate to
 * it in a map app, sign up for it, or open the poster's home page. onCreateView binds the views
 * and calls initView. initView reads the trystId argument and posts the detail request. The
 * success callback fills the views and stores the response in detailBean, which the navigation and
 * avatar handlers read. Signing up first passes a membership check and a confirm dialog, then
 * posts an order, opens a success screen and finishes the host activity.
 */
package com.elvora.car.ui.fragment.yh;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.maps.model.LatLng;
import com.elvora.car.AppConsts;
import com.elvora.car.R;
import com.elvora.car.adapter.NineImageAdapter;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.ui.activity.UserHomeAct;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.ui.fragment.system.SuccessFra;
import com.elvora.car.ui.fragment.user.UserYhDetailFra;
import com.elvora.car.ui.fragment.user.VipCenterFra;
import com.elvora.car.utils.MapNavigationUtil;
import com.elvora.car.utils.PicassoUtil;
import com.elvora.car.utils.StringUtil;
import com.elvora.car.view.BottomMenuFra;
import com.elvora.car.view.MyGridView;
import com.elvora.car.view.NormalHintDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class YhDetailFra extends TitleFragment implements View.OnClickListener {
    @BindView(R.id.ivIcon)
    CircleImageView ivIcon;
    @BindView(R.id.tvnickname)
    TextView tvnickname;
    @BindView(R.id.tvtype)
    TextView tvtype;
    @BindView(R.id.tvcreateDate)
    TextView tvcreateDate;
    @BindView(R.id.tvtrystDate)
    TextView tvtrystDate;
    @BindView(R.id.tvaddress)
    TextView tvaddress;
    @BindView(R.id.tvlocation)
    TextView tvlocation;
    @BindView(R.id.tvDh)
    TextView tvDh;
    @BindView(R.id.tvFee)
    TextView tvFee;
    Unbinder unbinder;
    @BindView(R.id.tvcontent)
    TextView tvcontent;
    @BindView(R.id.gvImages)
    MyGridView gvImages;

    /**
     * Taken from the "trystId" argument; sent with both the detail and the order request, and
     * passed on to UserYhDetailFra.
     */
    private String trystId;

    /**
     * The adapter and the images list share one list instance, so filling the list and then
     * calling notifyDataSetChanged is enough to refresh the grid.
     */
    NineImageAdapter imageAdapter;
    List<String> images;
    /**
     * Stays null until the detail request succeeds; the navigation and avatar handlers return
     * early while it is null.
     */
    private ResultBean detailBean;
    @BindView(R.id.tvBm)
    TextView tvBm;

    @Override
    public String getTitleName() {
        return "约会详情";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_yh_detail, container, false);
        // Binding has to happen before initView, because initView uses the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        initView();

        return rootView;
    }

    private void initView() {
        trystId = getArguments().getString("trystId");
        // With no trystId, no request is made, and the views keep their layout defaults.
        if (trystId != null) {
            trystDetail();
        }

        // The success callback uses images and imageAdapter, which are assigned only after the
        // request has been started, so it relies on the callback arriving after initView returns.
        images = new ArrayList<>();
        imageAdapter=new NineImageAdapter(mContext,images);
        gvImages.setAdapter(imageAdapter);
        tvDh.setOnClickListener(this);
        // Both method references call the same onClick as tvDh's listener; dispatch happens by
        // view id.
        tvBm.setOnClickListener(this::onClick);
        ivIcon.setOnClickListener(this::onClick);
    }

    private void trystDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("trystId", trystId);

        mOkHttpHelper.post_json(getContext(), Url.trystDetail, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                detailBean = resultBean;
                tvnickname.setText(resultBean.nickname);
                PicassoUtil.setImag(mContext, resultBean.icon, ivIcon);
                // Only a state of exactly "1" hides the sign-up button; null or any other value
                // leaves it visible.
                if (resultBean.state!=null&&resultBean.state.equals("1")){
                    tvBm.setVisibility(View.GONE);
                }

                // Fee codes "1" to "4" map to the four payment labels; any other code leaves tvFee
                // unchanged.
                switch (resultBean.fee) {
                    case "1":
                        tvFee.setText("费用：AA");
                        break;
                    case "2":
                        tvFee.setText("费用：男方支付");
                        break;
                    case "3":
                        tvFee.setText("费用：女方支付");
                        break;
                    case "4":
                        tvFee.setText("费用：自管自的");
                        break;
                }

                tvtype.setText(resultBean.type);
                tvtrystDate.setText("约会时间：" + resultBean.trystDate);
                tvaddress.setText(resultBean.address);
                tvlocation.setText(resultBean.location);
                tvcontent.setText(resultBean.content);
                tvcreateDate.setText(resultBean.createDate);

                if (resultBean.images != null) {
                    // Server images are appended to the list, not used to replace it.
                    images.addAll(resultBean.images);
                }
                // A non-empty orderState is treated as an existing sign-up by this user, so a hint
                // dialog offers to open the user-side detail screen for the same trystId.
                if (!StringUtil.isEmpty(resultBean.orderState)) {
                    new NormalHintDialog(mContext, "提示", "您已报名成功，可前往个人中心“我的约会”中查看进度", "取消", "去看看").setOnButtonClickListener(new NormalHintDialog.OnButtonClick() {
                        @Override
                        public void OnLeftClick() {
                        }

                        @Override
                        public void OnRightClick() {
                            Bundle bundle=new  Bundle();
                            bundle.putString("trystId",trystId);
                            ActivitySwitcher.startFragment(act, UserYhDetailFra.class,bundle);
                        }
                    }).show();
                }

                imageAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });

    }

    /**
     * Reached only from the confirm dialog in onClick, when AppConsts.vip is not "0".
     */
    private void addTrystOrder() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("trystId", trystId);

        mOkHttpHelper.post_json(getContext(), Url.addTrystOrder, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                Bundle bundle = new Bundle();
                // Type "0" tells SuccessFra which success message to show.
                bundle.putString("type","0");
                ActivitySwitcher.startFragment(act, SuccessFra.class,bundle);
                // Finishing the host activity means pressing back does not return to this detail
                // screen.
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvDh://导航
                // The list holds both the menu labels and the switch keys: tapping position 1
                // gives items.get(1), which is the second label and selects the second case, so
                // the labels and the cases must stay in step.
                List<String> items = new ArrayList<>();
                items.add("高德地图");
                items.add("百度地图");
                BottomMenuFra menuFra = new BottomMenuFra().setItems(items);
                menuFra.setOnItemClick(new BottomMenuFra.OnItemClick() {
                    @Override
                    public void onItemClick(int position) {
                        if (detailBean == null) {
                            return;
                        }
                        switch (items.get(position)) {
                            case "高德地图":
                                // The coordinates are passed as the strings held in the response,
                                // with no conversion.
                                new MapNavigationUtil(mContext).goToGaodeMap("" + detailBean.lat, "" + detailBean.lon, detailBean.location);
                                break;
                            case "百度地图":
                                // For this app the coordinates are parsed to doubles and converted
                                // with GCJ2BD before they are passed on; lat and lon must hold
                                // numeric text for the parsing to work.
                                LatLng ll = new LatLng(Double.parseDouble(detailBean.lat), Double.parseDouble(detailBean.lon));
                                new MapNavigationUtil(mContext).goToBaiduMap("" + MapNavigationUtil.GCJ2BD(ll).latitude, "" + MapNavigationUtil.GCJ2BD(ll).longitude, detailBean.location);
                                break;
                        }
                    }
                });

                // The menu is shown through the activity's fragment manager under the tag "Menu".
                menuFra.show(getActivity().getSupportFragmentManager(), "Menu");
                break;
            case R.id.tvBm://赴约
                // The membership check reads the global AppConsts.vip value, not anything from
                // detailBean.
                if (AppConsts.vip.equals("0")) {//0-非会员

                    new NormalHintDialog(mContext, "温馨提示", "您还不是会员，请先购买或升级成为会员之后，才可以继续哦！", "取消", "开通会员").setOnButtonClickListener(new NormalHintDialog.OnButtonClick() {
                        @Override
                        public void OnLeftClick() {
                        }

                        @Override
                        public void OnRightClick() {
                            ActivitySwitcher.startFragment(mContext, VipCenterFra.class, new Bundle());
                        }
                    }).show();
                } else {
                    // Members still have to confirm before the order request is posted.
                    new NormalHintDialog(mContext, "温馨提示", "您确定要报名应约此约会吗？", "取消", "确定").setOnButtonClickListener(new NormalHintDialog.OnButtonClick() {
                        @Override
                        public void OnLeftClick() {
                        }

                        @Override
                        public void OnRightClick() {
                            addTrystOrder();
                        }
                    }).show();
                }
                break;
            case R.id.ivIcon:
                if (detailBean == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                // Opens the home page of the poster, using the userId from the loaded details.
                bundle.putString("userId", detailBean.userId);
                ActivitySwitcher.start(act, UserHomeAct.class, bundle);
                break;
        }

    }
}
