/*
 * Backs a user profile screen with data-binding observables. The constructor records the profile's
 * user id through setUid and starts two long-lived streams. reqData then fires the profile
 * requests: user info, gifts, vip cards, custom web module, ornament, guardian, medals, call
 * relation, follow counts, charm, scores, current channel, roles and value tag. Simple results go
 * straight into observable fields on the main thread, while several handlers store their result in
 * a field and call updateListView, whose signal is batched over half a second and triggers a
 * background rebuild of items that is handed to the listener as a copy. Core events registered in
 * the constructor keep follow and friend state current, and destroy and clean release the
 * subscriptions and that registration.
 */
package com.yy.mobile.ui.profile.user;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ObservableLong;

import com.alibaba.android.arouter.launcher.ARouter;
import com.duowan.appupdatelib.exception.RequestError;
import com.almefen.zhuiyin.R;
import com.yy.magerpage.util.ColorUtil;
import com.yy.magerpage.util.LengthUtil;
import com.yy.mobile.GarvaToApp;
import com.yy.mobile.aop.TimeLog;
import com.yy.mobile.router.Router;
import com.yy.mobile.router.url.UrlMapping;
import com.yy.mobile.ui.profile.user.item.AccountLevelBindingItem;
import com.yy.mobile.ui.profile.user.item.AccountLevelViewModel;
import com.yy.mobile.ui.profile.user.item.CharacterBindingItem;
import com.yy.mobile.ui.profile.user.item.CharacterItemViewModel;
import com.yy.mobile.ui.profile.user.item.GiftBinddingItem;
import com.yy.mobile.ui.profile.user.item.UserInfoWebItem;
import com.yy.mobile.ui.profile.user.item.VipCardBindingItem;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.utils.SingleToastUtil;
import com.yy.mobile.ui.webview.WebViewKeyBuilder;
import com.yy.mobile.ui.widget.dialog.userinfo.UserMedalViewModel;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.TimeUtils;
import com.yy.mobile.util.ext.RxExtKt;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.retry.RetryHandler;
import com.yy.mobilevoice.common.proto.noble.YypNoble;
import com.yy.mobilevoice.common.proto.recommend.YypRecommend;
import com.yy.mobilevoice.common.proto.relationship.SpfRelationshipchain;
import com.yy.mobilevoice.common.proto.xdsh.YypXdsh;
import com.garvato.business.Env;
import com.garvato.business.call.callserver.CallClientApi;
import com.garvato.business.a.ResultCallback;
import com.garvato.business.config.model.H5UrlConfig;
import com.garvato.business.config.ConfigService;
import com.garvato.business.ent.pb.codec.PbResponse;
import com.garvato.business.follow.IAttentionService;
import com.garvato.business.follow.IFansAndAttentionClient;
import com.garvato.business.follow.FollowCore;
import com.garvato.business.follow.UserInChannelInfo;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.business.gamevoice.IMobileChannelManager;
import com.garvato.business.gamevoice.api.MobileGameInfo;
import com.garvato.business.gamevoice.channel.MobileChannelInfo;
import com.garvato.business.gamevoice.client.IGameRoleClient;
import com.garvato.business.heartguard.view.ScoreFormatter;
import com.garvato.business.im.IImFriendClient;
import com.garvato.business.im.IImFriendCore;
import com.garvato.business.im.ImFriendInfo;
import com.garvato.business.im.chat.ImStore;
import com.garvato.business.im.chat.store.UserOfIm;
import com.garvato.business.prop.IPropCore;
import com.garvato.business.prop.ReceivePropInfo;
import com.garvato.business.report.IReportClient;
import com.garvato.business.revenue.ChargeCore;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.business.strategy.GameStrategyApi;
import com.garvato.business.strategy.service.resp.GetUserCustomizeModuleResp;
import com.garvato.business.strategy.service.resp.QueryRoleAndSkillResp;
import com.garvato.business.user.IUserClient;
import com.garvato.business.user.UserInfo;
import com.garvato.business.user.ornament.AvatarOrnament;
import com.garvato.business.user.ornament.AvatarOrnamentCore;
import com.garvato.business.user.roleandskill.RoleAndSkillManager;
import com.garvato.business.user.UserMedalService;
import com.garvato.business.user.UserService;
import com.garvato.business.user.valueuser.ValuedUserCore;
import com.garvato.business.user.vipcard.UserVipCardClient;
import com.garvato.common.core.CoreError;
import com.garvato.common.core.CoreEvent;
import com.garvato.common.core.CoreFactory;
import com.garvato.common.core.CoreManager;

import app.retry.RetryObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import tv.athena.util.taskexecutor.CoroutinesTask;

public class UserInfoFragViewModel {

    /**
     * Key of the shared RxUtils channel that updateListView pushes to and initRxRegister listens
     * on; both sides must use this same string for a rebuild to happen.
     */
    private static final String REFRESH_SIGNAL = "UserInfoFragViewModelrefresh_signal";
    public final ObservableBoolean isMySelf;
    public final ObservableBoolean isFriend;
    public final ObservableBoolean isFollow;
    public final ObservableLong mYyid;
    public final ObservableBoolean isPassedFriend;
    public final ObservableInt mCurrentGender;
    public final ObservableBoolean isShowValueTag;//是否显示价值标签
    public final ObservableField<UserInfo> mCurUser;
    public final ObservableField<String> userPortrait;
    public final ObservableField<String> userNick;
    public final ObservableField<String> userOriginalNick;
    public final ObservableBoolean hadRemarkNick;
    public final ObservableField<String> callTimeLength;//通话时长
    public final ObservableField<String> callValue;
    public final ObservableField<String> userYYId;
    public final ObservableField<String> userFansCount;
    public final ObservableField<String> userFollowCount;
    public final ObservableField<String> userCharmValue;
    public final ObservableField<UserInChannelInfo> userInChannelInfo; // 当前在线频道
    public final ObservableField<YypRecommend.ValuableTag> mCurrentUserValueTag; //用户信息标签
    public final ObservableField<UserInfo> mHeartUser; //守护信息
    public final ObservableField<String> heartUserPortrait; //守护人头像
    public final ObservableField<String> heartUserNick; //守护人昵称
    public final ObservableField<String> heartValue;
    public final ObservableBoolean hasHeartUser;
    public final ObservableList<UserMedalViewModel> userMedalViewModels;
    public final ItemBinding<UserMedalViewModel> medalItemView;
    public final ObservableBoolean hasMedal;
    /**
     * Rows of the profile list, rebuilt from scratch on each batched refresh. It is a synchronized
     * list and the rebuild also locks on it, so a copy taken inside that lock never shows a
     * half-built list.
     */
    public final List<UserInfoBindingListItem> items;
    public final ObservableBoolean isItemsEmpty;
    public final ObservableField<UserInfoFragListener> mListener;
    private static final String TAG = "UserInfoFragViewModel";
    /**
     * Vip cards of the viewed user, replaced by reqUserVipCards; a non-empty list adds the
     * card-pack header and the card row to the rebuilt list.
     */
    private List<YypNoble.UserVipCard> mUserVipCards;

