/*
 * Supplies a channel share URL as a Maybe<String> through both handler slots of BaseApiHandler.
 * getHttpHandler and getYypHandler each create their handler on first call and then return the
 * same instance. The handler from getHttpHandler holds no logic of its own and forwards to the one
 * from getYypHandler. That handler builds a GeneralReq, sends it through YypRequestCenter, and
 * maps the GeneralResp to its data string.
 */
package com.garvato.business.gamevoice;

import com.garvato.business.gamevoice.bean.GeneralReq;
import com.garvato.business.strategy.service.resp.GeneralResp;
import com.garvato.business.strategy.BaseApiHandler;
import com.garvato.business.strategy.YypRequestCenter;

import io.reactivex.Maybe;

import java.util.HashMap;
import java.util.Map;

public class AttentionBcStrategy extends BaseApiHandler<IChannelShareUrlProvider> {
    private AttentionBcHttpHandler httpHandler;
    private AttentionBcYypHandler yypHandler;

    private final class AttentionBcHttpHandler implements IChannelShareUrlProvider {
        @Override
        public Maybe<String> getChannelShareUrl(long uid, String nickName) {
            return getYypHandler().getChannelShareUrl(uid, nickName);
        }
    }

    @Override
    public IChannelShareUrlProvider getHttpHandler() {
        if (null == httpHandler) {
            httpHandler = new AttentionBcHttpHandler();
        }
        return httpHandler;
    }

    @Override
    public IChannelShareUrlProvider getYypHandler() {
        if (null == yypHandler) {
            yypHandler =  new AttentionBcYypHandler();
        }
        return yypHandler;
    }

    static final class AttentionBcYypHandler implements IChannelShareUrlProvider{
        private AttentionBcYypHandler(){

        }

        @Override
        public Maybe<String> getChannelShareUrl(long uid, String nickName) {
            GeneralReq req = new GeneralReq();
            GeneralReq.Data data = new GeneralReq.Data();
            data.uri = "AttentionBCMessage";
            data.needSBC = true;
            data.needTBC = false;
            Map<String, String> extend = new HashMap<>();
            // nickName goes into extend under "nick" exactly as passed, null included, since
            // HashMap accepts null values; "content" gets a fixed string.
            extend.put("nick", nickName);
            extend.put("content", "\u6709\u5c0f\u7c89\u4e1d\u3010\u5173\u6ce8\u3011\u4e86");
            data.extend = extend;
            req.setData(data);
            // Each response is mapped through GeneralRespToStringMapper to getData(); if the
            // request completes empty, the Maybe stays empty and no mapping runs.
            return YypRequestCenter.getInstance().<GeneralReq, GeneralResp>sendPbRequest(req)
                    .map(new GeneralRespToStringMapper(this));
        }
    }
}
