/*
 * Builds the slide-up menu dialog shown inside a voice channel, with an upper pager of game and
 * admin items and a lower pager of channel function items. newInstance picks a concrete subclass
 * from the channel type, and that subclass decides which items survive through filterAdminMenuList
 * and filterFuncList. onCreate reads the play type from the arguments, onCreateDialog shapes the
 * window, and onCreateView loads the dispatch switch, binds both pagers and builds their item
 * lists from core state at that moment. Most items forward to the listener stored by
 * setGameChannelAttr or setAmuseRoomAttr and then dismiss. The others call channel, config and
 * statistic cores directly, often behind a confirmation dialog.
 */
package com.yy.mobile.ui.gamevoice.channelview;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatDialogFragment;
import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.gamevoice.GameVoiceChannelSelectModeActivity;
import com.yy.mobile.ui.gamevoice.channelview.channelmenu.ChannelBottomPagerView;
import com.yy.mobile.ui.gamevoice.channelview.channelmenu.ChannelMenuItem;
import com.yy.mobile.ui.gamevoice.widget.ChannelToolBarMoreAdapter;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.ui.utils.AlphaMaskBgManager;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.util.NetworkUtils;
import com.yy.mobile.util.ResolutionUtils;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobilevoice.common.proto.YypTemplatePlay;
import com.garvato.business.channel.ChannelInfo;
import com.garvato.business.channel.config.ChannelConfigApi;
import com.garvato.business.gamevoice.IChannelMemberClient;
import com.garvato.business.gamevoice.api.MobileChannelRole;
import com.garvato.business.gamevoice.channel.MobileChannelInfo;
import com.garvato.business.gamevoice.player.ChannelPlayer;
import com.garvato.business.strategy.GameStrategyApi;
import com.garvato.business.strategy.GmStrategyApi;
import com.garvato.business.template.TemplateCore;
import com.garvato.business.user.UserInfo;
import com.garvato.common.core.CoreManager;
import com.garvato.business.statistic.StatisticReport;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 频道内底部弹窗
 */
public abstract class ChannelBottomMenuDialog extends RxAppCompatDialogFragment {
    /**
     * Log tag used by MLog calls, including the error paths of show and switchDisturb.
     */
    public static final String TAG = "ChannelBottomMenuDialog";
    /**
     * Argument key written by newInstance and read back in onCreate into mPlayType.
     */
    private static final String KEY_CHANNEL_TYPE = "key_channel_type";
    /**
     * Set in initView only when the host is a BaseActivity; while null, toast, getDialogManager
     * and scheduleMobileUsers fall back to the plain context.
     */
    private BaseActivity mAct;
    /**
     * Loaded from channel config in onCreateView; canDisp lets admin-power or on-mic users
     * schedule only while it is 0.
     */
    private int dispSwitch = 0;
    /**
     * Seeded from config in createDndItem, then overwritten by a successful switchDisturb or by
     * updateDisturbSwitch.
     */
    private boolean isDisturbing = false;
    /**
     * View context captured in initView, used for dp conversion of pager heights and for the
     * network check when no BaseActivity host exists.
     */
    private Context mContext;
    /**
     * mask background
     */
    private AlphaMaskBgManager mAlphaMaskBgManager;

    // 房间管理员
    public static final int ableAdmin = 19;

    /**
     * Ability codes; codes 1 to 8 and 10 have no entry in mMenuTitle, so a lookup with them yields
     * null.
     */
    public static final int ableOnMic = 1;
    public static final int ableHugMic = 2;
    public static final int ableKickMic = 3;
    public static final int ableOpenMic = 4;
    public static final int ableCloseMic = 5;
    public static final int ableKickChannel = 6;

    public static final int ableOpenBanned = 7;
    public static final int ableCloseBanned = 8;
    public static final int ableChangePlay = 9;
    public static final int ablePk = 10;

    public static final int ableHeart = 11;
    public static final int ablePrize = 12;
    /**
     * background,music
     */
    public static final int ableBackground = 13;
    public static final int ableSchedule = 14;
    public static final int ableBoardCast = 15;
    public static final int ableMusic = 16;
    public static final int ableStopMusic = 17;

