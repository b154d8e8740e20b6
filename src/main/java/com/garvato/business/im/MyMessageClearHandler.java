/*
 * Handles the result of clearing a message's unread count in ImMyMessageCoreImpl by storing the
 * returned MyMessageInfo in the owner's myMessages map.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class MyMessageClearHandler implements Consumer<MyMessageInfo> {

    final ImMyMessageCoreImpl owner;

    MyMessageClearHandler(ImMyMessageCoreImpl imMyMessageCoreImpl) {
        this.owner = imMyMessageCoreImpl;
    }

    @Override
    public void accept(MyMessageInfo myMessageInfo) throws Exception {
        MLog.info("ImMyMessageCoreImpl", "onClearMineMessageUnReadCountById,result={senderUid:%d,senderGid:%d,senderFid:%d,msgType:%s}", myMessageInfo.senderUid, myMessageInfo.senderGid, myMessageInfo.senderFid, myMessageInfo.msgType);
        // The key is built from sender uid, gid, fid and message type, so a later result with the
        // same four values replaces this entry.
        owner.myMessages.put(owner.buildMessageKey(myMessageInfo.senderUid, myMessageInfo.senderGid, myMessageInfo.senderFid, myMessageInfo.msgType), myMessageInfo);
        // Only system messages notify IMineMessageClient and call owner.refresh; other types are
        // just stored.
        if (myMessageInfo.msgType == MessageType.SysMsg) {
            owner.notifyCoreEvent(IMineMessageClient.class, "updateMyMessagePresenterSysList", myMessageInfo);
            owner.refresh();
        }
    }
}
