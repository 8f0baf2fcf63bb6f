/*
 * Connects views in an AfterSaleActivity layout to that activity's fields and sends clicks on two
 * of them to the activity's onClick. The constructor looks up each view by id under a root view,
 * and Utils fails if a required view is missing or has the wrong type. Clicks pass through
 * DebouncingOnClickListener. unbind clears the fields and detaches both listeners, and a second
 * call throws.
 */
package com.elvora.car.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvora.car.R;

public class AfterSaleActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which marks the bindings as cleared.
     */
    private AfterSaleActivity target;

    /**
     * Kept only so unbind can remove the listener from this view.
     */
    private View addimgView;
    private View btnLoginView;

    @UiThread
    public AfterSaleActivity_ViewBinding(AfterSaleActivity target) {
        // Uses the window's decor view as the root, so all ids are searched in the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AfterSaleActivity_ViewBinding(final AfterSaleActivity target, View source) {
        this.target = target;

        View view;
        target.mMRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mMRecyclerView'", RecyclerView.class);
        target.mRefundList = Utils.findRequiredViewAsType(source, R.id.refundList, "field 'mRefundList'", RecyclerView.class);
        // Found as a plain View first because it serves as both a field and a click source, then
        // cast for the field.
        view = Utils.findRequiredView(source, R.id.addimg, "field 'addimg' and method 'onClick'");
        target.addimg = Utils.castView(view, R.id.addimg, "field 'addimg'", ImageView.class);
        addimgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mExpNo = Utils.findRequiredViewAsType(source, R.id.expNo, "field 'mExpNo'", LinearLayout.class);
        target.edcontent1 = Utils.findRequiredViewAsType(source, R.id.content1, "field 'edcontent1'", EditText.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.rv_goods_detauls_evaluate_recy, "field 'image'", RecyclerView.class);
        // btn_login gets only a click handler and fills no field.
        view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
        btnLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AfterSaleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMRecyclerView = null;
        target.mRefundList = null;
        target.addimg = null;
        target.mExpNo = null;
        target.edcontent1 = null;
        target.image = null;

        // Removing the listeners stops the views from holding a reference to the activity after
        // unbind.
        addimgView.setOnClickListener(null);
        addimgView = null;
        btnLoginView.setOnClickListener(null);
        btnLoginView = null;
    }
}
