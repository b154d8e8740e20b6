/*
 * Shows a paged, pull-to-refresh list of one user's fans and lets the viewer open a fan's profile
 * or change whether they follow that fan. Requests go out through requestData with curPage and
 * pageSize, and results arrive later through the CoreClientListener callbacks getFansInfoList and
 * getFansInfoListFailed, which replace or append the adapter's rows and set isLastPage. Pull-down,
 * endless scroll, the status-layout retry and the load listener all share curPage and isLastPage,
 * and every full reload resets both before calling requestData. The follow callbacks flip the
 * eachFans flag on cached rows in place and redraw them.
 */
package com.yy.mobile.ui.accounts;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.yy.mobile.ui.widget.EndlessListScrollListener;
import com.yy.mobile.ui.widget.StatusLayout;
import com.yy.mobile.ui.widget.StatusLayout2;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.ui.widget.pager.PagerFragment;
import com.yy.mobile.util.CommonUtils;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.NetworkUtils;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.follow.FansInfo;
import com.garvato.business.follow.IAttentionService;
import com.garvato.business.follow.IFansAndAttentionClient;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreManager;
import com.garvato.common.view.facehelper.FaceHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * @description The fragment shows the user's all fans info
 */
public class MyFansFragment extends PagerFragment {
    private static final String TAG = "MyFansFragment";
    private PullToRefreshListView mListView;
    private TextView mNumberTv;
    private EndlessListScrollListener mEndlessListScrollListener;
    private StatusLayout2 mStatusLayout;
    private FansListAdapter fansListAdapter;
    /**
     * Zero-based page index sent to queryFansPage; every reload resets it to 0 together with
     * isLastPage, and endless scroll increments it before each request.
     */
    int curPage = 0;
    /**
     * Sent as the page size with every query, and also used as the last-page test: a page of 30
     * means more may follow, while a page of 12 ends paging.
     */
    private int pageSize = 30;
    /**
     * Set once a page comes back short or empty; while it is true, shouldLoadData refuses further
     * load-more requests.
     */
    boolean isLastPage = false;

