package com.yy.android;

import android.content.Context;
import android.graphics.Bitmap;

public class ShareRequest {
    /**
     * This default is read only when a request is constructed. Changing it later does not affect
     * existing requests.
     */
    public static int defaultNotificationIcon = 0;
    public boolean silent = false;
    /** Whether a platform's own app may take the share (single sign-on); callers may turn it off. */
    public boolean enableSso = true;
    /** Whether the share shows its progress notification; callers may turn it off. */
    public boolean enableNotification = true;
    public int notificationIcon = defaultNotificationIcon;
    public String notificationTitle = "追音";
    public String title = "追音";
    public String titleUrl = "";
    public Context context;
    public String text = "";
    public String imagePath = "";
    public String imageUrl = "";
    public Bitmap imageData;
    public String url = "";
    public String filePath = "";
    public boolean showText = true;
    /** Whether the share carries the link; an image-only share (imageOnly) goes without it. */
    public boolean withLink = true;
    public boolean imageOnly = false;
    /**
     * Both listeners are built around this request, so every request gets its own pair.
     */
    public ShareSDKModel.CopyClickListener copyClickListener = new ShareSDKModel.CopyClickListener(this);
    public ShareSDKModel.ShareMomentClickListener shareClickListener = new ShareSDKModel.ShareMomentClickListener(this);
    public SharePlatform platform = null;
    /** A platform left out of the share dialog's list, e.g. the one the caller shares to already. */
    public SharePlatform ignorePlatform = null;
    public ShareTab shareTab = ShareTab.NORMAL;
    public boolean autoDismiss = false;
    public boolean showTitleBar = false;

    public ShareRequest() {
    }

    @Override
    public String toString() {
        // Leaves out shareClickListener, shareTab, autoDismiss and showTitleBar.
        return "ShareRequest{silent=" + this.silent + ", notificationIcon=" + this.notificationIcon + ", notificationTitle='" + this.notificationTitle + '\'' + ", title='" + this.title + '\'' + ", titleUrl='" + this.titleUrl + '\'' + ", context=" + this.context + ", text='" + this.text + '\'' + ", imagePath='" + this.imagePath + '\'' + ", imageUrl='" + this.imageUrl + '\'' + ", imageData=" + this.imageData + ", url='" + this.url + '\'' + ", filePath='" + this.filePath + '\'' + ", showText=" + this.showText + ", copyClickListener=" + this.copyClickListener + ", platform='" + this.platform + '\'' + '}';
    }

    public static enum ShareTab {
        NORMAL,
        REPLAY,
        SHORTVIDEO;

        private ShareTab() {
        }
    }
}
