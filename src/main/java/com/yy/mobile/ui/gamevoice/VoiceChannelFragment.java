/*
 * Runs the voice-channel room screen. initView wires the header, toolbar, chat fragment, seat
 * template loader and game-center fragment, then registers this object with CoreManager.addClient.
 * From then on, Rx streams bound to the DESTROY event and core-client callbacks keep the screen in
 * step with the channel. Shared state includes the template loader, the toolbar, the auction and
 * lottery flags, the heart-guard listener (attached in onResume, detached in onPause) and a
 * CompositeDisposable cleared in onDestroy. Game panels (heart, PK, boss seat, auction, lottery)
 * are listed or unlisted through addGamePlay and removeGamePlay. Toasts, clicks and permission
 * checks pass through AspectJ join points.
 */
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
import com.yy.mobile.ui.gamevoice.channelview.ShareDialog;
import com.yy.mobile.ui.gamevoice.channelview.ShareItem;
import com.yy.mobile.ui.gamevoice.channelview.ShareType;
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
import com.yy.mobile.ui.widget.GiftEffectWidget;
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
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.annotation.SuppressLint;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.ui.gamevoice.subchannel.ChannelOnlineUsersActivity;
import com.yy.mobile.util.ImeUtil;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.StringUtils;
import com.yy.mobilevoice.common.proto.diversion.MobservDiversion;
import com.yy.mobilevoice.common.proto.recommend.YypRecommend;
import com.yy.mobilevoice.common.proto.syroomplay.YypSyRoomplay;
import com.garvato.business.vipseat.VipSeatApi;
import com.garvato.business.diversion.DiversionApi;
import com.garvato.business.channel.ChannelUserInfo;
import com.garvato.business.channel.config.ChannelConfigApi;
import com.garvato.business.channel.recommend.ChannelRecommendCore;
import com.garvato.business.gamevoice.IChannelUserManager;
import com.garvato.business.template.TemplateQuery;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Maybe;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import java.util.concurrent.TimeUnit;
import com.yy.mobile.ui.auction.AddAuctionPriceActivity;
import com.yy.mobile.ui.gamevoice.channel.event.ChannelGiftDialogShowEvent;
import com.yy.mobile.ui.gift.ChannelGiftDialog;
import com.yy.mobile.ui.gift.GiftUserManager;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.garvato.business.strategy.StrategyRequestCenter;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.NetworkUtils;
import com.yy.mobilevoice.common.proto.roomplaypk.YypRoomPlayPk;
import com.garvato.business.channel.chat.ChannelChatService;
import com.garvato.business.config.ConfigService;
import com.garvato.business.config.model.ChannelRecommendConfig;
import com.garvato.business.ent.pb.PbService;
import com.garvato.business.gamevoice.GameVoiceAuctionClient;
import com.garvato.business.gamevoice.events.GameVoiceEvent;
import com.garvato.business.prop.IPropCore;
import com.garvato.business.prop.PropsModel;
import com.garvato.business.revenue.ChargeCore;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.business.strategy.service.response.AuctionData;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.yy.mobile.RxBus;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.gamevoice.widget.ChannelBottomBar;
import com.yy.mobile.util.pref.CommonPref;
import com.yy.mobilevoice.common.proto.YypTemplateMic;
import com.yy.mobilevoice.common.proto.YypTemplatePlay;
import com.yy.mobilevoice.common.proto.YypTemplateUser;
import com.yy.mobilevoice.common.proto.noble.YypNoble;
import com.garvato.business.channel.chat.message.ChannelTextMessage;
import com.garvato.business.channel.event.SendAtMsgEvent;
import com.garvato.business.config.AppSwitchConfig;
import com.garvato.business.gamevoice.IMobileChannelManager;
import com.garvato.business.im.ImMessageCore;
import com.garvato.business.medals.MedalStore;
import com.garvato.business.user.UserService;
import java.io.File;
import android.content.Intent;
import com.yy.mobile.download.DiskCacheManager;
import com.yy.mobile.ui.gamevoice.widget.ChannelToolBarMoreAdapter;
import com.yy.mobile.ui.lottery.LotteryActivity;
import com.yy.mobile.ui.utils.PhotoUtils;
import com.yy.mobile.ui.utils.SingleToastUtil;
import com.yy.mobile.util.YYFileUtils;
import com.yy.mobile.util.bitmap.SaveBitmapUtil;
import com.garvato.business.channel.bundle.ChannelComponents;
import com.garvato.business.channel.theme.defaults.DefaultChannelConfig;
import com.garvato.business.gamevoice.GameVoiceStateCore;
import com.garvato.business.gamevoice.IChannelMemberClient;
import com.garvato.business.gamevoice.ActionResult;
import com.garvato.business.piazzacore.BroadcastStatusHelper;
import com.garvato.business.piazzacore.TeamGameService;
import com.garvato.business.broadcast.BroadCastClientService;
import tv.athena.util.toast.ToastUtils;
import com.garvato.business.channel.live.LiveCore;
import com.garvato.business.lottery.LotteryInfo;
import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.widget.LinearLayout;
import androidx.core.app.ActivityCompat;
import com.garvato.business.channel.event.EmptyChannelEvent;
import com.garvato.business.channel.event.ShowPKWebViewEvent;
import com.garvato.business.channel.event.ShowPkResultEvent;
import com.garvato.business.gamevoice.api.PkChannelInfo;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import java.lang.ref.WeakReference;
import com.yy.mobile.permission.PermissionHook;
import com.yy.mobile.permission.annotation.NeedPermission;
import com.yy.mobile.ui.gamevoice.widget.UserItems;
import com.garvato.business.follow.IFansAndAttentionClient;
import com.garvato.business.gamevoice.ChannelMemberCore;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.business.gamevoice.player.ChannelPlayer;
import com.garvato.business.strategy.model.ChannelConfig;
import com.garvato.common.core.CoreClientListener;
import android.app.Activity;
import android.util.LongSparseArray;
import android.view.animation.TranslateAnimation;
import androidx.fragment.app.FragmentManager;
import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.gamevoice.template.amuse.TemplateCallback;
import com.yy.mobile.ui.gamevoice.template.amuse.model.SeatPoint;
import com.yy.mobile.util.DimenConverter;
import com.garvato.business.channel.IMicClient;
import com.garvato.business.gamevoice.IChanActivityClient;
import com.garvato.business.gamevoice.client.IGameRoleClient;
import com.garvato.business.gamevoice.miniyy.MiniYYNotifier;
import com.garvato.business.h5.state.H5Switch;
import com.garvato.business.lottery.ILotteryClient;
import com.garvato.business.strategy.service.resp.AddPriceAuctionResp;
import com.garvato.common.utils.IConnectivityCore;
import com.yy.mobile.permission.PermissionNeverShowInfo;
import com.yy.mobile.permission.annotation.PermissionCancel;
import com.yy.mobile.permission.annotation.PermissionNeverShow;
import com.yy.mobile.permission.bean.PermissionCanceledInfo;
import com.garvato.business.gamevoice.IPkMessageClient;
import com.garvato.business.gamevoice.IPkInviteManager;
import com.garvato.business.gamevoice.api.MobileChannelRole;
import com.garvato.business.im.IMediaClient;
import com.garvato.business.im.IMineMessageClient;
import com.garvato.business.lottery.ILotteryCore;
import com.garvato.business.report.IReportClient;
import com.garvato.business.ent.pb.codec.PbResponse;
import com.garvato.common.core.CoreError;
import java.util.Iterator;

/**
 * Acts as the click listener for the network error view, the disturb close button, the combo
 * button and the lottery icon. Each of these clicks goes through onClick, the click-filter aspect
 * and then onClick_aroundBody2.
 */
public class VoiceChannelFragment extends BaseChannelFragment implements View.OnClickListener {
    /**
     * Its value matches the literal key that newInstance writes and initArgs reads, so the two
     * must stay equal if either changes.
     */
    private static final String KEY_TOP_SID = "top_sid";
    private static final String KEY_SONG_ROLE = "key_song_role";
    private static final String KEY_SIMPLE_ROOM = "simple_room";
    private static final String KEY_PREF_LAST_ANNOUNCE_ID = "announce_id";
    /**
     * showPkGiftTips saves the id of each tipped gift with a positive id in CommonPref under this
     * same string.
     */
    public static final String KEY_PK_TIP_GIFT_ID = "KEY_PK_TIP_GIFT_ID";
    /**
     * initListener listens on the RxUtils channel of this name and opens the user dialog for
     * ChannelUserInfo payloads. At most one is handled per second.
     */
    public static final String KEY_SHOW_USER_DIALOG = "KEY_SHOW_USER_DIALOG";
    /**
     * initListener listens on the RxUtils channel of this name. Only ChannelUserInfo payloads get
     * through, and each one opens the gift dialog for that user.
     */
    public static final String KEY_SHOW_GIFT_DIALOG = "key_show_gift_dialog";
    private static final String KEY_YY_GROUP_TIP = "key_yy_group_tip";
    /**
     * Static mode read by showInviteDialogRunnable: 1 shares the channel, 2 shows the team game
     * invite, 3 and 4 broadcast a team invite at once. The runnable resets it to 0. Because it is
     * static, a value set before this fragment exists is still seen when initView calls
     * tryShowInviteDialog.
     */
    public static int showInviteDialog = 0;
    /**
     * Static team requirement read by showGameInviteDetail and sendTeamInvite. Both return early
     * while it is null.
     */
    public static MatchTeamRequire sMatchTeamRequire;
    private static final String TAG = "VoiceChannelFragment";

    /**
     * These static parts are built once by initJoinPoints from the static initializer.
     * Factory.makeJP pairs one with the runtime target and arguments each time a toast or click is
     * routed through an aspect.
     */
    private static JoinPoint.StaticPart checkBossSeatJoinPoint;
    private static JoinPoint.StaticPart onClickJoinPoint;
    private static JoinPoint.StaticPart showToastJoinPoint1;
    private static JoinPoint.StaticPart showToastJoinPoint2;
    private static JoinPoint.StaticPart showToastJoinPoint3;
    private static JoinPoint.StaticPart showToastJoinPoint4;
    private static JoinPoint.StaticPart showToastJoinPoint5;

    /**
     * Set to true just before change2MicOrder when the switch was asked for from the heart-guard
     * dialog. changeChannelModeSuccess reads it once to open the heart board dialog and then
     * clears it, so a mode change started elsewhere does not open that dialog.
     */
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
    private GiftEffectWidget mGiftEffectWidget;
    /**
     * findViews hides it as soon as it is found. onResume gives it to the heart-guard service as
     * the board parent, and onPause takes it back by passing null.
     */
    private BoardViewContainer mHeartBoardContainer;//Heart board
    private OneKeyMultiGiftView oneKeyMultiGiftView;
    private View lotteryView;
    /**
     * showLotteryBtn inflates it on the first lottery it shows and keeps the inflated views in
     * lotteryView, lotteryIcon and mLotteryStateTv. Later calls see a non-null lotteryView and
     * skip inflation.
     */
    private ViewStub lotteryStub;
    private ImageView lotteryIcon;
    private TextView mLotteryStateTv;
    /**
     * Created on first use by getLotteryDialog and then reused.
     */
    LotteryDialogFragment mLotteryDialog;
    /**
     * Added as a child fragment in initChatFragment. addGamePlay and removeGamePlay do nothing
     * while it is null.
     */
    GameCenterFragment mGameCenterFragment;
    private TouchableFrameLayout mBannerContainer;
    private TouchableFrameLayout mChannelActivityContainer;
    private RedEnvelopeView redEnvelopeView;
    private EmojRainView emojRainView;
    /**
     * Inflated on the first showOneKeyMultiGiftView call that passes the mode check. After that
     * oneKeyMultiGiftView holds the inflated view.
     */
    private ViewStub oneKeyMultiGiftViewStub;
    /**
     * Disposed in onDestroy if set and not yet disposed.
     */
    Disposable emojRainListener;
    /**
     * Only one tip popup is shown at a time. showPkGiftTips returns early while this one is still
     * showing.
     */
    PopupWindow mPkGiftTipPopupView;
    /**
     * Auto-close timer of the current tip popup. A new tip disposes the old timer first, so an
     * older timer cannot dismiss a newer popup.
     */
    Disposable mPkGiftTipPopupViewCloseDispose;
    /**
     * These two flags keep the lottery and the auction apart. The bottom menu refuses to start an
     * auction while isStartingLottery is set, and refuses a lottery while isStartingAuction is
     * set.
     */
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
    /**
     * Subscriptions that are not only bound to the lifecycle are also collected here. onDestroy
     * clears it, which disposes every one of them.
     */
    private CompositeDisposable mDisposables = new CompositeDisposable();
    private DisturbTipView mDisturbView;
    private View mCloseDisturbBtn;
    private ChannelFollowGuideFragment mChannelFollowGuideFragment;
    /**
     * Defaults of 90 seconds and 5 users. initRecommendConfig replaces both with server config
     * values before it starts the timer.
     */
    private int mRecommendMaxOverTime = 90;
    private int mRecommendMaxOnlineUser = 5;
    /**
     * Current recommend countdown. stopOverTimeTimer disposes it, and startRecommendOverTimeTimer
     * replaces it.
     */
    private Disposable mRecommendOverTimeDisposable;
    private AnimationDrawable animationDrawable;
    private ImageView channelBg;
    private TextView tvBossTips;

    /**
     * Set by channelImageLoadListener. A success from any of the three background loads sets it
     * true, and loadChannelDefaultBg then returns without loading.
     */
    private boolean isLoadBgSuc = false;
    /**
     * checkIfLoadBgSuc waits the same 1600 ms, written there as a literal.
     */
    private static final int DELAY_CHECK_BG = 1600;
    /**
     * setTheme builds it before any background load. loadBackground and loadChannelDefaultBg hand
     * it to withCrossFade, so setTheme must run first.
     */
    DrawableCrossFadeFactory crossFactory = null;
    private ChannelEditHeartWordDialog editHeartWordDialog;

    /**
     * Attached through addListener in onResume and removed in onPause by passing null. Its
     * callbacks therefore arrive only while the fragment is resumed. They drive the heart board,
     * the game-center HEART panel and the seat heart values.
     */
    private final HeartGuardService.HeartGuardListener heartGuardDataCallBack = new HeartGuardService.HeartGuardListener() {
        @Override
        public void onUpdateMicSeatHeartValue() {
            // templateLoader is null until initChatFragment has run.
            if (templateLoader != null)
                templateLoader.updateHeartValue();
        }

        @Override
        public void onHideHeartGuardBoard() {
            if (mHeartBoardContainer != null) {
                // The expanded game panel is closed only when the board exists, because the close
                // call sits inside the same block.
                mHeartBoardContainer.hide();
            GamePlay.with().close();
            }
        }

        @Override
        public void onShowHeartBoardMenu() {
            // A new list is built on every menu request, so the anchor check reflects the state at
            // the moment the menu opens.
            List<ButtonItem> list = new ArrayList<>();
            // A current anchor id above 0 means an anchor is being guarded. Only then are the
            // edit, clear and end-round items offered; the end-play item is always present.
            if (heartGuardCore().getCurrentAnchorId() > 0) {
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

            // Added in every case, after the anchor items, so it is always the last entry above
            // the cancel button.
            list.add(new ButtonItem("结束频道心动守护玩法", new ButtonItem.OnClickListener() {
                @Override
                public void onClick() {
                    showEndHeartGameDialog();
                }
            }));
            // The cancel label comes from the string resource. No item is picked when the user
            // cancels.
            getDialogManager().showCommonPopupDialog(list, getString(R.string.str_cancel));
        }

        @Override
        public void onToast(String msg) {
            toast(msg);
        }

        @Override
        public void onStartGame() {
            MLog.info(TAG, "onStartGame...");
            // mHeartBoardContainer is set in findViews. The board is hidden and the HEART panel is
            // listed in the game center instead.
            mHeartBoardContainer.hide();
            addGamePlay(TitleModel.GameType.HEART);
            // In play type 1 the template play is switched to OLD for the current user id. Success
            // and error are only logged.
            if (CoreManager.getCore(TemplateCore.class).isPlayType(1)) {
                CoreManager.getCore(TemplateCore.class).switchPlay(CoreManager.getAuthCore().getUserId(), YypTemplatePlay.PlayType.OLD)
                        .subscribe(resp -> MLog.info(TAG, "switchTemplate success"), RxUtils.errorConsumer(TAG, "switchTemplate error"));
            }
        }

        @Override
        public void onStopGame() {
            MLog.info(TAG, "onStopGame...");
            // Refreshes the seat heart values after the game ends, then hides the board and
            // unlists the HEART panel.
            if (templateLoader != null)
                templateLoader.updateHeartValue();
            mHeartBoardContainer.hide();
            removeGamePlay(TitleModel.GameType.HEART);
        }
    };

    /**
     * 35 dp in pixels, computed once at class load from the app context. On a screen with density
     * 3 this is about 105 px. getUserSeatPoints keeps only seat rectangles taller than this value.
     */
    public static final int HALF_SEAT_POINT_HEIGHT_LIMIT = ResolutionUtils.dip2px(GarvaToApp.getContext(), 35f);
    /**
     * Shared with the interval filter. true drops every further tick, so a timer that is being
     * stopped emits nothing more before it is disposed.
     */
    private AtomicBoolean mOverTimeStopper = new AtomicBoolean(false);
    private static Annotation annotation;
    /**
     * Posted by tryShowInviteDialog and removed again in onPause. Modes 3 and 4 broadcast the team
     * invite before the channel-state check, so they run even when the user is no longer in a
     * channel. Modes 1 and 2 need the In_Channel state. Every path leaves showInviteDialog at 0.
     */
    private Runnable showInviteDialogRunnable = () -> {
        if (showInviteDialog == 3 || showInviteDialog == 4) {
            MLog.info(TAG, "tryShowInviteDialog: " + (showInviteDialog == 3 ? "自动发组队广播，没有弹窗" : "匹配失败进入频道，没有弹窗"));
            sendTeamInvite(showInviteDialog);
        }
        // Any state other than In_Channel drops a pending mode 1 or 2 request.
        if (CoreManager.getGameVoiceSupport().getChannelState() != ChannelState.In_Channel) {
            showInviteDialog = 0;
            return;
        }
        if (showInviteDialog == 1) {
            shareChannel();
        } else if (showInviteDialog == 2) {
            showGameInviteDetail();
        }
        // Cleared after handling, so the same request is never run twice.
        showInviteDialog = 0;
    };

    /**
     * Each game-center title click builds a new GamePlay. The clicked view is the title,
     * getGameContentDetailView chooses the content view, and zoom animations open and close it.
     */
    private IGameCenterItemClickListener mGameCenterItemClickListener = new IGameCenterItemClickListener() {
        @Override
        public void onItemClick(TitleModel model, View anchorView) {
            Log.i("gamecenter", "onItemClick");
            // For a game type without a content view, getGameContentDetailView returns null and
            // the builder gets a null content view.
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

    /**
     * Returns at once when offline. Otherwise it asks the strategy API whether the current user
     * may apply to the guild of the current top channel. The answer is not returned here.
     */
    private void canApplyGuild() {
        if (!checkNetToast()) {
            return;
        }
        // Sends the current top sid and the signed-in user id.
        CoreManager.getCore(GameStrategyApi.class).checkCanApplyGuild(CoreManager.getGameVoiceSupport().getCurrentTopSid(), CoreManager.getAuthCore().getUserId());
    }

    /**
     * Switches the channel to mic-queue mode and then queues the user on the mic. It stops with a
     * toast when the network, the channel info or the user info is missing. A successful mode
     * change is reported through changeChannelModeSuccess.
     */
    private void change2MicOrder() {
        if (!checkNetToast()) {
            return;
        }
        MobileChannelInfo mobileChannelInfo = CoreManager.getGameVoiceSupport().getCurrentMobileChannelInfo();
        UserInfo userInfo = CoreManager.getUserCore().getCurrentUserInfo();

        // The toast goes through showToastJoinPoint1 and show_aroundBody5$advice. That wrapper
        // hooks the toast on Android 7.1 and swallows any throwable from show.
        if (mobileChannelInfo == null) {
            Toast toast = Toast.makeText(getContext(), "频道参数有误，操作失败", Toast.LENGTH_SHORT);
            JoinPoint joinPoint = Factory.makeJP(showToastJoinPoint1, this, toast);
            show_aroundBody5$advice(this, toast, joinPoint, ToastExceptionHook.aspectOf(), (ProceedingJoinPoint) joinPoint);
            return;
        }

        // A user id of 0 counts as no signed-in user, the same as a null user.
        if (userInfo == null || userInfo.userId == 0) {
            Toast toast = Toast.makeText(getContext(), "当前用户信息为空，操作失败", Toast.LENGTH_SHORT);
            JoinPoint joinPoint = Factory.makeJP(showToastJoinPoint2, this, toast);
            show_aroundBody7$advice(this, toast, joinPoint, ToastExceptionHook.aspectOf(), (ProceedingJoinPoint) joinPoint);
            return;
        }

        // The mode change is requested for the current sub channel before joinMic runs on the top
        // channel. Both calls are sent without waiting for each other.
        CoreManager.getGameVoiceSupport().changeChannelMode(userInfo.userId, MobileChannelInfo.SpeakModal.MicQueue, mobileChannelInfo.subChannelId);

        CoreManager.getCore(ChannelUserService.class).joinMic("", CoreManager.getGameVoiceSupport().getCurrentTopSid());
    }

    /**
     * Registered in initView through setChannelCollectionChange. It updates the header's
     * collection icon whenever the favorite state changes.
     */
    private final IChannelCollectionChange mChannelCollectionChange = new IChannelCollectionChange() {
        @Override
        public void changeCollection(boolean ischecked) {
            if (mHeaderView != null) {
                mHeaderView.updateCollectionIcon(VoiceChannelFragment.this, ischecked);
            }
        }
    };

    /**
     * Opens the mic 500 ms later on the fragment's handler. onDestroy removes every handler
     * callback, so an open still pending when the fragment is destroyed never runs.
     */
    static final void checkBossSeatBody(VoiceChannelFragment fragment, JoinPoint joinPoint) {
        fragment.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                fragment.openChannelMic();
            }
        }, 500L);
    }

    /** Opens the user's mic as the seat template does. */
    protected void openChannelMic() {
        // templateLoader is created in initChatFragment and must exist before this is called.
        templateLoader.openChannelMic();
    }

    /** Closes the user's mic as the seat template does. */
    protected void closeChannelMic() {
        templateLoader.closeChannelMic();
    }

    /** Mode 2: the team's game invite; its square button broadcasts the team invite to the hall. */
    protected void showGameInviteDetail() {
        // Needs both the static team requirement and an attached activity, because the dialog is
        // shown on the activity's fragment manager.
        if (sMatchTeamRequire == null || getActivity() == null) {
            return;
        }
        // The title is the game name with the invite suffix. The dialog offers a single square
        // item that sends the team invite with source 2 and then dismisses the dialog.
        ShareDialog dialog = ShareDialog.newInstance(sMatchTeamRequire.getGameInfo().gameName + "组队邀请");
        dialog.setPlatForms(Collections.singletonList(new ShareItem(ShareType.SHARE_TYPE_SQUARE, "发送组队广播", 0, () -> {
            sendTeamInvite(2);
            dialog.dismiss();
        })));
        dialog.show(getActivity().getSupportFragmentManager(), "ShareDialog");
    }

