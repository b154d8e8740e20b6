/*
 * Keeps the signed-in user's IM group and folder membership in step across the server, the shared
 * ImStore state, the local database and IImGroupClient listeners. Requests go out through
 * GroupMsgSender. Replies and server notices arrive at the annotated methods of messageHandler,
 * which build ImGroupInfo records, dispatch them into the store through GroupInfoStore, persist
 * them via imDbCore and announce results with notifyCoreEvent. A group's own record uses its group
 * id as its folder id, so a folder id of 0 is turned into the group id before lookups. Login,
 * logout and database-ready callbacks track currentUserId, clear the store on logout or when the
 * account changes, and reload the list from the database, the server or both.
 */
package com.garvato.business.im;

import android.os.Looper;

import com.im.outlet.group.GroupMsgSender;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.CommonPref;
import com.garvato.business.chatroom.ChatRoomStore;
import com.garvato.business.im.model.converter.GroupInfoConverter;
import com.garvato.business.im.chat.ImStore;
import com.garvato.business.im.chat.store.FriendList;
import com.garvato.business.im.chat.store.GroupRecord;
import com.garvato.business.im.model.action.AddGroupsAction;
import com.garvato.business.im.model.action.ClearGroupsInfoAction;
import com.garvato.business.im.model.action.RemoveGroupAction;
import com.garvato.business.im.model.action.UpdateGroupsAction;
import com.garvato.business.im.sdkwrapper.ImSdkConverter;
import com.garvato.common.core.CoreClientBase;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreError;
import com.garvato.common.core.CoreManager;
import com.garvato.common.db.DbManager;

import app.sdk.ImCoreWrapper;

import app.im.handler.ImBaseHandler;

import net.renvatec.BattleConfig;
import net.renvatec.FolderPropertyInfo;
import net.renvatec.IdNameInfo;
import net.renvatec.IntMapMessage;
import net.renvatec.NamedValue;

import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves IImGroupCore calls and also receives login and database-ready events, because the
 * constructor registers this object with CoreManager.
 */
public class ImGroupCoreImpl extends CoreClientBase implements IImGroupCore {

    private static final String TAG = "ImGroupCoreImpl";

    /**
     * User id that the handlers compare against so notices about other users are ignored; it is
     * set from the auth core on login and database-ready events and reset to 0 on logout.
     */
    private long currentUserId;
    /**
     * Set only when the IM state becomes AutoRelogin. onImLoginDbReady reads and clears it, so the
     * database-ready event after an automatic relogin neither resets currentUserId nor clears the
     * store.
     */
    private boolean autoRelogin = false;
    /**
     * Database core through which every save, update and delete of group records here passes; each
     * call is followed by subscribe with a success consumer and an error consumer.
     */
    private IImDbCore imDbCore;

    public ImGroupCoreImpl() {
        // Registers this object so CoreManager delivers IImDbReadyClient and IImLoginClient events
        // to the annotated listener methods below.
        CoreManager.registerAnnotatedClient(this);
        imDbCore = DbManager.getDb(IImDbCore.class);
        DbManager.fetchImDbData();
        // messageHandler is declared after the constructor in the source, but Java runs field
        // initializers before the constructor body, so the handler already exists when it is added
        // here.
        ImCoreWrapper.addHandler(messageHandler);
        // If IM is already logged in when this object is built, the user id is read now and the
        // group list is requested from the server only (fromDb false, fromPuush true).
        if (CoreManager.getImCore().isLoggedIn()) {
            currentUserId = CoreManager.getAuthCore().getUserId();
            requestGroupList(false, true);
        }
    }

