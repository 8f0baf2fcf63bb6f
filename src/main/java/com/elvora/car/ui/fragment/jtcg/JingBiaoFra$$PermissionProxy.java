/*
 * Routes MPermissions results back to a JingBiaoFra: for request code 1003 a grant calls
 * pmsExternalStorageSuccess and a denial calls pmsExternalStorageError, while any other code is
 * ignored.
 */
package com.elvora.car.ui.fragment.jtcg;

import com.zhy.m.permission.PermissionProxy;

public class JingBiaoFra$$PermissionProxy
        implements PermissionProxy<JingBiaoFra> {

    @Override
    public boolean needShowRationale(int requestCode) {
        // Always false for every request code, so nothing here asks for a rationale step.
        boolean result = false;
        return result;
    }

    @Override
    public void grant(JingBiaoFra source, int requestCode) {
        switch (requestCode) {
            case 1003:
                source.pmsExternalStorageSuccess();
                break;
        }
    }

    @Override
    public void denied(JingBiaoFra source, int requestCode) {
        switch (requestCode) {
            case 1003:
                source.pmsExternalStorageError();
                break;
        }
    }

    @Override
    public void rationale(JingBiaoFra source, int requestCode) {
    }

}
