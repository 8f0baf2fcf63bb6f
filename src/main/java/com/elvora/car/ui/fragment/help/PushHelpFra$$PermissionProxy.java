/*
 * Routes permission results for PushHelpFra: a grant with request code 1003 calls
 * pmsExternalStorageSuccess, denials and rationale calls do nothing, and no rationale is ever
 * requested.
 */
package com.elvora.car.ui.fragment.help;

import com.zhy.m.permission.PermissionProxy;

public class PushHelpFra$$PermissionProxy implements PermissionProxy<PushHelpFra> {


    @Override
    public void denied(PushHelpFra target, int requestCode) {
    }

    @Override
    public void grant(PushHelpFra target, int requestCode) {
        if (requestCode == 1003) {
            target.pmsExternalStorageSuccess();
        }
    }

    @Override
    public void rationale(PushHelpFra target, int requestCode) {
    }

    @Override
    public boolean needShowRationale(int requestCode) {
        return false;
    }
}
