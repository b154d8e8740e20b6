/*
 * Keeps the signed-in user's revenue accounts, activity diamonds and prop list in memory and fans
 * every change out to Rx subscribers. Account data comes from refreshAccounts (a props-info
 * request whose handlers receive this object), from addChargeAmount pushes and from local
 * deductions after consume calls. Each notify method walks one emitter list and then
 * notifyTotalBalance recomputes diamonds plus activity diamonds. Login and logout drop the
 * accounts and reset activityDiamond and its snapshot to -1, the value meaning not loaded yet.
 * Payments run as on-subscribe objects on the io scheduler, and revenue requests are unwrapped by
 * RevenueResponseTransformer.
 */
package com.garvato.business.revenue;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.Pair;
import android.widget.Toast;
import com.yy.mobile.config.BasicConfig;

import androidx.annotation.NonNull;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.yy.mobile.util.FP;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.CommonPref;
import com.yy.mobilevoice.common.proto.view.YypView;
import com.garvato.business.auth.IAuthClient;
import com.garvato.business.auth.IAuthCore;
import com.garvato.business.call.CallService;
import com.garvato.business.call.bean.CallStatusInfo;
import com.garvato.business.call.callserver.CallClientApi;
import com.garvato.business.ent.pb.PbService;
import com.garvato.business.ent.pb.codec.PbRequest;
import com.garvato.business.revenue.api.ActivityDiamondHandler;
import com.garvato.business.revenue.api.RemoteActivityDiamondApi;
import com.garvato.business.strategy.StrategyRequestCenter;
import com.garvato.business.strategy.YypRequestCenter;
import com.garvato.common.core.CoreClientBase;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreManager;
import com.garvato.common.utils.RxConsumers;

import io.reactivex.BackpressureStrategy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 充值
 */
public class ChargeCoreImp extends CoreClientBase implements ChargeCore {
    private static final String TAG = "ChargeCoreImp";

    /**
     * 持久化存储，退出登录时需清除
     */
    private static final String K_PROP_LIST_INFO = "K_PROP_LIST_INFO";

    /**
     * Sticky event key pushed with true when checkPropChange finds a new or grown prop;
     * K_NEW_PROP_STATUS is the preference stored next to it and reset to false by onLogout.
     */
    public static final String K_NEW_PROP_EVENT = "K_NEW_PROP_EVENT"; //新礼物
    public static final String K_NEW_PROP_STATUS = "K_NEW_PROP_STATUS"; //判断是否有新礼物

    /**
     * 退出登录时需清除
     */
    List<RevenueAccount> wealthList = new ArrayList<>();

    /**
     * 道具列表
     */
    List<PropsItem> propsList = new ArrayList<>();

    /**
     * 活动钻石缓存值
     */
    long activityDiamondSnapshot = -1L;
    /**
     * 活动钻石数量
     */
    long activityDiamond = -1L;

    /**
     * 钻石余额流
     */
    List<io.reactivex.FlowableEmitter> diamondEmitters = new ArrayList<>();

    /**
     * 礼物币余额流
     */
    List<io.reactivex.FlowableEmitter> giftBalanceEmitters = new ArrayList<>();

    /**
     * console派发的活动钻石
     */
    private List<io.reactivex.FlowableEmitter> activityEmitters = new ArrayList<>();

    /**
     * 总钻流
     */
    List<io.reactivex.FlowableEmitter> totalEmitters = new ArrayList<>();

    /**
     * Created lazily by getWxApi and reused by later calls.
     */
    private IWXAPI wxApi;

    /**
     * Replays the latest prop list to each new propListStream subscriber; every access first goes
     * through ensureBalanceSubject, which creates it on demand.
     */
    private com.jakewharton.rxrelay2.BehaviorRelay<List<PropsItem>> balanceSubject;

    /**
     * The 20-second balance subscription started on login; cancelBalanceRefresh disposes the old
     * one before a new login replaces it.
     */
    private io.reactivex.disposables.Disposable subscription;


    /**
     * Disposables of props-info and activity-diamond requests, guarded by their own lock and
     * disposed together in onLogout.
     */
    private List<io.reactivex.disposables.Disposable> subscriptions = new ArrayList<>();

    public ChargeCoreImp() {
        CoreManager.registerAnnotatedClient(this);
    }

