/*
 * Supplies two AmuseApi implementations for the strategy layer, each created lazily and then
 * reused by this handler. The Yyp handler fills request objects, sends them with sendPbRequest
 * through YypRequestCenter and maps each response to its data. The HTTP handler sends only the
 * channel query over HTTP and forwards seat actions and heartbeats to the Yyp handler, so those
 * two calls take the same path whichever handler is used.
 */
package com.garvato.business.amuse;

import com.garvato.business.strategy.service.resp.PlayHouseHeartbeatResp;
import com.garvato.business.strategy.service.resp.QueryFunnyChannelResp;
import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.amuse.bean.PiazzaMoreFunnyChannel;
import com.garvato.business.strategy.BaseApiHandler;
import com.garvato.business.strategy.HttpStrategyApi;
import com.garvato.business.strategy.YypRequestCenter;
import com.garvato.business.strategy.service.req.PlayHouseHeartbeatReq;
import com.garvato.business.strategy.service.req.PlayHouseSeatUserOpReq;
import com.garvato.business.strategy.service.req.QueryFunnyChannelReq;
import com.garvato.business.strategy.service.resp.PlayHouseSeatUserOpResp;

import io.reactivex.Maybe;

@DontProguardClass
public class AmuseRoomApi extends BaseApiHandler<AmuseApi> {
    /**
     * Created on the first getYypHandler call; the HTTP handler also reaches it that way.
     */
    private AmuseApi mYypApi;
    private AmuseApi mHttpApi;

    final class YypRoomApi implements AmuseApi {
        private YypRoomApi() {
        }

        @Override
        public Maybe<PlayHouseSeatUserOpResp> seatUserOp(int seatId, int opType, long toUid) {
            // Copies the three arguments into the request's data block; the reply type is inferred
            // from the declared return type.
            PlayHouseSeatUserOpReq request = new PlayHouseSeatUserOpReq();
            PlayHouseSeatUserOpReq.Data data = new PlayHouseSeatUserOpReq.Data();
            data.seatId = seatId;
            data.opType = opType;
            data.toUid = toUid;
            request.setData(data);
            return YypRequestCenter.getInstance().sendPbRequest(request);
        }

        @Override
        public Maybe<Object> heartbeat(int seatId) {
            PlayHouseHeartbeatReq request = new PlayHouseHeartbeatReq();
            PlayHouseHeartbeatReq.Data data = new PlayHouseHeartbeatReq.Data();
            data.seatId = seatId;
            request.setData(data);
            // Unwraps the heartbeat response to its data, which is what callers of heartbeat
            // receive.
            return YypRequestCenter.getInstance().<PlayHouseHeartbeatReq, PlayHouseHeartbeatResp>sendPbRequest(request).map(new HeartbeatRespMapper(this));
        }

        @Override
        public Maybe<PiazzaMoreFunnyChannel> queryFunnyChannel(int typeId, int lastScore, int lastAreaNum, int size) {
            QueryFunnyChannelReq request = new QueryFunnyChannelReq();
            QueryFunnyChannelReq.Data data = new QueryFunnyChannelReq.Data();
            data.typeId = typeId;
            data.lastScore = lastScore;
            data.size = size;
            data.lastAreaNum = lastAreaNum;
            // The version string is sent with every query; the HTTP path sends the same value.
            data.vers = "1.0.0";
            request.setData(data);
            return YypRequestCenter.getInstance().<QueryFunnyChannelReq, QueryFunnyChannelResp>sendPbRequest(request).map(new FunnyChannelRespMapper(this));
        }
    }

    final class HttpRoomApi extends HttpStrategyApi implements AmuseApi {
        private HttpRoomApi() {
        }

        @Override
        public Maybe<Object> heartbeat(int seatId) {
            // Delegates to the lazily created Yyp handler rather than using HTTP.
            return getYypHandler().heartbeat(seatId);
        }

        @Override
        public Maybe<PlayHouseSeatUserOpResp> seatUserOp(int seatId, int opType, long toUid) {
            return getYypHandler().seatUserOp(seatId, opType, toUid);
        }

        @Override
        public Maybe<PiazzaMoreFunnyChannel> queryFunnyChannel(int typeId, int lastScore, int lastAreaNum, int size) {
            // The constructor takes typeId, lastScore, size, lastAreaNum, an order that differs
            // from this method's parameters. The request starts when the Maybe is subscribed, and
            // the raw result is unwrapped to its data.
            FunnyChannelQuery source = new FunnyChannelQuery(this, typeId, lastScore, size, lastAreaNum);
            return Maybe.create(source).map(new FunnyChannelResultMapper(this));
        }
    }

    @Override
    public AmuseApi getHttpHandler() {
        // Lazy creation: the same instance is returned on every later call.
        if (mHttpApi == null) {
            mHttpApi = new HttpRoomApi();
        }
        return mHttpApi;
    }

    @Override
    public AmuseApi getYypHandler() {
        if (mYypApi == null) {
            mYypApi = new YypRoomApi();
        }
        return mYypApi;
    }
}
