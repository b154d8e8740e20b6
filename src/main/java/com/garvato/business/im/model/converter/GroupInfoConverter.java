/*
 * Converts group data between the ImGroupInfo model and the store's GroupRecord, either one group
 * at a time or as an id-keyed map of records. toGroupRecord writes each ImGroupInfo field through
 * the builder setter paired with the getter that toGroupInfo reads it from. Boolean flags are
 * copied as they are, not negated. toGroupRecordMap runs toGroupRecord over every value and
 * filters the results.
 */
package com.garvato.business.im.model.converter;

import com.garvato.business.im.ImGroupInfo;
import com.garvato.business.im.chat.store.GroupRecord;

import java.util.HashMap;
import java.util.Map;

/**
 * Converts between {@link ImGroupInfo} and {@link GroupRecord}.
 */
public class GroupInfoConverter
{

    /**
     * Null in gives null out. Otherwise every field is copied one to one.
     * The store names them apart: its ownerUid is the group id, its groupId the folder id, its
     * channelId the alias id, and so on field by field in declaration order.
     */
    public static ImGroupInfo toGroupInfo(GroupRecord source)
    {
        if (null == source) {
            return null;
        }
        ImGroupInfo groupInfo = new ImGroupInfo();

        groupInfo.groupId = source.getOwnerUid();
        groupInfo.folderId = source.getGroupId();
        groupInfo.aliasId = source.getChannelId();
        groupInfo.groupName = source.getGroupName();
        groupInfo.folderName = source.getDescription();
        groupInfo.logoIndex = source.getMemberLimit();
        groupInfo.logoUrl = source.getIcon();
        groupInfo.allowAdHocChat = source.isVisible();
        groupInfo.authMode = source.getAuthMode();
        groupInfo.topicMod =source.getTopicMode();
        groupInfo.msgRcvMode = source.getMsgRcvMode();
        groupInfo.category = source.getRank();
        groupInfo.subCategory = source.getMemberNum();
        groupInfo.createTime = source.getAdminNum();
        groupInfo.groupBulletin = source.getNotice();
        groupInfo.groupDesc = source.getExtraInfo();
        groupInfo.isPrivate = source.isPublic();
        groupInfo.isBanMe = source.isFavorite();
        groupInfo.reserve1 = source.getReserve1();
        groupInfo.reserve2 = source.getReserve2();
        groupInfo.reserve3 = source.getReserve3();

        return groupInfo;
    }

    /**
     * There is no null check: source must be non-null, because its fields are read directly.
     */
    public static GroupRecord toGroupRecord(ImGroupInfo source)
    {
        GroupRecord.Builder2 builder2 = new GroupRecord.Builder2();

        builder2.setOwnerUid(source.groupId);
        builder2.setGroupId(source.folderId);
        builder2.setChannel(source.aliasId);
        builder2.setGroupName(source.groupName);
        builder2.setDescription(source.folderName);
        builder2.setMemberLimit(source.logoIndex);
        builder2.setIcon(source.logoUrl);
        builder2.setVisible(source.allowAdHocChat);
        builder2.setAuthMode(source.authMode);
        builder2.setTopicMode(source.topicMod);
        builder2.setMsgRcvMode(source.msgRcvMode);
        builder2.setRank(source.category);
        builder2.setAdminNum(source.createTime);
        builder2.setMemberNum(source.subCategory);
        builder2.setNotice(source.groupBulletin);
        builder2.setExtraInfo(source.groupDesc);
        // isPrivate goes to setPublic and isBanMe to setFavorite unchanged, mirroring the reads in
        // toGroupInfo.
        builder2.setPublic(source.isPrivate);
        builder2.setFavorite(source.isBanMe);
        builder2.setReserve1(source.reserve1);
        builder2.setReserve2(source.reserve2);
        builder2.setReserve3(source.reserve3);

        return builder2.build();
    }

    public static Map<Long, GroupRecord> toGroupRecordMap(Map<Long, ImGroupInfo> source)
    {
        // A null source yields this empty map rather than null.
        Map<Long, GroupRecord> map = new HashMap<>();

        if (null != source) {
            map = new HashMap<>();
            // Each value must be non-null, since toGroupRecord reads it without a check.
            for (Long l : source.keySet()) {
                GroupRecord tmp = toGroupRecord(source.get(l));
                // Records for which hasAnyId() is false are dropped, so the result can hold fewer
                // keys than source. For example, three entries with one id-less record give a
                // two-entry map.
                if (tmp.hasAnyId())
                    map.put(l, tmp);
            }
        }

        return map;
    }
}
