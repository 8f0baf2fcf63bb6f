/*
 * Builds a tabbed screen of report categories. initView asks the server for the category list, and
 * each category becomes a tab titled by its name and backed by a PinKongListFra given that
 * category's id. The pages and titles go to a state pager adapter on the child fragment manager,
 * and the tab strip is then bound to the ViewPager. The title bar's right button shows the
 * feedback string and opens UserFeedBackFra.
 */
package com.elvora.car.ui.fragment.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class PinKongZxFra extends TitleFragment implements NaviRightListener {
    @Override
    public String getTitleName() {
        return "品控中心";
    }

    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;

    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView runs only after the views are bound, because the request's success callback
        // sets the adapter on viewPager and tabLayout.
        rootView = inflater.inflate(R.layout.fra_pinkongzx, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public int rightText() {
        // Text resource for the right-hand title button, and tapping it goes to onRightClicked.
        return R.string.feedback;
    }

    @Override
    public void onRightClicked(View view) {
        ActivitySwitcher.startFragment(act, UserFeedBackFra.class);
    }

    private void initView() {
        getPinkongType();
    }

    /**
     * Pages for the pager, rebuilt from scratch on each successful type request.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private void getPinkongType() {
        Map<String, Object> params = new HashMap<>();
        mOkHttpHelper.post_json(getContext(), Url.getPinkongType, params, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // If the response has no dataList, no adapter is set and the pager stays empty.
                if (resultBean.dataList != null) {
                    fragments.clear();
                    // The titles and fragments are filled by the same index, so tab i shows the
                    // name of category i and the list for its id.
                    String[] titles = new String[resultBean.dataList.size()];
                    for (int i = 0; i < resultBean.dataList.size(); i++) {
                        titles[i] = resultBean.dataList.get(i).name;
                        PinKongListFra pkFra = new PinKongListFra();
                        Bundle bundle = new Bundle();
                        // PinKongListFra reads this value back from
                        // getArguments().getString("id").
                        bundle.putString("id", resultBean.dataList.get(i).id);
                        pkFra.setArguments(bundle);
                        fragments.add(pkFra);
                    }
                    // Uses the child fragment manager so the page fragments are nested under this
                    // fragment.
                    MFragmentStatePagerAdapter pagerAdapter = new MFragmentStatePagerAdapter(getChildFragmentManager(), fragments, titles);
                    viewPager.setAdapter(pagerAdapter);
                    // Called after setAdapter because the tab strip reads its tabs from the
                    // pager's adapter.
                    tabLayout.setViewPager(viewPager);
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
            }
        });
    }
}
