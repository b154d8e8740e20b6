/*
 * Keeps the gift catalogue and the current channel's gift messages for the UI. A catalogue request
 * caches its response and pushes it into a BehaviorRelay. observePropInfos reads that relay,
 * combineLatest pairs it with ChargeCore's package items, and setPropList stores the merged models
 * and rebuilds the normal, magic and package pages of eight. Single and multi gift messages are
 * enriched from the catalogue, recorded, and posted on a PublishRelay that the observe methods
 * filter by type; the first miss of an unknown gift id triggers a reload. pagerMap holds the same
 * page list objects that fillPages refills in place.
 */
package com.garvato.business.prop;

import android.annotation.SuppressLint;

import com.jakewharton.rxrelay2.PublishRelay;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.yy.mobilevoice.common.proto.money.YypMoney;
import com.garvato.business.channel.ChannelUserInfo;
import com.garvato.business.ent.gamevoice.IGmProtoClient;
import com.garvato.business.ent.pb.PbService;
import com.garvato.business.ent.pb.codec.PbRequest;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.business.revenue.ChargeCore;
import com.garvato.business.revenue.GetAnchorRecvPropsRequest;
import com.garvato.business.revenue.GetAnchorRecvPropsResponse;
import com.garvato.business.revenue.GetPropsByAppIdRequest;
import com.garvato.business.revenue.GetPropsByAppIdResponse;
import com.garvato.business.revenue.GetRecvPropsRecRequest;
import com.garvato.business.revenue.GetRecvPropsRecResponse;
import com.garvato.business.revenue.PropsItem;
import com.garvato.business.revenue.RevenueResponseTransformer;
import com.garvato.business.revenue.UsedMessage;
import com.garvato.business.revenue.UsedMultipleResponse;
import com.garvato.business.strategy.YypRequestCenter;
import com.garvato.common.core.CoreClientBase;
import com.garvato.common.core.CoreEvent;
import com.garvato.common.core.CoreManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import io.reactivex.functions.Predicate;
import io.reactivex.functions.Consumer;

/**
 * 礼物模块的核心实现，对UI层提供所有需要的数据融合能力。
 */
public class PropCore extends CoreClientBase implements IPropCore {
    /**
     * fillPages fills these page lists in place, and the same objects sit in pagerMap. Replacing
     * them with new lists would leave pagerMap pointing at stale pages.
     */
    private List<PropPageInfo> normalPages = new ArrayList<>();

    private List<PropPageInfo> magicPages = new ArrayList<>();

    private List<PropPageInfo> packagePages = new ArrayList<>();

    /**
     * 对应的全部礼物信息
     */
    private List<PropsModel> propList = new ArrayList<>();

    /**
     * Gift messages seen in the current channel, in arrival order. onJoinChannel and
     * onLeaveChannel clear it, and getLastUsedMessage returns its last entry.
     */
    private List<UsedMessage> usedMessages = new ArrayList<>();

    /**
     * 缺失信息的礼物列表
     */
    private List<Long> missingPropIds = new ArrayList<>();

    /**
     * Starts empty. Each key appears only after setPropList has run once with a non-empty list.
     */
    private Map<PropPagerType, List<PropPageInfo>> pagerMap = new HashMap<>();
    /**
     * 礼物列表的事件分发器，分发 {@link GetPropsByAppIdResponse}。
     */
    private com.jakewharton.rxrelay2.BehaviorRelay<Object> propListRelay;
    /**
     * 礼物事件分发器。提供 {@link #postEvent(Object)} 方法向订阅中心投递事件。
     */
    private PublishRelay<Object> eventRelay;
    /**
     * 已缓存的礼物列表响应。
     */
    GetPropsByAppIdResponse propsResponse;
    public PropCore() {
        CoreManager.registerAnnotatedClient(this);
    }

    /**
     * 缓存连击礼物信息。
     */
    private ComboDispatcher recentGiftCache = new ComboDispatcher();

