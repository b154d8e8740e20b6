package com.yy.mobilevoice.common.proto;

import static org.junit.Assert.assertEquals;

import com.yy.mobilevoice.common.proto.noble.YypNoble;

import java.util.HashMap;

import org.junit.Test;

/** YypNoble was written from its callers: a map of nested messages after write and parse. */
public class WrittenOuterRoundTripTest {

    @Test
    public void userVipCardsNoticeSurvivesWriteAndParse() throws Exception {
        HashMap<Long, YypNoble.UserVipCard> cards = new HashMap<>();
        cards.put(42L, YypNoble.UserVipCard.newBuilder().setUid(42L).setCardId(7).setChannelId("c9").build());
        YypNoble.PbUserVipCardsNotice sent = YypNoble.PbUserVipCardsNotice.newBuilder().putAllUserVipCardMap(cards).build();

        YypNoble.PbUserVipCardsNotice got = YypNoble.PbUserVipCardsNotice.parseFrom(sent.toByteArray());

        assertEquals(7, got.getUserVipCardMapMap().get(42L).getCardId());
        assertEquals("c9", got.getUserVipCardMapMap().get(42L).getChannelId());
        assertEquals(sent, got);
    }
}
