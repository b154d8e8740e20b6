/*
 * Backs a user info card. On construction it works out how the viewer relates to the shown user
 * (self, friend, member, follower, on mic), then starts many independent asynchronous loads whose
 * results land in observable fields that the layout binds to. Three of those results (medals, VIP
 * card, scores) feed a debounced rebuild of the visible medal list. Image and animation URLs are
 * not loaded here but handed to UserInfoViewModelCallback, and gift sending goes through
 * SendGiftCallback. Most subscriptions are kept in mDisposables, and clean() disposes them,
 * unregisters the annotated listeners and drops the callback.
 */
package com.yy.mobile.ui.widget.dialog.userinfo;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.almefen.zhuiyin.R;
import com.yy.magerpage.util.ColorUtil;
import com.yy.magerpage.util.LengthUtil;
import com.yy.mobile.GarvaToApp;
import com.yy.mobile.router.Router;
import com.yy.mobile.ui.utils.Utils;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.retry.RetryHandler;
import com.yy.mobilevoice.common.proto.noble.YypNoble;
import com.yy.mobilevoice.common.proto.recommend.YypRecommend;
import com.yy.mobilevoice.common.proto.xdsh.YypXdsh;
import com.garvato.business.Env;
import com.garvato.business.a.ResultCallback;
import com.garvato.business.diversion.DiversionApi;
import com.garvato.business.channel.ChannelUserInfo;
import com.garvato.business.channel.ChannelUserService;
import com.garvato.business.config.ConfigService;
import com.garvato.business.follow.IFansAndAttentionClient;
import com.garvato.business.follow.IAttentionService;
import com.garvato.business.gamevoice.IMobileChannelManager;
import com.garvato.business.gamevoice.IChannelUserManager;
import com.garvato.business.im.IImFriendCore;
import com.garvato.business.strategy.service.resp.QueryRoleAndSkillResp;
import com.garvato.business.task.ViewUserCallback;
import com.garvato.business.user.UserInfo;
import com.garvato.business.user.UserMedalService;
import com.garvato.business.user.UserService;
import com.garvato.business.user.ornament.AvatarOrnament;
import com.garvato.business.user.ornament.AvatarOrnamentCore;
import com.garvato.business.user.roleandskill.RoleAndSkillManager;
import com.garvato.business.user.valueuser.ValuedUserCore;
import com.garvato.business.user.vipcard.UserVipCardClient;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.business.template.TemplateCore;
import com.garvato.business.heartguard.view.ScoreFormatter;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreFactory;
import com.garvato.common.core.CoreManager;

import common.rx.single.observer.SimpleSingleObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Extends BaseObservable so its fields can be bound. The instance is also registered with
 * CoreManager, so the methods annotated with CoreClientListener receive follow and panel events.
 */
public class UserInfoViewModel extends BaseObservable {

    private static final String TAG = "UserInfoViewModel";

    /**
     * Set in initParams. Following, unfollowing and the panel query all go through it, so it stays
     * unset when the constructor gets a null ChannelUserInfo.
     */
    private IAttentionService fansAndAttentionCore;
    /**
     * Receives image, ornament, medal and float-screen results. clean() sets it to null, which is
     * why every use checks it first.
     */
    private UserInfoViewModelCallback mCallback;

    /**
     * 按钮高亮字体颜色
     */
    public final ObservableField<Integer> mBtnHeightLightColor = new ObservableField<>(Color.parseColor("#999999"));

    /**
     * 按钮普通字体颜色
     */
    public final ObservableField<Integer> mBtnNormalColor = new ObservableField<>(Color.parseColor("#333333"));

    /**
     * 当前用户
     */
    public final ObservableField<UserInfo> mCurUser = new ObservableField<>();

    /**
     * 昵称
     */
    public final ObservableField<String> userNick = new ObservableField<>();

    /**
     * Id
     */
    public final ObservableField<String> userYY = new ObservableField<>();

