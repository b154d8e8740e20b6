/*
 * Shows a paged list of the users online in one sub-channel and lets the viewer act on each of
 * them. The launch extras fix topSid and subSid and pick one of three modes: plain browsing,
 * choosing a gift recipient (fromGift), or the select-user action, which hands back a uid as the
 * activity result. onCreate reads the extras, builds the views, asks for the first page of 40 and
 * subscribes to the medal and config streams. Pages arrive in onGetPageUsers, which appends new
 * items and then fetches medals and avatars for them. Tapping an item's action button sends a
 * chat-control request tagged with a fresh context; its reply, handled in
 * onUserDisableTypingState, checks follow state and builds the operation popup. Role changes come
 * back through a callback that holds the activity weakly.
 */
package com.yy.mobile.ui.gamevoice.subchannel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.LongSparseArray;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.lib_zxing.R;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.yy.mobile.list.ArrayListAdapter;
import com.yy.mobile.ui.gamevoice.BaseInnerChannelActivity;
import com.yy.mobile.ui.gamevoice.ChannelUserActions;
import com.yy.mobile.ui.gamevoice.subchannel.items.ChannelUserItem;
import com.yy.mobile.ui.gamevoice.widget.UserItems;
import com.yy.mobile.ui.im.addfriend.AddFriendStrategyManager;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.widget.EndlessListScrollListener;
import com.yy.mobile.ui.widget.SimpleRightTextTitleBar;
import com.yy.mobile.ui.widget.StatusLayout;
import com.yy.mobile.ui.widget.dialog.ButtonItem;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.ui.widget.dialog.TimeOutProgressDialog;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobilevoice.common.proto.noble.YypNoble;
import com.garvato.business.channel.ChannelActionService;
import com.garvato.business.channel.ChannelInfo;
import com.garvato.business.channel.ChannelUserInfo;
import com.garvato.business.channel.ChannelUserService;
import com.garvato.business.channel.config.ChannelConfigApi;
import com.garvato.business.channel.medal.bean.ChannelMedal;
import com.garvato.business.channel.medalcore.ChannelMedalCore;
import com.garvato.business.follow.IAttentionService;
import com.garvato.business.gamevoice.ChannelInfoCore;
import com.garvato.business.gamevoice.IChannelInfoClient;
import com.garvato.business.gamevoice.IChannelMemberClient;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.business.gamevoice.IMicOperationCallback;
import com.garvato.business.gamevoice.IMobileChannelManager;
import com.garvato.business.gamevoice.api.MobileChannelRole;
import com.garvato.business.prop.IPropCore;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.business.strategy.GameStrategyApi;
import com.garvato.business.strategy.model.ChannelConfig;
import com.garvato.business.strategy.model.CloseMicInfo;
import com.garvato.business.strategy.service.CountLeftResult;
import com.garvato.business.user.UserInfo;
import com.garvato.business.user.UserMedalService;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreManager;
import com.bratevik.outlet.IProtoMgr;
import com.bratevik.outlet.SessRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

public class ChannelOnlineUsersActivity extends BaseInnerChannelActivity {
    /**
     * Context tag sent with every page request; onGetPageUsers ignores replies that carry any
     * other tag.
     */
    private static final String CTX_USERS = "online_user_context";
    private static final String KEY_TOP_SID = "topsSid";
    private static final String KEY_SUB_SID = "subSid";
    private static final String KEY_SHOW_BATCH_SCHEDULE = "showBatchSchedule";
    private static final String KEY_FROM_GIFT = "fromGift";
    /**
     * Extra holding a serializable List<Long> of uids that are never added to the list.
     */
    private static final String KEY_EXCLUSE_USER = "excluse_user";
    /**
     * Page size. Page n (1-based) asks for offset (n-1)*40, so page 3 requests 40 users starting
     * at offset 80.
     */
    private static final int LIMIT = 40;
    private static final String TAG = "ChannelOnlineUsersActivity";
    /**
     * When the launch intent carries this action (compared ignoring case), tapping a user returns
     * its uid through setResult and closes, and items are built without operate controls.
     */
    private static final String ACTION_SELECT_USER = "com.almefen.zhuiyin.intent.action.select_user";
    private SimpleRightTextTitleBar mTitleBar;
    private TimeOutProgressDialog timeOutProgressDialog;

    private ListView mListView;
    private ChannelUsersAdapter mAdapter;
    private MyUserRoleCallback mCallback;
    private EndlessListScrollListener mEndlessListener;
    private long topSid;
    private long subSid;
    /**
     * Set by onGetPageUsers to whether the last page came back full; the endless-scroll listener
     * loads more only while it is true.
     */
    private boolean hasMore;
    /**
     * Copied from the channel config. Any nonzero value stops admins and on-mic members from batch
     * scheduling in canDisp.
     */
    private int dispSwitch = 0;
    private ChannelConfig mChannelConfig;
    /**
     * Stays -1 until onGetScheduleLeftCount answers for the current user. Only an exact 0 blocks
     * batch scheduling, so an unanswered query does not block it.
     */
    private int mLeftScheduleCount = -1;
    private boolean showBatchSchedule = true;
    private boolean fromGift = false;
    private String mAction;
    /**
     * Filled once from the launch extra in initParams and checked per user in onGetPageUsers.
     */
    private Set<Long> mExcluseUserIds = new TreeSet<>();
    /**
     * User whose action menu was requested last; onUserDisableTypingState acts only on a reply for
     * this uid.
     */
    private ChannelUserInfo mChannelUserInfo;
    /**
     * Latest map from the medal stream, kept so that items built by later pages get their channel
     * medals when they are created.
     */
    private Map<Long, List<ChannelMedal>> mChannelMedalMap;

