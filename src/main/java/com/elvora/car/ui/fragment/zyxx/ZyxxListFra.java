/*
 * Shows a paged, pull-to-refresh list of resource items for the typeId passed in the fragment
 * arguments, and lets the user toggle follow, heart and favourite on each item. initView reads the
 * arguments, connects the adapter and the refresh listener, then loads page 1; getList posts the
 * page number and typeId and either replaces the list (page 1) or appends to it, in listBeans, the
 * list the adapter also holds. The page and totalPage fields decide whether load-more sends
 * another request. The three toggle methods post to the server and change the item's local flags
 * only after a successful reply, and an EventBus event also reloads from page 1.
 */
package com.elvora.car.ui.fragment.zyxx;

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
import com.elvora.car.event.NormalEvent;
import com.elvora.car.http.BaseCallback;
import com.elvora.car.http.OkHttpHelper;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.http.Url1;
import com.elvora.car.ui.fragment.CachableFrg;
import com.elvora.car.ui.fragment.zyxx.adapter.ZyxxAdapter;
import com.elvora.car.utils.AppUtils;
import com.elvora.car.utils.SharePrefUtil;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZyxxListFra extends CachableFrg {

    @BindView(R.id.xRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * The adapter is built on this same list object, which is filled and cleared in place, so each
     * change must be followed by notifyDataSetChanged for the rows to update.
     */
    List<DataListBean> listBeans;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;

    /**
     * 1-based number of the page last requested; raised before a load-more request and lowered
     * again if that request fails.
     */
    private int page = 1;
    /**
     * Page count last reported by the server; it stays at 1 until a reply carries a non-empty
     * totalPage, so until then load-more sends no request.
     */
    private int totalPage = 1;
    ZyxxAdapter adapter;
    private String typeId;
    private String classify;
    @Override
    protected int rootLayout() {
        return R.layout.layout_recyclerview_space;
    }

    @Override
    protected void initView() {
        // Registration is what lets onNormalEvent receive posted events.
        EventBus.getDefault().register(this);
        // Both values come from the arguments bundle: typeId goes into every list request, while
        // classify is only handed to the adapter.
        typeId = getArguments().getString("typeId");
        classify = getArguments().getString("classify");
        listBeans = new ArrayList<>();
        adapter = new ZyxxAdapter(getContext(),listBeans);
        adapter.setClssify(classify);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with totalPage 3, load-more on page 2 moves to page 3 and requests it;
                // the next load-more finds 3 >= 3, marks no more data and sends nothing.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                page++;
                getList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1; onSuccess then clears the old rows before
                // adding the new ones.
                page = 1;
                getList();
                refreshLayout.setNoMoreData(false);
            }
        });

        recyclerView.setAdapter(adapter);



        // First load of page 1 as soon as the view is set up.
        getList();

        adapter.setOnItemClickListener(new ZyxxAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                Bundle bundle = new Bundle();
                // The position indexes listBeans directly, which matches the adapter's rows
                // because both share the one list.
                bundle.putString("ziyuanId",listBeans.get(position).id);
                ActivitySwitcher.startFragment(ZyxxListFra.this.getActivity(), ZyxxDetailFra.class, bundle);
            }

            // Each of the three item actions stops here if AppUtils.isLogin reports no logged-in
            // user, so no request is sent.
            @Override
            public void OnAttendClick(int position) {
                //关注
                if (!AppUtils.isLogin(getContext())) {
                    return;
                }
                userGuanzhuUser(position);
            }

            @Override
            public void OnhongxinClick(int position) {
                //红心
                if (!AppUtils.isLogin(getContext())) {
                    return;
                }
                hongxin(position);
            }

            @Override
            public void OnshoucangClick(int position) {
                //收藏
                if (!AppUtils.isLogin(getContext())) {
                    return;
                }
                shoucang(position);
            }
            });
    }


    private void getList() {
        Map<String, Object> params = new HashMap<>();
        // pageNo is sent as a string, for example "2" for the second page.
        params.put("uid",userId);
        params.put("pageNo", page+"");
        params.put("typeId",typeId);

        mOkHttpHelper.post_json(getContext(), Url.getZiyuanPage, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {
            }
            @Override
            public void onFailure(Request request, Exception e) {
                // Undoes the increment from onLoadMore so the next load-more asks for the same
                // page again; page 1 is never lowered. Both finish calls stop whichever spinner is
                // running.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
            @Override
            public void onSuccess(Response response, ResultBean result) {
                if (!StringUtil.isEmpty(result.totalPage)) {
                    totalPage = Integer.parseInt(result.totalPage);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Page 1 means a first load, refresh or event reload, so old rows are dropped
                // first; later pages are appended after the rows already shown.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                if (result.dataList != null) {
                    listBeans.addAll(result.dataList);
                }

                adapter.notifyDataSetChanged();

                // With no rows at all the empty-state layout replaces the list; any row brings the
                // list back.
                if (listBeans.size() ==0){
                    llNoData.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }else{
                    recyclerView.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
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


    private void userGuanzhuUser(int position) {
        Map<String, Object> params = new HashMap<>();
        // The uid comes from shared preferences, "" when none is stored; buid is the author of the
        // tapped item.
        params.put("uid", SharePrefUtil.getString(getContext(), "uid", ""));
        params.put("buid", listBeans.get(position).authorId);

        OkHttpHelper.getInstance().post_json(getContext(), Url.userGuanzhuUser, params, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean result) {
                // The follow flag changes only once the server accepts the request, and nothing
                // changes on error; "1" becomes "0" and any other value becomes "1".
                if (listBeans.get(position).ifGuanzhu.equals("1")) {
                    listBeans.get(position).ifGuanzhu = "0";
                }else{
                    listBeans.get(position).ifGuanzhu = "1";
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    private void hongxin(int position){
        Map<String, Object> params = new HashMap<>();
        params.put("uid", SharePrefUtil.getString(getContext(), "uid", ""));
        params.put("ziyuanId", listBeans.get(position).id);

        OkHttpHelper.getInstance().post_json(getContext(), Url1.zxxx_djhx, params, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean result) {
                // Example: ifHongxin "1" with hongxinNum "5" becomes "0" and "4"; if the count
                // cannot be parsed, the flag still flips but the count keeps its old text.
                if (listBeans.get(position).ifHongxin.equals("1")) {
                    listBeans.get(position).ifHongxin = "0";
                    try {
                        listBeans.get(position).hongxinNum = (Integer.parseInt(listBeans.get(position).hongxinNum) - 1)+"";
                    }catch (Exception e){

                    }
                }else{
                    listBeans.get(position).ifHongxin = "1";
                    try {
                        listBeans.get(position).hongxinNum = (Integer.parseInt(listBeans.get(position).hongxinNum) + 1)+"";
                    }catch (Exception e){

                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    private void shoucang(int position){
        Map<String, Object> params = new HashMap<>();
        params.put("uid", SharePrefUtil.getString(getContext(), "uid", ""));
        params.put("ziyuanId", listBeans.get(position).id);

        OkHttpHelper.getInstance().post_json(getContext(), Url1.zxxx_djsc, params, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean result) {
                // Same flip as the heart toggle: ifShoucang "0" with shoucangNum "7" becomes "1"
                // and "8"; an unparsable count is left unchanged.
                if (listBeans.get(position).ifShoucang.equals("1")) {
                    listBeans.get(position).ifShoucang = "0";
                    try {
                        listBeans.get(position).shoucangNum = (Integer.parseInt(listBeans.get(position).shoucangNum) - 1)+"";
                    }catch (Exception e){

                    }
                }else{
                    listBeans.get(position).ifShoucang = "1";
                    try {
                        listBeans.get(position).shoucangNum = (Integer.parseInt(listBeans.get(position).shoucangNum) + 1)+"";
                    }catch (Exception e){

                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNormalEvent(NormalEvent normalEvent) {
        // Events without a name are ignored before the string comparison.
        if (StringUtil.isEmpty(normalEvent.event)){
            return;
        }
        // Only this exact event string triggers a reload; it restarts at page 1 so the list is
        // rebuilt from the first page.
        if (normalEvent.event.equals("发布资源信息")){
            page = 1;
            getList();
        }
    }
}