    @SuppressLint("CheckResult")
    final void loadProps() {
        // With a valid cached response, it re-pushes that response so current and new relay
        // subscribers get it without a network call. Otherwise the PropListMapper step of the
        // request pushes the fresh response.
        if(null!=propsResponse&&propsResponse.isValid()){
            //当已有信息时,直接传递
            getPropListRelay().accept(propsResponse);
            return;
        }
        requestPropList().subscribe(new PropListLogger2(this), new PropErrorLogger(this));
    }

    private Observable<List<PropsModel>> buildPropListObservable() {
        // combineLatest waits until the catalogue and ChargeCore's package stream have each
        // emitted once, then emits again whenever either one emits. observePropInfos is called
        // right here, so building the pipeline already starts a load.
        return Observable.combineLatest(observePropInfos(),
                CoreManager.getCore(ChargeCore.class).propListStream(),
                new PropListMerger(this))
                .doOnNext(new PropListApplier(this))
                .doFinally(new PropListFinallyAction(this));
    }

    /**
     * 获取礼物列表响应的分发器，首次使用时创建。
     */
    private com.jakewharton.rxrelay2.BehaviorRelay getPropListRelay() {
        // Created on first use. A BehaviorRelay replays its latest response to each new
        // subscriber, which is how a late observePropInfos caller still receives the catalogue.
        if (propListRelay == null) {
            propListRelay = com.jakewharton.rxrelay2.BehaviorRelay.create();
        }
        return propListRelay;
    }

    private PublishRelay<Object> getEventRelay() {
        // A PublishRelay delivers only events posted after subscription. Earlier gift messages are
        // available only through getUsedMessages.
        if (eventRelay == null) {
            eventRelay = PublishRelay.create();
        }
        return eventRelay;
    }

    /**
     * 获取远程礼物数据
     */
    private io.reactivex.Maybe<List<PropInfo>> requestPropList() {
        // The request is keyed by the top channel id, sub channel id and auth core user id as they
        // are at call time, so each call uses the channel current at that moment.
        GetPropsByAppIdRequest request = new GetPropsByAppIdRequest(
                CoreManager.getGameVoiceSupport().getCurrentTopSid(), CoreManager.getGameVoiceSupport().getCurrentSubChannelSid(), CoreManager.getAuthCore().getUserId());
        return YypRequestCenter.getInstance().sendRevenueRequest(request)
                .compose(new RevenueResponseTransformer())
                .map(new PropListMapper(this));
    }

    /**
     * Scans propList in order and returns the first model with the id, or null. getPropById does
     * the same for outside callers.
     */
    private PropsModel findPropById(long propsId) {
        for (PropsModel propInfo : propList) {
            if (propInfo.getPropsId() == propsId) {
                return propInfo;
            }
        }
        return null;
    }

    /**
     * 记录本地丢失的礼物信息
     * @param id 礼物ID。
     * @return 如果是丢失后第一次有此 {@code id} 的缺失信息则返回 {@code true}，否则 {@code false}。
     */
    private boolean addMissingPropId(long id) {
        // The comparison unboxes each stored Long, so ids match by value. No shown code removes
        // entries, so each id triggers at most one reload for the life of this instance.
        for (int i = 0; i < missingPropIds.size(); i++) {
            if (id == missingPropIds.get(i)) {
                return false;
            }
        }
        missingPropIds.add(id);
        return true;
    }

    /**
     * Package models must be split off before normal and magic pages are built. initPackageList
     * removes them from the shared working list, so they show up only on package pages.
     */
    final void setPropList(List<PropsModel> infos) {
        // When FP.empty reports the list as empty, the previous propList, pages and pagerMap stay
        // in place.
        if (FP.empty(infos)) {
            MLog.info("PropCoreImpl", "setPropList is empty ");
            return;
        } else {
            MLog.info("PropCoreImpl", "get propList: %s", infos);

        }
        propList = infos;
        // Only non-null, sendable models go on to paging. propList keeps every entry, so lookups
        // and gift enrichment still find unsendable ones.
        List<PropsModel> normalAndMiniList = new ArrayList<>(infos.size());
        for (int i = 0; i < infos.size(); i++) {
            PropsModel item = infos.get(i);
            if (item != null && item.isSendable()) {
                normalAndMiniList.add(item);
            }
        }
        //初始化背包
        initPackageList(normalAndMiniList);
        //初始化普通礼物、魔法礼物
        initNormalMagicPages(normalAndMiniList);
    }

