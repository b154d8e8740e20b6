/*
 * Shows one group chat or folder and keeps its message list in step with the messaging services.
 * The constructor runs initGroupInfo, which sets groupInfo and asks for the first history page,
 * the unread count and the first unread message. The annotated listener methods then receive
 * service callbacks, drop any whose group and folder differ from groupInfo, and pass the rest to
 * the view's chat adapter. Senders with no cached profile are collected in the shared uids list
 * and requested in one batch tagged by createFriendCoreContext. Sending, resending and deleting
 * are handed to ImGroupMsgService.
 */
package com.yy.mobile.ui.im.chat;

import com.almefen.zhuiyin.R;
import com.yy.mobile.richtext.ChannelTicketFilter;
import com.yy.mobile.richtext.YGroupTicketFilter;
import com.yy.mobile.richtext.media.ImVoiceFilter;
import com.yy.mobile.richtext.media.ImageFilter;
import com.yy.mobile.richtext.media.MediaFilter;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.HttpsUrlHelpers;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.im.IImFriendClient;
import com.garvato.business.im.IImFriendCore;
import com.garvato.business.im.IImGroupClient;
import com.garvato.business.im.IImGroupCore;
import com.garvato.business.im.IImGroupMsgClient;
import com.garvato.business.im.ImFriendInfo;
import com.garvato.business.im.ImGroupInfo;
import com.garvato.business.im.ImGroupMsgInfo;
import com.garvato.business.im.ImGroupMsgService;
import com.garvato.business.im.SysMessageInfo;
import com.garvato.business.im.model.converter.FriendInfoConverter;
import com.garvato.business.im.gvpprotocol.base.GvpProtocolUtils;
import com.garvato.business.im.gvpprotocol.base.Method;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreError;
import com.garvato.common.core.CoreFactory;
import com.garvato.common.core.CoreManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class GroupChatPresenter extends ChatPresenter<ImGroupMsgInfo> {
    private static final String TAG = "GroupChatPresenter";
    public static final String GROUP_INFO_KEY = "group_info_key";
    private IImGroupCore imGroupCore;
    private IGroupChatView mGroupChatView;
    private ImGroupMsgService imGroupMsgCore;
    private ImGroupInfo groupInfo;
    /**
     * Scratch list shared by the receive and history handlers: each handler fills it during one
     * batch, sends it with requestBaseUserInfo, then clears it so the next batch starts empty.
     */
    private List<Long> uids = new ArrayList<>();
    private String path = "";
    private int optionSurface;
    /**
     * Set once in the constructor; when true, received and history messages pass through filterMsg
     * before reaching the adapter.
     */
    private boolean mIsMini = false;

    private ArrayList<String> urls = new ArrayList<>();


    /**
     * If groupID is 0 the view is finished and groupInfo stays null, so no query is sent and any
     * later listener that reaches isThisGroup would find no group to compare against.
     */
    public GroupChatPresenter(final IGroupChatView chatView, final long groupID, final long folderID,
                              final long lastDisplayMsgID, boolean isMini) {
        super(chatView);
        mIsMini = isMini;
        mGroupChatView = chatView;
        // mGroupChatView must already be assigned here, because initGroupInfo uses it to show a
        // toast and finish the view when groupID is 0.
        initGroupInfo(groupID, folderID, lastDisplayMsgID);
    }

    /**
     * Folders show folderName and plain groups show getFilterMGroupName; groupInfo must be
     * non-null when this is called.
     */
    public String getGroupOrFolderName(){
        return groupInfo.isFolder() ? groupInfo.folderName :groupInfo.getFilterMGroupName();
    }

    @Override
    public void onPause() {
        // Leaving the screen leaves the folder and uploads its read info.
        if (groupInfo != null) {
            imGroupMsgCore.exitImGroupFolder(groupInfo.groupId, groupInfo.folderId);
        }
    }

    public void onResume() {
        if (groupInfo != null) {
            // Returning to the screen enters the folder and marks its stored unread messages read.
            imGroupMsgCore.enterImGroupFolder(groupInfo.groupId, groupInfo.folderId);
        }
    }

    @CoreClientListener(coreClientClass = IImGroupMsgClient.class)
    public void onRecvGChatMsg(final long groupId, final long folderId, final List<ImGroupMsgInfo> msgs) {
        MLog.debug(TAG, "onRecvGChatMsg gid = " + groupId + "; fid = " + folderId);
        if (msgs == null) {
            MLog.error(TAG, "Groupchat onRecvGChatMsg info is NULL");
            return;
        }
        if (isThisGroup(groupId, folderId)) {
            for (ImGroupMsgInfo msg : msgs) {
                if (CoreManager.getCore(IImFriendCore.class).getBaseUserInfo(msg.sendUid) == null) {
                    uids.add(Long.valueOf(msg.sendUid));
                }
                mGroupChatView.setUser(FriendInfoConverter.toFriendInfo(CoreManager.getCore(IImFriendCore.class).getBaseUserInfo(msg.sendUid)));
            }
            if (uids.size() > 0) {
                CoreManager.getCore(IImFriendCore.class).requestBaseUserInfo(uids, createFriendCoreContext());
                uids.clear();
            }
            List<ImGroupMsgInfo> mMsgInfo = filterMsg(msgs);
            // In mini mode the adapter gets filterMsg's output, where unsupported kinds are cloned
            // placeholders; otherwise the original message objects are added unchanged.
            if(mIsMini){
                mGroupChatView.getChatAdapter().addData(mMsgInfo);
            }else{
                mGroupChatView.getChatAdapter().addData(msgs);
            }


        }


    }

    @CoreClientListener(coreClientClass = IImGroupMsgClient.class)
    public void onRecvGChatMsgForbidden(final long groupId, final long folderId, final List<ImGroupMsgInfo> msgs) {
        MLog.debug(TAG, "onRecvGChatMsgForbidden gid = " + groupId + "; fid = " + folderId);
        if (msgs == null) {
            MLog.error(TAG, "Group onRecvGChatMsgForbidden msgs is NULL");
            return;
        }
        if (isThisGroup(groupId, folderId)) {
            for (ImGroupMsgInfo msg : msgs) {
                if (CoreManager.getCore(IImFriendCore.class).getBaseUserInfo(msg.sendUid) == null) {
                    uids.add(Long.valueOf(msg.sendUid));
                }
                mGroupChatView.setUser(FriendInfoConverter.toFriendInfo(CoreManager.getCore(IImFriendCore.class).getBaseUserInfo(msg.sendUid)));
            }
            if (uids.size() > 0) {
                CoreManager.getCore(IImFriendCore.class).requestBaseUserInfo(uids, createFriendCoreContext());
                uids.clear();
            }
            mGroupChatView.getChatAdapter().addData(msgs);

        }
    }

    @CoreClientListener(coreClientClass = IImGroupMsgClient.class)
    public void onGetGroupMsgList(final long groupId, final long folderId, final List<ImGroupMsgInfo> msgs, final long nextMsgId, CoreError e) {
        MLog.debug(TAG, "gid = " + groupId + "; fid = " + folderId + "; error = " + e);
        if (e != null) {
            return;
        }
        if (!isThisGroup(groupId, folderId)) {
            return;
        }
        List<ImGroupMsgInfo> mMsgInfo = new ArrayList<>();
        for (ImGroupMsgInfo msg : msgs) {
            // The callback ids matched already, but each message's own groupId and folderId are
            // checked again, and only matching entries are kept.
            if (isThisGroup(msg)) {
                mMsgInfo.add(msg);
                mGroupChatView.getChatAdapter().setUser(FriendInfoConverter.toFriendInfo(CoreManager.getCore(IImFriendCore.class).getBaseUserInfo(msg.sendUid)));
                if (CoreManager.getCore(IImFriendCore.class).getBaseUserInfo(msg.sendUid) == null) {
                    uids.add(Long.valueOf(msg.sendUid));
                }
            }
        }
        if (uids.size() > 0) {
            CoreManager.getCore(IImFriendCore.class).requestBaseUserInfo(uids, createFriendCoreContext());
            uids.clear();
        }

        List<ImGroupMsgInfo> pMsgInfo = filterMsg(mMsgInfo);
        if(mIsMini){
            mGroupChatView.getChatAdapter().insertData(pMsgInfo);
            mGroupChatView.setSelection(pMsgInfo.size());
            if(pMsgInfo.size()==0){
                mGroupChatView.onRefreshCompleted(true, pMsgInfo, nextMsgId);
            }else{
                mGroupChatView.onRefreshCompleted(false, pMsgInfo, nextMsgId);
            }
        }else{
            mGroupChatView.getChatAdapter().insertData(mMsgInfo);
            mGroupChatView.setSelection(mMsgInfo.size());
            if(mMsgInfo.size()==0){
                mGroupChatView.onRefreshCompleted(true, mMsgInfo, nextMsgId);
            }else{
                mGroupChatView.onRefreshCompleted(false, mMsgInfo, nextMsgId);
            }

        }
    }

    @CoreClientListener(coreClientClass = IImGroupClient.class)
    public void onKickGrpOrFldMemberNotify(final long groupId, final long folderId, final String optUdbs, final long optTime, CoreError e) {
        MLog.debug(TAG, "groupId = " + groupId + "; folderId = " + folderId);
        if (e != null) {
            return;
        }
        if (!isThisGroup(groupId, folderId)) {
            return;
        }

        if (mGroupChatView.isActivityResume()) {
            Toast.makeText(mGroupChatView.getContext(), R.string.str_you_have_been_move_out_group, Toast.LENGTH_SHORT).show();
            mGroupChatView.finish();
        }
    }

    @CoreClientListener(coreClientClass = IImGroupMsgClient.class)
    public void onSendImageError(String tag, ImGroupMsgInfo msgInfo) {
        MLog.debug(TAG, "group onSendImageError info = " + msgInfo);
        if (!isThisGroup(msgInfo)) {
            return;
        }
        if (!FP.empty(tag) && msgInfo != null) {
            mTmpMsgInfo.put(tag, msgInfo);
        }
        mGroupChatView.getChatAdapter().addData(msgInfo);
    }

    @CoreClientListener(coreClientClass = IImGroupMsgClient.class)
    public void onSendImageProgress(ImGroupMsgInfo msgInfo) {
        if (msgInfo == null) {
            MLog.error(TAG, "Groupchat onSendImageProgress info is NULL");
            return;
        }
        MLog.debug(TAG, "group msg onSendImageProgress info = " + msgInfo);
        if (!isThisGroup(msgInfo)) {
            return;
        }
        mGroupChatView.getChatAdapter().addData(msgInfo);
    }

    @CoreClientListener(coreClientClass = IImGroupMsgClient.class)
    public void onSendMsgFailed(long gid, long fid, long seqid, long msgId) {
        if (mGroupChatView.getChatAdapter() != null) {
            mGroupChatView.getChatAdapter().updateGroupMsgSendedFailed(seqid, fid, msgId);
        }
    }

    @CoreClientListener(coreClientClass = IImGroupMsgClient.class)
    public void onSendMsgImRes(long gid, long fid, long seqid, long msgId, int code) {
        if (mGroupChatView.getChatAdapter() != null) {
            mGroupChatView.getChatAdapter().updateGroupMsgSendedSucc(seqid, fid, msgId, code);
        }
    }

    @CoreClientListener(coreClientClass = IImFriendClient.class)
    public void updateFriendRemarkInfo(long uid, String remarkName) {
        CoreManager.getCore(IImFriendCore.class).requestDetailUserInfo(uid);
    }


    @CoreClientListener(coreClientClass = IImGroupClient.class)
    public void onRequestDetailGroupInfo(List<ImGroupInfo> infoList, CoreError e) {
        MLog.debug(TAG, "error = " + e);
        for (ImGroupInfo info : infoList)
        {
            MLog.debug(TAG, "info = " + info + ";gid = " + info.groupId + "; fid = " + info.folderId);
            if (!isThisGroup(info)) {
                continue;
            }
            groupInfo = info;
            mGroupChatView.updateGroupUI(getGroupOrFolderName());
        }
    }

    @CoreClientListener(coreClientClass = IImFriendClient.class)
    public void onRequestImBaseUserInfo(List<ImFriendInfo> userInfos, Map<Long, String> coreContext, CoreError error) {
        MLog.debug(TAG, "ly--onRequestImBaseUserInfo");
        if (error != null) {
            return;
        }
        if (!isFriendCoreContext(coreContext)) {
            return;
        }


        mGroupChatView.getChatAdapter().setUser(userInfos);
    }

    /**
     * 管理员模式
     *
     * @param authCode 2：管理员模式
     * @param groupId  群组id
     * @param folderId 讨论组id
     * @param seqId     消息id
     */
    @CoreClientListener(coreClientClass = IImGroupMsgClient.class)
    public void onGChatMsgAuthRes(int authCode, long groupId, long folderId, long seqId) {
        MLog.debug(TAG, "zs -- onGChatMsgAuthRes authCode " + authCode + " gid " + groupId + " fid " + folderId + " seqId " + seqId);
        if (authCode == 2) {
            if (isThisGroup(groupId, folderId)) {
                Toast.makeText(mGroupChatView.getContext(), R.string.str_tips_admin_mode, Toast.LENGTH_SHORT).show();
                mGroupChatView.getChatAdapter().setSendType(seqId, 32);
            }
        }
    }

    @CoreClientListener(coreClientClass = IImGroupMsgClient.class)
    public void onGChatMsgBanRes(long groupId, long folderId, int banMinutes) {
        if (isThisGroup(groupId, folderId)) {
            Toast.makeText(mGroupChatView.getContext(), mGroupChatView.getContext().getString(R.string.str_tips_banned_time_format, banMinutes), Toast.LENGTH_SHORT).show();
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

    @CoreClientListener(coreClientClass = IImGroupMsgClient.class)
    public void onQueryFirstUnreadGroupMsg(long groupId, long folderId, ImGroupMsgInfo msg) {
        MLog.debug(TAG, "onQueryFirstUnreadGroupMsg. gid = " + groupId + ";fid = " + folderId + ";info = " + msg);
        if (msg == null) {
            MLog.info(TAG, "Groupchat onQueryFirstUnreadGroupMsg info is NULL");
            return;
        }
        if (isThisGroup(groupId, folderId)) {
            mGroupChatView.getChatAdapter().setLastUnreadMsg(msg);
        }
    }

    @CoreClientListener(coreClientClass = IImGroupMsgClient.class)
    public void onQueryCountOfGroupUnreadMsg(boolean stat, long groupId, long folderId, long count) {
        MLog.debug(TAG, "onQueryCountOfGroupUnreadMsg. gid = " + groupId + ";fid = " + folderId + ";success = " + stat + ";count = " + count);
        if (stat) {
            if (isThisGroup(groupId, folderId)) {
                mGroupChatView.showUnreadNavigatorIfNeed((int) count);
            }
        }
    }

    @Override
    public ImGroupMsgInfo createImageMessage(MediaFilter.MediaInfo imageInfo) {
        ImGroupMsgInfo msgInfo = null;
        if (groupInfo != null && mUserInfo != null) {
            if (imageInfo.tag != null) { // tag中保存了原消息，沿用其时间戳
                ImGroupMsgInfo isGroupMessage = (ImGroupMsgInfo) imageInfo.tag;
                msgInfo = imGroupMsgCore.sendGroupImageMsg(groupInfo.groupId, groupInfo.folderId, imageInfo.content, mUserInfo.nickName, isGroupMessage.timeStamp);
            } else { // 新消息
                msgInfo = imGroupMsgCore.sendGroupImageMsg(groupInfo.groupId, groupInfo.folderId, imageInfo.content, mUserInfo.nickName);
            }
        } else {
            MLog.error(TAG, "createImageMessage error, groupinfo = " + groupInfo + ", userinfo = " + mUserInfo);
        }
        return msgInfo;
    }

    @Override
    public void queryImageMessage(final String currentPath, MediaFilter.MediaInfo mediaInfo) {
        MLog.debug(TAG, "zs -- queryImageMessage paths  " + currentPath + " tag  " + mediaInfo);
        final String imgUrl = currentPath;
        NavigationUtils.toPhotoViewPagerDisPlay(mGroupChatView.getContext(),
                (int)groupInfo.groupId,  (int)groupInfo.folderId,
                HttpsUrlHelpers.translateToValidHttpsImDownUrl(imgUrl), 2, mGroupChatView.getChatAdapter().getCount(), mediaInfo);
    }

    @Override
    public void handleImageMessage(String imageUrl) {
        if (FP.empty(imageUrl)) {
            MLog.error(TAG, "personal handleImageMessage path is NULL");
            return;
        }
        ImGroupMsgInfo msgInfo = CoreManager.getCore(ImGroupMsgService.class).sendGroupImageMsg(this.groupInfo.groupId,
                this.groupInfo.folderId, imageUrl, this.mUserInfo.nickName);
        // A null result from sendGroupImageMsg is reported as invalid parameters, and nothing is added
        // to the list.
        if (msgInfo == null) {
            Toast.makeText(mGroupChatView.getContext(), R.string.send_msg_param_invalid, Toast.LENGTH_SHORT).show();
            return;
        }
        mGroupChatView.getChatAdapter().addData(msgInfo);
        mGroupChatView.setSelection(mGroupChatView.getChatAdapter().getCount());
    }

    @Override
    public void handleImageMessage(ImGroupMsgInfo messageInfo, String uploadUrl) {
        CoreManager.getCore(ImGroupMsgService.class).resendGroupImageMsg(messageInfo, uploadUrl);
        mGroupChatView.getChatAdapter().notifyDataSetChanged();
    }

    @Override
    public boolean sendMessage(String msg) {
        boolean ret = super.sendMessage(msg);
        if (ret) {
            ImGroupMsgInfo msgInfo = imGroupMsgCore.sendGroupMsg(groupInfo.groupId, groupInfo.folderId, msg, this.mUserInfo.nickName);
            if (msgInfo.sendType == 34) {
                MLog.debug(TAG, "sendMessage sendUid = " + msgInfo.sendUid + "");
                mGroupChatView.getChatAdapter().addData(msgInfo);
                mGroupChatView.setSelection(mGroupChatView.getChatAdapter().getCount());
            } else {
                Toast.makeText(mGroupChatView.getContext(), R.string.str_you_are_banned, Toast.LENGTH_SHORT).show();
            }
            return true;
        }
        return false;
    }

    @Override
    public void getHistoryMessage(ImGroupMsgInfo infoMsgInfo, int pageSize) {
        if (infoMsgInfo != null) {
            imGroupMsgCore.queryGroupMsgList(groupInfo.groupId, groupInfo.folderId, infoMsgInfo.timeStamp, infoMsgInfo.seqId, pageSize);
        } else {
            imGroupMsgCore.queryGroupMsgList(groupInfo.groupId, groupInfo.folderId, -1, 0, pageSize);
        }
    }

    /**
     * Only the service is called; the adapter's rows are not removed here.
     */
    public void deleteGroupAllMsg(long gid, long fid){
        CoreFactory.get(ImGroupMsgService.class).deleteGroupAllMsg(gid, fid);
    }

    /**
     * Only the service deletes the message; the adapter is not updated here.
     */
    public void deleteGroupMsg(ImGroupMsgInfo msgInfo) {
        CoreFactory.get(ImGroupMsgService.class).deleteGroupMsg(msgInfo);
    }

    public void sendImageMessage(ImGroupMsgInfo msgInfo) {
        // 创建首条消息。
        if (mFirstMsg != null && mFirstMsg.get(groupInfo.folderId)  == null) {
            mFirstMsg.put(groupInfo.folderId, false);
        }
        imGroupMsgCore.resendGroupMsg(msgInfo);
        mGroupChatView.setSelection(mGroupChatView.getChatAdapter().getCount());
    }

    private Map<Long, String> createFriendCoreContext() {
        // The key and the TAG value must stay in step with isFriendCoreContext, which checks the
        // same key for the same value.
        return Collections.singletonMap(1193046L, TAG);
    }


    private boolean isFriendCoreContext(Map<Long, String> coreContext) {
        // A null map or a missing key gives false; get is reached only after containsKey succeeds.
        return coreContext != null && coreContext.containsKey(1193046L)
                && coreContext.get(1193046L).equals(TAG);
    }

    public void resendGroupMsg(ImGroupMsgInfo msgInfo) {
        // For an image message only the first media info counts, and an empty list stops here.
        // Content that is a url replaces the old row with a fresh send of the same text. Any other
        // content is resent as an upload, and the list is redrawn.
        if (ImageFilter.isImageMessage(msgInfo.msgText)) {
            List<MediaFilter.MediaInfo> infos = ImageFilter.getImageInfo(msgInfo.msgText);
            if (FP.empty(infos)) {
                return;
            }
            if (MediaFilter.isUrl(infos.get(0).content)) {
                // 已经发送成功的资源 url，直接创建消息发送
                mGroupChatView.getChatAdapter().removeData(msgInfo);
                msgInfo = CoreFactory.get(ImGroupMsgService.class).sendGroupMsg(msgInfo.groupId, msgInfo.folderId, msgInfo.msgText, msgInfo.nickName);
                mGroupChatView.getChatAdapter().addData(msgInfo);
            } else {
                CoreFactory.get(ImGroupMsgService.class).resendGroupImageMsg(msgInfo, infos.get(0).content);
                mGroupChatView.getChatAdapter().notifyDataSetChanged();
            }
        } else {
            // For a text resend, a send type of 34 only redraws the list; any other value shows
            // the banned toast.
            ImGroupMsgInfo resultMsgInfo = CoreFactory.get(ImGroupMsgService.class).resendGroupMsg(msgInfo);
            if (resultMsgInfo.sendType == 34) {
                mGroupChatView.getChatAdapter().notifyDataSetChanged();
            } else {
                Toast.makeText(mGroupChatView.getContext(), R.string.str_you_are_banned, Toast.LENGTH_SHORT).show();
            }
        }
    }

    private boolean isThisGroup(ImGroupMsgInfo msgInfo) {
        // Passes the message's own groupId and folderId to the id check.
        return isThisGroup(msgInfo.groupId, msgInfo.folderId);
    }

    private boolean isThisGroup(ImGroupInfo info) {
        // Passes the info's groupId and folderId to the id check.
        return isThisGroup(info.groupId, info.folderId);
    }

    /**
     * Both groupId and folderId must match. Every listener filters through here, and it reads
     * groupInfo, so groupInfo must be set before any callback arrives.
     */
    private boolean isThisGroup(long groupId, long folderId) {
        return groupInfo.groupId == groupId && groupInfo.folderId == folderId;
    }

    public void toGroupDetailInfo() {
        // Opens the detail screen with four zero arguments, the PASSED status and optionSurface,
        // which is never assigned in this class and so is 0.
        NavigationUtils.toGroupDetailInfo(mGroupChatView.getContext(), groupInfo.groupId, groupInfo.folderId, 0, 0, 0, 0, SysMessageInfo.SysMsgStatus.PASSED, optionSurface);
    }

    private void initGroupInfo(long gid, long fid, long seqId) {
        // Both service references are set before the gid check, so they are non-null even when the
        // view is finished right away.
        imGroupCore = CoreFactory.get(IImGroupCore.class);
        imGroupMsgCore = CoreFactory.get(ImGroupMsgService.class);
        if (gid == 0) {
            Toast.makeText(mGroupChatView.getContext(), R.string.str_group_not_exist, Toast.LENGTH_SHORT).show();
            mGroupChatView.finish();
            return;
        }
        groupInfo = imGroupCore.getGroupInfoOf(gid, fid);
        if (groupInfo == null) {
            // An unknown group gets a local ImGroupInfo with fixed names, and folder info is
            // requested for this one fid. The anonymous ArrayList subclass builds that one-element
            // list.
            groupInfo = new ImGroupInfo();
            groupInfo.groupId = gid;
            groupInfo.folderId = fid;
            groupInfo.groupName = "test";
            groupInfo.folderName = "test";
            imGroupCore.requestFolderInfos(gid, new ArrayList<Long>() {
                {
                    add(fid);
                }
            });
        }
        // The first page of 20 is requested before the unread count and the first unread message
        // are queried.
        imGroupMsgCore.queryGroupMsgList(gid, fid, -1, 0, 20);
        imGroupMsgCore.queryGroupMsgUnreadCount(gid, fid);
        imGroupMsgCore.queryFirstUnreadGroupMsg(gid, fid);
    }

    private List<ImGroupMsgInfo> filterMsg(List<ImGroupMsgInfo> msgInfo) {
        // Maps one message to one, keeping order and size. For example, [text, voice, invite]
        // becomes [text, notice, notice]. Matched messages are cloned, and each clone gets msgType
        // 0 and a fixed notice text, so the caller's list objects are not altered.
        List<ImGroupMsgInfo> imGroupMsgInfos = new ArrayList<>();
        for (int i = 0; i < msgInfo.size(); i++) {
            ImGroupMsgInfo mInfo;
            if (ImVoiceFilter.isImVoiceMessage(msgInfo.get(i).msgText) || ChannelTicketFilter.isChannelTicketMessage(msgInfo.get(i).msgText) || YGroupTicketFilter.isYGroupTicketMessage(msgInfo.get(i).msgText)
             || isOtherMessage(msgInfo.get(i).msgText)
                    ) {
                mInfo = msgInfo.get(i).clone();
                mInfo.msgType = 0;
                mInfo.msgText = "此消息语音球不支持，请到APP内查看";
            } else {
                mInfo = msgInfo.get(i);
            }
            imGroupMsgInfos.add(mInfo);
        }
        return imGroupMsgInfos;
    }

    private boolean isOtherMessage(String msgText) {
        // msgText is parsed as a protocol method. A failed parse gives false, and only the three
        // invite method names give true.
        Method method = GvpProtocolUtils.parseMethod(msgText);
        return method != null && ("inviteJoinTeam".equals(method.getName()) || "inviteJoinChannel".equals(method.getName()) || "inviteAmuse".equals(method.getName()));
    }

    @Override
    public boolean query1v1orGroupMessage() {
        return false;
    }
}
