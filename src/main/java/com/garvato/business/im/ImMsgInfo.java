/*
 * Defines the fields and code constants shared by chat message entities, and the abstract
 * accessors each subclass implements for timing, sequence and sender. The type parameter lets
 * update take the concrete subclass, so a message can be refreshed in place from another of its
 * own kind. Annotated fields are stored by ORMLite under the column names declared here; the plain
 * public fields at the end are not annotated and live only in memory.
 */
package com.garvato.business.im;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

/**
 * 类说明：通用聊天实体
 */
public abstract class ImMsgInfo<T extends ImMsgInfo> implements Serializable {

    /**
     * 消息类型：通用
     */
    public static final int TEXT_RAW_TYPE = 256;
    /**
     * 消息类型：图片消息
     */
    public static final int IMAGE_RAW_TYPE = 257;
    /**
     * 消息类型：@消息
     */
    public static final int AT_RAW_TYPE = 259;
    /**
     * 消息类型：语音消息
     */
    public static final int VOICE_RAW_TYPE = 258;
    /**
     * 消息读取状态:未读
     */
    public static final int NOT_READ = 16;
    /**
     * 消息读取状态:已读
     */
    public static final int READ = 17;
    /**
     * 消息读取状态:语音已读
     */
    public static final int VOICE_READ = 18;
    /**
     * 消息发送状态:创建
     */
    public static final int CREATE = 48;
    /**
     * 消息发送状态:删除
     */
    public static final int DELETE = 49;
    /**
     * 消息发送状态:未发送
     */
    public static final int NOT_SENDED = 32;
    /**
     * 消息发送状态:已发送
     */
    public static final int SENDED = 33;
    /**
     * 消息发送状态:发送中
     */
    public static final int SENDING = 34;
    /**
     * These shared column names let subclasses and query code use the same strings as the
     * annotations.
     */
    public static final String SENDER_ICON_COLUMN_NAME = "sender_icon";
    public static final String SEND_UID_COLUMN_NAME = "send_uid";
    public static final String LOCAL_SEQ_ID_COLUMN_NAME = "local_seq_id";
    public static final String SEND_STATE_COLUMN_NAME = "send_state";
    public static final String READ_STATE_COLUMN_NAME = "read_state";
    public static final String IS_SEND = "isSend";
    public static final String MSG_SEND_TIMESTAMP = "msg_send_timestamp";
    public static final String MSG_TYPE = "msg_type";
    public static final String MSG_STATUS = "msg_status";
    public static final String MSG_REVERSE2 = "reverse2";
    public static final String MSG_REVERSE3 = "reverse3";
    /**
     * 消息文本内容
     */
    @DatabaseField
    public String msgText;
    /**
     * 消息已读未读状态
     */
    @DatabaseField(columnName = READ_STATE_COLUMN_NAME)
    public int readType;
    /**
     * 消息发送状态
     */
    @DatabaseField(columnName = SEND_STATE_COLUMN_NAME)
    public int sendType;
    /**
     * 消息类型
     */
    @DatabaseField(columnName = MSG_TYPE)
    public int msgType;
    /**
     * 消息接收时间
     */
    @DatabaseField(columnName = MSG_SEND_TIMESTAMP)
    public long timeStamp;
    /**
     * 消息发送者昵称
     */
    @DatabaseField
    public String nickName;
    /**
     * 用户头像
     */
    @DatabaseField(columnName = SENDER_ICON_COLUMN_NAME)
    public String senderIcon;
    /**
     * 文件类型
     */
    @DatabaseField
    public String reverse1;
    /**
     * 文件url或路径
     */
    @DatabaseField
    public String reverse2;
    /**
     * 预留字段3
     */
    @DatabaseField
    public String reverse3;

    /**
     * New messages start as CREATE (48). update does not copy this field, so it keeps its own
     * value.
     */
    @DatabaseField(columnName = MSG_STATUS)
    public int msgStatus = CREATE;//消息状态

    /**
     * 是否登录者发送的
     *
     * @param loginedUid 登录id
     * @return boolean
     */
    public abstract boolean isSendByMe(long loginedUid);

    public abstract void setTimeStamp(long timeStamp);

    /**
     * ImGroupMsgInfo derives this from sendTime, so the result can differ from the timeStamp
     * field.
     */
    public abstract long getTimeStamp();

    public abstract long getSeqId();

    public abstract long getSendUid();

    /**
     * 支持复用的更新方法。
     * 注意：
     * 1.在需要传递ImMsgInfo的子类给此方法时，注意做强转。
     * 2.重写此方法时，如添加了新字段，需要考率新字段在ImMsgInfo的子类中是否已存在。
     *
     * @param msg
     */
    public void update(T msg) {
        // With a null source nothing is copied.
        if (msg == null) {
            return;
        }

        // Copies the ten shared content fields. msgStatus, msgRawType and the in-memory flags keep
        // their current values.
        this.msgText = msg.msgText;
        this.readType = msg.readType;
        this.sendType = msg.sendType;
        this.nickName = msg.nickName;
        this.senderIcon = msg.senderIcon;
        this.msgType = msg.msgType;
        this.timeStamp = msg.timeStamp;
        this.reverse1 = msg.reverse1;
        this.reverse2 = msg.reverse2;
        this.reverse3 = msg.reverse3;
    }

    /**
     * This field has no annotation, so it is not written to the database.
     */
    public int msgRawType;

    //不存到数据库中
    public boolean isSendToServer;


    //语音未读状态 字段不需要存到数据库中
    public boolean isopen;

    //语音是否在播放
    public boolean animated;
}