    /**
     * Built with the main looper; each method carries a MessageId value, and that value rather
     * than the method name ties the method to an incoming message.
     */
    private ImBaseHandler messageHandler = new ImBaseHandler(Looper.getMainLooper()) {
        @ImBaseHandler.MessageId(message = 43002)
        public void onJoinGroupOrFolderRes(int resCode, long userId, int groupId, int folderId, long adminUid, byte addType) {

            if (ChatRoomStore.INSTANCE.isChatRoom(groupId)) {
                //this is chatroom, should not process deeper
                return;
            }

            MLog.info(TAG, "onJoinGroupOrFolderRes resCode = " + resCode +
                    ", userId = " + userId +
                    ", groupId = " + groupId +
                    ", folderId = " + folderId +
                    ", adminUid = " + adminUid +
                    ", addType = " + addType);
            // Only join results for the signed-in user change local state; results for other users
            // are logged and dropped.
            if (userId == currentUserId) {
                MLog.debug(TAG, "onJoinGroupOrFolderRes=1111111111111111111111");
                // A join to the group itself can report folder 0, and it is stored as the group's
                // own record: groupId 500 with folderId 0 becomes (500, 500).
                if (folderId == 0) {
                    folderId = groupId;
                }

                // An existing membership makes the whole reply a no-op, so a repeated success
                // notice neither re-adds the record nor fires a second onJoinGroupOrFolderNotify.
                if (!isGroupMember(groupId, folderId)) {
                    MLog.debug(TAG, "onJoinGroupOrFolderRes=2222222222222222222");
                    // 200 is the success code throughout this handler; any other code is wrapped
                    // in a CoreError in the Im domain and passed to listeners together with the
                    // ids.
                    if (resCode == 200) {
                        MLog.debug(TAG, "onJoinGroupOrFolderRes=3333333333333333333");
                        // addGroupOrFolder puts a bare record into the store and requests its
                        // details before listeners hear of the join, so a listener that reads the
                        // store already finds the membership.
                        addGroupOrFolder(groupId, folderId);
                        notifyCoreEvent(IImGroupClient.class, "onJoinGroupOrFolderNotify", groupId, folderId, null);
                        MLog.info(TAG, "notify onJoinGroupOrFolderRes groupId = " + groupId + ", folderId = " + folderId);
                    } else {
                        MLog.debug(TAG, "onJoinGroupOrFolderRes=444444444444444444444444");
                        notifyCoreEvent(IImGroupClient.class, "onJoinGroupOrFolderNotify",
                                groupId,
                                folderId,
                                new CoreError(CoreError.Domain.Im, resCode));
                    }
                }
            }
            MLog.debug(TAG, "onJoinGroupOrFolderRes=55555555555555555555555");
        }

        @ImBaseHandler.MessageId(message = 43018)
        public void onAddGrpListRes(int resCode) {
            // Only logged; this result changes no state and fires no event.
            MLog.info(TAG, "onAddGrpListRes");
        }

        @ImBaseHandler.MessageId(message = 43004)
        public void onGetGroupListRes(Map<Integer, IntMapMessage> groupListToRcvMode) {

            MLog.info(TAG, "onGetGroupListRes groupListToRcvMode.size = " + FP.size(groupListToRcvMode));
            if (groupListToRcvMode != null) {//null indicate error
                // groupList gets one id per group for the detail request, groupInfoList gets every
                // record to persist, and updateGroupMap gets records by folder id for one batched
                // store update.
                List<Long> groupList = new ArrayList<>();
                List<ImGroupInfo> groupInfoList = new ArrayList<>();
                Map<Long, ImGroupInfo> updateGroupMap = new HashMap<>();
                for (final Map.Entry<Integer, IntMapMessage> entry : groupListToRcvMode.entrySet()) {
                    // Folder ids are gathered per group because requestFolderInfos takes a single
                    // group id with its folder list.
                    List<Long> folderList = new ArrayList<>();
                    ImGroupInfo imGroupInfo = null;
                    for (final Map.Entry<Integer, Integer> subEntry : entry.getValue().map.entrySet()) {
                        // A record already in the store is converted and reused so details loaded
                        // earlier are kept; only its group id and receive mode are overwritten
                        // below.
                        GroupRecord groupInfo = getGroupStore().findActiveGroup(subEntry.getKey());
                        if (groupInfo != null) {//already exists in store
                            //use it
                            imGroupInfo = GroupInfoConverter.toGroupInfo(groupInfo);
                            // Each record is keyed by its folder id. For a group's own record this
                            // is the same value as the group id.
                            updateGroupMap.put(Long.valueOf(subEntry.getKey()), imGroupInfo);
                        } else {
                            //no group info
                            imGroupInfo = new ImGroupInfo();
                            // A record missing from the store starts with only the folder id; its
                            // name and other details come from the folder and group detail
                            // requests sent below.
                            imGroupInfo.folderId = subEntry.getKey();
                            updateGroupMap.put(imGroupInfo.folderId, imGroupInfo);
                        }
                        // The group id is set after the object went into updateGroupMap; the map
                        // holds the same object, so the batched store update still sees this
                        // value.
                        imGroupInfo.groupId = entry.getKey();
                        //get detail info: mode
                        if (isMsgForbidden(imGroupInfo.groupId, imGroupInfo.folderId)) {
                            imGroupInfo.msgRcvMode = ImGroupInfo.GroupMsgRcvMode.Msg_Rcv_Forbidden;
                        } else {
                            imGroupInfo.msgRcvMode = ImGroupInfo.GroupMsgRcvMode.getMode(subEntry.getValue());
                        }
                        // Example: group 10 with map {10: 1, 11: 0} yields records (10, 10) and
                        // (10, 11); if (10, 11) reports isFolder, folderList becomes [11] and
                        // requestFolderInfos(10, [11]) runs after the inner loop.
                        if (imGroupInfo.isFolder()) {
                            folderList.add(imGroupInfo.folderId);
                        }
                        // Every record built here is saved, folder or group, including those that
                        // already existed in the store.
                        groupInfoList.add(imGroupInfo);
                    }
                    // One entry per group key, collected so a single group detail request covers
                    // the whole reply.
                    groupList.add(Long.valueOf(entry.getKey()));
                    // Runs once per group even when folderList is empty; requestFolderInfos then
                    // sends nothing.
                    requestFolderInfos(entry.getKey(), folderList);
                }
                // An empty reply still dispatches an update with an empty map, so the store
                // receives the server's empty list; a non-empty reply dispatches only when at
                // least one record was built.
                if (FP.size(groupListToRcvMode) == 0 || !updateGroupMap.isEmpty()) {
                    GroupInfoStore.updateGroupInfo(GroupInfoConverter.toGroupRecordMap(updateGroupMap));
                }
                // Sent after the store update above, so detail replies that check isGroupMember
                // find these records.
                requestGroupInfos(groupList);
                // Every group and folder record built from this reply is saved to the database.
                saveGroups(groupInfoList);
                // The sync request goes out last, once the list is in the store and queued for
                // saving.
                GroupMsgSender.sendGroupSyncRequest();
                MLog.info(TAG, "onGetGroupListRes groupList.size = " + FP.size(groupInfoList));
            } else {
                // A null map is reported to listeners as CoreError 1003 with a null list, and the
                // store is left as it was.
                notifyCoreEvent(IImGroupClient.class, "onRequestGroupList", null, new CoreError(CoreError.Domain.Im, 1003, "group list is null"));
            }
        }


        @ImBaseHandler.MessageId(message = 43007)
        public void onGetFolderSimplePropertyRes(int groupId, Map<Integer, NamedValue> folderProps) {
            if (ChatRoomStore.INSTANCE.isChatRoom(groupId)) {
                //this is chatroom, should not process deeper
                return;
            }
            MLog.info(TAG, "onGetFolderSimplePropertyRes gid = " + groupId);
            // An empty or missing property map ends the call with no store change and no event.
            if (FP.size(folderProps) <= 0) {
                return;
            }
            // simpleFolderList gets every folder for the event, while groupInfoList gets only the
            // records that pass the membership check and are saved.
            List<ImGroupInfo> simpleFolderList = new ArrayList<>();
            List<ImGroupInfo> groupInfoList = new ArrayList<>();
            for (Map.Entry<Integer, NamedValue> entry : folderProps.entrySet()) {
                NamedValue value = entry.getValue();
                // Reuses the stored record when the user belongs to this folder, otherwise a new
                // detached one, so fields not set here keep their stored values.
                ImGroupInfo imGroupInfo = getOrCreateGroupInfo(groupId, value.id);
                imGroupInfo.folderName = value.label;
                imGroupInfo.authMode = ImSdkConverter.toAuthMode(value.flag);
                simpleFolderList.add(imGroupInfo);

                // The alias comes from the parent group's own record, not from the folder, and is
                // 0 when the user is not a member of that group.
                imGroupInfo.aliasId = getAliasId(groupId);
                // The record is dispatched before the membership check below, so that check sees
                // the store as it is after this dispatch.
                GroupInfoStore.dispatchGroupInfo(imGroupInfo);
                if (isGroupMember(imGroupInfo.groupId, imGroupInfo.folderId)) {
                    groupInfoList.add(imGroupInfo);
                }
            }

            // The success side is an empty consumer, so only failures reach
            // GroupInfoListErrorHandler; the call runs even when the list is empty.
            imDbCore.saveGroups(groupInfoList).subscribe(Functions.emptyConsumer(),
                    new GroupInfoListErrorHandler(ImGroupCoreImpl.this));
            // Listeners receive every folder from the reply, including those that were not saved.
            notifyCoreEvent(IImGroupClient.class, "onRequestBaseFolderInfo", simpleFolderList, null);
            MLog.info(TAG, "onGetFolderSimplePropertyRes size = " + FP.size(simpleFolderList));
        }

        @ImBaseHandler.MessageId(message = 43006)
        public void onGetGroupSimplePropertyRes(Map<Integer, IdNameInfo> groupProps) {
            MLog.debug(TAG, "onGetGroupSimplePropertyRes groupProps.size: %s ", FP.size(groupProps));

            if (groupProps == null) {
                return;
            }

            // The check takes the whole key set, so the reply is handled or dropped as a unit, not
            // group by group.
            if (ChatRoomStore.INSTANCE.isChatRoom(groupProps.keySet())) {
                //this is chatroom, should not process deeper
                return;
            }

            List<ImGroupInfo> basicGroupList = new ArrayList<>();
            List<ImGroupInfo> groupInfoList = new ArrayList<>();
            for (Map.Entry<Integer, IdNameInfo> entry : groupProps.entrySet()) {
                IdNameInfo value = entry.getValue();
                // Folder id 0 makes getOrCreateGroupInfo use the group's own record, (value.id,
                // value.id).
                ImGroupInfo imGroupInfo = getOrCreateGroupInfo(value.id, 0);
                imGroupInfo.groupName = value.name;
                // This lighter reply fills only the name and logo index; every other field keeps
                // its stored value when the record already exists.
                imGroupInfo.logoIndex = value.type;
                basicGroupList.add(imGroupInfo);
                // Same order as the folder reply: dispatch first, then the membership check
                // decides which records are saved.
                GroupInfoStore.dispatchGroupInfo(imGroupInfo);
                if (isGroupMember(imGroupInfo.groupId, imGroupInfo.folderId)) {
                    groupInfoList.add(imGroupInfo);
                }
            }
            imDbCore.saveGroups(groupInfoList).subscribe(Functions.emptyConsumer(),
                    new GroupInfoListErrorConsumer(ImGroupCoreImpl.this));
            notifyCoreEvent(IImGroupClient.class, "onRequestBaseGroupInfo", basicGroupList, null);
            MLog.info(TAG, "onGetGroupSimplePropertyRes size = " + FP.size(basicGroupList));

        }


        @ImBaseHandler.MessageId(message = 43001)
        public void onGetGroupPropertyRes(Long resCode, Map<Integer, BattleConfig> groupProps) {
            MLog.debug(TAG, "onGetGroupPropertyRes code: %s  size: %d ", resCode, FP.size(groupProps));
            if (groupProps == null) {
                return;
            }

            // Only a 200 reply changes state; any other code returns without an error event.
            if (resCode != 200L) {
                return;
            }

            if (ChatRoomStore.INSTANCE.isChatRoom(groupProps.keySet())) {
                //this is chatroom, should not process deeper
                return;
            }

            List<ImGroupInfo> detailGroupList = new ArrayList<>();
            List<ImGroupInfo> groupInfoList = new ArrayList<>();
            for (Map.Entry<Integer, BattleConfig> entry : groupProps.entrySet()) {
                BattleConfig value = entry.getValue();
                ImGroupInfo imGroupInfo = getOrCreateGroupInfo(value.id, 0);
                imGroupInfo.groupName = value.name;
                imGroupInfo.logoIndex = value.attack;
                imGroupInfo.logoUrl = value.icon;
                imGroupInfo.aliasId = value.hp;
                imGroupInfo.allowAdHocChat = value.auto;
                // priority is translated by ImSdkConverter.toAuthMode and limit by
                // GroupTopicMode.getMode; the other fields are copied as they are.
                imGroupInfo.authMode = ImSdkConverter.toAuthMode(value.priority);
                imGroupInfo.category = value.cooldown;
                imGroupInfo.subCategory = value.castRange;
                imGroupInfo.createTime = value.mp;
                imGroupInfo.groupBulletin = value.sound;
                imGroupInfo.groupDesc = value.desc;
                imGroupInfo.isPrivate = value.passive;
                imGroupInfo.topicMod = ImGroupInfo.GroupTopicMode.getMode(value.limit);
                detailGroupList.add(imGroupInfo);

                // Unlike the simple replies, records the user does not belong to are neither
                // dispatched nor saved here; they reach listeners only through detailGroupList.
                if (isGroupMember(imGroupInfo.groupId, imGroupInfo.folderId)) {
                    GroupInfoStore.dispatchGroupInfo(imGroupInfo);
                    groupInfoList.add(imGroupInfo);
                }
            }
            imDbCore.saveGroups(groupInfoList).subscribe(Functions.emptyConsumer(),
                    new GroupInfoListFailConsumer(ImGroupCoreImpl.this));
            notifyCoreEvent(IImGroupClient.class, "onRequestDetailGroupInfo", detailGroupList, null);
            MLog.info(TAG, "onGetGroupPropertyRes size = " + FP.size(detailGroupList));
        }

        @ImBaseHandler.MessageId(message = 43005)
        public void onGetFolderPropertyRes(int groupId, Map<Integer, FolderPropertyInfo> groupProps) {
            // Checked before the chat room test, so an empty reply returns without consulting
            // ChatRoomStore.
            if (FP.size(groupProps) <= 0) {
                return;
            }

            if (ChatRoomStore.INSTANCE.isChatRoom(groupId)) {
                //this is chatroom, should not process deeper
                return;
            }

            List<ImGroupInfo> detailFolderList = new ArrayList<>();
            List<ImGroupInfo> groupInfoList = new ArrayList<>();
            for (Map.Entry<Integer, FolderPropertyInfo> entry : groupProps.entrySet()) {
                FolderPropertyInfo value = entry.getValue();
                ImGroupInfo imGroupInfo = getOrCreateGroupInfo(groupId, value.id);
                imGroupInfo.folderName = value.name;
                imGroupInfo.authMode = ImSdkConverter.toAuthMode(value.typeA);
                imGroupInfo.createTime = value.count;
                imGroupInfo.groupDesc = value.title;
                imGroupInfo.groupBulletin = value.desc;
                imGroupInfo.topicMod = ImGroupInfo.GroupTopicMode.getMode(value.typeB);
                // Folders take their alias from the parent group, as in the simple folder reply.
                imGroupInfo.aliasId = getAliasId(groupId);
                detailFolderList.add(imGroupInfo);

                // As with group details, only member folders are dispatched and saved, while all
                // of them go to listeners.
                if (isGroupMember(imGroupInfo.groupId, imGroupInfo.folderId)) {
                    GroupInfoStore.dispatchGroupInfo(imGroupInfo);
                    groupInfoList.add(imGroupInfo);
                }
            }

            imDbCore.saveGroups(groupInfoList).subscribe(Functions.emptyConsumer(),
                    new GroupInfoUpdateErrorHandler(ImGroupCoreImpl.this));
            notifyCoreEvent(IImGroupClient.class, "onRequestDetailFolderInfo", detailFolderList, null);
            MLog.info(TAG, "onGetGroupPropertyRes size = " + FP.size(detailFolderList));
        }

        // Uses the parent group's channel id as the alias: a member of group 7 whose own record
        // has channel 9001 gets 9001, while a non-member or a missing record gives 0.
        private long getAliasId(long groupId) {
            long aliasId = 0L;
            if (isGroupMember(groupId, groupId)) {
                //user belongs to this group
                GroupRecord groupInfo = getGroupStore().findActiveGroup(groupId);
                if (groupInfo != null) {
                    aliasId = groupInfo.getChannelId();
                }
            }
            return aliasId;
        }

        @ImBaseHandler.MessageId(message = 43008)
        public void onGetGroupByAliasIdRes(int resCode, int groupId, int aliasId, long originGrpId, int authMode, String groupName) {
            if (ChatRoomStore.INSTANCE.isChatRoom(groupId)) {
                //this is chatroom, should not process deeper
                return;
            }

            MLog.info(TAG, "onGetGroupByAliasIdRes resCode=" + resCode + ",authMode=" + authMode);
            if (resCode == 200) {
                //success
                ImGroupInfo imGroupInfo = getOrCreateGroupInfo(groupId, 0);
                // The record built here goes only to listeners; it is neither dispatched nor
                // saved, so a lookup by alias adds no membership.
                imGroupInfo.aliasId = aliasId;
                imGroupInfo.authMode = ImSdkConverter.toAuthMode(authMode);
                imGroupInfo.groupName = groupName;
                notifyCoreEvent(IImGroupClient.class, "onRequestGroupByGroupAliasId", imGroupInfo, null);
            } else {
                //error
                notifyCoreEvent(IImGroupClient.class, "onRequestGroupByGroupAliasId", null, new CoreError(CoreError.Domain.Im, resCode));
            }
        }

        @ImBaseHandler.MessageId(message = 43003)
        public void onSetGrpMsgRcvModeRes(int resCode, int groupId, int folderId, int recvMode) {
            if (ChatRoomStore.INSTANCE.isChatRoom(groupId)) {
                //this is chatroom, should not process deeper
                return;
            }

            MLog.info(TAG, "onSetGrpMsgRcvModeRes resCode: %d, gid: %d, fid: %d, recvMode: %d", resCode, groupId,
                    folderId, recvMode);
            if (resCode == 200) {
                // The mode taken from the reply is the one stored, not the mode that was
                // originally requested.
                ImGroupInfo.GroupMsgRcvMode mode = ImGroupInfo.GroupMsgRcvMode.getMode(recvMode);
                ImGroupInfo imGroupInfo = getOrCreateGroupInfo(groupId, folderId);
                imGroupInfo.msgRcvMode = mode;

                GroupInfoStore.dispatchGroupInfo(imGroupInfo);

                // A server-confirmed mode replaces any local forbidden flag, so the flag is
                // cleared; otherwise the next list reply would still report this group as
                // forbidden.
                saveMsgForbidden(groupId, folderId, false);
                // No event is sent here; GroupMsgModeConsumer receives the database result and
                // UpdateGroupMsgModeErrorHandler any failure.
                imDbCore.updateGroupRcvMode(groupId, mode, folderId).subscribe(new GroupMsgModeConsumer(ImGroupCoreImpl.this),
                        new UpdateGroupMsgModeErrorHandler(ImGroupCoreImpl.this));
            } else {
                // A failed change reports the mode from the reply together with the error and
                // leaves the store and the local flag untouched.
                notifyCoreEvent(IImGroupClient.class, "onSetGroupMessageReceiveMode", groupId, folderId,
                        ImGroupInfo.GroupMsgRcvMode.getMode(recvMode), new CoreError(CoreError.Domain.Im, resCode));
            }
        }

        @ImBaseHandler.MessageId(message = 43033)
        public void onAcceptedInvitationToGroupFromChannelNotify(int resCode, int groupId, long channelId, long inviteeId) {
            MLog.info(TAG, "onAcceptedInvitationToGroupOrFolderNotify resCode = " + resCode + ", groupId = " + groupId + ", channelId = "
                    + channelId + ", inviteeId = " + inviteeId);
            // Invitations accepted by other users are ignored.
            if (inviteeId != currentUserId) {
                return;
            }
            // On success the group id is used as the folder id too, so the join is stored as the
            // group's own record.
            if (resCode == 200) {
                //success
                addGroupOrFolder(groupId, groupId);
                notifyCoreEvent(IImGroupClient.class, "onAcceptJoinGroupInvitationFromChannelNotify", groupId, channelId, inviteeId, null);
            } else {
                notifyCoreEvent(IImGroupClient.class, "onAcceptJoinGroupInvitationFromChannelNotify", groupId, channelId, inviteeId, new CoreError(CoreError.Domain.Im, resCode));
            }
        }

        @ImBaseHandler.MessageId(message = 43014)
        public void onJoinGroupWithVerifyNotifyRes(int resCode, int groupId, int checkSum, long title, long id, String msg) {
            if (ChatRoomStore.INSTANCE.isChatRoom(groupId)) {
                //this is chatroom, should not process deeper
                return;
            }

            MLog.info(TAG, "onJoinGroupWithVerifyNotifyRes resCode = " + resCode + ", groupId = " + groupId + ", timeStamp = " + checkSum + ", oldKey = " + title + ", key = " + id + ", pngBin = " + msg);
            if (resCode == 200) {
                if (!isGroupMember(groupId, groupId)) {
                    // The record starts with only ids and is dispatched before requestGroupInfos,
                    // so detail replies that check isGroupMember treat it as joined; unlike
                    // addGroupOrFolder, nothing is written to the database here and no status
                    // message is sent.
                    ImGroupInfo info = new ImGroupInfo();
                    info.groupId = groupId;
                    info.folderId = groupId;
                    GroupInfoStore.dispatchGroupInfo(info);

                    List<Long> infoList = new ArrayList<>();
                    infoList.add(Long.valueOf(groupId));
                    requestGroupInfos(infoList);

                    // A group that is already joined produces no event on success, while a failure
                    // code is always reported.
                    notifyCoreEvent(IImGroupClient.class, "onJoinGroupWithVerifyNotify", groupId, null);
                    MLog.info(TAG, "notify onJoinGroupWithVerifyNotifyRes groupId = " + groupId);
                }
            } else {
                notifyCoreEvent(IImGroupClient.class, "onJoinGroupWithVerifyNotify",
                        groupId,
                        new CoreError(CoreError.Domain.Im, resCode));
            }
        }

        @ImBaseHandler.MessageId(message = 43013)
        public void onQuitGroupOrFolderNotify(int resCode, int groupId, int folderId, long reqUid,
                                              boolean becomeIndepent) {
            if (ChatRoomStore.INSTANCE.isChatRoom(groupId)) {
                //this is chatroom, should not process deeper
                return;
            }

            MLog.info(TAG, "onQuitGroupOrFolderNotify resCode = " + resCode + ", gid = " + groupId + ", fid = " + folderId + ", reqUid = " + reqUid +
                    ", becomeIndepent = " + becomeIndepent);
            // Only quits requested by the signed-in user are applied.
            if (reqUid != currentUserId) {
                return;
            }
            // A quit from a group or folder not in the store is dropped without an event, even for
            // failure codes.
            if (!isGroupMember(groupId, folderId)) {
                return;
            }
            if (resCode == 200) {
                //success
                if (checkGroupOrFolder(groupId, folderId) == 0) {
                    // checkGroupOrFolder returns an int from GroupMsgSender: 0 removes every
                    // stored record whose getOwnerUid equals groupId, each with its own event, 1
                    // removes only (groupId, folderId), and any other value changes nothing.
                    // Example: result 0 for group 300 removes (300, 300) and (300, 301) when both
                    // records have getOwnerUid 300.
                    List<GroupRecord>  groupInfoList = getGroupStore().getGroups();
                    for (GroupRecord groupInfo : groupInfoList) {
                        if (groupId == groupInfo.getOwnerUid())
                        {
                            deleteGroupOrFolder(groupInfo.getOwnerUid(),groupInfo.getGroupId());
                            notifyCoreEvent(IImGroupClient.class, "onQuitGroupOrFolderNotify", groupInfo.getOwnerUid(), groupInfo.getGroupId(), null);
                            MLog.info(TAG, "notify onQuitGroupOrFolderNotify groupId = " + groupInfo.getOwnerUid() + ", folderId = " + groupInfo.getGroupId());
                        }

                    }
                } else if (checkGroupOrFolder(groupId, folderId) == 1) {
                    // The check ran a second time to reach this branch instead of reusing the
                    // first result.
                    deleteGroupOrFolder(groupId, folderId);
                    notifyCoreEvent(IImGroupClient.class, "onQuitGroupOrFolderNotify", groupId, folderId, null);
                    MLog.info(TAG, "notify onQuitGroupOrFolderNotify groupId = " + groupId + ", folderId = " + folderId);
                }
            } else {
                notifyCoreEvent(IImGroupClient.class, "onQuitGroupOrFolderNotify", groupId, folderId, new CoreError(CoreError.Domain.Im, resCode));
            }
        }

        @ImBaseHandler.MessageId(message = 43027)
        public void onAcceptedInvitationToGroupOrFolderNotify(int resCode, int gid, int fid, long inviteeId,
                                                              long inviterUid, int type, boolean needJoinGroup) {
            MLog.info(TAG, "onAcceptedInvitationToGroupOrFolderNotify resCode = " + resCode + ", gid = " + gid + ", fid = " + fid +
                    ", inviteeId = " + inviteeId +
                    ", inviterId = " + inviterUid + ", type = " + type + ", fromDefaultFolder = " + needJoinGroup);
            // Invitations accepted by other users are ignored.
            if (inviteeId != currentUserId) {
                return;
            }
            if (resCode == 200) {
                //success
                addGroupOrFolder(gid, fid);
                // Both group and folder invitations pass through addGroupOrFolder, which sends the
                // status message even when the membership is already stored.
                notifyCoreEvent(IImGroupClient.class, "onAcceptInvitationNotify",
                        gid,
                        fid,
                        inviterUid,
                        needJoinGroup, null);
            } else {
                notifyCoreEvent(IImGroupClient.class, "onAcceptInvitationNotify",
                        gid,
                        fid,
                        inviterUid,
                        needJoinGroup,
                        new CoreError(CoreError.Domain.Im, resCode));
            }
        }

        @ImBaseHandler.MessageId(message = 43009)
        public void onKickGrpOrFldMemberNotify(int resCode, int groupId, int folderId, long reqUid,
                                               String custReason,
                                               boolean isDefGroup,
                                               ArrayList<Long> kickedUids, ArrayList<Long> indepentUids,
                                               Map<Long, Integer> modifiedVip) {
            MLog.info(TAG, "onKickGrpOrFldMemberNotify resCode = " + resCode + ", gid = " + groupId + ", fid = " + folderId + ", reqUid = " + reqUid +
                    ", fldName = " + custReason + ", kickedUids = " + FP.size(kickedUids) + ", indepentUids = " + FP.size(indepentUids) +
                    ", noKick = " + FP.size(modifiedVip));
            // The membership check comes before the kicked-user check, so a kick from a group that
            // is not in the store is ignored whatever the lists hold.
            if (!isGroupMember(groupId, folderId)) {
                return;
            }
            // currentUserId is boxed to Long for contains, so the match is by value; only kicks
            // that include the signed-in user change local state.
            if (!kickedUids.contains(currentUserId)) {
                return;
            }
            if (resCode == 200) {
                //success
                if (checkGroupOrFolder(groupId, folderId) == 0) {
                    // Same removal rules as onQuitGroupOrFolderNotify: result 0 removes every
                    // record of the group, 1 only the named one.
                    List<GroupRecord>  groupInfoList = getGroupStore().getGroups();
                    for (GroupRecord groupInfo : groupInfoList) {
                        if (groupId == groupInfo.getOwnerUid())
                        {
                            deleteGroupOrFolder(groupInfo.getOwnerUid(),groupInfo.getGroupId());
                            notifyCoreEvent(IImGroupClient.class, "onKickGrpOrFldMemberNotify", groupInfo.getOwnerUid(), groupInfo.getGroupId(), custReason, reqUid,null);
                            MLog.info(TAG, "notify onKickGrpOrFldMemberNotify groupId = " + groupInfo.getOwnerUid() + ", folderId = " + groupInfo.getGroupId());
                        }
                    }
                } else if (checkGroupOrFolder(groupId, folderId) == 1) {
                    deleteGroupOrFolder(groupId, folderId);
                    notifyCoreEvent(IImGroupClient.class, "onKickGrpOrFldMemberNotify", groupId, folderId, custReason, reqUid,null);
                    MLog.info(TAG, "notify onKickGrpOrFldMemberNotify groupId = " + groupId + ", folderId = " + folderId);
                }

            } else {
                notifyCoreEvent(IImGroupClient.class, "onKickGrpOrFldMemberNotify", groupId, folderId, custReason,
                        reqUid,
                        new CoreError(CoreError.Domain.Im, resCode));
            }
        }

        @ImBaseHandler.MessageId(message = 43048)
        public void onKickUserOutOfGrpOrFldRes(int resCode, int gid, int fid, long kicker, String custReason,
                                               boolean isDefGroup,
                                               ArrayList<Long> kickUids, ArrayList<Long> owner,
                                               Map<Long, Integer> modifiedVip) {//same with onKickGrpOrFldMemberNotify
            MLog.info(TAG, "onKickUserOutOfGrpOrFldRes resCode = " + resCode + ", gid = " + gid + ", fid = " + fid + ", reqUid = " + kicker +
                    ", fldName = " + custReason + ", kickedUids = " + FP.size(kickUids) + ", indepentUids = " + FP.size(owner) +
                    ", isPrivate=" + isDefGroup);

            if (!isGroupMember(gid, fid)) {
                return;
            }
            // Only kick replies that list the signed-in user among the kicked ids are applied.
            if (!kickUids.contains(currentUserId)) {
                return;
            }
            if (resCode == 200) {
                //success
                if (checkGroupOrFolder(gid, fid) == 0) {
                    List<GroupRecord>  groupInfoList = getGroupStore().getGroups();
                    for (GroupRecord groupInfo : groupInfoList) {
                        if (gid == groupInfo.getOwnerUid())
                        {
                            deleteGroupOrFolder(groupInfo.getOwnerUid(),groupInfo.getGroupId());
                            // This reply reuses the event name onKickGrpOrFldMemberNotify, so
                            // listeners cannot tell it from a kick notice by the event name.
                            notifyCoreEvent(IImGroupClient.class, "onKickGrpOrFldMemberNotify", groupInfo.getOwnerUid(), groupInfo.getGroupId(), custReason, kicker,null);
                            MLog.info(TAG, "notify onKickUserOutOfGrpOrFldRes groupId = " + groupInfo.getOwnerUid() + ", folderId = " + groupInfo.getGroupId());
                        }
                    }
                } else if (checkGroupOrFolder(gid, fid) == 1) {
                    deleteGroupOrFolder(gid, fid);
                    notifyCoreEvent(IImGroupClient.class, "onKickGrpOrFldMemberNotify", gid, fid, custReason, kicker,null);
                    MLog.info(TAG, "notify onKickUserOutOfGrpOrFldRes groupId = " + gid + ", folderId = " + fid);
                }
            } else {
                notifyCoreEvent(IImGroupClient.class, "onKickGrpOrFldMemberNotify", gid, fid, custReason,
                        kicker,
                        new CoreError(CoreError.Domain.Im, resCode));
            }
        }

        @ImBaseHandler.MessageId(message = 43016)
        public void onGrpFldUnbanMe(long senderUid, int groupId, int folderId) {
            MLog.info(TAG, "onGrpFldUnbanMe reqUid = " + senderUid + ", gid = " + groupId + ", fid = " + folderId);
            // Ban and unban notices for groups or folders not in the store are ignored.
            if (isGroupMember(groupId, folderId)) {
                ImGroupInfo info = getOrCreateGroupInfo(groupId, folderId);
                info.isBanMe = false;
                GroupInfoStore.dispatchGroupInfo(info);
                // The whole record is written with addGroup, and both success and error go to
                // empty consumers, so nothing follows the write.
                imDbCore.addGroup(info).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
                notifyCoreEvent(IImGroupClient.class, "onGroupOrFolderUnbanMeNotify", groupId, folderId, senderUid);
            }
        }

        @ImBaseHandler.MessageId(message = 43015)
        public void onGrpFldBanMe(long senderUid, int groupId, int folderId, int trendsType, String message) {
            MLog.info(TAG, "onGrpFldBanMe reqUid = " + senderUid + ", gid = " + groupId + ", fid = " + folderId + ", banReason = " + trendsType
                    + ", custReason = " + message);
            if (isGroupMember(groupId, folderId)) {
                ImGroupInfo info = getOrCreateGroupInfo(groupId, folderId);
                info.isBanMe = true;
                GroupInfoStore.dispatchGroupInfo(info);
                imDbCore.addGroup(info).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
                notifyCoreEvent(IImGroupClient.class, "onGroupOrFolderBanMeNotify", groupId, folderId,
                        senderUid);
            }
        }

        @ImBaseHandler.MessageId(message = 43011)
        public void onRejectUserJoinGrpOrFld(int groupId, int folderId, long inviterUid, long rejecterUid, String invitationReason, byte reasonFlag) {
            if (ChatRoomStore.INSTANCE.isChatRoom(groupId)) {
                //this is chatroom, should not process deeper
                return;
            }

            MLog.info(TAG, "onRejectUserJoinGrpOrFld gid = " + groupId + ", fid = " + folderId + ", requesterUid = " + inviterUid +
                    ", responserUid = " + rejecterUid + ", reason = " + invitationReason +
                    ", rejectType = " + reasonFlag);

            // Rejections change no local state; the details are only forwarded to listeners.
            notifyCoreEvent(IImGroupClient.class, "onRejectUserJoinGrpOrFld",
                    groupId,
                    folderId,
                    inviterUid,
                    rejecterUid,
                    invitationReason,
                    reasonFlag);
        }

        @ImBaseHandler.MessageId(message = 43010)
        public void onDismissGrp(int resCode, int gid, long owner, String grpName, String invitationReason) {
            if (ChatRoomStore.INSTANCE.isChatRoom(gid)) {
                //this is chatroom, should not process deeper
                return;
            }

            MLog.info(TAG, "onDismissGrp resCode = " + resCode + ", gid = " + gid + ", reqUid = " + owner + ", grpName = " + grpName + ", reason = " + invitationReason);
            if (resCode == 200) {
                // Only (gid, gid) is passed for removal, and the event carries gid as both group
                // and folder id, along with the reason.
                deleteGroupOrFolder(gid, gid);
                notifyCoreEvent(IImGroupClient.class, "onDismissGroupOrFolderNotify", gid, gid, owner, grpName, invitationReason, null);
            } else {
                notifyCoreEvent(IImGroupClient.class, "onDismissGroupOrFolderNotify",
                        gid,
                        gid,
                        owner, grpName, invitationReason, new CoreError(CoreError.Domain.Im, resCode));
            }
        }

        @ImBaseHandler.MessageId(message = 43012)
        public void onDismissFld(int resCode, int gid, int fid, long owner, String grpName) {

            if (ChatRoomStore.INSTANCE.isChatRoom(gid)) {
                //this is chatroom, should not process deeper
                return;
            }

            MLog.debug(TAG, "zs ---groupProps.size()=%s ", gid);

            MLog.info(TAG, "onDismissFld resCode = " + resCode + ", gid = " + gid + ", fid = " + fid + ", reqUid = " + owner + ", fldName = " + grpName);
            if (resCode == 200) {
                // A folder id of 0 is turned into gid by deleteGroupOrFolder, which then removes
                // the group's own record; this event passes null where onDismissGrp passes a
                // reason.
                deleteGroupOrFolder(gid, fid);
                notifyCoreEvent(IImGroupClient.class, "onDismissGroupOrFolderNotify", gid, fid, owner, grpName, null, null);
            } else {
                notifyCoreEvent(IImGroupClient.class, "onDismissGroupOrFolderNotify",
                        gid,
                        fid,
                        owner, grpName, null, new CoreError(CoreError.Domain.Im, resCode));
            }
        }

        @ImBaseHandler.MessageId(message = 43026)
        public void onInviteUserToGroupOrFolder(int gid, int fid, long inviteeId, long inviter, int timeStamp, String invitationCard, String ext, int flag) {
            MLog.info(TAG, "onInviteUserToGroupOrFolder gid = " + gid + ", fid = " + fid +
                    ", inviteeId = " + inviteeId +
                    ", inviterId = " + inviter + ", checkSum = " + timeStamp + ", invitationMsg = " + invitationCard + ", extMsg = " + ext + ", type = " + flag);
        }
    };