    /**
     * The uid is stored as a string under "userId"; requestData reads it back with "0" as the
     * default and parses it to a long.
     */
    public static MyFansFragment getInstance(String uid) {
        MyFansFragment fragment = new MyFansFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", uid);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initListView(View v) {
        mListView = v.findViewById(R.id.lv_member);
        // Only pull-from-start is enabled, so onPullUpToRefresh stays empty and bottom paging
        // comes from the endless scroll listener instead.
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mListView.setScrollingWhileRefreshingEnabled(true);
        fansListAdapter = new FansListAdapter(getContext());
        mListView.setAdapter(fansListAdapter);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // With no network no request is sent, so no callback will reach resetState; the
                // spinner is closed here after 500 ms instead.
                if (!checkNetToast()) {
                    getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mListView.onRefreshComplete();
                        }
                    }, 500L);
                    return;
                }
                // Resetting to page 0 makes getFansInfoList replace the list rather than append to
                // it.
                curPage = 0;
                isLastPage = false;
                requestData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        });
        mEndlessListScrollListener = new EndlessListScrollListener((StatusLayout) v.findViewById(R.id.status_container));
        mEndlessListScrollListener.setListener(new EndlessListScrollListener.EndlessListener() {
            @Override
            public boolean shouldLoadData() {
                // More pages are loaded only when the last page has not been seen and the network
                // is up. Otherwise the listener's loading state is cleared after 500 ms, because
                // no response will arrive to clear it.
                if (!isLastPage && isNetworkAvailable()) {
                    return true;
                }

                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        mEndlessListScrollListener.onLoadComplete();

                    }
                }, 500);

                return false;
            }

            @Override
            public void onLoadData() {
                MLog.info(TAG, "onLoadData");
                // curPage is advanced before the request; a failed load-more steps it back so the
                // same page is asked for again.
                curPage++;
                requestData();
            }
        });
        // The endless listener is passed into PauseOnScrollListener so it still receives the
        // list's scroll events alongside the image manager.
        mListView.setOnScrollListener(new PauseOnScrollListener(ImageManager.instance(), true, true, mEndlessListScrollListener));

    }

    /**
     * Opens the fans screen with the "tab" extra set to "1" and reports the page launch to
     * statistics.
     */
    public static void launch(Context ctx) {
        NavigationUtils.slideStartActivity(ctx, new Intent(ctx, MyFansActivity.class).putExtra("tab", "1"));
        //统计
        CoreManager.getCore(StatisticReport.class).reportFansPageLaunch();
    }


    /**
     * Only sends the query when checkNetToast passes, and returns nothing. The list changes only
     * when an IFansAndAttentionClient callback arrives.
     */
    final void requestData() {
        if (checkNetToast()) {
            // If the id is missing or does not parse, the error is logged and the query is still
            // sent with uid 0.
            String userID = getArguments().getString("userId", "0");
            long uid = 0l;
            try {
                uid = Long.parseLong(userID);
            } catch (Exception e) {
                MLog.error(TAG, "user id error", e);
            }
            CoreManager.getCore(IAttentionService.class).queryFansPage(uid, curPage, pageSize);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LayoutInflater inflater2 = LayoutInflater.from(getActivity());
        View v = inflater2.inflate(R.layout.fragment_my_fans, container, false);
        mNumberTv = v.findViewById(R.id.number_tv);
        mStatusLayout = (StatusLayout2) v.findViewById(R.id.status_layout);
        initListView(v);
        // Initial load from page 0; with no network the status layout shows its error state, and
        // its retry listener below calls requestData.
        if (checkNetToast()) {
            curPage = 0;
            isLastPage = false;
            requestData();
        } else {
            mStatusLayout.showError();
        }
        mStatusLayout.setOnRefreshListener(new StatusLayout2.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The retry does not reset curPage, so it asks for the current page again.
                requestData();
            }
        });
        return v;
    }

    /**
     * Both result callbacks call this first, so pull and load-more indicators end and content
     * shows whatever the outcome; an empty or error state set afterwards replaces the content
     * view.
     */
    private void resetState() {
        if (mListView != null) {
            mListView.onRefreshComplete();
        }
        if (mEndlessListScrollListener != null) {
            mEndlessListScrollListener.onLoadComplete();
        }
        mStatusLayout.showSuccess();
    }

    /**
     * 修改缓存中的fanInfo状态
     */
    private void setCacheEachFansStatus(long follow, boolean eachFans) {
        // Every row whose uid equals follow is updated, duplicates included, and then the whole
        // list is redrawn so the right-hand button picks up the new state.
        if (fansListAdapter == null) {
            return;
        }
        List<FansInfo> fansList = fansListAdapter.getFansList();
        if (fansList == null) {
            return;
        }
        for (int index = 0; index < fansList.size(); index++) {
            FansInfo fansInfo = fansList.get(index);
            if (fansInfo == null) {
                continue;
            }
            if (fansInfo.uid == follow) {
                fansInfo.eachFans = eachFans;
            }
        }
        fansListAdapter.notifyDataSetChanged();
    }

    /**
     * Starts with an empty list. setData swaps in the caller's list object, while appendFanData
     * adds to whatever list is current.
     */
    class FansListAdapter extends BaseAdapter {
        private List<FansInfo> mFansList;
        private LayoutInflater inflater;

        public FansListAdapter(Context context) {
            inflater = LayoutInflater.from(context);
            mFansList = new ArrayList<>();
        }

        /**
         * Stored in the row view's tag, so a recycled row reuses its looked-up child views.
         */
        class Holder {
            public View itemView;
            public TextView tvName;
            public CircleImageView imgPortrait;
            public ImageView sexImg;
            public View rightView;
            public ImageView rightImg;
            public TextView rightText;

            public Holder(View view) {
                itemView = view;
                tvName = view.findViewById(R.id.tv_name);
                imgPortrait = view.findViewById(R.id.iv_portrait);
                sexImg = view.findViewById(R.id.icon_sex);
                rightView = view.findViewById(R.id.right_view);
                rightImg = view.findViewById(R.id.right_img);
                rightText = view.findViewById(R.id.right_text);
            }
        }


        /**
         * Null or empty pages are ignored without a redraw.
         */
        public void appendFanData(List<FansInfo> data) {
            if (FP.empty(data)) {
                return;
            }
            mFansList.addAll(data);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mFansList.size();
        }

        public List<FansInfo> getFansList() {
            return mFansList;
        }

        @Override
        public FansInfo getItem(int position) {
            return mFansList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder;
            View view;
            // A recycled row still shows the previous item's content and listeners, so every field
            // below is bound again on each call.
            if (convertView == null) {
                view = inflater.inflate(R.layout.item_fans_layout, parent, false);
                holder = new Holder(view);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (Holder) convertView.getTag();
            }
            FansInfo item = getItem(position);
            if (item != null) {
                FaceHelper.loadFaceWithPlaceholder(item.logo, StringUtils.safeParseInt(item.logoIndex), FaceHelper.FaceType.FriendFace, holder.imgPortrait, com.ixnofen.R.drawable.icon_default_portrait_online);
                holder.tvName.setText(item.nick);
                holder.itemView.setOnClickListener(new FansItemClickListener(item));
            }
            // Mutual followers get the grey "互相关注" label and matching icon; others get the dark
            // "回粉" label.
            if (item.eachFans) {
                holder.rightText.setText("互相关注");
                holder.rightText.setTextColor(Color.parseColor("#B2B2B2"));
                holder.rightImg.setImageResource(R.mipmap.icon_each_fans);

            } else {
                holder.rightText.setText("回粉");
                holder.rightText.setTextColor(Color.parseColor("#222222"));
                holder.rightImg.setImageResource(R.mipmap.icon_fans_back);
            }
            // Only sex == 1 selects the male icon; any other value shows the female icon.
            holder.sexImg.setImageResource((item.sex == 1 ? R.mipmap.icon_male_find_friend_card :
                    R.mipmap.icon_female_find_friend_card));
            // The lambda captures this binding's item, and it is set again on every getView, so a
            // recycled row never acts on an earlier item.
            holder.rightView.setOnClickListener((View v) -> {
                if (!NetworkUtils.checkNetworkWithNormalToast(MyFansFragment.this.getContext())) {
                    return;
                }
                if (item.eachFans) {
                    // For a mutual follower a confirmation dialog is shown first. The
                    // cancel-attention statistic below is reported when the dialog opens, before
                    // the user chooses.
                    MyFansFragment.this.getDialogManager().showOkCancleCancelBigTips("是否取消关注？", "取消关注后将不再收到他的频道邀请", "取消关注", Color.parseColor("#666666"),
                            "暂不取消", CommonUtils.getColor(R.color.color_text_8086E0), true, new DialogManager.OkCancelDialogListener() {
                                @Override
                                public void onCancel() {
                                }

                                @Override
                                public void onOk() {
                                    // The network is checked again on confirm because it may have
                                    // dropped while the dialog was open.
                                    if (!NetworkUtils.checkNetworkWithNormalToast(MyFansFragment.this.getContext())) {
                                        return;
                                    }
                                    CoreManager.getCore(IAttentionService.class).pushAddAttentionSuccess(item.uid);
                                }
                            });
                    //统计
                    CoreManager.getCore(StatisticReport.class).reportCancelAttention("4", item.uid + "");
                } else {
                    // pushDelAttentionSuccess only pushes the uid under
                    // k_del_attention_user_success and sends no follow request. The icon and text
                    // change only when addAttentionUserSuccess arrives, not on the tap itself.
                    CoreManager.getCore(IAttentionService.class).pushDelAttentionSuccess(item.uid);
                    //统计
                    CoreManager.getCore(StatisticReport.class).reportAddAttention("5", item.uid + "");
                }

            });
            return view;
        }

        /**
         * Takes the caller's list as the backing list, so later appends add to that same object.
         */
        public void setData(List<FansInfo> fansInfos) {
            mFansList = fansInfos;
            notifyDataSetChanged();
        }

        /**
         * Holds the row's item so that a tap opens that fan's profile and reports the click.
         */
        private class FansItemClickListener implements View.OnClickListener {
            final FansInfo fansInfo;

            FansItemClickListener(FansInfo fansInfo) {
                this.fansInfo = fansInfo;
            }

            @Override
            public void onClick(View v) {
                NavigationUtils.toUserInfo(getContext(), fansInfo.uid);
                //统计
                CoreManager.getCore(StatisticReport.class).reportFansItemClick();
            }
        }
    }

    /**
     * Page 0 replaces the rows; an empty first page shows the empty state and leaves the adapter's
     * old list in place. Later pages are appended, and an empty or short page stops paging: for
     * example, page 2 returning 30 rows keeps loading, while 5 rows sets isLastPage.
     */
    @CoreClientListener(coreClientClass = IFansAndAttentionClient.class)
    public void getFansInfoList(List<FansInfo> fansInfos) {
        resetState();
        if (curPage == 0) {
            if (FP.empty(fansInfos)) {
                mStatusLayout.showEmpty();
            } else {
                fansListAdapter.setData(fansInfos);
                if (fansInfos.size() < pageSize) {
                    isLastPage = true;
                }
            }
        } else {
            if (FP.empty(fansInfos) || fansInfos.size() < pageSize) {
                isLastPage = true;
            }
            fansListAdapter.appendFanData(fansInfos);
        }
    }

    @CoreClientListener(coreClientClass = IFansAndAttentionClient.class)
    public void getFansInfoListFailed() {
        MLog.info(TAG, "getFansInfoListFailed curPage:%s", curPage);
        // A failed first page shows the error view. A failed later page undoes the increment from
        // onLoadData: curPage 2 drops to 1, and the next scroll asks for page 2 again.
        resetState();
        if (curPage == 0)
            mStatusLayout.showError();
        else
            curPage--;
    }

    /**
     * Writes the count into the view set up in onCreateView, so it must not be called before the
     * view exists.
     */
    public void setFanNum(long length) {
        mNumberTv.setText(String.format("粉丝：%s", length));
    }

    /**
     * Each call returns a new listener that reloads from page 0.
     */
    @Override
    public View.OnClickListener getLoadListener() {
        return new LoadClickListener(this);
    }


    class LoadClickListener implements View.OnClickListener {
        final MyFansFragment fragment;

        LoadClickListener(MyFansFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            if (fragment.checkNetToast()) {
                fragment.curPage = 0;
                fragment.isLastPage = false;
                fragment.requestData();
            }
        }
    }





    /**
     * Marks the matching rows as mutual so they show the mutual label and icon.
     */
    @CoreClientListener(coreClientClass = IFansAndAttentionClient.class)
    public void addAttentionUserSuccess(long follow) {
        setCacheEachFansStatus(follow, true);
    }

    /**
     * Clears the mutual flag on matching rows; the hint argument is not used.
     */
    @CoreClientListener(coreClientClass = IFansAndAttentionClient.class)
    public void deleteAttentionUserSuccess(long follow, boolean hint) {
        setCacheEachFansStatus(follow, false);
    }

}
