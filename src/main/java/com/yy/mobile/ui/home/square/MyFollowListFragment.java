/*
 * Shows a paged list of the users that the uid in the arguments follows, fetched 20 per page from
 * IAttentionService. Pull-down, the status layout's retry and the initial load reset curPage to 1
 * and replace the rows. Endless scroll and the load-more click append the page at curPage. The two
 * paths share curPage, isLastPage and mDisposable: each query cancels the previous one, and a
 * success populates the adapter, updates the count label and advances curPage. Unfollowing goes
 * through a confirm dialog, and the row is removed only when deleteAttentionUserSuccess is
 * delivered.
 */
package com.yy.mobile.ui.home.square;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.almefen.zhuiyin.R;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.image.PauseOnScrollListener;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.widget.EndlessListScrollListener;
import com.yy.mobile.ui.widget.StatusLayout;
import com.yy.mobile.ui.widget.StatusLayout2;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.ui.widget.pager.PagerFragment;
import com.yy.mobile.util.CommonUtils;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.NetworkUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.follow.IFansAndAttentionClient;
import com.garvato.business.follow.IAttentionService;
import com.garvato.business.follow.MyAttentionInfo;
import com.garvato.business.follow.UserInChannelInfo;
import com.garvato.business.statistic.HiidoStaticEnum;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.business.strategy.service.resp.QueryAttentionsReqByPageResp;
import com.garvato.business.user.ornament.AvatarOrnament;
import com.garvato.business.user.ornament.AvatarOrnamentCore;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 我的关注
 */
public class MyFollowListFragment extends PagerFragment {

    private static final String TAG = "MyFollowListFragment";
    /**
     * curPage equals this value only while a first-page request is pending or has failed, which
     * getMyAttentionListFailed uses to choose the full error view.
     */
    private static final int START_PAGE_NO = 1;


    private StatusLayout2 mStatusLayout;
    private PullToRefreshListView mFollowList;
    private EndlessListScrollListener mEndlessListScrollListener;
    private MyFollowListAdapter myFollowListAdapter;
    /**
     * Next page to request, package-private so LoadMoreClickListener can read it; after pages 1
     * and 2 have loaded it holds 3.
     */
    int curPage;

    /**
     * Set when a response has fewer than 20 entries; while it is true, endless scroll stops
     * requesting.
     */
    private boolean isLastPage;
    private TextView mNumberTv;
    /**
     * Only the latest page request; queryData disposes it before starting another, so a late
     * response to an older request is not applied.
     */
    private Disposable mDisposable;
    /**
     * Count shown after an unfollow; only setFollowNum assigns it, separately from the total
     * written after each page load.
     */
    private long mFollowNum;

