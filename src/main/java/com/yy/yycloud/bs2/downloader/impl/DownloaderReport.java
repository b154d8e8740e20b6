package com.yy.yycloud.bs2.downloader.impl;

import com.yy.yycloud.bs2.utility.Logger;

/** Reports how a download ended (its result code and error text). */
final class DownloaderReport {
    private static final Logger log = Logger.getLogger(DownloaderReport.class);

    private DownloaderReport() {
    }

    static void reportState(DownloaderImpl downloader, String resultCode, String exception) {
        log.info("download state, bucket: %s, key: %s, result: %s, exception: %s",
                downloader.getBucket(), downloader.getFileKey(), resultCode, exception);
    }
}
