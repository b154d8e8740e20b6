package com.garvato.business.privatemsg;

import com.garvato.common.core.CoreError;
import com.garvato.common.db.BaseDbManager;
import com.garvato.common.db.DbTask;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.yy.mobile.util.log.MLog;

import java.util.List;

/**
 * The private message database: messages by conversation, their read state and the synchronisation
 * bookkeeping (PrivateMsgExtraData). Every call runs as a DbTask on the database thread; results go
 * to the given callback or to IPrivateMsgDbClient.
 */
public class PrivateMsgDbManager extends BaseDbManager implements IPrivateMsgAsyncCore {

    public static final String TAG = "PrivateMsgDbManager";

    /**
     * Receives the result of a database call: whether it succeeded and its data.
     */
    public interface Callback2<T> {
        void onCallback(boolean success, T data);
    }

    @Override
    public void queryMsgByConversation(final String conversationId) {
        executeTask(new DbTask<List<PrivateMsgInfo>>() {
            @Override
            public void execute() throws Exception {
                Dao<PrivateMsgInfo, Integer> dao = getDao(PrivateMsgInfo.class);
                result.data = dao.queryBuilder().orderBy(PrivateMsgInfo.MTIME, true)
                        .where().eq(PrivateMsgInfo.CONVERSATION_ID, conversationId).query();
            }

            @Override
            public void onSuccess(List<PrivateMsgInfo> msgs) {
                notifyCoreEvent(IPrivateMsgDbClient.class, "onQueryAllPrivateMsgByConversationId", true, msgs);
            }

            @Override
            public void onError(CoreError error) {
                MLog.error(TAG, "queryMsgByConversation failed: " + error);
                notifyCoreEvent(IPrivateMsgDbClient.class, "onQueryAllPrivateMsgByConversationId", false, null);
            }
        });
    }

    /**
     * Saves a message into a conversation. With ignoreIfSameWithLatest, a message of the same type
     * and text as the conversation's latest one is not saved again.
     */
    @Override
    public void saveMsg(final String conversationId, final PrivateMsgInfo msg, final boolean ignoreIfSameWithLatest) {
        executeTask(new DbTask<PrivateMsgInfo>() {
            @Override
            public void execute() throws Exception {
                Dao<PrivateMsgInfo, Integer> dao = getDao(PrivateMsgInfo.class);
                msg.conversation_id = conversationId;
                if (ignoreIfSameWithLatest) {
                    PrivateMsgInfo latest = dao.queryBuilder().orderBy(PrivateMsgInfo.MTIME, false)
                            .where().eq(PrivateMsgInfo.CONVERSATION_ID, conversationId).queryForFirst();
                    if (latest != null && latest.privateMsgType == msg.privateMsgType
                            && (latest.msgText == null ? msg.msgText == null : latest.msgText.equals(msg.msgText))) {
                        result.data = latest;
                        return;
                    }
                }
                dao.createOrUpdate(msg);
                result.data = msg;
            }

            @Override
            public void onSuccess(PrivateMsgInfo saved) {
                notifyCoreEvent(IPrivateMsgDbClient.class, "onSavePrivateMsg", true, saved);
            }

            @Override
            public void onError(CoreError error) {
                MLog.error(TAG, "saveMsg failed: " + error);
                notifyCoreEvent(IPrivateMsgDbClient.class, "onSavePrivateMsg", false, msg);
            }
        });
    }

    /**
     * The unread count of all private messages and the latest message, to the callback when one is
     * given, else to IPrivateMsgDbClient.
     */
    @Override
    public void queryUnreadCountAndLatestMsg(final Callback2<ConversationSnapshot> callback) {
        executeTask(new DbTask<ConversationSnapshot>() {
            @Override
            public void execute() throws Exception {
                Dao<PrivateMsgInfo, Integer> dao = getDao(PrivateMsgInfo.class);
                ConversationSnapshot snapshot = new ConversationSnapshot();
                snapshot.unreadCount = (int) dao.queryBuilder().where()
                        .eq(PrivateMsgInfo.READ_STATUS, PrivateMsgInfo.NOT_READ).countOf();
                snapshot.latestMsg = dao.queryBuilder().orderBy(PrivateMsgInfo.MTIME, false).queryForFirst();
                result.data = snapshot;
            }

            @Override
            public void onSuccess(ConversationSnapshot snapshot) {
                if (callback != null) {
                    callback.onCallback(true, snapshot);
                } else {
                    notifyCoreEvent(IPrivateMsgDbClient.class, "onQueryUnreadPrivateMsgCountAndLatestMsg",
                            true, snapshot.unreadCount, snapshot.latestMsg);
                }
            }

            @Override
            public void onError(CoreError error) {
                MLog.error(TAG, "queryUnreadSnapshots failed: " + error);
                if (callback != null) {
                    callback.onCallback(false, null);
                } else {
                    notifyCoreEvent(IPrivateMsgDbClient.class, "onQueryUnreadPrivateMsgCountAndLatestMsg", false, 0, null);
                }
            }
        });
    }

