/*
 * Merges a group list fetched from the server into the group store. On a first load, when the
 * store holds no groups, every group is added; otherwise only groups that are already stored are
 * considered. Matched groups go to the store in one AddGroupsAction keyed by folderId, and clients
 * get onRequestGroupList only if something was added.
 */
package com.garvato.business.im;

import androidx.collection.ArrayMap;

import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.im.chat.ImStore;
import com.garvato.business.im.chat.store.GroupRecord;
import com.garvato.business.im.model.action.AddGroupsAction;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class GroupListConsumer
  implements Consumer<List<ImGroupInfo>>
{
  final ImGroupCoreImpl owner;
  
  GroupListConsumer(ImGroupCoreImpl owner)
  {
    this.owner = owner;
  }
  
  @Override
  public void accept(List<ImGroupInfo> groups)
    throws Exception
  {
    List addedGroups = new ArrayList<>();
    Map<Long, ImGroupInfo> groupMap = new ArrayMap<>();
    // Both branches mark groups whose messages are forbidden as Msg_Rcv_Forbidden, whether or not
    // the group is added.
    if (ImGroupCoreImpl.getGroupStore().getGroupCount() == 0)
    {
      for (ImGroupInfo info : groups)
      {
        // Keyed by folderId, so a later group with the same folderId replaces the earlier one in
        // the map while addedGroups keeps both.
        groupMap.put(info.folderId, info);
        addedGroups.add(info);
        if (owner.isMsgForbidden(info.groupId, info.folderId)) {
          info.msgRcvMode = ImGroupInfo.GroupMsgRcvMode.Msg_Rcv_Forbidden;
        }
      }
    }
    else
    {
      for (ImGroupInfo info : groups)
      {
        // only stored groups that still lack both name and description are refreshed
        GroupRecord storedGroup = ImGroupCoreImpl.getGroupStore().findGroupById(info.folderId);
        // A group that is missing from the store fails the null check and is never added in this
        // branch.
        if ((storedGroup != null) && (FP.empty(storedGroup.getGroupName())) && (FP.empty(storedGroup.getDescription())))
        {
          groupMap.put(info.folderId, info);
          addedGroups.add(info);
        }
        if (owner.isMsgForbidden(info.groupId, info.folderId)) {
          info.msgRcvMode = ImGroupInfo.GroupMsgRcvMode.Msg_Rcv_Forbidden;
        }
      }
    }
    if (!groupMap.isEmpty()) {
      ImStore.instance.dispatch(new AddGroupsAction(groupMap));
    }
    if (addedGroups.size() > 0) {
      // Clients receive the full incoming list, not only the groups that were added.
      owner.notifyCoreEvent(IImGroupClient.class, "onRequestGroupList", new Object[] { groups, null });
    }
    MLog.info("ImGroupCoreImpl", "onRequestGroupList size = " + FP.size(groups));
  }
}
