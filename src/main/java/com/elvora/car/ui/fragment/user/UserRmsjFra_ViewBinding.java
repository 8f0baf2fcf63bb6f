/*
 * Copies three required TextViews from a source view into a UserRmsjFra instance, then nulls them
 * on unbind; unbind works only once per binding.
 */
package com.elvora.car.ui.fragment.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;

public class UserRmsjFra_ViewBinding implements Unbinder {
    private UserRmsjFra target;

    @UiThread
    public UserRmsjFra_ViewBinding(UserRmsjFra target, View source) {
        this.target = target;

        // Throws if the id is absent or not a TextView, so a layout missing any of these fails
        // here.
        target.tvWdhy = Utils.findRequiredViewAsType(source, R.id.tvWdhy, "field 'tvWdhy'", TextView.class);
        target.tvHyhy = Utils.findRequiredViewAsType(source, R.id.tvHyhy, "field 'tvHyhy'", TextView.class);
        target.tvDqhy = Utils.findRequiredViewAsType(source, R.id.tvDqhy, "field 'tvDqhy'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserRmsjFra target = this.target;
        // A second call throws, since the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvWdhy = null;
        target.tvHyhy = null;
        target.tvDqhy = null;
    }
}
