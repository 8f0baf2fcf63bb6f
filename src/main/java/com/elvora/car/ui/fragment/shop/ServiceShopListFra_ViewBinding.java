/*
 * Binds the views of a ServiceShopListFra layout to that fragment's fields, and releases them
 * again, through Butter Knife's Unbinder interface. The constructor resolves every field from the
 * root view by resource ID and checks each view's type. unbind hands the fragment back once and
 * sets each of those fields to null. Create it after the layout is inflated, and unbind it when
 * that view is destroyed; a fragment field used after unbind is null.
 */
package com.elvora.car.ui.fragment.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ServiceShopListFra_ViewBinding implements Unbinder {
    /**
     * Non-null only while bound; unbind sets it to null first, so any later unbind call is
     * rejected.
     */
    private ServiceShopListFra target;

    /**
     * Must be called on the UI thread, with source as the root of the inflated layout that holds
     * all the IDs looked up below.
     */
    @UiThread
    public ServiceShopListFra_ViewBinding(ServiceShopListFra target, View source) {
        this.target = target;

        // Each lookup is required: an absent ID or a view of the wrong class throws
        // IllegalStateException whose message names the field, for example 'ivBack'.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
        target.ivBrandLogo = Utils.findRequiredViewAsType(source, R.id.ivBrandLogo, "field 'ivBrandLogo'", ImageView.class);
        target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tvBrandName, "field 'tvBrandName'", TextView.class);
        target.tvCarInfo = Utils.findRequiredViewAsType(source, R.id.tvCarInfo, "field 'tvCarInfo'", TextView.class);
        target.tvChangeCar = Utils.findRequiredViewAsType(source, R.id.tvChangeCar, "field 'tvChangeCar'", TextView.class);
        target.llCar = Utils.findRequiredViewAsType(source, R.id.llCar, "field 'llCar'", LinearLayout.class);
        target.rvClassify = Utils.findRequiredViewAsType(source, R.id.rvClassify, "field 'rvClassify'", RecyclerView.class);
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", TextView.class);
        target.tvPx = Utils.findRequiredViewAsType(source, R.id.tvPx, "field 'tvPx'", TextView.class);
        // The field name and the ID differ here: recyclerView takes the view with ID
        // xRecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'recyclerView'", RecyclerView.class);
        target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.ivAddCar = Utils.findRequiredViewAsType(source, R.id.ivAddCar, "field 'ivAddCar'", ImageView.class);
        target.llNoCar = Utils.findRequiredViewAsType(source, R.id.llNoCar, "field 'llNoCar'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ServiceShopListFra target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its own reference before the fields are cleared, so it also stops
        // holding the fragment.
        this.target = null;

        target.ivBack = null;
        target.tvSearch = null;
        target.ivBrandLogo = null;
        target.tvBrandName = null;
        target.tvCarInfo = null;
        target.tvChangeCar = null;
        target.llCar = null;
        target.rvClassify = null;
        target.tvArea = null;
        target.tvPx = null;
        target.recyclerView = null;
        target.ivNoData = null;
        target.tvNoData = null;
        target.llNoData = null;
        target.refreshLayout = null;
        target.ivAddCar = null;
        target.llNoCar = null;
    }
}
