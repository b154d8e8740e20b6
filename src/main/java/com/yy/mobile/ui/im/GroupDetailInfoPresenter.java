/*
 * Drives a group-or-folder detail screen: it reads the group ids from the launch bundle, shows
 * cached info, fetches fresh info from the group core, and handles join, invitation accept, quit
 * and message-receive-mode actions. Requests go out through IImGroupCore, and results come back
 * through the annotated listener methods, which update shared state and call the view. A progress
 * dialog and one shared timeout runnable cover each pending request, and each result callback
 * dismisses or cancels them. The constructor registers for callbacks and onDestroy must
 * unregister. initItem must run before showSettingDialog, and queryGroupOrFolderInfoFromCache
 * before queryGroupOrFolderInfo.
 */
package com.yy.mobile.ui.im;

import android.app.Activity;
import android.os.Bundle;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.utils.SingleToastUtil;
import com.yy.mobile.ui.widget.SuccessAndFailToast;
import com.yy.mobile.ui.widget.dialog.ButtonItem;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.util.asynctask.ScheduledTask;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.im.IImGroupClient;
import com.garvato.business.im.IImGroupCore;
import com.garvato.business.im.ImGroupInfo;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreError;
import com.garvato.common.core.CoreFactory;
import com.garvato.common.core.CoreManager;

import java.util.ArrayList;
import java.util.List;

public class GroupDetailInfoPresenter {
    public static final String LOG_TAG = "GroupDetailInfoPresenter";
    public static final int UNPASSED = 2;
    public static final int PASSED = 1;
    /**
     * Bundle keys read by initData. The list key takes priority, and the single-value keys are
     * read only when no list is present.
     */
    public static final String KEY_GROUP_INFO_LIST = "key_group_info_list";
    public static final String KEY_GROUP_FOLDERID = "key_folderid";
    public static final String KEY_GROUP_INVITERUID = "key_inviteruid";
    public static final String KEY_GROUPID = "key_groupid";
    public static final String KEY_GROUP_ALIASID = "key_aliasid";
    public static final String KEY_GROUP_CHECKSUM = "key_checksum";
    public static final String KEY_GROUP_TYPE = "key_type";
    public static final String KEY_GROUP_STATUS = "key_status";
    public static final String KEY_Group_Option_SURFACE = "key_group_option_surface"; //记录群中聊天界面中的“删除并退出”按钮显示在那个界面（聊天界面、游戏语音界面）
    /**
     * In milliseconds: 10 * 1000 = 10000, so a request with no callback after ten seconds triggers
     * TIMEOUT_DIALOG_TASK.
     */
    public static final int NETWORK_TIMEOUT = 10 * 1000;
    /**
     * 0:代表页面来源于聊天界面
     * 1:游戏语音界面
     */
    private int mOptionSurface = 0;
    private IGroupDetailInfoView mGroupDetailView;
    private DialogManager mDialogManager;
    private ScheduledTask mHandler;
    private ArrayList<ImGroupInfo> mGroupImListinfos = new ArrayList<>();
    private long mFolderid;
    private long mGid;
    private long mAliasid;
    private long inviterUid;
    private int checkSum;
    private int type;
    private int status;
    private boolean mIsGroupAdded;    // if current user is in the group.
    /**
     * Set only by queryGroupOrFolderInfoFromCache. When it is non-null, queryGroupOrFolderInfo
     * shows no progress dialog and onGetDetailGroupOrFolderInfo skips cancelling the timeout.
     */
    private ImGroupInfo mCacheInfo;
    /**
     * Latest group info shown on screen, from either the cache or a network callback. onAddClick
     * falls back to it when there is no bundle list.
     */
    private ImGroupInfo mGlobalInfo;
    private List<ButtonItem> portraitSettingBtnItems = new ArrayList<>();
    /**
     * Posted by every request method and cancelled by each result callback. It acts only if the
     * progress dialog is still showing when it fires, so a late run after a callback has already
     * dismissed the dialog does nothing.
     */
    private Runnable TIMEOUT_DIALOG_TASK = new Runnable() {
        @Override
        public void run() {
            if (mDialogManager.isDialogShowing()) {
                mDialogManager.dismissDialog();
                SingleToastUtil.showToast(mGroupDetailView.getContext(), R.string.str_network_not_capable);
            }
        }
    };

