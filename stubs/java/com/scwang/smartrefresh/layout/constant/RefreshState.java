// Stands in for SmartRefreshLayout 1.x's RefreshState: the states the app compares, as 2.x states.
package com.scwang.smartrefresh.layout.constant;

public final class RefreshState {

    public static final com.scwang.smart.refresh.layout.constant.RefreshState Refreshing =
            com.scwang.smart.refresh.layout.constant.RefreshState.Refreshing;
}
