/*
 * Pairs each share target with the platform name constant from the share SDK's platform classes,
 * which callers read through getPlatformName.
 */
package com.yy.android;

import cn.sharesdk.sina.weibo.SinaWeibo;

public enum SharePlatform {
    Sina_Weibo(SinaWeibo.NAME),
    QQ(cn.sharesdk.tencent.qq.QQ.NAME),
    QZone(cn.sharesdk.tencent.qzone.QZone.NAME),
    Wechat(cn.sharesdk.wechat.friends.Wechat.NAME),
    WechatMoments(cn.sharesdk.wechat.moments.WechatMoments.NAME);

    private String platformName;

    SharePlatform(String name) {
        platformName = name;
    }

    public String getPlatformName() {
        return platformName;
    }
}
