package com.im.protobase;

/**
 * A watcher whose events arrive through onEvent.
 */
public interface ProtoEventHandler extends ProtoEventWatcher {
    void onEvent(ProtoEvent evt);

    @Override
    default void onProtoEvent(ProtoEvent evt) {
        onEvent(evt);
    }
}
