/*
 * Keeps a cache of channel members keyed by uid, fed by channel events: joins, pushed updates,
 * avatar and role replies, and speaking volume. The cache is only cleared when joining a different
 * top channel or leaving. Users who leave a sub-channel stay cached with subSid set to 0, and list
 * views come from filterOnlineUsers, which copies the entries whose subSid matches the current one
 * into a sorted list. Changed uids collect in changedUids for later UI notification. A handler on
 * the scheduled-task looper turns session online-count messages into per-sid counts and Flowable
 * emissions. onJoinChannel must run first, because it sets the sids and creates the role manager
 * that listener requests rely on.
 */
package com.garvato.business.gamevoice;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;

import com.yy.mobile.RxBus;
import com.yy.mobile.YYHandler;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.asynctask.ScheduledTask;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.retry.RetryHandler;
import com.yy.mobilevoice.common.proto.realtime.YypRealtime;
import com.garvato.business.channel.ChannelActionService;
import com.garvato.business.channel.ChannelInfoUtils;
import com.garvato.business.channel.ChannelUserInfo;
import com.garvato.business.channel.IUserAvatarClient;
import com.garvato.business.ent.pb.PbService;
import com.garvato.business.ent.pb.codec.PbPush;
import com.garvato.business.ent.pb.codec.PbRequest;
import com.garvato.business.ent.pb.codec.PbResponse;
import com.garvato.business.gamevoice.events.ChannelSids;
import com.garvato.business.task.RequestRoleManager;
import com.garvato.business.task.RequestUserManager;
import com.garvato.business.task.UserCallback;
import com.garvato.business.user.UserInfo;
import com.garvato.common.core.CoreClientBase;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreError;
import com.garvato.common.core.CoreManager;
import com.garvato.common.utils.ICoreDispatcher;
import com.bratevik.outlet.IProtoMgr;
import com.bratevik.outlet.SessEvent;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * 频道在线用户管理
 */
public class OnlineUserCoreImpl extends CoreClientBase implements IChannelUserManager {

    private static final String TAG = "OnlineUserCoreImpl";

    /**
     * 频道里的(在线)用户信息，不会做删减
     */
    private LongSparseArray<ChannelUserInfo> onlineUsers = new LongSparseArray<>(500);

    private final static String SOURCE = "online.user.core";

    private long topSid;
    /**
     * Current sub-channel; onJoinChannel sets it to the top sid when the joined ssid is 0, so it
     * is 0 only while not joined.
     */
    long subSid;
    int totalOnlineNum;
    int onlineNum;


    RequestRoleManager roleManager;
    RequestUserManager userManager;

    Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<ChannelUserInfo> onlineUserList = new CopyOnWriteArrayList<>();

    /**
     * Uids whose cached entry changed in the current sub-channel, accumulated for
     * notifyUiOnlineUsers.
     */
    Set<Long> changedUids = new HashSet<>();
    /**
     * Uids in the current sub-channel still lacking a role, gathered so requestUserRoles can fetch
     * them in one batch.
     */
    Set<Long> noRoleUids = new HashSet<>();

    /**
     * Online count per sub-channel sid, replaced by the session handler and read under its own
     * lock.
     */
    private LongSparseArray<Integer> onlineCountBySid = new LongSparseArray<>();

    /**
     * Emitters fed by the session handler whenever the current sub-channel count changes; guarded
     * by synchronizing on the list itself.
     */
    List<FlowableEmitter> onlineNumObservers = new ArrayList<>();
    /**
     * Emitters fed when the whole channel total changes; same locking as onlineNumObservers.
     */
    List<FlowableEmitter> totalNumObservers = new ArrayList<>();

    Set<Long> speakerUids = Collections.synchronizedSet(new HashSet<Long>(20));
    final Set<Long> emptyUids = new HashSet<>(20);

    /**
     * Active search keywords; while any are set, list reads return the last filtered list instead
     * of rebuilding it.
     */
    private Set<String> tags = new HashSet<>();

    /**
     * Reset to 0 on every join.
     */
    int joinCounter = 0;

    /**
     * Refresh task posted on join and when the first search keyword is added; removed when the
     * last keyword goes.
     */
    Runnable pollTask = new OnlineUserRefreshTask(this);

