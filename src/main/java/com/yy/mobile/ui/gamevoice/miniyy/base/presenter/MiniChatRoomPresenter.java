package com.yy.mobile.ui.gamevoice.miniyy.base.presenter;

import com.almefen.zhuiyin.R;
import com.yy.mobile.richtext.ChannelTicketFilter;
import com.yy.mobile.richtext.YGroupTicketFilter;
import com.yy.mobile.richtext.media.ImVoiceFilter;
import com.yy.mobile.richtext.media.ImageFilter;
import com.yy.mobile.richtext.media.MediaFilter;
import com.yy.mobile.ui.gamevoice.miniyy.adapter.MiniBaseChatAdapter;
import com.yy.mobile.ui.gamevoice.miniyy.base.IMiniChatRoomView;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.HttpsUrlHelpers;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.chatroom.ChatRoomGroupService;
import com.garvato.business.chatroom.ChatRoomStore;
import com.garvato.business.chatroom.member.MemberListStore;
import com.garvato.business.im.IImDbCore;
import com.garvato.business.im.IImFriendClient;
import com.garvato.business.im.IImFriendCore;
import com.garvato.business.im.IImGroupClient;
import com.garvato.business.im.IImGroupCore;
import com.garvato.business.im.IImGroupMsgClient;
import com.garvato.business.im.ImFriendInfo;
import com.garvato.business.im.ImGroupInfo;
import com.garvato.business.im.ImGroupMsgInfo;
import com.garvato.business.im.ImGroupMsgService;
import com.garvato.business.im.model.converter.FriendInfoConverter;
import com.garvato.business.im.gvpprotocol.base.AtMemberMsgMethod;
import com.garvato.business.im.gvpprotocol.base.GvpProtocolUtils;
import com.garvato.business.im.gvpprotocol.base.Method;
import com.garvato.business.sociaty.team.TeamInviteMessages;
import com.garvato.business.strategy.StrategyRequestCenter;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreError;
import com.garvato.common.core.CoreFactory;
import com.garvato.common.core.CoreManager;
import com.garvato.common.db.DbManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * 群聊的接口调用实现
 */
public class MiniChatRoomPresenter extends MiniChatPresenter<ImGroupMsgInfo> {

    public static final String GROUP_INFO_KEY = "group_info_key";

    private static final String TAG = "ChatRoomPresenter";

    private ImGroupInfo groupInfo;

    private List<Long> uids = new ArrayList<>();
    private String path = "";
    private IImDbCore mImDb;
    private ImGroupMsgService imGroupMsgCore;
    private IImGroupCore imGroupCore;
    private ArrayList<String> urls = new ArrayList<>();

    private IMiniChatRoomView mGroupChatView;

    private ObservableEmitter<Integer> flyAtEmitter;

    private List<ImGroupMsgInfo> atMsgList;
    private boolean isMini = false;

    public MiniChatRoomPresenter(IMiniChatRoomView groupChatView, boolean isMini) {
        super(groupChatView);
        this.isMini = isMini;
        mImDb = DbManager.getDb(IImDbCore.class);

        mGroupChatView = groupChatView;
    }

    @Override
    public boolean query1v1orGroupMessage() {
        return false;
    }

    @Override
    public void queryImageMessage(String paths, MediaFilter.MediaInfo tag) {
        MLog.debug(TAG, "zs -- queryImageMessage paths  " + paths + " tag  " + tag);

        // The ids are narrowed to int for navigation. The current adapter count is passed along
        // with the link converted to the HTTPS download form.
        NavigationUtils.toPhotoViewPagerDisPlay(mGroupChatView.getContext(), (int)getGroupInfo().groupId, (int)getGroupInfo().folderId, HttpsUrlHelpers.translateToValidHttpsImDownUrl(paths), 2,
                mGroupChatView.getChatAdapter().getCount(),
                tag);
    }

    @Override
    public void handleImageMessage(ImGroupMsgInfo message, String path) {
        ImGroupMsgService groupMsgService = CoreManager.getCore(ImGroupMsgService.class);
        groupMsgService.resendGroupImageMsg(message, path);
        mGroupChatView.getChatAdapter().notifyDataSetChanged();
    }