    /**
     * 初始化背包列表
     */
    private void initPackageList(List<PropsModel> propsModels) {
        // Moves each model that carries package info out of the caller's list into a separate
        // list. Removing through the iterator allows this during traversal, and the removal keeps
        // these models off the normal and magic pages.
        List<PropsModel> invalidPropsModels = new ArrayList<>();
        Iterator<PropsModel> iterator = propsModels.iterator();
        while (iterator.hasNext()) {
            PropsModel propsModel = iterator.next();
            if (propsModel.getPackageInfo() != null) {
                iterator.remove();
                invalidPropsModels.add(propsModel);
            }
        }
        // When ChargeCore has package items, only package models whose id matches an item are
        // paged, in item order. For example, items [5, 9] and package models [9, 12] give one page
        // holding model 9, and model 12 is dropped. A repeated item id adds its model twice.
        List<PropsItem> packageItems = CoreManager.getCore(ChargeCore.class).getPropsList();
        if (!FP.empty(packageItems)) {
            List<PropsModel> filteredPacks = new ArrayList<>();
            for (PropsItem item : packageItems) {
                for (PropsModel propsModel : invalidPropsModels) {
                    if (item != null && propsModel != null && item.propsId == propsModel.getPropsId()) {
                        filteredPacks.add(propsModel);
                    }
                }
            }
            fillPages(filteredPacks, packagePages);
        } else {
            fillPages(invalidPropsModels, packagePages);
        }

        // The same packagePages object is stored on every call, so only the first put changes the
        // map.
        pagerMap.put(PropPagerType.PACKAGE, packagePages);
        MLog.info("PropCoreImpl", "initMyPackageList");
    }

    /**
     * 初始化普通、魔法礼物的页面
     */
    private void initNormalMagicPages(List<PropsModel> propsModels) {
        List<PropsModel> filteredNormalPacks = new ArrayList<>();
        List<PropsModel> filteredMagicPacks = new ArrayList<>();
        for (PropsModel propsModel : propsModels) {
            // Models whose page type is neither NORMAL nor MAGIC fall through the switch and land
            // on no page.
            switch (propsModel.getPageType()) {
                case NORMAL:
                    filteredNormalPacks.add(propsModel);
                    break;
                case MAGIC:
                    filteredMagicPacks.add(propsModel);
                    break;
            }
        }
        fillPages(filteredNormalPacks, normalPages);
        fillPages(filteredMagicPacks, magicPages);
        pagerMap.put(PropPagerType.NORMAL, normalPages);
        pagerMap.put(PropPagerType.MAGIC, magicPages);
    }

    /**
     * Calling this starts a load at once through loadProps, even before anyone subscribes.
     * Subscribers then get the latest response from the relay, plus each later one, mapped to its
     * catalogue list.
     */
    public Observable<List<PropInfo>> observePropInfos() {
        loadProps();
        return getPropListRelay()
                .filter(new PropsResponsePredicate(this))
                .ofType(GetPropsByAppIdResponse.class)
                .map(new PropResponseToList(this));
    }

    /**
     * The pipeline started on success does not send a second request when the response is valid:
     * PropListMapper has already cached it, so loadProps re-pushes it. firstElement then ends that
     * pipeline after one merged list has been applied.
     */
    @Override
    @SuppressLint("CheckResult")
    public void reloadPropList() {
        // Issues a direct request, then starts the merged pipeline, which rebuilds the pages
        // through PropListApplier from the fresh response.
        requestPropList().observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(list -> buildPropListObservable().firstElement().subscribe())
                .subscribe(new PropListLogger(this), new PropLoadErrorHandler(this));
    }

    @Override
    public Observable<UsedMultipleResponse> observeMultiGifts() {
        // Only multi-gift responses posted after subscribing arrive here. onReceiveMultiGift posts
        // one whole response per multi gift, not its split messages.
        return getEventRelay().filter(new GiftMessagePredicate(this)).ofType(UsedMultipleResponse.class);
    }

