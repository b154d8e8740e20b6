/*
 * Holds one group or folder row of the im_group_list table, keyed by folderId, and carries it
 * between Android components as a Parcelable. A row whose folderId is nonzero and differs from
 * groupId counts as a folder, and getName then shows folderName instead of groupName. The reserve
 * strings carry extra data: reserve1 marks a chat room and reserve2 holds a channel id. The nested
 * enums turn server mode codes into constants, while parceling stores their ordinals.
 */
package com.garvato.business.im;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.yy.mobile.util.ZYChannelUtils;

import java.io.Serializable;

/**
 * 类说明：群组和文件夹信息
 */
@DatabaseTable(tableName = "im_group_list")
public class ImGroupInfo extends ImConstants implements Serializable, Parcelable {

    /**
     * This is the column name of msgRcvMode, shared by the annotation and by any query that names
     * the column.
     */
    public static final String FIELD_MSG_RCV_MODE = "msgRcvMode";

    /**
     * 群组类型:1-聊天室
     */
    public static final String TYPE_CHAT_ROOM = "1";
    /**
     * 组id
     */
    @DatabaseField
    public long groupId;
    /**
     * 文件夹id
     */
    @DatabaseField(id = true)
    public long folderId;

    /**
     * 群组展示id
     */
    @DatabaseField
    public long aliasId;
    /**
     * 组名称
     */
    @DatabaseField
    public String groupName;
    /**
     * 文件夹名称
     */
    @DatabaseField
    public String folderName;
    /**
     * logo index
     */
    @DatabaseField
    public int logoIndex;
    /**
     * logo_url
     */
    @DatabaseField
    public String logoUrl;

    @DatabaseField
    public boolean allowAdHocChat = true;              //false表示不允许私聊，true表示允许私聊，默认是允许的

    @DatabaseField
    public GroupAuthMode authMode;//群消息审核方式

    @DatabaseField
    public GroupTopicMode topicMod;//群话题消息发布方式:0-不需要；1-管理员添加

    /**
     * 群消息接收方式
     */
    @DatabaseField(columnName = FIELD_MSG_RCV_MODE)
    public GroupMsgRcvMode msgRcvMode = GroupMsgRcvMode.Msg_Rcv_Default;

    @DatabaseField
    public int category;//群类型一级分类

    @DatabaseField
    public int subCategory;//群类型二级分类

    @DatabaseField
    public int createTime;//创建时间

    @DatabaseField
    public String groupBulletin;	//群公告

    @DatabaseField
    public String groupDesc;	//群描述

    @DatabaseField
    public boolean isPrivate;

    @DatabaseField
    public boolean isBanMe = false;

    @DatabaseField
    public String reserve1;//预留上行1，用于标记聊天室

    @DatabaseField
    public String reserve2; //频道Id

    @DatabaseField
    public String reserve3;//预留上行3

    public ImGroupInfo() {
    }


    /**
     * A zero folderId never counts as a folder, whatever groupId is.
     */
    public boolean isFolder() {
        //groupid == folderid 时视为普通分组
        return folderId != 0  && folderId != groupId;
    }

    public boolean isSubGroup() {
        // This is the same test as isFolder, so the two always give the same answer.
        return folderId != 0  && folderId != groupId;
    }

    public String getName() {
        // For groupId 10 with folderId 11 this returns folderName; with folderId 10 or 0 it
        // returns groupName.
        return isSubGroup() ? folderName : groupName;
    }


    @Override
    public String toString() {
        return "ImGroupInfo{" +
                "groupId=" + groupId +
                ", folderId=" + folderId +
                ", groupName='" + groupName + '\'' +
                ", folderName='" + folderName + '\'' +
                ", logoIndex=" + logoIndex +
                ", logoUrl='" + logoUrl + '\'' +
                ", msgRcvMode=" + msgRcvMode +
                '}';
    }

    /**
     * 该群是否为聊天群
     *
     * @return
     */
    public boolean isChatRoom() {
        // The constant is on the left of equals, so a null reserve1 gives false instead of
        // throwing.
        return TYPE_CHAT_ROOM.equals(reserve1);
    }

    /**
     * 设置该群为直播聊天群
     */
    public void setChatRoom() {
        // Writes TYPE_CHAT_ROOM into reserve1, which is the field isChatRoom tests, replacing
        // whatever reserve1 held before.
        this.reserve1 = TYPE_CHAT_ROOM;
    }

    public String getChannelId(){
        // The channel id has no column of its own; this getter and setChannelId only read and
        // write reserve2.
        return reserve2;
    }
    public void setChannelId(String channelId){
        this.reserve2 = channelId;
    }


