/*
 * Shows one brand's name and logo and loads the groups under it from the brand list endpoint,
 * using the brand id as parentId. The brand bean and an optional type arrive as fragment
 * arguments. The server groups are appended to listBeans, which the grouped adapter displays. A
 * tap opens the car list when a type was given, and otherwise opens ChooseCxFra with the brand and
 * the chosen group and child ids. An EventBus subscription lasts from view creation to view
 * destruction and closes the host activity when a SelectCarEvent is posted.
 */
package com.elvora.car.ui.fragment.system;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elvora.car.R;
import com.elvora.car.bean.BrandPageResponsePageEntityBean;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.bean.ResultDataListBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.event.SelectCarEvent;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.ui.fragment.car.CarListFra;
import com.elvora.car.ui.fragment.system.adapter.PinpaiChildAdapter;
import com.elvora.car.utils.PicassoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChoosePinPaiChildFra extends TitleFragment {
    @BindView(R.id.tvBrandName)
    TextView tvBrandName;
    @BindView(R.id.ivBrandLogo)
    ImageView ivBrandLogo;
    Unbinder unbinder;
    @BindView(R.id.rvCxs)
    RecyclerView rvCxs;
    /**
     * Brand passed in under the "bean" argument and forwarded unchanged to ChooseCxFra.
     */
    BrandPageResponsePageEntityBean brandPageResponsePageEntityBean;
    /**
     * Groups from the server: groupPosition in click callbacks indexes this list, and
     * childPosition indexes that group's brandPageResponsePageEntity list.
     */
    List<DataListBean> listBeans;
    PinpaiChildAdapter pinpaiChildAdapter;//品牌下车型适配器
    /**
     * Optional "type" argument; whether it is present decides which screen a tap opens.
     */
    private String type;

    @Override
    public String getTitleName() {
        return "选择品牌";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_choose_pinpai_child, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // Registered here and unregistered in onDestroyView. EventBus rejects a second
        // registration of the same subscriber, so the pair must stay balanced when the view is
        // recreated.
        EventBus.getDefault().register(this);
        // getArguments() must be non-null, so the starting screen has to supply a Bundle.
        type = this.getArguments().getString("type");
        brandPageResponsePageEntityBean = (BrandPageResponsePageEntityBean) this.getArguments().getSerializable("bean");
        // Without a bean nothing is shown or requested, and the list stays empty.
        if(null!=brandPageResponsePageEntityBean){
            tvBrandName.setText(brandPageResponsePageEntityBean.brandName);
            PicassoUtil.setImag(mContext,brandPageResponsePageEntityBean.brandLogo, ivBrandLogo);
            getList(brandPageResponsePageEntityBean.id);
        }

        listBeans=new ArrayList<>();
        pinpaiChildAdapter=new PinpaiChildAdapter(mContext,listBeans);

        pinpaiChildAdapter.setOnItemClikListener(new PinpaiChildAdapter.OnItemClikListener() {
            @Override
            public void onItemClik(int groupPosition, int childPosition) {
                /*********用以传参******/
                Bundle bundle=new Bundle();
                // With a type, only the group id goes on as modeId and childPosition is ignored.
                // Without one, both the group id and the tapped child's id are sent.
                if(null!=type){
                    bundle.putString("modeId",listBeans.get(groupPosition).id);
                    bundle.putString("type",type);
                    ActivitySwitcher.startFragment(act, CarListFra.class,bundle);
                }else{
                    bundle.putSerializable("bean",brandPageResponsePageEntityBean);
                    bundle.putString("brandTypeId",listBeans.get(groupPosition).id);
                    bundle.putString("parentId",listBeans.get(groupPosition).brandPageResponsePageEntity.get(childPosition).id);
                    ActivitySwitcher.startFragment(act, ChooseCxFra.class,bundle);
                }
            }
        });
        rvCxs.setLayoutManager(new LinearLayoutManager(mContext));
        rvCxs.setAdapter(pinpaiChildAdapter);
    }

    private void getList(String parentId) {
        Map<String, String> params = new HashMap<>();
        params.put("parentId", parentId);
        // Results are appended rather than replacing earlier rows. A null data field leaves the
        // list as it was, and errors are dropped silently.
        mOkHttpHelper.get(getContext(), Url.selectBrandList, params, new SpotsCallBack<ResultDataListBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultDataListBean resultDataBean) {
                if(null!=resultDataBean.data){
                    listBeans.addAll(resultDataBean.data);
                    pinpaiChildAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Runs on the main thread. Both brand screens subscribe, so one posted event closes each of
     * their activities.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectCarEvent event) {
        act.finishSelf();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

}
