/*
 * Shows one user's voice channels in a pull-to-refresh list inside a pager, either as a main tab
 * or on another user's profile. requestData checks network and, in main-tab mode, login. It may
 * show loading, then calls queryMyChannels tagged with TAG. The reply comes later through the
 * updateAllMyChannelList core event, which drops other tags and uids and then fills the adapter or
 * shows an error, reload or empty state. mUid and isInMainTab come from the arguments that
 * getInstance builds. The adapter reads the fragment's gender field to pick role icons.
 */
package com.yy.mobile.ui.profile.user;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.almefen.zhuiyin.R;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.ui.widget.headerviewpager.AbsListViewDelegate;
import com.yy.mobile.ui.widget.headerviewpager.ScrollableListener;
import com.yy.mobile.ui.widget.headerviewpager.ViewDelegate;
import com.yy.mobile.ui.widget.pager.PagerFragment;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.ZYChannelUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.auth.IAuthClient;
import com.garvato.business.auth.IAuthCore;
import com.garvato.business.channel.MemberIconSet;
import com.garvato.business.channel.ListMenuItem;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.business.gamevoice.api.MobileGameInfo;
import com.garvato.business.gamevoice.channel.MobileChannelInfo;
import com.garvato.business.statistic.HiidoStaticEnum;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.business.strategy.GameStrategyApi;
import com.garvato.business.user.UserInfo;
import com.garvato.common.core.CoreEvent;
import com.garvato.common.core.CoreError;
import com.garvato.common.core.CoreManager;

import java.util.ArrayList;
import java.util.List;

import tv.athena.util.ui.DimenUtil;

public class UserChannelTabFragment extends PagerFragment implements ScrollableListener {
    private static final String TAG = "UserChannelTabFragment";

    GameVoiceChannelAdapter mGameVoiceChannelAdapter;
    /**
     * Package-private so the reload listener can read it. It is set in onCreate and replaced by
     * the new uid on login when isInMainTab is true.
     */
    long mUid;
    private View mView;

    private PullToRefreshListView mListView;
    /**
     * Returned by getViewDelegate for the scrollable header pager.
     */
    private AbsListViewDelegate mViewDelegate = new AbsListViewDelegate();
    /**
     * Starts as Female until updateGender sees a different value; the adapter uses it to pick the
     * male or female role icon.
     */
    private UserInfo.Gender gender = UserInfo.Gender.Female;
    /**
     * Chooses between the "no my channel" and "no ta channel" empty texts.
     */
    private boolean isMyself = false;

    /**
     * 是否能被自动加载
     */
    private boolean isInMainTab = true;

    /**
     * The arguments are the only path for the uid and mode; onCreate reads them back under the
     * same two keys.
     */
    public static PagerFragment getInstance(long yyuid, boolean isInMainTab) {
        UserChannelTabFragment fragment = new UserChannelTabFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("key_yyuid", yyuid);
        bundle.putBoolean("key_is_in_main_tab", isInMainTab);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is used without a null check, so the fragment has to be built through
        // getInstance.
        isInMainTab = getArguments().getBoolean("key_is_in_main_tab");
        mUid = getArguments().getLong("key_yyuid");
        isMyself = mUid == CoreManager.getAuthCore().getUserId();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.user_channel_list_fragment, container, false);
        mListView = mView.findViewById(R.id.list_my_channel);

        mGameVoiceChannelAdapter = new GameVoiceChannelAdapter(mView.getContext(), R.layout.gamevoice_favor_channel_item);

        mListView.setAdapter(mGameVoiceChannelAdapter);
        mListView.setOnRefreshListener(refreshListener);

