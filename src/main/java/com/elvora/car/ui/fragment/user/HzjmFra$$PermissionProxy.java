/*
 * Routes permission results for request code 1003 to HzjmFra: a grant calls
 * pmsExternalStorageSuccess, a denial calls pmsExternalStorageError, and no rationale step is ever
 * requested.
 */
package com.elvora.car.ui.fragment.user;

import com.zhy.m.permission.PermissionProxy;

public class HzjmFra$$PermissionProxy implements PermissionProxy<HzjmFra> {

    @Override
    public void grant(HzjmFra source, int requestCode) {
        if (requestCode == 1003) {
          source.pmsExternalStorageSuccess();
        }
    }

    @Override
    public void denied(HzjmFra source, int requestCode) {
        if (requestCode == 1003) {
          source.pmsExternalStorageError();
        }
    }

    @Override
    public void rationale(HzjmFra source, int requestCode) {
    }

    @Override
    public boolean needShowRationale(int requestCode) {
        return false;
    }

}
