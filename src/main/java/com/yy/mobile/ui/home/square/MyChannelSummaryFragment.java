/*
 * Shows a pull-to-refresh list of the user's channels: an entry row, a section of recommended
 * rooms and favorite channels, and a recently visited section. Three independent requests fill
 * `collectList`, `recentLists` and `recommendList`. Each result is stored in its field and calls
 * `updateUI`, which clears the adapter and rebuilds every row from whatever the three fields hold
 * at that moment. Requests start on each resume and after a pull. Core-client callbacks for
 * favoriting, unfavoriting, channel creation, login and logout refetch or edit the lists. Taps
 * open channels, the user's channel list or a login dialog, and long presses open delete or
 * unfavorite menus.
 */
package com.yy.mobile.ui.home.square;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.almefen.zhuiyin.R;
import com.yy.mobile.GarvaToApp;
import com.yy.mobile.list.ArrayListAdapter;
import com.yy.mobile.list.ListItem;
import com.yy.mobile.ui.BaseFragment;
import com.yy.mobile.ui.gamevoice.items.CollectChannelItem;
import com.yy.mobile.ui.gamevoice.items.EmptyItem;
import com.yy.mobile.ui.gamevoice.items.EntryItem;
import com.yy.mobile.ui.gamevoice.items.RecentItem;
import com.yy.mobile.ui.gamevoice.items.RecommendChannelItem;
import com.yy.mobile.ui.gamevoice.items.SectionItem;
import com.yy.mobile.ui.home.MainMenuManager;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yy.mobile.ui.widget.StatusLayout2;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.NetworkUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobilevoice.common.proto.recommend.YypRecommend.RecommendAmuseRoom;
import com.yy.mobilevoice.common.proto.recommend.YypRecommend.RecommendScene;
import com.garvato.business.auth.IAuthClient;
import com.garvato.business.channel.recommend.ChannelRecommendCore;
import com.garvato.business.channel.ListMenuItem;
import com.garvato.business.collect.CollectSource;
import com.garvato.business.gamevoice.ChannelMemberCore;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.business.gamevoice.api.MobileGameInfo;
import com.garvato.business.gamevoice.channel.MobileChannelInfo;
import com.garvato.business.recent.RecentVisitCore;
import com.garvato.business.statistic.HiidoStaticEnum;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.business.user.UserInfo;
import com.garvato.business.user.UserService;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreManager;
import com.garvato.common.utils.IConnectivityCore;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 我的频道
 */
public class MyChannelSummaryFragment extends BaseFragment {

    /**
     * Log tag used by every `MLog` call in this fragment.
     */
    public static final String TAG = "MyChannelFragmentTag";
    private View mRoot;

    private PullToRefreshListView mListView;
    private SimpleTitleBar mTitleBar;
    private StatusLayout2 mLayout;
    private ChannelAdapter mAdapter;
    private ImageView addBtn;

    /**
     * Latest successful results of the three requests. A failed request leaves its field
     * unchanged, so the next rebuild still shows the earlier data.
     */
    private List<MobileGameInfo> collectList;
    private List<MobileGameInfo> recentLists;
    private List<RecommendAmuseRoom> recommendList;

    /**
     * Appends a section header row with the given title; taps on header rows are ignored.
     */
    private void addCharacter(String characterTitle, @Nullable Context context) {
        SectionItem item = new SectionItem(context, ChannelAdapter.VIEW_TYPE_SECTION, characterTitle);
        mAdapter.addItem(item);
    }

    /**
     * Converts a `ListView` position into an adapter index by subtracting the header view count.
     * For example, position 3 with one header view gives index 2. Both the tap and long-press
     * handlers depend on this.
     */
    private int getListRealPosition(int position) {
        int pos = position;
        pos -= mListView.getRefreshableView().getHeaderViewsCount();
        return pos;
    }

