/*
 * Implements the broadcast, filter, hot-channel and recommendation queries of PiazzaFilterService
 * over two transports. getHttpHandler and getYypHandler each create their handler on first call
 * and cache it. On the YYP side, the filter and paged-list queries send protobuf requests through
 * PbService and turn code-0 responses into app beans with the private converters at the bottom.
 * The hot-channel and broadcast queries on that side go through YypRequestCenter plus the two
 * mapper classes, and the recommendation query is delegated to the HTTP handler. The HTTP side
 * sends query parameters, with uid and web-token headers on the filter and list calls, and parses
 * the JSON into the same result beans.
 */
package com.garvato.business.piazzacore;

import com.garvato.business.strategy.service.resp.HotChannelResp;
import com.garvato.business.strategy.service.resp.QueryPiazzaBCResp;
import com.yy.mobile.http2.HttpManager;
import com.yy.mobile.http2.handler.JsonHandler;
import com.yy.mobile.util.log.MLog;
import com.yy.mobilevoice.common.proto.MobservChannelRecommend;
import com.garvato.business.ent.pb.PbService;
import com.garvato.business.ent.pb.codec.PbRequest;
import com.garvato.business.gamevoice.endpoint.ApiUrls;
import com.garvato.business.piazza.bean.FilterInfo;
import com.garvato.business.piazza.bean.FilterInfoApiResult;
import com.garvato.business.piazza.bean.FilterItem;
import com.garvato.business.piazza.bean.PiazzaFilterListApiResult;
import com.garvato.business.piazza.bean.PiazzaInfo;
import com.garvato.business.piazza.bean.PiazzaInfoApiInfo;
import com.garvato.business.piazza.bean.PiazzaInfoApiResult;
import com.garvato.business.search.MobileChannelApiResult;
import com.garvato.business.strategy.BaseApiHandler;
import com.garvato.business.strategy.HttpStrategyApi;
import com.garvato.business.strategy.YypRequestCenter;
import com.garvato.business.strategy.service.req.HotChannelReq;
import com.garvato.business.strategy.service.req.PiazzaBCReq;
import com.garvato.common.core.CoreManager;

