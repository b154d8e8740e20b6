/*
 * Shows a paged, filterable list of square (piazza) entries in a RecyclerView and reports clicks
 * on them to statistics. onCreateView builds the views, a PiazzaListPresenter and the adapter,
 * then subscribes to bus events. refresh() resets to page 1 and asks the presenter for 8 entries
 * with the current game type, region and segment, while load-more asks for the page after pageNum.
 * The presenter answers through requestPiazzaListSuccess or requestPiazzaListError, and updateUi
 * either replaces the list for page 1 or appends for later pages. The page counter and the three
 * filter strings are shared by the bus handlers, refresh, load-more and the login reset.
 */
package com.yy.mobile.ui.home.square;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yy.trace.TraceHelper;
import com.yy.mobile.RxBus;
import com.yy.mobile.ui.home.event.IndexFragmentRefreshEvent;
import com.yy.mobile.ui.home.event.SquareUpdateListEvent;
import com.yy.mobile.ui.home.square.item.SquareListItem;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.widget.pager.PagerFragment;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.NetworkUtils;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.CommonPref;
import com.garvato.business.gamevoice.piazza.PiazzaListView;
import com.garvato.business.gamevoice.piazza.PiazzaListPresenter;
import com.garvato.business.piazza.bean.PiazzaFilterListApiResult;
import com.garvato.business.piazza.bean.PiazzaInfo;
import com.garvato.business.piazza.bean.PiazzaInfoApiInfo;
import com.garvato.business.statistic.HiidoStaticEnum;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.common.core.CoreManager;
import com.ixnofen.R;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SquareListFragment extends PagerFragment implements PiazzaListView, BaseQuickAdapter.RequestLoadMoreListener {

    public static final String TAG = "SquareListFragment";

    private View mRoot;
    private RecyclerView recycler;
    private PiazzaListPresenter mPresenter;
    private SquareListAdapter mAdapter;
    /**
     * Last page accepted by updateUi. It is reset to 1 by refresh and only raised when a later
     * page brings at least 8 items, so after a shorter page the next load-more asks for the same
     * page number again.
     */
    private int pageNum = 1;

    /**
     * Filters sent with every request. They are empty until a SquareUpdateListEvent sets them, and
     * onLoginSucceed clears them again.
     */
    private String mGameType = "";
    private String mRegion = "";
    private String mSegment = "";

    /**
     * Formats epoch milliseconds as a Chinese-style date and time for the click report. A bcTime
     * of 0 yields "" instead of the epoch origin date.
     */
    private String getBcTime(long bcTime) {
        if (bcTime == 0) {
            return "";
        }
        return new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒", Locale.CHINA).format(new Date(bcTime));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mRoot = inflater.inflate(com.almefen.zhuiyin.R.layout.fragment_square_list_layout, container, false);
        initView();

        // The presenter is created here, so refresh() does nothing before this point. The
        // load-more callback set up in initRecyclerView relies on it.
        mPresenter = new PiazzaListPresenter(this);
        initRecyclerView();
        observe();
        return mRoot;
    }

    private void initRecyclerView() {
        MLog.info(TAG, "initRecyclerView");
        mAdapter = new SquareListAdapter(new ArrayList<SquareListItem>());
        recycler.setAdapter(mAdapter);
        //加载更多
        mAdapter.bindToRecyclerView(recycler);
        mAdapter.disableLoadMoreIfNotFullPage();
        mAdapter.setOnLoadMoreListener(this, recycler);

        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Item clicks open the entry's voice channel, and only for items of view type 1, which are
        // the rows built from real PiazzaInfo data. Each guard returns silently for an
        // out-of-range position, a null item, a detached fragment or no network, and the last case
        // shows a toast.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (position >= mAdapter.getItemCount()) {
                return;
            }
            SquareListItem data = mAdapter.getItem(position);
            if (data == null) {
                return;
            }
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }
            if (!NetworkUtils.isNetworkAvailable(activity)) {
                toast(getActivity().getString(R.string.network_not_available));
                return;
            }
            // Types 0 and 2 are built in showEmpty and showEmptyWithRecommend around an empty
            // PiazzaInfo, so they must not trigger navigation or reports.
            if (mAdapter.getItemViewType(position) != 1) {
                return;
            }
            SquareListItem talentHotItem = mAdapter.getItem(position);
            if (talentHotItem == null) {
                return;
            }
            PiazzaInfo content =  talentHotItem.getContent();
            if (content != null) {
                MLog.debug(TAG, "onPiazzaItemClick context:%s", content.bcContext);
                // topSid and subSid are strings parsed with safeParseLong, both for the reports
                // and for the channel navigation. The reports are sent around the navigation call.
                CoreManager.getCore(StatisticReport.class)
                        .reportPiazzaClick(content.topSid, content.subSid, String.valueOf(content.id), content.gameName,
                                "组队广场");
                CoreManager.getCore(StatisticReport.class)
                        .reportJoinChannelFrom(HiidoStaticEnum.JoinChannelFromType.ENUM_11,
                                StringUtils.safeParseLong(content.topSid));
                NavigationUtils.toGameVoiceChannel(getContext(), StringUtils.safeParseLong(content.topSid),
                        StringUtils.safeParseLong(content.subSid));
                CoreManager.getCore(StatisticReport.class)
                        .reportEnterChannel("team_hall", null, 0L, StringUtils.safeParseLong(content.topSid));
                if (content.recommend) {
                    CoreManager.getCore(StatisticReport.class).reportRecommendClick(content.bcContext);
                }
                // The tab name is read from shared preferences, where some other screen stores it,
                // and defaults to "" when it is absent.
                String tabName = CommonPref.instance().getString("key_square_entry_tab_name", "");
                CoreManager.getCore(StatisticReport.class).reportSquareItemClick(tabName, content.bcContext,
                        content.smallLogo, content.headLogoUrl, String.valueOf(content.uid), content.topSid,
                        content.subSid, getBcTime(content.bcTime), content.gameName == null ? "" : content.gameName,
                        String.valueOf(content.id));
            }
        });

        // Child clicks inside an item. The match-team entry pushes a keyed value through RxUtils
        // for a listener elsewhere, and the refresh button reloads page 1.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case com.almefen.zhuiyin.R.id.iv_match_team_entry:
                    RxUtils.instance().push("k_show_match_team_action", 1);
                    break;
                case com.almefen.zhuiyin.R.id.tv_refresh:
                    refresh();
                    break;
                default:
                    break;
            }
        });
    }

    private void initView() {
        recycler = (RecyclerView) mRoot.findViewById(com.almefen.zhuiyin.R.id.recycler);
    }

    @SuppressLint("CheckResult")
    private void observe() {
        // Both subscriptions are registered with this fragment as the tag. A filter update stores
        // all three filters before reloading, so the new request already uses them, and the index
        // refresh event only reloads.
        RxBus.getDefault().register(SquareUpdateListEvent.class, this).subscribe(new Consumer<SquareUpdateListEvent>() {
            @Override
            public void accept(SquareUpdateListEvent squareUpdateListEvent) throws Exception {
                mGameType = squareUpdateListEvent.getGameType();
                mRegion = squareUpdateListEvent.getRegion();
                mSegment = squareUpdateListEvent.getSegment();

                refresh();
            }
        });
        RxBus.getDefault().register(IndexFragmentRefreshEvent.class, this)
                .subscribe((Consumer<IndexFragmentRefreshEvent>) indexFragmentRefreshEvent -> refresh(),
                        RxUtils.errorConsumer(" refresh event error"));
    }

    /**
     * Replaces the whole list with a single type-0 placeholder item.
     */
    private void showEmpty() {
        List<SquareListItem> list = new ArrayList<>();
        // 空数据占位item
        list.add(new SquareListItem(0, new PiazzaInfo()));
        mAdapter.setNewData(list);
    }

    /**
     * Builds the list in a fixed order: the type-0 placeholder, then a type-2 item, then each
     * recommended entry as a type-1 item.
     */
    private void showEmptyWithRecommend(List<PiazzaInfo> recommendList) {
        List<SquareListItem> list = new ArrayList<>();
        // 空数据占位item
        list.add(new SquareListItem(0, new PiazzaInfo()));
        list.add(new SquareListItem(2, new PiazzaInfo()));
        for (PiazzaInfo piazzaInfo : recommendList) {
            list.add(new SquareListItem(1, piazzaInfo));
        }
        mAdapter.setNewData(list);
    }

    /**
     * The pageNum parameter is the page this response is for and shadows the field. Page 1 always
     * replaces the adapter data, while later pages append it or end load-more.
     */
    private void updateUi(int pageNum, PiazzaFilterListApiResult piazzaFilterListApiResult) {

        if (piazzaFilterListApiResult == null) {
            MLog.info(TAG, "pizzaInfo is null");
            if (pageNum == 1) {
                showEmpty();
            } else {
                mAdapter.loadMoreEnd(true);
            }
            return;
        }

        PiazzaInfoApiInfo responseData = piazzaFilterListApiResult.getData();
        MLog.info(TAG, "pizzaInfo is %s", responseData);

        if (pageNum == 1) {
            List<SquareListItem> list = new ArrayList<>();
            if (responseData == null) {
                showEmpty();
                return;
            }
            // When isEmpty() is true, the default list is shown as recommendations under the
            // placeholder, and a plain placeholder is shown when that list is empty too.
            if (responseData.isEmpty()) {
                if (FP.empty(responseData.getDefaultPiazzaBcList())) {
                    showEmpty();
                } else {
                    showEmptyWithRecommend(responseData.getDefaultPiazzaBcList());
                }
            } else {
                List<PiazzaInfo> filteredList = responseData.getFilteredPiazzaBcList();
                if (FP.empty(filteredList)) {
                    showEmpty();
                } else {
                    for (PiazzaInfo piazzaInfo : filteredList) {
                        list.add(new SquareListItem(1, piazzaInfo));
                    }
                    mAdapter.setNewData(list);
                }
            }
        } else if (responseData == null) {
            mAdapter.loadMoreEnd(true);
        } else {
            // On later pages an empty filtered list falls back to the default list. When both
            // lists are empty, load-more is ended.
            if (FP.empty(responseData.getFilteredPiazzaBcList())) {
                if (!FP.empty(responseData.getDefaultPiazzaBcList())) {
                    List<PiazzaInfo> tempList = responseData.getDefaultPiazzaBcList();
                    List<SquareListItem> list = new ArrayList<>();
                    for (PiazzaInfo piazzaInfo : tempList) {
                        list.add(new SquareListItem(1, piazzaInfo));
                    }
                    mAdapter.addData(list);
                    // 8 is the page size used in refresh and onLoadMoreRequested. For example, if
                    // page 2 returns 8 items the field becomes 2 and the next load asks for 3, but
                    // if it returns 5 the field stays at 1.
                    if (list.size() >= 8) {
                        this.pageNum = pageNum;
                    }
                } else {
                    mAdapter.loadMoreEnd(true);
                }
            } else {
                List<PiazzaInfo> tempList = responseData.getFilteredPiazzaBcList();
                List<SquareListItem> list = new ArrayList<>();
                for (PiazzaInfo piazzaInfo : tempList) {
                    list.add(new SquareListItem(1, piazzaInfo));
                }
                mAdapter.addData(list);
                if (list.size() >= 8) {
                    this.pageNum = pageNum;
                }
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Asks for the page after the last one accepted, with the same size and filters as
        // refresh.
        mPresenter.requestPiazzaList(pageNum + 1, 8, mGameType, mRegion, mSegment);
    }

    @Override
    public void onLoginSucceed(long uid) {
        super.onLoginSucceed(uid);
        // After login the page and all filters are cleared before reloading, so results from
        // before login are not kept.
        pageNum = 1;
        mGameType = "";
        mRegion = "";
        mSegment = "";
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list reloads from page 1 every time the fragment resumes.
        refresh();
    }

    @Override
    public void refresh() {
        if (mPresenter != null) {
            pageNum = 1;
            mPresenter.requestPiazzaList(pageNum, 8, mGameType, mRegion, mSegment);
        }
    }

    public void showLoadingView() {

    }

    @Override
    public void requestPiazzaListError(int errCode, String errMessage) {
        // An empty server message is replaced by the generic network-unavailable text.
        if (FP.empty(errMessage)) {
            toast(R.string.network_not_available);
        } else {
            toast(errMessage);
        }

        // With nothing shown yet, the placeholder is shown. Otherwise the existing rows stay and
        // load-more is ended.
        if (mAdapter.getItemCount() == 0) {
            showEmpty();
        } else {
            mAdapter.loadMoreEnd(true);
        }
    }

    @Override
    public void requestPiazzaListSuccess(int pageNum, PiazzaFilterListApiResult piazzaFilterListApiResult) {
        // The loading state is cleared before the data changes. The TraceHelper begin and end
        // calls must stay paired around updateUi.
        mAdapter.loadMoreComplete();

        TraceHelper.beginSection("requestPiazzaListSuccess");
        updateUi(pageNum, piazzaFilterListApiResult);
        TraceHelper.endSection();
    }
}
