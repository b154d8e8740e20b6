/*
 * ORMLite-persisted row in table Im_ConversationInfo describing one conversation with a user or a
 * group. It holds the peer, read and latest sequence numbers, a preview of the latest message, a
 * draft, the unread count and a hidden flag. The primary key is a string built lazily from type
 * and peerId.
 */
package com.garvato.business.im;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "Im_ConversationInfo")
public class ConversationInfo implements Serializable {

    public static final String TYPE_FIELD = "type";
    public static final String PEER_ID_FIELD = "peerId";
    public static final String UNREAD_COUNT_FIELD = "unreadCount";
    /**
     * useGetSet makes ORMLite read and write this key through getId and setId, so a row with no id
     * set gets its key computed when it is persisted.
     */
    @DatabaseField(id = true, useGetSet = true)
    public String id;
    @DatabaseField(columnName = PEER_ID_FIELD)
    public long peerId;
    @DatabaseField(columnName = TYPE_FIELD)
    public Type type;
    @DatabaseField
    public long lastReadSeq;
    @DatabaseField
    public long latestMsgSeq;
    @DatabaseField
    public long latestSenderId;
    @DatabaseField
    public String name;
    @DatabaseField
    public ImMessageStatus latestMessageStatus;
    @DatabaseField
    public String latestMessage;
    @DatabaseField
    public String draftMessage;
    @DatabaseField(columnName = UNREAD_COUNT_FIELD)
    public int unreadCount;
    @DatabaseField
    public boolean hidden;
    @DatabaseField
    public String reserve1;
    @DatabaseField
    public String reserve2;
    @DatabaseField
    public String reserve3;

    public String getId() {
        // The key is computed once. For example, type User and peerId 42 give "User 42". Later
        // changes to type or peerId don't alter a key that is already set, and a null type yields
        // "null 42".
        if (id == null) {
            id = type + " " + peerId;
        }
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public enum Type {
        User,
        Group
    }
}