    /**
     * At most three role-and-skill entries, replaced on each requestRoleAndSkill result; an empty
     * result stores an empty list rather than null.
     */
    private List<QueryRoleAndSkillResp.Info> gameNickInfos;

    /**
     * Holds most request subscriptions; reqData disposes it and makes a new one, and clean
     * disposes it at teardown.
     */
    private CompositeDisposable mDisposable;

    private List<MobileGameInfo> mChannels;

    private MobileChannelInfo mAmuseChannel;

    /**
     * Diamond balance, set only by queryMyDiamonds, which reqData calls only when the profile
     * belongs to the logged-in user.
     */
    private long userAmount;

    /**
     * Account-level section model, created in setUid for a positive id; the score result in
     * reqData writes into it and the list rebuild reads it.
     */
    AccountLevelViewModel mAccountLevelViewModel;

    /**
     * Received gifts; a synchronized list because reqUserGift replaces its contents from a
     * main-thread handler while the rebuild iterates it inside a CoroutinesTask.
     */
    private List<ReceivePropInfo> receivePropInfos;

    /**
     * Set only when the fetched module passes hadWeb; a non-null value appends a web item at the
     * end of the list.
     */
    private GetUserCustomizeModuleResp.Data mWebConfig;//h5 web 配置

    /**
     * This and the next three subscriptions are kept outside mDisposable, so reqData's reset
     * leaves them running; destroy is what disposes them.
     */
    private Disposable updateUIDisposable;

    private Disposable gameUpdateDisposable;

    private Disposable userValueTagDisposable;

    private Disposable valueTagInWhiteListDisposable;

    /**
     * Makes the gift-show statistic go out once per view model, on the first rebuild that sees any
     * received gift.
     */
    private boolean reportGiftShow = false;

    @TimeLog
    public UserInfoFragViewModel(UserInfoFragListener listener, long uid, boolean isPassed) {
        isMySelf = new ObservableBoolean();
        isFriend = new ObservableBoolean();
        isFollow = new ObservableBoolean();
        mYyid = new ObservableLong();
        isPassedFriend = new ObservableBoolean();
        mCurrentGender = new ObservableInt();
        isShowValueTag = new ObservableBoolean(false);
        mCurUser = new ObservableField<>();
        userPortrait = new ObservableField<>();
        userNick = new ObservableField<>();
        userOriginalNick = new ObservableField<>();
        hadRemarkNick = new ObservableBoolean();
        callTimeLength = new ObservableField<>();
        callValue = new ObservableField<>();
        userYYId = new ObservableField<>();
        userFansCount = new ObservableField<>("0");
        userFollowCount = new ObservableField<>("0");
        userCharmValue = new ObservableField<>("0");
        userInChannelInfo = new ObservableField<>();
        mCurrentUserValueTag = new ObservableField<>();
        mHeartUser = new ObservableField<>();
        heartUserPortrait = new ObservableField<>();
        heartUserNick = new ObservableField<>();
        heartValue = new ObservableField<>();
        hasHeartUser = new ObservableBoolean();
        userMedalViewModels = new ObservableArrayList<>();
        // Medal rows use the list_item_user_medal_new layout; setMedalItemClickListener later adds
        // the click handler to this same binding.
        medalItemView = ItemBinding.of(16, R.layout.list_item_user_medal_new);
        hasMedal = new ObservableBoolean();
        items = Collections.synchronizedList(new ArrayList<>());
        isItemsEmpty = new ObservableBoolean();
        mListener = new ObservableField<>();
        gameNickInfos = new ArrayList<>();
        mDisposable = new CompositeDisposable();
        receivePropInfos = Collections.synchronizedList(new ArrayList<>());
        mUserVipCards = new ArrayList<>();
        CoreManager.registerAnnotatedClient(this);
        mListener.set(listener);
        if (uid > 0) {
            isPassedFriend.set(isPassed);
            setUid(uid);
        }
        initDispose();
        initRxRegister();
    }

    /*
      format like 345, 2,345, 3.5w
     */
    private String formatScore(long score) {
        // Under 1000 the number is printed as is; from 10,000 it is divided by 10,000 and suffixed
        // with w; in between it is only grouped. Examples: 345 gives 345, 2345 gives 2,345, 34,500
        // gives 3.45w, and 12,345,678 switches to the pattern without decimals, so 1234.5678
        // rounds to 1,235w.
        final int D_K = 1000;
        final int D_w = 10000;
        final int D_M = 10000 * 1000;
        if (score < D_K) {
            return String.format("%s", score);
        }
        DecimalFormat format;
        if (score >= D_M) {
            format = new DecimalFormat("#,###");
        } else {
            format = new DecimalFormat("#,###.###");
        }
        if (score >= D_w) {
            return String.format("%sw", format.format(score / 10000d));
        }
        return String.format("%s", format.format(score));
    }