    private void requestGroupListFromDb() {
        // Reads the stored group list; GroupListConsumer receives the result and
        // GroupListErrorConsumer any failure.
        imDbCore.getGroupList().subscribe(new GroupListConsumer(this),
                new GroupListErrorConsumer(this));
    }

    private void requestGroupListFromServer() {
        // A server request with no arguments; nothing is returned here.
        GroupMsgSender.sendGroupEmptyRequest();
    }

    /**
     * Static so the nested static GroupInfoStore can use it; it returns the friend list held in
     * the current ImStore state, which the membership checks in this class read.
     */
    static FriendList getGroupStore() {
        return ImStore.instance.getState().getFriendList();
    }

    private void saveGroups(List<ImGroupInfo> groups) {
        // Null or empty lists skip the database call entirely.
        if (groups != null && groups.size() > 0) {
            // The save gets its own copy, so a later change to the caller's list does not
            // affect the pending write.
            List<ImGroupInfo> copy = new ArrayList<>(groups);
            imDbCore.saveGroups(copy).subscribe(Functions.emptyConsumer(), new GroupInfoListErrorHandler(this));
        }
    }

    private void deleteGroupOrFolder(long groupId, long folderId) {
        // 0 means the group itself, so (42, 0) is deleted as (42, 42).
        if (folderId == 0) {
            folderId = groupId;
        }
        // The store removal is dispatched only for a stored membership, but the database delete
        // and the status message run on every call.
        if (isGroupMember(groupId, folderId)) {
            ImStore.instance.dispatch(new RemoveGroupAction(groupId, folderId));
        }
        imDbCore.removeGroup(groupId, folderId).subscribe(Functions.emptyConsumer(),
                new DelGroupErrorHandler(this));
        // Sends status value 1 for this folder because forbidden is false, the counterpart of
        // addGroupOrFolder, which sends 0.
        setGroupRcvMode(groupId, folderId, false);
    }