    /**
     * 1-based index of the page last requested. It is 0 only before the first load;
     * performLoadData turns 0 into 1.
     */
    int mPageIndex = 0;

    /**
     * Permission is checked again when the user confirms, not when the dialog opened, so a
     * dispSwitch change that arrives in between is honoured.
     */
    private DialogManager.OkCancelDialogListener oneScheduleListener = new DialogManager.OkCancelDialogListener() {
        @Override
        public void onOk() {
            if (canDisp()) {
                scheduleMobileUsers();
            }
        }

        @Override
        public void onCancel() {

        }
    };

    /**
     * Decides whether batch scheduling may run. A member role of 0xFF or 230 passes no matter what
     * dispSwitch is. Admin power or being on mic passes only while dispSwitch is 0; otherwise a
     * toast explains the block. Any other user gets false with no toast.
     */
    private boolean canDisp() {
        MobileChannelRole role = CoreManager.getGameVoiceSupport().getCurrentUserRole();
        int memberRole = CoreManager.getCore(IChannelMemberClient.class)
                .getMemberRole(topSid, subSid);
        if (memberRole == 0xFF || memberRole == 230) {
            return true;
        } else if ((role != null && role.hasAdminPower())
                || CoreManager.getCore(IChannelMemberClient.class).isMemberOnMic(topSid, subSid)) {
            if (dispSwitch == 0) {
                return true;
            }
            toast("您已暂时被会长/VP关闭了调度权限");
        }
        return false;
    }

