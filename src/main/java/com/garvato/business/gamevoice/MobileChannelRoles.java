/*
 * Converts integer role codes into a MobileChannelRole, a display name and a horse-colour name,
 * each through fixed branches with a fallback. The three mappings do not line up on every code:
 * 400 has its own name but maps to JustVisitor, and 150 and 175 share a name but get different
 * horse names.
 */
package com.garvato.business.gamevoice;

import com.garvato.business.gamevoice.api.MobileChannelRole;

@Deprecated
public class MobileChannelRoles {

    public static MobileChannelRole toChannelRole(int role) {
        if (role == 255) {
            return MobileChannelRole.Chair;
        } else if (role == 200) {
            return MobileChannelRole.Admin;
        } else if (role == 230) {
            return MobileChannelRole.Admin;
        } else if (role == 100) {
            return MobileChannelRole.Member;
        } else if (role == 150 || role == 175) {
            return MobileChannelRole.Member;
        }
        // Anything not listed, including 25, 88, 66 and 400, becomes JustVisitor.
        return MobileChannelRole.JustVisitor;
    }

    public static String toRoleName(int role) {
        switch (role) {
            case 25:
                return "游客";
            case 88:
                return "嘉宾";
            case 66:
                return "临时嘉宾";
            case 400:
                return "网警";
            case 100:
                return "频道会员";
            case 150:
            case 175:
                return "子频道管理员";
            case 200:
                return "全频道管理";
            case 230:
                return "频道总管理";
            case 255:
                return "频道会长";
            default:
                return "游客";
        }
    }

    public static String toHorseName(int role) {
        switch (role) {
            case 25:
            case 88:
            // 20 has a horse name here but no case in toRoleName, where it falls to the default.
            case 20:
            case 66:
                return "白马";

            case 100:
                return "蓝马";
            case 150:
                return "粉马";
            case 175:
                return "红马";
            case 200:
                return "黄马";
            case 230:
                return "橙马";
            case 255:
                return "紫马";
            case 400:
                return "黑马";
        }
        return "白马";
    }

}
