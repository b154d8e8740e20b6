/*
 * Runs one shared controller for the game-voice overlay: a draggable voice ball, a full-screen
 * menu and a short-lived chat bubble, each added to or removed from the WindowManager. Core events
 * reach the @CoreClientListener methods because the constructor registers the instance. App
 * visibility, channel join and leave, kick-offs and setting changes mostly end in enterGame or
 * exitGame, which read the stored floating setting to decide whether the ball shows. Channel,
 * group and one-to-one messages go through updateChatMsg, which may bring the ball back, attach
 * the bubble beside it and schedule its removal on a main-looper Handler. init(Context) is
 * expected first, because the views, permission checks and window calls use the context and
 * WindowManager it stores.
 */
package com.yy.mobile.ui.gamevoice.miniyy;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.almefen.zhuiyin.R;
import com.yy.hiidostatis.defs.obj.Property;
import com.yy.mobile.GarvaToApp;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.ui.aop.ToastExceptionHook;
import com.yy.mobile.ui.gamevoice.GameVoiceChannelActivity;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.utils.Utils;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.NetworkUtils;
import com.yy.mobile.util.ResolutionUtils;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.permission.PermissionUtils;
import com.yy.mobile.util.pref.CommonPref;
import com.garvato.business.auth.IAuthClient;
import com.garvato.business.auth.IAuthCore;
import com.garvato.business.call.CallService;
import com.garvato.business.channel.ChannelInfo;
import com.garvato.business.channel.ChannelState;
import com.garvato.business.channel.chat.ChannelChatService;
import com.garvato.business.channel.chat.message.BaseChannelMessage;
import com.garvato.business.channel.chat.message.BaseChannelMessageWithHeadInfo;
import com.garvato.business.chatroom.ChatRoomMsgRcvHelper;
import com.garvato.business.gamevoice.GameVoiceStateCore;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.business.gamevoice.IMobileChannelManager;
import com.garvato.business.gamevoice.api.MobileChannelRole;
import com.garvato.business.gamevoice.channel.MobileChannelInfo;
import com.garvato.business.gamevoice.channel.MobileChannelInfoUtils;
import com.garvato.business.gamevoice.miniyy.IMiniYYClient;
import com.garvato.business.im.IIm1v1MsgClient;
import com.garvato.business.im.IImFriendCore;
import com.garvato.business.im.IImGroupMsgClient;
import com.garvato.business.im.IMineMessageClient;
import com.garvato.business.im.Im1v1MsgInfo;
import com.garvato.business.im.ImGroupMsgCoreImpl;
import com.garvato.business.im.ImGroupMsgInfo;
import com.garvato.business.im.ImMessageCore;
import com.garvato.business.im.ImMsgInfo;
import com.garvato.business.im.ImMsgSyncResult;
import com.garvato.business.im.MessageType;
import com.garvato.business.im.MyMessageInfo;
import com.garvato.business.im.chat.store.UserOfIm;
import com.garvato.business.sociaty.MessageTextUtil;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.business.user.UserInfo;
import com.garvato.business.user.UserService;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreManager;
import com.garvato.common.core.IAppClient;
import com.garvato.common.utils.NetworkSettingsUtil;
import com.bratevik.outlet.SessEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MiniYYViewController {
    /**
     * Values stored under SINGLE_CLICK_VOICE_BALL_SETTING_KEY. The ball's tap handler sends
     * switch-mic to toggleMic and do-nothing to no action. Any other value opens the menu,
     * including an unset one, since both equals checks fail on null and the third branch then
     * matches.
     */
    public static final String CLICK_DO_NOTHING = "click_do_nothing";
    public static final String CLICK_OPEN_VOICE_BALL = "click_open_voice_ball";
    public static final String CLICK_SWITCH_MIC = "click_switch_mic";
    /**
     * Read by getFirstInstallApp with a default of true, so it reports true until
     * setFirstInstallApp stores false.
     */
    public static final String FIRST_INSTALL_APP_KEY = "first_install_app_key";
    /**
     * Values stored under FLOATING_SETTING_KEY. enterGame shows the ball for ALWAYS_SHOW, for
     * CHANNEL_ALWAYS_SHOW while in a channel, and for NEW_MSG_CHANNEL_SHOW while in a channel or
     * while a delayed hide is pending. Every other value, such as the two game values or either
     * hide value, keeps enterGame from showing it.
     */
    public static final String FLOATING_SETTING_ALWAYS_HIDE = "floating_setting_always_hide";
    public static final String FLOATING_SETTING_ALWAYS_SHOW = "floating_setting_always_show";
    public static final String FLOATING_SETTING_GAME = "floating_setting_game";
    public static final String FLOATING_SETTING_GAME_CHANNEL = "floating_setting_game_channel";
    public static final String FLOATING_SETTING_KEY = "floating_setting_key";
    public static final String FLOAT_SETTING_ALWAYS_HIDE_NEW = "floating_setting_always_hide_new";
    public static final String FLOAT_SETTING_CHANNEL_ALWAYS_SHOW = "floating_setting_channel_always_show";
    public static final String FLOAT_SETTING_NEW_MSG_CHANNEL_SHOW = "floating_setting_new_msg_channel_show";
    /**
     * Tag for the ball's lifecycle logs; exitGameRunnable writes the same literal directly.
     */
    static final String LOG_TAG = "语音球";
    public static final String SINGLE_CLICK_VOICE_BALL_SETTING_KEY = "single_click_voice_ball_setting_key";
    private static final String TAG = "MiniYYViewController";
    /**
     * Static join-point parts for the two Toast.show() calls. initJoinPoints builds them in the
     * static initializer, and each showMiniTips call combines one with its toast through
     * Factory.makeJP.
     */
    private static JoinPoint.StaticPart showResIdJoinPoint;
    private static JoinPoint.StaticPart showTextJoinPoint;
    /**
     * Created lazily in getInstance while the class monitor is held.
     */
    private static MiniYYViewController mInstance = null;
    /**
     * Bubble view built on demand by getChatView and set back to null by removeMiniChat, so a
     * bubble shown after a removal is a new view.
     */
    MiniChatMsgView chatView;
    /**
     * Channel chat subscription. It opens when the app goes to the background and is disposed when
     * the app becomes visible again.
     */
    private Disposable channelChatDisposable;
    /**
     * Last value passed to onAppVisibleChange. It is false until the first callback, so join and
     * message events treat the app as hidden until then.
     */
    private boolean isAppVisible;
    /**
     * True while a delayed hideVoiceBall is pending under the new-message setting. enterGame
     * counts it as a reason to show the ball even outside a channel.
     */
    private boolean isHidingVoiceBall;
    /**
     * Set on a channel kick-off so a pending hideVoiceBall returns at once. exitChannelRunnable
     * clears it.
     */
    private boolean isKickOff;
    /**
     * Flipped on each shown channel or IM message. When it is false, the next message attaches the
     * bubble before filling it.
     */
    private boolean isShowChat;
    /**
     * Tracks whether the ball is attached. showMiniYYVoiceBall and hideMiniYYVoiceBall check it so
     * they never add or remove the ball twice.
     */
    private boolean isShowVoiceBall;
    /**
     * Set by setMiniStickyTips together with stickyTips. Once true, showMiniYYVoiceBall does not
     * set the login tip again.
     */
    private boolean isStickyTips;
    /**
     * Rebuilt for each new bubble in initChatWindowParam from the ball's position, then shifted
     * sideways in initChatMsg.
     */
    private WindowManager.LayoutParams mChatLayoutParams;
    private Context mContext;
    /**
     * Built on the first showMenu and reused for every later menu.
     */
    private WindowManager.LayoutParams mMenuLayoutParams;
    private MiniYYVoiceBall mVoiceBall;
    /**
     * Built in enterGame from the ball's last saved position. While it is non-null, the bubble is
     * placed from it instead of from the ball's on-screen location.
     */
    private WindowManager.LayoutParams mVoiceBallLayoutParams;
    /**
     * Obtained in init; every addView and removeView for the menu goes through it.
     */
    private WindowManager mWindowManager;
    /**
     * Menu view stack created by initMenuRoot; it stays null until the first menu is shown.
     */
    private MiniYYViewManager manager;
    private String stickyTips;
    /**
     * True while the menu root is in the window. While it is set, taps on the ball, toggleMic and
     * new bubbles are ignored.
     */
    private boolean attachedMenu = false;
    /**
     * Main-looper handler for every deferred step. A removeCallbacksAndMessages(null) on it
     * cancels all of them at once, including the delayed ball hide and the bubble removal.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Friend and group messages from the last query. getMessageList hands out this same list
     * object.
     */
    private List<MyMessageInfo> mMessageList = new ArrayList();
    /**
     * Brings the app's own screen back through a PendingIntent built from
     * NetworkSettingsUtil.getBackIntent. If the PendingIntent was cancelled, it starts the intent
     * directly. backGameVoice posts it, and removeBackTask cancels it while it is still queued.
     */
    private Runnable changeProcessTask = new Runnable() {
        @Override
        public void run() {
            MLog.debug(MiniYYViewController.LOG_TAG, "getBackIntent back from flow window");
            Intent getBackIntent = NetworkSettingsUtil.getBackIntent(MiniYYViewController.this.mContext);
            PendingIntent activity = PendingIntent.getActivity(MiniYYViewController.this.mContext, 0, getBackIntent, 0);
            try {
                activity.send();
            } catch (PendingIntent.CanceledException e) {
                MiniYYViewController.this.mContext.startActivity(NetworkSettingsUtil.getBackIntent(MiniYYViewController.this.mContext));
            }
        }
    };
    /**
     * Opens the floating-setting screen by class name. FLAG_ACTIVITY_NEW_TASK is added because
     * mContext need not be an activity. backToFloatingSetting posts this after taking the ball off
     * the window.
     */
    private Runnable backToFloatingSetting = new Runnable() {
        @Override
        public void run() {
            // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a non-activity
            // context.
            MiniYYViewController.this.mContext.startActivity(new Intent("ACTION_FLOATING_SETTING").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setClassName(MiniYYViewController.this.mContext, "com.yy.mobile.ui.gamevoice.voiceball.VoiceBallFloatingSettingActivity"));
        }
    };
    /**
     * Reopens the call room for the current top channel id. The call target's uid is added only
     * when the call service has a phone state.
     */
    private Runnable back2CallRoomActivity = new Runnable() {
        @Override
        public void run() {
            Intent intent = new Intent("ACTION_CALL_ROOM");
            intent.putExtra("callRoomId", CoreManager.getGameVoiceSupport().getCurrentTopSid());
            if (CoreManager.getCore(CallService.class).getPhoneState() != null) {
                intent.putExtra("toUid", CoreManager.getCore(CallService.class).getPhoneState().getTargetUid());
            }
            MiniYYViewController.this.mContext.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setClassName(MiniYYViewController.this.mContext, "com.yy.mobile.ui.call.CallRoomActivity"));
        }
    };
    /**
     * Starts the one-pixel activity by class name in a new task. backToRequestScreenShotPermission
     * posts this without touching the ball.
     */
    private Runnable requestCapturePermissionTask = new Runnable() {
        @Override
        public void run() {
            MiniYYViewController.this.mContext.startActivity(new Intent("ACTION_ONE_PX_ACTIVITY").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setClassName(MiniYYViewController.this.mContext, "com.yy.mobile.ui.gamebeautify.OnePxActivity"));
        }
    };
    /**
     * Hides the ball on the main thread. If init never ran or no ball was built, it only logs
     * which of the two is missing.
     */
    private Runnable exitGameRunnable = new Runnable() {
        @Override
        public void run() {
            if (MiniYYViewController.this.mWindowManager != null && MiniYYViewController.this.mVoiceBall != null) {
                MiniYYViewController.this.hideMiniYYVoiceBall();
            } else {
                MLog.warn("语音球", "mWindowManager=%b mVoiceBall=%b", MiniYYViewController.this.mWindowManager != null, MiniYYViewController.this.mVoiceBall != null);
            }
        }
    };
    /**
     * Runs after either kick-off. It clears isKickOff first, then hides the ball for the
     * game-channel setting and for both hide settings. Under any other setting the ball stays
     * where it is.
     */
    private Runnable exitChannelRunnable = new Runnable() {
        @Override
        public void run() {
            MiniYYViewController.this.isKickOff = false;
            String floatingSetting = MiniYYViewController.this.getFloatingSetting();
            if (MiniYYViewController.FLOATING_SETTING_GAME_CHANNEL.equals(floatingSetting)) {
                if (MiniYYViewController.this.mWindowManager != null && MiniYYViewController.this.mVoiceBall != null) {
                    MiniYYViewController.this.hideMiniYYVoiceBall();
                }
            } else if (MiniYYViewController.FLOATING_SETTING_ALWAYS_HIDE.equals(floatingSetting)) {
                MiniYYViewController.this.hideMiniYYVoiceBall();
            } else if (MiniYYViewController.FLOAT_SETTING_ALWAYS_HIDE_NEW.equals(floatingSetting)) {
                MiniYYViewController.this.hideMiniYYVoiceBall();
            }
        }
    };
    /**
     * Bubble-removal task. Each showMiniChat reschedules it three seconds out, so the bubble
     * disappears three seconds after the latest message.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            MiniYYViewController.this.removeMiniChat();
        }
    };
    /**
     * Delayed hide for the new-message setting, queued five minutes after leaving a channel or
     * after the latest message. It does nothing while a channel kick-off is being handled.
     */
    private Runnable hideVoiceBall = new Runnable() {
        @Override
        public void run() {
            MLog.info("MiniYYViewController", "hideVoiceBall");
            if (MiniYYViewController.this.isKickOff) {
                return;
            }
            if (MiniYYViewController.this.mWindowManager != null && MiniYYViewController.this.mVoiceBall != null) {
                MiniYYViewController.this.hideMiniYYVoiceBall();
            }
            MiniYYViewController.this.isHidingVoiceBall = false;
            // Clears every pending task on the handler, not just this one, so a queued bubble
            // removal or back-navigation is dropped as well.
            MiniYYViewController.this.mHandler.removeCallbacksAndMessages(null);
        }
    };

    static {
        // The join-point metadata must exist before any toast goes through showMiniTips.
        initJoinPoints();
    }

    /**
     * All flags start cleared. Registering here means the instance receives core events from the
     * moment getInstance first creates it.
     */
    private MiniYYViewController() {
        this.isAppVisible = false;
        this.isShowVoiceBall = false;
        this.isHidingVoiceBall = false;
        this.isKickOff = false;
        this.isStickyTips = false;
        this.stickyTips = "";
        this.isShowChat = false;
        CoreManager.registerAnnotatedClient(this);
    }

    /**
     * Positions and attaches a bubble for a channel message, and does nothing while the menu is
     * open. initChatMsg sizes the sideways shift from the nickname and the text only.
     */
    private void addMiniChat2Window(BaseChannelMessage baseChannelMessage) {
        MiniChatMsgView chatView;
        if (this.attachedMenu || (chatView = getChatView()) == null) {
            return;
        }
        initChatWindowParam();
        // Only messages with head info carry a nickname. For other messages initChatMsg gets no
        // width estimate and shifts the bubble 50dp right, unless the ball already sits at the
        // screen edge.
        if (baseChannelMessage instanceof BaseChannelMessageWithHeadInfo) {
            initChatMsg(chatView, String.valueOf(baseChannelMessage.sid), ((BaseChannelMessageWithHeadInfo) baseChannelMessage).nickname, baseChannelMessage.getText());
        } else {
            initChatMsg(chatView, String.valueOf(baseChannelMessage.sid), "", baseChannelMessage.getText());
        }
        chatView.attachToWindow(this.mChatLayoutParams);
    }

    private boolean canOpenMic() {
        return CoreManager.getCore(GameVoiceStateCore.class).canOpenMic();
    }

    /**
     * Returns whether overlay drawing is allowed. When it is not, this also opens the app
     * permission screen from the visible activity.
     */
    private boolean checkFloatingPermission() {
        boolean isFloatWindowOpAllowed = PermissionUtils.isFloatWindowOpAllowed(this.mContext);
        if (!isFloatWindowOpAllowed) {
            PermissionUtils.openAppPermissionActivity(GarvaToApp.getCurrentVisibleActivity());
        }
        return isFloatWindowOpAllowed;
    }

    /**
     * Mutes through the media core and sets the ball's closed status straight away. It is reached
     * only from toggleMic, which runs from a tap on an existing ball.
     */
    private void closeMic() {
        CoreManager.getMediaCore().closeMic(true);
        this.mVoiceBall.setStatus(MiniYYVoiceBall.VoiceBallStatus.CLOSED);
    }

    /**
     * Keeps only friend and group messages and replaces mMessageList with the new list; a null or
     * empty input leaves the old list untouched. For example, [friend, X, group], where X is any
     * other type, becomes [friend, group].
     */
    private void filterMessageData(List<MyMessageInfo> list) {
        ArrayList arrayList = new ArrayList();
        if (FP.empty(list)) {
            return;
        }
        Iterator<MyMessageInfo> it = list.iterator();
        while (it.hasNext()) {
            MyMessageInfo next = it.next();
            if (next.msgType == MessageType.FriendMsg || next.msgType == MessageType.GroupMsg) {
                arrayList.add(next);
            }
        }
        this.mMessageList = arrayList;
    }

    private WindowManager.LayoutParams getBallLayoutParams() {
        // Wrap-content, translucent window at top-left gravity so x/y are absolute screen offsets.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, getWindowToken(), WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSLUCENT);
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        layoutParams.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE;
        return layoutParams;
    }

    private WindowManager.LayoutParams getChatLayoutParams() {
        // Like the ball window but also not touchable, so the bubble never takes touches meant for
        // the game.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, getWindowToken(), WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSLUCENT);
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        layoutParams.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE;
        return layoutParams;
    }

    /**
     * Creates the bubble view lazily with the stored context, so a call after removeMiniChat
     * yields a fresh view.
     */
    private MiniChatMsgView getChatView() {
        if (this.chatView == null) {
            this.chatView = new MiniChatMsgView(this.mContext);
        }
        return this.chatView;
    }

    private WindowManager.LayoutParams getMenuLayoutParams() {
        // Full-screen menu window; not touch-modal and adjust-resize so the menu can take keyboard
        // input.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.type = getWindowToken();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        layoutParams.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
        return layoutParams;
    }

    /**
     * Returns null until initMenuRoot has built the manager; removeMenu relies on this to skip the
     * removal.
     */
    private View getMenuRootView() {
        MiniYYViewManager miniYYViewManager = this.manager;
        if (miniYYViewManager == null) {
            return null;
        }
        return miniYYViewManager.getViewRoot();
    }

    /**
     * Detaches the ball only if it is showing. It then closes the menu, cancels a pending
     * return-to-app task and removes the bubble, so no overlay is left after the ball.
     */
    private void hideMiniYYVoiceBall() {
        MLog.info(LOG_TAG, "hideMiniYYVoiceBall(), isShowVoiceBall=%b", this.isShowVoiceBall);
        if (this.isShowVoiceBall) {
            this.mVoiceBall.removeFromWindow();
            this.isShowVoiceBall = false;
            removeBackTask();
            getChatView();
            removeMiniChat();
        }
    }

    /**
     * Restores the ball at the last position the ball itself reports.
     */
    private void initBallWindowParam() {
        this.mVoiceBallLayoutParams = getBallLayoutParams();
        WindowManager.LayoutParams layoutParams = this.mVoiceBallLayoutParams;
        layoutParams.x = this.mVoiceBall.getLastX();
        layoutParams.y = this.mVoiceBall.getLastY();
    }

    /**
     * Each emitted batch updates the bubble with its last message only, then goes whole to
     * IGameVoiceClient listeners. An error is logged and, as with any RxJava stream, ends the
     * subscription.
     */
    private void initChannelChatMsgReceiver() {
        MLog.debug(TAG, "initChannelChatMsgReceiver...");
        this.channelChatDisposable = CoreManager.getCore(ChannelChatService.class).observeMessages().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<BaseChannelMessage>>() {
            @Override
            public void accept(List<BaseChannelMessage> list) throws Exception {
                if (!FP.empty(list)) {
                    // For a batch of three messages only the third goes to the bubble, so the
                    // earlier messages in a burst never appear there.
                    MiniYYViewController.this.updateChatMsg(list.get(list.size() - 1));
                }
                CoreManager.notifyClients(IGameVoiceClient.class, "updateChannelChatMessage", list);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable th) throws Exception {
                MLog.error(MiniYYViewController.TAG, "registerChannelMsgReceiver receive message error...%s", th.toString());
            }
        });
    }

    /**
     * Moves the bubble's x beside the ball; y stays at the ball's. The estimated width is one 15sp
     * step per character of nickname plus text plus 3. If that would reach the right screen edge,
     * the bubble moves left by the whole width; otherwise it goes 50dp right. Example: a
     * 3-character nickname and 7-character text give 13 steps. At scaledDensity 2 that is
     * 13×30=390px, so a ball at x=800 on a 1080px screen puts the bubble at 410.
     */
    private void initChatMsg(MiniChatMsgView miniChatMsgView, String str, String str2, String str3) {
        int i = 0;
        if (FP.empty(str3)) {
            return;
        }
        if (!FP.empty(str2)) {
            // With an empty nickname the count stays 0, so the width estimate is 0 and the text
            // length is ignored.
            i = str2.length() + str3.length() + 3;
        }
        int sp2px = i * sp2px(this.mContext, 15.0f);
        int i2 = this.mChatLayoutParams.x;
        int i3 = this.mChatLayoutParams.y;
        int convertDpToPixel = (int) ResolutionUtils.convertDpToPixel(50.0f, this.mContext);
        MLog.debug("miniChat", "----length:%d, initX:%d,initY:%d", sp2px, i2, i3);
        if (this.mChatLayoutParams.x + sp2px >= ResolutionUtils.getScreenWidth(this.mContext)) {
            this.mChatLayoutParams.x = i2 - sp2px;
        } else {
            this.mChatLayoutParams.x = i2 + convertDpToPixel;
        }
    }

    /**
     * Starts the bubble at the ball's saved window position. Only when those params were never
     * built does it read the ball's live on-screen location.
     */
    private void initChatWindowParam() {
        this.mChatLayoutParams = getChatLayoutParams();
        if (this.mVoiceBallLayoutParams != null) {
            this.mChatLayoutParams.x = this.mVoiceBallLayoutParams.x;
            this.mChatLayoutParams.y = this.mVoiceBallLayoutParams.y;
            return;
        }
        int[] iArr = new int[2];
        this.mVoiceBall.getLocationOnScreen(iArr);
        this.mChatLayoutParams.x = iArr[0];
        this.mChatLayoutParams.y = iArr[1];
        MLog.debug("miniChat", "lastX : %d, lastY:%d, mVoiceBall.x:%d, mVoiceBall.y:%d", this.mChatLayoutParams.x, this.mChatLayoutParams.y, iArr[0], iArr[1]);
    }

    /**
     * Builds the menu root and its manager once and wires each to the other. The first call
     * installs the base fragment. Later calls restart the existing views and send showKbGuide to
     * IMiniYYClient listeners.
     */
    private void initMenuRoot() {
        if (this.manager == null) {
            MiniYYViewRootImpl miniYYViewRootImpl = new MiniYYViewRootImpl(this.mContext, this.mWindowManager);
            this.manager = new MiniYYViewManager(miniYYViewRootImpl);
            miniYYViewRootImpl.setManager(this.manager);
        }
        if (!this.manager.hasInitial()) {
            this.manager.initBaseView(new BaseMiniFragment(this.mContext));
            return;
        }
        this.manager.restartViews();
        CoreManager.notifyClients(IMiniYYClient.class, "showKbGuide");
    }

    private void initMenuWindowParams() {
        this.mMenuLayoutParams = getMenuLayoutParams();
    }

    /**
     * Being in a channel means the game-voice support reports a current mobile channel info.
     */
    private boolean isInChannel() {
        MLog.info(LOG_TAG, "isInChannel =%b", CoreManager.getGameVoiceSupport().getCurrentMobileChannelInfo() != null);
        return CoreManager.getGameVoiceSupport().getCurrentMobileChannelInfo() != null;
    }

    private boolean isOpeningMic() {
        return CoreManager.getMediaCore().isMicOpen();
    }

    /**
     * Applies a new setting at once. Switching to always-show while in the background shows the
     * ball, and switching to the new hide setting while in the foreground runs exitGame. Other
     * values take effect on the next enter or exit event.
     */
    private void onFloatingSettingChanged(String str) {
        MLog.info(LOG_TAG, "onFloatingSettingChanged %s", str);
        if (FLOATING_SETTING_ALWAYS_SHOW.equals(str)) {
            if (!GarvaToApp.isForeground()) {
                enterGame();
            }
        } else if (FLOAT_SETTING_ALWAYS_HIDE_NEW.equals(str) && GarvaToApp.isForeground()) {
            exitGame();
        }
    }

    /**
     * Only a logged-in user may open the mic; otherwise a tip is toasted and nothing else changes.
     * After openMic the ball is set to the opening state without waiting for a status callback.
     */
    private void openMic() {
        if (!isLogin()) {
            showMiniTips("回YY登录后,才能开麦哦!");
        } else {
            CoreManager.getMediaCore().openMic(true);
            this.mVoiceBall.setStatus(MiniYYVoiceBall.VoiceBallStatus.OPENING);
        }
    }

    /**
     * Closes and stops the menu, then drops a queued return-to-app task. The call-room and
     * floating-setting tasks are not cancelled here.
     */
    private void removeBackTask() {
        MLog.debug(LOG_TAG, "removeBackTask", "");
        removeAndStopMenu();
        this.mHandler.removeCallbacks(this.changeProcessTask);
    }

    /**
     * Stores the tip text and sets the flag that stops showMiniYYVoiceBall from setting it again.
     */
    private void setMiniStickyTips(String str) {
        this.isStickyTips = true;
        this.stickyTips = str;
        MLog.info(this, "MiniYY -- setMiniStickyTips isStickyTips=" + this.isStickyTips + ",stickyTips=" + this.stickyTips);
    }

    private void setVoiceBallVisibility(int i) {
        if (this.mVoiceBall != null) {
            this.mVoiceBall.setVisibility(i);
        }
    }

    /**
     * Adds the full-screen menu and hides the ball while the menu is up; removeMenu reverses both.
     * The attachedMenu check prevents a second addView of the same root. addView can throw when
     * overlays are refused, and onDoubleClick catches that.
     */
    private void showMenu() {
        if (this.attachedMenu) {
            return;
        }
        if (this.mMenuLayoutParams == null) {
            initMenuWindowParams();
        }
        initMenuRoot();
        // attachedMenu is set only after addView returns, so a failed add leaves the flag clear
        // and the ball visible.
        this.mWindowManager.addView(getMenuRootView(), this.mMenuLayoutParams);
        this.attachedMenu = true;
        this.mVoiceBall.setVisibility(View.GONE);
    }

    /**
     * Toasts only while the ball is attached, so tips raised while the ball is hidden are dropped.
     * The show call runs through showToastResIdWithHook with a join point built for this toast.
     */
    private void showMiniTips(int i) {
        if (this.mVoiceBall != null && this.mVoiceBall.isAttached()) {
            Toast makeText = Toast.makeText(this.mContext, i, Toast.LENGTH_SHORT);
            JoinPoint makeJoinPoint = Factory.makeJP(showResIdJoinPoint, this, makeText);
            showToastResIdWithHook(this, makeText, makeJoinPoint, ToastExceptionHook.aspectOf(), (ProceedingJoinPoint) makeJoinPoint);
        }
    }

    /**
     * String variant with the same attached-ball rule, routed through showToastWithHook.
     */
    private void showMiniTips(String str) {
        if (this.mVoiceBall != null && this.mVoiceBall.isAttached()) {
            Toast makeText = Toast.makeText(this.mContext, str, Toast.LENGTH_SHORT);
            JoinPoint makeJoinPoint = Factory.makeJP(showTextJoinPoint, this, makeText);
            showToastWithHook(this, makeText, makeJoinPoint, ToastExceptionHook.aspectOf(), (ProceedingJoinPoint) makeJoinPoint);
        }
    }

    /**
     * Attaches the ball once and reports a ShowVoiceBall event, adding the top and sub channel ids
     * when there is a channel. A user with no info or id 0 who could open the mic, and whose mic
     * is off, gets the sticky login tip. The ball's display is refreshed on every call, whether or
     * not it was just attached.
     */
    private void showMiniYYVoiceBall() {
        MLog.info(LOG_TAG, "showMiniYYVoiceBall(), isShowVoiceBall = %b", this.isShowVoiceBall);
        if (!this.isShowVoiceBall) {
            // enterGame, the only caller, builds mVoiceBallLayoutParams before calling this.
            this.mVoiceBall.attachToWindow(this.mVoiceBallLayoutParams);
            this.isShowVoiceBall = true;
            MobileChannelInfo currentMobileChannelInfo = CoreManager.getCore(IMobileChannelManager.class).getCurrentMobileChannelInfo();
            Property property = new Property();
            if (currentMobileChannelInfo != null) {
                property.putString("topsid", currentMobileChannelInfo.topSid);
                property.putString("subsid", currentMobileChannelInfo.subSid);
            }
            CoreManager.getCore(StatisticReport.class).reportEvent(CoreManager.getCore(IAuthCore.class).getUserId(), "ShowVoiceBall", null, property);
            UserInfo currentUserInfo = CoreManager.getCore(UserService.class).getCurrentUserInfo();
            if ((currentUserInfo == null || currentUserInfo.userId == 0) && canOpenMic() && !isOpeningMic() && !this.isStickyTips) {
                setMiniStickyTips("返回追音登录后,才能开麦哦!");
            }
        }
        updateVoiceBall();
    }

    /**
     * Plain show(); the hook wrapper calls it inside its try block so any Throwable is caught
     * there.
     */
    private static final void doShowToast(MiniYYViewController miniYYViewController, Toast toast, JoinPoint joinPoint) {
        toast.show();
    }

    private static final void doShowToastResId(MiniYYViewController miniYYViewController, Toast toast, JoinPoint joinPoint) {
        toast.show();
    }

    /**
     * Describes a Toast.show() call for each showMiniTips variant. The two signatures are
     * identical and differ only in the last argument to makeSJP.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("MiniYYViewController.java", MiniYYViewController.class);
        showTextJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.yy.mobile.ui.toast.Toast", "", "", "", "void"), 448);
        showResIdJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.yy.mobile.ui.toast.Toast", "", "", "", "void"), 454);
    }

    /**
     * Converts sp to pixels, rounding half up. Example: 15sp at scaledDensity 2.75 gives
     * 41.25+0.5=41.75, which truncates to 41.
     */
    public static int sp2px(Context context, float f) {
        return (int) ((context.getResources().getDisplayMetrics().scaledDensity * f) + 0.5f);
    }

    /**
     * Parses both channel ids with safeParseLong before navigating to the channel screen.
     */
    private void toChannelActivity(Activity activity, MobileChannelInfo mobileChannelInfo) {
        NavigationUtils.toGameVoiceChannel(activity, StringUtils.safeParseLong(mobileChannelInfo.topSid), StringUtils.safeParseLong(mobileChannelInfo.subSid));
    }

    /**
     * Handles a tap when the click setting is switch-mic. Nothing happens while the menu is open
     * or the network is down; in the latter case a tip is toasted. In a channel with the app in
     * the foreground, the tap opens the channel screen. In the background, a user without mic
     * authorisation triggers a notice with the auth ticket; otherwise the mic flips unless the
     * voiceBallMicSwitch preference is true.
     */
    private void toggleMic() {
        if (this.attachedMenu || !checkNetToast()) {
            return;
        }
        MobileChannelInfo currentMobileChannelInfo = CoreManager.getGameVoiceSupport().getCurrentMobileChannelInfo();
        if (isInChannel()) {
            if (GarvaToApp.isForeground()) {
                toChannelActivity(GarvaToApp.getCurrentVisibleActivity(), currentMobileChannelInfo);
                return;
            }
            // isInChannel has just read the same source as non-null, so currentMobileChannelInfo
            // is set here.
            MobileChannelInfo.MicAuth micAuth = currentMobileChannelInfo.getMicAuth();
            if (!micAuth.authorized) {
                CoreManager.getGameVoiceSupport().sendNotice(micAuth.ticket);
            } else if (isOpeningMic()) {
                if (!CommonPref.instance().getBoolean("voiceBallMicSwitch", false)) {
                    closeMic();
                }
            } else if (!CommonPref.instance().getBoolean("voiceBallMicSwitch", false)) {
                openMic();
            }
        } else {
            GarvaToApp.isForeground();
        }
    }

    /**
     * Refreshes only while the ball is attached, so status callbacks that arrive before the ball
     * exists are ignored.
     */
    private void updateVoiceBall() {
        if (this.mVoiceBall != null && this.mVoiceBall.isAttached()) {
            this.mVoiceBall.updateVoiceBall();
        }
    }

    /**
     * Shows the toast with a guard. On Android 7.1 the toast first goes to
     * ToastExceptionHook.hookToast, and any Throwable from show() is printed instead of
     * propagating.
     */
    private static final void showToastWithHook(MiniYYViewController miniYYViewController, Toast toast, JoinPoint joinPoint, ToastExceptionHook toastExceptionHook, ProceedingJoinPoint proceedingJoinPoint) {
        android.widget.Toast toast2 = (android.widget.Toast) proceedingJoinPoint.getTarget();
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            MLog.info("ToastExceptionHook", "showToast() on android 7.1, hooktoast.TN.mHandler， add try catch to prevent badTokenException");
            toastExceptionHook.hookToast(toast2);
        }
        MLog.info("ToastExceptionHook", "onToastShow");
        try {
            doShowToast(miniYYViewController, toast, proceedingJoinPoint);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Same guard for the resource-id toast.
     */
    private static final void showToastResIdWithHook(MiniYYViewController miniYYViewController, Toast toast, JoinPoint joinPoint, ToastExceptionHook toastExceptionHook, ProceedingJoinPoint proceedingJoinPoint) {
        android.widget.Toast toast2 = (android.widget.Toast) proceedingJoinPoint.getTarget();
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            MLog.info("ToastExceptionHook", "showToast() on android 7.1, hooktoast.TN.mHandler， add try catch to prevent badTokenException");
            toastExceptionHook.hookToast(toast2);
        }
        MLog.info("ToastExceptionHook", "onToastShow");
        try {
            doShowToastResId(miniYYViewController, toast, proceedingJoinPoint);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Acts only from the background: it removes the ball and posts the task that opens the call
     * room. In the foreground it does nothing.
     */
    public void back2CallRoomActivity() {
        MLog.debug(LOG_TAG, "back2CallRoomActivity", "");
        if (!GarvaToApp.isForeground()) {
            this.mVoiceBall.removeFromWindow();
            this.mHandler.post(this.back2CallRoomActivity);
        }
    }

    /**
     * Closes the menu in every case. From the background only, it then removes the ball and posts
     * the return-to-app task.
     */
    public void backGameVoice() {
        MLog.debug(LOG_TAG, "backGameVoice", "");
        removeAndStopMenu();
        if (!GarvaToApp.isForeground()) {
            this.mVoiceBall.removeFromWindow();
            this.mHandler.post(this.changeProcessTask);
        }
    }

    /**
     * Pops the menu's back stack when a manager exists. From the background it then removes the
     * ball and posts the floating-setting screen.
     */
    public void backToFloatingSetting() {
        MLog.debug(LOG_TAG, "backToFloatingSetting", "");
        if (this.manager != null) {
            this.manager.popBackStack();
        }
        if (!GarvaToApp.isForeground()) {
            this.mVoiceBall.removeFromWindow();
            this.mHandler.post(this.backToFloatingSetting);
        }
    }

    public void backToRequestScreenShotPermission() {
        MLog.debug(LOG_TAG, "backToRequestScreenShotPermission", "");
        this.mHandler.post(this.requestCapturePermissionTask);
    }

    /**
     * Returns false and toasts a no-network tip when the network is unavailable; the tip appears
     * only if the ball is attached.
     */
    public boolean checkNetToast() {
        if (!NetworkUtils.isNetworkAvailable(this.mContext)) {
            showMiniTips(R.string.str_network_not_capable);
            return false;
        }
        return true;
    }

    /**
     * Clears the shared list in place, which also empties any list an earlier getMessageList call
     * returned.
     */
    public void clearMsgList() {
        if (!FP.empty(this.mMessageList)) {
            this.mMessageList.clear();
        }
    }

    /**
     * Linear search of the current list by message id.
     */
    public boolean containMessage(long j) {
        for (MyMessageInfo myMessageInfo : this.mMessageList) {
            if (myMessageInfo.id == j) {
                return true;
            }
        }
        return false;
    }

    /**
     * Decides from the floating setting whether the ball should show. If so, it builds the ball
     * and its tap handling once and attaches it. Example: under the new-message setting, outside a
     * channel and with no hide pending, nothing happens. Once a message has set isHidingVoiceBall,
     * the same call shows the ball.
     */
    @CoreClientListener(coreClientClass = IMiniYYClient.class)
    public void enterGame() {
        String floatingSetting = getFloatingSetting();
        boolean z = false;
        if ((FLOAT_SETTING_CHANNEL_ALWAYS_SHOW.equals(floatingSetting) && isInChannel()) || FLOATING_SETTING_ALWAYS_SHOW.equals(floatingSetting) || (FLOAT_SETTING_NEW_MSG_CHANNEL_SHOW.equals(floatingSetting) && (isInChannel() || this.isHidingVoiceBall))) {
            z = true;
        }
        MLog.debug(LOG_TAG, "MiniYY -- enterGame isShow?%b", z);
        if (z) {
            if (this.mVoiceBall == null) {
                this.mVoiceBall = new MiniYYVoiceBall(this.mContext);
                this.mVoiceBall.setOnClickBall(new MiniYYVoiceBall.OnClickBallListener() {
                    @Override
                    public void onClick() {
                        // The click setting is read on every tap, so a changed setting applies
                        // without rebuilding the ball.
                        String singleClickVoiceBallSetting = MiniYYViewController.getInstance().getSingleClickVoiceBallSetting();
                        if ("click_switch_mic".equals(singleClickVoiceBallSetting)) {
                            MiniYYViewController.this.toggleMic();
                        } else if (MiniYYViewController.CLICK_OPEN_VOICE_BALL.equals(singleClickVoiceBallSetting)) {
                            onDoubleClick();
                        } else if (!MiniYYViewController.CLICK_DO_NOTHING.equals(singleClickVoiceBallSetting)) {
                            onDoubleClick();
                        }
                    }

                    @Override
                    public void onDoubleClick() {
                        MiniYYViewController.this.onDoubleClick();
                    }

                    @Override
                    public void onMoveEnd(int i, int i2, int i3, int i4) {
                        MLog.debug(MiniYYViewController.LOG_TAG, "onMoveEnd startX %d, startY %d, endX %d, endY", i, i2, i3, i4);
                        MiniYYViewController.this.moveMiniChat(i, i2, i3, i4);
                    }
                });
            }
            // The params are built on the first show only; later shows reuse the same params
            // object.
            if (this.mVoiceBallLayoutParams == null) {
                initBallWindowParam();
            }
            // Under the new-message setting the pending hide and bubble timers must survive. Under
            // every other setting all queued tasks are dropped before the ball shows.
            if (!FLOAT_SETTING_NEW_MSG_CHANNEL_SHOW.equals(floatingSetting)) {
                this.mHandler.removeCallbacksAndMessages(null);
            }
            showMiniYYVoiceBall();
        }
    }

    /**
     * Queues the ball hide when the current screen is the channel activity, whatever the setting,
     * and otherwise for the four settings listed below. Under any other setting, or none, it does
     * nothing. If init has not run, it falls back to the application context.
     */
    @CoreClientListener(coreClientClass = IMiniYYClient.class)
    public void exitGame() {
        MLog.debug(LOG_TAG, "MiniYY -- exitGame");
        String floatingSetting = getFloatingSetting();
        if (this.mContext == null) {
            this.mContext = BasicConfig.getInstance().getAppContext();
        }
        if (Utils.isTargetActivity(this.mContext, GameVoiceChannelActivity.class.getName())) {
            MLog.debug(LOG_TAG, "exitGame is targetActivity isInChannel=%b", isInChannel());
            this.mHandler.post(this.exitGameRunnable);
        } else if (FLOAT_SETTING_CHANNEL_ALWAYS_SHOW.equals(floatingSetting)) {
            MLog.debug(LOG_TAG, "exitGame is not targetActivity isInChannel=%b", isInChannel());
            this.mHandler.post(this.exitGameRunnable);
        } else if (FLOATING_SETTING_ALWAYS_SHOW.equals(floatingSetting)) {
            MLog.debug(LOG_TAG, "exitGame is not targetActivity isInChannel=%b , setting=%s", isInChannel(), getFloatingSetting());
            if (this.mHandler != null) {
                this.mHandler.post(this.exitGameRunnable);
            }
        } else if (FLOAT_SETTING_ALWAYS_HIDE_NEW.equals(floatingSetting)) {
            MLog.debug(LOG_TAG, "exitgame is always hide new", "");
            this.mHandler.post(this.exitGameRunnable);
        } else if (FLOAT_SETTING_NEW_MSG_CHANNEL_SHOW.equals(floatingSetting)) {
            this.mHandler.post(this.exitGameRunnable);
        }
    }

    public boolean getFirstInstallApp() {
        return CommonPref.instance().getBoolean("first_install_app_key", true);
    }

    /**
     * Read from preferences on every call, so there is no cached copy to keep in sync with
     * setFloatingSetting.
     */
    public String getFloatingSetting() {
        return CommonPref.instance().get(FLOATING_SETTING_KEY);
    }

    public List<MyMessageInfo> getMessageList() {
        return this.mMessageList;
    }

    public String getSingleClickVoiceBallSetting() {
        return CommonPref.instance().get(SINGLE_CLICK_VOICE_BALL_SETTING_KEY);
    }

    /**
     * Window type for the overlay: TYPE_APPLICATION_OVERLAY is required from API 26; without
     * overlay permission the pre-26 types vary by SDK level.
     */
    public int getWindowToken() {
        // With permission, API 26 and later get the overlay type and older releases the
        // system-error type. Without permission, API 25 gets the phone type and API 19–24 the
        // toast type. Example: permission denied on API 24 yields TYPE_TOAST.
        if (PermissionUtils.isFloatWindowOpAllowed(this.mContext)) {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                return WindowManager.LayoutParams.TYPE_PHONE;
            }
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? WindowManager.LayoutParams.TYPE_TOAST : WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        }
    }

    /**
     * Stores the context and window manager, seeds the setting with always-show when none is
     * stored, and requests the message list. The hide check uses the value read before seeding, so
     * an empty setting never triggers exitGame here.
     */
    public void init(Context context) {
        this.mContext = context;
        this.mWindowManager = (WindowManager) this.mContext.getSystemService(Context.WINDOW_SERVICE);
        String floatingSetting = getFloatingSetting();
        if (StringUtils.isEmpty(floatingSetting)) {
            setFloatingSetting(FLOATING_SETTING_ALWAYS_SHOW);
        }
        if (FLOAT_SETTING_ALWAYS_HIDE_NEW.equals(floatingSetting)) {
            exitGame();
        }
        // The message list is filled when onQueryAllMineMessageList is called.
        reqMessage();
    }

    public boolean isLogin() {
        return CoreManager.getAuthCore().isDisconnectButHaveLogined();
    }

    public boolean isShowVoiceBall() {
        return this.isShowVoiceBall;
    }

    /**
     * Called when a drag of the ball ends, with the start and end coordinates, so the bubble can
     * follow the ball.
     */
    public void moveMiniChat(int i, int i2, int i3, int i4) {
        MiniChatMsgView chatView = getChatView();
        if (chatView != null) {
            chatView.updateWhenViceBallDragEnd(i, i2, i3, i4);
        }
    }

    /**
     * Only toasts the text; it does not touch the sticky-tip fields.
     */
    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void notify2SetStickyTips(String str) {
        showMiniTips(str);
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void notify2ShowMiniTips(String str) {
        showMiniTips(str);
    }

    /**
     * When the app becomes visible, exitGame runs and the channel chat subscription is closed.
     * When it goes to the background, enterGame runs and a new subscription is opened.
     */
    @CoreClientListener(coreClientClass = IAppClient.class)
    public void onAppVisibleChange(boolean z) {
        MLog.info(TAG, "onAppVisibleChange:%b", z);
        this.isAppVisible = z;
        if (z) {
            exitGame();
            if (this.channelChatDisposable != null && !this.channelChatDisposable.isDisposed()) {
                this.channelChatDisposable.dispose();
                this.channelChatDisposable = null;
                return;
            }
            return;
        }
        enterGame();
        initChannelChatMsgReceiver();
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onChangeMobileChannelModeSuccess(MobileChannelInfo.SpeakModal speakModal, boolean z) {
        showMiniTips(String.format("频道模式已修改为%s", MobileChannelInfoUtils.toModalName(speakModal)));
    }

    /**
     * Re-checks the ball on a channel change. Under always-show the ball follows foreground state.
     * Under channel-always-show it shows only in the background while the channel state is
     * In_Channel. The new hide setting always exits, and other settings are left alone.
     */
    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onChannelChanged(ChannelInfo channelInfo) {
        String floatingSetting = getFloatingSetting();
        if (FLOATING_SETTING_ALWAYS_SHOW.equals(floatingSetting)) {
            if (!GarvaToApp.isForeground()) {
                enterGame();
            } else {
                exitGame();
            }
        } else if (FLOAT_SETTING_CHANNEL_ALWAYS_SHOW.equals(floatingSetting)) {
            if (!GarvaToApp.isForeground() && ChannelState.In_Channel.equals(CoreManager.getGameVoiceSupport().getChannelState())) {
                MLog.info(LOG_TAG, "onChannelChanged is in channel", "");
                enterGame();
            } else {
                MLog.debug(LOG_TAG, "onChannelChanged is out channel", "");
                exitGame();
            }
        } else if (FLOAT_SETTING_ALWAYS_HIDE_NEW.equals(floatingSetting)) {
            MLog.info(LOG_TAG, "always hide ");
            exitGame();
        }
    }

    /**
     * Sets isKickOff so a pending delayed hide does nothing, closes the menu and toasts. It then
     * posts exitChannelRunnable, which clears the flag and hides the ball according to the
     * setting.
     */
    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onChannelKickoff(SessEvent.ETSessKickoff eTSessKickoff) {
        this.isKickOff = true;
        removeAndStopMenu();
        showMiniTips("您已被请离频道,暂时不能进入");
        this.mHandler.post(this.exitChannelRunnable);
    }

    /**
     * Opens the menu unless it is already open. A failure in showMenu, such as a refused window
     * add, is logged instead of thrown.
     */
    public void onDoubleClick() {
        if (this.attachedMenu) {
            return;
        }
        try {
            showMenu();
        } catch (Exception e) {
            MLog.error(TAG, "showMenu failed:", e, new Object[0]);
        }
    }

    /**
     * Cancels any pending delayed hide and shows the ball when the app is in the background.
     */
    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onJoinChannel(long j, long j2) {
        this.isHidingVoiceBall = false;
        this.mHandler.removeCallbacks(this.hideVoiceBall);
        if (!this.isAppVisible) {
            enterGame();
        }
    }

    /**
     * Account kick-off runs the same steps as a channel kick-off but does not set isKickOff, so a
     * pending delayed hide still runs.
     */
    @CoreClientListener(coreClientClass = IAuthClient.class)
    public void onKickOff(byte[] bArr, int i) {
        removeAndStopMenu();
        showMiniTips("您已被踢出登录账号");
        this.mHandler.post(this.exitChannelRunnable);
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onLeaveChannel() {
        // Marking a hide as pending keeps enterGame willing to show the ball outside a channel
        // until the delayed hide runs.
        if (getFloatingSetting().equals(FLOAT_SETTING_NEW_MSG_CHANNEL_SHOW)) {
            this.isHidingVoiceBall = true;
            // the ball is hidden five minutes after leaving the channel
            this.mHandler.postDelayed(this.hideVoiceBall, 300000L);
        }
    }

    /**
     * Copies a non-empty result into a new list before filtering, so the caller's list is not
     * touched; an empty or null result is stored as it is. Listeners then receive the stored list
     * with code 0.
     */
    @CoreClientListener(coreClientClass = IMineMessageClient.class)
    public void onQueryAllMineMessageList(int i, List<MyMessageInfo> list) {
        MLog.debug(TAG, "onQueryAllMineMessageList");
        if (!FP.empty(list)) {
            // Collections.copy needs a destination at least as long as the source, which is why
            // the list is pre-filled with nulls of the same size.
            ArrayList arrayList = new ArrayList(Arrays.asList(new MyMessageInfo[list.size()]));
            Collections.copy(arrayList, list);
            filterMessageData(arrayList);
        } else {
            this.mMessageList = list;
        }
        CoreManager.notifyClients(IMineMessageClient.class, "onUpdateMiniMessageList", 0, this.mMessageList);
    }

    /**
     * A group message is shown only when its group is not blocked and isBeatRcvMode is true for
     * that group.
     */
    @CoreClientListener(coreClientClass = IImGroupMsgClient.class)
    public void onReceiveLatestMsg(ImGroupMsgInfo imGroupMsgInfo) {
        if (imGroupMsgInfo == null || ChatRoomMsgRcvHelper.isGroupMsgBlocked(imGroupMsgInfo.groupId) || !ImGroupMsgCoreImpl.isBeatRcvMode(imGroupMsgInfo.groupId)) {
            return;
        }
        updateChatMsg(imGroupMsgInfo);
    }

    /**
     * Acts only when the flag is true. Each sync result's messages from others go to the bubble
     * one by one, so the bubble ends on the last of them.
     */
    @CoreClientListener(coreClientClass = IIm1v1MsgClient.class)
    public void onReceiveMsg(List<ImMsgSyncResult> list, boolean z) {
        if (!z || FP.empty(list)) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            ImMsgSyncResult imMsgSyncResult = list.get(i);
            if (imMsgSyncResult != null) {
                List<Im1v1MsgInfo> otherMsgList = imMsgSyncResult.getOtherMsgList();
                if (!FP.empty(otherMsgList)) {
                    for (Im1v1MsgInfo im1v1MsgInfo : otherMsgList) {
                        updateChatMsg(im1v1MsgInfo);
                    }
                }
            }
        }
    }

    /**
     * Toasts the admin tip only when the second id matches the current sub or parent channel, and
     * only while a channel is current.
     */
    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onReqDelSubChannel(long j, long j2, long j3) {
        ChannelInfo currentChannelInfo = CoreManager.getGameVoiceSupport().getCurrentChannelInfo();
        if (currentChannelInfo == null) {
            return;
        }
        if (j2 == currentChannelInfo.subSid || j2 == currentChannelInfo.parentSid) {
            notify2ShowMiniTips(this.mContext.getString(R.string.str_channel_kickoff_admin_back_top));
        }
    }

    /**
     * Removes the menu window, then stops every view the manager holds.
     */
    public void removeAndStopMenu() {
        removeMenu();
        if (this.manager != null) {
            this.manager.stopAll();
        }
    }

    /**
     * Reverses showMenu by removing the root when it is attached and a root exists. The ball is
     * made visible again even when no menu was attached.
     */
    public void removeMenu() {
        if (this.attachedMenu) {
            View menuRootView = getMenuRootView();
            if (menuRootView != null) {
                this.mWindowManager.removeView(menuRootView);
                this.attachedMenu = false;
            }
        }
        if (this.mVoiceBall != null) {
            this.mVoiceBall.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Detaches the bubble and drops the view so the next message builds a new one. It also resets
     * isShowChat, so that next message attaches the bubble.
     */
    public void removeMiniChat() {
        MiniChatMsgView chatView = getChatView();
        if (chatView != null) {
            chatView.removeFromWindow();
            this.chatView = null;
            this.isShowChat = false;
        }
    }

    /**
     * Skips the query while the message core is unavailable.
     */
    public void reqMessage() {
        if (CoreManager.getCore(ImMessageCore.class) != null) {
            CoreManager.getCore(ImMessageCore.class).queryAllMineMessages();
        }
    }

    @CoreClientListener(coreClientClass = IMiniYYClient.class)
    public synchronized void setEnable(boolean z, boolean z2) {
    }

    public void setFirstInstallApp(boolean z) {
        CommonPref.instance().putBoolean("first_install_app_key", z);
    }

    /**
     * Leaving the new-message setting cancels its pending hide and clears isHidingVoiceBall; only
     * then is the value stored and applied. A null argument throws at the equals call.
     */
    public void setFloatingSetting(String str) {
        if (!str.equals(FLOAT_SETTING_NEW_MSG_CHANNEL_SHOW)) {
            this.isHidingVoiceBall = false;
            if (this.mHandler != null) {
                this.mHandler.removeCallbacks(this.hideVoiceBall);
            }
        }
        CommonPref.instance().putString(FLOATING_SETTING_KEY, str);
        onFloatingSettingChanged(str);
    }

    public void setSingleClickVoiceBallSetting(String str) {
        CommonPref.instance().putString(SINGLE_CLICK_VOICE_BALL_SETTING_KEY, str);
    }

    /**
     * Fills the bubble and restarts its three-second removal timer, so a burst of messages keeps
     * the bubble up until three seconds after the last one.
     */
    public void showMiniChat(String str, String str2, String str3) {
        MiniChatMsgView chatView = getChatView();
        if (chatView != null) {
            chatView.showMiniChatMsg(str, str2, str3);
            this.mHandler.removeCallbacks(this.runnable);
            this.mHandler.postDelayed(this.runnable, 3000L);
        }
    }

    /**
     * Under the new-message setting, each message restarts the five-minute hide timer and marks a
     * hide as pending; in the background it also shows the ball. The bubble then shows only if the
     * ball is showing, the menu is closed and the message has text. The channel name comes from
     * the current mobile channel info.
     */
    public void updateChatMsg(BaseChannelMessage baseChannelMessage) {
        if (getFloatingSetting().equals(FLOAT_SETTING_NEW_MSG_CHANNEL_SHOW)) {
            this.mHandler.removeCallbacks(this.hideVoiceBall);
            this.isHidingVoiceBall = true;
            if (!this.isAppVisible) {
                enterGame();
            }
            this.mHandler.postDelayed(this.hideVoiceBall, 300000L);
        }
        if (this.attachedMenu || this.mVoiceBall == null || !this.isShowVoiceBall) {
            return;
        }
        if (baseChannelMessage != null && !StringUtils.isEmpty(baseChannelMessage.getText())) {
            if (!this.isShowChat) {
                addMiniChat2Window(baseChannelMessage);
            }
            // Trace: the first message attaches the bubble and sets the flag true, the second only
            // refills it and sets it false, and the third attaches again.
            this.isShowChat = !this.isShowChat;
            String str = CoreManager.getGameVoiceSupport().getCurrentMobileChannelInfo().channelName;
            if (baseChannelMessage instanceof BaseChannelMessageWithHeadInfo) {
                showMiniChat(str, ((BaseChannelMessageWithHeadInfo) baseChannelMessage).nickname, baseChannelMessage.getText());
            } else {
                showMiniChat(str, "", baseChannelMessage.getText());
            }
        }
    }

    /**
     * Role, mic-status and channel-info changes all only refresh the ball's display, and only
     * while it is attached.
     */
    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void updateCurLoginUserRole(MobileChannelRole mobileChannelRole) {
        MLog.debug(this, "MiniYY +++++ updateCurLoginUserRole");
        updateVoiceBall();
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void updateMicStatus(boolean z) {
        MLog.info(this, "MiniYY +++++ updateMicStatus");
        updateVoiceBall();
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void updateMobileChannelInfo(MobileChannelInfo mobileChannelInfo) {
        MLog.debug(this, "MiniYY +++++ updateMobileChannelInfo");
        updateVoiceBall();
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void yourMicrophoneBeClosed(String str) {
        // Toasts the reason text it receives.
        notify2ShowMiniTips(str);
    }

    /**
     * Bubble for an IM message. The nickname fills both of the first two strings, and the text is
     * built through MessageTextUtil before sizing.
     */
    private void addMiniChat2Window(ImMsgInfo imMsgInfo) {
        MiniChatMsgView chatView;
        if (this.attachedMenu || (chatView = getChatView()) == null) {
            return;
        }
        initChatWindowParam();
        String str = imMsgInfo.nickName;
        initChatMsg(chatView, str, str, MessageTextUtil.buildMessageText(this.mContext, imMsgInfo.msgText));
        chatView.attachToWindow(this.mChatLayoutParams);
    }

    /**
     * The method is synchronized on the class and the block locks the same monitor, so the
     * instance is created at most once.
     */
    public static synchronized MiniYYViewController getInstance() {
        MiniYYViewController miniYYViewController;
        synchronized (MiniYYViewController.class) {
            if (mInstance == null) {
                mInstance = new MiniYYViewController();
            }
            miniYYViewController = mInstance;
        }
        return miniYYViewController;
    }

    /**
     * IM counterpart of the channel-message path, with the same five-minute timer handling; even a
     * null message restarts the timer. When the nickname is empty and the sender id is positive,
     * the friend core's user info supplies it and it is written back into the message. The bubble
     * shows no channel name.
     */
    private void updateChatMsg(ImMsgInfo imMsgInfo) {
        if (getFloatingSetting().equals(FLOAT_SETTING_NEW_MSG_CHANNEL_SHOW)) {
            this.mHandler.removeCallbacks(this.hideVoiceBall);
            this.isHidingVoiceBall = true;
            if (!this.isAppVisible) {
                enterGame();
            }
            this.mHandler.postDelayed(this.hideVoiceBall, 300000L);
        }
        if (this.attachedMenu || this.mVoiceBall == null || !this.isShowVoiceBall || imMsgInfo == null) {
            return;
        }
        if (!this.isShowChat) {
            addMiniChat2Window(imMsgInfo);
        }
        this.isShowChat = !this.isShowChat;
        if (FP.empty(imMsgInfo.nickName) && imMsgInfo.getSendUid() > 0) {
            UserOfIm baseUserInfo = CoreManager.getCore(IImFriendCore.class).getBaseUserInfo(imMsgInfo.getSendUid());
            if (baseUserInfo != null) {
                imMsgInfo.nickName = baseUserInfo.getNickName();
            }
        }
        showMiniChat("", imMsgInfo.nickName, MessageTextUtil.buildMessageText(this.mContext, imMsgInfo.msgText));
    }
}