    /**
     * initData runs before the DialogManager exists, which is fine because it touches no dialog.
     * After registration, the listener methods below can be called, so onDestroy must be called to
     * unregister.
     */
    public GroupDetailInfoPresenter(IGroupDetailInfoView groupDetailView, Bundle bundle) {
        mGroupDetailView = groupDetailView;
        initData(bundle);
        mDialogManager = new DialogManager(groupDetailView.getContext());
        mDialogManager.setReCreate(false);
        mHandler = ScheduledTask.getInstance();
        CoreManager.registerAnnotatedClient(this);
    }

    private String getString(int resourceId) {
        return mGroupDetailView.getContext().getString(resourceId);
    }

    /**
     * With a list in the bundle, only the ids of its first element are used. inviterUid, checkSum,
     * type, status and mOptionSurface then keep their default 0. Bundle getters also return 0 for
     * missing keys, so a bundle without an alias key yields mAliasid 0.
     */
    private void initData(Bundle bundle) {
        if (bundle != null) {
            try {
                if (mGroupImListinfos != null) {
                    mGroupImListinfos.clear();
                }
                // If the key is absent, this assigns null, which sends the code to the else branch
                // and makes onAddClick use mGlobalInfo.
                mGroupImListinfos = bundle.getParcelableArrayList(KEY_GROUP_INFO_LIST);
            } catch (Exception e) {
                MLog.error(this, e);
            }
            if (mGroupImListinfos != null) {
                ImGroupInfo tempInfo = mGroupImListinfos.get(0);
                mFolderid = tempInfo.folderId;
                mGid = tempInfo.groupId;
                mAliasid = tempInfo.aliasId;
            } else {
                mFolderid = bundle.getLong(KEY_GROUP_FOLDERID);
                mGid = bundle.getLong(KEY_GROUPID);
                mAliasid = bundle.getLong(KEY_GROUP_ALIASID);
                inviterUid = bundle.getLong(KEY_GROUP_INVITERUID);
                checkSum = bundle.getInt(KEY_GROUP_CHECKSUM);
                type = bundle.getInt(KEY_GROUP_TYPE);
                status = bundle.getInt(KEY_GROUP_STATUS);
                mOptionSurface = bundle.getInt(KEY_Group_Option_SURFACE);
            }
        }
    }

    /**
     * Shared sink for cache and network results. The third argument is not a count from the
     * server: the group callback passes 0, the folder callback passes 1, and the cache path passes
     * the checkGroupOrFolder result. It is forwarded unchanged to the view.
     */
    private void onGetDetailGroupOrFolderInfo(List<ImGroupInfo> list, CoreError error, int unreadCount) {
        mDialogManager.dismissDialog();
        // The timeout is only scheduled when there was no cache hit, so it only needs cancelling
        // in that case.
        if (mCacheInfo == null) {
            mHandler.removeCallbacks(TIMEOUT_DIALOG_TASK);
        }
        if (list == null || list.size() == 0) {
            if (error != null) {
                MLog.info(LOG_TAG, "get null group detail info, error info: code:" + error.code + " message: " + error.message);
            }
            return;
        }
        mGlobalInfo = list.get(0);
        // Membership is looked up again on every result. showSettingDialog depends on it.
        mIsGroupAdded = CoreFactory.getCore(IImGroupCore.class).isGroupMember(mGid, mFolderid);
        mGroupDetailView.setDetailGroupOrFolderInfo(unreadCount, mGlobalInfo, mIsGroupAdded, inviterUid, status);
    }

