/*
 * Fills the owner's sysMessages map from a query of all system messages, keyed by sender uid,
 * group id, folder id and message type; when two items share a key, the later one wins.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

import java.util.List;

class SysMessageListConsumer implements Consumer<List<SysMessageInfo>> {
    final ImMyMessageCoreImpl owner;

    SysMessageListConsumer(ImMyMessageCoreImpl owner) {
        this.owner = owner;
    }

    @Override
    public void accept(List<SysMessageInfo> result) throws Exception {
        MLog.verbose("ImMyMessageCoreImpl", "initData onQueryAllSysMessageList result size=%d", result.size());
        for (MessageInfo item : result) {
            ImMyMessageCoreImpl.MessageKey key = owner.buildMessageKey(item.senderUid, item.senderGid, item.senderFid, item.msgType);
            owner.sysMessages.put(key, (SysMessageInfo) item);
        }
    }
}