    @Override
    public boolean isGroupMember(long groupId, long folderId) {
        // The null check on the store makes this return false when ImStore holds no friend list.
        return getGroupStore() != null && getGroupStore().hasGroup(groupId, folderId);
    }

    private boolean addGroupOrFolder(long groupId, long folderId) {
        // The status message goes out before the membership check, so it is sent even when the
        // record already exists.
        setGroupRcvMode(groupId, folderId, true);
        if (!getGroupStore().hasGroup(groupId, folderId)) {
            ImGroupInfo info = new ImGroupInfo();
            info.groupId = groupId;
            info.folderId = folderId;
            // The bare record is dispatched before details are requested, so detail replies find
            // it through isGroupMember and save it.
            GroupInfoStore.dispatchGroupInfo(info);
            // Folders ask for folder details under their parent group; a group's own record asks
            // for group details by its group id.
            if (info.isFolder()) {
                List<Long> infoList = new ArrayList<>();
                infoList.add(Long.valueOf(folderId));
                requestFolderInfos(groupId, infoList);
            } else {
                List<Long> infoList = new ArrayList<>();
                infoList.add(Long.valueOf(groupId));
                requestGroupInfos(infoList);
            }

            imDbCore.addGroup(info).subscribe(Functions.emptyConsumer(),
                    new AddGroupErrorHandler(this));
            // True only when a new record was added; an existing membership returns false after
            // the status message.
            return true;
        }
        return false;
    }

