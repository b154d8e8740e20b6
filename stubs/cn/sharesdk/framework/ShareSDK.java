// Stand-in for ShareSDK (cn.sharesdk, MobTech social sharing and sign-in), which no registry serves: only what this project calls. No platform client is here: nothing is shared and no account is ever valid.
package cn.sharesdk.framework;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class ShareSDK {
    private static final Map<String, Platform> platforms = new HashMap<>();
    private static int readTimeout;
    private static int connTimeout;
    private static boolean removeCookieOnAuthorize;

    private ShareSDK() {
    }

    public static void initSDK(Context context) {
    }

    public static void setReadTimeout(int millis) {
        readTimeout = millis;
    }

    public static void setConnTimeout(int millis) {
        connTimeout = millis;
    }

    public static void removeCookieOnAuthorize(boolean remove) {
        removeCookieOnAuthorize = remove;
    }

    public static synchronized Platform getPlatform(String name) {
        Platform platform = platforms.get(name);
        if (platform == null) {
            platform = create(name);
            platforms.put(name, platform);
        }
        return platform;
    }

    private static Platform create(String name) {
        if (cn.sharesdk.sina.weibo.SinaWeibo.NAME.equals(name)) {
            return new cn.sharesdk.sina.weibo.SinaWeibo();
        } else if (cn.sharesdk.wechat.friends.Wechat.NAME.equals(name)) {
            return new cn.sharesdk.wechat.friends.Wechat();
        } else if (cn.sharesdk.wechat.moments.WechatMoments.NAME.equals(name)) {
            return new cn.sharesdk.wechat.moments.WechatMoments();
        } else if (cn.sharesdk.tencent.qzone.QZone.NAME.equals(name)) {
            return new cn.sharesdk.tencent.qzone.QZone();
        } else if (cn.sharesdk.tencent.qq.QQ.NAME.equals(name)) {
            return new cn.sharesdk.tencent.qq.QQ();
        }
        return new Platform(name);
    }

    public static Platform getPlatform(Context context, String name) {
        return getPlatform(name);
    }
}
