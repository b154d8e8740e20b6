/*
 * Keeps a group-list screen current. The constructor registers this presenter with CoreManager so
 * its @CoreClientListener methods receive IImGroupClient callbacks. Almost every callback simply
 * calls getGroupDataList, whether it is a list reply, a detail reply, or a membership, ban,
 * dismissal or invitation notice. That method reloads every group from IImGroupCore, then either
 * shows the empty state or hides the status and hands the list to the adapter. detachView must be
 * called to undo the registration.
 */
package com.yy.mobile.ui.im.common.presenter;

import androidx.annotation.NonNull;

import com.yy.mobile.ui.im.common.iview.MyGroupListView;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.im.IImGroupClient;
import com.garvato.business.im.IImGroupCore;
import com.garvato.business.im.ImGroupInfo;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreError;
import com.garvato.common.core.CoreManager;

import java.util.List;

public class MyGroupListPresenter {
    private static final String TAG = "MyGroupListPresenter";

    MyGroupListView mView;

    public MyGroupListPresenter(@NonNull MyGroupListView myGroupListView) {
        CoreManager.registerAnnotatedClient(this);
        this.mView = myGroupListView;
    }

    /**
     * Counterpart of the constructor's registerAnnotatedClient; without it the presenter stays
     * registered for group callbacks.
     */
    public void detachView() {
        CoreManager.unregisterClient(this);
    }

    /**
     * Only this callback decides from its own argument. An empty reply shows the empty state
     * directly. A non-empty one hides status and then rebuilds from the core's full group list
     * rather than from the delivered list.
     */
    @CoreClientListener(coreClientClass = IImGroupClient.class)
    public void onRequestGroupList(List<ImGroupInfo> list, CoreError coreError) {
        MLog.debug(TAG, "zs onRequestGroupListerror=%s ", coreError);
        if (FP.size(list) > 0) {
            mView.hideStatus();
            getGroupDataList();
        } else {
            MLog.debug(TAG, "zs onRequestGroupList is null", coreError);
            mView.showNoData();
        }
    }

    /**
     * Detail replies ignore their list and error and rebuild from the core, so the view reflects
     * getAllGroups rather than the partial payload.
     */
    @CoreClientListener(coreClientClass = IImGroupClient.class)
    public void onRequestDetailGroupInfo(List<ImGroupInfo> list, CoreError coreError) {
        getGroupDataList();
    }

    @CoreClientListener(coreClientClass = IImGroupClient.class)
    public void onRequestDetailFolderInfo(List<ImGroupInfo> list, CoreError coreError) {
        getGroupDataList();
    }

    /**
     * Dismiss, kick, quit, join, accept, ban, unban, verified-join and channel-invitation notices
     * all reload the whole list. Their ids, results and errors are not examined, so a failed
     * operation still triggers a reload.
     */
    @CoreClientListener(coreClientClass = IImGroupClient.class)
    public void onDismissGroupOrFolderNotify(long groupId, long folderId, long uid, String accid, String tid, CoreError coreError) {
        getGroupDataList();
    }

    @CoreClientListener(coreClientClass = IImGroupClient.class)
    public void onKickGrpOrFldMemberNotify(long groupId, long folderId, String result, long uid, CoreError coreError) {
        getGroupDataList();
    }

    @CoreClientListener(coreClientClass = IImGroupClient.class)
    public void onQuitGroupOrFolderNotify(long groupId, long folderId, CoreError coreError) {
        getGroupDataList();
    }

    @CoreClientListener(coreClientClass = IImGroupClient.class)
    public void onJoinGroupOrFolderNotify(long groupId, long folderId, CoreError coreError) {
        getGroupDataList();
    }

    @CoreClientListener(coreClientClass = IImGroupClient.class)
    public void onAcceptInvitationNotify(long id, long groupId, long folderId, boolean result, CoreError coreError) {
        getGroupDataList();
    }

    @CoreClientListener(coreClientClass = IImGroupClient.class)
    public void onGroupOrFolderBanMeNotify(long groupId, long folderId, long uid) {
        getGroupDataList();
    }

    @CoreClientListener(coreClientClass = IImGroupClient.class)
    public void onGroupOrFolderUnbanMeNotify(long groupId, long folderId, long uid) {
        getGroupDataList();
    }

    @CoreClientListener(coreClientClass = IImGroupClient.class)
    public void onJoinGroupWithVerifyNotify(long jsid,CoreError coreError) {
        getGroupDataList();
    }

    @CoreClientListener(coreClientClass = IImGroupClient.class)
    public void onAcceptJoinGroupInvitationFromChannelNotify(long cid,long oprUid,long groupId,CoreError coreError) {
        getGroupDataList();
    }

    /**
     * With an empty core list, for example after quitting the last group, the view shows the empty
     * state and updateAdapter is not called.
     */
    public void getGroupDataList() {
        List<ImGroupInfo> list = CoreManager.getCore(IImGroupCore.class).getAllGroups();
        MLog.debug(TAG, "zs getGroupDataList size=%d ", list.size());
        if (FP.size(list) == 0) {
            mView.showNoData();
        } else {
            mView.hideStatus();
            mView.updateAdapter(list);
        }
    }
}
