/*
 * Converts friend data between the store's UserOfIm record and the ImFriendInfo model, and turns a
 * map of models into an immutable map of records. Both single-item methods return null for null
 * input and copy fields one to one. Nested channel state, portrait and address parts are flattened
 * into plain ImFriendInfo fields or built from them. toFriendInfoMap applies toFriendRecord to
 * each value and keeps the keys.
 */
package com.garvato.business.im.model.converter;

import androidx.collection.ArrayMap;

import com.duowan.mobile.utils.CollectionUtils;
import com.yy.mobile.model.collection.ImmutableMap;
import com.garvato.business.im.ImFriendInfo;
import com.garvato.business.im.chat.store.MemberCounts;
import com.garvato.business.im.chat.store.Portrait;
import com.garvato.business.im.chat.store.UserOfIm;

import java.util.Collections;
import java.util.Map;

/**
 * 好友信息模型转换
 */
public class FriendInfoConverter {
    public static ImFriendInfo toFriendInfo(UserOfIm record) {
        if (null == record) {
            return null;
        }

        ImFriendInfo info = new ImFriendInfo();

        // Channel, portrait and address fields are read only when their nested object exists;
        // otherwise the new ImFriendInfo keeps its initial values for them.
        if (null != record.getChannelState()) {
            info.channelsign = record.getChannelState().getLabel();
            info.channelvalueid = record.getChannelState().getId();
        }

        info.id = record.getId();
        info.imId = record.getImId();
        info.nickName = record.getNickName();

        // Portrait pairs: name to headPhotoUrl, count to headPhotoIndex, label to the basic URL,
        // then address, tag and note to the 100, 144 and 640 size URLs.
        if (record.getPortrait() != null) {
            info.headPhotoUrl = record.getPortrait().getName();
            info.headPhotoIndex = record.getPortrait().getCount();
            info.headPhotoUrl_basic = record.getPortrait().getLabel();
            info.headPhotoUrl_100_100 = record.getPortrait().getAddress();
            info.headPhotoUrl_144_144 = record.getPortrait().getTag();
            info.headPhotoUrl_640_640 = record.getPortrait().getNote();
        }

        info.sex = record.getSex();

        info.sign = record.getSign();

        info.onlineStatus = record.getPresence();

        if (null != record.getAddress()) {
            info.area = record.getAddress().getSecondCount();
            info.province = record.getAddress().getFirstCount();
            info.city = record.getAddress().getThirdCount();
        }

        info.birthDay = record.getBirthday();

        info.intro = record.getIntro();

        info.jiFen = record.getPoints();

        info.resume = record.getResume();

        info.version = record.getVersion();

        info.folderId = record.getFolderId();

        info.folderName = record.getFolderName();

        // Remarks travel in reserve1, and toFriendRecord writes reserve1 back as remarks.
        info.reserve1 = record.getRemarks();
        info.reserve2 = record.getReserve2();
        info.reserve3 = record.getReserve3();
        info.mStageName = record.getStageName();

        return info;
    }

    /**
     * Unlike toFriendInfo, this always creates channel state, address and portrait objects, even
     * when the matching ImFriendInfo fields were never set.
     */
    public static UserOfIm toFriendRecord(ImFriendInfo info) {

        if (null == info) {
            return null;
        }

        UserOfIm.UserOfImBuilder builder = new UserOfIm.UserOfImBuilder();

        builder.setChannelState(new UserOfIm.ChannelState2(info.channelsign, info.channelvalueid));

        builder.setId(info.id);
        builder.setImId(info.imId);
        builder.setNickName(info.nickName);

        // Province, city and area go to the first, third and second counts, as toFriendInfo
        // reads them back.
        MemberCounts.Builder2 addressBuilder = new MemberCounts.Builder2();
        addressBuilder.setFirstCount(info.province);
        addressBuilder.setThirdCount(info.city);
        addressBuilder.setSecondCount(info.area);

        builder.setAddress(addressBuilder.build());

        builder.setSex(info.sex);
        builder.setSign(info.sign);
        builder.setPresence(info.onlineStatus);
        builder.setBirthday(info.birthDay);

        // Because the portrait is always built, a record whose portrait was null comes back
        // through toFriendInfo then toFriendRecord with a non-null portrait.
        Portrait.PortraitBuilder portraitBuilder = new Portrait.PortraitBuilder();
        portraitBuilder.setName(info.headPhotoUrl);
        portraitBuilder.setCount(info.headPhotoIndex);
        portraitBuilder.setLabel(info.headPhotoUrl_basic);
        portraitBuilder.setAddress(info.headPhotoUrl_100_100);
        portraitBuilder.setTag(info.headPhotoUrl_144_144);
        portraitBuilder.setNote(info.headPhotoUrl_640_640);

        builder.setPortrait(portraitBuilder.build());

        builder.setIntro(info.intro);
        builder.setPoints(info.jiFen);
        builder.setResume(info.resume);
        builder.setVersion(info.version);
        builder.setFolderId(info.folderId);
        builder.setFolderName(info.folderName);
        builder.setRemarks(info.reserve1);
        builder.setReserve2(info.reserve2);
        builder.setReserve3(info.reserve3);
        builder.setStageName(info.mStageName);

        return builder.build();
    }

    /**
     * Returns store records, not ImFriendInfo, under the input's keys; a key whose value is null
     * keeps a null record, since toFriendRecord returns null for it.
     */
    public static ImmutableMap<Long, UserOfIm> toFriendInfoMap(Map<Long, ImFriendInfo> friends) {

        // Zero entries, as CollectionUtils.size counts them, short-circuit to an empty
        // ImmutableMap.
        if (CollectionUtils.size(friends) == 0) {
            return new ImmutableMap<>(Collections.<Long, UserOfIm>emptyMap(), true);
        }

        // The ArrayMap is sized to the entry count up front, so filling it needs no growth.
        Map<Long, UserOfIm> newMap = new ArrayMap<>(CollectionUtils.size(friends));
        for (Long key : friends.keySet()) {
            newMap.put(key, toFriendRecord(friends.get(key)));
        }

        return new ImmutableMap<>(newMap, true);
    }
}
