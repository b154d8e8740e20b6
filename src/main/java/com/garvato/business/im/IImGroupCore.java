package com.garvato.business.im;

import com.garvato.common.core.CoreService;
import java.util.List;

/**
 * Groups of the logged-in IM user: group info, membership and message settings.
 */
public interface IImGroupCore extends CoreService {

    boolean isGroupMember(long groupId, long folderId);

    ImGroupInfo getGroupInfoOf(long groupId, long folderId);

    void quitGroup(long groupId, long folderId);

    int checkGroupOrFolder(long groupId, long folderId);

    void requestFolderInfos(long groupId, List<Long> folderIdList);

    void requestGroupInfos(List<Long> groupIdList);

    void approveJoinGroupRequest(long groupId, long uid);

    void acceptJoinGroupOrFolderInvitation(long groupId, long folderId, long inviterUid, int checkSum, int type);

    List<ImGroupInfo> getAllGroups();

    ImGroupInfo getGroupInfo(long channelId);

    long getGroupOwnerUid(long groupId);

    void joinGroupWithVerify(int groupId, String verifyText);

    void requestGroupByGroupAliasId(long groupAliasId);

    void setGroupMsgRcvMode(long groupId, long folderId, ImGroupInfo.GroupMsgRcvMode mode);
}

