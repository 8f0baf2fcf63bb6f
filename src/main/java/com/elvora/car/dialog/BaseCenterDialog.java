package com.elvora.car.dialog;

/**
 * 新版页面的居中对话框, 同 com.selmeria.library.base.BaseCenterDialog
 */
public abstract class BaseCenterDialog extends com.selmeria.library.base.BaseCenterDialog {
}
