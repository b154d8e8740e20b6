/*
 * Drives one group or folder chat page. The constructor reads the group id, folder id and option
 * surface from a Bundle, resolves the group info, and asks the message service for the latest 20
 * messages and the first unread one. Service callbacks act only when their group id and folder id
 * both match this chat; they then push messages into the view's chat adapter. Senders with no
 * cached base info are gathered into uids and fetched in one tagged request, and
 * onRequestImBaseUserInfo accepts only replies carrying that tag. In mini mode, history and
 * received messages first pass through filter, which swaps unsupported kinds for a fixed notice
 * text. onResume and onPause enter and leave the folder on the message service.
 */
package com.yy.mobile.ui.gamevoice.miniyy.base.presenter;

import android.os.Bundle;

import com.almefen.zhuiyin.R;
import com.yy.mobile.richtext.ChannelTicketFilter;
import com.yy.mobile.richtext.YGroupTicketFilter;
import com.yy.mobile.richtext.media.ImVoiceFilter;
import com.yy.mobile.richtext.media.ImageFilter;
import com.yy.mobile.richtext.media.MediaFilter;
import com.yy.mobile.ui.gamevoice.miniyy.base.IMiniGroupChatView;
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

public class MiniGroupChatPresenter extends MiniChatPresenter<ImGroupMsgInfo> {

    public static final String GROUP_INFO_KEY = "group_info_key";
    /**
     * Also serves as the value inside the request context map, so it doubles as this presenter's
     * reply marker.
     */
    private static final String TAG = "GroupChatPresenter";
    private ImGroupInfo groupInfo;
    private IImGroupCore imGroupCore;
    /**
     * Scratch buffer shared by onGetGroupMsgList, onRecvGChatMsg and onRecvGChatMsgForbidden; each
     * one clears it right after its batch request, so it is empty between callbacks.
     */
    private List<Long> uids = new ArrayList<>();
    private ImGroupMsgService imGroupMsgCore;
    private String path = "";
    /**
     * When true, history and normally received messages go through filter before reaching the
     * adapter.
     */
    private boolean mIsMini = false;
    private IMiniGroupChatView mGroupChatView;
    /**
     * Read from the bundle with default 0 and handed on unchanged by toGroupDetailInfo.
     */
    private int optionSurface;
    private ArrayList<String> urls = new ArrayList<>();

    public MiniGroupChatPresenter(IMiniGroupChatView pageView, Bundle info, boolean is_mini) {
        super(pageView);
        mIsMini = is_mini;
        mGroupChatView = pageView;
        // Runs last because initGroupInfo may show a toast and finish through mGroupChatView,
        // which must already be set.
        initGroupInfo(info);
    }

    // Tags user info requests so that only the replies meant for this presenter are handled
    private Map<Long, String> createFriendCoreContext() {
        return Collections.singletonMap(1193046L, TAG);
    }

    /**
     * True only for a map holding the fixed key with the value TAG, as built by
     * createFriendCoreContext; a null map, or a map from any other requester without that key,
     * returns false.
     */
    private boolean isFriendCoreContext(Map<Long, String> context) {
        return context != null && context.containsKey(1193046L) && context.get(1193046L).equals(TAG);
    }

    /**
     * Messages that do not parse as a protocol method give null and count as ordinary; only the
     * three invite method names match.
     */
    private boolean isOtherMessage(String msgText) {
        Method method = GvpProtocolUtils.parseMethod(msgText);
        return method != null && ("inviteJoinTeam".equals(method.getName())
                || "inviteJoinChannel".equals(method.getName()) || "inviteAmuse".equals(method.getName()));
    }

