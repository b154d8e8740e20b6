package com.im.protobase;

/**
 * A decoded protocol event, told apart by its module and its event id within that module.
 */
public interface ProtoEvent {
    int getModuleId();

    int getEventId();
}
