/*
 * Shows a paged list of past lotteries. requestData asks GmStrategyApi.queryLotteryHistory for
 * page curPage of pageSize items. The reply arrives through the ILotteryClient callbacks
 * getLotteryList and getLotteryFailed, which close any refresh or load-more indicator and then
 * replace the adapter's data for page 1 or append it for later pages. curPage and isLastPage are
 * shared by the pull-down handler, the endless-scroll listener and LoadClickListener. Every
 * restart sets curPage to 1 and clears isLastPage before requesting, and a reply shorter than
 * pageSize marks the last page so further scroll loads are refused.
 */
package com.yy.mobile.ui.lottery;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.almefen.zhuiyin.R;
import com.yy.mobile.image.CircleImageView;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.image.PauseOnScrollListener;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.utils.Utils;
import com.yy.mobile.ui.widget.EndlessListScrollListener;
import com.yy.mobile.ui.widget.StatusLayout;
import com.yy.mobile.ui.widget.pager.PagerFragment;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.lottery.ILotteryClient;
import com.garvato.business.lottery.LotteryInfo;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.business.strategy.GmStrategyApi;
import com.garvato.business.strategy.service.lottery.LotteryId;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreManager;
import com.garvato.common.view.facehelper.FaceHelper;

import java.util.List;

/**
 * 历史抽奖列表，支持下拉刷新和分页加载
 */
public class HistoryLotteryFragment extends PagerFragment {
    private static final String TAG = "HistoryLotteryFragment";
    private View mRoot;
    private PullToRefreshListView mListView;
    private LotteryHistoryAdapter mAdapter;
    /**
     * A 1-based page number sent with each request. The result callbacks read it again to choose
     * between replacing and appending, so it must still hold the requested page when the reply
     * arrives.
     */
    int curPage = 1;
    private int pageSize = 20;
    /**
     * Becomes true once a page returns fewer than pageSize items. While it is true, shouldLoadData
     * refuses scroll loads. Only a restart from page 1 clears it.
     */
    boolean isLastPage = false;
    private EndlessListScrollListener mEndlessListScrollListener;

    @Override
    public View.OnClickListener getLoadListener() {
        // The returned listener restarts the list from page 1 when clicked (see
        // LoadClickListener.onClickBody).
        return new LoadClickListener(this);
    }

    /**
     * List positions count header views before data rows. For example, with one header, a tap at
     * position 3 maps to adapter item 2.
     */
    private int getListRealPosition(int adapterPos) {
        return adapterPos - mListView.getRefreshableView().getHeaderViewsCount();
    }

