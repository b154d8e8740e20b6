package com.yy.mobile.http;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;

/**
 * A cache kept as one file per key in a folder. When the files pass the size limit, the oldest
 * go until the total is below limit x hysteresis.
 */
public class DiskCache implements Cache {

    private final File rootDirectory;
    private final long maxCacheSizeInBytes;
    private final float hysteresisFactor;
    private long totalSize;

    public DiskCache(File rootDirectory, int maxCacheSizeInBytes, float hysteresisFactor) {
        this.rootDirectory = rootDirectory;
        this.maxCacheSizeInBytes = maxCacheSizeInBytes;
        this.hysteresisFactor = hysteresisFactor;
    }

    /**
     * The folder of that name for cached files: on external storage when it is there, in the
     * app's cache folder otherwise. It is made if missing.
     */
    public static File getCacheDir(Context context, String uniqueName) {
        File base = context.getExternalCacheDir();
        if (base == null) {
            base = context.getCacheDir();
        }
        File dir = new File(base, uniqueName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    private File fileFor(String key) {
        return new File(rootDirectory, String.valueOf(key.hashCode()) + "_" + key.length());
    }

    @Override
    public synchronized void initialize() {
        if (!rootDirectory.exists()) {
            rootDirectory.mkdirs();
        }
        totalSize = 0;
        File[] files = rootDirectory.listFiles();
        if (files != null) {
            for (File f : files) {
                totalSize += f.length();
            }
        }
    }

    @Override
    public synchronized byte[] get(String key) {
        File file = fileFor(key);
        if (!file.isFile()) {
            return null;
        }
        file.setLastModified(System.currentTimeMillis());
        return com.yy.mobile.util.FileUtil.readBytes(file);
    }

    @Override
    public synchronized void put(String key, byte[] data) {
        remove(key);
        File file = fileFor(key);
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(data);
            totalSize += file.length();
        } catch (Exception e) {
            HttpLog.e(e, "DiskCache put failed: " + key);
            file.delete();
        }
        prune();
    }

    @Override
    public synchronized void remove(String key) {
        File file = fileFor(key);
        if (file.exists()) {
            totalSize -= file.length();
            file.delete();
        }
    }

    private void prune() {
        if (totalSize <= maxCacheSizeInBytes) {
            return;
        }
        File[] files = rootDirectory.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        for (File f : files) {
            if (totalSize < maxCacheSizeInBytes * hysteresisFactor) {
                break;
            }
            totalSize -= f.length();
            f.delete();
        }
    }
}
