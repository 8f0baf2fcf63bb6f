/*
 * Binds the views of UserYjFra's inflated layout to that fragment's fields through Butter Knife,
 * and later clears them. The constructor looks up each resource id under the given root view,
 * casts the view, and writes it into the matching field of the target. unbind() then sets those
 * same fields to null, in the same order, and forgets the target. The constructor must run first,
 * and unbind may run only once after it. Adding a bound view therefore means adding one line to
 * each of the two methods.
 */
package com.elvora.car.ui.fragment.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;

public class UserYjFra_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind uses it to know what to clear, and its being null
   * is what marks the binding as already released.
   */
  private UserYjFra target;

  /**
   * Marked for the UI thread because it reads and stores Android view objects; source is the root
   * of the inflated layout that each lookup searches under.
   */
  @UiThread
  public UserYjFra_ViewBinding(UserYjFra target, View source) {
    // Stored before any lookup so that unbind can reach the same fragment later.
    this.target = target;

    // findRequiredViewAsType finds the id under source and checks the view against the given
    // class. If the id is absent or the view is another type, it throws IllegalStateException, and
    // the quoted field text appears in that message to name the failing field. Every id below must
    // therefore exist in whatever layout source holds.
    target.tvPtsy = Utils.findRequiredViewAsType(source, R.id.tvPtsy, "field 'tvPtsy'", TextView.class);
    target.tvAllOrderMoney = Utils.findRequiredViewAsType(source, R.id.tvAllOrderMoney, "field 'tvAllOrderMoney'", TextView.class);
    target.tvBenyueOrderMoney = Utils.findRequiredViewAsType(source, R.id.tvBenyueOrderMoney, "field 'tvBenyueOrderMoney'", TextView.class);
    target.tvBenriOrderMoney = Utils.findRequiredViewAsType(source, R.id.tvBenriOrderMoney, "field 'tvBenriOrderMoney'", TextView.class);
    target.tvAllBillMoney = Utils.findRequiredViewAsType(source, R.id.tvAllBillMoney, "field 'tvAllBillMoney'", TextView.class);
    target.tvBenyueBillMoney = Utils.findRequiredViewAsType(source, R.id.tvBenyueBillMoney, "field 'tvBenyueBillMoney'", TextView.class);
    target.tvBenriBillMoney = Utils.findRequiredViewAsType(source, R.id.tvBenriBillMoney, "field 'tvBenriBillMoney'", TextView.class);
    target.tvAllUsers = Utils.findRequiredViewAsType(source, R.id.tvAllUsers, "field 'tvAllUsers'", TextView.class);
    target.tvBenyueUsers = Utils.findRequiredViewAsType(source, R.id.tvBenyueUsers, "field 'tvBenyueUsers'", TextView.class);
    target.tvBenriUsers = Utils.findRequiredViewAsType(source, R.id.tvBenriUsers, "field 'tvBenriUsers'", TextView.class);
    target.tvallDailiMoney = Utils.findRequiredViewAsType(source, R.id.tvallDailiMoney, "field 'tvallDailiMoney'", TextView.class);
    target.tvbenyueDailiMoney = Utils.findRequiredViewAsType(source, R.id.tvbenyueDailiMoney, "field 'tvbenyueDailiMoney'", TextView.class);
    target.tvbenriDailiMoney = Utils.findRequiredViewAsType(source, R.id.tvbenriDailiMoney, "field 'tvbenriDailiMoney'", TextView.class);
    target.tvallFenxiaoMoney = Utils.findRequiredViewAsType(source, R.id.tvallFenxiaoMoney, "field 'tvallFenxiaoMoney'", TextView.class);
    target.tvbenyueFenxiaoMoney = Utils.findRequiredViewAsType(source, R.id.tvbenyueFenxiaoMoney, "field 'tvbenyueFenxiaoMoney'", TextView.class);
    target.tvbenriFenxiaoMoney = Utils.findRequiredViewAsType(source, R.id.tvbenriFenxiaoMoney, "field 'tvbenriFenxiaoMoney'", TextView.class);
    target.tvallTuiguangMoney = Utils.findRequiredViewAsType(source, R.id.tvallTuiguangMoney, "field 'tvallTuiguangMoney'", TextView.class);
    target.tvbenyueTuiguangMoney = Utils.findRequiredViewAsType(source, R.id.tvbenyueTuiguangMoney, "field 'tvbenyueTuiguangMoney'", TextView.class);
    target.tvBenriTuiguangMoney = Utils.findRequiredViewAsType(source, R.id.tvBenriTuiguangMoney, "field 'tvBenriTuiguangMoney'", TextView.class);
    // These rows are checked as LinearLayout, so the views with these ids must be a LinearLayout
    // or a subclass of it, or the cast check throws.
    target.llDl = Utils.findRequiredViewAsType(source, R.id.llDl, "field 'llDl'", LinearLayout.class);
    target.llFx = Utils.findRequiredViewAsType(source, R.id.llFx, "field 'llFx'", LinearLayout.class);
    target.llTg = Utils.findRequiredViewAsType(source, R.id.llTg, "field 'llTg'", LinearLayout.class);
    target.llGl = Utils.findRequiredViewAsType(source, R.id.llGl, "field 'llGl'", LinearLayout.class);
    target.tvAllOrderNum = Utils.findRequiredViewAsType(source, R.id.tvAllOrderNum, "field 'tvAllOrderNum'", TextView.class);
    target.tvBenyueOrderNum = Utils.findRequiredViewAsType(source, R.id.tvBenyueOrderNum, "field 'tvBenyueOrderNum'", TextView.class);
    target.tvBenriOrderNum = Utils.findRequiredViewAsType(source, R.id.tvBenriOrderNum, "field 'tvBenriOrderNum'", TextView.class);
    target.llOrder = Utils.findRequiredViewAsType(source, R.id.llOrder, "field 'llOrder'", LinearLayout.class);
    target.tvBenriReturnOrderNum = Utils.findRequiredViewAsType(source, R.id.tvBenriReturnOrderNum, "field 'tvBenriReturnOrderNum'", TextView.class);
    target.llReturnOrder = Utils.findRequiredViewAsType(source, R.id.llReturnOrder, "field 'llReturnOrder'", LinearLayout.class);
    target.tvGoodsSum = Utils.findRequiredViewAsType(source, R.id.tvGoodsSum, "field 'tvGoodsSum'", TextView.class);
    target.tvnewGoodsSum = Utils.findRequiredViewAsType(source, R.id.tvnewGoodsSum, "field 'tvnewGoodsSum'", TextView.class);
    target.llGoods = Utils.findRequiredViewAsType(source, R.id.llGoods, "field 'llGoods'", LinearLayout.class);
    target.tvallHuiyuanNum = Utils.findRequiredViewAsType(source, R.id.tvallHuiyuanNum, "field 'tvallHuiyuanNum'", TextView.class);
    target.tvbenyueHuiyuanNum = Utils.findRequiredViewAsType(source, R.id.tvbenyueHuiyuanNum, "field 'tvbenyueHuiyuanNum'", TextView.class);
    target.tvbenriHuiyuanNum = Utils.findRequiredViewAsType(source, R.id.tvbenriHuiyuanNum, "field 'tvbenriHuiyuanNum'", TextView.class);
    target.llHuiYuan = Utils.findRequiredViewAsType(source, R.id.llHuiYuan, "field 'llHuiYuan'", LinearLayout.class);
    target.tvallJifen = Utils.findRequiredViewAsType(source, R.id.tvallJifen, "field 'tvallJifen'", TextView.class);
    target.tvbenyueJifen = Utils.findRequiredViewAsType(source, R.id.tvbenyueJifen, "field 'tvbenyueJifen'", TextView.class);
    target.tvbenriJifen = Utils.findRequiredViewAsType(source, R.id.tvbenriJifen, "field 'tvbenriJifen'", TextView.class);
    target.llJiFen = Utils.findRequiredViewAsType(source, R.id.llJiFen, "field 'llJiFen'", LinearLayout.class);
    target.tvallXiajiNum = Utils.findRequiredViewAsType(source, R.id.tvallXiajiNum, "field 'tvallXiajiNum'", TextView.class);
    target.tvbenyueXiajiNum = Utils.findRequiredViewAsType(source, R.id.tvbenyueXiajiNum, "field 'tvbenyueXiajiNum'", TextView.class);
    target.tvbenriXiajiNum = Utils.findRequiredViewAsType(source, R.id.tvbenriXiajiNum, "field 'tvbenriXiajiNum'", TextView.class);
    // Last lookup; if any earlier one throws, the constructor stops there and the fields after it
    // keep their previous values.
    target.llXiaJi = Utils.findRequiredViewAsType(source, R.id.llXiaJi, "field 'llXiaJi'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fields can still be reset through it after this.target is cleared.
    UserYjFra target = this.target;
    // A second call finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the resets so this binding object no longer holds the fragment.
    this.target = null;

    // Nulling drops the fragment's references to views of a layout that is being torn down, so
    // that tree can be collected while the fragment object lives on; any code reading these fields
    // afterwards gets null.
    target.tvPtsy = null;
    target.tvAllOrderMoney = null;
    target.tvBenyueOrderMoney = null;
    target.tvBenriOrderMoney = null;
    target.tvAllBillMoney = null;
    target.tvBenyueBillMoney = null;
    target.tvBenriBillMoney = null;
    target.tvAllUsers = null;
    target.tvBenyueUsers = null;
    target.tvBenriUsers = null;
    target.tvallDailiMoney = null;
    target.tvbenyueDailiMoney = null;
    target.tvbenriDailiMoney = null;
    target.tvallFenxiaoMoney = null;
    target.tvbenyueFenxiaoMoney = null;
    target.tvbenriFenxiaoMoney = null;
    target.tvallTuiguangMoney = null;
    target.tvbenyueTuiguangMoney = null;
    target.tvBenriTuiguangMoney = null;
    target.llDl = null;
    target.llFx = null;
    target.llTg = null;
    target.llGl = null;
    target.tvAllOrderNum = null;
    target.tvBenyueOrderNum = null;
    target.tvBenriOrderNum = null;
    target.llOrder = null;
    target.tvBenriReturnOrderNum = null;
    target.llReturnOrder = null;
    target.tvGoodsSum = null;
    target.tvnewGoodsSum = null;
    target.llGoods = null;
    target.tvallHuiyuanNum = null;
    target.tvbenyueHuiyuanNum = null;
    target.tvbenriHuiyuanNum = null;
    target.llHuiYuan = null;
    target.tvallJifen = null;
    target.tvbenyueJifen = null;
    target.tvbenriJifen = null;
    target.llJiFen = null;
    target.tvallXiajiNum = null;
    target.tvbenyueXiajiNum = null;
    target.tvbenriXiajiNum = null;
    // Final reset, matching the last lookup in the constructor; both lists must stay the same set
    // of fields.
    target.llXiaJi = null;
  }
}
