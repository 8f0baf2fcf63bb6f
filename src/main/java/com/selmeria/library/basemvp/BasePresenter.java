package com.selmeria.library.basemvp;

/**
 * mvp 的 P 层
 */
public interface BasePresenter {
}
