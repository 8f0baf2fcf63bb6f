/*
 * Connects IndexFragment's fields to the views of an inflated layout and routes taps on ten of
 * those views to the fragment's onViewClicked. The constructor looks up each view by resource id,
 * casts it where the field has a specific widget type, and attaches a debouncing click listener to
 * the clickable ones. Those clickable views are also kept in fields of this class so that unbind
 * can detach their listeners later. unbind clears every bound field on the fragment and every kept
 * view, and can succeed only once per binding.
 */
package com.elvora.car.homepage.fragment;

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
import com.elvora.car.widget.RushBuyCountDownTimerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;

public class IndexFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value marks the binding as released, which is how unbind detects a
     * second call.
     */
    private IndexFragment target;

    /**
     * References to the clickable views, kept only so unbind can remove the listeners set in the
     * constructor; ll_ss and ll_msg have no field on the fragment, so these are their only
     * references here.
     */
    private View tvSearchView;
    private View tvLocationView;
    private View imgQrCodeView;
    private View imgMegView;
    private View ivPigeView;
    private View ivDitanView;
    private View ivWujinView;
    private View ivNewCouponView;
    private View llSsView;
    private View llMsgView;

    /**
     * Expects source to be the root of the fragment's layout. Every lookup is required, so a
     * layout lacking any of these ids makes the constructor throw, with the quoted description
     * naming the missing field or method.
     */
    @UiThread
    public IndexFragment_ViewBinding(final IndexFragment target, View source) {
        this.target = target;

        target.ll_daojishi = Utils.findRequiredViewAsType(source, R.id.ll_daojishi, "field 'll_daojishi'", LinearLayout.class);
        View view;
        // A view that is both a field and a click target is found once without a type and then
        // cast to the field's type, so a wrong widget class fails at the cast with the same field
        // description.
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onViewClicked'");
        target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
        tvSearchView = view;
        // Each of the ten listeners forwards to the same onViewClicked and passes the tapped view,
        // so the fragment tells the sources apart from the view it receives; the debouncing base
        // class drops rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_location, "field 'tv_location' and method 'onViewClicked'");
        target.tv_location = Utils.castView(view, R.id.tv_location, "field 'tv_location'", TextView.class);
        tvLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Fields bound only for display need just the typed lookup; no listener is attached to
        // them.
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
        target.mRecyGoodesRush = Utils.findRequiredViewAsType(source, R.id.recy_goodes_rush, "field 'mRecyGoodesRush'", RecyclerView.class);
        target.mRecyGoodesRushDemo = Utils.findRequiredViewAsType(source, R.id.recy_goodes_rush_demo, "field 'mRecyGoodesRushDemo'", RecyclerView.class);
        target.mImageList = Utils.findRequiredViewAsType(source, R.id.imageList, "field 'mImageList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.img_qr_code, "field 'mImgQrCode' and method 'onViewClicked'");
        target.mImgQrCode = Utils.castView(view, R.id.img_qr_code, "field 'mImgQrCode'", ImageView.class);
        imgQrCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_meg, "field 'mImgMeg' and method 'onViewClicked'");
        target.mImgMeg = Utils.castView(view, R.id.img_meg, "field 'mImgMeg'", ImageView.class);
        imgMegView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_pige, "field 'mIvPige' and method 'onViewClicked'");
        target.mIvPige = Utils.castView(view, R.id.iv_pige, "field 'mIvPige'", ImageView.class);
        ivPigeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_ditan, "field 'mIvDitan' and method 'onViewClicked'");
        target.mIvDitan = Utils.castView(view, R.id.iv_ditan, "field 'mIvDitan'", ImageView.class);
        ivDitanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_wujin, "field 'mIvWujin' and method 'onViewClicked'");
        target.mIvWujin = Utils.castView(view, R.id.iv_wujin, "field 'mIvWujin'", ImageView.class);
        ivWujinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_new_coupon, "field 'mIvNewCoupon' and method 'onViewClicked'");
        target.mIvNewCoupon = Utils.castView(view, R.id.iv_new_coupon, "field 'mIvNewCoupon'", ImageView.class);
        ivNewCouponView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mGoodsList3 = Utils.findRequiredViewAsType(source, R.id.goodsList3, "field 'mGoodsList3'", RecyclerView.class);
        target.mNewGoodsList2 = Utils.findRequiredViewAsType(source, R.id.new_goodsList2, "field 'mNewGoodsList2'", RecyclerView.class);
        target.mStoreList = Utils.findRequiredViewAsType(source, R.id.storeList, "field 'mStoreList'", RecyclerView.class);
        // mRushi and mRusj are looked up without a cast, so any View in the layout satisfies them.
        target.mRushi = Utils.findRequiredView(source, R.id.rushi, "field 'mRushi'");
        target.mRusj = Utils.findRequiredView(source, R.id.rusj, "field 'mRusj'");
        target.mRecyTop = Utils.findRequiredViewAsType(source, R.id.recy_top, "field 'mRecyTop'", RecyclerView.class);
        target.goodsList2 = Utils.findRequiredViewAsType(source, R.id.goodsList2, "field 'goodsList2'", RecyclerView.class);
        target.timerView = Utils.findRequiredViewAsType(source, R.id.timerView, "field 'timerView'", RushBuyCountDownTimerView.class);
        target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
        target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
        // ll_ss and ll_msg only receive click handling; no fragment field holds them.
        llSsView = Utils.findRequiredView(source, R.id.ll_ss, "method 'onViewClicked'");
        llSsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        llMsgView = Utils.findRequiredView(source, R.id.ll_msg, "method 'onViewClicked'");
        llMsgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears the fragment's references first, then detaches every listener; the anonymous
     * listeners capture the fragment, so views left with them would keep it reachable.
     */
    @Override
    @CallSuper
    public void unbind() {
        IndexFragment target = this.target;
        // A second call finds target already null and throws instead of touching views that were
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_daojishi = null;
        target.mTvSearch = null;
        target.tv_location = null;
        target.mBanner = null;
        target.mRecyGoodesRush = null;
        target.mRecyGoodesRushDemo = null;
        target.mImageList = null;
        target.mImgQrCode = null;
        target.mImgMeg = null;
        target.mIvPige = null;
        target.mIvDitan = null;
        target.mIvWujin = null;
        target.mIvNewCoupon = null;
        target.mGoodsList3 = null;
        target.mNewGoodsList2 = null;
        target.mStoreList = null;
        target.mRushi = null;
        target.mRusj = null;
        target.mRecyTop = null;
        target.goodsList2 = null;
        target.timerView = null;
        target.smartLayout = null;
        target.marqueeView = null;

        // Each listener is removed before its reference is dropped, because nulling the field
        // alone would leave the listener on the view.
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
        tvLocationView.setOnClickListener(null);
        tvLocationView = null;
        imgQrCodeView.setOnClickListener(null);
        imgQrCodeView = null;
        imgMegView.setOnClickListener(null);
        imgMegView = null;
        ivPigeView.setOnClickListener(null);
        ivPigeView = null;
        ivDitanView.setOnClickListener(null);
        ivDitanView = null;
        ivWujinView.setOnClickListener(null);
        ivWujinView = null;
        ivNewCouponView.setOnClickListener(null);
        ivNewCouponView = null;
        llSsView.setOnClickListener(null);
        llSsView = null;
        llMsgView.setOnClickListener(null);
        llMsgView = null;
    }
}
