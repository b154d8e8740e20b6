/*
 * Defines route paths for the home module, all under the jump prefix plus /home.
 */
package com.yy.mobile.router.url;

/**
 * 首页模块
 * <p>
 * Router://GVJump/Jump/home/main?tab_index=xxxx
 * <p>
 */
public class HomeUrlMapping {

    /**
     * 首页
     */
    private static final String HOME = UrlMapping.PREFIX + "/home";

    public static final String PATH_MAIN = HOME + "/main";
    /**
     * Formatting with 2 gives /GVJump/Jump/home/main?tab_index=2.
     */
    public static final String FORMAT_MAIN = PATH_MAIN + "?tab_index=%s";
    /**
     * 首页搜索界面路由
     */
    public static final String PATH_SEARCH = HOME + "/search";

}
