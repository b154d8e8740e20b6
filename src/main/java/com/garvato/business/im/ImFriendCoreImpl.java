/*
 * Keeps the IM friend list, user profiles and the user's own add-friend verification policy in
 * step between the IM SDK, the local database (dbCore) and the shared ImStore state, and reports
 * each change to IImFriendClient listeners through notifyCoreEvent. SDK pushes and replies arrive
 * on eventHandler, a main-thread handler whose methods merge the data into ImFriendInfo objects,
 * dispatch store actions, persist to the database and notify listeners. Login and database-ready
 * callbacks compare currentUserId with the authenticated uid, clear friend state when the account
 * changed, and then reload from the database or fetch the buddy list from the server. Outgoing
 * requests go through ImUserOutlet, ImProtocol or ImSdkClient, and their Rx results go to small
 * consumer classes that are handed this core. Static helpers build and query a T9SearchEngine
 * index over friend or group lists.
 */
package com.garvato.business.im;

import android.annotation.SuppressLint;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.collection.ArrayMap;

import com.im.outlet.imchat.ImChatOutlet;
import com.im.outlet.user.ImUserOutlet;
import com.yy.mobile.RxBus;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.http2.HttpManager;
import com.yy.mobile.http2.builder.HttpGetRequestBuilder;
import com.yy.mobile.t9search.T9SearchEngine;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.FileUtil;
import com.yy.mobile.util.SafeDispatchHandler;
import com.yy.mobile.util.asynctask.ScheduledTask;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.CommonPref;
import com.yy.mobile.util.valid.BlankUtil;
import com.garvato.business.UrlConfig;
import com.garvato.business.im.model.converter.FriendInfoConverter;
import com.garvato.business.im.chat.ImStore;
import com.garvato.business.im.chat.store.Folder;
import com.garvato.business.im.chat.store.FriendList;
import com.garvato.business.im.chat.store.ImState;
import com.garvato.business.im.chat.store.UserOfIm;
import com.garvato.business.im.event.SdkResultEventArgs;
import com.garvato.business.im.event.StatusEventArgs;
import com.garvato.business.im.model.action.AddFriendToFolderAction;
import com.garvato.business.im.model.action.AddUsersAction;
import com.garvato.business.im.model.action.ClearFriendsInfoAction;
import com.garvato.business.im.model.action.ClearFriendsListAction;
import com.garvato.business.im.model.action.RemoveFriendAction;
import com.garvato.business.im.model.action.RemoveFriendFolderAction;
import com.garvato.business.im.model.action.RemoveFriendFromFolderAction;
import com.garvato.business.im.model.action.UpdateFriendsAction;
import com.garvato.business.im.model.action.UpdateFriendsFolderAction;
import com.garvato.business.im.model.action.UpdateUsersRemarkAction;
import com.garvato.business.im.model.action.UpdateUsersStatusAction;
import com.garvato.business.im.sdkwrapper.FriendVerificationPolicy;
import com.garvato.business.im.sdkwrapper.GenderMapper;
import com.garvato.business.im.sdkwrapper.ImOnlineStatus;
import com.garvato.business.im.sdkwrapper.ImProtocol;
import com.garvato.business.user.UserInfo;
import com.garvato.common.core.CoreClientBase;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreError;
import com.garvato.common.core.CoreManager;
import com.garvato.common.db.DbManager;
import com.garvato.common.utils.CommonParamUtil;
import com.garvato.common.view.facehelper.FaceHelper;

import app.im.handler.ImBaseHandler;
import net.renvatec.RoleInfo;
import sdk.im.protocol.model.BuddyInfo;
import sdk.im.protocol.model.ImUserBaseInfo;
import sdk.im.protocol.model.ImUserDetailInfo;
import sdk.im.protocol.request.user.FriendListSortRequest;
import im.proto.message.UserProfileRequest;
import app.dispatch.ImSdkClient;
import app.sdk.ImCoreWrapper;

import io.reactivex.internal.functions.Functions;
import io.reactivex.Maybe;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Registered as a core client and SDK handler from its constructor, so creating an instance starts
 * database loading, a delayed group-list task and RxBus listening at once; the instance then lives
 * as the friend core behind IImFriendCore.
 */
public class ImFriendCoreImpl extends CoreClientBase implements IImFriendCore {
    private static final String TAG = "ImFriendCoreImpl";

    static final AtomicInteger counter = new AtomicInteger(0);

    /**
     * Shared by every sortFriendList call, so a single comparator instance serves all threads that
     * sort friend lists.
     */
    private static final Comparator<ImFriendInfo> friendComparator = new FriendInfoComparator();
    /**
     * The only key in dbContextMap, so getUnFriendDbContext always returns a context keyed by this
     * id.
     */
    private static final Long officialAccountId = 1193046L;

    private static final Map<Long, String> dbContextMap;

    static {
        // This is an immutable single-entry map from the official account id to a database context
        // name, returned as is by getUnFriendDbContext.
        dbContextMap = Collections.unmodifiableMap(
            Collections.singletonMap(officialAccountId, "im_un_friend_user_table_cotext")
        );
    }

    /**
     * Not read or written by any method of this class.
     */
    Runnable refreshTask;

    /**
     * Uid of the account whose friends are currently in the store; the login and db-ready
     * callbacks compare it with the auth core's uid before overwriting it, which is how an account
     * switch is detected, and onImLogout resets it to 0.
     */
    private long currentUserId;
    /**
     * Null until setVerificationPolicy is called; while null, getVerificationPolicy and getScore
     * return 0, the questionnaire getters return null and isNeedReverify returns false.
     */
    private FriendVerificationPolicy verificationPolicy;

    /**
     * Filled once by initOfficialAccount and then reused; it is cleared and refilled in place
     * rather than replaced, so a reference returned earlier stays current.
     */
    List<Long> officialAccountUids = new ArrayList<>();
    /**
     * Sent as the version query parameter by requestOfficialAccountInfo; it is still empty if
     * initOfficialAccount has not run, and defaults to "0.0.1" when the stored data has no
     * version.
     */
    String officialAccountVersion = "";
    /**
     * Set before parsing so the file is read at most once, even if parsing fails.
     */
    boolean officialAccountLoaded = false;

    /**
     * Read by isInBlackList and cleared on an account switch; no method shown here adds to it.
     */
    private List<Long> buddyUids = new ArrayList<>();

