package com.yy.pushsvc.template;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.RemoteViews;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Loads one image of a push template into a view of its RemoteViews and tells the notification's
 * handler when it is done, loaded or not.
 */
public class YYPushImageTarget extends CustomTarget<Bitmap> {
    private final RemoteViews mRemoteViews;
    private final int mViewId;
    private final String mUrl;
    private final int mNotificationId;
    private NotificationHandler mHandler;

    public YYPushImageTarget(RemoteViews remoteViews, int viewId, String url, int notificationId) {
        mRemoteViews = remoteViews;
        mViewId = viewId;
        mUrl = url;
        mNotificationId = notificationId;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setHandler(NotificationHandler handler) {
        mHandler = handler;
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        if (mHandler != null) {
            mHandler.loadPlaceholder(mNotificationId, placeholder);
        }
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        mRemoteViews.setImageViewBitmap(mViewId, resource);
        if (mHandler != null) {
            mHandler.addComplate(true, mUrl);
        }
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        if (mHandler != null) {
            mHandler.addComplate(false, mUrl);
        }
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
