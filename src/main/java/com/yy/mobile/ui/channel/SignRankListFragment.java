/*
 * Shows one sign-in rank list, monthly or all-time as chosen by the "type" argument, in a
 * pull-to-refresh list. onCreateView builds the list and its endless-scroll listener, reads the
 * type and channel ids, and asks GameStrategyApi for page 1. Replies arrive through
 * onGetPermonthSignRank or onGetAllSignRank. Each drops replies meant for the other type, replaces
 * mDataList or appends to it depending on mCurrentPageIndex, and rebuilds every row. Pulling down
 * restarts from page 1, the scroll listener asks for the next page while shouldLoadMore holds, and
 * tapping a row opens a popup of user actions.
 */
package com.yy.mobile.ui.channel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.almefen.zhuiyin.R;
import com.yy.mobile.list.ArrayListAdapter;
import com.yy.mobile.ui.channel.items.SignRankListItem;
import com.yy.mobile.ui.gamevoice.ChannelUserActions;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.widget.EndlessListScrollListener;
import com.yy.mobile.ui.widget.StatusLayout;
import com.yy.mobile.ui.widget.dialog.ButtonItem;
import com.yy.mobile.ui.widget.pager.PagerFragment;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.channel.ChannelUserInfo;
import com.garvato.business.gamevoice.ChannelInfoCore;
import com.garvato.business.gamevoice.IChannelMemberClient;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.business.gamevoice.channel.SignRankInfo;
import com.garvato.business.gamevoice.client.SignInClient;
import com.garvato.business.strategy.GameStrategyApi;
import com.garvato.business.user.UserInfo;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreFactory;
import com.garvato.common.core.CoreManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜列表
 */
public class SignRankListFragment extends PagerFragment {

    /**
     * Number of entries requested per page in each rank query.
     */
    protected static final int PAGE_SIZE = 20;

    private PullToRefreshListView mListView;
    private ArrayListAdapter mAdapter;
    private EndlessListScrollListener mScrollListener;
    private int mType;
    private List<SignRankInfo> mDataList = new ArrayList<>();
    /**
     * Read by the endless-scroll listener as its gate. Cleared by an empty or null page and set
     * again by a pull-to-refresh.
     */
    private boolean shouldLoadMore = true;
    /**
     * 0 means the next reply replaces the list, and any higher value means it appends. The page
     * requested is this value plus one after loadMore increments it.
     */
    private int mCurrentPageIndex = 0;
    /**
     * Compared with 200 and with each row's role to decide whether management actions appear in
     * the row popup.
     */
    private int myRole;
    private long topSid;
    private long subSid;

