/*
 * Shows a channel user's profile card as a data-bound dialog. The constructor installs
 * UserInfoDialogComponent as the default binding component, inflates the layout and binds both the
 * dialog and a UserInfoViewModel to it. The view model calls back through
 * UserInfoViewModelCallback to fill in the avatar, ornaments, medals and float-screen effect.
 * Click handlers bound in the layout call the public methods here. They check network and login
 * state, call cores or navigate, and then mostly dismiss.
 */
package com.yy.mobile.ui.widget.dialog.userinfo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.almefen.zhuiyin.R;
import com.almefen.zhuiyin.databinding.DialogUserInfoBinding;
import com.yy.magerpage.util.LengthUtil;
import com.yy.mobile.RxBus;
import com.yy.mobile.GarvaToApp;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.helper.ReportBuilder;
import com.yy.mobile.helper.ReportHelper;
import com.yy.mobile.router.Router;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.gamevoice.template.amuse.model.MicPlayReportEvent;
import com.yy.mobile.ui.im.addfriend.AddFriendStrategyManager;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.utils.SingleToastUtil;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.util.ClipboardUtil;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.NetworkUtils;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobilevoice.common.proto.YypTemplateMic;
import com.yy.mobilevoice.common.proto.recommend.YypRecommend;
import com.yy.mobilevoice.common.proto.report.YypReport;
import com.yy.mobilevoice.common.proto.syroomplay.YypSyRoomplay;
import com.garvato.business.channel.ChannelUserInfo;
import com.garvato.business.channel.ChannelUserService;
import com.garvato.business.im.IImFriendCore;
import com.garvato.business.report.ReportItem;
import com.garvato.business.statistic.HiidoStaticEnum;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.business.template.TemplateCore;
import com.garvato.business.vipseat.VipSeatApi;
import com.garvato.common.core.CoreManager;

import java.util.ArrayList;
import java.util.List;

public class UserInfoDialog extends Dialog implements UserInfoViewModel.UserInfoViewModelCallback {

    /**
     * These are the values for from. reportUser maps FROM_LINK_ROOM to the link scene and every
     * other value, including the -1 default, to the user-card scene.
     */
    public static final int FROM_CHANNEL_ROOM = 0;//audio
    public static final int FROM_SING_ROOM = 1;//k歌
    public static final int FROM_LINK_ROOM = 2;//连麦
    private static final String TAG = "NUserInfoDialog";
    private DialogUserInfoBinding mBinding;
    private UserInfoViewModel mViewModel;
    // 弹窗的来源，audio/k歌/连麦
    private int from;
    private Context mContext;
    private ChannelUserInfo mUser;
    /**
     * Holds the time in milliseconds of the last accepted report click. It is 0 until the first
     * report and drives the two-second throttle in onReportClick.
     */
    private long reportTime = 0;

    public UserInfoDialog(@NonNull Context context, ChannelUserInfo user) {
        // -1 matches none of the FROM_ constants.
        this(context, user, -1);
    }

    /**
     * @param fromWhere audio 传 {@literal FROM_CHANNEL_ROOM}, k歌 传 {@literal FROM_SING_ROOM}
     */
    public UserInfoDialog(@NonNull Context context, ChannelUserInfo user, int fromWhere) {
        super(context, R.style.MyAlertDialogStyle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        final DataBindingComponent mDataBindingComponent = new UserInfoDialogComponent();
        // This sets the default component for every later inflation in the process, not just this
        // dialog. It must run before inflate so the layout can reach the instance adapter
        // ImageViewBinding.loadImage.
        DataBindingUtil.setDefaultComponent(mDataBindingComponent);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_user_info, null, false);
        getWindow().setContentView(mBinding.getRoot());
        mBinding.setDialog(this);
        mContext = context;
        mUser = user;
        from = fromWhere;
        // The view model has to exist before initUI, which reads its mViewStyle flags. Passing
        // this makes the dialog the target of the view model's callbacks.
        mViewModel = new UserInfoViewModel(mUser, fromWhere, this);
        mBinding.setViewModel(mViewModel);
        initUI();
        if (null != mUser) {
            CoreManager.getStatisticCore().reportUserInfoDialogShow("" + mUser.userId);
        }
    }

