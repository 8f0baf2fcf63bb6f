/*
 * Walks the user through a car model's sub-levels (displacement, then production year, then
 * specific type) and saves the choice. It starts from the parentId argument. Each tap raises
 * level, and show() records the tapped item's id and name for that level and updates the title,
 * hint and breadcrumb. The tapped item's children are then fetched into the same list. The third
 * tap instead saves the collected ids to the server; on success it posts a ChangeCarEvent and a
 * SelectCarEvent and closes the screen.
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
import com.elvora.car.bean.ResultBean;
import com.elvora.car.bean.ResultDataListBean;
import com.elvora.car.event.ChangeCarEvent;
import com.elvora.car.event.SelectCarEvent;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.ui.fragment.system.adapter.CxAdapter;
import com.elvora.car.utils.PicassoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class ChooseCxFra extends TitleFragment {
    @BindView(R.id.ivBrandLogo)
    ImageView ivBrandLogo;
    @BindView(R.id.tvBrandName)
    TextView tvBrandName;
    Unbinder unbinder;
    @BindView(R.id.rvCxs)
    RecyclerView rvCxs;
    CxAdapter adapter;
    List<DataListBean> listBeans;
    BrandPageResponsePageEntityBean brandPageResponsePageEntityBean;
    @BindView(R.id.tvInfo)
    TextView tvInfo;
    @BindView(R.id.tvHint)
    TextView tvHint;
    private String brandTypeId;
    private String parentId;
    private String modelId;
    private String displacementId;
    private String yearsId;
    private String cardModelTypeId;
    private DataListBean currentBean;
    private String brandId;
    /**
     * Count of items tapped so far. It only increases, so 1 means a displacement was picked, 2 a
     * year, and 3 or more a type.
     */
    int level = 0;
    private String pl;
    private String nf;
    private String xh;


    @Override
    public String getTitleName() {
        return "选择车型";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_choose_cx, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        brandPageResponsePageEntityBean = (BrandPageResponsePageEntityBean) getArguments().getSerializable("bean");
        brandTypeId =getArguments().getString("brandTypeId");
        if (brandPageResponsePageEntityBean != null) {
            brandId = brandPageResponsePageEntityBean.id;
            tvBrandName.setText(brandPageResponsePageEntityBean.brandName);
            PicassoUtil.setImag(mContext, brandPageResponsePageEntityBean.brandLogo, ivBrandLogo);
        }

        parentId = getArguments().getString("parentId");
        // modelId keeps the starting id, while parentId is overwritten with each tapped item's id.
        modelId = parentId;
        getList(parentId);


        listBeans = new ArrayList<>();
        rvCxs.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new CxAdapter(mContext, listBeans);
        adapter.setOnItemClickListener(new CxAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                // level rises before show() runs, so show() sees 1 on the first tap and 2 on the
                // second; on the third, show() has no matching case and the else branch saves.
                level++;
                currentBean = listBeans.get(position);
                show();
                if (level < 3) {
                    parentId = listBeans.get(position).id;
                    getList(parentId);
                } else {
                    // If the save fails, the screen stays on the type list with level at 3 or
                    // more, so another tap reaches this branch again with that tap's id.
                    cardModelTypeId = currentBean.id;
                    saveCar(new SelectCarEvent(brandId, brandTypeId, modelId, displacementId, yearsId, cardModelTypeId));
                }
            }
        });

        rvCxs.setAdapter(adapter);


    }

    /**
     * The event only carries the six ids into the request map; the success handler builds a fresh
     * SelectCarEvent from the same fields.
     */
    private void saveCar(SelectCarEvent selectCarEvent) {
        Map<String, Object> params = new HashMap<>();
        params.put("brandId", selectCarEvent.getBrandId());
        params.put("brandTypeId", selectCarEvent.getBrandTypeId());
        params.put("modelId", selectCarEvent.getModelId());
        params.put("displacementId", selectCarEvent.getDisplacementId());
        params.put("yearsId", selectCarEvent.getYearsId());
        params.put("cardModelTypeId", selectCarEvent.getCardModelTypeId());


        mOkHttpHelper.post_json(getContext(), Url.saveCar, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultListBean) {
                // Listeners get the change notice first, then the selected ids, and only then is
                // the hosting activity closed.
                EventBus.getDefault().post(new ChangeCarEvent("save"));
                EventBus.getDefault().post(new SelectCarEvent(brandId, brandTypeId, modelId, displacementId, yearsId, cardModelTypeId));
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    private void getList(String parentId) {
        Map<String, String> params = new HashMap<>();
        params.put("parentId", parentId);
        mOkHttpHelper.get(getContext(), Url.selectCardModelType, params, new SpotsCallBack<ResultDataListBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultDataListBean resultDataBean) {
                // The list is cleared before refilling, so a null data field leaves it empty
                // rather than still showing the previous level.
                listBeans.clear();
                if (resultDataBean.data != null) {
                    listBeans.addAll(resultDataBean.data);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    private void show() {
        switch (level) {
            case 0:
                act.titleTv.setText("选择发动机排量");
                tvHint.setText("请选择发动机排量");
                break;
            case 1:
                pl = currentBean.modelName;
                displacementId=currentBean.id;
                act.titleTv.setText("选择生产年份");
                tvHint.setText("选择生产年份");
                tvInfo.setVisibility(View.VISIBLE);
                // The breadcrumb grows per level: displacement A gives "A > ", then year B gives
                // "A > B > ".
                tvInfo.setText(pl+" > ");
                break;
            case 2:
                nf = currentBean.modelName;
                yearsId=currentBean.id;
                act.titleTv.setText("选择车型");
                tvInfo.setVisibility(View.VISIBLE);
                tvInfo.setText(pl+" > "+nf+" > ");
                tvHint.setText("请选择车型");
                break;
        }
    }


}
