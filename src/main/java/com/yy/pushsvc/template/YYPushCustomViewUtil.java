package com.yy.pushsvc.template;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.yy.pushsvc.IImgFailCallback;
import com.yy.pushsvc.R;
import com.yy.pushsvc.util.PushLog;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the view of a templated push: the title ("title"), text ("desc", else "text") and image
 * ("img") of the template data, as RemoteViews for a system notification, or as a View inside
 * notification_view for the in-app notification. Images are loaded before the notification is
 * shown.
 */
public class YYPushCustomViewUtil {
    /** Set for the in-app notification: the parent of the built view. */
    public LinearLayout notification_view;

    private String mPushId;
    private String mChannelType;
    private boolean mIsSystemNotification;
    private IImgFailCallback mImgFailCallback;
    private final List<YYPushImageTarget> mImageTargets = new ArrayList<YYPushImageTarget>();
    private final List<String> mViewImageUrls = new ArrayList<String>();
    private ImageView mImageView;

    public void init(String pushId, String channelType, boolean isSystemNotification, IImgFailCallback callback) {
        mPushId = pushId;
        mChannelType = channelType;
        mIsSystemNotification = isSystemNotification;
        mImgFailCallback = callback;
    }

    public void init(String pushId, JSONObject report, String type, String largeType, String serviceType,
                     String channelId, boolean isSystemNotification, IImgFailCallback callback) {
        init(pushId, channelId, isSystemNotification, callback);
    }

    /** Null when the template or its data is missing. */
    public ViewEntity parsePushCustomContent(Context context, JSONObject payload, String modelJson, JSONObject data,
                                             boolean isBig, int notificationId, long msgId, int transType) {
        if (TextUtils.isEmpty(modelJson) || data == null) {
            PushLog.inst().log("YYPushCustomViewUtil.parsePushCustomContent no template, pushId=" + mPushId);
            return null;
        }
        String title = data.optString("title", payload.optString("title"));
        String text = data.optString("desc", data.optString("text", payload.optString("desc")));
        String img = data.optString("img", "");
        ViewEntity entity = new ViewEntity();
        if (notification_view != null) {
            View view = LayoutInflater.from(context).inflate(R.layout.view_notification_default, notification_view, false);
            ((TextView) view.findViewById(R.id.tv_title)).setText(title);
            ((TextView) view.findViewById(R.id.tv_content)).setText(text);
            mImageView = (ImageView) view.findViewById(R.id.iv_head);
            if (!TextUtils.isEmpty(img)) {
                mViewImageUrls.add(img);
            }
            entity.mView = view;
        } else {
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.view_notification_default);
            views.setTextViewText(R.id.tv_title, title);
            views.setTextViewText(R.id.tv_content, text);
            views.setImageViewResource(R.id.iv_head, TemplateManager.getInstance().getDefaultBigImgId());
            if (!TextUtils.isEmpty(img)) {
                mImageTargets.add(new YYPushImageTarget(views, R.id.iv_head, img, notificationId));
            }
            entity.mRemoteView = views;
        }
        return entity;
    }

    /** Loads the images of the in-app view. */
    public void handlePushImagesAndShow(Context context) {
        for (String url : mViewImageUrls) {
            if (mImageView != null) {
                Glide.with(context.getApplicationContext()).load(url).into(mImageView);
            }
        }
    }

    /** Loads the images of the notification, then shows it; at once when it has none. */
    public void handlePushImagesAndShow(Context context, Notification notification, int notificationId) {
        if (mImageTargets.isEmpty()) {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (nm != null) {
                nm.notify(notificationId, notification);
            }
            return;
        }
        NotificationHandler handler = new NotificationHandler(context, mImageTargets, notificationId, notification);
        for (YYPushImageTarget target : mImageTargets) {
            target.setHandler(handler);
            try {
                Glide.with(context.getApplicationContext()).asBitmap().load(target.getUrl()).into(target);
            } catch (Throwable t) {
                PushLog.inst().log("YYPushCustomViewUtil.handlePushImagesAndShow load failed: " + t);
                if (mImgFailCallback != null) {
                    mImgFailCallback.onImgFail(mPushId, target.getUrl());
                }
                handler.addComplate(false, target.getUrl());
            }
        }
    }
}
