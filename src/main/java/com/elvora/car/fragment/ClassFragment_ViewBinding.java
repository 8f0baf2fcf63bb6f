/*
 * Connects ClassFragment's two RecyclerView fields to the rv_left and rv_right views in the given
 * root, throwing if either is missing or of another type. unbind clears both fields and the stored
 * fragment, and a second call throws IllegalStateException.
 */
package com.elvora.car.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;

public class ClassFragment_ViewBinding implements Unbinder {
    private ClassFragment target;

    @UiThread
    public ClassFragment_ViewBinding(ClassFragment target, View source) {
        this.target = target;

        target.mRvLeft = Utils.findRequiredViewAsType(source, R.id.rv_left, "field 'mRvLeft'", RecyclerView.class);
        target.mRvRight = Utils.findRequiredViewAsType(source, R.id.rv_right, "field 'mRvRight'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvLeft = null;
        target.mRvRight = null;
    }
}
