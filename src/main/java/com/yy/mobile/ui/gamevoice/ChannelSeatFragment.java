/*
 * Drives the mic-seat grid of a voice channel room. It picks the grid columns, padding and minimum
 * seat count from the current channel mode (mic queue, free, admin or other), fills
 * ChannelSpeakerAdapter from core-client callbacks and Rx streams, and pushes mic-button states
 * under the K_ON_MIC_STATUS key. onCreateView wires the views, theme and subscriptions, and
 * onActivityCreated then loads the seat data for the current mode. Subscriptions are either bound
 * to the DESTROY event or kept in mDisposables, which is cleared in onDestroyView. Clicks and the
 * mic toggle pass through AspectJ around-closures, so ClickEventHook and PermissionHook decide
 * whether onClick_aroundBody0 and toggleMicState_aroundBody6 run.
 */
package com.yy.mobile.ui.gamevoice;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.LongSparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FixGridLayoutManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.opensource.svgaplayer.SVGAImageView;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.almefen.zhuiyin.R;
import com.yy.mobile.RxBus;
import com.yy.mobile.GarvaToApp;
import com.yy.mobile.permission.PermissionHook;
import com.yy.mobile.permission.PermissionNeverShowInfo;
import com.yy.mobile.permission.annotation.NeedPermission;
import com.yy.mobile.permission.annotation.PermissionNeverShow;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.aop.ToastExceptionHook;
import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.gamevoice.channel.notie.ChannelNoticePopwindow;
import com.yy.mobile.ui.gamevoice.subchannel.ChannelOnlineUsersActivity;
import com.yy.mobile.ui.gamevoice.template.TemplateWrap;
import com.yy.mobile.ui.gamevoice.template.amuse.model.SeatPoint;
import com.yy.mobile.ui.gamevoice.widget.ChannelSeatFoldView;
import com.yy.mobile.ui.gamevoice.widget.ChannelSeatViewHolder;
import com.yy.mobile.ui.gamevoice.widget.ChannelSpeakerAdapter;
import com.yy.mobile.ui.gamevoice.widget.MicSeatRecyclerView;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.utils.ShimmerUtil;
import com.yy.mobile.ui.widget.channel.ChannelKingSeatView;
import com.yy.mobile.ui.widget.channel.ChannelOnlineUserView;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.ui.widget.emoji.EmojiPlayView;
import com.yy.mobile.ui.widget.shimmerlayout.ShimmerLayout;
import com.yy.mobile.util.ResolutionUtils;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.retry.RetryHandler;
import com.yy.mobilevoice.common.proto.noble.YypNoble;
import com.yy.mobilevoice.common.proto.syroomplay.YypSyRoomplay;
import com.garvato.business.call.CallService;
import com.garvato.business.call.CallState;
import com.garvato.business.call.ConnectedState;
import com.garvato.business.call.ConnectingState;
import com.garvato.business.channel.ChannelInfo;
import com.garvato.business.channel.ChannelUserInfo;
import com.garvato.business.channel.ChannelUserService;
import com.garvato.business.channel.IMicClient;
import com.garvato.business.channel.config.ChannelConfigApi;
import com.garvato.business.channel.event.ChannelIdEvent;
import com.garvato.business.channel.event.SendAtMsgEvent;
import com.garvato.business.channel.info.ChannelRecTheme;
import com.garvato.business.config.ConfigService;
import com.garvato.business.ent.pb.PbService;
import com.garvato.business.follow.IFansAndAttentionClient;
import com.garvato.business.gamevoice.ChannelMemberInOutManager;
import com.garvato.business.gamevoice.GameVoiceStateCore;
import com.garvato.business.gamevoice.IChannelMemberClient;
import com.garvato.business.gamevoice.IChannelUserManager;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.business.gamevoice.api.MobileChannelRole;
import com.garvato.business.gamevoice.channel.MobileChannelInfo;
import com.garvato.business.gamevoice.events.InitChannelNoticEvent;
import com.garvato.business.gamevoice.events.ChannelSids;
import com.garvato.business.statistic.HiidoStaticEnum;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.business.strategy.model.ChannelConfig;
import com.garvato.business.template.TemplateCore;
import com.garvato.business.user.UserInfo;
import com.garvato.business.user.UserService;
import com.garvato.business.user.ornament.AvatarOrnamentCore;
import com.garvato.business.user.valueuser.ValuedUserCore;
import com.garvato.business.user.vipcard.UserVipCardClient;
import com.garvato.business.vipseat.VipSeatApi;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ChannelSeatFragment extends TemplateWrap implements View.OnClickListener {
    private static final String TAG = "ChannelSeatFragment";
    /**
     * NeedPermission annotation of toggleMicState, read by reflection on the first toggle and
     * reused on later ones.
     */
    private static Annotation ajc$anno$0;
    /**
     * Static join point parts built once in ajc$preClinit: tjp_0 for onClick, tjp_1 and tjp_2 for
     * the two refusal toasts, and tjp_3 for toggleMicState.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;

    static {
        // Runs at class load, so the join point parts exist before any click or toggle builds a
        // JoinPoint from them.
        ajc$preClinit();
    }

    private MicSeatRecyclerView mSpeakerList;
    private ChannelSpeakerAdapter mSpeakerAdapter;
    private ChannelKingSeatView mKingSeatView;
    /**
     * Horizontal padding in px for the 3-column layout, set in initArgs; it stays 0 until
     * onCreateView runs.
     */
    private int mRecyclerPadding;
    /**
     * Cached seat state of the logged-in user, recomputed in refreshOnMicStatus from the mic users
     * and the VIP seat; the mic clicks and checkShowMicBtn read it.
     */
    private boolean amIOnMic = false;
    /**
     * Passed negated to ChannelOnlineUsersActivity.launch when the online-user list opens.
     */
    protected boolean isSimpleRoom = false;

    private TextView tvNoticeEdit;
    //礼物列表
    private View giftListBtn;
    private TextView tvSubChannel;
    private ShimmerLayout giftListBtnContainer;
    /**
     * Last popup built by showNotice; it is kept so a second tap does not open another one while
     * this one shows.
     */
    ChannelNoticePopwindow channelNoticePopwindow;
    /**
     * Latest channel notice, from the cache or the InitChannelNoticEvent bus; when it is null,
     * showNotice passes an empty title and content.
     */
    YypSyRoomplay.ChannelNotice mChannelNotice;
    private ChannelOnlineUserView mOnlineUserView;
    private ChannelSeatFoldView mSeatFoldView;
    /**
     * Guard for getFreeModeOnlineUsers; the online-user subscription clears it on its first value
     * or error.
     */
    private boolean hasFreeModeBeenRequest = false;
    /**
     * Theme held until the view exists; applyTheme does nothing while it is null.
     */
    private ChannelRecTheme mTheme;

    /**
     * Subscriptions stopped in onDestroyView, so they end with the view rather than with the
     * fragment.
     */
    private CompositeDisposable mDisposables = new CompositeDisposable();

    /**
     * Kept so onDestroyView can remove the same listener instance that initView added.
     */
    private AvatarOrnamentCore.OrnamentUpdateListener ornamentUpdateListener;

    /**
     * Posted to the seat list to call refreshHeight after pending layout work; the weak reference
     * keeps a waiting post from holding the fragment, and the run is skipped once the fragment is
     * gone.
     */
    static class MyRunnable implements Runnable{
        private WeakReference<ChannelSeatFragment> mFragment;

        MyRunnable(ChannelSeatFragment fragment) {
            this.mFragment = new WeakReference<>(fragment);
        }

        @Override
        public void run() {
            if (mFragment.get() != null) {
                mFragment.get().refreshHeight();
            }
        }
    }

    // AspectJ join points for the woven click, toast and permission advices
    private static void ajc$preClinit() {
        Factory factory = new Factory("ChannelSeatFragment.java", ChannelSeatFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.gamevoice.ChannelSeatFragment", "android.view.View", "v", "",
                        "void"), 956);
        ajc$tjp_1 = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.yy.mobile.ui.toast.Toast", "", "", "", "void"), 1427);
        ajc$tjp_2 = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.yy.mobile.ui.toast.Toast", "", "", "", "void"), 1430);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "toggleMicState", "com.yy.mobile.ui.gamevoice.ChannelSeatFragment", "", "", "", "void"), 1399);
    }

    public static final ChannelSeatFragment newInstance() {
        return new ChannelSeatFragment();
    }

    private void initArgs() {
        // 30dp converted to px for the current density; this must run before initView, whose
        // 3-column branch reads the value.
        mRecyclerPadding = ResolutionUtils.dip2px(getContext(), 30.0f);
    }

    /**
     * Binds every view the rest of the class uses, so it must run before initView; it also starts
     * the gift-button shimmer, which onDestroyView stops.
     */
    private void findViews(View view) {
        mSpeakerList = view.findViewById(R.id.speaker_list);
        giftListBtn = view.findViewById(R.id.gift_list_btn);
        giftListBtnContainer = view.findViewById(R.id.shimmer_gift_container);
        ShimmerUtil.settingShimmer(giftListBtnContainer);
        giftListBtnContainer.startShimmerAnimation();
        tvNoticeEdit = view.findViewById(R.id.tv_notice_edit);
        tvSubChannel = view.findViewById(R.id.tv_sub_channel);
        Drawable noticeEditDrawable = ContextCompat.getDrawable(getContext(), R.drawable.icon_channel_notice_edit);
        tvNoticeEdit.setCompoundDrawablesWithIntrinsicBounds(noticeEditDrawable, null, null, null);
        // Needs tvNoticeEdit already bound; it sets the notice button's first visibility from the
        // mic state and any cached notice.
        resetNoticeBtnShow();
        mOnlineUserView = (ChannelOnlineUserView) view.findViewById(R.id.online_users);
        mKingSeatView = (ChannelKingSeatView) view.findViewById(R.id.king_seat_view);
        mSeatFoldView = (ChannelSeatFoldView) view.findViewById(R.id.channel_seat_folder);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters: initArgs sets the padding that initView reads, findViews binds the views,
        // and only then do the notice and stream subscriptions start, because their callbacks
        // touch the views and the adapter.
        View view = inflater.inflate(R.layout.layout_channel_seat, container, false);

        initArgs();
        findViews(view);
        initView();
        initNoticeData();
        initDisposable();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Seat data is loaded only after the view hierarchy exists, using whatever channel mode is
        // current at that moment.
        reloadData();
    }

    private void initView() {
        FixGridLayoutManager gridLayoutManager;
        // Mic queue and free mode get a 4-column grid with no padding; any other mode gets 3
        // columns with mRecyclerPadding on both sides. setRecyclerViewLayoutManager later replaces
        // this choice, giving mic queue a 15dp left padding.
        ChannelInfo.ChannelMode currentChannelMode = CoreManager.getGameVoiceSupport().getCurrentChannelInfo().channelMode;
        if (currentChannelMode == ChannelInfo.ChannelMode.MicQueue_Mode) {
            gridLayoutManager = new FixGridLayoutManager(getContext(), 4);
            mSpeakerList.setPadding(0, 0, 0, 0);
        } else if (currentChannelMode == ChannelInfo.ChannelMode.Free_Mode) {
            gridLayoutManager = new FixGridLayoutManager(getContext(), 4);
            mSpeakerList.setPadding(0, 0, 0, 0);
        } else {
            gridLayoutManager = new FixGridLayoutManager(getContext(), 3);
            mSpeakerList.setPadding(mRecyclerPadding, 0, mRecyclerPadding, 0);
        }
        mSpeakerAdapter = new ChannelSpeakerAdapter(getContext());
        mSpeakerAdapter.setOnUserClickListener(this);
        // Zeroes the vertical offsets so seat rows sit flush; horizontal offsets keep their
        // defaults.
        mSpeakerList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.top = 0;
                outRect.bottom = 0;
            }
        });
        mSpeakerList.setAdapter(mSpeakerAdapter);
        mSpeakerList.setLayoutManager(gridLayoutManager);
        // With no item animator, the frequent notifyItemChanged calls redraw the seats without
        // change animations.
        mSpeakerList.setItemAnimator(null);

        giftListBtn.setOnClickListener(this);
        tvSubChannel.setOnClickListener(this);
        tvNoticeEdit.setOnClickListener(this);
        // Runs after the adapter is attached: initChannelInfo goes through setChannelMode, which
        // may clear and resize the adapter, and applyTheme resets the adapter when a theme was set
        // earlier.
        initChannelInfo();
        applyTheme();
        listenMultiMicList();
        // When avatar ornaments change, every seat row is notified again; the work is posted to
        // the fragment's view so it runs on the main thread, and it is skipped once the view or
        // the user list is gone.
        ornamentUpdateListener = new AvatarOrnamentCore.OrnamentUpdateListener() {
            @Override
            public void onAvatarOrnamentUpdate() {
                if (mSpeakerAdapter != null && mSpeakerAdapter.getUserList() != null) {
                    if (getView() != null) {
                        getView().post(new Runnable() {
                            @Override
                            public void run() {
                                updateOrnament();
                            }
                        });
                    }
                }
            }

            private void updateOrnament() {
                int userCount = mSpeakerAdapter.getUserList().size();
                for (int i = 0; i < userCount; i++) {
                    mSpeakerAdapter.notifyItemChanged(i, 6);
                }
            }
        };
        // Paired with removeListener in onDestroyView, which uses the same instance.
        CoreManager.getCore(AvatarOrnamentCore.class).addListener(ornamentUpdateListener);
        listenRoleChange();
        listenSpeakerChange();
        initOnlineUserView();
        checkKingSeatSwitch();
        initFolderView();
    }

    private void checkKingSeatSwitch() {
        // Only a config value of exactly 1 shows the king seat; any other value makes it
        // INVISIBLE, so it keeps its layout space.
        if (CoreManager.getCore(ConfigService.class).getShowChannelKingSeat() == 1) {
            mKingSeatView.setVisibility(View.VISIBLE);
        } else {
            mKingSeatView.setVisibility(View.INVISIBLE);
        }
    }

    private void initFolderView() {
        // Fold-button tap: without network nothing happens; with a configured count of 4 it asks
        // to expand, otherwise it asks to collapse. The dialogs only write the new count, and the
        // config stream below then changes the grid.
        mSeatFoldView.setMyListener(() -> {
            // 无网络操作不可执行
            if (!checkNetToast()) {
                return;
            }
            if (!isShowMoreMicSeat()) {
                showMoreSeatDialog();
            } else {
                hideMoreSeatDialog();
            }
        });

        // Sets the fold button's first level from the config: 4 seats gives level 1, 8 gives level
        // 2, and any other count or a null config leaves the level as it is.
        ChannelConfig channelConfig = CoreManager.getCore(ChannelConfigApi.class).getChannelConfig();
        if (channelConfig != null) {
            int micQueueNum = channelConfig.micQueueNum;
            if (micQueueNum == 4) {
                mSeatFoldView.setShowMicSeatLevel(1);
            } else if (micQueueNum == 8) {
                mSeatFoldView.setShowMicSeatLevel(2);
            }
        }
        mSeatFoldView.setBtnShowMicSeatVisibility();


        // The config stream expands or collapses the grid only in mic queue mode; its
        // errors are only logged.
        CoreManager.getCore(ChannelConfigApi.class).observeChannelConfig()
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ChannelConfig>() {
                    @Override
                    public void accept(ChannelConfig channelConfig) throws Exception {
                        if (CoreManager.getGameVoiceSupport().getCurrentChannelInfo().channelMode == ChannelInfo.ChannelMode.MicQueue_Mode) {
                            if (channelConfig != null) {
                                MLog.info(TAG, "registerMicSeatNum num is %d", channelConfig.micQueueNum);
                                int micQueueNum = channelConfig.micQueueNum;
                                // Counts other than 4 or 8 leave the grid as it is.
                                if (micQueueNum == 4) {
                                    hideMoreMicSeat();
                                } else if (micQueueNum == 8) { // 展开宫格人数
                                    showMoreMicSeat();
                                }
                            }

                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        MLog.info(TAG, "registerMicSeatNum error...");
                    }
                });

        // Each config update only re-checks whether the fold button is visible; seat counts are
        // handled by the stream above.
        CoreManager.getCore(ChannelConfigApi.class).channelConfigUpdates()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(config -> {
                    mSeatFoldView.setBtnShowMicSeatVisibility();
                }, RxUtils.errorConsumer(TAG));
    }

    @SuppressLint("CheckResult")
    private void initNoticeData() {
        // Cached notice, keyed by the top channel id as a string; a titled notice shows the edit
        // button. This method only ever shows the button; hiding is left to resetNoticeBtnShow.
        mChannelNotice = ChannelMemberInOutManager.getInstance().getCachedChannelNotice(String.valueOf(CoreManager.getGameVoiceSupport().getCurrentTopSid()));
        if (mChannelNotice != null && !TextUtils.isEmpty(mChannelNotice.getTitle())) {
            tvNoticeEdit.setVisibility(View.VISIBLE);
        }
        // Each event replaces mChannelNotice, even with null; an untitled notice leaves the
        // visibility as it was, and the next showNotice reads the new value.
        RxBus.getDefault().register(InitChannelNoticEvent.class).compose(bindUntilEvent(FragmentEvent.DESTROY)).observeOn(AndroidSchedulers.mainThread()).subscribe(initChannelNoticEvent -> {
            mChannelNotice = initChannelNoticEvent.getChannelNotice();
            if (mChannelNotice != null && !TextUtils.isEmpty(mChannelNotice.getTitle())) {
                tvNoticeEdit.setVisibility(View.VISIBLE);
            }
        });

    }

    private void initOnlineUserView() {
        // The online count feeds the header view; the stream ends at DESTROY, so no disposable is
        // stored.
        CoreManager.getCore(IChannelUserManager.class).observeUserCount()
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        mOnlineUserView.setOnlineNum(integer);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        MLog.error(TAG, "listenOnlineNumber", throwable);
                    }
                });
        mOnlineUserView.setOnlineUserClickListener(new ChannelOnlineUserView.OnlineUserClickListener() {
            @Override
            public void onClickAll() {
                goOnlineUserList();
            }

            @Override
            public void onClickUser(ChannelUserInfo channelUserInfo) {
                // Tapping an avatar pushes the user under KEY_SHOW_USER_DIALOG for that key's
                // subscribers; the click statistic is reported only when channel info exists.
                RxUtils.instance().push("KEY_SHOW_USER_DIALOG", channelUserInfo);
                // 统计：在线用户列表
                ChannelInfo channelInfo = CoreManager.getGameVoiceSupport().getCurrentChannelInfo();
                if (channelInfo != null) {
                    CoreManager.getCore(StatisticReport.class).reportUserClick(String.valueOf(channelInfo.topSid), String.valueOf(channelInfo.subSid));
                }
            }

            @Override
            public void onLongClickUser(ChannelUserInfo channelUserInfo) {
                // Long-pressing your own avatar does nothing; for any other user a SendAtMsgEvent
                // is pushed under K_SEND_AT_MESSAGE.
                if (channelUserInfo.userId != CoreManager.getAuthCore().getUserId()) {
                    RxUtils.instance().push("K_SEND_AT_MESSAGE", new SendAtMsgEvent(channelUserInfo, 3));
                }
            }
        });
    }

    /**
     * 去在线人页面
     */
    private void goOnlineUserList() {
        // The current top sid is passed for both channel-id arguments.
        ChannelOnlineUsersActivity.launch(getContext(), CoreManager.getGameVoiceSupport().getCurrentTopSid(),
                CoreManager.getGameVoiceSupport().getCurrentTopSid(), !isSimpleRoom);
    }

    private void initChannelInfo() {
        MobileChannelInfo channelInfo = CoreManager.getGameVoiceSupport().getCurrentMobileChannelInfo();
        updateChannelInfo(channelInfo);
    }

    /**
     * Returns EMPTY for uid 0, the cached online user when one is known, or null after requesting
     * that user with the RequestBoss tag. Callers pass the null straight to setBossUser, and
     * onGetPageUsers later sets the real boss.
     */
    private ChannelUserInfo getBossUser(long uid) {
        if (uid == 0L) {
            return ChannelUserInfo.EMPTY;
        }
        List<Long> requestUids = new ArrayList<>();
        requestUids.add(uid);
        ChannelUserInfo user = CoreManager.getCore(IChannelUserManager.class).getOnlineUser(uid);
        if (user == null) {
            CoreManager.getGameVoiceSupport().requestChannelUsers(requestUids, "RequestBoss");
        }
        return user;
    }

    private void applyTheme() {
        // Skipped until setTheme supplies a theme; the adapter is reset first so the themed seats
        // are bound again under the current layout.
        if (mTheme != null) {
            resetAdapter();
            mSpeakerAdapter.setSpeakerListTheme(mTheme);
            setNoticeActionTheme();
            mSeatFoldView.setTheme(mTheme);
        }
    }

    private void resetAdapter() {
        // Detaching both the adapter and the layout manager drops the attached item views, so
        // reattaching binds every seat again; initHeight then recomputes the rows for the mode.
        mSpeakerList.setAdapter(null);
        mSpeakerList.setLayoutManager(null);
        mSpeakerList.setAdapter(mSpeakerAdapter);
        setRecyclerViewLayoutManager();
        initHeight();
    }

    private void setNoticeActionTheme() {
        // getChannelConfig must return a config here. A living theme picks the dark background and
        // text colour, otherwise the light ones, for both the notice button and the sub-channel
        // button.
        boolean isDark = CoreManager.getCore(ChannelConfigApi.class).getChannelConfig().channelTheme.isLiving();
        int layoutBgRes = isDark ? R.drawable.shape_channel_notice_action_bg : R.drawable.shape_gift_list_bg_light;
        tvNoticeEdit.setBackgroundResource(layoutBgRes);
        tvSubChannel.setBackgroundResource(layoutBgRes);
        Log.i("Taylor", "setNoticeActionTheme");

        int textColor = ContextCompat.getColor(getContext(), isDark ? R.color.channel_notice_action_text_color_dark : R.color.channel_notice_action_text_color_light);
        tvNoticeEdit.setTextColor(textColor);
        tvSubChannel.setTextColor(textColor);
    }


    @Override
    public void setTheme(ChannelRecTheme theme) {
        // The theme is stored first so that onCreateView's applyTheme picks it up if the fragment
        // is not added yet; once added, it is applied right away.
        mTheme = theme;
        if (isAdded()) {
            applyTheme();
        }
        if (mSeatFoldView != null) {
            mSeatFoldView.setTheme(theme);
        }
    }

    private void setChannelMode(ChannelInfo channelInfo) {
        ChannelInfo.ChannelMode channelMode = CoreManager.getGameVoiceSupport().getCurrentChannelInfo().channelMode;
        // Entering mic queue mode empties the adapter and has the mic list posted again, so no seats
        // from the previous mode remain.
        if (channelMode == ChannelInfo.ChannelMode.MicQueue_Mode) {
            mSpeakerAdapter.clear();
            CoreManager.getCore(ChannelUserService.class).notifyMicList();
        }
        // The layout manager comes before initHeight, whose posted refreshHeight then sizes the
        // new layout; the adapter mode and the mic button follow the same mode value.
        setRecyclerViewLayoutManager();
        initHeight();
        mSpeakerAdapter.setMicMode(channelMode);
        checkShowMicBtn();
    }

    private void setRecyclerViewLayoutManager() {
        ChannelInfo.ChannelMode currentChannelMode = CoreManager.getGameVoiceSupport().getCurrentChannelInfo().channelMode;
        // Mic queue: 4 columns, 15dp left padding only, height untouched. Free mode: 4 columns, no
        // padding. Any other or null mode: 3 columns with mRecyclerPadding on both sides. The last
        // two reset the list height to WRAP_CONTENT.
        if (currentChannelMode != null && currentChannelMode == ChannelInfo.ChannelMode.MicQueue_Mode) {
            FixGridLayoutManager gridLayoutManager = new FixGridLayoutManager(getContext(), 4);
            mSpeakerList.setLayoutManager(gridLayoutManager);
            mSpeakerList.setPadding(ResolutionUtils.dip2px(getContext(), 15.0f), 0, 0, 0);
        } else if (currentChannelMode != null && currentChannelMode == ChannelInfo.ChannelMode.Free_Mode) {
            FixGridLayoutManager gridLayoutManager = new FixGridLayoutManager(getContext(), 4);
            mSpeakerList.setLayoutManager(gridLayoutManager);
            mSpeakerList.setPadding(0, 0, 0, 0);
            ViewGroup.LayoutParams layoutParams = mSpeakerList.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            mSpeakerList.setLayoutParams(layoutParams);
        } else {
            FixGridLayoutManager gridLayoutManager = new FixGridLayoutManager(getContext(), 3);
            mSpeakerList.setLayoutManager(gridLayoutManager);
            mSpeakerList.setPadding(mRecyclerPadding, 0, mRecyclerPadding, 0);
            ViewGroup.LayoutParams layoutParams = mSpeakerList.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            mSpeakerList.setLayoutParams(layoutParams);
        }
    }

    /**
     * Queues refreshHeight on the list's message queue so it runs after pending layout changes;
     * before the view exists it does nothing.
     */
    public void initHeight() {
        if (mSpeakerList != null) {
            mSpeakerList.post(new MyRunnable(this));
        }
    }

    private void refreshHeight() {
        // Rows and minimum seats per mode: mic queue with 8 configured gives 2 rows and 8 seats,
        // mic queue with any other count gives 1 row and 4, free mode gives 2 and 8, and any other
        // mode gives 2 and 6. In mic queue mode the config must be non-null.
        ChannelInfo.ChannelMode channelMode = CoreManager.getGameVoiceSupport().getCurrentChannelInfo().channelMode;
        if (channelMode != null && channelMode == ChannelInfo.ChannelMode.MicQueue_Mode) {
            MLog.info(TAG, "initHeight mic seat num = %d",
                    CoreManager.getCore(ChannelConfigApi.class).getChannelConfig().micQueueNum);
            if (CoreManager.getCore(ChannelConfigApi.class).getChannelConfig().micQueueNum == 8) {
                mSpeakerList.setMicLine(2);
                mSpeakerList.refreshHeight();
                if (mSpeakerAdapter != null) {
                    mSpeakerAdapter.setMicSeatLeastNum(8);
                }
            } else {
                mSpeakerList.setMicLine(1);
                mSpeakerList.refreshHeight();
                if (mSpeakerAdapter != null) {
                    mSpeakerAdapter.setMicSeatLeastNum(4);
                }
            }
            return;
        }
        if (channelMode != null && channelMode == ChannelInfo.ChannelMode.Free_Mode) {
            MLog.info(TAG, "initHeight free mode");
            mSpeakerList.setMicLine(2);
            mSpeakerList.refreshHeight();
            if (mSpeakerAdapter != null) {
                mSpeakerAdapter.setMicSeatLeastNum(8);
            }
            return;
        }
        MLog.info(TAG, "initHeight chair mode");
        mSpeakerList.setMicLine(2);
        mSpeakerList.refreshHeight();
        if (mSpeakerAdapter != null) {
            mSpeakerAdapter.setMicSeatLeastNum(6);
        }
    }

    /**
     * 管理员模式可以上麦的用户
     */
    private void getAdminModeOnlineUsers() {
        // Only users whose isSpeaking is true become seats; a null list or null entries leave the
        // list empty, and the adapter is reset with it all the same.
        List<ChannelUserInfo> channelUserInfoList = new ArrayList<>();
        List<ChannelUserInfo> users = CoreManager.getCore(IChannelUserManager.class).getAllOnlineUsers();
        if (users != null) {
            for (ChannelUserInfo channelUserInfo : users) {
                if (channelUserInfo != null && channelUserInfo.isSpeaking()) {
                    channelUserInfoList.add(channelUserInfo);
                }
            }
        }
        mSpeakerAdapter.setOnlineList(channelUserInfoList);
        initHeight();
    }

    /**
     * 自由模式在线用户
     */
    private void getFreeModeOnlineUsers() {
        // Returns early while a subscription is still waiting for its first value; because the
        // flag clears on that value or on an error, a later call adds another subscription.
        if (hasFreeModeBeenRequest) {
            return;
        }
        hasFreeModeBeenRequest = true;

        final List<ChannelUserInfo> channelUserInfoList = new ArrayList<>();
        ChannelInfo.ChannelMode channelMode = CoreManager.getGameVoiceSupport().getCurrentChannelInfo().channelMode;
        if (channelMode == null || channelMode != ChannelInfo.ChannelMode.Free_Mode) {
            return;
        }
        // Bound to DESTROY and also stored in mDisposables, so onDestroyView stops it too.
        Disposable disposable = CoreManager.getCore(IChannelUserManager.class).observeOnlineUsers()
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<List<ChannelUserInfo>>() {
                    @Override
                    public void accept(List<ChannelUserInfo> channelUserInfos) throws Exception {
                        hasFreeModeBeenRequest = false;
                        if (channelUserInfos != null) {
                            MLog.info(TAG, "getFreeModeOnlineUser, users:%s", channelUserInfos.toString());
                            for (ChannelUserInfo channelUserInfo : channelUserInfos) {
                                if (channelUserInfo != null) {
                                    channelUserInfoList.add(channelUserInfo);
                                }
                            }
                        }
                        mSpeakerAdapter.setOnlineList(channelUserInfoList);
                        initHeight();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) throws Exception {
                        hasFreeModeBeenRequest = false;
                    }
                });
        mDisposables.add(disposable);
    }

    /**
     * True when any non-null entry is the logged-in user; a null list counts as not on mic.
     */
    private boolean amIOnMic(List<ChannelUserInfo> channelUserInfoList) {
        if (channelUserInfoList == null) {
            return false;
        }
        for (ChannelUserInfo channelUserInfo : channelUserInfoList) {
            if (channelUserInfo != null && CoreManager.getAuthCore().isMe(channelUserInfo.userId)) {
                return true;
            }
        }
        return false;
    }

    @SuppressLint("CheckResult")
    private void listenRoleChange() {
        // Role changes reach the adapter in every mode; the stream has no lifecycle binding, so
        // mDisposables holds it until onDestroyView.
        Disposable disposable = RxBus.getDefault().register(ChannelSids.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ChannelSids>() {
                    @Override
                    public void accept(ChannelSids userRoleEvent) throws Exception {
                        mSpeakerAdapter.updateUserRole(userRoleEvent);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) throws Exception {
                        MLog.error(TAG, "UserRoleEvent failed.", error);
                    }
                });
        mDisposables.add(disposable);
    }

    @SuppressLint("CheckResult")
    private void listenMultiMicList() {
        // Multi-mic uid lists go through updateMultiMicList, which drops them while the fragment
        // is detached.
        Disposable disposable = CoreManager.getCore(ChannelUserService.class).getMultiMicUids()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<Long>>() {
                    @Override
                    public void accept(List<Long> longs) throws Exception {
                        updateMultiMicList(longs);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) throws Exception {
                        MLog.error(TAG, "listenMultiMicList", error);
                    }
                });
        mDisposables.add(disposable);
    }

    @SuppressLint("CheckResult")
    private void listenSpeakerChange() {
        MLog.info(TAG, "start listenSpeakerChange isMicOrder");
        // Speaker uid sets pass only in mic queue or free mode; the filter reads the mode for each
        // emission on the upstream thread, before the switch to main.
        Disposable disposable = CoreManager.getCore(IChannelUserManager.class).observeOnlineUids()
                .filter(new Predicate<Set<Long>>() {
                    @Override
                    public boolean test(Set<Long> longs) throws Exception {
                        ChannelInfo.ChannelMode channelMode = CoreManager.getGameVoiceSupport().getCurrentChannelInfo().channelMode;
                        return (channelMode != null && channelMode == ChannelInfo.ChannelMode.MicQueue_Mode)
                                || channelMode == ChannelInfo.ChannelMode.Free_Mode;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Set<Long>>() {
                    @Override
                    public void accept(Set<Long> longs) throws Exception {
                        MLog.info(TAG, "registerSpeakUsers[] accept speakers = " + longs.toString());
                        mSpeakerAdapter.updateSpeakers(longs);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        MLog.error(TAG, "registerSpeakUsers[] error = " + throwable.getMessage());
                    }
                });
        mDisposables.add(disposable);
    }

    @SuppressLint("CheckResult")
    private void initDisposable() {
        // A VIP seat push replaces the seat and its boss and then resizes and recomputes the mic
        // status. A uid of 0 gives an EMPTY boss, and an unknown boss arrives later through
        // onGetPageUsers.
        Disposable disposableVipSeat = CoreManager.getCore(VipSeatApi.class).observeSeatChanges()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((seat) -> {
                    MLog.info("Robin", "onPush->" + seat);
                    mSpeakerAdapter.setVipSeat(seat);
                    mSpeakerAdapter.setBossUser(getBossUser(seat.getUid()));
                    initHeight();
                    refreshOnMicStatus();
                });

        // Only the first entry's room id is used as the channel id for the whole map. For example,
        // entries for users 1001 and 1002 whose first card has room 55 are all stored and shown
        // under 55. A null or empty map is ignored.
        Disposable disposableUserVipCardsNotice = CoreManager.getCore(PbService.class)
                .observe(YypNoble.PbUserVipCardsNotice.class)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(payloadPair -> {
                    if (payloadPair.getPushObject() != null && payloadPair.getPushObject() instanceof YypNoble.PbUserVipCardsNotice) {
                        YypNoble.PbUserVipCardsNotice notice = (YypNoble.PbUserVipCardsNotice) payloadPair.getPushObject();
                        Map<Long, YypNoble.UserVipCard> map = notice.getUserVipCardMapMap();
                        if (map != null && map.size() > 0) {
                            Map.Entry<Long, YypNoble.UserVipCard> entry = map.entrySet().iterator().next();
                            if (entry != null && entry.getValue() != null) {
                                Long infoChannelId = entry.getValue().getRoomId();
                                CoreManager.getCore(UserVipCardClient.class).putVipCards(infoChannelId, notice.getUserVipCardMapMap());
                                mSpeakerAdapter.updateVipCards(infoChannelId, map);
                            }
                        }
                    }
                });


        // An event for the current top channel makes the adapter refresh its VIP cards with a null
        // map; events for other channels are ignored.
        Disposable disposableIChannePageID = RxBus.getDefault().register(ChannelIdEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(channelIdEvent -> {
                    if (mSpeakerAdapter != null) {
                        if (channelIdEvent.getChannelId() == CoreManager.getGameVoiceSupport().getCurrentTopSid()) {
                            mSpeakerAdapter.updateVipCards(channelIdEvent.getChannelId(), null);
                        }
                    }
                });

        // Each true state opens a value-tag stream bound to DESTROY and stored in mDisposables; a
        // false state does nothing, and errors are only logged.
        Disposable disposeableIsValuedUser = CoreManager.getCore(ValuedUserCore.class).observeValuedUserState()
                .subscribe(isInValue -> {
                    if (isInValue) {
                        Disposable valuedUserDisposable = CoreManager.getCore(ValuedUserCore.class)
                                .observeValueTagMap()
                                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(valueTagMap -> {
                                    if (null != mSpeakerAdapter) {
                                        mSpeakerAdapter.updateValuedUserTag(valueTagMap);
                                    }
                                });
                        mDisposables.add(valuedUserDisposable);
                    }
                }, e -> {
                    MLog.info(TAG, "Request isInWhiteList error :", e.getMessage());
                });
        // Free-mode member stream, subscribed once each time the view is created.
        registFreeModeOnlineUser();

        // The four streams above join mDisposables only now; registFreeModeOnlineUser has already
        // added its own.
        mDisposables.add(disposableIChannePageID);
        mDisposables.add(disposableUserVipCardsNotice);
        mDisposables.add(disposableVipSeat);
        mDisposables.add(disposeableIsValuedUser);
    }

    private void registFreeModeOnlineUser() {

        // Uid lists pass only in free mode. switchMap drops an older user-info lookup when a newer
        // list arrives, and each UserInfo becomes a ChannelUserInfo in the same order.
        // RetryHandler(3, TAG) handles errors before the error consumer sees them. Work starts on
        // an io thread and results arrive on main.
        Disposable disposable = CoreManager.getCore(IChannelUserManager.class).observeUidList()
                .filter(new Predicate<List<Long>>() {
                    @Override
                    public boolean test(List<Long> longs) throws Exception {
                        ChannelInfo.ChannelMode channelMode = CoreManager.getGameVoiceSupport().getCurrentChannelInfo().channelMode;
                        return channelMode != null && channelMode == ChannelInfo.ChannelMode.Free_Mode;
                    }
                })
                .switchMap(longs -> CoreManager.getCore(UserService.class).observeUserInfoList(longs))
                .map(userInfos -> generateChannelUserInfo(userInfos))
                .retryWhen(new RetryHandler(3, TAG))
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<List<ChannelUserInfo>>() {
                    @Override
                    public void accept(List<ChannelUserInfo> channelUserInfos) throws Exception {
                        updateOnlineUserInFreeMode(channelUserInfos);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        MLog.info(TAG, "registFreeModeOnlineUser error msg:%s", throwable.getMessage());
                        // Subscribes afresh after an error and adds the new disposable to
                        // mDisposables.
                        registFreeModeOnlineUser();
                    }
                });
        mDisposables.add(disposable);
    }

    /**
     * 自由模式下更新在线用户列表
     */
    private void updateOnlineUserInFreeMode(List<ChannelUserInfo> channelUserInfos) {
        // The mode is checked again on the main thread because it may have changed after the
        // upstream filter ran.
        ChannelInfo.ChannelMode channelMode = CoreManager.getGameVoiceSupport().getCurrentChannelInfo().channelMode;
        if (channelMode != null && channelMode == ChannelInfo.ChannelMode.Free_Mode) {
            MLog.info(TAG, "updateOnlineUserInFreeMode, users: %s", channelUserInfos.toString());
            updateFreeModeOnlineUser(channelUserInfos);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mSpeakerAdapter != null) {
            mSpeakerAdapter.onDestroy();
        }

        // clear disposes every held stream but keeps the container usable, so a new view's
        // initDisposable can add to it again.
        mDisposables.clear();

        // Pairs with addListener in initView.
        CoreManager.getCore(AvatarOrnamentCore.class).removeListener(ornamentUpdateListener);

        if(giftListBtnContainer != null) {
            // Stops the shimmer that findViews started.
            giftListBtnContainer.stopShimmerAnimation();
        }
    }

    @Override
    public void updateHeartValue() {
        super.updateHeartValue();
        if (mSpeakerAdapter != null) {
            mSpeakerAdapter.updateUserHeartValue();
        }
    }

    @Override
    public void updateChannelInfo(MobileChannelInfo channelInfo) {
        // A null info is ignored; otherwise the mode comes from the current ChannelInfo rather
        // than from the argument.
        if (channelInfo != null) {
            ChannelInfo channel = CoreManager.getGameVoiceSupport().getCurrentChannelInfo();
            setChannelMode(channel);
            MLog.info(TAG, "channelInfo ->" + channel);
        }
    }

    private List<ChannelUserInfo> generateChannelUserInfo(List<UserInfo> userInfos) {
        List<ChannelUserInfo> users = new ArrayList<>();
        // Keeps the order and count of the UserInfo list.
        for (UserInfo info : userInfos) {
            users.add(new ChannelUserInfo(info));
        }

        return users;
    }

    /**
     * 自由模式在线人刷新ui
     */
    private void updateFreeModeOnlineUser(List<ChannelUserInfo> channelUserInfoList) {
        if (mSpeakerAdapter != null) {
            mSpeakerAdapter.setOnlineList(channelUserInfoList);
        }
    }

    private void updateAttentionChanged() {
        // Skipped while detached, so a follow event that arrives after the view is gone leaves the
        // adapter alone.
        if (!isAdded()) {
            return;
        }
        if (mSpeakerAdapter != null) {
            mSpeakerAdapter.updateAttentionChanged();
        }
    }

    private void updateMultiMicList(List<Long> micUids) {
        if (!isAdded()) {
            return;
        }
        if (mSpeakerAdapter != null) {
            mSpeakerAdapter.updateMultiMicList(micUids);
        }
    }

    @CoreClientListener(coreClientClass = IFansAndAttentionClient.class)
    public void addAttentionUserSuccess(long uid) {
        updateAttentionChanged();
    }

    @CoreClientListener(coreClientClass = IFansAndAttentionClient.class)
    public void deleteAttentionUserSuccess(long uid, boolean isFansDeleteAttention) {
        updateAttentionChanged();
    }

    private void refreshOnMicStatus() {
        // amIOnMic is updated in every mode, free mode included, but K_ON_MIC_STATUS is pushed
        // only outside free mode: 3 when the user holds a mic or the VIP seat, 2 otherwise.
        ChannelInfo.ChannelMode channelModeLocal = CoreManager.getGameVoiceSupport().getCurrentChannelInfo().channelMode;
        //根据本地数据更新按钮状态
        amIOnMic = amIOnMic(CoreManager.getCore(ChannelUserService.class).getMicUsers());
        // 判断vip神位是否是自己
        if (CoreManager.getAuthCore().isMe(CoreManager.getCore(VipSeatApi.class).getSeatUserId())) {
            amIOnMic = true;
        }

        if (channelModeLocal == ChannelInfo.ChannelMode.Free_Mode) {
            return;
        } else {
            if (amIOnMic) {
                RxUtils.instance().push("K_ON_MIC_STATUS", 3);
            } else {
                RxUtils.instance().push("K_ON_MIC_STATUS", 2);
            }
        }
    }

    private void checkShowMicBtn() {
        // Mic queue: 0 when the mic is open and the user is not on mic, otherwise 1. Admin mode: 0
        // unless play type 1 is active, then 1. Any other mode: 0. It reads the amIOnMic value
        // last cached by refreshOnMicStatus.
        ChannelInfo.ChannelMode currentChannelMode = CoreManager.getGameVoiceSupport().getCurrentChannelInfo().channelMode;
        MLog.info(TAG, "checkShowMicBtn channelMode:%s", String.valueOf(currentChannelMode));
        if (currentChannelMode == ChannelInfo.ChannelMode.MicQueue_Mode) {
            if (CoreManager.getGameVoiceSupport().isMicOpened() && !amIOnMic) {
                RxUtils.instance().push("K_ON_MIC_STATUS", 0);
            } else {
                RxUtils.instance().push("K_ON_MIC_STATUS", 1);
            }
        } else if (currentChannelMode == ChannelInfo.ChannelMode.ADMIN_Mode) {
            if (!CoreManager.getCore(TemplateCore.class).isPlayType(1)) {
                RxUtils.instance().push("K_ON_MIC_STATUS", 0);
            } else {
                RxUtils.instance().push("K_ON_MIC_STATUS", 1);
            }
        } else {
            RxUtils.instance().push("K_ON_MIC_STATUS", 0);
        }
    }

    /**
     * 点击上麦/下麦
     */
    @Override
    public void onClickOnMicUpAndDown() {
        // Uses the cached amIOnMic: on mic means leave and report "leave"; otherwise the
        // phone-binding check may return first, and only then come the join request, its statistic
        // and the apply report.
        if (amIOnMic) {
            onClickMic(false);
            reportOnMicStatistics(false);
        } else {
            if (checkNeedBindPhone("绑定手机号后才可以上麦发言哟～", HiidoStaticEnum.CheckBindPhoneFromType.ENUM_4))
                return;
            onClickMic(true);
            reportOnMicStatistics(true);
            CoreManager.getCore(StatisticReport.class).reportMicApply("", "");
        }
    }

    /**
     * 主动上麦
     */
    @Override
    public void onClickEmptyMicSeat() {
        // The binding check runs before the seat-state check, so an unbound user already on mic
        // still gets the binding prompt, while a bound user already on mic gets nothing.
        if (checkNeedBindPhone("绑定手机号后才可以上麦发言哟～", HiidoStaticEnum.CheckBindPhoneFromType.ENUM_4))
            return;
        if (!amIOnMic) {
            onClickMic(true);
            reportOnMicStatistics(true);
            CoreManager.getCore(StatisticReport.class).reportMicApply("", "");
        }
    }

    @Override
    public SeatPoint getUserSeatPoint(long uid) {
        // Adapter position of the user's seat; a negative value means no seat and gives null.
        int line = mSpeakerAdapter.getPosition(uid);
        if (line < 0) {
            return null;
        }
        Rect rect = new Rect();
        // With no child at that index, the seat is treated as scrolled away; column is the
        // position mod 4, which matches the 4-column grid.
        if (mSpeakerList.getChildAt(line) == null) {
            int column = line % 4;
            if (mSpeakerList.getLayoutManager() == null) {
                return null;
            } else {
                LinearLayoutManager layoutManager = (GridLayoutManager) mSpeakerList.getLayoutManager();
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                // Seat above the first visible item: take the avatar in the same column from the
                // first visible item and move its rect up one row height. For example, top 200 and
                // bottom 280 give a height of 80 and a rect of 120 to 200, returned with false,
                // unlike a direct hit.
                if (line < firstVisibleItemPosition) {
                    View userView = findUserHeaderView(column + firstVisibleItemPosition);
                    if (userView != null) {
                        if (userView != null) {
                            userView.getGlobalVisibleRect(rect);
                            int bottom = rect.bottom;
                            int top = rect.top;
                            int height = bottom - top;
                            rect.top = top - height;
                            rect.bottom = bottom - height;
                            return new SeatPoint(rect, false);
                        } else {
                            return null;
                        }
                    } else {
                        return null;
                    }
                } else if (line > lastVisibleItemPosition) {
                    // Seat below the last visible item: the row start is taken as lastVisible
                    // minus 3, so last visible 11 and column 2 give item 10, and that avatar's
                    // rect is moved down one row height.
                    line = lastVisibleItemPosition - 3;
                    View userView = findUserHeaderView(line + column);
                    if (userView != null) {
                        userView.getGlobalVisibleRect(rect);
                        int bottom = rect.bottom;
                        int top = rect.top;
                        int height = bottom - top;
                        rect.top = top + height;
                        rect.bottom = bottom + height;
                        return new SeatPoint(rect, false);
                    } else {
                        return null;
                    }
                } else {
                    // A position inside the visible range that has no child gets no point.
                    return null;
                }
            }
        } else {
            // Direct hit: the attached item's on-screen rect, flagged true.
            mSpeakerList.getChildAt(line).getGlobalVisibleRect(rect);
            return new SeatPoint(rect, true);
        }
    }

    private View findUserHeaderView(int position) {
        // The position is used as a child index, so it must fall within the attached children; the
        // result is the avatar view inside that item.
        if (mSpeakerList == null || position < 0 || position >= mSpeakerList.getChildCount()) {
            return null;
        }
        View itemView = mSpeakerList.getChildAt(position);
        if (itemView == null) {
            return null;
        }
        return itemView.findViewById(R.id.user_avatar);
    }

    @Override
    public EmojiPlayView getEmojiView(long uid) {
        if (mSpeakerAdapter != null && mSpeakerList != null) {
            // Maps uid to adapter position and then to the attached item view; unseated or
            // off-screen users give null.
            int index = mSpeakerAdapter.getPosition(uid);
            if (index < 0) {
                return null;
            }
            // Relies on the layout manager set in initView.
            View view = mSpeakerList.getLayoutManager().findViewByPosition(index);
            if (view != null) {
                ChannelSeatViewHolder seatViewHolder = (ChannelSeatViewHolder) mSpeakerList.getChildViewHolder(view);
                if (seatViewHolder != null) {
                    return seatViewHolder.mEmojiPlayView;
                }
            }
        }
        return null;
    }

    @Override
    public SVGAImageView getInteractView(long uid) {
        if (mSpeakerAdapter != null && mSpeakerList != null) {
            // Same lookup as getEmojiView, but it returns the seat's interactSvga view.
            int index = mSpeakerAdapter.getPosition(uid);
            if (index < 0) {
                return null;
            }
            View view = mSpeakerList.getLayoutManager().findViewByPosition(index);
            if (view != null) {
                ChannelSeatViewHolder seatViewHolder = (ChannelSeatViewHolder) mSpeakerList.getChildViewHolder(view);
                if (seatViewHolder != null) {
                    return seatViewHolder.interactSvga;
                }
            }
        }
        return null;
    }


    @Override
    public List<EmojiPlayView> getOnlineEmojiViews() {
        // Returns null only when the adapter or the list is missing; otherwise it returns one
        // entry per non-EMPTY seat.
        if (mSpeakerAdapter != null && mSpeakerList != null) {
            List<EmojiPlayView> viewList = new ArrayList<>();
            List<ChannelUserInfo> onlineList = mSpeakerAdapter.getUserList();
            MLog.info(TAG, "mSpeakerList.getUserList = %s", onlineList);
            EmojiPlayView temp;
            for (ChannelUserInfo info : onlineList) {
                // EMPTY placeholder seats are skipped; a seated user whose item is off-screen
                // still adds a null entry.
                if (info == ChannelUserInfo.EMPTY) {
                    continue;
                }
                temp = getEmojiView(info.userId);
                viewList.add(temp);
            }
            return viewList;
        }
        MLog.info(TAG, "mSpeakerList size = 0");
        return null;
    }

    @Override
    public void reloadData() {
        // Admin mode builds seats from speaking users, free mode subscribes to online users, and
        // mic queue requests the VIP seat and applies it on success; any other or null mode loads
        // nothing here.
        ChannelInfo.ChannelMode currentChannelMode = CoreManager.getGameVoiceSupport().getCurrentChannelInfo().channelMode;
        if (currentChannelMode != null && currentChannelMode == ChannelInfo.ChannelMode.ADMIN_Mode) {
            getAdminModeOnlineUsers();
        } else if (currentChannelMode != null && currentChannelMode == ChannelInfo.ChannelMode.Free_Mode) {
            getFreeModeOnlineUsers();
        } else if (currentChannelMode != null && currentChannelMode == ChannelInfo.ChannelMode.MicQueue_Mode) {
            CoreManager.getCore(VipSeatApi.class).requestSeat(true, new VipSeatApi.SeatCallback() {
                @Override
                public void onSuccess(YypSyRoomplay.PbYypChannelVIPSeat seat) {
                    mSpeakerAdapter.setVipSeat(seat);
                    mSpeakerAdapter.setBossUser(getBossUser(seat.getUid()));
                    // Height is refreshed only for an open seat, while the boss and mic status are
                    // updated for any status.
                    if (seat.getStatus() == YypSyRoomplay.ChannelVIPSeatStatus.open) {
                        initHeight();
                    }
                    refreshOnMicStatus();
                }

                @Override
                public void onError(String message) {
                }
            });
        }
    }

    @CoreClientListener(coreClientClass = IMicClient.class)
    public void onMicTimeChanged(@NonNull LongSparseArray<Long> micTimes) {
        mSpeakerAdapter.setMicTime(micTimes);
    }

    @CoreClientListener(coreClientClass = IMicClient.class)
    public void onGetMicList(List<ChannelUserInfo> micUidList, @NonNull LongSparseArray<Long> micTimes, boolean micMute) {
        // The list is made visible before the mode check; free mode then ignores the mic list,
        // since its seats come from online users.
        if (mSpeakerList != null) {
            mSpeakerList.setVisibility(View.VISIBLE);
        }
        ChannelInfo.ChannelMode channelMode = CoreManager.getGameVoiceSupport().getCurrentChannelInfo().channelMode;
        if (channelMode != null && channelMode == ChannelInfo.ChannelMode.Free_Mode) {
            return;
        }
        if (mSpeakerAdapter != null) {
            MLog.info(TAG, "onGetMicList[] micList " + (micUidList != null ? micUidList.size() : 0));
            // The mic users are combined with the current online uid set, the mic times and the
            // mute flag; the height and mic status are refreshed afterwards.
            mSpeakerAdapter.setOnlineMicList(micUidList, CoreManager.getCore(IChannelUserManager.class).getOnlineUidSet(), micTimes, micMute);
            initHeight();
        } else {
            MLog.error(TAG, "mSpeakerAdapter == null!!");
        }
        refreshOnMicStatus();
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onGetChangedOnlineUsers(@NonNull Set<Long> uidSet, List<ChannelUserInfo> changedUsers) {
        // The first call does nothing outside admin mode; the header's online users are refreshed
        // in every mode.
        updateAdminModeOnlineUser(uidSet, changedUsers);
        mOnlineUserView.updateOnlineUsers(changedUsers);
    }


    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onGetPageUsers(String requestTag, int total, List<ChannelUserInfo> pageUsers) {
        // Only answers to getBossUser's RequestBoss query are used, and the first user on the page
        // becomes the boss; an empty page keeps the current boss.
        if ("RequestBoss".equals(requestTag)) {
            if (pageUsers == null || pageUsers.isEmpty()) {
                return;
            }
            mSpeakerAdapter.setBossUser(pageUsers.get(0));
        }
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void updateMobileChannelInfo(MobileChannelInfo info) {
        // 当前在通话时不更新麦序
        CallState phoneState = CoreManager.getCore(CallService.class).getPhoneState();
        // Both connected and connecting calls skip the whole update, including the free and admin
        // reloads below.
        if ((phoneState instanceof ConnectedState) || (phoneState instanceof ConnectingState)) {
            return;
        }
        updateChannelInfo(info);
        // The mode is read after updateChannelInfo. Free mode subscribes again for online users
        // and admin mode rebuilds from speaking users, while mic queue relies on the notifyMicList
        // call inside setChannelMode.
        ChannelInfo.ChannelMode channelMode = CoreManager.getGameVoiceSupport().getCurrentChannelInfo().channelMode;
        if (channelMode != null && channelMode == ChannelInfo.ChannelMode.Free_Mode) {
            getFreeModeOnlineUsers();
        } else if (channelMode != null && channelMode == ChannelInfo.ChannelMode.ADMIN_Mode) {
            getAdminModeOnlineUsers();
        }
    }

    @PermissionNeverShow
    public void permissionNeverShow(PermissionNeverShowInfo info) {
        // Shown when the audio permission was permanently refused; OK opens the app settings page
        // and cancel just closes the dialog.
        getDialogManager().showOkCancelDialog(getString(R.string.str_record_manager_fail), getString(R.string.str_setting), getString(R.string.str_setting_cancel), new DialogManager.OkCancelDialogListener() {
            @Override
            public void onCancel() {
                getDialogManager().dismissDialog();
            }

            @Override
            public void onOk() {
                NavigationUtils.startAppSettings(GarvaToApp.getContext());
            }
        });
    }

    private void reportOpenChannelMicStatistics(boolean isOn) {
        ChannelInfo channelInfo = CoreManager.getGameVoiceSupport().getCurrentChannelInfo();
        // Reported only when channel info exists, with the top and sub channel ids as strings.
        if (channelInfo != null) {
            CoreManager.getCore(StatisticReport.class).reportOpenMic(String.valueOf(channelInfo.topSid), String.valueOf(channelInfo.subSid));
        }
    }

    private void reportOnMicStatistics(boolean isOnMic) {
        ChannelInfo channelInfo = CoreManager.getGameVoiceSupport().getCurrentChannelInfo();
        if (channelInfo != null) {
            // "1" for joining and "2" for leaving, followed by the top and sub channel ids.
            CoreManager.getCore(StatisticReport.class).reportMicOperate(isOnMic ? "1" : "2", String.valueOf(channelInfo.topSid), String.valueOf(channelInfo.subSid));
        }
    }

    @Override
    @NeedPermission(permissions = Manifest.permission.RECORD_AUDIO)
    public void toggleMicState() {
        // Hands PermissionHook a closure holding this fragment and the join point, together with
        // the NeedPermission annotation; the mic logic in toggleMicState_aroundBody6 runs only if
        // the hook proceeds.
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this);
            PermissionHook hook = PermissionHook.aspectOf();
            Object[] state = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new ChannelSeatFragment$AjcClosure7(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$0;
            // The annotation is looked up by reflection on the first call only and cached in
            // ajc$anno$0.
            if (annotation == null) {
                annotation = ChannelSeatFragment.class.getDeclaredMethod("toggleMicState").getAnnotation(NeedPermission.class);
                ajc$anno$0 = annotation;
            }
            hook.requestPermission(proceedingJoinPoint, (NeedPermission) annotation);
        } catch (Throwable throwable) {
            // rethrow$ throws the Throwable unchanged as an unchecked exception, so checked
            // exceptions from the hook pass through without wrapping.
            throw rethrow$(throwable);
        }
    }

    @Override
    public void onClick(View v) {
        // ClickEventHook receives the view and a closure, and the click dispatch in
        // onClick_aroundBody0 runs only when the hook proceeds with it.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] state = {this, v, joinPoint};
        hook.clickFilterHook(v, new ChannelSeatFragment$AjcClosure1(state).linkClosureAndJoinPoint(69648));
    }

    @Override
    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onUpdateChanelMember(UserInfo userCount, boolean isOnChannel) {
        // A member change re-checks the notice button, the mic button state and the fold-button
        // visibility.
        resetNoticeBtnShow();
        checkShowMicBtn();
        mSeatFoldView.setBtnShowMicSeatVisibility();
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void updateCurLoginUserRole(MobileChannelRole channelRole) {
        resetNoticeBtnShow();
    }

    /**
     * Visible while the channel mic is open or when a titled notice exists, otherwise GONE. For
     * example, a closed mic and an empty notice title give GONE.
     */
    private void resetNoticeBtnShow() {
        if (CoreManager.getCore(IChannelMemberClient.class).isChannelMicOpen()) {
            tvNoticeEdit.setVisibility(View.VISIBLE);
        } else {
            if (mChannelNotice != null && !TextUtils.isEmpty(mChannelNotice.getTitle())) {
                tvNoticeEdit.setVisibility(View.VISIBLE);
            } else {
                tvNoticeEdit.setVisibility(View.GONE);
            }
        }
    }

    @CoreClientListener(coreClientClass = IMicClient.class)
    public void onMicMuteChanged(boolean mute) {
        mSpeakerAdapter.setMicMute(mute);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onResume() {
        super.onResume();

        // On every resume the notice button is laid out again and the header reloads all online
        // users.
        tvNoticeEdit.requestLayout();
        mOnlineUserView.updateOnlineUsers(CoreManager.getCore(IChannelUserManager.class).getAllOnlineUsers());

    }

    /**
     * 管理员模式更新在线麦序用户uid到用户数据
     */
    private void updateAdminModeOnlineUser(@NonNull Set<Long> uidSet, List<ChannelUserInfo> channelUserInfos) {
        // Outside admin mode nothing changes; in admin mode only speaking users from the changed
        // list become seats, so the seats mirror that list instead of merging with earlier ones.
        ChannelInfo.ChannelMode channelMode = CoreManager.getGameVoiceSupport().getCurrentChannelInfo().channelMode;
        if (channelMode != null && channelMode == ChannelInfo.ChannelMode.ADMIN_Mode) {
            List<ChannelUserInfo> list = new ArrayList<>();
            if (channelUserInfos != null) {
                for (ChannelUserInfo channelUserInfo : channelUserInfos) {
                    if (channelUserInfo != null && channelUserInfo.isSpeaking()) {
                        list.add(channelUserInfo);
                    }
                }
            }
            if (mSpeakerAdapter != null) {
                mSpeakerAdapter.setOnlineList(list);
                initHeight();
            }
        }
    }

    static final void onClick_aroundBody0(ChannelSeatFragment channelSeatFragment, View v, JoinPoint joinPoint) {
        // Dispatch by identity: the gift button opens the VIP rank list, the notice button opens
        // the notice drop-down and reports its click, and the sub-channel text opens sub-channels.
        // Any other view, including the seat clicks the adapter forwards here, goes to
        // onClickViewChannelUserOnline.
        if (v == channelSeatFragment.giftListBtn) {
            NavigationUtils.toChannelVipRankList(channelSeatFragment.getActivity());
        } else if (v == channelSeatFragment.tvNoticeEdit) {
            channelSeatFragment.showNotice(false, true);
            ChannelInfo channelInfo = CoreManager.getGameVoiceSupport().getCurrentChannelInfo();
            if (channelInfo != null) {
                CoreManager.getCore(StatisticReport.class).reportNoticeClick("1", String.valueOf(channelInfo.topSid), String.valueOf(channelInfo.subSid), "1");
            }
        } else if (v == channelSeatFragment.tvSubChannel) {
            channelSeatFragment.onClickViewSubChannels();
        } else {
            channelSeatFragment.onClickViewChannelUserOnline();
        }
    }

    static final void toggleMicState_aroundBody6(ChannelSeatFragment channelSeatFragment, JoinPoint joinPoint) {
        // Checks run in order (login, network, phone binding, channel info), and each failure
        // returns before the mic is touched.
        if (!channelSeatFragment.checkLogin())
            return;
        if (!channelSeatFragment.checkNetToast())
            return;
        if (channelSeatFragment.checkNeedBindPhone("绑定手机号后才可以发言哟～", HiidoStaticEnum.CheckBindPhoneFromType.ENUM_2))
            return;
        MobileChannelInfo currentMobileChannelInfo = CoreManager.getGameVoiceSupport().getCurrentMobileChannelInfo();
        if (currentMobileChannelInfo == null) {
            channelSeatFragment.toast("当前频道信息有误");
            return;
        }
        // When canOpenMic the mic is toggled. Otherwise the refusal reason decides which tip toast
        // shows, and that text is pushed back out to the UI.
        if (CoreManager.getCore(GameVoiceStateCore.class).canOpenMic()) {
            if (!CoreManager.getMediaCore().isMicOpen()) {
                channelSeatFragment.openChannelMic();
            } else {
                channelSeatFragment.closeChannelMic();
            }
            // Reported with false after a toggle and with true after a refusal.
            channelSeatFragment.reportOpenChannelMicStatistics(false);
        } else {
            String failedReason = CoreManager.getCore(GameVoiceStateCore.class).getOpenMicFailedReason();
            // Two refusal reasons share a fixed tip about needing an admin invite; the controlled
            // reason shows its own text. Each toast goes through its ToastExceptionHook wrapper.
            if (channelSeatFragment.getString(R.string.mic_disable_tips).equals(failedReason) || channelSeatFragment.getString(R.string.open_mic_failed_fb_reason).equals(failedReason)) {
                Toast toast = Toast.makeText(channelSeatFragment.getContext(), "要管理员邀请连麦才可以开麦哦", Toast.LENGTH_SHORT);
                JoinPoint toastJoinPoint = Factory.makeJP(ajc$tjp_1, channelSeatFragment, toast);
                show_aroundBody3$advice(channelSeatFragment, toast, toastJoinPoint, ToastExceptionHook.aspectOf(), (ProceedingJoinPoint) toastJoinPoint);
            }
            if (channelSeatFragment.getString(R.string.open_mic_failed_controlled_reason).equals(failedReason)) {
                Toast toast2 = Toast.makeText(channelSeatFragment.getContext(), failedReason, Toast.LENGTH_SHORT);
                JoinPoint toastJoinPoint2 = Factory.makeJP(ajc$tjp_2, channelSeatFragment, toast2);
                show_aroundBody5$advice(channelSeatFragment, toast2, toastJoinPoint2, ToastExceptionHook.aspectOf(), (ProceedingJoinPoint) toastJoinPoint2);
            }
            // The refusal reason is sent as a notice whatever it is, even when no toast matched.
            CoreManager.getGameVoiceSupport().sendNotice(CoreManager.getCore(GameVoiceStateCore.class).getOpenMicFailedReason());
            channelSeatFragment.reportOpenChannelMicStatistics(true);
        }
    }

    /**
     * Does nothing while a popup is already showing. Editing is offered only while the channel mic
     * is open; location centres the popup on the fragment view, otherwise it drops down from the
     * notice button.
     */
    private void showNotice(boolean location, boolean showArrow) {
        MLog.info(TAG, "showNotice");
        if (channelNoticePopwindow != null && channelNoticePopwindow.isShowing()) {
            return;
        }
        String title = mChannelNotice == null ? "" : mChannelNotice.getTitle();
        String content = mChannelNotice == null ? "" : mChannelNotice.getContent();
        boolean topMic = CoreManager.getCore(IChannelMemberClient.class).isChannelMicOpen();
        channelNoticePopwindow = new ChannelNoticePopwindow(tvNoticeEdit, (BaseActivity) getActivity(), title, content, topMic)
                .setShowEdit(topMic).setShowTriangle(showArrow);
        MLog.info(TAG, "showNotice showing ...");
        if (location) {
            channelNoticePopwindow.showAtLocation(getView(), Gravity.CENTER, 0, 0);
        } else {
            channelNoticePopwindow.showDropDown();
        }
    }

    private boolean isShowMoreMicSeat() {
        ChannelConfig channelConfig = CoreManager.getCore(ChannelConfigApi.class).getChannelConfig();
        // Needs a non-null config; any count other than 4, including 8, counts as expanded.
        int micSeatNum = channelConfig.micQueueNum;
        return micSeatNum != 4;
    }

    @Override
    public void showMoreMicSeat() {
        // Sets 8 seats and expands the list right away, asks for the mic list again, then moves
        // the fold button to level 2 after 1000 ms.
        if (mSpeakerList != null) {
            mSpeakerAdapter.setMicSeatLeastNum(8);
            mSpeakerList.showMoreMicSeat();
            CoreManager.getCore(ChannelUserService.class).notifyMicList();
        }
        getHandler().postDelayed(() -> {
            mSeatFoldView.setShowMicSeatLevel(2);
        }, 1000);
    }

    @Override
    public void hideMoreMicSeat() {
        // The list collapses first, while the adapter keeps its 8-seat minimum for 1000 ms; after
        // that the 4-seat minimum and fold level 1 are applied.
        if (mSpeakerList != null) {
            mSpeakerList.hideMoreMicSeat();
            if (getHandler() != null) {
                getHandler().postDelayed(() -> mSpeakerAdapter.setMicSeatLeastNum(4), 1000);
            }
        }
        getHandler().postDelayed(() -> mSeatFoldView.setShowMicSeatLevel(1), 1000);
    }

    /**
     * Reports the tap with 1 before asking; only OK writes 4 seats to the config, whose stream
     * then collapses the grid in mic queue mode.
     */
    private void hideMoreSeatDialog() {
        // 统计:收起麦位
        CoreManager.getCore(StatisticReport.class).reportSeatExpand(1);
        getDialogManager().showOkCancelWithTitleDialog("确定收起座位吗？",
                "收起座位后，频道内所有人的界面将变成4个座位",
                "确定收起",
                "取消",
                new DialogManager.OkCancelDialogListener() {
                    @Override
                    public void onOk() {
                        getDialogManager().dismissDialog();
                        setMicSeatNum(4);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Reports the tap with 0; only OK writes 8 seats, and the config stream expands the grid in
     * mic queue mode.
     */
    private void showMoreSeatDialog() {
        // 统计：展开麦位
        CoreManager.getCore(StatisticReport.class).reportSeatExpand(0);
        getDialogManager().showOkCancelWithTitleDialog(
                "确定展开座位吗？",
                "展开座位后，频道内所有人的界面将变成8个座位",
                "确定展开",
                "取消",
                new DialogManager.OkCancelDialogListener() {
                    @Override
                    public void onOk() {
                        getDialogManager().dismissDialog();
                        setMicSeatNum(8);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    @SuppressLint("CheckResult")
    private void setMicSeatNum(int num) {
        CoreManager.getCore(ChannelConfigApi.class).setMicQueueNum(num)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((success) -> {
                    MLog.info(TAG, "setMicOrderSeatCount success...seat num = %d", num);
                }, (throwable) -> {
                    MLog.error(TAG, "setMicOrderSeatCount error:", throwable);
                    toast("操作失败");
                });
    }

    /**
     * Plain Toast.show, run by the advice below.
     */
    private static final void show_aroundBody2(ChannelSeatFragment channelSeatFragment, Toast toast, JoinPoint joinPoint) {
        toast.show();
    }

    /**
     * Only on Android 7.1 (N_MR1) does the hook patch the toast first; any Throwable from show is
     * printed and swallowed, so a failing toast does not break the refusal path.
     */
    private static final void show_aroundBody3$advice(ChannelSeatFragment channelSeatFragment, Toast toast, JoinPoint joinPoint, ToastExceptionHook hook, ProceedingJoinPoint pjp) {
        android.widget.Toast toasTemp = (android.widget.Toast) pjp.getTarget();
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            MLog.info("ToastExceptionHook", "showToast() on android 7.1, hooktoast.TN.mHandler， add try catch to prevent badTokenException");
            hook.hookToast(toasTemp);
        }
        MLog.info("ToastExceptionHook", "onToastShow");
        try {
            show_aroundBody2(channelSeatFragment, toast, pjp);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private static final void show_aroundBody4(ChannelSeatFragment channelSeatFragment, Toast toast, JoinPoint joinPoint) {
        toast.show();
    }

    /**
     * Same handling as show_aroundBody3$advice, for the toast that shows the controlled-refusal
     * reason.
     */
    private static final void show_aroundBody5$advice(ChannelSeatFragment channelSeatFragment, Toast toast, JoinPoint joinPoint, ToastExceptionHook hook, ProceedingJoinPoint pjp) {
        android.widget.Toast toasTemp = (android.widget.Toast) pjp.getTarget();
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            MLog.info("ToastExceptionHook", "showToast() on android 7.1, hooktoast.TN.mHandler， add try catch to prevent badTokenException");
            hook.hookToast(toasTemp);
        }
        MLog.info("ToastExceptionHook", "onToastShow");
        try {
            show_aroundBody4(channelSeatFragment, toast, pjp);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * The unchecked cast lets a checked Throwable be thrown without being declared; the method
     * never returns normally, so callers write throw before it to satisfy the compiler.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