    /**
     * Runs on the main looper, so every SDK callback below touches the store and notifies
     * listeners on the main thread; each method is bound to an SDK message by its MessageId
     * annotation once the constructor passes this handler to ImCoreWrapper.addHandler.
     */
    private ImBaseHandler eventHandler = new ImBaseHandler(Looper.getMainLooper()) {
        @ImBaseHandler.MessageId(message = 42009)
        public void onAddBuddyPeerRes(long peerId, byte opCode, String leftMsf) {
            MLog.info(TAG, "onAddBuddyPeerRes, peer id: %d, op code: %d, leftMsf: %s", peerId, opCode, leftMsf);
        }

        @ImBaseHandler.MessageId(message = 42018)
        public void onAddBuddyRes(ImUserBaseInfo userInfo, int folderId, int jiFen, int uInfoVar, String remark) {
            if (userInfo != null) {
                MLog.info(TAG,
                        "onAddBuddyRes userInfo = " + userInfo + ", fid = " + folderId + ", rank = " + jiFen + ", uInfoVar = "
                        + uInfoVar + ", remark = " + remark);
                long uid = userInfo.uid;
                // Starting from the state's current entry keeps fields this reply does not carry,
                // such as remarks or channel data; a fresh object is used only when the store has
                // no entry.
                ImFriendInfo info = FriendStateHelper.getFriendInfoFromState(uid);
                if (info == null) {
                    info = new ImFriendInfo();
                }
                info.id = uid;
                info.folderId = folderId;
                // An unknown folderId gives a null from get(); the folder name is then left as it
                // was.
                Folder folder = ImStore.instance.getState().getFriendList().getFolders().get(folderId);
                if (folder != null) {
                    info.folderName = folder.getFolderName();
                }
                info.jiFen = jiFen;
                info.imId = userInfo.imId;
                info.nickName = userInfo.nickName;
                info.headPhotoIndex = userInfo.headPhotoIndex;
                info.headPhotoUrl = userInfo.headPhotoUrl;
                info.sex = GenderMapper.toGender(userInfo.gender);
                info.sign = userInfo.sign;
                info.onlineStatus = ImOnlineStatus.toOnlineState(userInfo.onlineStatus);
                int headPhotoIndex = info.headPhotoIndex;
                // A positive head photo index means a built-in face, so its built URL replaces
                // whatever URL the SDK sent; with index 0 the SDK URL is kept.
                if (headPhotoIndex > 0) {
                    info.headPhotoUrl = getHeadPhotoUrl(headPhotoIndex);
                }
                // The store is updated first so listeners notified below already see the new
                // friend, then the database write runs in the background with errors going to
                // AddFriendErrorConsumer.
                FriendStateHelper.putFriendInfo(uid, info);
                dbCore.saveFriendInfo(info).subscribe(Functions.emptyConsumer(), new AddFriendErrorConsumer(ImFriendCoreImpl.this));
                new ArrayList<>().add(Long.valueOf(uid));
                // Dispatches AddFriendToFolderAction so the new friend appears under folderId in
                // the store's folder lists.
                FriendActionDispatcher.dispatchFolderMove(uid, folderId);
                ImFriendCoreImpl.this.notifyCoreEvent(IImFriendClient.class, "onAddFriendNotify", Long.valueOf(uid), Integer.valueOf(folderId), info);
            }
        }

        @ImBaseHandler.MessageId(message = 42022)
        public void onAddFolderRes(int resCode, int folderId, String message) {
            MLog.info(TAG, "onAddFolderRes--resCode=" + resCode + ",fid=" + folderId);
            ImFriendCoreImpl.this.notifyCoreEvent(IImFriendClient.class, "onAddFolderRes", Integer.valueOf(resCode), Integer.valueOf(folderId), message);
        }

        @ImBaseHandler.MessageId(message = 42017)
        public void onAnswerByQuestionRes(long friendId, boolean isOk) {
            MLog.info(TAG, "hx--- friendId=" + friendId + ",isOk=" + isOk);
            ImFriendCoreImpl.this.notifyCoreEvent(IImFriendClient.class, "onAnswerByQuestionRes", Long.valueOf(friendId), Boolean.valueOf(isOk));
        }

        @ImBaseHandler.MessageId(message = 42039)
        public void onBuddyChannelInfoUpdate(long buddyUid, long channelvalueid, String channelsign, String data2, String data3) {
            MLog.info(TAG,
                    "onBuddyChannelInfoUpdate buddy uid: %d, channel id: %d, data1: %s, data2: %s, data3: %s ", buddyUid,
                    channelvalueid, channelsign, data2, data3);
            // Builds on the stored entry so that only the channel fields change; for an unknown
            // uid a new object holding only the id is used.
            ImFriendInfo info = getOrCreateFriendInfo(buddyUid);
            // Both 0 and -1 are stored as 0, so listeners only ever see 0 for "no channel"; for
            // example -1 becomes 0 and 12345 stays 12345.
            if (channelvalueid == 0L) {
                info.channelvalueid = 0L;
            } else if (channelvalueid == -1L) {
                info.channelvalueid = 0L;
            } else {
                info.channelvalueid = channelvalueid;
            }
            // A null sign is stored as an empty string so later readers never get null here.
            if (channelsign != null) {
                info.channelsign = channelsign;
            } else {
                info.channelsign = "";
            }
            // updateFriends saves the one-entry list and also sends onRequestFriendList with it,
            // before the separate top-bar event.
            updateFriends(Collections.singletonList(info), null);
            ImFriendCoreImpl.this.notifyCoreEvent(IImFriendClient.class, "updateChatChannelTopBar", Long.valueOf(buddyUid),
                    Long.valueOf(info.channelvalueid));
        }

        @ImBaseHandler.MessageId(message = 42038)
        public void onBuddyChannelList(int resCode, ArrayList<RoleInfo> buddyChannelList) {
            MLog.info(TAG, "onBuddyChannelList resCode: %d, buddyChannelList.size: %d", resCode,
                    FP.size(buddyChannelList));
            // Only a 200 reply with at least one entry is acted on; errors and empty lists are
            // logged and dropped.
            if (resCode == 200 && !FP.empty(buddyChannelList)) {
                // The channel list is handed to FriendChannelNotifier after a 100 ms delay instead
                // of being processed inside this callback.
                ScheduledTask.getInstance().scheduledDelayed(new FriendChannelNotifier(ImFriendCoreImpl.this, buddyChannelList), 100L);
            }
        }

        @ImBaseHandler.MessageId(message = 42025)
        public void onBuddyInfoChanged(BuddyInfo buddyInfo) {
            if (buddyInfo != null) {
                MLog.info(TAG, "onBuddyInfoChanged buddyInfo = " + buddyInfo);
                ImFriendInfo info = getOrCreateFriendInfo(buddyInfo.uid);
                info.nickName = buddyInfo.nickName;
                info.sex = GenderMapper.toGender(buddyInfo.gender);
                info.sign = buddyInfo.sign;
                info.jiFen = buddyInfo.jiFen;
                info.version = buddyInfo.version;
                // The store is updated for friends and non-friends alike, but only friends are
                // written to the database; listeners get onFriendInfoChangedNotify in both cases.
                FriendStateHelper.putFriendInfo(info.id, info);
                if (isFriend(info.id)) {
                    dbCore.updateFriendInfo(info).subscribe(Functions.emptyConsumer(), new FriendsUpdateErrorConsumer(ImFriendCoreImpl.this));
                    ImFriendCoreImpl.this.notifyCoreEvent(IImFriendClient.class, "onFriendInfoChangedNotify", info);
                } else {
                    ImFriendCoreImpl.this.notifyCoreEvent(IImFriendClient.class, "onFriendInfoChangedNotify", info);
                }
            }
        }

        @ImBaseHandler.MessageId(message = 42010)
        public void onBuddyOnlineStatusChanged(long uid, byte onlineStatus) {
            MLog.info(TAG, "onBuddyOnlineStatusChanged uid = " + uid + ", onlineStatus = " + (int) onlineStatus);
            UserInfo.OnlineState state = ImOnlineStatus.toOnlineState(onlineStatus);
            Map<Long, UserInfo.OnlineState> statusMap = new HashMap<>();
            // A single-entry map is enough because UpdateUsersStatusAction takes a uid-to-state
            // map and this push carries one user.
            statusMap.put(uid, state);
            ImStore.instance.dispatch(new UpdateUsersStatusAction(statusMap));
            // Folders are re-sorted after the status update so member order reflects the new
            // online state before listeners are told.
            ImStore.instance.getState().getFriendList().sortAllFolderMembers();
            ImFriendCoreImpl.this.notifyCoreEvent(IImFriendClient.class, "onFriendOnlineStatusChangedNotify", Long.valueOf(uid), state);
        }

        @ImBaseHandler.MessageId(message = 42040)
        public void onGetBuddyRemarkList(Map<Long, String> buddyRemarkList) {
            MLog.info(TAG, "kai -- onGetBuddyRemarkList buddyRemarkList %d", buddyRemarkList.size());
            // The whole uid-to-remark map is applied to the store in one action and then forwarded
            // unchanged to listeners.
            ImStore.instance.dispatch(new UpdateUsersRemarkAction(buddyRemarkList));
            ImFriendCoreImpl.this.notifyCoreEvent(IImFriendClient.class, "updateBuddyRemark", buddyRemarkList);
        }

        @ImBaseHandler.MessageId(message = 42042)
        public void onGetBuddyRemarkListByUids(Map<Long, String> buddyRemarkList) {
            MLog.info(TAG, "kai -- onGetBuddyRemarkListByUids buddyRemarkList " + buddyRemarkList.size());
            ImStore.instance.dispatch(new UpdateUsersRemarkAction(buddyRemarkList));
            ImFriendCoreImpl.this.notifyCoreEvent(IImFriendClient.class, "updateBuddyRemark", buddyRemarkList);
        }

        @ImBaseHandler.MessageId(message = 42011)
        public void onGetBuddyTacticsVerifyRes(long buddyUid, int tactics, int value, String data1, String data2, String data3) {
            MLog.info(TAG, "hx --onGetBuddyTacticsVerifyRes buddyUid  " + buddyUid + " tactics " + tactics);
            ImFriendCoreImpl.this.notifyCoreEvent(IImFriendClient.class, "onRequestAddFriendStrategy", Long.valueOf(buddyUid), Integer.valueOf(tactics),
                    Integer.valueOf(value), data1, data2, data3);
        }

        @ImBaseHandler.MessageId(message = 42003)
        @SuppressLint("CheckResult")
        public void onImBatchUserBaseInfoSucceeded(int resCode, Map<Long, ImUserBaseInfo> infoMap, Map<Long, String> context) {
            MLog.info(TAG,
                    "onImBatchUserBaseInfoSucceeded context = " + context + ", info.size = " + FP.size(infoMap));
            // A null map produces no store update and no notification, so callers waiting on this
            // reply hear nothing.
            if (infoMap != null) {
                List friendList = new ArrayList<>();
                Map<Long, ImFriendInfo> friendMap = new HashMap<>();
                for (Map.Entry<Long, ImUserBaseInfo> entry : infoMap.entrySet()) {
                    // Each entry is merged into the stored info for its uid, so fields this
                    // base-info reply lacks (remarks, folder, detail fields) are kept.
                    ImFriendInfo info = getOrCreateFriendInfo(entry.getValue().uid);
                    info.imId = entry.getValue().imId;
                    info.nickName = entry.getValue().nickName;
                    info.headPhotoIndex = entry.getValue().headPhotoIndex;
                    info.headPhotoUrl = entry.getValue().headPhotoUrl;
                    info.sex = GenderMapper.toGender(entry.getValue().gender);
                    info.sign = entry.getValue().sign;
                    info.onlineStatus = ImOnlineStatus.toOnlineState(entry.getValue().onlineStatus);
                    int headPhotoIndex = info.headPhotoIndex;
                    if (headPhotoIndex > 0) {
                        info.headPhotoUrl = getHeadPhotoUrl(headPhotoIndex);
                    }
                    friendMap.put(info.id, info);
                    friendList.add(info);
                }
                // The store action is skipped for an empty map, but the notifications below still
                // run, with an empty list.
                if (friendMap.size() > 0) {
                    ImStore.instance.dispatch(new AddUsersAction(friendMap));
                }
                // A context built by getFriendListRequestContext marks a friend-list refresh: the
                // results are then saved as the friend list and reported as onRequestFriendList;
                // any other context goes back to the requester with onRequestImBaseUserInfo and
                // its own context.
                if (isFriendListRequestContext(context)) {
                    MLog.info(TAG, "isRequestFriendListBaseInfoContext = true, context = " + context);
                    dbCore.saveFriendList(friendList).subscribe(Functions.emptyConsumer(), new FriendInfoListErrorConsumer(ImFriendCoreImpl.this));
                    ImFriendCoreImpl.this.notifyCoreEvent(IImFriendClient.class, "onRequestFriendList", friendList, null);
                } else {
                    MLog.info(TAG, "onImBatchUserBaseInfoSucceeded size = " + FP.size(friendList));
                    ImFriendCoreImpl.this.notifyCoreEvent(IImFriendClient.class, "onRequestImBaseUserInfo", friendList, context, null);
                }
            }
        }

        @ImBaseHandler.MessageId(message = 41027)
        public void onImChatStrangerTextType(Map<Long, Byte> textTypes) {
            // A null or empty map is replaced by an empty map, so listeners always receive a
            // non-null argument.
            if (!FP.empty(textTypes)) {
                MLog.info(TAG, "[onImChatStrangerTextType] size=" + textTypes.size());
                ImFriendCoreImpl.this.notifyCoreEvent(IImFriendClient.class, "queryChatRelationShipResp", textTypes);
            } else {
                MLog.info(TAG, "[onImChatStrangerTextType] size=0");
                ImFriendCoreImpl.this.notifyCoreEvent(IImFriendClient.class, "queryChatRelationShipResp", Collections.emptyMap());
            }
        }

        @ImBaseHandler.MessageId(message = 42019)
        public void onImGetBuddiesAddMeResultListRes(ArrayList<Long> uids) {
            MLog.info(TAG, "onImGetBuddiesAddMeResultListRes");
        }

        @ImBaseHandler.MessageId(message = 42046)
        public void onImGetSmsVerifyCodeRes(int taskId, int code) {
            MLog.info(TAG, "onImGetSmsVerifyCodeRes taskId=" + taskId + ",code=" + code);
        }

        @ImBaseHandler.MessageId(message = 42001)
        @SuppressLint("CheckResult")
        public void onImUserInfoSucceeded(int resCode, ImUserDetailInfo detailInfo) {
            MLog.info(TAG, "onImUserInfoSucceeded==resCode=" + resCode);
            // Any code other than 200 is reported as an error with a null info and nothing else is
            // done.
            if (resCode != 200) {
                MLog.info(TAG, "hx --onRequestImDetailUserInfo info " + detailInfo);
                CoreError error = new CoreError(CoreError.Domain.Im, -1, "\u641c\u7d22\u4e0d\u5230\u597d\u53cb");
                ImFriendCoreImpl.this.notifyCoreEvent(IImFriendClient.class, "onRequestImDetailUserInfo", null, error);
                return;
            }
            // A 200 reply with a null detail produces no notification at all.
            if (detailInfo != null) {
                ImFriendInfo info = getOrCreateFriendInfo(detailInfo.uid);
                info.imId = detailInfo.imId;
                info.nickName = detailInfo.nickName;
                info.headPhotoIndex = detailInfo.headPhotoIndex;
                info.headPhotoUrl_basic = detailInfo.headPhotoUrlBasic;
                info.headPhotoUrl_100_100 = detailInfo.headPhotoUrl100;
                info.headPhotoUrl_144_144 = detailInfo.headPhotoUrl144;
                info.headPhotoUrl_640_640 = detailInfo.headPhotoUrl640;
                int headPhotoIndex = info.headPhotoIndex;
                // Avatar choice: a positive face index wins, then the first non-empty of the 100,
                // 144 and basic URLs, else the 640 URL; for example index 0, empty 100 URL and a
                // non-empty 144 URL picks the 144 URL.
                if (headPhotoIndex > 0) {
                    info.headPhotoUrl = getHeadPhotoUrl(headPhotoIndex);
                } else if (!FP.empty(info.headPhotoUrl_100_100)) {
                    info.headPhotoUrl = info.headPhotoUrl_100_100;
                } else if (!FP.empty(info.headPhotoUrl_144_144)) {
                    info.headPhotoUrl = info.headPhotoUrl_144_144;
                } else if (!FP.empty(info.headPhotoUrl_basic)) {
                    info.headPhotoUrl = info.headPhotoUrl_basic;
                } else {
                    info.headPhotoUrl = info.headPhotoUrl_640_640;
                }
                info.sex = GenderMapper.toGender(detailInfo.gender);
                info.sign = detailInfo.sign;
                info.onlineStatus = ImOnlineStatus.toOnlineState(detailInfo.onlineStatus);
                info.area = detailInfo.area;
                info.birthDay = detailInfo.birthDay;
                info.city = detailInfo.city;
                info.intro = detailInfo.intro;
                info.jiFen = detailInfo.jiFen;
                info.province = detailInfo.province;
                info.resume = detailInfo.resume;
                info.version = detailInfo.version;
                // Only friends are written back to the database; unlike the other handlers this
                // one does not dispatch the merged info to the store. Both branches send the same
                // onRequestImDetailUserInfo event.
                if (isFriend(info.id)) {
                    dbCore.updateFriendInfo(info).subscribe(Functions.emptyConsumer(), new FriendsUpdateFailConsumer(ImFriendCoreImpl.this));
                    MLog.info(TAG, "hx --onRequestDetailUserInfoa info " + info);
                    ImFriendCoreImpl.this.notifyCoreEvent(IImFriendClient.class, "onRequestImDetailUserInfo", info, null);
                } else {
                    MLog.info(TAG, "hx --onRequestImDetailUserInfo info " + info);
                    ImFriendCoreImpl.this.notifyCoreEvent(IImFriendClient.class, "onRequestImDetailUserInfo", info, null);
                }
                // A second event carries the same info for listeners that only need the response,
                // without an error argument.
                ImFriendCoreImpl.this.notifyCoreEvent(IImFriendClient.class, "onRespImDetailUserInfo", info);
                MLog.info(TAG, "onImUserInfoSucceeded friendInfo = " + info);
            }
        }

        @ImBaseHandler.MessageId(message = 42007)
        public void onRecvAddMeReq(long uid, String nick, String msg, String extend) {
            MLog.info(TAG, "onRecvAddMeReq uid = " + uid + ", nick = " + nick + ", msg = " + msg);
            // The request becomes an AddFriend system message, which the message assistant lists
            // with its accept button.
            SysMessageInfo info = new SysMessageInfo();
            info.msgType = MessageType.AddFriend;
            info.senderUid = uid;
            info.senderName = nick;
            info.msgText = msg;
            // The message starts as UNPASS, meaning not yet accepted, with the local receive time
            // as its send time.
            info.status = SysMessageInfo.SysMsgStatus.UNPASS;
            info.sendTime = System.currentTimeMillis();
            CoreManager.getCore(ImMessageCore.class).addSysMessage(info);
        }

        @ImBaseHandler.MessageId(message = 42023)
        public void onRemoveFolderRes(int resCode, int folderId) {
            MLog.info(TAG, "onRemoveFolderRes resCode = " + resCode + ", folderId = " + folderId);
            // Only a 200 reply removes the folder from the store; any other code leaves the store
            // as it is and is passed to listeners inside a CoreError.
            if (resCode == 200) {
                FriendActionDispatcher.dispatchRemoveFolder(folderId);
                ImFriendCoreImpl.this.notifyCoreEvent(IImFriendClient.class, "onDeleteFriendFolderNotify", Integer.valueOf(folderId), null);
            } else {
                ImFriendCoreImpl.this.notifyCoreEvent(IImFriendClient.class, "onDeleteFriendFolderNotify", Integer.valueOf(folderId),
                        new CoreError(CoreError.Domain.Im, resCode));
            }
        }

        @ImBaseHandler.MessageId(message = 42030)
        public void onReqAddBuddyByJiFenRes(long buddyUid, boolean isOk, int score) {
            MLog.info(TAG, "onReqAddBuddyByJiFenRes isOk " + isOk + " score " + score);
            ImFriendCoreImpl.this.notifyCoreEvent(IImFriendClient.class, "onSearchAddBuddyByJiFenRes", Long.valueOf(buddyUid), Boolean.valueOf(isOk),
                    Integer.valueOf(score));
        }

        @ImBaseHandler.MessageId(message = 42029)
        public void onReqAddBuddyByQuestionRes(long friendId, boolean isOk, int addFriendRes, String question, String answer) {
            MLog.info(TAG,
                    "hx ---friendId=" + friendId + ",isOk=" + isOk + ",addFriendRes=" + addFriendRes + ",question=" + question + ",answer=" + answer);
            ImFriendCoreImpl.this.notifyCoreEvent(IImFriendClient.class, "onReqAddBuddyByQuestionRes", Long.valueOf(friendId), Boolean.valueOf(isOk),
                    Integer.valueOf(addFriendRes), question, answer);
        }

        @ImBaseHandler.MessageId(message = 42015)
        public void onReqAddBuddyByScoreRes(long buddyUid, boolean isOk, int score) {
            MLog.info(TAG, "onReqAddBuddyByScoreRes isOk " + isOk + " score " + score);
            ImFriendCoreImpl.this.notifyCoreEvent(IImFriendClient.class, "onSearchAddBuddyByScoreRes", Long.valueOf(buddyUid), Boolean.valueOf(isOk),
                    Integer.valueOf(score));
        }

        @ImBaseHandler.MessageId(message = 42014)
        public void onReqAddBuddyByScoreVerifyRes(int resCode, long peerId, String key, String imgData) {
            MLog.info(TAG,
                    "onReqAddBuddyByScoreVerifyRes ResCode " + resCode + " PeerId " + peerId + "Key" + key + "ImgData" + imgData);
            // Reported under the onSearchBuddyResVer2 event, with 0 for stat and size, so
            // listeners of that event handle the score-verify reply too.
            ImFriendCoreImpl.this.notifyCoreEvent(IImFriendClient.class, "onSearchBuddyResVer2", Integer.valueOf(resCode), Long.valueOf(peerId), Integer.valueOf(0), key, imgData, Integer.valueOf(0));
        }

        @ImBaseHandler.MessageId(message = 42027)
        public void onReqAddBuddyVerifyRes(int resCode, long buddyUid, int verifyType, String data1, String data2, String data3, int data4) {
            MLog.info(TAG, "onReqAddBuddyVerifyRes--resCode==" + resCode);
            // Codes 306 and 307 go to the separate SMS event; every other code, including success,
            // goes to onReqAddBuddyVerifyRes.
            if (resCode != 307 && resCode != 306) {
                ImFriendCoreImpl.this.notifyCoreEvent(IImFriendClient.class, "onReqAddBuddyVerifyRes", Integer.valueOf(resCode), Long.valueOf(buddyUid),
                        Integer.valueOf(verifyType), data1, data2, data3, Integer.valueOf(data4));
            } else {
                ImFriendCoreImpl.this.notifyCoreEvent(IImFriendClient.class, "onReqAddBuddyVerifyResSms", Integer.valueOf(resCode), Long.valueOf(buddyUid),
                        Integer.valueOf(verifyType), data1, data2, data3, Integer.valueOf(data4));
            }
        }

        @ImBaseHandler.MessageId(message = 42005)
        public void onSearchBuddyRes(int searchRes, long uid, int stat, byte flag) {
            MLog.info("qm", "hx -- onSearchBuddyRes searchRes " + searchRes);
            ImFriendCoreImpl.this.notifyCoreEvent(IImFriendClient.class, "onSearchBuddyResReturn", Integer.valueOf(searchRes), Long.valueOf(uid),
                    Integer.valueOf(stat), Byte.valueOf(flag));
        }

        @ImBaseHandler.MessageId(message = 42016)
        public void onSearchBuddyResVer2(int resCode, long uid, int stat, String key, String imageData, int size) {
            MLog.info("qm",
                    "qm ---onSearchBuddyResVer2 resCode=" + resCode + ",uid=" + uid + ",stat=" + stat + ",key=" + key
                    + "imageData=" + imageData + ",size=" + size);
            if (resCode == 404) {
                ImFriendCoreImpl.this.notifyCoreEvent(IImFriendClient.class, "onSearchBuddyResVer2", Integer.valueOf(resCode), Long.valueOf(uid),
                        Integer.valueOf(stat), key, imageData, Integer.valueOf(size));
            } else {
                ImFriendCoreImpl.this.notifyCoreEvent(IImFriendClient.class, "onSearchBuddyResVer2", Integer.valueOf(resCode), Long.valueOf(uid),
                        Integer.valueOf(stat), key, imageData, Integer.valueOf(size));
            }
        }
    };