    /**
     * Android looks up this public static CREATOR field to rebuild ImGroupInfo objects from a
     * Parcel.
     */
    public static final Parcelable.Creator<ImGroupInfo> CREATOR = new ImGroupInfoCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reads in ImGroupInfo(Parcel) field for field. Adding or
        // moving a field here needs the same change there, or every later value is misread.
        dest.writeLong(this.groupId);
        dest.writeLong(this.folderId);
        dest.writeLong(this.aliasId);
        dest.writeString(this.groupName);
        dest.writeString(this.folderName);
        dest.writeInt(this.logoIndex);
        dest.writeString(this.logoUrl);
        // Booleans go out as one byte, 1 or 0, and the reader treats any nonzero byte as true.
        dest.writeByte((byte) (allowAdHocChat ? 1 : 0));
        // Enums are written as their ordinal, with -1 standing for null. Reordering the enum
        // constants changes what existing parcels decode to.
        dest.writeInt(this.authMode == null ? -1 : this.authMode.ordinal());
        dest.writeInt(this.topicMod == null ? -1 : this.topicMod.ordinal());
        dest.writeInt(this.msgRcvMode == null ? -1 : this.msgRcvMode.ordinal());
        dest.writeInt(category);
        dest.writeInt(subCategory);
        dest.writeInt(this.createTime);
        dest.writeString(this.groupBulletin);
        dest.writeString(this.groupDesc);
        dest.writeByte((byte) (isPrivate ? 1 : 0));
        dest.writeByte((byte) (isBanMe ? 1 : 0));
        dest.writeString(this.reserve1);
        dest.writeString(this.reserve2);
        dest.writeString(this.reserve3);
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them.
     */
    ImGroupInfo(Parcel in) {
        this.groupId = in.readLong();
        this.folderId = in.readLong();
        this.aliasId = in.readLong();
        this.groupName = in.readString();
        this.folderName = in.readString();
        this.logoIndex = in.readInt();
        this.logoUrl = in.readString();
        this.allowAdHocChat = in.readByte() != 0;
        int tmpAuthMode = in.readInt();
        // The stored ordinal indexes values() directly, and -1 restores null.
        this.authMode = tmpAuthMode == -1 ? null : GroupAuthMode.values()[tmpAuthMode];
        int tmpTopicMod = in.readInt();
        this.topicMod = tmpTopicMod == -1 ? null : GroupTopicMode.values()[tmpTopicMod];
        int tmpMsgRcvMode = in.readInt();
        this.msgRcvMode = tmpMsgRcvMode == -1 ? null : GroupMsgRcvMode.values()[tmpMsgRcvMode];
        this.category = in.readInt();
        this.subCategory = in.readInt();
        this.createTime = in.readInt();
        this.groupBulletin = in.readString();
        this.groupDesc = in.readString();
        this.isPrivate = in.readByte() != 0;
        this.isBanMe = in.readByte() != 0;
        this.reserve1 = in.readString();
        this.reserve2 = in.readString();
        this.reserve3 = in.readString();
    }


    //话题模式
    public static enum GroupTopicMode {
        /**
         * In declaration order Admin_adding has ordinal 0, but getMode maps code 0 to No_auth, so
         * the parceled ordinal and the server code are different numbers.
         */
        Admin_adding,    //管理员添加
        No_auth,         //不需要审核
        Unknown_mode;

        /**
         * Converts a server code: 0 gives No_auth, 1 gives Admin_adding, and any other value gives
         * Unknown_mode.
         */
        public static GroupTopicMode getMode(int mode) {
            switch (mode) {
                case 0:
                    return No_auth;
                case 1:
                    return Admin_adding;
                default:
                    return Unknown_mode;
            }
        }

    }

    //消息接受模式
    public static enum GroupMsgRcvMode {
        /**
         * Parcels use this declaration order, which differs from the getMode and getValue codes.
         * For example, Msg_Rcv_Pop has ordinal 3 but code 0.
         */
        Msg_Rcv_Beat,
        Msg_Rcv_Default,
        Msg_Rcv_Invalid,//无效值
        Msg_Rcv_Pop,
        Msg_Rcv_Sum,
        Msg_Rcv_Forbidden;//暂时改为屏蔽  安卓版本

        /**
         * Maps 0, 1, 2 and 255 to Pop, Beat, Sum and Invalid. Every other code, for example 7,
         * becomes Msg_Rcv_Default.
         */
        public static GroupMsgRcvMode getMode(int mode) {
            switch (mode) {
                case 0:
                    return Msg_Rcv_Pop;
                case 1:
                    return Msg_Rcv_Beat;
                case 2:
                    return Msg_Rcv_Sum;
                case 255:
                    return Msg_Rcv_Invalid;
                default:
                    return Msg_Rcv_Default;
            }
        }

        /**
         * Reverses getMode for Beat, Sum, Invalid and Pop. Default and Forbidden both fall through
         * to 1, so getMode(getValue()) turns them into Msg_Rcv_Beat.
         */
        public int getValue() {
            if (this == Msg_Rcv_Beat) {
                return 1;
            }
            if (this == Msg_Rcv_Sum) {
                return 2;
            }
            if (this == Msg_Rcv_Invalid) {
                return 255;
            }
            if (this == Msg_Rcv_Pop) {
                return  0;
            }
            //默认值
            return 1;
        }
    }


    // 去除Mobile，并把名字中的YY群替换掉
    public String getFilterMGroupName() {
        String groupName = null;
        // The name first passes through ZYChannelUtils.filterM, and that output then goes to
        // zYReplaceYY.
        groupName = ZYChannelUtils.INSTANCE.filterM(this.groupName);
        groupName = zYReplaceYY(groupName);
        return groupName;
    }
    public String zYReplaceYY(String name) {
        // A null name is returned as null instead of throwing.
        if (name == null)
            return null;
        if (name.contains("YY群")) {
            // String.replace swaps every occurrence, so "YY群聊YY群" becomes "追音群聊追音群".
            name = name.replace("YY群", "追音群");
        }
        return name;
    }

}
