/*
 * Server reply to sendCallBgImg, holding the chosen background image address.
 */
package com.garvato.business.call.bean;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class SelectCallBgInfo {
    public String bgImg;            //选择背景地址
}