    private ImGroupInfo getOrCreateGroupInfo(long groupId, long folderId) {
        ImGroupInfo info;
        // Example: (8, 0) looks up (8, 8); a record not in the store comes back as a new object
        // that stays out of the store until a caller dispatches it.
        if (folderId == 0) {
            folderId = groupId;
        }
        if (getGroupStore().hasGroup(groupId, folderId)) {
            info = GroupInfoStore.loadGroupInfo(groupId, folderId);
        } else {
            info = new ImGroupInfo();
            info.groupId = groupId;
            info.folderId = folderId;
        }
        return info;
    }

    @Override
    public ImGroupInfo getGroupInfoOf(long groupId, long folderId) {
        ImGroupInfo groupInfo = null;
        // When no membership record is found, ChatRoomStore is asked for the group instead.
        if (isGroupMember(groupId, folderId)) {
            groupInfo = GroupInfoStore.loadGroupInfo(groupId, folderId);
        }
        if (groupInfo == null) {
            groupInfo = ChatRoomStore.INSTANCE.getGroupInfo(groupId);
        }
        return groupInfo;
    }

    @Override
    public void quitGroup(long groupId, long folderId) {
        MLog.info(TAG, "quitGroupOrFolder groupId = " + groupId + ", folderId = " + folderId);
        // Ids are narrowed to int with plain casts before sending; no local state changes here.
        GroupMsgSender.sendGroupMemberOp((int) groupId, (int) folderId);
    }

