/*
 * Routes outcomes of the call-phone permission request (code 1003) for the service screen: a grant
 * runs pmsCallPhoneSuccess and a denial runs pmsCallPhoneError. Rationale queries do nothing and
 * always answer false.
 */
package com.elvora.car.ui.fragment.user;

import com.zhy.m.permission.PermissionProxy;

public class UserFwFra$$PermissionProxy implements PermissionProxy<UserFwFra> {
  @Override
  public void grant(UserFwFra source, int requestCode) {
    switch (requestCode) {
      case 1003:
      source.pmsCallPhoneSuccess();
        break;
    }
  }

  @Override
  public void denied(UserFwFra source, int requestCode) {
    switch (requestCode) {
      case 1003:
      source.pmsCallPhoneError();
        break;
    }
  }

  @Override
  public void rationale(UserFwFra source, int requestCode) {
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
