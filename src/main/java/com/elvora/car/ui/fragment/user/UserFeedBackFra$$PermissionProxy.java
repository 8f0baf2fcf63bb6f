/*
 * Routes permission-request outcomes for the feedback screen: a grant with request code 1003 opens
 * the image picker, while denials and rationale queries lead to no action.
 */
package com.elvora.car.ui.fragment.user;

import com.zhy.m.permission.PermissionProxy;

public class UserFeedBackFra$$PermissionProxy implements PermissionProxy<UserFeedBackFra> {
  @Override
  public void grant(UserFeedBackFra source, int requestCode) {
    // Any request code other than 1003 falls through and does nothing.
    switch (requestCode) {
      case 1003:
      source.pmsExternalStorageSuccess();
        break;
    }
  }

  @Override
  public void denied(UserFeedBackFra source, int requestCode) {
  }

  @Override
  public void rationale(UserFeedBackFra source, int requestCode) {
  }

  @Override
  public boolean needShowRationale(int requestCode) {
    switch (requestCode) {
      case 1003:
      return false;
      default:
        return false;
    }
  }
}