    @Override
    public int checkGroupOrFolder(long groupId, long folderId) {
        // Returns GroupMsgSender's value unchanged; the quit and kick handlers treat 0 as the
        // whole group and 1 as a single group or folder.
        return GroupMsgSender.checkGroupMemberChange((int) groupId, (int) folderId);
    }

    @Override
    public void requestFolderInfos(long groupId, List<Long> folderIdList) {
        // A negative group id or a null or empty folder list sends nothing.
        if (groupId >= 0 && folderIdList != null && folderIdList.size() > 0) {
            MLog.info(TAG, "requestDetailFolderInfo groupId = " + groupId + "folderId size = " + folderIdList.size());
            List<Integer> realFolderIdList = FP.toIntegerList(folderIdList);
            GroupMsgSender.sendGroupEventToUsers((int) groupId, realFolderIdList);
        }
    }

    /**
     * The forbidden flag picks the status value, true sending 0 and false sending 1, and the
     * folder list here always holds exactly one id.
     */
    private void setGroupRcvMode(long groupId, long folderId, boolean forbidden) {
        List<Integer> folderList = new ArrayList<>();
        int fid = (int) folderId;
        folderList.add(fid);
        GroupMsgSender.sendGroupStatusToUsers((int) groupId, forbidden ? 0 : 1, folderList);
    }

