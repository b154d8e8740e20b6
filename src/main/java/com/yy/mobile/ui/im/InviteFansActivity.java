/*
 * Shows one pull-to-refresh list that merges invite notices from ImMessageCore with new-user
 * recommendations from UserSwitchManager. Invites come first and recommendations after, and each
 * row is drawn with its own layout. showListView runs on resume, on a load-button click and on an
 * IBroadCastClient notification. It counts both sources, fetches any missing sender profiles
 * through ChatRoomGroupService into a uid-keyed cache, then has the adapter rebuild its list.
 * Tapping a row reports statistics and opens the row's voice channel, and ImMessageCore sync stays
 * on from onCreate until onDestroy.
 */
package com.yy.mobile.ui.im;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.almefen.zhuiyin.R;
import com.yy.mobile.image.CircleImageView;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yy.mobile.util.CommonUtils;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.ZYChannelUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.broadcast.IBroadCastClient;
import com.garvato.business.chatroom.ChatRoomGroupService;
import com.garvato.business.im.ImMessageCore;
import com.garvato.business.im.invite.InviteInfo;
import com.garvato.business.statistic.HiidoStaticEnum;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.business.user.UserInfo;
import com.garvato.business.userswitch.LoginSwitchInfo;
import com.garvato.business.userswitch.UserSwitchManager;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreManager;
import com.garvato.common.view.facehelper.FaceHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class InviteFansActivity extends BaseActivity {
    private static final String TAG = "InviteFansActivityTAG";




    private PullToRefreshListView mListView;
    private SimpleTitleBar mTitleBar;
    private InviteListAdapter inviteListAdapter;

    /**
     * Sender profiles keyed by uid. Only showListView's query callback fills it and no shown code
     * removes entries, so each profile is fetched once per activity instance and then reused by
     * updateInviteItem.
     */
    private LongSparseArray<UserInfo> mUserInfoLongSparseArray = new LongSparseArray<>();


    /**
     * Adds the two source sizes. For example, 3 invites and 2 recommendations give 5, and a total
     * of 0 sends showListView to the empty state.
     */
    private int getItemCount() {
        int inviteCount = FP.size(CoreManager.getCore(ImMessageCore.class).getInviteList());
        int recommendCount = FP.size(CoreManager.getCore(UserSwitchManager.class).getNewUserRecommends());
        return inviteCount + recommendCount;
    }

    private void initListView() {
        mListView = (PullToRefreshListView) findViewById(R.id.lv_member);
        // Only pull-down is enabled, which is why onPullUpToRefresh can stay empty.
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mListView.setScrollingWhileRefreshingEnabled(true);

        inviteListAdapter = new InviteListAdapter(this);
        mListView.setAdapter(inviteListAdapter);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Nothing is reloaded here; the refresh indicator is only closed after a short delay
                getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mListView.onRefreshComplete();
                    }
                }, 500);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            }
        });
    }

    private void initTitleBar() {
        mTitleBar = (SimpleTitleBar) findViewById(R.id.title_bar_member);
        mTitleBar.setTitlte("邀请通知");
        mTitleBar.setLeftBtn(R.drawable.icon_nav_back, new BackClickListener());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_gamevoice_mobile_member);
        mTitleBar = (SimpleTitleBar) findViewById(R.id.title_bar_member);
        // The adapter is created here, before onResume first calls showListView, so that call's
        // updateData reaches a live adapter.
        initListView();

        initTitleBar();


        // Turned on while this page is open, off again in onDestroy
        CoreManager.getCore(ImMessageCore.class).setSyncEnabled(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads both sources every time the page becomes visible, so invites that arrived while
        // it was hidden show up.
        showListView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the setSyncEnabled(true) in onCreate.
        CoreManager.getCore(ImMessageCore.class).setSyncEnabled(false);
    }

    class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            finish();
        }
    }

    /**
     * When the combined count is zero it shows the empty state and returns without rebuilding the
     * adapter. Otherwise it collects the uids of non-null invites whose profile is not cached. The
     * HashSet merges duplicates, so two invites from one uid request that uid once.
     */
    final void showListView() {
        if(getItemCount()<=0){
            showNoData();
            return;
        }

        final List<InviteInfo> inviteInfoList = CoreManager.getCore(ImMessageCore.class).getInviteList();
        Set<Long> needRequestUids = new HashSet<>();
        for (int i = 0; i < inviteInfoList.size(); i++) {
            if(inviteInfoList.get(i) == null){
                continue;
            }
            UserInfo userInfo = mUserInfoLongSparseArray.get(inviteInfoList.get(i).uid);
            if(userInfo == null){
                needRequestUids.add(inviteInfoList.get(i).uid);
            }
        }
        // A network query is made only when at least one profile is missing, so a fully cached
        // list goes straight to the adapter refresh below.
        if(needRequestUids.size()>0){
            MLog.debug(TAG,"need request userInfo size:%s",needRequestUids.size());
            // Results are observed on the main thread because they write the cache and rebuild the
            // adapter. A failure is only logged, and those rows keep the default portrait and the
            // invite's own nick.
            CoreManager.getCore(ChatRoomGroupService.class).queryUserInfos(needRequestUids).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<UserInfo>>() {
                @Override
                public void accept(List<UserInfo> userInfoList) throws Exception {
                    // updateData runs once for each non-null profile received, so 3 profiles
                    // rebuild and redraw the list 3 times.
                    for (int i = 0; i < userInfoList.size(); i++) {
                        UserInfo userInfo = userInfoList.get(i);
                        if(userInfo!=null){
                            mUserInfoLongSparseArray.put(userInfo.userId,userInfo);
                            if(inviteListAdapter != null){
                                inviteListAdapter.updateData();
                            }
                        }
                    }

                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    MLog.info(TAG, "requestMemberListInfo error: %s", throwable);
                }

            })
            ;
        }
        // Draws the rows right away, before the profile query returns, using whatever is already
        // cached.
        if(inviteListAdapter != null){
            inviteListAdapter.updateData();
        }
    }


    /**
     * Backs the list with one flat List of Object. getItemViewType and getView pick the row type
     * from each item's runtime class.
     */
    class InviteListAdapter extends BaseAdapter {

        private static final int INVITE_TYPE = 0;
        private static final int RECOMMEND_TYPE = 1;

        /**
         * Invites first, then recommendations. With 2 invites and 1 recommendation, positions 0
         * and 1 are invites and position 2 is a recommendation.
         */
        List<Object> mList = new ArrayList<>();
        private LayoutInflater inflater;

        public InviteListAdapter(Context c) {
            inflater = LayoutInflater.from(c);
        }

        /**
         * Rebuilds from scratch on every call by reading both cores again, so the rows always
         * reflect their current lists.
         */
        public void updateData() {
            mList.clear();
            List<InviteInfo> inviteInfoList = CoreManager.getCore(ImMessageCore.class).getInviteList();
            if (!FP.empty(inviteInfoList)) {
                mList.addAll(inviteInfoList);
            }

            List<LoginSwitchInfo.NewUserRecommend> recommendList = CoreManager.getCore(UserSwitchManager.class).getNewUserRecommends();
            if (!FP.empty(recommendList)) {
                mList.addAll(recommendList);
            }

            MLog.info(TAG, "updateData inviteInfoList size:%s,recommendList size:%s", FP.size(inviteInfoList), FP.size(recommendList));

            notifyDataSetChanged();
        }

        @Override
        public int getViewTypeCount() {
            // Must match the two type constants. ListView recycles a convertView only within its
            // type, which keeps the Holder and RecommendHolder casts in getView valid.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            Object item = getItem(position);
            // Anything that is not an InviteInfo, null included, is treated as a recommendation
            // row.
            if (item != null && getItem(position) instanceof InviteInfo) {
                return INVITE_TYPE;
            }
            return RECOMMEND_TYPE;
        }

        @Override
        public int getCount() {
            return FP.size(mList);
        }

        @Override
        public Object getItem(int position) {
            return mList == null ? null : mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, so ids cannot tell rows apart.
            return 0;
        }

        /**
         * The portrait uses iconUrl, falls back to iconUrl_144_144 when that is empty, and
         * otherwise shows the default drawable. The default also shows while the sender's profile
         * is not cached yet.
         */
        private void updateInviteItem(final InviteInfo inviteInfo, Holder holder) {
            if (inviteInfo != null) {
                UserInfo userInfo = mUserInfoLongSparseArray.get(inviteInfo.uid);
                if (userInfo != null) {
                    String url = FP.empty(userInfo.iconUrl) ? userInfo.iconUrl_144_144 : userInfo.iconUrl;
                    if (!FP.empty(url)) {
                        FaceHelper.loadFaceWithPlaceholder(url, userInfo.iconIndex, FaceHelper.FaceType.FriendFace, holder.imgPortrait, R.drawable.default_portrait_140_140);
                    } else {
                        holder.imgPortrait.setImageResource(R.drawable.default_portrait_140_140);
                    }
                } else {
                    holder.imgPortrait.setImageResource(R.drawable.default_portrait_140_140);
                }
                StringBuilder text = new StringBuilder();
                if(userInfo != null && !FP.empty(userInfo.nickName)){
                    // Writes the profile nickname into the InviteInfo object itself. That same
                    // object sits in the list from getInviteList, so the name stays even if this
                    // row is drawn without the cache.
                    inviteInfo.nick = userInfo.nickName;
                }
                if (!FP.empty(inviteInfo.nick)) {
                    text.append(inviteInfo.nick);
                    text.append(" ");
                }
                text.append("邀请你一起玩耍哦！");
                // The bracketed channel label is appended only when filterM returns a non-empty
                // string.
                String filterM = ZYChannelUtils.INSTANCE.filterM(inviteInfo.channelId);
                if (!FP.empty(filterM) ) {
                    text.append(" [");
                    text.append(filterM);
                    text.append("]");
                }
                String content = text.toString();
                SpannableStringBuilder style = new SpannableStringBuilder(content);
                // Nick in the accent color, the rest of the line in grey
                int start = 0;
                // Example: with nick "Amy" (length 3), 0 to 3 gets the accent color, and start
                // moves to 3 and then to 4 to skip the space. Grey then runs from 4 to the end.
                // With no nick, the grey span covers the whole text from 0.
                if (!FP.empty(inviteInfo.nick)) {
                    style.setSpan(new ForegroundColorSpan(CommonUtils.getColor(R.color.color_text_8086E0)), start, start + inviteInfo.nick.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    start += inviteInfo.nick.length();
                    start++;
                }
                style.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                holder.tvName.setText(style);
                // A new listener is set on every bind because recycled rows would otherwise keep
                // the previous invite's channel.
                holder.itemView.setOnClickListener(new InviteItemClickListener(inviteInfo));
            }
        }

        private void updateRecommendItem(final LoginSwitchInfo.NewUserRecommend recommend, RecommendHolder holder) {
            if(recommend == null){
                return;
            }
            // Unlike invites, a recommendation carries its own logo, text and game name, so no
            // profile lookup is needed.
            FaceHelper.loadFaceWithPlaceholder(recommend.logo, recommend.logoIndex, FaceHelper.FaceType.FriendFace, holder.imgPortrait, R.drawable.default_portrait_140_140);
            holder.tvName.setText(recommend.bcContext);
            holder.tvGame.setText(recommend.gameName);
            holder.itemView.setOnClickListener(new RecommendClickListener(recommend));

        }

        class InviteItemClickListener implements View.OnClickListener {

            private final InviteInfo inviteInfo;

            public InviteItemClickListener(InviteInfo inviteInfo) {
                this.inviteInfo = inviteInfo;
            }

            @Override
            public void onClick(View v) {
                // The entry source is reported before navigation and the join source after it,
                // both keyed to this invite's top channel id.
                CoreManager.getCore(StatisticReport.class).reportChannelEntrySource("invite_list");
                //跳转页面
                NavigationUtils.toGameVoiceChannel(InviteFansActivity.this, inviteInfo.topSid, inviteInfo.subSid);
                CoreManager.getCore(StatisticReport.class).reportJoinChannelFrom(HiidoStaticEnum.JoinChannelFromType.INVITE_NOTICE, inviteInfo.topSid);
            }
        }

        class RecommendClickListener implements View.OnClickListener {

            private final LoginSwitchInfo.NewUserRecommend recommend;

            public RecommendClickListener(LoginSwitchInfo.NewUserRecommend s) {
                recommend = s;
            }

            @Override
            public void onClick(View v) {
                // Both reports go out before navigation, and the join source uses the same
                // INVITE_NOTICE type as invite rows.
                CoreManager.getCore(StatisticReport.class).reportNewUserRecommendClick();

                CoreManager.getCore(StatisticReport.class).reportJoinChannelFrom(HiidoStaticEnum.JoinChannelFromType.INVITE_NOTICE, recommend.topSid);
                NavigationUtils.toGameVoiceChannel(InviteFansActivity.this, recommend.topSid, recommend.subSid);
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a layout only when no recycled view is given, and stores the holder as the
            // view's tag so later binds skip the lookups.
            if (getItemViewType(position) == INVITE_TYPE) {
                Holder holder;
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.item_invite_layout, parent, false);
                    holder = new Holder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (Holder) convertView.getTag();
                }
                Object item = getItem(position);
                // The instanceof check guards the cast, so a null item leaves the recycled row
                // showing its previous content.
                if (item != null && getItem(position) instanceof InviteInfo) {
                    updateInviteItem((InviteInfo) getItem(position), holder);
                }
            } else {
                RecommendHolder holder;
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.layout_im_recommend, parent, false);
                    holder = new RecommendHolder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (RecommendHolder) convertView.getTag();
                }
                Object item = getItem(position);
                if (item != null && getItem(position) instanceof LoginSwitchInfo.NewUserRecommend) {
                    updateRecommendItem((LoginSwitchInfo.NewUserRecommend) getItem(position), holder);
                }
            }

            return convertView;
        }

        /**
         * Caches the invite row's views. itemView is kept so the click listener can be swapped on
         * each bind.
         */
        class Holder {
            public CircleImageView imgPortrait;
            public TextView tvName;
            public View itemView;

            public Holder(View v) {
                itemView = v;
                tvName = (TextView) v.findViewById(R.id.tv_name);
                imgPortrait = (CircleImageView) v.findViewById(R.id.iv_portrait);
            }
        }

        /**
         * Same as Holder, plus the game-name text used only by recommendation rows.
         */
        class RecommendHolder {
            public CircleImageView imgPortrait;
            public TextView tvName;
            public TextView tvGame;
            public View itemView;

            public RecommendHolder(View v) {
                itemView = v;
                tvName = (TextView) v.findViewById(R.id.tv_name);
                imgPortrait = (CircleImageView) v.findViewById(R.id.iv_portrait);
                tvGame = (TextView) v.findViewById(R.id.tv_game);
            }
        }
    }


    @Override
    public View.OnClickListener getLoadListener() {
        return new LoadClickListener();
    }


    class LoadClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            MLog.debug(TAG, "getLoadListener");
            showListView();
        }
    }

    /**
     * Registered for IBroadCastClient. On each notification it rereads both sources and redraws
     * the list.
     */
    @CoreClientListener(coreClientClass = IBroadCastClient.class)
    public void getNewMsgNotify() {
        showListView();
    }

}
