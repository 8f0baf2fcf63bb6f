/*
 * Wires OrderDetailsActivity to its layout. The constructor finds each required view in source,
 * casts it and assigns it straight into the activity's fields. For eleven of those views it also
 * stores the view in a handle field and attaches a debouncing click listener that forwards to
 * target.onViewClicked(View). The layout must already be in source when the constructor runs.
 * unbind may run at most once: it nulls the activity fields bound here, then detaches those eleven
 * listeners.
 */
package com.elvora.car.activity;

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

public class OrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can reach the activity; null means unbinding has already happened, which
     * unbind uses to reject a second call.
     */
    private OrderDetailsActivity target;
    /**
     * View handles kept only for unbind, one for each of the eleven views given a click listener
     * below; views that are only looked up get no handle.
     */
    private View view2131297267;
    private View view2131297268;
    private View view2131297269;
    private View view2131297270;
    private View view2131297271;
    private View view2131297272;
    private View view2131297273;
    private View view2131297274;
    private View view2131296413;
    private View view2131296674;
    private View view2131296779;

    /**
     * Binds against the window's decor view, so the activity's content view must be set before
     * this runs, and ids are searched across the whole window hierarchy.
     */
    @UiThread
    public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredView throws IllegalStateException, quoting the description string, if the id is
     * absent from source. castView throws if the found view is not the stated type. A layout
     * change that drops or retypes one of these views therefore fails here at bind time rather
     * than later as a null field.
     */
    @UiThread
    public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: the same view is cast into the activity field and stored
        // in a handle before its listener is set.
        View view;
        target.mMRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mMRecyclerView'", RecyclerView.class);
        target.mGoodState = Utils.findRequiredViewAsType(source, R.id.good_state, "field 'mGoodState'", TextView.class);
        // tvAction1 to tvAction8 all call the same onViewClicked, which receives the tapped view
        // as its argument and so must tell the sources apart itself.
        view = Utils.findRequiredView(source, R.id.tvAction1, "field 'tvAction1' and method 'onViewClicked'");
        target.tvAction1 = Utils.castView(view, R.id.tvAction1, "field 'tvAction1'", TextView.class);
        // The handle lets unbind clear this listener later; the local view is overwritten by the
        // next lookup.
        view2131297267 = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
        // still waiting to be re-enabled on the main thread, so a fast double tap runs
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is the final constructor parameter captured by this listener, so the
                // activity stays reachable as long as the view holds the listener; unbind removes
                // it for that reason.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAction2, "field 'tvAction2' and method 'onViewClicked'");
        target.tvAction2 = Utils.castView(view, R.id.tvAction2, "field 'tvAction2'", TextView.class);
        view2131297268 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAction3, "field 'tvAction3' and method 'onViewClicked'");
        target.tvAction3 = Utils.castView(view, R.id.tvAction3, "field 'tvAction3'", TextView.class);
        view2131297269 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAction4, "field 'tvAction4' and method 'onViewClicked'");
        target.tvAction4 = Utils.castView(view, R.id.tvAction4, "field 'tvAction4'", TextView.class);
        view2131297270 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAction5, "field 'tvAction5' and method 'onViewClicked'");
        target.tvAction5 = Utils.castView(view, R.id.tvAction5, "field 'tvAction5'", TextView.class);
        view2131297271 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAction6, "field 'tvAction6' and method 'onViewClicked'");
        target.tvAction6 = Utils.castView(view, R.id.tvAction6, "field 'tvAction6'", TextView.class);
        view2131297272 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAction7, "field 'tvAction7' and method 'onViewClicked'");
        target.tvAction7 = Utils.castView(view, R.id.tvAction7, "field 'tvAction7'", TextView.class);
        view2131297273 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAction8, "field 'tvAction8' and method 'onViewClicked'");
        target.tvAction8 = Utils.castView(view, R.id.tvAction8, "field 'tvAction8'", TextView.class);
        view2131297274 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Plain lookups: these views get an activity field but no listener and no handle, so
        // unbind only nulls their fields.
        target.mUserName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'mUserName'", TextView.class);
        target.mUserPhone = Utils.findRequiredViewAsType(source, R.id.userPhone, "field 'mUserPhone'", TextView.class);
        target.sendTime = Utils.findRequiredViewAsType(source, R.id.sendTime, "field 'sendTime'", TextView.class);
        target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
        target.mStoreName = Utils.findRequiredViewAsType(source, R.id.storeName, "field 'mStoreName'", TextView.class);
        target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", TextView.class);
        target.mStoreAddress = Utils.findRequiredViewAsType(source, R.id.storeAddress, "field 'mStoreAddress'", TextView.class);
        target.mLogo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'mLogo'", ImageView.class);
        target.mStoreName1 = Utils.findRequiredViewAsType(source, R.id.storeName1, "field 'mStoreName1'", TextView.class);
        target.mOrderMoney = Utils.findRequiredViewAsType(source, R.id.orderMoney, "field 'mOrderMoney'", TextView.class);
        target.mSendMoney = Utils.findRequiredViewAsType(source, R.id.sendMoney, "field 'mSendMoney'", TextView.class);
        target.mCouponMoney = Utils.findRequiredViewAsType(source, R.id.couponMoney, "field 'mCouponMoney'", TextView.class);
        target.mPayType = Utils.findRequiredViewAsType(source, R.id.payType, "field 'mPayType'", TextView.class);
        target.cancleReason = Utils.findRequiredViewAsType(source, R.id.cancleReason, "field 'cancleReason'", TextView.class);
        target.sendType = Utils.findRequiredViewAsType(source, R.id.sendType, "field 'sendType'", TextView.class);
        target.tv_success_time = Utils.findRequiredViewAsType(source, R.id.tv_success_time, "field 'tv_success_time'", TextView.class);
        target.payTime = Utils.findRequiredViewAsType(source, R.id.payTime, "field 'payTime'", TextView.class);
        target.mRemarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'mRemarks'", TextView.class);
        // Container rows are fetched as LinearLayout. If one is changed to another ViewGroup type
        // in the layout, castView throws here.
        target.mZiti = Utils.findRequiredViewAsType(source, R.id.ziti, "field 'mZiti'", LinearLayout.class);
        target.mPaytype = Utils.findRequiredViewAsType(source, R.id.paytype, "field 'mPaytype'", LinearLayout.class);
        target.mLlSend = Utils.findRequiredViewAsType(source, R.id.ll_send, "field 'mLlSend'", LinearLayout.class);
        target.mLlQuxiao = Utils.findRequiredViewAsType(source, R.id.ll_quxiao, "field 'mLlQuxiao'", LinearLayout.class);
        target.mLlPayyime = Utils.findRequiredViewAsType(source, R.id.ll_payyime, "field 'mLlPayyime'", LinearLayout.class);
        target.mLlFahuotime = Utils.findRequiredViewAsType(source, R.id.ll_fahuotime, "field 'mLlFahuotime'", LinearLayout.class);
        target.ll_yunfei = Utils.findRequiredViewAsType(source, R.id.ll_yunfei, "field 'll_yunfei'", LinearLayout.class);
        target.ll_youhuiquan = Utils.findRequiredViewAsType(source, R.id.ll_youhuiquan, "field 'll_youhuiquan'", LinearLayout.class);
        target.mLlSuccessTime = Utils.findRequiredViewAsType(source, R.id.ll_success_time, "field 'mLlSuccessTime'", LinearLayout.class);
        target.mOrderNum = Utils.findRequiredViewAsType(source, R.id.orderNum, "field 'mOrderNum'", TextView.class);
        target.mAddTime = Utils.findRequiredViewAsType(source, R.id.addTime, "field 'mAddTime'", TextView.class);
        target.mLlStoreMessage = Utils.findRequiredViewAsType(source, R.id.ll_store_message, "field 'mLlStoreMessage'", LinearLayout.class);
        target.shouhuorenxinxi = Utils.findRequiredViewAsType(source, R.id.shouhuorenxinxi, "field 'shouhuorenxinxi'", LinearLayout.class);
        // The copy text view, the ll_phone row and pei_phone are the click targets outside the
        // action row. They share onViewClicked with tvAction1 to tvAction8.
        view = Utils.findRequiredView(source, R.id.copy_text, "field 'mCopyText' and method 'onViewClicked'");
        target.mCopyText = Utils.castView(view, R.id.copy_text, "field 'mCopyText'", TextView.class);
        view2131296413 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mUserName1 = Utils.findRequiredViewAsType(source, R.id.userName1, "field 'mUserName1'", TextView.class);
        target.mUserPhone1 = Utils.findRequiredViewAsType(source, R.id.userPhone1, "field 'mUserPhone1'", TextView.class);
        target.mAddress1 = Utils.findRequiredViewAsType(source, R.id.address1, "field 'mAddress1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_phone, "field 'mLlPhone' and method 'onViewClicked'");
        target.mLlPhone = Utils.castView(view, R.id.ll_phone, "field 'mLlPhone'", LinearLayout.class);
        view2131296674 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mPeiName = Utils.findRequiredViewAsType(source, R.id.pei_name, "field 'mPeiName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.pei_phone, "field 'mPeiPhone' and method 'onViewClicked'");
        target.mPeiPhone = Utils.castView(view, R.id.pei_phone, "field 'mPeiPhone'", TextView.class);
        view2131296779 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mPeiAddress = Utils.findRequiredViewAsType(source, R.id.pei_address, "field 'mPeiAddress'", TextView.class);
        target.mDianName = Utils.findRequiredViewAsType(source, R.id.Dian_Name, "field 'mDianName'", TextView.class);
        target.mQuName = Utils.findRequiredViewAsType(source, R.id.Qu_Name, "field 'mQuName'", TextView.class);
        target.mQuMsg = Utils.findRequiredViewAsType(source, R.id.qu_msg, "field 'mQuMsg'", LinearLayout.class);
    }

    /**
     * The field is copied to a local and cleared before anything else. A second call therefore
     * finds null and throws, instead of dereferencing handles that are already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        OrderDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references into the view tree; activity code
        // reading them after unbind sees null.
        target.mMRecyclerView = null;
        target.mGoodState = null;
        target.tvAction1 = null;
        target.tvAction2 = null;
        target.tvAction3 = null;
        target.tvAction4 = null;
        target.tvAction5 = null;
        target.tvAction6 = null;
        target.tvAction7 = null;
        target.tvAction8 = null;
        target.mUserName = null;
        target.mUserPhone = null;
        target.sendTime = null;
        target.mAddress = null;
        target.mStoreName = null;
        target.mPhone = null;
        target.mStoreAddress = null;
        target.mLogo = null;
        target.mStoreName1 = null;
        target.mOrderMoney = null;
        target.mSendMoney = null;
        target.mCouponMoney = null;
        target.mPayType = null;
        target.cancleReason = null;
        target.sendType = null;
        target.tv_success_time = null;
        target.payTime = null;
        target.mRemarks = null;
        target.mZiti = null;
        target.mPaytype = null;
        target.mLlSend = null;
        target.mLlQuxiao = null;
        target.mLlPayyime = null;
        target.mLlFahuotime = null;
        target.ll_yunfei = null;
        target.ll_youhuiquan = null;
        target.mLlSuccessTime = null;
        target.mOrderNum = null;
        target.mAddTime = null;
        target.mLlStoreMessage = null;
        target.shouhuorenxinxi = null;
        target.mCopyText = null;
        target.mUserName1 = null;
        target.mUserPhone1 = null;
        target.mAddress1 = null;
        target.mLlPhone = null;
        target.mPeiName = null;
        target.mPeiPhone = null;
        target.mPeiAddress = null;
        target.mDianName = null;
        target.mQuName = null;
        target.mQuMsg = null;

        // Removing each listener breaks the link from view to activity held through the captured
        // target; the handle is then nulled so this binding no longer references the view.
        view2131297267.setOnClickListener(null);
        view2131297267 = null;
        view2131297268.setOnClickListener(null);
        view2131297268 = null;
        view2131297269.setOnClickListener(null);
        view2131297269 = null;
        view2131297270.setOnClickListener(null);
        view2131297270 = null;
        view2131297271.setOnClickListener(null);
        view2131297271 = null;
        view2131297272.setOnClickListener(null);
        view2131297272 = null;
        view2131297273.setOnClickListener(null);
        view2131297273 = null;
        view2131297274.setOnClickListener(null);
        view2131297274 = null;
        view2131296413.setOnClickListener(null);
        view2131296413 = null;
        view2131296674.setOnClickListener(null);
        view2131296674 = null;
        view2131296779.setOnClickListener(null);
        view2131296779 = null;
    }
}
