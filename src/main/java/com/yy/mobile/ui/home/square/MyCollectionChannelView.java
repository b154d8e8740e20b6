/*
 * Shows the user's favorited channels in a pull-to-refresh list, with at most one recommended room
 * placed above them. Three inputs feed it: the favorites list from the constructor or the public
 * updateUI(list), an owner-channel list received from an RxUtils subscription while attached, and
 * recommended rooms fetched from ChannelRecommendCore. Each arrival calls the private updateUI,
 * which rebuilds the adapter from scratch after filtering the favorites. Attaching registers for
 * connectivity callbacks and subscriptions and requests data; detaching undoes both. A tap opens
 * the channel and pushes K_CLOSE_DIALOG, and a long press on a favorite opens a menu to enter or
 * unfavorite it.
 */
package com.yy.mobile.ui.home.square;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.almefen.zhuiyin.R;
import com.yy.mobile.GarvaToApp;
import com.yy.mobile.list.ArrayListAdapter;
import com.yy.mobile.list.ListItem;
import com.yy.mobile.ui.gamevoice.items.CollectChannelItem;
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
import com.garvato.business.channel.ListMenuItem;
import com.garvato.business.channel.recommend.ChannelRecommendCore;
import com.garvato.business.gamevoice.ChannelMemberCore;
import com.garvato.business.gamevoice.api.MobileGameInfo;
import com.garvato.business.statistic.HiidoStaticEnum;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.business.user.UserInfo;
import com.garvato.business.user.UserService;
import com.garvato.common.core.CoreManager;
import com.garvato.common.utils.IConnectivityClient;
import com.garvato.common.utils.IConnectivityCore;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MyCollectionChannelView extends LinearLayout implements IConnectivityClient {
    public static final String TAG = "MyCollectionChannelView";

    /**
     * Holds the caller's list object itself, and excludeOwnerChannel removes entries from it in
     * place, so the caller's list shrinks too.
     */
    private List<MobileGameInfo> collectList;
    private List<YypRecommend.RecommendAmuseRoom> recommendList;
    /**
     * Null until the first RxUtils emission arrives; while it is null, no owner-based filtering
     * happens.
     */
    private List<MobileGameInfo> mOwnerChannelList;
    private ChannelAdapter mAdapter;
    private Context mContext;
    private DialogManager mDialogManager;
    private StatusLayout2 mStatusLayout;
    private View mRoot;
    private PullToRefreshListView mListView;
    /**
     * Shared across attach cycles; it is cleared on detach rather than disposed, so it can take
     * new subscriptions on the next attach.
     */
    private CompositeDisposable mDisposables = new CompositeDisposable();

    public MyCollectionChannelView(Context context, List<MobileGameInfo> collectList) {
        super(context);
        this.collectList = collectList;
        init(context);
    }

    /**
     * These XML constructors leave collectList null until updateUI(list) is called.
     */
    public MyCollectionChannelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyCollectionChannelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Mutates the list in place with iterator removal. First it drops every entry whose channel id
     * equals the id of any owner channel; e.g. owner ids {"10"} and list ids {"10","20"} leave
     * {"20"}. Owner entries with empty ids are skipped, and null list entries are kept.
     */
    private void excludeOwnerChannel(List<MobileGameInfo> list) {
        if (mOwnerChannelList != null && list != null) {
            for (MobileGameInfo onwerInfo : mOwnerChannelList) {
                if (onwerInfo != null && !TextUtils.isEmpty(onwerInfo.getChannelId())) {
                    for (Iterator<MobileGameInfo> it = list.iterator(); it.hasNext(); ) {
                        MobileGameInfo model = it.next();
                        if (model != null) {
                            if (onwerInfo.getChannelId().equals(model.getChannelId())) {
                                MLog.info("hexiang", "MyCollectionChannelView excludeOwnerChannel %s", model.getChannelId());
                                it.remove();
                            }
                        }
                    }
                }
            }
        }

        // Also drop every channel whose role is 255.
        if (list != null) {
            for (Iterator<MobileGameInfo> it = list.iterator(); it.hasNext(); ) {
                MobileGameInfo model = it.next();
                if (model != null && 0x000000ff == model.getRole()) {
                    it.remove();
                }
            }
        }
    }

    private DialogManager getDialogManager() {
        if (mDialogManager == null) {
            mDialogManager = new DialogManager(mContext);
        }
        return mDialogManager;
    }

    /**
     * ListView positions count header views, which adapter indexes do not; with one header,
     * position 1 maps to adapter index 0.
     */
    private int getListRealPosition(int position) {
        return position - mListView.getRefreshableView().getHeaderViewsCount();
    }

    private void init(Context context) {
        mContext = context;
        // Inflating with this as the root attaches the layout's children directly to this
        // LinearLayout.
        mRoot = LayoutInflater.from(this.mContext).inflate(R.layout.fragment_mychannel, this);
        mStatusLayout = mRoot.findViewById(R.id.channel_list_status_layout);
        mListView = mRoot.findViewById(R.id.channel_listview);
        initViews();
        // Loading stays visible until showNetworkTip or updateUI switches the status layout.
        mStatusLayout.showLoading();
    }

    private void initViews() {
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mListView.setScrollingWhileRefreshingEnabled(true);
        mAdapter = new ChannelAdapter();
        mListView.setAdapter(mAdapter);
        // Pull-to-refresh needs the strict network check to pass; the request then runs after a
        // 500 ms delay.
        mListView.setOnRefreshListener((PullToRefreshBase.OnRefreshListener<ListView>) refreshView -> {
            if (checkNetToast()) {
                getHandler().postDelayed(() -> requestData(), 500);
            }
        });
        // checkNoNetwork uses the looser availability check and switches the status layout to its
        // no-network state as a side effect.
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            if (checkNoNetwork())
                return;
            ListItem item = mAdapter.getItem(getListRealPosition(position));
            if (item == null)
                return;
            int type = item.getViewType();
            // Recommended rooms open by sid; favorites open by top sid and also send two
            // statistics reports.
            if (type == ChannelAdapter.VIEW_TYPE_RECOMMEND) {
                YypRecommend.RecommendAmuseRoom model = ((RecommendChannelItem) item).getInfo();
                if (model != null) {
                    NavigationUtils.toGameVoiceChannel(getContext(), model.getSid());
                    RxUtils.instance().push("K_CLOSE_DIALOG", true);
                }
            }
            if (type == ChannelAdapter.VIEW_TYPE_ITEMCOLLECT) {
                final MobileGameInfo info = ((CollectChannelItem) item).getModel();
                NavigationUtils.toGameVoiceChannel(getContext(), info.getTopSid());
                reportJoinChannelEntrance("favorite", info.getTopSid());
                CoreManager.getCore(StatisticReport.class).reportJoinChannelFrom(HiidoStaticEnum.JoinChannelFromType.ENUM_28, info.getTopSid());
                RxUtils.instance().push("K_CLOSE_DIALOG", true);
            }
        });

        // Set on the inner ListView. Every path returns true, which consumes the event so no click
        // follows a long press.
        mListView.getRefreshableView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                ListItem item = mAdapter.getItem(getListRealPosition(position));
                if (item == null)
                    return true;
                int type = item.getViewType();
                if (item instanceof CollectChannelItem && type == ChannelAdapter.VIEW_TYPE_ITEMCOLLECT) {
                    showDelConfirm(((CollectChannelItem) item).getModel());
                    return true;
                }
                return true;
            }
        });
        // The status layout's retry action shows loading again and re-requests recommendations.
        mStatusLayout.setOnRefreshListener(() -> {
            MLog.debug(TAG, "getLoadListener");
            mStatusLayout.showLoading();
            requestData();
        });
    }

    /**
     * The recommend item is added first so it sits at the top. Favorites are added only when a
     * current user exists, and that user's gender is passed to each item; without a user, only the
     * recommend item appears.
     */
    private void loadCollectItem(List<MobileGameInfo> list) {

        if (!FP.empty(recommendList)) {
            loadRecommendItem(recommendList);
        }
        UserInfo info = CoreManager.getUserCore().getCurrentUserInfo();
        if (info == null) {
            return;
        }
        if (list != null) {
            for (MobileGameInfo item : list) {
                CollectChannelItem model = new CollectChannelItem(getContext(), ChannelAdapter.VIEW_TYPE_ITEMCOLLECT,
                        item, info.gender);
                mAdapter.addItem(model);
            }
        }
    }

    /**
     * Only the first room of the list becomes an item.
     */
    private void loadRecommendItem(List<YypRecommend.RecommendAmuseRoom> list) {
        if (list != null && list.size() > 0) {
            YypRecommend.RecommendAmuseRoom info = list.get(0);
            RecommendChannelItem model = new RecommendChannelItem(getContext(),
                    ChannelAdapter.VIEW_TYPE_RECOMMEND,
                    info);
            mAdapter.addItem(model);
        }
    }

    private void reportJoinChannelEntrance(String entrance, long channelId) {
        CoreManager.getCore(StatisticReport.class).reportChannelEntrance(entrance, null, 0L, channelId);
    }

    /**
     * Only recommendations are fetched here; favorites come only through the constructor or
     * updateUI(list).
     */
    private void requestData() {
        MLog.info(TAG, "requestData");
        requestRecommendChannelList();
    }

    @SuppressLint("checkResult")
    private void requestRecommendChannelList() {
        MLog.info(TAG, "requestRecommendChannelList");
        // Results are observed on the main thread because updateUI touches views. A failure is
        // only logged, leaving recommendList and the list as they were.
        Disposable disposable = CoreManager.getCore(ChannelRecommendCore.class).
                getRecommendAmuseRooms(YypRecommend.RecommendScene.recentChannel).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe((Consumer<List<YypRecommend.RecommendAmuseRoom>>) list -> {
                    MLog.info(TAG, "Request recommend channel list success.");
                    recommendList = list;
                    updateUI();
                }, (Consumer<Throwable>) e -> {
                    MLog.info(TAG, "Request recommend channel list failed. error :%s", e);
                });
        mDisposables.add(disposable);
    }

    /**
     * The menu appears only for channelType 0; other types do nothing on long press. Unfavoriting
     * needs network, a signed-in user and a non-zero top sid, and this view does not remove the
     * item itself.
     */
    private void showDelConfirm(MobileGameInfo info) {
        if (info == null)
            return;
        if (info.channelType == 0L) {
            List<ListMenuItem> items = new ArrayList<>(2);
            items.add(new ListMenuItem("进入频道", () -> NavigationUtils.toGameVoiceChannel(getContext(), info.getTopSid())));
            items.add(new ListMenuItem("取消收藏该频道", () -> {
                if (checkNoNetwork())
                    return;
                if (CoreManager.getCore(UserService.class).getCurrentUserInfo() != null) {
                    if (info == null)
                        return;
                    if (info.getTopSid() == 0)
                        return;
                    CoreManager.getCore(ChannelMemberCore.class).revertFavorChannel(info.getTopSid());
                }
            }));
            getDialogManager().showListViewMenu(items);
        }
    }

    /**
     * Checking the network status.
     */
    public boolean checkNetToast() {
        // Uses the strict check, unlike checkNoNetwork, so the two can disagree on a marginal
        // connection.
        if (!isNetworkAvailable()) {
            Toast.makeText(mContext, R.string.str_network_not_capable, android.widget.Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Returns true when offline, which is the opposite sense to checkNetToast.
     */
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
        // Registering makes this view receive onConnectivityChange callbacks until detach.
        CoreManager.registerAnnotatedClient(this);
        // When the network is up, this already calls requestData, so the call at the end of this
        // method requests a second time.
        showNetworkTip(NetworkUtils.isNetworkAvailable(GarvaToApp.getContext()));
        // Subscribes under the key "MyCollectionChannelView". Each value is cast unchecked to
        // List<MobileGameInfo> and triggers a rebuild.
        mDisposables.add(RxUtils.instance().addObserverStick(MyCollectionChannelView.class.getSimpleName())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    mOwnerChannelList = (List<MobileGameInfo>) o;
                    updateUI();
                }));
        requestData();
    }

    @Override
    public void onConnectivityChange(IConnectivityCore.ConnectivityState lastState,
            IConnectivityCore.ConnectivityState newState) {
        // Any state other than NetworkUnavailable counts as usable and triggers a new request.
        showNetworkTip(newState != IConnectivityCore.ConnectivityState.NetworkUnavailable);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        CoreManager.unregisterClient(this);
        // Clearing disposes the current subscriptions, so no Rx callback touches the views after
        // detach.
        mDisposables.clear();
    }

    private void showNetworkTip(boolean valid) {
        if (valid) {
            requestData();
            // Success is shown before the request returns; a later updateUI may still switch to
            // the empty state.
            mStatusLayout.showSuccess();
        } else {
            mStatusLayout.showNoNetwork();
        }
    }


    /**
     * The reference is stored and filtered in place on every rebuild.
     */
    public void updateUI(List<MobileGameInfo> list) {
        this.collectList = list;
        updateUI();
    }

    private void updateUI() {
        mAdapter.setNotifyOnChange(false);
        mAdapter.clear();
        if (mListView != null) {
            // Ends any pull-to-refresh animation on every rebuild, whether or not data changed.
            mListView.onRefreshComplete();
        }
        // Filtering runs before the emptiness checks, so favorites that are all filtered away
        // count as empty.
        excludeOwnerChannel(collectList);

        // Example: three recommended rooms and no favorites give one recommend item and the
        // success state; with both lists empty, the empty state is shown instead.
        if (!FP.empty(recommendList) || !FP.empty(collectList)) {
            loadCollectItem(collectList);// 我的收藏
            mStatusLayout.showSuccess();
            mAdapter.notifyDataSetChanged();
        }
        if (FP.empty(collectList) && FP.empty(recommendList)) {
            mStatusLayout.showEmpty();
        }
    }

    /**
     * View type ids 0 to 3 stay below the count of 5 returned by getViewTypeCount, as ListView
     * requires.
     */
    private class ChannelAdapter extends ArrayListAdapter {
        public static final int VIEW_TYPE_ITEMCOLLECT = 0;
        public static final int VIEW_TYPE_ITEMRECENT = 1;

        public static final int VIEW_TYPE_RECOMMEND = 2;
        public static final int VIEW_TYPE_SECTION = 3;
        public static final int TOTAL = 5;

        @Override
        public int getViewTypeCount() {
            return TOTAL;
        }

        public boolean hasData() {
            return getCount() > 0;
        }
    }
}
