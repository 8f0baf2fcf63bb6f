package com.selmeria.library.basemvp;

/**
 * mvp 的 M 层
 */
public interface BaseModel {
}
