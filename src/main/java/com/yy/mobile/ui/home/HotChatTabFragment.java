/*
 * Fragment tab showing a two-column grid of hot channels under a top bar, an optional card strip
 * and an optional rank banner, with pull-to-refresh, paging, exposure reporting and a start-live
 * button. Channel pages come from AmuseCore.queryFunnyChannel through a lastScore/lastAreaNum
 * cursor. requestData resets that cursor, and each response either rebuilds mDataList in updateUI
 * or appends rows in updateLoadMoreUI. Rank banners come from a PbService request and top cards
 * from HotChannelPresenter, which calls updateBannerList; a change in either list triggers a full
 * updateUI. The grid's span lookup and MyItemDecoration both choose layout from the item view
 * types in mDataList. When scrolling goes idle, a 500 ms timer starts that reports the channel
 * items which are fully visible.
 */
package com.yy.mobile.ui.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.almefen.zhuiyin.R;
import com.yy.mobile.GarvaToApp;
import com.yy.mobile.ui.channel.join.JoinChannelManager;
import com.yy.mobile.ui.home.hot.HotChannelItem;
import com.yy.mobile.ui.home.square.HotChatTopBannerItem;
import com.yy.mobile.ui.home.square.HotChatTopBarItem;
import com.yy.mobile.ui.home.square.RVBannerItem;
import com.yy.mobile.ui.home.square.item.NoDataItem;
import com.yy.mobile.ui.live.StartLiveDialog;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.utils.Utils;
import com.yy.mobile.ui.widget.RecyclerViewScrollListener;
import com.yy.mobile.ui.widget.StatusLayout2;
import com.yy.mobile.ui.widget.home.RecentDialogView;
import com.yy.mobile.ui.widget.recycler.RVBaseAdapter;
import com.yy.mobile.ui.widget.recycler.RVBaseItem;
import com.yy.mobile.ui.widget.swipelayout.CustomSwipeRefreshLayout;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.ResolutionUtils;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.retry.RetryHandler;
import com.yy.mobilevoice.common.proto.rank.YypRank;
import com.garvato.business.amuse.AmuseCore;
import com.garvato.business.amuse.bean.PiazzaFunnyChannelInfo;
import com.garvato.business.amuse.bean.PiazzaMoreFunnyChannel;
import com.garvato.business.amuse.bean.TopTagInfo;
import com.garvato.business.broadcast.IBroadCastClient;
import com.garvato.business.channel.live.LiveCore;
import com.garvato.business.channel.live.bean.IsInLivingInfo;
import com.garvato.business.config.ConfigService;
import com.garvato.business.ent.pb.PbService;
import com.garvato.business.ent.pb.codec.PbRequest;
import com.garvato.business.gamevoice.piazza.HotChannelPresenter;
import com.garvato.business.gamevoice.piazza.HotChannelView;
import com.garvato.business.lottery.ILotteryCore;
import com.garvato.business.statistic.HiidoStaticEnum;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.common.core.CoreEvent;
import com.garvato.common.core.CoreManager;
import com.garvato.common.utils.ICoreDispatcher;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.Observable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Implements HotChannelView so that HotChannelPresenter can deliver top cards through
 * updateBannerList and end the refresh spinner through hideBinner.
 */
public class HotChatTabFragment extends MainTabFragment implements HotChannelView {

    private final static String TAG = "HotChatTabFragment";

    /**
     * Page size sent with each queryFunnyChannel call.
     */
    private static final int SIZE = 20;

    /**
     * Seconds a page request may take before timeout raises an error, which retryWhen then
     * handles.
     */
    private static final int TIME_OUT = 5;

    /**
     * Channel cards cycle through these backgrounds by list index modulo the array length.
     * createMoreItem uses the same index for backgroundColors, so both arrays must keep the same
     * length.
     */
    private int[] backgroundResIds = {
            R.mipmap.hot_channel_item_bg_yellow,
            R.mipmap.hot_channel_item_bg_purple,
            R.mipmap.hot_channel_item_bg_green,
            R.mipmap.hot_channel_item_bg_pink,
            R.mipmap.hot_channel_item_bg_blue

    };

    private int[] backgroundColors = {
            Color.parseColor("#FFF5ED"),
            Color.parseColor("#F3EDFF"),
            Color.parseColor("#EEFAF7"),
            Color.parseColor("#FFF5F7"),
            Color.parseColor("#EDF2FF")
    };

    private View mRoot;
    private CustomSwipeRefreshLayout swipeRefreshLayout;
    private StatusLayout2 mStatusLayout;
    private RecyclerView mRecyclerView;
    private RVBaseAdapter mAdapter;

    private StartLiveDialog mStartLiveDialog;      // 开播权限弹窗
    private NavToManager mNavToManager;
    private AppCompatDialog mRecentDialog;          // 最近访问弹窗
    private View mDialogBackground;
    /**
     * Pending exposure timer. startReportShowTimer replaces it and stopReportShowTimer disposes
     * it.
     */
    private Disposable mReportShowTimerDisposable;
    /**
     * Set from getActivity in onCreate. The adapter, the list items, Glide and channel joins all
     * use it, so it is null before onCreate.
     */
    private Activity mContext;

