/*
 * Clears cached data in two steps: the image memory cache is cleared at once on the calling
 * thread, and deletion of the voice cache directory is handed to the scheduled background task
 * runner.
 */
package com.garvato.common.setting;

import com.yy.mobile.image.ImageManager;
import com.yy.mobile.richtext.media.ImCacheSetting;
import com.yy.mobile.util.FileUtil;
import com.yy.mobile.util.asynctask.ScheduledTask;
import com.garvato.common.core.CoreClientBase;

public class CacheCleanerImpl extends CoreClientBase implements CacheCleaner {

    @Override
    public void clearCache() {
        clearCaches();
    }

    private void clearCaches() {
        ImageManager.instance().clearMemoryCache();
        ScheduledTask.getInstance().scheduled(
                () -> FileUtil.delete(ImCacheSetting.instance().getVoiceCacheDirFile()));

    }
}
