/*
 * Builds a screen with two horizontal lists and a tabbed pager, all filled from JSON POST requests
 * sent through OkHttpHelper. onCreateView binds the views with ButterKnife and then runs initView.
 * initView creates both list adapters and their click routes, wires the header buttons, and sends
 * the one-time requests for the prompt dialog, the tab types and the top image. onResume then
 * reloads both lists each time the fragment comes back into view, reusing the adapters that
 * initView made, so initView must run first. The tab-type response rebuilds the shared fragments
 * list, the pager adapter and the indicator together, so tab titles and pages keep the same
 * indexes.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.emilsjolander.components.StickyScrollViewItems.StickyScrollView;
import com.elvora.car.R;
import com.elvora.car.adapter.MFragmentStatePagerAdapter;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.bean.myBean.ResultBean1;
import com.elvora.car.bean.myBean.dashiBean;
import com.elvora.car.bean.myBean.pintuanBean;
import com.elvora.car.bean.myBean.typeBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.http.OkHttpHelper;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url1;
import com.elvora.car.ui.activity.DsHomeAct;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.ui.fragment.sjch.adapter.DsAdapter;
import com.elvora.car.ui.fragment.sjch.adapter.PdtgAdapter;
import com.elvora.car.ui.fragment.tg.PdtgFra;
import com.elvora.car.ui.fragment.tg.tgxqFra;
import com.elvora.car.utils.GlideUtils;
import com.elvora.car.utils.SharePrefUtil;
import com.elvora.car.view.MyViewPager;
import com.elvora.car.view.sjch_Dialog;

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

public class SjchFra extends TitleFragment implements View.OnClickListener {


    @BindView(R.id.rvPeople)
    RecyclerView rvPeople;
    Unbinder unbinder;
    @BindView(R.id.tvMorePd)
    TextView tvMorePd;
    @BindView(R.id.rvPdtg)
    RecyclerView rvPdtg;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    MyViewPager viewPager;
    @BindView(R.id.scrollView)
    StickyScrollView scrollView;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    @BindView(R.id.ivDszl)
    ImageView ivDszl;
    /**
     * Pages for viewPager, one per type returned by gettype; it is cleared and refilled on each
     * successful response.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public String getTitleName() {
        return "";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are bound right after inflation, so initView can use the @BindView fields.
        rootView = inflater.inflate(R.layout.fra_sjch, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        act.hindNaviBar();
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(mContext);
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPeople.setLayoutManager(layoutManager2);
        // Starts with an empty list so the RecyclerView can attach at once; getdashilist replaces
        // the contents later.
        adapter = new DsAdapter(mContext, new ArrayList<dashiBean>());
        adapter.setOnItemClickListener(new DsAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(dashiBean bean) {
                DsHomeAct.launch(act, bean);
            }
        });
        rvPeople.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPdtg.setLayoutManager(layoutManager);
        // Starts with no list; getpintuan supplies the data from onResume.
        ptAdapter = new PdtgAdapter(act, null);
        ptAdapter.setOnItemClickListener(new PdtgAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(String id) {
                Bundle mBundle = new Bundle();
                // The clicked item's id is passed to tgxqFra under the key "dashiPintuanId".
                mBundle.putString("dashiPintuanId", id);
                ActivitySwitcher.startFragment(act, tgxqFra.class, mBundle);
            }
        });
        rvPdtg.setAdapter(ptAdapter);

        llSearch.setOnClickListener(this);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                act.finishSelf();
            }
        });
        ivDszl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySwitcher.startFragment(act, DszlFra.class);
            }
        });
        // Goes through the same onClick as llSearch, which tells the two views apart by id.
        tvMorePd.setOnClickListener(this::onClick);
        // The prompt is requested only while the stored int for "sjch_dia" is 0; a missing key
        // also reads as 0 because that is the default.
        if (SharePrefUtil.getInt(act, "sjch_dia", 0) == 0) {
            gettishi();
        }
        // Tabs and the top image load once per view creation, while the two lists reload in
        // onResume.
        gettype();
        getDashiTopImg();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so returning from another screen reloads both
        // lists.
        getdashilist();
        getpintuan();
    }

    private void gettishi() {
        Map<String, Object> params = new HashMap<>();
        OkHttpHelper.getInstance().post_json(getContext(), Url1.gettihsi, params, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // The dialog body is the content field of the response; the title and button text
                // are fixed.
                new sjch_Dialog(mContext, "温馨提示", resultBean.getContent(), "确定").show();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * 大师主页顶部图片查询接口
     * 参数 无
     */
    private void getDashiTopImg() {
        Map<String, Object> params = new HashMap<>();
        OkHttpHelper.getInstance().post_json(getContext(), Url1.getDashiTopImg, params, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Loads the returned image URL into the same ivDszl view that opens DszlFra when
                // tapped.
                GlideUtils.load(mContext, resultBean.img,ivDszl);
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    DsAdapter adapter;

    private void getdashilist() {
        Map<String, Object> params = new HashMap<>();
        // The uid comes from shared preferences and is sent as an empty string when it is absent.
        params.put("uid", SharePrefUtil.getString(getContext(), "uid", ""));
        // Only page 1 of size 100 is requested, so at most the first 100 entries appear and there
        // is no further paging.
        params.put("pageNo", "1");
        params.put("pageSize", "100");
        OkHttpHelper.getInstance().post_json(getContext(), Url1.getdashilist, params, new SpotsCallBack<ResultBean1<dashiBean>>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean1<dashiBean> resultBean1) {
                // The adapter's data is swapped and then redrawn in full with
                // notifyDataSetChanged.
                adapter.change(resultBean1.getDataList());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    PdtgAdapter ptAdapter;

    private void getpintuan() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", SharePrefUtil.getString(getContext(), "uid", ""));
        params.put("pageNo", "1");
        params.put("pageSize", "100");
        OkHttpHelper.getInstance().post_json(getContext(), Url1.getpintuan, params, new SpotsCallBack<ResultBean1<pintuanBean>>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean1<pintuanBean> resultBean1) {
                ptAdapter.change(resultBean1.getDataList());
                ptAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    private void gettype() {
        Map<String, Object> params = new HashMap<>();
        OkHttpHelper.getInstance().post_json(getContext(), Url1.getdashitype, params, new SpotsCallBack<ResultBean1<typeBean>>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean1<typeBean> resultBean1) {
                // CHANNELS and fragments are filled in the same loop, so index i gives both the
                // tab title and its page. For example, three types give three titles, three
                // ZpListFra pages and three indicator tabs, and an empty list gives no tabs.
                String[] CHANNELS = new String[resultBean1.getDataList().size()];
                // Clearing first stops pages from piling up if this response arrives again.
                fragments.clear();
                for (int i = 0; i < CHANNELS.length; i++) {
                    CHANNELS[i] = resultBean1.getDataList().get(i).getName();
                    // Each page gets the id of its type, so each tab lists items for that type
                    // alone.
                    ZpListFra fra = new ZpListFra(resultBean1.getDataList().get(i).getId());
                    fragments.add(fra);
                }

                // The pager uses the child fragment manager because its pages are nested inside
                // this fragment.
                viewPager.setAdapter(new MFragmentStatePagerAdapter(getChildFragmentManager(), fragments, CHANNELS));
                initMagicIndicator(Arrays.asList(CHANNELS));
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Builds the tab strip from the same titles that the pager adapter got. It must run after the
     * pager has its adapter, so that tab index and page index refer to the same type.
     */
    private void initMagicIndicator(List<String> mDataList) {

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Sets the point, at 0.35 of the width, where the selected tab is kept when the strip
        // scrolls.
        commonNavigator.setScrollPivotX(0.35f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list yields zero tabs instead of failing.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#ffffff"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a tab moves the pager; the bind call below carries pager swipes
                        // back to the indicator.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                WrapPagerIndicator indicator = new WrapPagerIndicator(context);

                // WrapPagerIndicator draws a filled shape behind the selected title, which is why
                // the selected text color is white.
                indicator.setFillColor(Color.parseColor("#F93B47"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Links the indicator to the pager's scroll and page-change events, so both stay in step
        // in either direction.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * The shared click handler for llSearch and tvMorePd; ids from any other view fall through the
     * switch and do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llSearch:
                ActivitySwitcher.startFragment(act, SjchSearchFra.class);
                break;
            case R.id.tvMorePd:
                ActivitySwitcher.startFragment(act, PdtgFra.class);
                break;
        }
    }
}