    /**
     * 贡献
     */
    public final ObservableField<String> userContribution = new ObservableField<>();

    /**
     * 粉丝数
     */
    public final ObservableField<String> userFansCount = new ObservableField<>();

    /**
     * 心动用户
     */
    public final ObservableField<UserInfo> heartUser = new ObservableField<>();

    /**
     * 心动用户头像
     */
    public final ObservableField<String> heartUserPortrait = new ObservableField<>();

    /**
     * 心动用户心动值
     */
    public final ObservableField<String> heartUserValue = new ObservableField<>();

    /**
     * 当前性别资源ID
     */
    public final ObservableInt mCurrentGender = new ObservableInt();
    /**
     * 包含财富值和成就值
     */
    public final ObservableField<YypNoble.PbGetUserScoreResp> mUserScore = new ObservableField<>();

    /**
     * Parsed font colour of the wealth label, filled from the score response after default colours
     * have been applied.
     */
    public final ObservableField<Integer> mWealthColor = new ObservableField<>();

    public final ObservableField<Integer> mStarShineColor = new ObservableField<>();

    /**
     * Display string produced by formatScore; it shows "0" until the score request succeeds.
     */
    public final ObservableField<String> mWealthScore = new ObservableField<>("0");

    public final ObservableField<String> mStarShineScore = new ObservableField<>("0");

    /**
     * Background gradient built by getScoreBg from the wealth background colour in the score
     * response.
     */
    public final ObservableField<GradientDrawable> mWealthBg = new ObservableField<>();

    public final ObservableField<GradientDrawable> mStarShineBg = new ObservableField<>();

    /**
     * 勋章列表
     */
    public final ObservableList<UserMedalViewModel> mUserMedalViewModels = new ObservableArrayList<>();

    /**
     * Timer for the pending medal-list rebuild; refreshShowMedal disposes it before scheduling a
     * new one.
     */
    private Disposable mRefreshDispose;

    /**
     * VIP card entry, kept apart from mUserMedals and appended last whenever the medal list is
     * rebuilt.
     */
    private UserMedalViewModel mUserCard;

    /**
     * Overrides get() so the value is computed on each read instead of being stored, and set() has
     * no effect on what get() returns. The gift button counts as shown only when a gift callback
     * exists and the card is not the viewer's own.
     */
    public final ObservableBoolean mShowSendGift = new ObservableBoolean() {
        @Override
        public boolean get() {
            return mGiftCallback != null && (!mViewStyle.isMySelf.get());
        }
    };

    /**
     * Turns true only when a value tag with a type below 99 arrives, and false when fetching the
     * tag fails.
     */
    public final ObservableBoolean mShowValueTag = new ObservableBoolean(false);

    public final ItemBinding<UserMedalViewModel> medalItemView = ItemBinding.of(16, R.layout.list_item_user_medal_new);

    /**
     * Tracks whether mUserMedalViewModels is non-empty after each rebuild.
     */
    public final ObservableBoolean hasMedal = new ObservableBoolean(false);

    /**
     * 游戏昵称列表
     */
    public final ObservableList<GameNickItemViewModel> gameNickViewModel = new ObservableArrayList<>();

    public final ItemBinding<GameNickItemViewModel> gameNickItemView = ItemBinding.of(11, R.layout.item_dialog_game_nick);

    /**
     * 是否有游戏昵称
     */
    public final ObservableBoolean hasGameNick = new ObservableBoolean();

    /**
     * Relation and mode flags, grouped so the layout can reach all of them through one field.
     */
    public final ViewStyle mViewStyle = new ViewStyle();

    /**
     * Format pattern for the contribution label, filled by getUserPanelInfo; a contribution of 25
     * gives "贡献: 25".
     */
    private String channelScoreStr = "贡献: %s";

    private String fansNumStr = "粉丝: %s";

    public static class ViewStyle {
        public final ObservableBoolean hasHeartUser = new ObservableBoolean();//是否拥有心动用户

