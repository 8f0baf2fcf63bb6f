/*
 * Shows one record chosen by the "jituancaigouId" argument and the paged list of entries attached
 * to it. A details request fills the text fields and two image grids. A paged list request fills
 * jbzList, which two adapters share. Which list and which buttons appear depends on whether the
 * record's autherId equals the current userId, and then on ifJingbiao and jingbiaoState.
 * Pull-to-refresh resets page to 1 and repeats both requests, while load-more advances page until
 * totalPage. The row actions of jbzAdapter post to the server and, on success, reload both
 * requests.
 */
package com.elvora.car.ui.fragment.jtcg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cc.shinichi.library.ImagePreview;

import com.elvora.car.AppConsts;
import com.elvora.car.R;
import com.elvora.car.adapter.GvImageAdapter;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.ui.fragment.dialog.VipHintDialog;
import com.elvora.car.ui.fragment.jtcg.adapter.JbzAdapter;
import com.elvora.car.ui.fragment.jtcg.adapter.PeopleAdapter;
import com.elvora.car.ui.fragment.user.ApplyVipFra;
import com.elvora.car.utils.AppUtils;
import com.elvora.car.utils.StringUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * Views are bound by ButterKnife in onCreateView, so every network callback below assumes the
 * bound views still exist when it runs.
 */
