/*
 * Shows a pull-to-refresh list of recently visited channels mixed with recommended rooms, and
 * keeps it in step with network state and several data streams. When the view is attached, it
 * registers for connectivity callbacks, subscribes to recent-visit updates and a sticky
 * owner-channel event, and calls showNetworkTip, which triggers requestData while a network is
 * present. requestData fetches the recent list; its success then starts both the recommendation
 * request and the online-count query. Every result lands in shared fields (recentLists,
 * recommendList, onlineUsers, mOwnerChannelList), and each one calls updateUI, which rebuilds the
 * whole adapter from those fields. Detaching disposes every subscription.
 */
package com.yy.mobile.ui.home.square;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.almefen.zhuiyin.R;
import com.yy.mobile.GarvaToApp;
import com.yy.mobile.list.ArrayListAdapter;
import com.yy.mobile.list.ListItem;
import com.yy.mobile.ui.gamevoice.items.RecentItemNewStyle;
import com.yy.mobile.ui.gamevoice.items.RecommendChannelItem;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.widget.StatusLayout2;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.NetworkUtils;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobilevoice.common.proto.recommend.YypRecommend;
import com.garvato.business.channel.recommend.ChannelRecommendCore;
import com.garvato.business.channel.ListMenuItem;
import com.garvato.business.collect.CollectSource;
import com.garvato.business.gamevoice.api.MobileGameInfo;
import com.garvato.business.recent.RecentVisitCore;
import com.garvato.business.statistic.HiidoStaticEnum;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.common.core.CoreManager;
import com.garvato.common.utils.IConnectivityClient;
import com.garvato.common.utils.IConnectivityCore;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MyChannelView extends LinearLayout implements IConnectivityClient {
    public static final String TAG = "MyChannelView";
    /**
     * Holds the last list from either the live observer or the one-shot request, and
     * excludeOwnerChannel filters this same list in place, so removed entries stay gone until a
     * new emission replaces the reference.
     */
    private List<MobileGameInfo> recentLists;
    private Context mContext;
    private View mRoot;
    private List<YypRecommend.RecommendAmuseRoom> recommendList;
    private PullToRefreshListView mListView;
    private StatusLayout2 mStatusLayout;
    private ChannelAdapter mAdapter;
    /**
     * Maps a top sid, written as a string, to an online count, also a string. A fetch result
     * replaces the whole map, and it starts empty, so every count reads 0 before the first
     * response.
     */
    private Map<String, String> onlineUsers = new LinkedHashMap<>();
    /**
     * Filled only by the sticky event subscribed in onAttachedToWindow. While it is null,
     * excludeOwnerChannel skips its owner-matching pass.
     */
    private List<MobileGameInfo> mOwnerChannelList;

    /**
     * Every subscription is added here. clear() on detach disposes them but keeps the container
     * usable, so a later attach can add new ones.
     */
    private CompositeDisposable mDisposables = new CompositeDisposable();

    private DialogManager mDialogManager;

    public MyChannelView(Context context) {
        super(context);
        init(context);
    }

    public MyChannelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyChannelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Mutates the given list in two passes. The first removes each recent entry whose channel id
     * equals an owner channel's id, skipping owners with null or empty ids; this compares every
     * owner against every recent entry. The second removes entries whose role is 255. Null entries
     * survive both passes.
     */
    private void excludeOwnerChannel(List<MobileGameInfo> recentLists) {
        if (mOwnerChannelList != null && recentLists != null) {
            for (MobileGameInfo chlInfo : mOwnerChannelList) {
                if (chlInfo != null && !TextUtils.isEmpty(chlInfo.getChannelId())) {
                    Iterator<MobileGameInfo> it = recentLists.iterator();
                    while (it.hasNext()) {
                        MobileGameInfo info = it.next();
                        if (info != null && chlInfo.getChannelId().equals(info.getChannelId())) {
                            MLog.info(TAG, "MyChannelView excludeOwnerChannel %s", info.getChannelId());
                            it.remove();
                        }
                    }
                }
            }

        }
        // This pass runs even when no owner list has arrived yet.
        if (recentLists != null) {
            Iterator<MobileGameInfo> it = recentLists.iterator();
            while (it.hasNext()) {
                MobileGameInfo info = it.next();
                if (info != null && 255 == info.getRole()) {
                    it.remove();
                }
            }
        }
    }

    /**
     * Created lazily on the first long-press menu and reused afterwards.
     */
    private DialogManager getDialogManager() {
        if (mDialogManager == null) {
            mDialogManager = new DialogManager(mContext);
        }
        return mDialogManager;
    }

    //因为list添加了headerView，所以这个valueposition要减去headerviewCount
    private int getListRealPosition(int viewPosition) {
        // For example, with one header a click at position 3 maps to adapter index 2, and a click
        // on the header itself gives -1.
        return viewPosition - mListView.getRefreshableView().getHeaderViewsCount();
    }

    /**
     * A missing key, or a value that fails to parse such as "12a", yields 0 instead of an
     * exception.
     */
    private int getOnlineUser(MobileGameInfo info) {
        String count = onlineUsers.get(String.valueOf(info.getTopSid()));
        if (count != null) {
            try {
                return Integer.parseInt(count);
            } catch (Exception e) {
                return 0;
            }
        }

        return 0;
    }

    private void init(Context context) {
        mContext = context;
        // Because the layout is inflated into this view as its root, mRoot is this layout itself.
        mRoot = LayoutInflater.from(mContext).inflate(R.layout.fragment_mychannel, this);
        mStatusLayout = mRoot.findViewById(R.id.statusLayout);
        mListView = (PullToRefreshListView) mRoot.findViewById(R.id.channel_listview);
        initViews();
        // The loading state stays until showNetworkTip or updateUI replaces it.
        mStatusLayout.showLoading();
    }


    @SuppressLint("checkResult")
    private void initRecentObserver() {
        // Each emission replaces recentLists and re-queries online counts but does not refetch
        // recommendations, so the previous recommendList is reused.
        Disposable disposable = CoreManager.getCore(RecentVisitCore.class)
                .observeVisitChannelList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(recentLists -> {
                    this.recentLists = recentLists;
                    queryOnlineUser();
        }, e -> {
                    MLog.info(TAG, "getRecentObservable error: %s", e);
                });

        mDisposables.add(disposable);
    }

    private void initViews() {
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mListView.setScrollingWhileRefreshingEnabled(true);

        mAdapter = new ChannelAdapter();
        mListView.setAdapter(mAdapter);
        // The delay comes before the reload while a connection exists. Otherwise the refresh
        // indicator is completed right away.
        mListView.setOnRefreshListener(refreshView -> {
            if (checkNetToast() && getHandler() != null) {
                getHandler().postDelayed(() -> requestData(), 500L);
            } else {
                // The log records whether the missing handler, rather than the network, caused the
                // skip. Completing the refresh here hides the pull indicator.
                MLog.error(TAG, "setOnRefreshListener:" + (getHandler() == null));
                mListView.onRefreshComplete();
            }
        });

        mListView.setOnItemClickListener((parent, view, position, id) -> {
            // With no network the status layout switches to its no-network view and the click is
            // ignored.
            if (checkNoNetwork()) {
                return;
            }
            final ListItem item = mAdapter.getItem(getListRealPosition(position));
            if (item == null) {
                return;
            }
            final int viewType = item.getViewType();
            // A recent row opens the channel by top sid, asks any open dialog to close, and sends
            // two join statistics.
            if (viewType == ChannelAdapter.VIEW_TYPE_ITEMRECENT) {
                MobileGameInfo info = ((RecentItemNewStyle) item).getInfo();
                NavigationUtils.toGameVoiceChannel(getContext(), info.getTopSid());
                RxUtils.instance().push("K_CLOSE_DIALOG", true);
                CoreManager.getCore(StatisticReport.class).reportJoinChannelFromType(HiidoStaticEnum.JoinChannelFromType.ENUM_24, info.getTopSid());
                reportJoinChannelEntrance("recent", info.getTopSid());
            }
            // Navigation needs non-null room info, but the close-dialog event is pushed either
            // way.
            if (viewType == ChannelAdapter.VIEW_TYPE_RECOMMEND) {
                YypRecommend.RecommendAmuseRoom info = ((RecommendChannelItem) item).getInfo();
                if (info != null) {
                    CoreManager.getCore(ChannelRecommendCore.class).setRecommendSource("最近频道");
                    CoreManager.getReportCore().reportRecommendChannelClick("2", String.valueOf(info.getSid()), info.getRecommendTag(), info.getChannelLogo());
                    NavigationUtils.toGameVoiceChannel(getContext(), info.getSid());
                }
                RxUtils.instance().push("K_CLOSE_DIALOG", true);
            }
        });

        mListView.getRefreshableView().setOnItemLongClickListener((parent, view, position, id) -> {
            final ListItem item = mAdapter.getItem(getListRealPosition(position));
            if (item == null) {
                return true;
            }
            // Only recent rows offer the delete menu; recommend rows consume the long press and do
            // nothing.
            if (item instanceof RecentItemNewStyle && item.getViewType() == ChannelAdapter.VIEW_TYPE_ITEMRECENT) {
                showDelConfirm((RecentItemNewStyle) item);
            }
            // Returning true consumes the long press, so the item click listener does not also
            // fire.
            return true;
        });

        // The status layout's retry shows loading again and restarts the full request chain.
        mStatusLayout.setOnRefreshListener(() -> {
            MLog.debug(TAG, "getLoadListener");
            mStatusLayout.showLoading();
            requestData();
        });

    }

    private void loadRecentItem(final List<MobileGameInfo> recentLists) {
        // Recommend rows are added before the loop, so they always sit above the recent rows.
        loadRecommendItem(recentLists, recommendList);
        if (FP.empty(recentLists)) {
            return;
        }
        for (MobileGameInfo mobileGameInfo : recentLists) {
            RecentItemNewStyle item = new RecentItemNewStyle(getContext(), ChannelAdapter.VIEW_TYPE_ITEMRECENT, mobileGameInfo);
            item.setOnlineUser(getOnlineUser(mobileGameInfo));
            mAdapter.addItem(item);
        }
    }

    /**
     * With no recent entries, every recommendation is listed; otherwise only the first. For
     * example, 0 recent and 5 recommended gives 5 rows, while 3 recent and 5 recommended gives 1
     * recommend row followed by 3 recent rows.
     */
    private void loadRecommendItem(final List<MobileGameInfo> recentLists, List<YypRecommend.RecommendAmuseRoom> recommendList) {
        if (FP.empty(recentLists)) {
            if (!FP.empty(recommendList)) {
                for (YypRecommend.RecommendAmuseRoom channelinfo : recommendList) {
                    RecommendChannelItem item = new RecommendChannelItem(getContext(), ChannelAdapter.VIEW_TYPE_RECOMMEND, channelinfo);
                    mAdapter.addItems(item);
                }
            }
        } else if (recommendList != null && recommendList.size() > 0) {
            YypRecommend.RecommendAmuseRoom channelInfo = recommendList.get(0);
            RecommendChannelItem item = new RecommendChannelItem(getContext(), ChannelAdapter.VIEW_TYPE_RECOMMEND, channelInfo);
            mAdapter.addItem(item);
        }
    }

    @SuppressLint("checkResult")
    private void queryOnlineUser() {
        // Builds a comma-joined id list with a trailing comma, for example sids 11 and 22 become
        // "11,22,".
        StringBuilder builder = new StringBuilder();
        for (MobileGameInfo model : recentLists) {
            builder.append(model.getTopSid());
            builder.append(",");
        }
        Disposable disposable = CoreManager.getCore(CollectSource.class)
                .fetchCulOnline(builder.toString())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onlineUsers1 -> {
                    // Success swaps in the new map. On failure the old map is kept and the list is
                    // still redrawn, so rows appear with the previous counts or 0.
                    onlineUsers = onlineUsers1;
                    updateUI();
                }, e -> {
                    updateUI();
                });

        mDisposables.add(disposable);
    }

    private void reportJoinChannelEntrance(String type, long topSid) {
        // The middle arguments are passed as null and 0L.
        CoreManager.getCore(StatisticReport.class).reportJoinChannelEntrance(type, null, 0L, topSid);
    }

    @SuppressLint("checkResult")
    private void reqRecentVisitChannelList() {
        // A one-shot fetch, unlike the live observer. The recommendation request and the online
        // query both call updateUI when they finish, so the list may be drawn twice in either
        // order.
        Disposable disposable = CoreManager.getCore(RecentVisitCore.class)
                .getVisitChannelList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(recentLists1 -> {
                    this.recentLists = recentLists1;
                    requestRecommendChannelList();
                    queryOnlineUser();
                    }, e -> {
                    MLog.info(TAG, "reqRecentVisitChannelList error: %s", e);
                    // On failure the pull indicator is stopped and the empty state is shown, even
                    // if earlier data is still on screen.
                    mListView.onRefreshComplete();
                    mStatusLayout.showEmpty();
                });
        mDisposables.add(disposable);
    }

    /**
     * 请求最近所在频道的数据
     */
    private void requestData() {
        MLog.info(TAG, "requestData");
        reqRecentVisitChannelList();
    }


    /**
     * 获取推荐频道的列表
     * 最近所在频道中的推荐
     */
    @SuppressLint("checkResult")
    private void requestRecommendChannelList() {
        MLog.info(TAG, "requestRecommendChannelList");
        Disposable disposable = CoreManager.getCore(ChannelRecommendCore.class)
                .getRecommendAmuseRooms(YypRecommend.RecommendScene.recentChannel)
                .subscribe((list) -> {
                    MLog.info(TAG, "Request recommend channel list success.");
                    MyChannelView.this.recommendList = list;
                    updateUI();
                }, error -> {
                    MLog.info(TAG, "Request recommend channel list failed. error :%s", error);
                });

        mDisposables.add(disposable);
    }

    private void showDelConfirm(final RecentItemNewStyle style) {
        // The delete action only asks the recent core to drop the channel; it does not touch the
        // adapter.
        ListMenuItem item1 = new ListMenuItem("删除该频道", () -> {
            MobileGameInfo info = style.getInfo();
            CoreManager.getRecentCore().removeVisitChannel(info.getTopSid());
        });
        List<ListMenuItem> listMenu = new ArrayList<>(1);
        listMenu.add(item1);
        getDialogManager().showListViewMenu(listMenu);
    }

    private void showNetworkTip(boolean isNetAvailable) {
        if (isNetAvailable) {
            requestData();
            // Success is shown right away, before any data returns; a later updateUI may switch to
            // the empty state.
            mStatusLayout.showSuccess();
        } else {
            mStatusLayout.showNoNetwork();
        }
    }

    private void updateUI() {
        // Change notifications are turned off while clearing and refilling, so only the single
        // notifyDataSetChanged below redraws the list.
        mAdapter.setNotifyOnChange(false);
        mAdapter.clear();
        if (mListView != null) {
            // Every redraw ends the pull-to-refresh indicator, whichever request triggered it.
            mListView.onRefreshComplete();
        }
        // Filtering runs before the emptiness checks, so a recent list emptied by filtering counts
        // as empty.
        excludeOwnerChannel(recentLists);
        // The two checks cover every case: success when either list has items, empty when both
        // have none.
        if (!FP.empty(recommendList) || !FP.empty(recentLists)) {
            loadRecentItem(recentLists);
            mStatusLayout.showSuccess();
        }
        mAdapter.notifyDataSetChanged();
        if (FP.empty(recentLists) && FP.empty(recommendList)) {
            mStatusLayout.showEmpty();
        }
    }

    public boolean checkNetToast() {
        // This uses the strict availability check, while checkNoNetwork uses the plain one, so the
        // two can disagree.
        if (!isNetworkAvailable()) {
            Toast.makeText(mContext, R.string.str_network_not_capable, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    protected boolean checkNoNetwork() {
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            mStatusLayout.showNoNetwork();
            return true;
        }
        return false;
    }

    public boolean isNetworkAvailable() {
        return NetworkUtils.isNetworkStrictlyAvailable(getContext());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        CoreManager.addClient(this);
        initRecentObserver();
        // Availability is read through the application context here, not the view's context.
        showNetworkTip(NetworkUtils.isNetworkAvailable(GarvaToApp.getContext()));

        // The sticky observer delivers the latest posted owner list right after subscribing, then
        // redraws on each new post.
        mDisposables.add(RxUtils.instance().<List<MobileGameInfo>>addObserverStick(MyChannelView.class.getSimpleName())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(channels -> {
                    mOwnerChannelList = channels;
                    updateUI();
                }));
    }

    @Override
    public void onConnectivityChange(IConnectivityCore.ConnectivityState oldState, IConnectivityCore.ConnectivityState newState) {
        // Any state other than NetworkUnavailable counts as connected, so each such change reloads
        // everything and shows success.
        showNetworkTip(newState != IConnectivityCore.ConnectivityState.NetworkUnavailable);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        CoreManager.removeClient(this);
        // clear() disposes the recent, online, recommend and owner subscriptions made while
        // attached.
        mDisposables.clear();
    }

    private class ChannelAdapter extends ArrayListAdapter {
        public static final int VIEW_TYPE_ITEMRECENT = 1;
        public static final int VIEW_TYPE_RECOMMEND = 2;
        public static final int VIEW_TYPE_SECTION = 3;
        /**
         * The adapter reports 5 view types. Types 1 to 3 need a type count of at least 4, so
         * values up to 3 stay inside the range the list expects.
         */
        public static final int TOTAL = VIEW_TYPE_SECTION + 2;

        @Override
        public int getViewTypeCount() {
            return TOTAL;
        }

        public boolean hasData() {
            // True once at least one row, recent or recommended, has been added.
            return getCount() > 0;
        }
    }
}
