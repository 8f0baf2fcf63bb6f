/*
 * Builds a tabbed screen whose tabs come from the server. After the views are bound, it posts to
 * Url.getZiyuanType; on success it creates one ZyxxListFra per returned type, passes that type's
 * id and name as arguments, and hands the pages to the pager and tab strip. The search bar opens
 * ZyxxSearchFra, and the title bar's right button opens PushZyxxFra for a logged-in user. View
 * bindings live from onCreateView until onDestroyView unbinds them.
 */
package com.elvora.car.ui.fragment.zyxx;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.elvora.car.R;
import com.elvora.car.actlink.NaviRightListener;
import com.elvora.car.adapter.MFragmentStatePagerAdapter;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * 种源资讯: 每个资源类型一页 ZyxxListFra, 搜索, 发布
 */
public class ZyxxFra extends TitleFragment implements NaviRightListener, View.OnClickListener {

    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    Unbinder unbinder;
    /**
     * Holds the tab pages in tab order; it is cleared and refilled each time the type list
     * arrives.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public String getTitleName() {
        return "种源资讯";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_zyxx, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        llSearch.setOnClickListener(this);
        // The request is sent only after ButterKnife.bind, so the fields used in its callback have
        // already been assigned.
        getZiyuanType();
    }

    private void getZiyuanType() {
        Map<String, Object> params = new HashMap<>();
        mOkHttpHelper.post_json(getContext(), Url.getZiyuanType, params, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // A missing type list, or a view already torn down (viewPager is null after
                // unbind), ends the callback without touching the pager.
                if (resultBean.dataList == null || viewPager == null) return;
                String[] titles = new String[resultBean.dataList.size()];
                fragments.clear();
                // Titles and pages share index i, so tab i shows the name of the type whose id
                // page i received; two returned types give two tabs.
                for (int i = 0; i < titles.length; i++) {
                    titles[i] = resultBean.dataList.get(i).name;
                    Bundle bundle = new Bundle();
                    bundle.putString("typeId", resultBean.dataList.get(i).id);
                    bundle.putString("classify", resultBean.dataList.get(i).name);
                    ZyxxListFra listFra = new ZyxxListFra();
                    listFra.setArguments(bundle);
                    fragments.add(listFra);
                }
                // The child fragment manager is used because the pages live inside this fragment.
                viewPager.setAdapter(new MFragmentStatePagerAdapter(getChildFragmentManager(), fragments, titles));
                tabLayout.setViewPager(viewPager);
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llSearch:
                ActivitySwitcher.startFragment(act, ZyxxSearchFra.class);
                break;
        }
    }

    @Override
    public int rightText() {
        return R.string.push;
    }

    @Override
    public void onRightClicked(View v) {
        // When AppUtils.isLogin returns false, the push screen is not opened.
        if (!AppUtils.isLogin(mContext)) {
            return;
        }
        ActivitySwitcher.startFragment(act, PushZyxxFra.class);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
