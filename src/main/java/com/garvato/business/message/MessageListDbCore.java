package com.garvato.business.message;

import com.garvato.common.core.CoreError;
import com.garvato.common.db.BaseDbManager;
import com.garvato.common.db.DbTask;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.yy.mobile.util.log.MLog;

/**
 * The conversation list's rows, keyed by entity id and message type. Work runs on the IM
 * database's thread.
 */
public class MessageListDbCore extends BaseDbManager implements IMessageListDbCore {
    private static final String TAG = "MessageListDbCore";

    @Override
    public void updateOnTopTime(final long entityId, final int msgType, final long onTopTime) {
        executeTask(new DbTask<Integer>() {
            @Override
            public void execute() throws Exception {
                Dao<MessageListInfo, ?> dao = getDao(MessageListInfo.class);
                UpdateBuilder<MessageListInfo, ?> builder = dao.updateBuilder();
                builder.updateColumnValue(MessageListInfo.ON_TOP_TIME, onTopTime);
                builder.where().eq(MessageListInfo.ENTITY_ID, entityId).and().eq(MessageListInfo.MSG_TYPE, msgType);
                builder.update();
            }

            @Override
            public void onSuccess(Integer result) {
            }

            @Override
            public void onError(CoreError error) {
                MLog.error(TAG, "updateOnTopTime failed: " + error);
            }
        });
    }

    @Override
    public void deleteRecord(final long entityId, final int msgType) {
        executeTask(new DbTask<Integer>() {
            @Override
            public void execute() throws Exception {
                Dao<MessageListInfo, ?> dao = getDao(MessageListInfo.class);
                DeleteBuilder<MessageListInfo, ?> builder = dao.deleteBuilder();
                builder.where().eq(MessageListInfo.ENTITY_ID, entityId).and().eq(MessageListInfo.MSG_TYPE, msgType);
                builder.delete();
            }

            @Override
            public void onSuccess(Integer result) {
            }

            @Override
            public void onError(CoreError error) {
                MLog.error(TAG, "deleteRecord failed: " + error);
            }
        });
    }
}
