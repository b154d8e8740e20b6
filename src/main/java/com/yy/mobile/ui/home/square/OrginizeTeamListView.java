/*
 * Shows team entries from PiazzaService as a vertical RecyclerView, filtered by this view's tab
 * name. While attached it holds two subscriptions: one whose values other than 1 and 2 trigger a
 * full rebuild, and one whose values are matched against item ids to refresh a single row.
 * Detaching clears both and unregisters from CoreManager. Each update rebuilds or reuses mItemList
 * and hands the adapter a fresh copy before notifying, and tapping a row reports statistics and
 * opens the voice channel.
 */
package com.yy.mobile.ui.home.square;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FixLinearLayoutManager;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yy.mobile.ui.home.square.item.NoDataItem;
import com.yy.mobile.ui.home.square.item.SquareItem;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.widget.recycler.RVBaseAdapter;
import com.yy.mobile.ui.widget.recycler.RVBaseItem;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.broadcast.IBroadCastClient;
import com.garvato.business.piazza.bean.PiazzaInfo;
import com.garvato.business.piazzacore.PiazzaService;
import com.garvato.business.statistic.HiidoStaticEnum;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreManager;
import com.garvato.common.utils.ICoreDispatcher;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class OrginizeTeamListView extends RecyclerView {

    private static final String TAG = "OrganizeTeamListFragment";

    private Context mContext;

    private RVBaseAdapter mAdapter;

    /**
     * Working row list; the adapter is built over this list and afterwards receives a new copy of
     * it on each update.
     */
    private List<RVBaseItem> mItemList = new ArrayList<>();

    /**
     * 监听游戏频道组队广场的变化
     */
    private Disposable piazzaInfoObserver;

    /**
     * Subscription to the service's timestamp stream, whose values updateChannelChangedUI treats
     * as item ids.
     */
    private Disposable piazzaObserver;

    private String tabName;
    private String tagId;
    /**
     * Passed to every SquareItem; stays false for the three standard constructors.
     */
    private boolean isSecondLevel = false;

    /**
     * Holds both subscriptions so that detaching can end them together.
     */
    private CompositeDisposable mDisposables = new CompositeDisposable();

    public OrginizeTeamListView(Context context) {
        super(context);
        init(context);
    }

    public OrginizeTeamListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OrginizeTeamListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * A tagId of "-100" marks the top level and any other value marks a second-level list; tagId
     * must be non-null since equals is called on it.
     */
    public OrginizeTeamListView(Context context, String tagId, String tabName) {
        super(context);
        this.tagId = tagId;
        this.tabName = tabName;
        this.isSecondLevel = !tagId.equals("-100");
        init(context);
    }

    @Nullable
    private String getTabFilterName() {
        if ("全部".equals(tabName)) {
            return null;
        }else {
            return tabName;
        }
    }

    private void init(Context context) {
        // tabName is still null here for the standard constructors; the tag constructor sets it
        // before calling init.
        MLog.info(TAG, "init:" + tabName);
        mContext = context;
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new FixLinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        setLayoutManager(layoutManager);
        setHasFixedSize(true);
        setItemAnimator(new SlideItemAnimator());
        mAdapter = new RVBaseAdapter(mItemList, mContext);
        setAdapter(mAdapter);
    }

    @SuppressLint("CheckResult")
    private void initRxJava() {
        // Any live subscription is disposed before resubscribing, so repeated attaches do not
        // stack listeners; both new ones are added to mDisposables for onDetachedFromWindow.
        if (piazzaInfoObserver != null && !piazzaInfoObserver.isDisposed()) {
            piazzaInfoObserver.dispose();
        }
        piazzaInfoObserver = CoreManager.getCore(PiazzaService.class).observeCount()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(type -> {
                    MLog.info(TAG, "initRxJava type：" + type);
                    // Values 2 and 1 are ignored; every other value rebuilds with requestFinished
                    // true, so an empty result then shows the no-data row.
                    if (type == 2) {
                        return;
                    }
                    if (type == 1) {
                        return;
                    }
                    updateUI(true);
                }, e -> MLog.error(TAG, "initRxJava getPiazzaInfoObservable", e));

        if (piazzaObserver != null && !piazzaObserver.isDisposed()) {
            piazzaObserver.dispose();
        }
        piazzaObserver = CoreManager.getCore(PiazzaService.class).observeTimestamp()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(timestamp -> {
                    updateChannelChangedUI(timestamp);
                }, e -> MLog.error(TAG, "initRxJava getPiazzaBoomRoomObservable", e));

        mDisposables.add(piazzaInfoObserver);
        mDisposables.add(piazzaObserver);
    }

    /**
     * 广场item点击事件
     */
    private SquareItem.OnSquareItemClick mOnPiazzaItemClickListener =
            piazzaInfo -> {
                // Null entries are ignored; otherwise this reports the click and channel join,
                // opens the voice channel using topSid and subSid parsed from strings, reports the
                // entrance, and reports a broadcast click only for recommended entries.
                if (piazzaInfo != null) {
                    MLog.debug(TAG, "onPiazzaItemClick context:%s", piazzaInfo.bcContext);
                    CoreManager.getCore(StatisticReport.class).reportPiazzaClick(piazzaInfo.topSid, piazzaInfo.subSid,
                            String.valueOf(piazzaInfo.id),
                            piazzaInfo.gameName, "组队广场");
                    CoreManager.getCore(StatisticReport.class).reportJoinChannel(HiidoStaticEnum.JoinChannelFromType.ENUM_11,
                            StringUtils.safeParseLong(piazzaInfo.topSid)
                    );
                    NavigationUtils.toGameVoiceChannel(mContext, StringUtils.safeParseLong(piazzaInfo.topSid),
                            StringUtils.safeParseLong(piazzaInfo.subSid));
                    reportJoinChannelEntrance(StringUtils.safeParseLong(piazzaInfo.topSid));

                    piazzaInfo.isGirl();

                    if (piazzaInfo.recommend) {
                        CoreManager.getCore(StatisticReport.class).reportBroadcastClick(piazzaInfo.bcContext);
                    }
                }

            };

    /**
     * 广场item点击事件上报，进入频道来源上报
     *
     * @param channelId 进入的频道的ID
     */
    private void reportJoinChannelEntrance(long channelId) {
        CoreManager.getCore(StatisticReport.class).reportEntrance("team_hall", null, 0, channelId);
    }

    /**
     * 更新房间变化UI
     */
    private void updateChannelChangedUI(long pid) {
        // Non-positive ids and an empty list do nothing; otherwise only the first row of view type
        // 3 (the SquareItem type set in updateUI) whose entry id equals pid is refreshed, e.g. pid
        // 42 found at position 5 gives notifyItemChanged(5) with a payload.
        if (pid > 0 && !FP.empty(mItemList)) {
            for (int position = 0; position < mItemList.size(); position++) {
                RVBaseItem item = mItemList.get(position);
                if (item != null && item.getItemViewType() == 3) {
                    PiazzaInfo piazzaInfo = ((SquareItem) item).getPiazzaInfo();
                    if (piazzaInfo != null && piazzaInfo.id == pid) {
                        // The adapter gets a fresh copy before the single-row notify.
                        mAdapter.setData(new ArrayList<>(mItemList));
                        mAdapter.notifyItemChanged(position, "updateChannelChangedUI");
                        return;
                    }
                }
            }
        }
    }


    private void updateUI(boolean requestFinished) {
        // Always starts from empty, so rows from an earlier game list are dropped.
        mItemList.clear();
        String gameName = getTabFilterName();
        final List<PiazzaInfo> piazzaInfoList = CoreManager.getCore(PiazzaService.class).getPiazzaByGame(gameName);
        if (!FP.empty(piazzaInfoList)) {
            for (PiazzaInfo piazzaInfo : piazzaInfoList) {
                SquareItem item = new SquareItem(mContext, 3, piazzaInfo, mOnPiazzaItemClickListener, isSecondLevel);
                mItemList.add(item);
            }
        }
        // Before the service has finished loading, an empty result shows no rows at all rather
        // than the no-data row.
        if (FP.empty(mItemList) && requestFinished) {
            NoDataItem noDataItem = new NoDataItem(mContext, 4);
            mItemList.add(noDataItem);
        }
        mAdapter.setData(new ArrayList<>(mItemList));
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        MLog.info(TAG, "onAttachedToWindow:" + tabName);
        // Registers first, then subscribes, then renders once from the data the service already
        // holds.
        CoreManager.registerAnnotatedClient(this);
        initRxJava();
        // The initial render uses isPiazzaLoaded() as the finished flag, which decides whether an
        // empty result shows the no-data item.
        updateUI(CoreManager.getCore(PiazzaService.class).isPiazzaLoaded());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        MLog.info(TAG, "onDetachedFromWindow:" + tabName);
        // clear disposes the subscriptions but keeps the composite usable, so the next attach can
        // add new ones.
        mDisposables.clear();
        CoreManager.unregisterClient(this);
    }

    /**
     * 更新房间名称变更
     */
    @CoreClientListener(coreClientClass = IBroadCastClient.class)
    public void updateChannelLabel() {
        // The refresh is posted to ICoreDispatcher, so mItemList is checked when the Runnable
        // runs, not when the callback fires; all current rows are rebound with a payload, and the
        // list is not rebuilt.
        CoreManager.getCore(ICoreDispatcher.class).post(new Runnable() {
            @Override
            public void run() {
                if (!FP.empty(mItemList) && null != mAdapter) {
                    mAdapter.setData(new ArrayList<>(mItemList));
                    mAdapter.notifyItemRangeChanged(0, mItemList.size(), "updateChannelLabel");
                }
            }
        });
    }
}
