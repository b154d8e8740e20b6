/*
 * Holds one user's profile and live-room values in public, mutable fields, with string key
 * constants alongside and a toString that prints every field for logging. It implements
 * Serializable, so instances can go through Java serialization, and adding or removing a field
 * changes the default serial identity the runtime computes.
 */
package com.garvato.business.profile;

import java.io.Serializable;

public class EntUserInfo implements Serializable {

    /**
     * String keys for entertainment and anchor level values. The class never reads them itself, so
     * any code that uses them as map or payload keys depends on these exact spellings.
     */
    public final static String USERINFO_ENT_LEVEL = "entLevel";
    public final static String USERINFO_ENT_CUR_VALUE = "entCurrent";
    public final static String USERINFO_ENT_NEXT_VALUE = "entNext";
    public final static String USERINFO_ANCHOR_LEVEL = "anchorLevel";
    public final static String USERINFO_ANCHOR_CUR_VALUE = "acrCurrent";
    public final static String USERINFO_ANCHOR_NEXT_VALUE = "acrNext";
    public final static String USERINFO_ANCHOR_NAME = "anchorName";

    /**
     * Keys for profile, channel, room, follow and live-state values. USERINFO_SIGNED_LONGCH and
     * USERINFO_LIVINGROOM_LONGID are the long-form counterparts of USERINFO_SIGNED_CH and
     * USERINFO_ROOMID.
     */
    public final static String USERINFO_BRIEF = "brief";
    public final static String USERINFO_SIGNED_LONGCH = "long_signch";
    public final static String USERINFO_SIGNED_CH = "signch";
    public final static String USERINFO_LIVING_TOPCHID = "topCid";
    public final static String USERINFO_LIVING_SUBCHID = "subCid";
    public final static String USERINFO_ROOMID = "roomid";
    public final static String USERINFO_LIVINGROOM_LONGID = "long_roomid";
    public final static String USER_ID = "uid";
    public final static String USERINFO_TYPE = "type";
    public final static String USERINFO_MY_FLLOW_NUM = "follows";
    public final static String VIDEO = "video";
    public final static String USERINFO_ANCHOR_ISLIVING = "isliving";

    /**
     * Numeric fields start at zero unless a caller assigns them.
     */
    public long uid;
    public int userType;
    public int level;
    public int anthorLv;
    public int currentLv;
    public int nextLv;
    public int anthorCurrentLv;
    public int anthorNextLv;
    /**
     * String fields start as empty strings, so a fresh instance prints no null values in toString
     * unless a caller assigns null.
     */
    public String artName = "";
    public String nickName = "";
    public String signCh = "";
    public String signChLong = "";
    public String videoUrl = "";
    public String artIntroduce = "";
    public int gender = 0;
    public int careNum;
    public int isLiving;
    public long topId = 0;
    public long subId = 0;
    public long roomId = 0;
    public long roomIdLong = 0;

    @Override
    public String toString() {
        // Concatenates every field in declaration order and wraps string values in single quotes.
        // A null string prints as null inside the quotes.
        return "EntUserInfo{" +
                "uid=" + uid +
                ", userType=" + userType +
                ", level=" + level +
                ", anthorLv=" + anthorLv +
                ", currentLv=" + currentLv +
                ", nextLv=" + nextLv +
                ", anthorCurrentLv=" + anthorCurrentLv +
                ", anthorNextLv=" + anthorNextLv +
                ", artName='" + artName + '\'' +
                ", nickName='" + nickName + '\'' +
                ", signCh='" + signCh + '\'' +
                ", signChLong='" + signChLong + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", artIntroduce='" + artIntroduce + '\'' +
                ", gender=" + gender +
                ", careNum=" + careNum +
                ", isLiving=" + isLiving +
                ", topId=" + topId +
                ", subId=" + subId +
                ", roomId=" + roomId +
                ", roomIdLong=" + roomIdLong +
                '}';
    }
}
