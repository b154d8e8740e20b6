package com.yy.mobile.ui.gamevoice;

/**
 * 左右边栏打开或者关闭的回调
 */
public interface OnToggleDrawerCallback {
    /**
     * 打开左右边栏
     */
    public void open();
    /**
     * 关闭左右边栏
     */
    public void close();
}
