package com.yy.mobilevoice.common.proto;

import static org.junit.Assert.assertEquals;

import com.yy.mobilevoice.common.proto.sing.YypSing;

import org.junit.Test;

/** GameStatusNotice was split over YypSing.2 and .3 (Rank came from .4): its wire format after the merge. */
public class MergedMessageRoundTripTest {

    @Test
    public void gameStatusNoticeSurvivesWriteAndParse() throws Exception {
        YypSing.GameStatusNotice sent = YypSing.GameStatusNotice.newBuilder()
                .setGameId(9000000001L)
                .setQuestionIndex(3)
                .setStep(2)
                .setWinUid(42L)
                .setStatus(1)
                .setChannelId(77L)
                .addRankList(YypSing.Rank.newBuilder().setUid(42L).setRank(1).setCompeteCount(5).setSuccessCount(4))
                .build();

        YypSing.GameStatusNotice got = YypSing.GameStatusNotice.parseFrom(sent.toByteArray());

        assertEquals(9000000001L, got.getGameId());
        assertEquals(3, got.getQuestionIndex());
        assertEquals(2, got.getStep());
        assertEquals(42L, got.getWinUid());
        assertEquals(1, got.getStatus());
        assertEquals(77L, got.getChannelId());
        assertEquals(1, got.getRankListCount());
        assertEquals(5, got.getRankList(0).getCompeteCount());
        assertEquals(sent, got);
    }
}
