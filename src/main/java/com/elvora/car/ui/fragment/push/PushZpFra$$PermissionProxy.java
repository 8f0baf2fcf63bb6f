/*
 * Routes permission results back to PushZpFra. A denial under request code 1003 calls
 * pmsExternalStorageError, and every other callback does nothing.
 */
package com.elvora.car.ui.fragment.push;

import com.zhy.m.permission.PermissionProxy;

public class PushZpFra$$PermissionProxy implements PermissionProxy<PushZpFra> {
    @Override
    public void grant(PushZpFra target, int requestCode) {

    }

    @Override
    public void denied(PushZpFra target, int requestCode) {
        switch (requestCode) {
            // 1003 is the code checkPmsExternalStorage uses when it requests storage and camera
            // permissions.
            case 1003:
                target.pmsExternalStorageError();
                break;
            default:
                break;
        }
    }

    @Override
    public void rationale(PushZpFra target, int requestCode) {

    }

    @Override
    public boolean needShowRationale(int requestCode) {
        return false;
    }

}
