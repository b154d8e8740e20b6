// Stand-in for ShareSDK (cn.sharesdk, MobTech social sharing and sign-in), which no registry serves: only what this project calls. No platform client is here: nothing is shared and no account is ever valid.
package cn.sharesdk.onekeyshare;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * The share panel: the platforms and the caller's own entries, or a share to the platform set at
 * once. No platform client is here: a platform reports its error to the action callback.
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
    private Dialog panel;
    /** The platforms the panel offers. */
    private static final String[] PLATFORMS = {Wechat.NAME, WechatMoments.NAME, QQ.NAME, QZone.NAME, SinaWeibo.NAME};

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

    /** Shares at once to the platform set; else shows the panel: the platforms not hidden, then the customer logos. */
    public void show(Context context) {
        if (platform != null) {
            share(context, platform);
            return;
        }
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(entry(context, null, dialogTitle, null));
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(3);
        for (String name : PLATFORMS) {
            if (!hiddenPlatforms.contains(name)) {
                grid.addView(entry(context, null, name, v -> {
                    finish();
                    share(context, name);
                }));
            }
        }
        for (Object[] logo : customerLogos) {
            grid.addView(entry(context, (Drawable) logo[0], (String) logo[1], (View.OnClickListener) logo[2]));
        }
        content.addView(grid);
        panel = new Dialog(context);
        panel.setContentView(content);
        panel.show();
    }

    private static TextView entry(Context context, Drawable logo, String label, View.OnClickListener click) {
        TextView entry = new TextView(context);
        entry.setText(label);
        entry.setGravity(Gravity.CENTER);
        entry.setPadding(32, 32, 32, 32);
        if (logo != null) {
            logo.setBounds(0, 0, 96, 96);
            entry.setCompoundDrawables(null, logo, null, null);
        }
        entry.setOnClickListener(click);
        return entry;
    }

    /** Hands the content to the platform, which answers the action callback (no platform client here: an error). */
    private void share(Context context, String name) {
        Platform target = ShareSDK.getPlatform(context, name);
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
        if (panel != null) {
            panel.dismiss();
        }
    }

    private int fansQualification;

    /** Keeps whether the invite-fans entry is usable; the panel draws the entry with its one placeholder icon either way. */
    public void updateFansIcon(int qualification) {
        fansQualification = qualification;
    }
}
