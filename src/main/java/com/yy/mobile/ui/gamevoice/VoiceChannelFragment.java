package com.yy.mobile.ui.gamevoice;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.annotation.Nullable;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.b.c_2;
import com.bumptech.glide.request.RequestListener;
import com.almefen.zhuiyin.R;
import com.yy.mobile.GarvaToApp;
import com.yy.mobile.ui.aop.ToastExceptionHook;
import com.yy.mobile.ui.follow.ChannelFollowGuideFragment;
import com.yy.mobile.ui.gamevoice.channel.gamecenter.GameCenterFragment;
import com.yy.mobile.ui.gamevoice.channel.gamecenter.GamePlay;
import com.yy.mobile.ui.gamevoice.channel.gamecenter.GamePlayBuilder;
import com.yy.mobile.ui.gamevoice.channel.gamecenter.TitleModel;
import com.yy.mobile.ui.gamevoice.channel.gamecenter.animation.ZoomIn;
import com.yy.mobile.ui.gamevoice.channel.gamecenter.animation.ZoomOut;
import com.yy.mobile.ui.gamevoice.channel.gamecenter.animation.listener.IGameCenterItemClickListener;
import com.yy.mobile.ui.gamevoice.channel.pk.PkInviteListFragment;
import com.yy.mobile.ui.gamevoice.channelmsg.ChannelMsgViewModel;
import com.yy.mobile.ui.gamevoice.channelmsg.JoinShowViewModel;
import com.yy.mobile.ui.gamevoice.channelview.ChannelBottomMenuDialog;
import com.yy.mobile.ui.gamevoice.channelview.ChannelBroadCastInputDialog;
import com.yy.mobile.ui.gamevoice.channelview.ChannelChatDialog;
import com.yy.mobile.ui.gamevoice.channelview.ChannelEditHeartWordDialog;
import com.yy.mobile.ui.gamevoice.channelview.OneKeyMultiGiftView;
import com.yy.mobile.ui.gamevoice.channelview.RedEnvelopeView;
import com.yy.mobile.ui.gamevoice.template.TemplateLoader;
import com.yy.mobile.ui.gamevoice.widget.ChannelAtTipView;
import com.yy.mobile.ui.gamevoice.widget.ChannelHeaderView;
import com.yy.mobile.ui.gamevoice.widget.ChannelRecommendTipView;
import com.yy.mobile.ui.gamevoice.widget.ChannelToolBar;
import com.yy.mobile.ui.gamevoice.widget.ChannelVoiceDialog;
import com.yy.mobile.ui.gamevoice.widget.ComboButton;
import com.yy.mobile.ui.gamevoice.widget.DisturbTipView;
import com.yy.mobile.ui.gamevoice.widget.TouchableFrameLayout;
import com.yy.mobile.ui.gamevoice.widget.channeinnerchat.ChannelInnerChatDialog;
import com.yy.mobile.ui.gift.SendGiftEvent;
import com.yy.mobile.ui.gift.v2.ComboViewContainer;
import com.yy.mobile.ui.lottery.LotteryDialogFragment;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.ui.widget.channel.EmojRainView;
import com.yy.mobile.ui.widget.channel.InteractiveGiftContainer;
import com.yy.mobile.ui.widget.dialog.ButtonItem;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.ui.widget.emoji.EmojiManger;
import com.yy.mobile.ui.widget.square.matchteam.MatchTeamRequire;
import com.yy.mobile.util.ResolutionUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.channel.ChannelInfo;
import com.garvato.business.channel.ChannelState;
import com.garvato.business.channel.ChannelUserService;
import com.garvato.business.heartguard.impl.HeartGuardService;
import com.garvato.business.gamevoice.channel.MobileChannelInfo;
import com.garvato.business.heartguard.view.BoardViewContainer;
import com.garvato.business.piazza.bean.TeamGameInfo;
import com.garvato.business.strategy.GameStrategyApi;
import com.garvato.business.template.TemplateCore;
import com.garvato.business.user.info.UserChannelView;
import com.garvato.business.user.UserInfo;
import com.garvato.common.core.CoreManager;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Voice-channel screen. It wires the heart-guard board, the game center, channel broadcast links,
 * lottery and combo gift views, and invite handling for the current channel.
 */
