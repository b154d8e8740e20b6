/*
 * Connects a WebView's page script to native API modules. Script calls invoke with a module name,
 * method name, JSON parameters and a callback name. The matching module from ApiModuleManager
 * handles the call and may answer later through a callback built by genJSCallback. Each answer is
 * formatted into a javascript: URL and loaded into the WebView on the main thread. The WebView is
 * held weakly, so answers are dropped once it is gone. release unregisters the bridge name and
 * releases the modules.
 */
package com.yy.mobile.util.javascript;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.yy.mobile.util.javascript.apiModule.ApiModuleManager;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

import org.json.JSONObject;

import java.lang.ref.WeakReference;

public class JavaScriptInterface {
    /**
     * Both placeholders are inserted as raw script text, so the caller supplies valid expressions.
     * The script tries JSON.parse on the second value and falls back to the value itself.
     */
    private static final String INVOKE_WEB_METHOD = "javascript: try {" +
            "var method = %s;" +
            "var str = %s;" +
            "var value = '';" +
            "try {" +
            "value = JSON.parse(str);" +
            "} catch (e) {" +
            "value = str;" +
            "}" +
            "window.YYApiCore.invokeWebMethod(method, value)" +
            "} catch (e) {" +
            "if (console) console.log(e)" +
            "}";

    /**
     * The second placeholder must be an array literal, as built by the varargs invokeJSCallback.
     * Each element is JSON-parsed where possible, otherwise kept as a string, and the whole array
     * goes to the page as one argument.
     */
    private static final String INVOKE_WEB_MUTI_PARAM = "javascript: try {" +
            "var method = %s;" +
            "var value = %s;" +
            "var params = new Array();" +
            "for (var i = 0; i < value.length; i++) {" +
            "var str = value[i];" +
            "var param ='';" +
            "try {" +
            "param = JSON.parse(str);" +
            "} catch (e) {" +
            "param = str;" +
            "}" +
            "params[i] = param;" +
            "}" +
            "window.YYApiCore.invokeWebMethod(method, params);" +
            "} catch (e) {" +
            "if (console) console.log(e);" +
            "};";

    private static final String INVOKE_WEB_PIC_METHOD = "javascript: try {\n" +
            "\tvar method = %s;\n" +
            "\tvar type = %s;\n" +
            "\tvar str = %s;\n" +
            "\t\n" +
            "\tvar type1 = 1;\n" +
            "\tvar value = '';\n" +
            "    try {\n" +
            "    \tvalue = JSON.parse(str);\n" +
            "    \ttype1 = JSON.parse(type);\n" +
            "    } catch (e) {\n" +
            "    \ttype1 = type1;\n" +
            "    \tvalue = str;\n" +
            "    }\n" +
            "    window.YYApiCore.invokeWebMethod(method, type1, value);\n" +
            "} catch (e) {\n" +
            "\tif (console) console.log(e);\n" +
            "}";

    /**
     * The WebView is held weakly so this bridge does not keep it alive. The field stays null when
     * the constructor got null, which turns every callback and release into a no-op.
     */
    private WeakReference<WebView> webViewHolder = null;

    private ApiModuleManager v2ApiModuleManager;
    private Handler mtHandler;

    public JavaScriptInterface(WebView webView) {
        v2ApiModuleManager = new ApiModuleManager();
        mtHandler = new Handler(Looper.getMainLooper());
        if (webView != null) {
            webViewHolder = new WeakReference<>(webView);
        }
    }

    /**
     * A null or empty callback name gives the module no callback at all. Modules must therefore
     * allow a null callback when the page asks for no answer.
     */
    private IApiModule.IJSCallback genJSCallback(final String callbackName) {
        return (callbackName == null || callbackName.length() <= 0) ? null : new IApiModule.IJSCallback() {

            @Override
            public void invokeCallback(final String jsonParam) {
                invokeJSCallback(callbackName, jsonParam);
            }

            @Override
            public void invokePicCallback(int type, String jsonParams) {
                // The int type becomes a decimal string, so 2 is inserted into the script as the
                // literal 2.
                invokeJsPicCallback(callbackName, type + "", jsonParams);
            }

            @Override
            public void invokeCallback(String... params) {
                invokeJSCallback(callbackName, params);
            }
        };
    }