    /**
     * Returns a copy of the score response with defaults filled in for each track whose medal id
     * is 0: a fixed medal image, a grey background, dark text and a ranking page URL. Tracks with
     * a non-zero medal id pass through unchanged.
     */
    private YypNoble.PbGetUserScoreResp formatUserScore(YypNoble.PbGetUserScoreResp scoreResp) {
        YypNoble.PbGetUserScoreResp.Builder builder = scoreResp.toBuilder();
        if (builder.getWealthMedalId() == 0) {
            builder.setWealthMedal("https://cdn.voiceapp.example/d31736826d4641f78656cc344c6e0be6.png");
            builder.setWealthBgColor("#f1f1f1");
            builder.setWealthFontColor("#333333");

            // The URL comes from the H5 config first; when that is null the built-in page is
            // chosen by service setting, the test page under Env.SvcSetting.Test and the
            // production page otherwise.
            String url = CoreManager.getCore(ConfigService.class).getH5UrlConfig().richBank;
            if (url == null) {
                if (Env.getInstance().getSvcSetting() == Env.SvcSetting.Test) {
                    url = "https://m-test.voiceapp.example/page/richBankList/#/index";
                } else {
                    url = "https://m.voiceapp.example/page/richBankList/#/index";
                }
            }
            builder.setWealthJumpUrl(url);
        }
        if (builder.getStarShineMedalId() == 0) {
            builder.setStarShineMedal("https://cdn.voiceapp.example/69b35a98cd80420ba1d7e5a1e0cff50c.png");
            builder.setStarShineBgColor("#f1f1f1");
            builder.setStarShineFontColor("#333333");
            // Same config-then-fallback rule as the wealth track, but with a single fallback for
            // every environment.
            String url = CoreManager.getCore(ConfigService.class).getH5UrlConfig().startLevel;
            if (url == null) {
                url = "https://pages.voiceapp.example/shouyou/star-level/";
            }
            builder.setStarShineJumpUrl(url);
        }

        return builder.build();
    }

    /**
     * Builds the card background for a score track: a top-to-bottom gradient from the parsed color
     * to the color value 0, which is fully transparent, with a corner radius of 8 converted to
     * pixels by LengthUtil against the app context.
     */
    private GradientDrawable getScoreBg(String color) {
        int[] colors = {ColorUtil.INSTANCE.parseColor(color), 0};
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        final double radius = 8.0;
        drawable.setCornerRadius(LengthUtil.Companion.length2px(radius, GarvaToApp.getContext()));
        return drawable;
    }

    /**
     * Re-queries roles and skills whenever the manager emits true; false emissions are ignored.
     * The subscription is kept in gameUpdateDisposable so destroy can end it.
     */
    private void initDispose() {
        gameUpdateDisposable = CoreManager.getCore(RoleAndSkillManager.class)
                .observeRoleAndSkillUpdate()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(needUpdate -> {
                    if (needUpdate) {
                        requestRoleAndSkill();
                    }
                });
    }

    /**
     * Consumer side of updateListView. Integer signals on REFRESH_SIGNAL are collected in 500 ms
     * windows and empty windows are dropped, so a burst such as five results landing within 200 ms
     * causes one rebuild instead of five.
     */
    @SuppressLint("CheckResult")
    private void initRxRegister() {
        updateUIDisposable = RxUtils.instance()
                .addObserver(REFRESH_SIGNAL)
                .ofType(Integer.class)
                .buffer(500, TimeUnit.MILLISECONDS)
                .filter(new Predicate<List<Integer>>() {
                    @Override
                    public boolean test(List<Integer> integers) throws Exception {
                        return integers.size() > 0;
                    }
                })
                .subscribe(data -> {
                    if (items != null) {
                        // The rebuild runs in a CoroutinesTask rather than in the Rx subscriber,
                        // and reads fields that main-thread handlers write, which is why items and
                        // receivePropInfos are synchronized lists.
                        CoroutinesTask<List<UserInfoBindingListItem>> task = new CoroutinesTask<>(_object -> {
                            synchronized (items) {
                            // Each rebuild starts from an empty list, so no row is appended twice;
                            // the order below is the on-screen order: account level, vip cards,
                            // gift header and gifts, then the web module.
                            items.clear();

                            // Account-level rows need a loaded score and either the viewer's own
                            // profile or at least one positive score; another user whose wealth
                            // and star scores are both 0 gets no account-level section.
                            if (mAccountLevelViewModel != null && mAccountLevelViewModel.mUserScore.get() != null
                                    && (mAccountLevelViewModel.isMySelf.get()
                                    || mAccountLevelViewModel.mUserScore.get().getWealthScore() > 0
                                    || mAccountLevelViewModel.mUserScore.get().getStarShineScore() > 0)) {
                                items.add(new CharacterBindingItem(new CharacterItemViewModel("账号等级", () -> {
                                })));
                                items.add(new AccountLevelBindingItem(mAccountLevelViewModel));
                            }

                            // The card-pack header's click reports the tap and opens the
                            // configured pack page in a web view, with the user id appended
                            // straight onto the configured URL.
                            if (mUserVipCards.size() > 0) {
                                items.add(new CharacterBindingItem(new CharacterItemViewModel("贵宾卡包", () -> {
                                    CoreManager.getStatisticCore().reportVipCardPackClick(String.valueOf(mYyid.get()));
                                    String url = CoreManager.getCore(ConfigService.class).getH5Url("channel_vip_pack_url");
                                    ARouter.getInstance()
                                            .build("/GVJump/Jump/jsweb")
                                            .with(WebViewKeyBuilder.with().setWebUrl(url + mYyid.get()).setWebTitle("贵宾卡包").build())
                                            .navigation();
                                })));

                                // Tapping a card enters the card's room through NavigationUtils,
                                // then reports the card; an expire time of 0 or less is reported
                                // as an empty string instead of a formatted time.
                                items.add(new VipCardBindingItem(mUserVipCards, (context, card) -> {
                                    NavigationUtils.toGameVoiceChannel(context, card.getRoomId(), 0);
                                    String expireTime = card.getExpireTime() <= 0 ? "" : TimeUtils.getTimeStringFromMillis(card.getExpireTime());
                                    CoreManager.getStatisticCore().reportVipCard(
                                            String.valueOf(card.getCardId()),
                                            expireTime,
                                            String.valueOf(card.getUid()),
                                            String.valueOf(card.getRoomId()),
                                            card.getBgImgUrl()
                                    );
                                })
                                );
                            }

                            // Only gifts with a positive count are counted as lit; the gift row
                            // further down still receives the whole receivePropInfos list.
                            List<ReceivePropInfo> retList = new ArrayList<>();
                            for (ReceivePropInfo propInfo : receivePropInfos) {
                                if (propInfo.count > 0) {
                                    retList.add(propInfo);
                                }
                            }
                            CharSequence des;
                            if (retList.size() > 0) {
                                des = String.format("共点亮了%d款礼物", retList.size());
                            } else {
                                des = "收到1钻石礼物就可点亮礼物图标哦~";
                            }
                            SpannableStringBuilder sb = new SpannableStringBuilder(des);
                            if (retList.size() > 0) {
                                // Colors just the number in the count message. The number starts
                                // after the four leading characters, so with 12 lit gifts the span
                                // runs from index 4 to 6, covering exactly the two digits.
                                sb.setSpan(new ForegroundColorSpan(Color.parseColor("#FF9523")), 4, String.valueOf(retList.size()).length() + 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                            }

                            // The header title switches on isMySelf, and when no gift is lit the
                            // plain hint is shown without a span. Its click sends the matching own
                            // or other click statistic plus a gift-entry statistic with 1 for self
                            // and 2 for others, then routes to the received-gift list of mYyid.
                            items.add(new CharacterBindingItem(new CharacterItemViewModel(isMySelf.get() ? "我的礼物" : "TA的礼物", retList.size() > 0? sb : des, () -> {
                                if (isMySelf.get()) {
                                    CoreManager.getCore(StatisticReport.class).reportMyGiftClick();
                                } else {
                                    CoreManager.getCore(StatisticReport.class).reportOtherGiftClick(mYyid.get() + "");
                                }
                                String tapFrom = isMySelf.get() ? "1" : "2";
                                String uid = mYyid.get() + "";
                                CoreManager.getCore(StatisticReport.class).reportGiftEntry(tapFrom, uid);
                                Router.go(String.format("/GVJump/Jump/user/receive_gift_list?uid=%s", mYyid.get() + ""));
                            })));

                            GiftBinddingItem receivedGiftsBindingItem = new GiftBinddingItem(receivePropInfos);
                            items.add(receivedGiftsBindingItem);
                            // isHasGift is 1 when any gift is lit and 2 otherwise; with an empty
                            // receivePropInfos nothing is sent and reportGiftShow stays false, so
                            // a later rebuild with gifts can still report.
                            if (receivePropInfos.size() > 0 && !reportGiftShow) {
                                reportGiftShow = true;
                                String source = isMySelf.get() ? "1" : "2";
                                String isHasGift = retList.size() > 0 ? "1" : "2";
                                String uid = mYyid.get() + "";
                                CoreManager.getCore(StatisticReport.class).reportGiftShow(source, isHasGift, uid);
                            }
                            if (mWebConfig != null) {
                                items.add(new UserInfoWebItem(mWebConfig));
                            }
                            // A copy is returned so the listener holds a list that later rebuilds,
                            // which clear and refill items, do not change under it.
                            return new ArrayList<>(items);
                            }
                        });
                        task.setLaunchContext(CoroutinesTask.defaultDispatcher);
                        task.setTaskContext(CoroutinesTask.defaultDispatcher);
                        // The result is delivered to the listener as onChannelDataUpdate. The list
                        // passed is a copy of items, taken while the rebuild holds its lock.
                        task.setResponseCallback(objects -> {
                            if (mListener != null) {
                                mListener.get().onChannelDataUpdate(objects);
                            }
                            return null;
                        });
                        // run starts the task and the subscriber returns at once; the rebuilt list
                        // arrives later through the response callback set above.
                        task.run();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // In RxJava an error ends the subscription, so after this is logged later
                        // updateListView calls no longer lead to a rebuild.
                        MLog.error(TAG, "update error", throwable);
                    }
                });
    }

    /**
     * Fetches follow statistics for mYyid and hands them to setFansNum on the main thread; errors
     * are only logged, leaving the previous counts on screen. Called from reqData and after follow
     * and unfollow successes.
     */
    private void queryFansAndAttentionNum() {
        CoreManager.getCore(FollowCore.class).queryStatisticsInfo(mYyid.get(), SpfRelationshipchain.RelationshipType.FOLLOW_RELATIONSHIP)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> {
                    MLog.info(TAG, "queryRelationshipStatisticsInfoUnion data:" + info);
                    setFansNum(info);
                }, throwable -> {
                    MLog.error(TAG, "queryRelationshipStatisticsInfoUnion err", throwable);
                });
    }

