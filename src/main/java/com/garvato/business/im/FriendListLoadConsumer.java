/*
 * Merges friend rows loaded from the database with the in-memory friend state held by
 * ImFriendCoreImpl.FriendStateHelper. When that state has no friends, every row is kept, and
 * folder membership and folder titles are rebuilt and dispatched. Otherwise a row is kept only
 * when the state already holds that friend, and the row takes its folder and online status from
 * the state. In both cases the id-to-friend map is dispatched, and a non-empty result is announced
 * to IImFriendClient.
 */
package com.garvato.business.im;

import androidx.collection.ArrayMap;

import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.user.UserInfo;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class FriendListLoadConsumer implements Consumer<List<ImFriendInfo>> {
    final ImFriendCoreImpl owner;

    FriendListLoadConsumer(ImFriendCoreImpl owner) {
        this.owner = owner;
    }

    @Override
    public void accept(List<ImFriendInfo> friends) throws Exception {
        MLog.info("ImFriendCoreImpl", "getFriendListFromDB#onSuccess");
        List<ImFriendInfo> updateFriends = new ArrayList();
        Map<Long, ImFriendInfo> friendmap = new ArrayMap();

        // On a first load, friends are grouped by folderId and the last non-null folderName per
        // folder wins. For example, friends 1 and 2 in folder 5 give {5: [1, 2]}.
        if (!ImFriendCoreImpl.FriendStateHelper.getFriendState().hasFriends()) {
            Map<Integer, List<Long>> foldersMap = new ArrayMap();
            Map<Integer, String> foldersTitleMap = new ArrayMap();
            for (ImFriendInfo friend : friends) {
                friendmap.put(friend.id, friend);
                List<Long> friendIds = (List) foldersMap.get(friend.folderId);
                if (null == friendIds) {
                    friendIds = new ArrayList();
                }
                friendIds.add(friend.id);
                foldersMap.put(friend.folderId, friendIds);
                if (friend.folderName != null) {
                    foldersTitleMap.put(friend.folderId, friend.folderName);
                }
                updateFriends.add(friend);
            }
            ImFriendCoreImpl.FriendActionDispatcher.dispatchFolderMap(foldersMap, foldersTitleMap);
        } else {
            for (ImFriendInfo friend : friends) {
                UserInfo.OnlineState onlinestate;
                ImFriendInfo friendState = ImFriendCoreImpl.FriendStateHelper.getFriendInfoFromState(friend.id);
                // Only friends whose state entry has an empty nickName are merged. Rows with no
                // state entry, or with a non-empty nickname, are left out of both the map and the
                // event.
                if ((friendState != null) && (FP.empty(friendState.nickName))) {
                    friend.folderId = friendState.folderId;
                    friend.folderName = friendState.folderName;
                    onlinestate = friendState.onlineStatus;
                    // A null online status in the state keeps the row's own onlineStatus instead
                    // of clearing it.
                    if (onlinestate != null) {
                        friend.onlineStatus = onlinestate;
                    }
                    friendmap.put(friend.id, friend);
                    updateFriends.add(friend);
                }
            }
        }
        // Dispatched even when empty, so the state receives a map on every call.
        ImFriendCoreImpl.FriendStateHelper.dispatchFriendInfoMap(friendmap);

        if (updateFriends.size() > 0) {
            owner.notifyCoreEvent(IImFriendClient.class, "onRequestFriendList", new Object[]{
                    updateFriends, null
            });
        }
    }
}
