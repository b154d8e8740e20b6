package com.yy.pushsvc.facknotification;

import java.io.Serializable;

/** A templated push shown as an in-app notification when system notifications are off. */
public class NotificationEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    public String pushModel;
    public String payload;
    public String largePushModel;
    public int notificationId;
    public boolean isLarge;
    public long msgId;
    public int pushType;
    public String channelType;
    public String title;
    public String desc;
    public String pushId;

    public NotificationEntity(String pushModel, String payload, String largePushModel, int notificationId, boolean isLarge,
                              long msgId, int pushType, String channelType, String title, String desc, String pushId) {
        this.pushModel = pushModel;
        this.payload = payload;
        this.largePushModel = largePushModel;
        this.notificationId = notificationId;
        this.isLarge = isLarge;
        this.msgId = msgId;
        this.pushType = pushType;
        this.channelType = channelType;
        this.title = title;
        this.desc = desc;
        this.pushId = pushId;
    }

    @Override
    public String toString() {
        return "NotificationEntity{pushId=" + pushId + ", msgId=" + msgId + ", channelType=" + channelType + ", title=" + title + "}";
    }
}
