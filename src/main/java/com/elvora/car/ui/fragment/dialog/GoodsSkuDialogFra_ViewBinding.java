/*
 * Finds thirteen views in the dialog's layout and stores each one in the matching field of a
 * GoodsSkuDialogFra, then sets those fields back to null in unbind. The constructor needs a source
 * view that already holds the inflated layout. unbind may run only once for each binding, because
 * it drops the stored target and a second call then throws.
 */
package com.elvora.car.ui.fragment.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class GoodsSkuDialogFra_ViewBinding implements Unbinder {
  private GoodsSkuDialogFra target;

  @UiThread
  public GoodsSkuDialogFra_ViewBinding(GoodsSkuDialogFra target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws an exception that names the field when the id is missing
    // or the view has another type, so a broken layout fails here instead of leaving a null field.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", RoundedImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvChooseShow = Utils.findRequiredViewAsType(source, R.id.tvChooseShow, "field 'tvChooseShow'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", TagFlowLayout.class);
    target.ivReduce = Utils.findRequiredViewAsType(source, R.id.ivReduce, "field 'ivReduce'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
    // The view is found by the id ll_num but stored in llNum, the only field here whose name
    // differs from its id.
    target.llNum = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'llNum'", LinearLayout.class);
    target.tvAddCar = Utils.findRequiredViewAsType(source, R.id.tvAddCar, "field 'tvAddCar'", TextView.class);
    target.tvStocks = Utils.findRequiredViewAsType(source, R.id.tvStocks, "field 'tvStocks'", TextView.class);
    target.cbToShop = Utils.findRequiredViewAsType(source, R.id.cbToShop, "field 'cbToShop'", CheckBox.class);
    target.llService = Utils.findRequiredViewAsType(source, R.id.llService, "field 'llService'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local variable so the binding can drop its own reference first and
    // still clear the fields through the copy.
    GoodsSkuDialogFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the dialog object stop holding the old view tree once its views
    // are gone.
    target.ivImage = null;
    target.tvPrice = null;
    target.tvChooseShow = null;
    target.ivClose = null;
    target.flowLayout = null;
    target.ivReduce = null;
    target.tvNum = null;
    target.ivAdd = null;
    target.llNum = null;
    target.tvAddCar = null;
    target.tvStocks = null;
    target.cbToShop = null;
    target.llService = null;
  }
}
