package com.yy.pushsvc.facknotification;

import android.content.Context;

/**
 * The last in-app notification that could not be shown yet (screen locked, app in front), kept
 * until it is taken to be shown after the user unlocks.
 */
public class ScreenCache {
    private static final ScreenCache INSTANCE = new ScreenCache();
    private NotificationEntity mEntity;

    public static ScreenCache getInstance() {
        return INSTANCE;
    }

    public synchronized void saveEntity(NotificationEntity entity, Context context) {
        mEntity = entity;
    }

    /** The kept notification, which is then no longer kept; null when there is none. */
    public synchronized NotificationEntity getEntity(Context context) {
        NotificationEntity entity = mEntity;
        mEntity = null;
        return entity;
    }
}