    public static HistoryLotteryFragment newInstance() {
        HistoryLotteryFragment fragment = new HistoryLotteryFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRoot = inflater.inflate(R.layout.fragment_history_lottery, container, false);
        mListView = mRoot.findViewById(R.id.list_history);
        // Only pull-down refresh is enabled, so onPullUpToRefresh stays empty. Paging is driven by
        // the endless scroll listener instead.
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mListView.setScrollingWhileRefreshingEnabled(true);
        mAdapter = new LotteryHistoryAdapter(getActivity());
        mListView.setAdapter(mAdapter);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // If the network check fails, the spinner is still closed after 500 ms, because no
                // request was sent that could close it.
                if (checkNetToast()) {
                    curPage = 1;
                    isLastPage = false;
                    requestData();
                } else {
                    getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mListView.onRefreshComplete();
                        }
                    }, 500L);
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Converts to a data index before the lookup. getItem returns null for indices at
                // or past the end of the data.
                position = getListRealPosition(position);
                LotteryId item = mAdapter.getItem(position);
                if (item != null) {
                    CoreManager.getCore(StatisticReport.class).reportHistoryLotteryItemClick();
                    // Opens the record screen for the tapped lottery's idMain.
                    NavigationUtils.toLotteryRecordActivity(HistoryLotteryFragment.this.getActivity(), item.idMain);
                } else {
                    MLog.info(TAG, "onItemClick lotteryInfo is null");
                }
            }
        });
        mEndlessListScrollListener = new EndlessListScrollListener((StatusLayout) mRoot.findViewById(R.id.status_layout));
        mEndlessListScrollListener.setListener(new EndlessListScrollListener.EndlessListener() {
            @Override
            public boolean shouldLoadData() {
                // When paging is finished or the network is down, the load is refused.
                // onLoadComplete is still called after 500 ms so the listener leaves its loading
                // state.
                if (isLastPage || !isNetworkAvailable()) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mEndlessListScrollListener.onLoadComplete();
                        }
                    }, 500L);
                    return false;
                }
                return true;
            }

            @Override
            public void onLoadData() {
                MLog.debug(TAG, "onLoadData");
                // The page is advanced before the request so the reply sees curPage above 1 and
                // appends instead of replacing.
                ++curPage;
                requestData();
            }
        });
        // The endless listener is handed to PauseOnScrollListener, which becomes the only scroll
        // listener set on the list.
        mListView.setOnScrollListener(new PauseOnScrollListener(ImageManager.instance(), true, true, mEndlessListScrollListener));

        // First load: shows the loading state and requests page 1. Offline, the network error view
        // is shown instead.
        if (checkNetToast()) {
            curPage = 1;
            isLastPage = false;
            showLoading();
            requestData();
        } else {
            showNetworkErr();
        }
        return mRoot;
    }

    /**
     * Closes both the pull-refresh and load-more indicators and hides the status view. Both result
     * callbacks call it first, so whichever action started the request is ended. The null checks
     * cover callbacks that arrive before onCreateView has run.
     */
    private void resetState(){
        if (mListView != null) {
            mListView.onRefreshComplete();
        }
        if (mEndlessListScrollListener != null) {
            mEndlessListScrollListener.onLoadComplete();
        }
        hideStatus();
    }

    @CoreClientListener(coreClientClass = ILotteryClient.class)
    public void getLotteryList(List<LotteryInfo> lotteryInfoList) {
        MLog.debug(TAG, "getLotteryList");
        resetState();
        // Page 1 replaces the data. With pageSize 20, a reply of 20 items leaves more pages
        // possible, while 7 items sets isLastPage. An empty reply shows the no-data view and
        // leaves the adapter's previous data unchanged.
        if (curPage == 1) {
            if (FP.empty(lotteryInfoList)) {
                showNoData();
            } else {
                mAdapter.setData(lotteryInfoList);
                if (lotteryInfoList.size() < pageSize) {
                    isLastPage = true;
                }
            }

        } else {
            // Later pages are appended. A full page of 20 keeps paging open, while 0 to 19 items
            // set isLastPage. addData ignores an empty list.
            if (FP.empty(lotteryInfoList) || lotteryInfoList.size() < pageSize) {
                isLastPage = true;
            }
            mAdapter.addData(lotteryInfoList);
        }
    }

    @CoreClientListener(coreClientClass = ILotteryClient.class)
    public void getLotteryFailed() {
        MLog.debug(TAG, "getLotteryFailed");
        resetState();
        // Only a first-page failure shows the error view. A failed later page just closes the
        // indicators.
        if (curPage == 1) {
            showNetworkErr();
        }
    }

    /**
     * Sends nothing when checkNetToast fails. The result is not returned here; it comes back
     * through getLotteryList or getLotteryFailed.
     */
    public void requestData() {
        if (checkNetToast()) {
            CoreManager.getCore(GmStrategyApi.class).queryLotteryHistory(pageSize, curPage);
        }
    }

    /**
     * Keeps the list reference given to setData, and addData appends into that same list. getCount
     * is 0 until setData is called.
     */
    private class LotteryHistoryAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private List<LotteryInfo> lotteryInfoList;

        public LotteryHistoryAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        public void addData(List<LotteryInfo> data) {
            // Does nothing until setData has supplied a non-empty list, and ignores empty pages.
            if (!FP.empty(lotteryInfoList) && !FP.empty(data)) {
                lotteryInfoList.addAll(data);
                notifyDataSetChanged();
            }
        }

        @Override
        public int getCount() {
            return lotteryInfoList == null ? 0 : lotteryInfoList.size();
        }

        @Override
        public LotteryInfo getItem(int i) {
            // Returns null when the list is null or empty, or when the index is at or past its
            // end.
            if (!FP.empty(lotteryInfoList) && i < lotteryInfoList.size()) {
                return lotteryInfoList.get(i);
            }
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            // Inflates and tags a new row only when there is no view to recycle. Recycled rows
            // reuse the ViewHolder stored as their tag.
            if (view == null) {
                view = inflater.inflate(R.layout.item_lottery_history, viewGroup, false);
                viewHolder = new ViewHolder(view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            LotteryInfo lotteryInfo = getItem(i);
            if (lotteryInfo != null) {
                // Shortens the content using the limit of 20 passed to
                // Utils.getContentEllipsizeEnd.
                viewHolder.mText.setText(Utils.getContentEllipsizeEnd(lotteryInfo.lotteryContent, 20));
                viewHolder.mName.setText(lotteryInfo .nickName);

                viewHolder.mTime.setText(lotteryInfo.startTime);

                // Both visibility states are set because recycled rows keep the badge state of
                // their previous item.
                viewHolder.mDiamondTag.setVisibility(lotteryInfo.isDiamondLottery() ? View.VISIBLE : View.GONE);
                // Shows the default portrait as a placeholder while the face image loads.
                FaceHelper.loadFaceWithPlaceholder(lotteryInfo.logo, lotteryInfo.logoIndex, FaceHelper.FaceType.FriendFace,
                        viewHolder.mHeader, com.ixnofen.R.drawable.icon_default_portrait_online);
            }
            return view;
        }

        public void setData(List<LotteryInfo> lotteryInfoList) {
            this.lotteryInfoList = lotteryInfoList;
            notifyDataSetChanged();
        }

    }

    /**
     * Caches a row's child views so findViewById runs once per inflated row, not on every bind.
     */
    static class ViewHolder {
        public CircleImageView mHeader;
        public TextView mName;
        public TextView mText;
        public TextView mTime;
        public ImageView mDiamondTag;

        public ViewHolder(View view) {
            mHeader = view.findViewById(R.id.iv_portrait);
            mName = view.findViewById(R.id.tv_name);
            mText = view.findViewById(R.id.tv_text);
            mTime = view.findViewById(R.id.tv_time);
            mDiamondTag = view.findViewById(R.id.diamond_tag);
        }
    }
}
