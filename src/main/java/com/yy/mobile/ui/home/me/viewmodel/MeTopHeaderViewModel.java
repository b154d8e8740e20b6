/*
 * Backs a user profile header with observable fields that a data-binding layout reads, filling
 * them from several independent Rx requests: profile, avatar ornament, heart-guard user, channel
 * presence and, on one's own page only, the diamond balance. The constructor registers the
 * instance with CoreManager so the annotated callbacks below receive events, and clean() undoes
 * that and disposes every pending request. setUid picks the user and reads the friend and follow
 * flags, then reqData, which needs a live activity, starts the loads. Every subscription shares
 * mDisposable and is also bound to the activity's DESTROY event, and reqUserInfoState tracks only
 * the profile request.
 */
package com.yy.mobile.ui.home.me.viewmodel;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;

import com.alibaba.android.arouter.launcher.ARouter;
import com.duowan.appupdatelib.exception.RequestError;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.almefen.zhuiyin.R;
import com.yy.mobile.router.Router;
import com.yy.mobile.router.url.UrlMapping;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.home.me.widgets.IMeTopHeadViewListener;
import com.yy.mobile.ui.home.me.widgets.MeTopHeaderView;
import com.yy.mobile.ui.profile.user.UserInfoFragListener;
import com.yy.mobile.ui.utils.SingleToastUtil;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.retry.RetryHandler;
import com.yy.mobilevoice.common.proto.recommend.YypRecommend;
import com.yy.mobilevoice.common.proto.xdsh.YypXdsh;
import com.garvato.business.auth.IAuthClient;
import com.garvato.business.config.model.H5UrlConfig;
import com.garvato.business.config.ConfigService;
import com.garvato.business.follow.IFansAndAttentionClient;
import com.garvato.business.follow.IAttentionService;
import com.garvato.business.follow.UserInChannelInfo;
import com.garvato.business.gamevoice.IMobileChannelManager;
import com.garvato.business.heartguard.view.ScoreFormatter;
import com.garvato.business.im.IImFriendCore;
import com.garvato.business.im.chat.ImStore;
import com.garvato.business.im.chat.store.UserOfIm;
import com.garvato.business.im.UniqueIdGenerator;
import com.garvato.business.im.model.action.AddUserToBlacklistAction;
import com.garvato.business.im.model.action.RemoveUsersFromBlackListAction;
import com.garvato.business.im.sdkwrapper.ImProtocol;
import com.garvato.business.report.IReportClient;
import com.garvato.business.revenue.ChargeCore;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.business.strategy.GameStrategyApi;
import com.garvato.business.user.IUserClient;
import com.garvato.business.user.UserInfo;
import com.garvato.business.user.ornament.AvatarOrnament;
import com.garvato.business.user.ornament.AvatarOrnamentCore;
import com.garvato.business.user.UserService;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreFactory;
import com.garvato.common.core.CoreManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MeTopHeaderViewModel {
    private static final String TAG = "MeTopHeaderViewModel";

    /**
     * Public observable fields are read by the bound layout, so each set() below refreshes the
     * view; the profile fields are written on the main thread after observeOn.
     */
    public final ObservableBoolean isMySelf = new ObservableBoolean();
    public final ObservableBoolean isFriend = new ObservableBoolean();
    public final ObservableBoolean isFollow = new ObservableBoolean();
    public final ObservableLong mYyid = new ObservableLong();
    public final ObservableBoolean isPassedFriend = new ObservableBoolean();
    public final ObservableInt mCurrentGender = new ObservableInt();
    public final ObservableBoolean isShowValueTag = new ObservableBoolean(false);
    public final ObservableField<UserInfo> mCurUser = new ObservableField<>();
    public final ObservableField<String> userPortrait = new ObservableField<>();
    public final ObservableField<String> userNick = new ObservableField<>();
    public final ObservableField<String> userSign = new ObservableField<>();
    public final ObservableField<String> userOriginalNick = new ObservableField<>(); // 用户原始昵称
    public final ObservableBoolean hadRemarkNick = new ObservableBoolean(); // 是否有备注昵称
    public final ObservableField<String> callTimeLength = new ObservableField<>();
    public final ObservableField<String> callValue = new ObservableField<>();
    public final ObservableField<String> userYYId = new ObservableField<>();
    public final ObservableField<UserInChannelInfo> userInChannelInfo = new ObservableField<>();
    public final ObservableField<YypRecommend.ValuableTag> mCurrentUserValueTag = new ObservableField<>();
    /**
     * Heart-guard fields are filled only by getHeartUser; hasHeartUser is false until a response
     * with a non-zero tuhaoId arrives.
     */
    public final ObservableField<UserInfo> mHeartUser = new ObservableField<>();
    public final ObservableField<String> heartUserPortrait= new ObservableField<>();
    public final ObservableField<String> heartUserNick= new ObservableField<>();
    public final ObservableField<String> heartValue= new ObservableField<>();
    public final ObservableBoolean hasHeartUser= new ObservableBoolean();
    /**
     * Optional view callback; every use checks it for null because results can arrive before or
     * after the view attaches it.
     */
    public final ObservableField<IMeTopHeadViewListener> mListener = new ObservableField<>();
    /**
     * Holds every live subscription; reqData replaces it with a fresh set, and clean disposes it
     * without replacing it, so requests added after clean are disposed at once.
     */
    private CompositeDisposable mDisposable = new CompositeDisposable();
    /**
     * Cleared by clean; reqData and reqUserInfo check it first and do nothing once it is null or
     * finishing.
     */
    private BaseActivity activity;

    public static final int REQUEST_USER_INFO_STATE_DEFAULT = -1;
    public static final int REQUEST_USER_INFO_STATE_LOADING = 1;
    public static final int REQUEST_USER_INFO_STATE_FAIL = -2;
    public static final int REQUEST_USER_INFO_STATE_SUC = 2;
    /**
     * Positive values mean a profile request is running or has succeeded, negative ones mean none
     * was made or it failed; isReqUserInfo relies on that sign split.
     */
    private int reqUserInfoState = REQUEST_USER_INFO_STATE_DEFAULT;
    private MeTopHeaderView.QueryDiamondListener mQueryDiamondListener;
    public final ObservableField<String> userAmount = new ObservableField<>();//我的钻石数
    /**
     * Chooses which branch putOrRemoveBlacklist takes; nothing in this class changes it except
     * setInBlackList.
     */
    private boolean inBlackList = false;

    public MeTopHeaderViewModel(@NonNull BaseActivity activity, UserInfoFragListener listener, long yyId, boolean isPassedFriend){
        // Registration makes the @CoreClientListener methods live until clean() removes this
        // instance.
        CoreManager.addClient(this);
        this.activity = activity;
        // For a yyId of zero or less the id stays 0 and isPassedFriend is not set; setUid can
        // still be called later.
        if (yyId > 0){
            this.isPassedFriend.set(isPassedFriend);
            setUid(yyId);
        }
    }

    public boolean isReqUserInfo(){
        MLog.info(TAG, "isReqUserInfo reqUserInfoState %s", reqUserInfoState);
        // LOADING (1) and SUC (2) return true; DEFAULT (-1) and FAIL (-2) return false, so a
        // caller can retry after a failure or a logout.
        return reqUserInfoState > 0;
    }

    private void reqUserInfo(){
        this.reqUserInfo(false);
    }

    private void reqUserInfo(boolean isAsync){
        // Returns before touching reqUserInfoState, so the state keeps its previous value when the
        // activity is gone.
        if (activity == null || activity.isFinishing()) {
            MLog.error(TAG,  "reqUserInfo activity is not valid");
            return;
        }
        // Set before subscribing so isReqUserInfo reports true while the request is in flight.
        reqUserInfoState = REQUEST_USER_INFO_STATE_LOADING;
        MLog.info(TAG, "reqUserInfo:" + isAsync);
        UserService userService = CoreManager.getCore(UserService.class);
        // Wrapped with a RetryHandler given 3 and a tag, bound to the activity's DESTROY event and
        // delivered on the main thread, so the field writes below run on the UI thread.
        Disposable subscription = userService
                .getUserInfoObservable(mYyid.get(), isAsync)
                .retryWhen(new RetryHandler(3, "MeTopHeaderViewModel.getUser"))
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> {
                    if (info != null) {
                        MLog.info(TAG, "reqUserInfo info:%s", info);
                        UserInfo userInfo = new UserInfo(info);
                        mCurUser.set(userInfo);
                        // The value stored is a drawable resource id, not a gender code: the male
                        // icon when isMale() holds, otherwise the female icon.
                        mCurrentGender.set(userInfo.isMale() ? R.mipmap.icon_moment_man : R.mipmap.icon_moment_female);
                        // A yyId of 0 shows as an empty string rather than "0".
                        userYYId.set(info.yyId == 0 ? "" : String.valueOf(info.yyId));
                        userPortrait.set(info.iconUrl_640_640);
                        userSign.set(info.signature);
                        // 备注
                        UserOfIm userOfIm = ImStore.instance.getState().getMemberByUid(mYyid.get());

                        // 不是自己 && 备注不为空
                        if (userOfIm != null && !TextUtils.isEmpty(userOfIm.getRemarks()) && userInfo.userId != CoreManager.getAuthCore().getUserId()) {
                            hadRemarkNick.set(true);
                            // The remark is limited to 12 characters here, while a plain nickname
                            // in the else branch gets 20.
                            userNick.set(StringUtils.getLimitString(userOfIm.getRemarks(), 12));
                            userOriginalNick.set("昵称：" + userOfIm.getNickName());
                        } else {
                            hadRemarkNick.set(false);
                            userNick.set(StringUtils.getLimitString(info.nickName, 20));
                            // Cleared so a remark line from an earlier load does not linger.
                            userOriginalNick.set("");
                        }
                        IMeTopHeadViewListener iMeTopHeadViewListener = mListener.get();
                        if(iMeTopHeadViewListener != null){
                            iMeTopHeadViewListener.onLoadMyPortraitBg(info.getMediumUrl(),info.iconIndex);
                        }
                        // Success is recorded only after all fields and the listener are updated.
                        reqUserInfoState = REQUEST_USER_INFO_STATE_SUC;

                    } else {
                        MLog.info(TAG, "reqUserInfo info is null");
                        // A null info counts as failure, the same as an error.
                        reqUserInfoState = REQUEST_USER_INFO_STATE_FAIL;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        MLog.error(TAG, "getUser error...%s", e.getCause());
                        reqUserInfoState = REQUEST_USER_INFO_STATE_FAIL;
                    }
                });

        mDisposable.add(subscription);
    }


    public void clean(){
        CoreManager.removeClient(this);
        if(mDisposable != null){
            mDisposable.dispose();
        }
        this.mQueryDiamondListener = null;
        activity = null;
    }

    @CoreClientListener(coreClientClass = IAuthClient.class)
    public void onLogout() {
        // Resetting to DEFAULT makes isReqUserInfo return false, so the next login triggers a new
        // load.
        reqUserInfoState = REQUEST_USER_INFO_STATE_DEFAULT;
    }


    @CoreClientListener(coreClientClass = IUserClient.class)
    public void onUploadPortrait(String userId, Map<String, String> portraitUrl, RequestError error) {
        // Reloads the profile whatever the error argument holds, so the new portrait shows once
        // the server has it.
        reqUserInfo();
    }

    @CoreClientListener(coreClientClass = IUserClient.class)
    public void onRequestEditUser(boolean success, String error) {
        // Reloads even when success is false, which keeps the header in step with the server's
        // copy.
        reqUserInfo();
    }

    @CoreClientListener(coreClientClass = IFansAndAttentionClient.class)
    public void deleteAttentionUserFailed(String message) {
        // Falls back to a fixed message when the server message is null or empty.
        SingleToastUtil.showToast(FP.empty(message) ? "取消关注失败" : message);
    }

    @CoreClientListener(coreClientClass = IReportClient.class)
    public void reportSuccess() {
        MLog.info(TAG, "reportSuccess");
        SingleToastUtil.showToast("举报成功!" + " " + "我们会尽快对您举报的用户进行处理");
    }

    @CoreClientListener(coreClientClass = IReportClient.class)
    public void reportFailed() {
        MLog.info(TAG, "reportFailed");
        SingleToastUtil.showToast("举报错误!" + " " + "请再次点击举报");
    }


    @SuppressLint("CheckResult")
    public void reqData() {
        if (activity == null || activity.isFinishing()) {
            MLog.error(TAG,  "activity is not valid");
            return;
        }

        // Disposing the old set cancels every request still pending from earlier calls, including
        // the follow check started by setUid, before the new requests are added to a fresh set.
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = new CompositeDisposable();
        }
        MLog.info(TAG, "reqData %s", mYyid.get());


        // Passes true where the constructor path (onUploadPortrait, onRequestEditUser) passes
        // false; its subscription joins the fresh set.
        reqUserInfo(true);
        Disposable subscription = getAvatar();
        mDisposable.add(subscription);
        subscription = getHeartUser();
        mDisposable.add(subscription);

        // Cleared first so a stale channel from a previous user is not shown when the new query
        // returns nothing.
        userInChannelInfo.set(null);
            List<Long> userIds = new ArrayList<Long>(1);
            userIds.add(mYyid.get());
             subscription = CoreManager.getCore(IAttentionService.class).queryUserInChannels(userIds)
                     .retryWhen(new RetryHandler(3, "MeTopHeaderViewModel.queryUserInChannelInfo"))
                     .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                     .subscribeOn(Schedulers.io())
                     .observeOn(AndroidSchedulers.mainThread())
                     .subscribe((Consumer<List<UserInChannelInfo>>) userInChannelInfos -> {
                         // A null or empty list leaves userInChannelInfo null.
                         if (FP.empty(userInChannelInfos)) {
                             return;
                         }
                         // Takes the first non-null entry whose uid matches this profile and that
                         // passes the channel name and id check; break stops at that first match.
                         for (int i = 0; i < userInChannelInfos.size(); i++) {
                             if (userInChannelInfos.get(i) != null) {
                                 if (userInChannelInfos.get(i).uid == mYyid.get() && (!FP.empty(userInChannelInfos.get(i).channelName) || FP.empty(userInChannelInfos.get(i).channelId))) {
                                     userInChannelInfo.set(userInChannelInfos.get(i));
                                     break;
                                 }
                             }
                         }
                     }, e -> MLog.info(TAG, "queryUserInChannelInfo error: %s", e));

            mDisposable.add(subscription);
            // No disposable is kept for this call; it only passes the uid and TAG.
            CoreManager.getCore(GameStrategyApi.class).queryMyChannels(mYyid.get(), TAG);
            // Adds its own subscription to the new set, but only on the user's own page.
            queryMyDiamonds();
    }

    /**
     * Returns the subscription instead of storing it, so the caller must add it to mDisposable, as
     * reqData does.
     */
    public Disposable getAvatar(){
        return CoreManager.getCore(AvatarOrnamentCore.class).fetchOrnament(mYyid.get())
                .retryWhen(new RetryHandler(3, "MeTopHeaderViewModel.getActiveOrnament"))
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AvatarOrnament>() {
                    @Override
                    public void accept(AvatarOrnament avatarOrnament) throws Exception {

                        MLog.debug(TAG, "avatarOrnament %s", avatarOrnament);
                        IMeTopHeadViewListener iMeTopHeadViewListener = mListener.get();
                        if (iMeTopHeadViewListener != null) {
                            // The ornament's logo and SVGA URLs go to the view only when a
                            // listener is attached; otherwise the result is dropped.
                            iMeTopHeadViewListener.onLoadMyPortrait(avatarOrnament.logoUrl, avatarOrnament.svgaUrl);
                        }
                    }
                }, e -> MLog.error(TAG, "getAvatar error...%s", e));

    }

    public Disposable getHeartUser(){
        // observeOn(main) comes before flatMap, so the heartValue and hasHeartUser writes inside
        // it run on the main thread; the second observeOn brings the fetched user back there as
        // well.
        return CoreManager.getCore(IMobileChannelManager.class).getHeartGuardService()
                .requestAnchorGuard(mYyid.get())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .retryWhen(new RetryHandler(3, "MeTopHeaderViewModel.getHeartCore"))//设置重试次数为3次
                .flatMap(resp -> {
                    if(resp.getData() instanceof YypXdsh.PbYypAnchorGuardResp) {
                        YypXdsh.PbYypAnchorGuardResp result = (YypXdsh.PbYypAnchorGuardResp)resp.getData();
                        // The score is shown through ScoreFormatter, not as a raw number.
                        heartValue.set(ScoreFormatter.formatScore(result.getScore()));
                        // A tuhaoId of 0 means no heart-guard user: hasHeartUser becomes false,
                        // yet fetchUserInfo is still called with that id.
                        if(result.getTuhaoId() != 0) {
                            hasHeartUser.set(true);
                        }else{
                            MLog.warn(TAG,"tuhaoId is invalid...");
                            hasHeartUser.set(false);
                        }
                        return CoreManager.getUserCore().fetchUserInfo(result.getTuhaoId());
                    }
                    return null;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UserInfo>() {
                    @Override
                    public void accept(UserInfo userInfo) throws Exception {
                        if(userInfo != null){
                            mHeartUser.set(userInfo);
                            heartUserPortrait.set(userInfo.iconUrl_640_640);
                            String nick = userInfo.nickName;
                            if(! TextUtils.isEmpty(nick)){
                                // Nicknames over 8 characters become their first 6 plus "...": a
                                // 10-character "abcdefghij" shows as "abcdef...", while an
                                // 8-character one stays whole.
                                if(nick.length() > 8 ){
                                    nick = nick.substring(0,6) + "...";
                                }
                            }
                            heartUserNick.set(nick);
                            IMeTopHeadViewListener iMeTopHeadViewListener = mListener.get();
                            if(iMeTopHeadViewListener != null){
                                // The view gets the 144x144 icon, while the bound portrait field
                                // holds the 640x640 one.
                                iMeTopHeadViewListener.onLoadHeardPortrait(userInfo.iconUrl_144_144);
                            }
                        }
                    }
                }, e -> MLog.error(TAG,"getAnchorGuard error...%s",e.getCause()));
    }

    /**
     * putOrRemoveBlacklist reads this flag but never updates it, so the caller must set it after
     * each result.
     */
    public void setInBlackList(boolean inBlackList) {
        this.inBlackList = inBlackList;
    }

    public boolean isInBlackList() {
        return this.inBlackList;
    }

    @SuppressLint("CheckResult")
    public void putOrRemoveBlacklist(BlackListCallBack callBack) {
        // A uid of 0 returns without calling either callback method.
        long uid = mYyid.get();
        if (uid == 0) return;
        if (this.inBlackList) {
            // Removal needs a request index, taken from UniqueIdGenerator and narrowed to int;
            // adding takes only the uid.
            int index = (int) UniqueIdGenerator.getInstance().nextId();
            List<Long> users = new ArrayList<>();
            users.add(uid);
            ImProtocol.ProcessorHolder.getInstance().removeFromBlacklist(index, users)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ids -> {
                        // The IM store is updated with the returned ids before the caller is told
                        // of success.
                        ImStore.instance.dispatch(new RemoveUsersFromBlackListAction(ids));
                        callBack.removeBlackListResult(true);
                    }, e -> {
                        MLog.warn(TAG, "removeOutBlackList onError " + e);
                        callBack.removeBlackListResult(false);
                    });
        } else {
            ImProtocol.ProcessorHolder.getInstance().addToBlackList(uid)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(yyid -> {
                        ImStore.instance.dispatch(new AddUserToBlacklistAction(yyid));
                        // Blacklisting a friend also removes the friendship, judged by the
                        // isFriend value read in setUid. The follow is then cancelled both ways.
                        if (isFriend.get()) {
                            // Uses isFriend as last set by setUid, so it is stale if the
                            // friendship changed since then.
                            CoreFactory.getCore(IImFriendCore.class).removeFriend2(uid);
                        }
                        callBack.addBlackListResult(true);
                        // Runs after the success callback and only on success; both follow
                        // directions are cancelled for this uid.
                        CoreManager.getCore(IAttentionService.class).cancelFollowBothWays(uid);
                    }, e -> {
                        callBack.addBlackListResult(false);
                    });
        }
    }

    public void queryMyDiamonds() {
        // Only the logged-in user's own page queries the balance; for anyone else no request is
        // made and userAmount stays unset.
        if (mYyid.get() != CoreManager.getAuthCore().getUserId()) return;
        MLog.info(TAG,"queryMyDiamonds mYyid:"+mYyid.get());
        // The subscription joins mDisposable, so reqData or clean stops balance updates.
        mDisposable.add(CoreManager.getCore(ChargeCore.class).balanceStream()
                .retryWhen(new RetryHandler(3, "MeTopHeaderViewModel.getBalance"))//设置重试次数为3次
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY)) // 绑定生命周期
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<Long>) aLong -> {
                    MLog.info(TAG, "getBalance response: %s", aLong);
                    // The field holds the decimal string of the balance, while the listener gets
                    // the raw long.
                    userAmount.set(String.valueOf(aLong));
                    if (mQueryDiamondListener != null) {
                        mQueryDiamondListener.showDiamond(aLong);
                    }
                }, throwable -> {
                    MLog.info(TAG, "queryMyDiamonds throwable: %s", throwable);
                }));
    }



    public void myChannelClick() {
        // Reports the click before routing; the "2" argument is passed through as-is.
        CoreManager.getCore(StatisticReport.class).reportMyChannels("2");
        Router.go("/GVJump/Jump/user/my_channels");
    }

    public void navToMyAccount() {
        CoreManager.getCore(StatisticReport.class).reportAccountClick();
        Router.go("/GVJump/Jump/user/account");
    }

    public void editSign() {
        // 跳转到个人信息编辑页面
        if (mYyid.get() == CoreManager.getAuthCore().getUserId()){
            ARouter.getInstance().build("/GVJump/Jump/user/personal_info_edit")
                    .withString("showEditDialog", "1").navigation();
        }
    }

    public void cleanHeartGuard() {
        // Only the owner may open the heart-guard clearing rule page.
        if (mYyid.get() != CoreManager.getAuthCore().getUserId()) {
            return;
        }
        H5UrlConfig urlconfig = CoreManager.getCore(ConfigService.class).getH5UrlConfig();
        // A missing config or empty URL makes the click a no-op.
        if (urlconfig == null|| StringUtils.isEmpty(urlconfig.cleanHeartGuard)) {
            return;
        }
        // The configured URL is wrapped by UrlMapping.getFormatJsWeb before routing.
        Router.go(UrlMapping.getFormatJsWeb(urlconfig.cleanHeartGuard) ); // 清守规则
    }

    /**
     * Reset to null by clean, which also stops showDiamond calls from pending balance updates.
     */
    public void setQueryDiamondListener(MeTopHeaderView.QueryDiamondListener queryDiamondListener) {
        mQueryDiamondListener = queryDiamondListener;
    }

    /**
     * Ids <= 0 are ignored. The friend flag is read synchronously from the local friend core,
     * while the follow flag is filled in asynchronously. A failed follow request is only
     * logged.
     */
    public void setUid(long uid) {
        // Each call with a positive id replaces the current user and starts a new follow check,
        // which a later reqData would cancel if it is still pending.
        if(uid > 0){
            mYyid.set(uid);
            // Read at once from the local friend core, so the value depends on that core being
            // loaded already.
            isFriend.set(CoreFactory.getCore(IImFriendCore.class).isFriend(mYyid.get()));

            mDisposable.add(CoreManager.getCore(IAttentionService.class).checkAttention(mYyid.get())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess(isFollow::set)
                    .subscribe(result -> { }, e -> MLog.error(TAG, "checkAttention error...%s", e)));
        }
    }

    /**
     * Each method receives true on success and false on error, called on the main thread; only the
     * matching method is called for one putOrRemoveBlacklist call.
     */
    public interface BlackListCallBack {
        void addBlackListResult(boolean isSuccess);
        void removeBlackListResult(boolean isSuccess);
    }



}
