package com.elvora.car.ui.fragment.order;

import com.zhy.m.permission.PermissionProxy;

// Proxy class will be used to call the target enclosing method(pmsCallPhoneSuccess) when request permissions has been allowed,
// and pmsCallPhoneError when request permissions has been denied by user.
public class YuYueShopFra$$PermissionProxy implements PermissionProxy<YuYueShopFra> {

    @Override
    public void grant(YuYueShopFra source, int requestCode) {
        switch (requestCode){
            case 1003:
                    source.pmsCallPhoneSuccess();
                break;
            default:
                break;
        }
    }

    @Override
    public void denied(YuYueShopFra source, int requestCode) {
        switch (requestCode){
            case 1003:
                    source.pmsCallPhoneError();
                break;
            default:
                break;
        }
    }

    @Override
    public void rationale(YuYueShopFra source, int requestCode) {
        switch (requestCode){
            default:
                break;
        }
    }

    @Override
    public boolean needShowRationale(int requestCode) {
        switch (requestCode){
            default:
                return false;
        }
    }
}
