/*
 * Converts medal lists in both directions between YypNoble.UserMedal messages and GmMedal objects.
 * The output has one element per input, in the same order, and a null input list gives an empty
 * list rather than null.
 */
package com.garvato.business.medals;

import com.yy.mobile.util.StringUtils;
import com.yy.mobilevoice.common.proto.noble.YypNoble;

import java.util.ArrayList;
import java.util.List;

public class MedalConverter {

    public static List<GmMedal> toGmMedals(List<YypNoble.UserMedal> medals) {
        List<GmMedal> result = new ArrayList<>();
        if (medals != null) {
            for (YypNoble.UserMedal medal : medals) {
                GmMedal gmMedal = new GmMedal();
                gmMedal.setUid(medal.getUid());
                gmMedal.setExpiredTime(medal.getExpiredTime());
                // medalId becomes idMain, which is the only field that GmMedal equality uses.
                gmMedal.setIdMain(medal.getMedalId());
                // The icon maps to imgSrc while logo stays logo; toUserMedals reverses this
                // pairing.
                gmMedal.setImgSrc(medal.getIcon());
                gmMedal.setIsShow(medal.getIsShow());
                gmMedal.setJumpUrl(medal.getJumpUrl());
                gmMedal.setLogo(medal.getLogo());
                gmMedal.setMedalName(medal.getMedalName());
                gmMedal.setRecvTime(medal.getRecvTime());
                // No weight is read from the source, so every converted medal gets 0 and compareTo
                // ranks them all as equal.
                gmMedal.setWeiGo(0);
                result.add(gmMedal);
            }
        }
        return result;
    }

    public static List<YypNoble.UserMedal> toUserMedals(List<GmMedal> medals) {
        List<YypNoble.UserMedal> result = new ArrayList<>();
        if (medals != null) {
            for (GmMedal medal : medals) {
                // Each string field is checked with StringUtils.isEmpty and replaced by "" when it
                // reports empty, so the builder receives "" instead of the original value. Numeric
                // fields copy straight across.
                YypNoble.UserMedal userMedal = YypNoble.UserMedal.newBuilder()
                        .setUid(medal.getUid())
                        .setMedalId(medal.getIdMain())
                        .setExpiredTime(medal.getExpiredTime())
                        .setRecvTime(medal.getRecvTime())
                        .setIsShow(medal.getIsShow())
                        .setJumpUrl(StringUtils.isEmpty(medal.getJumpUrl()) ? "" : medal.getJumpUrl())
                        .setMedalName(StringUtils.isEmpty(medal.getMedalName()) ? "" : medal.getMedalName())
                        .setLogo(StringUtils.isEmpty(medal.getLogo()) ? "" : medal.getLogo())
                        .setIcon(StringUtils.isEmpty(medal.getImgSrc()) ? "" : medal.getImgSrc())
                        .build();
                result.add(userMedal);
            }
        }
        return result;
    }
}