    /**
     * It checks the network first, then login. A logged-out user is sent to login, and a logged-in
     * one gets the add-friend strategy request.
     */
    private void addFriend(long userId) {
        MLog.info(TAG, "addFriend uid:" + userId);
        if (checkNetToast()) {
            if (!isLogined()) {
                NavigationUtils.toLogin(mContext, true, false);
            } else {
                try {
                    AddFriendStrategyManager.getInstance().start();
                    // 请求加好友策略
                    AddFriendStrategyManager.getInstance().requestAddFriendStrategy((BaseActivity) mContext, userId);
                    dismiss();
                } catch (Error e) {
                    MLog.error(this, "addFriend error ", e);
                }
            }
        }
        // This dismiss runs on every path, including when the network check fails.
        dismiss();
    }

    /**
     * The title is chosen once here from the view-style flags, with myself taking priority over
     * friend and any other case showing the add-friend title.
     */
    private void initUI() {
        if (mViewModel.mViewStyle.isMySelf.get()) {
            mBinding.titleText.setText("编辑资料");
        } else if (mViewModel.mViewStyle.isFriend.get()) {
            mBinding.titleText.setText("开始聊天");
        } else {
            mBinding.titleText.setText("加好友");
        }

        mBinding.medalList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        // Type 1 copies the nick and type 2 opens webUrl. The copy statistic is sent before the
        // empty-text check, so an empty nick is still counted.
        mViewModel.setGameNickItemClickListener(new GameNickItemViewModel.OnGameNickItemClickListener() {
            @Override
            public void onItemClick(int type, String text, String webUrl) {
                if (type == 1) {
                    CoreManager.getCore(StatisticReport.class).reportGameNickCopy(false);
                    if (StringUtils.isEmpty(text)) {
                        MLog.warn(TAG, "copy game nick error...game nick is null");
                        return;
                    }
                    try {
                        MLog.verbose("TAG", "Click the custom \"copy to clipboard\" text=" + text + " mContext = " + getContext());
                        // The success toast appears only when setText reports true, and it uses
                        // the application context rather than the dialog.
                        boolean success = ClipboardUtil.setText("content", text);
                        if (success) {
                            com.yy.mobile.ui.toast.Toast.makeText(BasicConfig.getInstance().getAppContext(), "复制成功，去游戏里添加我吧", android.widget.Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        MLog.error(this, "Click the custom \"copy to clipboard\" error!", e);
                    }
                } else if (type == 2) {
                    if (!StringUtils.isEmpty(webUrl)) {
                        NavigationUtils.navTo(getContext(), webUrl);
                    }
                }
            }
        });
        mViewModel.setMedalItemClickListener(new UserMedalViewModel.OnMedalItemClickListener() {
            @Override
            public void onItemClick(String url, long medalId) {
                // The click statistic is sent even when navigation is skipped below.
                CoreManager.getStatisticCore().reportMedalItemClick(medalId + "", mUser.userId + "");
                // Navigation happens only when mContext is an Activity that is not finishing.
                if (mContext instanceof Activity) {
                    Activity activity = (Activity) mContext;
                    if (null != activity && !activity.isFinishing()) {
                        NavigationUtils.navTo(activity, url);
                    }
                } else {
                    MLog.warn(TAG, "activity is invalid...");
                }
            }
        });
    }

    private boolean isLogined() {
        return CoreManager.getAuthCore().isDisconnectButHaveLogined();
    }

    /**
     * The report scene comes from from, so FROM_SING_ROOM falls to the default user-card scene.
     */
    private void reportUser() {
        YypReport.PbOffenceReportScene scene = YypReport.PbOffenceReportScene.S_USER_CARD;
        switch (from) {
            case FROM_CHANNEL_ROOM:
                scene = YypReport.PbOffenceReportScene.S_USER_CARD;
                break;
            case FROM_LINK_ROOM:
                scene = YypReport.PbOffenceReportScene.S_LINK;
                break;
            default:
                scene = YypReport.PbOffenceReportScene.S_USER_CARD;
                break;
        }
        MLog.info(TAG, "report user from : %s", from);

        List<ReportItem> games = new ArrayList<>();
        if (mViewModel != null && mViewModel.gameNickViewModel.size() != 0) {
            for (GameNickItemViewModel model : mViewModel.gameNickViewModel) {
                // A type 1 row is reported as a game role, and every other type as a skill. For
                // example, rows of types 1 and 2 add one K_USER_GAME_ROLE item and one
                // K_USER_SKILL item.
                if (model.type.get() == 1) {
                    games.add(new ReportItem(YypReport.PbOffenceReportType.WORD, YypReport.PbOffenceItemKey.K_USER_GAME_ROLE, model.text.get()));
                } else {
                    games.add(new ReportItem(YypReport.PbOffenceReportType.WORD, YypReport.PbOffenceItemKey.K_USER_SKILL, model.text.get()));
                }
            }
        }

        // Items go in this order: nickname, the game items, avatar, an empty chat context, then
        // the user's voice URL.
        new ReportBuilder()
                .uid(mUser.userId)
                .scene(scene)
                .addItem(new ReportItem(YypReport.PbOffenceReportType.WORD, YypReport.PbOffenceItemKey.K_USER_NICK, mUser.name))
                .addItems(games)
                .addItem(new ReportItem(YypReport.PbOffenceReportType.PHOTO, YypReport.PbOffenceItemKey.K_USER_LOGO, mUser.logo))
                .addItem(new ReportItem(YypReport.PbOffenceReportType.CHAT, YypReport.PbOffenceItemKey.K_CHAT_CONTEXT, ""))
                .addItem(new ReportItem(YypReport.PbOffenceReportType.VOICE, YypReport.PbOffenceItemKey.K_CHANNEL_AUDIO, ReportHelper.voiceUrl(mUser.userId)))
                .build()
                .offenceReportUser();
    }

    @BindingAdapter(value = {"image_drawable"})
    public static void setImageDrawable(ImageView view, int drawable) {
        // The bound int is used as a drawable resource id.
        view.setImageResource(drawable);
    }

    /**
     * Only the right margin changes, after converting through length2px; the other three margins
     * are kept. A view whose layout params are not MarginLayoutParams is left unchanged.
     */
    @BindingAdapter("bind:layout_marginRight")
    public static void setLayoutMarginRight(View view, int right) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams segmentLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            segmentLayoutParams.setMargins(segmentLayoutParams.leftMargin, segmentLayoutParams.topMargin, LengthUtil.Companion.length2px(right, GarvaToApp.getContext()), segmentLayoutParams.bottomMargin);
            view.requestLayout();
        }
    }

