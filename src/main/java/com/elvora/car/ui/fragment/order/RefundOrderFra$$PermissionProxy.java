/*
 * Routes permission-request results for a RefundOrderFra to its methods by request code; only a
 * granted request with code 1003 reaches the fragment, and every other result is ignored.
 */
package com.elvora.car.ui.fragment.order;

import com.zhy.m.permission.PermissionProxy;

/**
 * Generated code, Do not modify!!!!!!!!!!!!!!!!!!!!!!
 */
public class RefundOrderFra$$PermissionProxy implements PermissionProxy<RefundOrderFra> {

    public void grant(RefundOrderFra source, int requestCode) {
        switch (requestCode) {
            // This code must match the one the fragment passes when it asks for the permission, or
            // pmsExternalStorageSuccess is never called.
            case 1003:
                source.pmsExternalStorageSuccess();
                break;
            default:
                break;
        }
    }

    public boolean needShowRationale(int requestCode) {
        // No request code asks for a rationale, and denied() and rationale() do nothing.
        switch (requestCode) {
            default:
                return false;
        }
    }

    public void denied(RefundOrderFra source, int requestCode) {
        switch (requestCode) {
            default:
                break;
        }
    }

    public void rationale(RefundOrderFra source, int requestCode) {
        switch (requestCode) {
            default:
                break;
        }
    }
}