public class VoiceChannelFragment extends BaseChannelFragment implements View.OnClickListener {
    private static final String KEY_TOP_SID = "top_sid";
    private static final String KEY_SONG_ROLE = "key_song_role";
    private static final String KEY_SIMPLE_ROOM = "simple_room";
    private static final String KEY_PREF_LAST_ANNOUNCE_ID = "announce_id";
    public static final String KEY_PK_TIP_GIFT_ID = "KEY_PK_TIP_GIFT_ID";
    public static final String KEY_SHOW_USER_DIALOG = "KEY_SHOW_USER_DIALOG";
    public static final String KEY_SHOW_GIFT_DIALOG = "key_show_gift_dialog";
    private static final String KEY_YY_GROUP_TIP = "key_yy_group_tip";
    /**
     * Invite mode read by showInviteDialogRunnable: 1 shares the channel, 2 shows the game invite
     * detail, and 3 or 4 send a team invite. The runnable always resets it to 0, so each request
     * is handled once.
     */
    public static int showInviteDialog = 0;
    public static MatchTeamRequire sMatchTeamRequire;
    private static final String TAG = "VoiceChannelFragment";

    private static JoinPoint.StaticPart checkBossSeatJoinPoint;
    private static JoinPoint.StaticPart onClickJoinPoint;
    private static JoinPoint.StaticPart showToastJoinPoint1;
    private static JoinPoint.StaticPart showToastJoinPoint2;
    private static JoinPoint.StaticPart showToastJoinPoint3;
    private static JoinPoint.StaticPart showToastJoinPoint4;
    private static JoinPoint.StaticPart showToastJoinPoint5;

    private boolean changeChannelModeForHeartGuard = false;

    protected TeamGameInfo mCurrentTeamGameDetails = new TeamGameInfo();

    private ViewGroup channelBCContainerView;
    private ViewGroup joinShowContainerView;
    private ViewGroup joinShowMyContainerView;
    private ViewGroup bigjoinShowContainerView;
    private ViewGroup fullAnimatorContainerView;
    private ViewGroup pkInviteContainerView;
    private ViewGroup mChatContainerView;
    private InteractiveGiftContainer interactiveGiftLayout;
    private BoardViewContainer mHeartBoardContainer;//Heart board
    private OneKeyMultiGiftView oneKeyMultiGiftView;
    private View lotteryView;
    private ViewStub lotteryStub;
    private ImageView lotteryIcon;
    private TextView mLotteryStateTv;
    LotteryDialogFragment mLotteryDialog;
    GameCenterFragment mGameCenterFragment;
    private TouchableFrameLayout mBannerContainer;
    private TouchableFrameLayout mChannelActivityContainer;
    private RedEnvelopeView redEnvelopeView;
    private EmojRainView emojRainView;
    private ViewStub oneKeyMultiGiftViewStub;
    Disposable emojRainListener;
    PopupWindow mPkGiftTipPopupView;
    Disposable mPkGiftTipPopupViewCloseDispose;
    private boolean isStartingLottery = false;
    private boolean isStartingAuction = false;
    private ChannelMsgViewModel channelBC;
    private JoinShowViewModel joinShowBC;
    private EmojiManger mEmojiManger;
    private PkInviteListFragment pkInviteFragment;
    private View networkError;
    private ChannelVoiceDialog mVoiceDiolog;
    private ChannelBottomMenuDialog mBottomMenu;
    private ChannelBroadCastInputDialog mBroadCastDialog;
    private ChannelChatFragment simpleChatFragment;
    private ChannelAtTipView mAtTipView;
    private ChannelHeaderView mHeaderView;
    private ChannelToolBar mToolBar;
    private TemplateLoader templateLoader;
    private ChannelChatDialog mChatInputDialog;
    private ChannelInnerChatDialog channelInnerChatDialog;
    private ChannelRecommendTipView mRecommendTipView;
    private UserChannelView mTheme;
    private ComboButton mComboButton;
    private ComboViewContainer mComboViewContainer;
    private CompositeDisposable mDisposables = new CompositeDisposable();
    private DisturbTipView mDisturbView;
    private View mCloseDisturbBtn;
    private ChannelFollowGuideFragment mChannelFollowGuideFragment;
    private int mRecommendMaxOverTime = 90;
    private int mRecommendMaxOnlineUser = 5;
    private Disposable mRecommendOverTimeDisposable;
    private AnimationDrawable animationDrawable;
    private ImageView channelBg;
    private TextView tvBossTips;