    public OnlineUserCoreImpl() {
        // 注册自己，建立消息反射
        CoreManager.registerAnnotatedClient(this);
        // Routes session messages, such as online counts, to ScheduleHandler on the scheduled-task
        // looper.
        addHandler(new ScheduleHandler());
    }

    /**
     * 清除各种频道信息
     */
    private void clearOnlineUsers() {
        onlineUserList.clear();
        onlineUsers.clear();
    }


    /**
     * Rebuilds onlineUserList from every cached user whose subSid equals the current one, so users
     * marked as left (subSid 0) drop out. Sorting is done on an array-backed copy and the shared
     * list is then refilled. A sort failure is logged and leaves the filtered, unsorted list in
     * place.
     */
    final synchronized List<ChannelUserInfo> filterOnlineUsers() {
        MLog.info(TAG, "filterOnlineUsers");
        int size = onlineUsers.size();
        onlineUserList.clear();
        for (int i = 0; i < size; i++) {
            ChannelUserInfo user = onlineUsers.valueAt(i);
            if (isInCurrentSubChannel(user)) {
                onlineUserList.add(user);
            }
        }
        try {
            List<ChannelUserInfo> list = Arrays.asList(onlineUserList.toArray(new ChannelUserInfo[0]));
            Collections.sort(list);
            onlineUserList.clear();
            onlineUserList.addAll(list);
        } catch (Exception e) {
            MLog.error(TAG, "sort error", e);
        }
        return onlineUserList;
    }

    /**
     * Walks backwards so removing by index never skips the entry that shifts into the removed
     * slot.
     */
    final void pruneOnlineNumObservers() {
        synchronized (onlineNumObservers) {
            for (int i = onlineNumObservers.size() - 1; i >= 0; i--) {
                FlowableEmitter emitter = onlineNumObservers.get(i);
                if (emitter == null || emitter.isCancelled()) {
                    onlineNumObservers.remove(i);
                }
            }
        }
    }

    final void pruneTotalNumObservers() {
        synchronized (totalNumObservers) {
            for (int i = totalNumObservers.size() - 1; i >= 0; i--) {
                FlowableEmitter emitter = totalNumObservers.get(i);
                if (emitter == null || emitter.isCancelled()) {
                    totalNumObservers.remove(i);
                }
            }
        }
    }

    private void requestOnlineUsersPage() {
        CoreManager.getCore(IMobileChannelManager.class).requestOnlineUserList(0, 500, subSid, topSid);
    }

    /**
     * Only records uids whose speaking state timed out; the entries themselves are left in the
     * cache.
     */
    final void collectTimedOutSpeakers() {
        final int size = onlineUsers.size();
        for (int i = 0; i < size; i++) {
            ChannelUserInfo userInfo = onlineUsers.valueAt(i);
            if (null != userInfo && userInfo.checkSpeakTimeOut()) {
                changedUids.add(userInfo.userId);
            }
        }
    }

    /**
     * 用户是否在线
     */
    private boolean isUserOnline(long uid) {
        ChannelUserInfo info = getOnlineUser(uid);
        return info != null && isInCurrentSubChannel(info);
    }

    /**
     * Merges incoming users into the cache. An existing entry is updated only if it or the
     * incoming copy belongs to the current sub-channel, and its uid counts as changed only when
     * updateBy reports a change. The cached object then stands in for the incoming one, so the
     * checks below see the merged state.
     */
    private void updateOnlineUsers(List<ChannelUserInfo> users) {
        if (FP.empty(users)) {
            return;
        }
        List<Long> requestAvatar = new ArrayList<>();

        for (ChannelUserInfo item : users) {
            if (item == null) {
                continue;
            }
            // 合并数据 check avatar loaded
            ChannelUserInfo temp = onlineUsers.get(item.userId);
            if (temp != null) {
                if (isInCurrentSubChannel(temp) || isInCurrentSubChannel(item)) {
                    if (temp.updateBy(item)) {
                        changedUids.add(item.userId);
                    }
                }
                item = temp;
            } else {
                onlineUsers.put(item.userId, item);
                markChanged(item);
            }

            // For current sub-channel users this collects missing avatars, stamps a first join
            // time and queues role lookups; users elsewhere get their join time reset to 0.
            if (isInCurrentSubChannel(item)) {
                if (!item.hasLoadedAvatar()) {
                    requestAvatar.add(item.userId);
                }
                if (item.joinTimeStamps == 0) {
                    item.joinTimeStamps = System.currentTimeMillis();
                }

                if (item.hasNoRole()) {
                    noRoleUids.add(item.userId);
                }
            } else {
                item.joinTimeStamps = 0;
            }
        }
        // All missing avatars go out as one batch request tagged with SOURCE, which onGetAvatars
        // matches.
        requestAvatars(requestAvatar);
    }