    /**
     * Channel entries from all pages loaded so far. It is cleared only when a first-page response
     * arrives, meaning both cursor values were 0 when the response came back.
     */
    private List<PiazzaFunnyChannelInfo> mPiazzaFunnyList = new ArrayList<>();      // 存数据的list
    /**
     * Stays null until the first banner response arrives. requestData queries banners only while
     * it is null, so a refresh reloads them only through the pull-to-refresh path.
     */
    private List<YypRank.PbHotRankItem> mBannerList;                                // 存banner的数据list
    /**
     * Last accepted page response. The query filter drops a response equal to it, and every fresh
     * load resets it to null so an identical first page is still accepted.
     */
    private PiazzaMoreFunnyChannel mLastResp;
    /**
     * Cursor sent with the next page query and copied from each response. When both values are 0,
     * the next response counts as a first page.
     */
    private int lastScore = 0;
    private int lastAreaNum = 0;
    /**
     * Set when a page comes back with no entries. It stops onScrollToBottom from requesting more
     * until requestData clears it.
     */
    private boolean isLastPage = false;
    /**
     * Set before a scroll-triggered query and cleared in the success, error and completion
     * callbacks. It keeps a second page request from starting while one is pending.
     */
    private boolean isLoadMoreing = false;

    /**
     * Index of the next mPiazzaFunnyList entry to turn into a grid item. updateUI resets it to 0,
     * so an append converts only the entries added since the last build.
     */
    private int mMoreFunnyListIndex = 0;

    /**
     * Rows handed to RVBaseAdapter. Every rebuild or append changes this list in place and then
     * notifies the adapter.
     */
    private List<RVBaseItem> mDataList = new ArrayList<>();
    HotChannelPresenter mHotChannelPresenter;

    /**
     * Top card data from the presenter. It is replaced only when a new non-empty list differs from
     * the current one.
     */
    List<TopTagInfo> bannerVoList;
    private RVBannerItem mRVBannerItem;
    private HotChatTopBannerItem mHotChatTopBannerItem;

    /**
     * True while a page query is in flight. onHotChatFragmentState checks it so that re-showing
     * the tab does not start a duplicate request.
     */
    private boolean stateRequest = false;
    private boolean isNeedHead=false;
    private NestedScrollView mMainScrollview;
    public ImageView ivStartLive;                                                   // 开播
    /**
     * View types that the span lookup and the decoration switch on. The top banner and top bar
     * items are built with the literals 5 and 6, and the no-data item with 4, so these values must
     * stay in step with those calls.
     */
    public final static int BANNER_ITEM_TYPE = 1;
    public final static int EMPTY_ITEM_TYPE = 2;
    public final static int MORE_ITEM_TYPE = 3;
    public final static int TOP_BANNER_ITEM_TYPE = 5;
    public final static int TOP_BAR_ITEM_TYPE = 6;


    /**
     * 跳转逻辑
     */
    private AmuseTabClickListener mAmuseTabClickListener = info -> {
        // Click handler passed to every channel card. It joins the channel, then reports the
        // click, the join source and the list position.
        if (info != null) {
            long subSid = info.subSid;
            // A subSid of 0 or below falls back to topSid, so the join always targets a valid sub
            // channel id.
            if (subSid <= 0) {
                subSid = info.topSid;
            }
            JoinChannelManager.getInstance().joinChannel(mContext, info.topSid, subSid);
            CoreManager.getCore(StatisticReport.class).reportChannelClick(info.topSid, StringUtils.safeParseInt(info.type));
            CoreManager.getCore(StatisticReport.class).reportJoinChannelFrom(HiidoStaticEnum.JoinChannelFromType.ENUM_12, info.topSid);
            reportPosition(info);
        }
    };

    /**
     * 获取位置
     */
    private int getPosition() {
        // Returns the index in the channel-item list where the rank banner is inserted. It is 0
        // when there are no channels or no banners.
        if (mPiazzaFunnyList == null || mPiazzaFunnyList.size() <= 0 || FP.empty(mBannerList)) {
            return 0;
        }
        int size = mPiazzaFunnyList.size();
        // At most six channel cards (three rows of two) come before the banner, so any list of 7
        // or more entries returns 6.
        if (size >= 7) {
            return 6;
        }
        // Rounds down to an even count so the banner starts on a row boundary. For example, 5
        // entries return 4 and 4 entries return 4.
        if (size % 2 == 0) {
            return size;
        } else {
            size--;
        }
        return size;
    }

    /**
     * 创建首页更多频道model
     */
    private boolean createMoreItem() {
        // Converts entries from mMoreFunnyListIndex to the end of mPiazzaFunnyList into channel
        // cards appended to mDataList, and advances the index past them.
        int size = FP.size(mPiazzaFunnyList);
        if (FP.size(mDataList) >= 0) {

            while ((mMoreFunnyListIndex <= size - 1)) {
                HotChannelItem hotChannelItem = new HotChannelItem(mContext, MORE_ITEM_TYPE, mAmuseTabClickListener);
                hotChannelItem.setData(safeGetIndex(mMoreFunnyListIndex));
                // With five backgrounds, entry 7 uses slot 2 and entry 10 wraps to slot 0.
                int position = mMoreFunnyListIndex % backgroundResIds.length;
                if (position <= 0) {
                    position = 0;
                }
                hotChannelItem.setBackgroundRes(backgroundResIds[position]);
                hotChannelItem.setBgColor(backgroundColors[position]);
                mMoreFunnyListIndex += 1;
                mDataList.add(hotChannelItem);
            }
        }
        return false;
    }