    /**
     * Each emitted balance overwrites userAmount and asks for a list rebuild; the subscription
     * lives in mDisposable, so the next reqData or clean ends it.
     */
    private void queryMyDiamonds() {
        mDisposable.add(CoreManager.getCore(ChargeCore.class).balanceStream().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(balance -> {
                    MLog.info(TAG, "getBalance response: %s", balance);
                    userAmount = balance;
                    updateListView();
                }, throwable -> MLog.info(TAG, "queryMyDiamonds throwable: %s", throwable)));
    }

    /**
     * Skipped when mYyid is 0 or less. A module without web content leaves mWebConfig as it was
     * and triggers no rebuild.
     */
    @SuppressLint("CheckResult")
    private void reqUserCustomModule() {
        if (mYyid.get() > 0) {
            Disposable disposable = CoreManager.getCore(UserService.class).fetchCustomizeModule(mYyid.get())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((GetUserCustomizeModuleResp.Data data) -> {
                        if (GetUserCustomizeModuleResp.Data.hadWeb(data)) {
                            mWebConfig = data;
                            updateListView();
                        }
                    }, RxUtils.errorConsumer("getUserCustomModule"));

            mDisposable.add(disposable);
        }
    }

    @SuppressLint("CheckResult")
    private void reqUserGift() {
        Disposable disposable = CoreManager.getCore(IPropCore.class).requestAnchorRecvProps(mYyid.get())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((response) -> {
                    MLog.debug(TAG, "queryMyReceiveGiftByNum response: %s", response.recvPropsList);
                    // On a successful response the whole gift list is replaced, not merged; an
                    // unsuccessful response keeps the previous list and triggers no rebuild.
                    if (response.isSuccess()) {
                        receivePropInfos.clear();
                        receivePropInfos.addAll(response.recvPropsList);
                        updateListView();
                    }
                }, throwable -> MLog.info(TAG, "queryMyReceiveGiftByNum throwable: %s", throwable));
        mDisposable.add(disposable);
    }

