/*
 * Builds the "mine" tab: it binds the profile header, counters, order shortcuts and menu items,
 * loads a short goods list once at setup, refetches the current user's profile on each resume, and
 * sends taps to other screens. initView registers two EventCenter events, wires the clickable
 * views to onClick and starts getList; onDestroy unregisters the same two events. getUserInfo
 * passes its result to setUserInfo, which fills the header and writes verification and VIP flags
 * into static AppConsts fields that onClick later reads. userBean holds the last profile and stays
 * null until a profile request succeeds.
 */
package com.elvora.car.ui.fragment.main;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.elvora.car.AppConsts;
import com.elvora.car.R;
import com.elvora.car.adapter.GoodsHomeAdapter;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.biz.EventCenter;
import com.elvora.car.http.BaseCallback;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.ui.activity.InviteFriendsActivity;
import com.elvora.car.ui.activity.SignAct;
import com.elvora.car.ui.activity.UserHomeAct;
import com.elvora.car.ui.activity.UserZdAct;
import com.elvora.car.ui.fragment.CachableFrg;
import com.elvora.car.ui.fragment.dialog.UserPushDialog;
import com.elvora.car.ui.fragment.dialog.VipHintDialog;
import com.elvora.car.ui.fragment.goods.GoodDetailFra;
import com.elvora.car.ui.fragment.message.MessageFra;
import com.elvora.car.ui.fragment.order.OrderFra;
import com.elvora.car.ui.fragment.order.OrderJcdzFra;
import com.elvora.car.ui.fragment.order.OrderPtFra;
import com.elvora.car.ui.fragment.order.OrderShFra;
import com.elvora.car.ui.fragment.system.SettingFra;
import com.elvora.car.ui.fragment.user.ApplyVipFra;
import com.elvora.car.ui.fragment.user.JtcgFra;
import com.elvora.car.ui.fragment.user.PinKongZxFra;
import com.elvora.car.ui.fragment.user.ShopEnterFra;
import com.elvora.car.ui.fragment.user.UseBuyGoodsFra;
import com.elvora.car.ui.fragment.user.UserBxFra;
import com.elvora.car.ui.fragment.user.UserCouponFra;
import com.elvora.car.ui.fragment.user.UserFwFra;
import com.elvora.car.ui.fragment.user.UserInfoFra;
import com.elvora.car.ui.fragment.user.UserPtspFra;
import com.elvora.car.ui.fragment.user.UserSjchFra;
import com.elvora.car.ui.fragment.user.UserSyFra;
import com.elvora.car.ui.fragment.user.UserTsFra;
import com.elvora.car.ui.fragment.user.UserYjFra;
import com.elvora.car.ui.fragment.user.UserYuYueFra;
import com.elvora.car.ui.fragment.user.UserZxFra;
import com.elvora.car.ui.fragment.user.WdscFra;
import com.elvora.car.utils.AppUtils;
import com.elvora.car.utils.PicassoUtil;
import com.elvora.car.utils.SharePrefUtil;
import com.elvora.car.utils.StringUtil;
import com.elvora.car.view.NormalDialog;
import com.zhy.m.permission.MPermissions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 我的界面
 *
 */
public class HomeMineFra extends CachableFrg implements View.OnClickListener {

