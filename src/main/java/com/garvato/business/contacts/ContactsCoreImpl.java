/*
 * Builds contacts data for IContactsClient listeners. requestContactsData gathers groups, the
 * user's own chat rooms and friends into one list, and notifyContacts sends the blacklist uids
 * through onGetContacts. contactsDirty starts true, is set again when the IM database is ready,
 * and is cleared only when a notification is sent. requestContacts notifies only when local is
 * true or the flag is set, while friend cache and friend list events notify whatever the flag
 * says. notifyContacts sends nothing unless the user is logged in.
 */
package com.garvato.business.contacts;

import androidx.collection.ArrayMap;

import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.chatroom.ChatRoomStore;
import com.garvato.business.im.IFriendClient;
import com.garvato.business.im.IImDbReadyClient;
import com.garvato.business.im.IImFriendClient;
import com.garvato.business.im.IImFriendCore;
import com.garvato.business.im.IImGroupCore;
import com.garvato.business.im.ImFriendInfo;
import com.garvato.common.core.CoreClientBase;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreError;
import com.garvato.common.core.CoreManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ContactsCoreImpl extends CoreClientBase implements IContactsCore {

    /**
     * Starts true so the first requestContacts(false) sends a notification.
     */
    private boolean contactsDirty = true;

    private IImFriendCore friendCore;

    public ContactsCoreImpl(){
        // Fetched once here and used for both the blacklist and the friend list.
        friendCore = CoreManager.getCore(IImFriendCore.class);
        CoreManager.registerAnnotatedClient(this);
    }
    @Override
    public void requestContacts(boolean local) {
        // After a notification, requestContacts(false) does nothing until onImLoginDbReady sets
        // the flag again.
        if (local || contactsDirty) {
            notifyContacts();
        }
    }

    private boolean isLoggedIn() {
        // A dropped connection after login also counts, so notifications still go out in that
        // state.
        return CoreManager.getAuthCore().isLogined() || CoreManager.getAuthCore().isDisconnectButHaveLogined();
    }

    // 已登录时把黑名单uid列表通知给联系人监听者
    private void notifyContacts() {
        if (isLoggedIn()) {
            MLog.debug("ContactsCoreImpl", "notifyContactsData");
            // Cleared only on an actual send; while logged out the flag stays set, so a later
            // request retries.
            contactsDirty = false;

            notifyCoreEvent(IContactsClient.class, "onGetContacts", friendCore.getBlacklistUids());
        }
    }

    @Override
    public void requestContactsData(Object requestData) {
        // The raw list mixes groups, chat room values and friend infos, in that order.
        List contactsList = new ArrayList<>();

        //加入群列表
        contactsList.addAll(CoreManager.getCore(IImGroupCore.class).getAllGroups());

        //加入频道
        ArrayMap chatRoomInfoMap = ChatRoomStore.INSTANCE.getChatRoomMap();

        if (!FP.empty(chatRoomInfoMap)) {
            // The cast assumes the map keys are Long room ids.
            Set<Long> roomIds = (Set<Long>) chatRoomInfoMap.keySet();
            for (long roomId : roomIds) {
                // Only rooms for which isMyChatRoom is true are added.
                if (ChatRoomStore.INSTANCE.isMyChatRoom(roomId)) {
                    contactsList.add(chatRoomInfoMap.get(roomId));
                }
            }
        }

        //加入好友
        contactsList.addAll(friendCore.getFriendList());

        // requestData is passed back unchanged so the caller can match the reply; unlike
        // notifyContacts, this path has no login check.
        notifyCoreEvent(IContactsClient.class, "onGetContactsData", requestData, contactsList);
    }


    @CoreClientListener(coreClientClass = IFriendClient.class)
    public void onFriendsCacheChanged() {
        notifyContacts();
    }

    @CoreClientListener(coreClientClass = IImFriendClient.class)
    public void onRequestFriendList(List<ImFriendInfo> friendList, CoreError coreError) {
        notifyContacts();
    }

    @CoreClientListener(coreClientClass = IImDbReadyClient.class)
    public void onImLoginDbReady(String uid) {
        // Only marks the flag; the next requestContacts sends the data.
        contactsDirty = true;
    }
}
