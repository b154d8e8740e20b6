/*
 * Models one group chat message on top of the shared ImMsgInfo fields. It adds the sender, group
 * and folder ids, a sequence id and a send time, each stored as an ORMLite column. Identity rests
 * on folderId, sendUid and timeStamp: equals and hashCode both use exactly those three, so the
 * same message held twice in one folder collapses to one entry in a hash set. The string id joins
 * the sender uid and the receive timestamp, and update runs the base-class copy before copying its
 * own fields.
 */
package com.garvato.business.im;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

/**
 * 类说明：群消息实体
 */
public class ImGroupMsgInfo extends ImMsgInfo<ImGroupMsgInfo> implements Serializable, Comparable {

    /**
     * These column names are used by queries, alongside the SEND_UID and LOCAL_SEQ_ID names
     * inherited from ImMsgInfo.
     */
    public static final String ID_COLUMN_NAME = "id";
    public static final String GID_COLUMN_NAME = "groupId";
    public static final String FID_COLUMN_NAME = "folderId";
    public static final String SEND_TIME_COLUMN_NAME = "sendTime";

    public ImGroupMsgInfo() {
    }

    @Override
    public boolean isSendByMe(long loginedUid) {
        return sendUid == loginedUid;
    }

    /**
     * 群消息id
     */
    @DatabaseField(columnName = ID_COLUMN_NAME, id = true, uniqueIndex = true)
    public String id;
    /**
     * 发送方Uid
     */
    @DatabaseField(columnName = SEND_UID_COLUMN_NAME)
    public long sendUid;

    /**
     * 群消息序列号
     */
    @DatabaseField(columnName = LOCAL_SEQ_ID_COLUMN_NAME)
    public long seqId;
    /**
     * 群id
     */
    @DatabaseField(columnName = GID_COLUMN_NAME)
    public long groupId;
    /**
     * 文件夹id
     */
    @DatabaseField(columnName = FID_COLUMN_NAME)
    public long folderId;
    /**
     * 消息发送的时间
     */
    @DatabaseField(columnName = SEND_TIME_COLUMN_NAME)
    public long sendTime;
    //发送失败原因
    public int sendingFailReason;

    //气泡类型
    public int bubbleType;

    /**
     * 如果是发送语音或者图片还有发送状态的时候传过来的真实路径，否则为null
     */
    public String path;

    /**
     * 消息的类型：桌面盒子的特殊消息
     */
    @DatabaseField
    public int mParam;

    @Override
    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
        // Dividing twice by 1000 turns the given value into sendTime; for example, 7,250,000 gives
        // sendTime 7.
        sendTime = (timeStamp / 1000) / 1000;
    }

    @Override
    public long getTimeStamp() {
        // The result comes from sendTime, not from the timeStamp field. After
        // setTimeStamp(7,250,000) this returns 7,000.
        return sendTime * 1000;
    }

    @Override
    public long getSeqId() {
        return seqId;
    }

    @Override
    public long getSendUid() {
        return sendUid;
    }

    /**
     * Orders by timeStamp; an object that is not an ImGroupMsgInfo compares as equal.
     */
    @Override
    public int compareTo(Object i) {
        if (i instanceof ImGroupMsgInfo) {
            // Compares the raw timeStamp field, not getTimeStamp.
            return Long.compare(timeStamp, ((ImGroupMsgInfo) i).timeStamp);
        }
        return 0;
    }

    public static String getId(long sendUid, long sendTime) {
        // Joins the two numbers as decimal text; for example, sendUid 42 and time 1001 give
        // "421001".
        return String.valueOf(sendUid) + sendTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || ImGroupMsgInfo.class != o.getClass()) return false;

        ImGroupMsgInfo that = (ImGroupMsgInfo) o;

        // Only these three fields decide equality; id, seqId and the message text play no part.
        return folderId == that.folderId && sendUid == that.sendUid && timeStamp == that.timeStamp;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields as equals, folding the high and low halves of each long
        // together.
        int result = (int) (sendUid ^ (sendUid >>> 32));
        result = 31 * result + (int) (folderId ^ (folderId >>> 32));
        result = 31 * result + (int) (timeStamp ^ (timeStamp >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "ImGroupMsgInfo{" +
                "id=" + id +
                "groupId=" + groupId +
                ", folderId=" + folderId +
                ", seqId=" + seqId +
                ", msgText=" + msgText +
                ", readType=" + readType +
                ", sendUid='" + sendUid + '\'' +
                ", nickName='" + nickName + '\'' +
                ", sendTime=" + sendTime +
                ", timeStamp='" + timeStamp + '\'' +
                ", mParam=" + mParam +
                '}';
    }

    /**
     * The id is built from recvTimestamp, which is also stored as timeStamp, not from sendTime.
     */
    public ImGroupMsgInfo(long sendUid, long groupId, long folderId, long seqId, long sendTime, long recvTimestamp, String msgText, String nickName) {
        this.groupId = groupId;
        this.folderId = folderId;
        this.msgText = msgText;
        this.nickName = nickName;
        this.sendTime = sendTime;
        this.sendUid = sendUid;
        this.timeStamp = recvTimestamp;
        // A seqId of zero or less is skipped, so the field keeps its default of 0.
        if (seqId > 0) {
            this.seqId = seqId;
        }
        this.id = getId(sendUid, recvTimestamp);
    }

    /**
     * This class's fields plus id, senderIcon, msgText, nickName and readType are copied; the
     * other base fields start empty in the copy.
     */
    @Override
    public ImGroupMsgInfo clone() {
        ImGroupMsgInfo clone = new ImGroupMsgInfo();

        clone.id = this.id;
        clone.msgText = this.msgText;
        clone.nickName = this.nickName;
        clone.readType = this.readType;
        clone.senderIcon = this.senderIcon;
        clone.sendUid = this.sendUid;
        clone.seqId = this.seqId;
        clone.groupId = this.groupId;
        clone.folderId = this.folderId;
        clone.timeStamp = this.timeStamp;
        clone.mParam = this.mParam;
        clone.sendTime = this.sendTime;
        clone.sendingFailReason = this.sendingFailReason;
        clone.bubbleType = this.bubbleType;
        clone.path = this.path;

        return clone;
    }

    @Override
    public void update(ImGroupMsgInfo msg) {
        // A null source leaves this message unchanged.
        if (msg == null) {
            return;
        }
        // The base fields are copied first, including timeStamp, which is then set again below
        // from the same source.
        super.update(msg);

        this.id = msg.id;
        this.sendUid = msg.sendUid;
        this.seqId = msg.seqId;
        this.groupId = msg.groupId;
        this.folderId = msg.folderId;
        this.timeStamp = msg.timeStamp;
        this.mParam = msg.mParam;
        this.sendTime = msg.sendTime;
        this.sendingFailReason = msg.sendingFailReason;
        this.bubbleType = msg.bubbleType;
        this.path = msg.path;
    }
}
