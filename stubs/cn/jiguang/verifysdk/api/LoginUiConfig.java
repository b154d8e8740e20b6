// Stand-in for JVerification (cn.jiguang.verifysdk, carrier one-tap login), which no registry serves: only what this project calls. No carrier login page exists here.
package cn.jiguang.verifysdk.api;

import android.graphics.Color;
import android.view.View;

/** How the login page looks; the defaults of a plain page. */
public class LoginUiConfig {
    public int getTitleTextSize() {
        return 18;
    }

    public int getTitleBackgroundColor() {
        return Color.WHITE;
    }

    public int getTitleTextColor() {
        return Color.BLACK;
    }

    public boolean isTitleTextBold() {
        return false;
    }

    public View getLeftView() {
        return null;
    }

    public int getStatusBarColor() {
        return Color.WHITE;
    }

    public boolean getStatusBarStyle() {
        return false;
    }

    public int getNavigationColor() {
        return Color.WHITE;
    }

    public int getWindowFlags() {
        return 0;
    }

    public float getDimAmount() {
        return 0f;
    }

    public int getNavBarStyle() {
        return 0;
    }

    public boolean isRemembered() {
        return false;
    }

    public int getTimeout() {
        return 0;
    }

    public boolean isAnimationEnabled() {
        return true;
    }

    public boolean isAnimated() {
        return true;
    }
}
