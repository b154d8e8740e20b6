/*
 * Immutable record of one IM group, built and copied through Builder2. Identity depends only on
 * owner uid and group id: equals and hashCode treat a group id of 0 and a group id equal to the
 * owner uid as the same group. They ignore every other field, including channelId. Builder2 either
 * starts from defaults or copies every field of an existing record, so a changed copy is made with
 * new Builder2(record), a few setters, then build.
 */
package com.garvato.business.im.chat.store;

import androidx.annotation.NonNull;

import com.yy.mobile.model.store.State;
import com.garvato.business.im.GroupAuthMode;
import com.garvato.business.im.ImGroupInfo;

public final class GroupRecord extends State {

    /**
     * ownerUid and groupId together identify the group. channelId is a separate id that
     * FriendList.findGroupByChannelId searches by.
     */
    private final long ownerUid, groupId, channelId;
    private final String groupName;
    private final String description;
    private final int memberLimit;
    private final String icon;
    private final boolean visible;
    private final GroupAuthMode authMode;
    private final ImGroupInfo.GroupTopicMode topicMode;
    private final ImGroupInfo.GroupMsgRcvMode msgRcvMode;
    private final int rank;
    private final int memberNum;
    private final int adminNum;
    private final String notice;
    private final String extraInfo;
    private final boolean isPublic;
    private final boolean favorite;
    private final String reserve1;
    private final String reserve2;
    private final String reserve3;

    /**
     * Records with different owners never match. With owner 100, group id 0 equals group id 0 or
     * 100, and group id 100 also equals 0 or 100, while group id 5 matches only 5. The relation
     * stays symmetric because each zero branch checks the other side against the owner uid.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GroupRecord other = (GroupRecord) o;

        if (ownerUid != other.ownerUid) return false;
        if (groupId == 0) return other.groupId == 0 || ownerUid == other.groupId;
        if (other.groupId == 0) return groupId == other.ownerUid;
        return groupId == other.groupId;

    }

    /**
     * Folds groupId to 0 when it equals the owner uid, and a group id of 0 also adds 0, so records
     * that are equal under equals share a hash. For owner 100, group ids 0 and 100 both give 100 *
     * 31 = 3100, while group id 5 gives 3105.
     */
    @Override
    public int hashCode() {
        int result = (int) (ownerUid ^ (ownerUid >>> 32));
        result = ownerUid == groupId ? result * 31 + 0 : result * 31 + (int) (groupId ^ (groupId >>> 32));
        return result;
    }

    /**
     * True for a nonzero group id that differs from the owner uid. FriendList.findActiveGroup
     * skips such groups.
     */
    public boolean isLinkedGroup() {
        return groupId != 0 && groupId != ownerUid;
    }

    /**
     * False only when both the owner uid and the group id are 0; channelId is not considered.
     */
    public boolean hasAnyId() {
        return ownerUid != 0 || groupId != 0;
    }

    /**
     * Copies builder fields one to one with no validation or defaulting, so nulls set on the
     * builder stay null in the record.
     */
    private GroupRecord(Builder2 builder) {
        super(builder);
        this.ownerUid = builder.ownerUid;
        this.groupId = builder.groupId;
        this.channelId = builder.channelId;
        this.groupName = builder.groupName;
        this.description = builder.description;
        this.memberLimit = builder.memberLimit;
        this.icon = builder.icon;
        this.visible = builder.visible;
        this.authMode = builder.authMode;
        this.topicMode = builder.topicMode;
        this.msgRcvMode = builder.msgRcvMode;
        this.rank = builder.rank;
        this.memberNum = builder.memberNum;
        this.adminNum = builder.adminNum;
        this.notice = builder.notice;
        this.extraInfo = builder.extraInfo;
        this.isPublic = builder.isPublic;
        this.favorite = builder.favorite;
        this.reserve1 = builder.reserve1;
        this.reserve2 = builder.reserve2;
        this.reserve3 = builder.reserve3;
    }

    public long getChannelId() {
        return channelId;
    }

    public GroupAuthMode getAuthMode() {
        return authMode;
    }

    public int getRank() {
        return rank;
    }

    public int getAdminNum() {
        return adminNum;
    }

    public String getNotice() {
        return notice;
    }

    public String getExtraInfo() {
        return extraInfo;
    }


