/*
 * Data record for one more item: its type, taken from the TYPE_ constants that
 * ChannelToolBarMoreItemClickListener switches on, plus the icon resource id and the title text
 * that ChannelToolBarMoreAdapter displays.
 */
package com.yy.mobile.ui.gamevoice.widget;

public class ChannelToolBarMoreItemInfo
{
    public static final int TYPE_PICTURE = 0;
    public static final int TYPE_BROADCAST = 1;
    public static final int TYPE_LINK = 2;
    public static final int TYPE_AUCTION = 3;
    public static final int TYPE_CHANGE_VOICE_BAR = 4;
    public static final int TYPE_LOTTERY = 5;
    public static final int TYPE_BG_SETTING = 6;
    public static final int TYPE_MUSIC = 7;
    public static final int TYPE_HEART_GUARD = 8;
    public static final int TYPE_BOSS_SET = 9;

    public int type;
    public int iconSrc;
    public String txt;

    public ChannelToolBarMoreItemInfo(int type, int iconSrc, String txt)
    {
        this.type = type;
        this.iconSrc = iconSrc;
        this.txt = txt;
    }
}
