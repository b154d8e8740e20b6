/*
 * A one-to-one chat message row mapped by ORMLite and keyed by its local sequence id. It adds
 * server sequence ids, action type, send flags and sender uid to the fields shared through
 * ImMsgInfo. Equality and hashing rest on seqId alone. clone copies only a subset of fields into a
 * fresh instance. update first lets the parent copy its fields, then overwrites every field
 * declared here from the newer row.
 */
package com.garvato.business.im;

import android.text.TextUtils;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

@SuppressWarnings("JavaDoc")
public class Im1v1MsgInfo extends ImMsgInfo<Im1v1MsgInfo> implements Serializable {
    /**
     * This is the primary key column local_seq_id. equals and hashCode use only this value, so two
     * rows with the same key compare equal whatever their content.
     */
    @DatabaseField(columnName = "local_seq_id", id = true)
    public long seqId;

    @DatabaseField(columnName = SEQ_ID_EX_COLUMN_NAME)
    public long globSeqIdEx;

    @DatabaseField(columnName = ACTION_TYPE_COLUMN_NAME)
    public String actionType;

    @DatabaseField(columnName = MSG_ACTION_IM_EXT_TYPE_COLUMN_NAME)
    public int mParam;

    @DatabaseField
    public boolean isSend;

    @DatabaseField
    public long clientGuid;

    public long peerUid;

    @DatabaseField(columnName = SEQ_ID_COLUMN_NAME)
    public long globSeqid;

    @DatabaseField(columnName = "send_uid")
    public long sendUid;

    public static final String MSG_ACTION_IM_EXT_TYPE_COLUMN_NAME = "mParam";
    public static final String SEQ_ID_COLUMN_NAME = "seq_id";
    public static final String SEQ_ID_EX_COLUMN_NAME = "seq_id_ex";
    public static final String ACTION_TYPE_COLUMN_NAME = "action_type";

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || Im1v1MsgInfo.class != object.getClass()) return false;
        Im1v1MsgInfo that = (Im1v1MsgInfo) object;
        return seqId == that.seqId;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit key into 32 bits. For example, seqId 0x100000002 gives 0x100000003
        // after the xor, and the int cast keeps 3.
        return (int) (seqId ^ (seqId >>> 32));
    }




    /**
     * A non-empty reverse1 wins. TextUtils.isEmpty treats null and "" alike, so either one falls
     * back to nickName.
     */
    public String getNick() {

        if (TextUtils.isEmpty(reverse1)) {

            return nickName;
        } else {

            return reverse1;
        }
    }



    /**
     * The imId argument is ignored; the answer comes only from the stored isSend flag.
     */
    @Override
    public boolean isSendByMe(long imId) {
        return isSend;
    }

    @Override
    public long getTimeStamp() {
        return timeStamp;
    }

    @Override
    public void setTimeStamp(long time) {
        timeStamp = time;
    }

    @Override
    public long getSendUid() {
        return sendUid;
    }

    @Override
    public long getSeqId() {
        return seqId;
    }

    /**
     * Fields not assigned here keep whatever a fresh instance has, including mParam and peerUid.
     * nickName receives the resolved getNick value, so a non-empty reverse1 becomes the clone's
     * nickName.
     */
    @Override
    public Im1v1MsgInfo clone() {
        Im1v1MsgInfo cloneInfo = new Im1v1MsgInfo();

        cloneInfo.senderIcon = senderIcon;
        cloneInfo.sendUid = sendUid;
        cloneInfo.seqId = seqId;
        cloneInfo.isSend = isSend;
        cloneInfo.clientGuid = clientGuid;
        cloneInfo.timeStamp = timeStamp;
        cloneInfo.globSeqid = globSeqid;
        cloneInfo.globSeqIdEx = globSeqIdEx;
        cloneInfo.nickName = getNick();
        cloneInfo.actionType = actionType;
        return cloneInfo;
    }

    /**
     * A null argument changes nothing. Otherwise the parent's update runs first, then all nine
     * fields declared here are overwritten. This includes the key seqId, so this object's equals
     * and hashCode results can change.
     */
    @Override
    public void update(Im1v1MsgInfo newInfo) {
        if (newInfo == null) {
            return;
        }
        super.update(newInfo);

        this.sendUid = newInfo.sendUid;
        this.seqId = newInfo.seqId;
        this.timeStamp = newInfo.timeStamp;
        this.isSend = newInfo.isSend;
        this.clientGuid = newInfo.clientGuid;
        this.globSeqid = newInfo.globSeqid;
        this.globSeqIdEx = newInfo.globSeqIdEx;
        this.mParam = newInfo.mParam;
        this.peerUid = newInfo.peerUid;
        this.actionType = newInfo.actionType;
    }

    @Override
    public String toString() {
        return "Im1v1MsgInfo{" +
                "sendUid=" + sendUid +
                ", seqId=" + seqId +
                ", text=" + msgText +
                ", timeStamp=" + timeStamp +
                ", globSeqid=" + globSeqid +
                ", globSeqIdEx=" + globSeqIdEx +
                ", actionType=" + actionType +
                ", mParam=" + mParam +
                ", sendType=" + sendType +
                ", msgType=" + msgType +
                '}';
    }
}