    /**
     * mContext must be a BaseActivity here. Cancel does nothing, and OK cancels the follow only
     * while both the view model and user are present.
     */
    private void showCancelFollowDialog() {
        ((BaseActivity) mContext).getDialogManager().showOkCancleCancelBigTips("是否取消关注？", "取消关注后将不再收到他的频道邀请", "取消关注", Color.parseColor("#666666"), "暂不取消", R.color.color_text_8086E0, true,
                new DialogManager.OkCancelDialogListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onOk() {
                        if (null != mViewModel && null != mUser) {
                            mViewModel.cancelAttention(mUser.userId);
                        }
                    }
                });
    }

    private void toChat(long userId) {
        if (checkNetToast()) {
            if (isLogined()) {
                // The chat opens only if the IM core still counts the user as a friend. Otherwise
                // the call just falls through to dismiss.
                if (CoreManager.getCore(IImFriendCore.class).isFriend(userId)) {
                    NavigationUtils.toPersonalChat(mContext, userId);
                }
            } else {
                NavigationUtils.toLogin(mContext, true, false);
            }
        }
        dismiss();
    }

    /**
     * It returns true when the network is strictly available. Otherwise it shows a toast and
     * returns false so callers skip their action.
     */
    public boolean checkNetToast() {
        if (!NetworkUtils.isNetworkStrictlyAvailable(mContext)) {
            SingleToastUtil.showToast("网络不给力");
            return false;
        }
        return true;
    }

    public void downFromMic() {
        long myUid = CoreManager.getAuthCore().getUserId();
        // On the new play type, the user's own mic index is looked up, and a negative index means
        // there is nothing to leave.
        if (mViewModel.mViewStyle.isNewPlayType.get()) {
            int mic = CoreManager.getCore(TemplateCore.class).getMicIndexByUid(myUid);
            if (mic >= 0) {
                CoreManager.getCore(TemplateCore.class).optMic(myUid, myUid, mic, YypTemplateMic.OptMicType.DOWN_MIC)
                        .subscribe(resp -> {
                            MLog.info(TAG, "optMic OptMicType.DOWN suc");
                            // The report event uses the mic from the server response, not the
                            // locally looked-up index.
                            RxBus.getDefault().post(new MicPlayReportEvent(CoreManager.getAuthCore().getUserId(), false, resp.getMic(), "1"));
                        }, o -> {
                            MLog.error(TAG, "optMic OptMicType.DOWN err:", o);
                        });
            }
        } else {
            // 演唱麦位下麦
            if (CoreManager.getCore(VipSeatApi.class).getSeatUserId() == myUid) {
                CoreManager.getCore(VipSeatApi.class).upOrDownSeat(myUid, YypSyRoomplay.ChannelVIPSeatOptype.downByOwn).subscribe();
            } else {
                CoreManager.getCore(ChannelUserService.class).leaveMic("", CoreManager.getGameVoiceSupport().getCurrentChannelInfo().topSid);
            }
        }
        // The dialog dismisses right away without waiting for the asynchronous down-mic results.
        dismiss();
    }

    @Override
    public void loadFloatScreen(String svgaUrl) {
        // svgaUrl must not be null, because isEmpty is called on it.
        if (!svgaUrl.isEmpty() && getContext() != null) {
            MLog.info(TAG, "loadFloatScreen[] svgaUrl = " + svgaUrl);
            Glide.with(getContext()).load(svgaUrl).addListener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    MLog.error(TAG, "onLoadFailed[]," + e.getMessage());
                    // Both listener methods return false, so Glide still applies its normal
                    // handling to the target after logging.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    MLog.info(TAG, "onResourceReady");
                    return false;
                }
            }).into(mBinding.effectImage);
        }
    }

    public void navToStrangerChat() {
        if (null != mUser) {
            // This does nothing when mUser is null, and the statistic is sent only after
            // navigation.
            NavigationUtils.toStrangerChat(getContext(), mUser.userId, HiidoStaticEnum.CheckBindPhoneFromType.ENUM_11);
            CoreManager.getCore(StatisticReport.class).reportStrangerChatClick(String.valueOf(mUser.userId), "4");
        }
    }

    /**
     * isFriend comes from the layout. A non-friend triggers a base user info fetch and then
     * addFriend, and a friend goes to toChat.
     */
    public void onAddFriendClick(boolean isFriend) {
        if (!isFriend) {
            CoreManager.getCore(IImFriendCore.class).getBaseUserInfo(mUser.userId);
            addFriend(mUser.userId);
        } else {
            toChat(mUser.userId);
        }
    }

    public void onAttentionClick(boolean isAttention) {
        if (isLogined()) {
            // Already following means this dialog closes before the unfollow confirmation opens.
            // Not following adds the follow and leaves the dialog open.
            if (isAttention) {
                // 已关注
                dismiss();
                showCancelFollowDialog();
            } else {
                if (null != mViewModel && null != mUser) {
                    mViewModel.addAttention(mUser.userId);
                }
            }
        } else {
            // 未登录，跳转登录
            NavigationUtils.toLogin(mContext, true, false);
            dismiss();
        }
    }

    public void onClickRecordGift() {
        // The route carries from=3, and the dialog is not dismissed.
        Router.go(String.format("/GVJump/Jump/im/gift_record?from=%s", "3"));
    }

    @Override
    public void onDetachedFromWindow() {
        // Once the window is detached, the view model is cleaned and the effect animation stopped,
        // so neither keeps running after the dialog closes.
        super.onDetachedFromWindow();
        if (mViewModel != null) {
            mViewModel.clean();
        }
        mBinding.effectImage.stopAnimation();
    }

    @Override
    public void onLoadHeadViewBg(String imageUrl, int size) {
        mBinding.userHead.setBorderColor("#ffffff");
        // The avatar gets a white border of width 3 converted through length2px.
        mBinding.userHead.setBorderWidth(LengthUtil.Companion.length2px(3.0, getContext()));
        mBinding.userHead.setAvatarSrc(size, imageUrl);
    }

    @Override
    public void onLoadOrnament(String ornaments, String ornamentAudio) {
        mBinding.userHead.setOrnamentSrc(ornaments, ornamentAudio);
        // An empty ornament audio stops the speaking animation, and any other value starts it.
        if (StringUtils.isEmpty(ornamentAudio)) {
            mBinding.userHead.stopSpeak();
        } else {
            mBinding.userHead.startSpeak();
        }
    }

    @Override
    public void onMedalJump(final long badgeId, String url) {
        // An empty url skips both the statistic and the navigation.
        if (!FP.empty(url)) {
            CoreManager.getStatisticCore().reportMedalJump(badgeId + "", mUser.userId + "");
            NavigationUtils.navTo(getContext(), url);
        }
    }

    @Override
    public void onMedalUrl(String badgeImgUrl, String genderImgUrl) {
        Glide.with(mBinding.badgeImage).load(badgeImgUrl).into(mBinding.badgeImage);
        Glide.with(mBinding.genderImage).load(genderImgUrl).into(mBinding.genderImage);
    }

    public void onReportClick() {
        // A click does nothing unless the user is logged in and both user and context are present.
        if (isLogined() && null != mUser && mContext != null) {
            // The first click always passes, since reportTime starts at 0. For example, a report
            // at t=10000 stores 10000, a click at 11500 (1500 ms later) is ignored, and a click at
            // 12100 reports again.
            if (System.currentTimeMillis() - reportTime < 2000) {
                return;
            }
            reportTime = System.currentTimeMillis();
            reportUser();
            dismiss();
        }
    }

    public void onUserPortraitClick() {
        if (null != mUser) {
            CoreManager.getStatisticCore().reportUserPortraitClick(String.valueOf(from), String.valueOf(mUser.userId));
            CoreManager.getCore(StatisticReport.class).reportUserInfoEntry(1);
            // This opens the user info route with the user's uid, passed=1 and from=1, then closes
            // the dialog.
            Router.go(String.format("/GVJump/Jump/user/user_info?uid=%s&passed=%s&from=%s", mUser.userId,
                    1, "1"));
            dismiss();
        }
    }

    @Override
    public void onUserValueTagClick(YypRecommend.ValuableTag valuableTag) {
        if (valuableTag == null) return;
        // The value-user dialog opens only from a BaseActivity context, keyed by the tag's type
        // value.
        if (mContext instanceof BaseActivity) {
            ((BaseActivity) mContext).getDialogManager().showValueUserDialog(valuableTag.getValuableTypeValue());
        }
    }

    public void setSendGiftCallBack(UserInfoViewModel.SendGiftCallback giftCallback) {
        // The wrapper dismisses the dialog before forwarding, so giftCallback must be non-null by
        // the time the view model fires it.
        mViewModel.setGiftCallback(new UserInfoViewModel.SendGiftCallback() {
            @Override
            public void onSendGift() {
                dismiss();
                giftCallback.onSendGift();
            }
        });
    }

    @Override
    public void show() {
        // Width is changed after super.show. It is 80% of the display width (a 1080 px display
        // gives 864), and height is left as the style sets it.
        super.show();
        Window win = getWindow();
        Display d = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = (int) (d.getWidth() * 0.8);  // 宽度

        win.setAttributes(lp);

    }

    public void toMyInfo() {
        // The dialog dismisses after starting navigation to the user's own info page.
        NavigationUtils.toMyInfo(mContext);
        dismiss();
    }
}