    private boolean isLoadBgSuc = false;
    private static final int DELAY_CHECK_BG = 1600;
    c_2 crossFactory = null;
    private ChannelEditHeartWordDialog editHeartWordDialog;

    /**
     * Heart-guard callbacks. Most of them check the views for null first, because they can arrive
     * while the template or board views are absent.
     */
    private final HeartGuardService.HeartGuardListener heartGuardDataCallBack = new HeartGuardService.HeartGuardListener() {
        @Override
        public void onUpdateMicSeatHeartValue() {
            if (templateLoader != null)
                templateLoader.updateHeartValue();
        }

        @Override
        public void onHideHeartGuardBoard() {
            if (mHeartBoardContainer != null) {
                mHeartBoardContainer.hide();
            // The game play is closed only when the board container exists, because this call sits
            // inside the null check.
            GamePlay.with().close();
            }
        }

        @Override
        public void onShowHeartBoardMenu() {
            List<ButtonItem> list = new ArrayList<>();
            // A game id above 0 means a guard round is active. Only then are the edit, clear and
            // end-round items offered; the end-play item is always present.
            if (heartGuardCore().getGameId() > 0) {
                list.add(new ButtonItem("编辑心动寄语", new ButtonItem.OnClickListener() {
                    @Override
                    public void onClick() {
                        showEditHeartWordDialog();
                    }
                }));
                list.add(new ButtonItem("清零当前心动守护", new ButtonItem.OnClickListener() {
                    @Override
                    public void onClick() {
                        showEndAnchorHeartDialog(false);
                    }
                }));
                list.add(new ButtonItem("结束当前心动守护", new ButtonItem.OnClickListener() {
                    @Override
                    public void onClick() {
                        showEndAnchorHeartDialog(true);
                    }
                }));
            }

            list.add(new ButtonItem("结束频道心动守护玩法", new ButtonItem.OnClickListener() {
                @Override
                public void onClick() {
                    showEndHeartGameDialog();
                }
            }));
            // The list can never be empty, since the end-play item is added unconditionally.
            getDialogManager().showCommonPopupDialog(list, getString(R.string.str_cancel));
        }

        @Override
        public void onToast(String msg) {
            toast(msg);
        }

        @Override
        public void onStartGame() {
            MLog.info(TAG, "onStartGame...");
            // Order matters here: hide the board, add the heart game play, then switch away from
            // template type 1 if it is active.
            mHeartBoardContainer.hide();
            addGamePlay(TitleModel.GameType.HEART);
            if (CoreManager.getCore(TemplateCore.class).isTemplateType(1)) {
                CoreManager.getCore(TemplateCore.class).switchTemplate();
            }
        }

        @Override
        public void onStopGame() {
            MLog.info(TAG, "onStopGame...");
            if (templateLoader != null)
                templateLoader.updateHeartValue();
            mHeartBoardContainer.hide();
            removeGamePlay(TitleModel.GameType.HEART);
        }
    };

    /**
     * Computed once at class load from the application context, so that context must already
     * exist. For example, 35dp at density 3 gives 105px.
     */
    public static final int HALF_SEAT_POINT_HEIGHT_LIMIT = ResolutionUtils.dip2px(GarvaToApp.getContext(), 35f);
    private AtomicBoolean mOverTimeStopper = new AtomicBoolean(false);
    private static Annotation annotation;
    /**
     * Modes 3 and 4 send their team invite before the channel-state check, so they fire even after
     * leaving the channel. Modes 1 and 2 need In_Channel, and the mode is cleared either way.
     */
    private Runnable showInviteDialogRunnable = () -> {
        if (showInviteDialog == 3 || showInviteDialog == 4) {
            MLog.info(TAG, "tryShowInviteDialog: " + (showInviteDialog == 3 ? "自动发组队广播，没有弹窗" : "匹配失败进入频道，没有弹窗"));
            sendTeamInvite(showInviteDialog);
        }
        if (CoreManager.getGameVoiceSupport().getChannelState() != ChannelState.In_Channel) {
            showInviteDialog = 0;
            return;
        }
        if (showInviteDialog == 1) {
            shareChannel();
        } else if (showInviteDialog == 2) {
            showGameInviteDetail();
        }
        showInviteDialog = 0;
    };

