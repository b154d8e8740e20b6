/*
 * Wraps one one-to-one message, set in the constructor and read through getMessage.
 */
package com.garvato.business.im.event;

import com.garvato.business.im.Im1v1MsgInfo;

public class MessageEventArgs{
    private final Im1v1MsgInfo message;

    public MessageEventArgs(Im1v1MsgInfo message) {
        this.message = message;

    }

    public Im1v1MsgInfo getMessage() {
        return message;
    }
}
