/*
 * Implements StrategyDataApi on top of the YypRequestCenter singleton. Each method creates a
 * request object, fills its Data payload from the arguments and sends it, then maps the typed
 * response to the API's return type with a small mapper that is handed this repository. Most calls
 * use sendRequest; getChatId uses sendRequestWithTimeout and listGames uses sendPbRequest.
 */
package com.garvato.business.strategy;

import com.garvato.business.chatroom.member.AtResult;
import com.garvato.business.strategy.service.resp.QueryHotGameTop4Resp;

import com.garvato.business.amuse.bean.TopTagInfo;
import com.garvato.business.chatroom.GetAtNumReq;
import com.garvato.business.chatroom.GetChannelIdByChatReq;
import com.garvato.business.chatroom.GetChatIdByTopSidReq;
import com.garvato.business.chatroom.SaveBindChatReq;
import com.garvato.business.chatroom.UseAtReq;
import com.garvato.business.dynamic.bean.MomentInfo;
import com.garvato.business.gamevoice.api.ConfigResult;
import com.garvato.business.gamevoice.channel.MobileChannelInfo;
import com.garvato.business.piazza.bean.TeamGameInfo;
import com.garvato.business.splash.SplashInfo;
import com.garvato.business.strategy.gameservice.QueryValidTagsByPlaceReq;
import com.garvato.business.strategy.service.req.QueryGameReplyByIdReq;
import com.garvato.business.strategy.service.req.QueryHotGameTop4Req;
import com.garvato.business.strategy.service.req.QueryMomentsReq;
import com.garvato.business.strategy.service.req.QuerySplashAdReq;

import io.reactivex.Maybe;

import java.util.List;

/**
 * 通过 YYP 请求实现的策略接口
 */
@Deprecated
public class
LegacyStrategyRepository implements StrategyDataApi {

    @Override
    public Maybe<Long> requestJoin(long topSid, long uid) {

        SaveBindChatReq req = new SaveBindChatReq();
        req.setData(new SaveBindChatReq.Data(uid));

        // ActiveChatRoomIdMapper is given uid and turns the String reply into a Long. doOnError
        // only runs ActiveChatRoomRetryConsumer as a side effect, so the error still reaches the
        // subscriber.
        return YypRequestCenter.getInstance().<SaveBindChatReq, String>sendRequest(req).map(new ActiveChatRoomIdMapper(this, uid))
                .doOnError(new ActiveChatRoomRetryConsumer(this, uid));
    }

    @Override
    public Maybe<MobileChannelInfo> getChannelInfo(long topSid) {

        GetChannelIdByChatReq req = new GetChannelIdByChatReq();
        req.setData(new GetChannelIdByChatReq.Data(topSid));

        // The second type argument names the expected payload type, and MobileChannelMapper turns
        // the response into that MobileChannelInfo.
        return YypRequestCenter.getInstance().<GetChannelIdByChatReq, MobileChannelInfo>sendRequest(req).map(new MobileChannelMapper(this));
    }

    @Override
    public Maybe<Integer> getAtNum(long chatId, int role) {
        GetAtNumReq req = new GetAtNumReq();
        req.setData(new GetAtNumReq.Data(chatId, role));
        // There are two map steps. AtResultMapper first turns the response into an AtResult, then
        // AtResultLeftNumMapper reduces that to the Integer this method returns. An exception
        // thrown in either step fails the Maybe.
        return YypRequestCenter.getInstance().<GetAtNumReq, AtResult>sendRequest(req).map(new AtResultMapper(this))
                .map(new AtResultLeftNumMapper(this));
    }

    @Override
    public Maybe<Long> getChatId(long topSid) {
        GetChatIdByTopSidReq req = new GetChatIdByTopSidReq();
        // Unlike the other requests, no Data is set on req. topSid is passed to
        // sendRequestWithTimeout as a separate argument, and LongResultMapper converts the reply
        // into the Long chat id.
        return YypRequestCenter.getInstance().<GetChatIdByTopSidReq, Long>sendRequestWithTimeout(req, topSid).map(new LongResultMapper(this));
    }

    @Override
    public Maybe<List<TeamGameInfo>> listGames() {
        QueryHotGameTop4Req req = new QueryHotGameTop4Req();

        // Uses sendPbRequest with QueryHotGameTop4Resp as the response type, and HotGameListMapper
        // turns that response into the list of games.
        return YypRequestCenter.getInstance().<QueryHotGameTop4Req, QueryHotGameTop4Resp>sendPbRequest(req)
                .map(new HotGameListMapper(this));
    }

    @Override
    public Maybe<SplashInfo> getSplashInfo() {
        QuerySplashAdReq req = new QuerySplashAdReq();
        QuerySplashAdReq.Data data = new QuerySplashAdReq.Data();
        // os and version are fixed literals, so every call reports "android" and "1.0.0" whatever
        // app build is running.
        data.os = "android";
        data.version = "1.0.0";
        req.setData(data);
        return YypRequestCenter.getInstance().<QuerySplashAdReq, SplashInfo>sendRequest(req).map(new SplashInfoMapper(this));
    }

    @Override
    public Maybe<String> useAt(long chatId, int role) {
        UseAtReq req = new UseAtReq();
        req.setData(new UseAtReq.Data(chatId, role));
        return YypRequestCenter.getInstance().<UseAtReq, String>sendRequest(req).map(new StringDataMapper(this));
    }

    @Override
    public Maybe<String[]> getHosts() {
        // Thrown directly on the call rather than emitted through a Maybe, so it reaches the
        // caller's stack instead of a subscriber's onError.
        throw new RuntimeException("no yyp implements..");
    }

    @Override
    public Maybe<TeamGameInfo> queryTeamGame(String gid,String gameName, String logo) {

        QueryGameReplyByIdReq req = new QueryGameReplyByIdReq();
        QueryGameReplyByIdReq.Data data = new QueryGameReplyByIdReq.Data();
        // Each argument is copied unchanged into the payload, and TeamGameMapper turns the reply
        // into a single TeamGameInfo.
        data.gameId = gid;
        data.gameName = gameName;
        data.gameLogo = logo;
        req.setData(data);
        return YypRequestCenter.getInstance().<QueryGameReplyByIdReq, TeamGameInfo>sendRequest(req).map(new TeamGameMapper(this));
    }

    @Override
    public Maybe<List<TopTagInfo>> getTopTags(String device, String page) {

        QueryValidTagsByPlaceReq req = new QueryValidTagsByPlaceReq();
        // Arguments map by position to platform, place and version, so device becomes platform and
        // page becomes place; version is fixed at "1.0.0".
        req.setData(new QueryValidTagsByPlaceReq.Data(device,page,"1.0.0"));
        return YypRequestCenter.getInstance().<QueryValidTagsByPlaceReq, List<TopTagInfo>>sendRequest(req).map(new TopTagListMapper(this));
    }

    @Override
    public Maybe<MomentInfo> queryMoments(long uid, int refreshSize, double firstItemTimeStamp) {
        QueryMomentsReq req = new QueryMomentsReq();
        QueryMomentsReq.Data data = new QueryMomentsReq.Data();
        // The payload names differ from the parameters: refreshSize goes into size,
        // firstItemTimeStamp into lastScore, and uid into seeUid.
        data.size = refreshSize;
        data.lastScore = firstItemTimeStamp;
        data.seeUid = uid;
        req.setData(data);
        return YypRequestCenter.getInstance().<QueryMomentsReq, MomentInfo>sendRequest(req).map(new MomentInfoMapper(this));
    }

    @Override
    public Maybe<ConfigResult> getConfig(String name) {
        return null;
    }
}
