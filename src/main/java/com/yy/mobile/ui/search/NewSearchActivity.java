/*
 * Search screen. The user types a key or picks a hot word or history entry, and the activity
 * either runs a text search through SearchManager or resolves a channel id to a top sid and
 * navigates into that channel. One list, mSearchList, backs a two-column grid. It is rebuilt by
 * updateHomePage (hot words and history), updateSearchResult (results delivered to onSearchFinish)
 * or showNoSearchResultData (no-result header plus recommended channels), and isShowHome records
 * which kind is showing. Every item click goes to the single mOnSearchItemOnClick callback.
 * onCreate, onResume and onDestroy each hand their body to ActivityLifeHook as an AspectJ closure.
 */
package com.yy.mobile.ui.search;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.aop.ActivityLifeHook;
import com.yy.mobile.ui.channel.join.JoinChannelManager;
import com.yy.mobile.ui.home.HotChatTabFragment;
import com.yy.mobile.ui.home.StartTeamManager;
import com.yy.mobile.ui.home.amuse.item.AmuseChannelItem;
import com.yy.mobile.ui.home.square.item.SquareItem;
import com.yy.mobile.ui.search.item.SearchHomeTitleItem;
import com.yy.mobile.ui.search.item.SearchHotChannelItem;
import com.yy.mobile.ui.search.item.SearchNoDataTitleItem;
import com.yy.mobile.ui.search.item.SearchResultTitleItem;
import com.yy.mobile.ui.search.item.SearchTagListItem;
import com.yy.mobile.ui.search.view.NewSearchTipView;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.widget.AbsTextWatcher;
import com.yy.mobile.ui.widget.EasyClearEditText;
import com.yy.mobile.ui.widget.dialog.ButtonItem;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.ui.widget.photopicker2.view.SpacesItemDecoration;
import com.yy.mobile.ui.widget.recycler.RVBaseAdapter;
import com.yy.mobile.ui.widget.recycler.RVBaseItem;
import com.yy.mobile.ui.widget.recycler.RVItemDecoration;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.ImeUtil;
import com.yy.mobile.util.NetworkUtils;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.ZYChannelUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.pushsvc.util.StringUtil;
import com.garvato.business.amuse.AmuseCore;
import com.garvato.business.amuse.bean.PiazzaFunnyChannelInfo;
import com.garvato.business.amuse.bean.PiazzaMoreFunnyChannel;
import com.garvato.business.call.CallService;
import com.garvato.business.channel.ChannelInfo;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.business.gamevoice.channel.MobileChannelInfo;
import com.garvato.business.piazza.bean.PiazzaInfo;
import com.garvato.business.search.ISearchClient;
import com.garvato.business.search.SearchContract;
import com.garvato.business.search.bean.HotSearchWord;
import com.garvato.business.search.local.LocalSearchClient;
import com.garvato.business.search.local.SearchItem;
import com.garvato.business.statistic.HiidoStaticEnum;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.business.userswitch.UserSwitchManager;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreError;
import com.garvato.common.core.CoreManager;
import com.garvato.common.utils.IConnectivityCore;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 搜索页
 */
@Route(path = "/GVJump/Jump/home/search")
public class NewSearchActivity extends BaseActivity {

    private static final String TAG = "NewSearchActivity";

    EasyClearEditText mSearchInput;
    private View mViewListContent;
    private View mCancelView;
    /**
     * Banner shown while the network is unavailable. onResume and onConnectivityChange set its
     * visibility, and tapping it opens settings through NewSearchActivity$10.
     */
    private View mNetworkErrorView = null;

    /**
     * Created on the first start-team click, then reused; onDestroy releases it and sets it back
     * to null.
     */
    private StartTeamManager mStartTeamManager;

    private NewSearchTipView mTipView;
    private RecyclerView mRecyclerView;
    private RVBaseAdapter mAdapter;
    /**
     * The adapter is built around this list instance, so every rebuild clears and refills it in
     * place and then notifies mAdapter, rather than assigning a new list.
     */
    private List<RVBaseItem> mSearchList = new ArrayList<>();
    /**
     * Recent search keys, newest first. onGetHisSearchKeys and saveSearchKey fill it, and
     * getHistoryList caps what is displayed at ten.
     */
    private List<String> mHistoryList = new ArrayList<>();

    /**
     * Null until the first onResume creates it. onSearchFinish and the text-search path both
     * depend on it having been set.
     */
    private SearchManager mSearchManager; // 管理搜索等
    /**
     * True while the home items are shown. When it is false, the next edit in the text watcher
     * switches back to the home page.
     */
    private boolean isShowHome = true; // 是否处于主页
    /**
     * The text watcher overwrites this with the trimmed input on every edit, including edits made
     * in code by setEditText, so later assignments decide what it finally holds.
     */
    private String mSearchKey;

    /**
     * 搜索页各条目的点击回调
     */
    public interface OnSearchItemOnClick extends SquareItem.OnSquareItemClick, SearchHomeTitleItem.onClearHistoryClickListener, SearchTagListItem.OnTagItemClickListener, SearchNoDataTitleItem.OnSearchTipClickListener, HotChatTabFragment.AmuseTabClickListener {
        void onHotChannelClick(MobileChannelInfo item);

        void onGoSearchClick(String str);

        /**
         * labelStr is the channel key as typed or with an M prefix added. It passes through
         * getIdType before any top sid request is made.
         */
        void onReqTopSidClick(String labelStr, HiidoStaticEnum.JoinChannelFromType joinChannelFromType);

        void onPiazzaMoreClick();
    }

