/*
 * Looks up sixteen view fields of tgxqFra by id: a BGABanner, two RecyclerViews, a collect icon
 * with its LinearLayout, the tvPush, tvBuy and tvZxkf text views, line1 and seven numbered text
 * fields. findRequiredViewAsType fails if any id is missing or has another view type. unbind nulls
 * the same sixteen fields and may run only once.
 */
package com.elvora.car.ui.fragment.tg;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.elvora.car.R;

public class tgxqFra_ViewBinding implements Unbinder {
  private tgxqFra target;

  @UiThread
  public tgxqFra_ViewBinding(tgxqFra target, View source) {
    this.target = target;

    // The banner must be a BGABanner in the layout, or this lookup fails.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    // myrecycle1 and myrecycle3 are both bound as plain RecyclerView; their adapters and layout
    // managers are set elsewhere.
    target.myrecycle1 = Utils.findRequiredViewAsType(source, R.id.myrecycle1, "field 'myrecycle1'", RecyclerView.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", LinearLayout.class);
    target.tvPush = Utils.findRequiredViewAsType(source, R.id.tvPush, "field 'tvPush'", TextView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tvBuy, "field 'tvBuy'", TextView.class);
    // llCollect is the container and ivCollect, bound last, is the icon inside the collect area.
    target.llCollect = Utils.findRequiredViewAsType(source, R.id.llCollect, "field 'llCollect'", LinearLayout.class);
    target.tvZxkf = Utils.findRequiredViewAsType(source, R.id.tvZxkf, "field 'tvZxkf'", TextView.class);
    target.myrecycle3 = Utils.findRequiredViewAsType(source, R.id.myrecycle3, "field 'myrecycle3'", RecyclerView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    target.text5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", TextView.class);
    target.text6 = Utils.findRequiredViewAsType(source, R.id.text6, "field 'text6'", TextView.class);
    target.text8 = Utils.findRequiredViewAsType(source, R.id.text8, "field 'text8'", TextView.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.ivCollect, "field 'ivCollect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    tgxqFra target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.text2 = null;
    target.text3 = null;
    target.myrecycle1 = null;
    target.line1 = null;
    target.tvPush = null;
    target.tvBuy = null;
    target.llCollect = null;
    target.tvZxkf = null;
    target.myrecycle3 = null;
    target.text1 = null;
    target.text4 = null;
    target.text5 = null;
    target.text6 = null;
    target.text8 = null;
    target.ivCollect = null;
  }
}
