/*
 * Stored and in-memory form of one private message, mapped to a database table through ORMLite
 * annotations whose column names are the string constants. Server items become instances through
 * the protocol constructor or the translate helpers, which fill a shared conversation id and mark
 * the message sent and successful. update and getValueByKey address the same columns either by
 * field or by column-name string, so a new column needs handling in each. The generic parameter
 * only types the source argument of the update methods.
 */
package com.garvato.business.privatemsg;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.garvato.common.core.CoreManager;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PrivateMsgInfo<T extends PrivateMsgInfo> implements Serializable {
    public static final String CONVERSATION_ID = "conversation_id";
    public static final int CREATE = 0;
    public static final int DELETE = 1;
    public static final String FROM_UID = "from_uid";
    public static final String ID = "id";
    public static final String IS_SEND = "is_send";
    public static final String MSG_TEXT = "msg_text";
    public static final String MSG_TYPE = "msg_type";
    public static final String MTIME = "mtime";
    /**
     * NOT_READ and READ are the values of readStatus; NOT_SENDED, SENDED and SENDING are used for
     * sendStatus, and NOT_SENDED and SENDED also for isSend.
     */
    public static final int NOT_READ = 0;
    public static final int NOT_SENDED = 0;
    public static final int READ = 1;
    public static final String READ_STATUS = "read_status";
    public static final int SENDED = 1;
    public static final int SENDING = 2;
    public static final String SEND_STATUS = "send_status";
    public static final String MSG_STATUS = "msg_status";
    public static final String SEQ_ID = "seq_id";
    public static final String TO_UID = "to_uid";

    public static final String ERROR_CODE = "error_code";

    /**
     * Generated by the database on insert, so it stays 0 until the message is saved;
     * PublishCallback then uses it as the key of pending sends and as the request's msgType.
     */
    @DatabaseField(columnName = ID, generatedId = true)
    public int id;

    @DatabaseField(columnName = READ_STATUS, defaultValue = "0")
    public int readStatus;

    /**
     * Stored as the constant's name, so renaming a PrivateMsgType constant means rows saved under
     * the old name no longer map to a constant; it may not be null, yet the no-argument
     * constructor leaves it null.
     */
    @DatabaseField(canBeNull = false, columnName = MSG_TYPE, dataType = DataType.ENUM_STRING)
    public PrivateMsgType privateMsgType;

    @DatabaseField(columnName = SEND_STATUS)
    public int sendStatus;

    /**
     * Also stored by name and not nullable, so it must be set before insert, as the protocol
     * constructor does with SUCCESS.
     */
    @DatabaseField(canBeNull = false, columnName = ERROR_CODE, dataType = DataType.ENUM_STRING)
    public ErrorCode errorCode;

    @DatabaseField(canBeNull = false, columnName = FROM_UID)
    public long fromUid;

    /**
     * Direction flag: the protocol constructor sets SENDED when the logged-in user wrote the
     * message and NOT_SENDED when the peer did.
     */
    @DatabaseField(columnName = IS_SEND, defaultValue = "0")
    public int isSend;

    @DatabaseField(columnName = MSG_STATUS, defaultValue = "0")
    public int msgStatus;

    @DatabaseField(canBeNull = false, columnName = MTIME)
    public long mTime;

    @DatabaseField(columnName = MSG_TEXT)
    public String msgText;

    @DatabaseField(canBeNull = false, columnName = TO_UID)
    public long toUid;

    @DatabaseField(columnName = SEQ_ID)
    public long seqId;

    /**
     * Holds the id built by buildConversationId, with the local user's uid first, so both
     * directions of one chat share it.
     */
    @DatabaseField(columnName = CONVERSATION_ID)
    public String conversation_id;

    /**
     * Neither this nor isResend carries a DatabaseField, so both live only in memory and come back
     * as defaults when a row is loaded.
     */
    public String tempId = "";
    public boolean isResend;

    /**
     * Joins the two uids with a colon in the given order: (100, 200) gives "100:200" and (200,
     * 100) gives "200:100", so callers must keep a fixed order.
     */
    public static String buildConversationId(long uid1, long uid2) {
        return String.valueOf(uid1) + ":" + String.valueOf(uid2);
    }

    public static PrivateMsgInfo translateFromPrivateMsg(PrivateMsgProtocols.PrivateMsgItem privateMsg) {
        if (privateMsg == null) return null;
        return new PrivateMsgInfo(privateMsg);
    }

    /**
     * A null list gives null, not an empty list; order and size follow the input.
     */
    public static List<PrivateMsgInfo> translateFromPrivateMsgList(List<PrivateMsgProtocols.PrivateMsgItem> privateMsgList) {
        if (privateMsgList == null) return null;

        List<PrivateMsgInfo> privateMsgInfos = new ArrayList<PrivateMsgInfo>(privateMsgList.size());
        for (PrivateMsgProtocols.PrivateMsgItem privateMsg : privateMsgList) {
            privateMsgInfos.add(new PrivateMsgInfo(privateMsg));
        }
        return privateMsgInfos;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact-class test means a subclass instance is never equal to a PrivateMsgInfo.
        if (obj == null || PrivateMsgInfo.class != obj.getClass()) {
            return false;
        }
        PrivateMsgInfo msg = (PrivateMsgInfo) obj;
        // When either side has seqId 0 the local id decides, so a saved message with seqId 0 and
        // id 5 equals a copy with seqId 99 and id 5; when both have seqIds, ids are ignored.
        if (this.seqId == 0 || msg.seqId == 0) {
            return this.id == msg.id;
        } else if (this.seqId == msg.seqId) {
            return true;
        } else {
            return false;
        }
    }

    public String getSenderTimeFormatString() {
        // Builds 23:59:59 of the current day as the reference point.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        Date today = calendar.getTime();
        SimpleDateFormat fmt;
        long diff = today.getTime() - mTime;
        // Messages dated after that point clamp to 0 and so show as a time.
        diff = diff < 0 ? 0 : diff;
        // Whole days back from the end of today: 08:30 today is about 15.5 hours back, giving 0,
        // and 22:00 yesterday is about 26 hours back, giving 1.
        long day = diff / (24 * 60 * 60 * 1000);
        calendar.clear();
        calendar.setTimeInMillis(mTime);
        // Zero days means today, shown as hour and minute; anything older uses the month-and-day
        // pattern with no year.
        if (day == 0) {
            fmt = new SimpleDateFormat("HH:mm");
        } else {
            fmt = new SimpleDateFormat("M月d日");
        }
        return fmt.format(calendar.getTime());
    }

    public long getTimeStamp() {
        return mTime;
    }

    /**
     * Returns the field named by a column constant, boxed; unknown keys give null.
     */
    public Object getValueByKey(String key) {
        if (ID.equals(key)) return this.id;
        if (SEQ_ID.equals(key)) return this.seqId;
        if (MTIME.equals(key)) return this.mTime;
        if (FROM_UID.equals(key)) return this.fromUid;
        if (TO_UID.equals(key)) return this.toUid;
        if (MSG_TEXT.equals(key)) return this.msgText;
        if (IS_SEND.equals(key)) return this.isSend;
        if (MSG_STATUS.equals(key)) return this.msgStatus;
        if (READ_STATUS.equals(key)) return this.readStatus;
        if (SEND_STATUS.equals(key)) return this.sendStatus;
        if (CONVERSATION_ID.equals(key)) return this.conversation_id;
        if (MSG_TYPE.equals(key)) return this.privateMsgType;
        if (ERROR_CODE.endsWith(key)) return this.errorCode;
        return null;
    }

    /**
     * The hash is the same for every message, since equals may match a message with seqId 0 to
     * one with any seqId through the local id.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        builder.append("fromUid = ").append(this.fromUid).append(", ");
        builder.append("toUid = ").append(this.toUid).append(", ");
        builder.append("isSend = ").append(this.isSend).append(", ");
        builder.append("mTime = ").append(this.mTime).append(", ");
        builder.append("seqId = ").append(this.seqId).append(", ");
        builder.append("conversation_id = ").append(this.conversation_id).append(", ");
        builder.append("id = ").append(this.id).append(", ");
        builder.append("readStatus = ").append(this.readStatus).append(", ");
        builder.append("sendStatus = ").append(this.sendStatus).append(", ");
        builder.append("msgStatus = ").append(this.msgStatus).append(", ");
        builder.append("privateMsgType = ").append(this.privateMsgType).append(", ");
        builder.append("errorCode = ").append(this.errorCode).append(", ");
        builder.append("msgText = ").append(this.msgText);
        builder.append("]");
        return builder.toString();
    }

    /**
     * Copies the persisted columns except errorCode; tempId and isResend also keep their values,
     * and a null argument changes nothing.
     */
    public void update(T newMsgInfo) {
        if (newMsgInfo == null) return;
        this.id = newMsgInfo.id;
        this.fromUid = newMsgInfo.fromUid;
        this.isSend = newMsgInfo.isSend;
        this.msgStatus = newMsgInfo.msgStatus;
        this.mTime = newMsgInfo.mTime;
        this.msgText = newMsgInfo.msgText;
        this.toUid = newMsgInfo.toUid;
        this.seqId = newMsgInfo.seqId;
        this.readStatus = newMsgInfo.readStatus;
        this.sendStatus = newMsgInfo.sendStatus;
        this.privateMsgType = newMsgInfo.privateMsgType;
        this.conversation_id = newMsgInfo.conversation_id;
    }

    public PrivateMsgInfo() {

    }

    public PrivateMsgInfo(PrivateMsgProtocols.PrivateMsgItem privateMsg) {
        this.fromUid = privateMsg.fromId.longValue();
        // The item counts as sent by the local user when its sender is the logged-in user id.
        this.isSend = privateMsg.fromId.longValue() == CoreManager.getAuthCore().getUserId() ? SENDED : NOT_SENDED;
        this.mTime = privateMsg.mtime.longValue();
        this.msgText = privateMsg.msgText;
        this.toUid = privateMsg.toUid.longValue();
        this.seqId = privateMsg.seqId.longValue();
        this.privateMsgType = PrivateMsgType.PRIVATE_MSG;
        this.sendStatus = SENDED;
        this.errorCode = ErrorCode.SUCCESS;
        // Puts the local uid first either way: user 100 sending to 200 gives "100:200", and 200
        // sending to user 100 calls buildConversationId(100, 200), also "100:200".
        this.conversation_id = isSend == SENDED ? buildConversationId(fromUid, toUid) : buildConversationId(toUid, fromUid);
    }

    /**
     * A null field list falls back to the full copy; unknown names are skipped, and a repeated
     * name just copies the value again.
     */
    public void update(T newMsgInfo, List<String> fields) {
        if (newMsgInfo == null) return;
        if (fields == null) {
            update(newMsgInfo);
            return;
        }
        for (String field : fields) {
            if (ID.equals(field)) {
                this.id = newMsgInfo.id;
            } else if (SEQ_ID.equals(field)) {
                this.seqId = newMsgInfo.seqId;
            } else if (MTIME.equals(field)) {
                this.mTime = newMsgInfo.mTime;
            } else if (FROM_UID.equals(field)) {
                this.fromUid = newMsgInfo.fromUid;
            } else if (TO_UID.equals(field)) {
                this.toUid = newMsgInfo.toUid;
            } else if (MSG_TEXT.equals(field)) {
                this.msgText = newMsgInfo.msgText;
            } else if (IS_SEND.equals(field)) {
                this.isSend = newMsgInfo.isSend;
            } else if (MSG_STATUS.equals(field)) {
                this.msgStatus = newMsgInfo.msgStatus;
            } else if (READ_STATUS.equals(field)) {
                this.readStatus = newMsgInfo.readStatus;
            } else if (SEND_STATUS.equals(field)) {
                this.sendStatus = newMsgInfo.sendStatus;
            } else if (CONVERSATION_ID.equals(field)) {
                this.conversation_id = newMsgInfo.conversation_id;
            } else if (MSG_TYPE.equals(field)) {
                this.privateMsgType = newMsgInfo.privateMsgType;
            } else if (ERROR_CODE.equals(field)) {
                this.errorCode = newMsgInfo.errorCode;
            }
        }
    }

    public static enum PrivateMsgType {
        PRIVATE_MSG,
        INFO_MSG;

        private PrivateMsgType() {
        }
    }

    public static enum ErrorCode {
        SUCCESS,
        BE_BLOCKED,
        COUNT_LIMIT,
        UNKOWN_ERROR;

        private ErrorCode() {
        }
    }

}