    @Override
    public io.reactivex.Maybe<GetAnchorRecvPropsResponse> requestAnchorRecvProps(long uid) {
        GetAnchorRecvPropsRequest request = new GetAnchorRecvPropsRequest(uid);
        return YypRequestCenter.getInstance().sendRevenueRequest(request)
                .compose(new RevenueResponseTransformer());
    }

    @Override
    public io.reactivex.Maybe<List<YypMoney.Wallet>> queryWallets(List<YypMoney.MoneyType> moneyTypes) {
        YypMoney.PbYypQueryUserWalletsReq pbYypQueryUserWalletsReq = YypMoney.PbYypQueryUserWalletsReq.newBuilder().addAllMoneyType(moneyTypes).build();

        // observeOn comes before map, so casting the response data and extracting the wallet list
        // run on the main thread. subscribeOn sets the io scheduler for subscription wherever it
        // appears in the chain.
        return CoreManager.getCore(PbService.class).requestWithDefaultTimeout(new PbRequest(pbYypQueryUserWalletsReq)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).map(pbResponse -> {
            YypMoney.PbYypQueryUserWalletsResp resp = (YypMoney.PbYypQueryUserWalletsResp) pbResponse.getData();
            return resp.getWalletsList();
        });
    }

    @Override
    public PropsModel getPropById(long id) {
        for (PropsModel propInfo : propList) {
            if (propInfo.getPropsId() == id) {
                return propInfo;
            }
        }
        return null;
    }

    @Override
    public Observable<ChannelUserInfo> observeChannelUserInfo() {
        return getEventRelay().filter(new ChannelUserFilter(this)).ofType(ChannelUserInfo.class);
    }

    /**
     * 根据packageItems判断礼物是否在背包
     */
    @Override
    public boolean hasPropsItem(long propId) {
        // Checks ChargeCore's current package items, not propList. Ids of zero or below never
        // match: hasPropsItem(0) is false even if an item has id 0.
        List<PropsItem> packageItems = CoreManager.getCore(ChargeCore.class).getPropsList();
        for (PropsItem item : packageItems) {
            if (propId > 0 && propId == item.propsId) {
                return true;
            }
        }
        return false;
    }

    @Override
    public List<PropsModel> getPropList() {
        // Returns the current list object. A later setPropList replaces the field, so references
        // returned earlier keep the old list.
        return propList;
    }

    @Override
    public Map<PropPagerType, List<PropPageInfo>> getPagerMap() {
        return pagerMap;
    }

    @Override
    public UsedMessage getLastUsedMessage() {
        if (!FP.empty(usedMessages)) {
            return usedMessages.get(usedMessages.size() - 1);
        }
        return null;
    }

    /**
     * 清空礼物缓存数据，在每次切频道时重置状态。
     */
    @CoreEvent(coreClientClass = IGameVoiceClient.class)
    public void onJoinChannel(long topId, long subId) {
        // Only the message history resets on a channel change. propList, the pages and
        // missingPropIds carry over.
        usedMessages.clear();
    }

