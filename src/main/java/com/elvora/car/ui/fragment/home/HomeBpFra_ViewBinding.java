/*
 * Butter Knife binding that fills HomeBpFra's cover image, price, name, sales text and item
 * container from the layout. unbind() sets those five fields back to null.
 */
package com.elvora.car.ui.fragment.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class HomeBpFra_ViewBinding implements Unbinder {
    private HomeBpFra target;

    @UiThread
    public HomeBpFra_ViewBinding(HomeBpFra target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the stated class, e.g.
        // ivCover must be a RoundedImageView.
        target.ivCover = Utils.findRequiredViewAsType(source, R.id.ivCover, "field 'ivCover'", RoundedImageView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvSales = Utils.findRequiredViewAsType(source, R.id.tvSales, "field 'tvSales'", TextView.class);
        target.llItem = Utils.findRequiredViewAsType(source, R.id.llItem, "field 'llItem'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeBpFra target = this.target;
        // Guards against a second unbind(), since the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCover = null;
        target.tvPrice = null;
        target.tvName = null;
        target.tvSales = null;
        target.llItem = null;
    }
}