    private PullToRefreshBase.OnRefreshListener refreshListener = new PullToRefreshBase.OnRefreshListener() {
        @Override
        public void onRefresh(PullToRefreshBase refreshView) {
            // Offline: no request is sent, and the refresh spinner is stopped after 500 ms through
            // the handler instead of waiting for a reply that will not come.
            if (!checkNetToast()){
                getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mListView.onRefreshComplete();
                    }
                }, 500);
                return;
            }
            // Re-enables paging that an earlier empty page may have turned off, then reloads from
            // page 1.
            shouldLoadMore = true;
            loadStart();
        }
    };

    private SignRankListItem.OnRankItemClickListener listener = new SignRankListItem.OnRankItemClickListener() {
        @Override
        public void onRankItemClick(SignRankInfo info) {
            handleRankItemClick(info);
        }
    };

    private void handleRankItemClick(final SignRankInfo info) {
        // 判断显示哪些item
        List<ButtonItem> items = null;
        // Extra actions are built only when myRole is at least 200 and strictly greater than the
        // row's role. For example, myRole 230 against role 200 gets them, but against role 230 the
        // popup shows only the user info entry.
        if (myRole >= 200) {
            int otherRole = info.role;
            if (myRole > otherRole) {
                ChannelUserInfo targetUser = new ChannelUserInfo(info, otherRole, CoreManager.getChannelCore().getCurrentTopSid(), CoreManager.getChannelCore().getCurrentTopSid());
                // The builder produces the action buttons for the target user. setCanDoSubChannel
                // is true only when topSid and subSid differ.
                items = ChannelUserActions.Config.getInstance()
                        .setTargetUser(targetUser)
                        .setMyRole(CoreManager.getCore(IChannelMemberClient.class).getMemberRole(topSid, subSid))
                        .setOtherRole(targetUser.getRole())
                        .setSid(topSid, subSid)
                        .setCanDoSubChannel(topSid != subSid)
                        .setIsSecondary(CoreManager.getCore(ChannelInfoCore.class).isInChannel(subSid))
                        .setOnlyRole(true)
                        .buildItems();
            }
        }
        // The profile entry needs the network at tap time; uid is a string, parsed with
        // safeParseLong before navigating.
        ButtonItem item1 = new ButtonItem("用户信息", new ButtonItem.OnClickListener() {
            @Override
            public void onClick() {
                if (!checkNetToast()){
                    return;
                }
                NavigationUtils.toUserInfo(getContext(), StringUtils.safeParseLong(info.uid));
            }
        });
        if (items == null) {
            items = new ArrayList<>();
        }

        // Inserted at index 0 so the user info entry always heads the popup, whether or not
        // management actions were built.
        items.add(0, item1);

        if (!FP.empty(items)) {
            // The popup lists the items and uses the cancel string for its dismiss button.
            getDialogManager().showCommonPopupDialog(items, getString(R.string.str_cancel));
        }
    }

    private void initParams() {
        // getArguments() must hold an int under "type", as newInstance stores it; otherwise
        // getArguments() or the unboxing cast throws.
        this.mType = (int) getArguments().get("type");
        this.myRole = CoreManager.getCore(IChannelMemberClient.class).getSpeakerCount();
        this.topSid = CoreManager.getChannelCore().getCurrentTopSid();
        this.subSid = CoreManager.getChannelCore().getCurrentTopSid();
    }

    private void initView(View root) {
        this.mListView = (PullToRefreshListView) root.findViewById(R.id.list_view);
        this.mAdapter = new ArrayListAdapter();
        this.mListView.setAdapter(mAdapter);
        this.mListView.setOnRefreshListener(this.refreshListener);
        // The endless-scroll listener works with the status container and reports to the
        // EndlessListener given just below.
        mScrollListener = new EndlessListScrollListener((StatusLayout) root.findViewById(R.id.status_container));
        mScrollListener.setListener(new EndlessListScrollListener.EndlessListener() {
            @Override
            public void onLoadData() {
                loadMore();
            }
            @Override
            public boolean shouldLoadData() {
                // Paging continues only while no empty or null page has come back since the last
                // refresh.
                return shouldLoadMore;
            }
        });
        this.mListView.setOnScrollListener(mScrollListener);
    }

    private void loadMore() {
        MLog.debug("SignRankListFragment", "loadMore...." + this.mCurrentPageIndex);
        mCurrentPageIndex++;
        // Trace: after the first load the index is 0; the first loadMore makes it 1 and requests
        // page 2, and the next makes it 2 and requests page 3.
        int pageIndex = mCurrentPageIndex + 1;
        loadRemoteData(pageIndex);
    }

    /**
     * 调用接口加载网络数据
     */
    private void loadRemoteData(int pageIndex) {
        // If the network check fails, nothing is requested and no loading state is shown.
        if (!this.checkNetToast()){
            return;
        }
        // Shows the refresh spinner only for the first page, as showLoading checks
        // mCurrentPageIndex.
        showLoading();

        // Only type 1 or 2 sends a request; any other type sends none, and the list stays as it
        // is.
        if (mType == SignRankFragment.RANK_FRAGMENT_TYPE_PER_MONTH) {
            CoreFactory.getCore(GameStrategyApi.class).queryPermonthSignRank(CoreManager.getChannelCore().getCurrentTopSid(),pageIndex,PAGE_SIZE);
        } else if(mType ==SignRankFragment.RANK_FRAGMENT_TYPE_ALL){
            CoreFactory.getCore(GameStrategyApi.class).queryAllSignRank(CoreManager.getChannelCore().getCurrentTopSid(),pageIndex,PAGE_SIZE);
        }
    }

    private void loadStart() {
        // Resetting to 0 makes the next reply replace mDataList instead of appending to it.
        this.mCurrentPageIndex = 0;
        loadRemoteData(1);
    }

    /**
     * Keeps the list type in the arguments bundle, where initParams reads it back.
     */
    public static SignRankListFragment newInstance(int type) {
        SignRankListFragment fragment = new SignRankListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 更新列表项数据
     */
    private void updateListData() {
        // Auto-notify is turned off so that clearing and re-adding every row fires a single
        // notifyDataSetChanged at the end.
        this.mAdapter.setNotifyOnChange(false);
        this.mAdapter.clear();
        if (!FP.empty(this.mDataList)) {
            for (int i = 0; i < this.mDataList.size(); i++) {
                // Each row gets its position i along with the click listener and list type, and
                // the whole list is rebuilt on every update.
                SignRankListItem item = new SignRankListItem(getContext(), this.mDataList.get(i), i, this.listener, this.mType);
                this.mAdapter.addItem(item);
            }
        }
        this.mAdapter.notifyDataSetChanged();
    }

    /**
     * Besides the base status handling, this ends both the endless-load state and the
     * pull-to-refresh spinner. Each reply handler calls it first, even for failed or other-type
     * replies.
     */
    @Override
    public void hideStatus() {
        super.hideStatus();
        this.mScrollListener.onLoadComplete();
        this.mListView.onRefreshComplete();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.fragment_sign_rank_list, container, false);
        initView(root);
        // initParams must run before loadRemoteData because the request branch reads mType.
        initParams();
        loadRemoteData(1);
        return root;
    }

    /**
     * 取得总签到排名通知
     */
    @CoreClientListener(coreClientClass = SignInClient.class)
    public void onGetAllSignRank(boolean isSuccess, int pageIndex, List<SignRankInfo> data) {
        this.hideStatus();
        // Replies for the monthly list or failed replies are dropped here, after the spinners have
        // stopped.
        if (!isSuccess || mType != SignRankFragment.RANK_FRAGMENT_TYPE_ALL) {
            return;
        }
        if (data != null) {
            // An empty page stops further paging but still goes through the update below, so the
            // list is rebuilt.
            if (data.size() == 0) {
                shouldLoadMore = false;
            }
            // On a first-page load the reply becomes the list itself; on later pages it is
            // appended. A null mDataList on a later page takes the reply instead.
            if (mCurrentPageIndex == 0) {
                mDataList = data;
            } else {
                if (mDataList == null){
                    mDataList = data;
                } else {
                    mDataList.addAll(data);
                }
            }
        } else {
            // A null reply also stops paging, and the current rows are redrawn unchanged.
            shouldLoadMore = false;
        }
        updateListData();
    }

    /**
     * 获取当月签到排名
     */
    @CoreClientListener(coreClientClass = SignInClient.class)
    public void onGetPermonthSignRank(boolean isSuccess, int pageIndex, List<SignRankInfo> data) {
        this.hideStatus();
        // The monthly handler follows the same rules as onGetAllSignRank, but keeps only replies
        // for RANK_FRAGMENT_TYPE_PER_MONTH.
        if (!isSuccess || mType != SignRankFragment.RANK_FRAGMENT_TYPE_PER_MONTH) {
            return;
        }
        if (data != null) {
            // Empty page: no more paging, and the list is still redrawn.
            if (data.size() == 0) {
                shouldLoadMore = false;
            }
            // Index 0 replaces the list; later pages append, or take the reply when mDataList is
            // null.
            if (mCurrentPageIndex == 0) {
                mDataList = data;
            } else {
                if (mDataList == null){
                    mDataList = data;
                } else{
                    mDataList.addAll(data);
                }
            }
        } else {
            shouldLoadMore = false;
        }
        updateListData();
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onUpdateChanelMember(UserInfo userInfo, boolean exitChannel) {
        // A channel member change updates that member's role in the rows, if present.
        updateUserRole(userInfo);
    }

    @Override
    public void showLoading() {
        // Later pages show no spinner here and rely on the endless-scroll listener's own state.
        if (mCurrentPageIndex == 0) {
            this.mListView.setRefreshing();
        }
    }

    public void updateUserRole(UserInfo userInfo) {
        if (!FP.empty(this.mDataList)) {
            for (int i = 0; i < this.mDataList.size(); i++) {
                // Rows match by comparing the uid string with String.valueOf(userId). Only the
                // first match is updated, and the list is rebuilt even when nothing matched.
                if (this.mDataList.get(i) != null && String.valueOf(userInfo.userId).equals(this.mDataList.get(i).uid)) {
                    this.mDataList.get(i).role = userInfo.role;
                    break;
                }
            }
        }
        updateListData();
    }
}
