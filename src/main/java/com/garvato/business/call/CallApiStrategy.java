package com.garvato.business.call;

import com.garvato.business.call.bean.CallOpInfo;
import com.garvato.business.ent.gamevoice.IGmSvcCore;
import com.garvato.business.strategy.BaseApiHandler;
import com.garvato.business.strategy.YypRequestCenter;
import com.garvato.business.strategy.service.req.PrivateCallHeartbeatReq;
import com.garvato.business.strategy.service.req.PrivateCallInfoReq;
import com.garvato.business.strategy.service.req.PrivateCallInfosReq;
import com.garvato.business.strategy.service.req.PrivateCallInviteReq;
import com.garvato.business.strategy.service.req.PrivateCallOpReq;
import com.garvato.business.strategy.service.resp.PrivateCallInfoResp;
import com.garvato.business.strategy.service.resp.PrivateCallInfosResp;
import com.garvato.business.strategy.service.resp.PrivateCallInviteResp;
import com.garvato.business.strategy.service.resp.PrivateCallOpResp;
import com.garvato.common.core.CoreManager;

import io.reactivex.Maybe;

/**
 * Gives out the call API; both transports use the Yyp requests.
 */
public class CallApiStrategy extends BaseApiHandler<CallApi> {

    private CallApiImpl api;

    @Override
    public CallApi getHttpHandler() {
        return getYypHandler();
    }

    @Override
    public CallApi getYypHandler() {
        if (api == null) {
            api = new CallApiImpl();
        }
        return api;
    }

    final class CallApiImpl implements CallApi {

        @Override
        public Maybe<PrivateCallInviteResp> inviteCall(long toUid, String nick) {
            PrivateCallInviteReq req = new PrivateCallInviteReq();
            PrivateCallInviteReq.Data data = new PrivateCallInviteReq.Data();
            data.beInvitedUid = toUid;
            data.nick = nick;
            req.setData(data);
            return YypRequestCenter.getInstance().sendPbRequest(req);
        }

        @Override
        public Maybe<CallOpInfo> sendCallOperation(long callId, int opType, long toUid) {
            PrivateCallOpReq req = new PrivateCallOpReq();
            PrivateCallOpReq.Data data = new PrivateCallOpReq.Data();
            data.id = callId;
            data.opType = opType;
            data.toUid = toUid;
            req.setData(data);
            return YypRequestCenter.getInstance().<PrivateCallOpReq, PrivateCallOpResp>sendPbRequest(req)
                    .map(new CallOpRespMapper(this, new CallOpInfo(callId, toUid, opType)));
        }

        @Override
        public Maybe<PrivateCallInfoResp> queryCallInfo(long callId) {
            PrivateCallInfoReq req = new PrivateCallInfoReq();
            req.setData(new PrivateCallInfoReq.CallInfoData(callId));
            return YypRequestCenter.getInstance().sendPbRequest(req);
        }

        @Override
        public Maybe<PrivateCallInfosResp> getLatestCall() {
            PrivateCallInfosReq req = new PrivateCallInfosReq();
            req.setData(new PrivateCallInfosReq.Data(1));
            return YypRequestCenter.getInstance().sendPbRequest(req);
        }

        @Override
        public void sendCallHeartBeat(long callId) {
            PrivateCallHeartbeatReq req = new PrivateCallHeartbeatReq();
            PrivateCallHeartbeatReq.Data data = new PrivateCallHeartbeatReq.Data();
            data.id = callId;
            req.setData(data);
            CoreManager.getCore(IGmSvcCore.class).sendYypRequest(req);
        }
    }
}
