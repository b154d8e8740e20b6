/*
 * Holds the static show flags for the daily sign feature, each as a "1"/"0" string. Only "1"
 * counts as shown.
 */
package com.garvato.business.strategy.model;

import com.yy.mobile.util.DontProguardClass;

/**
 * 获取静态配置接口返回
 * 每日一签
 */
@DontProguardClass
public class TopChannelConfig {
    private static final String SHOW = "1";
    private static final String HIDE = "0";

    public final String isShow; // 是否展示
    public final String isGiftShow; // 礼物领取按钮是否展示


    /**
     * The default has both flags set to hide, so both getters return false.
     */
    public static final TopChannelConfig DEFAULT = new TopChannelConfig(HIDE, HIDE);

    public TopChannelConfig(String isShow, String isGiftShow) {
        this.isShow = isShow;
        this.isGiftShow = isGiftShow;
    }

    public boolean isGiftShow() {
        // Calling equals on the constant keeps this safe for null, and any value other than "1",
        // null included, reads as hidden.
        return SHOW.equals(isGiftShow);
    }

    public boolean isShow() {
        return SHOW.equals(isShow);
    }

    @Override
    public String toString() {
        return String.format("isGiftShow:%s isShow:%s", isGiftShow, isShow);
    }
}
