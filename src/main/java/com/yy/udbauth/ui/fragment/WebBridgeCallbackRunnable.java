/*
 * Submits the URL from the web verify bridge as a token, together with the fragment's next verify
 * strategy, to the parent fragment. This only happens when that parent implements
 * TokenSubmitListener; otherwise it does nothing.
 */
package com.yy.udbauth.ui.fragment;

import com.yy.udbauth.ui.tools.TokenSubmitListener;

class WebBridgeCallbackRunnable implements Runnable {
    final WebVerifyFragment.WebBridge bridge;
    final String url;

    WebBridgeCallbackRunnable(WebVerifyFragment.WebBridge bridge, String url) {
        this.bridge = bridge;
        this.url = url;
    }

    @Override
    public void run() {
        if (this.bridge.fragment.getParentFragment() instanceof TokenSubmitListener) {
            ((TokenSubmitListener) this.bridge.fragment.getParentFragment()).submitToken(this.url, this.bridge.fragment.nextVerify.strategy);
        }
    }
}
