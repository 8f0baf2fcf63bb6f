/*
 * Shows store search results as two swipeable tabs, goods then services, for the "storeId" and
 * "keyWord" passed in the arguments. onCreateView inflates the layout and binds the annotated
 * views before initView, which reads the arguments, prefills the search box, builds both child
 * fragments and attaches them to the ViewPager and tab strip. A tap on the back icon finishes the
 * host activity.
 */
package com.elvora.car.ui.fragment.shop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.elvora.car.R;
import com.elvora.car.adapter.MFragmentStatePagerAdapter;
import com.elvora.car.ui.fragment.TitleFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店搜索结果
 */
public class ShopSearchResultFra extends TitleFragment implements View.OnClickListener {
    /**
     * Handle returned by ButterKnife.bind; unbinding through it clears the bound view fields.
     */
    Unbinder unbinder;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.ll_top)
    LinearLayout llTop;

    /**
     * List order is tab order and lines up with the titles array: index 0 is goods, index 1 is
     * services.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private String keyWord;
    private String storeId;

    @Override
    public String getTitleName() {
        return "搜索结果";
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_search_result, container, false);
        // Binding has to come before initView, since initView reads the bound fields straight
        // away.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // Arguments must be set before the fragment is shown, or this call throws a
        // NullPointerException.
        storeId = getArguments().getString("storeId");
        keyWord = getArguments().getString("keyWord");
        etSearch.setText(keyWord);

        ivBack.setOnClickListener(this);
        // Routes to the same onClick as the back icon, which acts only on the iv_back id.
        tvSearch.setOnClickListener(this::onClick);

        act.hindNaviBar();
        String[] titles = {"商品", "服务"};

        //商品
        Bundle bundle = new Bundle();
        // One Bundle instance is handed to both child fragments, so each gets the same keyword and
        // store id.
        bundle.putString("keyWord", keyWord);
        bundle.putString("storeId", storeId);
        ShopGoodsSearchResultFra goodsFra = new ShopGoodsSearchResultFra();
        goodsFra.setArguments(bundle);
        //服务
        ShopServiceSearchResultFra serviceFra = new ShopServiceSearchResultFra();
        serviceFra.setArguments(bundle);

        fragments.add(goodsFra);
        fragments.add(serviceFra);

        // The child fragment manager is used because the pages live inside this fragment, not
        // directly in the activity.
        viewPager.setAdapter(new MFragmentStatePagerAdapter(getChildFragmentManager(), fragments, titles));
        tabLayout.setViewPager(viewPager);

    }

    @Override
    public void onClick(View view) {
        // Any id other than iv_back matches no case and does nothing.
        switch (view.getId()) {
            case R.id.iv_back: {
                act.finishSelf();

            }
            break;
        }
    }
}
