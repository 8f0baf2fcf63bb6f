/*
 * Shows a fixed list of question items handed in through the fragment arguments, and opens a
 * question's details in a web page fragment when it is tapped. initView copies the items of the
 * "bean" argument into the list the adapter shows and switches off refresh and load-more, because
 * this list is never reloaded. A tap sends the item's id to the details endpoint, and only a
 * successful reply leads anywhere.
 */
package com.elvora.car.ui.fragment.user;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elvora.car.R;
import com.elvora.car.bean.ChildrenListBean;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.ui.fragment.CachableFrg;
import com.elvora.car.ui.fragment.WebFra;
import com.elvora.car.ui.fragment.system.adapter.QuestionAdapter;
import com.elvora.car.utils.ListUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class QuestionsListFra extends CachableFrg {


    @BindView(R.id.xRecyclerView)
    RecyclerView recyclerView;
    QuestionAdapter adapter;
    DataListBean bean;
    List<ChildrenListBean> list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;


    @Override
    protected int rootLayout(){
        return R.layout.layout_recyclerview;
    }

    @Override
    protected void initView() {
        // The fragment needs an arguments Bundle; a missing "bean" entry yields null, which simply
        // leaves the list empty.
        bean=(DataListBean)getArguments().getSerializable("bean");
        // This is the same list instance handed to the adapter, so the adapter positions index
        // straight into it in the click handler.
        list=new ArrayList<>();
        if(bean!=null&& !ListUtil.isEmpty(bean.item)){
            list.addAll(bean.item);
        }
        adapter=new QuestionAdapter(getContext(),list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new QuestionAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                getProblemDetails(list.get(position).id);
            }
        });
        // Both gestures are disabled because the content comes only from the arguments and there
        // is nothing to fetch.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
    }
    private void getProblemDetails(String id){
        Map<String,Object> params=new HashMap<>();
        params.put("id",id);
    // onError is empty, so a failed lookup leaves the user on this list with nothing opened.
    mOkHttpHelper.post_json(getContext(), Url.getProblemDetails, params, new SpotsCallBack<ResultBean>(getContext()) {
      @Override
      public void onSuccess(Response response, ResultBean resultBean) {

        // The reply's title and url become the "title" and "url" arguments of the WebFra screen
        // that is started.
        Bundle bundle=new Bundle();
        bundle.putString("title",resultBean.title);
        bundle.putString("url",resultBean.url);
        ActivitySwitcher.startFragment(getActivity(), WebFra.class,bundle);
      }

      @Override
      public void onError(Response response, int code, Exception e) {

      }
    } );
    }

}