    /**
     * Joins using the bundle's first group if one was given, otherwise the last loaded info. If
     * both the info and its authMode are null, nothing happens. Unknown and NoAdding end the
     * screen, while the other modes leave it open until onJoinGroupOrFolderNotify.
     */
    public void onAddClick() {
        ImGroupInfo groupInfo;
        if (mGroupImListinfos == null)
            groupInfo = mGlobalInfo;
        else
            groupInfo = mGroupImListinfos.get(0);
        MLog.debug(this, "zs --   mAdd.setOnClickListener( " + groupInfo + " authMode= " + groupInfo);
        if (groupInfo != null && groupInfo.authMode != null) {
            switch (groupInfo.authMode) {
                case Unknown:
                    SuccessAndFailToast.show(mGroupDetailView.getContext(), "未知原因错误", false);
                    mGroupDetailView.finish();
                    break;
                case NoAdding:
                    Toast.makeText(mGroupDetailView.getContext(), getString(R.string.str_search_rejected_join_no), Toast.LENGTH_SHORT).show();
                    mGroupDetailView.finish();
                    break;
                case BySession:
                    // BySession and NoAuth both join directly through joinGroupWithVerify with
                    // empty verify text. NeedAuth opens the validation screen instead.
                    CoreManager.getCore(IImGroupCore.class).joinGroupWithVerify((int) groupInfo.groupId, "");
                    break;
                case NeedAuth:
                    Bundle bundle = new Bundle();//申请验证消息
                    bundle.putInt("gid", (int) groupInfo.groupId);
                    // The view's context is cast to Activity, so this presenter must be built with
                    // a view whose context is an Activity.
                    NavigationUtils.toValidationActivity((Activity) mGroupDetailView.getContext(), 4, 1, bundle);
                    break;
                case NoAuth:
                    CoreManager.getCore(IImGroupCore.class).joinGroupWithVerify((int) groupInfo.groupId, "");
                    break;
            }
        }

    }

    /**
     * Uses the inviterUid, checkSum and type read from the single-value bundle keys. With a bundle
     * list these remain 0. The outcome arrives in onAcceptInvitationNotify.
     */
    public void acceptGroupRequest() {
        CoreFactory.getCore(IImGroupCore.class).acceptJoinGroupOrFolderInvitation(mGid, mFolderid, inviterUid, checkSum, type);
        if (!mGroupDetailView.isFinishing()) {
            mDialogManager.showProgressDialog(mGroupDetailView.getContext(), "处理中...");
            // 10s网络没有回调，通知网络问题
            mHandler.scheduledDelayed(TIMEOUT_DIALOG_TASK, NETWORK_TIMEOUT);
        }
    }

    /**
     * Only the confirm button is built here. The cancel label is passed as text, and only the
     * confirm action calls quitGroup.
     */
    public void showQuitDialog() {
        List<ButtonItem> buttonItemList = new ArrayList<>();
        ButtonItem btnOK = new ButtonItem(getString(R.string.btn_ok), new ButtonItem.OnClickListener() {
            @Override
            public void onClick() {
                quitGroup();
            }
        });
        buttonItemList.add(btnOK);
        mDialogManager.showCommonPopupDialog(getString(R.string.str_group_quit_title), buttonItemList, getString(R.string.str_cancel));
    }

    /**
     * The progress dialog and timeout are skipped when the view is finishing, but the quit request
     * is still sent. Its result arrives in onQuitGroupOrFolderNotify.
     */
    private void quitGroup() {
        if (!mGroupDetailView.isFinishing()) {
            mDialogManager.showProgressDialog(mGroupDetailView.getContext(), "处理中...");
            // 10s网络没有回调，通知网络问题
            mHandler.scheduledDelayed(TIMEOUT_DIALOG_TASK, NETWORK_TIMEOUT);
        }
        CoreFactory.getCore(IImGroupCore.class).quitGroup(mGid, mFolderid);
    }

    /**
     * Does nothing for non-members. The button list is empty unless initItem has already run.
     */
    public void showSettingDialog() {
        if (mIsGroupAdded) {
            //设置接收消息的状态
            mDialogManager.showCommonPopupDialog(getString(R.string.str_group_mode_title), portraitSettingBtnItems, getString(R.string.str_cancel));
        }
    }

