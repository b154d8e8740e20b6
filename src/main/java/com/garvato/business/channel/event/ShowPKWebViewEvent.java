/*
 * Carries one flag that says whether the PK web view should be shown. The flag is package-private
 * and stays mutable through its setter, so a receiver can read a value changed after posting.
 */
package com.garvato.business.channel.event;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class ShowPKWebViewEvent {
    boolean showPkWebView;

    public ShowPKWebViewEvent(boolean showPkWebView){
        this.showPkWebView = showPkWebView;
    }

    public boolean isShowPkWebView() {
        return showPkWebView;
    }

    public void setShowPkWebView(boolean showPkWebView) {
        this.showPkWebView = showPkWebView;
    }
}
