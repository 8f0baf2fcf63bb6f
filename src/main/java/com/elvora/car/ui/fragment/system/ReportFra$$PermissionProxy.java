/*
 * Routes runtime-permission callbacks to a ReportFra instance. A grant for request code 1003 calls
 * pmsExternalStorageSuccess on the target, while grants for other codes and every denial do
 * nothing. needShowRationale returns false for every code, so rationale is left empty.
 */
package com.elvora.car.ui.fragment.system;

import com.zhy.m.permission.PermissionProxy;

public class ReportFra$$PermissionProxy implements PermissionProxy<ReportFra> {
    @Override
    public void grant(ReportFra target, int requestCode) {
        switch (requestCode) {
            case 1003:
                target.pmsExternalStorageSuccess();
                break;
            default:
        }
    }

    @Override
    public void denied(ReportFra target, int requestCode) {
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
    public void rationale(ReportFra target, int requestCode) {
    }
}
