/*
 * Row of the message-list table im_mineMessage_list, stored through ORMLite and passed between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must handle the
 * same fields in the same order. Enums travel as ordinals: a null msgType is written as None and a
 * null status as UNREAD, and resolveMsgType and resolveStatue map them back. getSenderName swaps
 * in a fixed label for system messages, and isSendMsg reads the message direction from reserve3.
 */
package com.garvato.business.im;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.garvato.common.utils.NumberParseUtils;

@DatabaseTable(tableName = "im_mineMessage_list")
public class MyMessageInfo extends MessageInfo implements Parcelable {
    /**
     * SYS 的 senderUid 统一设置成 1
     **/
    public static final long SYSMSG_ID_VALUE = 1;

    /**
     * PRIVATE 的 senderUid 统一设置成 2
     **/
    public static final long PRIVATE_MSG_VALUE = 2;

    /**
     * FANS 的 senderUid 统一设置成 3
     **/
    public static final long FANS_MSG_VALUE = 3;

    public static final String UNREADCOUNT_FIELD_NAME = "unReadCount";
    public static final String MSGSTATUS_FIELD_NAME = "status";

    /**
     * Defaults to 0 in the column and in Java; AddFriendReplyConsumer adds 1 while the list is
     * hidden and resets it to 0 while it is visible.
     */
    @DatabaseField(columnName = UNREADCOUNT_FIELD_NAME, defaultValue = "0")
    public int unReadCount = 0;

    @DatabaseField
    public String msgOwnerName;

    @DatabaseField
    public String reserve1;
    @DatabaseField
    public String reserve2;
    @DatabaseField
    public String reserve3;

    /**
     * Stored as the constant's name string, so renaming a constant leaves existing rows holding a
     * name that no longer maps to it.
     */
    @DatabaseField(dataType = DataType.ENUM_STRING)
    public Status status;

    public MyMessageInfo() {
    }

    /**
     * Required by the Parcelable contract to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<MyMessageInfo> CREATOR = new MyMessageInfoCreator();

    /**
     * Parcels carry ordinals, so reordering or inserting constants changes how a parcel decodes.
     */
    public enum Status {
        UNREAD,
        READED,
        SENDED,
        UNSEND,
    }

    /**
     * For SysMsg entries the stored senderName is ignored and a fixed label is returned; every
     * other type returns the field as stored.
     */
    public String getSenderName() {
        if (MessageType.SysMsg == msgType) {
            return "消息助手";
        }
        return senderName;
    }

    @Override
    public String toString() {
        return "id=" + id + ",senderUid=" + senderUid + ",senderName=" + senderName + ",reserve3=" + reserve3
                + ",reserve2=" + reserve2 + ",reserve1=" + reserve1 + ",msgType=" + msgType + ",msgText=" + msgText + ",sendTime=" + sendTime + ",unReadCount=" + unReadCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(senderName);
        dest.writeString(senderPhotoUrl);
        dest.writeLong(senderUid);
        dest.writeLong(senderGid);
        dest.writeLong(senderFid);
        dest.writeLong(sendTime);
        dest.writeString(msgText);
        // A null msgType is written as None's ordinal, so the reader always finds an int and
        // rebuilds None.
        dest.writeInt((msgType != null ? msgType : MessageType.None)
                .ordinal());
        dest.writeInt(unReadCount);
        dest.writeString(msgOwnerName);
        // A null status is written as UNREAD, so it reads back as UNREAD rather than null.
        dest.writeInt((status != null ? status : Status.UNREAD).ordinal());
        dest.writeString(reserve1);
        dest.writeString(reserve2);
        dest.writeString(reserve3);
    }

    public MyMessageInfo(Parcel in) {
        id = in.readLong();
        senderName = in.readString();
        senderPhotoUrl = in.readString();
        senderUid = in.readLong();
        senderGid = in.readLong();
        senderFid = in.readLong();
        sendTime = in.readLong();
        msgText = in.readString();
        // Ordinals are read into locals in stream order and resolved only after every field is
        // read, which keeps the read order identical to writeToParcel.
        int typeint = in.readInt();
        unReadCount = in.readInt();
        msgOwnerName = in.readString();
        int statedInt = in.readInt();
        reserve1 = in.readString();
        reserve2 = in.readString();
        reserve3 = in.readString();

        resolveMsgType(typeint);
        resolveStatue(statedInt);
    }

    /**
     * Compares the ordinal with each listed MessageType; any ordinal not listed, None's included,
     * yields None.
     */
    private void resolveMsgType(int typeint) {
        if (typeint == MessageType.AddFriend.ordinal()) {
            msgType = MessageType.AddFriend;
        } else if (typeint == MessageType.AddGroup.ordinal()) {
            msgType = MessageType.AddGroup;
        } else if (typeint == MessageType.AddReceiveGroup.ordinal()) {
            msgType = MessageType.AddReceiveGroup;
        } else if (typeint == MessageType.FriendMsg.ordinal()) {
            msgType = MessageType.FriendMsg;
        } else if (typeint == MessageType.GroupMsg.ordinal()) {
            msgType = MessageType.GroupMsg;
        } else if (typeint == MessageType.SysMsg.ordinal()) {
            msgType = MessageType.SysMsg;
        } else if (typeint == MessageType.YYNotice.ordinal()) {
            msgType = MessageType.YYNotice;
        } else if (typeint == MessageType.Stranger.ordinal()) {
            msgType = MessageType.Stranger;
        } else if (typeint == MessageType.SayHello.ordinal()) {
            msgType = MessageType.SayHello;
        } else if (typeint == MessageType.SYSTEM_MSG.ordinal()) {
            msgType = MessageType.SYSTEM_MSG;
        } else {
            msgType = MessageType.None;
        }
    }

    /**
     * An ordinal that matches no constant leaves status unchanged, which is null on an object
     * built by the Parcel constructor.
     */
    private void resolveStatue(int statedInt) {
        if (statedInt == Status.READED.ordinal()) {
            status = Status.READED;
        } else if (statedInt == Status.SENDED.ordinal()) {
            status = Status.SENDED;
        } else if (statedInt == Status.UNREAD.ordinal()) {
            status = Status.UNREAD;
        } else if (statedInt == Status.UNSEND.ordinal()) {
            status = Status.UNSEND;
        }
    }

    /**
     * 是否是发端发送的消息
     */
    public boolean isSendMsg() {
        // For example, reserve3 of "-1", "2" or "5" returns true, and "0" or "1" returns false.
        int resv3 = NumberParseUtils.parseIntSafe(reserve3);
        return resv3  == -1 || resv3 >= 2;
    }
}
