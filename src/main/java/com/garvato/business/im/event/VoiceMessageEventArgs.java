/*
 * Reports a voice message event: which of the five EventType cases happened, a duration and the
 * related one-to-one message.
 */
package com.garvato.business.im.event;

import com.garvato.business.im.Im1v1MsgInfo;

/**
 * im语音消息状态
 */
public final class VoiceMessageEventArgs {

    private final long duration;

    private final EventType eventType;
    private final Im1v1MsgInfo msgInfo;

    /**
     * Note the argument order: event type, then duration, then message.
     */
    public VoiceMessageEventArgs(EventType eventType, long duration, Im1v1MsgInfo msgInfo) {
        this.eventType = eventType;
        this.msgInfo = msgInfo;
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }

    public Im1v1MsgInfo getMsgInfo() {
        return msgInfo;
    }

    public EventType getEventType() {
        return eventType;
    }

    public enum EventType {
        PlayVoiceStop,
        RecordError,
        SendVoiceError,
        PlayVoiceError,
        RecordTooShort;
    }
}
