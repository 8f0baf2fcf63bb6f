/*
 * Shows one tryst record and lets the current user act on it, whether they posted it or signed up
 * for it. initView reads trystId and orderId from the arguments and wires the grid, list and
 * pull-to-refresh, then autoRefresh starts loading. trystDetail fills the views and stores the
 * result in detailBean, and setOrderState then compares the inherited userId with
 * detailBean.userId to choose the owner or registrant layout. That choice sets the title's right
 * button text and shows the sign-up list. The list is paged through trystOrderList using page and
 * totalPage. onRightClicked reads that text back to decide whether to cancel or delete.
 */
package com.elvora.car.ui.fragment.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.maps.model.LatLng;
import com.elvora.car.AppConsts;
import com.elvora.car.R;
import com.elvora.car.actlink.NaviRightListener;
import com.elvora.car.adapter.NineImageAdapter;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.biz.EventCenter;
import com.elvora.car.http.BaseCallback;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.ui.activity.UserHomeAct;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.ui.fragment.user.adapter.YhBmUserAdapter;
import com.elvora.car.utils.MapNavigationUtil;
import com.elvora.car.utils.PicassoUtil;
import com.elvora.car.utils.StringUtil;
import com.elvora.car.view.BottomMenuFra;
import com.elvora.car.view.MyGridView;
import com.elvora.car.view.NormalHintDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * @description 约会详情
 */
public class UserYhDetailFra extends TitleFragment implements View.OnClickListener, NaviRightListener {

    @BindView(R.id.tvnickname)
    TextView tvnickname;
    @BindView(R.id.ivIcon)
    CircleImageView ivIcon;
    @BindView(R.id.tvFee )
    TextView tvFee ;
    @BindView(R.id.tvtype)
    TextView tvtype;
    @BindView(R.id.tvtrystDate)
    TextView tvtrystDate;
    @BindView(R.id.tvaddress)
    TextView tvaddress;
    @BindView(R.id.tvlocation)
    TextView tvlocation;
    @BindView(R.id.tvDh)
    TextView tvDh;

    @BindView(R.id.tvcontent)
    TextView tvcontent;
    @BindView(R.id.gvImages)
    MyGridView gvImages;
    @BindView(R.id.tvcreateDate)
    TextView tvcreateDate;

