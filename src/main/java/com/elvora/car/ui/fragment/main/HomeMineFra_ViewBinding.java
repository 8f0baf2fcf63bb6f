/*
 * Wires the views of the fragment's inflated layout into HomeMineFra's fields, and later releases
 * them, in the ButterKnife binder style. The constructor looks up each view by resource id under
 * the given root view and writes it straight into the matching field of the target, so those
 * fields must be visible from this package. unbind clears the saved target and then sets every one
 * of those fields back to null, so the fragment stops holding views. The binder is single-use: one
 * construction, then at most one successful unbind.
 */
package com.elvora.car.ui.fragment.main;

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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements Unbinder so whoever creates the binder can release all bindings through that one
 * interface method.
 */
public class HomeMineFra_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields get filled. It stays non-null from construction until unbind, and a null
   * value here is how unbind detects a second call.
   */
  private HomeMineFra target;

  /**
   * Must run on the main thread. source is the root of the inflated layout, and every id below has
   * to exist in it, because each lookup is a required one.
   */
  @UiThread
  public HomeMineFra_ViewBinding(HomeMineFra target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view by id and casts it to the given class. If the id is
    // absent or the view has another type, it throws IllegalStateException with a message naming
    // the field from the description string. A layout change that drops or retypes a view
    // therefore fails here at bind time, not later as a null field.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", CircleImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tvSign, "field 'tvSign'", TextView.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.ivMessage, "field 'ivMessage'", ImageView.class);
    // Uses the untyped lookup, so the field is a plain View and any widget type carrying this id
    // in the layout satisfies it.
    target.isNew = Utils.findRequiredView(source, R.id.isNew, "field 'isNew'");
    target.ivSet = Utils.findRequiredViewAsType(source, R.id.ivSet, "field 'ivSet'", ImageView.class);
    target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.llUserInfo, "field 'llUserInfo'", LinearLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.llWdzd = Utils.findRequiredViewAsType(source, R.id.llWdzd, "field 'llWdzd'", LinearLayout.class);
    target.llFb = Utils.findRequiredViewAsType(source, R.id.llFb, "field 'llFb'", LinearLayout.class);
    target.llZj = Utils.findRequiredViewAsType(source, R.id.llZj, "field 'llZj'", LinearLayout.class);
    target.llXz = Utils.findRequiredViewAsType(source, R.id.llXz, "field 'llXz'", LinearLayout.class);
    target.llGz = Utils.findRequiredViewAsType(source, R.id.llGz, "field 'llGz'", LinearLayout.class);
    target.llHz = Utils.findRequiredViewAsType(source, R.id.llHz, "field 'llHz'", LinearLayout.class);
    target.llZf = Utils.findRequiredViewAsType(source, R.id.llZf, "field 'llZf'", LinearLayout.class);
    target.tvAllOrder = Utils.findRequiredViewAsType(source, R.id.tvAllOrder, "field 'tvAllOrder'", TextView.class);
    target.tvDfk = Utils.findRequiredViewAsType(source, R.id.tvDfk, "field 'tvDfk'", TextView.class);
    target.tvToBePaidNum = Utils.findRequiredViewAsType(source, R.id.tvToBePaidNum, "field 'tvToBePaidNum'", TextView.class);
    target.tvDfh = Utils.findRequiredViewAsType(source, R.id.tvDfh, "field 'tvDfh'", TextView.class);
    target.tvToBeDeliveredNum = Utils.findRequiredViewAsType(source, R.id.tvToBeDeliveredNum, "field 'tvToBeDeliveredNum'", TextView.class);
    target.tvDsh = Utils.findRequiredViewAsType(source, R.id.tvDsh, "field 'tvDsh'", TextView.class);
    target.tvToBeReceivedNum = Utils.findRequiredViewAsType(source, R.id.tvToBeReceivedNum, "field 'tvToBeReceivedNum'", TextView.class);
    target.tvDpj = Utils.findRequiredViewAsType(source, R.id.tvDpj, "field 'tvDpj'", TextView.class);
    target.tvToBeEvaluatedNum = Utils.findRequiredViewAsType(source, R.id.tvToBeEvaluatedNum, "field 'tvToBeEvaluatedNum'", TextView.class);
    target.tvSh = Utils.findRequiredViewAsType(source, R.id.tvSh, "field 'tvSh'", TextView.class);
    target.tvRefundOrderNum = Utils.findRequiredViewAsType(source, R.id.tvRefundOrderNum, "field 'tvRefundOrderNum'", TextView.class);
    target.tvAllOrderZt = Utils.findRequiredViewAsType(source, R.id.tvAllOrderZt, "field 'tvAllOrderZt'", TextView.class);
    target.tvShenHe = Utils.findRequiredViewAsType(source, R.id.tvShenHe, "field 'tvShenHe'", TextView.class);
    target.tvJieDan = Utils.findRequiredViewAsType(source, R.id.tvJieDan, "field 'tvJieDan'", TextView.class);
    target.tvShengChan = Utils.findRequiredViewAsType(source, R.id.tvShengChan, "field 'tvShengChan'", TextView.class);
    target.tvRuKu = Utils.findRequiredViewAsType(source, R.id.tvRuKu, "field 'tvRuKu'", TextView.class);
    target.tvWstg = Utils.findRequiredViewAsType(source, R.id.tvWstg, "field 'tvWstg'", TextView.class);
    target.tvWdts = Utils.findRequiredViewAsType(source, R.id.tvWdts, "field 'tvWdts'", TextView.class);
    target.tvWdsc = Utils.findRequiredViewAsType(source, R.id.tvWdsc, "field 'tvWdsc'", TextView.class);
    target.tvWdyhq = Utils.findRequiredViewAsType(source, R.id.tvWdyhq, "field 'tvWdyhq'", TextView.class);
    target.tPkzx = Utils.findRequiredViewAsType(source, R.id.tPkzx, "field 'tPkzx'", TextView.class);
    target.tvCgsp = Utils.findRequiredViewAsType(source, R.id.tvCgsp, "field 'tvCgsp'", TextView.class);
    target.tvWdsy = Utils.findRequiredViewAsType(source, R.id.tvWdsy, "field 'tvWdsy'", TextView.class);
    target.tvWykd = Utils.findRequiredViewAsType(source, R.id.tvWykd, "field 'tvWykd'", TextView.class);
    target.tvWdyj = Utils.findRequiredViewAsType(source, R.id.tvWdyj, "field 'tvWdyj'", TextView.class);
    target.tvYy = Utils.findRequiredViewAsType(source, R.id.tvYy, "field 'tvYy'", TextView.class);
    target.tvJcdz = Utils.findRequiredViewAsType(source, R.id.tvJcdz, "field 'tvJcdz'", TextView.class);
    target.tvWyfb = Utils.findRequiredViewAsType(source, R.id.tvWyfb, "field 'tvWyfb'", TextView.class);
    target.tvWdbx = Utils.findRequiredViewAsType(source, R.id.tvWdbx, "field 'tvWdbx'", TextView.class);
    target.tvWdzx = Utils.findRequiredViewAsType(source, R.id.tvWdzx, "field 'tvWdzx'", TextView.class);
    target.tvWdsp = Utils.findRequiredViewAsType(source, R.id.tvWdsp, "field 'tvWdsp'", TextView.class);
    target.tvJtcg = Utils.findRequiredViewAsType(source, R.id.tvJtcg, "field 'tvJtcg'", TextView.class);
    target.tvKfzx = Utils.findRequiredViewAsType(source, R.id.tvKfzx, "field 'tvKfzx'", TextView.class);
    target.tvSjch = Utils.findRequiredViewAsType(source, R.id.tvSjch, "field 'tvSjch'", TextView.class);
    target.tvPtdd = Utils.findRequiredViewAsType(source, R.id.tvPtdd, "field 'tvPtdd'", TextView.class);
    target.tvDzdd = Utils.findRequiredViewAsType(source, R.id.tvDzdd, "field 'tvDzdd'", TextView.class);
    target.tvFabuNum = Utils.findRequiredViewAsType(source, R.id.tvFabuNum, "field 'tvFabuNum'", TextView.class);
    target.tvZujiNum = Utils.findRequiredViewAsType(source, R.id.tvZujiNum, "field 'tvZujiNum'", TextView.class);
    target.tvXiazaiNum = Utils.findRequiredViewAsType(source, R.id.tvXiazaiNum, "field 'tvXiazaiNum'", TextView.class);
    target.tvGuanzhuNum = Utils.findRequiredViewAsType(source, R.id.tvGuanzhuNum, "field 'tvGuanzhuNum'", TextView.class);
    target.tvHuozaiNum = Utils.findRequiredViewAsType(source, R.id.tvHuozaiNum, "field 'tvHuozaiNum'", TextView.class);
    target.tvZhuanfaNum = Utils.findRequiredViewAsType(source, R.id.tvZhuanfaNum, "field 'tvZhuanfaNum'", TextView.class);
    target.tvPtsp = Utils.findRequiredViewAsType(source, R.id.tvPtsp, "field 'tvPtsp'", TextView.class);
    // Only the reference is stored; no adapter or layout manager is attached to the list here.
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rvGoods, "field 'rvGoods'", RecyclerView.class);
    target.llAllOrder = Utils.findRequiredViewAsType(source, R.id.llAllOrder, "field 'llAllOrder'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the fragment reachable for the clearing steps after the field itself
    // has been nulled.
    HomeMineFra target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing,
    // which exposes a double release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means the binder no longer keeps the fragment alive, and any
    // later unbind hits the check above.
    this.target = null;

    // Each field set in the constructor is nulled here in the same order. A field added to the
    // constructor but not here would keep its view referenced after unbind.
    target.ivIcon = null;
    target.tvNickName = null;
    target.tvSign = null;
    target.ivMessage = null;
    target.isNew = null;
    target.ivSet = null;
    target.llUserInfo = null;
    target.tvMoney = null;
    target.llWdzd = null;
    target.llFb = null;
    target.llZj = null;
    target.llXz = null;
    target.llGz = null;
    target.llHz = null;
    target.llZf = null;
    target.tvAllOrder = null;
    target.tvDfk = null;
    target.tvToBePaidNum = null;
    target.tvDfh = null;
    target.tvToBeDeliveredNum = null;
    target.tvDsh = null;
    target.tvToBeReceivedNum = null;
    target.tvDpj = null;
    target.tvToBeEvaluatedNum = null;
    target.tvSh = null;
    target.tvRefundOrderNum = null;
    target.tvAllOrderZt = null;
    target.tvShenHe = null;
    target.tvJieDan = null;
    target.tvShengChan = null;
    target.tvRuKu = null;
    target.tvWstg = null;
    target.tvWdts = null;
    target.tvWdsc = null;
    target.tvWdyhq = null;
    target.tPkzx = null;
    target.tvCgsp = null;
    target.tvWdsy = null;
    target.tvWykd = null;
    target.tvWdyj = null;
    target.tvYy = null;
    target.tvJcdz = null;
    target.tvWyfb = null;
    target.tvWdbx = null;
    target.tvWdzx = null;
    target.tvWdsp = null;
    target.tvJtcg = null;
    target.tvKfzx = null;
    target.tvSjch = null;
    target.tvPtdd = null;
    target.tvDzdd = null;
    target.tvFabuNum = null;
    target.tvZujiNum = null;
    target.tvXiazaiNum = null;
    target.tvGuanzhuNum = null;
    target.tvHuozaiNum = null;
    target.tvZhuanfaNum = null;
    target.tvPtsp = null;
    target.rvGoods = null;
    target.llAllOrder = null;
  }
}
