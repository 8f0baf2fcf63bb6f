/*
 * Lists the brands under their groups in a single column, with a side index bar and a floating
 * group decoration. Brands come from the brand list endpoint, requested with no parameters.
 * initDatas flattens the groups into PinpaiBean rows and hands the same list to the index bar, the
 * adapter and the decoration. Tapping a row packs that brand into a
 * BrandPageResponsePageEntityBean and opens ChoosePinPaiChildFra with no type argument, so that
 * screen goes on to ChooseCxFra. A SelectCarEvent closes the host activity.
 */
package com.elvora.car.ui.fragment.system;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elvora.car.R;
import com.elvora.car.bean.BrandPageResponsePageEntityBean;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.bean.PinpaiBean;
import com.elvora.car.bean.ResultDataListBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.event.SelectCarEvent;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.ui.fragment.TitleFragment;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChoosePinPaiFra extends TitleFragment {
    Unbinder unbinder;
    @BindView(R.id.indexBar)
    IndexBar mIndexBar;
    @BindView(R.id.tvSideBarHint)
    TextView mTvSideBarHint;
    @BindView(R.id.rv)
    RecyclerView mRv;

    /**
     * Shared with the index bar through setmLayoutManager.
     */
    private LinearLayoutManager mManager;
    private HeaderRecyclerAndFooterWrapperAdapter mHeaderAdapter;
    private SuspensionDecoration mDecoration;
    /**
     * Null until the first successful load, when initDatas replaces it with a new list.
     */
    private List<PinpaiBean> mDatas;
    PinpaiAdapter mAdapter;

    @Override
    public String getTitleName() {
        return "品牌选择";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_choose_pinpai, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        EventBus.getDefault().register(this);
        // A grid with one span lays the rows out as a single column.
        mRv.setLayoutManager(mManager= new GridLayoutManager(mContext, 1));
        // Built while mDatas is still null. The rows reach the adapter and the decoration later,
        // through setDatas and setmDatas.
        mAdapter= new PinpaiAdapter(mContext, mDatas);
        mAdapter.setOnItemClikListener(new PinpaiAdapter.OnItemClikListener() {
            @Override
            public void onItemClik(int position) {
                // Reads the mDatas field at tap time, so it sees the list built by initDatas.
                BrandPageResponsePageEntityBean brandBean=new BrandPageResponsePageEntityBean();
                brandBean.brandLogo=mDatas.get(position).image;
                brandBean.brandName=mDatas.get(position).ppName;
                brandBean.id=mDatas.get(position).id;
                Bundle bundle=new Bundle();
                bundle.putSerializable("bean",brandBean);
                ActivitySwitcher.startFragment(act,ChoosePinPaiChildFra.class,bundle);

            }
        });
        // Wraps the brand adapter. Its header count is passed to the decoration and the index bar
        // so their positions line up with the wrapped rows.
        mHeaderAdapter = new HeaderRecyclerAndFooterWrapperAdapter(mAdapter) {
            @Override
            protected void onBindHeaderHolder(ViewHolder holder, int headerPos, int layoutId, Object o) {

            }
        };
        mRv.setAdapter(mHeaderAdapter);
        mRv.addItemDecoration(mDecoration = new SuspensionDecoration(mContext, mDatas)
                .setHeaderViewCount(mHeaderAdapter.getHeaderViewCount()));
        mIndexBar.setmPressedShowTextView(mTvSideBarHint)//设置HintTextView
                .setNeedRealIndex(true)//设置需要真实的索引  （默认为 false）
                .setmLayoutManager(mManager);//设置RecyclerView的LayoutManager
        getList();
    }

    private void getList() {
        Map<String,String> params=new HashMap<>();
        // Errors are ignored, and the list then stays empty.
        mOkHttpHelper.get(getContext(), Url.selectBrandList,params, new SpotsCallBack<ResultDataListBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultDataListBean resultDataBean) {
                initDatas(resultDataBean.data);
            }
            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Expects non-null data and a non-null brand list in each group, and keeps the server's order.
     * Example: group A with brands x and y and group B with brand z give three rows; x and y get
     * the name A and z gets B.
     */
    private void initDatas(List<DataListBean> data) {
        mDatas=new ArrayList<>();

        PinpaiBean pinpaiBean;
        for (int i = 0; i < data.size(); i++) {
            for (int j = 0; j < data.get(i).brandPageResponsePageEntity.size(); j++) {
                pinpaiBean=new PinpaiBean();
                pinpaiBean.id=data.get(i).brandPageResponsePageEntity.get(j).id;
                pinpaiBean.setName(data.get(i).groupName);
                pinpaiBean.image=data.get(i).brandPageResponsePageEntity.get(j).brandLogo;
                pinpaiBean.ppName=data.get(i).brandPageResponsePageEntity.get(j).brandName;
                mDatas.add(pinpaiBean);
            }
        }
        //1.设置数据
        mIndexBar.setmSourceDatas(mDatas)//设置数据
                .setHeaderViewCount(mHeaderAdapter.getHeaderViewCount())//设置HeaderView数量
                .invalidate();

        mAdapter.setDatas(mDatas);
        mHeaderAdapter.notifyDataSetChanged();
        mDecoration.setmDatas(mDatas);
    }

    /**
     * Closes this screen's activity on the main thread when a car selection is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectCarEvent event) {
        act.finishSelf();
    }

    @Override
    public void onDestroyView() {
        // Balances the register call in initView, so a recreated view can register again.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

}