    @Override
    public ImGroupMsgInfo createImageMessage(MediaFilter.MediaInfo info) {

        // A null is returned when the group or user is not ready yet, and callers must check for
        // it. A tag on the media info marks a reply that reuses the tagged message's timestamp.
        if (groupInfo != null && mUserInfo != null) {
            if (info.tag != null) {
                ImGroupMsgInfo msg = (ImGroupMsgInfo) info.tag;
                return imGroupMsgCore.sendGroupImageMsg(groupInfo.groupId, groupInfo.folderId, info.content,
                        mUserInfo.nickName, msg.timeStamp);
            } else {
                return imGroupMsgCore.sendGroupImageMsg(groupInfo.groupId, groupInfo.folderId, info.content,
                        mUserInfo.nickName);
            }
        }

        MLog.error(TAG, "createImageMessage error, groupinfo = " + groupInfo + ", userinfo = " + mUserInfo);
        return null;
    }

    @Override
    public void handleImageMessage(String path) {

        if (FP.empty(path)) {
            MLog.error(TAG, "personal handleImageMessage path is NULL");
            return;
        }

        ImGroupMsgService groupMsgService = CoreManager.getCore(ImGroupMsgService.class);
        // groupInfo and mUserInfo must already be set. Only an empty path is rejected before this
        // call.
        ImGroupMsgInfo msg = groupMsgService.sendGroupImageMsg(groupInfo.groupId, groupInfo.folderId, path, mUserInfo.nickName);
        // A null message means the service rejected the parameters. The user is told and nothing
        // is added to the list.
        if (msg == null) {
            Toast.makeText(mGroupChatView.getContext(), R.string.send_msg_param_invalid,
                    Toast.LENGTH_SHORT).show();
            return;
        }
        mGroupChatView.getChatAdapter().addData(msg);
        // Selecting the count scrolls to the end so the message just added is visible.
        mGroupChatView.setSelection(mGroupChatView.getChatAdapter().getCount());
    }

    @Override
    public void getHistoryMessage(ImGroupMsgInfo message, int limitCount) {

        if (message != null) {
            imGroupMsgCore.queryGroupMsgList(groupInfo.groupId, groupInfo.folderId, message.timeStamp, message.seqId,
                    limitCount);
        } else {
            // A null anchor requests the newest page rather than the page before a message.
            imGroupMsgCore.queryGroupMsgList(groupInfo.groupId, groupInfo.folderId, -1, 0, limitCount);
        }
    }

    @Override
    public boolean sendMessage(String msg) {
        return sendMessage(msg, Collections.<Long>emptySet());
    }

    public boolean sendMessage(String msg, Collection<Long> atUids) {
        // The base class decides whether the text may be sent at all. After that, true is returned
        // even when the created message is not of send type 34 and only the banned toast is shown.
        if (super.sendMessage(msg)) {
            ImGroupMsgInfo groupMsgInfo = sendChatMsg(groupInfo.groupId, msg, mUserInfo.nickName, atUids);
            // Only a message of send type 34 is appended to the list. Any other type is treated as
            // a ban.
            if (groupMsgInfo.sendType == 34) {
                MLog.debug(TAG, "sendMessage sendUid = " + groupMsgInfo.sendUid);
                mGroupChatView.getChatAdapter().addData(groupMsgInfo);
                mGroupChatView.setSelection(mGroupChatView.getChatAdapter().getCount());
            } else {
                Toast.makeText(mGroupChatView.getContext(), R.string.str_you_are_banned, Toast.LENGTH_SHORT).show();
            }
            return true;
        }
        return false;
    }

    private String buildAtMsg(long groupId, List<Long> atUids, long fromUid, String content) {
        // An empty string is returned for no targets. sendChatMsg only calls this with a non-empty
        // list.
        if (FP.empty(atUids)) {
            return "";
        }
        AtMemberMsgMethod.AtParams p = new AtMemberMsgMethod.AtParams();
        p.groupId = groupId;
        p.atUids = atUids;
        p.senderUid = fromUid;
        p.content = content;
        String msg = GvpProtocolUtils.buildGvpString("atMembers", p);
        MLog.info(TAG, "buildAtMsg %s", msg);
        return msg;
    }

