package com.yy.pushsvc.util;

/**
 * Push channel types by name and by number: yypush 0, Xiaomi 1, HUAWEI 2, Umeng 3, JiGuang 4,
 * GeTui 5, OPPO 11, vivo 12, Meizu 13 (the channel numbers the push server uses).
 */
public class PushTypeUtil {
    private static final String[] NAMES = {"yypush", "Xiaomi", "HUAWEI", "Umeng", "JiGuang", "GeTui", "OPPO", "vivo", "Meizu"};
    private static final int[] VALUES = {0, 1, 2, 3, 4, 5, 11, 12, 13};

    public static int getIntValueFromChannelType(String channelType) {
        for (int i = 0; i < NAMES.length; i++) {
            if (NAMES[i].equalsIgnoreCase(channelType)) {
                return VALUES[i];
            }
        }
        return 0;
    }

    public static String getChannelTypeFromInt(int value) {
        for (int i = 0; i < VALUES.length; i++) {
            if (VALUES[i] == value) {
                return NAMES[i];
            }
        }
        return NAMES[0];
    }
}
