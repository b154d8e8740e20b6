// Stand-in for JVerification (cn.jiguang.verifysdk, carrier one-tap login), which no registry serves: only what this project calls. No carrier login page exists here.
package cn.jiguang.verifysdk.util;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

public final class WebUtils {
    private WebUtils() {
    }

    /** The drawable of that name in the app, or 0. */
    public static int getDrawableId(Context context, String name) {
        if (name == null || name.isEmpty()) {
            return 0;
        }
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    public static void configureSettings(WebSettings settings) {
        settings.setJavaScriptEnabled(false);
    }

    public static void configureWebView(WebView webView) {
    }
}