    /**
     * Database core fetched in the constructor; every persistence call in this class goes through
     * it and is subscribed with an error consumer.
     */
    IImDbCore dbCore;

    public ImFriendCoreImpl() {
        // Registering first lets the CoreClientListener methods below receive login and db-ready
        // events, which may arrive once the database fetch below starts.
        CoreManager.registerAnnotatedClient(this);
        dbCore = DbManager.getDb(IImDbCore.class);
        DbManager.fetchImDbData();
        // From here SDK messages reach eventHandler's annotated methods.
        ImCoreWrapper.addHandler(eventHandler);
        // The init task and RxBus subscription are set up last, after dbCore is assigned, since
        // both can lead to database and store work.
        this.scheduleInitTask();
        this.initRxEvents();
    }

    static void saveOfficialAccount(String str) {
        writeOfficialAccountFile(str);
    }

    /**
     * Reads the cached server reply from the app's files directory; if the file is missing or
     * empty it falls back to the official_account_version preference, and if that is also absent
     * it returns an empty string.
     */
    static String loadOfficialAccount() {
        File file = new File(BasicConfig.getInstance().getAppContext().getFilesDir().getPath(), "myofficialaccount.txt");

        byte[] content;
        // Both the read and writeOfficialAccountFile lock on the same string literal, which is
        // interned, so a read never overlaps a write within this process.
        synchronized ("myofficialaccount.txt") {
            content = FileUtil.readBytes(file);
        }

        if (content != null && content.length > 0) {
            return new String(content);
        } else if (CommonPref.instance().contain("official_account_version")) {
            return CommonPref.instance().get("official_account_version");
        }

        return "";
    }

