/*
 * Routes the permission library's callbacks to PushDtFra. A grant for request code 1003 opens the
 * image picker through pmsExternalStorageSuccess, while denials, rationale and other codes do
 * nothing.
 */
package com.elvora.car.ui.fragment.dt;

import com.zhy.m.permission.PermissionProxy;

public class PushDtFra$$PermissionProxy implements PermissionProxy<PushDtFra> {

    @Override
    public void grant(PushDtFra target, int requestCode) {
        if (requestCode == 1003) {
            target.pmsExternalStorageSuccess();
        }
    }

    @Override
    public void denied(PushDtFra target, int requestCode) {

    }

    @Override
    public boolean needShowRationale(int requestCode) {
        return false;
    }

    @Override
    public void rationale(PushDtFra target, int requestCode) {

    }
}
