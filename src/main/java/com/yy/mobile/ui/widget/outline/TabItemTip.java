/*
 * Tab that can show a plain tip or a numeric tip, or hide its tip.
 */
package com.yy.mobile.ui.widget.outline;

/**
 * Tab上的提示内容
 */
public interface TabItemTip {
    /**
     * 显示提示
     */
    void showTip();

    void showTip(int tip);
    /**
     * 隐藏提示
     */
    void hideTip();

}