    public static final int ableMediaQuality = 20;

    /**
     * <属性，展示名称>
     */
    public static final HashMap<Integer, String> mMenuTitle;

    static {
        // Filled once when the class loads; keys without an entry (for example ablePk) return null
        // from get.
        mMenuTitle = new HashMap<>();
        mMenuTitle.put(ableStopMusic, "停播音乐");
        mMenuTitle.put(ableMusic, "音乐");
        mMenuTitle.put(ableBoardCast, "广播");
        mMenuTitle.put(ableSchedule, "一键调度");
        mMenuTitle.put(ableBackground, "频道背景");
        mMenuTitle.put(ablePrize, "抽奖");
        mMenuTitle.put(ableHeart, "心动守护");
        mMenuTitle.put(ableChangePlay, "切回1+8模板");

        mMenuTitle.put(ableAdmin, "房间管理员");
        mMenuTitle.put(ableMediaQuality, "音质选择");
    }

    /**
     * Kept public and argument-free because the fragment framework recreates fragments through
     * this constructor; configuration travels in the arguments Bundle.
     */
    public ChannelBottomMenuDialog() {
    }

    /**
     * Type 1 gives ChannelAmuseBottomMenuDialog and every other value gives
     * ChannelBlackBottomMenuDialog; the type is also stored in the arguments, so newInstance(1)
     * later has mPlayType 1 and newInstance(2) has mPlayType 2.
     */
    public static ChannelBottomMenuDialog newInstance(int channelAmuseType) {
        Bundle args = new Bundle();
        args.putInt(KEY_CHANNEL_TYPE, channelAmuseType);
        ChannelBottomMenuDialog fragment = null;
        if (channelAmuseType == 1) {
            fragment = new ChannelAmuseBottomMenuDialog();
        } else {
            fragment = new ChannelBlackBottomMenuDialog();
        }
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Play type this dialog was created for; stays 0 when no arguments were set.
     */
    private int mPlayType = 0;

    /**
     * True when the given play type differs from the one passed to newInstance, e.g. created with
     * 1 and asked about 0 gives true.
     */
    public boolean isChangePlayType(int playType) {
        return mPlayType != playType;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before onCreateDialog builds the dialog, to take effect.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar);

        Bundle bundle = getArguments();
        if (bundle != null) {
            mPlayType = bundle.getInt(KEY_CHANNEL_TYPE, 0);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Window setup: outside taps cancel, and the dialog slides in, has a transparent
        // background, sits at the bottom, spans the full width and wraps its height.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // getWindow can return null, so every window setting sits behind this check.
        if (null != dialog.getWindow()) {
            dialog.getWindow().setWindowAnimations(R.style.slide_dialog_animation);
            dialog.getWindow().setBackgroundDrawableResource(com.lib_zxing.R.color.transparent);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_channel_bottom_menu_new, container, false);
        // Read once per view creation; canDisp uses this cached value rather than fetching config
        // again at click time.
        dispSwitch = CoreManager.getCore(ChannelConfigApi.class).getChannelConfig().dispSwitch;
        initView(view);
        // The mask drawn behind the dialog is added here and taken away in onDismiss.
        mAlphaMaskBgManager = new AlphaMaskBgManager(getContext());
        mAlphaMaskBgManager.addMaskBgView(com.ixnofen.R.color.dialog_window_alpha_bg);
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Null check covers a dismissal that happens before onCreateView ever ran.
        if (mAlphaMaskBgManager != null) {
            mAlphaMaskBgManager.removeMaskBgView();
        }
    }

    private ChannelBottomPagerView mBottomPagerGame;
    private ChannelBottomPagerView mBottomPagerFunc;
    private ChannelToolBarMoreAdapter.OnMoreItemClickListener moreItemClickListener;

    private void initView(View view) {

        // Any other host leaves mAct null, which switches the helpers below to their context
        // fallbacks.
        if (getActivity() instanceof BaseActivity) {
            mAct = (BaseActivity) getActivity();
        }
        mContext = view.getContext();
        mBottomPagerGame = view.findViewById(R.id.bottom_pager_channel_game);
        mBottomPagerFunc = view.findViewById(R.id.bottom_pager_channel_func);

        // The game-voice-enabled flag is what initData and initFuncList receive as isFms.
        initData(CoreManager.getCore(IChannelMemberClient.class).isGameVoiceEnabled());
    }

    /**
     * The listener is read when an item is clicked, so it only has to be set before the first
     * click; while it is null those items just dismiss.
     */
    public void setGameChannelAttr(ChannelToolBarMoreAdapter.OnMoreItemClickListener listener) {
        moreItemClickListener = listener;
    }

    /**
     * Only the listener is kept; the two boolean flags have no effect in this class.
     */
    public void setAmuseRoomAttr(boolean isRoomMember, boolean isHideViews, ChannelToolBarMoreAdapter.OnMoreItemClickListener listener) {
        moreItemClickListener = listener;
    }

    /**
     * The upper pager is shown and filled only when isFms is true or the template play type is 1;
     * otherwise it is hidden and never filled. The function pager is always built.
     */
    private void initData(boolean isFms) {
        // 1+8模块屏蔽游戏功能按钮
        if (isFms || CoreManager.getCore(TemplateCore.class).isPlayType(1)) {
            mBottomPagerGame.setVisibility(View.VISIBLE);
            initAdminMenuList();
        } else {
            mBottomPagerGame.setVisibility(View.GONE);
        }
        initFuncList(isFms);
    }

    /**
     * 初始化管理功能列表
     */
    private void initAdminMenuList() {
        // Items are added in the order heart, auction, prize, boss seat, and the subclass filter
        // decides which are shown.
        List<ChannelMenuItem> admins = new ArrayList<>(4);

        // Every admin item dismisses after the click even when no listener is set.
        ChannelMenuItem heart = new ChannelMenuItem(view -> {
            if (moreItemClickListener != null) {
                moreItemClickListener.onClickHeart();
            }
            dismiss();
        }, mMenuTitle.get(ableHeart), R.drawable.ic_btn_heart_guard);
        ChannelMenuItem auction = new ChannelMenuItem(view -> {
            if (moreItemClickListener != null) {
                moreItemClickListener.onClickAuction();
            }
            dismiss();
        }, "拍卖", R.drawable.ic_btn_auction);

        ChannelMenuItem prize = new ChannelMenuItem(view -> {
            if (moreItemClickListener != null) {
                moreItemClickListener.onClickLottery();
            }
            dismiss();
        }, mMenuTitle.get(ablePrize), R.drawable.ic_btn_lottery);

        ChannelMenuItem bossSeat = new ChannelMenuItem(view -> {
            if (moreItemClickListener != null) {
                moreItemClickListener.onClickBossSeat();
            }
            dismiss();
        }, "老板麦位", R.drawable.ic_btn_boss_seat);

        admins.add(heart);
        admins.add(auction);
        admins.add(prize);
        admins.add(bossSeat);

        mBottomPagerGame.setData(filterAdminMenuList(admins));
    }

    /**
     * 初始化功能列表
     */
    private void initFuncList(boolean isFms) {
        // Built fresh on each view creation, so item labels reflect core state at that time.
        List<ChannelMenuItem> all = new ArrayList<>(8);

        ChannelMenuItem changeMicModel = createMicOrderItem();

        ChannelMenuItem background = new ChannelMenuItem(view -> {
            if (moreItemClickListener != null) {
                moreItemClickListener.onClickBgSetting();
            }
            dismiss();
        }, mMenuTitle.get(ableBackground), R.drawable.ic_btn_channel_background);

        // Reports menu click 2 first. Without game voice permission it only shows a toast and the
        // menu stays open; otherwise confirmSchedule shows its dialog before this menu dismisses.
        ChannelMenuItem schedule = new ChannelMenuItem(view -> {
            CoreManager.getCore(StatisticReport.class).reportMenuClick(2);
            if (CoreManager.getCore(IChannelMemberClient.class).isGameVoiceEnabled()) {
                confirmSchedule();
                dismiss();
            } else {
                toast("非黄马以上权限不能调度");
            }
        }, mMenuTitle.get(ableSchedule), R.drawable.ic_btn_schedule);
        ChannelMenuItem broadcast = new ChannelMenuItem(view -> {
            if (moreItemClickListener != null) {
                moreItemClickListener.onClickBroadCast();
            }
            dismiss();
        }, mMenuTitle.get(ableBoardCast), R.drawable.ic_btn_broadcast);

        // Its label and action are fixed when the list is built, from the current boom config.
        ChannelMenuItem dndClickItem = createDndItem();
        // 音质选择
        ChannelMenuItem changeMediaQuality = new ChannelMenuItem(view -> {
            // Opens the audio quality screen for the current top and sub channel; the statistic is
            // sent only when current channel info exists.
            NavigationUtils.toChangeAudioQuality(getActivity(), CoreManager.getChannelCore().getCurrentTopSid(), CoreManager.getChannelCore().getCurrentSubChannelSid());
            dismiss();
            ChannelInfo info = CoreManager.getChannelCore().getCurrentChannelInfo();
            if (info != null)
                CoreManager.getCore(StatisticReport.class).reportAudioQualityClick(String.valueOf(info.topSid), String.valueOf(info.subSid));
        }, mMenuTitle.get(ableMediaQuality), R.drawable.ic_btn_music_quality);
        ChannelMenuItem music = new ChannelMenuItem(view -> {
            if (moreItemClickListener != null) {
                moreItemClickListener.onClickMusic();
            }
            dismiss();
        }, mMenuTitle.get(ableMusic), R.drawable.ic_btn_music);

        // Reports menu click 1, then shows the role-dependent confirmation from
        // allMemberCloseMusic and dismisses the menu.
        ChannelMenuItem stopMusic = new ChannelMenuItem(view -> {
            CoreManager.getCore(StatisticReport.class).reportMenuClick(1);
            allMemberCloseMusic();
            dismiss();
        }, mMenuTitle.get(ableStopMusic), R.drawable.ic_btn_stop_play);

        // The template-switch item appears only for a user who is speaking while the play type is
        // 0, and since it is added first it leads the list.
        if (CoreManager.getCore(IChannelMemberClient.class).isSpeaking() && CoreManager.getCore(TemplateCore.class).isPlayType(0)) {
            ChannelMenuItem amuseMode = new ChannelMenuItem(view -> {
                // Three gates apply in order: network check, heart guard game not running, then a
                // confirmation whose OK calls openAmuseMode; the menu dismisses as soon as the
                // confirmation is shown.
                if (!NetworkUtils.checkNetworkWithNormalToast(getContext())) {
                    return;
                }
                if (CoreManager.getChannelCore().getHeartGuardService().isGameRunning()) {
                    toast("请先关闭频道心动守护玩法，再切换模板");
                    return;
                }
                getDialogManager().showOkCancelDialog("切换模板后，麦上所有用户会均会被移下麦，确定切换吗", "确定", "取消", new DialogManager.OkCancelDialogListener() {
                    @Override
                    public void onOk() {
                        openAmuseMode();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                dismiss();
            }, mMenuTitle.get(ableChangePlay), R.mipmap.icon_channel_template_switch);
            all.add(amuseMode);
        }

        // Same condition as initData: the full function set with a 221dp pager, or else only music
        // with a 145dp pager.
        if (isFms || CoreManager.getCore(TemplateCore.class).isPlayType(1)) {
            all.add(background);
            all.add(schedule);
            all.add(broadcast);
            // The do-not-disturb item is offered only when the current channel is in free mode.
            if (isFreeMode())
                all.add(dndClickItem);
            all.add(changeMediaQuality);
            all.add(music);
            all.add(stopMusic);

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBottomPagerFunc.getLayoutParams();
            layoutParams.height = ResolutionUtils.dip2px(mContext, 221);
            mBottomPagerFunc.setLayoutParams(layoutParams);
        } else {
            all.add(music);

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBottomPagerFunc.getLayoutParams();
            layoutParams.height = ResolutionUtils.dip2px(mContext, 145);
            mBottomPagerFunc.setLayoutParams(layoutParams);
        }
        // Example: seven items filtered to three makes the single-row branch apply and resets the
        // height to 145dp even in the 221dp case; an empty result keeps whatever height the branch
        // above chose.
        List<ChannelMenuItem> data = filterFuncList(all);
        // 列表不多于一行时只显示一行的高度

        if (data.size() > 0 && data.size() <= 4) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBottomPagerFunc.getLayoutParams();
            layoutParams.height = ResolutionUtils.dip2px(mContext, 145);
            mBottomPagerFunc.setLayoutParams(layoutParams);
        }
        mBottomPagerFunc.setData(data);
    }

    /**
     * The item offers the opposite of the current state: when boom is open it shows the close
     * label and calls switchDisturb(false), otherwise the open label and switchDisturb(true).
     */
    private ChannelMenuItem createDndItem() {
        isDisturbing = CoreManager.getCore(ChannelConfigApi.class).isOpenBoom();
        if (isDisturbing) {
            return new ChannelMenuItem(view -> switchDisturb(false),
                    "关闭免扰",
                    R.drawable.ic_btn_channel_close_dnd);
        } else {
            return new ChannelMenuItem(view -> switchDisturb(true),
                    "开启免扰",
                    R.drawable.ic_btn_channel_dnd);
        }
    }

    /**
     * Changes only the field; an item already built keeps its label until the list is rebuilt on
     * the next view creation.
     */
    public void updateDisturbSwitch(boolean isDisturb) {
        isDisturbing = isDisturb;
    }

    /**
     * Maps the speak modal to a label and icon, and all three route to onClickMicOrder; returns
     * null when there is no channel info, no modal, or a modal other than these three.
     */
    private ChannelMenuItem createMicOrderItem() {
        MobileChannelInfo channelInfo = CoreManager.getChannelCore().getCurrentMobileChannelInfo();
        MobileChannelInfo.SpeakModal modal = channelInfo != null ? channelInfo.speakModal : null;
        if (modal != null) {
            if (modal == MobileChannelInfo.SpeakModal.Free) {
                return new ChannelMenuItem(view -> onClickMicOrder(),
                        "自由模式",
                        R.drawable.ic_btn_mic_free);
            } else if (modal == MobileChannelInfo.SpeakModal.MicQueue) {
                return new ChannelMenuItem(view -> onClickMicOrder(),
                        "麦序模式",
                        R.drawable.ic_btn_mic_queue);
            } else if (modal == MobileChannelInfo.SpeakModal.Chair) {
                return new ChannelMenuItem(view -> onClickMicOrder(),
                        "主席模式",
                        R.drawable.ic_btn_mic_chair);
            }
        }
        return null;
    }

    /**
     * Blocked with a toast while the heart guard game runs; otherwise reports click 3, slides to
     * the mode selection activity, dismisses, and reports channel ids when channel info exists.
     */
    private void onClickMicOrder() {
        if (CoreManager.getChannelCore().getHeartGuardService().isGameRunning()) {
            toast("请先关闭频道心动守护玩法，再切换麦序模式");
            return;
        }
        CoreManager.getCore(StatisticReport.class).reportMenuClick(3);
        Intent intent = new Intent(getActivity(), GameVoiceChannelSelectModeActivity.class);
        NavigationUtils.slideStartActivity(getActivity(), intent);
        dismiss();
        ChannelInfo info = CoreManager.getChannelCore().getCurrentChannelInfo();
        if (info != null)
            CoreManager.getCore(StatisticReport.class).reportMicModeClick(String.valueOf(info.topSid), String.valueOf(info.subSid));
    }

    /**
     * 全员关闭音乐
     */
    private void allMemberCloseMusic() {
        // The role is looked up for the current top channel, and the prompt text is chosen from
        // it: 255 and 230 each have their own wording and every other value shares a third.
        int role = CoreManager.getCore(IChannelMemberClient.class).getMemberRole(
                CoreManager.getChannelCore().getCurrentTopSid(),
                CoreManager.getChannelCore().getCurrentTopSid());
        String msg;
        if (role == 255) {
            msg = "是否停播频道内其他成员音乐？";
        } else if (role == 230) {
            msg = "是否停播频道内管理员、会员、游客音乐？\n（只对马甲权限低于自己的用户生效）";
        } else {
            msg = "是否停播频道内会员、游客音乐？\n（只对马甲权限低于自己的用户生效）";
        }
        getDialogManager().showOkCancelDialog(msg, "关闭", "取消", oneKeyCloseMusicListener);
    }

    /**
     * On OK, playback on this device stops first, then the strategy core is asked to close
     * everyone else's music in one batch.
     */
    private DialogManager.OkCancelDialogListener oneKeyCloseMusicListener = new DialogManager.OkCancelDialogListener() {
        @Override
        public void onOk() {
            // 停止本地播放
            ChannelPlayer.getInstance().stop();
            // 批量关闭其他人音乐
            batchCloseMusic();
        }

        @Override
        public void onCancel() {

        }
    };

    private void batchCloseMusic() {
        CoreManager.getCore(GmStrategyApi.class).batchCloseMusic();
    }

    /**
     * Roles 255 and 230 pass without looking at dispSwitch. Admin-power or on-mic users pass only
     * while dispSwitch is 0 and otherwise get a toast. Everyone else gets false with no message;
     * e.g. an admin with dispSwitch 1 sees the toast and gets false.
     */
    private boolean canDisp(MobileChannelRole channelRole) {
        int role = CoreManager.getCore(IChannelMemberClient.class).getMemberRole(
                CoreManager.getChannelCore().getCurrentTopSid(),
                CoreManager.getChannelCore().getCurrentTopSid());

        if (role == 255 || role == 230) {
            return true;
        } else if ((channelRole != null && channelRole.hasAdminPower())
                || CoreManager.getCore(IChannelMemberClient.class).isMemberOnMic(
                CoreManager.getChannelCore().getCurrentTopSid(),
                CoreManager.getChannelCore().getCurrentTopSid())) {
            if (dispSwitch == 0) {
                return true;
            } else {
                toast("您已暂时被会长/VP关闭了调度权限");
            }
        }
        return false;
    }

    private void confirmSchedule() {
        // The confirmation appears only when canDisp allows it; its OK runs scheduleMobileUsers
        // through oneScheduleListener.
        if (canDisp(CoreManager.getChannelCore().getCurrentUserRole())) {
            getDialogManager().showOkCancelDialog(getContext().getString(R.string.sub_channel_schedule_msg_inner), "确定", "取消", oneScheduleListener);
        }
    }

    private DialogManager.OkCancelDialogListener oneScheduleListener = new DialogManager.OkCancelDialogListener() {
        @Override
        public void onOk() {
            scheduleMobileUsers();
        }

        @Override
        public void onCancel() {

        }
    };

    private void scheduleMobileUsers() {
        // Outside a BaseActivity host the network check falls back to the plain context.
        if (mAct == null) {
            // The context check shows its own toast when it fails.
            if (!NetworkUtils.checkNetworkWithNormalToast(mContext)) {
                return;
            }
        } else if (!mAct.checkNetToast()) {
            mAct.toast(com.lib_zxing.R.string.network_error);
            return;
        }
        long uid = CoreManager.getAuthCore().getUserId();
        // A user id of 0 is treated as not logged in, and nothing is sent.
        if (uid == 0) {
            toast("您当前处于未登录状态");
            return;
        }

        long channelId = CoreManager.getChannelCore().getCurrentTopSid();
        long subChannelId = CoreManager.getChannelCore().getCurrentTopSid();

        MobileChannelRole mobileChannelRole = CoreManager.getChannelCore().getCurrentUserRole();
        // Falls back to a visitor label when no role is known, and nick falls back to an empty
        // string when no user info exists.
        String role = mobileChannelRole != null ? mobileChannelRole.getRoleName() : "游客";

        UserInfo userInfo = CoreManager.getUserCore().getCurrentUserInfo();
        String nick = userInfo != null ? userInfo.nickName : "";

        // The guild id is always 0 here and, like the other ids, goes to oneKeySchedule as a
        // decimal string along with the web token.
        long guildId = 0L;
        CoreManager.getCore(GameStrategyApi.class)
                .oneKeySchedule(String.valueOf(channelId), String.valueOf(subChannelId), String.valueOf(guildId), String.valueOf(uid), nick, role, CoreManager.getAuthCore().getWebToken(), 1);
    }

    private void reportDisturb(boolean isOpen) {
        // Sends 1 for open and 0 for close.
        CoreManager.getCore(StatisticReport.class).reportDisturbSwitch(isOpen ? 1 : 0);
    }

    @SuppressLint("CheckResult")
    private void switchDisturb(boolean isOpen) {
        // The request is bound to the fragment until DESTROY, so callbacks stop after that.
        // Success stores the returned state and dismisses. Failure shows the error message, or the
        // open or close failure string when the message is empty, and logs it.
        CoreManager.getCore(ChannelConfigApi.class).setOpenBoom(isOpen)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<Boolean>) disturbing -> {
                    isDisturbing = disturbing;
                    dismiss();
                }, (Consumer<Throwable>) error -> {
                    if (TextUtils.isEmpty(error.getMessage())) {
                        toast(isOpen ? getString(R.string.disturb_open_fail) : getString(R.string.disturb_closed_fail));
                    } else {
                        toast(error.getMessage());
                    }
                    MLog.error(TAG, "switchDisturb", error);
                });
        // Runs right after subscribing, so the switch is reported whether or not the request later
        // succeeds.
        reportDisturb(isOpen);
    }


    @SuppressLint("CheckResult")
    final void openAmuseMode() {
        // Requests the NEW_BASE play type on the io scheduler for the current user; success is
        // only logged, and errors go to the shared RxUtils consumer.
        CoreManager.getCore(TemplateCore.class).switchPlay(CoreManager.getAuthCore().getUserId(), YypTemplatePlay.PlayType.NEW_BASE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<YypTemplatePlay.YypSwitchPlayResp>() {
                    @Override
                    public void accept(YypTemplatePlay.YypSwitchPlayResp yypSwitchPlayResp) throws Exception {
                        MLog.debug(TAG, "switchTemplate[] success");
                    }
                }, RxUtils.errorConsumer(TAG, "switchTemplate[] error"));
    }

    private void toast(String msg) {
        // The host activity shows the toast while it is alive; otherwise a toast is made from the
        // fragment context.
        if (null != mAct && !mAct.isFinishing()) {
            mAct.toast(msg);
        } else {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private DialogManager getDialogManager() {
        // The activity's shared manager is used while the host is alive; otherwise each call
        // builds a new DialogManager on the fragment context.
        if (null != mAct && !mAct.isFinishing()) {
            return mAct.getDialogManager();
        }
        return new DialogManager(getContext());
    }

    private boolean isFreeMode() {
        ChannelInfo channelInfo = CoreManager.getChannelCore().getCurrentChannelInfo();
        // True only when the current channel's mode is Free_Mode.
        return channelInfo.channelMode == ChannelInfo.ChannelMode.Free_Mode;
    }

    @Override
    public void show(FragmentManager manager, String tag) {

        try {
            // Removes this fragment in its own committed transaction before super.show adds it
            // again; any exception is logged and swallowed, so a failed show leaves no dialog and
            // throws nothing to the caller.
            FragmentTransaction t = manager.beginTransaction();
            t.remove(this);
            t.commit();

            super.show(manager, tag);
        } catch (Exception e) {
            MLog.error(TAG, "show lottery", e);
        }
    }

    /**
     * Subclasses return the admin items to display, and the returned order is the order shown in
     * the upper pager.
     */
    public abstract List<ChannelMenuItem> filterAdminMenuList(List<ChannelMenuItem> menuItems);

    /**
     * Subclasses return the function items to display; its size also drives the single-row height
     * rule in initFuncList.
     */
    public abstract List<ChannelMenuItem> filterFuncList(List<ChannelMenuItem> menuItems);
}
