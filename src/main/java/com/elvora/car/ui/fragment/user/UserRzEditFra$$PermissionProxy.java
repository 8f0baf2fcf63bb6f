/*
 * Routes runtime-permission results for UserRzEditFra by request code. A grant for code 1003 calls
 * its pmsExternalStorageSuccess to open the image picker. Denials and rationale callbacks do
 * nothing, and a rationale is never requested.
 */
package com.elvora.car.ui.fragment.user;

import com.zhy.m.permission.PermissionProxy;

public class UserRzEditFra$$PermissionProxy implements PermissionProxy<UserRzEditFra> {
  @Override
  public void grant(UserRzEditFra source, int requestCode) {
    switch (requestCode) {
      case 1003:
        source.pmsExternalStorageSuccess();
        break;
      default:
    }
  }

  @Override
  public void denied(UserRzEditFra source, int requestCode) {

  }

  @Override
  public void rationale(UserRzEditFra source, int requestCode) {

  }

  @Override
  public boolean needShowRationale(int requestCode) {
    return false;
  }
}
