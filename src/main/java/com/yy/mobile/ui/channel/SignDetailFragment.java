/*
 * Shows a paged list of members who signed in to the channel given by topSid, with the count of
 * signs, pull-to-refresh, endless scrolling and a slide-in tip after a fresh sign-in. onCreateView
 * reads the arguments, finds views and wires listeners, then requests page 1; replies arrive
 * asynchronously at onGetSignedList, which accepts only the next expected page, appends its
 * records and asks for the members' basic user info. onRequestBasicUserInfo attaches that info to
 * matching records and rebuilds the adapter, so rows are redrawn only from there.
 * mCurrentPageIndex and lastScore together form the paging cursor and are reset on every refresh.
 */
package com.yy.mobile.ui.channel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.almefen.zhuiyin.R;
import com.yy.mobile.list.ArrayListAdapter;
import com.yy.mobile.ui.BaseFragment;
import com.yy.mobile.ui.channel.items.SignedMemberItem;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.widget.EndlessListScrollListener;
import com.yy.mobile.ui.widget.StatusLayout;
import com.yy.mobile.ui.widget.textview.DrawableCenterTextView;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.ResolutionUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.api.SignedListApiResult;
import com.garvato.business.gamevoice.api.SignedListApiResult.SignedListResult;
import com.garvato.business.gamevoice.api.SignedListApiResult.SignedRecord;
import com.garvato.business.gamevoice.client.SignInClient;
import com.garvato.business.strategy.GameStrategyApi;
import com.garvato.business.user.IUserClient;
import com.garvato.business.user.UserInfo;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreError;
import com.garvato.common.core.CoreManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SignDetailFragment extends BaseFragment {

    /**
     * Used both as the requested page size and in shouldLoadData to judge whether the last page
     * came back full.
     */
    protected static final int PAGE_SIZE = 20;

    private PullToRefreshListView mListView;
    private View mEmptyView;
    private ArrayListAdapter mAdapter;
    private TextView tvSignNum;

    private List<SignedRecord> mResultList;
    /**
     * Index of the last page accepted; 0 means nothing has been loaded yet, which makes
     * onGetResult replace the list instead of appending.
     */
    private int mCurrentPageIndex = 0;
    /**
     * Score of the last record received, sent as a cursor with the next page request; "0" starts
     * from the top.
     */
    private String lastScore = "0";

    private long mTopSid;
    private boolean mSignedRightNow;
    private String mSignRsultMsg;

    private View mGotoSignDetails;
    private DrawableCenterTextView mTipView;
    private int mTipViewHeight;

    /**
     * Posted from onResume and removed in onPause; hideTipView itself holds a 3500 ms start delay,
     * so posting it at once still leaves the tip visible for a while.
     */
    private Runnable mHideTask = new Runnable() {

        @Override
        public void run() {
            hideTipView();
        }

    };

    private void findViews(View view) {
        mTipView = (DrawableCenterTextView) view.findViewById(R.id.tip_view);
        mGotoSignDetails = view.findViewById(R.id.go_to_sign_details);
        tvSignNum = (TextView) view.findViewById(R.id.today_sign_num);
        mListView = (PullToRefreshListView) view.findViewById(R.id.list_view);
        mEmptyView = view.findViewById(R.id.empty);
    }

    private EndlessListScrollListener mScrollListener;

    private SignedMemberItem.OnItemClickListener listener = new SignedMemberItem.OnItemClickListener() {

        @Override
        public void onClick(SignedRecord signedRecord) {
            if (signedRecord != null) {
                NavigationUtils.toUserInfo(getContext(), signedRecord.uid);
            }
        }
    };

    private void hideTipView() {
        // Slides the tip up by its own height after a 3500 ms delay over 1500 ms, then sets it
        // GONE; the listener is added after start but the end only comes about 5 s later, so it
        // still fires.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mTipView, "translationY", 0, -mTipViewHeight);
        objectAnimator.setDuration(1500);
        objectAnimator.setStartDelay(3500);
        objectAnimator.start();
        objectAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                mTipView.setVisibility(View.GONE);
            }

        });
    }

    private void initParams() {
        mAdapter = new ArrayListAdapter();
        mResultList = new ArrayList<SignedRecord>();

        // The keys must match newInstance; if one is missing, get returns null and unboxing into
        // the long or boolean field throws NullPointerException.
        mTopSid = (Long) (getArguments().get("topSid"));
        mSignedRightNow = (Boolean) getArguments().get("signedRightNow");
        mSignRsultMsg = (String) getArguments().get("signResultMsg");

        // 26 dp in pixels, the distance the tip slides in and out.
        mTipViewHeight = ResolutionUtils.dip2px(getContext(), 26);
    }

    private void initViews(View view) {
        // The click casts the host to SignInMembersActivity, so this fragment must live in that
        // activity or the tap throws ClassCastException.
        mGotoSignDetails.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ((SignInMembersActivity) getActivity()).setSignState(false);
                ((SignInMembersActivity) getActivity()).setStatus(1);
            }
        });
        mListView.setAdapter(mAdapter);
        mListView.setEmptyView(mEmptyView);
        mListView.setOnRefreshListener(refreshListener);

        mScrollListener = new EndlessListScrollListener(
                (StatusLayout) view.findViewById(R.id.status_container));

        mScrollListener.setListener(new EndlessListScrollListener.EndlessListener() {

            @Override
            public void onLoadData() {
                performMore();
            }

            @Override
            public boolean shouldLoadData() {
                // Loads more only if the list holds at least a full set of pages so far: after
                // page 2 it needs 40 records, so with 35 (a short last page) scrolling stops
                // asking; with 0 pages it needs 0 and always passes.
                return FP.size(mResultList) >= mCurrentPageIndex * PAGE_SIZE;
            }
        });
        mListView.setOnScrollListener(mScrollListener);
        // Runs last, after the adapter and listeners are set, because showLoading and hideStatus
        // use mListView and mScrollListener.
        performStart();
    }

    private PullToRefreshBase.OnRefreshListener refreshListener = new PullToRefreshBase.OnRefreshListener() {

        @Override
        public void onRefresh(PullToRefreshBase refreshView) {
            performStart();
        }

    };

    /**
     * @param pageSize    页大小
     */
    private void loadData(long uid, int pageIndex, int pageSize, String lastScore) {
        // Returns nothing; the caller passes mTopSid as uid, and the reply is handled in
        // onGetSignedList with the page index it was asked for.
        CoreManager.getCore(GameStrategyApi.class).querySignedList(
                CoreManager.getAuthCore().getUserId(),
                uid,
                pageIndex,
                pageSize,
                lastScore);
    }

    /**
     * The bundle keys here must match those read in initParams.
     */
    public static SignDetailFragment newInstance(long topSid, boolean signRightNow, String signMsg) {
        SignDetailFragment fragment = new SignDetailFragment();
        Bundle b = new Bundle();
        b.putLong("topSid", topSid);
        b.putBoolean("signedRightNow", signRightNow);
        b.putString("signResultMsg", signMsg);
        fragment.setArguments(b);
        return fragment;
    }

    // ----------------------
    // 加载策略
    // ----------------------
    private void performMore() {
        // Asks for the page after the last accepted one, with lastScore from that page as cursor.
        performReqData(mCurrentPageIndex + 1);
    }

    private boolean performReqData(int pageIndex) {
        // Sends the request only when checkNetToast returns true, and reports whether it did.
        if (checkNetToast()) {
            showLoading();
            loadData(mTopSid, pageIndex, PAGE_SIZE, lastScore);
            return true;
        }
        return false;
    }

    private void performStart() {
        // Both are reset before asking for page 1, so the reply passes the pageIndex ==
        // mCurrentPageIndex + 1 check and onGetResult replaces the list.
        lastScore = "0";
        mCurrentPageIndex = 0;
        performReqData(1);
    }

    // ----------------------
    // 加载监听策略
    // ----------------------
    @CoreClientListener(coreClientClass = SignInClient.class)
    public void onGetSignedList(boolean issucc, int pageIndex, SignedListResult signList) {
        // Runs on failure too, so the refresh spinner and the endless-scroll loading state always
        // end.
        hideStatus();
        if (issucc && signList != null) {
            tvSignNum.setText(String.valueOf(signList.signedSum));
            // Accepts only the next page, so late or repeated replies are dropped: with
            // mCurrentPageIndex 2, a second reply for page 2 is ignored. The sign count above is
            // still updated from any successful reply.
            if (pageIndex == (mCurrentPageIndex + 1)) {
                // onGetResult must run before mCurrentPageIndex is set, since it checks for 0 to
                // decide between replacing and appending.
                reqUserList(signList.chanSignList);
                onGetResult(signList.chanSignList);
                mCurrentPageIndex = pageIndex;
            }
        }
    }

    private void reqUserList(List<SignedRecord> signedRecords) {
        int size = FP.size(signedRecords);
        if (size > 0) {
            // A set so each uid is asked for once even if it appears in several records.
            Set<Long> uids = new HashSet<Long>(size);
            for (SignedRecord signedRecord : signedRecords) {
                if (signedRecord != null)
                    uids.add(signedRecord.uid);
            }
            // The answer is handled in onRequestBasicUserInfo, which is what fills record.user and
            // redraws the rows.
            CoreManager.getUserCore().requestBasicUserInfo(uids, true);
        }
    }

    @SuppressWarnings("unchecked")
    protected final void onGetResult(List<SignedRecord> result) {
        if (result != null) {
            // First page: the reply list itself becomes mResultList, and later pages are added
            // into that same list.
            if (mCurrentPageIndex == 0) {
                mResultList = result;
            } else {
                if (mResultList == null) {
                    mResultList = result;
                } else {
                    mResultList.addAll(result);
                }
            }
            if (result.size() > 0) {
                // Keeps the last record's score as the cursor for the next page; an empty page
                // leaves the old cursor in place.
                lastScore = result.get(result.size() - 1).score;
            }
        }
    }

    /*--------------------平台服务监听器------------------*/

    @CoreClientListener(coreClientClass = IUserClient.class)
    public void onRequestBasicUserInfo(List<Long> intputUids, List<UserInfo> userList, boolean finish, CoreError error, String token) {

        // On error only a toast is shown and the rows are not rebuilt.
        if (error != null) {
            toast("获取用户信息失败，请刷新重试");
            return;
        }

        if (FP.empty(userList)) {
            return;
        }

        boolean refresh = false;
        for (UserInfo userInfo : userList) {
            if (userInfo != null) {
                // Each UserInfo fills only the first record with its uid; if any record matched,
                // the adapter is rebuilt once after the loop instead of once per user.
                if (updateUserInfo(userInfo, mResultList)) {
                    if (!refresh) {
                        refresh = true;
                    }
                }
            }
        }
        if (refresh) {
            reloadList();
        }
    }

    /**
     * Returns true at the first record whose uid equals userInfo.userId, and false for a null list
     * or no match.
     */
    private boolean updateUserInfo(@NonNull UserInfo userInfo, List<SignedListApiResult.SignedRecord> list) {
        if (list != null) {
            for (SignedListApiResult.SignedRecord record : list) {
                if (record != null && record.uid == userInfo.userId) {
                    record.user = userInfo;
                    return true;
                }
            }
        }
        return false;
    }

    protected void reloadList() {
        // Notification is turned off while clearing and refilling, and the one
        // notifyDataSetChanged at the end reports the rebuilt list.
        mAdapter.setNotifyOnChange(false);
        mAdapter.clear();
        if (mResultList != null) {
            SignedMemberItem rvBaseItem;
            for (SignedRecord oInfo : mResultList) {
                // A new item is made for every record on each rebuild, including records whose
                // user info has not arrived yet.
                rvBaseItem = new SignedMemberItem(getContext(), oInfo, listener);
                mAdapter.addItem(rvBaseItem);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /*--------------------生命周期------------------*/

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the flag keeps the tip from showing again on a later resume, and any hide task
        // still waiting in the handler is removed.
        if (mSignedRightNow) {
            mSignedRightNow = false;
            getHandler().removeCallbacks(mHideTask);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MLog.debug("SignDetailFragment", "mSignedRightNow = " + mSignedRightNow);
        // The tip appears only while mSignedRightNow is set; the hide task is posted right away
        // and relies on its own start delay.
        if (mSignedRightNow) {
            showTipView();
            getHandler().post(mHideTask);
        }
    }

    private void showTipView() {
        // Timeline: the tip starts one height above, slides down from 500 ms to 2000 ms, stays,
        // and the hide animation slides it back up from 3500 ms to 5000 ms.
        mTipView.setTranslationY(-mTipViewHeight);
        mTipView.setVisibility(View.VISIBLE);
        mTipView.setText(mSignRsultMsg);
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mTipView, "translationY", -mTipViewHeight, 0);
        objectAnimator.setDuration(1500);
        objectAnimator.setStartDelay(500);
        objectAnimator.start();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sign_detail, container, false);
        // Order matters: initParams creates the adapter and reads mTopSid, findViews sets the view
        // fields, and initViews uses both and sends the first request.
        initParams();
        findViews(view);
        initViews(view);
        return view;
    }

    @Override
    public void hideStatus() {
        super.hideStatus();
        // Also ends the endless-scroll loading state and the pull-to-refresh animation, so every
        // reply clears both.
        mScrollListener.onLoadComplete();
        mListView.onRefreshComplete();
    }

    @Override
    public void showLoading() {
        // With no page loaded yet the pull-to-refresh header shows progress; when loading more
        // pages the base loading view is used instead.
        if (mCurrentPageIndex == 0) {
            mListView.setRefreshing();
        } else {
            super.showLoading();
        }
    }

}