    /**
     * The uid is stored as a string under "userId" and parsed to a long in queryData.
     */
    public static MyFollowListFragment getInstance(String uid) {
        MyFollowListFragment fragment = new MyFollowListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", uid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final LayoutInflater inflater2 = LayoutInflater.from(getActivity());
        View view = inflater2.inflate(R.layout.fragment_my_fans, container, false);
        MLog.debug(this, "MyFollowListFragment onCreateView");
        mNumberTv = (TextView) view.findViewById(R.id.number_tv);
        mStatusLayout = view.findViewById(R.id.status_layout);
        mFollowList = (PullToRefreshListView) view.findViewById(R.id.lv_member);

        myFollowListAdapter = new MyFollowListAdapter(getContext());
        initListView(view);
        // The first page loads only if the network check passes; otherwise the error view is shown
        // and the retry listener set below restarts at page 1.
        if (checkNetToast()) {
            curPage = START_PAGE_NO;
            queryData(curPage, false);
        } else {
            mStatusLayout.showError();
        }

        mStatusLayout.setOnRefreshListener(new StatusLayout2.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // This retries page 1 and resets curPage first, so the success handler advances
                // it to the next page.
                curPage = START_PAGE_NO;
                queryData(curPage, false);
            }
        });

        return view;
    }



    /**
     * 初始化控件
     *
     * @param view
     */
    private void initListView(View view) {
        // Only pull-down is enabled, so onPullUpToRefresh does nothing and paging comes from the
        // endless scroll listener.
        mFollowList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mFollowList.setScrollingWhileRefreshingEnabled(true);

        myFollowListAdapter.setMyAttentionClickListener(new MyFollowListAdapter.MyAttentionClickListener() {
            @Override
            public void onCancelAttention(final MyAttentionInfo info) {
                //取消关注
                if (!NetworkUtils.checkNetworkWithNormalToast(getContext())) {
                    return;
                }
                getDialogManager().showOkCancleCancelBigTips("是否取消关注？", "取消关注后将不再收到他的频道邀请", "取消关注",
                        Color.parseColor("#666666"), "暂不取消", CommonUtils.getColor(R.color.color_text_8086E0), true,
                        new DialogManager.OkCancelDialogListener() {
                            @Override
                            public void onOk() {
                                // The network is checked again on confirm because the dialog can
                                // stay open while connectivity changes.
                                if (!NetworkUtils.checkNetworkWithNormalToast(getContext())) {
                                    return;
                                }
                                // The request goes through unfollowUser with the followed uid. The list
                                // row is removed only when deleteAttentionUserSuccess is
                                // delivered, not here.
                                CoreManager.getCore(IAttentionService.class).unfollowUser(info.attentionUid);
                                // eachFans chooses the reported code, "3" when true and "2"
                                // otherwise.
                                CoreManager.getCore(StatisticReport.class).reportFollowCancel(info.eachFans ? "3" : "2", String.valueOf(info.attentionUid));
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }

            @Override
            public void onClickItem(MyAttentionInfo info) {
                if (info == null) {
                    MLog.info(TAG, "onClickUser info is null");
                    return;
                }
                //统计
                CoreManager.getCore(StatisticReport.class).reportFollowUserClick("2");
                NavigationUtils.toUserInfo(getActivity(), info.attentionUid);
                CoreManager.getCore(StatisticReport.class).reportUserInfoOpened();
            }

            @Override
            public void onClickToChannel(long topSid, long subSid) {
                MLog.info(TAG, "onClickToChannel topSid:%s  subSid:%s", topSid, subSid);
                NavigationUtils.toGameVoiceChannel(getActivity(), topSid, subSid);
                CoreManager.getCore(StatisticReport.class).reportChannelEntrance("follow_list");
                CoreManager.getCore(StatisticReport.class).reportJoinChannel(HiidoStaticEnum.JoinChannelFromType.ENUM_17, topSid);
            }
        });
        mFollowList.setAdapter(myFollowListAdapter);
        mFollowList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (!checkNetToast()) {
                    // With no request to wait for, the refresh indicator is closed after 500 ms so
                    // it does not keep spinning.
                    getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mFollowList.onRefreshComplete();
                        }
                    }, 500);
                    return;
                }
                curPage = START_PAGE_NO;
                queryData(curPage, false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                Log.d("", "");
            }
        });

        mEndlessListScrollListener = new EndlessListScrollListener((StatusLayout) view.findViewById(R.id.sl_load_more));
        mEndlessListScrollListener.setListener(new EndlessListScrollListener.EndlessListener() {
            @Override
            public void onLoadData() {
                MLog.info(TAG, "onLoadData");
                // No page reset here: curPage already points at the page after the last one
                // loaded.
                queryData(curPage, true);
            }

            @Override
            public boolean shouldLoadData() {
                // On the last page or with no network, load is refused, but the footer is still
                // completed after 500 ms through a Handler on the calling thread's looper.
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

        // A ListView holds one scroll listener, so the endless listener is passed into
        // PauseOnScrollListener rather than set separately.
        mFollowList.setOnScrollListener(new PauseOnScrollListener(ImageManager.instance(), true, true, mEndlessListScrollListener));
    }


    /**
     * 处理数据
     *
     * @param infos
     * @param isAppend true:表示该分页的数据
     */
    private void populateAttentionList(List<MyAttentionInfo> infos, boolean isAppend) {
        // resetState runs first, ending both loading indicators and showing the content view;
        // showEmpty below then overrides it for an empty first page.
        resetState();

        if (!isAppend) {
            if (FP.empty(infos)) {
                mStatusLayout.showEmpty(getString(R.string.no_follow_str));
                CoreManager.getCore(StatisticReport.class).reportFollowListState("0");
            } else {
                myFollowListAdapter.setData(infos);
                CoreManager.getCore(StatisticReport.class).reportFollowListState("1");
            }
        } else {
            // In append mode an empty page shows no empty state; the existing rows stay.
            myFollowListAdapter.appendFanData(infos);
        }

        // query avatar ornament
        List<Long> list = new ArrayList<>();
        if (myFollowListAdapter.getCount() > 0) {
            for (int i = 0; i < myFollowListAdapter.getCount(); i++) {
                MyAttentionInfo info = myFollowListAdapter.getItem(i);
                if (info != null) {
                    list.add(info.attentionUid);
                }
            }
            if (!FP.empty(list)) {
                queryAvatarOrnament(list);
            }
        }

        //关注列表播放统计埋点上报
        UserInChannelInfo info = myFollowListAdapter.getItem(0);
        if (info != null && !FP.empty(info.channelId) && !FP.empty(info.channelName)) {
            CoreManager.getCore(StatisticReport.class).reportFollowChannelState("0");
        } else {
            CoreManager.getCore(StatisticReport.class).reportFollowChannelState("1");
        }
    }

    /**
     * 查询用户的头像挂件
     *
     * @param uids
     */
    @SuppressLint("CheckResult")
    private void queryAvatarOrnament(List<Long> uids) {
        MLog.debug(TAG, "queryAvatarOrnament size: %s", FP.size(uids));
        // Bound to fragment destruction, cut off after 5 seconds and delivered on the main thread.
        // The returned list is not stored here; a non-empty result only redraws the rows, and
        // errors, including the timeout, are only logged.
        CoreManager.getCore(AvatarOrnamentCore.class).fetchOrnaments(uids)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .timeout(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<AvatarOrnament>>() {
                    @Override
                    public void accept(List<AvatarOrnament> avatarOrnaments) throws Exception {
                        MLog.debug(TAG, "queryAvatarOrnament success size: %s", FP.size(avatarOrnaments));
                        if (!FP.empty(avatarOrnaments)) {
                            myFollowListAdapter.notifyDataSetChanged();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        MLog.error(TAG, "queryAvatarOrnament error: %s", throwable);
                    }
                });
    }

    /**
     * @param pageNo 请求页数
     */
    final void queryData(int pageNo, final boolean isAppend) {
        // Missing arguments give "0", and a value that fails to parse leaves uid2 at 0 after
        // logging; for example "abc" queries uid 0.
        String uid = "0";
        if (getArguments() != null) {
            uid = getArguments().getString("userId", "0");
        }
        long uid2 = 0;
        try {
            uid2 = Long.parseLong(uid);
        } catch (Exception e) {
            MLog.error(TAG, "user id error", e);
        }

        if (mDisposable != null) {
            mDisposable.dispose();
        }

        // The page size of 20 is also the threshold that marks the last page in the success
        // handler.
        mDisposable = CoreManager.getCore(IAttentionService.class).queryAttentionPage(uid2, pageNo, 20)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<QueryAttentionsReqByPageResp>() {
                    @Override
                    public void accept(QueryAttentionsReqByPageResp resp) throws Exception {
                        // A full page of 20 leaves isLastPage false, so one more request is made;
                        // a page of 13 sets it to true.
                        isLastPage = FP.size(resp.getData().attentionVoList) < 20;
                        populateAttentionList(resp.getData().attentionVoList, isAppend);
                        String total = String.valueOf(resp.getData().total);
                        mNumberTv.setText(String.format("关注：%s", total));
                        // curPage advances only after a successful populate, so the next load asks
                        // for the following page.
                        curPage++;
                        MLog.info(TAG, "requestFollowList:" + resp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure curPage is unchanged, so the same page is requested again on
                        // the next load.
                        getMyAttentionListFailed();
                        MLog.error(TAG, "err", throwable);
                    }
                });
    }

    @Override
    public void onSelected(int index) {
        super.onSelected(index);
        // The adapter is null-checked because page selection can arrive before onCreateView has
        // created it.
        if (myFollowListAdapter != null) {
            myFollowListAdapter.setResume(true);
        }
    }


    @Override
    public void onUnSelected(int index) {
        super.onUnSelected(index);
        if (myFollowListAdapter != null) {
            myFollowListAdapter.setResume(false);
        }
    }

    /**
     * 获取关注列表失败
     */
    @CoreClientListener(coreClientClass = IFansAndAttentionClient.class)
    public void getMyAttentionListFailed() {
        // Called by queryData's error consumer and also registered as an IFansAndAttentionClient
        // listener. Failures on later pages only end the loading indicators and keep the loaded
        // rows.
        MLog.info(TAG, "getFansInfoListFailed curPage:%s", curPage);
        resetState();
        if (curPage == START_PAGE_NO) {
            mStatusLayout.showError();
        }
    }

    @Override
    public View.OnClickListener getLoadListener() {
        // A new listener is built on each call; it holds this fragment so its click can query
        // curPage.
        return new LoadMoreClickListener(this);
    }



    /**
     * 恢复加载状态
     */
    private void resetState() {
        // The list and scroll listener are null-checked, but mStatusLayout is not, so this needs
        // onCreateView to have run.
        if (mFollowList != null) {
            mFollowList.onRefreshComplete();
        }
        if (mEndlessListScrollListener != null) {
            mEndlessListScrollListener.onLoadComplete();
        }
        mStatusLayout.showSuccess();
    }

    /**
     * 取消关注
     */
    @CoreClientListener(coreClientClass = IFansAndAttentionClient.class)
    public void deleteAttentionUserSuccess(long uid, boolean eachFollow) {
        // Removes the row matching the uid and lowers the stored count by one before rewriting the
        // label.
        myFollowListAdapter.removeItem(uid);
        mFollowNum--;
        setFollowNum(mFollowNum);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The request is disposed here as well as through bindUntilEvent, so no response reaches
        // the views after destruction.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    /**
     * Uses the same label format as queryData, so both paths show the count identically.
     */
    public void setFollowNum(long followNum) {
        mFollowNum = followNum;
        mNumberTv.setText(String.format("关注：%s", followNum));
    }
}
