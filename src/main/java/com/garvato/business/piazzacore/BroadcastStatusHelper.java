package com.garvato.business.piazzacore;

import com.garvato.common.core.CoreManager;

/**
 * Whether the user may send a team-up broadcast to the square, as a code (0 = allowed) and the
 * tip a caller toasts for a nonzero code. The server's own answer comes later through
 * GmStrategyApi.checkCanSendPiazzaBC; code 6 is its tip when it gives no reason.
 */
public class BroadcastStatusHelper {
    public static final int OK = 0;
    public static final int NOT_LOGIN = 1;
    public static final int NOT_ALLOWED = 6;

    public static int checkBroadcastPermission() {
        return CoreManager.getAuthCore().isLogined() ? OK : NOT_LOGIN;
    }

    public static int getBroadcastStatus() {
        return checkBroadcastPermission();
    }

    public static String getBroadcastTip(int code) {
        return code == NOT_LOGIN ? "请先登录" : "暂时不能发送广播";
    }

    public static String getStatusTip(int code) {
        return getBroadcastTip(code);
    }
}
