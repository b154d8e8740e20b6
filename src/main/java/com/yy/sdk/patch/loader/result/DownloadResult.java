package com.yy.sdk.patch.loader.result;

/** A downloaded patch file. */
public class DownloadResult {
    protected String filePath;

    public String getFilePath() {
        return filePath;
    }
}