        public final ObservableBoolean isNewPlayType = new ObservableBoolean();//是否是新的玩法模式

        public final ObservableBoolean isOnMic = new ObservableBoolean();//是否在麦上

        public final ObservableBoolean isMySelf = new ObservableBoolean();//是否是自己

        public final ObservableBoolean isFriend = new ObservableBoolean();//是否是好友

        public final ObservableBoolean isMember = new ObservableBoolean();//是否是频道成员

        public final ObservableBoolean isFollow = new ObservableBoolean();//是否关注

        /**
         * 是否处于切片中
         */
        public final ObservableBoolean isSignAnchor = new ObservableBoolean();
    }

    /**
     * Holds subscriptions for clean(); refreshShowMedal also removes its replaced timer from here.
     */
    private List<Disposable> mDisposables = new ArrayList<>();
    /**
     * Medals from the medal service before they are filtered against the score medals; the whole
     * list is replaced on each non-empty refresh.
     */
    private List<UserMedalViewModel> mUserMedals = new ArrayList<>();

    /**
     * 用户身份的勋章
     */
    public ObservableField<YypRecommend.ValuableTag> mUserValueTag = new ObservableField<>();

    /**
     * Registering first lets the annotated listener methods below receive results, including the
     * panel info requested in loadUserInfo. With a null channelUserInfo nothing is loaded and only
     * the callback is kept.
     */
    public UserInfoViewModel(ChannelUserInfo channelUserInfo, int channelId, UserInfoViewModelCallback callback) {
        CoreManager.registerAnnotatedClient(this);
        if (channelUserInfo != null) {
            initParams(channelUserInfo);
            loadUserInfo(channelUserInfo.userId, channelUserInfo.topSid);
            loadHeartUserInfo(channelUserInfo.userId);
        }
        // The callback is assigned after the loads have started, so any result handled before this
        // point finds it null and is not forwarded.
        mCallback = callback;
    }

    /**
     * Below 1000 the plain number is returned. From 1000 to 9999 it is grouped with up to three
     * decimals, so 1234 gives "1,234". From 10000 the value is divided by 10000 and suffixed with
     * "w", so 15000 gives "1.5w". From 10,000,000 the decimals are dropped, so 12,345,678 becomes
     * 1234.5678, rounded to "1,235w".
     */
    private String formatScore(long score) {
        if (score < 1000) {
            return String.format("%s", score);
        }

        DecimalFormat decimalFormat;
        if (score >= 10000000) {
            decimalFormat = new DecimalFormat("#,###");
        } else {
            decimalFormat = new DecimalFormat("#,###.###");
        }

        return score >= 10000 ? String.format("%sw", decimalFormat.format(score / 10000d)) : String.format("%s", decimalFormat.format(score));
    }

    /**
     * Returns a copy in which a wealth or star-shine medal with id 0 gets a default image, grey
     * background, dark font and jump URL, so the card has a full badge to draw. Medals with a
     * non-zero id pass through unchanged.
     */
    private YypNoble.PbGetUserScoreResp formatUserScore(YypNoble.PbGetUserScoreResp resp) {
        YypNoble.PbGetUserScoreResp.Builder builder = resp.toBuilder();
        if (builder.getWealthMedalId() == 0) {
            builder.setWealthMedal("https://cdn.example/d31736826d4641f78656cc344c6e0be6.png");
            builder.setWealthBgColor("#f1f1f1");
            builder.setWealthFontColor("#333333");
            // A configured H5 URL takes precedence. Without one, the fallback depends on whether
            // the service setting is the test environment.
            String h5JumpUrl = CoreManager.getCore(ConfigService.class).getH5UrlConfig().richBank;
            if (h5JumpUrl == null) {
                if (Env.getInstance().getSvcSetting() == Env.SvcSetting.Test) {
                    h5JumpUrl = "https://m-test.app.example/page/richBankList/#/index";
                } else {
                    h5JumpUrl = "https://m.app.example/page/richBankList/#/index";
                }
            }
            builder.setWealthJumpUrl(h5JumpUrl);
        }
        if (builder.getStarShineMedalId() == 0) {
            builder.setStarShineMedal("https://cdn.example/69b35a98cd80420ba1d7e5a1e0cff50c.png");
            builder.setStarShineBgColor("#f1f1f1");
            builder.setStarShineFontColor("#333333");
            // Unlike the wealth link, the star-shine fallback URL does not depend on the
            // environment.
            String h5JumpUrl = CoreManager.getCore(ConfigService.class).getH5UrlConfig().startLevel;
            if (h5JumpUrl == null) {
                h5JumpUrl = "https://pages.example/shouyou/star-level/";
            }
            builder.setStarShineJumpUrl(h5JumpUrl);
        }
        return builder.build();
    }