    /**
     * Decides only whether the batch button is shown. Admin power or being on mic is enough;
     * unlike canDisp it ignores dispSwitch and the 0xFF/230 member roles.
     */
    private boolean canShowDisp() {
        MobileChannelRole role = CoreManager.getGameVoiceSupport().getCurrentUserRole();
        if (role == null || !role.hasAdminPower()) {
            //当前用户对应的身份没有管理员以上权限
            if (!CoreManager.getCore(IChannelMemberClient.class).isMemberOnMic(topSid, subSid)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 前往此界面的入口 1、查看subChannel用户 2、调度自己的channel用户
     */
    public static void launch(Context context, long topSid, long subSid, boolean showBatchSchedule) {
        Intent intent = new Intent(context, ChannelOnlineUsersActivity.class);
        intent.putExtra(KEY_TOP_SID, topSid);
        intent.putExtra(KEY_SUB_SID, subSid);
        // showBatchSchedule also feeds setIsSimpleRoom in the operation dialog, as its negation.
        intent.putExtra(KEY_SHOW_BATCH_SCHEDULE, showBatchSchedule);
        NavigationUtils.slideStartActivity(context, intent);
    }

    /**
     * Targets the channel the user is in right now and hides the batch button; tapping an item
     * posts that user to the prop core and closes.
     */
    public static void launchFromGift(Context context) {
        Intent intent = new Intent(context, ChannelOnlineUsersActivity.class);
        intent.putExtra(KEY_TOP_SID, CoreManager.getGameVoiceSupport().getCurrentTopSid());
        intent.putExtra(KEY_SUB_SID, CoreManager.getGameVoiceSupport().getCurrentSubChannelSid());
        intent.putExtra(KEY_SHOW_BATCH_SCHEDULE, false);
        intent.putExtra(KEY_FROM_GIFT, true);
        NavigationUtils.slideStartActivity(context, intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.almefen.zhuiyin.R.layout.activity_channel_online_users);

        // Order matters: initParams sets topSid, subSid and the mode flags that initViews and the
        // first request read, and initViews creates mAdapter before the Rx streams can deliver
        // medals.
        initParams();
        initViews();
        showLoading();
        performLoadData();
        initRxJava();
    }

    private void initParams() {
        Intent intent = getIntent();
        if (intent != null) {
            topSid = intent.getLongExtra(KEY_TOP_SID, 0);
            subSid = intent.getLongExtra(KEY_SUB_SID, 0);
            showBatchSchedule = intent.getBooleanExtra(KEY_SHOW_BATCH_SCHEDULE, true);
            fromGift = intent.getBooleanExtra(KEY_FROM_GIFT, false);
            mAction = intent.getAction();
            // Unchecked cast; the extra is expected to be a List<Long> of uids to hide.
            List<Long> exclusiveUserIds = (List<Long>) intent.getSerializableExtra(KEY_EXCLUSE_USER);
            if (exclusiveUserIds != null) {
                mExcluseUserIds.addAll(exclusiveUserIds);
            }
        }

        if (topSid == 0) {
            finish();
        }
        // dispSwitch keeps its default of 0 when the stored config is empty.
        mChannelConfig = CoreManager.getCore(ChannelConfigApi.class).findChannelConfig(topSid, subSid);
        if (!mChannelConfig.isEmpty()) {
            dispSwitch = mChannelConfig.dispSwitch;
        }
        // Asynchronous; the answer comes back through onGetScheduleLeftCount and sets
        // mLeftScheduleCount.
        requestScheduleLeftCount();
        // Handed to ChannelUserActions as the role callback; its weak reference is cleared in
        // onDestroy.
        mCallback = new MyUserRoleCallback(this);
    }

    @SuppressLint("CheckResult")
    private void initRxJava() {
        // The map is stored even when empty, so later pages still see the newest state, but the
        // adapter is only refreshed when the map has entries.
        CoreManager.getCore(ChannelMedalCore.class).getOtherUserMedals()
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(channelMedalMap -> {
                    this.mChannelMedalMap = channelMedalMap;
                    if (mAdapter == null || FP.empty(channelMedalMap)) {
                        return;
                    }
                    mAdapter.updateChannelMedal(channelMedalMap);
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        MLog.info(TAG, "queryOnlineChannelMedal error: %s", throwable);
                    }
                });
        // Each non-null update replaces both the config and dispSwitch, so canDisp always reads
        // the latest switch.
        CoreManager.getCore(ChannelConfigApi.class).channelConfigUpdates()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(channelConfig -> {
                    if (channelConfig != null) {
                        mChannelConfig = channelConfig;
                        dispSwitch = channelConfig.dispSwitch;
                    }
                });
    }

    private void initViews() {
        mTitleBar = (SimpleRightTextTitleBar) findViewById(com.almefen.zhuiyin.R.id.status_bar);
        if (fromGift) {
            mTitleBar.setTitlte("选择送礼人员");
        } else {
            mTitleBar.setTitlte("现场用户");
        }
        mTitleBar.setLeftBtn(com.almefen.zhuiyin.R.drawable.icon_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Both conditions are needed: the caller must allow batch scheduling and the viewer must
        // be an admin or on mic.
        if (canShowDisp() && showBatchSchedule) {
            mTitleBar.setRightText("批量调度", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmSchedule();
                }
            });
        }

        mListView = (ListView) findViewById(com.almefen.zhuiyin.R.id.list_view);
        mAdapter = new ChannelUsersAdapter();
        mListView.setAdapter(mAdapter);
        mEndlessListener = new EndlessListScrollListener(
                (StatusLayout) findViewById(com.almefen.zhuiyin.R.id.status_container));
        mEndlessListener.setListener(new EndlessListScrollListener.EndlessListener() {
            @Override
            public void onLoadData() {
                // The page index goes up before the request, so performLoadData asks for the next
                // offset.
                mPageIndex++;
                performLoadData();
            }

            @Override
            public boolean shouldLoadData() {
                // mPageIndex > 0 blocks paging before the first page is requested; a short page
                // sets hasMore false and stops further loads.
                return mPageIndex > 0 && hasMore;
            }

        });
        mListView.setOnScrollListener(mEndlessListener);
    }

    final void confirmSchedule() {
        this.getDialogManager().showOkCancelDialog("批量调度该子频道的手机成员到我所在的频道", "确定", "取消",
                oneScheduleListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the activity reference so that role results arriving later are ignored.
        if (mCallback != null) {
            mCallback.onDestroy();
        }
        // The shared Config singleton still refers to this screen's target user and listeners;
        // clearing it keeps the next screen from reusing them.
        ChannelUserActions.Config.getInstance().clear();
        AddFriendStrategyManager.getInstance().stop();
    }

    @Override
    public void hideStatus() {
        super.hideStatus();
        // Also tells the endless listener that the load is done, so it can trigger the next page.
        mEndlessListener.onLoadComplete();
    }

    /**
     * With no network, shows the reload view instead. Otherwise an index of 0 or less becomes 1
     * and the request covers that page; for example mPageIndex 2 asks for 40 users from offset 40.
     */
    final void performLoadData() {
        if (!checkNetToast()) {
            showReload();
            return;
        }
        int pageIndex = mPageIndex;
        if (pageIndex <= 0) {
            pageIndex = 1;
        }
        mPageIndex = pageIndex;
        requestOnlineAudienceList((mPageIndex - 1) * LIMIT, LIMIT);
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void closeMicrophoneFail() {
        toast("闭麦失败");
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void closeMicrophoneSucceeded(CloseMicInfo name) {
        UserInfo loginUser = CoreManager.getUserCore().getCurrentUserInfo();
        if (name == null || loginUser == null) {
            return;
        }
        if (isResume()) {
            toast("闭麦成功");
        }
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void updateKickOffOnlineUser(final long uid) {
        // Kick events can arrive after the screen has gone, so the adapter is only touched while
        // the activity is valid.
        if (!this.checkActivityValid()) {
            return;
        }
        mAdapter.remove(uid);
    }

    @Override
    public View.OnClickListener getLoadListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                mPageIndex = 1;
                performLoadData(); // retry
            }
        };
    }

    @SuppressLint("CheckResult")
    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onGetPageUsers(String ctx, final int pageIndex, final List<ChannelUserInfo> userList) {
        if (!CTX_USERS.equals(ctx)) {
            // not my message.
            return;
        }

        // Called before the UI work is posted, so the endless listener is told early that this
        // load is complete.
        hideStatus();
        runOnUiThread(() -> {
            mAdapter.setNotifyOnChange(false);
            if (pageIndex == 0) {
                mAdapter.clear();
            }
            // len is the size of the returned page, so hasMore is true only when a full page came
            // back, whatever the exclusions removed from it.
            int len = userList != null ? userList.size() : 0;
            hasMore = (len == LIMIT);
            // uids is sized by len, but users already listed or excluded are skipped, so the array
            // is trimmed to the filled slots before the medal and user info queries.
            Long[] uids = new Long[len];

            if (len > 0) {
                // The viewer's role is read once per page and given to every new item, which uses
                // it to decide what it offers.
                int myRole = CoreManager.getCore(IChannelMemberClient.class).getMemberRole(topSid, subSid);
                int uidIndex = 0;
                for (ChannelUserInfo user : userList) {
                    // Skips users already in the list (pages can overlap) and excluded uids. The
                    // contains check walks the whole adapter for each user.
                    if (mAdapter.notContainsUser(user) && !mExcluseUserIds.contains(user.userId)) {
                        ChannelUserItem item = new ChannelUserItem(getContext(), user, myRole, mListener);
                        // Gift mode never offers operations; otherwise items can be operated
                        // unless the select-user action is active.
                        if (fromGift) {
                            item.setCanOperate(false);
                        } else {
                            item.setCanOperate(!ACTION_SELECT_USER.equalsIgnoreCase(mAction));
                        }
                        if (mChannelMedalMap != null) {
                            item.updateChannelMedal(mChannelMedalMap.get(user.userId));
                        }
                        mAdapter.addItem(item);
                        uids[uidIndex++] = user.userId;
                    }
                }
                // Trims to the users actually added; for example a full page of 40 with 3 already
                // listed leaves 37 uids.
                uids = Arrays.copyOf(uids, uidIndex);
            }

            notifyChannelUsersDataSetChanged();

            if (uids.length > 0) {
                // Medals and profile data are fetched only for the users added by this page.
                loadMedals(Arrays.asList(uids));
                List<Long> uidList = new ArrayList<>(uids.length);
                Collections.addAll(uidList, uids);
                // Profile data is fetched on the io scheduler and applied on the main thread. The
                // subscription ends on DESTROY, so no avatar update reaches a destroyed screen.
                CoreManager.getUserCore().fetchUserInfoList(uidList)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                        .subscribe(userInfos -> {
                            if (FP.empty(userInfos)) {
                                return;
                            }
                            // Maps uid to icon index, medium avatar URL and nickname; updateAvatar
                            // applies each entry to the item with that uid.
                            LongSparseArray<ChannelActionService.AvatarInfo> array = new LongSparseArray<>(userInfos.size());
                            for (UserInfo userInfo : userInfos) {
                                ChannelActionService.AvatarInfo info = new ChannelActionService.AvatarInfo(userInfo.iconIndex, userInfo.getMediumUrl(),userInfo.nickName);
                                array.put(userInfo.userId, info);
                            }
                            mAdapter.updateAvatar(array);
                        }, RxUtils.errorConsumer(TAG));
            }
        });
    }

    /**
     * The medal callback's thread is not fixed here, so the adapter update is posted to the UI
     * thread; a null result is ignored.
     */
    private void loadMedals(List<Long> uids) {
        CoreManager.getCore(UserMedalService.class).queryUserMedals(uids, medals -> {
            if (medals != null) {
                runOnUiThread(() -> mAdapter.updateMedal(medals));
            }
        });
    }

    /**
     * Posts the refresh so it can be requested from any thread; the null check covers calls made
     * before initViews.
     */
    private void notifyChannelUsersDataSetChanged() {
        runOnUiThread(() -> {
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * Compares only the sub-channel id with the one the viewer is in.
     */
    private boolean isInCurrentSubChannel() {
        return subSid == CoreManager.getGameVoiceSupport().getCurrentSubChannelSid();
    }

    private boolean isCurrentPageReq(long topSid, long subSid) {
        return (this.topSid == topSid && this.subSid == subSid);
    }

    /**
     * Role 150 is reported as 175 when ChannelInfoCore confirms ownership of subSid; every other
     * role is returned unchanged. Example: 150 for an owner becomes 175, 150 otherwise stays 150.
     */
    private int getRealRole(long subSid, int role) {
        if (role == 150 && CoreManager.getCore(ChannelInfoCore.class).isChannelOwnerCheck(subSid)) {
            return 175;
        }
        return role;
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onUpdateChanelMember(final UserInfo user, boolean isOnChannel) {
        if (user == null) {
            return;
        }

        runOnUiThread(() -> {
            mAdapter.updateRole(user.userId, getRealRole(subSid, user.role));
            MLog.info(TAG, "onUpdateChanelMember uid %s , role %s , subSid:%s", user.userId, user.role, subSid);
            if (user == null || !CoreManager.getAuthCore().isMe(user.userId)) {
                return;
            }
            int myRole = CoreManager.getCore(IChannelMemberClient.class).getMemberRole(topSid, subSid);
            for (int i = 0, ct = mAdapter.getCount(); i < ct; i++) {
                mAdapter.getItem(i).updateMyRole(myRole);
            }
            notifyChannelUsersDataSetChanged();
        });
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void yourMicrophoneBeClosed(String toastStr) {
        if (isResume()) {
            toast(toastStr);
        }
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    @Override
    public void onJoinChannel(long topSid, long subSid) {
        // Notification is paused during the loop; the posted refresh at the end redraws everything
        // once.
        mAdapter.setNotifyOnChange(false);
        // Items become operable only when the joined channel is the one this page lists. This sets
        // canOperate on every item, including those created non-operable for gift or select mode.
        boolean canOperate = this.topSid == topSid && this.subSid == subSid;
        int myRole = CoreManager.getCore(IChannelMemberClient.class).getMemberRole(topSid, subSid);
        for (int i = 0, ct = mAdapter.getCount(); i < ct; i++) {
            mAdapter.getItem(i).setCanOperate(canOperate);
            mAdapter.getItem(i).updateMyRole(myRole);
        }
        notifyChannelUsersDataSetChanged();
    }

    @NonNull
    protected List<ButtonItem> getMicItems(ChannelUserInfo user, long curTopSid, long curSubSid) {
        List<ButtonItem> items;
        ChannelInfo channelInfo = CoreManager.getGameVoiceSupport().getCurrentChannelInfo();
        boolean isGamingMode = channelInfo != null && channelInfo.channelMode == ChannelInfo.ChannelMode.MicQueue_Mode;
        items = new ArrayList<>(2);
        if (isGamingMode) {
            if (CoreManager.getCore(ChannelUserService.class).canDoubleMicTime(user.userId)) {
                items.add(new UserItems.UserDoubleMicItem(user, curTopSid));
            }
            if (curSubSid == CoreManager.getGameVoiceSupport()
                    .getCurrentSubChannelSid()) {
                if (CoreManager.getCore(ChannelUserService.class).canInviteMultiMic(user.userId)) {
                    items.add(new UserItems.UserInviteMicItem(user, curTopSid, true));
                } else if (CoreManager.getCore(ChannelUserService.class).canCancelMultiMic(user.userId)) {
                    items.add(new UserItems.UserInviteMicItem(user, curTopSid, false));
                }
                // These two checks decide which mic item is offered.
                if (CoreManager.getCore(ChannelUserService.class).canKickOffMic(user)) {
                    items.add(new UserItems.UserRemoveMicItem(user, curTopSid));
                }
                if (CoreManager.getCore(ChannelUserService.class).canDragUserToMic(user)) {
                    items.add(new UserItems.UserAddMicItem(user, curTopSid));
                }
            }
        }
        return items;
    }

    /**
     * Moves every item that ChannelUserActions counts as a manager operation into one grouped item
     * appended at the end. Iterator.remove is used so removing during the walk does not throw;
     * with no such item the list is left as is.
     */
    private void mergeManagerOperation(List<ButtonItem> items, ChannelUserInfo user) {
        if (items == null || items.isEmpty()) {
            return;
        }
        ChannelUserActions.ChannelUserItem channelUserItem;
        List<ButtonItem> managerItems = new ArrayList<>();
        ButtonItem item;
        for (Iterator<ButtonItem> iterator  = items.iterator(); iterator.hasNext();) {
            item = iterator.next();
            if (!(item instanceof ChannelUserActions.ChannelUserItem)) {
                continue;
            }
            channelUserItem = (ChannelUserActions.ChannelUserItem) item;
            if (ChannelUserActions.isManagerOperation(channelUserItem)) {
                managerItems.add(item);
                iterator.remove();
            }
        }
        if (managerItems.isEmpty()) {
            return;
        }
        items.add(new UserItems.UserManagerOperationItem(managerItems, getDialogManager(), user.userId));
    }

    /**
     * Items are identified by uid through getItemId, which notContainsUser relies on to spot
     * duplicates.
     */
    private static class ChannelUsersAdapter extends ArrayListAdapter<ChannelUserItem> {

        @Override
        public long getItemId(int position) {
            ChannelUserItem item = getItem(position);
            // A null item reports id 0.
            return item != null ? item.getUid() : 0;
        }

        /**
         * A uid of 0 is ignored. Only the first item with the uid is updated, and the refresh
         * happens only if a match is found.
         */
        public void updateRole(long uid, int newRole) {
            if (uid == 0) {
                return;
            }
            ChannelUserItem i = null;
            for (int j = 0, ct = getCount(); j < ct; j++) {
                i = getItem(j);
                if (i != null) {
                    if (i.getUid() == uid) {
                        i.updateRole(newRole);
                        notifyDataSetChanged();
                        break;
                    }
                    i = null;
                }
            }
        }

        /**
         * Builds a uid-to-medals map first so each item is a single lookup; if the same uid
         * appears twice the later entry wins. Items missing from the map keep their current
         * medals.
         */
        public void updateMedal(@NonNull List<YypNoble.UserMedals> medals) {
            LongSparseArray<List<YypNoble.UserMedal>> medalArray = new LongSparseArray<>();
            ChannelUserItem channelUserItem;
            for (YypNoble.UserMedals userMedals : medals) {
                medalArray.put(userMedals.getUid(), userMedals.getUserMedalsList());
            }
            for (int i = 0; i < getCount(); i++) {
                channelUserItem = getItem(i);
                if (channelUserItem != null && medalArray.get(channelUserItem.getUid()) != null) {
                    channelUserItem.updateMedals(medalArray.get(channelUserItem.getUid()));
                }
            }
            notifyDataSetChanged();
        }

        /**
         * Removes only the first item with the uid; the break stops the index loop right after the
         * list shrinks.
         */
        public void remove(long removeUid) {
            ChannelUserItem channelUserItem;
            for (int i = 0; i < getCount(); i++) {
                channelUserItem = getItem(i);
                if (channelUserItem != null && channelUserItem.getUid() == removeUid) {
                    remove(channelUserItem);
                    notifyDataSetChanged();
                    break;
                }
            }
        }

        /**
         * Linear scan by item id. A null info counts as not contained.
         */
        public boolean notContainsUser(ChannelUserInfo info) {
            if (info != null) {
                for (int i = 0, ct = getCount(); i < ct; i++) {
                    if (info.userId == getItemId(i)) {
                        return false;
                    }
                }
            }
            return true;
        }

        /**
         * Only items whose uid appears in the array are changed, and an empty array causes no
         * refresh.
         */
        public void updateAvatar(LongSparseArray<ChannelActionService.AvatarInfo> array) {
            MLog.debug(TAG, "updateAvatar[] " + array.toString());
            if (array != null && array.size() > 0) {
                for (int i = 0; i < getCount(); i++) {
                    ChannelUserItem item = getItem(i);
                    if (item != null) {
                        ChannelActionService.AvatarInfo avatarInfo = array.get(item.getUid());
                        if (avatarInfo != null) {
                            item.updateAvatar(avatarInfo);
                        }
                    }
                }

                notifyDataSetChanged();
            }
        }

        /**
         * Every item is updated, and items whose uid is absent from the map receive null.
         */
        public void updateChannelMedal(Map<Long, List<ChannelMedal>> channelMedalMap) {
            for (int i = 0; i < getCount(); i++) {
                ChannelUserItem item = getItem(i);
                if (item != null) {
                    item.updateChannelMedal(channelMedalMap.get(item.getUid()));
                }
            }

            notifyDataSetChanged();
        }
    }

    /**
     * Holds the activity weakly so pending role operations do not keep it in memory; results
     * arriving after the reference is gone or cleared are dropped.
     */
    private static class MyUserRoleCallback implements IMicOperationCallback {

        private WeakReference<ChannelOnlineUsersActivity> mActivityRef;

        MyUserRoleCallback(ChannelOnlineUsersActivity activity) {
            mActivityRef = new WeakReference<ChannelOnlineUsersActivity>(activity);
        }

        public ChannelOnlineUsersActivity getActivity() {
            return mActivityRef != null ? mActivityRef.get() : null;
        }

        public void onDestroy() {
            mActivityRef = null;
        }

        @Override
        public void onResult(boolean success, long topSid, long subSid, long targetUid, long reserve, int oldRole, int newRole) {
            if (getActivity() != null) {
                getActivity().handlerResult(success, topSid, subSid, targetUid, reserve, oldRole, newRole);
            }
        }
    }

    /**
     * Ignores results for any channel other than this page's. On success the new role goes through
     * getRealRole and is applied on the UI thread.
     */
    private void handlerResult(boolean success, long topSid, long subSid, long targetUid, long reserve, int oldRole, int newRole) {
        if (!this.isCurrentPageReq(topSid, subSid)) {
            return;
        }

        if (success) {
            final int realNewRole = getRealRole(subSid, newRole);
            runOnUiThread(() -> mAdapter.updateRole(targetUid, realNewRole));
        } else {
            MLog.error(TAG, "change role error..");
        }
    }

    /**
     * Describes moving the user from this page's sub-channel into the sub-channel the viewer is in
     * now.
     */
    private ChannelUserActions.TuorenInfo getTuorenInfo(long uid) {
        long myCurrentChannelId = CoreManager.getGameVoiceSupport().getCurrentSubChannelSid();
        ChannelUserActions.TuorenInfo info = new ChannelUserActions.TuorenInfo();
        info.uid = uid;
        info.mFromChannelId = subSid;
        info.mToChannelId = myCurrentChannelId;
        info.mIsChannel = false;  //默认换到子频道
        return info;
    }

    private ChannelUserActions.OnChannelActionsListener mActionsListener
            = new ChannelUserActions.OnChannelActionsListener() {

        // Kick-off first asks how long the user stays out; see getKickOffConfigs.
        @Override
        public void onKickOff(ChannelUserInfo userInfo, int myRole) {
            if (!checkNetToast()) {
                return;
            }
            confirmKickOff(userInfo.userId);
        }

        @Override
        public void onCloseMic(ChannelUserInfo user, int newRole, long curTopSid, long curSubSid) {
            if (!checkNetToast()) {
                return;
            }

            // Nothing is sent without a logged-in user; the request carries the target uid as a
            // string plus the name.
            UserInfo loginUser = CoreManager.getUserCore().getCurrentUserInfo();
            if (loginUser == null) {
                return;
            }

            CoreManager.getCore(GameStrategyApi.class).personCloseMic(String.valueOf(user.userId),
                    user.name);
        }
    };

    private ChannelUserActions.OnTuorenListener tuorenListener = new ChannelUserActions.OnTuorenListener() {
        @Override
        public void onTuoren(ChannelUserActions.TuorenInfo tuorenInfo) {
            if (!checkNetToast()) {
                return;
            }
            CoreManager.getCore(StatisticReport.class).reportTuoren();
            CoreManager.getGameVoiceSupport().tuoren(tuorenInfo.uid, tuorenInfo.mFromChannelId, tuorenInfo.mToChannelId,
                    tuorenInfo.mIsChannel);
        }
    };

    /**
     * Assembly order decides the menu layout: config items, then mic items put in front, then
     * disable-typing appended, then follow put at the very front when not followed, then manager
     * operations merged at the end. The user header goes at 0 when already followed and at 1
     * otherwise, so it comes right after the follow item.
     */
    private void showOperateDialog(final ChannelUserInfo user, final boolean disable, boolean attention) {
        ChannelUserActions.Config config = ChannelUserActions.Config.getInstance()
                .setTargetUser(user)
                .setMyRole(CoreManager.getCore(IChannelMemberClient.class).getMemberRole(topSid, subSid))
                .setOtherRole(user.getRole())
                .setSid(topSid, subSid)
                .setCanDoSubChannel(topSid != subSid)
                .setIsSecondary(CoreManager.getCore(ChannelInfoCore.class).isInChannel(subSid))
                .setOnlyRole(false)
                .setIsSimpleRoom(!showBatchSchedule)
                .setUserActions(mActionsListener)
                .setRoleCallback(mCallback);
        // The move option is offered only when the viewer is in a different sub-channel from the
        // one listed.
        if (!isInCurrentSubChannel()) {
            config.setTuorenListener(tuorenListener)
                    .setTuorenInfo(getTuorenInfo(user.userId));
        }
        List<ButtonItem> items = config.buildItems();
        List<ButtonItem> micItems = getMicItems(user, topSid, subSid);
        if (!micItems.isEmpty()) {
            items.addAll(0, micItems);
        }
        if (canProhibitTyping(user)) {
            // Passes the opposite of the current state, so a muted user gets an unmute item and
            // the other way round.
            items.add(new UserItems.UserDisableTypingItem(user, topSid, !disable));
        }
        if (!attention) {
            ButtonItem followItem = new ButtonItem("关注", new ButtonItem.OnClickListener() {
                @Override
                public void onClick() {
                    CoreManager.getCore(StatisticReport.class).reportFollowClick("0", "" + user.userId);
                    CoreManager.getCore(IAttentionService.class).followUser(user.userId);
                }
            });
            followItem.setDrawableLeftResId(com.almefen.zhuiyin.R.drawable.menu_focus);
            items.add(0, followItem);
        }
        mergeManagerOperation(items, user);
        ButtonItem userButtonItem = new UserItems.UserButtonItem(user);
        userButtonItem.setClickListener(() -> {
            getDialogManager().showUserInfoDialog(user);
            CoreManager.getCore(StatisticReport.class).reportUserInfoShow(false);
        });
        items.add(attention ? 0 : 1, userButtonItem);
        getDialogManager().showCommonPopupDialog(null, items, getString(com.almefen.zhuiyin.R.string.str_cancel));
    }

    //是否可以禁言 只有比自己权限大
    private boolean canProhibitTyping(ChannelUserInfo user) {
        long topSid = CoreManager.getGameVoiceSupport().getCurrentTopSid();
        long subSid = CoreManager.getGameVoiceSupport().getCurrentSubChannelSid();
        if (subSid != this.subSid) {
            return false;
        }
        boolean isOnMic = CoreManager.getCore(IChannelMemberClient.class).isMemberOnMic(topSid, subSid);
        int myRole = CoreManager.getCore(IChannelMemberClient.class).getMemberRole(topSid, subSid);
        int otherRole = user.getRole(subSid);
        boolean b = isOnMic && myRole > otherRole;
        return b || CoreManager.getAuthCore().isMe(user.userId);
    }

    /**
     * Holds a fresh random tag per request, so only the reply to the latest request is handled.
     */
    String reqDisableContext = "";

    @CoreClientListener(coreClientClass = IChannelInfoClient.class)
    public void onUserDisableTypingState(long uid, boolean isDisableText, String reqContext) {
        MLog.debug(this, "onUserDisableTypingState userId=%d,disableText=%b", uid, isDisableText);
        if (CoreManager.getAuthCore().isMe(uid)) {
            return;
        }
        if (mChannelConfig == null) {
            return;
        }
        if (!reqContext.equals(reqDisableContext)) {
            return;
        }
        if (mChannelUserInfo == null || mChannelUserInfo.userId != uid) {
            return;
        }
        // The follow state is checked on the io scheduler; the menu then opens on the main thread,
        // unless the screen's lifecycle has ended.
        CoreManager.getCore(IAttentionService.class).checkAttention(mChannelUserInfo.userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .doOnSuccess(isAttention -> showOperateDialog(mChannelUserInfo, isDisableText, isAttention))
                .subscribe();
    }

    /**
     * A tap does one of three things: in gift mode it posts the user and closes, in select mode it
     * returns the uid and closes, and otherwise it opens the profile.
     */
    private ChannelUserItem.OnClickItemListener mListener = new ChannelUserItem.OnClickItemListener() {
        @Override
        public void onClick(ChannelUserInfo user) {
            if (user != null) {
                if (fromGift) {
                    CoreManager.getCore(IPropCore.class).postEvent(user);
                    finish();
                } else if (ACTION_SELECT_USER.equalsIgnoreCase(mAction)) {
                    Intent intent = new Intent();
                    intent.putExtra("userId", user.userId);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    NavigationUtils.toUserInfo(getContext(), user.userId, 7);
                }
            }
        }

        @Override
        public void onClickAction(ChannelUserInfo user) {
            // Stored before the request so the reply handler can tell it is about this user.
            mChannelUserInfo = user;
            reqDisableChannelActions(user.userId);
        }

        private void reqDisableChannelActions(final long uid) {
            // The request uses the viewer's current channel ids, not this page's topSid and
            // subSid.
            final long mTopSid = CoreManager.getGameVoiceSupport().getCurrentTopSid();
            final long mSubSid = CoreManager.getGameVoiceSupport().getCurrentSubChannelSid();
            SessRequest.SessBaseReq req = new SessRequest.SessUserChatCtrlReq(uid, mTopSid, mSubSid);
            // Class name plus a random UUID gives each request its own context.
            reqDisableContext = SessRequest.SessUserChatCtrlReq.class.getSimpleName() + UUID.randomUUID().toString();
            req.setCtx(reqDisableContext);
            IProtoMgr.instance().getSess().sendRequest(req);
        }
    };

    private void confirmKickOff(final long uid) {
        getDialogManager().showCommonPopupDialog(null, getKickOffConfigs(uid), getString(R.string.cancel));
    }

    /**
     * Offers three ban lengths of 1, 5 and 30 minutes, each passed to kickOff.
     */
    private List<ButtonItem> getKickOffConfigs(final long uid) {
        List<ButtonItem> buttonList = new ArrayList<>(3);
        ButtonItem item1 = new ButtonItem("1分钟不允许进入", new ButtonItem.OnClickListener() {
            @Override
            public void onClick() {
                kickOff(uid, 1);

            }
        });
        ButtonItem item5 = new ButtonItem("5分钟不允许进入", new ButtonItem.OnClickListener() {
            @Override
            public void onClick() {
                kickOff(uid, 5);
            }
        });
        ButtonItem item30 = new ButtonItem("30分钟不允许进入", new ButtonItem.OnClickListener() {
            @Override
            public void onClick() {
                kickOff(uid, 30);
            }
        });
        buttonList.add(item1);
        buttonList.add(item5);
        buttonList.add(item30);
        return buttonList;
    }

    /**
     * Kicks from the viewer's current channel, not this page's ids. Minutes become seconds, so 5
     * becomes 300. Nothing happens without a logged-in user; without channel info the user gets a
     * toast.
     */
    private void kickOff(final long uid, int minutes) {
        ChannelInfo channelInfo = CoreManager.getGameVoiceSupport().getCurrentChannelInfo();
        UserInfo myUserInfo = CoreManager.getUserCore().getCurrentUserInfo();
        if (myUserInfo != null) {
            if (channelInfo != null) {
                // The message is turned into bytes with the platform's default charset.
                String content = String.format("您被\"%s\"请离手频,%d分钟不能进入", myUserInfo.nickName, minutes);
                CoreManager.getGameVoiceSupport().kickOff(channelInfo.topSid, channelInfo.subSid, uid, minutes * 60, content.getBytes());
            } else {
                toast("频道尚未初始化完成，请稍候再试..");
            }
        }
    }

    /**
     * Checks network, login and the daily limit in turn, stopping at the first that fails with a
     * toast. The request then moves members of this page's sub-channel into the viewer's current
     * one; a missing role falls back to a default role name.
     */
    private void scheduleMobileUsers() {
        if (!checkNetToast()) {
            toast(R.string.network_error);
            return;
        }
        long myUid = CoreManager.getAuthCore().getUserId();
        if (myUid == 0) {
            toast("您当前处于未登录状态");
            return;
        }
        if (mLeftScheduleCount == 0) {
            toast("您在该频道调度次数今日已达上限");
            return;
        }
        long topSid = CoreManager.getGameVoiceSupport().getCurrentTopSid();
        long subSid = CoreManager.getGameVoiceSupport().getCurrentSubChannelSid();
        MobileChannelRole role = CoreManager.getGameVoiceSupport().getCurrentUserRole();
        String roleStr = (role != null ? role.getRoleName() : "游客");
        UserInfo userInfo = CoreManager.getUserCore().getCurrentUserInfo();
        String myNick = userInfo != null ? userInfo.nickName : "";
        // The arguments are the current top and sub ids, the source sub id (this page's), the uid,
        // nickname, role name and web token.
        CoreManager.getCore(GameStrategyApi.class).oneKeySchedule(String.valueOf(topSid),
                String.valueOf(subSid), String.valueOf(this.subSid), String.valueOf(myUid), myNick, roleStr,
                CoreManager.getAuthCore().getWebToken(), 2);
    }

    /**
     * Asks for the viewer's remaining schedule count in this page's top channel.
     */
    private void requestScheduleLeftCount() {
        long myUid = CoreManager.getAuthCore().getUserId();
        CoreManager.getCore(GameStrategyApi.class).queryScheduleLeftCount(myUid,
                topSid);
    }

    /**
     * The CTX_USERS tag lets onGetPageUsers pick out its own replies.
     */
    private void requestOnlineAudienceList(int begin, int num) {
        CoreManager.getCore(IMobileChannelManager.class).reqChannelOnlineUsers(begin, num,
                topSid, subSid, CTX_USERS);
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onGetScheduleLeftCount(boolean isSucc, CountLeftResult resultChannel) {
        // The count is stored only when the reply is for the logged-in user; failures leave the
        // last value in place.
        if (isSucc && resultChannel != null) {
            if (resultChannel.getUid() == CoreManager.getAuthCore().getUserId()) {
                mLeftScheduleCount = resultChannel.getCount();
            }
            MLog.debug(TAG, "query schedule left count success");
        } else {
            MLog.debug(TAG, "query schedule left count fail");
        }
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onBatchScheduleSuccess() {
        finish();
    }

    /**
     * Created lazily on first use and reused afterwards.
     */
    public TimeOutProgressDialog getTimeOutProgressDialog() {
        if (timeOutProgressDialog == null) {
            timeOutProgressDialog = new TimeOutProgressDialog(ChannelOnlineUsersActivity.this);
        }
        return timeOutProgressDialog;
    }
}
