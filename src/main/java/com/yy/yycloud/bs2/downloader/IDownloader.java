package com.yy.yycloud.bs2.downloader;

/** Downloads a stored file; progress and results come to the event listeners. */
public interface IDownloader {
    interface IDownloaderEventListener {
        void onStart(IDownloader downloader);

        void onProcess(IDownloader downloader, float percent, long bytesDownloaded, long total);

        void onComplete(IDownloader downloader, String localFilePath);

        void onError(IDownloader downloader, int errorCode);
    }

    int addEventListener(IDownloaderEventListener listener);

    int removeEventListener(IDownloaderEventListener listener);

    int init(String bucket, String fileKey);

    int setToken(String token);

    String getToken();

    String getBucket();

    String getFileKey();

    String getDownloadFile();

    int start();

    int pause();

    int resume();

    int stop();

    int deleteTempFile();
}
