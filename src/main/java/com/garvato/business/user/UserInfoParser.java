/*
 * Turns the key-value bytes of a login IM user-info record into a UserInfo and picks portrait URLs
 * from it. parseUserInfo reads each known key and leaves a field at its UserInfo default when its
 * key is absent. The icon helpers then choose among the four URLs it fills.
 */
package com.garvato.business.user;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.yy.mobile.util.StringUtils;
import com.bratevik.outlet.LoginEvent;

public class UserInfoParser {

    /**
     * Bytes are decoded with the platform default charset. yyno and id go through Long.valueOf,
     * which throws NumberFormatException on non-numeric text, while the other numeric keys use
     * StringUtils.safeParseInt.
     */
    public static UserInfo parseUserInfo(@NonNull LoginEvent.IMUInfo imuInfo) {
        UserInfo reportUserInfo = new UserInfo();
        byte[] bytes = imuInfo.getStrVal("yyno");
        if (bytes != null) {
            reportUserInfo.yyId = Long.valueOf(new String(bytes));
        }
        bytes = imuInfo.getStrVal("id");
        if (bytes != null) {
            reportUserInfo.userId = Long.valueOf(new String(bytes));
        }
        bytes = imuInfo.getStrVal("nick");
        if (bytes != null) {
            reportUserInfo.nickName = new String(bytes);
        }
        bytes = imuInfo.getStrVal("sex");
        if (bytes != null) {
            // Example: sex bytes "1" parse to 1, which toGender maps to Male.
            reportUserInfo.gender = toGender(StringUtils.safeParseInt(new String(bytes)));
        }
        bytes = imuInfo.getStrVal("birthday");
        if (bytes != null) {
            reportUserInfo.birthday = StringUtils.safeParseInt(new String(bytes));
        }
        bytes = imuInfo.getStrVal("area");
        if (bytes != null) {
            reportUserInfo.area = StringUtils.safeParseInt(new String(bytes));
        }
        bytes = imuInfo.getStrVal("province");
        if (bytes != null) {
            reportUserInfo.province = StringUtils.safeParseInt(new String(bytes));
        }
        bytes = imuInfo.getStrVal("city");
        if (bytes != null) {
            reportUserInfo.city = StringUtils.safeParseInt(new String(bytes));
        }
        bytes = imuInfo.getStrVal("sign");
        if (bytes != null) {
            reportUserInfo.signature = new String(bytes);
        }
        bytes = imuInfo.getStrVal("intro");
        if (bytes != null) {
            reportUserInfo.description = new String(bytes);
        }
        bytes = imuInfo.getStrVal("jifen");
        if (bytes != null) {
            reportUserInfo.credits = StringUtils.safeParseInt(new String(bytes));
        }
        bytes = imuInfo.getStrVal("logo_index");
        if (bytes != null) {
            reportUserInfo.iconIndex = StringUtils.safeParseInt(new String(bytes));
        }
        bytes = imuInfo.getStrVal("custom_logo");
        if (bytes != null) {
            // custom_logo fills iconUrl, the generic URL that both icon helpers fall back on
            // between the sized ones.
            reportUserInfo.iconUrl = new String(bytes);
        }
        bytes = imuInfo.getStrVal("hd_logo_100");
        if (bytes != null) {
            reportUserInfo.iconUrl_100_100 = new String(bytes);
        }
        bytes = imuInfo.getStrVal("hd_logo_144");
        if (bytes != null) {
            reportUserInfo.iconUrl_144_144 = new String(bytes);
        }
        bytes = imuInfo.getStrVal("hd_logo_640");
        if (bytes != null) {
            reportUserInfo.iconUrl_640_640 = new String(bytes);
        }
        return reportUserInfo;
    }

    /**
     * 0 maps to Female and 1 to Male; every other value, including negatives, maps to Unknown.
     */
    private static UserInfo.Gender toGender(int value) {
        switch (value) {
            case 0:
                return UserInfo.Gender.Female;
            case 1:
                return UserInfo.Gender.Male;
            default:
                return UserInfo.Gender.Unknown;
        }
    }

    /**
     * Prefers iconUrl_100_100, then iconUrl, then iconUrl_144_144, then iconUrl_640_640, and
     * treats empty strings as missing. A null info or no URL at all yields an empty string.
     * Example: with only the 144 and 640 URLs set, this returns the 144 one.
     */
    public static String getSmallIconUrl(UserInfo info) {
        if (info == null) {
            return "";
        }
        if (!TextUtils.isEmpty(info.iconUrl_100_100)) {
            return info.iconUrl_100_100;
        } else if (!TextUtils.isEmpty(info.iconUrl)) {
            return info.iconUrl;
        } else if (!TextUtils.isEmpty(info.iconUrl_144_144)) {
            return info.iconUrl_144_144;
        } else if (!TextUtils.isEmpty(info.iconUrl_640_640)) {
            return info.iconUrl_640_640;
        }
        return "";
    }

    /**
     * Uses the same fallback in the opposite size order: iconUrl_640_640, iconUrl_144_144,
     * iconUrl, then iconUrl_100_100. With only the 144 and 640 URLs set, this returns the 640 one.
     */
    public static String getLargeIconUrl(UserInfo info){
        if (info == null) {
            return "";
        }
        if (!TextUtils.isEmpty(info.iconUrl_640_640)) {
            return info.iconUrl_640_640;
        } else if (!TextUtils.isEmpty(info.iconUrl_144_144)) {
            return info.iconUrl_144_144;
        } else if (!TextUtils.isEmpty(info.iconUrl)) {
            return info.iconUrl;
        } else if (!TextUtils.isEmpty(info.iconUrl_100_100)) {
            return info.iconUrl_100_100;
        }
        return "";
    }
}
