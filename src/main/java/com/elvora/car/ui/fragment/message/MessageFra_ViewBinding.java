/*
 * Binds the views of a MessageFra layout to the fragment's fields and later releases them. The
 * constructor looks up every view by id under the given root and stores it in the matching field
 * of the target, so the fragment can use the fields only after this object exists. unbind()
 * reverses that by setting each of those fields to null and dropping the target. The target field
 * is shared state between the two calls: it is non-null while the bindings are live and null once
 * they are cleared.
 */
package com.elvora.car.ui.fragment.message;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.elvora.car.R;

public class MessageFra_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null value is the signal that the bindings
   * are already cleared.
   */
  private MessageFra target;

  /**
   * Must run on the UI thread. Each lookup searches the source view tree by id and casts the
   * result; a missing id or a view of another type makes the lookup throw, with the quoted field
   * description in its message.
   */
  @UiThread
  public MessageFra_ViewBinding(MessageFra target, View source) {
    this.target = target;

    // Five matching groups follow (indices 1 to 5), each a title, date and count TextView that
    // pair with the llType1 to llType5 rows bound below.
    target.tvType1Title = Utils.findRequiredViewAsType(source, R.id.tvType1Title, "field 'tvType1Title'", TextView.class);
    target.tvType1Date = Utils.findRequiredViewAsType(source, R.id.tvType1Date, "field 'tvType1Date'", TextView.class);
    target.tvType1Num = Utils.findRequiredViewAsType(source, R.id.tvType1Num, "field 'tvType1Num'", TextView.class);
    target.tvType2Title = Utils.findRequiredViewAsType(source, R.id.tvType2Title, "field 'tvType2Title'", TextView.class);
    target.tvType2Date = Utils.findRequiredViewAsType(source, R.id.tvType2Date, "field 'tvType2Date'", TextView.class);
    target.tvType2Num = Utils.findRequiredViewAsType(source, R.id.tvType2Num, "field 'tvType2Num'", TextView.class);
    target.tvType3Title = Utils.findRequiredViewAsType(source, R.id.tvType3Title, "field 'tvType3Title'", TextView.class);
    target.tvType3Date = Utils.findRequiredViewAsType(source, R.id.tvType3Date, "field 'tvType3Date'", TextView.class);
    target.tvType3Num = Utils.findRequiredViewAsType(source, R.id.tvType3Num, "field 'tvType3Num'", TextView.class);
    target.tvType4Title = Utils.findRequiredViewAsType(source, R.id.tvType4Title, "field 'tvType4Title'", TextView.class);
    target.tvType4Date = Utils.findRequiredViewAsType(source, R.id.tvType4Date, "field 'tvType4Date'", TextView.class);
    target.tvType4Num = Utils.findRequiredViewAsType(source, R.id.tvType4Num, "field 'tvType4Num'", TextView.class);
    target.tvType5Title = Utils.findRequiredViewAsType(source, R.id.tvType5Title, "field 'tvType5Title'", TextView.class);
    target.tvType5Date = Utils.findRequiredViewAsType(source, R.id.tvType5Date, "field 'tvType5Date'", TextView.class);
    target.tvType5Num = Utils.findRequiredViewAsType(source, R.id.tvType5Num, "field 'tvType5Num'", TextView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rvGoods, "field 'rvGoods'", RecyclerView.class);
    target.llType1 = Utils.findRequiredViewAsType(source, R.id.llType1, "field 'llType1'", LinearLayout.class);
    target.llType2 = Utils.findRequiredViewAsType(source, R.id.llType2, "field 'llType2'", LinearLayout.class);
    target.llType3 = Utils.findRequiredViewAsType(source, R.id.llType3, "field 'llType3'", LinearLayout.class);
    target.llType4 = Utils.findRequiredViewAsType(source, R.id.llType4, "field 'llType4'", LinearLayout.class);
    target.llType5 = Utils.findRequiredViewAsType(source, R.id.llType5, "field 'llType5'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are released, so any later call fails the check above
    // even though the local copy is still used below.
    this.target = null;

    // Each of the 23 fields assigned in the constructor is nulled here, so the fragment no longer
    // holds references to its views once its layout is gone.
    target.tvType1Title = null;
    target.tvType1Date = null;
    target.tvType1Num = null;
    target.tvType2Title = null;
    target.tvType2Date = null;
    target.tvType2Num = null;
    target.tvType3Title = null;
    target.tvType3Date = null;
    target.tvType3Num = null;
    target.tvType4Title = null;
    target.tvType4Date = null;
    target.tvType4Num = null;
    target.tvType5Title = null;
    target.tvType5Date = null;
    target.tvType5Num = null;
    target.rvGoods = null;
    target.llType1 = null;
    target.llType2 = null;
    target.llType3 = null;
    target.llType4 = null;
    target.llType5 = null;
    target.banner = null;
    target.cardView = null;
  }
}
