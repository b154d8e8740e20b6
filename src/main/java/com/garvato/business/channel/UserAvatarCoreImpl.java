/*
 * Batches user avatar lookups. Cached entries are reported at once, while uncached uids go into
 * pendingUids and their request contexts into waitingContexts. A push on the k_user_avatar_req
 * channel is handled one second later on the main thread, which sends up to 400 uids per
 * GetIMUInfoReq. Replies reach the handler, fill avatarCache and notify each waiting context
 * through onGetAvatars, and the handler pushes again while uids remain queued.
 */
package com.garvato.business.channel;

import android.annotation.SuppressLint;

import androidx.collection.LongSparseArray;

import com.yy.mobile.YYHandler;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.asynctask.ScheduledTask;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.common.core.CoreClientBase;
import com.garvato.common.core.CoreEvent;
import com.garvato.common.core.CoreManager;
import com.garvato.common.utils.ICoreDispatcher;
import com.bratevik.outlet.IProtoMgr;
import com.bratevik.outlet.ISession;
import com.bratevik.outlet.LoginEvent;
import com.bratevik.outlet.LoginRequest;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Results fetched from the network reach callers only through IUserAvatarClient.onGetAvatars; no
 * method here waits for a reply.
 */
public class UserAvatarCoreImpl extends CoreClientBase implements ChannelActionService {

    // 待查询的uid列表
    private Set<Long> pendingUids = new HashSet<>();

    // 用户头像信息
    private LongSparseArray<AvatarInfo> avatarCache = new LongSparseArray<>();

    // uid -> 对应的request context
    private Map<Long, List<String>> waitingContexts = new HashMap<>();

    private ISession session;