    /**
     * Returns a new list of the same size and order. Voice, channel ticket, group ticket and
     * invite messages are cloned, given msgType 0 and the fixed notice text, so the objects in the
     * input list stay unchanged; every other message is passed through as the same object. An
     * empty input gives an empty list.
     */
    private List<ImGroupMsgInfo> filter(List<ImGroupMsgInfo> list) {

        List<ImGroupMsgInfo> filterList = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            ImGroupMsgInfo imGroupMsgInfo;
            String filterMsg = list.get(i).msgText;
            if (ImVoiceFilter.isImVoiceMessage(filterMsg) || ChannelTicketFilter.isChannelTicketMessage(filterMsg)
                    || YGroupTicketFilter.isYGroupTicketMessage(filterMsg) || isOtherMessage(filterMsg)) {
                imGroupMsgInfo = list.get(i).clone();
                imGroupMsgInfo.msgType = 0;
                imGroupMsgInfo.msgText = "此消息语音球不支持，请到APP内查看";
            } else {
                imGroupMsgInfo = list.get(i);
            }
            filterList.add(imGroupMsgInfo);
        }

        return filterList;
    }

    private void initGroupInfo(Bundle info) {
        // Missing keys default to 0; a group id of 0 aborts the setup below.
        long groupId = info.getLong("key_groupid", 0L);
        long folderId = info.getLong("key_folderid", 0L);

        optionSurface = info.getInt("key_group_option_surface", 0);

        imGroupCore = CoreFactory.getInstance(IImGroupCore.class);
        imGroupMsgCore = CoreFactory.getInstance(ImGroupMsgService.class);

        // Both cores are fetched before this check, but groupInfo stays null on this path, which
        // is why onResume and onPause test it for null.
        if (groupId == 0) {
            Toast.makeText(mGroupChatView.getContext(), R.string.str_group_not_exist,
                    Toast.LENGTH_SHORT).show();
            mGroupChatView.finish();
            return;
        }
        groupInfo = imGroupCore.getGroupInfoOf(groupId, folderId);
        // With no cached info, a local object is filled with the ids and fixed names and folder
        // info is requested; onRequestDetailGroupInfo replaces groupInfo once a matching entry is
        // delivered.
        if (groupInfo == null) {
            groupInfo = new ImGroupInfo();
            groupInfo.groupId = groupId;
            groupInfo.folderId = folderId;
            groupInfo.groupName = "test";
            groupInfo.folderName = "test";
            imGroupCore.requestFolderInfos(groupId, new ArrayList<Long>() {
                {
                    add(folderId);
                }
            });

        }
        // Timestamp -1 and seq 0 ask for the newest page of 20; the page arrives in
        // onGetGroupMsgList and the first unread in onQueryFirstUnreadGroupMsg.
        imGroupMsgCore.queryGroupMsgList(groupId, folderId, -1, 0, 20);
        imGroupMsgCore.queryFirstUnreadGroupMsg(groupId, folderId);
    }

    public void deleteGroupAllMsg(long groupId, long folderId) {
        CoreFactory.getInstance(ImGroupMsgService.class).deleteGroupAllMsg(groupId, folderId);
    }

    public void deleteGroupMsg(ImGroupMsgInfo imGroupMsgInfo) {
        CoreFactory.getInstance(ImGroupMsgService.class).deleteGroupMsg(imGroupMsgInfo);
    }

    @Override
    public void getHistoryMessage(ImGroupMsgInfo msgInfo, int maxCount) {
        if (null != msgInfo) {
            imGroupMsgCore.queryGroupMsgList(groupInfo.groupId, groupInfo.folderId, msgInfo.timeStamp, msgInfo.seqId,
                    maxCount);
        } else {
            imGroupMsgCore.queryGroupMsgList(groupInfo.groupId, groupInfo.folderId, -1, 0, maxCount);
        }
    }

    public String getGroupOrFolderName() {
        // Folders show their folder name, while plain groups show the filtered group name.
        return groupInfo.isFolder() ? groupInfo.folderName : groupInfo.getFilterMGroupName();
    }

    /**
     * Image messages whose first image content is already a URL are rebuilt as a new message and
     * re-added. Images with a local path are sent again as they are. Non-image messages are
     * sent again through the core, and sendType 34 on the returned message decides between refreshing
     * the list and showing the banned toast.
     */
    public void resendGroupMsg(ImGroupMsgInfo imGroupMsgInfo) {
        if (ImageFilter.isImageMessage(imGroupMsgInfo.msgText)) {
            List<MediaFilter.MediaInfo> imgList = ImageFilter.getImageInfo(imGroupMsgInfo.msgText);
            // No parsable image content leaves the message and adapter untouched.
            if (FP.empty(imgList)) {
                return;
            }
            if (MediaFilter.isUrl(imgList.get(0).content)) {
                // The old entry is removed before the new message is sent, so the list holds only
                // the resent copy.
                mGroupChatView.getChatAdapter().removeData(imGroupMsgInfo);
                ImGroupMsgInfo info = CoreFactory.getInstance(ImGroupMsgService.class).sendGroupMsg(
                        imGroupMsgInfo.groupId, imGroupMsgInfo.folderId, imGroupMsgInfo.msgText, imGroupMsgInfo.nickName);
                mGroupChatView.getChatAdapter().addData(info);
            } else {
                // Only the first image's content is resent; the refresh lets the adapter redraw
                // the entry's changed state.
                CoreFactory.getInstance(ImGroupMsgService.class).resendGroupImageMsg(imGroupMsgInfo, imgList.get(0)
                        .content);
                mGroupChatView.getChatAdapter().notifyDataSetChanged();
            }
        } else {
            ImGroupMsgInfo currentInfo = CoreFactory.getInstance(ImGroupMsgService.class)
                    .sendGroupMsg(
                            imGroupMsgInfo);
            if (currentInfo.sendType == 34) {
                mGroupChatView.getChatAdapter().notifyDataSetChanged();
            } else {
                Toast.makeText(mGroupChatView.getContext(), R.string.str_you_are_banned,
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void sendImageMessage(ImGroupMsgInfo imGroupMsgInfo) {
        // Records false for this folder only when the map exists and has no entry yet, so an
        // existing value is kept.
        if (mFirstMsg != null) {
            if (mFirstMsg.get(groupInfo.folderId) == null) mFirstMsg.put(groupInfo.folderId, false);
        }
        // Calls the service's resend for the given message, then scrolls to the last row.
        imGroupMsgCore.resendGroupMsg(imGroupMsgInfo);
        mGroupChatView.setSelection(mGroupChatView.getChatAdapter().getCount());
    }

    @Override
    public boolean query1v1orGroupMessage() {
        return false;
    }

    @CoreClientListener(coreClientClass = IImFriendClient.class)
    public void updateFriendRemarkInfo(long friendUid, String remarkName) {
        CoreManager.getCore(IImFriendCore.class).requestDetailUserInfo(friendUid);
    }

    @CoreClientListener(coreClientClass = IImGroupMsgClient.class)
    public void onGChatMsgAuthRes(int msgauth, long gid, long fid, long seqId) {
        MLog.debug(TAG, "zs -- onGChatMsgAuthRes authCode " + msgauth + " gid " + gid + " fid " + fid + " seqId " + seqId);
        // Only auth code 2 is handled; any other code is logged and ignored.
        if (msgauth != 2)
            return;

        if (isThisGroup(gid, fid)) {
            Toast.makeText(mGroupChatView.getContext(), R.string
                    .str_tips_admin_mode, Toast.LENGTH_SHORT).show();
            // Marks the message with the matching seqId as send type 32 in the adapter.
            mGroupChatView.getChatAdapter().setSendType(seqId, 32);
        }
    }

    @CoreClientListener(coreClientClass = IImGroupMsgClient.class)
    public void onGChatMsgBanRes(long gid, long fid, int time) {
        if (isThisGroup(gid, fid)) {
            // The ban duration from the callback is inserted into the formatted tip.
            Toast.makeText(
                    mGroupChatView.getContext(),
                    mGroupChatView.getContext().getString(R.string
                            .str_tips_banned_time_format, time), Toast
                            .LENGTH_SHORT).show();
        }
    }

    @CoreClientListener(coreClientClass = IImGroupMsgClient.class)
    public void onGChatMutalLoginSyncMsg(ImGroupMsgInfo info) {
        if (isThisGroup(info)) {
            mGroupChatView.getChatAdapter().addData(info);
        }
    }

    @CoreClientListener(coreClientClass = IImGroupMsgClient.class)
    public void onGChatMutalLoginSyncMsgForbidden(ImGroupMsgInfo info) {
        if (isThisGroup(info)) {
            mGroupChatView.getChatAdapter().addData(info);
        }
    }

    @CoreClientListener(coreClientClass = IImGroupMsgClient.class)
    public void onGetGroupMsgList(long gid, long fid, List<ImGroupMsgInfo> imGroupMsgInfoList,
                                  long lastTimestamp, CoreError coreError) {
        MLog.debug(TAG, "gid = " + gid + "; fid = " + fid + "; error = " + coreError);
        // Errors and pages for other chats are dropped without touching the view.
        if (coreError == null && isThisGroup(gid, fid)) {
            List<ImGroupMsgInfo> tempImGroupMsgs = new ArrayList<>();
            for (ImGroupMsgInfo msg : imGroupMsgInfoList) {
                // Messages inside the page are checked again one by one, so any entry from another
                // chat is left out.
                if (isThisGroup(msg)) {
                    tempImGroupMsgs.add(msg);

                    mGroupChatView.getChatAdapter().setUser(FriendInfoConverter.toFriendInfo
                            (CoreManager.getCore(IImFriendCore.class).getBaseUserInfo(msg.sendUid)));
                    // A sender with several messages is queued once per message, so five messages
                    // from one uncached sender add that uid five times.
                    if (CoreManager.getCore(IImFriendCore.class).getBaseUserInfo(
                            msg.sendUid) == null) {
                        uids.add(msg.sendUid);
                    }

                }
            }
            // One request covers all queued senders; its reply is matched back through the context
            // map.
            if (uids.size() > 0) {
                CoreManager.getCore(IImFriendCore.class).requestBaseUserInfo(uids,
                        createFriendCoreContext());
                uids.clear();
            }

            // Built on every call but used only in mini mode.
            List<ImGroupMsgInfo> msgInfoList = filter(tempImGroupMsgs);

            if (mIsMini) {
                mGroupChatView.getChatAdapter().insertData(msgInfoList);
                // The selection is set to the number of inserted rows; onRefreshCompleted gets
                // true only when the page is empty, for example a 20-message page gives false and
                // an empty one gives true.
                mGroupChatView.setSelection(msgInfoList.size());
                if (msgInfoList.size() == 0) {
                    mGroupChatView.onRefreshCompleted(true, msgInfoList, lastTimestamp);
                } else {
                    mGroupChatView.onRefreshCompleted(false, msgInfoList, lastTimestamp);
                }
            } else {
                mGroupChatView.getChatAdapter().insertData(tempImGroupMsgs);
                mGroupChatView.setSelection(tempImGroupMsgs.size());
                if (tempImGroupMsgs.size() == 0) {
                    mGroupChatView.onRefreshCompleted(true, tempImGroupMsgs, lastTimestamp);
                } else {
                    mGroupChatView.onRefreshCompleted(false, tempImGroupMsgs, lastTimestamp);
                }
            }
        }
    }

    @CoreClientListener(coreClientClass = IImGroupClient.class)
    public void onKickGrpOrFldMemberNotify(long gid, long fid, String memberName,
                                           long operateTimestamp, CoreError error) {
        MLog.debug(TAG, "groupId = " + gid + "; folderId = " + fid);
        // The page closes only without error, for this chat, and while the activity is resumed;
        // otherwise the notice is only logged.
        if (error == null && isThisGroup(gid, fid)
                && mGroupChatView.isActivityResume()) {
            Toast.makeText(mGroupChatView.getContext(), R.string
                            .str_you_have_been_move_out_group,
                    Toast.LENGTH_SHORT).show();
            mGroupChatView.finish();
        }
    }

    @Override
    public void onPause() {
        // Skipped when initGroupInfo aborted on a zero group id.
        if (groupInfo != null) {
            imGroupMsgCore.exitImGroupFolder(groupInfo.groupId, groupInfo.folderId);
        }
    }

    @CoreClientListener(coreClientClass = IImGroupMsgClient.class)
    public void onQueryCountOfGroupUnreadMsg(boolean hasMore,
                                             long gid, long fid, long count) {
        MLog.debug(TAG, "onQueryCountOfGroupUnreadMsg. gid = " + gid
                + ";fid = " + fid + ";success = " + hasMore + ";count = " + count);
        // The unread navigator is shown only when hasMore is true; the long count is narrowed to
        // int.
        if (hasMore && isThisGroup(gid, fid)) {
            mGroupChatView.showUnreadNavigatorIfNeed((int) count);
        }
    }

    @CoreClientListener(coreClientClass = IImGroupMsgClient.class)
    public void onQueryFirstUnreadGroupMsg(long gid, long fid,
                                           ImGroupMsgInfo groupMsgInfo) {
        MLog.debug(TAG, "onQueryFirstUnreadGroupMsg. gid = " + gid + ";fid = " + fid
                + ";info = " + groupMsgInfo);
        // A null first unread message is logged and ignored before the group check.
        if (groupMsgInfo == null) {
            MLog.info(TAG, "Groupchat onQueryFirstUnreadGroupMsg info is NULL");
            return;
        }
        if (isThisGroup(gid, fid)) {
            mGroupChatView.getChatAdapter().setLastUnreadMsg(groupMsgInfo);
        }
    }

    /**
     * Both the group id and the folder id must match for a callback to be treated as belonging
     * to this chat.
     */
    private boolean isThisGroup(long gid, long fid) {
        return groupInfo.groupId == gid && groupInfo.folderId == fid;
    }

    private boolean isThisGroup(ImGroupInfo info) {
        return isThisGroup(info.groupId, info.folderId);
    }

    private boolean isThisGroup(ImGroupMsgInfo info) {
        return isThisGroup(info.groupId, info.folderId);
    }

    @CoreClientListener(coreClientClass = IImGroupMsgClient.class)
    public void onRecvGChatMsg(long gid, long fid,
                               List<ImGroupMsgInfo> imGroupMsgInfoList) {
        MLog.debug(TAG, "onRecvGChatMsg gid = " + gid + "; fid = " + fid);
        // A null list is logged and dropped.
        if (imGroupMsgInfoList == null) {
            MLog.error(TAG, "Groupchat onRecvGChatMsg info is NULL");
            return;
        }
        if (isThisGroup(gid, fid)) {
            for (ImGroupMsgInfo msg : imGroupMsgInfoList) {
                if (CoreManager.getCore(IImFriendCore.class).getBaseUserInfo(
                        msg.sendUid) == null) {
                    uids.add(msg.sendUid);
                }

                // User info goes to the view here, while history pages hand it to the adapter.
                mGroupChatView.setUser(FriendInfoConverter.toFriendInfo
                        (CoreManager.getCore(IImFriendCore.class).getBaseUserInfo(msg.sendUid)));
            }
            if (uids.size() > 0) {
                CoreManager.getCore(IImFriendCore.class).requestBaseUserInfo(uids,
                        createFriendCoreContext());

                uids.clear();
            }

            // Filtered copies are added in mini mode, the original list otherwise.
            List<ImGroupMsgInfo> infoList = filter(imGroupMsgInfoList);

            if (mIsMini) {
                mGroupChatView.getChatAdapter().addData(infoList);
            } else {
                mGroupChatView.getChatAdapter().addData(imGroupMsgInfoList);
            }
        }
    }

    @CoreClientListener(coreClientClass = IImGroupMsgClient.class)
    public void onRecvGChatMsgForbidden(long gid, long fid,
                                        List<ImGroupMsgInfo> imGroupMsgInfoList) {
        MLog.debug(TAG, "onRecvGChatMsgForbidden gid = " + gid + "; fid = " + fid);
        if (imGroupMsgInfoList == null) {
            MLog.error(TAG, "Group onRecvGChatMsgForbidden msgs is NULL");
            return;
        }
        // Same sender lookup as onRecvGChatMsg, but the list is added unfiltered even in mini
        // mode.
        if (isThisGroup(gid, fid)) {
            for (ImGroupMsgInfo msg : imGroupMsgInfoList) {
                if (CoreManager.getCore(IImFriendCore.class).getBaseUserInfo(
                        msg.sendUid) == null) {
                    uids.add(msg.sendUid);
                }

                mGroupChatView.setUser(FriendInfoConverter.toFriendInfo
                        (CoreManager.getCore(IImFriendCore.class).getBaseUserInfo(msg.sendUid)));
            }
            if (uids.size() > 0) {
                CoreManager.getCore(IImFriendCore.class).requestBaseUserInfo(uids,
                        createFriendCoreContext());

                uids.clear();
            }
            mGroupChatView.getChatAdapter().addData(imGroupMsgInfoList);
        }
    }

    @CoreClientListener(coreClientClass = IImGroupClient.class)
    public void onRequestDetailGroupInfo(List<ImGroupInfo> groupInfos, CoreError coreError) {
        MLog.debug(TAG, "error = " + coreError);
        for (ImGroupInfo info : groupInfos) {
            MLog.debug(TAG, "info = " + info + ";gid = "
                    + info.groupId + "; fid = " + info.folderId);
            if (isThisGroup(info)) {
                this.groupInfo = info;
                mGroupChatView.updateGroupUI(getGroupOrFolderName());
            }
        }
    }

    @CoreClientListener(coreClientClass = IImFriendClient.class)
    public void onRequestImBaseUserInfo(List<ImFriendInfo> imFriendInfoList,
                                        Map<Long, String> context, CoreError coreError) {
        MLog.debug(TAG, "ly--onRequestImBaseUserInfo");
        // Replies with an error, or with no context or another requester's context, are ignored.
        if (coreError == null && isFriendCoreContext(context)) {
            mGroupChatView.getChatAdapter().setUser(imFriendInfoList);
        }
    }

    public void onResume() {
        // Enters the folder on the message service only when groupInfo was set up.
        if (groupInfo != null) {
            imGroupMsgCore.enterImGroupFolder(groupInfo.groupId, groupInfo.folderId);
        }
    }

    @CoreClientListener(coreClientClass = IImGroupMsgClient.class)
    public void onSendImageError(String path, ImGroupMsgInfo msgInfo) {
        MLog.debug(TAG, "group onSendImageError info = " + msgInfo);
        if (!isThisGroup(msgInfo)) {
            return;
        }

        // The failed message is remembered by its local path in mTmpMsgInfo when the path is
        // non-empty, then shown in the adapter.
        if (!FP.empty(path) && msgInfo != null) {
            mTmpMsgInfo.put(path, msgInfo);
        }

        mGroupChatView.getChatAdapter().addData(msgInfo);
    }

    @CoreClientListener(coreClientClass = IImGroupMsgClient.class)
    public void onSendImageProgress(ImGroupMsgInfo imGroupMsgInfo) {
        // A null info is logged and ignored; messages from other chats are skipped.
        if (imGroupMsgInfo == null) {
            MLog.error(TAG, "Groupchat onSendImageProgress info is NULL");
            return;
        }
        MLog.debug(TAG, "group msg onSendImageProgress info = " + imGroupMsgInfo);
        if (!isThisGroup(imGroupMsgInfo)) {
            return;
        }
        mGroupChatView.getChatAdapter().addData(imGroupMsgInfo);
    }

    @CoreClientListener(coreClientClass = IImGroupMsgClient.class)
    public void onSendMsgFailed(long groupId, long folderId, long msgId, long sendTs) {
        // 发送消息失败
        if (mGroupChatView.getChatAdapter() != null)
            mGroupChatView.getChatAdapter().updateGroupMsgSendedFailed(msgId, folderId, sendTs);
    }

    @CoreClientListener(coreClientClass = IImGroupMsgClient.class)
    public void onSendMsgImRes(long groupId, long folderId, long msgId, long sendTs, int mesauth) {
        // 发送消息成功
        if (mGroupChatView.getChatAdapter() != null)
            mGroupChatView.getChatAdapter().updateGroupMsgSendedSucc(msgId, folderId, sendTs, mesauth);
    }

    @Override
    public void queryImageMessage(String path, MediaFilter.MediaInfo tag) {
        MLog.debug(TAG, "zs -- queryImageMessage paths  " + path + " tag  " + tag);
        // Group and folder ids are narrowed to int, and the path is turned into an https download
        // URL before the viewer opens with the adapter's current count.
        NavigationUtils.toPhotoViewPagerDisPlay(mGroupChatView.getContext(), (int) groupInfo.groupId,
                (int) groupInfo.folderId, HttpsUrlHelpers.translateToValidHttpsImDownUrl(path),
                2, mGroupChatView.getChatAdapter().getCount(), tag);
    }

    @Override
    public boolean sendMessage(String content) {
        // The superclass decides whether content may be sent; true is returned even when the
        // banned toast is shown.
        if (super.sendMessage(content)) {
            ImGroupMsgInfo imGroupMsgInfo = imGroupMsgCore.sendGroupMsg(groupInfo.groupId, groupInfo
                            .folderId, content,
                    mUserInfo.nickName);
            // Send type 34 adds the message and scrolls to it; any other type only shows the
            // banned toast.
            if (imGroupMsgInfo.sendType == 34) {
                MLog.debug(TAG, "sendMessage sendUid = " + imGroupMsgInfo.sendUid);
                mGroupChatView.getChatAdapter().addData(imGroupMsgInfo);
                mGroupChatView.setSelection(mGroupChatView.getChatAdapter().getCount());
            } else {
                Toast.makeText(mGroupChatView.getContext(), R.string.str_you_are_banned,
                        Toast.LENGTH_SHORT).show();
            }
            return true;
        } else {
            return false;
        }
    }

    public void toGroupDetailInfo() {
        // Opens the detail page for this group and folder with zeroed counters, status PASSED and
        // the option surface from the bundle.
        NavigationUtils.toGroupDetailInfo(mGroupChatView.getContext(),
                groupInfo.groupId,
                groupInfo.folderId,
                0,
                0,
                0,
                0,
                SysMessageInfo.SysMsgStatus.PASSED,
                optionSurface
        );
    }

    @Override
    public ImGroupMsgInfo createImageMessage(MediaFilter.MediaInfo info) {
        // Without group or user info no message is created and null is returned.
        if (groupInfo == null || mUserInfo == null) {
            MLog.error(TAG,
                    "createImageMessage error, groupinfo = " + groupInfo + ", userinfo = " + mUserInfo);
            return null;
        }
        // A tag, when present, holds an earlier ImGroupMsgInfo whose timestamp is reused for the
        // new image message.
        if (info.tag == null) {
            return imGroupMsgCore.sendGroupImageMsg(groupInfo.groupId, groupInfo.folderId, info.content,
                    mUserInfo.nickName);
        }
        ImGroupMsgInfo msgInfo = (ImGroupMsgInfo) info.tag;
        return imGroupMsgCore.sendGroupImageMsg(groupInfo.groupId, groupInfo.folderId, info.content,
                mUserInfo.nickName, msgInfo.timeStamp);
    }

    @Override
    public void handleImageMessage(ImGroupMsgInfo msgInfo, String path) {
        // Resends the given message with the new path and then refreshes the adapter.
        CoreManager.getCore(ImGroupMsgService.class).resendGroupImageMsg(msgInfo, path);
        mGroupChatView.getChatAdapter().notifyDataSetChanged();
    }

    @Override
    public void handleImageMessage(String path) {
        // An empty path is logged and nothing is sent.
        if (FP.empty(path)) {
            MLog.error(TAG, "personal handleImageMessage path is NULL");
            return;
        }
        ImGroupMsgInfo imGroupMsgInfo = CoreManager.getCore(ImGroupMsgService.class).sendGroupImageMsg(
                groupInfo.groupId, groupInfo.folderId, path, mUserInfo.nickName);

        // A null result from the service shows the invalid-parameter toast instead of adding a
        // row.
        if (imGroupMsgInfo == null) {
            Toast.makeText(mGroupChatView.getContext(), R.string.send_msg_param_invalid, Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        mGroupChatView.getChatAdapter().addData(imGroupMsgInfo);
        mGroupChatView.setSelection(mGroupChatView.getChatAdapter().getCount());
    }

}
