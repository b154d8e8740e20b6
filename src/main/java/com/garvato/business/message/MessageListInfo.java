package com.garvato.business.message;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One row of the conversation list: the entity (friend, group, ...) it belongs to, the last
 * message, its unread count, and when it was pinned (0 when not pinned).
 */
@DatabaseTable(tableName = "MessageListInfo")
public class MessageListInfo {
    public static final String ENTITY_ID = "entityId";
    public static final String MSG_TYPE = "msgType";
    public static final String ON_TOP_TIME = "onTopTime";

    @DatabaseField(generatedId = true)
    public long id;
    @DatabaseField(columnName = ENTITY_ID)
    public long entityId;
    @DatabaseField(columnName = MSG_TYPE)
    public int msgType;
    @DatabaseField
    public String entityName;
    @DatabaseField
    public String msg;
    @DatabaseField
    public String msgUserName;
    @DatabaseField
    public long sendTime;
    @DatabaseField
    public int unreadCount;
    @DatabaseField(columnName = ON_TOP_TIME)
    public long onTopTime;
}
