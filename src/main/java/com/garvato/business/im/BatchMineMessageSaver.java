/*
 * Upserts each message summary in the owner's list into the MyMessageInfo table as one batch task,
 * and returns the sum of rows written. For each item it finds an existing row by a key that
 * depends on the message type. It then copies that row's id onto the item and updates it, or
 * creates a new row if none is found. A null or unhandled type stops the loop and returns the
 * running count, so the items after it are not written.
 */
package com.garvato.business.im;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.yy.mobile.util.log.MLog;

import java.util.List;
import java.util.concurrent.Callable;

class BatchMineMessageSaver implements Callable<Integer> {
    final BatchSaveMineMessagesConsumer owner;
    final Dao dao;

    BatchMineMessageSaver(BatchSaveMineMessagesConsumer owner, Dao dao) {
        this.owner = owner;
        this.dao = dao;
    }

    @Override
    public Integer call() throws Exception {
        MLog.info("ImDb", "execute batchInsertOrUpdateMineMessage,list size=%d", owner.list.size());
        int batchNum = 0;
        // Items are changed in place (id, reserve3, senderUid), and the owner hands this same list
        // back as its result.
        for (MyMessageInfo item : (List<MyMessageInfo>) owner.list) {
            MyMessageInfo dbResult;
            // an unsupported message type ends the batch
            if (item.msgType == null) {
                return batchNum;
            }
            switch (item.msgType) {
                case FriendMsg:
                case SayHello:
                case Stranger:
                case SYSTEM_MSG: {
                    QueryBuilder builder = this.dao.queryBuilder();
                    // Sorting by sendTime descending makes queryForFirst return the latest stored
                    // row for this sender.
                    builder.orderBy("sendTime", false).where().eq("senderUid", item.senderUid);
                    PreparedQuery query = builder.prepare();
                    dbResult = (MyMessageInfo) this.dao.queryForFirst(query);
                    if (item.msgType == MessageType.Stranger || item.msgType == MessageType.SayHello || item.msgType == MessageType.FriendMsg) {
                        // Senders with a uid of 0 or below skip the reserve3 lookup but are still
                        // written below.
                        if (item.senderUid <= 0L)
                            break;
                        item.reserve3 = String.valueOf(owner.daoManager.queryOfficeMsgState(item.senderUid));
                    }
                    break;
                }
                case GroupMsg: {
                    QueryBuilder builder = this.dao.queryBuilder();
                    // Group messages are matched on group id and folder id together.
                    builder.where().eq("senderGid", item.senderGid).and().eq("senderFid", item.senderFid);
                    PreparedQuery query = builder.prepare();
                    dbResult = (MyMessageInfo) this.dao.queryForFirst(query);
                    break;
                }
                case SysMsg: {
                    QueryBuilder builder = this.dao.queryBuilder();
                    // System messages all use sender uid 1, and the create branch below stamps new
                    // SysMsg items with that uid, so a later SysMsg finds and updates that row.
                    builder.where().eq("senderUid", 1L);
                    PreparedQuery query = builder.prepare();
                    dbResult = (MyMessageInfo) this.dao.queryForFirst(query);
                    break;
                }
                default:
                    return batchNum;
            }
            int result = 0;
            if (dbResult != null) {
                item.id = dbResult.id;
                result = this.dao.update(item);
            } else {
                if (item.msgType == MessageType.SysMsg)
                    item.senderUid = 1L;
                MLog.info("ImDb", "batchInsertOrUpdateMineMessage addUnReadCount=%d", item.unReadCount);
                result = this.dao.create(item);
            }
            // Adds the row count from update or create; for example, two updated items and one
            // created item give 3.
            batchNum += result;
            MLog.debug("ImDb", "insertOrUpdateMineMessage batch.list.size() " + owner.list.size() + ",item:" + item);
        }
        return batchNum;
    }
}
