/*
 * Runs inside SysMessageBatchWriter's ORMLite batch task, walks the writer's item list and counts
 * the rows written. Each message type uses its own lookup key. AddFriend matches by senderUid,
 * AddGroup by senderGid and senderFid, and AddReceiveGroup by senderGid and senderUid. The four
 * chat room types match by senderGid, senderUid and msgType.
 */
package com.garvato.business.im;

import com.j256.ormlite.dao.Dao;
import com.yy.mobile.util.log.MLog;

import java.util.concurrent.Callable;

// Updates the stored system message that matches the sender, otherwise inserts a new one
class SysMessageBatchSaver implements Callable<Integer> {
    final SysMessageBatchWriter owner;
    final Dao dao;

    SysMessageBatchSaver(SysMessageBatchWriter owner, Dao dao) {
        this.owner = owner;
        this.dao = dao;
    }

    @Override
    public Integer call() throws Exception {
        MLog.info("ImDb", "execute batchInsertOrUpdateSysMessage,list size=%d", new Object[]{
            owner.items.size()
        });

        int count = 0;
        for (Object next : owner.items) {
            SysMessageInfo item = (SysMessageInfo) next;
            MessageInfo qresult;
            if (item.msgType == MessageType.AddFriend) {
                // queryForFirst returns null when no row matches, which leads to create below.
                qresult = (SysMessageInfo) dao.queryForFirst(
                    dao.queryBuilder().where().eq("senderUid", item.senderUid).prepare()
                );
            } else if (item.msgType == MessageType.AddGroup) {
                qresult = (SysMessageInfo) dao.queryForFirst(
                    dao.queryBuilder().where().eq("senderGid", item.senderGid)
                        .and().eq("senderFid", item.senderFid).prepare()
                );
            } else if (item.msgType == MessageType.AddReceiveGroup) {
                qresult = (SysMessageInfo) dao.queryForFirst(
                    dao.queryBuilder().where().eq("senderGid", item.senderGid)
                        .and().eq("senderUid", item.senderUid).prepare()
                );
            } else if (item.msgType == MessageType.JOIN_CHAT_ROOM
                    || item.msgType == MessageType.KICK_CHAT_ROOM
                    || item.msgType == MessageType.QUIT_CHAT_ROOM
                    || item.msgType == MessageType.IN_CHAT_ROOM) {
                qresult = (SysMessageInfo) dao.queryForFirst(
                    dao.queryBuilder().where().eq("senderGid", item.senderGid)
                        .and().eq("senderUid", item.senderUid)
                        .and().eq("msgType", item.msgType).prepare()
                );
            } else {
                // Any other type is skipped entirely: it is neither written nor counted.
                continue;
            }

            if (qresult != null) {
                // Copying the stored id makes update overwrite the existing row instead of
                // inserting. For example, a second AddFriend from senderUid 7 replaces the first.
                item.id = qresult.id;
                count += dao.update(item);
            } else {
                count += dao.create(item);
            }
        }
        // Sum of the row counts reported by create and update, returned through callBatchTasks.
        return count;
    }
}
