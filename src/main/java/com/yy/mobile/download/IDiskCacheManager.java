package com.yy.mobile.download;

import com.jakewharton.disklrucache.DiskLruCache;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Manages named disk caches under the app cache dir. Cache keys are derived from urls.
 */
public interface IDiskCacheManager {

    /**
     * @return Return the app's cache dir
     */
    String getCacheDir();

    /**
     * @param cacheFilePath name of the sub-directory of the app cache dir
     */
    DiskLruCache getDiskCache(String cacheFilePath);

    /**
     * Returns null when the url has no cached entry.
     */
    File getFileFromCache(String cacheFilePath, String fileName);

    /**
     * Returns "" when the url has no cached entry.
     */
    String getFilePathFromCache(String cacheFilePath, String fileName);

    /**
     * Check url is hit cache or not
     *
     * @return true when hit, false when not
     */
    boolean isHitCache(DiskLruCache cache, String url);


    /**
     * Save inputStream to cache dir
     */
    String saveFile(DiskLruCache cache, String url, InputStream inputStream) throws IOException;
}
