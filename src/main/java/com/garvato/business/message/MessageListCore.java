package com.garvato.business.message;

import com.garvato.common.core.CoreClientBase;
import com.garvato.common.db.DbManager;

/**
 * Pins, unpins and removes conversation list entries through the list's table.
 */
public class MessageListCore extends CoreClientBase implements IMessageListCore {

    @Override
    public void setTopRecord(long entityId, int msgType) {
        DbManager.getDb(IMessageListDbCore.class).updateOnTopTime(entityId, msgType, System.currentTimeMillis());
    }

    @Override
    public void cancelTopRecord(long entityId, int msgType) {
        DbManager.getDb(IMessageListDbCore.class).updateOnTopTime(entityId, msgType, 0);
    }

    @Override
    public void deleteRecord(long entityId, int msgType) {
        DbManager.getDb(IMessageListDbCore.class).deleteRecord(entityId, msgType);
    }
}