    private void invokeJSCallback(final String cbName, final String jsonParam) {
        // The field is read once into a local. The null check and the later get then act on the
        // same reference.
        WeakReference<WebView> holder = webViewHolder;
        if (holder == null) return;
        final WebView webView = holder.get();
        if (webView != null) {
            mtHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        String jsStr = String.format(INVOKE_WEB_METHOD, cbName, jsonParam);
                        MLog.verbose("JavaScriptInterface", jsStr);
                        webView.loadUrl(jsStr);
                    } catch (Exception e) {
                        MLog.error(this, e);
                    }
                }
            });
        }
    }


    private void invokeJsPicCallback(final String cbName, final String type, final String jsonParam) {
        WeakReference<WebView> holder = webViewHolder;
        if (holder == null) return;
        final WebView webView = holder.get();
        if (webView != null) {
            mtHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // JSONObject.quote wraps the payload as a JS string literal, which
                        // JSON.parse turns back into an object. String.valueOf makes a null
                        // payload the text null, which parses to null. For example, type "1" with
                        // payload {"a":1} yields
                        // window.unifiedResultToWeb(1,JSON.parse("{\"a\":1}")).
                        String jsStr = String.format("javascript:try {window.unifiedResultToWeb(%s,JSON.parse(%s))}catch (e) {if (console) console.log(e)}", type, JSONObject.quote(String.valueOf(jsonParam)));
                        MLog.info(this, jsStr);
                        webView.loadUrl(jsStr);
                    } catch (Exception e) {
                        MLog.error(this, e);
                    }
                }
            });
        }
    }

    private void invokeJSCallback(final String cbName, final String... params) {
        // Passes the parameters as one array of quoted strings; the script parses each
        StringBuilder sbParams = new StringBuilder("[");
        // A comma is added only between elements. For example, params "a" and "b" give ["a","b"],
        // and no params give [].
        for (int i = 0; i < params.length; i++) {
            sbParams.append(JSONObject.quote(params[i]));
            if (params.length > i + 1) {
                sbParams.append(",");
            }
        }
        sbParams.append("]");
        WeakReference<WebView> holder = webViewHolder;
        if (holder == null) return;
        final WebView webView = holder.get();
        if (webView != null) {
            final String p = sbParams.toString();
            mtHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        String jsStr = String.format(INVOKE_WEB_MUTI_PARAM, cbName, p);
                        MLog.verbose("JavaScriptInterface", jsStr);
                        webView.loadUrl(jsStr);
                    } catch (Exception e) {
                        MLog.error(this, e);
                    }
                }
            });
        }
    }

    public void addApiModule(IApiModule apiModule) {
        v2ApiModuleManager.addModule(apiModule);
    }

    public void removeApiModule(String moduleName) {
        v2ApiModuleManager.removeModuleByName(moduleName);
    }

    /**
     * An unknown module or any Throwable returns the JSON of ResultData(-1) rather than letting
     * the error reach script. Otherwise the module's own string result is returned to the page.
     */
    @JavascriptInterface
    public String invoke(String module, String name, String jsonStrParam, String cbName) {
        try {
            IApiModule apiModule = v2ApiModuleManager.getModule(module);
            return apiModule != null ?
                    apiModule.invoke(name, jsonStrParam, genJSCallback(cbName)) : JsonParser.toJson(new ResultData(-1));
        } catch (Throwable e) {
            MLog.error(this, "invoke module = " + module + ", name = " + name + ", parameters = " + jsonStrParam + ", error happen e = " + e, e);
            return JsonParser.toJson(new ResultData(-1));
        }
    }

    @TargetApi(11)
    public void release() {
        WeakReference<WebView> holder = webViewHolder;
        if (holder == null) return;
        WebView webView = holder.get();
        if (webView != null) {
            // removeJavascriptInterface exists from API 11. Because the comparison is strict, API
            // 11 itself skips the removal.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
                webView.removeJavascriptInterface("AndroidJSInterfaceV2");
            }
            // The modules are released only while the WebView is still reachable. Once it has been
            // collected, release leaves them untouched.
            v2ApiModuleManager.release();
        }
    }

}
