/*
 * Lazily created singleton holding the IM image disk cache and the voice-file directory, both
 * under zhuiyin/im inside the cache directory chosen by DiskCache. init builds both.
 * getVoiceCacheDirFile runs init with the default directories if it has not run yet, and creates
 * the directory on demand. getImageCache only returns mCache, so it gives null until init has been
 * called.
 */
package com.yy.mobile.richtext.media;

import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.http.Cache;
import com.yy.mobile.http.DiskCache;
import com.yy.mobile.util.log.MLog;

import java.io.File;

public class ImCacheSetting {

    protected static final String TAG = "[CoreManager]";
    protected static final String TAG_EVENT = "CoreManager_Event";

    protected static final String GARVATO_DIR_NAME = "zhuiyin";

    protected static final String IM_CACHE_DIR = GARVATO_DIR_NAME + File.separator + "im";
    protected static final String IM_IMG_CACHE_DIR = IM_CACHE_DIR + File.separator + "image";
    protected static final String IM_VOICE_CACHE_DIR = IM_CACHE_DIR + File.separator + "voice";

    protected Cache mCache;

    protected File mVoiceCacheDirFile;

    protected static ImCacheSetting mInstance;

    private boolean isInit = false;

    protected ImCacheSetting() {
    }

    /**
     * Synchronized so concurrent first calls still create a single instance.
     */
    public static synchronized ImCacheSetting instance() {
        if (mInstance == null) {
            mInstance = new ImCacheSetting();
        }

        return mInstance;
    }

    public Cache getImageCache() {
        return mCache;
    }

    public File getVoiceCacheDirFile(){
        if (!isInit){
            init(IM_IMG_CACHE_DIR, IM_VOICE_CACHE_DIR);
        }
        // If creating the directory fails, building the log message itself deletes the path and
        // retries mkdirs; the File is returned whatever the outcome.
        if (!mVoiceCacheDirFile.exists() && !mVoiceCacheDirFile.mkdirs()) {
            MLog.error(this, "create voice cache dir failed:" + mVoiceCacheDirFile.delete() + "," + mVoiceCacheDirFile.mkdirs());
        }
        return mVoiceCacheDirFile;
    }

    /**
     * Calling this again replaces both the image cache and the voice directory.
     */
    public void init(String imgDirName, String voiceDirName) {
        File cacheDir = DiskCache.getCacheDir(BasicConfig.getInstance().getAppContext(), imgDirName);
        MLog.verbose(this, "Init Image Filter, cache = %s", cacheDir);
        mCache = new DiskCache(cacheDir, 0x7FFFFFFF, 1.0f);
        mCache.initialize();
        mVoiceCacheDirFile = DiskCache.getCacheDir(BasicConfig.getInstance().getAppContext(), voiceDirName);
        // Set last, after both fields are assigned.
        isInit = true;
    }
}
