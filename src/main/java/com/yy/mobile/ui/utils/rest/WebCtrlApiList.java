package com.yy.mobile.ui.utils.rest;

import android.app.Activity;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.utils.rest.base.INavParam;
import com.yy.mobile.ui.utils.rest.base.IRestApi;
import com.yy.mobile.ui.utils.rest.base.IRestApiList;
import com.yy.mobile.ui.utils.rest.base.NavRestApi;
import com.yy.mobile.ui.webview.AttachWebDialogUtil;
import com.yy.mobile.util.FP;

import java.util.ArrayList;
import java.util.List;

public class WebCtrlApiList implements IRestApiList {
    private static final String AUTHORITY = "Web";

    private IRestApi gotoPopWeb() {
        return new NavRestApi() {

            @Override
            public ApiMathCode getMatchCode() {
                return ApiMathCode.PopWeb;
            }

            @Override
            public void run() {
                // Context and URI are copied into finals here, while the params are still set.
                INavParam param = getParam();
                final Activity act = param.context;
                final Uri uri = param.uri;
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // "#" in the pattern only matches digits, so segment 1 is numeric. For
                        // example, "Popup/1/Url/abc" gives segments [Popup, 1, Url, abc]: the
                        // feature is "1" and the URL is "abc".
                        List<String> segs = uri.getPathSegments();
                        String feature = segs.get(1);
                        int webFeature = Integer.valueOf(feature);
                        String url = String.valueOf(segs.get(3));
                        if (!FP.empty(url)) {
                            url = Uri.decode(url);
                        }
                        // A FragmentActivity gets the full-screen pop overlay, which attaches to
                        // the currently visible FragmentActivity rather than to act. Any other
                        // activity opens a separate JS-enabled web view.
                        if (act instanceof FragmentActivity) {
                            AttachWebDialogUtil.attachPopWebViewToCurrentActivity(url, true);
                        }else{
                            NavigationUtils.toJSSupportedWebView(act, url);
                        }
                    }
                });
            }


            @Override
            public String getAuthority() {
                return AUTHORITY;
            }

            @Override
            public String getPath() {
                return "Popup/#/Url/*";
            }
        };
    }

    private IRestApi gotoWeb() {
        return new NavRestApi() {
            @Override
            public ApiMathCode getMatchCode() {
                return ApiMathCode.GoWebInNewWindow;
            }

            @Override
            public void run() {
                // Context and URI are copied out before posting, for the same reason as in the
                // popup API.
                INavParam param = getParam();
                final Activity act = param.context;
                final Uri uri = param.uri;
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        List<String> segs = uri.getPathSegments();
                        String feature = segs.get(1);
                        int webFeature = Integer.valueOf(feature);
                        String url = String.valueOf(segs.get(3));
                        if (!FP.empty(url)) {
                            url = Uri.decode(url);
                        }
                        // The feature number picks how the page is shown. 100 opens it through
                        // toUrl. 200 in a FragmentActivity opens the channel half-height web
                        // dialog with a slide-in. 150 behaves like the popup API. Every other
                        // value, including 200 from a plain Activity, opens toJSSupportedWebView.
                        // For example, "Features/200/Url/x" from a plain Activity falls through to
                        // the last branch.
                        if (webFeature == 100) {
                            NavigationUtils.toUrl(act, url);
                        }else if (webFeature == 200 && act instanceof FragmentActivity) {
                            AttachWebDialogUtil.attachWebViewToChannel((FragmentActivity) act, url, true);
                        }
                        else if(webFeature == 150){
                            if (!(act instanceof FragmentActivity)) {
                                NavigationUtils.toJSSupportedWebView(act, url);
                            } else {
                                AttachWebDialogUtil.attachPopWebViewToCurrentActivity(url, true);
                            }
                        } else {
                            NavigationUtils.toJSSupportedWebView(act, url);
                        }
                    }
                });
            }


            @Override
            public String getAuthority() {
                return AUTHORITY;
            }

            @Override
            public String getPath() {
                return "Features/#/Url/*";
            }
        };
    }

    @Override
    public List<IRestApi> getList() {
        List<IRestApi> list = new ArrayList<>();
        // The two patterns differ in their first segment, so the order of registration does not
        // change which API a URI matches.
        list.add(gotoWeb());
        list.add(gotoPopWeb());
        return list;
    }
}
