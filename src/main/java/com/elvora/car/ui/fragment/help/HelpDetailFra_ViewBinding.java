/*
 * Connects the help detail fragment's fourteen views to its fields by resource ID, and disconnects
 * them later. The constructor performs each lookup against the inflated layout. unbind() releases
 * the references and may be called only once.
 */
package com.elvora.car.ui.fragment.help;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;
import com.lzy.ninegrid.NineGridView;

import de.hdodenhof.circleimageview.CircleImageView;

public class HelpDetailFra_ViewBinding implements Unbinder {
  private HelpDetailFra target;

  /**
   * Every lookup is required, so the layout passed as source must contain all fourteen IDs with
   * the expected view classes, or construction fails naming the offending field.
   */
  @UiThread
  public HelpDetailFra_ViewBinding(HelpDetailFra target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tvAnswer, "field 'tvAnswer'", TextView.class);
    target.tvHelpTitle = Utils.findRequiredViewAsType(source, R.id.tvHelpTitle, "field 'tvHelpTitle'", TextView.class);
    target.tvSupplyDemand = Utils.findRequiredViewAsType(source, R.id.tvSupplyDemand, "field 'tvSupplyDemand'", TextView.class);
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.ivHeadImg, "field 'ivHeadImg'", CircleImageView.class);
    target.tvnickName = Utils.findRequiredViewAsType(source, R.id.tvnickName, "field 'tvnickName'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.tvHelpContent = Utils.findRequiredViewAsType(source, R.id.tvHelpContent, "field 'tvHelpContent'", TextView.class);
    target.nineGrid = Utils.findRequiredViewAsType(source, R.id.nineGrid, "field 'nineGrid'", NineGridView.class);
    target.ivZan = Utils.findRequiredViewAsType(source, R.id.ivZan, "field 'ivZan'", ImageView.class);
    target.tvGiveNum = Utils.findRequiredViewAsType(source, R.id.tvGiveNum, "field 'tvGiveNum'", TextView.class);
    target.llDz = Utils.findRequiredViewAsType(source, R.id.llDz, "field 'llDz'", LinearLayout.class);
    target.tvReplyNum = Utils.findRequiredViewAsType(source, R.id.tvReplyNum, "field 'tvReplyNum'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tvCreateTime, "field 'tvCreateTime'", TextView.class);
  }

  /**
   * Nulls all view fields so the fragment stops holding its view hierarchy once the views are torn
   * down.
   */
  @Override
  @CallSuper
  public void unbind() {
    HelpDetailFra target = this.target;
    // A repeated call throws instead of passing silently, exposing a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marks this binding as spent before the fields are released; the local copy is used for the
    // rest of the method.
    this.target = null;

    target.rv = null;
    target.tvAnswer = null;
    target.tvHelpTitle = null;
    target.tvSupplyDemand = null;
    target.ivHeadImg = null;
    target.tvnickName = null;
    target.tvInfo = null;
    target.tvHelpContent = null;
    target.nineGrid = null;
    target.ivZan = null;
    target.tvGiveNum = null;
    target.llDz = null;
    target.tvReplyNum = null;
    target.tvCreateTime = null;
  }
}
