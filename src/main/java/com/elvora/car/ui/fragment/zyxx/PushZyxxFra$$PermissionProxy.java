/*
 * Routes permission results for request code 1003 to PushZyxxFra: a grant opens its image picker
 * and a denial runs its error handler, while any other code is ignored and no rationale is
 * requested.
 */
package com.elvora.car.ui.fragment.zyxx;

import com.zhy.m.permission.PermissionProxy;

public class PushZyxxFra$$PermissionProxy implements PermissionProxy<PushZyxxFra> {
    @Override
    public void grant(PushZyxxFra target, int requestCode) {
        // 1003 is the same code that PushZyxxFra requests with and names in its grant and denied
        // annotations.
        switch (requestCode) {
            case 1003:
                target.pmsExternalStorageSuccess();
                break;
            default:
        }
    }

    @Override
    public void denied(PushZyxxFra target, int requestCode) {
        switch (requestCode) {
            case 1003:
                target.pmsExternalStorageError();
                break;
            default:
        }
    }

    @Override
    public void rationale(PushZyxxFra target, int requestCode) {}

    @Override
    public boolean needShowRationale(int requestCode) {
        // Both branches return false, so no rationale is reported for any code.
        switch (requestCode) {
            case 1003:
                return false;
            default:
                return false;
        }
    }
}