    /**
     * 重置礼物缓存数据。
     */
    @CoreEvent(coreClientClass = IGameVoiceClient.class)
    public void onLeaveChannel() {
        usedMessages.clear();
    }
    /**
     * 添加对送礼物消息的相应处理:
     * 1. 对比礼物信息是否需要补充
     * 2. 使用 {@link #postEvent(Object)}投递礼物消息
     * 3. 使用 {@code usedMessages}记录礼物消息以备频道内查询
     * @param message 送礼物消息。
     */
    @CoreEvent(coreClientClass = IGmProtoClient.class)
    public void onReceiveGift(UsedMessage message) {
        if (message == null) {
            return;
        }
        // With a catalogue loaded, the message is enriched from its entry. On the first miss of an
        // unknown id it triggers reloadPropList and is dropped without being recorded, posted or
        // passed to StreamerProvider. On a repeat miss it is recorded and posted unenriched.
        if (!FP.empty(propList)) {
            boolean foundLocally = false;
            PropsModel propInfo = findPropById(message.propsId);
            if (propInfo != null) {
                foundLocally = true;
                message.propName = propInfo.getName();
                message.propUrl = propInfo.getStaticIcon();
                message.diamondPrice= propInfo.getDiamondPrice();
                message.setDiamondType(propInfo.getDiamondType());
                message.fullscreen =propInfo.getFullscreen();
                message.interactSvgaUrl = propInfo.getInteractSvgaUrl();
            }
            message = applyPropInfo(message,propInfo);
            if (!foundLocally && addMissingPropId(message.propsId)) {
                MLog.info("PropCoreImpl", "propName propUrl is lack: %s", message.propsId);
                reloadPropList();
                return;
            }

            // Recording comes before posting, so a subscriber reacting to the event already finds
            // the message in getUsedMessages.
            usedMessages.add(message);
            recordRecentGift(message);
            postEvent(message);
        } else {
            MLog.info("PropCoreImpl", "propList is empty reload");
            // With no catalogue yet, the message is neither recorded nor posted, but it still
            // reaches the log and StreamerProvider below.
            reloadPropList();
        }
        MLog.info("PropCoreImpl", "onReceiveGift :%s", message);
        StreamerProvider.getInstance().onComboMessage(message);
    }

    @CoreEvent(coreClientClass = IGmProtoClient.class)
    public void onReceiveMultiGift(UsedMultipleResponse response) {
        MLog.info("PropCoreImpl", "onReceiveMultiGift :%s", response);
        if (response == null)
            return;

        // Uses the same enrichment and first-miss reload as onReceiveGift, applied to the
        // response, but has no StreamerProvider step.
        if (!FP.empty(propList)) {
            boolean foundLocally = false;
            PropsModel propInfo = findPropById(response.getPropsId2());
            if (propInfo != null) {
                foundLocally = true;
                response.propName=propInfo.getName();
                response.propUrl = propInfo.getStaticIcon();
                response.diamondPrice = propInfo.getDiamondPrice();
                response.fullScreenInfo = propInfo.getFullscreen();
                response.setDiamondType(propInfo.getDiamondType());
            }
            if (!foundLocally && addMissingPropId(response.getPropsId2())) {
                MLog.info("PropCoreImpl", "propName propUrl is lack: %s", response.getPropsId2());
                reloadPropList();
                return;
            }

            // The response is split into per-gift messages for the history and the recent-gift
            // cache, each enriched from the same catalogue entry. Only the whole response is
            // posted, so observeUsedMessage subscribers never see multi gifts.
            for (UsedMessage message : response.toUsedMessages()) {
                message = applyPropInfo(message,propInfo);
                usedMessages.add(message);
                recordRecentGift(message);
            }
            postEvent(response);
        } else {
            MLog.info("PropCoreImpl", "propList is empty reload");
            reloadPropList();
        }

    }
    @Override
    public Observable<UsedMessage> observeUsedMessage() {
        return getEventRelay().filter(new UsedMessagePredicate(this)).ofType(UsedMessage.class);
    }

    @Override
    public List<UsedMessage> getUsedMessages() {
        return usedMessages;
    }

    @Override
    public Observable<Map<PropPagerType, List<PropPageInfo>>> observePropPages() {
        // Each call builds its own pipeline and so starts a load. doOnNext runs setPropList before
        // this map, so the snapshots reflect the emitted list; if that list was empty, setPropList
        // keeps the old pages and those are snapshotted.
        return buildPropListObservable().map(new Function<List<PropsModel>, Map<PropPagerType, List<PropPageInfo>>>() {
            @Override
            public Map<PropPagerType, List<PropPageInfo>> apply(List<PropsModel> propsModels) throws Exception {
                List<PropPageInfo> normalList = FP.getSnapshot(normalPages);
                List<PropPageInfo> magicList = FP.getSnapshot(magicPages);
                Map<PropPagerType, List<PropPageInfo>> map = new HashMap<>();
                map.put(PropPagerType.NORMAL, normalList);
                map.put(PropPagerType.MAGIC, magicList);
                // The PACKAGE key is present only when there is at least one package page. NORMAL
                // and MAGIC are always put, possibly as empty lists.
                if (!FP.empty(packagePages)) {
                    List<PropPageInfo> packageList = FP.getSnapshot(packagePages);
                    map.put(PropPagerType.PACKAGE, packageList);
                }
                return map;
            }
        });
    }

