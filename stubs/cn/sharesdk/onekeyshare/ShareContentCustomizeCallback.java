// Stand-in for ShareSDK (cn.sharesdk, MobTech social sharing and sign-in), which no registry serves: only what this project calls. No platform client is here: nothing is shared and no account is ever valid.
package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

/** Lets the app change what is shared to one platform. */
public interface ShareContentCustomizeCallback {
    boolean onShare(Platform platform, Platform.ShareParams paramsToShare);
}
