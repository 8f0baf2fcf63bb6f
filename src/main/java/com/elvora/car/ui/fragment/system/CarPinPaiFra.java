/*
 * Lists car brands grouped alphabetically, with a side index bar and sticky group headers.
 * initView sets up a one-column grid and wraps the brand adapter in a header wrapper. It then adds
 * the suspension and divider decorations, links the index bar to the layout manager and fetches
 * the brand groups. initDatas flattens the groups into one list, which the adapter, index bar and
 * decoration all share. Tapping a brand opens CarListFra with that brand's id and the type from
 * this fragment's arguments.
 */
package com.elvora.car.ui.fragment.system;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elvora.car.R;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.bean.PinpaiBean;
import com.elvora.car.bean.ResultDataListBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.ui.fragment.CachableFrg;
import com.elvora.car.ui.fragment.car.CarListFra;
import com.elvora.car.ui.fragment.system.adapter.PinpaiAdapter;
import com.elvora.car.utils.HeaderRecyclerAndFooterWrapperAdapter;
import com.elvora.car.utils.ViewHolder;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class CarPinPaiFra extends CachableFrg {

    @BindView(R.id.tvSideBarHint)
    TextView mTvSideBarHint;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.indexBar)
    IndexBar mIndexBar;
    PinpaiAdapter mAdapter;
    /**
     * Null until initDatas runs; the adapter and decoration are built with it before the fetch and
     * receive the filled list later through their setters.
     */
    private List<PinpaiBean> mDatas;
    private SuspensionDecoration mDecoration;
    private LinearLayoutManager mManager;
    private HeaderRecyclerAndFooterWrapperAdapter mHeaderAdapter;
    private String type;

    @Override
    protected int rootLayout() {
        return R.layout.fra_choose_pinpai;
    }

    @Override
    protected void initView() {
        // Requires a Bundle in the arguments; a missing "type" key just forwards null to
        // CarListFra.
        type=getArguments().getString("type");

        // A one-span grid acts as a single column; the manager is kept in mManager so it can be
        // handed to the index bar below.
        mRv.setLayoutManager(mManager = new GridLayoutManager(getContext(), 1));
        //adapter
        mAdapter = new PinpaiAdapter(getContext(), mDatas);
        mAdapter.setOnItemClikListener(new PinpaiAdapter.OnItemClikListener() {
            @Override
            public void onItemClik(int position) {
                Bundle bundle=new Bundle();
                // The position indexes mDatas directly, and the brand id is sent under the key
                // modeId.
                bundle.putString("modeId",mDatas.get(position).id);
                bundle.putString("type",type);
                ActivitySwitcher.startFragment(getActivity(), CarListFra.class,bundle);
            }
        });
        mHeaderAdapter = new HeaderRecyclerAndFooterWrapperAdapter(mAdapter) {
            @Override
            protected void onBindHeaderHolder(ViewHolder holder, int headerPos, int layoutId, Object o) {
            }

        };
        mRv.setAdapter(mHeaderAdapter);

        // The wrapper's header count goes to both the decoration and the index bar so all three
        // agree on item positions; it is read here and again in initDatas.
        mRv.addItemDecoration(mDecoration = new SuspensionDecoration(getContext(), mDatas).setHeaderViewCount(mHeaderAdapter.getHeaderViewCount()));

        mRv.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        //indexbar初始化
        mIndexBar.setmPressedShowTextView(mTvSideBarHint)//设置HintTextView
                .setNeedRealIndex(true)//设置需要真实的索引
                .setmLayoutManager(mManager);//设置RecyclerView的LayoutManager


        getList();
    }

    private void getList() {
        Map<String, String> params = new HashMap<>();
        mOkHttpHelper.get(getContext(), Url.selectBrandList, params, new SpotsCallBack<ResultDataListBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultDataListBean resultDataBean) {
                initDatas(resultDataBean.data);
            }

            // On error nothing is shown and the list stays empty.
            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }


    /**
     * Flattens the groups into one entry per brand, each tagged with its group name. For example,
     * group A with two brands and group B with one give three entries, the first two named A. The
     * response list must be non-null, since size() is called on it.
     */
    private void initDatas(List<DataListBean> data) {
        mDatas = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            for (int j = 0; j < data.get(i).brandPageResponsePageEntity.size(); j++) {
                PinpaiBean pinpaiBean=new PinpaiBean();
                pinpaiBean.id = data.get(i).brandPageResponsePageEntity.get(j).id;
                pinpaiBean.setName(data.get(i).groupName);
                pinpaiBean.image = data.get(i).brandPageResponsePageEntity.get(j).brandLogo;
                pinpaiBean.ppName = data.get(i).brandPageResponsePageEntity.get(j).brandName;
                mDatas.add(pinpaiBean);
            }
        }

        mIndexBar.setmSourceDatas(mDatas)//设置数据
                .setHeaderViewCount(mHeaderAdapter.getHeaderViewCount())
                .invalidate();
        mAdapter.setDatas(mDatas);
        mHeaderAdapter.notifyDataSetChanged();

        mDecoration.setmDatas(mDatas);
    }
}
