/*
 * Connects a PushBanXingFra fragment to the views in a layout and later disconnects them. The
 * constructor finds each view by resource id under a source view and stores it in the matching
 * field on the fragment. unbind clears those same fields and the stored target. The constructor
 * runs first, and unbind works only once per binding, because a second call finds the target
 * already cleared and throws.
 */
package com.elvora.car.ui.fragment.banxing;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;
import com.elvora.car.view.FeedBackGridView;

public class PushBanXingFra_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind and null afterwards, which is how unbind detects a
   * repeated call.
   */
  private PushBanXingFra target;

  /**
   * Must run on the main thread. source is the root view searched, and a missing id or a view of
   * the wrong class makes the lookup fail, naming the quoted field in its message, instead of
   * leaving a field null.
   */
  @UiThread
  public PushBanXingFra_ViewBinding(PushBanXingFra target, View source) {
    this.target = target;

    target.tvTypeOne = Utils.findRequiredViewAsType(source, R.id.tvTypeOne, "field 'tvTypeOne'", TextView.class);
    target.tvTypeTwo = Utils.findRequiredViewAsType(source, R.id.tvTypeTwo, "field 'tvTypeTwo'", TextView.class);
    target.etPinpai = Utils.findRequiredViewAsType(source, R.id.etPinpai, "field 'etPinpai'", EditText.class);
    target.etCheXi = Utils.findRequiredViewAsType(source, R.id.etCheXi, "field 'etCheXi'", EditText.class);
    target.etNianfen = Utils.findRequiredViewAsType(source, R.id.etNianfen, "field 'etNianfen'", EditText.class);
    target.etZuowei = Utils.findRequiredViewAsType(source, R.id.etZuowei, "field 'etZuowei'", EditText.class);
    target.etBeizhu = Utils.findRequiredViewAsType(source, R.id.etBeizhu, "field 'etBeizhu'", EditText.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.etMoney, "field 'etMoney'", EditText.class);
    // gvImage is typed as the app's own grid view class, so the layout must use that class at this
    // id.
    target.gvImage = Utils.findRequiredViewAsType(source, R.id.gvImage, "field 'gvImage'", FeedBackGridView.class);
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tvFileName, "field 'tvFileName'", TextView.class);
    target.ivDeleteFile = Utils.findRequiredViewAsType(source, R.id.ivDeleteFile, "field 'ivDeleteFile'", ImageView.class);
    target.rbYc = Utils.findRequiredViewAsType(source, R.id.rbYc, "field 'rbYc'", RadioButton.class);
    target.rbZz = Utils.findRequiredViewAsType(source, R.id.rbZz, "field 'rbZz'", RadioButton.class);
    target.etzhuanzaichuchu = Utils.findRequiredViewAsType(source, R.id.etzhuanzaichuchu, "field 'etzhuanzaichuchu'", EditText.class);
    target.etxiazaishuoming = Utils.findRequiredViewAsType(source, R.id.etxiazaishuoming, "field 'etxiazaishuoming'", EditText.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tvSave, "field 'tvSave'", TextView.class);
    target.tvUpload = Utils.findRequiredViewAsType(source, R.id.tvUpload, "field 'tvUpload'", TextView.class);
    // The radio groups and linear layouts are only looked up here; no listeners are attached, so
    // any behavior between them lives in the fragment.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.llZhuanZai = Utils.findRequiredViewAsType(source, R.id.llZhuanZai, "field 'llZhuanZai'", LinearLayout.class);
    target.rbMf = Utils.findRequiredViewAsType(source, R.id.rbMf, "field 'rbMf'", RadioButton.class);
    target.rbSf = Utils.findRequiredViewAsType(source, R.id.rbSf, "field 'rbSf'", RadioButton.class);
    target.radioGroupMoney = Utils.findRequiredViewAsType(source, R.id.radioGroupMoney, "field 'radioGroupMoney'", RadioGroup.class);
    target.llMoney = Utils.findRequiredViewAsType(source, R.id.llMoney, "field 'llMoney'", LinearLayout.class);
    target.tvUploadFile = Utils.findRequiredViewAsType(source, R.id.tvUploadFile, "field 'tvUploadFile'", TextView.class);
  }

  /**
   * Subclasses that override this must call super, as CallSuper requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    PushBanXingFra target = this.target;
    // Copying to a local and nulling the field before clearing views makes a second call fail fast
    // instead of clearing a fragment twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound field on the fragment is null, so the fragment must not read these
    // views until it is bound again.
    target.tvTypeOne = null;
    target.tvTypeTwo = null;
    target.etPinpai = null;
    target.etCheXi = null;
    target.etNianfen = null;
    target.etZuowei = null;
    target.etBeizhu = null;
    target.etMoney = null;
    target.gvImage = null;
    target.tvFileName = null;
    target.ivDeleteFile = null;
    target.rbYc = null;
    target.rbZz = null;
    target.etzhuanzaichuchu = null;
    target.etxiazaishuoming = null;
    target.tvSave = null;
    target.tvUpload = null;
    target.radioGroup = null;
    target.llZhuanZai = null;
    target.rbMf = null;
    target.rbSf = null;
    target.radioGroupMoney = null;
    target.llMoney = null;
    target.tvUploadFile = null;
  }
}
