/*
 * Routes permission results for OrderDetailAct: request code 1003 calls pmsCallPhoneSuccess when
 * granted and pmsCallPhoneError when denied, and any other code does nothing.
 */
package com.elvora.car.ui.activity;

import com.zhy.m.permission.PermissionProxy;

public class OrderDetailAct$$PermissionProxy implements PermissionProxy<OrderDetailAct> {

    @Override
    public void grant(OrderDetailAct source, int requestCode) {
        switch(requestCode){
            case 1003:
                source.pmsCallPhoneSuccess();
                break;
        }
    }

    @Override
    public void denied(OrderDetailAct source, int requestCode) {
        switch(requestCode){
            case 1003:
                source.pmsCallPhoneError();
                break;
        }
    }

    @Override
    public void rationale(OrderDetailAct source, int requestCode) {
    }

    /**
     * Returns false for every request code, and rationale itself has an empty body.
     */
    @Override
    public boolean needShowRationale(int requestCode) {
        return false;
    }
}
