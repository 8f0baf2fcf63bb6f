/*
 * Routes permission results for DsrzFra by request code. For 1003, a grant calls
 * pmsExternalStorageSuccess and a denial calls pmsExternalStorageError; other codes are ignored.
 */
package com.elvora.car.ui.fragment.sjch;

import com.zhy.m.permission.PermissionProxy;

public class DsrzFra$$PermissionProxy implements PermissionProxy<DsrzFra> {

    @Override
    public void grant(DsrzFra source, int requestCode) {
        switch(requestCode){
            case 1003:
                source.pmsExternalStorageSuccess();
                break;
        }
    }

    @Override
    public void denied(DsrzFra source, int requestCode) {
        switch(requestCode){
            case 1003:
                source.pmsExternalStorageError();
                break;
        }
    }

    @Override
    public void rationale(DsrzFra source, int requestCode) {
    }

    @Override
    public boolean needShowRationale(int requestCode) {
        // Returns false for every request code, and rationale handles nothing.
        return false;
    }
}
