package com.garvato.business.piazzacore;

import com.garvato.business.gamevoice.channel.MobileChannelInfo;
import com.garvato.business.piazza.bean.PiazzaInfo;
import com.garvato.business.piazza.bean.PiazzaInfoApiResult;
import com.garvato.business.search.MobileChannelApiResult;
import com.garvato.common.core.CoreService;

import java.util.List;

import io.reactivex.Maybe;
import io.reactivex.Observable;

/**
 * The piazza (square) core: the broadcast list, the hot channels shown beside it, and the
 * requests that load them. PiazzaCoreImpl implements it.
 */
public interface PiazzaService extends CoreService {
    /** Game tag colour used when an item has none or an unreadable one (#a6df67, the default game tag colour of the call cards). */
    int greenColor = 0xFFA6DF67;


    Observable<Long> observeTimestamp();

    Observable<Integer> observeCount();

    List<PiazzaInfo> getPiazzaList();

    List<PiazzaInfo> getPiazzaByGame(String gameName);

    List<MobileChannelInfo> getChannels();

    void setChannels(List<MobileChannelInfo> list);

    Maybe<MobileChannelApiResult> queryHotChannelList();

    Maybe<PiazzaInfoApiResult> queryPiazzaBC();

    boolean isPiazzaLoaded();

    void handlePiazzaResult(PiazzaInfoApiResult piazzaInfoApiResult);
}