import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class PiazzaRemoteDataSource extends BaseApiHandler<PiazzaFilterService> {
    /**
     * Both handler fields are filled lazily and then reused for the life of this instance.
     */
    private PiazzaFilterService httpHandler;
    private PiazzaFilterService yypHandler;

    @Override
    public PiazzaFilterService getHttpHandler() {
        if (this.httpHandler == null) {
            this.httpHandler = new HttpRemoteApi();
        }
        return this.httpHandler;
    }

    @Override
    public PiazzaFilterService getYypHandler() {
        if (this.yypHandler == null) {
            this.yypHandler = new YypRemoteApi();
        }
        return this.yypHandler;
    }

    /**
     * The YYP transport for the filter queries; queryRecommendPiazzaList still uses HTTP.
     */
    final class YypRemoteApi implements PiazzaFilterService {
        /**
         * With a private constructor, instances come only from getYypHandler in the enclosing
         * class.
         */
        private YypRemoteApi() {
        }

        @Override
        public Maybe<PiazzaFilterListApiResult> queryPiazzaList(int pageNum, int pageSize, Long uid, String gameId, String gamePartition, String gameLevel) {
            MLog.info("PiazzaRemoteApi", "queryPiazzaList yyp  pageNum = %s   pageSize = %s uid = %s gameType = %s  region = %s segment = %s ", String.valueOf(pageNum), String.valueOf(pageSize), String.valueOf(uid), gameId, gamePartition, gameLevel);
            // The request carries fixed platform "android" and version "1.0.0". subscribeOn moves
            // the request onto the io scheduler, and because map comes after observeOn, the
            // conversion runs on the Android main thread.
            return CoreManager.getCore(PbService.class).requestWithDefaultTimeout(new PbRequest<>(MobservChannelRecommend.YypPageQueryRecommendChannelListReq.newBuilder().setGameId(gameId).setGameLevel(gameLevel).setGamePartition(gamePartition).setUid(uid).setPlatform("android").setVersion("1.0.0").setPageParam(MobservChannelRecommend.MobVoicePageParam.newBuilder().setPageNum(pageNum).setPageSize(pageSize).build()).build())).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).map(pbResponse -> {
                PiazzaFilterListApiResult piazzaFilterListApiResult = new PiazzaFilterListApiResult();
                piazzaFilterListApiResult.setCode(pbResponse.getCode());
                piazzaFilterListApiResult.setMessage(pbResponse.getMsg());
                // Code and message are always copied, but data is filled only for code 0 and stays
                // unset on any other code.
                if (pbResponse.getCode() == 0) {
                    piazzaFilterListApiResult.setData(PiazzaRemoteDataSource.this.toPiazzaInfoApiInfo((MobservChannelRecommend.YypPageQueryRecommendChannelListResp) pbResponse.getData()));
                }
                return piazzaFilterListApiResult;
            });
        }

        @Override
        public Maybe<FilterInfoApiResult> queryFilterInfo(Long uid) {
            MLog.info("PiazzaRemoteApi", "getFilterData uid = %s ", String.valueOf(uid));
            // As with queryPiazzaList, the filter data is filled in only when the response code is 0.
            return CoreManager.getCore(PbService.class).requestWithDefaultTimeout(new PbRequest<>(MobservChannelRecommend.YypGetTeamWishesReq.newBuilder().setUid(uid).build())).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).map(pbResponse -> {
                FilterInfoApiResult filterInfoApiResult = new FilterInfoApiResult();
                filterInfoApiResult.setCode(pbResponse.getCode());
                filterInfoApiResult.setMessage(pbResponse.getMsg());
                if (pbResponse.getCode() == 0) {
                    filterInfoApiResult.setData(PiazzaRemoteDataSource.this.buildFilterInfos((MobservChannelRecommend.YypGetTeamWishesResp) pbResponse.getData()));
                }
                return filterInfoApiResult;
            });
        }

        @Override
        public Maybe<MobileChannelApiResult> queryHotChannelList() {
            // The response is converted by HotChannelResultMapper into the same bean that the HTTP
            // variant parses.
            return YypRequestCenter.getInstance().<HotChannelReq, HotChannelResp>sendPbRequest(new HotChannelReq()).map(new HotChannelResultMapper(this));
        }

        @Override
        public Maybe<PiazzaInfoApiResult> queryPiazzaBC() {
            PiazzaBCReq piazzaBCReq = new PiazzaBCReq();
            PiazzaBCReq.PiazzaBCReqData piazzaBCReqData = new PiazzaBCReq.PiazzaBCReqData();
            // This is the same "android" filter value that the HTTP variant sends as a query
            // parameter.
            piazzaBCReqData.filter = "android";
            piazzaBCReq.setData(piazzaBCReqData);
            return YypRequestCenter.getInstance().<PiazzaBCReq, QueryPiazzaBCResp>sendPbRequest(piazzaBCReq).map(new PiazzaBcResultMapper(this));
        }

        @Override
        public Maybe<List<PiazzaInfo>> queryRecommendPiazzaList(int size) {
            // Delegates to the cached HTTP handler, so recommendations use the same request
            // whichever transport is selected.
            return PiazzaRemoteDataSource.this.getHttpHandler().queryRecommendPiazzaList(size);
        }
    }

    private final class HttpRemoteApi extends HttpStrategyApi implements PiazzaFilterService {

        @Override
        public Maybe<List<PiazzaInfo>> queryRecommendPiazzaList(int size) {
            Map<String, String> hashMap = new HashMap<>();
            hashMap.put("size", String.valueOf(size));
            // getData comes from HttpStrategyApi and parses the reply as PiazzaInfoApiResult while
            // exposing a List of PiazzaInfo.
            return getData("recommChannelList.action", hashMap, PiazzaInfoApiResult.class);
        }

        @Override
        public Maybe<FilterInfoApiResult> queryFilterInfo(Long uid) {
            Map<String, String> hashMap = new HashMap<>();
            hashMap.put("uid", String.valueOf(uid));
            // uid is sent both as a query parameter and as a header, with the web token as the
            // authorization header. The JSON is parsed into FilterInfoApiResult, and the Maybe
            // fails if nothing arrives within 5 seconds.
            return HttpManager.getInstance().get().url(ApiUrls.getTeamWishedUrl()).addHeader("uid", String.valueOf(uid)).addHeader("authorization", CoreManager.getAuthCore().getWebToken()).param(hashMap).build().executeMaybe().map(new JsonHandler<>(FilterInfoApiResult.class)).timeout(5, TimeUnit.SECONDS);
        }

        @Override
        public Maybe<PiazzaFilterListApiResult> queryPiazzaList(int pageNum, int pageSize, Long uid, String gameId, String gamePartition, String gameLevel) {
            MLog.info("PiazzaRemoteApi", "queryPiazzaList http pageNum = %s   pageSize = %s uid = %s gameType = %s  region = %s segment = %s ", String.valueOf(pageNum), String.valueOf(pageSize), String.valueOf(uid), gameId, gamePartition, gameLevel);
            Map<String, String> hashMap = new HashMap<>();
            // uid must be non-null here because toString is called on it directly, unlike the
            // String.valueOf calls in the log and header.
            hashMap.put("uid", uid.toString());
            hashMap.put("pageNum", String.valueOf(pageNum));
            hashMap.put("pageSize", String.valueOf(pageSize));
            hashMap.put("gameId", gameId);
            hashMap.put("gamePartition", gamePartition);
            hashMap.put("gameLevel", gameLevel);
            hashMap.put("version", "1.0.0");
            hashMap.put("platform", "android");
            // Uses the same header, JSON and 5-second timeout pattern as queryFilterInfo, against
            // the broadcasts URL.
            return HttpManager.getInstance().get().url(ApiUrls.getBroadcastsUrl()).param(hashMap).addHeader("uid", String.valueOf(uid)).addHeader("authorization", CoreManager.getAuthCore().getWebToken()).build().executeMaybe().map(new JsonHandler<>(PiazzaFilterListApiResult.class)).timeout(5, TimeUnit.SECONDS);
        }

        @Override
        public Maybe<MobileChannelApiResult> queryHotChannelList() {
            // No query parameters are sent for the hot-channel request.
            return httpGet("queryHotChannelByOnlineCount.action", null, MobileChannelApiResult.class);
        }

        @Override
        public Maybe<PiazzaInfoApiResult> queryPiazzaBC() {
            Map<String, String> hashMap = new HashMap<>();
            hashMap.put("filter", "android");
            return httpGet("queryPiazzaBC.action", hashMap, PiazzaInfoApiResult.class);
        }
    }

    private FilterItem toFilterItem(MobservChannelRecommend.Tuple tuple) {
        // The tuple's description becomes the label and its code the value, in that argument
        // order.
        return new FilterItem(tuple.getDesc(), tuple.getCode());
    }

    /**
     * Copies the protobuf fields one by one. topSid, subSid and needPersonNum are turned into
     * strings with String.valueOf, and the recommend flag read by removeDuplicateItems comes from
     * getIsRecommend.
     */
    private PiazzaInfo toPiazzaInfo(MobservChannelRecommend.RecommendPiazza recommendPiazza) {
        PiazzaInfo piazzaInfo = new PiazzaInfo();
        piazzaInfo.bcContext = recommendPiazza.getBcContext();
        piazzaInfo.id = recommendPiazza.getId();
        piazzaInfo.uid = recommendPiazza.getUid();
        piazzaInfo.nick = recommendPiazza.getNick();
        piazzaInfo.logo = recommendPiazza.getLogo();
        piazzaInfo.logoIndex = recommendPiazza.getLogoIndex();
        piazzaInfo.online = recommendPiazza.getOnline();
        piazzaInfo.bcTime = recommendPiazza.getBcTime();
        piazzaInfo.topSid = String.valueOf(recommendPiazza.getTopSid());
        piazzaInfo.subSid = String.valueOf(recommendPiazza.getSubSid());
        piazzaInfo.gameName = recommendPiazza.getGameName();
        piazzaInfo.gamePartition = recommendPiazza.getGamePartition();
        piazzaInfo.bgImgUrlNew = recommendPiazza.getBgImgUrlNew();
        piazzaInfo.tagUrl = recommendPiazza.getTagUrl();
        piazzaInfo.needPersonNum = String.valueOf(recommendPiazza.getNeedPersonNum());
        piazzaInfo.isBeauty = recommendPiazza.getIsBeauty();
        piazzaInfo.gameColor = recommendPiazza.getGameColor();
        piazzaInfo.gameLevels = recommendPiazza.getGameLevels();
        piazzaInfo.gameImg = recommendPiazza.getGameImg();
        piazzaInfo.smallLogo = recommendPiazza.getSmallLogo();
        piazzaInfo.headLogoUrl = recommendPiazza.getHeadLogoUrl();
        piazzaInfo.boomRoomTimestamp = recommendPiazza.getBoomRoomTimestamp();
        piazzaInfo.recommend = recommendPiazza.getIsRecommend();
        piazzaInfo.recommTag = recommendPiazza.getRecommTag();
        // beautyIconUrl receives the same small-logo value as smallLogo.
        piazzaInfo.beautyIconUrl = recommendPiazza.getSmallLogo();
        return piazzaInfo;
    }

    /**
     * A null response, or one without a game list, yields an empty list, never null.
     */
    private List<FilterInfo> buildFilterInfos(MobservChannelRecommend.YypGetTeamWishesResp yypGetTeamWishesResp) {
        ArrayList filterInfos = new ArrayList();
        if (!(yypGetTeamWishesResp == null || yypGetTeamWishesResp.getGameList() == null)) {
            for (MobservChannelRecommend.MobVoiceGame mobVoiceGame : yypGetTeamWishesResp.getGameList()) {
                ArrayList partitionItems = new ArrayList();
                ArrayList levelItems = new ArrayList();
                if (mobVoiceGame.getGameLevelList() != null) {
                    for (MobservChannelRecommend.Tuple tuple : mobVoiceGame.getGameLevelList()) {
                        levelItems.add(toFilterItem(tuple));
                    }
                }
                if (mobVoiceGame.getGamePartitionList() != null) {
                    for (MobservChannelRecommend.Tuple tuple : mobVoiceGame.getGamePartitionList()) {
                        partitionItems.add(toFilterItem(tuple));
                    }
                }
                // The FilterInfo constructor takes partitions before levels, whatever order the
                // two loops above fill them in.
                filterInfos.add(new FilterInfo(mobVoiceGame.getDesc(), partitionItems, levelItems, mobVoiceGame.getCode()));
            }
        }
        return filterInfos;
    }

    private PiazzaInfoApiInfo toPiazzaInfoApiInfo(MobservChannelRecommend.YypPageQueryRecommendChannelListResp yypPageQueryRecommendChannelListResp) {
        // Returns null for a null response. Otherwise both lists are always set, even when they
        // are empty.
        if (yypPageQueryRecommendChannelListResp == null) {
            return null;
        }
        PiazzaInfoApiInfo piazzaInfoApiInfo = new PiazzaInfoApiInfo();
        // The empty flag is copied from the server as sent, not worked out from the two lists.
        piazzaInfoApiInfo.setEmpty(yypPageQueryRecommendChannelListResp.getEmpty());
        ArrayList filteredList = new ArrayList();
        ArrayList defaultList = new ArrayList();
        if (yypPageQueryRecommendChannelListResp.getFilteredPiazzaBcList() != null) {
            for (MobservChannelRecommend.RecommendPiazza recommendPiazza : yypPageQueryRecommendChannelListResp.getFilteredPiazzaBcList()) {
                filteredList.add(toPiazzaInfo(recommendPiazza));
            }
        }
        if (yypPageQueryRecommendChannelListResp.getDefaultPiazzaBcList() != null) {
            for (MobservChannelRecommend.RecommendPiazza recommendPiazza : yypPageQueryRecommendChannelListResp.getDefaultPiazzaBcList()) {
                defaultList.add(toPiazzaInfo(recommendPiazza));
            }
        }
        piazzaInfoApiInfo.setFilteredPiazzaBcList(filteredList);
        piazzaInfoApiInfo.setDefaultPiazzaBcList(defaultList);
        return piazzaInfoApiInfo;
    }
}
