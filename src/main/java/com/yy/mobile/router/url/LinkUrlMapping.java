/*
 * Defines route paths for the link module under the jump prefix plus /link.
 */
package com.yy.mobile.router.url;

/**
 * 即刻聊天模块
 * <p>
 * Router://GVJump/Jump/link/xxxx
 */
public class LinkUrlMapping {

    private static final String LINK = UrlMapping.PREFIX + "/link";
    /**
     * 收徒界面
     */
    public static final String PATH_RANDOM_LINK_MATCH = LINK + "/random_match";
    /**
     * 一起开黑界面
     */
    public static final String PATH_FRIEND_LINK = LINK + "/friend_match";
    /**
     * Slots fill in the order uid, callId, sid, so values 1, 2, 3 give
     * .../friend_match?uid=1&callId=2&sid=3.
     */
    public static final String FORMAT_PATH_FRIEND_LINK = PATH_FRIEND_LINK + "?uid=%s&callId=%s&sid=%s";
    /**
     * 我的声鉴卡界面。（该界面没有mainTab区分，只有我自己的）
     */
    public static final String PATH_MY_VOICE_CARD = LINK + "/my_voice_card";

    public static final String FORMAT_PATH_MY_VOICE_CARD = PATH_MY_VOICE_CARD + "?from=%s&likeUid=%s";
}
