/*
 * Dispatches permission results to CreatGroupFra: a grant for request code 1003 calls
 * creatHeadImg, while denials and rationale callbacks do nothing.
 */
package com.elvora.car.ui.fragment.user;

import com.zhy.m.permission.PermissionProxy;

public class CreatGroupFra$$PermissionProxy implements PermissionProxy<CreatGroupFra> {

  @Override
  public void grant(CreatGroupFra target, int requestCode) {
    // A grant for any other request code is ignored.
    if (1003 == requestCode) {
      target.creatHeadImg();
      return;
    }
  }

  @Override
  public void denied(CreatGroupFra target, int requestCode) {
  }

  @Override
  public void rationale(CreatGroupFra target, int requestCode) {
  }

  @Override
  public boolean needShowRationale(int requestCode) {
    // Reports that no request code needs a rationale.
    return false;
  }
}
