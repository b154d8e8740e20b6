/*
 * Declares the room-state contract the UI reads and drives: cached top channels, the current play
 * house with its seats, hot-rank items, a paged channel query, clearing cached state, opening the
 * mic when allowed and leaving one's seat.
 */
package com.garvato.business.amuse;

import com.yy.mobilevoice.common.proto.rank.YypRank;
import com.garvato.business.amuse.bean.PiazzaFunnyChannelInfo;
import com.garvato.business.amuse.bean.PiazzaMoreFunnyChannel;
import com.garvato.business.amuse.bean.PlayHouseInfo;
import com.garvato.common.core.CoreService;

import io.reactivex.Maybe;

import java.util.List;

public interface AmuseCore extends CoreService {
    List<PiazzaFunnyChannelInfo> getFunnyChannels();

    void clearCache();

    PlayHouseInfo getPlayHouseInfo();

    Maybe<PiazzaMoreFunnyChannel> queryFunnyChannel(int typeId, int lastScore, int lastAreaNum, int size);

    List<YypRank.PbHotRankItem> getRankItems();

    void enableSpeaking();

    void setRankItems(List<YypRank.PbHotRankItem> rankItems);

    void getOffSeat();
}