    /**
     * Loads the profile owner and fills the header fields. reqData passes true, while
     * onRequestEditUser and onUploadPortrait go through reqUserInfo() with false.
     */
    private void reqUserInfo(boolean fresh) {
        Disposable disposable = CoreManager.getCore(UserService.class).getUserInfoObservable(mYyid.get(), fresh)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userInfo -> {
                    if (userInfo != null) {
                        // Works on a new UserInfo built from the received one and publishes it
                        // through mCurUser; the small male icon is chosen when isMale is true and
                        // the female icon otherwise.
                        UserInfo user = new UserInfo(userInfo);
                        mCurUser.set(user);
                        int gender = user.isMale() ? R.drawable.ic_sex_male_small : R.drawable.ic_sex_female_small;
                        mCurrentGender.set(gender);
                        // A yyId of 0 is shown as an empty string rather than as 0.
                        userYYId.set(userInfo.yyId == 0 ? "" : String.valueOf(userInfo.yyId));
                        userPortrait.set(userInfo.iconUrl_640_640);
                        UserOfIm localUser = ImStore.instance.getState().getMemberByUid(mYyid.get());
                        // An IM remark replaces the nickname when the IM store holds a non-empty
                        // remark for this user and the profile is not the logged-in user's own.
                        // The remark is cut to 12 characters and a plain nickname to 20, while
                        // userOriginalNick keeps an uncut nickname, taken from the IM store in the
                        // remark case.
                        if (localUser != null && !TextUtils.isEmpty(localUser.getRemarks()) && user.userId != CoreManager.getAuthCore().getUserId()) {
                            final int remarkLimit = 12;
                            hadRemarkNick.set(true);
                            userNick.set(StringUtils.getLimitString(localUser.getRemarks(), remarkLimit));
                            userOriginalNick.set("昵称：" + localUser.getNickName());
                        } else {
                            final int nickLimit = 20;
                            hadRemarkNick.set(false);
                            userNick.set(StringUtils.getLimitString(userInfo.nickName, nickLimit));
                            userOriginalNick.set("昵称：" + userInfo.nickName);
                        }
                        // The header background is loaded from the medium avatar URL and icon
                        // index after the text fields are set.
                        if (mListener.get() != null) {
                            mListener.get().onLoadHeadViewBg(userInfo.getMediumUrl(), userInfo.iconIndex);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        MLog.error(TAG, "getUser error...%s", throwable.getCause());
                    }
                });
        mDisposable.add(disposable);
    }

    /**
     * Watches whether the current user may see value tags; on each true emission with a positive
     * mYyid it fetches the tag for the viewed user. A false emission does not reset
     * isShowValueTag.
     */
    private void reqUserValueTag() {
        valueTagInWhiteListDisposable = CoreManager.getCore(ValuedUserCore.class).observeValuedUserState()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(inWhiteList -> {
                    long yyId = mYyid.get();
                    if (yyId > 0) {
                        if (inWhiteList) {
                            // Each true emission replaces userValueTagDisposable, so the field
                            // holds only the latest fetch for destroy to dispose.
                            userValueTagDisposable = CoreManager.getCore(ValuedUserCore.class).fetchUserValueTag(yyId)
                                    .subscribe(valuableTag -> {
                                        mCurrentUserValueTag.set(valuableTag);
                                        int mCnnType = valuableTag.getValuableTypeValue();
                                        // A type under 99 shows the tag only on someone else's
                                        // profile and leaves isShowValueTag unchanged on one's
                                        // own; a type of 99 or more hides it, and a fetch error
                                        // hides it too.
                                        if (mCnnType < 99) {//类型小于99时，在他人资料页显示标签
                                            if (!isMySelf.get())
                                                isShowValueTag.set(true);
                                        } else {
                                            isShowValueTag.set(false);
                                        }
                                    }, err -> isShowValueTag.set(false));
                        }
                    }
                }, RxUtils.errorConsumer("isInWhiteList"));
    }

    private void reqUserVipCards() {
        // A null result and onFailed both leave mUserVipCards untouched. The user-view statistic
        // below is sent as soon as the request is started, not when it completes.
        CoreManager.getCore(UserVipCardClient.class).queryVipCardsByUid(mYyid.get(), 1, 4,
                new ResultCallback<List<YypNoble.UserVipCard>>() {
                    @Override
                    public void onSuccessed(List<YypNoble.UserVipCard> data) {
                        if (data != null) {
                            mUserVipCards.clear();
                            mUserVipCards.addAll(data);
                            updateListView();
                        }
                    }

                    @Override
                    public void onFailed(String msg) {

                    }
                });
        CoreManager.getStatisticCore().reportUserView(String.valueOf(mYyid.get()));
    }

    @SuppressLint("CheckResult")
    private void requestRoleAndSkill() {
        RoleAndSkillManager roleAndSkillCore = CoreManager.getCore(RoleAndSkillManager.class);
        roleAndSkillCore.queryRoleAndSkill(mYyid.get())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(infos -> {
                    if (!FP.empty(infos)) {
                        // A list of three or more keeps its first three entries, so five entries
                        // become entries 0 to 2; a null or empty list clears gameNickInfos. Every
                        // result asks for a list rebuild.
                        if (infos.size() > 2) {
                            gameNickInfos = infos.subList(0, 3);
                        } else {
                            gameNickInfos = infos;
                        }
                    } else {
                        gameNickInfos = new ArrayList<>();
                    }
                    updateListView();
                }, RxUtils.errorConsumer("IRoleAndSkillCore#getAll"));
    }

    private void reqUserInfo() {
        reqUserInfo(false);
    }

    /**
     * Editing the profile or uploading a portrait reloads the header without the fresh flag,
     * whatever success or error the event reports.
     */
    @CoreEvent(coreClientClass = IUserClient.class)
    public void onRequestEditUser(boolean success, String message) {
        reqUserInfo();
    }

    @CoreEvent(coreClientClass = IUserClient.class)
    public void onUploadPortrait(String toke, Map<String, String> ex, RequestError error) {
        reqUserInfo();
    }

    /**
     * Reads the follow state for yyid and writes it into isFollow on the main thread; setUid calls
     * it, so isFollow fills in after setUid returns.
     */
    private void setFollow(long yyid) {
        CoreManager.getCore(IAttentionService.class).checkAttention(yyid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isFollow::set);
    }

    // 刷新信号在 500ms 内合并后再重建列表
    private void updateListView() {
        // The pushed value is an Integer because the consumer filters the stream with
        // ofType(Integer.class); the value itself is never read, only the batch size.
        RxUtils.instance().push(REFRESH_SIGNAL, 1);
    }

    //添加关注
    @CoreEvent(coreClientClass = IFansAndAttentionClient.class)
    public void addAttentionUserSuccess(long yyid) {
        // isFollow is set only when the event is for the shown user, but the counts are re-queried
        // for any followed user.
        if (mYyid.get() == yyid) {
            isFollow.set(true);
        }
        queryFansAndAttentionNum();
    }

