/*
 * Routes permission results for PushPtFra by request code: only a denial of request 1003 does
 * anything, calling pmsExternalStorageError, and needShowRationale returns false for every code.
 */
package com.elvora.car.ui.fragment.push;

import com.zhy.m.permission.PermissionProxy;

public class PushPtFra$$PermissionProxy implements PermissionProxy<PushPtFra> {
    @Override
    public void grant(PushPtFra source, int requestCode) {
    }

    @Override
    public void denied(PushPtFra source, int requestCode) {
        switch (requestCode) {
            case 1003:
                source.pmsExternalStorageError();
                break;
        }
    }

    @Override
    public void rationale(PushPtFra source, int requestCode) {
    }

    @Override
    public boolean needShowRationale(int requestCode) {
        return false;
    }

}
