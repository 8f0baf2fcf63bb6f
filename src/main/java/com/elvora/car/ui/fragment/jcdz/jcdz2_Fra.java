/*
 * Sums several option prices passed in the fragment's "map" argument into a unit price and shows
 * it. It then loads a list of types from the server into a three-column grid, where the user sets
 * a quantity for each color. Each quantity change calls back into onsetNum to update the total
 * shown. On confirm, the quantity, total price and color list are added to the same map, which is
 * then handed to the order fragment. A missing or empty map, or a failed request, closes the host
 * screen.
 */
package com.elvora.car.ui.fragment.jcdz;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.elvora.car.R;
import com.elvora.car.bean.myBean.ResultBean1;
import com.elvora.car.bean.myBean.jcdz_colorInfos_Bean;
import com.elvora.car.bean.myBean.typeBean2;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.http.OkHttpHelper;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url1;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.ui.fragment.jcdz.adapter.type3_adapter;
import com.elvora.car.utils.AppUtils;
import com.elvora.car.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class jcdz2_Fra extends TitleFragment implements View.OnClickListener, type3_adapter.numListener {
    Unbinder unbinder;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.myrecycle1)
    RecyclerView myrecycle1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;
    type3_adapter adapter;
    /**
     * Shared state: it is read in initView, then extended in onClick and passed on, so later
     * screens get both the incoming keys and the order keys.
     */
    HashMap<String, Object> mp;
    /**
     * Unit price, for example 10+20+5+3 = 38 from the four required prices, plus 2 for xpePrice
     * gives 40.
     */
    double dj;
    @Override
    public String getTitleName() {
        return "360软包脚垫卷材定制";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            rootView = inflater.inflate(R.layout.layout_jcdz2, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {

        if(getArguments()!=null)
            mp=(HashMap<String, Object>) getArguments().getSerializable("map");
        // Stops before any listener or request is set up, since every later step reads prices from
        // this map.
        if(mp==null||mp.size()==0){
            act.finishSelf();
            return;
        }
        text3.setOnClickListener(this);

        // A missing key or unparsable value throws and is ignored. If any of the four required
        // prices fails, the assignment never completes and dj stays 0.0.
        try {
            dj=Double.parseDouble(mp.get("huaxingPrice").toString())+
                    Double.parseDouble(mp.get("pigePrice").toString())+
                    Double.parseDouble(mp.get("haimianPrice").toString())+
                    Double.parseDouble(mp.get("dibuPrice").toString());
            if(mp.get("xpePrice")!=null){
                dj+=Double.parseDouble(mp.get("xpePrice").toString());
            }
        }catch (Exception e){

        }
        text1.setText("￥"+String .format("%.2f",dj));
        myrecycle1.setLayoutManager(new GridLayoutManager(mContext,3));
        // Starts with no data, because the rows arrive later from getlist.
        adapter=new type3_adapter(null,this);
        myrecycle1.setAdapter(adapter);
        getlist();

    }
    private void getlist(){

        Map<String, Object> params = new HashMap<>();
        OkHttpHelper.getInstance().post_json(getContext(), Url1.jcdz_type3, params, new SpotsCallBack<ResultBean1<typeBean2>>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean1<typeBean2> resultBean) {
                // Copies each type's id, name and icon into the color bean the adapter works with.
                List<jcdz_colorInfos_Bean> list=new ArrayList<>();
                for (typeBean2 bean:resultBean.getDataList()) {
                    jcdz_colorInfos_Bean bean1=new jcdz_colorInfos_Bean();
                    bean1.setColorId(bean.getId());
                    bean1.setColorName(bean.getName());
                    bean1.setIcon(bean.getIcon());
                    list.add(bean1);
                }
                adapter.setNewData(list);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Without the list nothing can be chosen, so the screen is closed.
                act.finishSelf();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.text3:
                // A user who is not logged in gets no further handling here.
                if(!AppUtils.isLogin(mContext))
                    return;
                if(adapter.getnumtot()==0){
                    ToastUtil.show("请选择颜色及数量");
                    return;
                }
                // For example, 3 items at a unit price of 40 give orderNum "3" and orderPrice
                // "120.00".
                mp.put("orderNum",adapter.getnumtot()+"");
                mp.put("orderPrice",String .format("%.2f",dj*adapter.getnumtot()));
                // Serializes the adapter's whole data list as it stands, quantities included.
                mp.put("colorInfos",new Gson().toJson(adapter.getData()));
                Bundle bundle=new Bundle();
                bundle.putSerializable("map",mp);
                ActivitySwitcher.startFragment(getActivity(), jcdz_order.class,bundle);
                break;
        }
    }

    @Override
    public void onsetNum() {
        int num = adapter.getnumtot();
        // The total text changes only while the count is positive.
        if(num>0){
            text2.setText("￥"+String .format("%.2f",dj*num));
        }
    }
}