    @Override
    public Observable<String> observeStringEvents() {
        return getEventRelay().filter(new StringFilter(this)).ofType(String.class);
    }

    @Override
    public void postEvent(Object obj) {
        // Null is dropped here because the relay does not accept null values.
        if (obj == null) {
            return;
        }
        getEventRelay().accept(obj);
    }

    private void fillPages(List<PropsModel> filteredNormalPacks, List<PropPageInfo> targetPages) {
        // Clears and refills the given list in place so pagerMap keeps pointing at it. Items go
        // eight to a page, with pageIndex counted from 1: for example, 17 items give pages 1, 2
        // and 3 holding 8, 8 and 1. An empty input leaves no pages.
        targetPages.clear();
        for (int i = 0, page = 0; i < filteredNormalPacks.size(); i++) {
            if (i % 8 == 0) {
                page++;
                PropPageInfo propPageInfo = new PropPageInfo();
                propPageInfo.pageIndex = page;
                targetPages.add(propPageInfo);
            }
            if (i < page * 8) {
                targetPages.get(page - 1).propInfoList.add(filteredNormalPacks.get(i));
            }
        }
    }

    @Override
    public io.reactivex.Maybe<GetRecvPropsRecResponse> requestRecvPropsRec(boolean isNeedFilter, long uid, long key) {
        GetRecvPropsRecRequest request = new GetRecvPropsRecRequest(isNeedFilter, uid, key);
        return YypRequestCenter.getInstance().sendRevenueRequest(request)
                .compose(new RevenueResponseTransformer());
    }

    /**
     * 根据给定 {@code packageItems} 中元素是否在关系到给定的信息 {@code prop} 以执行
     * 不同的构造过程。
     *
     * @param prop 礼物基础信息。
     * @param packageItems 背包中的全部礼物。
     * @return 构造的 {@link PropsModel} 对象。
     */
    PropsModel buildPropsModel(PropInfo prop, List<PropsItem> packageItems) {

        // Pairs the catalogue entry with the first non-null package item of the same id. For prop
        // 7 with items [3, 7, 7], the first 7 is used; with no match or no items, the package item
        // is null.
        if (FP.empty(packageItems)) {
            return new PropsModel(prop, null);
        } else {
            for (PropsItem packageItem : packageItems) {
                if (null != packageItem && packageItem.propsId == prop.propsId) {
                    return new PropsModel(prop, packageItem);
                }
            }
            return new PropsModel(prop, null);
        }

    }

    /**
     * 为扩展信息类型为14的消息补充礼物名称、礼物图片信息，
     * 找不到对应礼物时使用默认全屏信息。
     */
    private UsedMessage applyPropInfo(UsedMessage message, PropsModel m) {
        // m is the catalogue entry for the message's own id, while the expand info's id is looked
        // up separately. The message is changed in place and the same object is returned.
        if(null==m){
            return message;
        }
        UsedMessage.GiftExpandInfo mExpand = message.mExpand;
        if (null == mExpand) {
            return message;
        }
        if(mExpand.propsType == 14){
            PropsModel mm = findPropById(mExpand.propsId);
            // An expand id of 0, or one missing from the catalogue, copies only the full-screen
            // value of the message's own gift. Expand types other than 14 are left untouched.
            if(mExpand.propsId==0 || null==mm){
                message.fullscreen = m.getFullscreen();
                return message;
            }
            mExpand.realPropsName = mm.getName();
            mExpand.realPropsIcon = mm.getStaticIcon();
            return message;
        }

        return message;
    }

    /**
     * 记录近期礼物记录。
     * @param message 送礼物消息。
     */
    private void recordRecentGift(UsedMessage message) {
        if (message != null) {
            recentGiftCache.submit(message);
        }
    }