    @Override
    public void resetAsyncSynchronous() {
        updateExtraData(0L, 0, "onUpdateMaxSynchronousSeqId");
    }

    @Override
    public void setAsyncSeqId(long seqId) {
        updateExtraData(seqId, null, "onUpdateMaxSynchronousSeqId");
    }

    @Override
    public void setAsyncWaitingSynchronousMsgCount(int count) {
        updateExtraData(null, count, "onUpdateWaintingSynchronousMsgCount");
    }

    /**
     * Writes the given bookkeeping values (null keeps the stored one) and tells IPrivateMsgDbClient
     * by the given event name.
     */
    private void updateExtraData(final Long seqId, final Integer waitingCount, final String event) {
        executeTask(new DbTask<Boolean>() {
            @Override
            public void execute() throws Exception {
                Dao<PrivateMsgExtraData, Integer> dao = getDao(PrivateMsgExtraData.class);
                PrivateMsgExtraData data = dao.queryForId(PrivateMsgExtraData.ROW_ID);
                if (data == null) {
                    data = new PrivateMsgExtraData();
                }
                if (seqId != null) {
                    data.maxSynchronousSeqId = seqId;
                }
                if (waitingCount != null) {
                    data.waitingSynchronousMsgCount = waitingCount;
                }
                dao.createOrUpdate(data);
                result.data = true;
            }

            @Override
            public void onSuccess(Boolean ok) {
                notifyCoreEvent(IPrivateMsgDbClient.class, event, true);
            }

            @Override
            public void onError(CoreError error) {
                MLog.error(TAG, event + " failed: " + error);
                notifyCoreEvent(IPrivateMsgDbClient.class, event, false);
            }
        });
    }

    @Override
    public void deleteAsyncByConversation(String conversationId) {
        executeTask(new DeleteConversationTask(this, conversationId));
    }

    @Override
    public void markAsyncRead(String conversationId) {
        executeTask(new MarkReadTask(this, conversationId));
    }

    /**
     * Saves a message: a new one (id 0) is created, else the given fields are updated, or the whole
     * row when fieldNames is null.
     */
    @Override
    public void updateMsgWithFields(final PrivateMsgInfo msg, final List<String> fieldNames,
                                    final Callback2<PrivateMsgInfo> callback) {
        executeTask(new DbTask<PrivateMsgInfo>() {
            @Override
            public void execute() throws Exception {
                writeMsg(getDao(PrivateMsgInfo.class), msg, fieldNames);
                result.data = msg;
            }

            @Override
            public void onSuccess(PrivateMsgInfo saved) {
                if (callback != null) {
                    callback.onCallback(true, saved);
                }
            }

            @Override
            public void onError(CoreError error) {
                MLog.error(TAG, "updateMsgWithFields failed: " + error);
                if (callback != null) {
                    callback.onCallback(false, msg);
                }
            }
        });
    }

    @Override
    public void updateMsgListWithFields(final List<PrivateMsgInfo> msgs, final List<String> fieldNames,
                                        final Callback2<List<PrivateMsgInfo>> callback) {
        executeTask(new DbTask<List<PrivateMsgInfo>>() {
            @Override
            public void execute() throws Exception {
                Dao<PrivateMsgInfo, Integer> dao = getDao(PrivateMsgInfo.class);
                if (msgs != null) {
                    for (PrivateMsgInfo msg : msgs) {
                        writeMsg(dao, msg, fieldNames);
                    }
                }
                result.data = msgs;
            }

            @Override
            public void onSuccess(List<PrivateMsgInfo> saved) {
                if (callback != null) {
                    callback.onCallback(true, saved);
                }
            }

            @Override
            public void onError(CoreError error) {
                MLog.error(TAG, "updateMsgListWithFields failed: " + error);
                if (callback != null) {
                    callback.onCallback(false, msgs);
                }
            }
        });
    }

    private static void writeMsg(Dao<PrivateMsgInfo, Integer> dao, PrivateMsgInfo msg, List<String> fieldNames) throws Exception {
        if (msg.id == 0 || fieldNames == null) {
            dao.createOrUpdate(msg);
            return;
        }
        UpdateBuilder<PrivateMsgInfo, Integer> update = dao.updateBuilder();
        for (String field : fieldNames) {
            update.updateColumnValue(field, msg.getValueByKey(field));
        }
        update.where().eq(PrivateMsgInfo.ID, msg.id);
        update.update();
    }
}