    /**
     * Builds a top-to-bottom gradient from the given colour to fully transparent, with a corner
     * radius of 8 converted to pixels by LengthUtil. Each call makes a new drawable, so the two
     * score badges never share one.
     */
    private GradientDrawable getScoreBg(String color) {
        int[] colors = new int[]{ColorUtil.INSTANCE.parseColor(color), 0x00000000};
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        gradientDrawable.setCornerRadius(LengthUtil.Companion.length2px(8, GarvaToApp.getContext()));
        return gradientDrawable;
    }

    /**
     * Fills the ViewStyle flags that are known synchronously, then starts the follow check and the
     * membership listener. It must run before loadUserInfo, which uses fansAndAttentionCore.
     */
    private void initParams(ChannelUserInfo channelUserInfo) {
        fansAndAttentionCore = CoreManager.getCore(IAttentionService.class);
        mViewStyle.isMySelf.set(CoreManager.getAuthCore().isMe(channelUserInfo.userId));

        mViewStyle.isFriend.set(CoreFactory.getCore(IImFriendCore.class).isFriend(channelUserInfo.userId));

        // A role value of 100 or more counts as channel membership. The user listener below
        // reapplies the same threshold when fresher data arrives.
        mViewStyle.isMember.set(channelUserInfo.getRole() >= 100);

        mViewStyle.isNewPlayType.set(CoreManager.getCore(TemplateCore.class).isPlayType(1));

        // Which source decides "on mic" depends on the play type. Type 1 asks TemplateCore; other
        // types use ChannelUserService.isOnMic().
        if (mViewStyle.isNewPlayType.get())
            mViewStyle.isOnMic.set(CoreManager.getCore(TemplateCore.class).isSpeakingAllowed());
        else
            mViewStyle.isOnMic.set(CoreManager.getCore(ChannelUserService.class).isOnMic());

        // The follow state is checked only when the auth core reports a login, and the result sets
        // isFollow on the main thread. This subscription is not kept in mDisposables.
        if (isLogined()) {
            CoreManager.getCore(IAttentionService.class).checkAttention(channelUserInfo.userId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess(mViewStyle.isFollow::set).subscribe();
        }

        // Updates isMember each time the channel user manager reports this user's channel info.
        CoreManager.getCore(IChannelUserManager.class).addUserListener(new ViewUserCallback(null, channelUserInfo.userId) {
            @Override
            public void onGetUser(ChannelUserInfo channelInfoItem) {
                mViewStyle.isMember.set(channelInfoItem.getRole() >= 100);
            }
        });
        //只有是自己且切片合约成功时才显示 切片中标签
        if (mViewStyle.isMySelf.get() && CoreManager.getCore(DiversionApi.class).isContract()) {
            mViewStyle.isSignAnchor.set(true);
            CoreManager.getStatisticCore().reportSignAnchor("3");
        }
    }

    private boolean isLogined() {
        return CoreManager.getAuthCore().isDisconnectButHaveLogined();
    }

    /**
     * 加载心动用户信息
     */
    private void loadHeartUserInfo(long uid) {
        // Requests the anchor guard data for uid and sets the heart value from it. The chain then
        // switches to observing the user with the returned tuhaoId, whose info fills heartUser and
        // its portrait on the main thread. Errors only log their cause.
        Disposable heartDisposable = CoreManager.getCore(IMobileChannelManager.class).getHeartGuardService()
                .requestAnchorGuard(uid).toFlowable().flatMap(pbResponse -> {
                    if (pbResponse.getData() instanceof YypXdsh.PbYypAnchorGuardResp) {
                        YypXdsh.PbYypAnchorGuardResp resp = (YypXdsh.PbYypAnchorGuardResp) pbResponse.getData();
                        MLog.info(TAG, "loadHeartUserInfo[] tuhaoId = %d,score = %d", resp.getTuhaoId(), resp.getScore());
                        heartUserValue.set(ScoreFormatter.formatScore(resp.getScore()));
                        // hasHeartUser follows whether tuhaoId is non-zero, while the heart value
                        // is set in both cases.
                        if (resp.getTuhaoId() != 0) {
                            mViewStyle.hasHeartUser.set(true);
                        } else {
                            MLog.warn(TAG, "tuhaoId is invalid...");
                            mViewStyle.hasHeartUser.set(false);
                        }
                        return CoreManager.getUserCore().observeUserInfo(resp.getTuhaoId());
                    }
                    return null;
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<UserInfo>() {
                    @Override
                    public void accept(UserInfo userInfo) throws Exception {
                        if (userInfo != null) {
                            heartUser.set(userInfo);
                            heartUserPortrait.set(userInfo.getMediumUrl());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        MLog.error(TAG, "getAnchorGuard error...%s", throwable.getCause());
                    }
                });
        mDisposables.add(heartDisposable);
    }

    /**
     * Starts every per-user request in parallel. They finish independently and in any order, so
     * each handler updates only its own fields, and the medal-related ones funnel through
     * refreshShowMedal. topSid is used only for the VIP card query, while the panel query takes
     * the current top sid from the game voice support.
     */
    @SuppressLint("CheckResult")
    private void loadUserInfo(long uid, Long topSid) {
        Disposable userInfoDisposable = CoreManager.getCore(UserService.class).observeUserInfo(uid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UserInfo>() {
                    @Override
                    public void accept(UserInfo userInfo) throws Exception {
                        // A null user info is ignored, so earlier values stay on screen.
                        if (userInfo != null) {
                            MLog.info(TAG, "getUser info = %s", userInfo);
                            mCurUser.set(userInfo);
                            // The nickname is shortened by getContentEllipsizeEnd with a limit of
                            // 14 before display.
                            userNick.set(Utils.getContentEllipsizeEnd(userInfo.nickName, 14));
                            userYY.set(String.valueOf(userInfo.yyId));
                            // Gender is stored as a drawable resource id, so the layout can use it
                            // directly as an image.
                            mCurrentGender.set(userInfo.isMale() ? R.drawable.ic_sex_male_small : R.drawable.ic_sex_female_small);
                            if (mCallback != null) {
                                mCallback.onLoadHeadViewBg(userInfo.getMediumUrl(), userInfo.iconIndex);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        MLog.error(TAG, "loadUserInfo get user info error...%s", throwable.getCause());
                    }
                });

        mDisposables.add(userInfoDisposable);

        // The ornament logo and animation URLs go to the callback. The disposable is captured in
        // onSubscribe because subscribing with an observer returns nothing to keep.
        CoreManager.getCore(AvatarOrnamentCore.class).fetchOrnament(uid).toSingle()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSingleObserver<AvatarOrnament>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        mDisposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(AvatarOrnament ornament) {
                        MLog.debug(TAG, "avatarOrnament %s", ornament);
                        if (mCallback != null) {
                            mCallback.onLoadOrnament(ornament.logoUrl, ornament.svgaUrl);
                        }
                    }
                });

        CoreManager.getCore(UserMedalService.class).refreshUserMedal(uid, new UserMedalService.RefreshUserMedalListener() {
            @Override
            public void onRefreshUserMedal(List<YypNoble.UserMedal> userMedalInfos) {
                // An empty medal list is ignored, leaving the previous medals in place. Otherwise
                // the list is rebuilt from scratch, copying each medal id so that score medals can
                // be filtered later.
                if (FP.empty(userMedalInfos)) return;
                mUserMedals.clear();
                for (YypNoble.UserMedal userMedal : userMedalInfos) {
                    mUserMedals.add(new UserMedalViewModel(userMedal.getLogo(), "", userMedal.getJumpUrl(), userMedal.getMedalId()));
                }
                refreshShowMedal();
            }
        });

        // Only a card with a mini image becomes an entry; a failure leaves the medal list without
        // a VIP card.
        CoreManager.getCore(UserVipCardClient.class).queryVipCardByUidRoomId(uid, topSid, 0, new ResultCallback<YypNoble.UserVipCard>() {
            @Override
            public void onSuccessed(YypNoble.UserVipCard userVipCard) {
                if (userVipCard != null) {
                    String vipUrl = CoreManager.getCore(ConfigService.class).getH5Url("channel_vip_pack_url");
                    if (!TextUtils.isEmpty(userVipCard.getMiniImgUrl())) {
                        // The jump URL is the configured VIP page URL followed directly by the uid
                        // digits. The entry gets id -1 and order 9.
                        mUserCard = new UserMedalViewModel(userVipCard.getMiniImgUrl(), "", vipUrl + uid, -1l, Integer.valueOf(9));
                        refreshShowMedal();
                    }
                }
            }

            @Override
            public void onFailed(String errorMsg) {

            }
        });

        //关注、粉丝、赞数
        fansAndAttentionCore.queryUserPanelInfo(uid, CoreManager.getGameVoiceSupport().getCurrentTopSid());

        // Requests at most 3 game roles or skills. Their items are appended to gameNickViewModel
        // without clearing it, and hasGameNick follows whether that list is non-empty.
        mDisposables.add(CoreManager.getCore(RoleAndSkillManager.class)
                .queryRoleAndSkillWithLimit(uid, 3)
                .observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer<List<QueryRoleAndSkillResp.Info>>) infos -> {
                    List<GameNickItemViewModel> list = new ArrayList<>();
                    for (QueryRoleAndSkillResp.Info info : infos) {
                        list.add(new GameNickItemViewModel(info.type, info.logo, info.text, info.remark, info.url, info.name));
                    }
                    gameNickViewModel.addAll(list);
                    hasGameNick.set(gameNickViewModel.size() > 0);
                }));

        //财富值和成就值
        mDisposables.add(CoreManager.getCore(UserService.class).fetchUserScore(uid)
                .observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryHandler(3, "USER_DIALOG_SCORE"))
                .subscribe((Consumer<YypNoble.PbGetUserScoreResp>) resp -> {
                    // Default medals are filled in first, so colours, backgrounds and callback
                    // URLs exist even for users without those medals. The medal list is then
                    // rebuilt, because the score decides which medals are hidden. The request is
                    // retried through a RetryHandler given 3 and its tag.
                    YypNoble.PbGetUserScoreResp userScore = formatUserScore(resp);
                    mUserScore.set(userScore);
                    if (mCallback != null) {
                        mCallback.onMedalUrl(userScore.getWealthMedal(), userScore.getStarShineMedal());
                    }
                    mStarShineBg.set(getScoreBg(userScore.getStarShineBgColor()));
                    mWealthBg.set(getScoreBg(userScore.getWealthBgColor()));
                    mWealthColor.set(ColorUtil.INSTANCE.parseColor(userScore.getWealthFontColor()));
                    mStarShineColor.set(ColorUtil.INSTANCE.parseColor(userScore.getStarShineFontColor()));
                    mWealthScore.set(formatScore(userScore.getWealthScore()));
                    mStarShineScore.set(formatScore(userScore.getStarShineScore()));
                    refreshShowMedal();
                }));

        // Each true emission of the valued-user state starts a new tag fetch when uid is positive,
        // while false emissions leave the current tag as it is. No main-thread switch is applied
        // here, so threads follow the core's observables.
        mDisposables.add(CoreManager.getCore(ValuedUserCore.class).observeValuedUserState().subscribe((Consumer<Boolean>) valueUserOn-> {
            if (valueUserOn) {
                if (uid > 0) {
                    Disposable valueTagDisposable = CoreManager.getCore(ValuedUserCore.class)
                            .fetchUserValueTag(uid)
                            .subscribe((Consumer<YypRecommend.ValuableTag>) tag-> {
                                // Only tag types below 99 are shown; a tag of 99 or above leaves
                                // mShowValueTag unchanged.
                                if (tag.getValuableTypeValue() < 99) {
                                    mShowValueTag.set(true);
                                    mUserValueTag.set(tag);
                                }
                            }, (Consumer<Throwable>) throwable-> mShowValueTag.set(false));
                    mDisposables.add(valueTagDisposable);
                }
            }
        }));


        // The float-screen response is reduced to its SVGA URL, which goes to the callback; errors
        // are logged through RxUtils.errorConsumer.
        mDisposables.add(CoreManager.getUserCore().fetchFloatScreen(uid)
                .observeOn(AndroidSchedulers.mainThread())
                .map(resp -> resp.getFloatScreen().getSvgaUrl())
                .subscribe((Consumer<String>) svgaUrl-> {
                    MLog.info(TAG, "getUserFloatScreen[] svgaUrl = " + svgaUrl);
                    if (mCallback != null) {
                        mCallback.loadFloatScreen(svgaUrl);
                    }
                }, RxUtils.errorConsumer(TAG, "getUserFloatScreen error:")));
    }

