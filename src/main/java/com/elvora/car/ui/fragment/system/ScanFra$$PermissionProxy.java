/*
 * Routes permission outcomes for ScanFra: a grant with request code 1003 calls
 * pmsExternalStorageSuccess, and other codes are ignored. Denial and rationale do nothing, and no
 * rationale is asked for with any code.
 */
package com.elvora.car.ui.fragment.system;

import com.zhy.m.permission.PermissionProxy;

public class ScanFra$$PermissionProxy implements PermissionProxy<ScanFra> {
    @Override
    public void grant(ScanFra target, int requestCode) {
        switch (requestCode) {
            // 1003 must match the code ScanFra requests with and its @PermissionGrant annotation.
            case 1003:
                target.pmsExternalStorageSuccess();
                break;
            default:
        }
    }

    @Override
    public void denied(ScanFra target, int requestCode) {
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

    @Override
    public void rationale(ScanFra target, int requestCode) {
    }
}
