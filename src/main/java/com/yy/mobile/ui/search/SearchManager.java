/*
 * Keeps a local text index over the piazza and channel lists held by PiazzaService, and sorts
 * index results back into piazza and channel lists. The constructor initialises LocalSearchCore,
 * then either builds the index at once or first fetches whichever list is null, building it once
 * that fetch succeeds, fails or times out. buildSearchIndex fills searchTypeList, and goSearch
 * hands the same list to the core. setSearchResult splits a result list by type into the lists the
 * getters return, and release ends the core and disposes any fetch still pending.
 */
package com.yy.mobile.ui.search;

import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.channel.MobileChannelInfo;
import com.garvato.business.piazza.bean.PiazzaInfo;
import com.garvato.business.piazza.bean.PiazzaInfoApiResult;
import com.garvato.business.piazzacore.PiazzaService;
import com.garvato.business.search.MobileChannelApiResult;
import com.garvato.business.search.SearchIndexes;
import com.garvato.business.search.local.LocalSearchCore;
import com.garvato.business.search.local.SearchIndexBuilder;
import com.garvato.business.search.local.SearchItem;
import com.garvato.common.core.CoreFactory;
import com.garvato.common.core.CoreManager;

import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SearchManager  {

    private static final String TAG = "SearchManager";

    /**
     * Items indexed by the last buildSearchIndex, piazzas first then channels; goSearch searches
     * over this same list, so it is empty until the first build runs.
     */
    private List<SearchItem> searchTypeList = new ArrayList<>();
    // 搜索结果中的广场
    private List<PiazzaInfo> mSearchPiazzaList = new ArrayList<>();
    // 搜索结果中的频道
    private List<MobileChannelInfo> mSearchHotChannelList = new ArrayList<>();

    /**
     * One handle per fetch path; initSearchData starts at most one of the three, and release
     * disposes whichever is still live.
     */
    private Disposable mPiazzaDisposable;
    private Disposable mHotDisposable;
    private Disposable mBothDisposable;

    public SearchManager() {
        // Paired with unregisterClient in release.
        CoreManager.registerAnnotatedClient(this);
        // The core is initialised before initSearchData because, when both lists are already
        // loaded, the index is built synchronously inside that call.
        CoreFactory.createCore(LocalSearchCore.class).init();
        initSearchData();
    }


    private void buildSearchIndex() {
        MLog.info(TAG, "start buildSearchIndex");
        // Cleared first so repeated builds from updateSearchData or the fetch callbacks do not add
        // the same items twice.
        searchTypeList.clear();
        List<PiazzaInfo> piazzaInfoList = CoreManager.getCore(PiazzaService.class).getPiazzaList();

        // Ids run on across both lists and null entries get none; piazzas [A, null, B] and
        // channels [C] give A=0, B=1, C=2. The ids are written onto the objects held by
        // PiazzaService.
        int tokenId = 0;
        if (!FP.empty(piazzaInfoList)) {
            for (int i = 0; i < piazzaInfoList.size(); i ++) {
                PiazzaInfo info = piazzaInfoList.get(i);
                if (info != null) {
                    info.tokenId = tokenId;
                    tokenId ++;
                    searchTypeList.add(info);
                }
            }
        }

        List<MobileChannelInfo> hotChannelInfoList = CoreManager.getCore(PiazzaService.class).getChannels();
        if (!FP.empty(hotChannelInfoList)) {
            for (int i = 0 ; i < hotChannelInfoList.size(); i ++) {
                MobileChannelInfo info = hotChannelInfoList.get(i);
                if (info != null) {
                    info.tokenId = tokenId;
                    tokenId ++;
                    searchTypeList.add(info);
                }
            }
        }

        // Each item is cast to SearchIndexes and indexed under its three strings, so any item not
        // implementing SearchIndexes throws ClassCastException here.
        CoreFactory.createCore(LocalSearchCore.class).buildIndex(searchTypeList, new SearchIndexBuilder() {
            @Override
            public void onBuildSearchIndex(SearchItem searchItem, LocalSearchCore searchCore) {
                SearchIndexes index = (SearchIndexes) searchItem;
                searchCore.addTextIndex(index.getStringIndex1(), index);
                searchCore.addTextIndex(index.getStringIndex2(), index);
                searchCore.addTextIndex(index.getStringIndex3(), index);
            }
        });
    }


    private void initSearchData() {
        //初始化搜索要搜索的key集合数据求取
        List<PiazzaInfo> piazzaInfoList =  CoreManager.getCore(PiazzaService.class).getPiazzaList();
        // Only a null list counts as missing; an empty list is treated as loaded and is not
        // fetched again.
        boolean hasPiazzaList = true;
        if(piazzaInfoList == null){
            hasPiazzaList = false;
            MLog.info(TAG, "piazzaInfoList is null need request");
        }

        boolean hasHotChannelList = true;
        List<MobileChannelInfo> hotChannelInfoList = CoreManager.getCore(PiazzaService.class).getChannels();
        if(hotChannelInfoList == null){
            hasHotChannelList = false;
            MLog.info(TAG, "HotChannelInfoList is null need request");
        }

        // Fetches only what is missing: both lists together, the channels alone, the piazzas
        // alone, or nothing, in which case the index is built straight away.
        if (!hasHotChannelList && !hasPiazzaList) {
            queryPiazzaAndHotChannelList();
        } else if (!hasHotChannelList) {
            queryHotChannelList();
        } else if (!hasPiazzaList) {
            queryPiazzaList();
        } else {
            buildSearchIndex();
        }
    }

    private void queryHotChannelList() {
        // The fetch is cut off after 5 seconds and handled on the main thread; the success and
        // error paths both rebuild the index, so search still works on whatever data is present
        // when the fetch fails.
        mHotDisposable = CoreManager.getCore(PiazzaService.class).queryHotChannelList()
                .timeout(5L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MobileChannelApiResult>() {
                    @Override
                    public void accept(MobileChannelApiResult mobileChannelApiResult) throws Exception {
                        // A failed result leaves the stored channels unchanged, but the index is
                        // still rebuilt from them.
                        if (mobileChannelApiResult.isSuccess()) {
                            CoreManager.getCore(PiazzaService.class).setChannels(MobileChannelInfo.parseMobileChannelInfo(mobileChannelApiResult.getData()));
                        }
                        buildSearchIndex();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        MLog.info(TAG, "queryHotChannelList error: %s", throwable);
                        buildSearchIndex();
                    }
                });
    }

    private void queryPiazzaAndHotChannelList() {
        // zip emits only after both requests succeed, and the 5-second timeout covers the pair; if
        // either Maybe completes empty, zip completes without a value and, with no completion
        // handler, no index is built.
        mBothDisposable = Maybe.zip(CoreManager.getCore(PiazzaService.class).queryHotChannelList(), CoreManager.getCore(PiazzaService.class).queryPiazzaBC(), new BiFunction<MobileChannelApiResult, PiazzaInfoApiResult, Boolean>() {
            @Override
            public Boolean apply(MobileChannelApiResult mobileChannelApiResult, PiazzaInfoApiResult piazzaInfoApiResult) throws Exception {
                // The piazza result is handed over whether or not it succeeded, while channels are
                // stored only on success.
                CoreManager.getCore(PiazzaService.class).handlePiazzaResult(piazzaInfoApiResult);

                if (mobileChannelApiResult.isSuccess()) {
                    CoreManager.getCore(PiazzaService.class).setChannels(MobileChannelInfo.parseMobileChannelInfo(mobileChannelApiResult.getData()));
                }

                // True only when both requests succeeded; the value is only logged.
                return piazzaInfoApiResult.isSuccess() && mobileChannelApiResult.isSuccess();
            }
        })
                .timeout(5L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean b) throws Exception {
                        MLog.info(TAG, "queryPiazzaAndHotChannelList suc: %s", b);
                        buildSearchIndex();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        MLog.info(TAG, "queryPiazzaAndHotChannelList error: %s", throwable);
                        buildSearchIndex();
                    }
                });
    }

    private void queryPiazzaList() {
        mPiazzaDisposable = CoreManager.getCore(PiazzaService.class).queryPiazzaBC()
                .timeout(5L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PiazzaInfoApiResult>() {
                    @Override
                    public void accept(PiazzaInfoApiResult piazzaInfoApiResult) throws Exception {
                        // The result goes to handlePiazzaResult unchecked, and the index is
                        // rebuilt either way.
                        CoreManager.getCore(PiazzaService.class).handlePiazzaResult(piazzaInfoApiResult);
                        buildSearchIndex();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        MLog.info(TAG, "queryPiazzaList error: %s", throwable);
                        buildSearchIndex();
                    }
                });
    }

    /**
     * Returns the live list, which setSearchResult clears and refills in place.
     */
    public List<MobileChannelInfo> getSearchHotChannelList() {
        return mSearchHotChannelList;
    }

    public List<PiazzaInfo> getSearchPiazzaList() {
        return mSearchPiazzaList;
    }

    /**
     * Searches whatever searchTypeList holds now, so a call made before any build searches an
     * empty list.
     */
    public void goSearch(String key) {
        CoreFactory.createCore(LocalSearchCore.class).startSearch(searchTypeList, key);
    }

    /**
     * The core is released and the client unregistered before the pending fetches are disposed;
     * each handle is nulled so a second call skips it.
     */
    public void release() {
        CoreFactory.createCore(LocalSearchCore.class).release();
        CoreManager.unregisterClient(this);
        if (mPiazzaDisposable != null && !mPiazzaDisposable.isDisposed()) {
            mPiazzaDisposable.dispose();
            mPiazzaDisposable = null;
        }

        if (mHotDisposable != null && !mHotDisposable.isDisposed()) {
            mHotDisposable.dispose();
            mHotDisposable = null;
        }

        if (mBothDisposable != null && !mBothDisposable.isDisposed()) {
            mBothDisposable.dispose();
            mBothDisposable = null;
        }
    }

    public void setSearchResult(List<SearchItem> searchResult) {
        MLog.info(TAG, "setSearchResult size: %s", FP.size(searchResult));
        // Both lists are cleared before the empty check, so a null or empty result leaves both
        // empty.
        mSearchPiazzaList.clear();
        mSearchHotChannelList.clear();
        if (FP.empty(searchResult)) {
            return;
        }
        for (int i = 0; i < searchResult.size(); i ++) {
            SearchItem searchItem = searchResult.get(i);
            if (searchItem != null) {
                // Null items and items of any other type are skipped, and input order is kept
                // within each list.
                if (searchItem instanceof PiazzaInfo) {
                    mSearchPiazzaList.add((PiazzaInfo) searchItem);
                } else if (searchItem instanceof MobileChannelInfo) {
                    mSearchHotChannelList.add((MobileChannelInfo) searchItem);
                }
            }
        }
    }

    public void updateSearchData() {
        // init is re-run only when the core reports no multiple references; the index is then
        // rebuilt from the current PiazzaService lists without fetching missing ones.
        if (!CoreManager.getCore(LocalSearchCore.class).hasMultipleRefs()) {
            CoreFactory.createCore(LocalSearchCore.class).init();
        }
        buildSearchIndex();
    }
}
