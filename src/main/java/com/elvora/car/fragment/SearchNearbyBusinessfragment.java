/*
 * Shows a vertical list of nearby businesses and routes the user to other screens. The static
 * factory stores a title in the argument bundle, and initView reads it back, builds a six-item
 * string list, and sets up the RecyclerView with an empty adapter and a child-click listener. The
 * listener opens the shop screen. Annotated clicks on the message icon and the search box open
 * their own screens. The annotated view fields must be bound to the inflated layout before
 * initView touches them.
 */
package com.elvora.car.fragment;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selmeria.library.base.BaseFragment;
import com.elvora.car.R;
import com.elvora.car.activity.NearbyBusinessShopActivity;
import com.elvora.car.activity.NotificationMessageActivity;
import com.elvora.car.activity.Search2Activity;
import com.elvora.car.adapter.NearbyBusinessAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchNearbyBusinessfragment extends BaseFragment {


    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.rec_nearby_business)
    RecyclerView mRecNearbyBusiness;
    Unbinder unbinder;
    private String title;
    private NearbyBusinessAdapter mAdapter;
    private List<String> mData;

    /**
     * Use this instead of the plain constructor: initView calls getArguments().getString("title"),
     * and without a bundle getArguments returns null and that call throws.
     */
    public static SearchNearbyBusinessfragment businessInstance(String title) {
        SearchNearbyBusinessfragment businessfragment = new SearchNearbyBusinessfragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        businessfragment.setArguments(args);
        return businessfragment;
    }
    @Override
    protected int setContentView() {
        return R.layout.fragment_search_nearby_business;
    }
    @Override
    protected void initView(View view) {
        title = getArguments().getString("title");

        // Produces six labels, "0店铺" through "5店铺", one per loop index from 0 to 5.
        mData = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            mData.add(i+"店铺");
        }
        //垂直配置
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecNearbyBusiness.setLayoutManager(manager);
        // The adapter is created with an empty list, so the RecyclerView shows no rows until the
        // adapter receives data.
        mAdapter = new NearbyBusinessAdapter(new ArrayList<>());
        // With nested scrolling off, the list does not dispatch nested scroll events to a
        // scrolling parent.
        mRecNearbyBusiness.setNestedScrollingEnabled(false);
        mRecNearbyBusiness.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the child view with id shop_click react. The bundle always carries
                // id "2", whatever the tapped position.
                if (view.getId() == R.id.shop_click) {
                    Bundle bundle=new Bundle();
                    bundle.putString("id","2");
                    startBaseActivity(NearbyBusinessShopActivity.class,bundle);
                }
            }
        });
    }




    /**
     * Both the message icon and the search box land here through listeners attached by the binding
     * class. Any other id falls through the switch and does nothing.
     */
    @OnClick({R.id.iv_message_nearby, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_message_nearby:
                startBaseActivity(NotificationMessageActivity.class);
                break;
            case R.id.tv_search:
                startBaseActivity(Search2Activity.class);
                break;
        }
    }


}
