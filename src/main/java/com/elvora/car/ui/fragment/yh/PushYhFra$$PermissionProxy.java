/*
 * Connects MPermissions callbacks to PushYhFra: a grant for request code 1003 opens the image
 * picker through pmsExternalStorageSuccess. Denials, rationale requests and other codes do
 * nothing.
 */
package com.elvora.car.ui.fragment.yh;

import com.zhy.m.permission.PermissionProxy;

public class PushYhFra$$PermissionProxy implements PermissionProxy<PushYhFra> {
    @Override
    public void grant(PushYhFra target, int requestCode) {
        switch (requestCode) {
            case 1003:
                target.pmsExternalStorageSuccess();
                break;
        }
    }

    @Override
    public void denied(PushYhFra target, int requestCode) {
    }

    @Override
    public void rationale(PushYhFra target, int requestCode) {
    }

    @Override
    public boolean needShowRationale(int requestCode) {
        return false;
    }
}
