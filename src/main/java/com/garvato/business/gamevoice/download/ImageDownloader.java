/*
 * Downloads a third-party portrait to a fixed file in the received-image directory, creating the
 * directory if needed, and leaves completion to AvatarDownloadCallback.
 */
package com.garvato.business.gamevoice.download;

import com.yy.mobile.http2.HttpManager;
import com.yy.mobile.util.YYFileUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.user.UserInfo;

import java.io.File;

/**
 * Use HttpManager to download a third-party portrait image to a fixed file name.
 */
public class ImageDownloader {

    public static void downloadPortrait(String iconUrl, UserInfo userInfo) {
        MLog.info("ImageDownLoader", "download iconUrl %s", iconUrl);
        File dir = new File(YYFileUtils.getYYImReceivedImageDir());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, "thirdPartyPortrait.png");
        // The fixed name means each call targets the same file, so any earlier portrait is removed
        // before the new download starts.
        if (file.exists()) {
            file.delete();
        }

        HttpManager.getInstance().get().url(iconUrl).build()
            .execute(new AvatarDownloadCallback(file.getAbsolutePath(), userInfo));
    }
}