    /**
     * Sends the add-follow statistic with source 2, then asks IAttentionService to follow;
     * isFollow changes later, in addAttentionUserSuccess.
     */
    public void addAttention(long attention) {
        CoreManager.getCore(StatisticReport.class).reportAddAttention("2", attention + "");
        CoreManager.getCore(IAttentionService.class).followUser(attention);
    }

    // 添加关注失败
    @CoreEvent(coreClientClass = IFansAndAttentionClient.class)
    public void addAttentionUserFailed(String msg, boolean attentioned) {

    }

    // 取消关注
    public void cancelAttention(long yyid) {
        // Mirrors addAttention with source 1; isFollow is cleared later, in
        // deleteAttentionUserSuccess.
        CoreManager.getCore(StatisticReport.class).reportCancelAttention("1", yyid + "");
        CoreManager.getCore(IAttentionService.class).unfollowUser(yyid, true);
    }

    // 取消关注成功
    @CoreEvent(coreClientClass = IFansAndAttentionClient.class)
    public void deleteAttentionUserSuccess(long yyid, boolean attentionMutual) {
        // Clears isFollow for any unfollow event, whatever yyid it carries, then re-queries the
        // counts.
        isFollow.set(false);
        queryFansAndAttentionNum();
    }

    /**
     * isFriend is not changed here; it changes when onDeleteFriendNotify fires.
     */
    public void deleteFriend(long yyId) {
        CoreFactory.getCore(IImFriendCore.class).removeFriend2(yyId);
    }

    // 取消关注失败
    @CoreEvent(coreClientClass = IFansAndAttentionClient.class)
    public void deleteAttentionUserFailed(String errMsg) {

    }

    /**
     * Does nothing until the guardian user has loaded; otherwise it reports the click and opens
     * that user's profile with passed=1.
     */
    public void onHeartUserClick() {
        if (mHeartUser.get() == null) {
            return;
        }
        if (mHeartUser.get() != null) {
            CoreManager.getStatisticCore().reportHeartUserClick("6", String.valueOf(mHeartUser.get().userId));
            Router.go(String.format("/GVJump/Jump/user/user_info?uid=%s&passed=%s", mHeartUser.get().userId, 1));
        }
    }

    /**
     * The active count is shown as follows and the passive count as fans. Counts above 10,000
     * become thousands with one decimal, so 12,345 fans show as 12.3k, while exactly 10,000 shows
     * as 10000.
     */
    public void setFansNum(SpfRelationshipchain.RelationshipStatisticsInfo info) {
        if (null != info) {
            long count = info.getSingleActiceNum();
            long fans = info.getSinglePassiveNum();
            userFansCount.set(fans > 10000 ? String.format(Locale.CHINA, "%.1fk", fans / 1000.0) : ("" + fans));
            userFollowCount.set(count > 10000 ? String.format(Locale.CHINA, "%.1fk", count / 1000.0) : ("" + count));
        }
    }

    /**
     * Both list links react only on one's own profile; tab 0 opens follows and tab 1 opens fans.
     */
    public void attentionClick() {
        if (isMySelf.get()) {
            Router.go(String.format("/GVJump/Jump/user/fans_attentions?user_id=%s&tab=%s", mYyid.get(), "0"));
        }
    }

    public void fansClick() {
        if (isMySelf.get()) {
            Router.go(String.format("/GVJump/Jump/user/fans_attentions?user_id=%s&tab=%s", mYyid.get(), "1"));
        }
    }

    public void myChannelClick() {
        CoreManager.getCore(StatisticReport.class).reportMyChannelClick("2");
        Router.go("/GVJump/Jump/user/my_channels");
    }

    public void setMedalItemClickListener(UserMedalViewModel.OnMedalItemClickListener listener) {
        medalItemView.bindExtra(13, listener);
    }

    /**
     * Ends the streams kept outside mDisposable; it neither unregisters core events nor touches
     * mDisposable, which clean handles, so a full teardown calls both.
     */
    public void destroy() {
        if (gameUpdateDisposable != null && !gameUpdateDisposable.isDisposed()) {
            gameUpdateDisposable.dispose();
        }

        RxExtKt.safeDispose(valueTagInWhiteListDisposable);
        RxExtKt.safeDispose(userValueTagDisposable);
        RxExtKt.safeDispose(updateUIDisposable);
    }

