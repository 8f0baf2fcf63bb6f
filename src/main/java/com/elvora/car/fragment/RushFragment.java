/*
 * Shows a list of limited-time goods. Each time the fragment becomes visible to the user, it posts
 * a getLimitGoodsList command to Api.service, removes entries whose type is "1", and replaces the
 * adapter's rows with what is left. Tapping a row opens GoodsDetailsActivity with that item's id
 * and an isRush entry. initView has to run before the first response arrives, because onSuccess
 * writes into mRushAdapter.
 */
package com.elvora.car.fragment;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.selmeria.library.base.LazyFragment;
import com.elvora.car.R;
import com.elvora.car.adapter.Rushdapter;
import com.elvora.car.homepage.activity.GoodsDetailsActivity;
import com.elvora.car.http.Api;
import com.elvora.car.http.callback.DialogCallback;
import com.elvora.car.model.GetLimitGoodsListModel;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RushFragment extends LazyFragment {
    @BindView(R.id.mRecyclerView)
    RecyclerView Datalist;

    private Rushdapter mRushAdapter;

    @Override
    protected void initView(View view) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        Datalist.setLayoutManager(layoutManager);
        // Starts empty; rows come only from setNewData after a successful load.
        mRushAdapter = new Rushdapter(new ArrayList<>());
        // Turns off nested scrolling, so the list does not pass its scroll deltas to a
        // nested-scrolling parent.
        Datalist.setNestedScrollingEnabled(false);
        Datalist.setAdapter(mRushAdapter);
        mRushAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes the adapter's current data, which is the filtered list, so the
                // id belongs to the tapped row.
                bundle.putString("id", mRushAdapter.getData().get(position).getId());
                bundle.putString("isRush", "isRush");
                // The details screen receives both the goods id and the isRush key in this bundle.
                startBaseActivity(GoodsDetailsActivity.class,bundle);

            }
        });
    }

    @Override
    protected void onUserVisible() {
        // Runs on every visibility change, so the list is fetched again each time the user returns
        // to this fragment.
        getLimitGoodsList();
    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected int setContentView() {
        // Reuses fragment_goods_mycollection, which must contain R.id.mRecyclerView or the view
        // binding throws.
        return R.layout.fragment_goods_mycollection;
    }


    private void getLimitGoodsList() {
        // The request sends one form field, "json", holding this serialized map, for example
        // {"cmd":"getLimitGoodsList"}.
        Map<String, String> m = new HashMap<>();
        m.put("cmd", "getLimitGoodsList");
        Gson gson = new Gson();
        String json = gson.toJson(m);
        OkGo.<GetLimitGoodsListModel>post(Api.service)
                .tag(this)
                .params("json", json)
                .execute(new DialogCallback<GetLimitGoodsListModel>() {

                    @Override
                    public void onSuccess(Response<GetLimitGoodsListModel> response) {
                        List<GetLimitGoodsListModel.DataListBean> list = response.body().getDataList();
                        if (list != null) {
                            for (int i = 0; i < list.size(); i++) {
                                // The i-- makes the loop check again the element that shifted into
                                // index i. For example, types ["1","2","1"]: i=0 removes the first
                                // item and i returns to 0; "2" is kept; i=1 removes the last item,
                                // which leaves ["2"].
                                if (list.get(i).getType().equals("1")) {
                                    list.remove(i);
                                    i--;
                                }
                            }
                            // When dataList is null, this call is skipped and the adapter keeps
                            // its previous rows.
                            mRushAdapter.setNewData(list);
                        }


                    }
                });

    }
}