    /**
     * Debounces the medal-list rebuild: each call cancels a pending timer and schedules a new one
     * 200 ms later, so medals, VIP card and scores arriving close together cause one rebuild. For
     * example, calls at 0 ms and 150 ms produce a single rebuild at about 350 ms.
     */
    private void refreshShowMedal() {
        if (mRefreshDispose != null && !mRefreshDispose.isDisposed()) {
            mDisposables.remove(mRefreshDispose);
            mRefreshDispose.dispose();
        }
        mRefreshDispose = Observable.timer(200, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<Long>) l-> {
                    mUserMedalViewModels.clear();
                    for (UserMedalViewModel model : mUserMedals) {
                        if (mUserScore.get() != null) {
                            // A medal is dropped when its id is non-zero and equals the wealth or
                            // star-shine medal id of the score, since those appear as score badges
                            // instead. Before the scores arrive, nothing is filtered.
                            if (0L != model.getMedalId() && (model.getMedalId() == mUserScore.get().getStarShineMedalId() || model.getMedalId() == mUserScore.get().getWealthMedalId())) {
                                continue;
                            }
                        }
                        mUserMedalViewModels.add(model);
                    }
                    // The VIP card goes last, after the filtered medals.
                    if (mUserCard != null) {
                        mUserMedalViewModels.add(mUserCard);
                    }
                    hasMedal.set(mUserMedalViewModels.size() > 0);
                });
        mDisposables.add(mRefreshDispose);

    }

    /**
     * Reports the click with source "1" before following; the result arrives through
     * addAttentionUserSuccess.
     */
    public void addAttention(long userId) {
        //点击统计
        CoreManager.getCore(StatisticReport.class).reportAttentionClick("1", userId + "");
        fansAndAttentionCore.followUser(userId);
    }

    /**
     * The result arrives through deleteAttentionUserSuccess.
     */
    public void cancelAttention(long userId) {
        fansAndAttentionCore.unfollowUser(userId, true);
    }

    /**
     * Ends the card's work, so that late results neither touch the fields through live
     * subscriptions nor reach the released callback.
     */
    public void clean() {
        CoreManager.unregisterClient(this);
        if (!FP.empty(mDisposables)) {
            for (Disposable disposable : mDisposables) {
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
            }
            mDisposables.clear();
        }
        mCallback = null;
    }

    /**
     * Invoked through the registration made in the constructor; the userId argument is not
     * consulted.
     */
    @CoreClientListener(coreClientClass = IFansAndAttentionClient.class)
    public void addAttentionUserSuccess(long userId) {
        mViewStyle.isFollow.set(true);
    }

    @CoreClientListener(coreClientClass = IFansAndAttentionClient.class)
    public void deleteAttentionUserSuccess(long userId, boolean unFollowByMutual) {
        mViewStyle.isFollow.set(false);
    }

    @CoreClientListener(coreClientClass = IFansAndAttentionClient.class)
    public void getUserPanelInfo(long contribution, long visitPeopleCount, long praiseCount) {
        userFansCount.set(String.format(fansNumStr, visitPeopleCount));
        if (mViewStyle.isMember.get()) {
            userContribution.set(String.format(channelScoreStr, contribution));
        }
    }

    /**
     * Lets the hosting view load images and animations and handle navigation that the bindings
     * cannot do.
     */
    public interface UserInfoViewModelCallback {
        //加载头像
        public void onLoadHeadViewBg(String imgUrl, int defaultResID);

        //加载装扮
        public void onLoadOrnament(String logo, String svga);

        //加载徽章
        public void onMedalUrl(String wealthMedal, String starShineMedal);

        //点击勋章
        public void onMedalJump(long medalId, String medalClickUrl);

        //点击身份标签
        public void onUserValueTagClick(YypRecommend.ValuableTag userValueTag);

        public void loadFloatScreen(String svga);
    }

    /**
     * Reports a click with code "8", then opens the heart user's profile through the router with
     * passed=1 and from=1. Nothing happens until heartUser has loaded.
     */
    public void onHeartClick() {
        if (heartUser.get() != null) {
            CoreManager.getStatisticCore().reportUserCardClick("8", String.valueOf(heartUser.get().userId));
            Router.go(String.format("/GVJump/Jump/user/user_info?uid=%s&passed=%s&from=%s",
                    heartUser.get().userId, 1, "1"));
        }

    }

    public void sendGift() {
        if (mGiftCallback != null) {
            mGiftCallback.onSendGift();
        }
    }

    /**
     * After this is set, mShowSendGift reflects the new callback on its next get().
     */
    void setGiftCallback(SendGiftCallback giftCallback) {
        mGiftCallback = giftCallback;
    }

    public void medalJump(long medalId, String medalClickUrl) {
        if (mCallback != null) {
            mCallback.onMedalJump(medalId, medalClickUrl);
        }
    }

    /**
     * Forwards the click only once a value tag has been stored.
     */
    public void onClickUserValueTag() {
        if (mCallback != null && mUserValueTag.get() != null) {
            mCallback.onUserValueTagClick(mUserValueTag.get());
        }
    }

    private SendGiftCallback mGiftCallback;

    public interface SendGiftCallback {
        public void onSendGift();
    }

    /**
     * Attaches the listener as an extra binding variable to every item of its list, so items can
     * call back without holding this view model.
     */
    public void setMedalItemClickListener(UserMedalViewModel.OnMedalItemClickListener medalItemClickListener) {
        medalItemView.bindExtra(13, medalItemClickListener);
    }

    public void setGameNickItemClickListener(GameNickItemViewModel.OnGameNickItemClickListener gameNickItemClickListener) {
        gameNickItemView.bindExtra(21, gameNickItemClickListener);
    }
}
