/*
 * Reports the state of an image send: a Type of PROGRESS, SUCCESS or ERROR, the image path and the
 * related one-to-one message, all fixed at construction.
 */
package com.garvato.business.im.event;

import com.garvato.business.im.Im1v1MsgInfo;

public final class SendImageEventArgs {
    private final Type type;
    private final String path;
    private final Im1v1MsgInfo msgInfo;

    public SendImageEventArgs(Type type, String path, Im1v1MsgInfo msgInfo) {
        this.type = type;
        this.path = path;
        this.msgInfo = msgInfo;
    }

    public Im1v1MsgInfo getMsgInfo() {
        return msgInfo;
    }

    public String getPath() {
        return path;
    }

    public Type getType() {
        return type;
    }


    public enum Type {
        PROGRESS,
        SUCCESS,
        ERROR
    }
}