    private List<ChannelUserInfo> toChannelUsers(List<UserInfo> users) {
        final List<ChannelUserInfo> list = new ArrayList<>();
        for (UserInfo item : users) {
            list.add(new ChannelUserInfo(item));
        }
        return list;
    }

    private void requestAvatars(List<Long> requestAvatar) {
        if (!FP.empty(requestAvatar)) {
            CoreManager.getCore(ChannelActionService.class).requestAvatars(requestAvatar, SOURCE);
        }
    }

    /**
     * Places the signed-in user in the cache under the given sids, even before the server lists
     * them. An existing entry keeps its other data and only has its sids moved. Example:
     * ensureSelfUser(100, 0) stores topSid 100 and subSid 100.
     */
    private void ensureSelfUser(long topSid, long subSid) {
        if (subSid == 0) {
            subSid = topSid;
        }
        long uid = CoreManager.getAuthCore().getUserId();
        ChannelUserInfo info = onlineUsers.get(uid);
        if (info == null) {
            info = createSelfUserInfo(topSid, subSid);
            if (info != null) {
                onlineUsers.put(uid, info);
            }
        } else {
            info.topSid = topSid;
            info.subSid = subSid;
        }
    }

    /**
     * When the user cache has no current user, this falls back to a bare entry holding only uid,
     * sids and the current time as join time.
     */
    @NonNull
    private ChannelUserInfo createSelfUserInfo(long topSid, long subSid) {
        if (subSid == 0) {
            subSid = topSid;
        }
        UserInfo userInfo = CoreManager.getUserCore().getCurrentUserInfo();
        if (userInfo != null) {
            return new ChannelUserInfo(userInfo, topSid, subSid);
        } else {
            MLog.error(TAG, "get me from user cache null");
            ChannelUserInfo info = new ChannelUserInfo();
            info.userId = CoreManager.getAuthCore().getUserId();
            info.topSid = topSid;
            info.subSid = subSid;
            info.joinTimeStamps = System.currentTimeMillis();
            return info;
        }
    }


    @Override
    public List<ChannelUserInfo> getOnlineUsersPage(int pageIndex) {
        MLog.info(TAG, "getOnlineUsers");
        // The list is refiltered only when no search keyword is active.
        if (tags.isEmpty()) {
            filterOnlineUsers();
        }
        try {
            // A failure while taking the page is logged, and the caller gets an empty list
            // instead.
            return FP.getSnapshot(onlineUserList, pageIndex);
        } catch (Exception e) {
            MLog.error(TAG, "error happen", e);
            return new ArrayList<>();
        }
    }

    @Override
    public Flowable<Integer> observeOnlineCount() {
        // LATEST backpressure keeps only the newest undelivered value for slow subscribers.
        return Flowable.create(new OnlineMicCountEmitter(this), BackpressureStrategy.LATEST)
                .doFinally(new OnlineUserFlushAction(this));
    }

    @Override
    public Set<Long> getOnlineUidSet() {
        MLog.debug(TAG, "getSpeakerList[] " + speakerUids.toString());
        // Returns the live synchronized set itself, so callers see later changes and must
        // synchronize on it to iterate.
        return speakerUids;
    }

    @Override
    public int getOnlineUserCount() {
        // The count of the current sub channel.
        return getOnlineCountBySid(subSid);
    }

    @Override
    public Flowable<Set<Long>> observeOnlineUids() {
        // Uids pushed under "key_speakers_change" (see removeOnlineUser) are grouped into
        // one-second batches before mapping and filtering, so bursts of removals arrive as one
        // update.
        return RxUtils.instance()
                .addObserver("key_speakers_change")
                .ofType(Long.class)
                .buffer(1L, TimeUnit.SECONDS)
                .map(new OnlineUserListMapper(this))
                .filter(new OnlineUserSetFilter(this));
    }


