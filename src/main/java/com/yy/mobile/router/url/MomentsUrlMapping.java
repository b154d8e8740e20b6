/*
 * Defines route paths for the moment module under the jump prefix plus /moment.
 */
package com.yy.mobile.router.url;

/**
 * 动态模块
 * <p>
 * Router://GVJump/Jump/moment/xxxx
 */
public class MomentsUrlMapping {

    private static final String MOMENT = UrlMapping.PREFIX + "/moment";

    /**
     * 发布动态
     */
    public static final String PATH_POST_MOMENT = MOMENT + "/post";

    /**
     * 动态详情
     */
    public static final String PATH_DETAIL = MOMENT + "/details";
    /**
     * Takes uid, dynamicId and showEdit in that order; for example 5, 9, true gives
     * .../details?uid=5&dynamicId=9&showEdit=true.
     */
    public static final String FORMAT_DETAIL = PATH_DETAIL + "?uid=%s&dynamicId=%s&showEdit=%s";

    /**
     * 打开话题详情界面
     */
    public static final String PATH_TOPIC_MOMENT_LIST = MOMENT + "/topics";

    /**
     * 动态通知页面
     */
    public static final String PATH_NOTIFY_LIST = MOMENT + "/notify";
}
