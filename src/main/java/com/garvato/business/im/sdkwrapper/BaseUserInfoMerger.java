/*
 * Combines four per-uid result maps, each delivered by its own event, into a list of UserOfIm
 * records. Each event pairs a uid-keyed value map with a uid-keyed string map. buildUserInfos
 * needs all four events. It walks the uids of the online-status map and seeds a builder from the
 * member ImStore already holds. It then overlays presence, profile fields, portrait and IM id from
 * the other maps. mapsEqual compares two uid-to-string maps entry by entry.
 */
package com.garvato.business.im.sdkwrapper;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.mobile.utils.CollectionUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.im.IImFriendCore;
import com.garvato.business.im.chat.ImStore;
import com.garvato.business.im.chat.store.Portrait;
import com.garvato.business.im.chat.store.UserOfIm;
import com.garvato.common.core.CoreFactory;
import com.garvato.common.view.facehelper.FaceHelper;

import net.renvatec.FriendInfo;
import net.renvatec.NoticeInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class BaseUserInfoMerger {

    /**
     * Shared shape of the four events: a value map and a string map, both keyed by uid. Each
     * subclass fixes the value type and adds a getter that returns the same values map.
     */
    static abstract class MapPairEvent<T> {
        final Map<Long, T> values;
        final Map<Long, String> names;

        MapPairEvent(Map<Long, T> values, Map<Long, String> names) {
            this.names = names;
            this.values = values;
        }
    }

    static final class OnlineStatusEvent extends MapPairEvent<Byte> {

        OnlineStatusEvent(Map<Long, Byte> values, Map<Long, String> names) {
            super(values, names);
        }

        final Map<Long, Byte> getStatuses() {
            return this.values;
        }
    }

    static final class PhotoInfoEvent extends MapPairEvent<NoticeInfo> {

        PhotoInfoEvent(Map<Long, NoticeInfo> values, Map<Long, String> names) {
            super(values, names);
        }

        final Map<Long, NoticeInfo> getPhotos() {
            return this.values;
        }
    }

    static final class ImIdListEvent extends MapPairEvent<Long> {

        ImIdListEvent(Map<Long, Long> values, Map<Long, String> names) {
            super(values, names);
        }

        final Map<Long, Long> getImIds() {
            return this.values;
        }
    }

    static final class SimpleInfoEvent extends MapPairEvent<FriendInfo> {

        SimpleInfoEvent(Map<Long, FriendInfo> values, Map<Long, String> names) {
            super(values, names);
        }

        final Map<Long, FriendInfo> getSimpleInfos() {
            return this.values;
        }
    }

    /**
     * Same reference, including both null, gives true; only one null or unequal sizes gives false.
     * Otherwise each key of first is checked against second with TextUtils.equals, which treats
     * two nulls as equal. Example: {7:"a"} against {7:"b"} has equal size but fails on key 7,
     * giving false.
     */
    static boolean mapsEqual(Map<Long, String> first, Map<Long, String> second) {
        if (first == second) {
            return true;
        }

        if (first == null || second == null) {
            return false;
        }

        if (first.size() != second.size()) {
            return false;
        }

        for (Long uid : first.keySet()) {
            final String name1 = first.get(uid);
            final String name2 = second.get(uid);

            if (!TextUtils.equals(name1, name2)) {
                return false;
            }
        }

        return true;
    }

    @NonNull
    static List<UserOfIm> buildUserInfos(
            @Nullable SimpleInfoEvent simpleInfoEventArgs,
            @Nullable ImIdListEvent imidListEventArgs,
            @Nullable PhotoInfoEvent photoInfoListEventArgs,
            @Nullable OnlineStatusEvent onlineStatusListEventArgs) {
        // Any missing event aborts the whole merge with a logged error and an immutable empty
        // list, so no partial result is built from the events that did arrive.
        if (simpleInfoEventArgs == null) {
            MLog.error("BaseUserInfoEvents", "simpleInfoEventArgs is null.");
            return Collections.emptyList();
        }
        if (imidListEventArgs == null) {
            MLog.error("BaseUserInfoEvents", "imidListEventArgs is null.");
            return Collections.emptyList();
        }
        if (photoInfoListEventArgs == null) {
            MLog.error("BaseUserInfoEvents", "photoInfoListEventArgs is null.");
            return Collections.emptyList();
        }
        if (onlineStatusListEventArgs == null) {
            MLog.error("BaseUserInfoEvents", "onlineStatusListEventArgs is null.");
            return Collections.emptyList();
        }

        // Only uids present in the online-status map produce records; a uid found only in the
        // other maps is dropped. List order follows this key set's iteration order.
        final Set<Long> uids = onlineStatusListEventArgs.getStatuses().keySet();

        final List<UserOfIm> buddyUserInfos = new ArrayList<>(uids.size());

        for (Long uid : uids) {
            // Seeding from the stored member keeps every field that the four maps do not supply.
            final UserOfIm originalUser = ImStore.instance.getState().getMemberByUid(uid);
            final UserOfIm.UserOfImBuilder userOfImBuilder = new UserOfIm.UserOfImBuilder(originalUser);
            // The id is always set to the loop uid, whatever the seed carried.
            userOfImBuilder.setId(uid);
            mergeOnlineStatus(onlineStatusListEventArgs, uid, userOfImBuilder);

            mergeSimpleInfo(simpleInfoEventArgs, uid, userOfImBuilder);

            mergePhotos(photoInfoListEventArgs, uid, userOfImBuilder);

            mergeImIds(imidListEventArgs, uid, userOfImBuilder);
            buddyUserInfos.add(userOfImBuilder.build());
        }
        return buddyUserInfos;
    }

    /**
     * A uid without a status keeps the presence it was seeded with.
     */
    private static void mergeOnlineStatus(OnlineStatusEvent onlineStatusListEventArgs, Long uid, UserOfIm.UserOfImBuilder userOfImBuilder) {
        final Map<Long, Byte> onlineStatusMap = onlineStatusListEventArgs.getStatuses();
        final Byte status = onlineStatusMap.get(uid);
        if (status != null) {
            userOfImBuilder.setPresence(ImOnlineStatus.toOnlineState(status.intValue()));
        }
    }

    private static void mergeSimpleInfo(SimpleInfoEvent simpleInfoListEventArgs, Long uid, UserOfIm.UserOfImBuilder userOfImBuilder) {
        final Map<Long, FriendInfo> simpleInfoMap = simpleInfoListEventArgs.getSimpleInfos();
        final FriendInfo simpleInfo = simpleInfoMap.get(uid);
        // A missing entry or an empty name requests the uid's detail info and keeps the stored
        // profile fields.
        if (simpleInfo == null || CollectionUtils.isEmpty(simpleInfo.name)) {
            CoreFactory.getCore(IImFriendCore.class).requestDetailUserInfo(uid);
            MLog.debug("BaseUserInfoEvents", "mergeUserSimpleInfo simple info uid: %d is empty.", uid);
        } else {
            // Only this branch overwrites nickname, sex, sign, points and stage name. kind goes
            // through GenderMapper, so 0 becomes Female, 1 Male and any other value Unknown.
            userOfImBuilder.setNickName(simpleInfo.name);
            userOfImBuilder.setSex(GenderMapper.toGender(simpleInfo.kind));
            userOfImBuilder.setSign(simpleInfo.content);
            userOfImBuilder.setPoints(simpleInfo.count);
            userOfImBuilder.setStageName(simpleInfo.sender);
        }
    }

    /**
     * A uid without an entry keeps its seeded portrait. Otherwise a new portrait gets the code as
     * its count and a name chosen by that code: code 0 takes the message text, and any other code
     * takes FaceHelper's URL. So code 3 gives count 3 and the name buildFaceUrl(3).
     */
    private static void mergePhotos(PhotoInfoEvent photoInfoListEventArgs, Long uid, UserOfIm.UserOfImBuilder userOfImBuilder) {
        final Map<Long, NoticeInfo> photoInfoMap = photoInfoListEventArgs.getPhotos();
        final NoticeInfo photoInfo = photoInfoMap.get(uid);
        if (photoInfo != null) {
            final Portrait.PortraitBuilder portraitBuilder = new Portrait.PortraitBuilder();
            portraitBuilder.setCount(photoInfo.code);
            portraitBuilder.setName(photoInfo.code == 0 ? photoInfo.message : toFaceText(photoInfo.code));
            userOfImBuilder.setPortrait(portraitBuilder.build());
        }
    }

    private static String toFaceText(int faceId) {
        return FaceHelper.buildFaceUrl(faceId);
    }

    /**
     * This merge always writes: a uid missing from the map gets IM id 0L instead of keeping the
     * seeded value.
     */
    private static void mergeImIds(ImIdListEvent imidListEventArgs, Long uid, UserOfIm.UserOfImBuilder userOfImBuilder) {
        final Map<Long, Long> imIds = imidListEventArgs.getImIds();
        final Long l = imIds.get(uid);
        userOfImBuilder.setImId(l == null ? 0L : l);
    }
}
