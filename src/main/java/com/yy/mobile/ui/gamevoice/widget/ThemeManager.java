/*
 * Keeps one lazily created instance and turns a theme mode into a ThemeEvent posted on the default
 * RxBus, so every subscriber to that event can react.
 */
package com.yy.mobile.ui.gamevoice.widget;

import com.yy.mobile.RxBus;
import com.garvato.common.view.multithemewidgets.ThemeEvent;

public class ThemeManager {

    private static class ThemeManagerHolder{
        private static final ThemeManager INSTANCE = new ThemeManager();
    }

    public static ThemeManager getInstance(){
        return ThemeManagerHolder.INSTANCE;
    }

    public void setTheme(int mode){
        ThemeEvent themeEvent = new ThemeEvent();
        themeEvent.setMode(mode);
        RxBus.getDefault().post(themeEvent);
    }

}
