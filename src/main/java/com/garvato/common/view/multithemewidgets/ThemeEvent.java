/*
 * Carries an int theme mode, which stays 0 until setMode is called. Consumers read it through
 * getMode.
 */
package com.garvato.common.view.multithemewidgets;

/**
 * 主题切换事件，携带主题模式
 */
public class ThemeEvent {

    private int mode;

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }
}
