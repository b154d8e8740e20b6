package com.garvato.business.im.model.converter;

import com.garvato.business.im.ImGroupInfo;
import com.garvato.business.im.chat.store.GroupInfo2;

import java.util.HashMap;
import java.util.Map;

/**
 * Converts between {@link ImGroupInfo} and {@link GroupInfo2}.
 */
public class GroupInfoConverter
{

    /**
     * Null in gives null out. Otherwise every field is copied one to one.
     */
    public static ImGroupInfo toGroupInfo(GroupInfo2 source)
    {
        if (null == source) {
            return null;
        }
        ImGroupInfo groupInfo = new ImGroupInfo();

        groupInfo.groupId = source.getGroupId();
        groupInfo.folderId = source.getFolderId();
        groupInfo.aliasId = source.getAliasId();
        groupInfo.groupName = source.getGroupName();
        groupInfo.folderName = source.getFolderName();
        groupInfo.logoIndex = source.getLogoIndex();
        groupInfo.logoUrl = source.getLogoUrl();
        groupInfo.allowAdHocChat = source.getAllowAdHocChat();
        groupInfo.authMode = source.getAuthMode();
        groupInfo.topicMod =source.getTopicMod();
        groupInfo.msgRcvMode = source.getMsgRcvMode();
        groupInfo.category = source.getCategory();
        groupInfo.subCategory = source.getSubCategory();
        groupInfo.createTime = source.getCreateTime();
        groupInfo.groupBulletin = source.getGroupBulletin();
        groupInfo.groupDesc = source.getGroupDesc();
        groupInfo.isPrivate = source.isPrivate();
        groupInfo.isBanMe = source.isBanMe();
        groupInfo.reserve1 = source.getReserve1();
        groupInfo.reserve2 = source.getReserve2();
        groupInfo.reserve3 = source.getReserve3();

        return groupInfo;
    }

    /**
     * source must be non-null, because its fields are read without a check.
     */
    public static GroupInfo2 toGroupRecord(ImGroupInfo source)
    {
        GroupInfo2.Builder2 builder2 = new GroupInfo2.Builder2();

        builder2.setGroupId(source.groupId);
        builder2.setFolderId(source.folderId);
        builder2.setAliasId(source.aliasId);
        builder2.setGroupName(source.groupName);
        builder2.setFolderName(source.folderName);
        builder2.setLogoIndex(source.logoIndex);
        builder2.setLogoUrl(source.logoUrl);
        builder2.setAllowAdHocChat(source.allowAdHocChat);
        builder2.setAuthMode(source.authMode);
        builder2.setTopicMod(source.topicMod);
        builder2.setMsgRcvMode(source.msgRcvMode);
        builder2.setCategory(source.category);
        builder2.setCreateTime(source.createTime);
        builder2.setSubCategory(source.subCategory);
        builder2.setGroupBulletin(source.groupBulletin);
        builder2.setGroupDesc(source.groupDesc);
        builder2.setPrivate(source.isPrivate);
        builder2.setBanMe(source.isBanMe);
        builder2.setReserve1(source.reserve1);
        builder2.setReserve2(source.reserve2);
        builder2.setReserve3(source.reserve2);

        return builder2.build();
    }

    public static Map<Long, GroupInfo2> toGroupRecordMap(Map<Long, ImGroupInfo> source)
    {
        // A null source yields an empty map rather than null.
        Map<Long, GroupInfo2> map = new HashMap<>();

        if (null != source) {
            map = new HashMap<>();
            for (Long l : source.keySet()) {
                GroupInfo2 tmp = toGroupRecord(source.get(l));
                // Records with no id at all are dropped, so the result can hold fewer entries than
                // the source.
                if (tmp.hasAnyId())
                    map.put(l, tmp);
            }
        }

        return map;
    }
}
