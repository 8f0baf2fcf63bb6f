/*
 * Routes permission results for request code 1003 to SubmitBxFra: a grant calls its
 * storage-success handler and a denial its storage-error handler. Other codes do nothing,
 * rationale does nothing, and needShowRationale always returns false.
 */
package com.elvora.car.ui.fragment.bx;

import com.zhy.m.permission.PermissionProxy;

public class SubmitBxFra$$PermissionProxy implements PermissionProxy<SubmitBxFra> {

  @Override
  public void grant(SubmitBxFra source, int requestCode) {
    switch (requestCode) {
      case 1003:
        source.pmsExternalStorageSuccess();
        break;
      default:
        break;
    }
  }

  @Override
  public void denied(SubmitBxFra source, int requestCode) {
    switch (requestCode) {
      case 1003:
        source.pmsExternalStorageError();
        break;
      default:
        break;
    }
  }

  @Override
  public void rationale(SubmitBxFra source, int requestCode) {

  }

  @Override
  public boolean needShowRationale(int requestCode) {
    return false;
  }

}
