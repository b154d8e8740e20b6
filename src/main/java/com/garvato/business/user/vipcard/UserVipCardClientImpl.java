/*
 * Holds VIP cards in a two-level LRU cache of up to 10 rooms, each holding up to 60 cards keyed by
 * uid. Every read and write goes through getCardCache, which creates a room's inner cache on first
 * access. Puts ignore room ids that are not positive. The two queries send protobuf requests
 * through PbService and deliver results on the Android main thread, and the uid-and-room query
 * also stores the returned card. getVipCardJson looks up the current user's card in the current
 * top room and serializes a subset of its fields.
 */
package com.garvato.business.user.vipcard;

import androidx.annotation.NonNull;
import androidx.collection.LruCache;

import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yy.mobilevoice.common.proto.noble.YypNoble;
import com.garvato.business.a.ResultCallback;
import com.garvato.business.channel.model.VipCardMsgExt;
import com.garvato.business.ent.pb.PbService;
import com.garvato.business.ent.pb.codec.PbRequest;
import com.garvato.business.ent.pb.codec.PbResponse;
import com.garvato.business.user.UserInfo;
import com.garvato.common.core.CoreClientBase;
import com.garvato.common.core.CoreManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class UserVipCardClientImpl extends CoreClientBase implements UserVipCardClient {
    public static String TAG = "e";
    /**
     * Outer capacity counts rooms, not cards; when a room is evicted, all of its cached cards go
     * with it.
     */
    public LruCache<Long, LruCache<Long, YypNoble.UserVipCard>> cardCaches = new LruCache<>(10);

   @Override
   public  LruCache<Long, YypNoble.UserVipCard> getCardCache(@NonNull long roomId){
       // Never returns null, but any lookup for an unseen room id inserts a new empty 60-entry
       // cache, which counts toward the 10-room limit and can evict another room.
       LruCache<Long, YypNoble.UserVipCard> c = cardCaches.get(roomId);
       if(c == null){
           c = new LruCache<>(60);
           cardCaches.put(roomId, c);
       }
      return c;
   }

    @Override
    public String getVipCardJson(){
        UserInfo info = CoreManager.getUserCore().getCurrentUserInfo();
        // Returns null when there is no current user or no current room (a top sid of zero or
        // below), or when the user has no cached card in that room.
        if(info == null){
            return null;
        }
        long roomId = CoreManager.getGameVoiceSupport().getCurrentTopSid();
        if(roomId <= 0){
            return null;
        }
        YypNoble.UserVipCard card = getVipCard(roomId, info.userId);
        if(card != null){
            // Only card id, name, chat background color, chat background image URL and mini image
            // URL are carried into the JSON.
            VipCardMsgExt ext =  VipCardMsgExt.create().setCardId(card.getCardId())
                    .setCardName(card.getCardName()).setChatBgColor(card.getChatBgColor()).
                            setChatBgImgUrl(card.getChatBgImgUrl())
                    .setMiniImgUrl(card.getMiniImgUrl()).build();
            return JsonParser.toJson(ext);
        }
        return null;
    }
    @Override
    public void queryVipCardsByUid(long uid, int page, int rows, ResultCallback<List<YypNoble.UserVipCard>> callback) {
        YypNoble.PbYypQueryUserVipCardsByUidReq req = YypNoble.PbYypQueryUserVipCardsByUidReq.newBuilder().setUid(uid).
                setPage(page).setRows(rows).build();
        // The request is subscribed on the io scheduler and handled on the main thread.
        CoreManager.getCore(PbService.class).requestWithDefaultTimeout(new PbRequest(req)).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((PbResponse rsp) -> {
            // When the response or its data is null, neither onSuccessed nor onFailed is called.
            if (rsp != null) {
                MLog.info(TAG, "getUserVipCardsByUid  suc");
                YypNoble.PbYypQueryUserVipCardsByUidResp resp = (YypNoble.PbYypQueryUserVipCardsByUidResp) rsp.getData();
                if (resp != null) {
                    if(callback != null) {
                        callback.onSuccessed(resp.getUserVipCardsList());
                    }
                }
            }
        }, error -> {
            // Errors pass only the exception message to the callback, which may be null.
            MLog.error(TAG, "getUserVipCardsByUid  error...%s", error.getMessage());
            if(callback != null){
                callback.onFailed(error.getMessage());
            }
        });
    }

    @Override
    public void removeVipCard(@NonNull long roomId, @NonNull long uid) {
        // Returns early only when both values are not positive; for example, roomId 0 with uid 5
        // still goes on and removes from room 0's cache, creating that cache first.
        if (roomId <= 0 && uid <= 0) {
            return;
        }
        getCardCache(roomId).remove(uid);
    }

    @Override
    public void queryVipCardByUidRoomId(long uid, long sid, long ssid, ResultCallback<YypNoble.UserVipCard> callback) {
        YypNoble.PbYypQueryUserVipCardByUidRoomIdReq req = YypNoble.PbYypQueryUserVipCardByUidRoomIdReq.newBuilder().
                setUid(uid).setSid(sid).setSsid(ssid).build();
        // Only the observing thread is set here, so results arrive on the main thread while
        // subscription happens wherever PbService runs it.
        CoreManager.getCore(PbService.class).requestWithDefaultTimeout(new PbRequest(req)).
                observeOn(AndroidSchedulers.mainThread()).subscribe((PbResponse rsp) -> {
            if (rsp != null) {
                YypNoble.PbYypQueryUserVipCardByUidRoomIdResp resp = (YypNoble.PbYypQueryUserVipCardByUidRoomIdResp) rsp.getData();
                if (resp != null) {
                    YypNoble.UserVipCard userVipCard = resp.getUserVipCard();
                    // The card is cached and the callback fires only when the returned card has a
                    // positive room id; otherwise neither callback method runs.
                    if (userVipCard != null && userVipCard.getRoomId() > 0) {
                        // Cached under the card's own room id rather than the sid or ssid passed
                        // in.
                        putVipCard(userVipCard.getRoomId(), userVipCard);
                        if (callback != null) {
                            callback.onSuccessed(userVipCard);
                        }
                    }
                }
            }
        }, error -> {
            MLog.error(TAG, "getUserVipCardByUidRoomId error...%s", error.getMessage());
            if(callback != null){
                callback.onFailed(error.getMessage());
            }
        });
    }

    @Override
    public void putVipCards(@NonNull long roomId, @NonNull Map<Long, YypNoble.UserVipCard> cards) {
        if (roomId <= 0) {
            return;
        }
        LruCache<Long, YypNoble.UserVipCard> lruCache = getCardCache(roomId);
        // Each card is stored under its own getUid value and the map's key is ignored; null values
        // are skipped, and unlike putVipCard the uid is not checked to be positive.
        Iterator<Map.Entry<Long,YypNoble.UserVipCard>> iterator = cards.entrySet().iterator();
        while (iterator.hasNext()){
            Map.Entry<Long,YypNoble.UserVipCard> cur = iterator.next();
            if(cur.getValue() != null) {
                lruCache.put(cur.getValue().getUid(), cur.getValue());
            }
        }
    }
    @Override
    public void putVipCard(@NonNull long roomId, @NonNull YypNoble.UserVipCard card) {
        if (roomId <= 0) {
            return;
        }
        // Cards with a uid of zero or below are dropped without notice.
        if(card.getUid() > 0) {
            LruCache<Long, YypNoble.UserVipCard> lruCache = getCardCache(roomId);
            lruCache.put(card.getUid(), card);
        }
    }

    @Override
    public YypNoble.UserVipCard getVipCard(@NonNull long roomId, @NonNull Long uid) {
        LruCache<Long, YypNoble.UserVipCard> lruCache = getCardCache(roomId);
        // getCardCache never returns null, so this branch always runs, and a lookup for an unseen
        // room creates an empty cache and returns null.
        if (lruCache != null) {
            return lruCache.get(uid);
        }
        return null;
    }

}