    /**
     * 更新首页model
     */
    private void updateUI() {
        // Full rebuild. Channel cards are added first, then the rank banner at getPosition(), then
        // the top banner and the top bar are each inserted at 0.
        mDataList.clear();
        mMoreFunnyListIndex = 0;
        if (FP.size(mPiazzaFunnyList) > 0) {
            createMoreItem();
        }

        // The banner index is computed against channel cards only. The items later prepended at 0
        // shift it down, so with a top bar and top cards the banner ends at adapter position
        // getPosition() + 2.
        if (!FP.empty(mBannerList)) {
            mRVBannerItem = new RVBannerItem(mContext, BANNER_ITEM_TYPE, mBannerList);
            mDataList.add(getPosition(), mRVBannerItem);
        }

        // Inserted at 0 before the top bar, so the bar ends up first and the cards second.
        if (!FP.empty(bannerVoList)) {
            mHotChatTopBannerItem = new HotChatTopBannerItem(mContext,  5, bannerVoList); //卡片试图
            mDataList.add(0, mHotChatTopBannerItem);
        }

        // The top bar is added on every rebuild, whatever data has arrived.
        HotChatTopBarItem topBar = new HotChatTopBarItem(mContext,6);
        mDataList.add(0, topBar);

        if(FP.empty(mDataList)){
            NoDataItem noDataItem = new NoDataItem(getContext(), 4);
            mDataList.add(noDataItem);
        }
        // notifyDataSetChanged is needed because the rebuild can move, drop or replace any row.
        mStatusLayout.showSuccess();
        mAdapter.notifyDataSetChanged();
        if(!isNeedHead){
            return;
        }
        isNeedHead=false;
    }

    private void updateLoadMoreUI() {
        // Counts rows before and after appending new cards and notifies only the inserted range.
        // For example, 10 existing rows plus 20 new cards gives notifyItemRangeInserted(10, 20).
        int randomCount = FP.size(mDataList);
        boolean ret = createMoreItem();
        int itemCount = FP.size(mDataList);
        if (ret) randomCount -= 1;
        mAdapter.notifyItemRangeInserted(randomCount, itemCount - randomCount);
    }

