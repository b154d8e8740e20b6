package com.garvato.business.user;

import android.text.TextUtils;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * A user's profile as the app keeps it: filled from the login info (UserInfoParser), from the
 * user service, and stored in the UserInfo table of the default database with userId as its key.
 */
@DatabaseTable
public class UserInfo implements Serializable {

    public static final UserInfo EMPTY = new UserInfo();

    /** Sex code 0 is Female and 1 is Male (UserInfoParser, ImFriendInfo go by the ordinal). */
    public enum Gender {
        Female,
        Male,
        Unknown
    }

    public enum OnlineState {
        Online,
        Offline,
        Invisible
    }

    @DatabaseField(id = true)
    public long userId;
    @DatabaseField
    public long yyId;
    @DatabaseField
    public String nickName;
    @DatabaseField
    public Gender gender = Gender.Unknown;
    @DatabaseField
    public int birthday;
    @DatabaseField
    public int area;
    @DatabaseField
    public int province;
    @DatabaseField
    public int city;
    @DatabaseField
    public String signature;
    @DatabaseField
    public String description;
    @DatabaseField
    public int credits;
    @DatabaseField
    public int iconIndex;
    @DatabaseField
    public String iconUrl;
    @DatabaseField
    public String iconUrl_100_100;
    @DatabaseField
    public String iconUrl_144_144;
    @DatabaseField
    public String iconUrl_640_640;
    @DatabaseField
    public int flowerNum;
    @DatabaseField
    public long updateTime;
    /** The user's role in the current channel, set from the channel's member lists. */
    public int role;

    public UserInfo() {
    }

    public UserInfo(UserInfo other) {
        update(other);
    }

    /** Takes every field of the other info, so a cached instance can carry the fresh values. */
    public void update(UserInfo other) {
        if (other == null) {
            return;
        }
        userId = other.userId;
        yyId = other.yyId;
        nickName = other.nickName;
        gender = other.gender;
        birthday = other.birthday;
        area = other.area;
        province = other.province;
        city = other.city;
        signature = other.signature;
        description = other.description;
        credits = other.credits;
        iconIndex = other.iconIndex;
        iconUrl = other.iconUrl;
        iconUrl_100_100 = other.iconUrl_100_100;
        iconUrl_144_144 = other.iconUrl_144_144;
        iconUrl_640_640 = other.iconUrl_640_640;
        flowerNum = other.flowerNum;
        updateTime = other.updateTime;
        role = other.role;
    }

    /** No user behind it, as in EMPTY. */
    public boolean isEmpty() {
        return userId == 0;
    }

    public boolean isMale() {
        return gender == Gender.Male;
    }

    /** The first non-empty portrait in the order 144, 100, custom, 640; "" when there is none. */
    public String getMediumUrl() {
        if (!TextUtils.isEmpty(iconUrl_144_144)) {
            return iconUrl_144_144;
        } else if (!TextUtils.isEmpty(iconUrl_100_100)) {
            return iconUrl_100_100;
        } else if (!TextUtils.isEmpty(iconUrl)) {
            return iconUrl;
        } else if (!TextUtils.isEmpty(iconUrl_640_640)) {
            return iconUrl_640_640;
        }
        return "";
    }

    /** A preset portrait: index 999 or any index <= 0 means the custom one (FaceHelper). */
    public boolean isSystemAvatar() {
        return iconIndex > 0 && iconIndex != 999;
    }
}
