/*
 * Binds the views of a SearchNearchBusinessActivity layout into the activity's fields and sends
 * clicks on the toolbar's right text and left icon to the activity's onViewClicked. The
 * constructor looks up each view by id and fails if a required view is missing or has the wrong
 * type. It keeps both clicked views so that unbind can detach their listeners. unbind clears
 * everything it set, and calling it a second time throws.
 */
package com.elvora.car.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvora.car.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchNearchBusinessActivity_ViewBinding implements Unbinder {
    private SearchNearchBusinessActivity target;

    private View view2131297250;
    private View view2131297246;

    @UiThread
    public SearchNearchBusinessActivity_ViewBinding(SearchNearchBusinessActivity target) {
        // The one-argument form searches from the window's decor view, so the activity's content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchNearchBusinessActivity_ViewBinding(final SearchNearchBusinessActivity target, View source) {
        this.target = target;

        View view;
        target.mRecNewProduct = Utils.findRequiredViewAsType(source, R.id.rec_new_product, "field 'mRecNewProduct'", RecyclerView.class);
        target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'mTvSearch'", EditText.class);
        // A single lookup serves both the field and the click listener, so the same view is cast
        // here instead of being looked up again.
        view = Utils.findRequiredView(source, R.id.toolbar_right_tv, "field 'mToolbarRightTv' and method 'onViewClicked'");
        target.mToolbarRightTv = Utils.castView(view, R.id.toolbar_right_tv, "field 'mToolbarRightTv'", TextView.class);
        view2131297250 = view;
        // DebouncingOnClickListener filters out repeated clicks that come in quick succession, so
        // a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
        // The left icon has no field of its own; the view is stored only so its listener can be
        // removed in unbind.
        view = Utils.findRequiredView(source, R.id.toolbar_left_iv, "method 'onViewClicked'");
        view2131297246 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SearchNearchBusinessActivity target = this.target;
        // Because target is cleared right after this check, a repeated unbind call fails here
        // instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecNewProduct = null;
        target.mTvSearch = null;
        target.mToolbarRightTv = null;
        target.smartLayout = null;

        // Removing the listeners drops the anonymous classes' references to the activity.
        view2131297250.setOnClickListener(null);
        view2131297250 = null;
        view2131297246.setOnClickListener(null);
        view2131297246 = null;
    }
}
