/*
 * Shows a back button, a status-driven action label and a swipeable row of category pages whose
 * tabs are fetched from the server. The view is inflated and bound, then initView sets the label
 * from the stored ifDashi value and calls gettype. Only when that request succeeds are the child
 * pages, the ViewPager adapter and the tab indicator created, in that order. The label re-reads
 * the same stored value on each tap to decide whether to open DsrzFra, and the back button
 * finishes the hosting activity.
 */
package com.elvora.car.ui.fragment.sjch;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elvora.car.R;
import com.elvora.car.adapter.MFragmentStatePagerAdapter;
import com.elvora.car.bean.myBean.ResultBean1;
import com.elvora.car.bean.myBean.typeBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.http.OkHttpHelper;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url1;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.utils.AppUtils;
import com.elvora.car.utils.SharePrefUtil;
import com.elvora.car.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import okhttp3.Response;

/**
 * Fields marked with BindView are filled when onCreateView binds rootView and are usable only
 * after that call.
 */
public class DszlFra extends TitleFragment implements View.OnClickListener {


    Unbinder unbinder;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    @BindView(R.id.tvPush)
    TextView tvPush;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Child pages in tab order; index i here matches title i given to the pager adapter and to the
     * indicator.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public String getTitleName() {
        return "";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding must follow inflation and precede initView, since initView reads the bound
        // views.
        rootView = inflater.inflate(R.layout.fra_dszl, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        act.hindNaviBar();
        ivBack.setOnClickListener(this);
        // The stored value defaults to "0" when absent, so a missing entry shows the same label as
        // "0"; a value outside "0" to "3" leaves the layout's own text unchanged.
        String ifDashi = SharePrefUtil.getString(getContext(), "ifDashi", "0");
        if ("0".equals(ifDashi)) {
            tvPush.setText("大师认证");
        } else if ("3".equals(ifDashi)) {
            tvPush.setText("重新认证");
        } else if ("1".equals(ifDashi)) {
            tvPush.setText("认证中");

        } else if ("2".equals(ifDashi)) {
            tvPush.setText("修改信息");

        }
        // The method reference sends taps to the same onClick as the back button; the switch on
        // view id tells them apart.
        tvPush.setOnClickListener(this::onClick);
        // Tabs and pages stay empty until this asynchronous request returns successfully.
        gettype();
    }

    private void initMagicIndicator(List<String> mDataList) {
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Keeps the selected title scrolled to roughly 35% of the navigator's width.
        commonNavigator.setScrollPivotX(0.35f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list yields zero tabs instead of a NullPointerException.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                // Tapping a title moves the pager, and ViewPagerHelper.bind below moves the
                // highlight back when the user swipes.
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#ffffff"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                WrapPagerIndicator indicator = new WrapPagerIndicator(context);

                // The filled shape sits behind the selected title, so the white selected text
                // shows on it while unselected titles stay gray.
                indicator.setFillColor(Color.parseColor("#F93B47"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Links the pager's scroll and page changes to the indicator so both stay on the same
        // index.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                act.finishSelf();
                break;
            case R.id.tvPush:
                // When AppUtils.isLogin returns false, this method drops the tap and gives no
                // feedback of its own.
                if (!AppUtils.isLogin(getContext())) {
                    return;
                }
                // Read again instead of reusing initView's value, so a status stored after the
                // view was built is honoured on tap.
                String ifDashi = SharePrefUtil.getString(getContext(), "ifDashi", "0");
                if ("0".equals(ifDashi)) {
                    tvPush.setText("大师认证");
                } else if ("3".equals(ifDashi)) {
                    tvPush.setText("重新认证");
                } else if ("1".equals(ifDashi)) {
                    tvPush.setText("认证中");
                    // For "1" the label is refreshed and a toast shown, and the return skips
                    // navigation.
                    ToastUtil.show("认证审核中……");
                    return;
                } else if ("2".equals(ifDashi)) {
                    tvPush.setText("修改信息");

                }ActivitySwitcher.startFragment(act, DsrzFra.class);
                break;
        }
    }

    private void gettype() {
        // The request carries no parameters.
        Map<String, Object> params = new HashMap<>();
        OkHttpHelper.getInstance().post_json(getContext(), Url1.getdashitype, params, new SpotsCallBack<ResultBean1<typeBean>>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean1<typeBean> resultBean1) {
                // The array length comes from the result list; for example, three types give a
                // CHANNELS array of size 3 and three ZlzpListFra pages.
                String[] CHANNELS = new String[resultBean1.getDataList().size()];
                for (int i = 0; i < CHANNELS.length; i++) {
                    CHANNELS[i] = resultBean1.getDataList().get(i).getName();
                    ZlzpListFra fra = new ZlzpListFra();
                    Bundle bundle = new Bundle();
                    // Each page gets the matching type's id under the key "id".
                    bundle.putString("id", resultBean1.getDataList().get(i).getId());
                    fra.setArguments(bundle);
                    fragments.add(fra);
                }

                // getChildFragmentManager ties the pages' lifecycle to this fragment.
                viewPager.setAdapter(new MFragmentStatePagerAdapter(getChildFragmentManager(), fragments, CHANNELS));
                // The same CHANNELS array feeds both the adapter and the indicator, which keeps
                // titles and pages aligned.
                initMagicIndicator(Arrays.asList(CHANNELS));
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }
}
