/*
 * Binds the views of GoodsDetailsAddCartActivity's layout to the activity's fields and sends
 * clicks on six of them to its onViewClicked method. The constructor looks up each required id
 * under a source view and stores the result in the target's field. For the six clickable ids it
 * also keeps the view locally and attaches a debouncing listener. unbind undoes this: it detaches
 * the target, nulls every field it set and removes the six listeners. Binding needs the activity's
 * layout to be in place already, and unbind may run only once per instance.
 */
package com.elvora.car.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvora.car.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class GoodsDetailsAddCartActivity_ViewBinding implements Unbinder {
    /**
     * The activity that receives the bindings; unbind sets it to null, and that null is how a
     * second unbind call is detected.
     */
    private GoodsDetailsAddCartActivity target;

    /**
     * Local handles to the six views that get click listeners, kept only so unbind can detach
     * those listeners; views bound without a listener are not stored here.
     */
    private View mVTopEmptyView;
    private View mIvCloseView;
    private View mNumLessView;
    private View mNumAddView;
    private View mAddCarView;
    private View mCartPriceView;

    @UiThread
    public GoodsDetailsAddCartActivity_ViewBinding(GoodsDetailsAddCartActivity target) {
        // Uses the window's decor view as the search root, so ids are looked up across the whole
        // activity window; if the content has not been set yet, the first required lookup fails
        // and throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsDetailsAddCartActivity_ViewBinding(final GoodsDetailsAddCartActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.v_top_empty, "field 'mVTopEmpty' and method 'onViewClicked'");
        target.mVTopEmpty = view;
        mVTopEmptyView = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous debounced
        // click has been re-enabled on the main thread, so a fast double tap calls onViewClicked
        // once; each listener passes the clicked view so the target can tell them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views are bound by type with no listener and are not kept locally.
        target.mTvGoodsDetailsDialogPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_details_dialog_price, "field 'mTvGoodsDetailsDialogPrice'", TextView.class);
        target.mOldPrice = Utils.findRequiredViewAsType(source, R.id.old_price, "field 'mOldPrice'", TextView.class);
        target.mTvGoodsDetailsDialogRepertory = Utils.findRequiredViewAsType(source, R.id.tv_goods_details_dialog_repertory, "field 'mTvGoodsDetailsDialogRepertory'", TextView.class);
        // A clickable view that is also a typed field is found once, cast for the field, and the
        // uncast reference is kept for unbind.
        view = Utils.findRequiredView(source, R.id.iv_goods_details_dialog_close, "field 'mIvGoodsDetailsDialogClose' and method 'onViewClicked'");
        target.mIvGoodsDetailsDialogClose = Utils.castView(view, R.id.iv_goods_details_dialog_close, "field 'mIvGoodsDetailsDialogClose'", ImageView.class);
        mIvCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRlTop = Utils.findRequiredViewAsType(source, R.id.rlTop, "field 'mRlTop'", RelativeLayout.class);
        target.mIvGoodsDetailsDialogLogo = Utils.findRequiredViewAsType(source, R.id.iv_goods_details_dialog_logo, "field 'mIvGoodsDetailsDialogLogo'", RoundedImageView.class);
        target.mRvGoodsDetailsDialog = Utils.findRequiredViewAsType(source, R.id.rv_goods_details_dialog, "field 'mRvGoodsDetailsDialog'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_goods_details_dialog_num_less, "field 'mTvGoodsDetailsDialogNumLess' and method 'onViewClicked'");
        target.mTvGoodsDetailsDialogNumLess = Utils.castView(view, R.id.tv_goods_details_dialog_num_less, "field 'mTvGoodsDetailsDialogNumLess'", TextView.class);
        mNumLessView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvGoodsDetailsDialogNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_details_dialog_num, "field 'mTvGoodsDetailsDialogNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_goods_details_dialog_num_add, "field 'mTvGoodsDetailsDialogNumAdd' and method 'onViewClicked'");
        target.mTvGoodsDetailsDialogNumAdd = Utils.castView(view, R.id.tv_goods_details_dialog_num_add, "field 'mTvGoodsDetailsDialogNumAdd'", TextView.class);
        mNumAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_car, "field 'mAddCar' and method 'onViewClicked'");
        target.mAddCar = Utils.castView(view, R.id.add_car, "field 'mAddCar'", TextView.class);
        mAddCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_goods_details_cart_price, "field 'mTvGoodsDetailsCartPrice' and method 'onViewClicked'");
        target.mTvGoodsDetailsCartPrice = Utils.castView(view, R.id.tv_goods_details_cart_price, "field 'mTvGoodsDetailsCartPrice'", TextView.class);
        mCartPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLlBottomBar = Utils.findRequiredViewAsType(source, R.id.llBottomBar, "field 'mLlBottomBar'", LinearLayout.class);
        target.mType = Utils.findRequiredViewAsType(source, R.id.type, "field 'mType'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target to a local before clearing the field, so the target's fields can still be
        // nulled after this.target is reset.
        GoodsDetailsAddCartActivity target = this.target;
        // On a second call target is already null, so the call throws instead of silently doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling these fields releases the activity's references into the view tree; activity
        // code that uses them afterwards gets a NullPointerException.
        target.mVTopEmpty = null;
        target.mTvGoodsDetailsDialogPrice = null;
        target.mOldPrice = null;
        target.mTvGoodsDetailsDialogRepertory = null;
        target.mIvGoodsDetailsDialogClose = null;
        target.mRlTop = null;
        target.mIvGoodsDetailsDialogLogo = null;
        target.mRvGoodsDetailsDialog = null;
        target.mTvGoodsDetailsDialogNumLess = null;
        target.mTvGoodsDetailsDialogNum = null;
        target.mTvGoodsDetailsDialogNumAdd = null;
        target.mAddCar = null;
        target.mTvGoodsDetailsCartPrice = null;
        target.mLlBottomBar = null;
        target.mType = null;

        // Removing each listener breaks the path from the view back to the activity through the
        // anonymous listener, which captures target.
        mVTopEmptyView.setOnClickListener(null);
        mVTopEmptyView = null;
        mIvCloseView.setOnClickListener(null);
        mIvCloseView = null;
        mNumLessView.setOnClickListener(null);
        mNumLessView = null;
        mNumAddView.setOnClickListener(null);
        mNumAddView = null;
        mAddCarView.setOnClickListener(null);
        mAddCarView = null;
        mCartPriceView.setOnClickListener(null);
        mCartPriceView = null;
    }
}
