/*
 * Shows a map of nearby stores fetched from the server, with a swipeable strip of per-store detail
 * pages below it, and keeps the two in step. initView sets up the map and listeners, then calls
 * getList, whose success fills shops and calls initViewPager to build the pages and draw the
 * markers. The selection lives in selectPosition: tapping a marker sets it from the marker's
 * period and moves the pager, and swiping a page sets it and redraws. Every redraw clears the map,
 * then adds one marker per shop plus one at lat/lng, with the selected shop drawn with a different
 * icon.
 */
package com.elvora.car.ui.fragment.user;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.elvora.car.R;
import com.elvora.car.adapter.MyPagerAdapter;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.viewpager.MyPageTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class DljyFra extends TitleFragment {
    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ivToMy)
    ImageView ivToMy;

    Unbinder unbinder;
    AMap aMap;
    /**
     * Shops in server order; index i here matches page i in the pager and marker period i + 1.
     */
    List<DataListBean> shops;
    ArrayList<Fragment> fragments;
    /**
     * Index into shops of the highlighted shop; it starts at 0, so the first shop shows as
     * selected before any tap or swipe.
     */
    int selectPosition;

    @Override
    public String getTitleName() {
        return "道路救援";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_dljy, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // The MapView needs its lifecycle calls passed on: onCreate must run before getMap in
        // initView, and the overrides below forward resume, pause, save and destroy.
        map.onCreate(savedInstanceState);
        initView();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        map.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        map.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        map.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        map.onDestroy();
        super.onDestroyView();
    }

    private void initView() {
        aMap = map.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // Starts centred on lat and lng at zoom 15; both are strings parsed here, so a non-numeric
        // value throws NumberFormatException.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(lat), Double.parseDouble(lng)), 15));
        shops = new ArrayList<>();
        fragments = new ArrayList<>();
        viewPager.setPageTransformer(false, new MyPageTransformer());

        AMap.OnMarkerClickListener markerClickListener = new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                Bundle bundle = new Bundle();
                Log.e("position",""+marker.getPeriod());//比index大一
                // Periods are stored as index plus one, so a tap on the shop at index 0 reports
                // period 1 and gives selectPosition 0.
                selectPosition = marker.getPeriod() - 1;
                viewPager.setCurrentItem(selectPosition);
                // Clearing drops every marker, so all shops are redrawn with the icon that now
                // matches selectPosition.
                aMap.clear();
                addCurrentLocaition();
                for (int i = 0; i < shops.size(); i++) {
                    addMark(i);
                }
                // Returning false leaves the map's default marker-click behaviour in place.
                return false;
            }
        };
        aMap.setOnMarkerClickListener(markerClickListener);
        ivToMy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // Recentres on the user's position at the same zoom 15 used at start, without
                 // redrawing any markers.
                 aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(lat), Double.parseDouble(lng)), 15));
            }
        });
        getList();
    }

    private void initViewPager() {
        // Cleared first so that a rebuild makes exactly one HelpFra per shop, each given its shop
        // under the key "bean".
        fragments.clear();
        for (int i = 0; i < shops.size(); i++) {

            HelpFra serviceFra = new HelpFra();
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", shops.get(i));
            serviceFra.setArguments(bundle);
            fragments.add(serviceFra);
        }
        // Uses the child fragment manager because the pages are nested inside this fragment.
        MyPagerAdapter pagerAdapter = new MyPagerAdapter(getChildFragmentManager());
        pagerAdapter.setFragments(fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectPosition = position;
                aMap.clear();
                for (int i = 0; i < shops.size(); i++) {
                    addMark(i);
                }
                // Centres on the chosen shop at zoom 13, which is wider than the zoom 15 used for
                // the user's position; the shop's coordinates are strings and are parsed here.
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(shops.get(selectPosition).latitude), Double.parseDouble(shops.get(selectPosition).longitude)), 13));
                addCurrentLocaition();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Draws the first set of markers once the list arrives; selectPosition is still 0 at this
        // point, so shop 0 gets the selected icon.
        aMap.clear();

        for (int i = 0; i < shops.size(); i++) {
            addMark(i);
        }
        addCurrentLocaition();
    }

    private void getList() {
        Map<String, String> params = new HashMap<>();
        params.put("longitude", lng);
        params.put("latitude", lat);
        // Asks for the first page of 20 stores around lat and lng; no further pages are requested.
        params.put("page", "1");
        params.put("size", "20");
        params.put("type","6791905378243317760");
        mOkHttpHelper.get(getContext(), Url.selectStoreList, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // A null list leaves shops empty and skips building the pager, so the map keeps
                // only its starting camera and shows no markers.
                if (resultBean.data.data != null) {
                    shops.addAll(resultBean.data.data);
                    initViewPager();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    private void addMark(int positon) {
        // Each marker icon is built by inflating a layout and turning it into a bitmap, so the
        // icons are rebuilt on every redraw.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_point_dljy, null);
        ImageView imageView = view.findViewById(R.id.ivPoint);
        if (positon == selectPosition) {
            imageView.setImageResource(R.mipmap.ic_shop_map);
        } else {
            imageView.setImageResource(R.mipmap.ic_shop_map_unselect);
        }
        BitmapDescriptor des = BitmapDescriptorFactory.fromView(view);
        double latitude = Double.parseDouble(shops.get(positon).latitude);
        double longitude = Double.parseDouble(shops.get(positon).longitude);
        MarkerOptions option = new MarkerOptions()
                .position(new LatLng(latitude, longitude))
                .period(positon + 1)
                .icon(des);
        aMap.addMarker(option);
    }

    private void addCurrentLocaition() {
        BitmapDescriptor des;
        des = BitmapDescriptorFactory.fromResource(R.mipmap.ditu_dingwei);
        MarkerOptions option = new MarkerOptions()
                .position(new LatLng(Double.parseDouble(lat), Double.parseDouble(lng)))
                .icon(des);
        aMap.addMarker(option);
    }
}
