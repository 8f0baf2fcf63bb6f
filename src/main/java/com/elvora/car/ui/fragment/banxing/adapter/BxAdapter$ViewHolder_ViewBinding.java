/*
 * Binds the view fields of a BxAdapter.ViewHolder to the children of one item view, and clears
 * them again later. The constructor looks up each view by resource id in the source view and casts
 * it to the field's type. unbind then nulls the same fields and the stored holder. The constructor
 * must run first, and unbind may run only once per binding, because a second call finds the holder
 * already cleared and throws.
 */
package com.elvora.car.ui.fragment.banxing.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class BxAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are written; it is non-null from construction until unbind, which is how
     * a repeated unbind is detected.
     */
    private BxAdapter.ViewHolder target;

    @UiThread
    public BxAdapter$ViewHolder_ViewBinding(BxAdapter.ViewHolder target, View source) {
        this.target = target;
        target.tvOneName = Utils.findRequiredViewAsType(source, R.id.tvOneName, "field 'tvOneName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        // The image fields use the RoundedImageView and CircleImageView library types, so the
        // layout must declare those classes at these ids.
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", RoundedImageView.class);
        target.tvTwoName = Utils.findRequiredViewAsType(source, R.id.tvTwoName, "field 'tvTwoName'", TextView.class);
        target.tvPinpai = Utils.findRequiredViewAsType(source, R.id.tvPinpai, "field 'tvPinpai'", TextView.class);
        target.tvNianfen = Utils.findRequiredViewAsType(source, R.id.tvNianfen, "field 'tvNianfen'", TextView.class);
        target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tvCreateDate, "field 'tvCreateDate'", TextView.class);
        target.tvchexi = Utils.findRequiredViewAsType(source, R.id.tvchexi, "field 'tvchexi'", TextView.class);
        target.tvZuowei = Utils.findRequiredViewAsType(source, R.id.tvZuowei, "field 'tvZuowei'", TextView.class);
        target.ivHeadimg = Utils.findRequiredViewAsType(source, R.id.ivHeadimg, "field 'ivHeadimg'", CircleImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tvNickname, "field 'tvNickname'", TextView.class);
        target.tvDownload = Utils.findRequiredViewAsType(source, R.id.tvDownload, "field 'tvDownload'", TextView.class);
        target.tvTousuNum = Utils.findRequiredViewAsType(source, R.id.tvTousuNum, "field 'tvTousuNum'", TextView.class);
        target.tvXiazaiNum = Utils.findRequiredViewAsType(source, R.id.tvXiazaiNum, "field 'tvXiazaiNum'", TextView.class);
        target.tvPinglunNum = Utils.findRequiredViewAsType(source, R.id.tvPinglunNum, "field 'tvPinglunNum'", TextView.class);
        target.tvZhuanfaNum = Utils.findRequiredViewAsType(source, R.id.tvZhuanfaNum, "field 'tvZhuanfaNum'", TextView.class);
        target.ivZan = Utils.findRequiredViewAsType(source, R.id.ivZan, "field 'ivZan'", ImageView.class);
        target.tvHonhxinNum = Utils.findRequiredViewAsType(source, R.id.tvHonhxinNum, "field 'tvHonhxinNum'", TextView.class);
        target.llZan = Utils.findRequiredViewAsType(source, R.id.llZan, "field 'llZan'", LinearLayout.class);
        target.llItem = Utils.findRequiredViewAsType(source, R.id.llItem, "field 'llItem'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the holder to a local so the field can be cleared before the holder's views are
        // released.
        BxAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first makes any later unbind take the exception branch above.
            this.target = null;
            target.tvOneName = null;
            target.tvPrice = null;
            target.ivImage = null;
            target.tvTwoName = null;
            target.tvPinpai = null;
            target.tvNianfen = null;
            target.tvCreateDate = null;
            target.tvchexi = null;
            target.tvZuowei = null;
            target.ivHeadimg = null;
            target.tvNickname = null;
            target.tvDownload = null;
            target.tvTousuNum = null;
            target.tvXiazaiNum = null;
            target.tvPinglunNum = null;
            target.tvZhuanfaNum = null;
            target.ivZan = null;
            target.tvHonhxinNum = null;
            target.llZan = null;
            target.llItem = null;
        }
    }
}
