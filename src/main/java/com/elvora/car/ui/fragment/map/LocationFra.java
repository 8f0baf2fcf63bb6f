/*
 * Displays one place on an AMap map and offers navigation to it. onCreateView inflates the layout
 * and starts the MapView. initView then reads "poi", "lat" and "lng" from the arguments, centers
 * the camera and adds a single marker whose icon is a view rendered with the address. Tapping the
 * marker opens a BottomMenuFra with two map choices, and each choice hands the coordinates and
 * address to MapNavigationUtil. The lifecycle overrides forward resume, pause and destroy to the
 * MapView.
 */
package com.elvora.car.ui.fragment.map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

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
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.utils.MapNavigationUtil;
import com.elvora.car.view.BottomMenuFra;

import java.util.ArrayList;
import java.util.List;

public class LocationFra extends TitleFragment {


    @BindView(R.id.mapView)
    MapView mapView;
    /**
     * Set in onCreateView and used in onDestroyView to release the bound views.
     */
    Unbinder unbinder;
    @BindView(R.id.iv_center)
    ImageView ivCenter;


    @Override
    public String getTitleName() {
        return "位置信息";
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With ADJUST_PAN the soft keyboard pans the window rather than resizing it, so the map
        // keeps its size.
        act.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        rootView = inflater.inflate(R.layout.fra_location, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // The MapView's onCreate receives the saved state before getMap is used.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);
        initView();
        return rootView;
    }

    private void initView() {
        // getArguments must be non-null, and a missing "lat" or "lng" reads as 0.0, which places
        // the point at 0,0.
        address = getArguments().getString("poi");
        latLng = new LatLng(getArguments().getDouble("lat"),getArguments().getDouble("lng"));
        // Zoom level 16 frames the point closely.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
        addMark(address);
    }

    /**
     * Set during initView, and both addMark and the navigation callbacks read latLng and address
     * from these fields.
     */
    AMap aMap;
    private String address;
    LatLng latLng;

    private void addMark(String address) {
        // clear removes anything drawn earlier, so the map holds only this one marker.
        aMap.clear();

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_point_map, null);
        TextView tvAddress = (TextView) view.findViewById(R.id.tvAddress);
        TextView tvShare = (TextView) view.findViewById(R.id.tvShare);
        tvShare.setText("导航");
        tvAddress.setText(address);
        // fromView renders the inflated layout into a bitmap, so the address and the label are
        // part of the marker image and are not separate click targets.
        BitmapDescriptor des = BitmapDescriptorFactory.fromView(view);
        MarkerOptions option = new MarkerOptions().position(latLng).icon(des);
        aMap.addMarker(option);
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                List<String> items = new ArrayList<>();
                items.add("高德地图");
                items.add("百度地图");
                BottomMenuFra fra = new BottomMenuFra().setItems(items).setOnItemClick(new BottomMenuFra.OnItemClick() {
                    @Override
                    public void onItemClick(int position) {
                        // Branches on the tapped item's label, so the strings added to items and
                        // the case labels must match exactly.
                        switch (items.get(position)) {
                            case "高德地图":
                                new MapNavigationUtil(mContext).goToGaodeMap(latLng.latitude + "", latLng.longitude + "", address);
                                break;
                            case "百度地图":
                                // Baidu receives the coordinates passed through
                                // MapNavigationUtil.GCJ2BD, while Gaode receives latLng unchanged;
                                // GCJ2BD is called twice, once for each component.
                                new MapNavigationUtil(mContext).goToBaiduMap(MapNavigationUtil.GCJ2BD(latLng).latitude + "", MapNavigationUtil.GCJ2BD(latLng).longitude + "", address);
                                break;
                        }
                    }
                });
                fra.show(getActivity().getSupportFragmentManager(), "Menu");
                // Returning false lets the map also run its default marker-click handling.
                return false;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroyView() {
        // The map is destroyed before unbind because unbind sets the mapView field to null.
        mapView.onDestroy();
        super.onDestroyView();
        unbinder.unbind();
    }
}
