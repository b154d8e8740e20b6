/*
 * Keeps a friend-list screen in step with the IM friend core. The constructor registers this
 * object with CoreManager so its @CoreClientListener methods receive IImFriendClient callbacks.
 * Every callback funnels into getFriendDataList. That method reads the shared friend state and
 * tells the view either to hide its status and refresh the adapter, or to show the empty state.
 * Callers must call dispose when the screen goes away to undo the registration.
 */
package com.yy.mobile.ui.im.common.presenter;

import com.yy.mobile.ui.im.ShareTicket;
import com.yy.mobile.ui.im.common.iview.MyFriendListView;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.im.IImFriendClient;
import com.garvato.business.im.IImFriendCore;
import com.garvato.business.im.ImFriendInfo;
import com.garvato.business.im.chat.ImStore;
import com.garvato.business.im.sdkwrapper.ImOnlineStatus;
import com.garvato.business.user.UserInfo;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreError;
import com.garvato.common.core.CoreManager;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class MyFriendListPresenter {
    private final static String TAG = "MyFriendListPresenter";

    private MyFriendListView mView;
    /**
     * Optional; when null, the adapter refresh is told share-ticket mode is off.
     */
    private ShareTicket mShareTicket;
    private Disposable mFriendsChangedEvent;

    public MyFriendListPresenter(MyFriendListView myFriendListView, ShareTicket mShareTicket) {
        CoreManager.registerAnnotatedClient(this);
        this.mView = myFriendListView;
        this.mShareTicket = mShareTicket;

        initFriendsChangedEvents();
    }

    /**
     * Pairs with the constructor's registerAnnotatedClient call; the null check covers the case
     * where no subscription was ever assigned.
     */
    public void dispose() {
        CoreManager.unregisterClient(this);
        if (mFriendsChangedEvent != null) {
            mFriendsChangedEvent.dispose();
        }
    }

    private void initFriendsChangedEvents() {
    }

    /**
     * List-change callbacks use this overload, which passes true; online-status callbacks call the
     * boolean overload with false instead.
     */
    public void getFriendDataList() {
        getFriendDataList(true);
    }

    /**
     * The logged size comes from IImFriendCore's list, but the show-or-empty decision comes from
     * ImStore's friend state, so the two can disagree: a core list of 3 with an ImStore holding no
     * friends logs 3 and still shows the empty state.
     */
    public void getFriendDataList( boolean updateOnlineList) {
        int  size = 0;
        List<ImFriendInfo> friendList = CoreManager.getCore(IImFriendCore.class).getFriendList();
        // A null list is logged as size 0 rather than failing.
        if (friendList != null) {
            size = friendList.size();
        }
        MLog.info(TAG, "getFriendDataList, friend list size: %d", size);
        if (ImStore.instance.getState().getFriendList().hasFriends()) {
            mView.hideStatus();
            // A null share ticket counts as not sharing, so updateAdapter receives false.
            final boolean record = mShareTicket != null ? mShareTicket.isShareTicket() : false;
            mView.updateAdapter(record);
        } else {
            mView.showNoData();
        }
    }

    /**
     * A non-empty reply hides status and re-reads through getFriendDataList, which can still show
     * the empty state if ImStore has no friends. An empty reply shows the empty state without
     * consulting ImStore.
     */
    @CoreClientListener(coreClientClass = IImFriendClient.class)
    public void onRequestFriendList(List<ImFriendInfo> list, CoreError coreError) {
        MLog.info(TAG, "onRequestFriendList list size: %d", FP.size(list));
        if (FP.size(list) > 0) {
            mView.hideStatus();
            getFriendDataList();
        } else {
            mView.showNoData();
        }
    }

    /**
     * Status changes only re-render through the false overload; the incoming map is not read here.
     */
    @CoreClientListener(coreClientClass = IImFriendClient.class)
    public void onRequestFriendOnlineStatus(Map<Long, ImOnlineStatus> map, CoreError coreError) {
        getFriendDataList(false);
    }

    @CoreClientListener(coreClientClass = IImFriendClient.class)
    public void onFriendOnlineStatusChangedNotify(long userId, UserInfo.OnlineState onlineState) {
        getFriendDataList(false);
    }

    /**
     * Add, delete, info and folder notifications all trigger a full refresh through the default
     * overload; their arguments, including result codes, are not inspected.
     */
    @CoreClientListener(coreClientClass = IImFriendClient.class)
    public void onDeleteFriendNotify(boolean result, long userId, CoreError coreError) {
        getFriendDataList();
    }

    @CoreClientListener(coreClientClass = IImFriendClient.class)
    public void onAddFriendNotify(long userId, int result, ImFriendInfo friendInfo) {
        getFriendDataList();
    }

    @CoreClientListener(coreClientClass = IImFriendClient.class)
    public void onFriendInfoChangedNotify(ImFriendInfo friendInfo) {
        getFriendDataList();
    }

    @CoreClientListener(coreClientClass = IImFriendClient.class)
    public void onDeleteFriendFolderNotify(int userId, CoreError coreError) {
        getFriendDataList();
    }

}