    Unbinder unbinder;
    @BindView(R.id.ivIcon)
    CircleImageView ivIcon;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.llUserInfo)
    LinearLayout llUserInfo;
    @BindView(R.id.tvDfh)
    TextView tvDfh;
    @BindView(R.id.llHz)
    LinearLayout llHz;
    @BindView(R.id.llFb)
    LinearLayout llFb;
    @BindView(R.id.llZf)
    LinearLayout llZf;
    @BindView(R.id.llZj)
    LinearLayout llZj;
    @BindView(R.id.llGz)
    LinearLayout llGz;
    @BindView(R.id.llXz)
    LinearLayout llXz;
    @BindView(R.id.rvGoods)
    RecyclerView rvGoods;
    @BindView(R.id.ivMessage)
    ImageView ivMessage;
    @BindView(R.id.ivSet)
    ImageView ivSet;
    @BindView(R.id.llWdzd)
    LinearLayout llWdzd;
    @BindView(R.id.tvWdsc)
    TextView tvWdsc;
    @BindView(R.id.tvWdsy)
    TextView tvWdsy;
    @BindView(R.id.tvWdyhq)
    TextView tvWdyhq;
    @BindView(R.id.tvSign)
    TextView tvSign;
    @BindView(R.id.tvCgsp)
    TextView tvCgsp;
    @BindView(R.id.tPkzx)
    TextView tPkzx;
    @BindView(R.id.tvWykd)
    TextView tvWykd;
    @BindView(R.id.tvWyfb)
    TextView tvWyfb;
    @BindView(R.id.tvWdbx)
    TextView tvWdbx;
    @BindView(R.id.tvWdzx)
    TextView tvWdzx;
    @BindView(R.id.tvWdsp)
    TextView tvWdsp;
    @BindView(R.id.tvKfzx)
    TextView tvKfzx;
    @BindView(R.id.llAllOrder)
    LinearLayout llAllOrder;
    @BindView(R.id.tvJtcg)
    TextView tvJtcg;
    @BindView(R.id.tvWdts)
    TextView tvWdts;
    @BindView(R.id.tvSjch)
    TextView tvSjch;
    @BindView(R.id.tvPtdd)
    TextView tvPtdd;
    @BindView(R.id.tvPtsp)
    TextView tvPtsp;
    @BindView(R.id.tvWdyj)
    TextView tvWdyj;
    @BindView(R.id.tvYy)
    TextView tvYy;

    @BindView(R.id.tvAllOrder)
    TextView tvAllOrder;
    @BindView(R.id.tvDfk)
    TextView tvDfk;
    @BindView(R.id.tvDsh)
    TextView tvDsh;
    @BindView(R.id.tvDpj)
    TextView tvDpj;
    @BindView(R.id.tvJcdz)
    TextView tvJcdz;
    @BindView(R.id.tvWstg)
    TextView tvWstg;
    @BindView(R.id.tvAllOrderZt)
    TextView tvAllOrderZt;
    @BindView(R.id.tvShenHe)
    TextView tvShenHe;
    @BindView(R.id.tvJieDan)
    TextView tvJieDan;
    @BindView(R.id.tvShengChan)
    TextView tvShengChan;
    @BindView(R.id.tvRuKu)
    TextView tvRuKu;
    @BindView(R.id.tvSh)
    TextView tvSh;
    @BindView(R.id.tvZujiNum)
    TextView tvZujiNum;
    @BindView(R.id.tvGuanzhuNum)
    TextView tvGuanzhuNum;
    @BindView(R.id.tvFabuNum)
    TextView tvFabuNum;
    @BindView(R.id.tvXiazaiNum)
    TextView tvXiazaiNum;
    @BindView(R.id.tvHuozaiNum)
    TextView tvHuozaiNum;
    @BindView(R.id.tvZhuanfaNum)
    TextView tvZhuanfaNum;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    TextView tvToBePaidNum, tvToBeDeliveredNum, tvToBeReceivedNum, tvToBeEvaluatedNum, tvRefundOrderNum, tvDzdd;

    /**
     * The last profile from getUserInfo. It is null until the first success, so the settings tap
     * can pass a null "user" extra, and the sign tap checks for null before reading type.
     */
    ResultBean userBean;

    GoodsHomeAdapter adapter;
    /**
     * Shared by reference with the adapter. getList appends to it and item clicks index into it,
     * so it must be changed in place and never replaced, or the grid and the click handler would
     * read different lists.
     */
    List<DataListBean> listBeans;


    @BindView(R.id.isNew)
    View isNew;

    @Override
    protected int rootLayout() {
        return R.layout.fra_home_mine;
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy. Of the two, onEvent acts only on
        // EVT_EDITINFO.
        eventCenter.registEvent(this, EventCenter.EventType.EVT_EDITINFO);
        eventCenter.registEvent(this, EventCenter.EventType.EVT_RZSUCCESS);
        ivMessage.setOnClickListener(this);
        ivSet.setOnClickListener(this);
        tvAllOrder.setOnClickListener(this);
        tvDfk.setOnClickListener(this);
        tvDsh.setOnClickListener(this);
        tvDpj.setOnClickListener(this);
        tvSh.setOnClickListener(this);
        tvWdbx.setOnClickListener(this);
        llUserInfo.setOnClickListener(this);
        tvDfh.setOnClickListener(this);
        tvSign.setOnClickListener(this);
        llWdzd.setOnClickListener(this);
        tvWdsc.setOnClickListener(this);
        tvWdyhq.setOnClickListener(this);
        tvWdsy.setOnClickListener(this);
        tvCgsp.setOnClickListener(this);
        tPkzx.setOnClickListener(this);
        tvWykd.setOnClickListener(this);
        tvWyfb.setOnClickListener(this);
        tvWdbx.setOnClickListener(this);
        tvWdzx.setOnClickListener(this);
        tvWdsp.setOnClickListener(this);
        tvKfzx.setOnClickListener(this);
        tvJtcg.setOnClickListener(this);
        tvWdts.setOnClickListener(this);
        tvSjch.setOnClickListener(this);
        tvPtdd.setOnClickListener(this);
        tvJcdz.setOnClickListener(this);
        tvWstg.setOnClickListener(this);
        tvAllOrderZt.setOnClickListener(this);
        tvShenHe.setOnClickListener(this);
        tvJieDan.setOnClickListener(this);
        tvShengChan.setOnClickListener(this);
        tvRuKu.setOnClickListener(this);
        llAllOrder.setOnClickListener(this);
        tvPtsp.setOnClickListener(this);
        tvWdyj.setOnClickListener(this);
        tvYy.setOnClickListener(this);
        // The list is created before the adapter so both hold the same instance.
        listBeans = new ArrayList<>();
        adapter = new GoodsHomeAdapter(getContext(), listBeans);
        // Two columns, so the requested page of 4 items fills two rows.
        rvGoods.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvGoods.setAdapter(adapter);
        adapter.setOnItemClickListener(new GoodsHomeAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                Bundle bundle = new Bundle();
                // position comes from the adapter and indexes the same listBeans, so the id passed
                // under "id" belongs to the tapped cell.
                bundle.putString("id", listBeans.get(position).id);
                ActivitySwitcher.startFragment(getActivity(), GoodDetailFra.class, bundle);
            }
        });
        // Goods load once per initView, while the profile loads in onResume, so only the profile
        // refreshes when the user returns to this tab.
        getList();

    }

    @Override
    public void onResume() {
        super.onResume();
        // With no stored user id, no profile request is sent and the header keeps whatever it last
        // showed. Otherwise every resume refetches.
        if (!StringUtil.isEmpty(userId)) {
            getUserInfo();
        }
    }

    private void getUserInfo() {
        Map<String, Object> params = new HashMap<String, Object>();
        // The inherited userId is sent as "uid" together with the command name, posted to the
        // shared service URL.
        params.put("uid", userId);
        params.put("cmd", "getUserInfo");
        mOkHttpHelper.post(getContext(), Url.service, params, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                setUserInfo(resultBean);
            }

            // Errors are ignored, leaving the previous header, userBean and AppConsts flags
            // unchanged.
            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    private void setUserInfo(ResultBean userInfo) {
        AppConsts.phone = userInfo.phone;
        // Cached for onClick, which passes it to SettingFra and reads its type for SignAct.
        userBean = userInfo;
        // The avatar and the six counters come straight from the bean, with no formatting.
        PicassoUtil.setImag(getContext(), userInfo.icon, ivIcon);
        tvNickName.setText(userInfo.nickName);
        tvMoney.setText(userInfo.balance);
        tvFabuNum.setText(userInfo.fabuNum);
        tvZujiNum.setText(userInfo.zujiNum);
        tvXiazaiNum.setText(userInfo.xiazaiNum);
        tvGuanzhuNum.setText(userInfo.guanzhuNum);
        tvHuozaiNum.setText(userInfo.huozaiNum);
        tvZhuanfaNum.setText(userInfo.zhuanfaNum);

        // These static flags drive onClick. isShiMing and vip together decide what the open-shop
        // entry does.
        AppConsts.vip = userInfo.flag;
        AppConsts.ifDaili = userInfo.ifDaili;
        AppConsts.ifAdmin = userInfo.ifAdmin;
        // Only the exact string "1" marks the user as verified. A null or any other value, for
        // example "0", sets the flag to false.
        if (userInfo.ifShiming != null && userInfo.ifShiming.equals("1")) {
            AppConsts.isShiMing = true;
        } else {
            AppConsts.isShiMing = false;
        }
        // Saved to shared preferences under "ifDashi", while the flags above live only in static
        // fields.
        SharePrefUtil.saveString(getContext(), "ifDashi", userInfo.ifDashi);

    }

    private void getList() {
        Map<String, Object> params = new HashMap<>();
        // The page size is sent as the string "4" in a JSON body. No page number is given.
        params.put("pageSize", "4");
        mOkHttpHelper.post_json(getContext(), Url.getGoodsPage, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onResponse(Response response) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // A null dataList adds nothing, but the adapter is still notified. Items are
                // appended after whatever listBeans already holds.
                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }


    /**
     * Reached only from the open-shop tap when the user is verified and the cached vip flag is
     * "1". It posts an empty JSON body, shows the returned content in a VipHintDialog, and opens
     * ApplyVipFra on confirm. Errors show nothing.
     */
    private void getVIPTixing() {
        Map<String, Object> params = new HashMap<>();
        mOkHttpHelper.post_json(getContext(), Url.getVIPTixing, params, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                VipHintDialog dialog=new VipHintDialog(getContext(), 1, resultBean.content, new VipHintDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        ActivitySwitcher.startFragment(getActivity(), ApplyVipFra.class);
                    }
                });
                dialog.show();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }


    @Override
    public void onClick(View v) {
        // Every tap is dropped when AppUtils.isLogin returns false, including taps that need no
        // user data.
        if (!AppUtils.isLogin(getContext())) {
            return;
        }
        // A new Bundle is made for each tap. Cases without extras leave it unused, except tvPtsp
        // and tvWdyj, which pass it empty.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.ivMessage:
                ActivitySwitcher.startFragment(getActivity(), MessageFra.class);
                break;
            case R.id.ivSet:
                // userBean may still be null here if no profile has loaded yet.
                bundle.putSerializable("user", userBean);
                ActivitySwitcher.startFragment(getActivity(), SettingFra.class, bundle);
                break;
            case R.id.llUserInfo:
                ActivitySwitcher.startFragment(getActivity(), UserInfoFra.class);
                break;

            case R.id.llWdzd:
                ActivitySwitcher.start(getActivity(), UserZdAct.class);
                break;

            case R.id.tvWdsy:
                ActivitySwitcher.startFragment(getActivity(), UserSyFra.class);
                break;
            case R.id.tvWdsc:
                ActivitySwitcher.startFragment(getActivity(), WdscFra.class);
                break;
            case R.id.tvWdsp:
                // The logged-in userId goes under "userId" to UserHomeAct.
                bundle.putString("userId",userId);
                ActivitySwitcher.start(getActivity(), UserHomeAct.class,bundle);
                break;
            case R.id.tvKfzx:
                ActivitySwitcher.startFragment(getActivity(), UserFwFra.class);
                break;
            case R.id.tvWdbx:
                ActivitySwitcher.startFragment(getActivity(), UserBxFra.class);
                break;
            case R.id.tvCgsp:
                ActivitySwitcher.startFragment(getActivity(), UseBuyGoodsFra.class);
                break;
            case R.id.tPkzx:
                ActivitySwitcher.startFragment(getActivity(), PinKongZxFra.class);
                break;
            case R.id.tvWykd:
                // This branches on the flags written by setUserInfo. Unverified users get a dialog
                // leading to settings. Verified users whose vip is "1" get the VIP reminder. Other
                // verified users open ShopEnterFra directly. Before any profile loads, the flags
                // hold whatever AppConsts last had.
                if (AppConsts.isShiMing) {
                    if (AppConsts.vip.equals("1")) {
                        getVIPTixing();
                    } else {
                        ActivitySwitcher.startFragment(getActivity(), ShopEnterFra.class);
                    }
                } else {
                    // The dialog says that without real-name verification a shop cannot be opened,
                    // and offers cancel and verify buttons.
                    NormalDialog dialog = new NormalDialog(getContext(), "未实名认证，无法申请开店", "取消", "去认证", true);
                    dialog.setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                        @Override
                        public void OnLeftClick() {

                        }

                        @Override
                        public void OnRightClick() {
                            // The bundle captured from this tap is filled only when the right
                            // button is pressed. It carries userBean to SettingFra, as the
                            // settings icon does.
                            bundle.putSerializable("user", userBean);
                            ActivitySwitcher.startFragment(getActivity(), SettingFra.class, bundle);
                        }
                    });
                    dialog.show();
                }

                break;
            case R.id.tvWyfb:
                // Shown through the child fragment manager, so the dialog belongs to this fragment
                // rather than to the activity.
                new UserPushDialog().show(getChildFragmentManager(), "tag");
                break;
            case R.id.tvWdzx:
                ActivitySwitcher.startFragment(getActivity(), UserZxFra.class);
                break;

            // Both the section row and its label open OrderFra with no "position" extra.
            case R.id.llAllOrder:
            case R.id.tvAllOrder:
                ActivitySwitcher.startFragment(getActivity(), OrderFra.class);
                break;
            case R.id.tvDfk://待付款
                // Indices 1 to 4 follow the four status labels tvDfk, tvDfh, tvDsh and tvDpj in
                // order. The all-orders entry passes none.
                bundle.putInt("position", 1);
                ActivitySwitcher.startFragment(getActivity(), OrderFra.class, bundle);
                break;
            case R.id.tvDfh://待发货
                bundle.putInt("position", 2);
                ActivitySwitcher.startFragment(getActivity(), OrderFra.class, bundle);
                break;
            case R.id.tvDsh://待收货
                bundle.putInt("position", 3);
                ActivitySwitcher.startFragment(getActivity(), OrderFra.class, bundle);
                break;
            case R.id.tvDpj://待评价
                bundle.putInt("position", 4);
                ActivitySwitcher.startFragment(getActivity(), OrderFra.class, bundle);
                break;
            case R.id.tvJtcg://集团采购
                ActivitySwitcher.startFragment(getActivity(), JtcgFra.class);
                break;
            case R.id.tvWdts:
                ActivitySwitcher.startFragment(getActivity(), UserTsFra.class);
                break;
            case R.id.tvSjch:
                ActivitySwitcher.startFragment(getActivity(), UserSjchFra.class);
                break;
            case R.id.tvPtdd://拼团订单
                ActivitySwitcher.startFragment(getActivity(), OrderPtFra.class);
                break;

            case R.id.tvJcdz:
                ActivitySwitcher.startFragment(getActivity(), OrderJcdzFra.class);
                break;
            case R.id.tvWstg:
                ActivitySwitcher.start(getActivity(),InviteFriendsActivity.class);
                break;
            case R.id.tvAllOrderZt:
                // The all-orders entry opens OrderShFra with no position. The four status entries
                // below pass 0, 1, 2 and 3 in the order tvShenHe, tvJieDan, tvShengChan, tvRuKu.
                ActivitySwitcher.startFragment(getActivity(), OrderShFra.class);
                break;
            case R.id.tvShenHe:
                // Index 0 goes with tvShenHe, the first of the four.
                bundle.putInt("position", 0);
                ActivitySwitcher.startFragment(getActivity(), OrderShFra.class, bundle);
                break;
            case R.id.tvWdyhq:
                ActivitySwitcher.startFragment(getActivity(), UserCouponFra.class);
                break;
            case R.id.tvJieDan:
                bundle.putInt("position", 1);
                ActivitySwitcher.startFragment(getActivity(), OrderShFra.class, bundle);
                break;
            case R.id.tvShengChan:
                bundle.putInt("position", 2);
                ActivitySwitcher.startFragment(getActivity(), OrderShFra.class, bundle);
                break;
            case R.id.tvRuKu:
                bundle.putInt("position", 3);
                ActivitySwitcher.startFragment(getActivity(), OrderShFra.class, bundle);
                break;
            case R.id.tvPtsp:
                // The bundle is empty here. It is passed only so the call matches the overload
                // that takes extras.
                ActivitySwitcher.startFragment(getActivity(), UserPtspFra.class,bundle);
                break;
            case R.id.tvWdyj:
                ActivitySwitcher.startFragment(getActivity(), UserYjFra.class,bundle);
                break;
            case R.id.tvSign:
                // The null check lets the tap work before the profile loads, in which case SignAct
                // receives a null "type".
                bundle.putString("type", userBean == null ? null : userBean.type);
                ActivitySwitcher.start(getActivity(), SignAct.class, bundle);
                break;

            case R.id.tvYy:
                ActivitySwitcher.startFragment(getActivity(), UserYuYueFra.class);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The permission library gets the result first so it can dispatch it for this fragment.
        // The base class handles it afterwards.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // These must stay in step with the registrations in initView, so that every event type
        // registered there is released here.
        eventCenter.unregistEvent(this, EventCenter.EventType.EVT_EDITINFO);
        eventCenter.unregistEvent(this, EventCenter.EventType.EVT_RZSUCCESS);
    }

    @Override
    public void onEvent(EventCenter.HcbEvent e) {
        // Base handling runs first for every event. This switch adds behaviour only for
        // EVT_EDITINFO.
        super.onEvent(e);
        switch (e.type) {
            case EVT_EDITINFO:
                // The uid is re-read from shared preferences, defaulting to empty, before
                // refetching, so the request uses the stored id even if the inherited field was
                // empty. This path skips onResume's emptiness check, so an empty id is still sent.
                userId = SharePrefUtil.getString(getContext(), "uid", "");
                getUserInfo();
                break;

        }
    }
}
