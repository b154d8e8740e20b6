/*
 * Static colour getters for the channel header and speaker names, each returning 0 for any context
 * and type; MOULD_1 to MOULD_4 are public int values 1 to 4.
 */
package com.yy.mobile.ui.utils;

import android.content.Context;

public class ChannelColorsUtil {

    // 频道头部-频道名字
    public static int getHeaderChannelNameColor(Context context, int type) {
        return 0;
    }

    // 频道头部-频道人数
    public static int getHeaderOnlineNumColor(Context context, int type) {
        return 0;
    }

    // 人名的字体颜色
    public static int getSpeakersNameColor(Context context, int type) {
        return 0;
    }
    public static int MOULD_1= 1;
    public static int MOULD_2= 2;
    public static int MOULD_3= 3;
    public static int MOULD_4= 4;
}