    /**
     * The real setup lives in onCreate_aroundBody0 and runs only through the closure handed to
     * ActivityLifeHook.onCreateAspect. Any Throwable from the aspect is rethrown unchecked via
     * rethrow.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            ActivityLifeHook.aspectOf().onCreateAspect(this, new NewSearchActivity$AjcClosure1(new Object[]{this, savedInstanceState, Factory.makeJP(sCreateJP, this, this, savedInstanceState)}).linkClosureAndJoinPoint(69904));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * initRecyclerView must run before updateHomePage, because updateHomePage notifies mAdapter;
     * onGetHisSearchKeys also ends in updateHomePage when history arrives. initNetworkView must
     * come first too, since onResume reads mNetworkErrorView.
     */
    final void onCreate_aroundBody0(NewSearchActivity newSearchActivity, Bundle savedInstanceState, JoinPoint joinPoint) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_search);

        initNetworkView();
        initCancelView();
        initSearchView();
        initRecyclerView();
        mViewListContent = findViewById(R.id.v_content_bg);
        CoreManager.getCore(SearchContract.class).loadHistory();
        updateHomePage();
    }

    /**
     *  搜索数据更新的回调
     */
    @CoreClientListener(coreClientClass = LocalSearchClient.class)
    public void onSearchFinish(List<SearchItem> searchItemList) {

        // Results that arrive while the activity is not resumed are dropped, not kept. This check
        // also stops mSearchManager, which is created in onResume, from being used before it
        // exists.
        if (!isResume()) {
            return;
        }
        MLog.info(TAG, "onSearchFinish size: %s", FP.size(searchItemList));
        mSearchManager.setSearchResult(searchItemList);
        updateSearchResult();
    }

    private void initCancelView() {
        mCancelView = findViewById(R.id.iv_back);
        // The back arrow goes through the click aspect; see NewSearchActivity$7.
        mCancelView.setOnClickListener(new NewSearchActivity$7(this));
    }

    private void initNetworkView() {

        mNetworkErrorView = findViewById(R.id.network_err);
        mNetworkErrorView.setOnClickListener(new NewSearchActivity$10(this));
    }

    private void initSearchView() {

        mTipView = findViewById(R.id.search_tip_view);
        mSearchInput = findViewById(R.id.search_input);
        mSearchInput.addTextChangedListener(textWatcher);
        // On the keyboard's search action, an empty key does nothing. A key that isSid accepts
        // gets an M prefix unless it already starts with m or M, so "123" becomes "M123".
        // goSearchKey then chooses between joining a channel and running a text search. Returning
        // false in every case leaves the event unconsumed.
        mSearchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (FP.empty(mSearchKey)) {
                        return false;
                    }

                    if (isDirectJoin(mSearchKey)) {
                        if (!mSearchKey.startsWith("m") && !mSearchKey.startsWith("M")) {
                            mSearchKey = "M" + mSearchKey;
                            mTipView.setVisibility(View.GONE);
                        }
                    }
                    goSearchKey(mSearchKey, "", false, HiidoStaticEnum.JoinChannelFromType.ENUM_5);
                    mTipView.setVisibility(View.GONE);
                    mSearchInput.clearFocus();
                }
                return false;
            }
        });

        // Each touch refreshes the tip view with the current input. Returning false lets the edit
        // text still handle the touch as usual.
        mSearchInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                mTipView.updateSearchText(mSearchInput.getText().toString());
                return false;
            }
        });

        mTipView.setOnSearchItemOnClick(mOnSearchItemOnClick);

    }

    /**
     * 判读是否需要直接加入AB频道
     */
    private boolean isDirectJoin(@NonNull String searchKey) {
        // getIdType and saveSearchKey call this on the final key, so a key that has gained an M
        // prefix is checked by isSid a second time.
        return CoreManager.getCore(SearchContract.class).isSid(searchKey);
    }

    /**
     * 跳转搜索的两种商法
     * 1、直接加入AB频道
     * 2、搜索关键字
     * @param searchKey 搜索关键字符
     * @param labelStr 标签内容
     * @param isTag 是否标签跳转
     * @param type 上报类型
     */
    private void goSearchKey(String searchKey, String labelStr, boolean isTag, HiidoStaticEnum.JoinChannelFromType type) {

        // For an empty key nothing happens, not even the focus change below.
        if (FP.empty(searchKey)) {
            return;
        }
        mSearchInput.clearFocus();
        // Branches in this order. Channel ids resolve a channel and report search type 0. Tags
        // join a random entertainment channel through onGoSearchClick and report type 1. Anything
        // else becomes a text search, whose results come back through onSearchFinish.
        if (isDirectJoin(searchKey)) {

            // Only all-digit keys get the prefix here, so "8888" becomes "M8888" before
            // onReqTopSidClick. getIdType then yields 0 there only if isSid also accepts the
            // prefixed key; otherwise the request is dropped.
            if (StringUtils.isAllDigits(searchKey)) {
                searchKey = "M" + searchKey;
            }
            CoreManager.getCore(StatisticReport.class).reportSearchType(0);
            mOnSearchItemOnClick.onReqTopSidClick(searchKey, type);

        } else if (isTag) {

            CoreManager.getCore(StatisticReport.class).reportSearchType(1);
            // labelStr, the tag's display text, is passed rather than searchKey; getAmuseList uses
            // it only for reporting.
            mOnSearchItemOnClick.onGoSearchClick(labelStr);
        } else {
            /*** 走搜索流程 */
            mSearchKey = searchKey;
            // mSearchKey, set just above, is the key that updateSearchResult attaches to each
            // result item when onSearchFinish delivers the results of goSearch.
            saveSearchKey(searchKey);
            mSearchManager.goSearch(searchKey);
        }
    }

    /**
     * Queries entertainment channels with the subscription bound to the activity lifecycle, a 3
     * second timeout and delivery on the main thread. It then joins one channel chosen at random
     * and reports both the join source and the hot word.
     */
    @SuppressLint("CheckResult")
    private void getAmuseList(String labelStr) {
        CoreManager.getCore(AmuseCore.class).queryFunnyChannel(0, 0, 0, 20).compose(bindToLifecycle()).timeout(3, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<PiazzaMoreFunnyChannel>() {

            @Override
            public void accept(PiazzaMoreFunnyChannel moreFunnyChannel) throws Exception {
                MLog.debug(TAG, "lastScore: %s  lastAreaNum: %s  size: %s", moreFunnyChannel.lastScore, moreFunnyChannel.lastAreaNum, FP.size(moreFunnyChannel.list));
                if (moreFunnyChannel != null && !FP.empty(moreFunnyChannel.list)) {
                    // nextInt(size) picks an index from 0 to size-1; with four channels that is 0
                    // to 3.
                    int num = new Random().nextInt(moreFunnyChannel.list.size());
                    PiazzaFunnyChannelInfo amuseInfo = moreFunnyChannel.list.get(num);
                    JoinChannelManager.getInstance().joinChannel(NewSearchActivity.this, amuseInfo.topSid, amuseInfo.subSid);

                    /** 统计上报 */
                    CoreManager.getCore(StatisticReport.class).reportJoinChannelFrom(HiidoStaticEnum.JoinChannelFromType.ENUM_3, amuseInfo.topSid);
                    CoreManager.getCore(StatisticReport.class).reportHotWordJoin(labelStr, amuseInfo.topSid);
                } else {
                    CoreManager.getCore(StatisticReport.class).reportHotWordJoin(labelStr, 0L);
                    toast("频道暂时未开播");
                }
            }

        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Errors, including the timeout, are only logged; the user sees no toast from this
                // path.
                MLog.info(TAG, "queryFunnyChannel error: %s", throwable);
            }
        });
    }

    /**
     * 处理获取到TopSid的搜索结关键字
     * @param searchKey 搜索关键字
     * @param topSid 拿到的TOPSID
     * @param type 跳转的方式
     */
    private void handlerTopSidKey(final String searchKey, final String topSid, HiidoStaticEnum.JoinChannelFromType type) {
        // An empty top sid means the lookup found no channel, so a toast is shown along with the
        // no-result page.
        if (StringUtil.isNullOrEmpty(topSid)) {
            toast(R.string.has_no_channel);
            showNoSearchResultData();
            return;
        }
        // The join source is reported before navigating, even if the user later cancels the
        // confirmation dialog below.
        CoreManager.getCore(StatisticReport.class).reportJoinChannelFrom(type, StringUtils.safeParseLong(topSid));
        long longTopSid = StringUtils.safeParseLong(topSid);
        // If the user is already in this very channel, the code navigates to it directly, with no
        // dialog and no join-by-search report.
        if (null != CoreManager.getGameVoiceSupport().getCurrentChannelInfo() && longTopSid == CoreManager.getGameVoiceSupport().getCurrentTopSid()) {

            NavigationUtils.toGameVoiceChannel(getContext(), longTopSid, longTopSid);
            return;
        }

        // While in a mic room the user must confirm first. On OK the call is hung up, then the
        // code navigates and reports; on cancel nothing happens.
        if (CoreManager.getCore(CallService.class).isInMicRoom()) {

            showEnterOtherChannelDialog(new DialogManager.OkCancelDialogListener() {
                @Override
                public void onOk() {

                    CoreManager.getCore(CallService.class).hangUp();
                    NavigationUtils.toGameVoiceChannel(getContext(), StringUtils.safeParseLong(topSid), StringUtils.safeParseLong(topSid));
                    /** 进入频道 */
                    reportJoinBySearchType(searchKey, StringUtils.safeParseLong(topSid));
                }

                @Override
                public void onCancel() {

                }
            });
        } else {
            NavigationUtils.toGameVoiceChannel(getContext(), StringUtils.safeParseLong(topSid), StringUtils.safeParseLong(topSid));
            /** 进入频道 */
            reportJoinBySearchType(searchKey, StringUtils.safeParseLong(topSid));
        }
    }

    /**
     * 连麦中进入其他频道前的确认弹窗，确认后先挂断连麦
     */
    private void showEnterOtherChannelDialog(final DialogManager.OkCancelDialogListener listener) {
        // The wrapper hangs up before forwarding OK to the caller's listener. Cancel is never
        // forwarded.
        getDialogManager().showOkCancelDialog("是否退出当前连麦进入频道", "是", "否", true, new DialogManager.OkCancelDialogListener() {
            @Override
            public void onOk() {
                CoreManager.getCore(CallService.class).hangUp();
                listener.onOk();
            }

            @Override
            public void onCancel() {

            }
        });
    }


    private void initRecyclerView() {

        mRecyclerView = findViewById(R.id.rv_list);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        // The grid has two columns. Only view type 7, the value addSearchRecommendItem gives each
        // AmuseChannelItem, takes one column, so recommended channels show two per row; every
        // other item spans both columns.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 娱乐频道条目占一格
                if (7 == mAdapter.getItemViewType(position)) {
                    return 1;
                }
                // 广场频道，占两格
                return 2;
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new SearchDecoration());
        // The adapter holds mSearchList itself, so the rebuild methods change that list and then
        // notify the adapter.
        mAdapter = new RVBaseAdapter(mSearchList, this);
        mRecyclerView.setAdapter(mAdapter);
    }


    /**
     * 刷新主页：热门搜索词与搜索历史
     */
    private void updateHomePage() {
        // Rebuilds from scratch. Hot words come first, as a title and tags built with 1, when the
        // switch manager has any. History follows, built with 2, when mHistoryList is not empty.
        // With neither, the list ends up empty.
        isShowHome = true;
        mSearchList.clear();
        List<HotSearchWord> words = CoreManager.getCore(UserSwitchManager.class).getHotSearchWords();
        if (!FP.empty(words)) {
            SearchHomeTitleItem homeTitleItem = new SearchHomeTitleItem(this, 4,
                    1, mOnSearchItemOnClick);
            mSearchList.add(homeTitleItem);
            // Null entries, and entries whose word fails the FP.empty check, are skipped, so the
            // tag list can be shorter than words.
            List<String> hotSearchWords = new ArrayList<>(words.size());
            for (int i = 0; i < words.size(); i++) {
                HotSearchWord hotSearchWord = words.get(i);
                if (hotSearchWord != null && !FP.empty(hotSearchWord.word)) {
                    hotSearchWords.add(hotSearchWord.word);
                }
            }
            SearchTagListItem hotTagWrapItem = new SearchTagListItem(this, 5, hotSearchWords,
                    1, mOnSearchItemOnClick);
            mSearchList.add(hotTagWrapItem);
        }
        if (!FP.empty(mHistoryList)) {
            SearchHomeTitleItem historyTitleItem = new SearchHomeTitleItem(this, 4,
                    2, mOnSearchItemOnClick);
            mSearchList.add(historyTitleItem);
            // getHistoryList caps the displayed keys at ten; the full list stays in mHistoryList.
            SearchTagListItem historyTagWrapItem = new SearchTagListItem(this, 5, getHistoryList(),
                    2, mOnSearchItemOnClick);
            mSearchList.add(historyTagWrapItem);
        }
        mAdapter.notifyDataSetChanged();

    }

    /**
     * Above ten keys this returns a subList view backed by mHistoryList, not a copy. With 12 keys
     * it covers indexes 0 to 9.
     */
    private List<String> getHistoryList() {
        if (FP.size(mHistoryList) > 10) {
            return mHistoryList.subList(0, 10);
        }
        return mHistoryList;
    }

    /**
     * 搜索结果更新
     */
    private void updateSearchResult() {
        // Results mode is marked first, so the next edit in the text watcher returns to the home
        // page.
        isShowHome = false;
        mViewListContent.setBackgroundColor(getResources().getColor(com.lib_zxing.R.color.white));
        ImeUtil.hideIME(this, mSearchInput);
        // When both result lists are empty, the no-result page is shown instead;
        // showNoSearchResultData clears mSearchList itself.
        if (FP.empty(mSearchManager.getSearchPiazzaList()) && FP.empty(mSearchManager.getSearchHotChannelList())) {
            showNoSearchResultData();
            return;
        }
        hideStatus();
        mSearchList.clear();

        // 广场频道，最多显示5个
        int piazzaSize = FP.size(mSearchManager.getSearchPiazzaList());
        if (piazzaSize > 0) {
            // With 8 square results, resultCount is 5 and the title is built with true. With 3
            // results, resultCount is 3 and the flag is false.
            int resultCount = piazzaSize > 5 ? 5 : piazzaSize;
            SearchResultTitleItem titleItem = new SearchResultTitleItem(this, 2,
                    1, piazzaSize > 5, mOnSearchItemOnClick);
            mSearchList.add(titleItem);
            for (int i = 0; i < resultCount; i++) {
                PiazzaInfo piazzaInfo = mSearchManager.getSearchPiazzaList().get(i);
                SquareItem squareItem = new SquareItem(this, 3, piazzaInfo, mOnSearchItemOnClick, false);
                squareItem.setSearchKey(mSearchKey);
                mSearchList.add(squareItem);
            }
        }

        // 移动频道
        int hotChannelSize = FP.size(mSearchManager.getSearchHotChannelList());
        if (hotChannelSize > 0) {
            SearchResultTitleItem titleItem = new SearchResultTitleItem(this, 2,
                    2, false, mOnSearchItemOnClick);
            mSearchList.add(titleItem);
            // Mobile channel results are all added, with no cap.
            for (int i = 0; i < hotChannelSize; i++) {
                MobileChannelInfo hotChannelInfo = mSearchManager.getSearchHotChannelList().get(i);
                SearchHotChannelItem hotChannelItem = new SearchHotChannelItem(this,
                        1, hotChannelInfo, mSearchKey, mOnSearchItemOnClick);
                mSearchList.add(hotChannelItem);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    private void showNoSearchResultData() {
        CoreManager.getCore(StatisticReport.class).reportNoSearchResult();
        toast("没搜到相关结果");
        isShowHome = false;
        // When extractNumber finds a value in mSearchKey, the header is built in state 2 and given
        // that value as its channel id; otherwise it is built in state 1.
        String num = CoreManager.getCore(SearchContract.class).extractNumber(mSearchKey);
        mSearchList.clear();
        int itemStatus = FP.empty(num) ? 1 : 2;
        SearchNoDataTitleItem titleItem = new SearchNoDataTitleItem(this, 6,
                itemStatus,mOnSearchItemOnClick);
        if (itemStatus == 2) {
            titleItem.setChannelId(num);
        }
        mSearchList.add(titleItem);

        // The recommendations need the cached entertainment channel list. When AmuseCore holds
        // none, it is queried first, and addSearchRecommendItem runs after either outcome. Until
        // then the adapter has not been notified of the cleared list.
        if (null == CoreManager.getCore(AmuseCore.class).getFunnyChannels()) {
            MLog.info(TAG,"need queryFunnyChannel");
            CoreManager.getCore(AmuseCore.class).queryFunnyChannel(0, 0, 0, 20).compose(bindToLifecycle()).timeout(3, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).
                    subscribe(new Consumer<PiazzaMoreFunnyChannel>() {
                        @Override
                        public void accept(PiazzaMoreFunnyChannel piazzaMoreFunnyChannel) throws Exception {
                            addSearchRecommendItem();
                        }
                    },new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            MLog.info(TAG, "queryFunnyChannel error: %s", throwable);
                            addSearchRecommendItem();
                        }
                    });
        }else{
            addSearchRecommendItem();
        }
    }

    /**
     * 添加搜索界面推荐数据
     */
    private void addSearchRecommendItem() {

        // Appends to whatever mSearchList holds, so it must run after the no-result rebuild has
        // cleared the list and added the header.
        List<PiazzaFunnyChannelInfo> mFunnyChannelList = CoreManager.getCore(AmuseCore.class).getFunnyChannels();
        if (!FP.empty(mFunnyChannelList)) {
            for (PiazzaFunnyChannelInfo piazzaInfo : mFunnyChannelList) {
                // Tapping a recommended channel reports the join source and the join, then
                // navigates using that channel's top and sub sid.
                AmuseChannelItem item = new AmuseChannelItem(this, piazzaInfo, channelInfo -> {
                    CoreManager.getStatisticCore().reportJoinChannelFrom(HiidoStaticEnum.JoinChannelFromType.ENUM_12, channelInfo.topSid);
                    CoreManager.getStatisticCore().reportJoinChannel("", String.valueOf(channelInfo.topSid), String.valueOf(channelInfo.subSid));
                    NavigationUtils.toGameVoiceChannel(this, channelInfo.topSid, channelInfo.subSid);
                }, 7);

                mSearchList.add(item);
            }
        }
        // This notify runs even when nothing was added; it is what first displays the no-result
        // header.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 上报进入频道
     */
    private void reportJoinBySearchType(String keyStr,long topSid) {
        // Keys that are not channel ids, for which getIdType returns -1, produce no report.
        int type = getIdType(keyStr);
        if (type == -1) {
            return;
        }
        CoreManager.getCore(StatisticReport.class).reportJoinBySearch(type, topSid);
    }

    /**
     * 通过关键字请求索要TOPSID
     */
    private void reqTopSidBySearchKey(final int type,final String key,HiidoStaticEnum.JoinChannelFromType fromType) {

        MLog.info(TAG, "reqTopSidBySearchKey text: %s  type: %s", key, type);
        // Resolves the key to a top sid. The subscription ends at DESTROY, times out after 5
        // seconds and delivers on the main thread.
        CoreManager.getCore(SearchContract.class).searchTopSid(key, type).compose(bindUntilEvent(ActivityEvent.DESTROY)).
                timeout(5, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String topSid) throws Exception {
                MLog.info(TAG, "reqTopSidBySearchKey topSid: %s", topSid);
                // "0" means no channel and shows the no-result page. Any other value goes to
                // handlerTopSidKey, which treats an empty value as not found.
                if (topSid.equals("0")) {
                    showNoSearchResultData();
                } else {
                    handlerTopSidKey(key, topSid,fromType);
                }
            }

        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                MLog.info(TAG, "reqTopSidBySearchKey throwable: %s", throwable);
                // Errors and timeouts only show a toast; the list is left unchanged.
                toast(R.string.get_channel_failed);
            }
        });
    }

    /**
     * 获取搜索关键字类型
     */
    private int getIdType(String keyStr) {
        // Returns -1 for a key that fails the FP.empty check or that isSid rejects, 0 for a key
        // starting with m or M, and 1 for any other accepted key. For example, "M123" gives 0 if
        // isSid accepts it.
        if (FP.empty(keyStr) || !isDirectJoin(keyStr)) {
            MLog.info(TAG, "getIdType error mSearchKey: %s", keyStr);
            return -1;
        }
        if (keyStr.startsWith("m") || keyStr.startsWith("M")) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * 更新历史记录
     */
    private void updateHistoryList() {

        // Only the first tag item whose getCurType() is 2, the history list built by
        // updateHomePage, is refreshed, and only its position is notified. While results are
        // showing no such item exists, and nothing changes.
        if (!FP.empty(mSearchList)) {
            for (int i = 0; i < mSearchList.size(); i++) {

                if (mSearchList.get(i) != null && mSearchList.get(i) instanceof SearchTagListItem) {
                    SearchTagListItem tagListItem = (SearchTagListItem) mSearchList.get(i);
                    if (tagListItem.getCurType() == 2) {
                        tagListItem.setWords(getHistoryList());
                        mAdapter.notifyItemChanged(i);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Clear icon handler. Emptying the text fires the text watcher, which removes the icon and, if
     * results are showing, returns to the home page.
     */
    private EasyClearEditText.OnSmartIconClickListener mOnSmartIconClearListener = new EasyClearEditText.OnSmartIconClickListener() {
        @Override
        public void onClick(int buttonType, EasyClearEditText easyTextView) {

            if (mSearchInput != null) {
                mSearchInput.setText("");
            }
        }
    };

    /**
     * The text is passed through ZYChannelUtils.filterM before it is shown, and the cursor moves
     * to its end. setText fires the text watcher, so mSearchKey becomes the filtered, trimmed
     * text.
     */
    private void setEditText(String search) {

        String text = ZYChannelUtils.INSTANCE.filterM(search);
        mSearchInput.setText(text);
        mSearchInput.setSelection(text.length());
    }

    private OnSearchItemOnClick mOnSearchItemOnClick = new OnSearchItemOnClick() {

        @Override
        public void onReqTopSidClick(String labelStr, HiidoStaticEnum.JoinChannelFromType itemType) {

            MLog.info(TAG, "onReqTopSidClick text: %s", labelStr);
            if (FP.empty(labelStr)) {
                return;
            }
            // The input is only rewritten when it differs from labelStr, since each setText also
            // runs the text watcher.
            if (!labelStr.contentEquals(mSearchInput.getText())) {
                setEditText(labelStr);
                mTipView.setVisibility(View.GONE);
            }
            // This assignment comes after setEditText so that the full label replaces the filtered
            // value the watcher stored.
            mSearchKey = labelStr;

            // Labels that are not channel ids stop here, after the input and mSearchKey have
            // already changed; they are neither saved nor requested.
            int type = getIdType(labelStr);
            if (type == -1) {
                return;
            }
            saveSearchKey(labelStr);
            reqTopSidBySearchKey(type, labelStr, itemType);
            ImeUtil.hideIME(NewSearchActivity.this, mSearchInput);
        }

        @Override
        public void onGoSearchClick(String labelStr) {

            MLog.info(TAG, "onGoSearchClick str: %s", labelStr);
            // A hot-word tag that is not a channel id joins a random entertainment channel;
            // labelStr is used only for reporting.
            getAmuseList(labelStr);
            ImeUtil.hideIME(NewSearchActivity.this, mSearchInput);
        }

        @Override
        public void onClearHistoryClick() {

            MLog.info(TAG, "onClearHistoryClick");
            // Clears both the stored and the in-memory history, then rebuilds the page so the
            // history title and tags disappear.
            CoreManager.getCore(SearchContract.class).clearHistory();
            mHistoryList.clear();
            updateHomePage();
        }

        @Override
        public void onPiazzaMoreClick() {
            MLog.info(TAG, "onPiazzaMoreClick list searchKey: %s  size: %s", mSearchKey, FP.size(mSearchManager.getSearchPiazzaList()));
            // Hands the full square result list to SearchContract for SearchMorePiazzaActivity;
            // onDestroy empties it again.
            CoreManager.getCore(SearchContract.class).setPiazzaList(mSearchManager.getSearchPiazzaList());
            Intent intent = new Intent(NewSearchActivity.this, SearchMorePiazzaActivity.class);
            intent.putExtra("search_key", mSearchKey);
            startActivity(intent);
        }

        @Override
        public void onTagItemClick(int itemType, String content) {

            MLog.debug(TAG, "onTagItemClick type: %s  text: %s", itemType, content);
            if (FP.empty(content)) {
                return;
            }
            // Type 1 is a hot word, as built in updateHomePage. Its search key is looked up by
            // display text, falling back to the text itself, and goSearchKey is called with isTag
            // set to true. Any other type is a history entry, searched as a plain key.
            if (itemType == 1) {
                mSearchKey = getKeyByText(content);
                if (FP.empty(mSearchKey)) {
                    MLog.info(TAG, "getKeyByText is null");
                    mSearchKey = content;
                }
                mTipView.setVisibility(View.GONE);
                goSearchKey(mSearchKey, content, true, HiidoStaticEnum.JoinChannelFromType.ENUM_3);
            } else {
                mSearchKey = content;
                mTipView.setVisibility(View.GONE);
                goSearchKey(mSearchKey, content, false, HiidoStaticEnum.JoinChannelFromType.ENUM_4);
            }
        }

        @Override
        public void onHotChannelClick(MobileChannelInfo item) {

            // Navigates using only the top sid, then reports against mSearchKey, the key the user
            // searched with.
            if (item != null) {
                NavigationUtils.toGameVoiceChannel(NewSearchActivity.this, StringUtils.safeParseLong(item.topSid));
                /** 进入频道 */
                reportJoinBySearchType(mSearchKey,StringUtils.safeParseLong(item.topSid));
            }
        }

        /**
         * 点击进入频道
         * @param item 广场item
         */
        @Override
        public void onPiazzaItemClick(PiazzaInfo item) {

            if (item != null) {
                NavigationUtils.toGameVoiceChannel(NewSearchActivity.this, StringUtils.safeParseLong(item.topSid), StringUtils.safeParseLong(item.subSid));
                /** 进入频道 */
                reportJoinBySearchType(mSearchKey,StringUtils.safeParseLong(item.topSid));
            }
        }

        @Override
        public void onTagItemLongClick(String text) {

            MLog.debug(TAG, "onTagItemLongClick text: %s", text);
            showDeleteHistoryDialog(text);
        }

        @Override
        public void onSearchChannelTip(String content) {

            MLog.debug(TAG, "onSearchChannelTip : %s", content);
            CoreManager.getCore(StatisticReport.class).reportSearchTipClick("1");
            mSearchKey = content;
            setEditText(mSearchKey);
        }

        @Override
        public void onAmuseClick(PiazzaFunnyChannelInfo info) {
            if (info != null) {
                CoreManager.getCore(StatisticReport.class).reportSearchTipClick("2");
                long subSid = 0;
                // A sub sid of zero or less falls back to the top sid, so topSid 100 with subSid 0
                // joins 100/100.
                if (info.subSid <= 0) {
                    subSid = info.topSid;
                } else {
                    subSid = info.subSid;
                }

                JoinChannelManager.getInstance().joinChannel(NewSearchActivity.this, info.topSid, subSid);
                /** 进入频道 */
                CoreManager.getCore(StatisticReport.class).reportAmuseJoin(info.topSid, StringUtils.safeParseInt(info.type));
            }
        }

        @Override
        public void onStartTeamClick() {

            MLog.debug(TAG, "onStartTeamClick");
            CoreManager.getCore(StatisticReport.class).reportSearchTipClick("0");
            // Created once and reused. The start-team action runs only when checkNetToast returns
            // true.
            if (mStartTeamManager == null) {
                mStartTeamManager = new StartTeamManager(NewSearchActivity.this);
            }
            if (checkNetToast()) {
                mStartTeamManager.startTeamAction();
            }
        }
    };

    /**
     * 通过标签文字获取搜索的关键字
     */
    private String getKeyByText(final String text) {

        List<HotSearchWord> hotSearchWordList = CoreManager.getCore(UserSwitchManager.class).getHotSearchWords();
        if (FP.empty(hotSearchWordList)) {
            return null;
        }
        // Linear scan of the current hot words. It returns the key of the first entry whose word
        // equals text exactly, or null when none match or the list fails the FP.empty check.
        for (int i = 0; i < hotSearchWordList.size(); i++) {
            HotSearchWord word = hotSearchWordList.get(i);
            if (word != null && text.equals(word.word)) {
                return word.key;
            }
        }
        return null;
    }


    private TextWatcher textWatcher = new AbsTextWatcher() {

        @Override
        public void afterTextChanged(Editable s) {

            // Every edit, whether typed or set in code, replaces mSearchKey with the trimmed text.
            mSearchKey = s.toString().trim();
            mTipView.updateSearchText(mSearchKey);
            // Any edit while results or the no-result page are showing switches back to the home
            // list.
            if (!isShowHome) {
                hideStatus();
                updateHomePage();
            }
            // The clear icon and its listener are attached only while the input has text. Empty
            // input removes the icon by setting it to 0.
            if (!TextUtils.isEmpty(s)) {
                mSearchInput.setSmartIcon(R.drawable.selector_search_top_clear);
                mSearchInput.updateSmartIcon();
                mSearchInput.setSmartIconClickListener(mOnSmartIconClearListener);
            } else {
                mSearchInput.setSmartIcon(0);
                mSearchInput.updateSmartIcon();
            }
        }
    };

    private void saveSearchKey(String key) {
        if (FP.empty(key)) {
            return;
        }
        // Searching the newest key again does nothing: it is not saved again and not reported.
        if (mHistoryList.size() > 0 && key.equals(mHistoryList.get(0))) {
            return;
        }
        // With existing history, the key moves to the front, so [b, a, c] plus a gives [a, b, c],
        // and only the history item is refreshed. With no history, the home page is rebuilt so the
        // history title and tags get created.
        if (!FP.empty(mHistoryList)) {
            for (int i = 0; i < mHistoryList.size(); i++) {
                if (key.equals(mHistoryList.get(i))) {
                    mHistoryList.remove(i);
                    break;
                }
            }
            mHistoryList.add(0, key);
            updateHistoryList();
        } else {
            mHistoryList.add(key);
            updateHomePage();
        }

        CoreManager.getCore(SearchContract.class).saveHistory(key);

        // Reported as "0" for keys that isSid accepts and as "1" for plain text.
        int id_type = 1;
        if (isDirectJoin(key)) {
            //直接加入了频道，频道号
            id_type = 0;
        }
        CoreManager.getCore(StatisticReport.class).reportSearchKey("" + id_type, key);
    }

    /**
     * 删除确认弹窗
     *
     * @param text 搜索关键字
     */
    private void showDeleteHistoryDialog(final String text) {
        if (FP.empty(text)) {
            return;
        }
        ButtonItem deleteItem = new ButtonItem("删除", new ButtonItem.OnClickListener() {
            @Override
            public void onClick() {
                // Removes the stored text and, for all-digit text, its M-prefixed form too, for
                // example "123" and "M123". In memory, only the first entry equal to either value
                // is removed; then the history item is refreshed.
                CoreManager.getCore(SearchContract.class).removeHistory(text);
                boolean isDigits = StringUtils.isAllDigits(text);
                String subKey = text;
                Iterator<String> iterator = mHistoryList.iterator();
                if (isDigits) {
                    subKey = "M" + text;
                }
                if (isDigits) {
                    CoreManager.getCore(SearchContract.class).removeHistory(subKey);
                }
                while (iterator.hasNext()) {
                    String key = iterator.next();

                    if ((!FP.empty(key) && key.equals(text)) || key.equals(subKey)) {
                        iterator.remove();
                        break;
                    }
                }
                updateHistoryList();
            }
        });
        // Cancel only closes the dialog.
        ButtonItem cancelItem = new ButtonItem("取消", 1, new ButtonItem.OnClickListener() {
            @Override
            public void onClick() {

            }
        });

        List<ButtonItem> buttonItems = new ArrayList<>();
        buttonItems.add(deleteItem);
        buttonItems.add(cancelItem);
        getDialogManager().showCustomPopupDialog(text, buttonItems);
    }

    @Override
    public void onConnectivityChange(IConnectivityCore.ConnectivityState preState, IConnectivityCore.ConnectivityState currentState) {
        super.onConnectivityChange(preState, currentState);
        // Reacts only to transitions into or out of NetworkUnavailable; a change between two other
        // states leaves the banner as it is.
        if (preState != IConnectivityCore.ConnectivityState.NetworkUnavailable && currentState == IConnectivityCore.ConnectivityState.NetworkUnavailable) {
            mNetworkErrorView.setVisibility(View.VISIBLE);
        } else if (preState == IConnectivityCore.ConnectivityState.NetworkUnavailable && currentState != IConnectivityCore.ConnectivityState.NetworkUnavailable) {
            mNetworkErrorView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        // Follows the same closure pattern as onCreate: the body runs only when
        // ActivityLifeHook.onResumeAspect invokes the closure.
        try {
            ActivityLifeHook.aspectOf().onResumeAspect(this, new NewSearchActivity$AjcClosure3(new Object[]{this, Factory.makeJP(sResumeJP, this, this)}).linkClosureAndJoinPoint(69904));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    final void onResume_aroundBody2(NewSearchActivity newSearchActivity, JoinPoint joinPoint) {
        super.onResume();
        // Sets the banner from the current network state on every resume, not only after a
        // connectivity transition.
        if (NetworkUtils.isNetworkAvailable(this)) {
            mNetworkErrorView.setVisibility(View.GONE);
        } else {
            mNetworkErrorView.setVisibility(View.VISIBLE);
        }

        // The first resume creates the manager; each later resume asks it to refresh its data
        // instead.
        if (mSearchManager == null) {
            mSearchManager = new SearchManager();
        }else{
            mSearchManager.updateSearchData();
        }
        // Posted so that focus and the keyboard are requested from the message queue after
        // onResume returns.
        mSearchInput.post(new Runnable() {
            @Override
            public void run() {
                mSearchInput.requestFocus();
                ImeUtil.showIME(NewSearchActivity.this, mSearchInput);
            }
        });
    }

    /**
     * 获取到搜索的历史记录
     * @param key_list 历史记录list
     */
    @CoreClientListener(coreClientClass = ISearchClient.class)
    public void onGetHisSearchKeys(List<String> key_list) {
        MLog.info(this, "OnGetHisSearchKeys size: %s", FP.size(key_list));
        if (key_list != null && !key_list.isEmpty()) {
            // Keys are stored in reverse order, so the last entry of key_list is shown first: [x,
            // y, z] becomes [z, y, x]. Entries that fail the FP.empty check are skipped.
            int size = key_list.size();
            mHistoryList.clear();
            for (int i = 0; i < size; i++) {
                String str = key_list.get(size - 1 - i);
                if (!FP.empty(str)) {
                    mHistoryList.add(str);
                }
            }
            updateHomePage();
        } else {
            // A null or empty list leaves the current history and page untouched.
            MLog.info(this, "OnGetHisSearchKeys empty", key_list);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 2 with RESULT_OK and non-null data, the "result" extra is shown as a
        // toast.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK && data != null) {
            Bundle bundle = data.getExtras();
            toast(bundle.getString("result"));
        }
    }

    @Override
    protected void onDestroy() {
        // The body runs only when ActivityLifeHook.onDestroyAspect invokes the closure; a
        // Throwable is rethrown unchecked.
        try {
            ActivityLifeHook.aspectOf().onDestroyAspect(this, new NewSearchActivity$AjcClosure5(new Object[]{this, Factory.makeJP(sDestroyJP, this, this)}).linkClosureAndJoinPoint(69904));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    final void onDestroy_aroundBody4(NewSearchActivity newSearchActivity, JoinPoint joinPoint) {
        super.onDestroy();
        if (mSearchManager != null) {
            mSearchManager.release();
        }
        // Empties the square list handed to SearchContract in onPiazzaMoreClick when this screen
        // is destroyed.
        if (!FP.empty(CoreManager.getCore(SearchContract.class).getPiazzaList())) {
            CoreManager.getCore(SearchContract.class).getPiazzaList().clear();
        }
        if (mStartTeamManager != null) {
            mStartTeamManager.release();
            mStartTeamManager = null;
        }

    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onRequestJoinChannel(ChannelInfo channelinfo, CoreError coreError) {

        // Only logs; a failed join does not change the page.
        MLog.debug(this, "onRequestJoinChannel error code = " + (coreError == null ? null : coreError.code));
        if (coreError != null || channelinfo == null) {
            MLog.debug(TAG, "onRequestJoinChannel error: %s", coreError);
        }
    }

    /**
     * 将切面抛出的异常原样抛出，不需要声明受检异常
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked Throwable leave without a throws clause. The
        // method never returns, and its RuntimeException return type lets callers write throw
        // rethrow(t), so Java's flow analysis sees the path end.
        throw (T) thrown;
    }

    private class SearchDecoration extends RVItemDecoration {

        SpacesItemDecoration amuseSpace = new SpacesItemDecoration(30, 2);

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Square result cards use the base decoration's offsets and recommended channel cards
            // use amuseSpace. Every other holder gets no offsets set here.
            RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
            if (holder instanceof SquareItem.SquareViewHolder) {
                super.getItemOffsets(outRect, view, parent, state);
            }else if(holder instanceof AmuseChannelItem.AmuseChannelHolder){
                amuseSpace.getItemOffsets(outRect, view, parent, state);
            }
        }
    }

    /**
     * Static descriptions of the three lifecycle methods, filled once by the static block below
     * and used to build a join point on each call.
     */
    private static JoinPoint.StaticPart sCreateJP;
    private static JoinPoint.StaticPart sResumeJP;
    private static JoinPoint.StaticPart sDestroyJP;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("NewSearchActivity.java", NewSearchActivity.class);
        sCreateJP = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.yy.mobile.ui.search.NewSearchActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 274);
        sResumeJP = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onResume", "com.yy.mobile.ui.search.NewSearchActivity", "", "", "", "void"), 288);
        sDestroyJP = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onDestroy", "com.yy.mobile.ui.search.NewSearchActivity", "", "", "", "void"), 918);
    }
}