    private static void writeOfficialAccountFile(String content) {
        // A null reply is stored as an empty file, which loadOfficialAccount later treats like a
        // missing file.
        if (content == null) {
            content = "";
        }

        synchronized ("myofficialaccount.txt") {
            FileUtil.writeBytes(BasicConfig.getInstance().getAppContext().getFilesDir().getPath(), "myofficialaccount.txt", content.getBytes());
        }
    }

    private List<Long> initOfficialAccount() {
        // Later calls return the cached list without touching the file, so a newer saved reply is
        // only picked up in a new process.
        if (this.officialAccountLoaded) {
            return this.officialAccountUids;
        }

        this.officialAccountLoaded = true;
        String fileContent = loadOfficialAccount();
        ArrayList<Long> uids = new ArrayList<Long>();
        this.officialAccountVersion = this.parseOfficialAccount(fileContent, uids);
        // An empty version, whether from a missing file or a failed parse, becomes "0.0.1" for the
        // next server request.
        if (FP.empty(this.officialAccountVersion)) {
            this.officialAccountVersion = "0.0.1";
        }

        // The list is updated in place so the field keeps the same list object.
        this.officialAccountUids.clear();
        this.officialAccountUids.addAll(uids);
        MLog.info(TAG, "[initOfficialAccount] version=" + this.officialAccountVersion + ",size=" + this.officialAccountUids.size());
        return this.officialAccountUids;
    }

    private void scheduleInitTask() {
        // The handler is created on the main looper and passed to GroupListRunnable together with
        // this core.
        SafeDispatchHandler safeDispatchHandler = new SafeDispatchHandler(Looper.getMainLooper());
        Runnable groupListTask = new GroupListRunnable(this, safeDispatchHandler);
        // The group-list task runs 3000 ms after construction, off the constructor's call stack.
        ScheduledTask.getInstance().scheduledDelayed(groupListTask, 3000);
    }