    private IGameCenterItemClickListener mGameCenterItemClickListener = new IGameCenterItemClickListener() {
        @Override
        public void onItemClick(TitleModel model, View anchorView) {
            Log.i("gamecenter", "onItemClick");
            GamePlay.with().play(new GamePlayBuilder.Builder()
                    .setTitleView(anchorView)
                    .setContext(getActivity())
                    .setTitleModel(model)
                    .setContentVIew(getGameContentDetailView(model))
                    .setCloseAnimation(new ZoomOut())
                    .setExpandAnimation(new ZoomIn())
                    .build());
        }
    };

    private void canApplyGuild() {
        // Network check first; when it fails, checkNetToast reports the error itself and nothing
        // is requested.
        if (!checkNetToast()) {
            return;
        }
        CoreManager.getCore(GameStrategyApi.class).checkCanApplyGuild(CoreManager.getGameVoiceSupport().getCurrentTopSid(), CoreManager.getAuthCore().getUserId());
    }

    private void change2MicOrder() {
        if (!checkNetToast()) {
            return;
        }
        MobileChannelInfo mobileChannelInfo = CoreManager.getGameVoiceSupport().getCurrentMobileChannelInfo();
        UserInfo userInfo = CoreManager.getUserCore().getCurrentUserInfo();

        if (mobileChannelInfo == null) {
            Toast toast = Toast.makeText(getContext(), "频道参数有误，操作失败", 0);
            JoinPoint joinPoint = Factory.makeJP(showToastJoinPoint1, this, toast);
            showChannelInfoErrorToast(this, toast, joinPoint, ToastExceptionHook.aspectOf(), (ProceedingJoinPoint) joinPoint);
            return;
        }

        // A user id of 0 counts the same as a missing user, so no speak-mode change is sent for
        // it.
        if (userInfo == null || userInfo.userId == 0) {
            Toast toast = Toast.makeText(getContext(), "当前用户信息为空，操作失败", 0);
            JoinPoint joinPoint = Factory.makeJP(showToastJoinPoint2, this, toast);
            showNoUserToast(this, toast, joinPoint, ToastExceptionHook.aspectOf(), (ProceedingJoinPoint) joinPoint);
            return;
        }

        // Moves the current user's subchannel to mic-queue mode. It needs both the channel info
        // and a non-zero user id checked above.
        CoreManager.getGameVoiceSupport().changeSpeakModal(userInfo.userId, MobileChannelInfo.SpeakModal.MicQueue, mobileChannelInfo.subChannelId);

        CoreManager.getCore(ChannelUserService.class).hasUserRole("", CoreManager.getGameVoiceSupport().getCurrentTopSid());
    }

    private final IChannelCollectionChange mChannelCollectionChange = new IChannelCollectionChange() {
        @Override
        public void changeCollection(boolean ischecked) {
            if (mHeaderView != null) {
                mHeaderView.updateCollectionIcon(VoiceChannelFragment.this, ischecked);
            }
        }
    };