    public void clean() {
        CoreManager.unregisterClient(this);
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    public boolean isPassFriend() {
        return isPassedFriend.get();
    }

    /**
     * A successful game nickname deletion re-queries game roles for mYyid through GameStrategyApi;
     * a failure does nothing.
     */
    @CoreEvent(coreClientClass = IGameRoleClient.class)
    public void onDelGameNickResult(boolean success, String message) {
        if (success) {
            CoreManager.getCore(GameStrategyApi.class).queryGameRole(mYyid.get(), isMySelf.get());
        }
    }

    /**
     * Every friend-add notification marks the shown user as a friend without comparing uid to
     * mYyid, then tells the listener.
     */
    @CoreEvent(coreClientClass = IImFriendClient.class)
    public void onAddFriendNotify(long uid, int folder, ImFriendInfo friendInfo) {
        MLog.info(TAG, " onAddFriendNotify uid = " + uid + " folder = " + folder + " friendInfo = " + friendInfo.toString());
        isFriend.set(true);
        if (mListener != null) {
            mListener.get().onIsFriendChanged();
        }
    }

    /**
     * Every delete notification clears isFriend, whatever success flag or error it carries, then
     * tells the listener.
     */
    @CoreEvent(coreClientClass = IImFriendClient.class)
    public void onDeleteFriendNotify(boolean success, long appId, CoreError coreError) {
        isFriend.set(false);
        if (mListener != null) {
            mListener.get().onIsFriendChanged();
        }
    }

    /**
     * Report outcomes only show a toast; no profile state changes.
     */
    @CoreEvent(coreClientClass = IReportClient.class)
    public void reportSuccess() {
        MLog.info(TAG, "reportSuccess");
        SingleToastUtil.showToast("举报成功! 我们会尽快对您举报的用户进行处理");
    }

    @CoreEvent(coreClientClass = IReportClient.class)
    public void reportFailed() {
        MLog.info(TAG, "reportFailed");
        SingleToastUtil.showToast("举报错误! 请再次点击举报");
    }

    /**
     * Ignored for zero or negative ids. The id is set first because isMySelf, isFriend and the
     * follow query all read mYyid. isFollow is filled asynchronously, so the log line may still
     * show its old value. A new AccountLevelViewModel is built on each call from the friend and
     * self flags as they stand at that moment.
     */
    public void setUid(long yyuid) {
        if (yyuid > 0) {
            mYyid.set(yyuid);
            isMySelf.set(mYyid.get() == CoreManager.getAuthCore().getUserId());

            isFriend.set(CoreFactory.getCore(IImFriendCore.class).isFriend(mYyid.get()));
            setFollow(mYyid.get());
            MLog.info(this, "get yyuid:%s  isPassedFriend:%s  isMyself:%s  isFriend:%s  isFollow:%s",
                    mYyid.get(), isPassedFriend.get(),isMySelf.get(), isFriend.get(), isFollow.get());
            mAccountLevelViewModel = new AccountLevelViewModel(isFriend.get(), isMySelf.get(), mYyid.get());
        }
    }

    /**
     * Avatar, tag and rule clicks are forwarded to the listener and dropped when none is set.
     */
    public void clickUserHear() {
        if (mListener == null || mListener.get() == null) return;
        mListener.get().onClickUserAvatar();
    }

    public void onClickUserTag() {
        if (mListener == null || mListener.get() == null) return;
        mListener.get().onClickUserValueTag(mCurrentUserValueTag.get());
    }

    /**
     * Stores the channel list from this event and asks for a list rebuild; key, error and errors
     * are not checked.
     */
    @CoreEvent(coreClientClass = IGameVoiceClient.class)
    public void updateAllMyChannelList(long key, List<MobileGameInfo> list, CoreError error, String errors) {
        this.mChannels = list;
        updateListView();
    }

    /**
     * Acts only on one's own profile and only when the H5 config has a non-empty cleanHeartGuard
     * page, which is opened as a web page through UrlMapping.
     */
    public void cleanHeartGuard() {
        if (mYyid.get() != CoreManager.getAuthCore().getUserId()) {
            return;
        }
        H5UrlConfig h5Uri = CoreManager.getCore(ConfigService.class).getH5UrlConfig();
        if (h5Uri != null && !StringUtils.isEmpty(h5Uri.cleanHeartGuard)) {
            Router.go(UrlMapping.getFormatJsWeb(h5Uri.cleanHeartGuard));
        }
    }

    public void showHeartGuardRule() {
        if (mListener == null || mListener.get() == null) return;

        mListener.get().onShowHeartGuardRule();
    }

    /**
     * Starts every profile request for mYyid; call it after setUid with a positive id, because the
     * score handler writes into mAccountLevelViewModel. Disposing and replacing mDisposable first
     * cancels the previous round's requests held there, so their late results do not land in the
     * fields.
     */
    @SuppressLint("CheckResult")
    void reqData() {
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = new CompositeDisposable();
        }

        reqUserInfo(true);
        reqUserCustomModule();
        reqUserGift();
        reqUserVipCards();

        // The ornament request is not added to mDisposable; on success the listener loads the logo
        // and svga URLs.
        CoreManager.getCore(AvatarOrnamentCore.class).fetchOrnament(mYyid.get())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetryObserver<AvatarOrnament>() {
                    @Override
                    public void onSuccess(AvatarOrnament ornament) {
                        super.onSuccess(ornament);
                        MLog.debug(TAG, "avatarOrnament %s", ornament);
                        mListener.get().onLoadOrnament(ornament.logoUrl, ornament.svgaUrl);
                    }
                });


