package com.yy.mobile.ui.home.me.widgets;

/**
 * Callbacks a header view uses to ask its host to load the portrait images and the portrait
 * background.
 */
public interface IMeTopHeadViewListener {

    /**
     * 加载自己的头像
     * @param urlSmall 小图
     * @param urlLarge 大图
     */
    void onLoadMyPortrait(String urlSmall, String urlLarge);

    /**
     * 加载头像背景
     * @param url
     * @param type 背景类型
     */
    void onLoadMyPortraitBg(String url, int type);

    /**
     * 加载头像
     * @param url
     */
    void onLoadHeardPortrait(String url);

}
