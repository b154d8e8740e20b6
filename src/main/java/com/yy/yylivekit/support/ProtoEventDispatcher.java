package com.yy.yylivekit.support;

import com.bratevik.base.IWatcher;
import com.bratevik.base.ProtoEvent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands the signal events the live SDK receives on to the watchers registered here.
 */
public class ProtoEventDispatcher {
    private static final ProtoEventDispatcher instance = new ProtoEventDispatcher();
    private final List<IWatcher> watchers = new CopyOnWriteArrayList<IWatcher>();

    public static ProtoEventDispatcher getInstance() {
        return instance;
    }

    public void addWatcher(IWatcher watcher) {
        watchers.add(watcher);
    }

    public void dispatch(ProtoEvent event) {
        for (IWatcher watcher : watchers) {
            watcher.onEvent(event);
        }
    }
}
