package com.garvato.business.piazzacore;

import com.garvato.business.piazza.bean.FilterInfoApiResult;
import com.garvato.business.piazza.bean.PiazzaFilterListApiResult;
import com.garvato.business.piazza.bean.PiazzaInfo;
import com.garvato.business.piazza.bean.PiazzaInfoApiResult;
import com.garvato.business.search.MobileChannelApiResult;

import java.util.List;

import io.reactivex.Maybe;

/**
 * The piazza requests, served over HTTP or the Yyp channel (PiazzaRemoteDataSource picks one).
 */
public interface PiazzaFilterService {

    Maybe<PiazzaFilterListApiResult> queryPiazzaList(int pageNum, int pageSize, Long uid, String gameId, String gamePartition, String gameLevel);

    Maybe<FilterInfoApiResult> queryFilterInfo(Long uid);

    Maybe<MobileChannelApiResult> queryHotChannelList();

    Maybe<PiazzaInfoApiResult> queryPiazzaBC();

    Maybe<List<PiazzaInfo>> queryRecommendPiazzaList(int size);
}
