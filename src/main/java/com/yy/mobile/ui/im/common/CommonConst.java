/*
 * Holds a shared string constant tagging the say-hello message screen.
 */
package com.yy.mobile.ui.im.common;

public class CommonConst {

    // 问候消息页面标志
    public static final String MY_SAY_HELLO_ACTIVITY_TAG = "MY_SAY_HELLO_ACTIVITY_TAG";
}
