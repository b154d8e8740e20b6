/*
 * Holds one settings row's title, icon resource id and type code, all mutable. The adapter matches
 * entries by type to update icon and title in place, and the row click listener switches on the
 * type to pick a callback.
 */
package com.yy.mobile.ui.gamevoice.channelview;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SettingInfo {
    private String setttingTitle;
    private int settingIcon;
    private int settingType;

    public SettingInfo(String setttingTitle, int settingIcon, int settingType) {
        this.setttingTitle = setttingTitle;
        this.settingIcon = settingIcon;
        this.settingType = settingType;
    }

    public int getSettingIcon() {
        return settingIcon;
    }

    public int getSettingType() {
        return settingType;
    }

    public String getSetttingTitle() {
        return setttingTitle;
    }

    public void setSettingIcon(int settingIcon) {
        this.settingIcon = settingIcon;
    }

    public void setSettingType(int settingType) {
        this.settingType = settingType;
    }

    public void setSetttingTitle(String setttingTitle) {
        this.setttingTitle = setttingTitle;
    }

    /**
     * Type codes 0 to 5, one for each OnSettingItemClickListener callback. Source-only retention
     * means no runtime check keeps settingType within this set.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SettingType {
        int SETTING_TYPE_CLOSE_ALL_MIC = 0;
        int SETTING_TYPE_CLOSE_MUSIC = 1;
        int SETTING_TYPE_SCHEDULE = 2;
        int SETIING_TYPE_MIC_ORDER = 3;
        int SETTING_TYPE_NO_DISTURB = 4;
        /**
         * 房间音质设置
         */
        int SETTING_TYPE_MUSIC_QUALITY = 5;
    }
}