    private ImGroupMsgInfo sendChatMsg(long groupId, String msg, String nickName, Collection<Long> atList) {
        // With at least one @ target, the text is wrapped in an atMembers protocol string and sent
        // with an invite payload, and the @ counter refresh starts. Without targets, the plain
        // text path is used.
        if (!FP.empty(atList)) {
            String atMsg = buildAtMsg(groupId, new ArrayList<>(atList), CoreManager.getAuthCore().getUserId(), msg);

            reduceAtNum(groupId, MemberListStore.INSTANCE.getMyRole());
            MLog.info(TAG, "send at message.. %s", atMsg);

            // groupId is passed in the folder position as well as the group position.
            return imGroupMsgCore.sendGroupAtMsg(groupId, groupId, atMsg, TeamInviteMessages.buildGroupMsgPayload(
                    getContext(), mUid, nickName, groupInfo.groupId, groupInfo.getFilterMGroupName(), msg),
                    nickName, atList);
        }
        return imGroupMsgCore.sendGroupMsg(groupId, groupId, msg, nickName);
    }

    public void sendImageMessage(ImGroupMsgInfo msg) {
        if (mFirstMsg != null) {
            // The folder is marked false only when it has no entry yet. An existing value is never
            // overwritten.
            if (mFirstMsg.get(groupInfo.folderId) == null) {
                mFirstMsg.put(groupInfo.folderId, false);
            }
        }
        imGroupMsgCore.resendGroupMsg(msg);
        mGroupChatView.setSelection(mGroupChatView.getChatAdapter().getCount());
    }

    public void initGroupInfo(final long groupId, final long folderId) {
        imGroupCore = CoreFactory.createCore(IImGroupCore.class);
        imGroupMsgCore = CoreFactory.createCore(ImGroupMsgService.class);

        // When the store has no info for the group, a placeholder is built with the given ids and
        // a default name, and the folder is registered as a member of the group.
        groupInfo = ChatRoomStore.INSTANCE.getGroupInfo(groupId);
        if (groupInfo == null) {
            groupInfo = new ImGroupInfo();
            groupInfo.groupId = groupId;
            groupInfo.folderId = folderId;
            groupInfo.groupName = "YY群";
            groupInfo.folderName = "YY群";
            imGroupCore.requestFolderInfos(groupId, new ArrayList<Long>() {
                {
                    add(folderId);
                }
            });
        }
        // The first 20 messages are loaded from the newest position. A timestamp of -1 and a seq
        // of 0 mean "no anchor message", matching getHistoryMessage when it gets a null message.
        imGroupMsgCore.queryGroupMsgList(groupId, folderId, -1, 0, 20);
        imGroupMsgCore.queryFirstUnreadGroupMsg(groupId, folderId);
    }

    public ImGroupInfo getGroupInfo() {
        return groupInfo;
    }

    void deleteGroupMsg(ImGroupMsgInfo info) {
        CoreFactory.createCore(ImGroupMsgService.class).deleteGroupMsg(info);
    }

    void deleteGroupAllMsg(long gid, long fid) {
        CoreFactory.createCore(ImGroupMsgService.class).deleteGroupAllMsg(gid, fid);
    }
    private List<ImGroupMsgInfo> filterMsg(List<ImGroupMsgInfo> groupMsgInfos) {
        List<ImGroupMsgInfo> filterMsgs = new ArrayList<>();
        for (int i = 0; i < groupMsgInfos.size(); i++) {
            ImGroupMsgInfo info;
            String msgText = groupMsgInfos.get(i).msgText;
            // A message is replaced when it is a voice message, a channel or group ticket, or one
            // of the invite or welcome methods in isOtherMessage. Everything else passes through
            // unchanged, and the output list always has the same length and order as the input.
            if (ImVoiceFilter.isImVoiceMessage(msgText) || ChannelTicketFilter.isChannelTicketMessage(msgText)
                    || YGroupTicketFilter.isYGroupTicketMessage(msgText) || isOtherMessage(msgText)) {
                // The message is cloned before msgType and msgText are replaced, so the stored
                // message and any other holder of it keep their original content. Only the copy
                // shown in the mini view gets the placeholder text.
                info = groupMsgInfos.get(i).clone();
                info.msgType = 0;
                info.msgText = "此消息语音球不支持，请到APP内查看";
            } else {
                info = groupMsgInfos.get(i);
            }
            filterMsgs.add(info);
        }
        return filterMsgs;
    }