    @Override
    public io.reactivex.Maybe<YypMoney.Wallet> payWallet(YypMoney.MoneyType moneyType, long amount, String name) {
        // Builds one payment request from the money type, amount and remark. The response is
        // handled as in queryWallets, with observeOn placed before map so the cast runs on the
        // main thread.
        YypMoney.PbYypPayUserWalletReq req = YypMoney.PbYypPayUserWalletReq.newBuilder()
                .setMoneyType(moneyType)
                .setPayNum(amount)
                .setRemark(name)
                .build();

        return CoreManager.getCore(PbService.class)
                .requestWithDefaultTimeout(new PbRequest(req))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .map(pbResponse -> {
                    YypMoney.PbYypPayUserWalletResp resp = (YypMoney.PbYypPayUserWalletResp) pbResponse.getData();
                    return resp.getWallet();
                });
    }

    /**
     * Keeps only UsedMultipleResponse events from the relay, so the ofType that follows cannot fail.
     */
    static final class GiftMessagePredicate implements Predicate {
       final PropCore owner;

       GiftMessagePredicate(PropCore owner) {
          this.owner = owner;
       }

       @Override
       public boolean test(Object pt) throws Exception {
          return pt instanceof UsedMultipleResponse;
       }
    }

    /**
     * Error callback for a first load; it only logs the cause.
     */
    static final class PropErrorLogger implements Consumer<Throwable> {
       final PropCore owner;

       PropErrorLogger(PropCore owner) {
          this.owner = owner;
       }

       @Override
       public void accept(Throwable throwable) throws Exception {
          MLog.error("PropCoreImpl", "loadProps", throwable, new Object[0]);
       }
    }

    /**
     * Success callback for a first load; the list reaches observers through the relay, so it only logs.
     */
    static final class PropListLogger2 implements Consumer<List<PropInfo>> {
       final PropCore owner;

       PropListLogger2(PropCore owner) {
          this.owner = owner;
       }

       @Override
       public void accept(List<PropInfo> propList) throws Exception {
          MLog.debug("PropCoreImpl", "loadProps");
       }
    }

    /**
     * Caches the catalogue response in the owner and hands it to the relay, then gives the list on.
     */
    static final class PropListMapper implements Function<GetPropsByAppIdResponse, List<PropInfo>> {
       final PropCore owner;

       PropListMapper(PropCore owner) {
          this.owner = owner;
       }

       @Override
       public List<PropInfo> apply(GetPropsByAppIdResponse response) throws Exception {
          // Caching before relaying lets loadProps, in the pipeline that reloadPropList starts,
          // find a valid response and re-push it instead of requesting again.
          owner.propsResponse = response;
          owner.getPropListRelay().accept(response);
          return response.propsList;
       }
    }

    /**
     * Takes the catalogue list out of a relayed response.
     */
    static final class PropResponseToList implements Function<GetPropsByAppIdResponse, List<PropInfo>> {
       final PropCore owner;

       PropResponseToList(PropCore owner) {
          this.owner = owner;
       }

       @Override
       public List<PropInfo> apply(GetPropsByAppIdResponse response) throws Exception {
          return response.propsList;
       }
    }

    /**
     * Keeps only GetPropsByAppIdResponse events from the relay, so the ofType that follows cannot fail.
     */
    static final class PropsResponsePredicate implements Predicate {
       final PropCore owner;

       PropsResponsePredicate(PropCore owner) {
          this.owner = owner;
       }

       @Override
       public boolean test(Object pt) throws Exception {
          return pt instanceof GetPropsByAppIdResponse;
       }
    }

    /**
     * Keeps only UsedMessage events from the relay, so the ofType that follows cannot fail.
     */
    static final class UsedMessagePredicate implements Predicate {
       final PropCore owner;

       UsedMessagePredicate(PropCore owner) {
          this.owner = owner;
       }

       @Override
       public boolean test(Object pt) throws Exception {
          return pt instanceof UsedMessage;
       }
    }
}