    /**
     * 初始化recyclerView
     */
    private void initRecyclerView() {
        mRecyclerView = (RecyclerView) mRoot.findViewById(R.id.rv_find);
        // The adapter shares mDataList, so later updates only need to notify the adapter rather
        // than set a new one.
        mRecyclerView.setHasFixedSize(true);

        mAdapter = new RVBaseAdapter(mDataList, mContext);
        mRecyclerView.setAdapter(mAdapter);

        // Two columns. Channel cards take one column each, and the rows below take the full width.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A position beyond the current item count falls back to a single column, which
                // guards against calls during a data change.
                if (mRecyclerView.getAdapter() != null) {
                    if (mRecyclerView.getAdapter().getItemCount() > position) {
                        int type = mRecyclerView.getAdapter().getItemViewType(position);
                        // Banners, the top bar and the empty/no-data rows (types 2 and 4) take
                        // both columns.
                        if (type == BANNER_ITEM_TYPE ||type == TOP_BANNER_ITEM_TYPE||type == TOP_BAR_ITEM_TYPE || type == EMPTY_ITEM_TYPE || type == 4) {
                            return 2;
                        }
                        return 1;
                    }
                }
                return 1;
            }
        });
        int headCount;
        headCount = 1;
        // One head item and a 12 dp gap converted to pixels. The gap also applies at the outer
        // edges because includeEdge is true.
        mRecyclerView.addItemDecoration(new MyItemDecoration(headCount, 2, ResolutionUtils.dip2px(GarvaToApp.getContext(), 12), true));
        mRecyclerView.setLayoutManager(gridLayoutManager);
    }

    /**
     * Sets per-item spacing in the grid. Full-width rows get fixed insets, channel cards get
     * different inner and outer margins depending on their column, and any other type falls back
     * to even column spacing.
     */
    class MyItemDecoration extends RecyclerView.ItemDecoration {

        private int spanCount;
        private int space;
        private boolean includeEdge;
        private int headItemCount;

        public MyItemDecoration(int headItemCount, int spanCount, int space, boolean includeEdge) {

            this.headItemCount = headItemCount;
            this.spanCount = spanCount;
            this.space = space;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // realIndex counts the head item in, so with one head item, adapter position 0 has
            // realIndex 1.
            int adapterPosition = parent.getChildAdapterPosition(view);
            int realIndex = adapterPosition + headItemCount;
            int itemViewType = mRecyclerView.getAdapter().getItemViewType(adapterPosition);
            // Empty and no-data rows get no vertical spacing. They still take the side insets
            // further down.
            if (itemViewType == EMPTY_ITEM_TYPE || itemViewType ==4 ) {
                outRect.top=0;
                outRect.bottom=0;
            }
            // The top bar sits flush, with no spacing on any side.
            if(itemViewType==TOP_BAR_ITEM_TYPE){
                outRect.left=0;
                outRect.right=0;
                outRect.bottom=0;
                outRect.top=0;
                return;
            }
            // Top cards touch the sides and get only a bottom gap before the next row.
            if(itemViewType==TOP_BANNER_ITEM_TYPE){
                outRect.top=0;
                outRect.left=0;
                outRect.right=0;
                outRect.bottom=space;
                return;
            }
            // The rank banner gets a bottom gap here, plus the side insets in the branch below.
            if (itemViewType == BANNER_ITEM_TYPE) {
                outRect.bottom=space;
            }
            if (itemViewType == BANNER_ITEM_TYPE ||
                    itemViewType == TOP_BANNER_ITEM_TYPE ||
                    itemViewType == 4 ||
                    itemViewType == EMPTY_ITEM_TYPE) {
                outRect.left = space;
                outRect.right = space;
                return;
            } else if (itemViewType == MORE_ITEM_TYPE) {
                // Reference position built from the head count plus one for each banner list that
                // is present. Once a card lies beyond the rank banner's computed slot, the
                // reference moves to the slot just after it, because the banner shifts the parity
                // of the cards that follow.
                int position = (!FP.empty(bannerVoList) ? 1 : 0) + (!FP.empty(mBannerList) ? 1 : 0) + headItemCount  ;
                int getPosition = position + getPosition();
                if (adapterPosition > getPosition) {
                    position = getPosition + 1;
                }
                // A card whose adapter-position parity matches the reference gets a full left gap
                // and half a right gap. A card whose parity does not match gets the mirror of
                // that, so the gap between the two columns adds up to one full space.
                boolean isItemLeft = (position % 2 == 0);
                boolean isRealItemLeft = (adapterPosition % 2 == 0);
                if (isItemLeft == isRealItemLeft) {
                    outRect.left = space;
                    outRect.right = space / 2;
                } else {
                    outRect.left = space / 2;
                    outRect.right = space;
                }

                // Only a card with realIndex below spanCount, which is adapter position 0 with one
                // head item, gets a top gap.
                if (realIndex < this.spanCount) {
                    outRect.top = space;
                }
                outRect.bottom = space;
                return;
            }

            // Fallback even-spacing grid. With space 12 and two columns, column 0 gets left 12 and
            // right 6, and column 1 gets left 6 and right 12, so every gap is 12.
            int column = realIndex % spanCount;
            if (includeEdge) {
                outRect.left = space - column * space / spanCount;
                outRect.right = (column + 1) * space / spanCount;
                if (realIndex < spanCount) {
                    outRect.top = space;
                }
                outRect.bottom = space;
            } else {
                // Without edge spacing, column 0 gets left 0 and right 6, column 1 gets left 6 and
                // right 0, and only rows after the first get a top gap.
                outRect.left = column * space / spanCount;
                outRect.right = space - (column + 1) * space / spanCount;
                if (realIndex >= spanCount) {
                    outRect.top = space;
                }
            }
        }
    }

    /**
     * 加载更多的逻辑
     */
    private void initRefreshLayout() {
        // Ties banner carousels, Glide loading and exposure reporting to the scroll state, and
        // triggers paging at the bottom of the list.
        mRecyclerView.addOnScrollListener(new RecyclerViewScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops, the carousels restart, image requests resume and the
                // exposure timer starts. Any other state pauses all three, so nothing is reported
                // while items are still moving.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (mRVBannerItem != null) {
                        mRVBannerItem.startScroll();
                    }
                    if (mHotChatTopBannerItem != null) {
                        mHotChatTopBannerItem.startScroll();
                    }
                    if (Utils.isValidContextForGlide(mContext)) {
                        Glide.with(mContext).resumeRequests();
                    }
                    startReportShowTimer();
                } else {
                    if (mRVBannerItem != null) {
                        mRVBannerItem.stopScroll();
                    }
                    if (mHotChatTopBannerItem != null) {
                        mHotChatTopBannerItem.stopScroll();
                    }
                    if (Utils.isValidContextForGlide(mContext)) {
                        Glide.with(mContext).pauseRequests();
                    }
                    stopReportShowTimer();
                }
            }

            @Override
            public void onScrollToBottom() {
                MLog.info(TAG, "onLoadMore isLastPage: %s", isLastPage);
                // Paging stops after an empty page, when the network is down, or while a page
                // request is pending.
                if (isLastPage || !isNetworkAvailable() || isLoadMoreing) {
                    return;
                }
                isLoadMoreing = true;
                queryAmuseList();
            }
        });
    }

    /**
     * 顶部下拉刷新
     */
    private void initTopRefreshLayout() {
        swipeRefreshLayout=(CustomSwipeRefreshLayout) mRoot.findViewById(R.id.swipe_layout);
        swipeRefreshLayout.setOnPullRefreshListener(new CustomSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onPullEnable(boolean enable) {

            }

            @Override
            public void onPullDistance(int distance) {

            }
            @Override
            public void onRefresh() {
                // With no network, the spinner is cleared after 500 ms rather than at once, so the
                // pull gesture still shows brief feedback.
                if (!checkNetToast()) {
                    getHandler().postDelayed(() -> {
                        swipeRefreshLayout.setRefreshing(false);
                    }, 500L);
                    return;
                }
                // Reloads both the top cards and the first channel page. requestData queries rank
                // banners only if none have loaded yet.
                mLastResp = null;
                mHotChannelPresenter.loadBannerList();
                requestData();
            }
        });
    }

    /**
     * 初始化部分View，RecyclerView,RefreshLayout
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Builds the views and starts the first top-card load. The first channel page is posted
        // from onViewCreated.
        mRoot = inflater.inflate(R.layout.fragment_amuse_tab, container, false);
        mStatusLayout = (StatusLayout2) mRoot.findViewById(R.id.status_layout);
        mDialogBackground = mRoot.findViewById(R.id.dialog_background);
        mMainScrollview=(NestedScrollView) mRoot.findViewById(R.id.main_scrollview);
        // initRecyclerView must run before initRefreshLayout, which adds a scroll listener to
        // mRecyclerView.
        initRecyclerView();
        initRefreshLayout();
        mStatusLayout.setOnRefreshListener(getRefreshListener());
        mStatusLayout.showLoading();
        mNavToManager = new NavToManager(mContext);
        mHotChannelPresenter = new HotChannelPresenter(this);
        // The presenter reports results back through updateBannerList or hideBinner on this
        // fragment.
        mHotChannelPresenter.loadBannerList();
        // 关闭最近访问弹窗
        RxUtils.instance().addObserver("K_CLOSE_DIALOG")
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe((o) -> {
                    // Bus events close or open the recent-visits dialog. Both subscriptions are
                    // bound to the fragment lifecycle.
                    if(mRecentDialog != null && mRecentDialog.isShowing()){
                        mRecentDialog.dismiss();
                    }
                });
        // 显示最近访问弹窗
        RxUtils.instance().addObserver("K_SHOW_DIALOG")
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe((o) -> {
                    showRecent();
                });
        // 顶部下拉刷新
        initTopRefreshLayout();
        // Start-live button. The click goes through onStartLive's network and permission checks.
        ivStartLive = (ImageView) mRoot.findViewById(R.id.iv_start_live);
        ivStartLive.setOnClickListener(v -> onStartLive());

        return mRoot;
    }

    /**
     * 显示历史访问的房间
     */
    private void showRecent() {
        // The dialog is built once and reused. If the fragment has no context yet, it returns
        // without showing anything.
        if (mRecentDialog == null){
            if (getContext() == null) {
                return;
            }
            mRecentDialog = new AppCompatDialog(getContext(), R.style.BottomDialog);
            RecentDialogView contentView = new RecentDialogView(getContext());
            mRecentDialog.setContentView(contentView);
            ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
            // Stretches the content to the full screen width, so the bottom sheet spans edge to
            // edge.
            layoutParams.width = mContext.getResources().getDisplayMetrics().widthPixels;
            contentView.setLayoutParams(layoutParams);
            if (mRecentDialog.getWindow() != null) {
                mRecentDialog.getWindow().setGravity(Gravity.BOTTOM);
                mRecentDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
            }
            // dialog消失时取消掉dialog遮罩
            mRecentDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Hides the dimming view that show() made visible, on every dismissal whatever
                    // its cause.
                    mDialogBackground.setVisibility(View.GONE);
                }
            });
        }
        // Every call shows the dialog and raises the dimming view, including when the dialog
        // already exists.
        mRecentDialog.show();
        mDialogBackground.setVisibility(View.VISIBLE);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first page request is delayed by one second. The runnable holds only a weak
        // reference, so the pending post does not keep a destroyed fragment reachable.
        getHandler().postDelayed(new QueryDataRunnable(this), 1000);
    }

    public StatusLayout2.OnRefreshListener getRefreshListener() {
        // Retry action for the status layout's error state. It reloads the first page and shows
        // loading until a response calls showSuccess.
        return () -> {
            mLastResp = null;
            requestData();
            mStatusLayout.showLoading();
        };
    }

    /**
     * 进入页面以及二次刷新该页面时调用的方法，请求banner list和请求amuse list
     */
    private void requestData() {
        // Resetting both cursor values to 0 makes the next response count as a first page, so it
        // replaces the old entries instead of appending to them.
        lastAreaNum = 0;
        lastScore = 0;
        isLastPage = false;
        isLoadMoreing = false;
        mLastResp = null;
        // Banners are queried only once they are missing. After that, they change only through a
        // queryBannerList call.
        if (mBannerList == null) {
            queryBannerList();
        }
        queryAmuseList();
    }

    /**
     * 请求首页Amuse
     */
    @SuppressLint("CheckResult")
    private void queryAmuseList() {
        // Marks a request as in flight. Each of the three subscriber callbacks clears the flag.
        stateRequest = true;
        CoreManager.getCore(AmuseCore.class).queryFunnyChannel(0, lastScore, lastAreaNum, SIZE)
                .filter((Predicate<PiazzaMoreFunnyChannel>) resp -> {
                    // A response equal to the previously accepted one is dropped, so a repeated
                    // page adds no duplicate cards. A dropped response only reaches the completion
                    // callback.
                    if (mLastResp != null && mLastResp.equals(resp)) {
                        MLog.info(TAG, "QueryAmuseList resp is same, ignore it");
                        return false;
                    }
                    mLastResp = resp;
                    return true;
                })
                .compose(bindToLifecycle())
                .timeout(TIME_OUT, TimeUnit.SECONDS)
                .retryWhen(new RetryHandler(3, TAG))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    // On success, the loading state ends and the cursor and last-page flag update
                    // from the response.
                    MLog.info(TAG, "lastScore: %s  lastAreaNum: %s  size: %s", resp.lastScore, resp.lastAreaNum, FP.size(resp.list));
                    mStatusLayout.showSuccess();
                    // Checked before the cursor is overwritten from this response, so it reflects
                    // whether this was a first-page request.
                    if (lastAreaNum == 0 && lastScore == 0) {   // 是否第一次刷新
                        mPiazzaFunnyList.clear();
                    }
                    lastScore = resp.lastScore;
                    lastAreaNum = resp.lastAreaNum;
                    // An empty page means the end of the list. Scroll paging stops until
                    // requestData runs again.
                    isLastPage = FP.size(resp.list) == 0;
                    isLoadMoreing = false;
                    // When no entries were held, the grid is rebuilt and exposure reporting
                    // starts. Otherwise, only the new cards are appended.
                    if(FP.empty(mPiazzaFunnyList)){
                        isNeedHead=true;
                        mPiazzaFunnyList.addAll(resp.list);
                        updateUI();
                        startReportShowTimer();
                    }else if (!FP.empty(resp.list)) {   // 不为空则加载更多
                        mPiazzaFunnyList.addAll(resp.list);
                        updateLoadMoreUI();
                    }

                    // The spinner is cleared and the lottery status is refreshed after every
                    // successful page.
                    resetRefreshStatus();
                    stateRequest = false;
                    resetSwipeRefresh();
                    CoreManager.getCore(ILotteryCore.class).requestDiamondLotteryStatus();
                }, (Consumer<Throwable>) throwable -> {
                    MLog.info(TAG, "queryFunnyChannel error: %s", throwable);
                    // The error screen appears only when nothing is displayed yet. A failed
                    // load-more page leaves the current list in place.
                    if (FP.size(mPiazzaFunnyList) == 0) { // 没有数据时显示网络失败
                        CoreManager.getCore(ICoreDispatcher.class).post(() -> mStatusLayout.showError());
                    }
                    isLoadMoreing = false;
                    stateRequest = false;
                    resetRefreshStatus();
                    resetSwipeRefresh();
                }, () -> {
                    isLoadMoreing = false;
                    stateRequest = false;
                    resetSwipeRefresh();
                });
    }

    /**
     * 请求Banner List
     */
    @SuppressLint("checkResult")
    private void queryBannerList() {
        // Sends an empty rank-config request and maps the response to its rank list.
        YypRank.PbHotRankConfReq request =YypRank.PbHotRankConfReq.newBuilder().build();
        CoreManager.getCore(PbService.class).requestWithDefaultTimeout(new PbRequest(request))
                .compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread())
                .map(pbResponse->{
                    // The cast assumes the response payload is a PbHotRankConfResp for this
                    // request type.
                    YypRank.PbHotRankConfResp resp = (YypRank.PbHotRankConfResp) pbResponse.getData();
                    return resp.getRanksList();
                }).retryWhen(new RetryHandler(3, TAG)).subscribe(list -> {
                    resetSwipeRefresh();
                    MLog.info(TAG, "queryBannerList data: %s", list);
                    // The grid is rebuilt only when the rank list is new or differs from the one
                    // held, so an identical reply causes no redraw.
                    if (mBannerList == null || !mBannerList.equals(list)) {
                        mBannerList = list;
                        updateUI();
                    }
                }, throwable -> {  resetSwipeRefresh(); MLog.info(TAG, "queryBannerList failed: %s", throwable); });
    }

    /**
     * fragment state callback
     */
    @CoreEvent(coreClientClass = IBroadCastClient.class)
    public void onHotChatFragmentState(int state) {
        MLog.info(TAG, "onHotChatFragmentState state: %s", state);
        // State 1 restarts both carousels, reports the current rank banner as shown, and reloads
        // the first page unless a request is already pending. State 0 stops the carousels, and
        // other values do nothing.
        if (state == 1) {
            if (mRVBannerItem != null) {
                mRVBannerItem.startScroll();
                YypRank.PbHotRankItem item = mRVBannerItem.getCurrentItem();
                if(item != null){
                    CoreManager.getStatisticCore().reportBannerShow(item.getName());
                }
            }
            if (mHotChatTopBannerItem != null) {
                mHotChatTopBannerItem.startScroll();
            }
            if (!stateRequest) {
                requestData();
            }
        }

        if (state == 0) {
            if(mRVBannerItem != null){
                mRVBannerItem.stopScroll();
            }
            if (mHotChatTopBannerItem != null) {
                mHotChatTopBannerItem.stopScroll();
            }
        }
    }

    /**
     * 刷新页面
     */
    @Override
    public void refresh() {
        // Resets the cursor and reloads from the first page.
        requestData();
    }

    @Override
    public void onDoubleSelected() {
        // Jumps to the top of the list once the views and adapter exist.
        if (mRecyclerView != null && mAdapter != null) {
            mRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured here so that the context is ready before onCreateView builds the adapter and
        // NavToManager.
        mContext = getActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The manager exists only after onCreateView, hence the null check.
        if (mNavToManager != null) {
            mNavToManager.release();
        }
    }

    private void resetRefreshStatus() {
        resetSwipeRefresh();
    }

    private void resetSwipeRefresh() {
        // Calls setRefreshing(false) only while the layout is refreshing, and does nothing before
        // the view is created.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    // 按下标安全获取热门直播频道信息
    private PiazzaFunnyChannelInfo safeGetIndex(int index) {
        // Returns null for any index outside the list, and also when the list is null, which
        // FP.size is treated as size 0 for.
        if (FP.size(mPiazzaFunnyList) <= index) {
            return null;
        }
        if (index < 0) {
            return null;
        }
        return mPiazzaFunnyList.get(index);
    }

    // 获取已存的热门直播频道信息
    private PiazzaFunnyChannelInfo safeGetChannelInfo(int index) {
        // Same bounds check as safeGetIndex, used when matching a clicked channel against the
        // first two entries.
        if (FP.empty(mPiazzaFunnyList)) {
            return null;
        }
        if (index >= 0 && index < FP.size(mPiazzaFunnyList)) {
            return mPiazzaFunnyList.get(index);
        }
        return null;
    }

    /**
     * 开播入口
     */
    @SuppressLint("checkResult")
    private void onStartLive() {
        MLog.debug(TAG, "onAmuseStartLive...");
        // Returns early when the network check fails, before any report or request.
        if(!checkNetToast())return;
        CoreManager.getCore(StatisticReport.class).reportStartLiveClick(0);
        showLoading();
        // canLive decides the path. Allowed while already live rejoins the live channel, allowed
        // and not live opens the start dialog, and not allowed opens the configured web page.
        CoreManager.getCore(LiveCore.class)
                .canLive()
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(isCanLive -> {
                    hideStatus();
                    if (isCanLive) {
                        // 正在直播
                        if (CoreManager.getCore(LiveCore.class).isLiving()) {
                            IsInLivingInfo livingInfo = CoreManager.getCore(LiveCore.class).getLivingInfo();
                            judgeLivingInfo(livingInfo);
                        } else {
                            showLiveDialog();
                        }
                    } else {
                        // Uses the URL from config when one is set, and a built-in address
                        // otherwise.
                        String url = CoreManager.getCore(ConfigService.class).getH5Url("check_channel_authority_url");
                        NavigationUtils.toJSSupportedWebView(getActivity(), StringUtils.isEmpty(url) ? "https://m.host.example/mgvoice/zbkb/" : url);
                    }
                }, throwable -> {
                    // On failure the user sees a toast and the loading indicator is hidden.
                    toast("开播失败，请稍后重试~");
                    hideStatus();
                    MLog.info(TAG, "queryLivePermission error...", throwable);
                });
    }

    /**
     * 获取IsInLivingInfo
     */
    @SuppressLint("checkResult")
    private void judgeLivingInfo(IsInLivingInfo livingInfo) {
        // Missing cached info, or a topSid of 0, means the live channel is unknown, so it is
        // fetched before joining.
        if (livingInfo == null || livingInfo.getTopSid() == 0) {
            CoreManager.getCore(LiveCore.class).queryLivingInfoAsync()
                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribe(livingInfo1 -> {
                        // The fetched info is stored even when null. A null result then clears the
                        // living flag and replaces the info with IsInLivingInfo.EMPTY.
                        CoreManager.getCore(LiveCore.class).setLivingInfo(livingInfo1);
                        if (livingInfo1 != null) {
                            CoreManager.getCore(LiveCore.class).setLiving(livingInfo1.isInLiving());
                            CoreManager.getCore(LiveCore.class).setLivingInfo(livingInfo1);
                            JoinChannelManager.getInstance().joinChannel(getContext(), livingInfo1.getTopSid(), livingInfo1.getSubSid());
                            CoreManager.getCore(LiveCore.class).startHeartBeat(livingInfo1.getCurDetailId());
                        } else {
                            CoreManager.getCore(LiveCore.class).setLiving(false);
                            CoreManager.getCore(LiveCore.class).setLivingInfo(IsInLivingInfo.EMPTY);
                            MLog.info(TAG, "livingInfo is null...");
                        }
                    }, throwable -> {
                        MLog.warn(TAG, "requestIsInLivingInfo", throwable);
                    });
        } else {
            // 点击开播，有开播权限，并且还在直播中，不用再弹开播弹框, 启动心跳
            JoinChannelManager.getInstance().joinChannel(getContext(), livingInfo.getTopSid(), livingInfo.getSubSid());
            // The cached info is usable, so the user rejoins the live channel and the heartbeat
            // restarts for its current detail id.
            CoreManager.getCore(LiveCore.class).startHeartBeat(livingInfo.getCurDetailId());
        }
    }

    private void showLiveDialog() {
        // The dialog fragment is created once and shown again on later clicks. getActivity() must
        // be non-null when this runs.
        if (mStartLiveDialog == null) {
            mStartLiveDialog = StartLiveDialog.newInstance(false);
        }

        mStartLiveDialog.show(getActivity().getSupportFragmentManager(),
                "StartLiveDialog");
    }

    /**
     * 上报点击频道的位置
     */
    private void reportPosition(PiazzaFunnyChannelInfo info) {
        // Position buckets: "0" for the first stored entry, "1" for the second, and "2" for any
        // other. A match needs both topSid and subSid to be equal.
        PiazzaFunnyChannelInfo info0 = safeGetChannelInfo(0);
        if (info0 != null && info.topSid == info0.topSid && info.subSid == info0.subSid) {
            CoreManager.getCore(StatisticReport.class).reportChannelPosition("0", String.valueOf(info.topSid));   // 统计第一个热门直播数值
            return;
        }
        PiazzaFunnyChannelInfo info1 = safeGetChannelInfo(1);
        if (info1 != null && info.topSid == info1.topSid && info.subSid == info1.subSid) {
            CoreManager.getCore(StatisticReport.class).reportChannelPosition("1", String.valueOf(info.topSid));    // 统计第二个热门直播数值
            return;
        }
        CoreManager.getCore(StatisticReport.class).reportChannelPosition("2", String.valueOf(info.topSid));   // 统计剩余的热门直播数值
    }

    /**
     * Delayed first-page trigger posted from onViewCreated. It calls requestData only if the
     * fragment has not been collected.
     */
    private static class QueryDataRunnable implements Runnable {
        private WeakReference<HotChatTabFragment> mFragment;

        public QueryDataRunnable(HotChatTabFragment fragment) {
            mFragment = new WeakReference<>(fragment);
        }

        @Override
        public void run() {
            if (mFragment.get() != null) mFragment.get().requestData();
        }
    }

    /**
     * Callback each channel card invokes with its channel info when tapped.
     */
    public interface AmuseTabClickListener {
        void onAmuseClick(PiazzaFunnyChannelInfo info);
    }

    //更新标签显示
    @CoreEvent(coreClientClass = IBroadCastClient.class)
    public void updateChannelLabel() {

        // Rebinds every row with the "updateChannelLabel" payload, so RecyclerView passes the
        // payload to the binding step instead of doing a plain full rebind.
        if (!FP.empty(mDataList) && mAdapter!= null) {

            mAdapter.notifyItemRangeChanged(0, mDataList.size(), "updateChannelLabel");
        }
    }

    @Override
    public void hideBinner() {
        // Only ends the refresh spinner. The grid is left as it is.
        resetSwipeRefresh();
    }

    /**
     * 更新顶部卡片列表
     */
    @Override
    public void updateBannerList(List<TopTagInfo> bean) {
        resetSwipeRefresh();
        // A null or empty list is ignored and keeps the current cards. Only a list that differs
        // from the held one triggers a rebuild.
        if(bean!=null&&bean.size()>0){
            if (bannerVoList == null || !bannerVoList.equals(bean)) {
                bannerVoList = bean;
                updateUI();
            }
        }
    }


    private void startReportShowTimer() {
        // Any pending timer is cancelled first, so only the last call within 500 ms reports.
        stopReportShowTimer();
        mReportShowTimerDisposable = Observable.timer(500, TimeUnit.MILLISECONDS)
                .compose(this.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // Gives up if the views are gone by the time the timer fires.
                    if (mRecyclerView == null) return;
                    RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
                    if (layoutManager instanceof GridLayoutManager) {
                        GridLayoutManager manager = (GridLayoutManager) layoutManager;
                        int lastIndex = manager.findLastVisibleItemPosition();
                        int startIndex = manager.findFirstVisibleItemPosition();
                        // 列表位于NestedScrollView中，按其滚动位置计算item的可见区域
                        int scrollY = mMainScrollview.getScrollY();
                        // The list is inside a NestedScrollView, so item tops are shifted by the
                        // scroll offset and compared with the scroll view's height. For example,
                        // with scrollY 300 and height 1000, an item from 400 to 700 maps to
                        // 100..400 and is reported, while one from 1200 to 1500 maps to 900..1200
                        // and is skipped.
                        int sY = mMainScrollview.getHeight();
                        for (int index = startIndex; index <= lastIndex; index++) {
                            View itemViewByPosition= manager.findViewByPosition(index);
                            int startYT = itemViewByPosition.getTop() -scrollY;
                            int startYB = itemViewByPosition.getBottom() -scrollY;
                            int height=itemViewByPosition.getHeight();
                            // An item is reported only if it has a non-zero height and lies fully
                            // within the visible band.
                            if (mDataList != null && mDataList.size() > index
                                    && height != 0 //首先是ItemView有高度才能进行展示
                                    && startYT >=0 && startYB <=sY ) {// item完全处于可见范围内时上报曝光
                                RVBaseItem rvBaseItem = mDataList.get(index);
                                // Only channel cards carry channel info. Banners and bars are
                                // never reported here.
                                if (rvBaseItem instanceof HotChannelItem) {
                                    PiazzaFunnyChannelInfo Baseinfo = ((HotChannelItem) rvBaseItem).getInfo();
                                    if (Baseinfo != null) {
                                        MLog.info(TAG, "report show info->" + Baseinfo);
                                        CoreManager.getStatisticCore().reportChannelShow(Baseinfo.topSid + "", Baseinfo.tag, Baseinfo.channelLogo);
                                    }
                                }
                            }
                        }
                    }
                });
    }

    private void stopReportShowTimer() {
        // Disposes the pending timer only if it is still active.
        if (mReportShowTimerDisposable != null && !mReportShowTimerDisposable.isDisposed()) {
            mReportShowTimerDisposable.dispose();
        }
    }
}