    /**
     * Handles clicks on channel broadcast messages. When isShow is set and the url is not empty,
     * the user confirms a channel jump first, unless the url already points at the current
     * channel. When isShow is not set, a non-empty url is opened at once.
     */
    private ChannelMsgViewModel.ChannelBCClickCallBack channelBCClickCallBack = new ChannelMsgViewModel.ChannelBCClickCallBack() {
        @Override
        public void click(final String url, boolean isShow, String nick) {
            if (isShow && !TextUtils.isEmpty(url)) {
                // The last two path segments are taken as top and sub channel ids. For "x/123/456"
                // topSid is "123" and subSid is "456". A url without any "/" gives one segment,
                // skips the check and goes straight to the dialog.
                String[] strings = url.split("/");
                if (strings.length >= 2) {
                    String topSid = strings[strings.length - 2];
                    String subSid = strings[strings.length - 1];
                    ChannelInfo channelInfo = CoreManager.getGameVoiceSupport().getCurrentChannelInfo();
                    // When both ids match the current channel, the click does nothing. This avoids
                    // a confirm dialog for the channel the user is already in.
                    if (channelInfo != null && String.valueOf(channelInfo.topSid).equals(topSid) && String.valueOf(channelInfo.subSid).equals(subSid)) {
                        MLog.info(TAG, "is in same sid");
                        return;
                    }
                }
                // The dialog text ends with the nick from the message. Only OK opens the url.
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
                // With isShow false the url opens without a confirm dialog.
                if (!TextUtils.isEmpty(url)) {
                    joinUrl(url);
                }
            }
        }

        @Override
        public void hasPKWebView() {
            // A PK web view in the message area lists the PK panel in the game center.
            addGamePlay(TitleModel.GameType.PK);
        }

    };

    /**
     * King gifts never start a combo. Every other gift may.
     */
    private boolean checkComboEnable(SendGiftEvent event) {
        return !event.isKingGift();
    }

    /**
     * Last speak mode and ids seen by updateChannelInfo. A change in any of them triggers
     * checkSendAllMicToEnterGroup once.
     */
    MobileChannelInfo.SpeakModal mSpeakModal = null;
    long mTopSid = 0;
    long mSuSid = 0;

    /**
     * 35 percent of the screen width and height, fixed when the fragment is built. On a 1080 x
     * 2340 screen the background is decoded at 378 x 819 and then center-cropped.
     */
    private final int mBgBitMapWith = (int) (ResolutionUtils.getScreenWidth(GarvaToApp.getContext()) * 0.35);
    private final int mBgBitMapHeight = (int) (ResolutionUtils.getScreenHeight(GarvaToApp.getContext()) * 0.35);
    /**
     * Shared by the custom, official and default background loads. It records only whether a load
     * succeeded.
     */
    private RequestListener channelImageLoadListener = new RequestListener<Bitmap>() {
        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Bitmap> target, boolean b) {
            MLog.error(TAG, "loadBackground err:", e);
            isLoadBgSuc = false;
            // Returning false lets Glide still apply the error drawable to the view.
            return false;
        }

