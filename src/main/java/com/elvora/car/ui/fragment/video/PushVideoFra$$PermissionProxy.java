/*
 * Routes permission results for request code 1003 from MPermissions to the fragment's grant
 * handler. The denial and rationale callbacks are empty.
 */
package com.elvora.car.ui.fragment.video;

import com.zhy.m.permission.PermissionProxy;

public class PushVideoFra$$PermissionProxy implements PermissionProxy<PushVideoFra> {

    @Override
    public void grant(PushVideoFra source, int requestCode) {
        switch(requestCode){
            case 1003:
                source.pmsExternalStorageSuccess(); 

                break;
            default:
                break;
        }
    }

    @Override
    public void denied(PushVideoFra source, int requestCode) {

    }

    @Override
    public void rationale(PushVideoFra source, int requestCode) {

    }

    @Override
    public boolean needShowRationale(int requestCode) {
        switch(requestCode){
            // Every request code, 1003 included, reports that no rationale dialog is needed.
            default:
                return false;
        }
    }

}
