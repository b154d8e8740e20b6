/*
 * Static, process-wide store of the three storage domain suffixes, which start out as the first
 * domain set.
 */
package com.yy.yycloud.bs2.conf;

public class ConfigYYDomain {
    private static boolean isYYDomain = false;
    /**
     * Appended directly after the bucket name, which is why it starts with a dot.
     */
    private static String bs2_download_domain = ".download.storage-one.example";
    private static String bs2_upload_domain = ".upload.storage-one.example";
    private static String bs2_domain = ".upload.storage-one.example";

    public static boolean isYYDomain() {
        return isYYDomain;
    }

    public static void setIsYYDomain(boolean isYYDomain) {
        ConfigYYDomain.isYYDomain = isYYDomain;
        // Passing true overwrites all three suffixes, including any values set through the
        // setters. Passing false only clears the flag and does not restore the first set.
        if (isYYDomain) {
            bs2_download_domain = ".download.storage-two.example";
            bs2_upload_domain = ".upload.storage-two.example";
            bs2_domain = ".upload.storage-two.example";
        }
    }

    public static String getBs2DownloadDomain() {
        return bs2_download_domain;
    }


    public static String getBs2UploadDomain() {
        return bs2_upload_domain;
    }


    public static String getBs2Domain() {
        return bs2_domain;
    }

    public static void setBs2DownloadDomain(String bs2_download_domain) {
        ConfigYYDomain.bs2_download_domain = bs2_download_domain;
    }

    public static void setBs2UploadDomain(String bs2_upload_domain) {
        ConfigYYDomain.bs2_upload_domain = bs2_upload_domain;
    }

    public static void setBs2Domain(String bs2_domain) {
        ConfigYYDomain.bs2_domain = bs2_domain;
    }


}