    /**
     * Body run behind the checkBossSeat join point. The mic is opened 500ms later on the
     * fragment's handler rather than at once.
     */
    static final void checkBossSeatBody(VoiceChannelFragment fragment, JoinPoint joinPoint) {
        fragment.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                fragment.openChannelMic();
            }
        }, 500L);
    }

    private ChannelMsgViewModel.ChannelBCClickCallBack channelBCClickCallBack = new ChannelMsgViewModel.ChannelBCClickCallBack() {
        @Override
        public void click(final String url, boolean isShow, String nick) {
            if (isShow && !TextUtils.isEmpty(url)) {
                // The link's last two path segments are read as top and sub sid. For example,
                // ".../123/456" gives top 123 and sub 456. A matching current channel skips the
                // jump.
                String[] strings = url.split("/");
                if (strings.length >= 2) {
                    String topSid = strings[strings.length - 2];
                    String subSid = strings[strings.length - 1];
                    ChannelInfo channelInfo = CoreManager.getGameVoiceSupport().getCurrentChannelInfo();
                    if (channelInfo != null && Long.valueOf(topSid) == channelInfo.topSid && Long.valueOf(subSid) == channelInfo.subSid) {
                        MLog.info(TAG, "is in same sid");
                        return;
                    }
                }
                // Only links that are shown ask for confirmation before joining; the dialog title
                // carries the target's nick.
                getDialogManager().showOkCancelDialog("即将跳转频道" + nick, "确定", "取消", new DialogManager.OkCancelDialogListener() {
                    @Override
                    public void onOk() {
                        joinUrl(url);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            } else {
                // Links that are not shown are joined directly, with no prompt and no same-channel
                // check.
                if (!TextUtils.isEmpty(url)) {
                    joinUrl(url);
                }
            }
        }

        @Override
        public void hasPKWebView() {
            addGamePlay(TitleModel.GameType.PK);
        }

    };

    /**
     * King gifts never take part in combo sending.
     */
    private boolean checkComboEnable(SendGiftEvent event) {
        return !event.isKingGift();
    }

    MobileChannelInfo.SpeakModal mSpeakModal = null;
    long mTopSid = 0;
    long mSuSid = 0;

    /**
     * The background is decoded at 35% of the screen size to limit bitmap memory. For example,
     * 1080x1920 gives 378x672.
     */
    private final int mBgBitMapWith = (int) (ResolutionUtils.getScreenWidth(GarvaToApp.getContext()) * 0.35);
    private final int mBgBitMapHeight = (int) (ResolutionUtils.getScreenHeight(GarvaToApp.getContext()) * 0.35);
    private RequestListener channelImageLoadListener = new RequestListener<Bitmap>() {
        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Bitmap> target, boolean b) {
            MLog.error(TAG, "loadBackground err:", e);
            // isLoadBgSuc records the outcome of the last load, so later checks can tell whether a
            // background is shown.
            isLoadBgSuc = false;
            // Returning false leaves Glide's default failure handling in place.
            return false;
        }

        @Override
        public boolean onResourceReady(Bitmap res, Object o, Target<Bitmap> target
                , DataSource dataSource, boolean b) {
            MLog.info(TAG, "loadBackground onResourceReady");
            isLoadBgSuc = true;
            // Returning false lets Glide still deliver the bitmap to the target.
            return false;
        }
    };

    static {
        // The join points must exist before any method that uses them runs, so they are built
        // during class initialization.
        initJoinPoints();
    }

    /**
     * Builds the static AspectJ join-point parts for checkBossSeat, onClick and five Toast.show
     * calls. The trailing number is the source line each part reports. The toast parts feed
     * ToastExceptionHook around each show.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("VoiceChannelFragment.java", VoiceChannelFragment.class);
        checkBossSeatJoinPoint = factory.makeSJP("method-execution",  factory.makeMethodSig("1", "checkBossSeat", "com.yy.mobile.ui.gamevoice.VoiceChannelFragment", "", "", "", "void"),  1045);
        onClickJoinPoint = factory.makeSJP("method-execution",  factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.gamevoice.VoiceChannelFragment", "android.view.View", "v", "", "void"),  1471);
        showToastJoinPoint1 = factory.makeSJP("method-call",  factory.makeMethodSig("1", "show", "com.yy.mobile.ui.toast.Toast", "", "", "", "void"),  2649);
        showToastJoinPoint2 = factory.makeSJP("method-call",  factory.makeMethodSig("1", "show", "com.yy.mobile.ui.toast.Toast", "", "", "", "void"),  2653);
        showToastJoinPoint3 = factory.makeSJP("method-call",  factory.makeMethodSig("1", "show", "com.yy.mobile.ui.toast.Toast", "", "", "", "void"),  2968);
        showToastJoinPoint4 = factory.makeSJP("method-call",  factory.makeMethodSig("1", "show", "com.yy.mobile.ui.toast.Toast", "", "", "", "void"),  2871);
        showToastJoinPoint5 = factory.makeSJP("method-call",  factory.makeMethodSig("1", "show", "com.yy.mobile.ui.toast.Toast", "", "", "", "void"),  2815);
    }

}
