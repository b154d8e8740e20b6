package com.garvato.business.im.model.action;

import com.yy.mobile.util.DontProguardClass;

/**
 * 扩展信息动作
 */
@DontProguardClass
public class MsgExtActionType {

    //跳转类型
    public String actionType;
    //跳转地址
    public String actionUrl;
}