    /**
     * Appends to the list each time it is called, so calling it twice would show each mode button
     * twice.
     */
    public void initItem() {
        ButtonItem recevieAndNotify = new ButtonItem(getString(R.string.str_group_rcv_beat), new ButtonItem.OnClickListener() {
            @Override
            public void onClick() {
                setGroupMsgRcvMode(ImGroupInfo.GroupMsgRcvMode.Msg_Rcv_Beat);
            }
        });
        portraitSettingBtnItems.add(recevieAndNotify);

        ButtonItem recevieNonotify = new ButtonItem(getString(R.string.str_group_rcv_sum), new ButtonItem.OnClickListener() {
            @Override
            public void onClick() {
                setGroupMsgRcvMode(ImGroupInfo.GroupMsgRcvMode.Msg_Rcv_Sum);
            }
        });
        portraitSettingBtnItems.add(recevieNonotify);

        ButtonItem noReceive = new ButtonItem(getString(R.string.str_group_rcv_forbidden), new ButtonItem.OnClickListener() {
            @Override
            public void onClick() {
                setGroupMsgRcvMode(ImGroupInfo.GroupMsgRcvMode.Msg_Rcv_Forbidden);
            }
        });
        portraitSettingBtnItems.add(noReceive);
    }

    /**
     * The result comes back through onSetGroupMessageReceiveMode.
     */
    private void setGroupMsgRcvMode(ImGroupInfo.GroupMsgRcvMode mode) {
        CoreFactory.getCore(IImGroupCore.class).setGroupMsgRcvMode(mGid, mFolderid, mode);
    }

