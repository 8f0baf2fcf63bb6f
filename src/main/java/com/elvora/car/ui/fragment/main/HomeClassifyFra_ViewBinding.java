/*
 * Looks up HomeClassifyFra's two lists, rvFirstClassify and rvClassify, and its tvSearch label in
 * the given root view and stores them on the fragment. unbind clears all three, so the fragment
 * gives up its references to those views.
 */
package com.elvora.car.ui.fragment.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;

public class HomeClassifyFra_ViewBinding implements Unbinder {
    private HomeClassifyFra target;

    @UiThread
    public HomeClassifyFra_ViewBinding(HomeClassifyFra target, View source) {
        this.target = target;

        target.rvFirstClassify = Utils.findRequiredViewAsType(source, R.id.rvFirstClassify, "field 'rvFirstClassify'", RecyclerView.class);
        target.rvClassify = Utils.findRequiredViewAsType(source, R.id.rvClassify, "field 'rvClassify'", RecyclerView.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeClassifyFra target = this.target;
        // A binder unbinds only once; target is cleared before the fields, so a repeat call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvFirstClassify = null;
        target.rvClassify = null;
        target.tvSearch = null;
    }
}