    public long getOwnerUid() {
        return ownerUid;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getMemberLimit() {
        return memberLimit;
    }

    public String getIcon() {
        return icon;
    }

    public ImGroupInfo.GroupMsgRcvMode getMsgRcvMode() {
        return msgRcvMode;
    }

    public String getReserve1() {
        return reserve1;
    }

    public String getReserve2() {
        return reserve2;
    }

    public String getReserve3() {
        return reserve3;
    }

    public int getMemberNum() {
        return memberNum;
    }

    public long getGroupId() {
        return groupId;
    }

    public String getDescription() {
        return description;
    }

    public ImGroupInfo.GroupTopicMode getTopicMode() {
        return topicMode;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public boolean isPublic() {
        return isPublic;
    }

    public static class Builder2 extends Builder<GroupRecord> {

        private long ownerUid;
        private long groupId;
        private long channelId;
        private String groupName;
        private String description;
        private int memberLimit;
        private String icon;
        /**
         * New records are visible unless setVisible(false) is called.
         */
        private boolean visible = true;
        private GroupAuthMode authMode;
        private ImGroupInfo.GroupTopicMode topicMode;
        /**
         * Defaults to Msg_Rcv_Default rather than null. Copying from a record replaces it with
         * that record's mode.
         */
        private ImGroupInfo.GroupMsgRcvMode msgRcvMode = ImGroupInfo.GroupMsgRcvMode.Msg_Rcv_Default;
        private int rank;
        private int memberNum;
        private int adminNum;
        private String notice;
        private String extraInfo;
        private boolean isPublic;
        private boolean favorite = false;
        private String reserve1;
        private String reserve2;
        private String reserve3;

        /**
         * Delegates to the copy constructor with null, which returns at once and leaves every
         * field at its declared default.
         */
        public Builder2() {
            this(null);
        }

        /**
         * Copies every field, so a modified record keeps each value not set afterwards. Passing
         * null gives the same defaults as the no-argument constructor.
         */
        public Builder2(GroupRecord original) {
            if (original == null) {
                return;
            }
            ownerUid = original.ownerUid;
            groupId = original.groupId;
            channelId = original.channelId;
            groupName = original.groupName;
            description = original.description;
            memberLimit = original.memberLimit;
            icon = original.icon;
            visible = original.visible;
            authMode = original.authMode;
            topicMode = original.topicMode;
            msgRcvMode = original.msgRcvMode;
            rank = original.rank;
            memberNum = original.memberNum;
            adminNum = original.adminNum;
            notice = original.notice;
            extraInfo = original.extraInfo;
            isPublic = original.isPublic;
            favorite = original.favorite;
            reserve1 = original.reserve1;
            reserve2 = original.reserve2;
            reserve3 = original.reserve3;
        }

        public Builder2 setReserve1(String reserve1) {
            this.reserve1 = reserve1;
            return this;
        }

        public Builder2 setReserve2(String reserve2) {
            this.reserve2 = reserve2;
            return this;
        }

        /**
         * Sets channelId, the id that FriendList.findGroupByChannelId matches against.
         */
        public Builder2 setChannel(long channelId) {
            this.channelId = channelId;
            return this;
        }

        /**
         * Together with setGroupId, this decides equality and hashing of the built record.
         */
        public Builder2 setOwnerUid(long ownerUid) {
            this.ownerUid = ownerUid;
            return this;
        }

        @NonNull
        @Override
        public GroupRecord build() {
            return new GroupRecord(this);
        }

        /**
         * A group id of 0, or one equal to the owner uid, marks the record as not linked.
         */
        public Builder2 setGroupId(long groupId) {
            this.groupId = groupId;
            return this;
        }

        public Builder2 setIcon(String icon) {
            this.icon = icon;
            return this;
        }

        public Builder2 setReserve3(String reserve3) {
            this.reserve3 = reserve3;
            return this;
        }

        public Builder2 setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder2 setVisible(boolean visible) {
            this.visible = visible;
            return this;
        }

        public Builder2 setAdminNum(int adminNum) {
            this.adminNum = adminNum;
            return this;
        }

        public Builder2 setGroupName(String groupName) {
            this.groupName = groupName;
            return this;
        }

        public Builder2 setMemberNum(int memberNum) {
            this.memberNum = memberNum;
            return this;
        }

        public Builder2 setAuthMode(GroupAuthMode authMode) {
            this.authMode = authMode;
            return this;
        }

        public Builder2 setExtraInfo(String extraInfo) {
            this.extraInfo = extraInfo;
            return this;
        }

        public Builder2 setFavorite(boolean favorite) {
            this.favorite = favorite;
            return this;
        }

        public Builder2 setPublic(boolean aPublic) {
            isPublic = aPublic;
            return this;
        }

        public Builder2 setMemberLimit(int memberLimit) {
            this.memberLimit = memberLimit;
            return this;
        }

        public Builder2 setTopicMode(ImGroupInfo.GroupTopicMode topicMode) {
            this.topicMode = topicMode;
            return this;
        }

        public Builder2 setMsgRcvMode(ImGroupInfo.GroupMsgRcvMode msgRcvMode) {
            this.msgRcvMode = msgRcvMode;
            return this;
        }

        public Builder2 setRank(int rank) {
            this.rank = rank;
            return this;
        }

        public Builder2 setNotice(String notice) {
            this.notice = notice;
            return this;
        }
    }
}