        // Positions are shifted down by one before the adapter lookup. Position 0 gives -1, which
        // getItem rejects by returning null, so that click does nothing.
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            // The click only goes ahead when checkNetToast returns true.
            if (checkNetToast()) {
                MobileGameInfo mobileGameInfo = mGameVoiceChannelAdapter.getItem(position - 1);
                if (mobileGameInfo != null) {
                    NavigationUtils.toGameVoiceChannel(getContext(), mobileGameInfo.getTopSid());
                    reportJoinChannelEntrance(mobileGameInfo.getTopSid());
                    CoreManager.getCore(StatisticReport.class).reportJoinChannelFrom(HiidoStaticEnum.JoinChannelFromType.ENUM_8, mobileGameInfo.getTopSid());
                }
            }
        });

        // Registered on the inner ListView. It returns true in both branches, so the long press is
        // always consumed.
        mListView.getRefreshableView().setOnItemLongClickListener((parent, view, position, id) -> {
            final MobileGameInfo gameInfo = mGameVoiceChannelAdapter.getItem(position - 1);
            if (gameInfo == null) {
                return true;
            }
            List<ListMenuItem> list = new ArrayList<>(2);
            list.add(new ListMenuItem("进入频道", () -> {
                NavigationUtils.toGameVoiceChannel(getContext(), gameInfo.getTopSid());
                CoreManager.getCore(StatisticReport.class).reportJoinChannelFrom(HiidoStaticEnum.JoinChannelFromType.ENUM_8, gameInfo.getTopSid());
            }));
            // The leave option is offered only for channels the user does not own; the enter
            // option is always present.
            if (!gameInfo.isOwner()) {
                list.add(new ListMenuItem("退出公会", () -> getDialogManager().showOkCancelDialog("退出公会将失去在该频道累积的所有贡献和该频道的马甲",
                        "确定", "取消", new DialogManager.OkCancelDialogListener() {

                            @Override
                            public void onOk() {
                                // Network is checked again when the user confirms. The row is
                                // removed from the adapter right after leaveGuild is called,
                                // without waiting for any reply.
                                if (checkNetToast()) {
                                    CoreManager.getCore(StatisticReport.class).reportLeaveGuild("1");
                                    CoreManager.getCore(IAuthCore.class).leaveGuild(gameInfo.getTopSid());
                                    mGameVoiceChannelAdapter.removeChannel(gameInfo.getTopSid());
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        })));
            }

            getDialogManager().showListViewMenu(list);
            return true;
        });

        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume requests the list again with loading shown. The gender update uses cached
        // user info and returns early when that info is null.
        requestData(mUid);
        updateGender(CoreManager.getUserCore().getUserInfo(mUid));
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Coming back from hidden refreshes quietly, without the loading state.
            boolean isForce = false;
            requestData(mUid, isForce);
        }
    }

    /**
     * Initialised as a field, so it exists before onCreateView registers it.
     */
    PullToRefreshBase.OnRefreshListener2 refreshListener = new PullToRefreshBase.OnRefreshListener2<ListView>() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            // Without network the pull spinner is not left running: it is closed 100 ms later
            // through the fragment's handler.
            if (!checkNetToast()) {
                getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mListView.onRefreshComplete();
                    }
                }, 100);
                return;
            }
            requestData(mUid);
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        }
    };

    private void reportJoinChannelEntrance(long sid) {
        // The entrance is reported only when the listed uid is the signed-in user.
        if (CoreManager.getAuthCore().isMe(mUid)) {
            CoreManager.getCore(StatisticReport.class).reportChannelEntrance("my_channels", null, 0L, sid);
        }
    }

    /**
     * The one-argument form always shows loading.
     */
    private void requestData(long yyuid) {
        requestData(yyuid, true);
    }


    @Override
    public void onLogout() {
        super.onLogout();
        // Only the main-tab list reacts to logout. When checkNoNetwork returns true, the no-login
        // view is not shown.
        if (isInMainTab) {
            if (checkNoNetwork()) {
                return;
            }
            showNoLogin();
        }
    }

    @Override
    @CoreEvent(coreClientClass = IAuthClient.class)
    public void onLeaveGuild(long sid) {
    }


    @CoreEvent(coreClientClass = IGameVoiceClient.class)
    public void updateAllMyChannelList(long yyuid, List<MobileGameInfo> mobileGameInfos, CoreError error, String fragmentTag) {
        MLog.info(TAG, "updateAllMyChannelList uid:%s  list:%s error:%s", yyuid, mobileGameInfos, error);
        if (!TAG.equals(fragmentTag)) {
            return;
        }
        if (yyuid != mUid) {
            return;
        }
        // hideStatus also ends the pull spinner, so it runs before both the error and the success
        // paths.
        hideStatus();
        if (error != null) {
            // 1000: network error
            if (error.code == 1000) {
                showNetworkErr();
            } else {
                showReload();
            }
        } else {
            mGameVoiceChannelAdapter.setMobileGameInfosList(mobileGameInfos);
            // getCount includes the optional amuse row, so the empty view appears only when both
            // the list and that row are absent.
            if (mGameVoiceChannelAdapter.getCount() == 0) {
                int bottomRes = R.string.no_my_channel;
                if (!isMyself) {
                    bottomRes = R.string.no_ta_channel;
                }
                showNoData(mView, com.ixnofen.R.drawable.icon_neirongkong, bottomRes);
            }
        }
    }

    @CoreEvent(coreClientClass = IGameVoiceClient.class)
    public void notifyCreateMobileChannel(MobileChannelInfo channealInfo, String how) {
        if (isInMainTab) {
            requestData(mUid, false);
        }

    }

    /**
     * Ignores null info and other users, and redraws rows only when the gender actually changes.
     */
    public void updateGender(UserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        if (userInfo.userId == mUid && (gender != userInfo.gender)) {
            gender = userInfo.gender;
            mGameVoiceChannelAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoginSucceed(long uid) {
        super.onLoginSucceed(uid);
        hideStatus();
        // isMyself is compared with the auth core's current id, not directly with the uid
        // argument.
        isMyself = uid == CoreManager.getAuthCore().getUserId();

        // Only the main-tab list follows the account that logged in; a profile list keeps its
        // original uid.
        if (isInMainTab) {
            mUid = uid;
            requestData(mUid);
        }
    }

    @Override
    public void showLoading() {
        if (!isDataEmpty()) {
            mListView.setRefreshing();
        } else {
            super.showLoading();
        }
    }

    @Override
    public void hideStatus() {
        super.hideStatus();
        mListView.onRefreshComplete();
    }

    private boolean isDataEmpty() {
        return mGameVoiceChannelAdapter.getCount() > 0 ? false : true;
    }

    @Override
    public View.OnClickListener getLoadListener() {
        return new UserChannelTabFragment$ReloadClickListener(this);
    }

    /**
     * For example, in main-tab mode while not logged in, it shows no-login and sends no query. On
     * another user's profile, it skips the login check and queries directly. In every case, no
     * network ends the call first.
     */
    final void requestData(long yyuid, boolean isShowLoading) {
        MLog.debug(this, "requestData uid:%d", yyuid);
        if (checkNoNetwork()) {
            return;
        }
        if (isInMainTab) {
            if (isLogined()) {
                if (isShowLoading) {
                    showLoading();
                }
                CoreManager.getCore(GameStrategyApi.class).queryMyChannels(yyuid, TAG);
            } else {
                showNoLogin();
            }
        } else {
            if (isShowLoading) {
                showLoading();
            }
            CoreManager.getCore(GameStrategyApi.class).queryMyChannels(yyuid, TAG);
        }
    }

    @Override
    public View getDelegateView() {
        // The header pager tracks scrolling on the inner ListView, not on the pull-to-refresh
        // wrapper.
        return mListView.getRefreshableView();
    }

    @Override
    public ViewDelegate getViewDelegate() {
        return mViewDelegate;
    }

    /**
     * Lists the optional amuse channel first, then the fetched channels. For example, with an
     * amuse channel and 3 fetched entries, getCount is 4, getItem(0) is the amuse channel, and
     * getItem(1) is the first fetched entry.
     */
    class GameVoiceChannelAdapter extends BaseAdapter {
        private int resourceId;
        private Context mContext;
        private List<MobileGameInfo> mMobileGameInfosList;
        /**
         * Overwritten on every getView call; it only holds the row currently being bound.
         */
        private MobileGameInfo mCurrentMobileGameInfo;
        private MobileGameInfo mAmuseChannel;

        public GameVoiceChannelAdapter(Context context, int resourId) {
            mMobileGameInfosList = new ArrayList<MobileGameInfo>();
            this.mContext = context;
            this.resourceId = resourId;
        }

        @Override
        public int getCount() {
            if (mAmuseChannel == null) {
                return mMobileGameInfosList.size();
            } else {
                return mMobileGameInfosList.size() + 1;
            }
        }

        @Override
        public MobileGameInfo getItem(int position) {
            // Returns null for any out-of-range position, including the -1 that the click
            // listeners can pass.
            if (position < 0 || position >= getCount()) {
                return null;
            }
            if (mAmuseChannel != null) {
                if (position == 0) {
                    return mAmuseChannel;
                }
                return mMobileGameInfosList.get(position - 1);
            } else {
                return mMobileGameInfosList.get(position);
            }
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MLog.debug(this, "getView pos:%d", position);
            mCurrentMobileGameInfo = getItem(position);

            // Read for each row, so a gender change followed by notifyDataSetChanged redraws the
            // role icons.
            boolean isMale = (gender == UserInfo.Gender.Male);
            ViewHolder viewHolder;
            if (convertView == null) {
                // Inflated without a parent; the ViewHolder is stored as the tag so recycled rows
                // skip the findViewById lookups.
                convertView = LayoutInflater.from(mContext).inflate(resourceId, null);
                viewHolder = new ViewHolder();
                viewHolder.channelLogo = (ImageView) convertView.findViewById(R.id.gamevoice_channelLogo);
                viewHolder.channelName = (TextView) convertView.findViewById(R.id.gamevoice_TxChannelName);
                viewHolder.channelRole = (ImageView) convertView.findViewById(R.id.channel_role_image);
                viewHolder.onlineNum = (TextView) convertView.findViewById(R.id.online_num);
                viewHolder.channelId = (TextView) convertView.findViewById(R.id.channel_id);
                viewHolder.tvScore = convertView.findViewById(R.id.tv_score);
                viewHolder.mAmuseFlag = convertView.findViewById(R.id.amuse_flag);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            int defaultLogoResId = R.drawable.icon_mobile_channel_logo_default;
            // Type 1 channels get the recreation-hall default logo, used both when there is no
            // logo URL and as the load fallback.
            if (mCurrentMobileGameInfo.channelType == 1) {
                defaultLogoResId = R.drawable.adminpic_recreationhall;
            }

            if (StringUtils.isNullOrEmpty(mCurrentMobileGameInfo.getChannelLogo())) {
                ImageManager.instance().loadImage(getContext(), defaultLogoResId, viewHolder.channelLogo);
            } else {
                ImageManager.instance().loadImage(getContext(), mCurrentMobileGameInfo.getChannelLogo(), viewHolder.channelLogo,
                        DimenUtil.dpToPx(48f), DimenUtil.dpToPx(48f), defaultLogoResId);
            }
            viewHolder.channelName.setText(mCurrentMobileGameInfo.getChannelName());
            // The role icon shows only for type 0 channels with a role of 0 or more; otherwise it
            // is removed from layout.
            if (mCurrentMobileGameInfo.getRole() > -1 && mCurrentMobileGameInfo.channelType == 0) {
                viewHolder.channelRole.setVisibility(View.VISIBLE);
                viewHolder.channelRole.setImageBitmap(MemberIconSet.getMemberIcon(mCurrentMobileGameInfo.getRole(), isMale));
            } else {
                viewHolder.channelRole.setVisibility(View.GONE);
            }
            viewHolder.onlineNum.setText(String.valueOf(mCurrentMobileGameInfo.getOnlineNum()));
            String channel = mCurrentMobileGameInfo.getChannelId();
            viewHolder.channelId.setText(ZYChannelUtils.INSTANCE.filterM(channel));
            // Any non-zero channel type shows the amuse flag.
            if (mCurrentMobileGameInfo.channelType == 0) {
                viewHolder.mAmuseFlag.setVisibility(View.GONE);
            } else {
                viewHolder.mAmuseFlag.setVisibility(View.VISIBLE);
            }
            viewHolder.tvScore.setText(String.valueOf(mCurrentMobileGameInfo.totalScore));
            return convertView;
        }

        public void setMobileGameInfosList(List<MobileGameInfo> list) {
            mMobileGameInfosList = FP.getSnapshot(list);
            notifyDataSetChanged();
        }

        public void setAmuseChannel(MobileChannelInfo amuseChannel) {
            if (amuseChannel != null) {
                // The amuse channel is wrapped into a MobileGameInfo so getItem can return one
                // type for every row.
                mAmuseChannel = new MobileGameInfo(amuseChannel);
            } else {
                mAmuseChannel = null;
            }
            notifyDataSetChanged();
        }

        public void removeChannel(long sid) {
            // Only the first entry with a matching sid is removed. Returning right after the
            // remove keeps the for-each loop from advancing over a changed list, which would throw
            // ConcurrentModificationException. If nothing matches, the list is left unchanged.
            for (MobileGameInfo mobileGameInfos : mMobileGameInfosList) {
                if (sid == mobileGameInfos.getTopSid()) {
                    mMobileGameInfosList.remove(mobileGameInfos);
                    notifyDataSetChanged();
                    return;
                }
            }
        }

        class ViewHolder {
            ImageView channelLogo;
            TextView channelName;
            TextView onlineNum;
            TextView channelId;
            ImageView channelRole;
            TextView tvScore;
            View mAmuseFlag;
        }
    }
}
