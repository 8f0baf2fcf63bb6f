/*
 * Shows a paged, pull-to-refresh list fetched from Url.selectMeCoupon and lets the user pick an
 * entry. initView reads the optional storeId and price arguments and wires the refresh listener
 * and item clicks. Each onResume calls autoRefresh, which reaches onRefresh and then getList.
 * getList fills the listBeans list that the adapter also holds, and notifyDataSetChanged shows the
 * results. With a storeId, a click returns the chosen item to the activity as a result; without
 * one, it goes home or opens a shop page.
 */
package com.elvora.car.ui.fragment.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.elvora.car.R;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.bean.ResultDataListBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.biz.EventCenter;
import com.elvora.car.http.BaseCallback;
import com.elvora.car.http.Url;
import com.elvora.car.ui.activity.ShopDetailAct;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.ui.fragment.user.adapter.UserYhqAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class UserYhqFra extends TitleFragment {
	@Override
	public String getTitleName() {
		return "优惠券";
	}

	Unbinder unbinder;


	@BindView(R.id.xRecyclerView)
	RecyclerView recyclerView;


	@BindView(R.id.refreshLayout)
	SmartRefreshLayout refreshLayout;
	@BindView(R.id.ivNoData)
	ImageView ivNoData;
	@BindView(R.id.tvNoData)
	TextView tvNoData;
	@BindView(R.id.llNoData)
	LinearLayout llNoData;

	/**
	 * Current page. onRefresh resets it to 1, and getList clears the list only when it is 1.
	 */
	private int page = 1;
	/**
	 * Upper bound for load-more. With page and totalPage both at 1, onLoadMore returns at once and
	 * marks no more data.
	 */
	private int totalPage = 1;

	UserYhqAdapter adapter;
	/**
	 * Same list instance the adapter was built with, so it must be changed in place, never
	 * replaced.
	 */
	List<DataListBean> listBeans;
	/**
	 * Both come from the fragment arguments. A non-null storeId switches clicks into
	 * pick-and-return mode and is also sent as a request parameter.
	 */
	private String storeId;
	private String price;

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.layout_recyclerview, container, false);
		unbinder = ButterKnife.bind(this, rootView);
		initView();
		return rootView;
	}

	private void initView() {
		// getArguments() must be non-null here, so the fragment has to be created with an
		// arguments bundle.
		storeId = getArguments().getString("storeId");
		price = getArguments().getString("price");
		tvNoData.setText("还没有优惠券");
		listBeans = new ArrayList<>();
		adapter = new UserYhqAdapter(getContext(), listBeans);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

		refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
				if (page >= totalPage) {
					refreshLayout.setNoMoreData(true);
					return;
				}
				page++;
				getList();
			}

			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				page = 1;
				getList();
				// Clears an earlier no-more-data state so load-more works again after a refresh.
				refreshLayout.setNoMoreData(false);
			}
		});
		recyclerView.setAdapter(adapter);
		adapter.setOnItemClickListener(new UserYhqAdapter.OnItemClickListener() {
			@Override
			public void onItemClickListener(int position) {
				Bundle bundle=new Bundle();
				if (storeId == null) {

					// An entry whose type is "1" closes this screen and asks the EventCenter to go
					// home. Any other type opens the shop detail for that entry's storeId.
					if (listBeans.get(position).type.equals("1")) {
						act.finishSelf();
						eventCenter.sendType(EventCenter.EventType.EVT_TOHOME);
					} else {
						bundle.putString("storeId",listBeans.get(position).storeId);
						ActivitySwitcher.start(act,ShopDetailAct.class,bundle);
					}
				} else {
					// Opened for a store: hand the chosen coupon back to the caller
					Intent intent = new Intent();
					intent.putExtra("data", listBeans.get(position));
					// Result code 1 carries the item under the "data" extra before the activity
					// finishes.
					act.setResult(1, intent);
					act.finishSelf();
				}
			}
		});
	}

	private void getList() {
		Map<String, String> params = new HashMap<>();
		// Null values are left out, so the request only carries filters that were supplied.
		if (storeId!=null)
		params.put("storeId", storeId);
		if (price!=null)
		params.put("price", price);
		mOkHttpHelper.get(getContext(), Url.selectMeCoupon, params, new BaseCallback<ResultDataListBean>() {

				@Override
				public void onBeforeRequest(Request request) {

				}

				@Override
				public void onFailure(Request request, Exception e) {
					// The failure, error and success paths all stop both animations, whichever
					// gesture started the request.
					refreshLayout.finishLoadMore();
					refreshLayout.finishRefresh();
				}

				@Override
				public void onSuccess(Response response, ResultDataListBean resultBean) {
					refreshLayout.finishLoadMore();
					refreshLayout.finishRefresh();
					// A first-page result replaces the list, and later pages append to it.
					if (page==1) {
						listBeans.clear();
						adapter.notifyDataSetChanged();
					}
					if (resultBean.data!=null) {
						listBeans.addAll(resultBean.data);
					}
					// An empty list after merging, for example a refresh that returns null data,
					// hides the list and shows the no-data panel.
					if (listBeans.size() == 0) {
						recyclerView.setVisibility(View.GONE);
						llNoData.setVisibility(View.VISIBLE);
					} else {
						recyclerView.setVisibility(View.VISIBLE);
						llNoData.setVisibility(View.GONE);
					}
					adapter.notifyDataSetChanged();
				}

				@Override
				public void onError(Response response, int code, Exception e) {
					refreshLayout.finishLoadMore();
					refreshLayout.finishRefresh();
				}

				@Override
				public void onResponse(Response response) {
				}
			});
	}

	private void setDefaultAddr(DataListBean addressBean) {
		Map<String, Object> params = new HashMap<>();
		params.put("uid", userId);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, so coming back from the shop detail reloads the list from page 1
		// through onRefresh.
		refreshLayout.autoRefresh();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
	}

}
