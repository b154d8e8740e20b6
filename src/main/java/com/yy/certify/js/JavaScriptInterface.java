package com.yy.certify.js;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

/**
 * The object the certification pages call: invoke(module, method, params) goes to the API module
 * of that name.
 */
public class JavaScriptInterface {

    /** A group of calls the pages can make. */
    public interface ApiModule {
        String moduleName();

        String invoke(String method, String params);
    }

    private final Map<String, ApiModule> modules = new HashMap<>();
    private WebView webView;

    public JavaScriptInterface(WebView webView) {
        this.webView = webView;
    }

    public void addApiModule(ApiModule module) {
        modules.put(module.moduleName(), module);
    }

    /** The name the pages see this object under. */
    public String getName() {
        return "AndroidJSInterfaceV2";
    }

    @JavascriptInterface
    public String invoke(String module, String method, String params) {
        ApiModule apiModule = modules.get(module);
        return apiModule == null ? "" : apiModule.invoke(method, params);
    }

    public void release() {
        modules.clear();
        webView = null;
    }
}