    @SuppressLint("CheckResult")
    private void initRxEvents() {
        MLog.info(TAG, "initRxEvents");
        // Every StatusEventArgs posted on the RxBus is observed on the main thread and handled by
        // FriendRemovedHandler; a stream error goes to DeleteFriendErrorConsumer.
        RxBus.getDefault().register(StatusEventArgs.class)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new FriendRemovedHandler(this), new DeleteFriendErrorConsumer(this));
    }

    /**
     * 根据好友id获取好友信息，数据来自状态中心
     *
     * @param id 好友id
     * @return 好友信息
     */
    final ImFriendInfo getOrCreateFriendInfo(long id) {
        // Looks the uid up in the store's friend list; a known member is converted to an
        // ImFriendInfo, otherwise a new object holding only the id is returned and not added to
        // the store.
        UserOfIm member = FriendStateHelper.getFriendState().getMember(id);
        if (member != null) {
            return FriendInfoConverter.toFriendInfo(member);
        }

        ImFriendInfo friendInfo = new ImFriendInfo();
        friendInfo.id = id;
        return friendInfo;
    }

    @SuppressLint("CheckResult")
    private void loadFriendListFromDb() {
        MLog.info(TAG, "getFriendListFromDB");
        // The friend list is read asynchronously; FriendListLoadConsumer gets the rows and
        // FriendListDbErrorConsumer any failure.
        dbCore.getFriendList().subscribe(new FriendListLoadConsumer(this),
            new FriendListDbErrorConsumer(this));
    }

    /**
     * Runs after the server buddy list has been applied; the order is: drop local friends missing
     * from it, request the user's own detail, then fetch base info for every friend.
     */
    final void handleBuddyListRes() {
        MLog.info(TAG, "onImGetBuddyListRes");
        removeStaleFriends(ImStore.instance.getState().getFriendList().getFriendUids());
        // currentUserId is 0 after logout, and requestDetailUserInfo ignores uids of 0 or below.
        this.requestDetailUserInfo(currentUserId);
        // Uses the friend-list marker context and asks for the remark list once all batches
        // finish, via the completion action in fetchBaseUserInfo.
        fetchBaseUserInfo(new ArrayList<>(ImStore.instance.getState().getFriendList().getFriendUids()),
            getFriendListRequestContext(),
            true);
    }

    final void requestOfficialAccountInfo() {
        // The cached version is sent so the server can compare it; the reply is handled by
        // OfficialAccountCallback.
        String url = UrlConfig.officialListUrl + "?version=" + officialAccountVersion;
        HttpGetRequestBuilder httpGetBuilder = HttpManager.getInstance().get().url(url);
        httpGetBuilder.param(CommonParamUtil.getCommonParams()).build().execute(new OfficialAccountCallback(this));
    }

    private static void sortFriendList(List<ImFriendInfo> list) {
        // A comparator exception is caught and only logged, so getFriendList still returns the
        // list.
        try {
            Collections.sort(list, friendComparator);
        } catch (Exception e) {
            MLog.info(TAG, "sortFriendList error");
        }
    }

    private static String getHeadPhotoUrl(int faceIndex) {
        return FaceHelper.buildFaceUrl(faceIndex);
    }

    @Override
    public String getSelfSignature() {
        // Returns the question of the stored questionnaire, or null when no policy or
        // questionnaire is known.
        if (verificationPolicy == null) {
            return null;
        }

        if (verificationPolicy.getQuestionnaire() == null) {
            return null;
        }

        return verificationPolicy.getQuestionnaire().getQuestion();
    }

    @Override
    public UserOfIm getBaseUserInfo(long friendId) {
        // Returns the stored member, possibly null, at once; when it is missing or has neither
        // nickname nor remarks a detail request is also sent, so a later call may find more data.
        UserOfIm user = ImStore.instance.getState().getMemberByUid(friendId);
        if (user == null || !user.hasNickNameOrRemarks()) {
            MLog.warn(TAG, "getUser uid: %d." + friendId + " " + (user == null));
            requestDetailUserInfo(friendId);
        }

        return user;
    }

    public void requestRemarkList() {
        MLog.info(TAG, "hx --  requestRemarkList");
        // The remark sync runs on the scheduler after 100 ms, not on the caller's thread.
        ScheduledTask.getInstance().scheduledDelayed(new ImUserOutletSyncRunnable(this), 100);
    }

    @Override
    public void removeFriend2(long friendUid) {
        // The removal result stream is passed to handleRxEvent, which subscribes to it.
        handleRxEvent(ImProtocol.ProcessorHolder.getInstance().removeFriend(friendUid), friendUid);
    }

    @Override
    public boolean isInBlackList(long friendUid) {
        // True only when the uid is in buddyUids; an empty list returns false without searching.
        return !FP.empty(buddyUids) && buddyUids.contains(friendUid);
    }

    @Override
    public List<ImFriendInfo> getFriendList() {
        List<ImFriendInfo> friendList = new ArrayList<>();

        // Walks every member of the store and keeps those the friend list marks as friends, so
        // non-friend members such as strangers are left out.
        for (UserOfIm user : ImStore.instance.getState().getMemberSet()) {
            if (ImStore.instance.getState().getFriendList().isFriend(user.getId())) {
                friendList.add(FriendInfoConverter.toFriendInfo(user));
            }
        }

        // Sorted with the shared comparator before returning; the returned list is new on each
        // call.
        sortFriendList(friendList);
        MLog.info(TAG, "friendList size = " + friendList.size());
        return friendList;
    }

    @Override
    public void setAddBuddyNeedVerify() {
        MLog.info(TAG, "setAddBuddyRejectVerify");
        // Sends the verification-required policy; the result goes to ForwardSdkEventOne, errors to
        // AddBuddyVerifyErrorConsumer.
        ImProtocol.ProcessorHolder.getInstance().setMyFriendVerificationPolicy(FriendVerificationPolicy.POLICY_VERIFICATION)
            .subscribe(new ForwardSdkEventOne(this),
                new AddBuddyVerifyErrorConsumer(this));
    }

    @Override
    public List<Long> getBlacklistUids() {
        ImState state = ImStore.instance.getState();
        return state.getBlacklistUids();
    }

    @Override
    public boolean isFriend(long uid) {
        return ImStore.instance.getState().getFriendList().isFriend(uid);
    }

    @Override
    public void setAddBuddyAnyone() {
        MLog.info(TAG, "setAddBuddyNeedVerify");
        // Sends the accept-anyone policy; the stored policy is only changed if
        // setVerificationPolicy is called with the result.
        ImProtocol.ProcessorHolder.getInstance().setMyFriendVerificationPolicy(FriendVerificationPolicy.POLICY_ANYONE)
            .subscribe(new FriendSdkResultConsumer(this), new AddBuddyVerifyErrorConsumer2(this));
    }

    /**
     * 设置加好友请求策略
     *
     * @param score 分值
     */
    @Override
    public void setAddBuddyScoreLimit(int score) {
        MLog.info(TAG, "setAddBuddyScoreLimit score " + score);
        // Only scores from 1 to 98999... more precisely 1 to 99998 are sent; zero, negative values
        // and 99999 or more return silently without a request.
        if (score <= 0 || score >= 99999) {
            return;
        }

        ImProtocol protocol = ImProtocol.ProcessorHolder.getInstance();
        FriendVerificationPolicy.Builder2 verifyPolicyBuilder = new FriendVerificationPolicy.Builder2();
        verifyPolicyBuilder.setScore(score);
        // Policy 3 is paired with the score; the questionnaire methods use policy 4 instead.
        verifyPolicyBuilder.setPolicy(3);
        protocol.setMyFriendVerificationPolicy(verifyPolicyBuilder.build())
            .subscribe(new FriendSdkEventConsumer(this),
                new SetBuddyVerifyErrorLogConsumer(this));
    }

    @Override
    public int getVerificationPolicy() {
        // Returns 0 until a policy has been stored.
        if (verificationPolicy == null) {
            return 0;
        }

        return verificationPolicy.getPolicy();
    }

    @Override
    public void getMyFriendVerificationPolicy() {
        MLog.info(TAG, "getMyFriendVerificationPolicy");
        ImProtocol.ProcessorHolder.getInstance().getMyFriendVerificationPolicy()
            .subscribe(new FriendProtocolEventConsumer(this),
                new FriendVerificationPolicyErrorConsumer(this));
    }

    @Override
    public int getScore() {
        if (verificationPolicy == null) {
            return 0;
        }

        return verificationPolicy.getScore();
    }

    @Override
    public void setFriendListSort(int sort) {
        FriendListSortRequest sortRequest = new FriendListSortRequest(sort);
        // Sent directly through the SDK client; no result is handled here.
        ImSdkClient.getInstance().getCore().sendRequest(sortRequest);
    }

    @CoreClientListener(coreClientClass = IImDbReadyClient.class)
    public void onAuthLoginDbReady(String dbName) {
        MLog.info(TAG, "onAuthLoginDbReady dbName = " + dbName);
        // An account change clears folders, friend infos and buddyUids before the new account's
        // data is loaded, so no friend of the old account stays in the store.
        if (currentUserId != CoreManager.getAuthCore().getUserId()) {
            FriendActionDispatcher.dispatchClearFriends();
            ImStore.instance.dispatch(new ClearFriendsInfoAction());
            buddyUids.clear();
        }

        // Assigned after the comparison, otherwise the check above could never see a change.
        currentUserId = CoreManager.getAuthCore().getUserId();
        // The friend list and the un-friend list are both reloaded from the database on every
        // call, even when the account did not change.
        loadFriendListFromDb();
        getUnFriendListFromDB();
    }

    @CoreClientListener(coreClientClass = IImDbReadyClient.class)
    public void onImLoginDbReady(String dbName) {
        MLog.info(TAG, "onLoginReadyDb dbName = " + dbName);
    }

    @CoreClientListener(coreClientClass = IImLoginClient.class)
    public void onImLoginSucceed(long userId) {
        // Only the folder lists are cleared here; friend infos and buddyUids are left for the
        // db-ready and state-change callbacks. The userId argument is not used; the auth core's
        // uid is compared instead.
        if (currentUserId != CoreManager.getAuthCore().getUserId()) {
            FriendActionDispatcher.dispatchClearFriends();
        }

        currentUserId = CoreManager.getAuthCore().getUserId();
    }

    @CoreClientListener(coreClientClass = IImLoginClient.class)
    public void onImLogout() {
        // Clears state unconditionally and zeroes currentUserId, so the next login or db-ready
        // callback sees a changed account unless the auth uid is also 0.
        FriendActionDispatcher.dispatchClearFriends();
        ImStore.instance.dispatch(new ClearFriendsInfoAction());
        currentUserId = 0;
    }

    @CoreClientListener(coreClientClass = IImLoginClient.class)
    @SuppressLint("CheckResult")
    public void onImStateChange(IImLoginClient.ImState state) {
        MLog.info(TAG, "onImStateChange, state: %s", state);
        // Only Logined and AutoRelogin trigger a buddy-list fetch; other states are logged and
        // ignored.
        if (state == IImLoginClient.ImState.Logined || state == IImLoginClient.ImState.AutoRelogin) {
            if (currentUserId != CoreManager.getAuthCore().getUserId()) {
                FriendActionDispatcher.dispatchClearFriends();
                ImStore.instance.dispatch(new ClearFriendsInfoAction());
                buddyUids.clear();
            }

            currentUserId = CoreManager.getAuthCore().getUserId();
            // The fetched list goes to FriendListEventConsumer, errors to FriendListErrorConsumer.
            ImProtocol.ProcessorHolder.getInstance().getBuddyList()
                .subscribe(new FriendListEventConsumer(this),
                    new FriendListErrorConsumer(this));
        }
    }

    @CoreClientListener(coreClientClass = IImDbReadyClient.class)
    public void onLastAccountDbReady(String dbName) {
        MLog.info(TAG, "onLastAccountDbReady dbName = " + dbName);
        // Same account-switch handling and database reload as onAuthLoginDbReady.
        if (currentUserId != CoreManager.getAuthCore().getUserId()) {
            FriendActionDispatcher.dispatchClearFriends();
            ImStore.instance.dispatch(new ClearFriendsInfoAction());
            buddyUids.clear();
        }

        currentUserId = CoreManager.getAuthCore().getUserId();
        loadFriendListFromDb();
        getUnFriendListFromDB();
    }

    @Override
    public String getSelfNickname() {
        // Returns the answer of the stored questionnaire, or null when no policy or questionnaire
        // is known.
        if (verificationPolicy == null) {
            return null;
        }

        if (verificationPolicy.getQuestionnaire() == null) {
            return null;
        }

        return verificationPolicy.getQuestionnaire().getAnswer();
    }

    @Override
    public Map<Long, String> getFriendListRequestContext() {
        // This map is a request-context marker that isFriendListRequestContext recognises, so that
        // base-info replies for the friend list are saved to the database and reported as
        // onRequestFriendList rather than onRequestImBaseUserInfo.
        return Collections.singletonMap((long) this.hashCode(), ImFriendCoreImpl.class.getName());
    }

    @Override
    public void requestBaseUserInfo(List<Long> friendUids, Map<Long, String> requestContext) {
        // Passes false, so an outside request never triggers the remark-list sync that
        // handleBuddyListRes asks for.
        fetchBaseUserInfo(friendUids, requestContext, false);
    }

    @Override
    public void setAddBuddyQuestionReverify(String question, String answer) {
        MLog.info(TAG, "setTwoAddFriendVerify question " + question + " answer " + answer);
        // A blank question or answer aborts with no request.
        if (BlankUtil.isBlank(question) || BlankUtil.isBlank(answer)) {
            return;
        }

        FriendVerificationPolicy.Builder2 verifyPolicyBuilder = new FriendVerificationPolicy.Builder2();
        verifyPolicyBuilder.setPolicy(4);
        // The true flag is the questionnaire's manual-confirmation setting that isNeedReverify
        // later reads; setAddBuddyQuestionLimit sends false instead.
        FriendVerificationPolicy.Questionnaire questionnaire = new FriendVerificationPolicy.Questionnaire(question, answer, true);
        verifyPolicyBuilder.setQuestionnaire(questionnaire);
        FriendVerificationPolicy policy = verifyPolicyBuilder.build();
        ImProtocol.ProcessorHolder.getInstance().setMyFriendVerificationPolicy(policy)
            .subscribe(new FriendSdkResultHandler(this), new AddBuddyNeedVerifyErrorHandler(this));
    }

    @Override
    public void requestDetailUserInfo(long uid) {
        // Uids of 0 or below are dropped silently, which also covers the 0 that currentUserId
        // holds after logout.
        if (uid <= 0) {
            return;
        }

        MLog.info(TAG, "requestDetailUserInfo uid: %s", uid);
        ImUserOutlet.requestDetailUserInfo(uid);
    }

    @Override
    public boolean isNeedReverify() {
        // True only when a stored policy has a questionnaire that needs manual confirmation.
        if (verificationPolicy == null) {
            return false;
        }

        if (verificationPolicy.getQuestionnaire() == null) {
            return false;
        }

        return verificationPolicy.getQuestionnaire().needsManualConfirmation();
    }

    @Override
    public Map<Long, String> getUnFriendDbContext() {
        return dbContextMap;
    }

    final void removeBuddyLocally(final long uid, int folderId) {
        // A uid that is not a friend is ignored, so repeated removals are harmless.
        if (!FriendStateHelper.getFriendState().isFriend(uid)) {
            return;
        }

        // Removes the user from the store's friends, then from folderId.
        FriendStateHelper.dispatchRemoveBuddy(uid);
        FriendActionDispatcher.dispatchFriendFolder(uid, folderId);
    }

    @Override
    public void requestAddFriendStrategy(long addBuddyUid) {
        MLog.info(TAG, "requestAddFriendStrategy " + addBuddyUid);
        ImUserOutlet.requestAddFriendStrategy(addBuddyUid);
    }

    @Override
    public boolean isOfficialAccount(long friendUid) {
        // The first call loads and parses the cached file; later calls only search the in-memory
        // list.
        List<Long> officialAccountUids = initOfficialAccount();
        return officialAccountUids.contains(friendUid);
    }

    @SuppressLint("CheckResult")
    @Override
    public void getUnFriendListFromDB() {
        MLog.info(TAG, "getUnFriendListFromDB");
        // Un-friend rows are read asynchronously and handed to UnFriendListConsumer.
        dbCore.getUnFriendList().subscribe(new UnFriendListConsumer(this),
            new UnFriendListErrorConsumer(this));
    }

    @Override
    public void deleteFriends(List<Long> uids) {
        // A null or empty list sends nothing.
        if (FP.empty(uids)) {
            return;
        }

        // Only sends a chat-relationship query for the uids; nothing is removed from the store or
        // database here.
        ImChatOutlet.queryChatRelationShip(uids);
        MLog.info(TAG, "[queryChatRelationShip] uids.len = " + uids.size());
    }

    @Override
    public void setAddBuddyQuestionLimit(String question, String answer) {
        MLog.info(TAG, "setAddBuddyQuestionLimit question " + question + " answer " + answer);
        if (BlankUtil.isBlank(question) || BlankUtil.isBlank(answer)) {
            return;
        }

        FriendVerificationPolicy.Builder2 verifyPolicyBuilder = new FriendVerificationPolicy.Builder2();
        verifyPolicyBuilder.setPolicy(4);
        // false marks the questionnaire as not needing manual confirmation, unlike
        // setAddBuddyQuestionReverify.
        FriendVerificationPolicy.Questionnaire questionnaire = new FriendVerificationPolicy.Questionnaire(question, answer, false);
        verifyPolicyBuilder.setQuestionnaire(questionnaire);
        FriendVerificationPolicy policy = verifyPolicyBuilder.build();
        ImProtocol.ProcessorHolder.getInstance().setMyFriendVerificationPolicy(policy)
            .subscribe(new ForwardSdkEventTwo(this),
                new AddBuddyQuestionLimitErrorHandler(this));
    }

    private void removeStaleFriends(Collection<Long> friendIds) {
        // An empty or null id list returns early, so an empty server list never wipes the local
        // friends.
        int len = FP.size(friendIds);
        if (len <= 0) {
            return;
        }

        List localFriends = new ArrayList<>();
        // getBuddySet returns the whole member set, so every stored member whose id is not in
        // friendIds is removed, e.g. members {1,2,3} with ids {1,3} removes 2.
        Set<UserOfIm> members = FriendStateHelper.getBuddySet();
        for (UserOfIm user : members) {
            if (!friendIds.contains(user.getId())) {
                localFriends.add(Long.valueOf(user.getId()));
            }
        }

        // The store is updated first; the database delete runs in the background and only a
        // successful delete sends imFriendsUpDateSuccess. This runs even when nothing is stale.
        ImStore.instance.dispatch(new RemoveFriendAction(localFriends));
        dbCore.deleteFriends(localFriends, new Object())
            .subscribe(integer -> {
                this.notifyCoreEvent(IImFriendClient.class, "imFriendsUpDateSuccess");
            }, new DelFriendListErrorHandler(this));
    }

    @Override
    public void addBuddyByQuestion(long addBuddyUid, int type, String answerAnswer) {
        MLog.info(TAG, "AddBuddyByQuestion buddyUid = " + addBuddyUid + " questionId = " + type + " msg = " + answerAnswer);
        ImUserOutlet.addBuddyByQuestion(addBuddyUid, type, answerAnswer);
    }

    /**
     * 搜索好友，接收onSearchBuddyRes回调
     */
    @Override
    public void searchBuddyByYYCode(long ExtKey, String yyCode, String isAlias) {
        MLog.info(TAG, "--qm requestSearchBuddyByYYCode " + ExtKey);
        ImUserOutlet.searchBuddyByYYCode(ExtKey, yyCode, isAlias);
    }

    @Override
    public void addBuddyByScoreVerify(long buddyUid, String signature, String remark) {
        MLog.info(TAG, "AddBuddyByScoreVerify buddyUid = " + buddyUid + " key = " + signature + " value = " + remark);
        ImUserOutlet.addBuddyByScoreVerify(buddyUid, signature, remark);
    }

    /**
     * Static bridges like this one, parseOfficialAccountOf and applyVerificationPolicy let the
     * helper consumer classes reach instance methods through the core they were given.
     */
    static void dispatchUnFriendList(ImFriendCoreImpl core, List list, CoreError error) {
        core.notifyUnFriendList(list, error);
    }

    @Override
    public void updateFriends(List<ImFriendInfo> friends, Map<Long, String> extra) {
        // A null or empty list neither writes nor notifies.
        if (FP.empty(friends)) {
            return;
        }

        // The write is not awaited; listeners are told at once with the same list and a null
        // error.
        dbCore.saveFriendList(friends).subscribe(Functions.emptyConsumer(),
            new UpdateImFriendInfoErrorHandler(this));
        notifyCoreEvent(IImFriendClient.class, "onRequestFriendList", friends, null);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setFriendRemark(long uid, String remark) {
        // A null remark is ignored; an empty string is still sent.
        if (remark == null) {
            return;
        }

        MLog.info(TAG, "updateMyRemark, buddyUid: %d, new remarks: %s", uid, remark);
        UserOfIm user = ImStore.instance.getState().getMemberByUid(uid);
        // The request is skipped when the stored remark already equals the new one; an unknown uid
        // always sends.
        if (user == null || !TextUtils.equals(remark, user.getRemarks())) {
            ImProtocol.ProcessorHolder.getInstance().updateRemarksOfUser(uid, remark)
                .subscribe(new FriendRemarkHandler(this),
                    new RemarksUpdateErrorConsumer(this));
        }
    }

    static String parseOfficialAccountOf(ImFriendCoreImpl core, String json, List list) {
        return core.parseOfficialAccount(json, list);
    }

    static void applyVerificationPolicy(ImFriendCoreImpl core, FriendVerificationPolicy policy) {
        core.setVerificationPolicy(policy);
    }

    @Override
    public void replyAddFriend(long addBuddyUid, int code, String reason, String verifyInfo, String msgId, AddMeReqOperator operator) {
        MLog.info(TAG, "handleAddMeReq");
        // The operator is sent as its int code narrowed to a byte.
        ImUserOutlet.handleAddMeReq(addBuddyUid, code, reason, verifyInfo, msgId, (byte) operator.getInt());
    }

    @Override
    public void addFriend(long addBuddyUid, int remarkFlag, String msgID, String zbID, String remark) {
        MLog.info(TAG, "requestAddBuddyVerify");
        ImUserOutlet.requestAddBuddyVerify(addBuddyUid, remarkFlag, msgID, zbID, remark);
    }

    @Override
    public void addFriendWithVerify(long addBuddyUid, int scenesFlag, String answer, String answerKey, String answerKeySign, boolean checkAnswer, String msg) {
        // The uid is narrowed to int for the request, so only its low 32 bits are sent.
        UserProfileRequest userProfileTask = new UserProfileRequest((int) addBuddyUid, scenesFlag, answer, answerKey, answerKeySign, checkAnswer, msg);
        ImSdkClient.getInstance().getCore().sendRequest(userProfileTask);
    }

    void setVerificationPolicy(FriendVerificationPolicy policy) {
        MLog.info(TAG, "setFriendVerificationPolicy, new policy: %s", policy);
        // The policy is stored before the RxBus post so subscribers reading the getters see the
        // new values.
        verificationPolicy = policy;
        RxBus.getDefault().post(new SdkResultEventArgs(policy));
    }

    void notifyUnFriendList(List<ImFriendInfo> requestIds, CoreError error) {
        List<ImFriendInfo> dbFriends = new ArrayList<>();
        // With an error the copy stays empty, so no event is sent at all; listeners are only told
        // of successful, non-empty loads.
        if (error == null) {
            for (ImFriendInfo friendInfo : requestIds) {
                dbFriends.add(friendInfo);
            }
        }

        int size = dbFriends.size();
        if (size > 0) {
            // The original list is sent, not the copy.
            notifyCoreEvent(IImFriendClient.class, "onRequestUnFriendListToUI", requestIds,
                error);
        }
    }

    String parseOfficialAccount(String json, List<Long> uids) {
        try {
            // An empty input returns an empty version and leaves uids untouched.
            if (FP.empty(json)) {
                return "";
            }

            JSONObject jsonObject = new JSONObject(json);
            // Expects the version and uid array inside an "obj" object; any parse failure,
            // including a missing obj, lands in the catch below.
            JSONObject obj = jsonObject.optJSONObject("obj");
            String ver = "";
            if (!obj.isNull("version")) {
                ver = obj.optString("version");
            }

            // Uids are appended one by one, so if a later element fails to parse, the earlier ones
            // stay in the caller's list.
            if (!obj.isNull("yyuids")) {
                JSONArray jsonArray = obj.optJSONArray("yyuids");
                int len = jsonArray.length();
                for (int i = 0; i < len; i++) {
                    uids.add(jsonArray.getLong(i));
                }
            }

            return ver;
        } catch (Throwable t) {
            // Every failure is only logged and the method returns an empty version, which
            // initOfficialAccount turns into "0.0.1".
            MLog.info(this, "[parseOfficialAccount] t=" + t);
        }

        return "";
    }

    @SuppressLint("CheckResult")
    private void fetchBaseUserInfo(List<Long> uidList, Map<Long, String> context, boolean requestRemarkList) {
        MLog.info(TAG, "requestBaseUserInfo uidList size: %d, context: %s, requestRemarkList: %s", FP.size(uidList), context, requestRemarkList);
        // An empty list returns before subscribing, so the completion action and its remark-list
        // request never run.
        if (FP.size(uidList) <= 0) {
            return;
        }

        // Uids are sent in batches of 85, one after another through concatMap; for example 200
        // uids become batches of 85, 85 and 30, and ImStateResetAction runs once after the last
        // batch completes.
        io.reactivex.Observable.fromIterable(uidList)
            .buffer(85)
            .concatMap(new BaseUserInfoBatchMapper(this, context))
            .subscribe(new BaseUserInfoHandler(this), new BaseUserInfoErrorHandler(this),
                new ImStateResetAction(this, requestRemarkList));
    }

    @SuppressLint("CheckResult")
    private void handleRxEvent(Maybe<StatusEventArgs> observable, long extra) {
        // Each status event from the removal goes to FriendRemovedConsumer; errors go to
        // DeleteFriendErrorHandler.
        observable.subscribe(new FriendRemovedConsumer(this),
            new DeleteFriendErrorHandler(this));
    }

    // 判断是否是好友列表的请求
    public boolean isFriendListRequestContext(Map<Long, String> extra) {
        // The marker is keyed by this instance's hashCode with the class name as value, the same
        // pair getFriendListRequestContext builds. A context from another instance, or one whose
        // value differs under that key, is treated as an ordinary base-info request.
        return extra != null && extra.containsKey((long) this.hashCode()) && extra.get((long) this.hashCode()).equals(ImFriendCoreImpl.class.getName());
    }

    public static void buildSearchIndex(T9SearchEngine engine, List<ImConstants> list) {
        // The index is emptied first, so an empty or null list leaves it empty.
        engine.removeAllSentences();
        // 空列表
        if (FP.empty(list)) {
            return;
        }

        // 好友列表处理分支
        if (list.get(0) instanceof ImFriendInfo) {
            // The element type is decided from the first entry only; the list must be all friends
            // or all groups.
            for (ImFriendInfo info : (List<ImFriendInfo>) (List) list) {
                String nickName = info.nickName;
                // The remark in reserve1 is indexed in place of the nickname when present; a
                // friend with neither gets only the id sentence.
                String remarks = info.reserve1;
                if (!FP.empty(remarks)) {
                    // The id is narrowed to int as the sentence key; searchFriends narrows the
                    // same way to map matches back.
                    engine.addSentence(remarks, 1024, (int) info.id);
                } else if (!FP.empty(nickName)) {
                    engine.addSentence(nickName, 1024, (int) info.id);
                }

                // The IM id is always indexed as a second sentence, with 1536 rather than 1024 as
                // the second argument.
                engine.addSentence(String.valueOf(info.imId), 1536, (int) info.id);
            }

            return;
        }


        // 群列表处理分支
        for (ImGroupInfo info : (List<ImGroupInfo>) (List) list) {
            // Folders are indexed by folder name and groups by group name, both keyed by aliasId.
            if (info.isFolder()) {
                String folderName = info.folderName;
                if (!FP.empty(folderName)) {
                    engine.addSentence(folderName, 1024, (int) info.aliasId);
                }
            } else {
                String groupName = info.groupName;
                if (!FP.empty(groupName)) {
                    engine.addSentence(groupName, 1024, (int) info.aliasId);
                }
            }
            engine.addSentence(String.valueOf(info.aliasId), 1536, (int) info.aliasId);
        }
    }

    public static List<ImConstants> searchFriends(T9SearchEngine engine, List<ImConstants> list, String keys) {
        // The 3 is passed through to the engine unchanged.
        int[] matches = engine.search(keys, 3);
        List rst = new ArrayList();
        // A null match array or an empty list gives an empty result.
        if (matches != null && !FP.empty(list)) {
            // Maps each item's narrowed id back to the item; if two ids narrow to the same int,
            // the later item wins.
            SparseArray<ImConstants> intConstantsMap = new SparseArray<>();
            ImConstants imConstants;
            if (list.get(0) instanceof ImFriendInfo) {
                for (ImConstants imConstant : list) {
                    imConstants = imConstant;
                    intConstantsMap.put((int) ((ImFriendInfo) imConstants).id, imConstants);
                }

                int length = matches.length;

                for (int index = 0; index < length; ++index) {
                    // Results keep the engine's match order; a match with no item in the list adds
                    // a null entry.
                    rst.add(intConstantsMap.get(matches[index]));
                }
            } else {
                for (ImConstants constants : list) {
                    imConstants = constants;
                    intConstantsMap.put((int) ((ImGroupInfo) imConstants).aliasId, imConstants);
                }

                int length = matches.length;

                for (int index = 0; index < length; ++index) {
                    rst.add(intConstantsMap.get(matches[index]));
                }
            }
        }

        return rst;
    }

    @Override
    public void updateUnFriendInfoList(List<ImFriendInfo> unFriendList, Map<Long, String> extra) {
        // The extra argument is not used; only the list is saved.
        dbCore.saveUnFriendList(unFriendList).subscribe(new FriendListConsumer(this),
            new UpdateUnFriendInfoErrorHandler(this));
    }

    @Override
    public ImFriendInfo convertToFriendInfo(ImUserDetailInfo userDetail) {
        ImFriendInfo friendInfo = null;
        // A null detail returns null; otherwise the result builds on the stored info for the uid
        // and is not written back to the store.
        if (userDetail != null) {
            friendInfo = getOrCreateFriendInfo(userDetail.uid);
            friendInfo.imId = userDetail.imId;
            friendInfo.nickName = userDetail.nickName;
            friendInfo.headPhotoIndex = userDetail.headPhotoIndex;
            friendInfo.headPhotoUrl_basic = userDetail.headPhotoUrlBasic;
            friendInfo.headPhotoUrl_100_100 = userDetail.headPhotoUrl100;
            friendInfo.headPhotoUrl_144_144 = userDetail.headPhotoUrl144;
            friendInfo.headPhotoUrl_640_640 = userDetail.headPhotoUrl640;
            // Same avatar priority as onImUserInfoSucceeded: face index, then the 100, 144 and
            // basic URLs, then the 640 URL.
            if (friendInfo.headPhotoIndex > 0) {
                friendInfo.headPhotoUrl = getHeadPhotoUrl(friendInfo.headPhotoIndex);
            } else if (!FP.empty(friendInfo.headPhotoUrl_100_100)) {
                friendInfo.headPhotoUrl = friendInfo.headPhotoUrl_100_100;
            } else if (!FP.empty(friendInfo.headPhotoUrl_144_144)) {
                friendInfo.headPhotoUrl = friendInfo.headPhotoUrl_144_144;
            } else if (!FP.empty(friendInfo.headPhotoUrl_basic)) {
                friendInfo.headPhotoUrl = friendInfo.headPhotoUrl_basic;
            } else {
                friendInfo.headPhotoUrl = friendInfo.headPhotoUrl_640_640;
            }
            friendInfo.sex = GenderMapper.toGender(userDetail.gender);
            friendInfo.sign = userDetail.sign;
            friendInfo.onlineStatus = ImOnlineStatus.toOnlineState(userDetail.onlineStatus);
            friendInfo.area = userDetail.area;
            friendInfo.birthDay = userDetail.birthDay;
            friendInfo.city = userDetail.city;
            friendInfo.intro = userDetail.intro;
            friendInfo.jiFen = userDetail.jiFen;
            friendInfo.province = userDetail.province;
            friendInfo.resume = userDetail.resume;
            friendInfo.version = userDetail.version;
        }

        return friendInfo;
    }

    static long toUnsignedLong(int number) {
        // Positive values are returned as is; zero and negatives are read as unsigned 32-bit, e.g.
        // -1 gives 4294967295 and 0 gives 0.
        return number > 0 ? (long) number : number & 0xFFFFFFFFL;
    }

    @Override
    public void requestAddFriend(long uid, String msg, String groupId, String source) {

    }

    /**
     * Thin wrappers that each dispatch one folder-related action to ImStore.
     */
    static class FriendActionDispatcher {
        static void dispatchClearFriends() {
            ImStore.instance.dispatch(new ClearFriendsListAction());
        }

        static void dispatchFriendFolder(long uid, int groupId) {
            // Dispatches RemoveFriendFromFolderAction for the uid and folder.
            ImStore.instance.dispatch(new RemoveFriendFromFolderAction(uid, groupId));
        }

        static void dispatchFolderMap(Map<Integer, List<Long>> groupFriends, Map<Integer, String> groupInfo) {
            ImStore.instance.dispatch(new UpdateFriendsFolderAction(groupFriends, groupInfo));
        }

        static void dispatchRemoveFolder(int groupId) {
            ImStore.instance.dispatch(new RemoveFriendFolderAction(groupId));
        }

        static void dispatchFolderMove(long uid, int groupId) {
            // Dispatches AddFriendToFolderAction, which places the uid in the folder.
            ImStore.instance.dispatch(new AddFriendToFolderAction(uid, groupId));
        }
    }

    /**
     * Thin wrappers for reading the store's friend state and dispatching user actions.
     */
    static class FriendStateHelper {
        /**
         * Returns the store's full member set, not only friends.
         */
        static Set<UserOfIm> getBuddySet() {
            ImState imState = ImStore.instance.getState();
            return imState.getMemberSet();
        }

        static void dispatchRemoveBuddy(long uid) {
            List<Long> buddyIds = new ArrayList<>();
            buddyIds.add(Long.valueOf(uid));
            ImStore.instance.dispatch(new RemoveFriendAction(buddyIds));
        }

        static void dispatchFriendInfoMap(Map<Long, ImFriendInfo> friendsMap) {
            ImStore.instance.dispatch(new UpdateFriendsAction(friendsMap));
        }

        static void putFriendInfo(long id, ImFriendInfo info) {
            // Wraps one info in a map because AddUsersAction takes a uid-to-info map.
            Map<Long, ImFriendInfo> extra = new ArrayMap<>();
            extra.put(id, info);
            ImStore.instance.dispatch(new AddUsersAction(extra));
        }

        static FriendList getFriendState() {
            return ImStore.instance.getState().getFriendList();
        }

        static ImFriendInfo getFriendInfoFromState(long uid) {
            // Converts whatever the friend list holds for the uid; onAddBuddyRes checks the result
            // for null before using it.
            return FriendInfoConverter.toFriendInfo(getFriendState().getMember(uid));
        }
    }

}
