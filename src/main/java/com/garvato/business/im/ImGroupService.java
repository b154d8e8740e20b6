/*
 * Declares group table operations: saving, updating, listing and deleting groups, setting a
 * group's message receive mode and producing change events for a group or folder. Each method
 * returns an RxJava Maybe.
 */
package com.garvato.business.im;

import com.garvato.business.im.event.GroupOrFolderChangedEventArgs;
import com.garvato.business.im.event.GroupRcvModeEventArgs;

import io.reactivex.Maybe;

import java.util.List;

public interface ImGroupService {
   Maybe<Integer> deleteGroups(List<Long> groupIds);

   Maybe<List<ImGroupInfo>> saveGroups(List<ImGroupInfo> groups);

   Maybe<List<ImGroupInfo>> getGroupList();

   Maybe<GroupOrFolderChangedEventArgs> onGroupOrFolderChanged(long groupId, long folderId);

   Maybe<List<ImGroupInfo>> getAllGroups();

   Maybe<GroupRcvModeEventArgs> setGroupRcvMode(long groupId, ImGroupInfo.GroupMsgRcvMode mode, long folderId);

   /**
    * Takes the whole group record, while onGroupOrFolderChanged takes only ids.
    */
   Maybe<GroupOrFolderChangedEventArgs> notifyGroupChanged(ImGroupInfo info);

   Maybe<ImGroupInfo> saveGroup(ImGroupInfo info);

   Maybe<ImGroupInfo> updateGroup(ImGroupInfo info);

   Maybe<List<ImGroupInfo>> updateGroupList(List<ImGroupInfo> groups);
}
