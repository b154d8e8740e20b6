package com.garvato.business.gamevoice.upload;

/**
 * Outcome of one file upload of UploadService, sent to IDownloadClient.onUploadFileResult.
 */
public class UploadServiceResult {

    public final boolean success;
    public final String message;
    public final String fileName;
    public final String filePath;
    /** The remote name the uploader reported; null on failure. */
    public final String remoteUrl;
    public final int code;

    public UploadServiceResult(boolean success, String message, String fileName, String filePath, String remoteUrl, int code) {
        this.success = success;
        this.message = message;
        this.fileName = fileName;
        this.filePath = filePath;
        this.remoteUrl = remoteUrl;
        this.code = code;
    }
}