    /**
     * Status panel holding ivState and tvState; setOrderState only ever makes it visible.
     */
    @BindView(R.id.flState)
    FrameLayout flState;
    @BindView(R.id.ivState)
    ImageView ivState;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.llSuccess )
    LinearLayout llSuccess ;
    @BindView(R.id.ivHeadLeft)
    CircleImageView ivHeadLeft;
    @BindView(R.id.tvHeadLeft)
    TextView tvHeadLeft;
    @BindView(R.id.ivHeadRight)
    CircleImageView ivHeadRight;
    @BindView(R.id.tvHeadRight)
    TextView tvHeadRight;
    /**
     * Null until trystDetail succeeds; onClick and the delete dialog return early while it is
     * null, and setOrderState assumes it is set.
     */
    private ResultBean detailBean;


    /**
     * Whether this container is shown decides if pull-up paging runs: it becomes visible only for
     * the owner when state is "0", and is hidden again after choosing or cancelling.
     */
    @BindView(R.id.llPeople)
    LinearLayout llPeople;
    @BindView(R.id.tvPeopleNum)
    TextView tvPeopleNum;
    @BindView(R.id.rvPeople)
    RecyclerView rvPeople;
    /**
     * Both ids come from the fragment arguments; trystId drives the detail, list, cancel and
     * tryst-delete calls, while orderId is used only by deleteRegisterOrder.
     */
    private String trystId;
    private String orderId;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * 1-based page of the sign-up list; totalPage is updated from each list response and caps
     * load-more.
     */
    private int page = 1;
    private int totalPage = 1;
    List<String> images;
    NineImageAdapter imageAdapter;

    YhBmUserAdapter adapter;
    List<DataListBean> listBeans;
    Unbinder unbinder;

    @Override
    public String getTitleName() {
        return "约会详情";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views must be bound before initView, because initView configures the bound widgets
        // straight away.
        rootView = inflater.inflate(R.layout.fra_yh_detail_user, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // getArguments() must be non-null here; a missing key gives null, and a null trystId skips
        // this first detail request.
        trystId = getArguments().getString("trystId");
        orderId = getArguments().getString("orderId");

        if (trystId != null) {
            trystDetail();
        }
        // The image list and its adapter are created here; trystDetail's success callback relies
        // on both being set.
        images = new ArrayList<>();
        imageAdapter = new NineImageAdapter(mContext, images);
        gvImages.setAdapter(imageAdapter);

        tvDh .setOnClickListener(this);

        ivHeadLeft.setOnClickListener(this::onClick);
        ivHeadRight.setOnClickListener(this::onClick);
        ivIcon.setOnClickListener(this::onClick);

        listBeans = new ArrayList<>();
        adapter = new YhBmUserAdapter(getContext(), listBeans);
        rvPeople.setLayoutManager(new LinearLayoutManager(getContext()));
        rvPeople.setAdapter(adapter);
        adapter.setOnItemClickListener(new YhBmUserAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                //进入个人主页
                Bundle bundle = new Bundle();
                bundle.putString("userId", listBeans.get(position).userId);
                ActivitySwitcher.start(act, UserHomeAct.class, bundle);
            }

            @Override
            public void YyClick(int position) {

            }
        });
        // One listener handles both gestures; the list is paged only while llPeople is shown,
        // otherwise load-more just reports no more data.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                if (llPeople.isShown()) {
                    // Example: page 2 and totalPage 3 loads page 3; at page 3 the layout is told
                    // there is no more data and no request is sent.
                    if (page >= totalPage) {
                        refreshLayout.setNoMoreData(true);
                    } else {
                        page++;
                        trystOrderList();
                    }
                }else {
                    refreshLayout.setNoMoreData(true);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always reloads the detail; the sign-up list restarts from page 1, and
                // the success callback clears the old rows when page is 1.
                trystDetail();

                if (llPeople.isShown()) {
                    page = 1;
                    trystOrderList();
                    // Re-enables load-more, which an earlier setNoMoreData(true) may have switched
                    // off.
                    refreshLayout.setNoMoreData(false);
                }else {
                    // trystDetail's callback never stops the indicators, so without a list request
                    // they are stopped here directly.
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }
            }
        });

        rvPeople.setAdapter(adapter);
        // Triggers onRefresh, which loads the detail and, when llPeople is shown, the first page
        // of the sign-up list.
        refreshLayout.autoRefresh();

        // This listener replaces the one set above, so it is the one that runs: a row tap opens
        // that user's home page, and the appointment button chooses that row's order.
        adapter.setOnItemClickListener(new YhBmUserAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                //进入个人主页
                Bundle bundle = new Bundle();
                bundle.putString("userId", listBeans.get(position).userId);
                ActivitySwitcher.start(getActivity(), UserHomeAct.class, bundle);
            }

            @Override
            public void YyClick(int position) {
                //约会TA
                chooseTrystOrder(listBeans.get(position).orderId);
            }
        });
    }

    //约会详情
    private void trystDetail() {
        Map<String, Object> params = new HashMap<>();
        // uid is the inherited current-user id; it is sent with trystId so the response can carry
        // this user's own orderState.
        params.put("uid", userId);
        params.put("trystId", trystId);
        mOkHttpHelper.post_json(getContext(), Url.trystDetail, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                detailBean = resultBean;
                tvnickname.setText(resultBean.nickname);
                PicassoUtil.setImag(mContext, resultBean.icon, ivIcon);
                // Fee codes "1" to "4" map to fixed labels; any other value, such as an empty
                // string, leaves tvFee as it was, while a null fee would throw.
                switch (resultBean.fee ) {
                    case "1":
                        tvFee .setText("费用：AA");
                        break;
                    case "2":
                        tvFee .setText("费用：男方支付");
                        break;
                    case "3":
                        tvFee .setText("费用：女方支付");
                        break;
                    case "4":
                        tvFee .setText("费用：自管自的");
                        break;
                }
                tvtype.setText(resultBean.type);
                tvtrystDate.setText("约会时间：" + resultBean.trystDate);
                tvaddress.setText(resultBean.address);
                tvlocation.setText(resultBean.location);
                tvcontent.setText(resultBean.content);
                tvcreateDate.setText(resultBean.createDate);

                // A null image list keeps the previous images; a non-null list fully replaces
                // them.
                if (resultBean.images != null) {
                    images.clear();
                    images.addAll(resultBean.images);
                }
                imageAdapter.notifyDataSetChanged();
                // Runs only after detailBean is assigned, because setOrderState reads it.
                setOrderState();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    //设置订单状态
    private void setOrderState() {
        // Requires a non-null userId; a match means the current user posted the tryst and the
        // owner layout applies, otherwise the registrant layout does.
        if (userId.equals(detailBean.userId)) {
            // Null is skipped because switching on a null String throws; any state other than "0"
            // or "1" leaves the views unchanged.
            if (detailBean.state != null) {
                switch (detailBean.state) {
                    case "0":
                        llPeople.setVisibility(View.VISIBLE);
                        act.right.setText("取消");
                        // Owner with state "0": the list is shown and loaded, and the right button
                        // becomes cancel, which onRightClicked routes to cancelTrystOrder.
                        trystOrderList();
                        break;
                    case "1":
                        act.right.setText("删除");
                        // State "1" with a non-empty otherId is shown as a success, with the
                        // current user's avatar on the left and the chosen partner on the right;
                        // an empty otherId is shown as a failure.
                        if (!StringUtil.isEmpty(detailBean.otherId)) {
                            flState.setVisibility(View.VISIBLE);
                            llSuccess .setVisibility(View.VISIBLE);
                            PicassoUtil.setImag(mContext, AppConsts.userHead, ivHeadLeft);
                            tvHeadLeft.setText(AppConsts.userName);
                            PicassoUtil.setImag(mContext, detailBean.otherIcon, ivHeadRight);
                            tvHeadRight.setText(detailBean.otherNickname);
                            tvState.setText("您已与" + detailBean.otherNickname + "成功建立约会信息,记得及时赴约哟！");
                            ivState.setImageResource(R.drawable.baoming_yuehuichengg);

                        } else {
                            flState.setVisibility(View.VISIBLE);
                            tvState.setText("此次约会失败...");
                            ivState.setImageResource(R.drawable.baoming_yuehuishibai);
                        }

                        break;
                }
            }
        } else {
            // Null orderState is mapped to "" so the switch cannot throw; "" and any other unknown
            // code leave the panel hidden.
            switch (detailBean.orderState == null ? "" : detailBean.orderState) {
                case "0":
                    flState.setVisibility(View.VISIBLE);
                    tvState.setText("您已发起应约，正在等待对方选择，请稍后...");
                    ivState.setImageResource(R.drawable.baoming_daixuanze);
                    break;
                case "1":
                    flState.setVisibility(View.VISIBLE);
                    llSuccess .setVisibility(View.VISIBLE);
                    // Registrant success mirrors the owner layout: the poster is on the left and
                    // the current user on the right.
                    PicassoUtil.setImag(mContext, detailBean.icon, ivHeadLeft);
                    tvHeadLeft.setText(detailBean.nickname);
                    PicassoUtil.setImag(mContext, AppConsts.userHead, ivHeadRight);
                    tvHeadRight.setText(AppConsts.userName);
                    tvState.setText("您已与" + detailBean.nickname + "成功建立约会信息,记得及时赴约哟！");
                    ivState.setImageResource(R.drawable.baoming_yuehuichengg);
                    act.right.setText("删除");
                    break;
                case "2":
                    act.right.setText("删除");
                    flState.setVisibility(View.VISIBLE);
                    tvState.setText("您已与" + detailBean.nickname + "未成功建立约会信息,此次约会失败...");
                    ivState.setImageResource(R.drawable.baoming_yuehuishibai);
                    break;
            }
        }
    }

    //报名者列表
    private void trystOrderList() {
        Map<String, Object> params = new HashMap<>();
        // pageNo is sent as a string, for example "2" for the second page.
        params.put("pageNo", "" + page);
        params.put("trystId", trystId);
        mOkHttpHelper.post_json(getContext(), Url.trystOrderList, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Rolling back the increment made by onLoadMore lets the next pull-up ask for the
                // same page; for example, a failure on page 3 sets page back to 2. Page 1 is never
                // decremented.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(Response response) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // An empty totalPage keeps the previous bound; a non-numeric value would throw
                // NumberFormatException from parseInt.
                if (!StringUtil.isEmpty(resultBean.totalPage)) {
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Only the first page updates the count header and clears the old rows, so later
                // pages are appended.
                if (page == 1) {
                    tvPeopleNum.setText("已报名：(" + resultBean.totalCount + ")");
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();

            }
        });
    }

    //选择约会报名者
    private void chooseTrystOrder(String orderId) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("orderId", orderId);
        mOkHttpHelper.post_json(getContext(), Url.chooseTrystOrder, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Reloads the detail so setOrderState shows the new state. The list is hidden so
                // onLoadMore and onRefresh stop paging it, and the event tells other listeners the
                // tryst changed.
                refreshLayout.autoRefresh();
                llPeople.setVisibility(View.GONE);
                eventCenter.send(new EventCenter.HcbEvent(EventCenter.EventType.EVT_DOYH));
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    //删除约会
    private void deleteTrystOrder() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("trystId", trystId);
        mOkHttpHelper.post_json(getContext(), Url.deleteTrystOrder, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                act.finishSelf();
                eventCenter.send(new EventCenter.HcbEvent(EventCenter.EventType.EVT_DOYH));
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    //删除报名
    private void deleteRegisterOrder() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid",  userId );
        params.put("orderId", orderId);
        mOkHttpHelper.post_json(getContext(), Url.deleteRegisterOrder, params, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                act.finishSelf();
                eventCenter.send(new EventCenter.HcbEvent(EventCenter.EventType.EVT_DOYH));
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    //取消约会
    private void cancelTrystOrder() {
        // Cancels by trystId, then refreshes and hides the sign-up list in the same way as
        // chooseTrystOrder.
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("trystId", trystId);
        mOkHttpHelper.post_json(getContext(), Url.cancelTrystOrder, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                refreshLayout.autoRefresh();
                llPeople.setVisibility(View.GONE);
                eventCenter.send(new EventCenter.HcbEvent(EventCenter.EventType.EVT_DOYH));
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // Taps before the detail has loaded are ignored, because every branch reads detailBean.
        if (detailBean == null) {
            return;
        }

        switch (v.getId()) {
            case R.id.ivIcon:
            case R.id.ivHeadLeft:
                // ivIcon and the left avatar both open the poster's home page; the right avatar
                // opens otherId.
                bundle.putString("userId", detailBean.userId);
                ActivitySwitcher.start(act, UserHomeAct.class, bundle);
                break;
            case R.id.ivHeadRight:
                bundle.putString("userId", detailBean.otherId);
                ActivitySwitcher.start(act, UserHomeAct.class, bundle);
                break;

            case R.id.tvDh:
                //导航
                final List<String> items = new ArrayList<>();
                items.add("高德地图");
                items.add("百度地图");
                new BottomMenuFra().setItems(items).setOnItemClick(new BottomMenuFra.OnItemClick() {
                    @Override
                    public void onItemClick(int position) {
                        // Dispatches on the label text, so the case strings must match the items
                        // added above.
                        switch (items.get(position)) {
                            case "高德地图":
                                // The Gaode call receives lat and lon unchanged as strings.
                                new MapNavigationUtil(mContext).goToGaodeMap("" + detailBean.lat, "" + detailBean.lon, detailBean.location);
                                break;
                            case "百度地图":
                                // The Baidu call needs lat and lon that parse as doubles; the
                                // point is passed through GCJ2BD before its latitude and longitude
                                // are handed over.
                                LatLng latLng = new LatLng(Double.parseDouble(detailBean.lat), Double.parseDouble(detailBean.lon));
                                new MapNavigationUtil(mContext).goToBaiduMap("" + MapNavigationUtil.GCJ2BD(latLng).latitude
                                        , "" + MapNavigationUtil.GCJ2BD(latLng).longitude, detailBean.location);
                                break;
                        }
                    }
                })
                        .show(getActivity().getSupportFragmentManager(), "Menu");
                break;
        }
    }


    @Override
    public int rightText() {
        // Only the initial label; setOrderState overwrites act.right's text once the detail
        // arrives.
        return R.string.delete;
    }

    @Override
    public void onRightClicked(View v) {
        // The action follows the button's current text, set by setOrderState; any other text does
        // nothing.
        switch (((TextView) v).getText().toString()) {
            case "取消":
                new NormalHintDialog(mContext, "提示", "确定取消该约会吗？", "取消", "确定")
                        .setOnButtonClickListener(new NormalHintDialog.OnButtonClick() {
                            @Override
                            public void OnRightClick() {
                                cancelTrystOrder();
                            }

                            @Override
                            public void OnLeftClick() {

                            }
                        }).show();


                break;
            case "删除":
                new NormalHintDialog(mContext, "提示", "确定删除该约会信息吗？", "取消", "确定")
                        .setOnButtonClickListener(new NormalHintDialog.OnButtonClick() {
                            @Override
                            public void OnRightClick() {
                                // The user can confirm before the detail has loaded, so this
                                // returns rather than read a null detailBean.
                                if (detailBean == null) {
                                    return;
                                }
                                // The owner deletes the tryst itself, and anyone else deletes
                                // their own registration.
                                if ( userId .equals( detailBean.userId )) {
                                    deleteTrystOrder();
                                }else {
                                    deleteRegisterOrder();
                                }
                            }

                            @Override
                            public void OnLeftClick() {

                            }
                        }).show();
                break;
        }

    }

}
