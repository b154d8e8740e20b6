/*
 * Data holder for one share target: its ShareType value, label, drawable icon and the action run
 * when chosen. ShareDialog uses the type to pick the square button or the grid, and swaps in its
 * own icon for the fans type. The action has no setter, so it is fixed at construction.
 */
package com.yy.mobile.ui.gamevoice.channelview;

import androidx.annotation.DrawableRes;

public class ShareItem {
    private int shareType;
    private String title;
    @DrawableRes
    private int icon;
    private ShareDialog.OnSharePlatformListener onShare;

    public ShareItem(int shareType,String title, @DrawableRes int icon, ShareDialog.OnSharePlatformListener onShare) {
        this.shareType = shareType;
        this.title = title;
        this.icon = icon;
        this.onShare = onShare;
    }

    public int getIcon() {
        return icon;
    }

    public ShareDialog.OnSharePlatformListener getOnShare() {
        return onShare;
    }

    public int getShareType() {
        return shareType;
    }

    public String getTitle() {
        return title;
    }

    public void setIcon(@DrawableRes int icon) {
        this.icon = icon;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
