/*
 * Shows the goods in one category of a store. It reads the category id, and optionally the store
 * model with a position, from the launching intent. It then sets up an empty list and posts a
 * getGoodsListByCate1 command, filling the list with the response. The title starts as a fixed
 * default and is replaced by the category name when the store data reaches the given position.
 */
package com.elvora.car.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.selmeria.library.base.BaseTooBarActivity;
import com.elvora.car.R;
import com.elvora.car.adapter.GoodsListByCate1Adapter;
import com.elvora.car.http.Api;
import com.elvora.car.http.callback.DialogCallback;
import com.elvora.car.model.GetGoodsListByCate1Model;
import com.elvora.car.model.GetStoreByIdModel;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 网点某一分类下的商品
 */
public class GoodsListByCate1Activity extends BaseTooBarActivity {

    /**
     * Category id sent as the "id" field of the request; it must be read in initView before
     * getGoodsListByCate1 runs, or the request carries null.
     */
    private String id;
    private String title = "分类商品";
    private GoodsListByCate1Adapter mAdapter;

    @Override
    public int setContentViewID() {
        return R.layout.activity_goods_list_by_cate1;
    }

    @Override
    public void initTooBar() {
        setTitleAndBack(title);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        id = bundle.getString("id");
        GetStoreByIdModel alldata = (GetStoreByIdModel) bundle.getSerializable("alldata");
        int position = bundle.getInt("position");
        // All three checks are needed: a missing model, a missing list, or a position at or past
        // the list size would throw, and in each case title keeps its default.
        if (alldata != null && alldata.getDataList() != null && position < alldata.getDataList().size()) {
            title = alldata.getDataList().get(position).getName();
        }
        RecyclerView mRecyclerView = findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty so the list shows nothing until onSuccess replaces the data with
        // setNewData.
        mAdapter = new GoodsListByCate1Adapter(new ArrayList<GetGoodsListByCate1Model.DataListBean>());
        mRecyclerView.setAdapter(mAdapter);
        getGoodsListByCate1();
    }

    private void getGoodsListByCate1() {
        Map<String, String> map = new HashMap<>();
        map.put("cmd", "getGoodsListByCate1");
        map.put("id", id);
        // The map becomes one JSON string such as {"cmd":"getGoodsListByCate1","id":"12"} (key
        // order not fixed by HashMap), sent as the single form parameter "json".
        String json = new Gson().toJson(map);
        OkGo.<GetGoodsListByCate1Model>post(Api.service).tag(this)
                .params("json", json)
                .execute(new DialogCallback<GetGoodsListByCate1Model>(this) {
                    @Override
                    public void onSuccess(Response<GetGoodsListByCate1Model> response) {
                        mAdapter.setNewData(response.body().getDataList());
                    }
                });
    }
}
