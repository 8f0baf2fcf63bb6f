/*
 * Shows a paged, pull-to-refresh list of help posts, filtered by values taken from the fragment
 * arguments. initView reads the arguments once and wires up the adapter and the refresh listeners.
 * Each resume starts an auto refresh, which resets page to 1 and calls getList. getList sends the
 * filters with the page number, and its callback either replaces the list (page 1) or appends to
 * it, then switches the empty-state view. The shared page and totalPage fields drive load-more,
 * and row taps open a detail screen or send a like toggle through give.
 */
package com.elvora.car.ui.fragment.help;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elvora.car.R;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.http.BaseCallback;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.ui.fragment.CachableFrg;
import com.elvora.car.ui.fragment.home.adapter.HelpAdapter;
import com.elvora.car.utils.StringUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

//For help
public class HelpListFra extends CachableFrg {
    @BindView(R.id.xRecyclerView)
    RecyclerView recyclerView;
    HelpAdapter adapter;
    List<DataListBean> listBeans;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;

    /**
     * Filter values read in initView; getList leaves a null value out of the request, except
     * selectType, which is always put.
     */
    private String selectType, industryId, provinceName, cityName, areaName, countryName, supplyDemand, keyWord;
    /**
     * page is the last page requested and totalPage is the count reported by the server; both
     * start at 1, so load-more stays blocked until a response reports more pages.
     */
    private int page = 1;
    private int totalPage = 1;

    @Override
    protected int rootLayout() {
        return R.layout.layout_recyclerview;
    }

    @Override
    protected void initView() {
        // getArguments() must be non-null here; a missing key just leaves its field null.
        selectType = getArguments().getString("selectType");
        industryId = getArguments().getString("industryId");
        keyWord = getArguments().getString("keyWord");
        provinceName = getArguments().getString("provinceName");
        cityName = getArguments().getString("cityName");
        countryName = getArguments().getString("countryName");
        areaName = getArguments().getString("areaName");
        supplyDemand = getArguments().getString("supplyDemand");

        // listBeans is the list the request callbacks clear and fill, and adapter positions index
        // into it.
        listBeans = new ArrayList<>();
        adapter = new HelpAdapter(getContext(), listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);


        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: totalPage 3 and page 3 sends no request and marks the footer as having
                // no more data; page 2 becomes 3 before getList runs.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                page++;
                getList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes the success callback clear the rows first, so a
                // refresh replaces the list instead of appending to it.
                page = 1;
                getList();
                // Turns load-more back on after an earlier onLoadMore turned it off at the last
                // page.
                refreshLayout.setNoMoreData(false);
            }
        });

        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new HelpAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                Bundle bundle = new Bundle();
                // The clicked row's id is handed to the detail fragment under the key "id".
                bundle.putString("id", listBeans.get(position).id);
                ActivitySwitcher.startFragment(getActivity(), HelpDetailFra.class, bundle);
            }

            @Override
            public void OnZanClick(int position) {

                give(position);
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the detail screen reloads from page 1.
        refreshLayout.autoRefresh();
    }

    private void getList() {
        Map<String, String> params = new HashMap<>();
        params.put("selectType", selectType);
        params.put("page", page + "");

        if (industryId != null) {
            params.put("industryId", industryId);
        }
        if (provinceName != null) {
            params.put("provinceName", provinceName);
        }
        if (cityName != null) {
            params.put("cityName", cityName);
        }
        if (areaName != null) {
            params.put("areaName", areaName);
        }

        if (countryName != null) {

            params.put("countryName", countryName);
        }
        // keyWord is left out when empty as well as when null; the other filters are only checked
        // for null.
        if (!StringUtil.isEmpty(keyWord)) {
            params.put("keyWord", keyWord);
        }
        if (supplyDemand != null) {
            params.put("supplyDemand", supplyDemand);
        }

        mOkHttpHelper.get(getContext(), Url.selectSeekHelp, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Undoes the page++ from onLoadMore so the next load-more asks for the same page
                // again; page 1 is never decremented.
                if (page > 1) {
                    page--;
                }
                // Both finish calls run whichever gesture started the request, so the spinner
                // stops either way.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {

                // totalPage keeps its old value when the server sends it empty; it must otherwise
                // parse as an int.
                if (!StringUtil.isEmpty(resultBean.totalPage)) {
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();

                // Page 1 means a refresh, so the old rows are dropped before the new ones are
                // added.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }

                // A null item list adds nothing and keeps the rows already shown.
                if (resultBean.data.data != null) {
                    listBeans.addAll(resultBean.data.data);
                }


                adapter.notifyDataSetChanged();


                // The empty state depends on the whole accumulated list, not on the size of this
                // page.
                if (listBeans.size() == 0) {
                    llNoData.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                }

            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Same rollback as in onFailure, so a failed load-more can be retried for the same
                // page.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();

            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }


    /**
     * Sends a like toggle for the row at position and, on success, updates that row locally
     * instead of reloading the list.
     */
    private void give(final int position) {
        Map<String, String> params = new HashMap<>();
        params.put("id", listBeans.get(position).id);
        params.put("giveType", "2");

        mOkHttpHelper.get(getContext(), Url.give, params, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean commonBean) {
                // Example: giveNum "4" with give false becomes give true and giveNum "5"; a second
                // toggle brings it back to "4". giveNum must parse as an int.
                int num = Integer.parseInt(listBeans.get(position).giveNum);

                listBeans.get(position).give = !listBeans.get(position).give;

                if (listBeans.get(position).give) {
                    num += 1;
                } else {
                    num -= 1;
                }

                listBeans.get(position).giveNum = num + "";

                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }


}