    @Override
    public Maybe<List<ChannelUserInfo>> observeOnlineUsers() {
        //取得当前频道在线 用户 列表
        MLog.info(TAG, "getFreeModeOnlineUser");
        // Asks the server for the first page of 12 uids in the current channel, resolves them to
        // UserInfo, and wraps each in a ChannelUserInfo. The whole chain is retried through
        // RetryHandler, runs on the io scheduler and delivers on the main thread. This path does
        // not touch the cache.
        long sid = CoreManager.getGameVoiceSupport().getCurrentChannelInfo().topSid;
        long ssid = CoreManager.getGameVoiceSupport().getCurrentChannelInfo().subSid;
        YypRealtime.PbChannelOnlineUidsReq req = YypRealtime.PbChannelOnlineUidsReq.newBuilder().setPageNum(1).setPageSize(12).setSid(sid).setSsid(ssid).build();
        return CoreManager.getCore(PbService.class).requestWithDefaultTimeout(new PbRequest<>(req))
                .map(new Function<PbResponse, List<Long>>() {
                    @Override
                    public List<Long> apply(PbResponse onlineUidsResp) throws Exception {
                        YypRealtime.PbChannelOnlineUidsResp pbChannelOnlineUidsResp = onlineUidsResp.getData();
                        // A missing response body or uid list becomes an empty list, so the next
                        // stage fetches no users instead of failing.
                        if (pbChannelOnlineUidsResp != null && pbChannelOnlineUidsResp.getUidList() != null) {
                            return pbChannelOnlineUidsResp.getUidList();
                        } else {
                            return new ArrayList<Long>();
                        }
                    }
                })
                .flatMap(new Function<List<Long>, MaybeSource<List<UserInfo>>>() {
                    @Override
                    public MaybeSource<List<UserInfo>> apply(final List<Long> uids) throws Exception {
                        // 取得在线用户列表对应的 UserInfo 信息
                        return CoreManager.getUserCore().fetchUserInfoList(uids);
                    }
                })
                .map(new Function<List<UserInfo>, List<ChannelUserInfo>>() {
                    @Override
                    public List<ChannelUserInfo> apply(final List<UserInfo> list) throws Exception {
                        return toChannelUsers(list);
                    }
                })
                .retryWhen(new RetryHandler(3, TAG)) // 重试三次的retry策略
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());

    }

    @Override
    public int getOnlineCountBySid(long sid) {
        synchronized (onlineCountBySid) {
            if (onlineCountBySid != null) {
                Integer count = onlineCountBySid.get(sid);
                // A sid with no reported count yields 0.
                return count != null ? count : 0;
            }
            return 0;
        }
    }

    @Nullable
    @Override
    public ChannelUserInfo getOnlineUser(long uid) {
        return onlineUsers.get(uid);
    }

    @Override
    public List<ChannelUserInfo> getAllOnlineUsers() {
        // Same refilter rule as getOnlineUsersPage, but the whole list is copied instead of one
        // page.
        if (tags.isEmpty()) {
            filterOnlineUsers();
        }
        return FP.getSnapshot(onlineUserList);
    }

    ////////////// IGameVoiceClient //////////////

    @CoreClientListener(coreClientClass = IUserAvatarClient.class)
    public void onGetAvatars(@NonNull Set<String> sources, LongSparseArray<ChannelActionService.AvatarInfo> avatarInfos, boolean fromServer) {
        // Only replies to requests issued by requestAvatars (tagged with SOURCE) are applied;
        // replies for other callers are ignored.
        if (sources == null || !sources.contains(SOURCE)) {
            return;
        }
        int size = avatarInfos.size();
        for (int i = 0; i < size; i++) {
            long uid = avatarInfos.keyAt(i);
            ChannelUserInfo user = onlineUsers.get(uid);
            if (user != null) {
                user.updateAvatar(avatarInfos.valueAt(i));
                // markChanged only records the uid when the user is in the current sub-channel.
                markChanged(user);
            }
        }
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onGetChannelUsers(List<ChannelUserInfo> users, String tag, CoreError error) {
        if (error != null) {
            return;
        }
        //合并数据
        for (ChannelUserInfo user : users) {
            if (user == null) {
                return;
            }
            ChannelUserInfo temp = onlineUsers.get(user.userId);
            if (temp != null) {
                if (temp.updateBy(user)) {
                    markChanged(temp);
                }
            } else {
                onlineUsers.put(user.userId, user);
                markChanged(user);
            }
        }
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onGetOnlineUsers(List<ChannelUserInfo> users) {
        updateOnlineUsers(users);
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onGetSpeakingUsers(AudioVolume volume) {
        List<Long> speakerAvatarIds = new ArrayList<>();
        if (volume != null) {
            ChannelUserInfo user = onlineUsers.get(volume.getUid());
            if (user != null) {
                // A uid is marked as changed only when the user starts speaking, not on every
                // volume sample.
                if (!user.isSpeaking()) {
                    changedUids.add(user.userId);
                }
                user.update(volume);
            } else {
                MLog.info(TAG, "onGetSpeakingUsers but online user empty");
            }
        }

        if (!speakerAvatarIds.isEmpty()) {
            requestAvatars(speakerAvatarIds);
        }
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onJoinChannel(long sid, long ssid) {
        // The cache is cleared only when the top channel changes; switching sub-channels keeps
        // cached users, whose subSid then decides visibility.
        if (topSid != sid) {
            topSid = sid;
            clearOnlineUsers();
        }
        //初始化进入频道进获取在线用户列表
        mainHandler.removeCallbacks(pollTask);
        mainHandler.post(pollTask);

        subSid = ssid == 0 ? sid : ssid;

        // Must come after subSid is normalized, so the self entry lands in the sub-channel being
        // joined.
        ensureSelfUser(topSid, subSid);

        // Marks the self uid as changed so the UI picks up the self entry on its next refresh.
        changedUids.add(CoreManager.getAuthCore().getUserId());

        this.joinCounter = 0;

        requestOnlineUsersPage();

        // A new role manager is created on every join, bound to this top sid and the current
        // session; the user manager is created only once and reused.
        roleManager = new RequestRoleManager(sid, IProtoMgr.instance().getSess(), handlerMgr);

        if (userManager == null) {
            userManager = new RequestUserManager(handlerMgr);
        }
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onLeaveChannel() {
        // The sids and counts go back to 0 while emitters stay registered. No observer is told
        // about the reset totals until the next session count message.
        topSid = 0L;
        subSid = 0L;
        clearOnlineUsers();
        if (roleManager != null) {
            roleManager.unregister();
        }
        if (userManager != null) {
            userManager.clearCallbacks();
        }
        onlineCountBySid.clear();
        totalOnlineNum = 0;
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onPushOnlineUser(long[] removes, List<ChannelUserInfo> updates) {
        String format = "removes size=%d; update size=%d";
        int removeSize = FP.size(removes);
        int updateSize = FP.size(updates);
        MLog.debug(TAG, format, removeSize, updateSize);
        // 通知监听
        notifyChannelChanges(removes, updates);

        // 删除、更新
        removeOnlineUsers(removes);
        updateOnlineUsers(updates);
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onSpeakerShutUp(long uid) {
        ChannelUserInfo user = onlineUsers.get(uid);
        if (user != null) {
            // The stop flag is set only once per speaking stretch, so repeated shut-up events add
            // nothing new.
            if (!user.stopSpeak) {
                user.stopSpeak = true;
                changedUids.add(user.userId);
            }
        }
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onUpdateChanelMember(UserInfo member, boolean opInvite) {
        if (member == null) {
            return;
        }
        // resolveRole uses this object's subSid, while setRole below takes the sub sid from the
        // current channel info. The posted ChannelSids carries the raw member role.
        int position = resolveRole(subSid, member.role);
        ChannelUserInfo user = onlineUsers.get(member.userId);
        if (user != null) {
            user.setRole(CoreManager.getGameVoiceSupport().getCurrentChannelInfo().subSid, position);
            markChanged(user);

            RxBus.getDefault().post(new ChannelSids(member.userId, member.role, subSid));
        }
    }

    @Override
    public void setSearchKeyword(String keyword) {
        // The refresh is restarted only when the first keyword arrives; later keywords only add to
        // the set.
        if (tags.isEmpty()) {
            mainHandler.removeCallbacks(pollTask);
            mainHandler.post(pollTask);
        }
        tags.add(keyword);
        MLog.debug(TAG, "tags size=%d", tags.size());
    }

    @Override
    public Flowable<Integer> observeUserCount() {
        return Flowable.create(new OnlineCountEmitter(this), BackpressureStrategy.LATEST)
                .doFinally(new OnlineUserSyncAction(this));
    }

    @Override
    public List<ChannelUserInfo> getUsersByUids(@NonNull List<Long> uids) {
        // Unknown uids get a placeholder holding only the uid and the current top sid;
        // placeholders are not stored in the cache. The result keeps the order of uids, one entry
        // per uid.
        List<ChannelUserInfo> users = new ArrayList<>(uids.size());
        ChannelUserInfo user;
        for (long uid : uids) {
            user = onlineUsers.get(uid);
            if (user == null) {
                user = new ChannelUserInfo();
                user.topSid = CoreManager.getGameVoiceSupport().getCurrentChannelInfo().topSid;
                user.userId = uid;
            }
            users.add(user);
        }
        return users;
    }

    @Override
    public void updateSearchKey(String keyword) {
        // Removing the last keyword stops the pending refresh, and list reads go back to
        // refiltering on each call.
        tags.remove(keyword);
        MLog.debug(TAG, "tags size=%d", tags.size());
        if (tags.isEmpty()) {
            mainHandler.removeCallbacks(pollTask);
        }
    }

    @Override
    public void removeOnlineUser(long uid) {
        // Only publishes the uid on the event key that observeOnlineUids batches; the cache entry
        // is not touched.
        RxUtils.instance().push("key_speakers_change", uid);
    }


    @Override
    public Flowable<List<Long>> observeUidList() {
        //订阅在线UID 变化。
        return CoreManager.getCore(PbService.class)
                .observe(YypRealtime.PbChannelOnlineUidsNotice.class)
                .delay(100L, TimeUnit.MILLISECONDS)
                .map(new Function<PbPush, List<Long>>() {
                    @Override
                    public List<Long> apply(PbPush pbPush) throws Exception {
                        YypRealtime.PbChannelOnlineUidsNotice pbObj = (YypRealtime.PbChannelOnlineUidsNotice) pbPush.getPushObject();
                        List<Long> list = new ArrayList<>();
                        if (pbObj != null && pbObj.getUidList() != null) {
                            list = pbObj.getUidList();
                        }
                        MLog.info(TAG, "PbChannelOnlineUidsNotice received: uids: %s", list.toString());
                        return list;
                    }
                });
    }

    @Override
    public LongSparseArray<Integer> getUserPositionMap() {
        // Returns the signed-in user's roles map, creating an empty one if it is missing. When the
        // user is not cached, the entry is built fresh and not stored, so changes to the returned
        // map are not kept in the cache.
        long uid = CoreManager.getAuthCore().getUserId();
        ChannelUserInfo info = onlineUsers.get(uid);
        if (info == null) {
            info = createSelfUserInfo(topSid, subSid);
        }
        if (info.roles == null) {
            info.roles = new LongSparseArray<>();
        }
        return info.roles;
    }

    /**
     * Sends one request for all given uids, then empties the set that was passed in. A caller
     * passing noRoleUids therefore drains it, and the same uids are not requested twice.
     */
    final void requestUserRoles(Set<Long> uids) {
        if (FP.empty(uids)) {
            return;
        }
        MLog.info(TAG, "reqUserChannelRole %s", StringUtils.join(uids, ","));
        CoreManager.getGameVoiceSupport().requestChannelUsers(new ArrayList<>(uids), SOURCE);
        uids.clear();
    }

    ////////////// private //////////////

    private boolean isInCurrentSubChannel(ChannelUserInfo user) {
        // A null user or one marked as left (subSid 0) never counts as present, as long as a
        // channel is joined.
        return user != null && user.subSid == subSid;
    }

    private void markChanged(ChannelUserInfo userInfo) {
        if (isInCurrentSubChannel(userInfo)) {
            changedUids.add(userInfo.userId);
        }
    }

    /**
     * Only role 150 can be rewritten: it becomes 175 when the sub-channel passes the owner check.
     * Example: resolveRole(sid, 150) gives 175 for an owner sub-channel, else 150;
     * resolveRole(sid, 100) gives 100.
     */
    private int resolveRole(long subSid, int role) {
        if (role == 150) {
            final ChannelInfoCore infoCore = CoreManager.getCore(ChannelInfoCore.class);
            role = infoCore.isChannelOwnerCheck(subSid) ? 175 : role;
        }
        return role;
    }

    private final class ScheduleHandler extends YYHandler {

        ScheduleHandler() {
            super(ScheduledTask.getInstance().getLooper());
        }

        /**
         * Ignores failed reports. It merges per-sid counts into onlineCountBySid, reads the
         * current sub-channel's count, dispatches a sub-channel count event, and then pushes to
         * each live emitter in the two observer lists.
         */
        @YYHandler.MessageHandler(message = 20006)
        public void onLineStat(SessEvent.ETSessOnlineCount eTSessOnlineCount) {
            if (!eTSessOnlineCount.mSuccess) {
                return;
            }
            MLog.info(TAG, "onLineStat mTotalCnt :%s", eTSessOnlineCount.mTotalCnt);
            //eTSessOnlineCount.mTotalCnt;全频道的人数
            //eTSessOnlineCount.mSidAndOnLineCntArray;其他子频道的人数

            final int iOnlineNum;
            synchronized (onlineCountBySid) {
                onlineCountBySid = ChannelInfoUtils.toLongSparseArray(onlineCountBySid, eTSessOnlineCount.mSidAndOnLineCntArray);
                Integer current = onlineCountBySid.get(subSid);
                iOnlineNum = current == null ? 0 : current;
            }
            CoreManager.getCore(ICoreDispatcher.class).dispatch(IGameVoiceClient.class, "onUpdateSubChannelOnlineUserNum");

            // The total is refreshed when it differs or is still 0, and is never reported below
            // the sub-channel count. Example: mTotalCnt 3 with a sub count of 5 gives 5; mTotalCnt
            // 10 with a sub count of 5 gives 10.
            if (totalOnlineNum == 0 || totalOnlineNum != eTSessOnlineCount.mTotalCnt) {
                totalOnlineNum = eTSessOnlineCount.mTotalCnt < iOnlineNum && iOnlineNum > 0 ? iOnlineNum : eTSessOnlineCount.mTotalCnt;
                MLog.info(TAG, "onLineStat mTotalOnlineNum :%s", totalOnlineNum);
                synchronized (totalNumObservers) {
                    for (FlowableEmitter emitter : totalNumObservers) {
                        if (emitter != null && !emitter.isCancelled()) {
                            emitter.onNext(totalOnlineNum);
                        }
                    }
                }
            }

            MLog.info(TAG, "onLineStat iOnlineNum :%s", iOnlineNum);
            // Emitters and the dispatched event fire only when the sub-channel count actually
            // changes.
            if (onlineNum != iOnlineNum) {
                onlineNum = iOnlineNum;
                synchronized (onlineNumObservers) {
                    for (FlowableEmitter emitter : onlineNumObservers) {
                        if (emitter != null && !emitter.isCancelled()) {
                            emitter.onNext(onlineNum);
                        }
                    }
                }
                CoreManager.getCore(ICoreDispatcher.class).dispatch(IGameVoiceClient.class, "onUpdateOnlineUserNum", iOnlineNum);
            }
        }
    }

    /**
     * 通知监听者
     */
    private void notifyChannelChanges(long[] removes, List<ChannelUserInfo> updates) {
        // Splits pushed updates into users who left the current sub-channel (out) and users now in
        // it (in). It also copies each update's terminal onto the cached entry. Updates with
        // subSid 0 are skipped.
        List<ChannelUserInfo> out = new ArrayList<>();
        List<ChannelUserInfo> in = new ArrayList<>();
        if (FP.empty(updates)) {
            notifyCoreEvent(IGameVoiceClient.class, "channelInOutChanges", removes, Collections.<ChannelUserInfo>emptyList(), Collections.<ChannelUserInfo>emptyList());
        }
        for (ChannelUserInfo user : updates) {
            if (user == null || user.subSid == 0) {
                continue;
            }
            // 绑定客户端、设备信息
            ChannelUserInfo info = getOnlineUser(user.userId);
            if (info != null) {
                info.terminal = user.terminal;
            }

            // 之前在，现在不在
            if (isInCurrentSubChannel(info) && !isInCurrentSubChannel(user)) {
                out.add(user);
            } else if (isInCurrentSubChannel(user)) {
                // 现在在
                in.add(user);
            }
        }
        List<ChannelUserInfo> remove;
        // Removed uids are reported only if they are still present in the current sub-channel; the
        // cached objects are reported, not bare uids.
        if (FP.empty(removes)) {
            remove = Collections.emptyList();
        } else {
            remove = new ArrayList<>(FP.size(removes));
            for (long uid : removes) {
                if (isUserOnline(uid)) {
                    remove.add(getOnlineUser(uid));
                }
            }
        }
        // onInOutChanges is dispatched only when at least one list is non-empty.
        if (remove.isEmpty() && in.isEmpty() && out.isEmpty()) {
            return;
        }
        notifyCoreEvent(IGameVoiceClient.class, "onInOutChanges", remove, in, out);
    }

    /**
     * 通知UI在线用户变化
     */
    void notifyUiOnlineUsers(@NonNull Set<Long> changedUids) {
        MLog.debug(TAG, "notifyUiOnlineUsers");
        // Passes the shared onlineUserList itself, whose contents depend on the last
        // filterOnlineUsers call.
        notifyCoreEvent(IGameVoiceClient.class, "onGetChangedOnlineUsers", changedUids, onlineUserList);
    }

    private void removeOnlineUsers(long[] removes) {
        if (FP.empty(removes)) {
            return;
        }
        // Removed users stay in the cache. markChanged runs first, while their subSid can still
        // match, and subSid and join time are then reset to 0, which hides them from filtered
        // lists.
        for (long uid : removes) {
            ChannelUserInfo info = onlineUsers.get(uid);
            markChanged(info);
            if (info != null) {
                info.subSid = 0;
                info.joinTimeStamps = 0;
            }
        }
        MLog.debug(TAG, "removeOnlineUsers uid:%s", Arrays.toString(removes));
    }

    /**
     * Order-insensitive equality; null on either side gives false. Example: {1, 2} and {2, 1} are
     * equal, while {1} and {1, 2} fail the size check.
     */
    static boolean setsEqual(Set<?> set1, Set<?> set2) {
        if (set1 == null || set2 == null) {
            return false;
        }
        if (set1.size() != set2.size()) {
            return false;
        }
        return set1.containsAll(set2);
    }

    @Override
    public void addUserListener(@NonNull UserCallback callback) {
        // A cached user with a role is answered at once. A role-less user goes to the role
        // manager, and gets an immediate answer too when both sids are 0. An unknown uid is first
        // cached as a bare entry so later merges can fill it in. Role requests need onJoinChannel
        // to have created the role manager.
        ChannelUserInfo info = getOnlineUser(callback.getUserId());
        if (info != null) {
            if (info.hasNoRole()) {
                if (info.topSid == 0 && info.subSid == 0) {
                    callback.onGetUser(info);
                }
                if (roleManager != null) {
                    roleManager.addCallback(callback);
                } else {
                    MLog.error(TAG, "init role manager first");
                }
            } else {
                callback.onGetUser(info);
            }
        } else {
            info = new ChannelUserInfo();
            info.userId = callback.getUserId();
            onlineUsers.put(info.userId, info);
            if (roleManager != null) {
                roleManager.addCallback(callback);
            } else {
                MLog.error(TAG, "init role manager first");
            }
        }
    }

    @Override
    public void setOnlineUsers(List<ChannelUserInfo> users) {
        final ICoreDispatcher dispatcher = CoreManager.getCore(ICoreDispatcher.class);
        // Dispatches the same event that onGetChannelUsers listens for, with no tag and no error,
        // so the users are merged like a server reply.
        dispatcher.dispatch(IGameVoiceClient.class, "onGetChannelUsers", users, null, null);
    }
}
