/*
 * Wraps one one-to-one message in a package-visible final field exposed by getMessage.
 */
package com.garvato.business.im.event;

import com.garvato.business.im.Im1v1MsgInfo;

public final class SingleMessageEventArgs {

    final Im1v1MsgInfo message;

    public SingleMessageEventArgs(Im1v1MsgInfo message) {
        this.message = message;
    }

    public Im1v1MsgInfo getMessage() {
        return message;
    }
}
