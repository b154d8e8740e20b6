/*
 * Conversation summary row stored by ORMLite in sociaty_msg_info, with one entry per group or
 * one-to-one chat. It keeps the entity's name and icon, the unread count, and the sender, text,
 * type, time and status of the latest message. The no-arg constructor sets the type to SOCIATY
 * because the column may not be null, and a copy constructor duplicates every persisted field.
 * Display helpers shorten the sender name and build a welcome placeholder from the current user's
 * nickname.
 */
package com.garvato.business.sociaty;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.yy.mobile.util.StringUtils;
import com.garvato.business.user.UserInfo;
import com.garvato.common.core.CoreManager;

import java.io.Serializable;

@DatabaseTable(tableName = "sociaty_msg_info")
public class SociatyMsgInfo implements Serializable {

    /**
     * Column names for query builders; the logo and unread constants match the columnName
     * overrides below, and entityId matches the default field name.
     */
    public static final String FIELD_ENTITY_ID = "entityId";
    public static final String FIELD_LOGO_URL = "entityIconUrl";
    public static final String FIELD_UNREAD_COUNT = "unreadCount";

    @DatabaseField(generatedId = true)
    public long id;                 // 自增的唯一ID

    // 群 或 单聊信息
    @DatabaseField
    public long entityId;           // 实体id, 群id 或 单聊对方的id

    @DatabaseField
    public long parentId;           // 父id

    @DatabaseField
    public String entityName;       // 实体名称，群名称或单聊对方的昵称

    @DatabaseField(columnName = FIELD_LOGO_URL)
    public String entityIconUrl;    // 实体logo地址，群头像或单聊对方的头像

    @DatabaseField
    public int entityIconIndex;

    @DatabaseField(columnName = FIELD_UNREAD_COUNT)
    public int unreadCount; // 未读消息数

    // 最后一条消息信息
    @DatabaseField
    public long msgUserId; // 消息发送者

    @DatabaseField
    public String msgUserName; // 消息发送者

    @DatabaseField
    public String msg;              // 消息正文

    /**
     * canBeNull = false makes the database reject a row without a type, which is why the no-arg
     * constructor sets a default.
     */
    @DatabaseField(canBeNull = false, dataType = DataType.ENUM_STRING)
    public MsgType msgType;         // 消息种类

    @DatabaseField
    public long sendTime;           // 消息发送时间

    /**
     * Stored as the constant name; it may be null because no default is set.
     */
    @DatabaseField(dataType = DataType.ENUM_STRING)
    public Status status;           // 消息状态

    /**
     * 消息种类
     */
    public static enum MsgType {
        SOCIATY, // 圈子
        PERSONAL, // 单聊
        GROUP_CHAT, // 群聊
        SYSTEM // 系统消息
    }

    /**
     * 消息状态
     */
    public static enum Status {
        UNREAD, // 未读状态
        READED, // 已读状态
        SENDED, // 已发送状态
        UNSEND  // 未发送状态
    }

    public SociatyMsgInfo() {
        this.msgType = MsgType.SOCIATY;
    }

    /**
     * A null source leaves every field at its Java default, so msgType stays null here, unlike
     * with the no-arg constructor.
     */
    public SociatyMsgInfo(SociatyMsgInfo info) {
        if (info == null)
            return;
        this.id = info.id;
        this.entityId = info.entityId;
        this.parentId = info.parentId;
        this.entityName = info.entityName;
        this.entityIconUrl = info.entityIconUrl;
        this.entityIconIndex = info.entityIconIndex;
        this.unreadCount = info.unreadCount;
        this.msgUserId = info.msgUserId;
        this.msgUserName = info.msgUserName;
        this.msg = info.msg;
        this.msgType = info.msgType;
        this.sendTime = info.sendTime;
        this.status = info.status;
    }

    public String getMsgUserName(int limitCount) {
        return StringUtils.getLimitString(this.msgUserName, limitCount);
    }

    /**
     * 生成欢迎入群的占位消息
     */
    public String getPlaceholderMsg() {
        // Falls back from the current user's nickname to the last login account name when the user
        // info is missing or the nickname is null or empty. The chosen name is then limited to 10
        // by getLimitString before it is formatted into the welcome text.
        UserInfo info = CoreManager.getUserCore().getCurrentUserInfo();
        String nickName = null;
        if (info != null)
            nickName = info.nickName;
        if (StringUtils.isNullOrEmpty(nickName)) {
            nickName = CoreManager.getAuthCore().getLastLoginAccount().name;
        }

        nickName = StringUtils.getLimitString(nickName, 10);
        return String.format("%s，欢迎加入群！", nickName);
    }
}
