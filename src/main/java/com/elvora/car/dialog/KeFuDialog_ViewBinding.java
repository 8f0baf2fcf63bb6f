/*
 * Connects the views of KeFuDialog's layout to the dialog's fields and sends clicks on six of them
 * to its onViewClicked. Only a constructor that takes an explicit source view is offered, so the
 * caller supplies the inflated dialog view to search. Clickable ids are stored both on the target
 * and in local fields with a debouncing listener attached. Display-only ids are just found and
 * cast. unbind clears the target's fields and the listeners, and it may run only once.
 */
package com.elvora.car.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvora.car.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class KeFuDialog_ViewBinding implements Unbinder {
    /**
     * Dialog being bound; cleared by unbind, and a null value here marks the binding as already
     * released.
     */
    private KeFuDialog target;

    /**
     * The six views carrying click listeners, held so unbind can remove those listeners later.
     */
    private View mViewEmpty1View;
    private View mTvCancelView;
    private View mTvConfirmView;
    private View mViewEmpty2View;
    private View mLlRongyunView;
    private View mLlQqView;

    @UiThread
    public KeFuDialog_ViewBinding(final KeFuDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.view_empty_1, "field 'mViewEmpty1' and method 'onViewClicked'");
        target.mViewEmpty1 = view;
        mViewEmpty1View = view;
        // Debounced listeners drop a click that lands before the previous debounced click is
        // re-enabled on the main thread; every listener forwards the view so onViewClicked can
        // switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
        target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        mTvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
        target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
        mTvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ll_center and the store image and text views get no listener, so no local handle is kept
        // for them.
        target.mLlCenter = Utils.findRequiredViewAsType(source, R.id.ll_center, "field 'mLlCenter'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.view_empty_2, "field 'mViewEmpty2' and method 'onViewClicked'");
        target.mViewEmpty2 = view;
        mViewEmpty2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mStoreImg = Utils.findRequiredViewAsType(source, R.id.store_img, "field 'mStoreImg'", CircleImageView.class);
        target.mStoreRongyun = Utils.findRequiredViewAsType(source, R.id.store_rongyun, "field 'mStoreRongyun'", TextView.class);
        target.mStoreQqImg = Utils.findRequiredViewAsType(source, R.id.store_qq_img, "field 'mStoreQqImg'", ImageView.class);
        target.mStoreQq = Utils.findRequiredViewAsType(source, R.id.store_qq, "field 'mStoreQq'", TextView.class);
        // ll_rongyun and ll_qq are cast to LinearLayout for the fields, and the uncast view is
        // kept for unbind.
        view = Utils.findRequiredView(source, R.id.ll_rongyun, "field 'mLlRongyun' and method 'onViewClicked'");
        target.mLlRongyun = Utils.castView(view, R.id.ll_rongyun, "field 'mLlRongyun'", LinearLayout.class);
        mLlRongyunView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_qq, "field 'mLlQq' and method 'onViewClicked'");
        target.mLlQq = Utils.castView(view, R.id.ll_qq, "field 'mLlQq'", LinearLayout.class);
        mLlQqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The list of contact rows is bound here only by type; taps on its rows are handled by the
        // adapter listener that KeFuDialog sets, not by this binding.
        target.mQqkefu = Utils.findRequiredViewAsType(source, R.id.qqkefu, "field 'mQqkefu'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Takes target into a local before nulling the field so the target's fields can still be
        // reached.
        KeFuDialog target = this.target;
        // A repeated unbind finds target null and throws IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this, any code in the dialog that reads these fields gets null.
        target.mViewEmpty1 = null;
        target.mTvCancel = null;
        target.mTvConfirm = null;
        target.mLlCenter = null;
        target.mViewEmpty2 = null;
        target.mStoreImg = null;
        target.mStoreRongyun = null;
        target.mStoreQqImg = null;
        target.mStoreQq = null;
        target.mLlRongyun = null;
        target.mLlQq = null;
        target.mQqkefu = null;

        // Each anonymous listener captures target, so removing it drops the view's path back to
        // the dialog.
        mViewEmpty1View.setOnClickListener(null);
        mViewEmpty1View = null;
        mTvCancelView.setOnClickListener(null);
        mTvCancelView = null;
        mTvConfirmView.setOnClickListener(null);
        mTvConfirmView = null;
        mViewEmpty2View.setOnClickListener(null);
        mViewEmpty2View = null;
        mLlRongyunView.setOnClickListener(null);
        mLlRongyunView = null;
        mLlQqView.setOnClickListener(null);
        mLlQqView = null;
    }
}
