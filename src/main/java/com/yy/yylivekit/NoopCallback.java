/*
 * Callback whose onComplete does nothing, for calls that need a callback but ignore completion.
 */
package com.yy.yylivekit;

class NoopCallback implements YLKLive.Callback {
    final YLKLive live;

    NoopCallback(YLKLive live) {
        this.live = live;
    }

    @Override
    public void onComplete() {

    }
}
