package com.garvato.common.view.multithemewidgets;

/**
 * 支持主题切换的控件的标记接口
 */
public interface ThemeAware {
}
