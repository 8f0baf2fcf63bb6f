/*
 * Shows a two-pane category browser: the left list holds top-level categories fetched once from
 * the server, and the right list shows the second-level entries of the selected one. initView
 * builds both adapters over the shared lists `first` and `second`, then getFirst fills `first`.
 * Each row tap, and the initial load, calls twoClassifyList, which refills `second` from the
 * chosen entry's twoType. The static flag AppConsts.isClassify is checked both after loading and
 * in onResume; it makes the fragment jump to the category with a fixed name, then the flag is
 * cleared so the jump happens once per setting.
 */
package com.elvora.car.ui.fragment.main;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elvora.car.AppConsts;
import com.elvora.car.R;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.bean.TwoTypeBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.ui.fragment.CachableFrg;
import com.elvora.car.ui.fragment.main.adapter.FirstClassifyAdapter;
import com.elvora.car.ui.fragment.main.adapter.SecondClassifyAdapter;
import com.elvora.car.ui.fragment.search.HomeSearchFra;
import com.elvora.car.utils.ListUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class HomeClassifyFra extends CachableFrg implements View.OnClickListener {

    @BindView(R.id.rvFirstClassify)
    RecyclerView rvFirstClassify;

    @BindView(R.id.rvClassify)
    RecyclerView rvClassify;

    @BindView(R.id.tvSearch)
    TextView tvSearch;

    /**
     * Top-level categories; the first adapter is built over this same instance, so it is only
     * filled in place.
     */
    List<DataListBean> first;
    FirstClassifyAdapter firstClassifyAdapter;
    /**
     * Second-level entries of the selected category; cleared and refilled in place so the second
     * adapter keeps seeing the same list.
     */
    List<TwoTypeBean> second;
    SecondClassifyAdapter secondClassifyAdapter;
    /**
     * Index chosen by the isClassify jump; stays 0 until a name match sets it.
     */
    private int currentPosition=0;


    @Override
    protected int rootLayout() {
        return R.layout.fra_home_classify;
    }

    @Override
    protected void initView() {
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySwitcher.startFragment(getActivity(), HomeSearchFra.class);
            }
        });
        // Lists must exist before the adapters, which are constructed over these exact instances.
        first = new ArrayList<>();
        second = new ArrayList<>();
        firstClassifyAdapter = new FirstClassifyAdapter(getContext(), first);
        secondClassifyAdapter = new SecondClassifyAdapter(getContext(), second);
        rvFirstClassify.setLayoutManager(new LinearLayoutManager(getContext()));
        rvClassify.setLayoutManager(new LinearLayoutManager(getContext()));
        rvFirstClassify.setAdapter(firstClassifyAdapter);
        rvClassify.setAdapter(secondClassifyAdapter);
        firstClassifyAdapter.setOnItemClickListener(new FirstClassifyAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position) {
                // Highlight the tapped row first, then swap the right-hand list to its entries.
                firstClassifyAdapter.setSelectPosition(position);
                twoClassifyList(position);
            }
        });
        secondClassifyAdapter.setOnItemClickListener(new SecondClassifyAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position) {

            }
        });
        // The request is asynchronous, so both lists stay empty until onSuccess runs.
        getFirst();
    }

    private void getFirst() {
        Map<String, Object> params = new HashMap<>();
        mOkHttpHelper.post_json(getContext(), Url.getGoodsType, params, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // A null dataList leaves both lists empty and no selection made.
                if (resultBean.dataList != null) {
                    first.addAll(resultBean.dataList);
                    firstClassifyAdapter.notifyDataSetChanged();
                    // Default highlight on index 0, which the jump below may move.
                    firstClassifyAdapter.setSelectPosition(0);
                    if (AppConsts.isClassify){
                        // Scans every entry without breaking, so the last match wins; with no
                        // match currentPosition keeps its previous value (0 on first load).
                        for (int i = 0; i < first.size(); i++) {
                            if (first.get(i).name.equals("机器设备")){
                                currentPosition = i;
                            }
                        }
                        firstClassifyAdapter.setSelectPosition(currentPosition);
                        twoClassifyList(currentPosition);
                        // Clearing the flag makes the jump one-shot, so onResume will not repeat
                        // it.
                        AppConsts.isClassify=false;
                    }else {
                        twoClassifyList(0);
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    private void twoClassifyList(int position) {
        second.clear();
        // An out-of-range position or a null twoType yields an empty right list instead of an
        // exception; e.g. position 3 with two categories loaded shows nothing.
        if (position < first.size() && first.get(position).twoType != null) {
            second.addAll(first.get(position).twoType);
        }
        // Notify even when empty so the previous category's rows disappear.
        secondClassifyAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Handles the flag being set while the fragment already holds loaded data; if `first` is
        // still empty, getFirst's onSuccess performs the jump instead.
        if (AppConsts.isClassify && !ListUtil.isEmpty(first)){
            for (int i = 0; i < first.size(); i++) {
                if (first.get(i).name.equals("机器设备")){
                    currentPosition = i;
                }
            }
            firstClassifyAdapter.setSelectPosition(currentPosition);
            twoClassifyList(currentPosition);
            AppConsts.isClassify=false;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            default:
                break;
        }
    }
}
