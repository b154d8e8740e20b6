/*
 * ORMLite entity for system messages stored in im_sysMessage_list. It extends MessageInfo with
 * invite fields, an UNPASS/PASSED status stored by name, and a read flag kept as a string in
 * reserve1. getMsgText builds the display text for AddFriend messages from the sender name.
 */
package com.garvato.business.im;

import android.text.TextUtils;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "im_sysMessage_list")
public class SysMessageInfo extends MessageInfo {
    public static final String ADD_FRIEND_MSG = "对方请求添加你为好友";
    public static final String ADD_FRIEND_MSG_2 = "%s请求添加你为好友";
    public static final String JOIN_SOCIATY_REQ_MSG = "对方请求加入群";
    public static final String JOIN_SOCIATY_REQ_MSG_2 = "%s申请加入%s";
    public static final String READ = "read";
    public static final String REQ_FRIEND_MSG = "请求添加你为好友";
    public static final String REQ_SOCIATY_MSG = "申请加入群";
    public static final String SYSMSGSTATUS_FIELD_NAME = "status";
    public static final String UNREAD = "unread";
    @DatabaseField
    public int inviteAddGroupCheckSum;
    @DatabaseField
    public int inviteAddGroupType;
    @DatabaseField
    public String reserve2;
    @DatabaseField
    public String reserve3;
    /**
     * ENUM_STRING stores the constant's name, so renaming UNPASS or PASSED would leave existing
     * rows unreadable as that enum.
     */
    @DatabaseField(columnName = "status", dataType = DataType.ENUM_STRING)
    public SysMsgStatus status;
    /**
     * New objects start unread. isRead treats any value other than "read" as unread, including
     * null.
     */
    @DatabaseField
    public String reserve1 = "unread";

    public enum SysMsgStatus {
        UNPASS,
        PASSED
    }

    public String getMsgText() {
        // Only AddFriend messages get generated text; every other type returns the stored msgText
        // as it is.
        if (this.msgType != MessageType.AddFriend) {
            return this.msgText;
        }
        // With no sender name, the generic request text from ADD_FRIEND_MSG is used. Otherwise
        // ADD_FRIEND_MSG_2 puts the sender name in front of the request phrase.
        if (TextUtils.isEmpty(this.senderName)) {
            return "对方请求添加你为好友";
        }
        return String.format(ADD_FRIEND_MSG_2, new Object[]{this.senderName});
    }

    public boolean isRead() {
        // Calling equals on the constant keeps a null reserve1 from throwing.
        return "read".equals(this.reserve1);
    }

    public void setRead(boolean read) {
        this.reserve1 = read ? "read" : UNREAD;
    }
}