        //守护
        Disposable anchorGuardDisposable = CoreManager.getCore(IMobileChannelManager.class).getHeartGuardService()
                .requestAnchorGuard(mYyid.get())
                .subscribeOn(Schedulers.io())
                .flatMap((PbResponse response) -> {
                    // Runs on the io thread, so the guardian score and hasHeartUser are set there
                    // before the guardian's user info is requested. A guardian id of 0 sets
                    // hasHeartUser to false, and fetchUserInfo is called with the id in both
                    // cases.
                    if (response.getData() instanceof YypXdsh.PbYypAnchorGuardResp) {
                        YypXdsh.PbYypAnchorGuardResp resp = (YypXdsh.PbYypAnchorGuardResp) response.getData();
                        heartValue.set(ScoreFormatter.formatScore(resp.getScore()));
                        if (resp.getTuhaoId() != 0) {
                            hasHeartUser.set(true);
                        } else {
                            MLog.warn(TAG, "tuhaoId is invalid...");
                            hasHeartUser.set(false);
                        }
                        return CoreManager.getUserCore().fetchUserInfo(resp.getTuhaoId());
                    }
                    return null;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UserInfo>() {
                               @Override
                               public void accept(UserInfo userInfo) throws Exception {
                                   // The guardian's portrait and nickname are filled only when
                                   // non-null user info comes back.
                                   if (userInfo != null) {
                                       mHeartUser.set(userInfo);
                                       heartUserPortrait.set(userInfo.iconUrl_640_640);
                                       heartUserNick.set(userInfo.nickName);
                                   }
                               }
                           }, error -> MLog.error(TAG, "getAnchorGuard error...%s", error.getCause())
                );

        mDisposable.add(anchorGuardDisposable);
        //勋章
        userMedalViewModels.clear();
        UserMedalService mUserMedalService = CoreManager.getCore(UserMedalService.class);
        Disposable mFetchFamilyMedalDisposal = mUserMedalService.fetchFamilyMedal(mYyid.get())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(familyMedal -> {
                    if (familyMedal != null && !StringUtils.isEmpty(familyMedal.medalLogo)) {
                        MLog.info(TAG, "accept family medal:%s", familyMedal.url);
                        UserMedalViewModel _Item = new UserMedalViewModel(familyMedal.medalLogo, familyMedal.medalName, familyMedal.url);
                        // The family medal goes to the front of the list; contains uses the view
                        // model's equality, so a medal already present is not added again.
                        if (!userMedalViewModels.contains(_Item)) {
                            userMedalViewModels.add(0, new UserMedalViewModel(familyMedal.medalLogo, familyMedal.medalName, familyMedal.url));
                        }
                        hasMedal.set(userMedalViewModels.size() > 0);
                    } else {
                        MLog.info(TAG, "family medal is null...");
                    }
                }, error -> MLog.error(TAG, "get family medals error"));

        mDisposable.add(mFetchFamilyMedalDisposal);

        // User medals are appended after the family medal, skipping null entries and those already
        // present by the view model's equality. A null or empty list leaves hasMedal as it was.
        CoreManager.getCore(UserMedalService.class).refreshUserMedal(mYyid.get(), new UserMedalService.RefreshUserMedalListener() {
            @Override
            public void onRefreshUserMedal(List<YypNoble.UserMedal> userMedals) {
                if (!FP.empty(userMedals)) {
                    for (YypNoble.UserMedal userMedal : userMedals) {
                        if (userMedal != null) {
                            UserMedalViewModel _Item = new UserMedalViewModel(userMedal.getLogo(), "", userMedal.getJumpUrl(), userMedal.getMedalId());
                            if (!userMedalViewModels.contains(_Item)) {
                                userMedalViewModels.add(_Item);
                            }
                        }
                    }
                    MLog.info(TAG, "onRefreshUserMedal size:" + userMedalViewModels.size());
                    hasMedal.set(userMedalViewModels.size() > 0);
                }
            }
        });

        Disposable callDisposable = CoreManager.getCore(CallClientApi.class).queryCallRelation(mYyid.get())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((info) -> {
                    if (info != null) {
                        callValue.set(String.valueOf(info.loveNum));
                        // duration is in seconds and shown as whole minutes, so 150 seconds reads
                        // as 2 分钟.
                        long minutes = TimeUtils.SECONDS.toMinutes(info.duration);
                        callTimeLength.set(String.valueOf(minutes)+"分钟");
                    }
                }, throwable -> {
                });
        mDisposable.add(callDisposable);

        //粉丝数 ，关注数
        queryFansAndAttentionNum();

        //个人资料里面的魅力数值
        Disposable disposable3 = CoreManager.getCore(UserService.class).fetchUserCharm(mYyid.get())
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(charm -> {
                    // Same thousands format as the follow counts: a charm of 25,600 shows as
                    // 25.6k, and 10,000 or less is printed as is.
                    userCharmValue.set(charm > 10000 ? String.format(Locale.CHINA, "%.1fk", charm / 1000.0) : ("" + charm));
                }, RxUtils.errorConsumer("getUserCharm"));

        Disposable disposable4 = CoreManager.getCore(UserService.class).fetchUserScore(mYyid.get())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryHandler(3, "USER_DIALOG_SCORE"))
                .subscribe((resp) -> {
                    // The raw response is pushed to the PAGER_CHANGE channel before defaults are
                    // filled in, so listeners there see medal ids of 0 unchanged.
                    RxUtils.instance().push("PAGER_CHANGE", resp);
                    // Every account-level field is derived from the filled-in response, so a track
                    // with medal id 0 shows the default medal and colors.
                    YypNoble.PbGetUserScoreResp scoreResp = formatUserScore(resp);
                    mAccountLevelViewModel.mUserScore.set(scoreResp);
                    mAccountLevelViewModel.userWealthMedal.set(scoreResp.getWealthMedal());
                    mAccountLevelViewModel.userStarShineMedal.set(scoreResp.getStarShineMedal());
                    mAccountLevelViewModel.mStarShineBg.set(getScoreBg(scoreResp.getStarShineBgColor()));
                    mAccountLevelViewModel.mWealthBg.set(getScoreBg(scoreResp.getWealthBgColor()));
                    mAccountLevelViewModel.mWealthColor.set(ColorUtil.INSTANCE.parseColor(scoreResp.getWealthFontColor()));
                    mAccountLevelViewModel.mStarShineColor.set(ColorUtil.INSTANCE.parseColor(scoreResp.getStarShineFontColor()));
                    mAccountLevelViewModel.mWealthScore.set(formatScore(scoreResp.getWealthScore()));
                    mAccountLevelViewModel.mStarShineScore.set(formatScore(scoreResp.getStarShineScore()));
                    // Another user with at least one score of 0 or less gets a single column
                    // aligned to the start; one's own profile, or two positive scores, gets two
                    // columns spaced around.
                    if (!isMySelf.get() && (mAccountLevelViewModel.mUserScore.get().getWealthScore() <= 0
                            || mAccountLevelViewModel.mUserScore.get().getStarShineScore() <= 0)) {
                        mAccountLevelViewModel.showTwoColumns.set(false);
                        mAccountLevelViewModel.justifyContent.set("flex_start");
                    } else {
                        mAccountLevelViewModel.showTwoColumns.set(true);
                        mAccountLevelViewModel.justifyContent.set("space_around");
                    }
                }, RxUtils.errorConsumer("getUserScore"));
        mDisposable.add(disposable4);
        mDisposable.add(disposable3);

        //查询用户所在频道
        userInChannelInfo.set(null);
        // The one-id list asks about the viewed user only; userInChannelInfo was cleared just
        // above so a previous channel does not linger while the query runs.
        List<Long> uids = new ArrayList<>(1);
        uids.add(mYyid.get());
        Disposable disposable = CoreManager.getCore(IAttentionService.class).queryUserInChannels(uids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((List<UserInChannelInfo> result) -> {
                    if (FP.empty(result)) {
                        return;
                    }
                    for (int i = 0; i < result.size(); i++) {
                        UserInChannelInfo info = result.get(i);
                        if (info != null && info.uid == mYyid.get()) {
                            // The first matching entry that passes the channel test is stored and
                            // triggers a rebuild, then the loop stops; a result with no such entry
                            // leaves userInChannelInfo null.
                            if (!FP.empty(info.channelName) || FP.empty(info.channelId)) {
                                userInChannelInfo.set(info);
                                updateListView();
                                break;
                            }
                        }
                    }
                }, throwable -> MLog.info(TAG, "queryUserInChannelInfo error: %s", throwable));
        mDisposable.add(disposable);

        //游戏数据
        requestRoleAndSkill();
        // Asks GameStrategyApi for the viewed user's channels, tagged with this class's name,
        // right after roles were re-requested above.
        CoreManager.getCore(GameStrategyApi.class).queryMyChannels(mYyid.get(), "UserInfoFragViewModel");

        // The diamond balance is fetched only on the logged-in user's own profile.
        if (mYyid.get() == CoreManager.getAuthCore().getUserId()) {
            queryMyDiamonds();
        }

        // The value-tag stream starts last; like the other fields outside mDisposable it is not
        // cancelled by the next reqData, whose call only replaces valueTagInWhiteListDisposable.
        reqUserValueTag();
    }
}
