/*
 * Holds the root route prefixes that the module mapping classes build on, plus app-level routes
 * and a helper that URL-encodes a web address into the jsweb route.
 */
package com.yy.mobile.router.url;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 所有router的路由地址
 */
public class UrlMapping {

    /**
     * 路由前缀
     */
    public static final String PREFIX = "/GVJump/Jump";

    /**
     * DialogFragment
     */
    public static final String PREFIX_FRAGMENT_DIALOG = "/GVJump/Dialog";


    public static final String ROUTER_PREFIX = "/GVJump";

    public static final String GAME_VOICE_PREFIX = "yygamevoice:/";

    public static final String DYNAMIC_PREFIX = "yygamevoice://DynamicMessage";

    public static final String JUMP_CHANNEL = "yygamevoice://GVJump/Jump/channel";


    /********************************
     * app层总路由
     **********************************/
    /**
     * 原生web
     */
    public static final String PATH_JS_WEB = PREFIX + "/jsweb";
    private static final String FORMAT_JS_WEB = PATH_JS_WEB + "?url=%s";

    /**
     * URL-encodes the whole url so its own ?, & and = stay inside the url value, e.g. a?b=1
     * becomes a%3Fb%3D1; if encoding throws, the value is left empty.
     */
    public static String getFormatJsWeb(String url) {
        String encodeUrl = "";
        try {
            encodeUrl = URLEncoder.encode(url, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return String.format(FORMAT_JS_WEB, encodeUrl);
    }

    /**
     * app全局弹框
     */
    public static final String PATH_APP_SCOPE_POP_WINDOW = PREFIX + "/pop_window";
    public static final String FORMAT_POP_WINDOW_WITH_TYPE = PATH_APP_SCOPE_POP_WINDOW + "?type=%s&key=%s";

    /**
     * 找朋友
     */
    public static final String PATH_FIND_FRIEND = PREFIX + "/findFriend";


}
