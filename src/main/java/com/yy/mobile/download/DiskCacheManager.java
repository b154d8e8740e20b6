/*
 * Downloads files into one named disk cache and keeps them per subdirectory of the app's cache
 * directory, with one DiskLruCache for each subdirectory. getDiskCache opens or reopens a
 * directory's cache and records it in a shared map. getFileFromCache and getFilePathFromCache look
 * only in that map, so they report a miss for a directory until getDiskCache has been called for
 * it. Entries are keyed by MD5Utils.getMD5String of the url and hold one value each, and saveFile
 * streams data into them.
 */
package com.yy.mobile.download;

import com.jakewharton.disklrucache.DiskLruCache;
import android.content.Context;

import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.MD5Utils;
import com.yy.mobile.util.log.MLog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class DiskCacheManager implements IDiskCacheManager {

    private static final String TAG = "DiskCacheUtil";

    public static final String HOME_PAGE_CONFIG_DIR = "homePageConfig";
    public static final String CHANNEL_CONFIG_DIR = "channelConfig";
    public static final String SING_CACHE_DIR = "singCache";
    /**
     * Set from the application context when the single instance is built, so it stays "" until
     * getInstance has run once.
     */
    private static String CACHE_DIR = "";

    /**
     * 1024*1024*100 = 104857600 bytes, a limit applied to each subdirectory's cache separately, so
     * three directories may hold up to 300 MB together.
     */
    private static final long DISK_CACHE_SIZE = 1024 * 1024 * 100; // 100M
    private static final int BUFFER_SIZE = 8192;

    /**
     * Entries are added by getDiskCache and replaced in place when a closed cache is reopened;
     * nothing removes them.
     */
    private HashMap<String, DiskLruCache> mDiskLruCacheMap = new LinkedHashMap<>();

    private static class Holder {
        private static DiskCacheManager instance = new DiskCacheManager();
    }

    public static DiskCacheManager getInstance() {
        return Holder.instance;
    }

    private DiskCacheManager() {
        CACHE_DIR = getDiskCacheDir(BasicConfig.getInstance().getAppContext());
    }

    /**
     * Reads until read returns -1 (or 0); a 20000-byte stream is copied as chunks of 8192, 8192
     * and 3616 and gives 20000. Neither stream is closed here.
     */
    private long copy(InputStream from, OutputStream to) throws IOException {
        byte[] buf = new byte[BUFFER_SIZE];
        long total = 0;
        while (true) {
            int r = from.read(buf);
            if (r <= 0) {
                break;
            }
            to.write(buf, 0, r);
            total += r;
        }
        return total;
    }

    /**
     * Unlike getDiskCache, never creates a cache for an unknown name and returns null instead; if
     * reopening a closed cache fails, it falls through and returns the closed one.
     */
    private DiskLruCache getCacheFromMap(String dirName) {
        if (mDiskLruCacheMap.get(dirName) == null) {
            return null;
        }
        if (mDiskLruCacheMap.get(dirName) != null && mDiskLruCacheMap.get(dirName).isClosed()) {
            String cacheSubDir = CACHE_DIR + File.separator + dirName;
            File cacheSubDirFile = new File(cacheSubDir);
            if (!cacheSubDirFile.exists()) {
                cacheSubDirFile.mkdirs();
            }
            try {
                // App version 1 and one value per entry, so each entry's data is value index 0.
                DiskLruCache cache = DiskLruCache.open(cacheSubDirFile, 1, 1, DISK_CACHE_SIZE);
                mDiskLruCacheMap.put(dirName, cache);
                return cache;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return mDiskLruCacheMap.get(dirName);
    }

    private static String getDiskCacheDir(Context context) {
        File cacheDir = context.getCacheDir();
        return cacheDir.getPath();
    }

    @Override
    public String getCacheDir() {
        return CACHE_DIR;
    }

    @Override
    public DiskLruCache getDiskCache(String dirName) {
        // A closed cache is treated like a missing one and replaced by a newly opened cache on the
        // same directory.
        if (mDiskLruCacheMap.get(dirName) == null || mDiskLruCacheMap.get(dirName).isClosed()) {
            MLog.info(TAG, "Cache file path : %s has not been init, init it and add it to the map", dirName);
            String cacheSubDir = CACHE_DIR + File.separator + dirName;
            File cacheSubDirFile = new File(cacheSubDir);
            if (!cacheSubDirFile.exists()) {
                cacheSubDirFile.mkdirs();
            }
            try {
                DiskLruCache cache = DiskLruCache.open(cacheSubDirFile, 1, 1, DISK_CACHE_SIZE);
                mDiskLruCacheMap.put(dirName, cache);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        DiskLruCache mDiskLruCache = mDiskLruCacheMap.get(dirName);
        MLog.info(TAG, "Cache map size: %s", mDiskLruCacheMap.size());
        return mDiskLruCache;
    }

    @Override
    public File getFileFromCache(String dirName, String fileUrl) {
        if (FP.empty(dirName) || FP.empty(fileUrl)) {
            return null;
        }

        DiskLruCache cache = getCacheFromMap(dirName);
        if (cache == null) {
            return null;
        }
        String key = MD5Utils.getMD5String(fileUrl);
        DiskLruCache.Snapshot snapshot = null;
        try {
            // A missing or not yet committed key gives a null snapshot, which counts as a miss.
            snapshot = cache.get(key);
            if (snapshot == null) {
                return null;
            }
            // DiskLruCache stores value 0 of a clean entry as "<key>.0" in its directory, so the
            // path is built rather than read from the snapshot; the size limit may later evict
            // that file.
            String cachedFileName = CACHE_DIR + File.separator + dirName + File.separator + key + ".0";
            return new File(cachedFileName);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The snapshot holds open streams on the entry, so it is closed on every path,
            // including the early null return.
            if (snapshot != null) {
                snapshot.close();
            }
        }
        return null;
    }

    @Override
    public String getFilePathFromCache(String dirName, String fileUrl) {
        if (FP.empty(dirName) || FP.empty(fileUrl)) {
            return "";
        }

        DiskLruCache cache = getCacheFromMap(dirName);
        if (cache == null) {
            return "";
        }
        String key = MD5Utils.getMD5String(fileUrl);
        DiskLruCache.Snapshot snapshot = null;
        try {
            snapshot = cache.get(key);
            if (snapshot == null) {
                return "";
            }
            return CACHE_DIR + File.separator + dirName + File.separator + key + ".0";
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (snapshot != null) {
                snapshot.close();
            }
        }
        return "";
    }

    @Override
    public boolean isHitCache(DiskLruCache cache, String url) {
        // True only when the entry exists and its value stream can be obtained; an IOException
        // counts as a miss. cache must be non-null.
        boolean hitCache = false;
        DiskLruCache.Snapshot snapshot = null;
        try {
            snapshot = cache.get(MD5Utils.getMD5String(url));
            if (snapshot == null) {
                hitCache = false;
            } else {
                InputStream thumbIn = snapshot.getInputStream(0);
                if (thumbIn != null) {
                    hitCache = true;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (snapshot != null) {
                snapshot.close();
            }
        }
        return hitCache;
    }

    @Override
    public String saveFile(DiskLruCache cache, String url, InputStream inputStream) throws IOException {
        String key = MD5Utils.getMD5String(url);
        OutputStream outputStream = null;
        // edit returns null while another edit of the same key is still open; that case becomes an
        // IOException below.
        DiskLruCache.Editor editor = cache.edit(key);
        try {
            if (editor == null) {
                throw new IOException("Save file failed, key :" + url + " ,DiskLruCache.Editor is null!");
            }
            outputStream = editor.newOutputStream(0);
            copy(inputStream, outputStream);
            editor.commit();
            cache.flush();
        } catch (IOException e) {
            MLog.error(TAG, "Save file error, Error msg: " + e.getMessage());
            // Aborting discards the partly written value, so no incomplete entry stays under the
            // key.
            if (editor != null) {
                editor.abort();
            }
            throw e;
        } finally {
            // Both streams are closed whether or not saving worked, so the caller gives up
            // ownership of inputStream.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                MLog.error(TAG, "Save file failed.. close stream occur error!");
            }
        }
        return url;
    }
}
