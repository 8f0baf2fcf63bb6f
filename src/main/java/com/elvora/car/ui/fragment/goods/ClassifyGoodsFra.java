/*
 * Shows a paged list of goods for the category id passed in the fragment arguments, with sort
 * buttons, a keyword box and pull-to-refresh. initView wires the listeners and makes the first
 * getList call. Sort clicks, keyword edits and refresh change the shared fields type, sort and
 * page, then call getList. getList posts the current state and merges the result into listBeans,
 * which the adapter displays. Load more advances page until it reaches totalPage, and a failed
 * request steps page back.
 */
package com.elvora.car.ui.fragment.goods;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elvora.car.R;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.http.BaseCallback;
import com.elvora.car.http.Url;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.ui.fragment.goods.adapter.GoodsAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

//商品分类
public class ClassifyGoodsFra extends TitleFragment implements View.OnClickListener {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.xRecyclerView)
    RecyclerView rvGoods;
    @BindView(R.id.rbZh)
    RadioButton rbZh;
    @BindView(R.id.flXl)
    FrameLayout flXl;
    @BindView(R.id.ivXl)
    ImageView ivXl;
    @BindView(R.id.flPrice)
    FrameLayout flPrice;
    @BindView(R.id.ivPrice)
    ImageView ivPrice;
    @BindView(R.id.flTime)
    FrameLayout flTime;
    @BindView(R.id.ivTime)
    ImageView ivTime;
    @BindView(R.id.etKeywords)
    EditText etKeywords;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * One-based page number sent as pageNo. Every new query resets it to 1.
     */
    private int page = 1;
    /**
     * Page count reported by the server. It starts at 1, so load more stops at once until a
     * successful response reports more pages.
     */
    private int totalPage = 1;
    GoodsAdapter adapter;
    List<DataListBean> listBeans;
    /**
     * Active sort button and direction: 0 is the default order, 1/2 are sales, 3/4 are price and
     * 7/8 are time. refreshShow turns it into sort and the arrow icons.
     */
    private int type;
    /**
     * An empty string asks the server for its default order. refreshShow sets the other codes.
     */
    private String sort = "";
    private String threeId;

    @Override
    public String getTitleName() {
        return "";
    }

    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_goods_classify, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        act.hindNaviBar();
        // getArguments() returns null when the fragment was started without a Bundle, so callers
        // must supply one holding threeId.
        threeId = getArguments().getString("threeId");
        // The method reference and this both end up in onClick, so all four views share one click
        // handler.
        ivBack.setOnClickListener(this::onClick);
        flXl.setOnClickListener(this);
        flPrice.setOnClickListener(this::onClick);
        flTime.setOnClickListener(this::onClick);
        rvGoods.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter holds this same list object, so the later clear and addAll calls change what
        // it shows and must be followed by notifyDataSetChanged.
        listBeans = new ArrayList<>();
        adapter = new GoodsAdapter(getContext(), listBeans);
        adapter.setOnItemClickListener(new GoodsAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                Bundle bundle = new Bundle();
                // position indexes listBeans directly, which is why the list and the adapter must
                // stay in step.
                bundle.putString("id", listBeans.get(position).id);
                ActivitySwitcher.startFragment(getActivity(), GoodDetailFra.class, bundle);
            }
        });
        etKeywords.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit restarts from page 1 and sends a new request with the current text as
                // keyword.
                page = 1;
                getList();
            }
        });
        rvGoods.setAdapter(adapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // If the last loaded page is already the final one, for example page 3 of
                // totalPage 3, the footer is marked finished and no request is sent.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    page++;
                    getList();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getList();
                // Clears a no-more-data mark left by an earlier load more, so paging works again
                // after a refresh.
                refreshLayout.setNoMoreData(false);
            }
        });
        rbZh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only a check starts the default sort. The unchecks that refreshShow makes arrive
                // with b false and are ignored, so they cause no second reload.
                if (b) {
                    type = 0;
                    refreshShow();
                }
            }
        });
        getList();
    }

    /**
     * Maps type to the server sort code and sets one arrow icon, leaving the others in the neutral
     * state. For example, type 3 (price up) sends "4" and type 4 (price down) sends "3". Any other
     * type value leaves sort and the icons as they were.
     */
    private void refreshShow() {
        switch (type) {
            case 0:
                sort = "";
                ivXl.setImageResource(R.mipmap.ic_px_wx);
                ivPrice.setImageResource(R.mipmap.ic_px_wx);
                ivTime.setImageResource(R.mipmap.ic_px_wx);
                break;
            case 1:
                sort = "1";
                // Unchecking the default button fires its listener with false, which that listener
                // ignores.
                rbZh.setChecked(false);
                ivXl.setImageResource(R.mipmap.ic_px_down);
                ivPrice.setImageResource(R.mipmap.ic_px_wx);
                ivTime.setImageResource(R.mipmap.ic_px_wx);
                break;
            case 2:
                sort = "2";
                rbZh.setChecked(false);
                ivXl.setImageResource(R.mipmap.ic_px_up);
                ivPrice.setImageResource(R.mipmap.ic_px_wx);
                ivTime.setImageResource(R.mipmap.ic_px_wx);
                break;
            case 3:
                sort = "4";
                rbZh.setChecked(false);
                ivXl.setImageResource(R.mipmap.ic_px_wx);
                ivPrice.setImageResource(R.mipmap.ic_px_up);
                ivTime.setImageResource(R.mipmap.ic_px_wx);
                break;
            case 4:
                sort = "3";
                rbZh.setChecked(false);
                ivXl.setImageResource(R.mipmap.ic_px_wx);
                ivPrice.setImageResource(R.mipmap.ic_px_down);
                ivTime.setImageResource(R.mipmap.ic_px_wx);
                break;
            case 7:
                sort = "5";
                rbZh.setChecked(false);
                ivXl.setImageResource(R.mipmap.ic_px_wx);
                ivPrice.setImageResource(R.mipmap.ic_px_wx);
                ivTime.setImageResource(R.mipmap.ic_px_down);
                break;
            case 8:
                sort = "6";
                rbZh.setChecked(false);
                ivXl.setImageResource(R.mipmap.ic_px_wx);
                ivPrice.setImageResource(R.mipmap.ic_px_wx);
                ivTime.setImageResource(R.mipmap.ic_px_up);
                break;
        }
        // Any change of order invalidates the loaded pages, so paging restarts and the next
        // success replaces the list.
        page = 1;
        getList();
    }

    /**
     * Sends the current user, category, sort, keyword and page as JSON. The callbacks update
     * paging and the list. Both finish calls run on every outcome so the refresh header and footer
     * stop spinning.
     */
    private void getList() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("threeId", threeId);
        params.put("sort", sort);
        params.put("keyword", etKeywords.getText().toString());
        params.put("pageNo", "" + page);
        mOkHttpHelper.post_json(getContext(), Url.getGoodsPage, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Undoes the page++ done by load more, so the next load more asks for the same
                // page again. Page 1 is never lowered.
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
                // totalPage arrives as a string. When it is absent, the previous value is kept.
                if (resultBean.totalPage != null)
                    totalPage = Integer.parseInt(resultBean.totalPage);
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // A first-page result replaces the list, and any later page is appended to it.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                }
                // The empty view replaces the list only when nothing is loaded at all, not when a
                // later page comes back empty.
                if(listBeans.size()==0){
                    llNoData.setVisibility(View.VISIBLE);
                    rvGoods.setVisibility(View.GONE);
                }else{
                    llNoData.setVisibility(View.GONE);
                    rvGoods.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                // Same rollback as onFailure, for responses the callback reports as errors.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Each button toggles between its two directions. For example, the first sales click sets
        // type 1, the next sets 2 and the next sets 1 again. Clicking a different button always
        // starts at that button's first direction.
        switch (view.getId()) {
            case R.id.flXl:
                if (type == 1) {
                    type = 2;
                } else {
                    type = 1;
                }
                refreshShow();
                break;
            case R.id.flPrice:
                if (type == 3) {
                    type = 4;
                } else {
                    type = 3;
                }
                refreshShow();
                break;
            case R.id.flTime:
                if (type == 7) {
                    type = 8;
                } else {
                    type = 7;
                }
                refreshShow();
                break;
            case R.id.ivBack:
                // Back closes the host activity through act rather than popping the fragment.
                act.finishSelf();
                break;
        }
    }
}
