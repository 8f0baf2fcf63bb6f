/*
 * Routes MPermissions results for FeedbackFra: a grant for request 1003 opens the photo picker,
 * other codes and denials do nothing, and needShowRationale returns false for every code.
 */
package com.elvora.car.ui.fragment.system;

import com.zhy.m.permission.PermissionProxy;

public class FeedbackFra$$PermissionProxy implements PermissionProxy<FeedbackFra> {

  @Override
  public void grant(FeedbackFra source, int requestCode) {
    switch (requestCode) {
      case 1003:
        source.pmsExternalStorageSuccess();
        break;
      default:
        break;
    }
  }

  @Override
  public void denied(FeedbackFra source, int requestCode) {
  }

  @Override
  public void rationale(FeedbackFra source, int requestCode) {
  }

  @Override
  public boolean needShowRationale(int requestCode) {
    switch (requestCode) {
      default:
        return false;
    }
  }
}
