/*
 * Rebuilds the in-memory myMessages map of ImMyMessageCoreImpl from a list loaded from the
 * database. Each entry is keyed by sender uid, gid, fid and message type, and sender uids are
 * collected along the way. On the first run only, those uids go to BlackListService.syncBlackList,
 * and pendingFlag records that. It always finishes by calling queryAllMineMessages on the core.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;
import com.garvato.business.blackList.BlackListService;
import com.garvato.common.core.CoreManager;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class InitMineMessagesConsumer
        implements Consumer<List<MyMessageInfo>> {
    final ImMyMessageCoreImpl myMessageCore;

    InitMineMessagesConsumer(ImMyMessageCoreImpl immymessagecoreimpl) {
        myMessageCore = immymessagecoreimpl;
    }

    @Override
    public void accept(List<MyMessageInfo> list)
            throws Exception {
        ArrayList arraylist = new ArrayList();
        MLog.verbose("ImMyMessageCoreImpl", "initData onQueryAllMineMessageList result size=%d", new Object[]{Integer.valueOf(list.size())});
        // Clearing first means entries absent from the new list do not survive the rebuild.
        myMessageCore.myMessages.clear();
        MessageInfo messageinfo;
        for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
            messageinfo = (MyMessageInfo) iterator.next();
            ImMyMessageCoreImpl.MessageKey messageKey = myMessageCore.buildMessageKey(messageinfo.senderUid, messageinfo.senderGid, messageinfo.senderFid, messageinfo.msgType);
            // Entries whose key has MessageType.None are skipped entirely, so their senders also
            // stay out of the blacklist sync list.
            if (messageKey.msgType != MessageType.None) {
                // Only the first entry per key is kept. With A then B sharing one key, A stays in
                // the map.
                if (!myMessageCore.myMessages.containsKey(messageKey))
                    myMessageCore.myMessages.put(messageKey, messageinfo);
                MLog.info("ImMyMessageCoreImpl", (new StringBuilder()).append("getMineMsgFromDB:").append(messageinfo).toString());
                // A uid is added once per accepted entry, so one sender with several keys appears
                // several times.
                arraylist.add(Long.valueOf(messageinfo.senderUid));
            }
        }

        if (!myMessageCore.pendingFlag) {
            CoreManager.getCore(BlackListService.class).syncBlackList(arraylist);
            myMessageCore.pendingFlag = true;
        }
        myMessageCore.queryAllMineMessages();
    }
}
