/*
 * Connects a ChooseFragment2 to the views of its inflated layout. The constructor looks up each
 * required view in source by resource id and stores it in a field of the target. It also attaches
 * debounced click listeners to v_top_empty and topclick, and both forward to target.onClick.
 * unbind reverses this by clearing the target's view fields and detaching both listeners, and it
 * can succeed only once per binding.
 */
package com.elvora.car.fragment;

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
import com.elvora.car.widget.CharIndexView;

public class ChooseFragment2_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled first thing in unbind, so null here means the bindings
     * were already cleared.
     */
    private ChooseFragment2 target;

    private View view2131297426;
    private View view2131297257;

    @UiThread
    public ChooseFragment2_ViewBinding(final ChooseFragment2 target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if source has no view with this id, and the quoted description
        // names the field and method in its message. A layout missing v_top_empty therefore fails
        // here rather than leaving a null field.
        view = Utils.findRequiredView(source, R.id.v_top_empty, "field 'mVTopEmpty' and method 'onClick'");
        target.mVTopEmpty = view;
        view2131297426 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // findRequiredViewAsType also checks the view's class, so an id bound to a
        // non-RecyclerView fails at bind time rather than with a later ClassCastException.
        target.mRvGoodsDetailsParameter = Utils.findRequiredViewAsType(source, R.id.rv_goods_details_parameter, "field 'mRvGoodsDetailsParameter'", RecyclerView.class);
        target.mIvGoodsShareIcon = Utils.findRequiredViewAsType(source, R.id.iv_goods_share_icon, "field 'mIvGoodsShareIcon'", ImageView.class);
        target.mTvGoodsShareName = Utils.findRequiredViewAsType(source, R.id.tv_goods_share_name, "field 'mTvGoodsShareName'", TextView.class);
        target.itemType = Utils.findRequiredViewAsType(source, R.id.type, "field 'itemType'", TextView.class);
        target.mRvGoodsDetailsParameter2 = Utils.findRequiredViewAsType(source, R.id.rv_goods_details_parameter2, "field 'mRvGoodsDetailsParameter2'", RecyclerView.class);
        target.iv_main = Utils.findRequiredViewAsType(source, R.id.iv_main, "field 'iv_main'", CharIndexView.class);
        target.ll_2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll_2'", LinearLayout.class);
        // topclick has no field on the target, so view2131297257 is the only reference unbind has
        // for removing its listener.
        view = Utils.findRequiredView(source, R.id.topclick, "method 'onClick'");
        view2131297257 = view;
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
        ChooseFragment2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVTopEmpty = null;
        target.mRvGoodsDetailsParameter = null;
        target.mIvGoodsShareIcon = null;
        target.mTvGoodsShareName = null;
        target.itemType = null;
        target.mRvGoodsDetailsParameter2 = null;
        target.iv_main = null;
        target.ll_2 = null;

        // Each anonymous listener captured target, so removing them stops a later click from still
        // calling onClick on the fragment.
        view2131297426.setOnClickListener(null);
        view2131297426 = null;
        view2131297257.setOnClickListener(null);
        view2131297257 = null;
    }
}
