// Stand-in for JVerification (cn.jiguang.verifysdk, carrier one-tap login), which no registry serves: only what this project calls. No carrier login page exists here.
package cn.jiguang.verifysdk.config;

import cn.jiguang.verifysdk.api.LoginUiConfig;

public class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();
    private final LoginUiConfig config = new LoginUiConfig();

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    /** The page look for the orientation. */
    public LoginUiConfig getConfig(int orientation) {
        return config;
    }
}
