package com.yy.yycloud.bs2.downloader.impl;

import android.content.Context;
import android.os.StatFs;

import com.yy.yycloud.bs2.BS2Consts.RES;
import com.yy.yycloud.bs2.BS2Factory;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/** Checks of a download: the file's SHA-1, the free storage, and where the file goes. */
public class DownloaderVerify {

    /** RES.success when the file's SHA-1 (hex) equals the expected one, ignoring case. */
    public int verifySha1(String filePath, String expectedSha1) {
        if (filePath == null || expectedSha1 == null) {
            return RES.e_param_error;
        }
        try (InputStream in = new FileInputStream(filePath)) {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                digest.update(buffer, 0, n);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString().equalsIgnoreCase(expectedSha1) ? RES.success : RES.error;
        } catch (Exception e) {
            return RES.error;
        }
    }

    private static File downloadDir() {
        Context context = BS2Factory.getInstance().getContent();
        File base = context != null ? context.getCacheDir() : new File(System.getProperty("java.io.tmpdir"));
        File dir = new File(base, "bs2download");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** Free bytes where downloads are stored. */
    public long getRomFeeBlockSize() {
        try {
            StatFs stat = new StatFs(downloadDir().getPath());
            return stat.getAvailableBytes();
        } catch (Exception e) {
            return downloadDir().getUsableSpace();
        }
    }

    /** The local file a download of the endpoint ("://bucket/key") is written to. */
    public String genDownloadUrlFile(String endpoint) {
        String name = endpoint == null ? "download" : endpoint.replaceAll("[^A-Za-z0-9._-]", "_");
        return new File(downloadDir(), name).getPath();
    }
}
