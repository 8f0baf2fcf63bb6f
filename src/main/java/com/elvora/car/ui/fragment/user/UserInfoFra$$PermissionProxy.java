/*
 * Routes permission results to UserInfoFra. Request code 1003 calls the host's storage success
 * method on grant and its error method on denial. Any other code is ignored, and no rationale is
 * ever shown.
 */
package com.elvora.car.ui.fragment.user;

import com.zhy.m.permission.PermissionProxy;

public class UserInfoFra$$PermissionProxy implements PermissionProxy<UserInfoFra> {

    //处理授权成功的方法
    @Override
    public void grant(UserInfoFra host, int requestCode) {
        if (requestCode == 1003) {
            host.pmsExternalStorageSuccess();
        }
    }

    //处理授权失败的方法
    @Override
    public void denied(UserInfoFra host, int requestCode) {
        if (requestCode == 1003) {
            host.pmsExternalStorageError();
        }
    }

    @Override
    public void rationale(UserInfoFra host, int requestCode) {

    }

    @Override
    public boolean needShowRationale(int requestCode) {
        return false;
    }
}
