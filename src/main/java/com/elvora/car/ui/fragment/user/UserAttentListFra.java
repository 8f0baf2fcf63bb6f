/*
 * The same list screen as UserFansListFra, loaded from the getMyGuanzhuPage endpoint instead.
 */
package com.elvora.car.ui.fragment.user;

import com.elvora.car.http.Url;

/**
 * 关注列表
 */
public class UserAttentListFra extends UserFansListFra {

    @Override
    protected String listUrl() {
        return Url.getMyGuanzhuPage;
    }
}
