/*
 * Error handler for saving group message read info: it logs the throwable at warn level under the
 * ImGroupMsgCoreImpl tag and otherwise swallows it.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class SaveReadInfoErrorConsumer implements Consumer<Throwable> {
    final ImGroupMsgCoreImpl callback;

    SaveReadInfoErrorConsumer(ImGroupMsgCoreImpl callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Throwable error) throws Exception {
        MLog.warn("ImGroupMsgCoreImpl", "saveGroupMsgReadInfo onError", error);
    }
}