    @SuppressLint("CheckResult")
    public UserAvatarCoreImpl() {
        // Registers the handler so its annotated onIMUInfo method receives the session's reply
        // events.
        handlerMgr.add(handler);

        session = IProtoMgr.instance().getSess();

        CoreManager.registerAnnotatedClient(this);

        // Each push is delayed on its own and not debounced. Calls at 0, 0.2 and 0.5 seconds give
        // three flushes: the first, at 1.0, sends every queued uid, and the later two send nothing
        // unless more uids arrived.
        RxUtils.instance().addObserver("k_user_avatar_req").delay(1L, TimeUnit.SECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(o -> {
            MLog.info("UserAvatarCoreImpl", "k_user_avatar_req");
            flushPendingRequests();
        });
    }

    /**
     * 协议查询有数量限制, 队列超过400个时
     * 将当前的队列分隔后分批查询
     */
    private void flushPendingRequests() {

        MLog.info("GetIMUInfoReq", "UserAvatarCoreImpl 130");

        // With 950 queued uids this sends 400 and keeps 550; each successful reply pushes again,
        // so 400 and then 150 follow in later rounds. Which uids go first follows HashSet
        // iteration order.
        if (pendingUids.size() > 400) {

            Set<Long> left = new HashSet<>();
            Set<Long> detach = new HashSet<>();
            for (Long aLong : pendingUids) {
                if (detach.size() < 400) {
                    detach.add(aLong);
                } else {
                    left.add(aLong);
                }
            }
            sendAvatarRequest(detach);

            pendingUids = left;
        } else {
            sendAvatarRequest(pendingUids);
            // Clearing afterwards does not change the request, since sendAvatarRequest has already
            // copied the ids into a long array.
            pendingUids.clear();
        }



    }

    private void notifyAvatarRequest() {
        RxUtils.instance().push("k_user_avatar_req", 0);
    }

    /**
     * 从本地{@link #avatarCache}中获取
     * 没有的话返回null 并主动发起请求
     *
     * @param uid 用户的id
     * @return avatar
     */
    @Override
    public AvatarInfo getAvatarInfo(long uid) {
        AvatarInfo avatarInfo = avatarCache.get(uid);
        // On a miss this returns null and queues the uid under the "broadcast" context, so the
        // answer comes later through onGetAvatars and not from this call.
        if (avatarInfo == null) {
            // 缓存中没查到uid,主动请求
            List<Long> toUids = new ArrayList<>(1);
            toUids.add(uid);
            // 请求该用户的头像
            requestAvatars(toUids,"broadcast");
        }
        return avatarInfo;
    }


    // ------------------ handler -----------------

    /**
     * 监听对用户Info的处理
     */
    private YYHandler handler = new YYHandler(ScheduledTask.getInstance().getLooper()) {

        @YYHandler.MessageHandler(message = 10015)
        public void onIMUInfo(LoginEvent.ETIMUInfoKeyVal evt) {
            if (evt == null) {
                return;
            }

            // Only replies tagged with the context that sendAvatarRequest sets are handled; other
            // user-info replies on the same session are skipped.
            if (!"context_avatar_req".equals(evt.getCtx())) {
                return;
            }

            // On a failed or empty reply the contexts stay in waitingContexts and no push is made
            // from here, so leftover uids wait for the next requestAvatars call.
            if (evt.resCode != 0) {
                MLog.error("UserAvatarCoreImpl", "ETIMUInfoKeyVal evt result:%d", evt.resCode);
                return;
            }

            LoginEvent.IMUInfo[] result = evt.uinfos;
            if (FP.empty(result)) {
                return;
            }

            // Holds only this reply's users, while avatarCache keeps every user seen since the
            // last channel leave.
            LongSparseArray<AvatarInfo> uidAvatar = new LongSparseArray<>(result.length);
            Set<String> contextList = new HashSet<>();
            for (LoginEvent.IMUInfo info : result) {
                if (info == null) {
                    continue;
                }
                long uid = StringUtils.safeParseLong(new String(info.getStrVal("id")));
                int index = StringUtils.safeParseInt(new String(info.getStrVal("logo_index")));
                String avatarUrl = new String(info.getStrVal("hd_logo_100"));
                String nick = new String(info.getStrVal("nick"));
                AvatarInfo avatarInfo = new AvatarInfo(index, avatarUrl, nick);
                uidAvatar.put(uid, avatarInfo);
                avatarCache.put(uid, avatarInfo);
                // 取出等待该uid的请求context
                List<String> toContexts = waitingContexts.remove(uid);
                // Removing the entry means each context is notified once per uid; gathering
                // contexts into a set gives a context that waits on several uids in this reply a
                // single entry.
                if (toContexts != null) {
                    contextList.addAll(toContexts);
                }
            }
            contextList.remove(null);
            // false marks these as fetched results, unlike the cache path in requestAvatars.
            notifyAvatarsReady(uidAvatar, contextList, false);

            // 如果待查询的uid大于0，则继续查询
            if (!pendingUids.isEmpty()) {
                notifyAvatarRequest();
            }
        }
    };




    /**
     * 从频道中出来，清空头像缓存
     */
    @CoreEvent(coreClientClass = IGameVoiceClient.class)
    public void onLeaveChannel() {
        // Only the cache is cleared; pending uids and waiting contexts remain, so replies still in
        // flight notify their contexts and refill the cache.
        if (avatarCache != null) {
            avatarCache.clear();
        }
    }

    /**
     * Keeps input order and does not remove duplicates: {7, 7}, with 7 neither cached nor queued,
     * yields [7, 7]. That adds the context twice for uid 7, while the pending set holds it once.
     */
    private List<Long> filterUncachedIds(Long[] uids) {

        if (uids == null || uids.length == 0) {
            return Collections.emptyList();
        }

        List<Long> filteredUids = new ArrayList<>();
        // 过滤本地缓存和待查询队列中的uid
        for (long uid : uids) {
            if (avatarCache.get(uid) == null) {
                if (!pendingUids.contains(uid)) {
                    filteredUids.add(uid);
                }
            }
        }

        return filteredUids;
    }

    /**
     * 将uid列表转成数组后请求头像
     */
    @Override
    public void requestAvatars(List<Long> uids, String name) {
        // When FP.empty reports the list empty, nothing is queued, notified or pushed.
        if (!FP.empty(uids)) {
            int size = uids.size();
            Long[] mUids = new Long[size];
            for (int i = 0; i < size; i++) {
                mUids[i] = uids.get(i);
            }
            requestAvatars(mUids, name);
        }
    }

    /**
     * @param uids uid 数组
     * @param info request context
     */
    @Override
    public void requestAvatars(Long[] uids, String info) {
        // The cached part is reported right away, to this context only and with immediately true.
        // Uncached uids are reported later, so one call can cause two onGetAvatars dispatches.
        LongSparseArray<AvatarInfo> avatars = getCachedAvatars(uids);
        if (avatars != null && avatars.size() > 0) {
            // 立即通知上层
            Set<String> contextList = new HashSet<>();
            contextList.add(info);
            notifyAvatarsReady(avatars, contextList, true);
        }

        // 过滤掉已经在缓存和pending队列中的uid
        List<Long> list = filterUncachedIds(uids);


        for (Long uid : list) {
            if (uid == null) {
                continue;
            }

            List<String> requests = waitingContexts.get(uid);
            if (requests == null) {
                requests = new ArrayList<>(1);
                requests.add(info);
                waitingContexts.put(uid, requests);
            } else {
                // An existing list here means the uid was already sent without a successful reply,
                // since queued uids were filtered out. The context joins that list so one reply
                // serves both callers.
                waitingContexts.get(uid).add(info);
            }
        }

        pendingUids.addAll(list);

        // Pushed even when nothing new was queued; the resulting flush sends only what is still
        // pending, if anything.
        notifyAvatarRequest();
    }

    /**
     * 发送协议请求
     *
     * @param uids uids
     */
    private void sendAvatarRequest(Collection<Long> uids) {
        if (FP.empty(uids)) {
            return;
        }
        long[] us = new long[uids.size()];
        int i = 0;
        for (Long uid : uids) {
            us[i] = uid;
            i++;
        }

        LoginRequest.GetIMUInfoReq req = new LoginRequest.GetIMUInfoReq();

        MLog.info("GetIMUInfoReq", "UserAvatarCoreImpl 161: list" + uids);

        // onIMUInfo accepts only replies that carry this context, so the two strings must change
        // together.
        req.setCtx("context_avatar_req");
        req.mGetall = false;
        req.mUids = us;
        // These are the same keys onIMUInfo reads back, so a new avatar field has to be added in
        // both places.
        req.mProps.add("id".getBytes());
        req.mProps.add("logo_index".getBytes());
        req.mProps.add("hd_logo_100".getBytes());
        req.mProps.add("nick".getBytes());
        session.sendRequest(req);
        MLog.debug("UserAvatarCoreImpl", "send avatar request..size=%d", uids.size());
    }

    /**
     * 获取缓存的头像
     *
     * @param uids 需要查询的uid列表
     * @return LongSparseArray<AvatarInfo> 包含当前所有缓存的uid以及对应的头像数据
     */
    private LongSparseArray<AvatarInfo> getCachedAvatars(Long[] uids) {
        if (uids == null || uids.length == 0) {
            return null;
        }

        LongSparseArray<AvatarInfo> cached = new LongSparseArray<>(uids.length);
        for (Long uid : uids) {
            if (uid == null) {
                continue;
            }
            AvatarInfo avatarInfo = avatarCache.get(uid);
            if (avatarInfo != null) {
                cached.put(uid, avatarInfo);
            }
        }

        return cached;
    }

    /**
     * 通知上层数据准备好了
     *
     * @param result result
     * @param contextList 请求context
     * @param immediately 是否由缓存立即返回到上层
     */
    private void notifyAvatarsReady(LongSparseArray<AvatarInfo> result, Set<String> contextList, boolean immediately) {
        // Listeners receive the contexts, the uid-to-avatar map and whether the data came straight
        // from the cache.
        CoreManager.getCore(ICoreDispatcher.class)
                .dispatch(IUserAvatarClient.class, "onGetAvatars", contextList, result
                        , immediately);
    }
}
