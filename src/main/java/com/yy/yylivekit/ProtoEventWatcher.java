/*
 * Watcher that forwards events of type 6 to the shared ProtoEventDispatcher and drops every other
 * type here.
 */
package com.yy.yylivekit;

import com.yy.yylivekit.support.ProtoEventDispatcher;
import com.bratevik.base.IWatcher;
import com.bratevik.base.ProtoEvent;

class ProtoEventWatcher implements IWatcher {

    final YLKLive live;

    ProtoEventWatcher(YLKLive live) {
        this.live = live;
    }

    @Override
    public void onEvent(ProtoEvent event) {
        if (event.eventType() == 6) {
            ProtoEventDispatcher.getInstance().dispatch(event);
        }
    }
}
