// Stand-in for ShareSDK (cn.sharesdk, MobTech social sharing and sign-in), which no registry serves: only what this project calls. No platform client is here: nothing is shared and no account is ever valid.
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> result);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
