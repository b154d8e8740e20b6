package com.garvato.business.im;

import com.garvato.business.im.event.GroupOrFolderChangedEventArgs;
import com.garvato.business.im.event.GroupRcvModeEventArgs;

import io.reactivex.l;

import java.util.List;

/**
 * Group list storage and group change events, all returned as Observables.
 */
public interface ImGroupService {
   l<Integer> deleteGroups(List<Long> groupIds);

   l<List<ImGroupInfo>> saveGroups(List<ImGroupInfo> groups);

   l<List<ImGroupInfo>> getGroupList();

   l<GroupOrFolderChangedEventArgs> onGroupOrFolderChanged(long groupId, long folderId);

   l<List<ImGroupInfo>> getAllGroups();

   /**
    * The returned event describes the new receive mode for the group and folder.
    */
   l<GroupRcvModeEventArgs> setGroupRcvMode(long groupId, ImGroupInfo.GroupMsgRcvMode mode, long folderId);

   l<GroupOrFolderChangedEventArgs> notifyGroupChanged(ImGroupInfo info);

   l<ImGroupInfo> saveGroup(ImGroupInfo info);

   l<ImGroupInfo> updateGroup(ImGroupInfo info);

   l<List<ImGroupInfo>> updateGroupList(List<ImGroupInfo> groups);
}
