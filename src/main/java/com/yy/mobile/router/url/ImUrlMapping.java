/*
 * Defines the messaging module's route paths under the jump prefix plus /im; each PATH constant is
 * the bare route and each FORMAT constant appends a query string whose %s slots are filled in
 * order.
 */
package com.yy.mobile.router.url;

/**
 * 消息模块
 * <p>
 * Router://GVJump/Jump/im/xxxx
 */
public class ImUrlMapping {

    private static final String IM = UrlMapping.PREFIX + "/im";

    /**
     * 私聊界面
     */
    public static final String PATH_CHAT_WITH_USER = IM + "/personal_chat";
    /**
     * For example, formatting with 42 gives /GVJump/Jump/im/personal_chat?uid=42.
     */
    public static final String FORMAT_CHAT_WITH_USER = PATH_CHAT_WITH_USER + "?uid=%s";

    /**
     * 群聊界面
     */
    public static final String FORMAT_GROUP_MSG = IM + "/group_msg?groupId=%s&folderId=%s&optionSurface=%s&messageId=%s";
    /**
     * FORMAT_GROUP_MSG above spells out the same route as literal text instead of building on this
     * constant, so renaming this path also needs that string changed.
     */
    public static final String PATH_GROUP_MSG = IM + "/group_msg";

    /**
     * 聊天设置界面
     */
    public static final String PATH_CHAT_SETTING = IM + "/chat_setting";
    public static final String FORMAT_CHAT_SETTING = PATH_CHAT_SETTING + "?uid=%s";

    /**
     * 跳转聊天列表界面-->一键心动界面
     */
    public static final String PATH_CHAT_SAY_HELLO = IM + "/say_hello_list";
    /**
     * 跳转一键心动设置页面
     */
    public static final String PATH_SETTING_SAY_HELLO = IM + "/say_hello_setting";

    /**
     * 跳转聊天列表界面-->系统消息界面
     */
    public static final String PATH_SYSTEM_MSG = IM + "/system_msg";
    public static final String FORMAT_SYSTEM_MSG = PATH_SYSTEM_MSG + "?uid=%s";
    /**
     * 跳转聊天分流界面
     */
    public static final String PATH_CHAT_DIVERSION = IM + "/diversion";
    public static final String FORMAT_PATH_CHAT_DIVERSION = PATH_CHAT_DIVERSION + "?from=%s";

    /**
     * 送礼记录
     */
    public static final String PATH_CHAT_GIFT_RECORD = IM + "/gift_record";
    public static final String FORMAT_PATH_CHAT_GIFT_RECORD = PATH_CHAT_GIFT_RECORD + "?from=%s";

}
