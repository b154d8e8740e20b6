// Stand-in for JVerification (cn.jiguang.verifysdk, carrier one-tap login), which no registry serves: only what this project calls. No carrier login page exists here.
package cn.jiguang.verifysdk.login;

import android.app.Activity;
import android.content.Context;
import android.view.Window;

import cn.jiguang.verifysdk.api.LoginUiConfig;
import cn.jiguang.verifysdk.config.ConfigManager;
import cn.jiguang.verifysdk.event.ViewInspectorListener;

/** The SDK's own login page shown over the carrier's. There is none here: show() reports false. */
public class PendingReceipt {
    public enum OperatorType {
        OPERATOR_CM,
        OPERATOR_CU,
        OPERATOR_CT
    }

    private final OperatorType operatorType;
    private final String mobileNumber;
    private final int orientation;
    private LoginListener listener;
    private boolean retryable = true;

    public PendingReceipt(OperatorType operatorType, String mobileNumber, boolean checked, int orientation,
                          boolean clickLimited, ViewInspectorListener inspectorListener, LoginListener listener) {
        this.operatorType = operatorType;
        this.mobileNumber = mobileNumber;
        this.orientation = orientation;
        this.listener = listener;
    }

    public void setListener(LoginListener listener) {
        this.listener = listener;
    }

    public LoginUiConfig getConfig() {
        return ConfigManager.getInstance().getConfig(orientation);
    }

    public boolean show(Activity activity) {
        return false;
    }

    public void attach(Activity activity) {
    }

    public void detach(Activity activity) {
    }

    public void release() {
    }

    public void reset() {
    }

    public void refresh() {
    }

    public void setRetryable(boolean retryable) {
        this.retryable = retryable;
    }

    public void showTip(Activity activity) {
    }

    public static int dipToPx(Context context, int dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void applyWindowStyle(Window window, int statusBarColor, boolean statusBarDark, int navigationColor,
                                        int windowFlags, boolean fullScreen, float dimAmount, int navBarStyle,
                                        int titleBackgroundColor) {
        if (window == null) {
            return;
        }
        window.setStatusBarColor(statusBarColor);
        window.setNavigationBarColor(navigationColor);
        if (windowFlags != 0) {
            window.addFlags(windowFlags);
        }
        window.setDimAmount(dimAmount);
    }
}
