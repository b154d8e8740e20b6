/*
 * Bit mask of web view options in which each flag is one bit. A new instance starts with JS
 * support and cache use enabled (0x01 | 0x10 = 0x11).
 */
package com.yy.mobile.ui.webview;

public class YYWebViewFeature {
    private int currentFeatures = FEATURE_SUPPORT_JS | FEATURE_ENABLE_CACHE;

    //js支持
    public static final int FEATURE_SUPPORT_JS = 0x00000001;
    //清空缓存
    public static final int FEATURE_CLEAR_CACHE = 0x00000008;
    //使用缓存
    public static final int FEATURE_ENABLE_CACHE = 0x00000010;
    //加载前清空表单
    public static final int FEATURE_CLEAR_FORMDATA = 0x00000020;
    //加载前清空历史记录
    public static final int FEATURE_CLEAR_HISTORY = 0x00000040;

    public YYWebViewFeature() {
    }

    public YYWebViewFeature(int feature) {
        currentFeatures = feature;
    }

    /**
     * True only if every bit of the argument is set; for example, mask 0x11 tested with 0x19 gives
     * false.
     */
    public boolean isSupportFeature(int feature) {
        return (currentFeatures & feature) == feature;
    }

    /**
     * Replaces the whole mask rather than adding bits.
     */
    public void setFeatureValue(int feature) {
        currentFeatures = feature;
    }
}
