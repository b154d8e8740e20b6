// Stand-in for ShareSDK (cn.sharesdk, MobTech social sharing and sign-in), which no registry serves: only what this project calls. No platform client is here: nothing is shared and no account is ever valid.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

/**
 * The share panel. No platform client is here: show() lists nothing and shares to the chosen
 * platform only when one was set, which then reports its error to the action callback.
 */
public class OnekeyShare {
    private final String dialogTitle;
    private final HashMap<String, Object> params = new HashMap<>();
    private final List<String> hiddenPlatforms = new ArrayList<>();
    private final List<Object[]> customerLogos = new ArrayList<>();
    private ShareContentCustomizeCallback customizeCallback;
    private PlatformActionListener actionCallback;
    private String platform;
    private boolean silent;
    private boolean dialogMode;

    public OnekeyShare() {
        this(null);
    }

    public OnekeyShare(String dialogTitle) {
        this.dialogTitle = dialogTitle;
    }

    public void setShareTab(Enum<?> tab) {
        params.put("tab", tab);
    }

    public void setNotification(int icon, String title) {
        params.put("notificationIcon", icon);
        params.put("notificationTitle", title);
    }

    public void setTitle(String title) {
        params.put("title", title);
    }

    public void setTitleUrl(String titleUrl) {
        params.put("titleUrl", titleUrl);
    }

    public void setImagePath(String imagePath) {
        params.put("imagePath", imagePath);
    }

    public void setImageUrl(String imageUrl) {
        params.put("imageUrl", imageUrl);
    }

    public void setUrl(String url) {
        params.put("url", url);
    }

    public void setFilePath(String filePath) {
        params.put("filePath", filePath);
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public void setText(String text) {
        params.put("text", text);
    }

    public void setImageData(Bitmap imageData) {
        params.put("imageData", imageData);
    }

    public void setDialogMode() {
        dialogMode = true;
    }

    public void setShowText(boolean showText) {
        params.put("showText", showText);
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        this.customizeCallback = callback;
    }

    public void setSite(String site) {
        params.put("site", site);
    }

    public void setCustomActionCallback(PlatformActionListener callback) {
        this.actionCallback = callback;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void addHiddenPlatform(String platform) {
        hiddenPlatforms.add(platform);
    }

    public void setCustomerLogo(Drawable logo, String label, View.OnClickListener listener) {
        customerLogos.add(new Object[]{logo, label, listener});
    }

    public void show(Context context) {
        if (platform == null) {
            Log.i("OnekeyShare", "no share platform client available");
            return;
        }
        Platform target = ShareSDK.getPlatform(context, platform);
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setTitle((String) params.get("title"));
        shareParams.setText((String) params.get("text"));
        shareParams.setUrl((String) params.get("url"));
        shareParams.setImageUrl((String) params.get("imageUrl"));
        if (customizeCallback != null) {
            customizeCallback.onShare(target, shareParams);
        }
        target.setPlatformActionListener(actionCallback);
        target.share(shareParams);
    }

    /** Closes the panel. */
    public void finish() {
    }

    private int fansQualification;

    /** Keeps whether the invite-fans entry is usable; this stand-in draws no panel to update. */
    public void updateFansIcon(int qualification) {
        fansQualification = qualification;
    }
}
