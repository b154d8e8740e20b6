/*
 * Shows the gifts a user received in time order, one page at a time, using ListGiftAdapter.
 * Loading starts in onViewCreated and continues as the list is scrolled to its end. Each request
 * sends lastId, the id of the last item received so far, as its cursor. Three fields hold the
 * shared paging state: curPage, lastId and isLastPage. A success updates them and then either
 * creates, replaces or extends the adapter. The retry click listener resets them and starts again
 * from page one. Failures show a toast and the network-error status.
 */
package com.yy.mobile.ui.accounts.gift;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.almefen.zhuiyin.R;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.image.PauseOnScrollListener;
import com.yy.mobile.ui.BaseFragment;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.ui.widget.EndlessListScrollListener;
import com.yy.mobile.ui.widget.StatusLayout;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.prop.IPropCore;
import com.garvato.business.prop.ReceivePropInfo;
import com.garvato.common.core.CoreManager;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

/**
 * 按时间顺序展现礼物列表
 */
public class MyGiftTimeFragment extends BaseFragment {

    public static final String TAG = "MyGiftTimeFragment";
    private PullToRefreshListView mListView;
    private ListGiftAdapter       mAdapter;
    private EndlessListScrollListener mEndlessListScrollListener;
    View mRootView;
    private long mUid;

    /**
     * curPage counts successful responses since the last reset, so 1 marks the first page. lastId
     * is 0 until a page with items arrives.
     */
    boolean isLastPage = false;
    int     curPage    = 0;
    long    lastId;

    public MyGiftTimeFragment() {
    }

    private void initListView() {
        mListView = mRootView.findViewById(R.id.lv_gift);
        // Pull-to-refresh is turned off, so more pages load only through the endless scroll
        // listener.
        mListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mListView.setScrollingWhileRefreshingEnabled(true);
        StatusLayout statusLayout = mRootView.findViewById(R.id.status_container);
        mEndlessListScrollListener = new EndlessListScrollListener(statusLayout);
        mEndlessListScrollListener.setListener(new EndlessListScrollListener.EndlessListener() {
            @Override
            public boolean shouldLoadData() {
                // When no further page should load, the footer's loading state still has to be
                // ended. That happens 500 ms later through a Handler on the calling thread.
                if (isLastPage || !isNetworkAvailable()) {
                    // 不再加载时，延迟结束加载更多状态
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mEndlessListScrollListener.onLoadComplete();
                        }
                    }, 500);
                    return false;
                }
                return true;
            }

            @Override
            public void onLoadData() {
                MLog.debug(TAG, "onLoadData");
                queryMyReceiveGiftByTime();
            }
        });

        // The endless listener is passed to PauseOnScrollListener rather than set on the list
        // directly.
        mListView.setOnScrollListener(new PauseOnScrollListener(ImageManager.instance(), true, true, mEndlessListScrollListener));
    }

    /**
     * An empty uid leaves the "uid" key out, so mUid later defaults to 0. A non-numeric uid makes
     * parseLong throw NumberFormatException here.
     */
    public static MyGiftTimeFragment newInstance(String uid) {
        MyGiftTimeFragment fragment = new MyGiftTimeFragment();
        Bundle bundle = new Bundle();
        if (!FP.empty(uid)) {
            bundle.putLong("uid", Long.parseLong(uid));
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @SuppressLint("CheckResult")
    final void queryMyReceiveGiftByTime() {
        CoreManager.getCore(IPropCore.class).requestRecvPropsRec(true, mUid, lastId)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((data) -> {
                    MLog.debug(TAG, "queryMyReceiveGiftByTime  hasMore:%s propList: %s", data.hasMore, data.propsUsedInfoList);
                    if (data.isSuccess()) {
                        // curPage is incremented before updateListView, so the first successful
                        // response is seen there as page 1.
                        isLastPage = !data.hasMore;
                        curPage++;
                        updateListView(data.propsUsedInfoList);
                    } else {
                        Toast.makeText(MyGiftTimeFragment.this.getActivity(), "获取礼物失败，请点击重试", android.widget.Toast.LENGTH_SHORT).show();
                        showNetworkErr(mRootView);
                    }
                }, throwable -> {
                    MLog.info(TAG, "queryMyReceiveGiftByTime throwable: %s", throwable);
                    Toast.makeText(MyGiftTimeFragment.this.getActivity(), "获取礼物失败，请点击重试", android.widget.Toast.LENGTH_SHORT).show();
                    showNetworkErr(mRootView);
                });
    }

    private void updateListView(List<ReceivePropInfo> propList) {
        // The loading state ends first on every success path, including the early returns below.
        mEndlessListScrollListener.onLoadComplete();
        // An empty first page shows the no-data status. An empty later page only marks the end,
        // because rows are already shown.
        if (FP.empty(propList) && curPage == 1) {
            showNoData(mRootView, 0, 0);
            return;
        }

        hideStatus();
        if (FP.empty(propList)) {
            isLastPage = true;
            return;
        }
        // For example, if the page's last item has id 9876, the next request sends 9876. A null
        // last item leaves the cursor unchanged.
        ReceivePropInfo gift = propList.get(propList.size() - 1);
        if (gift != null) {
            lastId = gift.id;
        }
        if (mAdapter == null) {
            // The adapter keeps the response list itself, so later appendData calls grow that
            // list.
            mAdapter = new ListGiftAdapter(getActivity(), propList);
            mListView.setAdapter(mAdapter);
        } else {
            // After a retry resets curPage, the first page replaces the old rows instead of being
            // added to them.
            if (curPage == 1) {
                mAdapter.setGiftList(propList);
            } else {
                mAdapter.appendData(propList);
            }
        }
    }

    @Override
    public View.OnClickListener getLoadListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry starts over from the first page with no cursor and clears the end-of-list
                // flag before requesting again.
                showLoading(mRootView);
                curPage = 0;
                lastId = 0;
                isLastPage = false;
                queryMyReceiveGiftByTime();
            }
        };
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_gift_by_time, container, false);
        // The scroll listener is set up before the view is returned, so the loading status is
        // shown before any request runs.
        initListView();
        showLoading(mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // newInstance always sets a bundle. A fragment built through the public constructor alone
        // would have none here.
        Bundle arguments = getArguments();
        mUid = arguments.getLong("uid", 0L);

        // Paging is reset on each view creation, so a recreated view reloads from the first page.
        isLastPage = false;
        curPage = 0;
        lastId = 0;
        if (isNetworkAvailable()) {
            queryMyReceiveGiftByTime();
        } else {
            showNetworkErr(mRootView);
        }
    }

}
