/*
 * Looks up the comment row's views by id and stores them in a ZyxxCommentAdapter.ViewHolder;
 * unbind() later clears them. The constructor fills all nine holder fields from the given root
 * view, in the ButterKnife binding pattern. unbind() sets every field back to null and works only
 * once per binding.
 */
package com.elvora.car.ui.fragment.zyxx.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ZyxxCommentAdapter$ViewHolder_ViewBinding implements Unbinder {

    /**
     * Holder being filled; unbind() sets it to null, so a null value marks a binding that has
     * already been cleared.
     */
    private ZyxxCommentAdapter.ViewHolder target;


    @UiThread
    public ZyxxCommentAdapter$ViewHolder_ViewBinding(ZyxxCommentAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field if the id is missing
        // from the layout or the view has a different class, so a layout change that drops or
        // retypes one of these views fails here when the row is created.
        target.ivheadimg = Utils.findRequiredViewAsType(source, R.id.ivheadimg, "field 'ivheadimg'", CircleImageView.class);
        target.tvnickname = Utils.findRequiredViewAsType(source, R.id.tvnickname, "field 'tvnickname'", TextView.class);
        target.tvcreateDate = Utils.findRequiredViewAsType(source, R.id.tvcreateDate, "field 'tvcreateDate'", TextView.class);
        target.tvcontent = Utils.findRequiredViewAsType(source, R.id.tvcontent, "field 'tvcontent'", TextView.class);

        target.ivZan = Utils.findRequiredViewAsType(source, R.id.ivZan, "field 'ivZan'", ImageView.class);
        target.tvZanNum = Utils.findRequiredViewAsType(source, R.id.tvZanNum, "field 'tvZanNum'", TextView.class);
        target.llZan= Utils.findRequiredViewAsType(source, R.id.llZan, "field 'llZan'", LinearLayout.class);

        target.llReply = Utils.findRequiredViewAsType(source, R.id.llReply, "field 'llReply'", LinearLayout.class);
        target.llItem = Utils.findRequiredViewAsType(source, R.id.llItem, "field 'llItem'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ZyxxCommentAdapter.ViewHolder target = this.target;
        // A second unbind() call reaches this check and throws, because the first call left target
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clears the reference before the fields, so the binding holds no link to the holder once
        // unbind() returns.
        this.target = null;
        target.ivheadimg = null;
        target.tvnickname = null;
        target.tvcreateDate = null;
        target.tvcontent = null;
        target.ivZan = null;
        target.tvZanNum = null;
        target.llZan = null;
        target.llReply = null;
        target.llItem = null;
    }
}
