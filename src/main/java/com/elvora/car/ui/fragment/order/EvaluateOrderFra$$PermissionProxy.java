/*
 * Maps permission results for EvaluateOrderFra by request code. Only code 1003 does anything: a
 * grant opens the image picker through pmsExternalStorageSuccess, while denial and rationale are
 * ignored.
 */
package com.elvora.car.ui.fragment.order;

import com.zhy.m.permission.PermissionProxy;

public class EvaluateOrderFra$$PermissionProxy implements PermissionProxy<EvaluateOrderFra>{

    @Override
    public void grant(EvaluateOrderFra target, int requestCode) {
        switch(requestCode){
            // 1003 is the request code that EvaluateOrderFra.checkPmsExternalStorage passes to
            // MPermissions.requestPermissions.
            case 1003:
                target.pmsExternalStorageSuccess();
                break;
            default:
                break;
        }
    }

    @Override
    public void denied(EvaluateOrderFra target, int requestCode) {
        switch(requestCode){
            case 1003:
                break;
            default:
                break;
        }
    }

    @Override
    public void rationale(EvaluateOrderFra target, int requestCode) {
        switch(requestCode){
            case 1003:
                break;
            default:
                break;
        }
    }

    @Override
    public boolean needShowRationale(int requestCode) {
        // Returns false for every code, so no rationale step is ever requested.
        switch(requestCode){
            case 1003:
                return false;
            default:
                return false;
        }
    }
}
