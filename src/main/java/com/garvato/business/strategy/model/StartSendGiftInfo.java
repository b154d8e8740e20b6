/*
 * Holds a single answer string from a gift round start notice.
 */
package com.garvato.business.strategy.model;

import com.yy.mobile.util.DontProguardClass;

/**
 * 有礼通率开始通知实体类
 */
@DontProguardClass
public class StartSendGiftInfo {
    public String answer;
}