    /**
     * 是否为邀请入队、邀请进频道、欢迎新成员、娱乐邀请等语音球不展示的消息
     */
    private boolean isOtherMessage(String method) {
        // parseMethod may return null for plain text. That counts as a normal message and is not
        // filtered.
        Method m = GvpProtocolUtils.parseMethod(method);
        if (m != null && ("inviteJoinTeam".equals(m.getName()) || "inviteJoinChannel".equals(m.getName())
                || "welcomeNewMember".equals(m.getName()) || "inviteAmuse".equals(m.getName()))) {
            return true;
        } else {
            return false;
        }
    }

    @CoreClientListener(coreClientClass = IImGroupMsgClient.class)
    public void onGetGroupMsgList(long gid, final long fid, final List<ImGroupMsgInfo> msgs, long seqId, CoreError error) {
        MLog.debug(TAG, "gid = " + gid + "; fid = " + fid + "; error = " + error);
        if (error == null) {
            if (isThisGroup(gid, fid)) {
                final List<ImGroupMsgInfo> myMessages = new ArrayList<ImGroupMsgInfo>();
                for (final ImGroupMsgInfo info : msgs) {
                    if (isThisGroup(info)) {
                        myMessages.add(info);
                        // The adapter is given the converted info even when it is not yet cached.
                        // The real info arrives later through onRequestImBaseUserInfo, which only
                        // accepts replies tagged with this presenter's context map.
                        mGroupChatView.getChatAdapter().setUser(FriendInfoConverter.toFriendInfo(CoreManager.getCore(IImFriendCore.class).getBaseUserInfo(info.sendUid)));
                        if (CoreManager.getCore(IImFriendCore.class).getBaseUserInfo(info.sendUid)
                         == null) {
                            // Senders without cached base info are collected here and requested in
                            // one batch below. The shared list is cleared right after the request,
                            // so ids never carry over into the next callback.
                            uids.add(info.sendUid);
                        }
                    }
                }
                if (uids.size() > 0) {
                    CoreManager.getCore(IImFriendCore.class).requestBaseUserInfo(uids, createFriendCoreContext());
                    uids.clear();
                }
                // The filtered copies go only to the mini adapter below. The full list path
                // further down inserts the unfiltered myMessages, so unsupported message kinds
                // reach that adapter as they are.
                List<ImGroupMsgInfo> infos = filterMsg(myMessages);
                //如果是微聊做特殊处理
                if (isMini) {
                    mGroupChatView.getChatAdapter().insertData(infos);
                    // The selection is set to the number of rows just inserted at the top, so the
                    // previously first visible message stays in place after older history is
                    // prepended.
                    mGroupChatView.setSelection(infos.size());
                    // An empty page is reported with true, which the view receives as the end of
                    // the history. A non-empty page reports false so more can be loaded.
                    if (infos != null && infos.size() == 0) {
                        mGroupChatView.onRefreshCompleted(true, infos, seqId);

                    } else {
                        mGroupChatView.onRefreshCompleted(false, infos, seqId);
                    }
                    //原有逻辑
                } else {
                    mGroupChatView.getChatAdapter().insertData(myMessages);
                    // Setting the selection is posted to the view handler so it runs after the
                    // adapter has laid out the inserted rows.
                    mGroupChatView.getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            mGroupChatView.setSelection(myMessages.size());
                        }
                    });
                    if (myMessages != null && myMessages.size() == 0) {
                        mGroupChatView.onRefreshCompleted(true, myMessages, seqId);

                    } else {
                        mGroupChatView.onRefreshCompleted(false, myMessages, seqId);
                    }
                }
            }
        }
    }

    @CoreClientListener(coreClientClass = IImGroupMsgClient.class)
    public void onRecvGChatMsg(long gid, long fid, List<ImGroupMsgInfo> messages) {
        MLog.debug(TAG, "onRecvGChatMsg gid = " + gid + "; fid = " + fid);
        if (messages == null) {
            MLog.error(TAG, "Groupchat onRecvGChatMsg info is NULL");
            return;
        }
        if (isThisGroup(gid, fid)) {
            for (final ImGroupMsgInfo info : messages) {
                if (CoreManager.getCore(IImFriendCore.class).getBaseUserInfo(info.sendUid)
                        == null) {
                    uids.add(info.sendUid);
                }
                mGroupChatView.setUser(FriendInfoConverter.toFriendInfo(CoreManager.getCore(IImFriendCore.class).getBaseUserInfo(info.sendUid)));
            }
            if (uids.size() > 0) {
                CoreManager.getCore(IImFriendCore.class).requestBaseUserInfo(uids, createFriendCoreContext());
                uids.clear();
            }
            List<ImGroupMsgInfo> groupMsgInfos=filterMsg(messages);
            if (isMini) {
                mGroupChatView.getChatAdapter().addData(groupMsgInfos);
            } else {
                mGroupChatView.getChatAdapter().addData(messages);
            }
        }
    }

    @CoreClientListener(coreClientClass = IImGroupMsgClient.class)
    public void onRecvGChatMsgForbidden(long gid, long fid, List<ImGroupMsgInfo> msgs) {
        MLog.debug(TAG, "onRecvGChatMsgForbidden gid = " + gid + "; fid = " + fid);
        if (msgs == null) {
            MLog.error(TAG, "Group onRecvGChatMsgForbidden msgs is NULL");
            return;
        }
        if (isThisGroup(gid, fid)) {
            for (ImGroupMsgInfo info : msgs) {
                if (CoreManager.getCore(IImFriendCore.class).getBaseUserInfo(info.sendUid)
                        == null) {
                    uids.add(info.sendUid);
                }
                mGroupChatView.setUser(FriendInfoConverter.toFriendInfo(CoreManager.getCore(IImFriendCore.class).getBaseUserInfo(info.sendUid)));
            }
            if (uids.size() > 0) {
                CoreManager.getCore(IImFriendCore.class).requestBaseUserInfo(uids, createFriendCoreContext());
                uids.clear();
            }
            mGroupChatView.getChatAdapter().addData(msgs);
        }
    }

    @CoreClientListener(coreClientClass = IImGroupMsgClient.class)
    public void onSendImageProgress(ImGroupMsgInfo msg) {
        if (msg == null) {
            MLog.error(TAG, "Groupchat onSendImageProgress info is NULL");
            return;
        }
        MLog.debug(TAG, "group msg onSendImageProgress info = " + msg);
        if (isThisGroup(msg)) {
            mGroupChatView.getChatAdapter().addData(msg);
        }
    }


    @CoreClientListener(coreClientClass = IImGroupMsgClient.class)
    public void onSendImageError(String gidAndfid, ImGroupMsgInfo msgs) {

        MLog.debug(TAG, "group onSendImageError info = " + msgs);
        if (!isThisGroup(msgs)) {
            return;
        }
        if (!FP.empty(gidAndfid) && msgs != null) {
            // A failed message is stored under its group/folder key only when both the key and the
            // message are present. It is added to the adapter either way once it matches this
            // folder.
            mTmpMsgInfo.put(gidAndfid, msgs);
        }
        mGroupChatView.getChatAdapter().addData(msgs);
    }

    @CoreClientListener(coreClientClass = IImGroupClient.class)
    public void onKickGrpOrFldMemberNotify(long gid, long fid, String opUid, long reason, CoreError error) {
        MLog.debug(TAG, "groupId = " + gid + "; folderId = " + fid);
        if (error == null) {
            if (isThisGroup(gid, fid)) {
                // The toast is shown and the screen is closed only while the activity is resumed.
                // A kick that arrives in the background leaves the screen open.
                if (mGroupChatView.isActivityResume()) {
                    Toast.makeText(mGroupChatView.getContext(), R.string.str_you_have_been_move_out_group, Toast.LENGTH_SHORT).show();
                    mGroupChatView.finish();
                }
            }
        }
    }

    @CoreClientListener(coreClientClass = IImGroupMsgClient.class)
    public void onGChatMutalLoginSyncMsg(ImGroupMsgInfo msg) {
        if (isThisGroup(msg)) {
            mGroupChatView.getChatAdapter().addData(msg);
        }
    }

    @CoreClientListener(coreClientClass = IImGroupMsgClient.class)
    public void onGChatMutalLoginSyncMsgForbidden(ImGroupMsgInfo msg) {
        if (isThisGroup(msg)) {
            mGroupChatView.getChatAdapter().addData(msg);
        }
    }

    private boolean isThisGroup(ImGroupMsgInfo info) {
        return isThisGroup(info.groupId, info.folderId);
    }

    private boolean isThisGroup(ImGroupInfo info) {
        return isThisGroup(info.groupId, info.folderId);
    }

    /**
     * Only the folder id decides whether a callback belongs to this screen; gid is not compared,
     * so every listener that filters through here accepts any group whose folder id matches
     * groupInfo.folderId. groupInfo must be set by initGroupInfo or setGroupInfo before any
     * callback arrives.
     */
    private boolean isThisGroup(long gid, long fid) {
        return groupInfo.folderId == fid;
    }

    @CoreClientListener(coreClientClass = IImFriendClient.class)
    public void onRequestImBaseUserInfo(List<ImFriendInfo> infos, Map<Long, String> context, CoreError error) {
        MLog.debug(TAG, "ly--onRequestImBaseUserInfo");
        if (error == null) {
            if (isFriendCoreContext(context)) {
                mGroupChatView.getChatAdapter().setUser(infos);
            }
        }
    }


    @CoreClientListener(coreClientClass = IImGroupMsgClient.class)
    public void onQueryCountOfGroupUnreadMsg(boolean getSuccess, long gid, long fid, long unreadCount) {
        MLog.debug(TAG, "onQueryCountOfGroupUnreadMsg. gid = " + gid + ";fid = " + fid + ";success = " +
                getSuccess + ";count = " + unreadCount);
        if (getSuccess) {
            if (isThisGroup(gid, fid)) {
                mGroupChatView.showUnreadNavigatorIfNeed((int) unreadCount);
            }
        }
    }

    @CoreClientListener(coreClientClass = IImGroupMsgClient.class)
    public void onQueryFirstUnreadGroupMsg(long gid, long fid, final ImGroupMsgInfo msg) {
        MLog.debug(TAG, "onQueryFirstUnreadGroupMsg. gid = " + gid + ";fid = " + fid + ";info = " + msg);
        if (msg == null) {
            MLog.info(TAG, "Groupchat onQueryFirstUnreadGroupMsg info is NULL");
            return;
        }
        if (isThisGroup(gid, fid)) {
            mGroupChatView.getChatAdapter().setLastUnreadMsg(msg);
        }
    }

    @CoreClientListener(coreClientClass = IImGroupMsgClient.class)
    public void onSendMsgImRes(long gid, long fid, long sequence, long timestamp, int srcType) {
        if (mGroupChatView.getChatAdapter() != null) {
            mGroupChatView.getChatAdapter().updateGroupMsgSendedSucc(sequence, fid, timestamp, srcType);
        }
    }

    @CoreClientListener(coreClientClass = IImGroupMsgClient.class)
    public void onSendMsgFailed(long gid, long fid, long sequence, long timestamp) {
        if (mGroupChatView.getChatAdapter() != null) {
            mGroupChatView.getChatAdapter().updateGroupMsgSendedFailed(sequence, fid, timestamp);
        }
    }

    @CoreClientListener(coreClientClass = IImGroupMsgClient.class)
    public void onGChatMsgBanRes(long gid, long fid, int banDays) {
        if (isThisGroup(gid, fid)) {
            Toast.makeText(mGroupChatView.getContext(), mGroupChatView.getContext().getString(R.string.str_tips_banned_time_format, banDays), Toast.LENGTH_SHORT).show();
        }
    }

    @CoreClientListener(coreClientClass = IImGroupMsgClient.class)
    public void onGChatMsgAuthRes(int errCode, long gid, long fid, long authType) {
        MLog.debug(TAG, "zs -- onGChatMsgAuthRes authCode " + errCode + " gid " + gid + " fid " + fid + " seqId " + authType);
        // Only error code 2 is handled. It switches the matching messages of this auth type to
        // send type 32 and shows the admin mode tip.
        if (errCode == 2) {
            if (isThisGroup(gid, fid)) {
                Toast.makeText(mGroupChatView.getContext(), R.string.str_tips_admin_mode, Toast.LENGTH_SHORT).show();
                mGroupChatView.getChatAdapter().setSendType(authType, 32);
            }
        }
    }

    public void addLocalMsg(ImGroupMsgInfo msg) {
        if (msg != null) {
            mGroupChatView.getChatAdapter().addData(msg);
            mGroupChatView.setSelection(mGroupChatView.getChatAdapter().getCount());
        }
    }

    /**
     * A friend info reply is accepted only when its context carries this exact key and value pair,
     * which createFriendCoreContext attaches to every request made here. Replies to other screens'
     * requests are ignored.
     */
    private boolean isFriendCoreContext(Map<Long, String> context) {
        return context != null && context.containsKey(1193046L) && context.get(1193046L).equals("ChatRoomPresenter");
    }

    private Map<Long, String> createFriendCoreContext() {
        return Collections.singletonMap(1193046L, "ChatRoomPresenter");
    }

    public void resendGroupMsg(ImGroupMsgInfo msg) {
        if (ImageFilter.isImageMessage(msg.msgText)) {
            String link;
            List<MediaFilter.MediaInfo> imageInfo = ImageFilter.getImageInfo(msg.msgText);
            // A message without parseable image info is left as it is.
            if (FP.empty(imageInfo)) {
                return;
            }
            link = imageInfo.get(0).content;

            // An image whose first link is already a URL is rebuilt as a new message and replaces
            // the old row. A local path is uploaded again through resendGroupImageMsg.
            if (MediaFilter.isUrl(link)) {
                mGroupChatView.getChatAdapter().removeData(msg);
                ImGroupMsgInfo link2Msg = CoreFactory.createCore(ImGroupMsgService.class)
                        .sendGroupMsg(msg.groupId, msg.folderId, msg.msgText, msg.nickName);
                mGroupChatView.getChatAdapter().addData(link2Msg);
            } else {
                CoreFactory.createCore(ImGroupMsgService.class).resendGroupImageMsg(msg, link);
                mGroupChatView.getChatAdapter().notifyDataSetChanged();
            }
        } else {
            ImGroupMsgInfo recvMsg = CoreFactory.createCore(ImGroupMsgService.class).sendGroupMsg(msg);
            // The outcome uses the same send type 34 check as sendMessage. Any other type shows
            // the banned toast.
            if (recvMsg.sendType == 34) {
                mGroupChatView.getChatAdapter().notifyDataSetChanged();
            } else {
                Toast.makeText(mGroupChatView.getContext(), R.string.str_you_are_banned, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @CoreClientListener(coreClientClass = IImFriendClient.class)
    public void updateFriendRemarkInfo(long uid, String remark) {
        CoreManager.getCore(IImFriendCore.class).requestDetailUserInfo(uid);
    }

    private Comparator<ImGroupMsgInfo> atComparator = new Comparator<ImGroupMsgInfo>() {
        @Override
        public int compare(ImGroupMsgInfo o1, ImGroupMsgInfo o2) {
            // This sorts newest first by comparing the long timestamps.
            return Long.compare(o2.timeStamp, o1.timeStamp);
        }
    };

    /**
     * 查询at消息，并按照@时间降序
     */
    public Maybe<List<ImGroupMsgInfo>> queryAtMessages() {
        return getRecentAtMsgs()
                .map(new Function<List<ImGroupMsgInfo>, List<ImGroupMsgInfo>>() {
                    @Override
                    public List<ImGroupMsgInfo> apply(List<ImGroupMsgInfo> list) throws Exception {
                        atMsgList = list;
                        // The list is sorted in place, and the same instance is kept in atMsgList.
                        // flyToRecentAt then consumes it from index 0, which is always the most
                        // recent @ message.
                        Collections.sort(list, atComparator);
                        return atMsgList;
                    }
                });
    }

    private Maybe<List<ImGroupMsgInfo>> getRecentAtMsgs() {
        // This returns at most 100 messages for the group, starting at offset 0.
        return mImDb.queryAllGroupMsg(groupInfo.groupId,100,0);

    }

    /**
     * Each call consumes the head of atMsgList and emits one adapter position, or -1 when there is
     * nothing to jump to. When the target is not loaded yet, this branch queries the messages
     * between it and the current top message, prepends them, and emits position 0. If the adapter
     * has no top message, nothing is consumed and nothing is emitted.
     */
    private void flyToRecentAt() {
        //1、没有at消息，返回-1，
        //2、加载到当前内存，插入一条，并定位
        //3、加载到前一页，插入一条，并定位
        if (FP.empty(atMsgList)) {
            if (flyAtEmitter != null) {
                flyAtEmitter.onNext(-1);
            }
            return;
        }

        ImGroupMsgInfo info = atMsgList.get(0);
        if (info == null) {
            if (flyAtEmitter != null) {
                flyAtEmitter.onNext(-1);
            }
            return;
        }
        int index = ((MiniBaseChatAdapter) mGroupChatView.getChatAdapter()).getMsgPosition(info);
        if (index == -1) {
            ImGroupMsgInfo msg = mGroupChatView.getChatAdapter().getTopMsg();
            if (msg == null) {
                return;
            }
            mImDb.queryGroupMsgByRange(groupInfo.groupId,info.timeStamp, msg.timeStamp).subscribe(new Consumer<List<ImGroupMsgInfo>>() {
                @Override
                public void accept(List<ImGroupMsgInfo> messages) throws Exception {
                    // The head is removed on success and on error alike, so a failed load skips
                    // that @ message instead of retrying it forever.
                    atMsgList.remove(0);
                    mGroupChatView.getChatAdapter().insertData(messages);
                    if (flyAtEmitter != null) {
                        int index = 0;

                        MLog.debug("sqr", "pos:%d text:%s", index, mGroupChatView.getChatAdapter().getMsgInfo(index));
                        flyAtEmitter.onNext(index);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    atMsgList.remove(0);
                    if (flyAtEmitter != null) {
                        flyAtEmitter.onNext(-1);
                    }
                    MLog.error(TAG, "queryToRecentAtMeMsg ", throwable);
                }
            });
        } else {
            atMsgList.remove(0);
            if (flyAtEmitter != null) {

                MLog.debug("sqr", "pos:%d text:%s", index, mGroupChatView.getChatAdapter().getMsgInfo(index));
                flyAtEmitter.onNext(index);
            }
        }
    }

    public Observable<Integer> flyToAtAction() {
        return Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                // Only the latest subscriber's emitter is kept. The dispose action clears it, and
                // every emit checks for null because the async query can finish after disposal.
                flyAtEmitter = emitter;
                //一直昌定位道最新一条
                flyToRecentAt();
            }
        }).doOnDispose(new Action() {
            @Override
            public void run() throws Exception {
                flyAtEmitter = null;
            }
        });
    }

    @Override
    public void onPause() {
        // Pausing leaves the group folder, and resuming enters it. Both are skipped until groupInfo
        // is set.
        if (groupInfo != null) {
            imGroupMsgCore.exitImGroupFolder(groupInfo.groupId, groupInfo.folderId);
        }
    }

    public void onResume() {
        if (groupInfo != null) {
            imGroupMsgCore.enterImGroupFolder(groupInfo.groupId, groupInfo.folderId);
        }
    }

    public void setGroupInfo(ImGroupInfo groupInfo) {
        MLog.info(TAG, "update groupInfo:%s", groupInfo);
        this.groupInfo = groupInfo;
        // A null is accepted and stored, but the UI is refreshed only for a non-null group.
        if (this.groupInfo != null) {
            mGroupChatView.updateGroupUI(groupInfo);
        }
    }

    private void reduceAtNum(final long groupId, final int role) {
        CoreManager.getCore(ChatRoomGroupService.class).reduceAtAllCount(groupId);
        // This fetch is started only for its side effect after the cached @-all count is lowered. The
        // result is only logged, and failures are logged and otherwise ignored.
        StrategyRequestCenter.getInstance().useAt(groupId, role).retry(1L).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                MLog.info(TAG, "reduceAtNum %s", s);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                MLog.error(TAG, "reduce at number fail", throwable);
            }
        });
    }
}