    @Override
    public void requestGroupInfos(List<Long> groupIdList) {
        // A null or empty list sends nothing; all ids go out in one message.
        if (groupIdList != null && groupIdList.size() > 0) {
            MLog.info(TAG, "requestDetailGroupInfo size = " + groupIdList.size());
            List<Integer> realGoupIdList = FP.toIntegerList(groupIdList);
            GroupMsgSender.sendGroupMsgToUsers(realGoupIdList);
        }
    }

    @Override
    public void approveJoinGroupRequest(long groupId, long uid) {
        MLog.info(TAG, "approveJoinGroupRequest groupId = " + groupId + ", uid = " + uid);
        GroupMsgSender.sendGroupTimedRequest((int) groupId, uid);
        // The message cleanup runs right after the send, without waiting for any server reply.
        CoreManager.getCore(ImMessageCore.class).deleteMessagesWith(groupId, uid);
    }

    @Override
    public void acceptJoinGroupOrFolderInvitation(long groupId, long folderId, long inviterUid, int checkSum, int type) {
        MLog.info(TAG, "acceptJoinGroupOrFolderInvitation groupId = " + groupId + ", folderId = " + folderId +
                ", inviterUid = " + inviterUid + ", checkSum = " + checkSum + ", type = " + type);
        GroupMsgSender.sendGroupAttrUpdate((int) groupId, (int) folderId, inviterUid, checkSum, 0, type);
    }

    @Override
    public List<ImGroupInfo> getAllGroups() {
        MLog.info(TAG, "getGroupList");
        FriendList  groupStore = getGroupStore();
        List<ImGroupInfo> resultList = new ArrayList<>();
        List<GroupRecord>  groupInfoList = groupStore.getGroups();
        // Null entries in the store's list are skipped, and the result list is built new on each
        // call.
        for (GroupRecord groupInfo : groupInfoList) {
            if(groupInfo != null)
            {
                resultList.add(GroupInfoConverter.toGroupInfo(groupInfo));
            }

        }
        return resultList;
    }

    @Override
    public ImGroupInfo getGroupInfo(long channelId) {
        // Looks up by channel id, the same value getAliasId returns as a group's alias.
        return GroupInfoConverter.toGroupInfo(getGroupStore().findGroupByChannelId(channelId));
    }

    @Override
    public long getGroupOwnerUid(long groupId) {
        // -1 marks a group with no stored record.
        GroupRecord groupInfo = getGroupStore().findGroupById(groupId);
        if (groupInfo != null) {
            return groupInfo.getOwnerUid() ;
        } else {
            return -1L;
        }
    }

    /**
     * Static helpers that send record changes into ImStore as actions and read records back by
     * group and folder id; both the message handler and the public methods use them.
     */
    public static class GroupInfoStore {

        public static void updateGroupInfo(Map<Long, GroupRecord> groups) {
            MLog.info(TAG, "GroupInfoStoreDao updateGroupInfo");
            // The whole map goes in one UpdateGroupsAction, which onGetGroupListRes uses for its
            // batched update.
            ImStore.instance.dispatch(new UpdateGroupsAction(groups));
        }