public class JtcgDetailFra extends TitleFragment {
    Unbinder unbinder;
    @BindView(R.id.tvgongsiName)
    TextView tvgongsiName;
    @BindView(R.id.tvgongsiFuzeren)
    TextView tvgongsiFuzeren;
    @BindView(R.id.tvyaoqiu)
    TextView tvyaoqiu;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvnum)
    TextView tvnum;
    @BindView(R.id.rvImageZbwj)
    RecyclerView rvImageZbwj;
    @BindView(R.id.rvImageYpsp)
    RecyclerView rvImageYpsp;
    @BindView(R.id.tvJb)
    TextView tvJb;
    @BindView(R.id.rvPeople)
    RecyclerView rvPeople;
    @BindView(R.id.rvPeopleBz)
    RecyclerView rvPeopleBz;
    /**
     * Each image adapter holds the list instance passed to it in initView, so the lists are
     * cleared and refilled in place rather than replaced.
     */
    GvImageAdapter zbwjAdapter, ypspAdapter;
    List<String> zbwjList, ypspList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvYtb)
    TextView tvYtb;
    @BindView(R.id.tvFail)
    TextView tvFail;
    @BindView(R.id.tvSuccess)
    TextView tvSuccess;
    @BindView(R.id.tvWx)
    TextView tvWx;
    @BindView(R.id.tvQQ)
    TextView tvQQ;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.llSuccess)
    LinearLayout llSuccess;
    @BindView(R.id.tvJbz)
    TextView tvJbz;
    PeopleAdapter peopleAdapter;
    JbzAdapter jbzAdapter;
    /**
     * jbzList is shared by peopleAdapter and jbzAdapter, so every change to it is followed by
     * notifying both adapters.
     */
    List<DataListBean> jbzList;
    @BindView(R.id.tvYanse)
    TextView tvYanse;
    private String jituancaigouId;
    /**
     * page starts at 1 and totalPage at 1, so load-more stops after the first page until a
     * response reports a larger totalPage.
     */
    private int page = 1;
    private int totalPage = 1;

    @Override
    public String getTitleName() {
        return "详情";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated and bound before initView because initView touches the bound views
        // right away.
        rootView = inflater.inflate(R.layout.fra_jtcg_detail, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // If no arguments Bundle was set, getArguments returns null and this line throws a
        // NullPointerException.
        jituancaigouId = getArguments().getString("jituancaigouId");
        // The lists are created before the adapters so that each adapter receives the very
        // instance the callbacks later mutate.
        zbwjList = new ArrayList<>();
        ypspList = new ArrayList<>();
        jbzList = new ArrayList<>();
        zbwjAdapter = new GvImageAdapter(mContext, zbwjList, 54);
        ypspAdapter = new GvImageAdapter(mContext, ypspList, 54);
        peopleAdapter = new PeopleAdapter(mContext, jbzList);
        jbzAdapter = new JbzAdapter(act, jbzList);
        jbzAdapter.setOnItemClickListener(new JbzAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
            }

            @Override
            public void OnDoClick(int positon, String event) {
                // The event string from the row picks the request, which is sent with that row's
                // id; any other string is ignored.
                switch (event) {
                    case "派单":
                        jituancaigouJingbiaoZhongbiao(jbzList.get(positon).id);
                        break;
                    case "拒绝":
                        jituancaigouJingbiaoJujue(jbzList.get(positon).id);
                        break;

                }
            }
        });
        rvPeople.setLayoutManager(new LinearLayoutManager(mContext));
        rvPeople.setAdapter(peopleAdapter);
        rvPeopleBz.setLayoutManager(new LinearLayoutManager(mContext));
        rvPeopleBz.setAdapter(jbzAdapter);
        zbwjAdapter.setOnItemClickListener(new GvImageAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                // The preview opens the whole zbwjList and starts at the tapped index.
                ImagePreview.getInstance().setContext(act).setIndex(position).setImageList(zbwjList).start();
            }
        });

        ypspAdapter.setOnItemClickListener(new GvImageAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                ImagePreview.getInstance().setContext(act).setIndex(position).setImageList(ypspList).start();

            }
        });

        // Both image grids use three columns.
        rvImageZbwj.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvImageZbwj.setAdapter(zbwjAdapter);
        rvImageYpsp.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvImageYpsp.setAdapter(ypspAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With totalPage 3, page 3 marks no more data and returns, while page 2 moves to 3
                // and fetches that page.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                page++;
                getJituancaigouJingbiaoPage();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh resets page so the list callback clears before appending, reloads the
                // details too, and clears the no-more-data flag so load-more works again.
                page = 1;
                getJituancaigouJingbiaoPage();
                getJituancaigouDetails();
                refreshLayout.setNoMoreData(false);
            }
        });

        //竞标
        tvJb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click acts only while the button text is "竞标". A user who is not logged in
                // is stopped first. If AppConsts.vip is "1", the VIP prompt is shown; otherwise
                // JingBiaoFra opens with this record's id under the key "id".
                if (tvJb.getText().toString().equals("竞标")) {
                    if (!AppUtils.isLogin(mContext)) return;
                    if (AppConsts.vip.equals("1")) {
                        getVIPTixing();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", jituancaigouId);
                        ActivitySwitcher.startFragment(act, JingBiaoFra.class, bundle);
                    }
                }
            }
        });
        // Initial load of the first list page and the details.
        getJituancaigouJingbiaoPage();
        getJituancaigouDetails();
    }

    private void getVIPTixing() {
        Map<String, Object> params = new HashMap<>();
        // The request is posted with empty params. On success a dialog shows resultBean.content,
        // and confirming it opens ApplyVipFra. Errors are silently ignored.
        mOkHttpHelper.post_json(getContext(), Url.getVIPTixing, params, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, final ResultBean resultBean) {
                new VipHintDialog(getContext(), 1, resultBean.content, new VipHintDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        ActivitySwitcher.startFragment(getActivity(), ApplyVipFra.class);
                    }
                }).show();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    /**
     * Sends the selected entry's id with the record id. On success page goes back to 1 and both
     * requests rerun, so the list and the record state reflect the change.
     */
    private void jituancaigouJingbiaoZhongbiao(String jingbiaoId) {
        Map<String, Object> params = new HashMap<>();
        params.put("jingbiaoId", jingbiaoId); //(string): 竞标Id ,
        params.put("jituancaigouId", jituancaigouId); //(string): 集团采购Id
        mOkHttpHelper.post_json(getContext(), Url.jituancaigouJingbiaoZhongbiao, params, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                page = 1;
                getJituancaigouJingbiaoPage();
                getJituancaigouDetails();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    /**
     * Same flow as jituancaigouJingbiaoZhongbiao against the reject endpoint.
     */
    private void jituancaigouJingbiaoJujue(String jingbiaoId) {
        Map<String, Object> params = new HashMap<>();
        params.put("jingbiaoId", jingbiaoId); //(string): 竞标Id ,
        params.put("jituancaigouId", jituancaigouId);
        mOkHttpHelper.post_json(getContext(), Url.jituancaigouJingbiaoJujue, params, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                page = 1;
                getJituancaigouJingbiaoPage();
                getJituancaigouDetails();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }


    /**
     * Fills the header fields and then decides which list and buttons are visible, using userId as
     * both the request parameter and the author check.
     */
    private void getJituancaigouDetails() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId); //用户id
        params.put("jituancaigouId", jituancaigouId); //(string): 集团采购Id
        mOkHttpHelper.post_json(getContext(), Url.jituancaiGouDetails, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                tvgongsiName.setText(resultBean.gongsiName);
                tvgongsiFuzeren.setText(resultBean.gongsiFuzeren);
                tvyaoqiu.setText(resultBean.yaoqiu);
                // For example, a priceDi of "10" and a priceGao of "20" display as "10 - 20".
                tvPrice.setText(resultBean.priceDi + " - " + resultBean.priceGao);
                tvnum.setText(resultBean.num);
                tvYanse.setText(resultBean.yanse);
                tvWx.setText(resultBean.wx);
                tvQQ.setText(resultBean.qq);
                tvPhone.setText(resultBean.phone);
                // A null image list from the server leaves the grid's previous contents in place.
                if (null != resultBean.zhaobiaowenjian) {
                    zbwjList.clear();
                    zbwjList.addAll(resultBean.zhaobiaowenjian);
                    zbwjAdapter.notifyDataSetChanged();
                }
                if (null != resultBean.yangpinshipai) {
                    ypspList.clear();
                    ypspList.addAll(resultBean.yangpinshipai);
                    ypspAdapter.notifyDataSetChanged();
                }
                // The author sees the jbzAdapter list with its row actions and no bid button. If
                // autherId is null, this equals call throws.
                if (resultBean.autherId.equals(userId)) {
                    rvPeopleBz.setVisibility(View.VISIBLE);
                    rvPeople.setVisibility(View.GONE);
                    tvJb.setVisibility(View.GONE);
                } else {
                    rvPeopleBz.setVisibility(View.GONE);
                    rvPeople.setVisibility(View.VISIBLE);
                    tvJb.setVisibility(View.VISIBLE);
                    // For other users, "0" shows the bid button. "1" hides it and shows tvYtb, and
                    // then jingbiaoState decides between the success and failure views. Any other
                    // value keeps the visibilities set just above.
                    if (resultBean.ifJingbiao != null) {
                        switch (resultBean.ifJingbiao) {
                            case "0":
                                tvJb.setVisibility(View.VISIBLE);
                                tvYtb.setVisibility(View.GONE);
                                break;
                            case "1":
                                tvJb.setVisibility(View.GONE);
                                tvYtb.setVisibility(View.VISIBLE);
                                if (resultBean.jingbiaoState != null) {
                                    switch (resultBean.jingbiaoState) {
                                        // On success the contact block is shown and both entry
                                        // lists and their label are hidden.
                                        case "1":
                                            tvSuccess.setVisibility(View.VISIBLE);
                                            llSuccess.setVisibility(View.VISIBLE);
                                            tvFail.setVisibility(View.GONE);
                                            tvJbz.setVisibility(View.GONE);//竞标者
                                            rvPeopleBz.setVisibility(View.GONE);//竞标者
                                            rvPeople.setVisibility(View.GONE);//竞标者
                                            break;
                                        case "2":
                                            tvFail.setVisibility(View.VISIBLE);
                                            tvJbz.setVisibility(View.VISIBLE);
                                            break;
                                    }
                                }
                                break;
                        }
                    }
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    private void getJituancaigouJingbiaoPage() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", page); //(Integer): 页码 ,
        params.put("jituancaigouId", jituancaigouId);
        mOkHttpHelper.post_json(getContext(), Url.getJituancaigouJingbiaoPage, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // totalPage changes only when the server sends a non-empty value; a non-numeric
                // value makes parseInt throw.
                if (!StringUtil.isEmpty(resultBean.totalPage))
                    totalPage = Integer.parseInt(resultBean.totalPage);
                // Both indicators are finished because either refresh or load-more may have
                // started this request.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // On page 1 the list is cleared first, so a refresh replaces the entries instead
                // of appending duplicates.
                if (page == 1) {
                    jbzList.clear();
                    peopleAdapter.notifyDataSetChanged();
                    jbzAdapter.notifyDataSetChanged();
                }
                if (null != resultBean.dataList) jbzList.addAll(resultBean.dataList);
                peopleAdapter.notifyDataSetChanged();
                jbzAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // The page number is rolled back so the next load-more retries the same page; for
                // example, a failed page 2 returns page to 1, and page 1 never drops below 1.
                if (page > 1) page--;
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads only the first list page and leaves the details as they were.
        page = 1;
        getJituancaigouJingbiaoPage();

    }
}
