/*
 * Copies the views of a NearShopFra layout into that fragment's fields, and later clears them,
 * through Butter Knife's Unbinder contract. The constructor finds each view by its resource ID
 * under the given root and casts it to the field's type. unbind nulls those same fields, so the
 * fragment keeps no view references once its view is gone. Make one instance for each inflated
 * view, and call unbind once before dropping it.
 */
package com.elvora.car.ui.fragment.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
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

public class NearShopFra_ViewBinding implements Unbinder {
    /**
     * Refers to the fragment from construction until unbind; null afterwards marks the bindings as
     * cleared.
     */
    private NearShopFra target;

    /**
     * Must run on the main thread, after the layout holding every ID below has been inflated into
     * source.
     */
    @UiThread
    public NearShopFra_ViewBinding(NearShopFra target, View source) {
        this.target = target;

        // If an ID is missing under source, or the view has another type, this throws
        // IllegalStateException naming the field, so a broken layout fails here at bind time.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.etKeywords = Utils.findRequiredViewAsType(source, R.id.etKeywords, "field 'etKeywords'", EditText.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
        target.ivHp = Utils.findRequiredViewAsType(source, R.id.ivHp, "field 'ivHp'", ImageView.class);
        target.flHp = Utils.findRequiredViewAsType(source, R.id.flHp, "field 'flHp'", FrameLayout.class);
        target.ivDistance = Utils.findRequiredViewAsType(source, R.id.ivDistance, "field 'ivDistance'", ImageView.class);
        target.flDistance = Utils.findRequiredViewAsType(source, R.id.flDistance, "field 'flDistance'", FrameLayout.class);
        // The recyclerView field is bound to the view whose ID is xRecyclerView, not to an ID of
        // the same name.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'recyclerView'", RecyclerView.class);
        target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NearShopFra target = this.target;
        // A second unbind finds target already null and throws, so double clearing is reported
        // rather than ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.etKeywords = null;
        target.tvMessage = null;
        target.ivHp = null;
        target.flHp = null;
        target.ivDistance = null;
        target.flDistance = null;
        target.recyclerView = null;
        target.ivNoData = null;
        target.tvNoData = null;
        target.llNoData = null;
        target.refreshLayout = null;
        target.tvArea = null;
    }
}
