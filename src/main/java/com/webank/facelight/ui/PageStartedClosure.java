/*
 * AspectJ around-closure for WebView page starts: it stores the client, the WebView, the URL, the
 * favicon and the join point, and its run passes them to handlePageStarted in that slot order.
 */
package com.webank.facelight.ui;

import org.aspectj.runtime.internal.AroundClosure;

public class PageStartedClosure extends AroundClosure {
    public PageStartedClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ProtocalWebViewClient.handlePageStarted((ProtocalWebViewClient) this.state[0], (android.webkit.WebView) this.state[1], (java.lang.String) this.state[2], (android.graphics.Bitmap) this.state[3], (org.aspectj.lang.JoinPoint) this.state[4]);
        return null;
    }
}