        public static void dispatchGroupInfo(ImGroupInfo info) {
            // One record per AddGroupsAction; the single-record adds and updates in this class go
            // through here.
            ImStore.instance.dispatch(new AddGroupsAction(info));
        }

        public static ImGroupInfo loadGroupInfo(long groupId, long folderId) {
            // Looks up by the (group id, folder id) pair; handling of a missing record is left to
            // GroupInfoConverter.
            return GroupInfoConverter.toGroupInfo(getGroupStore().findGroupByOwnerAndId(groupId, folderId));
        }
    }

    @CoreClientListener(coreClientClass = IImDbReadyClient.class)
    public void onImLoginDbReady(String userName) {
        MLog.info(TAG, "onLoginReadyDb dbName = " + userName);
        // After an automatic relogin the user id and store are left as they are; in every case the
        // flag is then reset so the next database-ready event is handled normally. No list request
        // is made here.
        if (!autoRelogin) {
            if (currentUserId != CoreManager.getAuthCore().getUserId()) {
                ImStore.instance.dispatch(new ClearGroupsInfoAction());
            }
            currentUserId = CoreManager.getAuthCore().getUserId();
        }
        autoRelogin = false;
    }

    @CoreClientListener(coreClientClass = IImDbReadyClient.class)
    public void onLastAccountDbReady(String lastUser) {
        MLog.info(TAG, "onLastAccountDbReady dbName = " + lastUser);
        // A different user than the one tracked clears the store before the list is loaded from
        // the database only.
        if (currentUserId != CoreManager.getAuthCore().getUserId()) {
            ImStore.instance.dispatch(new ClearGroupsInfoAction());
        }
        currentUserId = CoreManager.getAuthCore().getUserId();
        requestGroupList(true, false);
    }

    @CoreClientListener(coreClientClass = IImDbReadyClient.class)
    public void onAuthLoginDbReady(String authUser) {
        MLog.info(TAG, "onAuthLoginDbReady dbName = " + authUser);
        // Same as onLastAccountDbReady: clear on a user change, then load from the database only.
        if (currentUserId != CoreManager.getAuthCore().getUserId()) {
            ImStore.instance.dispatch(new ClearGroupsInfoAction());
        }
        currentUserId = CoreManager.getAuthCore().getUserId();
        requestGroupList(true, false);
    }

    @CoreClientListener(coreClientClass = IImLoginClient.class)
    public void onImStateChange(IImLoginClient.ImState imState) {
        // Only the AutoRelogin state is acted on; it updates the user id and sets autoRelogin for
        // the next onImLoginDbReady.
        if (imState == IImLoginClient.ImState.AutoRelogin) {
            MLog.info(TAG, "onAutoRelogin");
            if (currentUserId != CoreManager.getAuthCore().getUserId()) {
                ImStore.instance.dispatch(new ClearGroupsInfoAction());
            }
            currentUserId = CoreManager.getAuthCore().getUserId();
            autoRelogin = true;
        }
    }

    @CoreClientListener(coreClientClass = IImLoginClient.class)
    public void onImLoginSucceed(long uid) {
        MLog.info(TAG, "onImLoginSucceed");
        // On login the list comes from the server only; the store is cleared first only if the
        // user changed.
        if (currentUserId != CoreManager.getAuthCore().getUserId()) {
            ImStore.instance.dispatch(new ClearGroupsInfoAction());
        }
        currentUserId = CoreManager.getAuthCore().getUserId();
        requestGroupList(false, true);
    }

    @CoreClientListener(coreClientClass = IImLoginClient.class)
    public void onImLogout() {
        // Logout clears the store unconditionally and sets the id to 0, so the next login with a
        // real user id counts as a user change.
        ImStore.instance.dispatch(new ClearGroupsInfoAction());
        currentUserId = 0;
    }

    /**
     * Load group info from the db and/or request it from the server.
     *
     * @param fromDb    fetch from db
     * @param fromPuush fetch from server
     */
    public void requestGroupList(boolean fromDb, boolean fromPuush) {
        MLog.info(TAG, "requestGroupList db = " + fromDb + ", server = " + fromPuush);
        // Both flags may be true; the database read is started before the server request, and
        // neither waits for the other.
        if (fromDb) {
            requestGroupListFromDb();
        }
        if (fromPuush) {
            requestGroupListFromServer();
        }
    }

    @Override
    public void joinGroupWithVerify(int groupId, String verifyText) {
        // Sent as given, with no check on the group id or the text.
        GroupMsgSender.sendGroupNameUpdate(groupId, verifyText);
    }

    @Override
    public void requestGroupByGroupAliasId(long groupAliasId) {
        // A negative alias sends nothing and fires no event.
        if (groupAliasId >= 0) {
            MLog.info(TAG, "requestGroupByGroupAliasId groupAliasId = " + groupAliasId);
            GroupMsgSender.sendGroupRequest((int) groupAliasId);
        }
    }

    private void saveMsgForbidden(long groupId, long folderId, boolean forbidden) {
        // A folder id of 0 means the group itself, so (12, 0) and (12, 12) both use the key
        // group_msg_forbidden_12.
        long id = folderId == 0 ? groupId : folderId;
        CommonPref.instance().putBoolean("group_msg_forbidden_" + id, forbidden);
    }

    final boolean isMsgForbidden(long groupId, long folderId) {
        long id = folderId == 0 ? groupId : folderId;
        // Returns false when no flag has been saved for the id.
        return CommonPref.instance().getBoolean("group_msg_forbidden_" + id, false);
    }

    @Override
    public void setGroupMsgRcvMode(long groupId, long folderId, ImGroupInfo.GroupMsgRcvMode mode) {
        MLog.info(TAG, "setGroupMessageReceiveMode groupId = " + groupId + ", folderId = " + folderId + ", mode = " + mode);
        // Forbidden is applied locally only, through the saved flag, the store, an event and the
        // database, with no server request; every other mode is only sent to the server here and
        // nothing local changes until a reply arrives.
        if (mode == ImGroupInfo.GroupMsgRcvMode.Msg_Rcv_Forbidden) {
            if (isGroupMember(groupId, folderId)) {
                saveMsgForbidden(groupId, folderId, true);
                // loadGroupInfo runs only after the membership check, so the lookup is for a
                // record the store holds.
                ImGroupInfo imGroupInfo = GroupInfoStore.loadGroupInfo(groupId, folderId);
                imGroupInfo.msgRcvMode = mode;
                GroupInfoStore.dispatchGroupInfo(imGroupInfo);
                notifyCoreEvent(IImGroupClient.class, "onSetGroupMessageReceiveMode", groupId,
                        folderId, mode, null);
                imDbCore.updateGroupRcvMode(groupId, mode, folderId).subscribe(Functions.emptyConsumer(),
                        new GroupMsgRevModeErrorHandler(this));
            } else {
                // Non-members get error 4003, and nothing is saved or dispatched.
                notifyCoreEvent(IImGroupClient.class, "onSetGroupMessageReceiveMode", groupId,
                        folderId, mode, new CoreError(CoreError.Domain.Im, 4003));
            }
        } else {
            GroupMsgSender.sendGroupTripleRequest((int) groupId, (int) folderId, mode.getValue());
        }
    }

}