        @Override
        public boolean onResourceReady(Bitmap res, Object o, Target<Bitmap> target
                , DataSource dataSource, boolean b) {
            MLog.info(TAG, "loadBackground onResourceReady");
            isLoadBgSuc = true;
            // Returning false lets Glide set the bitmap into the target as usual.
            return false;
        }
    };

    static {
        // Runs once when the class loads, so every static part exists before the first toast or
        // click is routed.
        initJoinPoints();
    }

    /**
     * Each static part records the kind of join point (method execution or method call) and the
     * signature of the advised method. Those are the Toast.show call and the onClick and
     * checkBossSeat executions.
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

    /**
     * Subscribes to three gift-rain streams, each bound to DESTROY and also kept in mDisposables.
     * The first two only start the config fetches. The third turns each rain notice url into a
     * bitmap and starts the rain with it.
     */
    private void initGiftRainConfig() {
        Disposable disposable = CoreManager.getCore(ChannelConfigApi.class)
                .getGiftRainConfigList().compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe();

        Disposable disposable1 = CoreManager.getCore(ChannelConfigApi.class)
                .getGiftRainConfigs()
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe();

        // A notice whose image fails to load completes empty inside flatMap, so that notice starts
        // no rain and the stream goes on.
        Disposable disposable3 = CoreManager.getCore(ChannelConfigApi.class)
                .registerGiftRainNotice()
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .flatMap(url -> getBitMapFromUrl(url))
                .subscribe(this::startEmojRain);

        // Adding them here lets onDestroy dispose them through mDisposables.clear as well.
        mDisposables.add(disposable);
        mDisposables.add(disposable1);
        mDisposables.add(disposable3);
    }

    /**
     * Wraps the callback-based image loader in a Flowable that emits at most one bitmap. On
     * success it emits the bitmap and completes. On failure it completes without a value.
     */
    private Flowable<Bitmap> getBitMapFromUrl(String url) {
        MLog.info("VoiceChannelFragment", "Receive gift combo, gift url is : %s", url);
        // Loads through the application context, so the request does not hold the fragment's
        // activity.
        return Flowable.<Bitmap>create(emitter -> ImageManager.instance()
                .loadImage(GarvaToApp.gContext, url, new ImageManager.IImageCallBack<Bitmap>() {
                    @Override
                    public void onLoadSucceeded(Bitmap bitmap) {
                        emitter.onNext(bitmap);
                        // Completing right after the single value ends the inner stream inside
                        // flatMap.
                        emitter.onComplete();
                    }

                    @Override
                    public void onLoadFailed() {
                        // No error is signalled, so a failed image never ends the outer notice
                        // stream.
                        emitter.onComplete();
                    }
                }), BackpressureStrategy.BUFFER)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Shows the channel info the support layer already holds when the view starts.
     */
    private void initChannelInfo() {
        updateChannelInfo(CoreManager.getGameVoiceSupport().getCurrentMobileChannelInfo());
    }

    /**
     * Gives the background loads 1600 ms. After that loadChannelDefaultBg runs, and it loads the
     * default image only if no load has succeeded yet. An error in the delay takes the same path.
     */
    private void checkIfLoadBgSuc() {
        MLog.info("VoiceChannelFragment", "checkIfLoadBgSuc");
        // Bound to DESTROY, so a fragment destroyed within the delay never loads the default.
        Maybe.just(true)
                .delay(1600, TimeUnit.MILLISECONDS)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> {
                    MLog.info("VoiceChannelFragment", "checkIfLoadBgSuc check");
                    loadChannelDefaultBg();
                }, throwable -> {
                    loadChannelDefaultBg();
                });
    }

    /**
     * Puts the follow-guide fragment into its container. The same instance is kept so
     * onJoinChannel can ask it to check again.
     */
    private void initChannelFollowGuide() {
        FragmentTransaction fragmentTransactionFollowGuide =
                getChildFragmentManager().beginTransaction();
        mChannelFollowGuideFragment = new ChannelFollowGuideFragment();
        fragmentTransactionFollowGuide.replace(com.almefen.zhuiyin.R.id.channel_follow_guide,
                mChannelFollowGuideFragment);
        // Allowing state loss avoids an exception when this runs after the activity has saved its
        // state.
        fragmentTransactionFollowGuide.commitAllowingStateLoss();
    }

    /**
     * Closes the VIP seat. Success has nothing to do here. A failure toasts its message, or the
     * network-error string when the message is empty.
     */
    @SuppressLint("CheckResult")
    private void clossBoss() {
        CoreManager.getCore(VipSeatApi.class)
                .setSeatOpen(false)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(integer -> {
                }, throwable -> {
                    toast(StringUtils.isEmpty(throwable.getMessage()) ? getString(com.lib_zxing.R.string.network_error) : throwable.getMessage());
                });
    }

    /**
     * Asks whether a send-all-mic campaign is running. A positive prop id with RUNNING status
     * shows the one-key multi-gift view for that prop. Any other answer hides the view if it was
     * already inflated. Errors are only logged.
     */
    private void checkSendAllMicToEnterGroup() {
        CoreManager
                .getCore(DiversionApi.class)
                .requestSendAllMicToEnterGroup()
                .compose(RxUtils.<MobservDiversion.YypSendAllMicToEnterGroupResp>applyMaybeSchedulers())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(yypSendAllMicToEnterGroupResp -> {
                    MLog.info("VoiceChannelFragment",
                            "getSendAllMicToEnterGroup suc propId:%s,status:%s",
                            yypSendAllMicToEnterGroupResp.getPropId(),
                            yypSendAllMicToEnterGroupResp.getStatusValue());
                    // Both conditions are needed. For example, prop id 12 with RUNNING shows the
                    // view, while prop id 0 or any other status hides it.
                    if (yypSendAllMicToEnterGroupResp.getPropId() > 0 && yypSendAllMicToEnterGroupResp.getStatus() == MobservDiversion.SendAllMicToEnterGroupStatus.RUNNING) {
                        showOneKeyMultiGiftView(yypSendAllMicToEnterGroupResp.getPropId());
                    } else if (oneKeyMultiGiftView != null) {
                        oneKeyMultiGiftView.show(false);
                    }
                }, throwable -> {
                    MLog.error("VoiceChannelFragment", "getSendAllMicToEnterGroup err:", throwable);
                });
    }

    /**
     * Fetched from the support layer on every call instead of being cached in a field.
     */
    final HeartGuardService heartGuardCore() {
        return CoreManager.getGameVoiceSupport().getHeartGuardService();
    }

    /**
     * Hides the soft keyboard for the given view in this activity.
     */
    private void hideKeyboard(View v) {
        ImeUtil.hideIME(getActivity(), v);
    }

    /**
     * Sets up the channel message views and the join-show views.
     */
    private void initChannelBC() {
        // The message view model gets the click callback above and three containers: broadcasts,
        // banner and activity.
        channelBC = new ChannelMsgViewModel(getActivity());
        channelBC.setClickCallBack(channelBCClickCallBack);
        channelBC.setContainerView(channelBCContainerView, mBannerContainer, mChannelActivityContainer);

        joinShowBC = new JoinShowViewModel();
        // Containers for the user's own join effect, for others' join effects and for big join
        // effects.
        joinShowBC.setContainerView(joinShowMyContainerView, joinShowContainerView, bigjoinShowContainerView);
        // Started at once. onResume and onPause later show and hide the broadcast model only.
        joinShowBC.onShow();
    }

    /**
     * Each channel config update reaches onOnCurrentChannelConfigChanged on the main thread until
     * the fragment is destroyed.
     */
    @SuppressLint("CheckResult")
    private void initChannelConfigObserver() {
        CoreManager.getCore(ChannelConfigApi.class)
                .channelConfigUpdates()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(this::onOnCurrentChannelConfigChanged);
    }

    private void goOnlineUserList() {
        // The current top sid is passed for both channel arguments. The last flag is true only
        // when the room is not a simple room.
        ChannelOnlineUsersActivity.launch(getContext(), CoreManager.getGameVoiceSupport().getCurrentTopSid(),
                CoreManager.getGameVoiceSupport().getCurrentTopSid(), !isSimpleRoom);
    }

    /**
     * @return 0 when there is no current channel, 2 for a base type channel, else 1
     */
    private int getChannelType() {
        // Reads the channel info twice. For example, a Base_Type channel yields 2, any other type
        // 1, and no channel 0. The value is reported with shares.
        if (CoreManager.getGameVoiceSupport().getCurrentChannelInfo() != null) {
            if (CoreManager.getGameVoiceSupport().getCurrentChannelInfo().channelType == ChannelInfo.ChannelType.Base_Type)
            {

                return 2;
            }

            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Removes the PK invite list only when it exists and the fragment is attached, then clears the
     * field. Otherwise it only logs the attach state.
     */
    private void dismissPkInviteFragment() {
        if (pkInviteFragment != null && isAdded()) {
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.remove(pkInviteFragment);
            fragmentTransaction.commitAllowingStateLoss();
            pkInviteFragment = null;
            return;
        }
        MLog.error("VoiceChannelFragment", "isAdded:" + isAdded());
    }

    /**
     * Frees the VIP seat so another user can take it. It reads the current holder's uid and asks
     * for an admin down on that user. When the reply's uid is 0 the seat is empty and the target
     * user is put up through upToBossSeatByOw.
     */
    private void downCurrentBossSeatByOw(ChannelUserInfo talkingUser) {
        // The holder is read when this runs, so a change after the confirm dialog is still seen.
        long currentSeatuid = CoreManager.getCore(VipSeatApi.class).getSeatUserId();
        Disposable disposable = CoreManager.getCore(VipSeatApi.class).upOrDownSeat(currentSeatuid, YypSyRoomplay.ChannelVIPSeatOptype.downByAdmin)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(pbYypChannelVIPSeat -> {
                    // the seat is free now, so the given user can be put on it
                    if (pbYypChannelVIPSeat.getUid() == 0) {
                        upToBossSeatByOw(talkingUser);
                    } else {
                        // Shows a short toast when the seat is still held after the down request.
                        Toast.makeText(getContext(), "抱麦失败", Toast.LENGTH_SHORT).show();
                    }
                }, RxUtils.errorConsumer("downCurrentBossSeatByOw"));
        mDisposables.add(disposable);
    }

    /**
     * Looks for recommended rooms only in quiet channels. With the default limit of 5, a channel
     * with 4 users online fetches and one with 5 returns at once. The tip view gets the data only
     * when the recommend core allows the tip.
     */
    private void fetchRecommend() {
        long onlineUsersNum = CoreManager.getCore(IChannelUserManager.class).getOnlineUserCount();
        if (onlineUsersNum >= mRecommendMaxOnlineUser) {
            MLog.info("VoiceChannelFragment", "Try fetch recommend channel, current online user num :%s is larger " +
                    "than the max num:%s", onlineUsersNum, mRecommendMaxOnlineUser);
            return;
        }
        // Bound to the lifecycle and also added to mDisposables, so either can end the request.
        Disposable disposable = CoreManager.getCore(ChannelRecommendCore.class)
                .getRecommendAmuseRooms(YypRecommend.RecommendScene.inChannel)
                .compose(bindToLifecycle())
                .subscribe(data -> {
                    if (CoreManager.getCore(ChannelRecommendCore.class).shouldShowRecommendTip()) {
                        mRecommendTipView.setRecommend(data);
                    }
                }, RxUtils.errorConsumer("fetchRecommend"));
        mDisposables.add(disposable);
    }

    /**
     * Null-safe. Nothing changes until findViews has set the view.
     */
    private void hideNetErrorView() {
        if (networkError != null) {
            networkError.setVisibility(View.GONE);
            MLog.info("VoiceChannelFragment", "hideNetErrorView");
        }
    }

    /**
     * Reads the current user's template privileges. Only the toolbar's more button depends on the
     * result, and only in play type 1. Errors are ignored.
     */
    private void getChannelUserPrivileges() {
        CoreManager.getCore(TemplateCore.class)
                .getUserPrivileges(CoreManager.getAuthCore().getUserId())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(channelUserPrivileges -> {
                    TemplateQuery templateCore = CoreManager.getCore(TemplateCore.class);
                    // The more button is updated only when isPlayType(1) is true. Its visibility
                    // follows isMicOwner; otherwise the toolbar is left unchanged.
                    if (templateCore.isPlayType(1)) {
                        mToolBar.showMoreBtn(templateCore.isMicOwner());
                    }
                }, throwable -> {
                    //可不考虑结果做处理
                });

    }


    /**
     * Maps a game type to the view the expanded panel shows: the activity container for PK, the
     * heart board for HEART, the boss tips text for BOSS and the toolbar's auction bar for SELL.
     */
    private View getGameContentDetailView(TitleModel titleModel) {
        switch (titleModel.getGameType()) {
            case PK:
                return mChannelActivityContainer;
            case HEART:
                return mHeartBoardContainer;
            case BOSS:
                return tvBossTips;
            case SELL:
                return mToolBar.getAuctionBar();

        }
        // Any other type, such as LOTTERY, has no content view here and gets null.
        return null;
    }


    /**
     * Creates the lottery dialog on first use and returns the same instance afterwards, so it is
     * never null.
     */
    @NonNull
    private LotteryDialogFragment getLotteryDialog() {
        if (mLotteryDialog == null) {
            mLotteryDialog = LotteryDialogFragment.newInstance();
        }
        return mLotteryDialog;
    }
    /**
     * Wires the header and toolbar callbacks and the network-error click. It then subscribes to
     * the user-dialog, gift-dialog, red-packet, send-all-mic, QR-code, PK gift tip, re-login and
     * charge streams, each bound to DESTROY.
     */
    @SuppressLint("CheckResult")
    private void initListener() {
        // The header callbacks cover hide, favorite, menu, share and title. Each one also reports
        // a statistic where shown.
        mHeaderView.setListener(new ChannelHeaderView.OnClickItemListener() {
            @Override
            public void onClickZoomIn() {
                hideChannel();
            }

            @Override
            public void onClickCollection(View view) {
                favorChannel();
            }

            @Override
            public void onClickMore(View view) {
                // canApplyGuild here is the field read by showDropMenu, not the method of the same
                // name.
                showDropMenu(view, canApplyGuild);
            }

            @Override
            public void onClickShare() {
                CoreManager.getCore(StatisticReport.class).reportShareSource("2");
                // The current top sid is sent in both channel slots of the share report.
                CoreManager.getCore(StatisticReport.class).reportChannelShare(2, CoreManager.getChannelCore().getCurrentTopSid(), CoreManager.getChannelCore().getCurrentTopSid(), getChannelType());
                shareChannel();
            }

            @Override
            public void onClickTitle() {
                // Opens the channel center for a result with request code 2001 and the current
                // favorite state.
                NavigationUtils.toMobileChannelCenterForResult(getActivity(), 2001, isFavorite(), false);
                ChannelInfo channelInfo = CoreManager.getChannelCore().getCurrentChannelInfo();
                if (null != channelInfo) {
                    CoreManager.getCore(StatisticReport.class).reportChannelTitleClick("1", String.valueOf(channelInfo.topSid), String.valueOf(channelInfo.subSid));
                }
            }
        });

        // Toolbar callbacks for the auction bar, the quick messages and the pictures in messages.
        mToolBar.setListener(new ChannelToolBar.OnClickItemListener() {
            @Override
            public void onStopPrice() {
                // stopPrice reads the auction before asking, so with no auction no dialog appears.
                // onCloseAuction below asks first and reads the auction only after OK.
                AuctionData auction = CoreManager.getCore(GameVoiceAuctionClient.class).getAuctionData();
                // An empty auction counts as no auction.
                if (auction == null || auction.isEmpty()) return;


                getDialogManager().showOkCancelWithTitleDialog("是否结束拍？", "结束拍后，其他成员将不能继续加价", "结束", "取消", new
                        DialogManager.OkCancelDialogListener() {

                            @Override
                            public void onCancel() {
                                MLog.debug("VoiceChannelFragment", "cancel stop auction");
                            }

                            @Override
                            public void onOk() {
                                CoreManager.getCore(GameVoiceAuctionClient.class).stopAuction(auction.idMain);
                            }
                        });
            }

            @Override
            public void onCloseAuction() {
                // Same confirm dialog as onStopPrice. Here the auction is looked up at OK time, so
                // an auction that ended while the dialog was open is not stopped twice.
                getDialogManager().showOkCancelWithTitleDialog("是否结束拍？", "结束拍后，其他成员将不能继续加价", "结束", "取消", new
                        DialogManager.OkCancelDialogListener() {

                            @Override
                            public void onCancel() {
                                MLog.debug("VoiceChannelFragment", "cancel stop auction");
                            }

                            @Override
                            public void onOk() {
                                AuctionData auction = CoreManager.getCore(GameVoiceAuctionClient.class).getAuctionData();
                                if (auction == null || auction.isEmpty()) return;
                                CoreManager.getCore(GameVoiceAuctionClient.class).stopAuction(auction.idMain);
                            }
                        });
            }

            @Override
            public void onAddPrice() {
                // Opens the add-price screen for the main auction id whenever auction data exists.
                // Unlike the stop paths, there is no isEmpty check.
                AuctionData auction = CoreManager.getCore(GameVoiceAuctionClient.class).getAuctionData();
                if (null != auction) {
                    AddAuctionPriceActivity.launch(getContext(), auction.idMain);
                }
            }

            @Override
            public boolean onQuickMsgSend(String content) {
                // The toolbar gets sendMessage's result.
                return sendMessage(content);
            }

            @Override
            public void onShowPic(String pic) {
                if (!TextUtils.isEmpty(pic)) {
                    NavigationUtils.toPhotoDisplay(getContext(), pic);
                }
            }
        });

        networkError.setOnClickListener(this);
        // throttleFirst keeps the first request in each one-second window. A second tap within the
        // same second does nothing. Payloads that are not ChannelUserInfo are ignored.
        RxUtils.instance().addObserver("KEY_SHOW_USER_DIALOG")
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(object -> {
                    // Only ChannelUserInfo payloads open the user dialog.
                    if (object instanceof ChannelUserInfo) {
                        showUserItems((ChannelUserInfo) object);
                    }
                }, RxUtils.errorConsumer("KEY_SHOW_USER_DIALOG"));
        // ofType drops every payload that is not a ChannelUserInfo before the gift dialog is
        // opened.
        RxUtils.instance().addObserver("key_show_gift_dialog")
                .ofType(ChannelUserInfo.class)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ChannelUserInfo>() {
                    @Override
                    public void accept(ChannelUserInfo channelUserInfo) throws Exception {
                        showGiftDialog(channelUserInfo, 0);
                    }
                }, RxUtils.errorConsumer("VoiceChannelFragment", "KEY_SHOW_GIFT_DIALOG"));

        // Asks once whether a red packet is waiting in this channel. A positive id and countdown
        // with the envelope hidden starts the header countdown, for example 30 seconds for packet
        // 7. Any other reply stops it.
        CoreManager.getCore(DiversionApi.class).requestRedPacket()
                .compose(RxUtils.applyMaybeSchedulers())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe((Consumer<MobservDiversion.YypChannelRedPacketResp>) resp -> {
                    MLog.info("VoiceChannelFragment", "getChannelRedPacket suc diversionId:%s,countDown:%s,isShow:%s",
                            resp.getDiversionId(), resp.getCountDown(), redEnvelopeView.isShow());
                    // An envelope already on screen blocks a new countdown.
                    if (resp.getDiversionId() > 0 && resp.getCountDown() > 0 && !redEnvelopeView.isShow()) {
                        mHeaderView.startRedEnvelopeCountDown(resp.getCountDown(), resp.getDiversionId());
                    } else {
                        mHeaderView.stopRedEnvelopeCountDown();
                    }
                }, (Consumer<Throwable>) e -> {
                    MLog.error("VoiceChannelFragment", "getChannelRedPacket err:", e);
                });

        // Pushed red packets can start the countdown but never stop it. Unlike the request above,
        // a failing check leaves the header as it is.
        CoreManager.getCore(DiversionApi.class).observeRedPacketBc()
                .compose(RxUtils.applyFlowableSchedulers())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe((Consumer<MobservDiversion.YypChannelRedPacketBC>) bc -> {
                    MLog.info("VoiceChannelFragment", "observableChannelRedPacketBC suc diversionId:%s,countDown:%s,isShow:%s",
                            bc.getDiversionId(), bc.getCountDown(), redEnvelopeView.isShow());
                    // Same three conditions as the request above.
                    if (bc.getDiversionId() > 0 && bc.getCountDown() > 0 && !redEnvelopeView.isShow()) {
                        mHeaderView.startRedEnvelopeCountDown(bc.getCountDown(), bc.getDiversionId());
                    }
                }, e -> {
                    MLog.error("VoiceChannelFragment", "observableChannelRedPacketBC err:", e);
                });

        // A gift-dialog request either picks the gift in the open dialog or opens a new dialog for
        // the event's user. The new dialog has the event's gift preselected.
        RxUtils.instance().addObserver(ChannelGiftDialogShowEvent.class.getName())
                .compose(RxUtils.applyFlowableSchedulers())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe((Consumer<Object>) args -> {
                    if (args instanceof ChannelGiftDialogShowEvent) {
                        ChannelGiftDialogShowEvent showEvent = (ChannelGiftDialogShowEvent) args;
                        if (showEvent != null) {
                            // Selecting in place needs an open, showing dialog and a positive gift
                            // id. A gift id of 0 always opens a new dialog.
                            if (giftDialog != null && giftDialog.isShow() && showEvent.getGiftId() > 0) {
                                MLog.info("VoiceChannelFragment", "giftDialog is already show");
                                giftDialog.selectGift(showEvent.getGiftId());
                            } else {
                                // With no user in the event, nothing opens.
                                ChannelUserInfo channelUserInfo = showEvent.getChannelUserInfo();
                                if (channelUserInfo != null) {
                                    giftDialog = ChannelGiftDialog.newInstanceWithGift(channelUserInfo.userId, channelUserInfo.name,
                                            channelUserInfo.logo, channelUserInfo.logoIndex, 1, showEvent.getGiftId());
                                    giftDialog.show(getActivity().getSupportFragmentManager(), "ChannelGiftDialog");
                                }
                            }
                        }
                    }
                }, e -> {
                    MLog.error("VoiceChannelFragment", "ChannelHalfWebViewLoadEvent err", e);
                });


        // Pushed send-all-mic state follows the same rules as checkSendAllMicToEnterGroup: prop id
        // above 0 with RUNNING shows the view, and anything else hides it once inflated.
        CoreManager.getCore(DiversionApi.class).observeSendAllMicBc()
                .compose(RxUtils.applyFlowableSchedulers())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe((Consumer<MobservDiversion.YypSendAllMicToEnterGroupBC>) bc -> {
                    MLog.info("VoiceChannelFragment", "observableSendAllMicToEnterGroupBC suc propId:%s,status:%s",
                            bc.getPropId(), bc.getStatusValue());
                    if (bc.getPropId() > 0
                            && bc.getStatus() == MobservDiversion.SendAllMicToEnterGroupStatus.RUNNING) {
                        showOneKeyMultiGiftView(bc.getPropId());
                    } else if (oneKeyMultiGiftView != null) {
                        oneKeyMultiGiftView.show(false);
                    }
                }, e -> {
                    MLog.error("VoiceChannelFragment", "observableSendAllMicToEnterGroupBC err:", e);
                });


        // Every QR code broadcast goes to showWeChatQrCodeDialog, which saves the image or
        // explains the missing storage permission.
        CoreManager.getCore(DiversionApi.class).observeSendAllMicQrCodeBc()
                .compose(RxUtils.applyFlowableSchedulers())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe((Consumer<MobservDiversion.YypSendAllMicToEnterGroupQRCodeBC>) bc -> {
                    MLog.info("VoiceChannelFragment", "observableSendAllMicToEnterGroupQRCodeBC suc getQRCodeUrl: " + bc.getQRCodeUrl());
                    //显示二维码弹窗
                    showWeChatQrCodeDialog(bc.getQRCodeUrl());
                }, e -> {
                    MLog.error("VoiceChannelFragment", "observableSendAllMicToEnterGroupQRCodeBC err:", e);
                });

        // For each PK gift tip push, the prop list and accounts are reloaded first. The tip then
        // waits until the prop pages have been quiet for one second, so showPkGiftTips can see the
        // tipped gift in the fresh list.
        CoreManager.getCore(PbService.class).observe(YypRoomPlayPk.PbYypPkGiftTipBC.class)
                .compose(RxUtils.applyFlowableSchedulers())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .map(wrapper -> (YypRoomPlayPk.PbYypPkGiftTipBC) wrapper.getPushObject())
                .flatMap(bc -> {
                    MLog.info("VoiceChannelFragment", "observable PbYypPkGiftTipBC reloadPropList ");
                    // Reloading starts before observePropPages is subscribed, so the first
                    // emission after debounce reflects the reload or a later change.
                    CoreManager.getCore(IPropCore.class).reloadPropList();
                    CoreManager.getCore(ChargeCore.class).refreshAccounts();
                    // debounce keeps only the last page list in a burst, and take(1) ends the
                    // inner stream after one tip. The mapper is given the original push.
                    return CoreManager.getCore(IPropCore.class)
                            .observePropPages()
                            .toFlowable(BackpressureStrategy.LATEST)
                            .debounce(1L, TimeUnit.SECONDS)
                            .take(1L)
                            .compose(RxUtils.applyFlowableSchedulers())
                            .compose(bindUntilEvent(FragmentEvent.DESTROY))
                            .map(new PkGiftTipMapper(bc));
                })
                .subscribe((Consumer<YypRoomPlayPk.PbYypPkGiftTipBC>) bc -> {
                    // The prop is looked up only for the log line. showPkGiftTips looks it up
                    // again and does the real checks.
                    PropsModel propsModel = CoreManager.getCore(IPropCore.class).getPropById(bc.getGiftId());
                    MLog.info("VoiceChannelFragment", "observable PbYypPkGiftTipBC suc propsModel==null: " + (propsModel == null));
                    //显示PK礼物口播提示
                    showPkGiftTips(bc);
                }, e -> {
                    MLog.error("VoiceChannelFragment", "observable PbYypPkGiftTipBC err:", e);
                });

        // Any GameVoiceEvent reloads the seat template data. Before initChatFragment has run, the
        // event is ignored.
        RxUtils.instance().addObserver(GameVoiceEvent.class.getName())
                .compose(RxUtils.applyFlowableSchedulers())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe((Consumer<Object>) object -> {
                    //刷新模板
                    if (templateLoader != null) {
                        templateLoader.reloadData();
                        MLog.info("VoiceChannelFragment", "observable ReLoginJoinChannelEvent suc reload");
                    }
                }, e -> {
                    MLog.error("VoiceChannelFragment", "observable ReLoginJoinChannelEvent err:", e);
                });

        /*  自己充值自己送礼物，show ChannelGiftDialog  */
        CoreManager.getCore(IPropCore.class)
                .observeStringEvents()
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .throttleFirst(1L, TimeUnit.SECONDS)
                .filter((Predicate<String>) key -> "ChannelGiftDialog".equals(key))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<String>) s -> {
                    ChannelUserInfo channelUserInfo = GiftUserManager.getSendGiftUserInfo();
                    if (channelUserInfo != null) {
                        showGiftDialog(channelUserInfo, 0);
                    }
                    MLog.info("VoiceChannelFragment", "show ChannelGiftDialog after charge by self ");
                }, (Consumer<Throwable>) e -> MLog.error("VoiceChannelFragment", "show ChannelGiftDialog after charge by self err:", e));
    }

    /**
     * Sets the error bar once from the current network state. onConnectivityChange keeps it
     * updated after that.
     */
    private void initNetwork() {
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            hideNetErrorView();
        } else {
            showNetErrorView();
        }
    }

    /**
     * Fetches the quick reply phrases and stores them in the chat service for the toolbar's quick
     * messages. This call has no lifecycle binding.
     */
    private void initQuickReplayData() {
        CoreManager.getCore(ChannelChatService.class).queryQuickChatList()
                .subscribe((Consumer<List<String>>) blist -> {
                    // An empty or missing list never replaces the quick chat list already set.
                    if (!FP.empty(blist)) {
                        CoreManager.getCore(ChannelChatService.class).setQuickChatList(blist);
                    }
                }, RxUtils.errorConsumer("initQuickReplyData"));
    }

    /**
     * Reads the recommend limits from config and restarts the countdown with the new timeout.
     */
    private void initRecommendConfig() {
        ChannelRecommendConfig mRecommendConfig = CoreManager.getCore(ConfigService.class).getChannelRecommendConfig();
        mRecommendMaxOnlineUser = mRecommendConfig.getMaxOnlineNum();
        mRecommendMaxOverTime = mRecommendConfig.getMaxOverTime();
        // Starts after both fields are set, so fetchRecommend at the end of the countdown uses the
        // configured online limit.
        startRecommendOverTimeTimer(mRecommendMaxOverTime);
    }

    /**
     * Subscribes to gift sends, VIP seat changes, king-seat gifts, @ messages sent and received,
     * new props, privileges and mic list updates. It also sets the more button's first state.
     * Every stream ends on DESTROY.
     */
    @SuppressLint("CheckResult")
    private void initRxEvents() {
        // Registered through the RxBus for this fragment.
        RxBus.getDefault().registerOnFragment(SendGiftEvent.class, this)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<SendGiftEvent>() {
                    @Override
                    public void accept(SendGiftEvent sendGiftEvent) throws Exception {

                        // King gifts skip the combo. Every send, combo or not, closes the gift
                        // dialog afterwards.
                        if (VoiceChannelFragment.this.checkComboEnable(sendGiftEvent)) {
                            // clearGiftQueue runs only when the combo button reports that a combo
                            // started.
                            if (mComboButton.startShowCombo(sendGiftEvent)) {
                                clearGiftQueue();
                            }
                        }
                        // Runs for every send event, after the combo handling.
                        dismissGiftDialog();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        MLog.warn("VoiceChannelFragment", "SendGiftEvent", throwable);
                    }
                });

        //VIP坐席状态更新监听
        CoreManager.getCore(VipSeatApi.class).observeSeatChanges()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(seat -> {
                    // Every seat change refreshes the BOSS panel first. The mic UI is refreshed in
                    // both branches. A uid of 0 is an empty seat and never matches the signed-in
                    // user.
                    resetGamePlayBossStatus();
                    // When the seat now belongs to the signed-in user, checkBossSeat asks for the
                    // record permission and then opens the mic.
                    if (seat.getUid() != 0 && seat.getUid() == CoreManager.getAuthCore().getUserId()) {
                        //VIP模式下上下麦判断
                        updateMicUi();
                        checkBossSeat();
                    } else {
                        updateMicUi();
                    }
                });

        // The payload is cast to Integer and passed on with the current gift target. Without a
        // target, a toast is shown instead.
        RxUtils.instance().addObserver("K_SEND_KING_SEAT_GIFT")
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(value -> {
                    ChannelUserInfo sendGiftUserInfo = GiftUserManager.getSendGiftUserInfo();
                    if (sendGiftUserInfo == null) {
                        VoiceChannelFragment.this.toast("获取用户失败");
                    } else {
                        showGrabKingSeatGiftDialog(sendGiftUserInfo, (Integer) value);
                    }
                });
        // observeOn is applied twice. Both run on the main thread, so the handler runs there.
        RxUtils.instance().addObserver("K_SEND_AT_MESSAGE")
                .observeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(value -> {
                    // The payload is cast to SendAtMsgEvent. reportAtEvent reads the current
                    // channel info, so a channel must be current when this runs.
                    SendAtMsgEvent sendAtMsgEvent = (SendAtMsgEvent) value;
                    if (sendAtMsgEvent != null) {
                        ChannelUserInfo info = sendAtMsgEvent.getChannelUserInfo();
                        reportAtEvent(sendAtMsgEvent.getFromWhere(), info);
                        showChatInputDialog(sendAtMsgEvent);
                    }
                });

        // Incoming @ messages are marked read before the tip view gets them.
        RxUtils.instance().addObserver("K_RECEIVED_AT_MESSAGE")
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object value) throws Exception {
                        ChannelTextMessage msg = (ChannelTextMessage) value;
                        MLog.info("VoiceChannelFragment", "Received at message, msg: %s", value.toString());
                        // Marking the message read changes the same object the sender holds.
                        msg.hasBeenRead = true;
                        if (mAtTipView != null) {
                            mAtTipView.updateDataList(msg);
                        }
                    }

                });
        // 有新道具
        RxUtils.instance().addObserverStick("K_NEW_PROP_EVENT")
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(value -> {
                    // The new-prop channel is sticky, so the last value is delivered as soon as
                    // this subscribes. The gift red dot therefore matches the latest state.
                    if (mToolBar != null) {
                        mToolBar.showGiftRedDot((Boolean) value);
                    }
                });

        // Sets the initial more-button state; the privileges stream below changes it only while
        // isPlayType(1) holds.
        if (CoreManager.getCore(TemplateCore.class).isPlayType(1)) {
            mToolBar.showMoreBtn(false);
        } else {
            mToolBar.showMoreBtn(true);
        }
        // Privilege pushes update the more button only in play type 1. In that case it is shown
        // just for mic owners. Errors are ignored.
        CoreManager.getCore(TemplateCore.class).observableUserPrivileges()
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<YypTemplateUser.ChannelUserPrivileges>() {
                    @Override
                    public void accept(YypTemplateUser.ChannelUserPrivileges notifyChannelRoomUserInfo) throws Exception {
                        TemplateCore templateCore = CoreManager.getCore(TemplateCore.class);
                        // When isPlayType(1) is false, a privileges update leaves the more button
                        // as it was.
                        if (templateCore.isPlayType(1)) {
                            if (templateCore.isMicOwner()) {
                                mToolBar.showMoreBtn(true);
                            } else {
                                mToolBar.showMoreBtn(false);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
        // Runs on every mic list update of the amuse template.
        RxUtils.instance().addObserver("KEY_AMUSE_UPDATE_MIC_LIST")
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Every branch runs only while isPlayType(1) holds; otherwise a mic list
                        // update changes nothing here.
                        if (CoreManager.getCore(TemplateCore.class).isPlayType(1)) {
                            updateEmojiBtn();
                            // Without speaking rights, the mic is closed and the normal message
                            // item is hidden.
                            boolean isAllowUp = CoreManager.getCore(TemplateCore.class).isSpeakingAllowed();
                            mToolBar.setMicBtnShow(isAllowUp);
                            if (isAllowUp) {
                                mToolBar.showNormalMsgItem(true);
                                long uId = CoreManager.getAuthCore().getUserId();
                                // If the signed-in user's seat is banned, the mic is closed and
                                // the handler returns at once.
                                for (YypTemplateMic.Mic mic : CoreManager.getCore(TemplateCore.class).getAllMics()) {
                                    // Only the signed-in user's banned seat closes the mic.
                                    if (mic.getUid() == uId && mic.getIsBanned()) {
                                        closeChannelMic();
                                        return;
                                    }
                                }
                            } else {
                                closeChannelMic();
                                mToolBar.showNormalMsgItem(false);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * Builds the bottom bar. updateMicUi runs first, then the items are added, then the voice
     * state and red dots are set, and then the click listener is installed. At the end the unread
     * inner-chat count is reported when above zero.
     */
    private void initToolBar() {
        updateMicUi();

        // Read before the items are added and applied only after them.
        boolean voiceOn = CoreManager.getMediaCore().isVoiceOn(true);

        // Items are added in this order. The click switch uses the same numbers, and 0 and 9 both
        // open the chat input.
        mToolBar.addBottomItem(0);
        mToolBar.addBottomItem(9);
        mToolBar.addBottomItem(5);
        mToolBar.addBottomItem(4);
        mToolBar.addBottomItem(7);
        mToolBar.addBottomItem(8);
        mToolBar.addBottomItem(10);
        mToolBar.addBottomItem(1);
        mToolBar.addBottomItem(6);
        mToolBar.addBottomItem(2);

        mToolBar.setOpenVoice(voiceOn);
        mToolBar.showMsgRedDot(false);
        // The gift red dot starts from the saved preference. The sticky K_NEW_PROP_EVENT stream
        // updates it later.
        mToolBar.showGiftRedDot(CommonPref.instance().getBoolean("K_NEW_PROP_STATUS", false));
        // Positions not listed in the switch, such as 7, do nothing here.
        mToolBar.setBottomBarClickListener(new ChannelBottomBar.OnBottomItemClickListener() {

            @Override
            public void onClick(View view, int position) {
                // Positions match the item numbers added above, not their order on screen.
                switch (position) {
                    case 0:
                    case 9:
                        CommonPref.instance().putBoolean("K_CLICK_EMOJ", true);
                        mToolBar.showMsgRedDot(false);
                        if (simpleChatFragment != null) {
                            simpleChatFragment.scrollToBottom();
                        }
                        showChatInputDialog(null);
                        break;
                    case 10:
                        // A new dialog is built on every tap and kept in the field, so
                        // onActivityResult can pass request codes 1011 and 1012 to the latest one.
                        channelInnerChatDialog = ChannelInnerChatDialog.Companion.newInstance();
                        channelInnerChatDialog.show(getActivity());
                        ImMessageCore imMessageCore = CoreManager.getCore(ImMessageCore.class);
                        // Unread IM plus own message count, reported as a string.
                        int unReadImCount = imMessageCore.getUnreadCount() + imMessageCore.getMyMessageCount();
                        CoreManager.getStatisticCore().reportInnerChatClick(String.valueOf(unReadImCount));
                        break;
                    case 6://开关麦
                        if (templateLoader != null) {
                            templateLoader.toggleMicState();
                        }
                        break;
                    case 8://上下麦
                        if (templateLoader != null) {
                            templateLoader.onClickOnMicUpAndDown();
                        }
                        break;
                    case 4://gift
                        ChannelUserInfo sendGiftUserInfo = GiftUserManager.getSendGiftUserInfo();
                        if (sendGiftUserInfo == null) {
                            toast("获取用户失败");
                        } else {
                            showGiftDialog(sendGiftUserInfo, 0);
                        }
                        break;
                    case 1://音效
                        showVoicePanel();
                        break;
                    case 2://更多
                        showBottomMoreMenu();
                        break;
                    case 5://表情
                        // Offline, the emoji panel stays closed and no emoji click is reported.
                        if (!checkNetToast()) {
                            return;
                        }
                        // Reopens the emoji page last chosen, or page 0 if none was saved.
                        mEmojiManger.showEmoji(CommonPref.instance().getInt("key_last_selected_page", 0));
                        //统计上报
                        CoreManager.getCore(StatisticReport.class).reportEmojiClick("1");
                        break;
                    default:
                        break;
                }
            }
        });
        // Reports the unread inner-chat count only when it is above 0.
        ImMessageCore imMessageCore = CoreManager.getCore(ImMessageCore.class);
        int unReadImCount = imMessageCore.getUnreadCount() + imMessageCore.getMyMessageCount();
        if (unReadImCount > 0) {
            CoreManager.getStatisticCore().reportInnerChatUnread(String.valueOf(unReadImCount));
        }
    }

    /**
     * Loads the favorite state and the signed flag for the current top channel. Results come back
     * through other callbacks. Called from onResume and onRequestJoinChannel.
     */
    private void initUserData() {
        long topSid = CoreManager.getCore(IMobileChannelManager.class).getCurrentTopSid();
        // A top channel id of 0 means no current channel, so no favor or sign state is loaded.
        if (topSid == 0) {
            return;
        }
        // Without a signed-in user, neither query is sent.
        UserInfo currentUserInfo = CoreManager.getCore(UserService.class).getCurrentUserInfo();
        if (currentUserInfo != null) {
            CoreManager.getCore(GameStrategyApi.class).checkCollectState(topSid);
            CoreManager.getCore(GameStrategyApi.class).querySignedFlag(currentUserInfo.userId, topSid);
        }

    }

    /**
     * Builds the emoji manager on the host activity, which must be a BaseActivity.
     */
    private void intEmojiManger() {
        mEmojiManger = new EmojiManger((BaseActivity) getActivity());
        UserInfo currentUserInfo = CoreManager.getCore(UserService.class).getCurrentUserInfo();
        // A signed-out user is sent as uid 0.
        mEmojiManger.setFromUid(currentUserInfo != null ? currentUserInfo.userId : 0);
        // Uses templateLoader as it is at this moment, so initChatFragment must already have
        // created it.
        mEmojiManger.setEmojiViewQuery(templateLoader);
    }

    /**
     * Reads the current channel info without a null check, so a channel must be current. Only
     * Free_Mode returns true.
     */
    private boolean isFreeMode() {
        ChannelInfo channelInfo = CoreManager.getGameVoiceSupport().getCurrentChannelInfo();
        if (channelInfo.channelMode == ChannelInfo.ChannelMode.Free_Mode) {//自由说
            return true;
        }
        return false;
    }

    /**
     * URLs starting with "http" (https included) open in the web view. URLs with the app scheme
     * prefix go to the navigator. Any other url is ignored.
     */
    private void joinUrl(String url) {
        if (url.startsWith("http")) {
            NavigationUtils.toJSSupportedWebView(getActivity(), url);
        } else if (url.startsWith("yygamevoice")) {
            NavigationUtils.navTo(getActivity(), url);
        }
    }

    /**
     * Each online count push updates the header total until the fragment is destroyed. Errors are
     * logged.
     */
    @SuppressLint("CheckResult")
    private void listenOnlineNumber() {
        CoreManager.getCore(IChannelUserManager.class).observeOnlineCount()
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        mHeaderView.updateTotalOnline(integer);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        MLog.error("VoiceChannelFragment", "listenOnlineNumber total", throwable);
                    }
                });
    }

    /**
     * Chooses the background source in this order: a cached theme file, then the theme's channel
     * name used as an image source, then the default image. Each load is decoded at the 35-percent
     * size in RGB_565, center-cropped and cross-faded, with the same placeholder and error
     * drawable.
     */
    private void loadBackground(UserChannelView mChannelInfo, File bgFile) {
        MLog.info("VoiceChannelFragment", "loadBackground: with:" + mBgBitMapWith + ",height:" + mBgBitMapHeight);

        // 加载自定义背景
        if (bgFile != null) {
            // The cached file wins even when the theme also names a source.
            Glide.with(getContext())
                    .asBitmap()
                    .load(bgFile)
                    .override(mBgBitMapWith, mBgBitMapHeight)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .centerCrop()
                    .transition(BitmapTransitionOptions.withCrossFade(crossFactory))
                    .placeholder(ContextCompat.getDrawable(getActivity(),
                            com.almefen.zhuiyin.R.color.channel_fade_bg))
                    .error(com.ixnofen.R.drawable.channel_bg_black)
                    .listener(channelImageLoadListener)
                    .into(channelBg);
            MLog.info("VoiceChannelFragment", "loadBackground1: with:%s,height:%s,channelBgFile:%s", mBgBitMapWith, mBgBitMapHeight, mChannelInfo.getChannelName());
        } else if (!FP.empty(mChannelInfo.getChannelName())) { // 加载官方指定背景
            // Used only when no cached file exists. The channel name string is passed to Glide as
            // the image source.
            Glide.with(getContext())
                    .asBitmap()
                    .load(mChannelInfo.getChannelName())
                    .override(mBgBitMapWith, mBgBitMapHeight)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .centerCrop()
                    .transition(BitmapTransitionOptions.withCrossFade(crossFactory))
                    .placeholder(ContextCompat.getDrawable(getActivity(), com.almefen.zhuiyin.R.color.channel_fade_bg))
                    .error(com.ixnofen.R.drawable.channel_bg_black)
                    .listener(channelImageLoadListener)
                    .into(channelBg);
            MLog.info("VoiceChannelFragment", "loadBackground2: with:%s,height:%s,channelBgFile:%s", mBgBitMapWith, mBgBitMapHeight, mChannelInfo.getChannelName());
        } else { // 加载默认背景
            // With neither a cached file nor a name, the default loads at once instead of after
            // the 1600 ms check.
            loadChannelDefaultBg();
        }
    }

    /**
     * Loads the bundled default background unless an earlier load already succeeded.
     * checkIfLoadBgSuc calls it 1600 ms after the view starts.
     */
    private void loadChannelDefaultBg() {
        // Once any load has set the flag, a later call leaves the current background in place.
        if (isLoadBgSuc) {
            MLog.info("VoiceChannelFragment", "loadChannelDefaultBg isLoadBgSuc");
            return;
        }
        MLog.info("VoiceChannelFragment", "loadChannelDefaultBg really start");
        // Uses the same listener, so a successful default load also sets isLoadBgSuc.
        Glide.with(getContext()).asBitmap()
                .load(com.almefen.zhuiyin.R.mipmap.channel_default_bg)
                .override(mBgBitMapWith, mBgBitMapHeight)
                .format(DecodeFormat.PREFER_RGB_565)
                .centerCrop()
                .transition(BitmapTransitionOptions.withCrossFade(crossFactory))
                .placeholder(ContextCompat.getDrawable(getActivity(), com.almefen.zhuiyin.R.color.channel_fade_bg))
                .error(com.ixnofen.R.drawable.channel_bg_black)
                .listener(channelImageLoadListener)
                .into(channelBg);
    }

    /**
     * 创建实例
     *
     * @param isFirstCome 是否打开崭新房间引导
     */
    public static VoiceChannelFragment newInstance(boolean isFirstCome, long subSid, int user_role, boolean isSimpleStyle) {
        // Creates the fragment with its arguments in a Bundle, which survives recreation.
        VoiceChannelFragment voiceChannelFragment = new VoiceChannelFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("gamevoice_create_channel_guide", isFirstCome);
        // subSid is stored under the top_sid key, and initArgs reads it back into topSid.
        bundle.putLong("top_sid", subSid);
        bundle.putBoolean("simple_room", isSimpleStyle);
        bundle.putInt("key_song_role", user_role);
        voiceChannelFragment.setArguments(bundle);

        return voiceChannelFragment;
    }

    /**
     * Dispatches clicks by view identity. The network bar opens network settings, the disturb
     * close button turns disturb off, and the combo button continues the combo. Any other view,
     * including the lottery icon, opens the online user list.
     */
    static final void onClick_aroundBody2(final VoiceChannelFragment voiceChannelFragment, View v, JoinPoint joinPoint) {
        if (v == voiceChannelFragment.networkError) {
            voiceChannelFragment.goNetworkSettings();
        } else if (v == voiceChannelFragment.mCloseDisturbBtn) {
            voiceChannelFragment.switchDisturb(false);
        } else if (v == voiceChannelFragment.mComboButton) {
            voiceChannelFragment.mComboButton.clickCombo();
        } else {
            // The fallback branch also receives the lottery icon's clicks, which are forwarded
            // through onClick.
            voiceChannelFragment.goOnlineUserList();
        }
    }

    /**
     * Refreshes only the account data. The prop list itself is reloaded in onActivityCreated.
     */
    private void reloadPropsPkg() {
        MLog.info("VoiceChannelFragment", "reloadPropsPkg");
        CoreManager.getCore(ChargeCore.class).refreshAccounts();
    }

    /**
     * Reports an @ action with the channel mode mapped to a number. MicQueue_Mode gives 1,
     * ADMIN_Mode gives 3 and any other mode gives 2. For example, an @ in a free channel reports
     * from "2" with the target's uid.
     */
    private void reportAtEvent(int fromWhere, ChannelUserInfo channelUserInfo) {
        ChannelInfo channelInfo = CoreManager.getGameVoiceSupport().getCurrentChannelInfo();
        int from = 0;

        // channelInfo is read without a null check, so a channel must be current.
        if (channelInfo.channelMode == ChannelInfo.ChannelMode.MicQueue_Mode) {
            from = 1;
        } else if (channelInfo.channelMode == ChannelInfo.ChannelMode.ADMIN_Mode) {
            from = 3;
        } else {
            from = 2;
        }
        long topSid = CoreManager.getGameVoiceSupport().getCurrentTopSid();
        long subSid = CoreManager.getGameVoiceSupport().getCurrentSubChannelSid();
        CoreManager.getStatisticCore().reportAtUser(String.valueOf(fromWhere),
                String.valueOf(from), String.valueOf(topSid),
                String.valueOf(subSid), String.valueOf(channelUserInfo.userId));
    }

    /**
     * Reports the boss-seat result code with the current top and sub ids. With no current channel,
     * nothing is reported.
     */
    private void reportBossSeatOpen(String value) {
        ChannelInfo channelInfo = CoreManager.getGameVoiceSupport().getCurrentChannelInfo();
        if (channelInfo == null) return;
        CoreManager.getCore(StatisticReport.class).reportBossSeatOpen(value, channelInfo.topSid + "", channelInfo.subSid + "");
    }

    /**
     * 统计免打扰
     */
    private void reportDisturb(boolean disturbOn) {
        // Reported as 1 for on and 0 for off.
        CoreManager.getCore(StatisticReport.class).reportDisturb(disturbOn ? 1 : 0);
    }

    /**
     * 统计链接入口
     */
    private void reportLinkEntrance() {
        CoreManager.getCore(StatisticReport.class).reportLinkEntrance();
    }

    private void reportSendSquare() {
        CoreManager.getCore(StatisticReport.class).reportSendSquare(false);
        List<YypNoble.UserMedal> userMedals = MedalStore.INSTANCE.getMedals(CoreManager.getAuthCore().getUserId());
        if (userMedals != null) {
            for (YypNoble.UserMedal userMedal : userMedals) {
                if (userMedal != null && userMedal.getMedalName().equals("girlMedal")) {
                    break;
                }
            }
        }
    }

    /**
     * 统计分享入口
     */
    private void reportShareEntrance() {
        //当前房间topSid
        long currentTopSid = CoreManager.getGameVoiceSupport().getCurrentTopSid();
        //上报
        CoreManager.getCore(StatisticReport.class).reportShareEntrance(currentTopSid, 1);
    }

    /**
     * Applies the locally known switch at once, then asks for the current one. The answer arrives
     * in onGetAuctionSwitcher.
     */
    private void reqAuctionSwitcher() {
        // The cached config switch is shown until the query answers.
        mToolBar.showAuctionEntrance(AppSwitchConfig.auctionSwitch);
        CoreManager.getCore(GameStrategyApi.class).queryAuctionSwitch();
    }

    /**
     * Re-reads the user's privileges, then sets the bottom bar for the play type. Also called
     * after every channel config change.
     */
    private void resetBottomToolBarView() {
        getChannelUserPrivileges();
        // In play type 1 all three controls follow speaking rights. For example, no rights give
        // mic button status 1 with the message item and the mic button hidden.
        if (CoreManager.getCore(TemplateCore.class).isPlayType(1)) {
            boolean isAllowUp = CoreManager.getCore(TemplateCore.class).isSpeakingAllowed();
            // Speaking allowed maps to status 4, otherwise status 1.
            mToolBar.updateOnMicBtnStatus(isAllowUp ? 4 : 1);
            mToolBar.showNormalMsgItem(isAllowUp);
            mToolBar.setMicBtnShow(isAllowUp);
        } else {
            // Outside play type 1 both controls are always shown.
            mToolBar.showNormalMsgItem(true);
            mToolBar.setMicBtnShow(true);
        }
    }

    // 重置boss位状态
    private void resetGamePlayBossStatus() {
        // Lists the BOSS panel when the seat is open and unlists it when closed. A null status or
        // any other status leaves the panel as it is.
        Enum seatStatus = CoreManager.getCore(VipSeatApi.class).getSeatStatus();
        // A null status means the seat state is not known yet, so nothing changes.
        if (seatStatus != null) {
            MLog.info("VoiceChannelFragment", "bossSeat status:" + seatStatus.toString());
            if (YypSyRoomplay.ChannelVIPSeatStatus.open.equals(seatStatus)) {
                addGamePlay(TitleModel.GameType.BOSS);
            } else if (YypSyRoomplay.ChannelVIPSeatStatus.close.equals(seatStatus)) {
                removeGamePlay(TitleModel.GameType.BOSS);
            }

        }
    }

    /**
     * 保存二维码图片到sd卡
     */
    final void saveQrCodeImageToSdCard(final String codeUrl) {
        // Saves the QR code image to the default external folder and then shows the QR dialog.
        // true is passed after a successful save, and false after a failed load, a recycled
        // bitmap, a save error or any exception.
        MLog.info("VoiceChannelFragment", "saveQrCodeImageToSdCard codeUrl:" + codeUrl);
        File dirFile = YYFileUtils.getDefaultExternalDir();
        // Creates the folder before loading, so the save callback can write into it.
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        // The image loads asynchronously. Every outcome ends in one call to
        // showSendAllMicToEnterGroupQRCode.
        ImageManager.instance().loadImage(getContext(), codeUrl,
                new ImageManager.IImageCallBack<Bitmap>() {
                    @Override
                    public void onLoadSucceeded(Bitmap bitmap) {
                        MLog.info("VoiceChannelFragment", "saveQrCodeImageToSdCard load suc ...");
                        try {
                            File bitmapFile = new File(dirFile,
                                    ImageManager.getFileName(codeUrl));

                            // A null or recycled bitmap cannot be written, so it goes to the
                            // failure dialog.
                            if (!(bitmap == null || bitmap.isRecycled())) {
                                new SaveBitmapUtil().saveBitmap(GarvaToApp.getContext(), bitmapFile, bitmap, new SaveBitmapUtil.SaveBitmapCallBack() {
                                    @Override
                                    public void onSaveSuccess() {
                                        getDialogManager().showSendAllMicToEnterGroupQRCode(codeUrl, true); //保存成功提示
                                    }

                                    @Override
                                    public void onSaveError() {
                                        getDialogManager().showSendAllMicToEnterGroupQRCode(codeUrl, false);//保存失败提示
                                    }
                                });
                            } else {
                                MLog.error("VoiceChannelFragment", "saveQrCodeImageToSdCard can not operate a recycled bitmap!");
                                getDialogManager().showSendAllMicToEnterGroupQRCode(codeUrl, false);//保存失败提示
                            }
                        } catch (Exception e) {
                            // Any exception while saving is logged and shown as a failed save.
                            MLog.error("VoiceChannelFragment", "saveQrCodeImageToSdCard save pic error:", e);
                            getDialogManager().showSendAllMicToEnterGroupQRCode(codeUrl, false);//保存失败提示
                        }
                    }

                    @Override
                    public void onLoadFailed() {
                        MLog.error("VoiceChannelFragment", "saveQrCodeImageToSdCard onLoadFailed...");
                        getDialogManager().showSendAllMicToEnterGroupQRCode(codeUrl, false);//保存失败提示
                    }

                });
    }


    /**
     * Broadcasts a team invite to the hall. It needs a team requirement, a network and a broadcast
     * status of 0, and otherwise stops with a toast or a log line. Sources 3 and 4 also show a
     * toast and report that source as the team type. Any other source reports an empty type.
     */
    private void sendTeamInvite(int source) {
        if (sMatchTeamRequire == null) {
            MLog.info("VoiceChannelFragment", "sendTeamInvite: sMatchTeamRequire =null");
            return;
        }
        // The network is checked before the broadcast status, so offline users get the network
        // toast.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            SingleToastUtil.showToast(getString(com.lib_zxing.R.string.network_error));
            return;
        }
        // Any non-zero status blocks the broadcast, and the helper's tip for that status is shown.
        int resultCode = BroadcastStatusHelper.getBroadcastStatus();
        if (resultCode != 0) {
            SingleToastUtil.showToast(BroadcastStatusHelper.getStatusTip(resultCode));
            return;
        }

        // The team name joins zone and level with the seeking-team suffix. Zone "S1" with an empty
        // level gives "S1" plus the suffix. When both are empty, the game name is used in front of
        // the suffix.
        TeamGameInfo gameInfo = sMatchTeamRequire.getGameInfo();
        String gameZone = sMatchTeamRequire.getGameZone();
        String gameLevelName = sMatchTeamRequire.getGameLevelName();
        final boolean isEmptyGameRegion = FP.empty(gameZone);
        final boolean isEmptyLvl = FP.empty(gameLevelName);
        String teamName = "";
        if (isEmptyGameRegion && isEmptyLvl) {
            teamName = gameInfo.gameName + "求组队";
        } else {
            StringBuilder builder = new StringBuilder();
            if (!isEmptyGameRegion) {
                builder.append(gameZone);
            }
            if (!isEmptyLvl) {
                builder.append(gameLevelName);
            }
            builder.append("求组队");
            teamName = builder.toString();
        }

        // Only sources 3 and 4 set the team type. Source 2 from the invite dialog reports an empty
        // type and shows no toast.
        String teamType = "";
        if (source == 3) {
            teamType = "3";
            SingleToastUtil.showToast("已为您发送广播到大厅，请等一等");
        } else if (source == 4) {
            teamType = "4";
            SingleToastUtil.showToast("没找到合适到人，已为您发送广播到大厅，请等一等");
        }
        CoreManager.getCore(StatisticReport.class).reportTeamInvite(teamType, gameInfo.gameName, teamName,
                String.valueOf(CoreManager.getChannelCore().getCurrentTopSid()),
                String.valueOf(CoreManager.getChannelCore().getCurrentTopSid()));

        // A page of up to five online users is sent with the broadcast.
        List<ChannelUserInfo> channelUserInfos = CoreManager.getCore(IChannelUserManager.class).getOnlineUsersPage(5);

        CoreManager.getCore(TeamGameService.class).broadcastPiazza(teamName, gameInfo.gameName, "5", channelUserInfos, String.valueOf(999999L), gameInfo.bgImgUrlNew, gameInfo.gameId,
                sMatchTeamRequire.getGameZone(), sMatchTeamRequire.getGameLevelId());
        // The square-send statistic is reported after the broadcast request.
        reportSendSquare();
    }

    /**
     * Applies a channel theme. A null config falls back to the default config. The background is
     * loaded from a cached file or a source, the bundle's handlers go to the header, seat
     * template, toolbar and chat, and the send-gift icon is checked again.
     */
    private void setTheme(UserChannelView config) {
        // Built once on first use and reused by every later background load.
        if (crossFactory == null)
            crossFactory = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
        // load background
        if (config == null)
            config = new DefaultChannelConfig();

        // The theme's channel name is the key of the cached file in the channelConfig cache. A
        // missing file gives null and moves the load to the next source.
        String fileName = config.getChannelName();
        File cachedFile = DiskCacheManager.getInstance().getFileFromCache("channelConfig", fileName);
        loadBackground(config, cachedFile);

        // templateLoader is used without a null check, so initChatFragment must already have run.
        ChannelComponents bundle = config.getChannelBundle();
        mHeaderView.setTheme(bundle.getChannelHandler());
        templateLoader.setTheme(bundle.getUserHandler());
        mToolBar.setTheme(bundle.getEventHandler());
        if (simpleChatFragment != null) {
            simpleChatFragment.setTheme(bundle.getStateHandler());
        }
        // Re-checked after every theme change, since a theme change can call for a different
        // send-gift button state.
        checkSendGiftIcon();
    }


    /**
     * An information dialog with one confirm button. Both handlers do nothing.
     */
    private void showBossNotice(String content) {
        getDialogManager().showNewStyleDialog("温馨提示", content, "我知道了", null, new DialogManager.OkCancelDialogListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onOk() {
            }
        });
    }

    /**
     * Shows the boss-seat rules from the config string boss_introduce, which is empty when unset.
     * Then the rule view is reported for the current channel, if there is one.
     */
    private void showBossRule() {
        // A missing key gives an empty body, not an error.
        String content = CoreManager.getCore(ConfigService.class).getAndroidString("boss_introduce", "");
        getDialogManager().showNewStyleDialog("老板麦位玩法说明", content, 2, "我知道了", null, new DialogManager.OkCancelDialogListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onOk() {
            }
        });
        ChannelInfo channelInfo = CoreManager.getChannelCore().getCurrentChannelInfo();
        if (channelInfo != null) {
            CoreManager.getCore(StatisticReport.class).reportBossRule(channelInfo.topSid + "", channelInfo.subSid + "");
        }
    }

    /**
     * Opens the bottom "more" menu. A new dialog and click listener are built only when none
     * exists yet or the channel's play type has changed. Otherwise the same dialog and its
     * listener are shown again.
     */
    private void showBottomMoreMenu() {
        // The play type is read on every tap so a change is noticed.
        int playType = CoreManager.getCore(ChannelConfigApi.class).getChannelConfig().playType;
        // A menu built for another play type is thrown away and rebuilt.
        if (mBottomMenu == null || mBottomMenu.isChangePlayType(playType)) {
            mBottomMenu = ChannelBottomMenuDialog.newInstance(playType);
            mBottomMenu.setGameChannelAttr(new ChannelToolBarMoreAdapter.OnMoreItemClickListener() {
                @Override
                public void onClickLink() {
                    CoreManager.getCore(StatisticReport.class).reportLinkClick(String.valueOf(CoreManager.getChannelCore().getCurrentTopSid()));
                    if (simpleChatFragment != null) {
                        simpleChatFragment.scrollToBottom();
                    }
                    showLinkDialog();
                    reportLinkEntrance();
                }

                @Override
                public void onClickChangeVoice(View view) {
                    showVoiceBar(mToolBar);
                }

                @Override
                public void onClickMusic() {
                    CoreManager.getCore(StatisticReport.class).reportMusicClick();
                    clickMusicBtn();
                    ChannelInfo channelInfo = CoreManager.getChannelCore().getCurrentChannelInfo();
                    if (channelInfo != null) {
                        CoreManager.getCore(StatisticReport.class).reportMusicChannel(channelInfo.topSid + "", channelInfo.subSid + "");
                    }
                }

                @Override
                public void onClickAuction() {
                    // An auction cannot start while a lottery is running.
                    if (isStartingLottery) {
                        toast("不能同时开启多个插件，请关闭其它插件");
                        return;
                    }
                    // The auction client decides whether this user may start one. Its message is
                    // toasted when not. The click is reported either way.
                    ActionResult actionResult = CoreManager.getCore(GameVoiceAuctionClient.class).getOwnerInfo();
                    if (actionResult.success) {
                        NavigationUtils.toStartAuction(getContext());
                    } else {
                        toast(actionResult.message);
                    }
                    CoreManager.getCore(StatisticReport.class).reportAuctionClick();
                }

                @Override
                public void onClickLottery() {
                    // A lottery cannot start while an auction is running.
                    if (isStartingAuction) {
                        toast("不能同时开启多个插件，请关闭其它插件");
                        return;
                    }
                    // The power flag goes to the lottery screen as show_type_tip, and the member
                    // switch is always requested.
                    boolean hasPower = CoreManager.getCore(IChannelMemberClient.class).isGameVoiceEnabled();
                    MLog.info("VoiceChannelFragment", "onClickLottery power: %s", hasPower);

                    Intent intent = new Intent(getActivity(), LotteryActivity.class);
                    intent.putExtra("show_type_tip", hasPower);
                    intent.putExtra("show_member_switch", true);
                    startActivity(intent);
                    CoreManager.getCore(StatisticReport.class).reportLotteryClick(CoreManager.getChannelCore().getCurrentTopSid());
                }

                @Override
                public void onClickHeart() {
                    CoreManager.getCore(StatisticReport.class).reportHeartClick();
                    // Members without game-voice power get a toast and no dialog.
                    boolean power = CoreManager.getCore(IChannelMemberClient.class).isGameVoiceEnabled();
                    if (!power) {
                        toast("仅黄马及以上成员有权限开启");
                        return;
                    }
                    ChannelInfo channelInfo = CoreManager.getChannelCore().getCurrentChannelInfo();
                    // Heart guard opens directly only in mic queue mode or when isPlayType(1)
                    // holds. Otherwise the user is asked to switch to mic order first.
                    boolean isMicMode = channelInfo != null && channelInfo.channelMode == ChannelInfo.ChannelMode.MicQueue_Mode;
                    if (isMicMode || CoreManager.getCore(TemplateCore.class).isPlayType(1)) {
                        if (heartGuardCore().isGameRunning()) {
                            toast("正在进行心动守护玩法，结束才可重新开启");
                        } else {
                            showOpenHeartBoardDialog();
                        }
                    } else {
                        showChangeMicOrderModeDialog();
                    }
                }

                @Override
                public void onClickPicture() {
                    // Sending a picture is blocked while typing is banned. The ban reason is
                    // shown as a toast and also sent as a channel notice with the uid of the
                    // admin who set the ban.
                    if(!CoreManager.getCore(GameVoiceStateCore.class).canSendText()){
                        long adminUid = CoreManager.getCore(GameVoiceStateCore.class).getTextDisableAdminUid();
                        String tipMsg = CoreManager.getCore(GameVoiceStateCore.class).getSendTextFailedReason();
                        ToastUtils.show2(tipMsg);
                        CoreManager.getChannelCore().sendNotice(tipMsg,adminUid);
                        return;
                    }
                    // Opens the photo picker with request code 2010. onActivityResult sends the
                    // chosen image.
                    PhotoUtils.takePhoto(getActivity(), 2010, 2, 1);
                    ImeUtil.hideIME(getActivity());

                }

                @Override
                public void onClickBossSeat() {
                    // Outside mic-queue mode, the boss seat only shows its rules and reports "2".
                    // Without mic power, a notice is shown and "3" is reported. Otherwise the seat
                    // state is requested and either the open or the close dialog follows.
                    ChannelInfo channelInfo = CoreManager.getChannelCore().getCurrentChannelInfo();
                    boolean boss = channelInfo != null && channelInfo.channelMode == ChannelInfo.ChannelMode.MicQueue_Mode;
                    if (!boss) {
                        showBossRule();
                        reportBossSeatOpen("2");
                        return;
                    }
                    // Only users for whom isChannelMicOpen holds may open or close the seat.
                    boolean power = CoreManager.getCore(IChannelMemberClient.class).isChannelMicOpen();
                    if (!power) {
                        getDialogManager().showNewStyleDialog("温馨提示", "橙马及以上的用户才有权限操作哦", "我知道了", null, new DialogManager.OkCancelDialogListener() {
                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onOk() {
                            }
                        });
                        reportBossSeatOpen("3");
                        return;
                    }
                    // The reply's status picks the dialog, and its uid tells whether someone sits
                    // on an open seat.
                    CoreManager.getCore(VipSeatApi.class).requestSeat(false, new VipSeatApi.SeatCallback() {
                        @Override
                        @SuppressLint("CheckResult")
                        public void onSuccess(YypSyRoomplay.PbYypChannelVIPSeat result) {
                            if (result.getStatus() != YypSyRoomplay.ChannelVIPSeatStatus.open) {
                                showOpenBossDialog();
                            } else {
                                // A uid above 0 means the seat is taken, so closing asks for an
                                // extra confirmation.
                                boolean hasUser = result.getUid() > 0L;
                                showCloseBossDialog(hasUser);
                            }
                        }

                        @Override
                        public void onError(String msg) {
                            toast(msg);
                        }
                    });
                }

                @Override
                public void onClickBroadCast() {
                    // Only admins open the broadcast input. The click is reported for everyone,
                    // with the role value from getRole.
                    boolean hasAdminPower = CoreManager.getCore(IChannelMemberClient.class).isAdmin();

                    MLog.info("VoiceChannelFragment", "BroadCastCoreImpl onClickBroadcast hasAdminPower:%s", hasAdminPower);

                    if (hasAdminPower) {
                        if (simpleChatFragment != null) {
                            simpleChatFragment.scrollToBottom();
                        }
                        showBroadCastInputDialog();
                    } else {
                        toast("没有广播权限");
                    }
                    // getRole turns the user's role number into the value reported here.
                    CoreManager.getCore(StatisticReport.class).reportBroadcastClick(String.valueOf(CoreManager.getChannelCore().getCurrentTopSid()),
                            String.valueOf(getRole(CoreManager.getChannelCore().getCurrentUserRole().number())));
                }

                @Override
                public void onClickBgSetting() {
                    // Only admins may open the background template screen. It opens with the
                    // current theme's uid.
                    boolean hasAdminPower = CoreManager.getCore(IChannelMemberClient.class).isAdmin();
                    if (hasAdminPower) {
                        // The template screen is given 0 and the current theme uid.
                        long themeId = CoreManager.getCore(ChannelConfigApi.class).getChannelConfig().channelTheme.getUid();
                        ChannelTemplateActivity.launch(getContext(), 0, themeId);
                        ChannelInfo channelInfo = CoreManager.getChannelCore().getCurrentChannelInfo();
                        if (channelInfo != null) {
                            CoreManager.getCore(StatisticReport.class).reportBgSettingClick(channelInfo.topSid + "", channelInfo.subSid + "");
                        }
                    } else {
                        toast("只有管理员和会长能修改频道背景");
                    }
                }
            });

        }
        // The same dialog instance is shown again on later taps unless it was rebuilt above.
        mBottomMenu.show(getActivity().getSupportFragmentManager(), "ChannelBottomMenuDialog");
    }

    /**
     * The dialog is created once. Its listener is set again on every call.
     */
    private void showBroadCastInputDialog() {
        if (mBroadCastDialog == null) {
            mBroadCastDialog = new ChannelBroadCastInputDialog(getActivity(), com.almefen.zhuiyin.R.style.MyAlertDialogStyle);
        }
        // Setting the listener again each time means the handlers always refer to this fragment's
        // current state.
        mBroadCastDialog.setListener(new ChannelBroadCastInputDialog.OnClickSendListener() {
            @Override
            public void onShowKeyboard(View view) {
                if (checkActivityValid()) {
                    ImeUtil.showIME(getActivity(), view);
                }
            }

            @Override
            public void onHideKeyboard(View view) {
                hideKeyboard(view);
                if (simpleChatFragment != null) {
                    simpleChatFragment.scrollToBottom();
                }
            }

            @Override
            public void onSend(String broadcastContent) {
                // The send is reported before the empty check, so empty attempts are reported too.
                CoreManager.getCore(StatisticReport.class).reportBroadcastSend(String.valueOf(CoreManager.getChannelCore().getCurrentTopSid()),
                        String.valueOf(CoreManager.getChannelCore().getCurrentTopSid()), broadcastContent);
                // Empty content only shows a toast and keeps the dialog open.
                if (FP.empty(broadcastContent)) {
                    toast("广播内容不能为空");
                    return;
                }
                boolean hasAdminPower = CoreManager.getCore(IChannelMemberClient.class).isAdmin();
                // The broadcast is sent only when online and still an admin. The input is cleared
                // and editing stopped only after the send call.
                if (checkNetToast() && hasAdminPower) {
                    CoreManager.getCore(BroadCastClientService.class).sendChannelBroadcast(broadcastContent, 1L);
                    mBroadCastDialog.clearContent();
                    mBroadCastDialog.stopEdit();
                }
            }
        });
        mBroadCastDialog.show();
    }

    /**
     * Offers to switch the channel to mic-queue mode before starting heart guard. OK needs a
     * login, then sets the flag and starts the switch.
     */
    private void showChangeMicOrderModeDialog() {
        getDialogManager().showOkCancelWithTitleDialog("麦序模式才能开启心动守护",
                "确定切换模式，开启玩法？", "确定开启", "取消", new DialogManager.OkCancelDialogListener() {
                    @Override
                    public void onCancel() {
                        getDialogManager().dismissDialog();
                    }

                    @Override
                    public void onOk() {
                        // A signed-out user is sent to login by checkLogin, and the switch is not
                        // started.
                        if (!checkLogin())
                            return;
                        // The flag is set before the request, so changeChannelModeSuccess can tell
                        // that this switch came from heart guard.
                        changeChannelModeForHeartGuard = true;
                        change2MicOrder();
                    }
                });
    }

    /**
     * Opens the VIP seat after confirmation. Success reports "1". Failure shows the error as a
     * notice, or the network-error string when the message is empty, and reports "2".
     */
    @SuppressLint("CheckResult")
    private void showOpenBossDialog() {
        getDialogManager().showNewStyleDialog("开启老板麦位", "开启后首麦为老板留空",
                "立即开启", "取消", new DialogManager.OkCancelDialogListener() {
                    @Override
                    public void onOk() {
                        // The request is bound to DESTROY, so a result arriving after the fragment
                        // is gone is dropped.
                        CoreManager.getCore(VipSeatApi.class)
                                .setSeatOpen(true)
                                .observeOn(AndroidSchedulers.mainThread())
                                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                                .subscribe(integer -> {
                                    reportBossSeatOpen("1");
                                }, e -> {
                                    showBossNotice(StringUtils.isEmpty(e.getMessage()) ? getString(com.lib_zxing.R.string.network_error) : e.getMessage());
                                    reportBossSeatOpen("2");
                                });
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Confirms the start of the heart-guard game. The explanation text depends on the play type,
     * and OK starts the game through the heart-guard service.
     */
    private void showOpenHeartBoardDialog() {
        // The play type 1 text speaks of every user on the mic, the other text of the first eight.
        String content = CoreManager.getCore(TemplateCore.class).isPlayType(1)
                ? "麦上用户收到礼物自动计算心动值，贡献心动值最高用户成为对方本场心动守护" : "麦上前8位用户收到礼物自动计算心动值，贡献心动值最高用户成为对方本场心动守护";
        getDialogManager().showOkCancelWithTitleDialog("开启心动守护玩法",
                content,
                "确定开启",
                "取消",
                new DialogManager.OkCancelDialogListener() {
                    @Override
                    public void onCancel() {
                        getDialogManager().dismissDialog();
                    }

                    @Override
                    public void onOk() {
                        startHeartGame();
                    }
                });
    }

    /**
     * The dialog is created once. Its submit handler reads the current anchor id at submit time,
     * not when the dialog was built.
     */
    private void showEditHeartWordDialog() {
        if (editHeartWordDialog == null) {
            editHeartWordDialog = new ChannelEditHeartWordDialog(getContext(), com.almefen.zhuiyin.R.style.MyAlertDialogStyle);
            editHeartWordDialog.setWordListener(new ChannelEditHeartWordDialog.OnSubmitHeartWordListener() {
                @Override
                public void onSubmit(String text) {
                    // The heart word is set for the anchor current at submit time, and then the
                    // dialog closes.
                    heartGuardCore().setAnchorTitle(heartGuardCore().getCurrentAnchorId(), text);
                    editHeartWordDialog.dismiss();
                }
            });
        }
        editHeartWordDialog.show();
    }

    /**
     * Asks to clear (false) or end (true) the current anchor's heart guard after fetching the
     * anchor's nick. With no anchor (id 0), nothing happens. In both cases OK calls stopHeartGame.
     */
    @SuppressLint("CheckResult")
    private void showEndAnchorHeartDialog(final boolean showAnchorEndHeart) {
        if (heartGuardCore().getCurrentAnchorId() > 0) {
            CoreManager.getUserCore().fetchUserInfo(heartGuardCore().getCurrentAnchorId())
                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(userInfo -> {
                        String title;
                        // The flag picks the title: clear-to-zero when false, end-guard when true.
                        if (!showAnchorEndHeart) {
                            title = "确定将 " + userInfo.nickName + " 的心动值归零吗？";
                        } else {
                            title = "确定结束 " + userInfo.nickName + " 的心动守护吗？";
                        }
                        // The end dialog says whether the anchor has a top contributor. The clear
                        // dialog always replaces this text.
                        String content = heartGuardCore().hasTuhaoChart(userInfo.userId) ? "当前第1名为其心动守护" : "当前守护榜为空，无心动守护";
                        // Clearing overrides the content chosen above.
                        if (!showAnchorEndHeart)  content = "清零心动值则默认不选出心动守护";
                        getDialogManager().showOkCancelWithTitleDialog(title, content,
                                "确定结束",
                                "取消",
                                new DialogManager.OkCancelDialogListener() {
                                    @Override
                                    public void onCancel() {
                                        getDialogManager().dismissDialog();
                                    }

                                    @Override
                                    public void onOk() {
                                        // Both the clear and the end path stop the heart-guard
                                        // game through the service.
                                        stopHeartGame();
                                    }
                                });
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            MLog.error("VoiceChannelFragment", "showEndAnchorHeartDialog error", throwable);
                        }
                    });
        }
    }

    /**
     * Confirms ending the whole heart-guard game for the channel. OK stops it through the service.
     */
    private void showEndHeartGameDialog() {
        getDialogManager().showOkCancelWithTitleDialog("确定结束频道心动守护玩法吗？",
                "麦上所有用户心动值归零",
                "确定结束",
                "取消",
                new DialogManager.OkCancelDialogListener() {
                    @Override
                    public void onCancel() {
                        getDialogManager().dismissDialog();
                    }

                    @Override
                    public void onOk() {
                        // Same call as the per-anchor dialogs.
                        stopHeartGame();
                    }
                });
    }

    /**
     * Asks whether to end the live stream and leave the channel. OK leaves, clears the living
     * flag, stops the heartbeat and sends the stop-live request.
     */
    private void showEndLiveDialog() {
        getDialogManager().showOkCancelDialog("是否结束直播并退出当前频道", "是", "否", new DialogManager.OkCancelDialogListener() {

            @Override
            public void onOk() {
                // The channel is left before the living flag is cleared and the heartbeat stopped.
                // The stop-live request that follows ignores both its result and its error.
                leaveChannel();
                CoreManager.getCore(LiveCore.class).setLiving(false);
                CoreManager.getCore(LiveCore.class).stopHeartBeat();
                CoreManager.getCore(LiveCore.class).stopLive()
                        .compose(bindToLifecycle())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String s) throws Exception {
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                            }
                        });
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Shows a one-item menu to close the VIP seat. With someone seated, a second confirmation
     * follows, reporting "1" and the holder's uid before closing. With an empty seat, it closes at
     * once and reports "2" with an empty uid.
     */
    private void showCloseBossDialog(final boolean showEndBossTip) {
        List<ButtonItem> buttonItems = new ArrayList<>(1);
        buttonItems.add(new ButtonItem("关闭老板麦位", new ButtonItem.OnClickListener() {
            @Override
            public void onClick() {
                // The flag comes from the seat reply. true means a user sits on the seat.
                if (showEndBossTip) {
                    getDialogManager().showNewStyleDialog("确定结束老板麦位玩法吗？",
                            "目前用户还在老板麦位上哦", "确定", "取消",
                            new DialogManager.OkCancelDialogListener() {
                                @Override
                                public void onOk() {
                                    ChannelInfo channelInfo = CoreManager.getChannelCore().getCurrentChannelInfo();
                                    if (null != channelInfo) {
                                        CoreManager.getCore(StatisticReport.class).reportCloseBossSeat("1", "" + channelInfo.topSid + "", "" + channelInfo.subSid + "", "" + CoreManager.getCore(VipSeatApi.class).getSeatUserId() + "" );
                                    }
                                    clossBoss();
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                } else {
                    // Here the close request goes out before the report. The seated branch reports
                    // first.
                    clossBoss();
                    ChannelInfo channelInfo = CoreManager.getChannelCore().getCurrentChannelInfo();
                    if (null != channelInfo) {
                        CoreManager.getCore(StatisticReport.class).reportCloseBossSeat("2", "" + channelInfo.topSid + "", "" + channelInfo.subSid + "", "");
                    }
                }
            }
        }));
        getDialogManager().showCommonPopupDialog(buttonItems, "取消");
    }

    /**
     * Opens the chat input, prefilled with an @ target when atUser is not null. The dialog is
     * created once, and only while the activity is alive. The listener and the @ target are set
     * again on every call. The input shown is reported with type "2" for play type 1 and "1"
     * otherwise.
     */
    private void showChatInputDialog(SendAtMsgEvent atUser) {
        // Creation is skipped, and the method returns, when the activity is missing or destroyed.
        if (mChatInputDialog == null) {
            if(getActivity() == null || getActivity().isDestroyed()){
                return;
            }
            mChatInputDialog = new ChannelChatDialog(getActivity(), com.almefen.zhuiyin.R.style.MyAlertDialogStyle);
        }
        // The listener is replaced on each call.
        mChatInputDialog.setListener(new ChannelChatDialog.OnClickSendListener() {
            @Override
            public boolean onSend(String content, SendAtMsgEvent atMsg) {
                return sendMessage(content, atMsg);
            }

            @Override
            public void onHideKeyboard(View view) {
                hideKeyboard(view);
                if (simpleChatFragment != null) {
                    simpleChatFragment.scrollToBottom();
                }
            }

            @Override
            public void onClickSendPic() {
                if (CoreManager.getCore(GameVoiceStateCore.class).canSendText()) {
                    PhotoUtils.takePhoto(getActivity(), 2010, 2, 1);
                    ChannelInfo channelInfo = CoreManager.getChannelCore().getCurrentChannelInfo();
                    if (null != channelInfo) {
                        CoreManager.getCore(StatisticReport.class).reportSendPicClick("" + channelInfo.topSid + "", "" + channelInfo.subSid + "");
                    }
                } else {
                    // When sending pictures is not allowed, the ban reason is both toasted and
                    // added to the channel along with the admin who set the ban.
                    long adminUid = CoreManager.getCore(GameVoiceStateCore.class).getTextDisableAdminUid();
                    String tip = CoreManager.getCore(GameVoiceStateCore.class).getSendTextFailedReason();
                    ToastUtils.show2(tip);
                    CoreManager.getChannelCore().sendNotice(tip, adminUid);
                }
            }
        });
        // A null atUser opens a plain input. A later call with null therefore clears an earlier @
        // target.
        mChatInputDialog.setAtUser(atUser);
        mChatInputDialog.show();
        ChannelInfo channelInfo = CoreManager.getChannelCore().getCurrentChannelInfo();
        // Play type 1 reports "2", any other type "1".
        String hyType = CoreManager.getCore(TemplateCore.class).isPlayType(1) ? "2" : "1";
        if (null != channelInfo) {
            CoreManager.getCore(StatisticReport.class).reportChatInputShow("" + channelInfo.topSid + "", "" + channelInfo.subSid + "", "" + hyType + "");
        }
    }

    /**
     * 显示聊天红点数
     */
    private void showChatRedNum() {
        ImMessageCore messageCore = CoreManager.getCore(ImMessageCore.class);
        // The badge count is unread messages plus pending notices. mToolBar must already be bound when
        // this is called.
        int iUnreadCount = messageCore.getUnreadCount() + messageCore.getPendingCount();
        MLog.info("VoiceChannelFragment", "showChatRedNum:%s", iUnreadCount);
        mToolBar.showChatRedNum(iUnreadCount);
    }

    /**
     * Shows the disturb tip only when the argument is true and the channel is in free mode. The
     * bottom menu's disturb switch follows the argument even when the tip stays hidden.
     */
    private void showDisturbView(boolean isFreeMode) {
        // isFreeMode reads the channel info directly, so a channel must be current.
        if (isFreeMode && isFreeMode()) {
            // The admin power (which may close the mode) is read once into hasOpenDisturbMode and
            // once more for the branch. The close button follows that first read.
            boolean hasOpenDisturbMode = CoreManager.getCore(IChannelMemberClient.class).isGameVoiceEnabled();
            if (CoreManager.getCore(IChannelMemberClient.class).isGameVoiceEnabled()) {
                mDisturbView.setTipText(com.almefen.zhuiyin.R.string.channel_disturb_tip_admin);
                mDisturbView.showCloseBtn(hasOpenDisturbMode);
            } else {
                mDisturbView.setTipText(com.almefen.zhuiyin.R.string.channel_disturb_tip);
                mDisturbView.showCloseBtn(false);
            }
            mDisturbView.setVisibility(View.VISIBLE);
        } else {
            mDisturbView.setVisibility(View.GONE);
        }

        // The menu exists only after the first tap on "more".
        if (mBottomMenu != null) {
            mBottomMenu.updateDisturbSwitch(isFreeMode);
        }

    }

    /**
     * With lottery info, the LOTTERY panel is listed, the lottery flag is set, the icon is
     * inflated once and the state text and animation start. With null, the flag is cleared, the
     * animation stopped, the icon hidden and the panel unlisted.
     */
    private void showLotteryBtn(LotteryInfo lotteryInfo) {
        MLog.info("VoiceChannelFragment", "showLotteryBtn");
        if (lotteryInfo != null) {
            MLog.info("VoiceChannelFragment", "addGamePlay(TitleModel.GameType.LOTTERY)");
            addGamePlay(TitleModel.GameType.LOTTERY);
            isStartingLottery = true;
            // Inflation happens once. Later calls reuse the views found here.
            if (lotteryView == null && lotteryStub != null) {
                View view = lotteryStub.inflate();
                lotteryView = view.findViewById(com.almefen.zhuiyin.R.id.ll_channel_lottery_icon);
                lotteryIcon = (ImageView) view.findViewById(com.almefen.zhuiyin.R.id.img_icon);
                mLotteryStateTv = (TextView) view.findViewById(com.almefen.zhuiyin.R.id.progress_tv);
                animationDrawable = (AnimationDrawable) lotteryIcon.getDrawable();
                lotteryView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VoiceChannelFragment.this.onClick(v);
                    }
                });
            }
            // Status 1 reads "waiting for the draw" if the user signed up and "join" otherwise.
            // Status 2 always reads waiting. Any other status reads "drawing".
            int status = lotteryInfo.status;
            if (status == 1) {
                if (lotteryInfo.hasSignedUp()) {
                    mLotteryStateTv.setText("等待抽奖");
                } else {
                    mLotteryStateTv.setText("参加抽奖");
                }
            } else if (status == 2) {
                mLotteryStateTv.setText("等待抽奖");
            } else {
                mLotteryStateTv.setText("正在抽奖");
            }
            // mLotteryStateTv and lotteryView exist only if the stub was inflated, which the first
            // non-null call does.
            lotteryView.setVisibility(View.VISIBLE);
            animationDrawable.start();
        } else {
            MLog.info("VoiceChannelFragment", "showLotteryBtn LotteryInfo is null...");
            // Clearing the flag allows an auction to be started again.
            isStartingLottery = false;
            if (animationDrawable != null) {
                animationDrawable.stop();
            }
            if (lotteryView != null) {
                lotteryView.setVisibility(View.GONE);
            }
            removeGamePlay(TitleModel.GameType.LOTTERY);
        }
    }

    /**
     * Null-safe. Nothing happens before findViews has run.
     */
    private void showNetErrorView() {
        if (networkError != null) {
            networkError.setVisibility(View.VISIBLE);
            MLog.info("VoiceChannelFragment", "showNetErrorView");
        }
    }

    /**
     * Shows the one-key multi-gift view for a prop id. Outside mic-queue mode and play type 1 the
     * view is hidden instead. The view is inflated on first use.
     */
    private void showOneKeyMultiGiftView(long targetId) {
        ChannelInfo channelInfo = CoreManager.getChannelCore().getCurrentChannelInfo();
        // 非排麦模式且不是模板1时不显示一键多送
        if (ChannelInfo.ChannelMode.MicQueue_Mode != channelInfo.channelMode
                && !CoreManager.getCore(TemplateCore.class).isPlayType(1)) {
            if (oneKeyMultiGiftView != null) {
                oneKeyMultiGiftView.show(false);
            }
            return;
        }
        // Inflates the stub once. After that, oneKeyMultiGiftView is reused.
        if (oneKeyMultiGiftView == null && oneKeyMultiGiftViewStub != null) {
            oneKeyMultiGiftView = (OneKeyMultiGiftView) oneKeyMultiGiftViewStub.inflate()
                    .findViewById(com.almefen.zhuiyin.R.id.oneKeyMultiGiftView);
        }
        // Passes the prop id to the view along with the show flag.
        oneKeyMultiGiftView.show(true, targetId);
    }

    /**
     * Subscribes to the PK events: show or close the PK web view, a request for a direct PK when
     * the channel is empty, PK results and dismissal of the invite list. The first three are
     * sticky, so an event posted before subscribing is still delivered.
     */
    private void showPKWebViewSubscribe() {
        // Sticky, so the latest PK web view state is applied as soon as the view is set up.
        mDisposables.add(RxUtils.instance().addObserverStick(ShowPKWebViewEvent.class)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShowPKWebViewEventSub()));
        // An empty channel asks the server for direct PK partners.
        mDisposables.add(RxUtils.instance().addObserverStick(EmptyChannelEvent.class)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestDirectPk()));
        // The handler runs in doOnNext, and the empty subscribe only keeps the stream alive.
        mDisposables.add(RxUtils.instance().addObserverStick(ShowPkResultEvent.class)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new ShowPkResultEventSub())
                .subscribe());
        // The dismiss channel is not sticky, so only dismissals after this point are seen.
        mDisposables.add(RxUtils.instance().addObserver("pkInviteFragmentDismiss")
                .compose(bindToLifecycle())
                .doOnNext(new DismissPkInviteFragment())
                .subscribe());
    }

    /**
     * Starts the direct PK query for any empty-channel event.
     */
    private class RequestDirectPk implements Consumer<Object> {
        @Override
        public void accept(Object o) throws Exception {
            requestDirectPk();
        }
    }

    /**
     * Reports the PK result with both sides' ids. Then the win animation plays when the emoji
     * manager exists.
     */
    private class ShowPkResultEventSub implements Consumer<ShowPkResultEvent> {
        @Override
        public void accept(ShowPkResultEvent showPkResultEvent) throws Exception {
            MLog.info("VoiceChannelFragment", "js callback ShowPkResultEvent:" + showPkResultEvent + " " + (mEmojiManger == null));
            CoreManager.getCore(StatisticReport.class).reportPkResult(showPkResultEvent.getWinner(), showPkResultEvent.getSid(),
                    showPkResultEvent.getSsid(), showPkResultEvent.getTargetSid(), showPkResultEvent.getTargetSsid());
            if (mEmojiManger != null) {
                mEmojiManger.batchPlayUrl(showPkResultEvent.getSvgaUrl());
            }
        }
    }

    /**
     * Removes the PK invite list on any dismiss event.
     */
    private class DismissPkInviteFragment implements Consumer<Object> {
        @Override
        public void accept(Object o) throws Exception {
            dismissPkInviteFragment();
        }
    }

    /**
     * Every event lists the PK panel. A show request expands the PK content. A hide request closes
     * the panel only when PK is the one expanded.
     */
    private class ShowPKWebViewEventSub implements Consumer<ShowPKWebViewEvent> {
        @Override
        public void accept(ShowPKWebViewEvent showPKWebViewEvent) throws Exception {
            MLog.info("VoiceChannelFragment", "js callback showPKWebView");
            if (showPKWebViewEvent != null) {
                // The panel is listed even when the event asks to hide the web view.
                addGamePlay(TitleModel.GameType.PK);
                if (showPKWebViewEvent.isShowPkWebView()) {
                    if (mGameCenterFragment != null) {
                        mGameCenterFragment.showContentView(TitleModel.GameType.PK, true);
                    }
                } else {
                    // Another game's expanded panel is left open.
                    if (GamePlay.with().isExpand(TitleModel.GameType.PK)) {
                        GamePlay.with().close();
                    }
                }
            }
        }
    }

    /**
     * Shows a popup above the gift button that points to the PK gift in the user's package. The
     * tip is skipped when a tip is already showing, when the push is null, or when the gift is
     * unknown, invisible or not owned. The popup closes by itself after the push's duration.
     */
    private void showPkGiftTips(YypRoomPlayPk.PbYypPkGiftTipBC pkGiftTipBC) {
        // Only one tip at a time. A new push while one is showing is dropped.
        if (mPkGiftTipPopupView != null && mPkGiftTipPopupView.isShowing())
            return;

        if (pkGiftTipBC == null)
            return;

        // Only a positive gift id is saved, and it is saved before the remaining checks.
        if (pkGiftTipBC.getGiftId() > 0) {
            CommonPref.instance().putLong("KEY_PK_TIP_GIFT_ID", pkGiftTipBC.getGiftId());
        }

        // The prop must be known, visible and in the user's own package. Any failed check ends the
        // method without a popup.
        final PropsModel propsModel = CoreManager.getCore(IPropCore.class).getPropById(pkGiftTipBC.getGiftId());
        if (propsModel == null) {
            MLog.info("VoiceChannelFragment", "showPkGiftTips propsModel is null");
            return;
        } else {
            MLog.info("VoiceChannelFragment", "showPkGiftTips propsModel :" + propsModel);
            if (!propsModel.isVisible()) {
                MLog.info("VoiceChannelFragment", "showPkGiftTips propsModel isVisible false");
                return;
            }
        }
        // Only gifts already in the user's package are tipped.
        boolean isGiftInMyPackage = CoreManager.getCore(IPropCore.class).hasPropsItem(pkGiftTipBC.getGiftId());
        MLog.info("VoiceChannelFragment", "showPkGiftTips propsModel isGiftInMyPackage :" + isGiftInMyPackage);
        if (!isGiftInMyPackage) {
            return;
        }

        // Preselects this gift for the next gift dialog. This runs only after every check has
        // passed.
        CommonPref.instance().putLong("key_gift_propId", pkGiftTipBC.getGiftId());
        MLog.info("VoiceChannelFragment", "showPkGiftTips selected propId:%s", pkGiftTipBC.getGiftId());
        // A duration of 0 or less falls back to 10 seconds.
        long duration = pkGiftTipBC.getDuration();
        if (duration <= 0) {
            duration = 10L;
        }
        // An earlier timer is disposed so it cannot close this new popup early.
        if (mPkGiftTipPopupViewCloseDispose != null && !mPkGiftTipPopupViewCloseDispose.isDisposed()) {
            mPkGiftTipPopupViewCloseDispose.dispose();
        }
        // 到时自动关闭提示
        mPkGiftTipPopupViewCloseDispose = Maybe.just(duration).delay(duration, TimeUnit.SECONDS)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(RxUtils.applyMaybeSchedulers())
                .subscribe(aLong -> {
                    if (mPkGiftTipPopupView != null && mPkGiftTipPopupView.isShowing()) {
                        mPkGiftTipPopupView.dismiss();
                    }
                }, throwable -> {
                    MLog.error("VoiceChannelFragment", "mPkGiftTipPopupView.dismiss err:", throwable);
                });

        // The guide layout has a text view for the tip and an arrow view.
        View contentView = getActivity().getLayoutInflater().inflate(R.layout.layout_king_first_guide, null);
        TextView guideText = (TextView) contentView.findViewById(R.id.tv_guide);
        View arrowView = contentView.findViewById(R.id.iv_arrow);
        guideText.setText(pkGiftTipBC.getTipTxt());

        contentView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // A new PopupWindow is created for each tip and replaces the field.
        mPkGiftTipPopupView = new PopupWindow(getActivity());
        mPkGiftTipPopupView.setContentView(contentView);

        // A background drawable is set, so that PopupWindow dismisses on outside touches.
        mPkGiftTipPopupView.setBackgroundDrawable(new BitmapDrawable());
        mPkGiftTipPopupView.setOutsideTouchable(true);
        mPkGiftTipPopupView.setFocusable(true);
        mPkGiftTipPopupView.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPkGiftTipPopupView.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // Default offsets in dp, used when the gift button is not available.
        int defaultTipXOffSet = ResolutionUtils.dip2px(getActivity(), 12);
        int defaultTipArrowOffSet = ResolutionUtils.dip2px(getActivity(), 52);
        int defaultTipYOffSet = ResolutionUtils.dip2px(getActivity(), 44);
        int defaultOffset = ResolutionUtils.dip2px(getActivity(), 4);
        int defaultYOffset = ResolutionUtils.dip2px(getActivity(), 3);

        // The popup sits above the toolbar's gift button. The visible frame tells how much of the
        // window is hidden at the bottom.
        View anchor = mToolBar.getGiftBtn();
        Rect rect = new Rect();
        mToolBar.getWindowVisibleDisplayFrame(rect);
        if (anchor != null) {
            // The arrow points at the center of the gift button, 4 dp to the left. For example,
            // left 300 px, width 120 px and 4 dp as 12 px give a margin of 348 px.
            defaultTipArrowOffSet = anchor.getLeft() + anchor.getWidth() / 2 - defaultOffset;

            // The tip is lifted above the toolbar, for example 150 px of height with no bottom
            // padding plus 3 dp (9 px) gives 159 px. A toolbar not yet laid out (height 0) keeps
            // the 44 dp default.
            int defaultToolBarVeticalHeight = mToolBar.getHeight() + mToolBar.getPaddingBottom();
            if (defaultToolBarVeticalHeight > 0) {
                defaultTipYOffSet = defaultToolBarVeticalHeight + defaultYOffset;
            }
        }

        // The arrow's left margin puts it under the computed offset.
        LinearLayout.LayoutParams arrow = (LinearLayout.LayoutParams) arrowView.getLayoutParams();
        arrow.gravity = Gravity.LEFT;
        arrow.leftMargin = defaultTipArrowOffSet;

        // The gap between the real screen height and the visible frame bottom, for example 2400 −
        // 2274 = 126 px, raises the popup above a navigation bar. With the numbers above, y
        // becomes 285 px.
        int yLocation = ResolutionUtils.getScreenRealHeight(getContext()) - rect.bottom;

        defaultTipYOffSet += yLocation;

        MLog.info("VoiceChannelFragment", "mPkGiftTipPopupView show y:" + defaultTipYOffSet);
        // Placed at the window's bottom-left with the x and y offsets. The gift button is the
        // anchor.
        mPkGiftTipPopupView.showAtLocation(anchor, Gravity.BOTTOM | Gravity.LEFT, defaultTipXOffSet, defaultTipYOffSet);
    }

    /**
     * 显示PK邀请列表
     */
    private void showPkInviteFragment(MobileChannelInfo mobileChannelInfo,
                                      ArrayList<PkChannelInfo> channelInfoList) {
        // Builds a new invite list fragment for the given channel and partners in a single
        // transaction.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Any earlier list is removed in the same transaction that adds the new one.
        if (pkInviteFragment != null) {
            transaction.remove(pkInviteFragment);
        }
        pkInviteFragment = PkInviteListFragment.newInstance(mobileChannelInfo, channelInfoList);
        transaction.replace(R.id.pk_invite_container, pkInviteFragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * 开始拍卖
     */
    private void startAuction(@NonNull AuctionData auctionData) {
        // Setting the flag blocks a lottery while the auction runs. The SELL panel is listed.
        isStartingAuction = true;
        mToolBar.startAuction(auctionData);
        addGamePlay(TitleModel.GameType.SELL);
    }

    /**
     * 停止拍卖
     */
    private void stopAuction() {
        // Clears the flag and the toolbar bar but leaves the SELL panel listed. onEndAction is the
        // one that removes it.
        isStartingAuction = false;
        mToolBar.stopAuction();
    }

    /**
     * Forwards to the heart-guard service with the caller's flags.
     */
    final void stopAnchor(long uid, boolean isClickFreeMic, boolean isAutoFreeMic) {
        heartGuardCore().stopAnchor(uid, isClickFreeMic, isAutoFreeMic);
    }

    /**
     * 听心跳
     */
    private void startHeartGame() {
        // Starts the game through the heart-guard service. Its start is reported back through the
        // listener's onStartGame.
        heartGuardCore().startHeartGame();
    }

    /**
     * 停止听心跳
     */
    private void stopHeartGame() {
        // Reported back through onStopGame on the listener.
        heartGuardCore().stopHeartGame();
    }

    /**
     * Counts down from timeout to 0, one value per second, and calls fetchRecommend when the count
     * ends. With the default of 90 the stream emits 90, 89, … 0, 91 values in all, and completes
     * about 90 seconds after the start.
     */
    private void startRecommendOverTimeTimer(int timeout) {
        MLog.info("VoiceChannelFragment", "Reset timer set time :" + timeout);
        // Any running countdown is stopped first, so only one timer exists.
        stopOverTimeTimer();

        // start a new countDown, fetch recommend when it ends
        mOverTimeStopper.set(false);
        // interval emits from 0 at once. take(timeout + 1) and map(timeout − n) turn that into the
        // descending count. Completion, not a value, triggers the fetch.
        mRecommendOverTimeDisposable =
                Observable.interval(0, 1, TimeUnit.SECONDS)
                        .compose(bindToLifecycle())
                        .filter(aLong -> !mOverTimeStopper.get())
                        .take(timeout + 1)
                        .map(aLong -> timeout - aLong)
                        .compose(bindUntilEvent(FragmentEvent.DESTROY))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(aLong -> MLog.info("VoiceChannelFragment", "OverTime countDown... current time is :" + aLong),
                                throwable -> MLog.error("VoiceChannelFragment", "OverTime went wrong, error info :" + throwable.getMessage()),
                                () -> {
                                    MLog.info("VoiceChannelFragment", "OverTime up");
                                    fetchRecommend();
                                });
        // Also kept in mDisposables, so onDestroy disposes it.
        mDisposables.add(mRecommendOverTimeDisposable);
    }

    /**
     * Sets the stopper first, so no further tick passes the filter, and then disposes. Disposing
     * does not complete the stream, so a stopped timer never fetches.
     */
    private void stopOverTimeTimer() {
        if (mRecommendOverTimeDisposable != null && !mRecommendOverTimeDisposable.isDisposed()) {
            // The filter sees this before dispose takes effect.
            mOverTimeStopper.set(true);
            MLog.info("VoiceChannelFragment", "OverTime canceled!");
            mRecommendOverTimeDisposable.dispose();
        }
    }

    /**
     * Frees the VIP seat and then seats the target, posted from the confirm dialog. The fragment
     * is held weakly, so a pending post does not keep a destroyed fragment alive. It does nothing
     * if the fragment has been collected.
     */
    private static class ChangeBossSeatByOw implements Runnable {

        /**
         * A weak reference, so the posted runnable keeps nothing alive.
         */
        private WeakReference<VoiceChannelFragment> mChannelFragment;
        private ChannelUserInfo mUser;

        public ChangeBossSeatByOw(VoiceChannelFragment channelFragment, ChannelUserInfo user) {
            mChannelFragment = new WeakReference<>(channelFragment);
            mUser = user;
        }

        @Override
        public void run() {
            // get() is called twice. The reference could be cleared between the two calls in
            // theory.
            if (mChannelFragment.get() != null) {
                mChannelFragment.get().downCurrentBossSeatByOw(mUser);
            }
        }
    }

    /**
     * Confirms replacing the current VIP seat holder with the target. OK dismisses the dialog and
     * posts ChangeBossSeatByOw, which frees the seat and then seats the target.
     */
    private void showUpBossSeatConfirmDialog(ChannelUserInfo targetUserInfo) {
        getDialogManager().showNewStyleDialog("\u62b1\u4e0a\u8001\u677f\u9ea6\u4f4d",
                "\u5f53\u524d\u8001\u677f\u9ea6\u4f4d\u5df2\u6709\u7528\u6237\uff0c\u662f\u5426\u8981\u5c06\u8be5\u7528\u6237\u62b1\u4e0a\u9ea6\uff1f",
                "\u662f\u7684",
                "\u53d6\u6d88", new DialogManager.OkCancelDialogListener() {
                    @Override
                    public void onCancel() {
                        getDialogManager().dismissDialog();
                    }

                    @Override
                    public void onOk() {
                        getDialogManager().dismissDialog();
                        // Posted rather than run in place. onDestroy removes it together with all
                        // other handler callbacks.
                        getHandler().post(new ChangeBossSeatByOw(VoiceChannelFragment.this, targetUserInfo));
                    }
                });
    }

    /**
     * With the storage permission granted, the QR code is saved. When it was denied with "never
     * ask again", the dialog shows with the failed flag and that case is reported. Otherwise a
     * permission dialog follows, and both of its buttons show the QR dialog, while OK also asks
     * for the permission with request code 111.
     */
    private void showWeChatQrCodeDialog(final String url) {
        // Permission to write external storage decides the path.
        int checkSelfPermission = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (checkSelfPermission == PackageManager.PERMISSION_GRANTED) {
            MLog.info("VoiceChannelFragment", "showWeChatQrCodeDialog had permission");
            saveQrCodeImageToSdCard(url);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            MLog.info("VoiceChannelFragment", "showWeChatQrCodeDialog nerver show");
            getDialogManager().showSendAllMicToEnterGroupQRCode(url, false);
            CoreManager.getStatisticCore().reportQrCodeDialog("1", "2");
        } else {
            MLog.info("VoiceChannelFragment", "showWeChatQrCodeDialog no permission");
            // This dialog explains why the storage permission is needed.
            getDialogManager().showNoSdcardPermission(url, new DialogManager.OkCancelDialogListener() {
                @Override
                public void onCancel() {
                    getDialogManager().dismissDialog();
                    getDialogManager().showSendAllMicToEnterGroupQRCode(url, false);
                }

                @Override
                public void onOk() {
                    getDialogManager().dismissDialog();
                    getDialogManager().showSendAllMicToEnterGroupQRCode(url, false);
                    // The permission is requested after the QR dialog is shown. This fragment is
                    // not shown reacting to request code 111.
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 111);
                }
            });
        }
    }

    /**
     * The plain Toast.show that the advice wraps.
     */
    private static final void show_aroundBody4(VoiceChannelFragment fragment, Toast toast, JoinPoint thisJoinPoint) {
        toast.show();
    }

    /**
     * Casts the join point's target to the platform Toast. On Android 7.1 (API 25) the toast is
     * hooked first. Then show runs inside a catch-all that prints and drops any throwable.
     */
    private static final void show_aroundBody5$advice(VoiceChannelFragment fragment, Toast toast, JoinPoint thisJoinPoint, ToastExceptionHook toastExceptionHook, ProceedingJoinPoint joinPoint) {
        android.widget.Toast toast2 = (android.widget.Toast) joinPoint.getTarget();
        // The hook runs only on API level 25.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            MLog.info("ToastExceptionHook", "showToast() on android 7.1, hooktoast.TN.mHandler\uff0c add try catch to prevent badTokenException");
            toastExceptionHook.hookToast(toast2);
        }
        MLog.info("ToastExceptionHook", "onToastShow");
        // A failing show is printed and dropped, so the caller never sees the exception.
        try {
            show_aroundBody4(fragment, toast, joinPoint);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Second plain show, wrapped by show_aroundBody7$advice.
     */
    private static final void show_aroundBody6(VoiceChannelFragment fragment, Toast toast, JoinPoint thisJoinPoint) {
        toast.show();
    }

    /**
     * Same wrapper as show_aroundBody5$advice. change2MicOrder uses it for the empty-user toast.
     */
    private static final void show_aroundBody7$advice(VoiceChannelFragment fragment, Toast toast, JoinPoint thisJoinPoint, ToastExceptionHook toastExceptionHook, ProceedingJoinPoint joinPoint) {
        android.widget.Toast toast2 = (android.widget.Toast) joinPoint.getTarget();
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            MLog.info("ToastExceptionHook", "showToast() on android 7.1, hooktoast.TN.mHandler\uff0c add try catch to prevent badTokenException");
            toastExceptionHook.hookToast(toast2);
        }
        MLog.info("ToastExceptionHook", "onToastShow");
        try {
            show_aroundBody6(fragment, toast, joinPoint);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Third plain show, wrapped by show_aroundBody9$advice.
     */
    private static final void show_aroundBody8(VoiceChannelFragment fragment, Toast toast, JoinPoint thisJoinPoint) {
        toast.show();
    }

    /**
     * Same wrapper. permissionCanceled uses it to show its toast.
     */
    private static final void show_aroundBody9$advice(VoiceChannelFragment fragment, Toast toast, JoinPoint thisJoinPoint, ToastExceptionHook toastExceptionHook, ProceedingJoinPoint joinPoint) {
        android.widget.Toast toast2 = (android.widget.Toast) joinPoint.getTarget();
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            MLog.info("ToastExceptionHook", "showToast() on android 7.1, hooktoast.TN.mHandler\uff0c add try catch to prevent badTokenException");
            toastExceptionHook.hookToast(toast2);
        }
        MLog.info("ToastExceptionHook", "onToastShow");
        try {
            show_aroundBody8(fragment, toast, joinPoint);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Fourth plain show, wrapped by show_aroundBody11$advice.
     */
    private static final void show_aroundBody10(VoiceChannelFragment fragment, Toast toast, JoinPoint thisJoinPoint) {
        toast.show();
    }

    /**
     * Same wrapper around show_aroundBody10.
     */
    private static final void show_aroundBody11$advice(VoiceChannelFragment fragment, Toast toast, JoinPoint thisJoinPoint, ToastExceptionHook toastExceptionHook, ProceedingJoinPoint joinPoint) {
        android.widget.Toast toast2 = (android.widget.Toast) joinPoint.getTarget();
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            MLog.info("ToastExceptionHook", "showToast() on android 7.1, hooktoast.TN.mHandler\uff0c add try catch to prevent badTokenException");
            toastExceptionHook.hookToast(toast2);
        }
        MLog.info("ToastExceptionHook", "onToastShow");
        try {
            show_aroundBody10(fragment, toast, joinPoint);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Fifth plain show, wrapped by show_aroundBody13$advice.
     */
    private static final void show_aroundBody12(VoiceChannelFragment fragment, Toast toast, JoinPoint thisJoinPoint) {
        toast.show();
    }

    /**
     * Same wrapper around show_aroundBody12.
     */
    private static final void show_aroundBody13$advice(VoiceChannelFragment fragment, Toast toast, JoinPoint thisJoinPoint, ToastExceptionHook toastExceptionHook, ProceedingJoinPoint joinPoint) {
        android.widget.Toast toast2 = (android.widget.Toast) joinPoint.getTarget();
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            MLog.info("ToastExceptionHook", "showToast() on android 7.1, hooktoast.TN.mHandler\uff0c add try catch to prevent badTokenException");
            toastExceptionHook.hookToast(toast2);
        }
        MLog.info("ToastExceptionHook", "onToastShow");
        try {
            show_aroundBody12(fragment, toast, joinPoint);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    /**
     * Caches the NeedPermission annotation. checkBossSeat reads it by reflection once and then
     * reuses it.
     */
    private static Annotation ajc$anno$0;
    private static final JoinPoint.StaticPart ajc$tjp_0 = null;

    /**
     * Stops the emoji rain if the view was found. Called when the user joins a channel.
     */
    public void clearEmojRain() {
        if (emojRainView != null) {
            emojRainView.stop();
        }
    }

    /**
     * Turns disturb mode on or off and shows the tip for the state that comes back. A failure
     * toasts its message, or the matching open/close failure string when the message is empty.
     */
    @SuppressLint("CheckResult")
    private void switchDisturb(final boolean action) {
        // The tip follows the returned flag, not the requested one.
        CoreManager.getCore(ChannelConfigApi.class).setOpenBoom(action)
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean isOpen) throws Exception {
                    showDisturbView(isOpen);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // An empty message falls back to the open or close failure string that matches
                    // the action asked for.
                    if (TextUtils.isEmpty(throwable.getMessage())) {
                        toast(action ? getString(R.string.disturb_open_fail) : getString(R.string.disturb_closed_fail));
                    } else {
                        toast(throwable.getMessage());
                    }
                    MLog.error("VoiceChannelFragment", "switchDisturb", throwable);
                }
            });

        // Reported at once with the requested action, before and whatever the request's outcome.
        reportDisturb(action);
    }

    /**
     * Syncs the toolbar with the auction client. Null or empty data stops the auction, and
     * anything else starts it.
     */
    private void tryShowAuction() {
        AuctionData auctionData = CoreManager.getCore(GameVoiceAuctionClient.class).getAuctionData();
        if (auctionData == null || auctionData.isEmpty()) {
            stopAuction();
        } else {
            startAuction(auctionData);
        }
    }

    /**
     * Posts the invite runnable only when a mode above 0 is pending, and returns whether it did.
     * The post makes it run after initView returns.
     */
    private boolean tryShowInviteDialog() {
        if (showInviteDialog > 0) {
            // Posted to the handler, which onPause and onDestroy clear.
            getHandler().post(showInviteDialogRunnable);
            return true;
        }
        return false;
    }

    /**
     * Puts a user on the VIP seat as admin. The user is first removed from the normal mic queue of
     * the top channel, then the seat request goes out.
     */
    private void upToBossSeatByOw(ChannelUserInfo info) {
        // The kick request is sent before the seat request, without waiting for it.
        CoreManager.getCore(ChannelUserService.class).kickOffMic("", CoreManager.getGameVoiceSupport().getCurrentTopSid(), info.userId);
        // The seat reply is ignored. Seat changes reach the UI through observeSeatChanges.
        Disposable disposable = CoreManager.getCore(VipSeatApi.class).upOrDownSeat(info.userId, YypSyRoomplay.ChannelVIPSeatOptype.upByAdmin)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe();
        mDisposables.add(disposable);
    }

    /**
     * 更新channel title, subtile
     */
    private void updateChannelInfo(MobileChannelInfo mobileChannelInfo) {
        // Called for every channel, role and member change. A null info changes nothing.
        if (mobileChannelInfo == null) {
            return;
        }
        mHeaderView.updateChannelInfo(mobileChannelInfo);
        updateMicUi();
        mToolBar.updateAuctionPermission();
        updateEmojiBtn();
        //公麦模式才需要显示mini gift
        MobileChannelInfo.SpeakModal channelMode = mobileChannelInfo.speakModal;
        // The interactive gift layout uses mic-queue mode only when the speak mode is MicQueue. A
        // null mode leaves it as it is.
        if (channelMode != null) {
            interactiveGiftLayout.setMode(channelMode == MobileChannelInfo.SpeakModal.MicQueue);
        }

        //设置disturb状态
        ChannelConfig config = CoreManager.getCore(ChannelConfigApi.class).getChannelConfig();
        // The disturb state comes from the channel config, not from the info passed in.
        boolean isDisturbOpen = config.isOpenBoom();
        showDisturbView(isDisturbOpen);

        // && binds tighter than ||, so this reads (mode known and changed) or top id changed or
        // sub id changed. On the first call mTopSid is 0, so any real channel triggers the check.
        if (mobileChannelInfo.speakModal != null && mobileChannelInfo.speakModal != mSpeakModal || mTopSid != config.topSid || mSuSid != config.subSid) {
            mSpeakModal = mobileChannelInfo.speakModal;
            mTopSid = config.topSid;
            mSuSid = config.subSid;
            MLog.info("VoiceChannelFragment", "updateChannelInfo,mSpeakModal:" + mSpeakModal + "，topSid:" + mTopSid + ",subSid:" + mSuSid);
            checkSendAllMicToEnterGroup();
        }
    }

    private void updateEmojiBtn() {
        // Shows the emoji button when the user is on the mic in MicQueue mode or may speak in the
        // template. With no channel info it returns without touching the button.
        MobileChannelInfo mobileChannelInfo = CoreManager.getGameVoiceSupport().getCurrentMobileChannelInfo();
        if (mobileChannelInfo == null) {
            return;
        }
        // Read as (MicQueue mode and on the mic) or the user holds a template seat; either one is enough to
        // show the button.
        boolean show = (mobileChannelInfo.speakModal == MobileChannelInfo.SpeakModal.MicQueue && CoreManager.getCore(ChannelUserService.class).isOnMic() || CoreManager.getCore(TemplateCore.class).isSpeakingAllowed());
        if (mToolBar != null) {
            mToolBar.updateEmojiBtn(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Sets the toolbar's mic state. The base is 2 in play type 1 and 0 otherwise. When the user
     * may open the mic, an open mic gives 1 with the play state and a closed one gives 2. For
     * example, play type 0 with the mic allowed but closed ends at 2.
     */
    private void updateMicUi() {
        if (CoreManager.getCore(TemplateCore.class).isPlayType(1)) {
            mToolBar.setMicState(2);
        } else {
            mToolBar.setMicState(0);
        }
        // Without mic rights, the base state from play type stays.
        if (CoreManager.getCore(GameVoiceStateCore.class).canOpenMic()) {
            if (CoreManager.getMediaCore().isMicOpen()) {
                mToolBar.setMicState(1);
                // The toolbar shows playing only while ChannelPlayer reports state 1.
                if (ChannelPlayer.getInstance().getPlayState() == 1) {
                    mToolBar.setPlaying();
                } else {
                    mToolBar.setStopPlaying();
                }
            } else {
                mToolBar.setMicState(2);
            }
        }
    }

    /**
     * After following a user, the channel url is fetched for them if they are online in this
     * channel. A match is found by uid among all online users, and the fetch result is not used
     * here.
     */
    @CoreClientListener(coreClientClass = IFansAndAttentionClient.class)
    @SuppressLint("CheckResult")
    public void addAttentionUserSuccess(long uid) {
        // The fetched info gives the nick passed with the url request.
        CoreManager.getUserCore().fetchUserInfo(uid)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe((Consumer<UserInfo>) userInfo -> {
                    MLog.info("VoiceChannelFragment", "addAttentionUser get user info accept...");
                    if (userInfo != null) {
                        List<ChannelUserInfo> channelUserInfos = CoreManager.getCore(IChannelUserManager.class).getAllOnlineUsers();
                        // With no online users, nothing is fetched.
                        if (FP.empty(channelUserInfos)) {
                            return;
                        }
                        int count = channelUserInfos.size();
                        for (int i = 0; i < count; i++) {
                            ChannelUserInfo info = channelUserInfos.get(i);
                            // Every entry with a matching uid starts its own fetch.
                            if (info != null && info.userId == uid) {
                                CoreManager.getGameVoiceSupport().fetchChannelUrl(userInfo.userId, userInfo.nickName)
                                        .compose(bindUntilEvent(FragmentEvent.DESTROY))
                                        .subscribe();
                            }
                        }
                    }
                }, throwable -> MLog.error("VoiceChannelFragment", "addAttentionUser get user info error..."));
    }

    /**
     * Lists a game type in the game center. A template loader that does not show this type blocks
     * it. With no loader, nothing blocks it, but the fragment must exist.
     */
    public void addGamePlay(TitleModel.GameType type) {
        MLog.info("VoiceChannelFragment", "addGamePlay %s", type.toString());
        // A null loader does not block. Only a loader that rejects the type does.
        if (templateLoader != null && !templateLoader.isShowGameType(type)) {
            return;
        }
        if (mGameCenterFragment != null) {
            mGameCenterFragment.addGamePlay(type);
            MLog.info("VoiceChannelFragment", "addGamePlay really %s", type.toString());
        }
    }

    /**
     * Shows a cancellable progress dialog and sends the guild application for the current channel
     * and user. The reply arrives elsewhere. Offline, only a toast is shown.
     */
    public void applyGuild() {
        if (!checkNetToast()) {
            return;
        }
        // Stays up until the reply handler closes it.
        getDialogManager().showProgressDialog(getContext(), "请求中...", true);
        CoreManager.getCore(GameStrategyApi.class).applyGuild(CoreManager.getGameVoiceSupport().getCurrentTopSid(), CoreManager.getAuthCore().getUserId());
    }

    /**
     * A successful mode change opens the heart board dialog only when the heart-guard dialog asked
     * for it. The flag is cleared either way.
     */
    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void changeChannelModeSuccess() {
        // The flag is read once and then cleared.
        if (changeChannelModeForHeartGuard) {
            showOpenHeartBoardDialog();
        }
        changeChannelModeForHeartGuard = false;
    }

    /**
     * The mode change was refused for lack of permission. Only a log line is written.
     */
    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void changeChannelModeWithoutPermission() {
        MLog.error("VoiceChannelFragment", "changeChannelModeWithoutPermission...");
    }

    // Routed through the permission aspect; the method body runs once RECORD_AUDIO is granted.
    @NeedPermission(permissions = "android.permission.RECORD_AUDIO")
    public void checkBossSeat() {
        // Builds the join point and closure and hands them, with the NeedPermission annotation, to
        // the permission aspect. The aspect decides whether to go on, based on the RECORD_AUDIO
        // permission.
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
            PermissionHook hook = PermissionHook.aspectOf();
            Object[] closureArgs = {this, joinPoint};
            // The closure holds this fragment and the join point, so the aspect can proceed
            // through it.
            ProceedingJoinPoint proceedingJoinPoint = new VoiceChannelFragment$AjcClosure1(closureArgs).linkClosureAndJoinPoint(69648);
            // Read from the cache. The first call finds it by reflection on checkBossSeat and
            // stores it.
            Annotation annotation = ajc$anno$0;
            if (annotation == null) {
                annotation = VoiceChannelFragment.class.getDeclaredMethod("checkBossSeat")
                        .getAnnotation(NeedPermission.class);
                ajc$anno$0 = annotation;
            }
            hook.requestPermission(proceedingJoinPoint, (NeedPermission) annotation);
        } catch (Throwable throwable) {
            // Any throwable, checked or not, is rethrown without being wrapped.
            throw rethrow$(throwable);
        }
    }

    /**
     * The type parameter lets a checked throwable pass as unchecked. The RuntimeException return
     * type lets callers write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * 发送大礼物图标显示判断
     */
    @Override
    protected void checkSendGiftIcon() {
        // Returns at once before findViews has set the toolbar.
        if (mToolBar == null) {
            return;
        }

        if (isShowSendGiftBtn()) {
            mToolBar.setSendGiftBtnShowState(View.VISIBLE);
        } else {
            //不显示发送大礼物按钮
            mToolBar.setSendGiftBtnShowState(View.GONE);
        }
    }

    /**
     * Leaves the channel. If the user started the heart-guard game that is running, a confirm
     * dialog comes first, and OK stops any live stream, the heart game and then leaves. Otherwise
     * a live user gets the end-live dialog, and anyone else leaves at once.
     */
    public void exit() {
        // Only the starter of a running heart game gets the extra warning.
        if (heartGuardCore().isGameRunning() && heartGuardCore().getStarterId() == CoreManager.getAuthCore().getUserId()) {
            new DialogManager(getContext()).showOkCancelWithTitleDialog("确定退出频道吗？",
                    "退出后将直接结束整个频道心动守护玩法",
                    "确定退出", "取消", new DialogManager.OkCancelDialogListener() {
                @Override
                public void onOk() {
                    // Inside this dialog, a live stream is stopped without a second question.
                    if (CoreManager.getCore(LiveCore.class).isLiving()) {
                        CoreManager.getCore(LiveCore.class).setLiving(false);
                        CoreManager.getCore(LiveCore.class).stopLive()
                                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                                .subscribe();
                        CoreManager.getCore(LiveCore.class).stopHeartBeat();
                    }
                    heartGuardCore().stopHeartGame();
                    leaveChannel();
                }

                @Override
                public void onCancel() {
                }
            });
        } else if (CoreManager.getCore(LiveCore.class).isLiving()) {
            // A live user must confirm ending the stream before leaving.
            showEndLiveDialog();
        } else {
            leaveChannel();
        }
    }

    /**
     * Opens the chat room bound to the current channel; its id is looked up from the top channel
     * id, and a channel without a bound room (id 0) opens nothing.
     */
    @SuppressLint("CheckResult")
    public void onClickChatRoom() {
        long topSid = CoreManager.getGameVoiceSupport().getCurrentChannelInfo().topSid;
        StrategyRequestCenter.getInstance().getChatId(topSid)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(chatId -> {
                    if (chatId > 0 && getActivity() != null) {
                        NavigationUtils.toChatRoomActivity(getActivity(), chatId, chatId, null);
                    }
                }, RxUtils.errorConsumer(TAG, "onClickChatRoom"));
    }

    /**
     * Needs a login and a network. Then the current top channel is favorited through the member
     * core, and the result comes back through another callback.
     */
    public void favorChannel() {
        if (!checkLogin()) {
            return;
        }
        if (!checkNetToast()) {
            return;
        }
        long sid = CoreManager.getCore(IMobileChannelManager.class).getCurrentTopSid();
        MLog.info("VoiceChannelFragment", "collectChannel sid:%s", sid);
        CoreManager.getCore(ChannelMemberCore.class).favorChannel(sid);
    }
	
    /**
     * Finds every view after the base class has found its own. The heart board is hidden at once.
     */
    @Override
    protected void findViews(View root) {
        // The base views must exist before this subclass looks up its own.
        super.findViews(root);
        mChatContainerView = (ViewGroup)root.findViewById(R.id.chat_container);
        mToolBar = (ChannelToolBar)root.findViewById(R.id.channel_toolbar);
        mHeaderView = (ChannelHeaderView)root.findViewById(R.id.channel_header);
        networkError = root.findViewById(R.id.network_err);
        // The background image lives in the activity's layout, not in this fragment's root.
        channelBg = getActivity().findViewById(R.id.iv_channel_bg);
        lotteryStub = (ViewStub)root.findViewById(R.id.view_stub_lottery_icon);
        mDisturbView = (DisturbTipView)root.findViewById(R.id.disturb_view);
        mCloseDisturbBtn = root.findViewById(R.id.close_disturb_tv);
        mComboButton = (ComboButton)root.findViewById(R.id.combo_btn_container);
        mComboViewContainer = (ComboViewContainer)root.findViewById(R.id.streamer_layout);
        mBannerContainer = (TouchableFrameLayout)root.findViewById(R.id.fl_channel_banner);
        mChannelActivityContainer = (TouchableFrameLayout)root.findViewById(R.id.fl_channel_activity);

        mHeartBoardContainer = (BoardViewContainer)root.findViewById(R.id.board_view_container);
        // Starts hidden, as soon as it is found; the board shows once a heart game runs.
        mHeartBoardContainer.hide();

        channelBCContainerView = (ViewGroup)root.findViewById(R.id.channel_bc_container);
        pkInviteContainerView = (ViewGroup)root.findViewById(R.id.pk_invite_container);
        emojRainView = (EmojRainView)root.findViewById(R.id.emoj_rain_view);
        joinShowContainerView = (ViewGroup)root.findViewById(R.id.join_show_container);
        joinShowMyContainerView = (ViewGroup)root.findViewById(R.id.my_join_show_container);
        bigjoinShowContainerView = (ViewGroup)root.findViewById(R.id.big_join_show_container);
        mRecommendTipView = (ChannelRecommendTipView)root.findViewById(R.id.recommend_tip);
        tvBossTips = (TextView)root.findViewById(R.id.tv_boss_tips);
        mAtTipView = (ChannelAtTipView)root.findViewById(R.id.at_tip_view);
        fullAnimatorContainerView = (ViewGroup)root.findViewById(R.id.full_animator_container);

        //好礼
        interactiveGiftLayout = (InteractiveGiftContainer)root.findViewById(R.id.fl_interactive_gift_container);
        mGiftEffectWidget = (GiftEffectWidget)root.findViewById(R.id.gift_effect_widget);
        redEnvelopeView = (RedEnvelopeView)root.findViewById(R.id.red_envelope);
        oneKeyMultiGiftViewStub = (ViewStub)root.findViewById(R.id.view_stub_one_key_multi_gift);
    }

    @Override
    protected ViewGroup getFullAnimatorContainer() {
        return fullAnimatorContainerView;
    }

    /**
     * Builds the mic actions for a user's card. Outside mic-queue mode the list is always empty.
     * The signed-in user gets only a leave-seat action, and only while holding the VIP seat. Other
     * users get invite, remove, add and seat-to-boss actions as their permission checks allow.
     */
    @Override
    @NonNull
    protected List<ButtonItem> getMicItems(final ChannelUserInfo info, final long topSid, final long subSid) {
        // A null channel counts as not mic-queue mode, so no actions are added.
        ChannelInfo channelInfo = CoreManager.getGameVoiceSupport().getCurrentChannelInfo();
        boolean isMicQueuMode = channelInfo != null && channelInfo.channelMode == ChannelInfo.ChannelMode.MicQueue_Mode;
        List<ButtonItem> mButtons = new ArrayList<>(2);
        // Double mic time and cancel multi-mic are checked for everyone, the signed-in user
        // included.
        if (isMicQueuMode) {
            if (CoreManager.getCore(ChannelUserService.class).canDoubleMicTime(info.userId)) {
                mButtons.add(new UserItems.UserDoubleMicItem(info, topSid));
            }
            //取消连麦
            if (CoreManager.getCore(ChannelUserService.class).canCancelMultiMic(info.userId)) {
                mButtons.add(new UserItems.UserInviteMicItem(info, topSid, false));
            }
            // The rest depends on whether the card is the signed-in user's own.
            if (CoreManager.getAuthCore().isMe(info.userId)) {
                // Only the VIP seat holder may leave it through this item.
                if (CoreManager.getCore(VipSeatApi.class).getSeatUserId() == CoreManager.getAuthCore().getUserId()) {
                    mButtons.add(new ButtonItem("下麦", () -> {
                        CoreManager.getCore(VipSeatApi.class).upOrDownSeat(CoreManager.getAuthCore().getUserId(), YypSyRoomplay.ChannelVIPSeatOptype.downByOwn)
                                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                                .subscribe();
                    }));
                }
            } else {
                // 管理员可以邀请连麦
                if (CoreManager.getCore(ChannelUserService.class).canInviteMultiMic(info.userId)) {
                    mButtons.add(new UserItems.UserInviteMicItem(info, topSid, true));
                }
                //删除麦序
                if (CoreManager.getCore(ChannelUserService.class).canKickOffMic(info)) {
                    mButtons.add(new UserItems.UserRemoveMicItem(info, topSid));
                }
                //添加麦序
                if (CoreManager.getCore(ChannelUserService.class).canDragUserToMic(info)) {
                    // Users can be added to the mic only when they are in the current sub channel.
                    if (info.subSid == CoreManager.getGameVoiceSupport().getCurrentSubChannelSid()) {
                        mButtons.add(new UserItems.UserAddMicItem(info, topSid));
                    }
                }
                //抱麦
                if (CoreManager.getCore(VipSeatApi.class).getSeatStatus() == YypSyRoomplay.ChannelVIPSeatStatus.open && CoreManager.getCore(ChannelUserService.class).canAddToBossSeat(info)) {
                    // Offered only while the seat is open and the user may be seated there.
                    mButtons.add(new UserItems.UserAddBossMicItem(() -> {
                        // A user who is no longer online, or has sub channel 0, is treated as
                        // gone, and a toast is shown.
                        if (CoreManager.getCore(IChannelUserManager.class).getOnlineUser(info.userId) == null || CoreManager.getCore(IChannelUserManager.class).getOnlineUser(info.userId).subSid == 0) {
                            Toast.makeText(getContext(), "当前用户已离开频道", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // An empty seat (uid 0) takes the user at once. A taken seat asks before
                        // replacing the holder.
                        if (CoreManager.getCore(VipSeatApi.class).getSeatUserId() == 0) {
                            upToBossSeatByOw(info);
                        } else {
                            showUpBossSeatConfirmDialog(info);
                        }
                    }));

                }
            }
        }
        return mButtons;
    }
    private static final JoinPoint.StaticPart ajc$tjp_1 = null;

    /**
     * 获取用户头像位置
     * @param uid
     * @return
     */
    @Override
    public SeatPoint getUserSeatPoint(long uid) {
        // Null until initChatFragment has created the loader.
        if (templateLoader != null) {
            return templateLoader.getUserSeatPoint(uid);
        }
        return null;
    }

    /**
     *  获取多个用户信息；
     *  只获取上半屏(rect.height > HALF_SEAT_POINT_HEIGHT_LIMIT)
     *
     * @param uidList 用户列表
     * @return 用户位置信息合集
     */
    @Override
    public List<SeatPoint> getUserSeatPoints(List<Long> uidList) {
        // An empty or null list returns null, not an empty list. A missing loader returns an empty
        // list.
        if (FP.empty(uidList)) {
            return null;
        }
        List<SeatPoint> seatPointList = new ArrayList<>();
        // Without a loader, the list stays empty.
        if (templateLoader != null) {
            for (Long uid : uidList) {
                SeatPoint seatPoint = templateLoader.getUserSeatPoint(uid);
                // Only points whose rectangle is taller than HALF_SEAT_POINT_HEIGHT_LIMIT are
                // kept. At density 3, a 100 px seat is dropped and a 120 px one kept.
                if (seatPoint != null && seatPoint.getRect() != null && seatPoint.getRect().height() > HALF_SEAT_POINT_HEIGHT_LIMIT) { // 只要上半屏的数据
                    seatPointList.add(seatPoint);
                }
            }
        }
        return seatPointList;
    }

    /**
     * Leaves the screen through the activity's back handling and reports the hide for the current
     * channel.
     */
    public void hideChannel() {
        getActivity().onBackPressed();
        ChannelInfo channelInfo = CoreManager.getChannelCore().getCurrentChannelInfo();
        if (channelInfo != null) {
            CoreManager.getCore(StatisticReport.class).reportHideChannel(String.valueOf(channelInfo.topSid), String.valueOf(channelInfo.subSid));
        }
    }

    @Override
    protected void initArgs() {
        super.initArgs();
        // Missing arguments leave the fields as they are. A missing key reads as 0 or false.
        if (getArguments() != null) {
            topSid = getArguments().getLong("top_sid");
            isSimpleRoom = getArguments().getBoolean("simple_room", false);
            mBatSongRole = getArguments().getInt("key_song_role");
        }
        // The theme comes from the channel config, not from the arguments. initView applies it
        // through setTheme.
        mTheme = CoreManager.getCore(ChannelConfigApi.class).getChannelConfig().channelTheme;
    }

    /**
     * Builds the chat fragment, the seat template loader and the game center. The chat and
     * game-center fragments go in a single transaction. Chat gift taps and seat callbacks both
     * lead to showGiftDialog.
     */
    @Override
    protected void initChatFragment() {
        // A new chat fragment. Its gift taps open the gift dialog for the tapped user.
        simpleChatFragment = ChannelChatFragment.newInstance();
        simpleChatFragment.setChatCallback(new ChannelChatFragment.IChannelChatCallback() {
            @Override
            public void sendGift(ChannelUserInfo channelInfo, int position) {
                showGiftDialog(channelInfo, position);
            }
        });

        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        // The loader works through the child fragment manager in the seat layout container.
        templateLoader = new TemplateLoader(getContext(), fm, com.almefen.zhuiyin.R.id.seat_layout);
        templateLoader.setTemplateCallback(new TemplateCallback() {
            @Override
            public void confirmKick(long uid) {
                confirmKickOff(uid);
            }

            @Override
            public void showGift(ChannelUserInfo user, int position) {
                showGiftDialog(user, position);
            }

            @Override
            public void showLoadingDialog(boolean success) {
                if (success) {
                    // The progress dialog shows for at most 5000 ms.
                    getTimeOutProgressDialog().showProcessProgress("请稍后..", 5000L, true);
                } else {
                    getTimeOutProgressDialog().hideProcessProgress();
                }
            }
        });

        // The loader's data starts loading before the transaction is committed.
        templateLoader.initData();
        ft.replace(com.almefen.zhuiyin.R.id.chat_container, simpleChatFragment);
        mGameCenterFragment = new GameCenterFragment();
        mGameCenterFragment.setGameCenterItemClickListener(mGameCenterItemClickListener);
        ft.replace(com.almefen.zhuiyin.R.id.fl_game_center, mGameCenterFragment);
        // Allowing state loss avoids an exception when this runs after the state is saved.
        ft.commitAllowingStateLoss();
        // The interactive gift layout uses the same loader to find seat positions.
        interactiveGiftLayout.setTemplateLoader(templateLoader);
    }

    @Override
    protected void initGiftEffectRxJava() {
        super.initGiftEffectRxJava();
        // The gift manager uses the loader set up earlier by initChatFragment.
        mGiftManger.setTemplateLoader(templateLoader);
    }

    /**
     * 监听页面设置
     */
    @Override
    protected void initView() {
        // Runs the base setup first, then this fragment's steps in order. setTheme and
        // intEmojiManger use templateLoader. tryShowInviteDialog posts its runnable.
        // CoreManager.addClient comes late, after the views and streams are wired.
        super.initView();
        initListener();
        initChannelInfo();
        initToolBar();
        canApplyGuild();
        reqAuctionSwitcher();
        tryShowAuction();
        listenOnlineNumber();
        // mTheme was set in initArgs. A null theme falls back to the default config inside
        // setTheme.
        setTheme(mTheme);
        intEmojiManger();
        updateEmojiBtn();
        mCloseDisturbBtn.setOnClickListener(VoiceChannelFragment.this);
        mComboButton.setOnClickListener(VoiceChannelFragment.this);
        initRxEvents();
        initChannelConfigObserver();
        // Only posts the runnable, so the invite runs after setup finishes.
        tryShowInviteDialog();
        initChannelBC();
        initChannelFollowGuide();
        if (mComboViewContainer != null) {
            mComboViewContainer.onStart();
        }
        setChannelCollectionChange(mChannelCollectionChange);
        initRecommendConfig();
        initGiftRainConfig();
        reloadPropsPkg();
        showPKWebViewSubscribe();
        // Core callbacks for this fragment start arriving from here on. onDestroy removes the
        // registration.
        CoreManager.addClient(this);
        resetBottomToolBarView();
        initQuickReplayData();
        showChatRedNum();
        checkIfLoadBgSuc();
    }

    /**
     * Leaves the channel, clears game role data, reports the mic as off, removes the
     * pre-transition view 500 ms later and then closes the screen.
     */
    public void leaveChannel() {
        // The channel is left before the screen closes.
        CoreManager.getChannelCore().leaveChannel();
        CoreManager.notifyClients(IGameRoleClient.class, "clearGameNickRelated"); // 清空游戏角色信息
        CoreManager.getCore(StatisticReport.class).reportMicState(false);
        CoreManager.getCore(MiniYYNotifier.class).notifyRemovePreTransitionView(500);
        // Closes through the activity's back handling.
        getActivity().onBackPressed();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The prop list is reloaded each time the activity is created.
        CoreManager.getCore(IPropCore.class).reloadPropList();
    }

    /**
     * Codes 1011 and 1012 go to the inner chat dialog when it succeeds with data. 2002 is accepted
     * with no action. 2010 and 2011 send the chosen image.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The inner chat dialog gets the result only if it has been created.
        if (requestCode == 1011 || requestCode == 1012) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                if (channelInnerChatDialog != null) {
                    channelInnerChatDialog.onActivityResult(requestCode, resultCode, data);
                }
            }
        } else if (requestCode == 2002) {
        } else if (requestCode == 2010 || requestCode == 2011) {
            // Only a successful result with data sends an image.
            if (resultCode == Activity.RESULT_OK && data != null) {
                sendImageMessage(data);
            }
        }

    }

    /**
     * 竞拍更新 加价，显示竞价详情
     *
     * @param success 是否成功
     * @param resp    竞价详情
     */
    @CoreClientListener(coreClientClass = IChanActivityClient.class)
    public void onAddAuctionPrice(boolean success, AddPriceAuctionResp resp) {
        // The toolbar shows the new price with the auction title and the bidder's nick.
        if (success && resp != null) {
            mToolBar.updateAuctionPrice(resp.getPrice(), CoreManager.getCore(GameVoiceAuctionClient.class).getTitle(), resp.getNick());
        }
    }

    /**
     * Each mic change refreshes the mic state and the emoji button.
     */
    @CoreClientListener(coreClientClass = IMicClient.class)
    public void onChangeMultiMic() {
        updateMicUi();
        updateEmojiBtn();
    }

    @CoreClientListener(coreClientClass = IMicClient.class)
    public void onChangeMyTopMic(boolean myTopMic) {
        updateMicUi();
        updateEmojiBtn();
    }

    @Override
    protected void onChatRoomBindTip(String code, String message){
        toast(message, android.widget.Toast.LENGTH_LONG);
    }

    /**
     * Every click goes through the click-filter aspect. The closure passed to it carries this
     * fragment, the view and the join point.
     */
    @Override
    public void onClick(View v) {
        // The join point records this fragment as both this and target, with the clicked view as
        // the argument.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, v);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] args = {this, v, joinPoint};
        // the click is handled through the click filter aspect
        hook.clickFilterHook(v, new VoiceChannelFragment$AjcClosure3(args).linkClosureAndJoinPoint(69648));
    }

    /**
     * Fetches the user's info and opens the user card dialog with it. Errors are logged.
     */
    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onClickTuhaoItem(long uid) {
        CoreManager.getUserCore().fetchUserInfo(uid)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UserInfo>() {
                    @Override
                    public void accept(UserInfo userinfo) throws Exception {
                        ChannelUserInfo channelUserInfo = new ChannelUserInfo(userinfo);
                        getDialogManager().showUserInfoDialog(channelUserInfo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        MLog.error("VoiceChannelFragment", "onClickTuhaoItem", throwable, new Object[0]);
                    }
                });
    }

    /**
     * Only the transitions into and out of NetworkUnavailable toggle the error bar. Other changes
     * leave it as it is.
     */
    @Override
    public void onConnectivityChange(IConnectivityCore.ConnectivityState oldState, IConnectivityCore.ConnectivityState newState) {
        super.onConnectivityChange(oldState, newState);
        // Going from any available state to unavailable shows the bar.
        if (oldState != IConnectivityCore.ConnectivityState.NetworkUnavailable
                && newState == IConnectivityCore.ConnectivityState.NetworkUnavailable) {
            showNetErrorView();
        } else if (oldState == IConnectivityCore.ConnectivityState.NetworkUnavailable
                && newState != IConnectivityCore.ConnectivityState.NetworkUnavailable) {
            hideNetErrorView();
        }
    }

    /**
     * Releases what the fragment holds: the menu, handler posts, emoji manager, rain listener,
     * subscriptions, combo, broadcast models, lottery animation, core client registration,
     * heart-guard service and tip popup.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ChannelMenu.getInstance().dismiss();
        // Removes every pending post: delayed mic opens, the invite runnable and seat changes.
        getHandler().removeCallbacksAndMessages(null);
        if (mEmojiManger != null)
            mEmojiManger.onDestroy();
        if (emojRainListener != null && !emojRainListener.isDisposed())
            emojRainListener.dispose();
        // Disposes every subscription collected in mDisposables.
        mDisposables.clear();
        if (mBottomMenu != null)
            mBottomMenu = null;
        mComboButton.onDestroy();
        if (channelBC != null) {
            channelBC.onDestory();
        }
        if (joinShowBC != null) {
            joinShowBC.onDestroy();
        }
        if (mComboViewContainer != null) {
            mComboViewContainer.onStop();
        }
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
        if (lotteryIcon != null) {
            lotteryIcon.clearAnimation();
        }
        // Removed before the heart-guard service is destroyed, so no core callback reaches this
        // fragment after this point.
        CoreManager.removeClient(this);
        // The service is reached through the channel core here, not through heartGuardCore.
        CoreManager.getChannelCore().getHeartGuardService().onDestroy();
        if (mPkGiftTipPopupView != null && mPkGiftTipPopupView.isShowing()) {
            mPkGiftTipPopupView.dismiss();
        }
    }


    /**
     * The voice button's highlight is turned off when the voice panel closes.
     */
    @Override
    protected void onDismissVoicePanel() {
        mToolBar.setVoiceHighlight(false);
    }

    /**
     * A successful end clears the flag, stops the bar and unlists SELL. Any non-empty message is
     * toasted, whatever the result.
     */
    @CoreClientListener(coreClientClass = IChanActivityClient.class)
    public void onEndAction(boolean result, String message) {
        // On a failed end the auction stays shown.
        if (result) {
            isStartingAuction = false;
            mToolBar.stopAuction();
            removeGamePlay(TitleModel.GameType.SELL);
        }
        if (!TextUtils.isEmpty(message)) {
            toast(message);
        }

    }

    /**
     * When the first gift is about to play, the chat slides down from 50 dp above over 200 ms.
     */
    @Override
    protected void onFirstGiftPrePlay() {
        super.onFirstGiftPrePlay();
        // Moves from −50 dp to 0 on the y axis.
        TranslateAnimation animation = new TranslateAnimation(0, 0, -DimenConverter.dip2px(getContext(), 50), 0);
        animation.setDuration(200);
        if (mChatContainerView != null) {
            mChatContainerView.startAnimation(animation);
        }
    }

    /**
     * Shows or hides the auction entrance as the server answer says.
     */
    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onGetAuctionSwitcher(boolean status) {
        mToolBar.showAuctionEntrance(status);
    }

    /**
     * A free-speak permission change refreshes the mic state.
     */
    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onGetFreeSpeakPermission() {
        updateMicUi();
    }

    /**
     * Logs the queue size and refreshes the mic state and the emoji button.
     */
    @CoreClientListener(coreClientClass = IMicClient.class)
    public void onGetMicList(List<ChannelUserInfo> micQuene, @NonNull LongSparseArray<Long> myQueneSeat, boolean showMicStatusTip) {
        if (!FP.empty(micQuene)) {
            MLog.info("VoiceChannelFragment", "onGetMicList micList size = " + micQuene.size());
        } else {
            MLog.info("VoiceChannelFragment", "onGetMicList micList size = 0");
        }
        updateMicUi();
        updateEmojiBtn();
    }

    /**
     * Resets the per-channel UI when a channel is joined: combo, rain, streamers, join shows,
     * broadcast animation, full-screen gifts, seats, follow guide, gift effects and red envelope.
     * It then asks for the new channel's red packet.
     */
    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onJoinChannel(long topSid, long subSid) {
        // The combo is cleared only while the fragment is attached.
        if (isAdded() && mComboButton != null) {
            mComboButton.onDestroy();
        }
        clearEmojRain();
        if (!getActivity().isFinishing() && mComboViewContainer != null) {
            mComboViewContainer.clearStreamer();
        }
        if (joinShowBC != null) {
            joinShowBC.onChangeSubChannel(topSid, subSid);
        }
        if (channelBC != null) {
            channelBC.cleanBCTopSvga();
        }
        if (mFullGiftAnimatorManager != null) {
            mFullGiftAnimatorManager.onDestroy();
        }
        if (templateLoader != null) {
            templateLoader.reloadData();
        }
        if (mChannelFollowGuideFragment != null) {
            mChannelFollowGuideFragment.checkIfNeedShow();
        }

        mGiftEffectWidget.setVisibility(View.GONE);
        if (mHeaderView != null) {
            mHeaderView.stopRedEnvelopeCountDown();
        }

        if (redEnvelopeView != null) {
            redEnvelopeView.show(false);
        }

        CoreManager.getCore(DiversionApi.class).requestRedPacket()
                .compose(RxUtils.applyMaybeSchedulers())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(resp -> {
                    MLog.info("VoiceChannelFragment", "onJoinChannel getChannelRedPacket suc diversionId:%s,countDown:%s,isShow:%s", resp.getDiversionId(), resp.getCountDown(), redEnvelopeView.isShow());

                    // Unlike the red-packet request in initListener, this one starts the countdown
                    // even while the envelope view is showing.
                    if (resp.getDiversionId() > 0 && resp.getCountDown() > 0) {
                        //进频道请求数据后，直接开始倒计时
                        mHeaderView.startRedEnvelopeCountDown(resp.getCountDown(), resp.getDiversionId());

                    } else {
                        mHeaderView.stopRedEnvelopeCountDown();
                    }
                }, e -> MLog.error("VoiceChannelFragment", "onJoinChannel getChannelRedPacket err:", e));

        // H5 is turned off on every join. onResume does the same.
        H5Switch.enabled = false;
    }

    /**
     * Clears the combo and the streamers on leaving. The activity must still exist.
     */
    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onLeaveChannel() {
        if (isAdded() && mComboButton != null) {
            mComboButton.onDestroy();
        }
        if (!getActivity().isFinishing() && mComboViewContainer != null) {
            mComboViewContainer.clearStreamer();
        }
    }

    /**
     * Queries the heart game data again after every login.
     */
    @Override
    public void onLoginSucceed(long uid) {
        super.onLoginSucceed(uid);
        MLog.debug("VoiceChannelFragment", "onLoginSucceed");
        MLog.debug("VoiceChannelFragment", "onLoginSucceed queryHeartGameData...");
        // The current heart game state is fetched from the service.
        heartGuardCore().queryHeartGameData();
    }

    /**
     * 转盘抽奖结束回调
     *
     * @param lotteryInfo
     */
    @CoreClientListener(coreClientClass = ILotteryClient.class)
    public void onLotteryEnd(LotteryInfo lotteryInfo) {
        MLog.info("VoiceChannelFragment", "showLoonLotteryEnd");
        showLotteryBtn(null);
    }
    private static final JoinPoint.StaticPart toastJoinPoint = null;

    @Override
    protected void onGetChatText(String str, String str2) {
    }

    @Override
    protected void setChatRoomActive(boolean z) {
    }

    private void tryShowGiftBtnTip() {
    }

    @Override
    protected void showChatRoomUnreadCount(long j) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_voice_channel;
    }

    @CoreClientListener(coreClientClass = ILotteryClient.class)
    public void onLotteryGiftEnd(LotteryInfo lotteryInfo) {
        MLog.info("VoiceChannelFragment", "onLotteryGiftEnd");
        showLotteryBtn(null);
    }

    @CoreClientListener(coreClientClass = IChanActivityClient.class)
    public void onLotteryStart(LotteryInfo lotteryInfo) {
        MLog.info("VoiceChannelFragment", "onLotteryStart");
        showLotteryBtn(lotteryInfo);
    }

    /**
     * Update type 6 hides the lottery. Any other type shows it with the new info.
     */
    @CoreClientListener(coreClientClass = IChanActivityClient.class)
    public void onLotteryUpdate(int i, LotteryInfo lotteryInfo) {
        MLog.info("VoiceChannelFragment", "onLotteryUpdate");
        // Only type 6 hides. Every other type redraws the icon.
        if (i == 6) {
            showLotteryBtn(null);
        } else {
            showLotteryBtn(lotteryInfo);
        }
    }

    @CoreClientListener(coreClientClass = IMicClient.class)
    public void onMicMuteChanged(boolean z) {
        updateMicUi();
    }

    @CoreClientListener(coreClientClass = IMineMessageClient.class)
    public void onNewUnreadMsgEntranceCount(int i, int i2) {
        showChatRedNum();
    }

    /**
     * A new config applies its theme and disturb state, refreshes the broadcast model and resets
     * the bottom bar. A null config changes nothing.
     */
    public void onOnCurrentChannelConfigChanged(ChannelConfig channelConfig) {
        MLog.info("VoiceChannelFragment", "onOnCurrentChannelConfigChanged:" + channelConfig);
        if (channelConfig != null) {
            this.mTheme = channelConfig.channelTheme;
            // The new theme is kept in mTheme and applied at once.
            setTheme(this.mTheme);
            showDisturbView(channelConfig.isOpenBoom());
            ChannelMsgViewModel channelMsgViewModel = this.channelBC;
            if (channelMsgViewModel != null) {
                channelMsgViewModel.refresh();
            }
            // The bottom bar follows the new config's play type.
            resetBottomToolBarView();
        }
    }

    /**
     * Detaches what onResume attached. The search key is set, the pending invite is removed, the
     * broadcast model is hidden and the heart board and listener are cleared.
     */
    @Override
    public void onPause() {
        super.onPause();
        CoreManager.getCore(IChannelUserManager.class).updateSearchKey("VoiceChannelFragment");
        // A pending invite is dropped so it cannot run while paused.
        getHandler().removeCallbacks(this.showInviteDialogRunnable);
        ChannelMsgViewModel channelMsgViewModel = this.channelBC;
        if (channelMsgViewModel != null) {
            channelMsgViewModel.onHide();
        }
        // Passing null detaches the board and the listener that onResume set.
        heartGuardCore().setBoardParent((ViewGroup) null);
        heartGuardCore().addListener((HeartGuardService.HeartGuardListener) null);
    }

    /**
     * Hides the loading state and toasts any non-empty error. The failure is reported as 2.
     */
    public void onQueryPkChannelListFailed(String str) {
        MLog.info("VoiceChannelFragment", "onQueryPkChannelListFailed");
        // hideStatus undoes the showLoading from requestDirectPk.
        hideStatus();
        if (!FP.empty(str)) {
            toast(str);
        }
        CoreManager.getCore(StatisticReport.class).reportPkChannelListResult(2);
    }

    /**
     * Hides the loading state, reports success as 1 and shows the invite list.
     */
    public void onQueryPkChannelListSuccess(MobileChannelInfo mobileChannelInfo, ArrayList<PkChannelInfo> arrayList) {
        MLog.info("VoiceChannelFragment", "onQueryPkChannelListSuccess");
        hideStatus();
        CoreManager.getCore(StatisticReport.class).reportPkChannelListResult(1);
        showPkInviteFragment(mobileChannelInfo, arrayList);
    }

    /**
     * After a join request with channel info, the header shows the current channel and the user
     * data is reloaded. A null channel info changes nothing.
     */
    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onRequestJoinChannel(ChannelInfo channelInfo, CoreError coreError) {
        // The header gets the current mobile channel info, not the info passed in.
        if (channelInfo != null) {
            MobileChannelInfo currentChannel = CoreManager.getGameVoiceSupport().getCurrentMobileChannelInfo();
            this.mHeaderView.updateChannelInfo(currentChannel);
            initUserData();
        }
    }

    /**
     * Refreshes the network bar, user data, lottery icon and permissions. It then shows the
     * broadcast model and attaches the heart board and listener that onPause detaches.
     */
    @Override
    public void onResume() {
        super.onResume();
        initNetwork();
        initUserData();
        CoreManager.getCore(IChannelUserManager.class).setSearchKeyword("VoiceChannelFragment");
        // The lottery icon follows the lottery state held by the lottery core.
        showLotteryBtn(CoreManager.getCore(ILotteryCore.class).getLotteryInfo());
        CoreManager.getGameVoiceSupport().requestUserPermission(CoreManager.getGameVoiceSupport().getCurrentTopSid(), CoreManager.getAuthCore().getUserId());
        H5Switch.enabled = false;
        ChannelMsgViewModel channelMsgViewModel = this.channelBC;
        if (channelMsgViewModel != null) {
            channelMsgViewModel.onShow();
        }
        // The board parent is set before the listener, so board updates have a container.
        heartGuardCore().setBoardParent(this.mHeartBoardContainer);
        heartGuardCore().addListener(this.heartGuardDataCallBack);
    }

    /**
     * A successful start shows the auction. A null or failed start is ignored.
     */
    @CoreClientListener(coreClientClass = IChanActivityClient.class)
    public void onStartAction(AuctionData auctionData) {
        if (auctionData != null && auctionData.isSuccess()) {
            startAuction(auctionData);
        }
    }

    /**
     * Any member update redraws the channel info from the current channel.
     */
    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onUpdateChanelMember(UserInfo userInfo, boolean z) {
        updateChannelInfo(CoreManager.getGameVoiceSupport().getCurrentMobileChannelInfo());
    }

    /**
     * With a speaker count below 230, the status is only logged. Otherwise any content is toasted,
     * type 6 is logged as a refusal and reported as 3, and type 5 is logged as an acceptance and
     * reported as 1.
     */
    @CoreClientListener(coreClientClass = IPkMessageClient.class)
    public void onUpdatePkInviteListStatus(YypRoomPlayPk.InviteStatusReport inviteStatusReport) {
        // Counts of 230 and above get past this check.
        if (CoreManager.getCore(IChannelMemberClient.class).getSpeakerCount() < 230) {
            MLog.info("VoiceChannelFragment", "不是黄马以上身份");
        } else if (inviteStatusReport != null) {
            String content = inviteStatusReport.getContent();
            if (!FP.empty(content)) {
                toast(content);
            }
            // Other types only show their content.
            if (inviteStatusReport.getType() == 6) {
                MLog.info("VoiceChannelFragment", "对方拒绝邀请");
                CoreManager.getCore(StatisticReport.class).reportPkInviteResult(3, inviteStatusReport.getTargetSid(), inviteStatusReport.getTargetSsid());
            } else if (inviteStatusReport.getType() == 5) {
                MLog.info("VoiceChannelFragment", "对方接受邀请");
                CoreManager.getCore(StatisticReport.class).reportPkInviteResult(1, inviteStatusReport.getTargetSid(), inviteStatusReport.getTargetSsid());
            }
        }
    }

    /**
     * Gives the broadcast model the full-screen gift animator after the base view setup. channelBC
     * must already exist.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // channelBC is set in initChannelBC, which initView runs.
        this.channelBC.setGifAnimManager(this.mFullGiftAnimatorManager);
    }

    /**
     * While the voice panel is open, its highlight follows the mute state. Otherwise the voice
     * button does.
     */
    @CoreClientListener(coreClientClass = IMediaClient.class)
    public void onVoiceMute(boolean z) {
        // The toolbar shows the opposite of the mute flag.
        if (isVoicePanelShowing()) {
            this.mToolBar.setVoiceHighlight(!z, true);
        } else {
            this.mToolBar.setOpenVoice(!z);
        }
    }

    /**
     * Shows a toast explaining that the permission is needed. The toast goes through the same
     * toast wrapper.
     */
    @PermissionCancel
    public void permissionCanceled(PermissionCanceledInfo permissionCanceledInfo) {
        Toast toast = Toast.makeText(getContext(), "需要开启相关权限，才可以使用该功能", Toast.LENGTH_SHORT);
        JoinPoint joinPoint = Factory.makeJP(toastJoinPoint, this, toast);
        // Uses show_aroundBody9$advice.
        show_aroundBody9$advice(this, toast, joinPoint, ToastExceptionHook.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * When the permission is permanently denied, offers to open the app settings.
     */
    @PermissionNeverShow
    public void permissionNeverShow(PermissionNeverShowInfo permissionNeverShowInfo) {
        getDialogManager().showOkCancelDialog(getString(R.string.str_record_manager_fail), getString(R.string.str_setting), getString(R.string.str_setting_cancel), new DialogManager.OkCancelDialogListener() {
            @Override
            public void onCancel() {
                VoiceChannelFragment.this.getDialogManager().dismissDialog();
            }

            @Override
            public void onOk() {
                NavigationUtils.startAppSettings(GarvaToApp.getContext());
            }
        });
    }

    /**
     * Unlists a game type. Nothing happens before the game center exists.
     */
    public void removeGamePlay(TitleModel.GameType gameType) {
        GameCenterFragment gameCenterFragment = this.mGameCenterFragment;
        if (gameCenterFragment != null) {
            gameCenterFragment.removeGamePlay(gameType);
        }
    }

    @CoreClientListener(coreClientClass = IReportClient.class)
    public void reportSuccess() {
        MLog.info("VoiceChannelFragment", "reportSuccess");
    }

    /**
     * Reports a user card view with false.
     */
    @Override
    public void reportViewUserCard() {
        CoreManager.getCore(StatisticReport.class).reportUserCardView(false);
    }

    /**
     * Asks the server for direct PK partners for the current channel. A loading state shows while
     * waiting. The result goes to PbResponseSub, and errors go to onQueryPkChannelListFailed with
     * their message.
     */
    void requestDirectPk() {
        MobileChannelInfo currentChannel = CoreManager.getGameVoiceSupport().getCurrentMobileChannelInfo();
        // Without a current channel, it returns without showing loading.
        if (currentChannel == null) {
            MLog.error("VoiceChannelFragment", "channel info is null !!!");
            return;
        }
        // Both result paths call hideStatus.
        showLoading();
        // The channel ids are held as strings and parsed with Long.parseLong before the query.
        this.mDisposables.add(CoreManager.getCore(IPkInviteManager.class).queryPkChannelList(Long.parseLong(currentChannel.topSid), Long.parseLong(currentChannel.subSid)).compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PbResponseSub(currentChannel), throwable -> onQueryPkChannelListFailed(throwable.getMessage())));
    }

    /** The amuse room (playType 1) has the amuse look, any other the black one (as ChannelBottomMenuDialog). */
    protected void shareChannel() {
        shareChannel(getChannelType(), CoreManager.getCore(ChannelConfigApi.class).getChannelConfig().playType != 1);
        reportShareEntrance();
    }

    /**
     * A share request from the core opens the share flow.
     */
    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void showChannelShare() {
        shareChannel();
    }

    /**
     * A simple room always gets the simple menu. Otherwise, in play type 1, the amuse-room menu is
     * shown. Any other case gets the full menu, built from favorite,
     * member, admin, z and signed flags.
     */
    protected void showDropMenu(View view, boolean z) {
        if (this.isSimpleRoom) {
            ChannelMenu.getInstance().showSimpleMenu(view, getActivity(), isFavorite(), new ChannelMenuItemListener(this, this.isSimpleRoom));
        } else if (CoreManager.getCore(TemplateCore.class).isPlayType(1)) {
            ChannelMenu.getInstance().showInAmuseRoom(view, (BaseActivity) getActivity(), new ChannelMenuItemListener(this, this.isSimpleRoom), CoreManager.getCore(IChannelMemberClient.class).isAdmin());
        } else {
            ChannelMenu.getInstance().show(view, getActivity(), new ChannelMenuItemListener(this, this.isSimpleRoom), isFavorite(), isMember(), CoreManager.getCore(IChannelMemberClient.class).isAdmin(), z, this.isSigned);
        }
    }

    /**
     * The panel counts as open only while its dialog fragment is added.
     */
    private boolean isVoicePanelShowing() {
        return mVoiceDiolog != null && mVoiceDiolog.isAdded();
    }

    /**
     * Opens the voice effects panel and reports that it was shown. The same dialog is created once
     * and reused.
     */
    protected void showVoicePanel() {
        // Created once on first use.
        if (this.mVoiceDiolog == null) {
            this.mVoiceDiolog = new ChannelVoiceDialog();
        }
        if (getActivity() != null) {
            this.mVoiceDiolog.show(getActivity().getSupportFragmentManager(), "ChannelBottomMenuDialog");
        }
        ChannelInfo channelInfo = CoreManager.getGameVoiceSupport().getCurrentChannelInfo();
        if (channelInfo != null) {
            CoreManager.getCore(StatisticReport.class).reportVoicePanelShow(String.valueOf(channelInfo.topSid), String.valueOf(channelInfo.subSid));
        }
    }

    /**
     * Starts the emoji rain with the given bitmap and reports it with the user id and the current
     * top sid twice.
     */
    public void startEmojRain(Bitmap bitmap) {
        // Each emoticon is drawn 100 × 100 px. Auto-recycling is off, so the bitmap is not
        // recycled after the rain.
        EmojRainView.Conf build = new EmojRainView.Conf.Builder().bitmap(bitmap).emoticonHeightPixel(100).setAutoRecycled(false).emoticonWidthPixel(100).build();
        MLog.info("VoiceChannelFragment", "Start emoj rain");
        // The top sid fills both channel slots.
        CoreManager.getStatisticCore().reportEmojiRain(String.valueOf(CoreManager.getAuthCore().getUserId()), String.valueOf(CoreManager.getGameVoiceSupport().getCurrentTopSid()), String.valueOf(CoreManager.getGameVoiceSupport().getCurrentTopSid()));
        this.emojRainView.start(build);
    }

    /**
     * Sets the voice button from the core's voice state.
     */
    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void switchVoiceUI(boolean z) {
        this.mToolBar.setOpenVoice(z);
    }

    /**
     * A role change redraws the channel info and the disturb tip for the new role.
     */
    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void updateCurLoginUserRole(MobileChannelRole mobileChannelRole) {
        updateChannelInfo(CoreManager.getGameVoiceSupport().getCurrentMobileChannelInfo());
        showDisturbView(CoreManager.getCore(ChannelConfigApi.class).getChannelConfig().isOpenBoom());
    }

    /**
     * A mic status change refreshes the mic state.
     */
    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void updateMicStatus(boolean z) {
        updateMicUi();
    }

    /**
     * Forwards the pushed channel info to updateChannelInfo.
     */
    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void updateMobileChannelInfo(MobileChannelInfo mobileChannelInfo) {
        updateChannelInfo(mobileChannelInfo);
    }

    // Returns the gift tip unchanged and ignores the list.
    static YypRoomPlayPk.PbYypPkGiftTipBC keepGiftTip(YypRoomPlayPk.PbYypPkGiftTipBC bc, List list) throws Exception {
        return bc;
    }

    /**
     * Maps a channel role number to the value sent in the broadcast report. For example, 25 → 9,
     * 88 → 8, 100 → 5, 150 → 7, 175 → 6, 200 → 3, 230 → 2, 255 → 1, and any other number → 0.
     */
    private int getRole(int i) {
        if (i == 25) {
            return 9;
        }
        if (i == 88) {
            return 8;
        }
        if (i != 100) {
            if (i != 150) {
                if (i != 175) {
                    if (i != 200) {
                        if (i != 230) {
                            return i != 255 ? 0 : 1;
                        }
                        return 2;
                    }
                    return 3;
                }
                return 6;
            }
            return 7;
        }
        return 5;
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Turns the direct PK reply into PkChannelInfo items. Code 0 goes to
     * onQueryPkChannelListSuccess with the channel captured at request time. Any other code goes
     * to onQueryPkChannelListFailed with the reply message.
     */
    public class PbResponseSub implements Consumer<PbResponse> {
        private MobileChannelInfo myChannel;

        public PbResponseSub(MobileChannelInfo mobileChannelInfo) {
            this.myChannel = mobileChannelInfo;
        }

        @Override
        public void accept(PbResponse pbResponse) throws Exception {
            // Only code 0 is a success. Its data is cast to the direct PK list response.
            if (pbResponse.getCode() == 0) {
                YypRoomPlayPk.PbDirectPkListResp pbDirectPkListResp = (YypRoomPlayPk.PbDirectPkListResp) pbResponse.getData();
                MLog.info("VoiceChannelFragment", pbDirectPkListResp.toString());
                ArrayList<PkChannelInfo> arrayList = new ArrayList<>();
                Iterator<YypRoomPlayPk.DirectPkChannel> it = pbDirectPkListResp.getDirectPkChannelsList().iterator();
                while (it.hasNext()) {
                    YypRoomPlayPk.DirectPkChannel next = it.next();
                    // Each entry's channel id is turned into a string. The other fields are copied
                    // as they are.
                    arrayList.add(new PkChannelInfo(next.getSid(), next.getSsid(), next.getStatus(), next.getCountDown(), String.valueOf(next.getChannelId()), next.getChannelName(), next.getChannelLogo(), next.getLevelIcon()));
                }
                VoiceChannelFragment.this.onQueryPkChannelListSuccess(this.myChannel, arrayList);
                return;
            }
            // The reply message is passed to the failure path, which toasts it when not empty.
            VoiceChannelFragment.this.onQueryPkChannelListFailed(pbResponse.getMsg());
        }
    }

}
