/*
 * Service contract for VIP cards kept per room and keyed by user id, covering single and bulk
 * puts, removal, lookup and direct access to a room's cache. It also exposes the current user's
 * card as a JSON string. Two asynchronous server queries, one by uid with paging and one by uid
 * and room ids, report back through ResultCallback.
 */
package com.garvato.business.user.vipcard;

import androidx.annotation.NonNull;
import androidx.collection.LruCache;

import com.yy.mobilevoice.common.proto.noble.YypNoble;
import com.garvato.business.a.ResultCallback;
import com.garvato.common.core.CoreService;

import java.util.List;
import java.util.Map;

public interface UserVipCardClient extends CoreService {
    //卡片被修改
    void putVipCard(@NonNull long roomId, @NonNull YypNoble.UserVipCard card);

    /**
     * Bulk variant of putVipCard for one room.
     */
    void putVipCards(@NonNull long roomId, @NonNull Map<Long, YypNoble.UserVipCard> cards);

    void removeVipCard(@NonNull long roomId, @NonNull long uid);

    YypNoble.UserVipCard getVipCard(@NonNull long roomId, @NonNull Long uid);

    /**
     * 获取VipCard JSON字符串
     */
    String getVipCardJson();

    LruCache<Long, YypNoble.UserVipCard> getCardCache(@NonNull long roomId);
    //获取用户卡片
    void queryVipCardsByUid(long uid, int page, int rows, ResultCallback<List<YypNoble.UserVipCard>>callback);

    void queryVipCardByUidRoomId(long uid, long sid, long ssid, ResultCallback<YypNoble.UserVipCard> callback);

}
