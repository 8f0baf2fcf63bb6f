/*
 * Routes runtime permission callbacks for ShopEnterFra. A denial of request 1003 calls its
 * pmsExternalStorageError. Grants and rationale calls do nothing, and needShowRationale is false
 * for every request code.
 */
package com.elvora.car.ui.fragment.user;

import com.zhy.m.permission.PermissionProxy;

public class ShopEnterFra$$PermissionProxy implements PermissionProxy<ShopEnterFra> {

  @Override
  public void grant(ShopEnterFra source, int requestCode) {

  }

  @Override
  public void denied(ShopEnterFra source, int requestCode) {
    switch (requestCode) {
      case 1003:
        source.pmsExternalStorageError();
        break;
    }
  }

  @Override
  public void rationale(ShopEnterFra source, int requestCode) {

  }

  @Override
  public boolean needShowRationale(int requestCode) {
    return false;
  }
}
