/*
 * Shows a paged list of moments fetched from IMomentCore. Pulling down refreshes from the first
 * page, and an endless-scroll listener fetches further pages. Paging state is shared through
 * lastScore, the cursor where 0 means the start, and isLastPage, which stops further loads. The
 * initial load, pull-down refresh and retry click each reset both fields before calling
 * requestData. Replies are delivered on the main thread and stop at DESTROY. resetState then ends
 * both loading indicators before the empty or error view is chosen.
 */
package com.yy.mobile.ui.moment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.almefen.zhuiyin.R;
import com.yy.mobile.image.CircleImageView;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.image.PauseOnScrollListener;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.widget.EndlessListScrollListener;
import com.yy.mobile.ui.widget.StatusLayout;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.message2.IMomentCore;
import com.garvato.business.dynamic.bean.MomentInfo;
import com.garvato.common.core.CoreManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class MomentListActivity extends BaseActivity {
    private static final String TAG = "MomentListActivity";
    private ImageView ivBack;
    private CircleImageView ivUser;
    private PullToRefreshListView mListView;
    private EndlessListScrollListener mEndlessListScrollListener;
    /**
     * Sent as the page size and also used to detect the end: a reply with fewer than 20 items sets
     * isLastPage.
     */
    private int pageSize = 20;
    /**
     * Cursor passed to queryMoments and replaced by each reply's lastScore; while it is 0 nothing
     * has been paged past, so empty and error replies switch to the full-screen status views.
     */
    double lastScore = 0;
    boolean isLastPage = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moment_list);
        initListView();
        if (checkNetToast()) {
            lastScore = 0;
            isLastPage = false;
            requestData();
        } else {
            showNetworkErr();
        }
        ivBack = findViewById(R.id.img_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ivUser = findViewById(R.id.img_user);
    }

    private void initListView() {
        mListView = findViewById(R.id.lv_moment);
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mListView.setScrollingWhileRefreshingEnabled(true);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Offline, no request is made, so the spinner is closed after 500 ms here instead
                // of by resetState.
                if (!checkNetToast()) {
                    getHandler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            mListView.onRefreshComplete();
                        }
                    }, 500);
                    return;
                }
                lastScore = 0;
                isLastPage = false;
                requestData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            }
        });

        mEndlessListScrollListener = new EndlessListScrollListener((StatusLayout) findViewById(R.id.status_container));
        mEndlessListScrollListener.setListener(new EndlessListScrollListener.EndlessListener() {
            @Override
            public void onLoadData() {
                MLog.info(TAG, "onLoadData");
                requestData();
            }

            @Override
            public boolean shouldLoadData() {
                // Vetoing the load still requires onLoadComplete, posted after 500 ms, so the
                // listener leaves its loading state.
                if (isLastPage || !isNetworkAvailable()) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mEndlessListScrollListener.onLoadComplete();
                        }
                    }, 500);
                    return false;
                } else {
                    return true;
                }

            }
        });
        mListView.setOnScrollListener(new PauseOnScrollListener(ImageManager.instance(),
                true,
                true,
                mEndlessListScrollListener));
    }

    final void requestData() {
        // The same request serves first page and later pages; only lastScore decides which page
        // comes back.
        CoreManager.getCore(IMomentCore.class)
                .queryMoments(0, pageSize, lastScore)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MomentInfo>() {
                    @Override
                    public void accept(MomentInfo momentListInfo) throws Exception {
                        handlerMomentList(momentListInfo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        MLog.info(TAG, "queryMoments error: %s", throwable);
                        handlerMomentListError();
                    }
                });

    }

    private void handlerMomentList(MomentInfo info) {
        if (info == null)
            return;
        resetState();
        // An empty reply on a later page falls through: lastScore is updated and size 0 < 20 marks
        // the last page.
        if (FP.empty(info.list) && lastScore == 0) {
            showNoData();
            return;
        }
        lastScore = info.lastScore;
        int dataSize = FP.size(info.list);
        // For example, 13 items with pageSize 20 sets isLastPage, and shouldLoadData then refuses
        // further loads.
        if (dataSize < pageSize) {
            isLastPage = true;
        }

    }

    private void handlerMomentListError() {
        resetState();
        // A failure while loading a later page keeps the loaded list on screen; only a first-page
        // failure shows the network error view.
        if (lastScore == 0) {
            showNetworkErr();
        }
    }

    /**
     * Ends the pull-to-refresh and the endless-load indicators together, since requestData does
     * not record which of them started the request.
     */
    private void resetState() {
        if (mListView != null) {
            mListView.onRefreshComplete();
        }
        if (mEndlessListScrollListener != null) {
            mEndlessListScrollListener.onLoadComplete();
        }
        hideStatus();
    }

    @Override
    public View.OnClickListener getLoadListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkNetToast()) {
                    lastScore = 0;
                    isLastPage = false;
                    requestData();
                }
            }
        };
    }
}