    /**
     * A BehaviorRelay keeps the last accepted list and never completes or errors, so
     * propListStream subscribers never receive a terminal event.
     */
    private void ensureBalanceSubject() {
        if (balanceSubject == null) {
            balanceSubject = com.jakewharton.rxrelay2.BehaviorRelay.create();
        }
    }

    /**
     * Keeps at most one login balance subscription alive when logins repeat.
     */
    private void cancelBalanceRefresh() {
        if (null != subscription && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    /**
     * 通知最新的console派发的钻石
     */
    final void notifyActivityDiamond() {
        // Walks the list backwards under its lock and skips null or cancelled emitters; a -1
        // not-loaded value is sent as 0.
        synchronized (activityEmitters) {
            for (int i = activityEmitters.size() - 1; i >= 0; i--) {
                io.reactivex.FlowableEmitter diamondEmitter = activityEmitters.get(i);
                if (diamondEmitter != null && !diamondEmitter.isCancelled()) {
                    diamondEmitter.onNext(Math.max(0, activityDiamond));
                }
            }
        }
        // The total stream includes activityDiamond, so it is recomputed after every activity
        // update.
        notifyTotalBalance();
    }

    /**
     * 通知最新的余额
     */
    final void notifyBalance() {
        // diamondBalanceOf returns -1 when no diamond account exists; that case is sent to
        // subscribers as 0.
        long diamondBalance;
        synchronized (wealthList) {
            diamondBalance = diamondBalanceOf(wealthList);
        }
        synchronized (diamondEmitters) {
            for (int i = diamondEmitters.size() - 1; i >= 0; i--) {
                io.reactivex.FlowableEmitter diamondEmitter = diamondEmitters.get(i);
                if (diamondEmitter != null && !diamondEmitter.isCancelled()) {
                    diamondEmitter.onNext(Math.max(diamondBalance, 0));
                }
            }
        }
        notifyTotalBalance();
    }


    @SuppressLint("CheckResult")
    final void publishPropList() {
        // The relay must exist before accept is called below.
        ensureBalanceSubject();

        // Collections.EMPTY_LIST is the marker onLoginSucceed sets, so after a login the first
        // publish also asks the server for accounts; the current list is published at once either
        // way.
        if (propsList == Collections.EMPTY_LIST) {
            refreshAccounts();
        }
        balanceSubject.accept(FP.getSnapshot(propsList));

    }

    /**
     * 通知最新的余额
     */
    final void notifyGiftBalance() {
        // Same flow as notifyBalance, but for the type-43 gift account and the gift emitters.
        long giftBalance;
        synchronized (wealthList) {
            giftBalance = giftBalanceOf(wealthList);
        }
        synchronized (giftBalanceEmitters) {
            for (int i = giftBalanceEmitters.size() - 1; i >= 0; i--) {
                io.reactivex.FlowableEmitter giftEmitter = giftBalanceEmitters.get(i);
                if (giftEmitter != null && !giftEmitter.isCancelled()) {
                    giftEmitter.onNext(Math.max(giftBalance, 0));
                }
            }
        }
        notifyTotalBalance();
    }

    private void notifyTotalBalance() {
        long totalBalance;
        synchronized (wealthList) {
            // Each part is clamped before adding: 120 diamonds with activityDiamond -1 gives 120 +
            // 0 = 120, and no diamond account (-1) with 30 activity diamonds gives 0 + 30 = 30.
            totalBalance = Math.max(0, diamondBalanceOf(wealthList)) + Math.max(0, activityDiamond);
        }
        synchronized (totalEmitters) {
            for (int i = totalEmitters.size() - 1; i >= 0; i--) {
                io.reactivex.FlowableEmitter totalEmitter = totalEmitters.get(i);
                if (totalEmitter != null && !totalEmitter.isCancelled()) {
                    totalEmitter.onNext(Math.max(totalBalance, 0));
                }
            }
        }
    }

    /**
     * 获取console派发的活动钻石
     */
    private io.reactivex.Maybe<Long> requestActivityDiamond() {
        // Stores the fetched value in activityDiamond inside map, but unlike getActivityDiamond it
        // neither updates the snapshot nor notifies; subscribeActivityDiamond does the notify.
        return ((ActivityDiamondHandler) StrategyRequestCenter.getInstance().getApi(RemoteActivityDiamondApi.class))
                .getActivityDiamond().map(activityDiamond -> this.activityDiamond = activityDiamond);
    }

    /**
     * 获取活动钻石
     */
    final io.reactivex.Maybe<Long> activityDiamondStream() {
        // -1 means nothing fetched since the last login or logout, so a request is made; otherwise
        // the cached snapshot is returned without touching the network.
        if (activityDiamondSnapshot == -1L) {
            return getActivityDiamond();
        } else {
            return io.reactivex.Maybe.fromCallable(() -> activityDiamondSnapshot);
        }
    }

    private io.reactivex.Maybe<ToInfoResponse> requestPropsInfo() {
        ToInfoRequest infoRequest = new ToInfoRequest();
        // The reply is unwrapped by RevenueResponseTransformer and, on success, handed to a
        // WealthListConsumer bound to this object; nothing is sent until refreshAccounts
        // subscribes.
        return YypRequestCenter.getInstance().sendRevenueRequest(infoRequest)
                .compose(new RevenueResponseTransformer<ToInfoResponse>()).doOnSuccess(new WealthListConsumer(this));
    }

    private void toast(String msg) {
        Toast.makeText(getContext2(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The API object is created and registered once, on first use, and every later call returns
     * the same instance.
     */
    final IWXAPI getWxApi() {
        if (null == wxApi) {
            wxApi = WXAPIFactory.createWXAPI(getContext2(), "WECHAT_APP_ID_PLACEHOLDER");
            wxApi.registerApp("WECHAT_APP_ID_PLACEHOLDER");
        }
        return wxApi;
    }

    /**
     * Removes null and cancelled emitters from the diamond list; diamondBalanceStream calls it
     * when the stream errors.
     */
    final void pruneBalanceEmitters() {
        synchronized (diamondEmitters) {
            for (int i = diamondEmitters.size() - 1; i >= 0; i--) {
                io.reactivex.FlowableEmitter Emitter = diamondEmitters.get(i);
                if (Emitter == null || Emitter.isCancelled()) {
                    diamondEmitters.remove(Emitter);
                }
            }
        }
    }

    /**
     * Same pruning for the total-balance emitters, used by balanceStream on error.
     */
    final void pruneTotalEmitters() {
        synchronized (totalEmitters) {
            for (int i = totalEmitters.size() - 1; i >= 0; i--) {
                io.reactivex.FlowableEmitter totalEmitter = totalEmitters.get(i);
                if (totalEmitter == null || totalEmitter.isCancelled()) {
                    totalEmitters.remove(totalEmitter);
                }
            }
        }
    }

    /**
     * Same pruning for the gift emitters, used by giftBalanceStream on error.
     */
    final void pruneGiftEmitters() {
        synchronized (giftBalanceEmitters) {
            for (int i = giftBalanceEmitters.size() - 1; i >= 0; i--) {
                io.reactivex.FlowableEmitter giftBalanceEmittere = giftBalanceEmitters.get(i);
                if (giftBalanceEmittere == null || giftBalanceEmittere.isCancelled()) {
                    giftBalanceEmitters.remove(giftBalanceEmittere);
                }
            }
        }
    }

    private void subscribeActivityDiamond() {
        synchronized (subscriptions) {
            // Each call adds another Disposable that onLogout will dispose; on success the new
            // activity value reaches the activity and total streams through notifyActivityDiamond.
            subscriptions.add(requestActivityDiamond().subscribe(activityDiamond -> {
                MLog.info(TAG, "[FloatWindow] requestActivityDiamond success, activityDiamond:%s", activityDiamond);
                notifyActivityDiamond();
            }, e -> MLog.info(TAG, "requestActivityDiamond error:", e)));
        }
    }

    /**
     * 检查道具列表变化
     *
     * @param propsList 获取道具回调结果
     */
    final void checkPropChange(List<PropsItem> propsList) {
        // With no saved list, on a first fetch or after logout, nothing is compared; savePropList
        // must have stored a list earlier for this check to act.
        String oldPropListStr = CommonPref.instance().getString(K_PROP_LIST_INFO, "");
        if (FP.empty(oldPropListStr)) {
            MLog.info(TAG, "checkPropChange, propListStr is empty, return");
            return;
        }
        try {
            // A parse failure falls into the catch below and is only printed.
            List<PropsItem> oldPropList = JsonParser.parseJsonList(oldPropListStr,
                    PropsItem.class);
            if (null == oldPropList) {
                return;
            }
            /*
             * 当道具列表较之前长度变长
             *
             * Case:
             * 1. 用户第一次获得某个道具，长度 oldPropList.size() < propsList.size()
             * 2. 某种道具获得改名片，则长度没变，获取道具的数量count变长 oldPropList.size() == propsList.size()
             */
            if (oldPropList.size() < propsList.size()) {
                // A longer new list means at least one prop id is new, so the red-dot event is
                // pushed and the flag stored.
                MLog.info(TAG, "checkPropChange, new props size > old, show red dot");
                RxUtils.instance().pushStick(K_NEW_PROP_EVENT, true);
                CommonPref.instance().putBoolean(K_NEW_PROP_STATUS, true);
                return;
            } else if (oldPropList.size() == propsList.size()) {
                // Same length: each old item is checked by isPropAdded, and the first hit raises
                // the red dot; a shorter new list raises nothing.
                for (int i = 0; i < oldPropList.size(); i++) {
                    PropsItem oldItem = oldPropList.get(i);
                    if (isPropAdded(oldItem, propsList)) {
                        MLog.info(TAG,
                                "checkPropChange, new props size = old,& old prop :%s been added.",
                                oldItem.propsId);
                        RxUtils.instance().pushStick(K_NEW_PROP_EVENT, true);
                        CommonPref.instance().putBoolean(K_NEW_PROP_STATUS, true);
                        return;
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取钻石余额
     */
    private long diamondBalanceOf(@NonNull List<RevenueAccount> accounts) {
        // Returns amount minus freezed of the first type-35 account, e.g. amount 500 with 120
        // freezed gives 380; -1 means no such account, which callers treat as not loaded.
        for (RevenueAccount account : accounts) {
            if (account != null && account.currencyType == 35) {
                return account.amount - account.freezed;
            }
        }
        return -1;
    }

    /**
     * 获取礼物币余额
     */
    private long giftBalanceOf(@NonNull List<RevenueAccount> accounts) {
        // Same rule for the type-43 gift account: amount 80 with 0 freezed gives 80, and no
        // account gives -1.
        for (RevenueAccount account : accounts) {
            if (account != null && account.currencyType == 43) {
                return account.amount - account.freezed;
            }
        }
        return -1;
    }

    /**
     * 持久化本次获取的道具列表
     */
    final void savePropList(List<PropsItem> props) {
        // A null list is skipped, leaving the previously saved JSON in place.
        if (null != props) {
            MLog.info(TAG, "savePropListToLocal...");
            String propStr = JsonParser.toJson(props);
            CommonPref.instance().putString(K_PROP_LIST_INFO, propStr);
        }
    }

    /**
     * Only the first type-35 account is reduced, and subscribers see the new value at once through
     * notifyBalance; freezed is untouched and is still subtracted on the next read.
     */
    final void deductDiamond(int price) {
        synchronized (wealthList) {
            for (RevenueAccount account : wealthList) {
                if (account != null && account.currencyType == 35) {
                    account.amount -= price;
                    notifyBalance();
                    break;
                }
            }
        }
        // Any nonzero activityDiamond, the -1 not-loaded marker included, re-fetches both the
        // accounts and the activity value; at exactly 0 only the local deduction stands.
        if (activityDiamond != 0) {
            refreshAccounts();
            subscribeActivityDiamond();
        }
    }

    /**
     * Mirror of deductDiamond for the type-43 gift account and the gift emitters.
     */
    final void deductGift(int price) {
        synchronized (wealthList) {
            for (RevenueAccount account : wealthList) {
                if (account != null && account.currencyType == 43) {
                    account.amount -= price;
                    notifyGiftBalance();
                    break;
                }
            }
        }
        if (activityDiamond != 0) {
            refreshAccounts();
            subscribeActivityDiamond();
        }
    }

    /**
     * 获取道具的流
     */
    @SuppressLint("CheckResult")
    @Override
    public io.reactivex.Observable<List<PropsItem>> propListStream() {
        // publishPropList creates the relay if needed and pushes the current list, so a subscriber
        // gets a value at once; hide() keeps callers from casting the stream back to the relay.
        publishPropList();
        return balanceSubject.hide();
    }

    /**
     * 余额流
     */
    @Override
    public io.reactivex.Flowable<Long> balanceStream() {
        // The first value is computed once here, under the lock, when the Flowable is built; a
        // missing diamond account or activity value starts a fetch, and the activity result later
        // reaches subscribers through notifyActivityDiamond.
        synchronized (wealthList) {
            long diamondBalance = diamondBalanceOf(wealthList);
            if (diamondBalance == -1) {
                refreshAccounts();
            }
            if (activityDiamond == -1L) {
                subscribeActivityDiamond();
            }
            MLog.info(TAG, "getBalance balance:%s,mActivityDiamond:%s", diamondBalance, activityDiamond);
            // Emits a first value only if activityDiamond is already known. Each subscriber gets
            // its own emitter in totalEmitters, which is removed on cancel; LATEST keeps only the
            // newest value under backpressure and distinctUntilChanged drops repeated totals.
            return io.reactivex.Flowable.<Long>create(emitter -> {
                if (activityDiamond != -1L) {
                    emitter.onNext(diamondBalance + activityDiamond);
                }
                totalEmitters.add(emitter);
                emitter.setCancellable(() -> totalEmitters.remove(emitter));
            }, BackpressureStrategy.LATEST).distinctUntilChanged().doOnError(throwable -> pruneTotalEmitters());
        }
    }

    @Override
    public List<PropsItem> getPropsList() {
        // Returns the field itself, not a copy; right after login this is Collections.EMPTY_LIST.
        return propsList;
    }

    @Override
    public io.reactivex.Maybe<YypView.FirstConsumeBannerConfig> getFirstConsumeBannerConfig2() {
        // An empty request is sent through PbService with its default timeout, and the reply data
        // is cast to the banner response before its config is read.
        YypView.GetFirstConsumeBannerConfigReq req = YypView.GetFirstConsumeBannerConfigReq.newBuilder().build();
        return CoreManager.getCore(PbService.class).requestWithDefaultTimeout(new PbRequest(req))
                .map(r -> {
                    YypView.GetFirstConsumeBannerConfigResp resp = (YypView.GetFirstConsumeBannerConfigResp) r.getData();
                    return resp.getFirstConsumeBannerConfig();
                });
    }

    /**
     * 余额流
     */
    @Override
    public io.reactivex.Flowable<Long> giftBalanceStream() {
        // The gift balance is captured once when the stream is built; -1 means no gift account
        // yet, so nothing is emitted until notifyGiftBalance runs.
        synchronized (wealthList) {
            long giftBalance = giftBalanceOf(wealthList);
            if (giftBalance == -1) {
                refreshAccounts();
            }
            // Each subscriber's emitter joins giftBalanceEmitters and is removed on cancel;
            // repeated values are dropped.
            return io.reactivex.Flowable.<Long>create(emitter -> {
                if (giftBalance != -1) {
                    emitter.onNext(giftBalance);
                }
                giftBalanceEmitters.add(emitter);
                emitter.setCancellable(() -> giftBalanceEmitters.remove(emitter));
            }, BackpressureStrategy.LATEST).distinctUntilChanged().doOnError(throwable -> pruneGiftEmitters());
        }
    }

    /**
     * 只有钻石余额的流
     */
    @Override
    public io.reactivex.Flowable<Long> diamondBalanceStream() {
        // Only the diamond account is streamed here, without activity diamonds; -1 means not
        // loaded, so the first value waits for notifyBalance.
        synchronized (wealthList) {
            long diamondBalance = diamondBalanceOf(wealthList);
            if (diamondBalance == -1) {
                refreshAccounts();
            }
            return io.reactivex.Flowable.<Long>create(emitter -> {
                if (diamondBalance != -1) {
                    emitter.onNext(diamondBalance);
                }
                diamondEmitters.add(emitter);
                emitter.setCancellable(() -> diamondEmitters.remove(emitter));
            }, BackpressureStrategy.LATEST).distinctUntilChanged().doOnError(throwable -> pruneBalanceEmitters());
        }
    }

    @CoreClientListener(coreClientClass = IAuthClient.class)
    public void onLoginSucceed(long uid) {
        // A new session drops the cached accounts and activity values, then subscribes
        // balanceStream so that the loads start; if no total arrives within 20 seconds, the
        // timeout error is toasted only in debug builds.
        synchronized (wealthList) {
            wealthList = new ArrayList<>();
        }
        activityDiamondSnapshot = activityDiamond = -1L;
        cancelBalanceRefresh();
        subscription = balanceStream().timeout(20, TimeUnit.SECONDS).subscribe(balance -> {
        }, throwable -> {
            if (BasicConfig.getInstance().isDebuggable()) {
                toast(throwable.getMessage());
            }
        });
        // propListStream subscribers see an empty list at once, and EMPTY_LIST becomes the marker
        // publishPropList checks to trigger a refresh.
        synchronized (propsList) {
            propsList = Collections.EMPTY_LIST;
            ensureBalanceSubject();
            balanceSubject.accept(new ArrayList<PropsItem>(0));
        }
    }

    @CoreClientListener(coreClientClass = IAuthClient.class)
    public void onLogout() {
        // Drops cached accounts and activity values, disposes pending requests from back to front,
        // and clears the saved prop JSON and red-dot flag so the next user starts with no stale
        // comparison.
        synchronized (wealthList) {
            wealthList = new ArrayList<>();
        }
        activityDiamondSnapshot = activityDiamond = -1L;
        synchronized (subscriptions) {
            for (int i = subscriptions.size() - 1; i >= 0; i--) {
                io.reactivex.disposables.Disposable subscription = subscriptions.remove(i);
                if (subscription != null && !subscription.isDisposed()) {
                    subscription.dispose();
                }
            }
        }

        CommonPref.instance().putString(K_PROP_LIST_INFO, "");
        CommonPref.instance().putBoolean(K_NEW_PROP_STATUS, false);
    }

    /**
     * 获取活动钻石
     */
    @Override
    public io.reactivex.Maybe<Long> getActivityDiamond() {
        // Unlike requestActivityDiamond, this also stores the snapshot used by
        // activityDiamondStream and notifies the activity and total streams inside map, so these
        // side effects run on every subscription that gets a value.
        return ((ActivityDiamondHandler) StrategyRequestCenter.getInstance().getApi(RemoteActivityDiamondApi.class))
                .getActivityDiamond().map(activityDiamond -> {
            this.activityDiamond = activityDiamond;
            activityDiamondSnapshot = activityDiamond;
            notifyActivityDiamond();
            return activityDiamond;
        });
    }

    /**
     * 获取本人实名验证状态
     */
    @Override
    public io.reactivex.Maybe<Boolean> getRealNameStatus2() {
        // The real-name status is filtered by DepositCheckPredicate, flat-mapped through
        // ActivityDiamondStreamFunction and mapped by NonNegativeBalanceFunction, each built with
        // this object.
        return CoreManager.getCore(IAuthCore.class).getRealNameStatus().filter(new DepositCheckPredicate(this))
                .flatMap(new ActivityDiamondStreamFunction(this))
                .map(new NonNegativeBalanceFunction(this));
    }

    @SuppressLint("CheckResult")
    @Override
    public void refreshAccounts() {
        synchronized (subscriptions) {
            // Every call starts a new props-info request and keeps its Disposable for onLogout; on
            // success a WealthInfoReloader bound to this object receives the reply, and on failure
            // the error is only logged.
            subscriptions.add(requestPropsInfo().subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new WealthInfoReloader(this), e -> MLog.error(TAG, "handFetchPropsResult error:", e)));
        }
    }

    @SuppressLint("CheckResult")
    final void updateHeartValue(long uid, int heartValue) {
        // Acts only while a call is in progress; otherwise it returns without a request. The
        // getLoveInfo result is ignored, and errors go to the shared error consumer.
        CallStatusInfo callStatusInfo = CoreManager.getCore(CallService.class).getCallInfo();
        if (callStatusInfo == null || !callStatusInfo.isProcessing()) {
            return;
        }
        MLog.debug(TAG, "连麦房送礼，更新心动值");
        CoreManager.getCore(CallClientApi.class).getLoveInfo(uid, heartValue)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(heartValue1 -> {
                }, RxConsumers.getErrorConsumer());
    }

    public boolean isWeChatInstalled(Context context) {
        // Scans every installed package for the WeChat package name; a null package list gives
        // false.
        List<PackageInfo> packageInfos = context.getPackageManager().getInstalledPackages(0);

        if (packageInfos != null) {
            int size = packageInfos.size();
            for (int i = 0; i < size; i++) {
                if ("com.tencent.mm".equals(packageInfos.get(i).packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 微信支付
     */
    private io.reactivex.Maybe<PayResult> payByWeChat(Activity activity, String orderId) {
        // WxPayOnSubscribe does the work when the Maybe is subscribed, on the io scheduler.
        return io.reactivex.Maybe.create(new WxPayOnSubscribe(this, activity, orderId)).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * 发起支付请求
     *
     * @return 支付结果
     */
    @Override
    public io.reactivex.Maybe<PayResult> pay(Activity activity, String orderId, String payType) {
        if ("Zfb".equals(payType)) {
            return payByAlipay(activity, orderId);
        }
        return payByWeChat(activity, orderId);
    }

    /**
     * 支付宝支付
     */
    private io.reactivex.Maybe<PayResult> payByAlipay(Activity activity, String orderId) {
        return io.reactivex.Maybe.create(new AlipayPayOnSubscribe(this, activity, orderId)).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * 购买接口
     *
     * @param receiverInfo 接受实体 非必填
     */
    @Override
    public io.reactivex.Maybe<ChargeCurrencyResponse> chargeCurrency(@NonNull RevenueConfig config, String receiverInfo) {
        // Always charges currency type 35; receiverInfo may be null, and the last argument is
        // fixed at 0.
        ChargeCurrencyRequest chargeCurrencyRequest = new ChargeCurrencyRequest(config, 35, receiverInfo, 0L);
        return YypRequestCenter.getInstance().sendRevenueRequest(chargeCurrencyRequest)
                .compose(new RevenueResponseTransformer<ChargeCurrencyResponse>());
    }

    private boolean isPropAdded(PropsItem oldItem, List<PropsItem> propsList) {
        // True if the old id is missing from the new list or appears there with a higher count;
        // e.g. for old {id 9, count 2}, new {9, 4} gives true, new {9, 2} gives false, and no id 9
        // at all gives true.
        boolean hasKey = false;
        for (int i = 0; i < propsList.size(); i++) {
            PropsItem item = propsList.get(i);
            if (item.propsId == oldItem.propsId) {
                hasKey = true;
            }
            if (item.propsId == oldItem.propsId && item.count > oldItem.count) {
                MLog.info(TAG, "checkPropAdded, new prop id: %s size(%s) > old(%s), show red dot",
                        item.propsId, item.count, oldItem.count);
                return true;
            }
        }
        MLog.info(TAG, "checkPropAdded id: %s, return %s", oldItem.propsId, !hasKey);
        return !hasKey;
    }

    @Override
    public void addChargeAmount(CurrencyChargeMessage message) {
        synchronized (wealthList) {
            // With no accounts loaded, an account of type 35 with default amount is created so
            // that a diamond charge can land; a charge of another type then finds no match and
            // changes nothing.
            if (wealthList.isEmpty()) {
                RevenueAccount revenueAccount = new RevenueAccount();
                revenueAccount.currencyType = 35;
                wealthList.add(revenueAccount);
                MLog.info(TAG, "addChargeAmount mWealthList.isEmpty()");
            }

            for (RevenueAccount account : wealthList) {
                if (account != null && account.currencyType == message.currencyType) {
                    account.amount = account.amount + message.currencyAmount;
                    // Only diamond charges notify; other matching types are updated silently.
                    if (message.currencyType == 35) {
                        notifyBalance();
                    }
                    return;
                }
            }
        }
    }

    @Override
    public io.reactivex.Maybe<Pair<Integer, String>> consumeAndUse(@NonNull ConsumeAndUseRequest req) {
        return YypRequestCenter.getInstance().sendRevenueRequest(req)
                .compose(new RevenueResponseTransformer<ConsumeAndUseResponse>())
                .map(res -> {
                    // The spent amount is deducted locally before the caller receives the result
                    // code and message.
                    deductDiamond(res.amount);
                    return new Pair<>((int) res.result, res.message);
                });
    }

    @Override
    public io.reactivex.Maybe<Pair<Integer, String>> consumeMultiUser(@NonNull ConsumeMultiUserRequest req) {
        return YypRequestCenter.getInstance().sendRevenueRequest(req)
                .compose(new RevenueResponseTransformer<ConsumeMultiUserResponse>())
                .map(res -> {
                    // Type 35 deducts diamonds; any other currency type is taken from the gift
                    // account.
                    if (res.currencyType == 35) {
                        deductDiamond(res.amount);
                    } else {
                        deductGift(res.amount);
                    }

                    return new Pair<>((int) res.result, res.message);
                });
    }

}
