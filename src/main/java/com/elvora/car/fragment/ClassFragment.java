/*
 * Shows a two-pane category browser: the left list holds top-level categories, the right list the
 * second-level entries of the selected one. newInstance stores title and cateName as arguments,
 * and initView reads them and creates both adapters empty. When the page becomes visible and the
 * left list is still empty, getCateList requests the categories for title. It fills the left list
 * and preselects the entry named cateName, or else the first.
 */
package com.elvora.car.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.selmeria.library.base.LazyFragment;
import com.elvora.car.R;
import com.elvora.car.adapter.ClassifyAdapter;
import com.elvora.car.adapter.GoodTypeListAdapter;
import com.elvora.car.http.Api;
import com.elvora.car.http.callback.DialogCallback;
import com.elvora.car.model.ClassModel;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分类（首页的分类标签，群英汇、五金/皮革/地毯分类）
 */
public class ClassFragment extends LazyFragment {

    private static final String ARG_PARAM1 = "title";
    private static final String ARG_PARAM2 = "cateName";
    @BindView(R.id.rv_left)
    RecyclerView mRvLeft;
    @BindView(R.id.rv_right)
    RecyclerView mRvRight;

    private String title;
    private String cateName;
    private GoodTypeListAdapter mLeftAdapter;
    private ClassifyAdapter mRightAdapter;

    public static ClassFragment newInstance(String title, String cateName) {
        ClassFragment fragment = new ClassFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, title);
        args.putString(ARG_PARAM2, cateName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_class;
    }

    @Override
    protected void initView(View view) {
        // getArguments() is null unless the fragment came from newInstance, and then this line
        // throws.
        title = getArguments().getString(ARG_PARAM1);
        cateName = getArguments().getString(ARG_PARAM2);

        mRvLeft.setLayoutManager(new LinearLayoutManager(mContext));
        mLeftAdapter = new GoodTypeListAdapter(mContext, R.layout.item_classify_left, new ArrayList<ClassModel.DataListBean>());
        mRvLeft.setAdapter(mLeftAdapter);
        mLeftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                select(position);
            }
        });

        mRvRight.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts empty; select replaces its data with the chosen category's sub-list.
        mRightAdapter = new ClassifyAdapter(new ArrayList<ClassModel.DataListBean.Cate2ListBean>(), null);
        mRvRight.setAdapter(mRightAdapter);
    }

    @Override
    protected void onUserVisible() {
        // After a successful load the left list is non-empty, so later visits skip the request. An
        // empty or failed response leaves it empty, and the next visit retries.
        if (mLeftAdapter.getData().isEmpty()) {
            getCateList();
        }
    }

    private void select(int position) {
        mLeftAdapter.setSelectPosition(position);
        // Full refresh so the old row loses its highlight as well as the new row gaining it.
        mLeftAdapter.notifyDataSetChanged();
        // position must index the left adapter's data, which holds for taps and for the index
        // chosen after loading.
        mRightAdapter.setNewData(mLeftAdapter.getData().get(position).getCate2List());
    }

    /**
     * 分类及其商品
     */
    private void getCateList() {
        Map<String, String> map = new HashMap<>();
        map.put("cmd", "getCateList");
        map.put("type", title);
        // The request body is one form parameter, json, holding this map as serialized by Gson.
        String json = new Gson().toJson(map);
        OkGo.<ClassModel>post(Api.service).tag(this)
                .params("json", json)
                .execute(new DialogCallback<ClassModel>() {
                    @Override
                    public void onSuccess(Response<ClassModel> response) {
                        List<ClassModel.DataListBean> dataList = response.body().getDataList();
                        // A missing or empty list leaves both panes unchanged.
                        if (dataList == null || dataList.isEmpty()) return;
                        mLeftAdapter.setNewData(dataList);
                        int position = 0;
                        // The loop does not stop at a match, so if several names equal cateName
                        // the last one wins; an empty or unmatched cateName keeps 0. For example,
                        // names [A, B, C] with cateName B give position 1.
                        for (int i = 0; i < dataList.size(); i++) {
                            if (!TextUtils.isEmpty(cateName) && cateName.equals(dataList.get(i).getName())) {
                                position = i;
                            }
                        }
                        select(position);
                    }
                });
    }
}
