/*
 * Holds a gift notice: sender uid, top sid as strings, and a gift type code.
 */
package com.garvato.business.strategy.model;

import com.yy.mobile.util.DontProguardClass;

/**
 * 有礼通率返回实体类
 */

@DontProguardClass
public class GiftInfo {
    public static final int FLAG_FLOWER = 0;
    public static final int FLAG_SLIPPER = 1;

    public String uid;
    public String topSid;
    /**
     * The values match the constants FLAG_FLOWER (0) and FLAG_SLIPPER (1).
     */
    public int giftType; // 0 为小花，1 为拖鞋
}