    public void queryGroupOrFolderInfo() {
        if (mCacheInfo == null) {
            // Trace with no cache: the first pass shows the dialog and schedules the timeout. The
            // alias callback cancels it and calls back in here, and since mCacheInfo is still
            // null, the timeout is scheduled again for the id-based request.
            if (!mGroupDetailView.isFinishing()) {
                mDialogManager.showProgressDialog(mGroupDetailView.getContext(), "加载中...");
                // 10s网络没有回调，通知网络问题
                mHandler.scheduledDelayed(TIMEOUT_DIALOG_TASK, NETWORK_TIMEOUT);
            }
        }
        // A non-zero alias id means the group is still unresolved. The group is requested by
        // alias here, and the alias callback later sets mGid/mFolderid, zeroes mAliasid and calls
        // this method again. That second pass takes the else branch.
        if (mAliasid != 0) {
            CoreFactory.getCore(IImGroupCore.class).requestGroupByGroupAliasId(mAliasid);
        } else {
            // The group-or-folder check is used as a selector here. 0 requests group info and 1
            // requests the info of folder mFolderid in mGid. Any other value only shows a toast and sends no
            // request, so the dialog stays up until the timeout fires.
            int groupOrFolder = CoreFactory.getCore(IImGroupCore.class).checkGroupOrFolder(mGid, mFolderid);
                // A new single-element id list is built on every call. Only one of mGid or
                // mFolderid is put in, depending on the selector.
                List<Long> folderUidList = new ArrayList<Long>();
            if (groupOrFolder == 0) {
                folderUidList.add(mGid);
                CoreFactory.getCore(IImGroupCore.class).requestGroupInfos(folderUidList);
            } else if (groupOrFolder == 1) {
                folderUidList.add(mFolderid);
                CoreFactory.getCore(IImGroupCore.class).requestFolderInfos(mGid, folderUidList);
            }
            else Toast.makeText(mGroupDetailView.getContext(), "参数错误！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * On a hit, this shows the cached info right away through the same path as network results. On
     * a miss, it only leaves mCacheInfo null, which makes queryGroupOrFolderInfo show the loading
     * dialog.
     */
    public void queryGroupOrFolderInfoFromCache() {
        int groupOrFolder = 0;
        // Same alias rule as queryGroupOrFolderInfo: the id pair is looked up only when no alias
        // is set. Otherwise groupOrFolder stays 0.
        if (!(mAliasid != 0)) {
            mCacheInfo = CoreFactory.getCore(IImGroupCore.class).getGroupInfoOf(mGid, mFolderid);
            groupOrFolder = CoreFactory.getCore(IImGroupCore.class).checkGroupOrFolder(mGid, mFolderid);
        } else {
            // In the alias case, groupOrFolder stays 0, so the view receives 0 even if the cached
            // entry is a folder.
            mCacheInfo = CoreFactory.getCore(IImGroupCore.class).getGroupInfo(mAliasid);
        }
        if (mCacheInfo != null) {
            mGlobalInfo = mCacheInfo;
            List<ImGroupInfo> list = new ArrayList<>();
            list.add(mCacheInfo);
            onGetDetailGroupOrFolderInfo(list, null, groupOrFolder);
        }
    }

    public ImGroupInfo getGlobalInfo() {
        return mGlobalInfo;
    }

    /**
     * Can return null when the launch bundle carried no list.
     */
    public ArrayList<ImGroupInfo> getGroupImListinfos() {
        return mGroupImListinfos;
    }

    /**
     * Cancels any pending timeout so it cannot touch the dialog or view after teardown, then stops
     * callback delivery.
     */
    public void onDestroy() {
        mHandler.removeCallbacks(TIMEOUT_DIALOG_TASK);
        CoreManager.unregisterClient(this);
    }

    @CoreClientListener(coreClientClass = IImGroupClient.class)
    public void onRequestDetailGroupInfo(List<ImGroupInfo> list, CoreError error) {
        // The 0 and 1 in these two handlers match the checkGroupOrFolder values that chose which
        // request to send.
        onGetDetailGroupOrFolderInfo(list, error, 0);
    }

    @CoreClientListener(coreClientClass = IImGroupClient.class)
    public void onRequestDetailFolderInfo(List<ImGroupInfo> list, CoreError error) {
        onGetDetailGroupOrFolderInfo(list, error, 1);
    }

    /**
     * Returns the answer to requestGroupByGroupAliasId.
     */
    @CoreClientListener(coreClientClass = IImGroupClient.class)
    public void onRequestGroupByGroupAliasId(ImGroupInfo imGroupInfo, CoreError coreError) {
        onGetDetailGroupByAliasId(imGroupInfo, coreError);
    }

    /**
     * 根据AliasId获取群信息回调
     */
    public void onGetDetailGroupByAliasId(ImGroupInfo imGroupInfo, CoreError coreError) {
        mHandler.removeCallbacks(TIMEOUT_DIALOG_TASK);
        if (coreError == null) {
            mGid = imGroupInfo.groupId;
            mFolderid = imGroupInfo.folderId;
            mAliasid = 0;
            queryGroupOrFolderInfo();
        } else {
            // On failure, the dialog closes but nothing is shown to the user and no retry is made.
            mDialogManager.dismissDialog();
            MLog.error(LOG_TAG, "queryGroupOrFolderInfo by aliasId error:" + coreError.code);
        }
    }

    /**
     * Quit notifications pass checkSelf true and kick notifications pass false. This only changes
     * which success toast appears.
     */
    @CoreClientListener(coreClientClass = IImGroupClient.class)
    public void onQuitGroupOrFolderNotify(long groupId, long folderId, CoreError coreError) {
        onQuitGroup(groupId, folderId, coreError, true);
    }

    @CoreClientListener(coreClientClass = IImGroupClient.class)
    public void onKickGrpOrFldMemberNotify(long groupId, long folderId, String groupName, long kickerUid, CoreError coreError) {
        onQuitGroup(groupId, folderId, coreError, false);
    }

    /**
     * 退群通知、踢出群通知
     */
    public void onQuitGroup(long groupId, long folderId, CoreError coreError, boolean checkSelf) {
        mDialogManager.dismissDialog();
        mHandler.removeCallbacks(TIMEOUT_DIALOG_TASK);
        if (coreError == null) {
            if (checkSelf) {
                Toast.makeText(mGroupDetailView.getContext(), "成功退出该群", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mGroupDetailView.getContext(), R.string.str_you_have_been_move_out_group, Toast.LENGTH_SHORT).show();
            }
            MLog.info(LOG_TAG, "toast delete group for test groupId=" + groupId);
            //返回我的界面
            if (mOptionSurface == 0) {
                NavigationUtils.toMyChatActivity(mGroupDetailView.getContext(), 2);
                mGroupDetailView.finish();
            } else if (mOptionSurface == 1) {
                long topSid = CoreManager.getGameVoiceSupport().getCurrentTopSid();
                long subSid = CoreManager.getGameVoiceSupport().getCurrentSubChannelSid();
                // A top sid of 0 means there is no current channel to go back to, so no navigation
                // happens.
                if (topSid != 0) {
                    NavigationUtils.toGameVoiceChannel(mGroupDetailView.getContext(), topSid, subSid);
                }
            }
        } else if (coreError.code == 10110) {
            Toast.makeText(mGroupDetailView.getContext(), "创建人不能退出群", Toast.LENGTH_SHORT).show();
            MLog.info(LOG_TAG, "user try to quit his own group, gourpId=" + groupId + ", folderId=" + folderId);
        } else {
            Toast.makeText(mGroupDetailView.getContext(), "退出失败", Toast.LENGTH_SHORT).show();
            MLog.error(LOG_TAG, "quit group error: groupId: " + groupId + ", folderId:" + folderId + ", error code:" + coreError.code);
        }
    }

    /**
     * Shows a progress dialog and then delegates to onAcceptRequestGroup, which dismisses it right
     * away.
     */
    @CoreClientListener(coreClientClass = IImGroupClient.class)
    public void onAcceptInvitationNotify(long groupId, long folderId, long senderId, boolean isInvitation, CoreError coreError) {
        if (!mGroupDetailView.isFinishing()) {
            mDialogManager.showProgressDialog(mGroupDetailView.getContext(), "处理中...");
        }
        onAcceptRequestGroup(groupId, folderId, senderId, isInvitation, coreError);
    }

    /**
     * On success, it logs and finishes the screen. On error, the screen stays open with a toast.
     * isInvitation is only logged.
     */
    public void onAcceptRequestGroup(long groupId, long folderId, long senderId, boolean isInvitation, CoreError coreError) {
        mDialogManager.dismissDialog();
        mHandler.removeCallbacks(TIMEOUT_DIALOG_TASK);
        if (coreError == null) {
            MLog.info(LOG_TAG, "accept success: groupId:" + groupId + ", folderId:" + folderId + ", inviterId:" + senderId + ", fromDefaultFolder:" + isInvitation);
            mGroupDetailView.finish();
        } else {
            Toast.makeText(mGroupDetailView.getContext(), "发生错误！", Toast.LENGTH_SHORT).show();
            MLog.error(LOG_TAG, "quit group error: groupId: " + groupId + ", folderId:" + folderId+ ", inviterId:" + senderId + ", fromDefaultFolder:" + isInvitation + ", error code:" + coreError.code);
        }
    }

    /**
     * 设置群消息接收方式
     */
    @CoreClientListener(coreClientClass = IImGroupClient.class)
    public void onSetGroupMessageReceiveMode(long gid, long folderId, ImGroupInfo.GroupMsgRcvMode msgRcv, CoreError coreError) {
        mGroupDetailView.onSetGroupMsgRcvMode(gid, folderId, msgRcv, coreError);
    }

    /**
     * The view is finished after every outcome. Success and each listed error code differ only in
     * the toast they show, and 10105 shows none.
     */
    @CoreClientListener(coreClientClass = IImGroupClient.class)
    public void onJoinGroupOrFolderNotify(long groupId, long folderId, CoreError coreError) {
        MLog.debug(this, "zs -- onJoinGroupOrFolderNotify error=" + coreError);
        if (coreError == null) {
            Toast.makeText(mGroupDetailView.getContext(), getString(R.string.str_search_success_group), Toast.LENGTH_SHORT).show();
        } else {
            switch (coreError.code) {
                case 10114:
                    Toast.makeText(mGroupDetailView.getContext(), getString(R.string.str_search_rejected_join_no), Toast.LENGTH_SHORT).show();
                    break;
                case 10119:
                    Toast.makeText(mGroupDetailView.getContext(), getString(R.string.str_search_join_role_group), Toast.LENGTH_SHORT).show();
                    break;
                case 10105:
                    // no toast for this error
                    break;
                default:
                    Toast.makeText(mGroupDetailView.getContext(), "加群失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
        mGroupDetailView.finish();
    }

}
