package com.elvora.car.ui.fragment.bx;

import com.zhy.m.permission.PermissionProxy;

public class SubmitBxFra$$PermissionProxy implements PermissionProxy<SubmitBxFra> {

  @Override
  public void grant(SubmitBxFra obj, int requestCode) {
    switch (requestCode) {
      case 1003:
        obj.pmsExternalStorageSuccess();
        break;
      default:
        break;
    }
  }

  @Override
  public void denied(SubmitBxFra obj, int requestCode) {
    switch (requestCode) {
      case 1003:
        obj.pmsExternalStorageError();
        break;
      default:
        break;
    }
  }

  @Override
  public void rationale(SubmitBxFra obj, int requestCode) {

  }

  @Override
  public boolean needShowRationale(int requestCode) {
    return false;
  }

}
