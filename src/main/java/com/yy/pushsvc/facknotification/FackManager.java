/*
 * Decides whether an incoming push message is shown at once as a banner activity or held for
 * later. showNotification first reports arrival for fresh messages. It then needs four things
 * before starting NotificationActivity: the app is in the background, the shared config enables
 * the banner, ScreenManager says the screen is unlocked, and landscape is allowed if the device is
 * in landscape. In most other cases the entity goes to ScreenCache. ScreenManager later replays
 * the cached entity through this same method with fromCache true, so the replay does not report
 * arrival a second time.
 */
package com.yy.pushsvc.facknotification;

import android.content.Context;
import android.content.res.Configuration;

import com.yy.hiidostatis.defs.obj.Property;
import com.yy.pushsvc.PushMgr;
import com.yy.pushsvc.report.PushReporter;
import com.yy.pushsvc.util.NotificationUtil;
import com.yy.pushsvc.util.PushLog;

public class FackManager {

    private static final String TAG = "FackManager";
    /**
     * volatile so that the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile FackManager instance = null;
    /**
     * Starts with the defaults: enabled, not unlock-only, landscape allowed, 3000 ms.
     * NotificationActivity reads this same object to get its display time.
     */
    private FakeNotificationConfig fackConfig = FakeNotificationConfig.getDefault();

    public static FackManager getInstance() {
        if (instance == null) {
            synchronized (FackManager.class) {
                if (instance == null) {
                    instance = new FackManager();
                }
            }
        }
        return instance;
    }

    /**
     * Failures while building or sending the event are logged and swallowed, so a reporting error
     * never stops the display decision that follows.
     */
    private void reportArrive(long msgId, String pushID, String channelType) {
        try {
            Property property = new Property();
            property.putString("msgid", String.valueOf(msgId));
            property.putString("pushid", String.valueOf(pushID));
            PushReporter.getInstance().reportNotificationEventToHiido(PushMgr.getInstace().getAccount(), "PushFackNotificationArrive", channelType, property);
        } catch (Throwable e) {
            PushLog.inst().log("FackManager,reportArrive ,erro =" + e);
        }
    }

    public FakeNotificationConfig getFackConfig() {
        return fackConfig;
    }

    /**
     * Reads the live resource configuration, so the answer follows the orientation at the moment
     * of the call.
     */
    public boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public void setFackConfig(FakeNotificationConfig config) {
        fackConfig = config;
        PushLog.inst().log("FackManager- setFackConfig: " + config);
    }

    public void showNotification(Context context, NotificationEntity entity, boolean fromCache) {
        try {
            PushLog.inst().log("FackManager- showNotification,context = " + context + ",entity=" + entity + ",fromCache=" + fromCache);
            // Cached entities were already counted when they first arrived, so only fresh ones are
            // reported as arrivals.
            if (!fromCache) {
                reportArrive(entity.msgId, entity.pushId, entity.channelType);
            }

            // In the foreground the entity is cached rather than shown, so the next unlock can
            // replay it.
            if (NotificationUtil.isAppIsInBackground(context)) {
                if (fackConfig != null && context != null && entity != null) {
                    boolean isEnable = fackConfig.isFakeNotificationEnble();
                    PushLog.inst().log("FackManager- showNotification: isEnable=" + isEnable);
                    if (isEnable) {
                        // With onlyUnlockShow set, a fresh message is never shown at once, even on
                        // an unlocked screen. It waits in the cache until the USER_PRESENT replay,
                        // which passes fromCache true and so skips this branch.
                        if (!fromCache && fackConfig.isOnlyUnlockShow()) {
                            PushLog.inst().log("FackManager- showNotification: do nothing");
                            ScreenCache.getInstance().saveEntity(entity,context);
                        } else {
                            if (ScreenManager.getInstance(context).isUnLock()) {
                                // In landscape with landscapeEnable false, the message is dropped.
                                // It returns without caching, unlike the locked and foreground
                                // paths.
                                if (isLandscape(context) && !fackConfig.isLandscapeEnable()) {
                                    PushLog.inst().log("FackManager- showNotification: current isLandscape, enable false");
                                    return;
                                }
                                PushLog.inst().log("FackManager- showNotification: start NotificationActivity");
                                NotificationActivity.startMyself(context, entity);
                            } else {
                                ScreenCache.getInstance().saveEntity(entity,context);
                                PushLog.inst().log("FackManager- showNotification: screen unlock");
                            }
                        }
                    }
                }
            } else{
                ScreenCache.getInstance().saveEntity(entity,context);
                PushLog.inst().log("FackManager- showNotification ,in_foreground");
            }
        } catch (Throwable e) {
            PushLog.inst().log("FackManager,showNotification(),erro=" + e.toString());
        }
    }
}
