/*
 * Handles the third-party platform's user-info callback and, for a new user, copies nickname,
 * gender and avatar URL into the user profile. onComplete reads the keys that match thirdType,
 * stores the avatar URL in figureUrl and updates the user info. It then starts a background thread
 * running connectNet. connectNet downloads figureUrl through getImage and readStream and uploads
 * the bytes as the portrait for userId, so figureUrl has to be set before that thread starts. The
 * cancel and error callbacks only log.
 */
package com.yy.mobile.ui.login;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.yy.mobile.util.log.MLog;
import com.garvato.business.auth.IAuthCore;
import com.garvato.business.gamevoice.download.ImageDownloader;
import com.garvato.business.user.UserInfo;
import com.garvato.common.core.CoreManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicLong;

public class ThirdPartyUserInfoListener implements PlatformActionListener {
    /**
     * Shared counter that gives each download thread a distinct name, e.g. third-party-0, then
     * third-party-1.
     */
    private static final AtomicLong threadName = new AtomicLong(0L);

    private IAuthCore.ThirdType thirdType;

    private long userId;

    private boolean isNewUser;

    private String figureUrl;// 第三方登陆返回的大头像 url

    public ThirdPartyUserInfoListener(Context context, long userId, IAuthCore.ThirdType thirdType, boolean isNewUser) {
        this.userId = userId;
        this.thirdType = thirdType;
        this.isNewUser = isNewUser;
    }

    /**
     * Sends a GET with a 5-second connect timeout. It returns the body bytes on HTTP 200 and null
     * for any other status.
     */
    private byte[] getImage(String url) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(5 * 1000);
        conn.setRequestMethod("GET");
        InputStream inStream = conn.getInputStream();
        if (conn.getResponseCode() == 200) {
            return readStream(inStream); // 获取到的数据
        }
        return null;
    }

    /**
     * Copies the stream in 1024-byte chunks until read returns -1, then closes both streams. An
     * empty body gives an empty array.
     */
    private byte[] readStream(InputStream inStream) throws Exception {
        ByteArrayOutputStream outSteam = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = 0;
        while ((len = inStream.read(buffer)) != -1) {
            outSteam.write(buffer, 0, len);
        }
        outSteam.close();
        inStream.close();
        return outSteam.toByteArray();
    }

    /**
     * Runs on its own thread. A null figureUrl skips the download and upload, and any exception,
     * network errors included, is logged instead of propagated.
     */
    private Runnable connectNet = new Runnable() {
        @Override
        public void run() {
            try {
                if (figureUrl != null) {
                    byte[] data = getImage(figureUrl);
                    MLog.info(this, "ThirdPartyUserInfoListener connectNet data length:%d", data.length);
                    UserInfo info = new UserInfo();
                    // Only userId is filled in; it identifies whose portrait the downloaded bytes
                    // become.
                    info.userId = userId;
                    CoreManager.getUserCore().uploadPortraitBytes(data, info);
                }
                MLog.info(this, "ThirdPartyUserInfoListener connectNet loadImage:%s", figureUrl);
            } catch (Exception e) {
                MLog.error(this, "ThirdPartyUserInfoListener connectNet exception! %s", figureUrl, e);
            }
        }
    };

    @Override
    public void onCancel(Platform platform, int i) {
        MLog.info(this, "ThirdPartyUserInfoListener onCancel %s %d", platform, i);
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        MLog.info(this, "ThirdPartyUserInfoListener onComplete %s %d %s", platform, i, hashMap);
        try {
            UserInfo.Gender gender = UserInfo.Gender.Unknown;
            String nickname = "";

            // Each platform names its fields differently: QQ uses nickname, figureurl_qq_2 and
            // gender "男", WECHAT uses sex 1 or 2, SINA uses name, avatar_large and m or f. For QQ
            // any other gender counts as Female; for the other two it stays Unknown.
            if (thirdType.equals(IAuthCore.ThirdType.QQ)) {
                nickname = (String) hashMap.get("nickname");
                figureUrl = (String) hashMap.get("figureurl_qq_2");
                String _gender = (String) hashMap.get("gender");
                if (_gender.equals("男")) {
                    gender = UserInfo.Gender.Male;
                } else {
                    gender = UserInfo.Gender.Female;
                }
            } else if (thirdType.equals(IAuthCore.ThirdType.WECHAT)) {
                nickname = (String) hashMap.get("nickname");
                // Concatenating with "" turns a numeric or missing value into text, so 1 becomes
                // "1" and null becomes "null", which stays Unknown.
                String sex = "" + hashMap.get("sex");
                figureUrl = (String) hashMap.get("headimgurl");
                if (sex.equals("1")) {
                    gender = UserInfo.Gender.Male;
                } else if (sex.equals("2")) {
                    gender = UserInfo.Gender.Female;
                }
            } else if (thirdType.equals(IAuthCore.ThirdType.SINA)) {
                nickname = (String) hashMap.get("name");
                figureUrl = (String) hashMap.get("avatar_large");
                String _gender = (String) hashMap.get("gender");
                if (_gender.equals("m")) {
                    gender = UserInfo.Gender.Male;
                } else if (_gender.equals("f")) {
                    gender = UserInfo.Gender.Female;
                }
            }
            MLog.info(this, "userinfo: %s %s %s", nickname, gender, figureUrl);
            // Existing users only get the log line above; their profile is left as it is.
            if (isNewUser) {
                UserInfo info = new UserInfo();

                info.nickName = nickname;
                info.gender = gender;

                // 渠道登录的第三方头像
                info.iconUrl = figureUrl;

                // 渠道登录的第三方头像
                if (info.iconUrl != null) {
                    ImageDownloader.downloadPortrait(info.iconUrl, info);
                }
                CoreManager.getUserCore().updateUserInfo(info);

                // Started after updateUserInfo. The thread reads figureUrl, which this call has
                // just set.
                new Thread(connectNet, "third-party-" + threadName.getAndIncrement()).start();
            }
        } catch (Exception e) {
            MLog.error(this, "onComplete exception!", e);
        }
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        MLog.error(this, "ThirdPartyUserInfoListener onError %s %d %s", platform, i, throwable);
    }
}