    /**
     * Must run after `onCreateView` has looked up `addBtn` and `mListView`; it also creates
     * `mAdapter`, which `updateUI` relies on.
     */
    private void initViews() {
        addBtn.setOnClickListener(new MyChannelSummaryFragment$4(this));
        // Pulling is only allowed from the top; `showNetworkTip` switches this off while offline
        // and back on when online.
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mListView.setScrollingWhileRefreshingEnabled(true);
        mAdapter = new ChannelAdapter();
        mListView.setAdapter(mAdapter);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Reloads 500 ms after the pull. The refresh indicator is cleared later by
                // `updateUI`, when a result arrives, not here.
                getHandler().postDelayed(() -> {
                    requestData();
                }, 500);
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View v, final int position, long id) {
                // A tap does nothing while `checkNoNetwork` reports no connection.
                if (checkNoNetwork()) {
                    return;
                }

                ListItem item = mAdapter.getItem(getListRealPosition(position));
                if (item == null) {
                    return;
                }
                int viewType = item.getViewType();
                // Section header rows have no action.
                if (viewType == MyChannelSummaryFragment.ChannelAdapter.VIEW_TYPE_SECTION) {
                    return;
                }

                // Recent row: opens the channel by top sid, then reports the join source and the
                // entrance "recent".
                if (viewType == MyChannelSummaryFragment.ChannelAdapter.VIEW_TYPE_ITEMRECENT) {
                    RecentItem RecentChannelItem = (RecentItem) item;
                    MobileGameInfo model = RecentChannelItem.getInfo();
                    NavigationUtils.toGameVoiceChannel(getContext(), model.getTopSid());
                    CoreManager.getCore(StatisticReport.class).reportJoinChannelFrom(
                            HiidoStaticEnum.JoinChannelFromType.RECENT_CHANNEL, model.getTopSid());
                    long recentTopSid = model.getTopSid();
                    reportJoinChannelEntrance("recent", recentTopSid);
                }
                // Recommended row: sets the recommend source label before reporting and
                // navigating; a row without a model does nothing.
                if (viewType == MyChannelSummaryFragment.ChannelAdapter.VIEW_TYPE_RECOMMEND) {
                    RecommendChannelItem recommendItem = (RecommendChannelItem) item;
                    RecommendAmuseRoom model = recommendItem.getInfo();
                    if (model != null) {
                        CoreManager.getCore(ChannelRecommendCore.class).setRecommendSource("我的频道");
                        CoreManager.getStatisticCore()
                                .reportRecommendChannelClick("1",
                                        String.valueOf(model.getSid()), model.getRecommendTag(),
                                        model.getChannelLogo());
                        NavigationUtils.toGameVoiceChannel(getContext(), model.getSid());
                    }
                }
                // Favorite row: opens the channel by top sid and reports the entrance "favorite"
                // plus the join source.
                if (viewType == MyChannelSummaryFragment.ChannelAdapter.VIEW_TYPE_ITEMCOLLECT) {
                    CollectChannelItem collectChannelItem = (CollectChannelItem) item;
                    MobileGameInfo model = collectChannelItem.getModel();
                    NavigationUtils.toGameVoiceChannel(getContext(), model.getTopSid());

                    long collectTopSid = model.getTopSid();
                    reportJoinChannelEntrance("favorite", collectTopSid);
                    CoreManager.getCore(StatisticReport.class).reportJoinChannelFrom(
                            HiidoStaticEnum.JoinChannelFromType.FAVORITE_CHANNEL, model.getTopSid());
                }
                // Entry row: a logged-in user goes to their own channel list; otherwise a login
                // dialog is shown.
                if (viewType == MyChannelSummaryFragment.ChannelAdapter.VIEW_TYPE_ENTRY) {
                    if (isLogined()) {
                        reportNavMyChannels();
                        CoreManager.getCore(StatisticReport.class).reportMyChannelsEntryClick("2");
                        NavigationUtils.toMyChannels(getContext(), CoreManager.getAuthCore().getUserId());
                    } else {
                        showLoginDialog();
                    }
                }
            }
        });
        // Both the class and the view type must match before a menu opens. Returning true consumes
        // every long press, so the normal tap handler does not also fire.
        mListView.getRefreshableView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View v, int position, long id) {
                ListItem item = mAdapter.getItem(getListRealPosition(position));
                if (item == null) {
                    return true;
                }
                if (item instanceof RecentItem && item.getViewType() == MyChannelSummaryFragment.ChannelAdapter.VIEW_TYPE_ITEMRECENT) {
                    showDelConfirm((RecentItem) item);
                }
                if (item instanceof CollectChannelItem && item.getViewType() == MyChannelSummaryFragment.ChannelAdapter.VIEW_TYPE_ITEMCOLLECT) {
                    MobileGameInfo model = ((CollectChannelItem) item).getModel();
                    showDelConfirm(model);
                }
                return true;
            }
        });

    }

    /**
     * Builds the favorites part of the list. With 2 recommended rooms, the header and both rooms
     * are added first. If no user info is available it stops there, so no favorite rows appear.
     * With no recommended rooms and 3 favorites, the header is added after the user check and then
     * 3 favorite rows follow. The header therefore appears once in either case.
     */
    private void loadCollectItem(List<MobileGameInfo> model) {
        if (!FP.empty(recommendList)) {
            addCharacter("我的收藏", getContext());
            loadRecommendItem(recommendList);
        }
        UserInfo userInfo = CoreManager.getUserCore().getCurrentUserInfo();
        if (userInfo == null)
            return;
        if (FP.empty(recommendList))
            addCharacter("我的收藏", getContext());
        if (model != null) {
            for (MobileGameInfo data : model) {
                CollectChannelItem collectChannelItem = new CollectChannelItem(getContext(), ChannelAdapter.VIEW_TYPE_ITEMCOLLECT, data, userInfo.gender);
                mAdapter.addItem(collectChannelItem);
            }
        }
    }

    /**
     * A count of 1 means only the entry row that `updateUI` always adds first is present. In that
     * case an empty-state row is appended. With 1 entry row plus 2 recent rows the count is 3 and
     * nothing is added.
     */
    private void loadEmptyItem() {
        if (mAdapter.getCount() == 1) {
            EmptyItem emptyItem = new EmptyItem(getContext(), ChannelAdapter.VIEW_TYPE_EMPTY);
            mAdapter.addItem(emptyItem);
        }
    }

    /**
     * The entry row is always the first row of every rebuild.
     */
    private void loadEntryItem() {
        EntryItem entryItem = new EntryItem(getContext(), MyChannelSummaryFragment.ChannelAdapter.VIEW_TYPE_ENTRY);
        mAdapter.addItem(entryItem);
    }

    /**
     * Adds the "最近访问" header and then one row per model; the caller only calls this with a
     * non-empty list.
     */
    private void loadRecentItem(List<MobileGameInfo> models) {
        addCharacter("最近访问", getContext());
        for (MobileGameInfo data : models) {
            RecentItem recentItem = new RecentItem(getContext(), MyChannelSummaryFragment.ChannelAdapter.VIEW_TYPE_ITEMRECENT, data);
            mAdapter.addItem(recentItem);
        }
    }

    /**
     * A null list adds nothing; otherwise one recommended row is added per room, in list order.
     */
    private void loadRecommendItem(List<RecommendAmuseRoom> data) {
        if (data != null) {
            for (RecommendAmuseRoom recommendAmuseRoom : data) {
                RecommendChannelItem collectChannelItem = new RecommendChannelItem(getContext(), MyChannelSummaryFragment.ChannelAdapter.VIEW_TYPE_RECOMMEND,
                        recommendAmuseRoom);
                mAdapter.addItem(collectChannelItem);
            }
        }
    }

    public static MyChannelSummaryFragment newInstance() {
        return new MyChannelSummaryFragment();
    }

    /**
     * `position` is the entrance label, "recent" or "favorite" here; the other report fields are
     * passed as null and 0.
     */
    private void reportJoinChannelEntrance(String position, long topSid) {
        CoreManager.getCore(StatisticReport.class).reportJoinChannelEntrance(position, null, 0, topSid);
    }

    private void reportNavMyChannels() {
        CoreManager.getCore(StatisticReport.class).reportNavClick("my_channels");
    }

    /**
     * Fetches favorite channels with a 5-second timeout. The subscription is dropped on `DESTROY`,
     * and results are handled on the main thread before the field and UI are touched. Errors,
     * including a timeout, are only logged.
     */
    @SuppressLint("CheckResult")
    private void reqCollectList() {
        CoreManager.getCore(CollectSource.class).fetchFavoriteChannels()
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .timeout(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<MobileGameInfo>>() {
                    @Override
                    public void accept(List<MobileGameInfo> list) throws Exception {
                        MLog.debug(TAG, "get CollectList %s", list);
                        collectList = list;
                        updateUI();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) throws Exception {
                        MLog.error(TAG, "reqCollectList: %s", error);
                    }
                });
    }

    /**
     * Same flow as the favorites request but without a timeout; errors are only logged and
     * `recentLists` keeps its old value.
     */
    private void reqRecentVisitChannelList() {
        CoreManager.getCore(RecentVisitCore.class).getVisitChannelList()
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<MobileGameInfo>>() {
                    @Override
                    public void accept(List<MobileGameInfo> models) throws Exception {
                        recentLists = models;
                        updateUI();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        MLog.info(TAG, "reqRecentVisitChannelList error: %s", throwable);
                    }
                });
    }

    /**
     * The three requests run independently and can finish in any order. Each success rebuilds the
     * whole list, so one call can rebuild it up to three times.
     */
    private void requestData() {
        MLog.info(TAG, "requestData");
        reqRecentVisitChannelList();
        requestRecommendChannelList();
        reqCollectList();
    }

    /**
     * Requests recommended rooms for the collection-channel scene; success stores the list and
     * rebuilds, failure is only logged.
     */
    private void requestRecommendChannelList() {
        MLog.info(TAG, "requestRecommendChannelList");
        CoreManager.getCore(ChannelRecommendCore.class).getRecommendAmuseRooms(RecommendScene.collectionChannel)
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(result -> {
                    MLog.info(TAG, "Request recommend channel list success.");
                    recommendList = result;
                    updateUI();
                }, error -> {
                    MLog.info(TAG, "Request recommend channel list failed. error :%s", error);
                });
    }

    /**
     * One-entry menu that removes the recent visit by top sid through the recent core;
     * `recentLists` itself is not edited here.
     */
    private void showDelConfirm(RecentItem item) {
        ListMenuItem menuItem = new ListMenuItem("删除该频道", new ListMenuItem.MenuClickListener() {
            @Override
            public void onClick() {
                MobileGameInfo model = item.getInfo();
                CoreManager.getRecentCore().removeVisitChannel(model.getTopSid());
            }
        });
        List<ListMenuItem> items = new ArrayList<>(1);
        items.add(menuItem);
        getDialogManager().showListViewMenu(items);
    }

    /**
     * Online shows the content state and enables pulling; offline shows the no-network state and
     * disables pulling.
     */
    private void showNetworkTip(boolean hasNetwork) {
        if (hasNetwork) {
            mLayout.showSuccess();
            if (mListView != null) {
                mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }
        } else {
            mLayout.showNoNetwork();
            if (mListView != null) {
                mListView.setMode(PullToRefreshBase.Mode.DISABLED);
            }
        }
    }

    /**
     * Rebuilds the whole list from the three fields. Skipped when the fragment is not added. The
     * row order is: the entry row, then recommended and favorite rows if either list is non-empty,
     * then recent rows, then an empty-state row if only the entry row is present. For example,
     * with nothing loaded the rows are the entry row and the empty row.
     */
    private void updateUI() {
        if (!isAdded()) {
            return;
        }

        // Notification is switched off during the clear and the adds; the single
        // `notifyDataSetChanged` at the end publishes the rebuilt list.
        mAdapter.setNotifyOnChange(false);
        mAdapter.clear();

        if (null != mListView) {
            // Any arriving result ends the pull-to-refresh indicator.
            mListView.onRefreshComplete();
        }
        loadEntryItem();
        if (!FP.empty(collectList) || !FP.empty(recommendList))
            loadCollectItem(collectList);
        if (!FP.empty(recentLists))
            loadRecentItem(recentLists);
        mLayout.showSuccess();
        // When logged out, the empty state replaces the success state that was just shown.
        if (!isLogined()) {
            mLayout.showEmpty();
        }
        // Must come after every section has been added, so the count reflects the complete list.
        loadEmptyItem();
        mAdapter.notifyDataSetChanged();
    }


    /**
     * Creating a channel triggers a refetch of the favorites.
     */
    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void notifyCreateMobileChannel(MobileChannelInfo data, String password) {
        MLog.info(TAG, "notifyCreateMobileChannel reqCollect");
        reqCollectList();
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void notifyUpdateFavListError() {
        MLog.info(TAG, "notifyUpdateFavListError");

    }

    @Override
    public void onConnectivityChange(IConnectivityCore.ConnectivityState old, IConnectivityCore.ConnectivityState now) {
        super.onConnectivityChange(old, now);
        // Any state other than `NetworkUnavailable` counts as having a network.
        boolean hasNetwork = now != IConnectivityCore.ConnectivityState.NetworkUnavailable;
        showNetworkTip(hasNetwork);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Live updates of recent visits for as long as the lifecycle binding holds; each emission
        // replaces `recentLists` and rebuilds, just like `reqRecentVisitChannelList`.
        CoreManager.getCore(RecentVisitCore.class).observeVisitChannelList()
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<MobileGameInfo>>() {
                    @Override
                    public void accept(List<MobileGameInfo> models) throws Exception {
                        recentLists = models;
                        updateUI();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        MLog.info(TAG, "getRecentObservable error: %s", throwable);
                    }
                });
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are looked up before `initViews`, which uses them. The loading state stays until
        // the first `updateUI` shows success or empty.
        mRoot = inflater.inflate(R.layout.fragment_mychannel_summary, container, false);
        addBtn = (ImageView) mRoot.findViewById(R.id.btn_add);
        mListView = (PullToRefreshListView) mRoot.findViewById(R.id.channel_listview);
        mLayout = mRoot.findViewById(R.id.layout_status);
        mTitleBar = (SimpleTitleBar) mRoot.findViewById(R.id.title_bar);
        mTitleBar.setLeftBtn(R.drawable.icon_nav_back, new MyChannelSummaryFragment$3(this));
        initViews();
        mLayout.showLoading();
        return mRoot;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any menu dialog still open from a long press.
        getDialogManager().dismissDialog();
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onFavorChannel(boolean flag, long priSid, boolean isFav) {
        MLog.debug(TAG, "加入收藏", "-----topSid :%d", priSid);
        // Only a `flag` of true triggers a refetch; `priSid` and `isFav` are used only in logging
        // or not at all.
        if (flag) {
            reqCollectList();
        }
    }

    @Override
    @CoreClientListener(coreClientClass = IAuthClient.class)
    public void onLoginSucceed(long uid) {
        // The fetch is asynchronous, so the clear below empties the previous user's list now, and
        // the fetched list later replaces the field and rebuilds.
        reqCollectList();
        if (!FP.empty(collectList)) {
            collectList.clear();
        }
        mLayout.showSuccess();
    }

    @Override
    @CoreClientListener(coreClientClass = IAuthClient.class)
    public void onLogout() {
        // The favorites are dropped locally and the list is rebuilt without them; recent and
        // recommended rows stay.
        if (!FP.empty(collectList)) {
            collectList.clear();
        }
        updateUI();
        mLayout.showEmpty();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume refreshes the menu state, shows the current network state and requests all
        // three lists again.
        MainMenuManager.getInstance().refreshEnabled();
        showNetworkTip(NetworkUtils.isNetworkAvailable(GarvaToApp.getContext()));
        requestData();
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onRevertFavorChannel(boolean flag, long priSid) {
        // Removes only the first favorite whose top sid matches, locally, without a refetch. The
        // loop stops right after the removal, so it never iterates further over the list it just
        // changed. The rebuild runs even when nothing matched; `flag` is not read.
        if (!FP.empty(collectList)) {
            MLog.debug(TAG, "取消收藏", "data.size :%d", collectList.size());
            for (MobileGameInfo data : collectList) {
                if (data.getTopSid() == priSid) {
                    collectList.remove(data);
                    break;
                }
            }
            MLog.debug(TAG, "取消收藏", "-----data.size :%d", collectList.size());
        }
        updateUI();
    }

    // 收藏频道的菜单：进入频道 / 取消收藏
    private void showDelConfirm(final MobileGameInfo model) {
        // Only channels with `channelType` 0 get the menu; any other type, or a null model, shows
        // nothing.
        if (model != null && model.channelType == 0) {
            List<ListMenuItem> items = new ArrayList<>(2);
            items.add(new ListMenuItem("进入频道", () -> NavigationUtils.toGameVoiceChannel(getContext(), model.getTopSid())));

            items.add(new ListMenuItem("取消收藏该频道", new ListMenuItem.MenuClickListener() {
                @Override
                public void onClick() {
                    // Unfavoriting needs a network, a current user and a non-zero top sid; if any
                    // is missing, nothing is sent.
                    if (checkNoNetwork()) {
                        return;
                    }

                    if (CoreManager.getCore(UserService.class).getCurrentUserInfo() != null) {
                        if (model == null) {
                            return;
                        }
                        if (model.getTopSid() == 0) {
                            return;
                        }
                        CoreManager.getCore(ChannelMemberCore.class).revertFavorChannel(model.getTopSid());
                    }
                }
            }));
            getDialogManager().showListViewMenu(items);

        }
    }

    /**
     * View types are 0 through 6, and `TOTAL` is 7, returned as the view type count. The count
     * must stay above the largest type value, so adding a type means raising `TOTAL`.
     */
    private class ChannelAdapter extends ArrayListAdapter {
        /**
         * 我的收藏:收藏 + 最近访问
         */
        public static final int VIEW_TYPE_ITEMCOLLECT = 0;
        public static final int VIEW_TYPE_ITEMRECENT = 1;

        public static final int VIEW_TYPE_SECTION = 2;
        public static final int VIEW_TYPE_FOOTER = 3;
        public static final int VIEW_TYPE_ENTRY = 4;
        public static final int VIEW_TYPE_RECOMMEND = 5;
        public static final int VIEW_TYPE_EMPTY = 6;
        public static final int TOTAL = 7;

        ChannelAdapter() {
        }

        /**
         * True whenever any row exists; the entry row alone makes it true.
         */
        public boolean hasData() {
            return getCount() > 0;
        }

        @Override
        public int getViewTypeCount() {

            return TOTAL;
        }
    }
}
