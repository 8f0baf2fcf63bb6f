/*
 * Maps permission results for PushJtcgFra by request code: for code 1003 a grant calls
 * pmsExternalStorageSuccess and a denial calls pmsExternalStorageError, any other code is ignored,
 * and no rationale is ever requested or shown.
 */
package com.elvora.car.ui.fragment.jtcg;

import com.zhy.m.permission.PermissionProxy;

public class PushJtcgFra$$PermissionProxy implements PermissionProxy<PushJtcgFra>{
  @Override
  public void grant(PushJtcgFra source, int requestCode) {
    switch (requestCode) {
      case 1003: {
        source.pmsExternalStorageSuccess();break;
      }
      default: break;
    }
  }

  @Override
  public void denied(PushJtcgFra source, int requestCode) {
    switch (requestCode) {
      case 1003: {
        source.pmsExternalStorageError();break;
      }
      default: break;
    }
  }

  @Override
  public void rationale(PushJtcgFra source, int requestCode) {
  }

  @Override
  public boolean needShowRationale(int requestCode) {
    return false;
  }

}
