/*
 * Supplies the MedalQueryApi used by ChannelMedalCoreImpl. Both the HTTP and the YYP getters
 * return one lazily created inner implementation, which sends protobuf requests through
 * YypRequestCenter and converts the responses with the two mapper classes, so a null data field
 * becomes an empty map or list.
 */
package com.garvato.business.channel.medalcore;

import com.garvato.business.strategy.service.resp.GetMedalUserChannelResp;
import com.garvato.business.strategy.service.resp.GetMedalOtherUserMutiChannelResp;

import com.garvato.business.channel.medal.bean.ChannelMedal;
import com.garvato.business.channel.medal.service.GetMedalOtherUserMutiChannelReq;
import com.garvato.business.channel.medal.service.GetMedalUserChannelReq;
import com.garvato.business.strategy.BaseApiHandler;
import com.garvato.business.strategy.YypRequestCenter;

import io.reactivex.Maybe;

import java.util.List;
import java.util.Map;

public class ChannelMedalHandler extends BaseApiHandler<MedalQueryApi> {

    private MedalQueryApi api;

    @Override
    public MedalQueryApi getHttpHandler() {
        // HTTP lookups get the same YYP implementation.
        return getYypHandler();
    }

    @Override
    public MedalQueryApi getYypHandler() {
        // Created on first use and reused for later calls.
        if (api == null) {
            api = new MedalQueryApiImpl();
        }
        return api;

    }

    final class MedalQueryApiImpl implements MedalQueryApi {
        private MedalQueryApiImpl() {
        }

        @Override
        public Maybe<Map<Long, List<ChannelMedal>>> getOtherUserMedals() {
            GetMedalOtherUserMutiChannelReq req = new GetMedalOtherUserMutiChannelReq();
            // MedalOtherUserMapper turns the response into its data map.
            return YypRequestCenter.getInstance().<GetMedalOtherUserMutiChannelReq, GetMedalOtherUserMutiChannelResp>sendPbRequest(req).map(new MedalOtherUserMapper());
        }

        @Override
        public Maybe<List<ChannelMedal>> getUserChannelMedals() {
            GetMedalUserChannelReq req = new GetMedalUserChannelReq();
            return YypRequestCenter.getInstance().<GetMedalUserChannelReq, GetMedalUserChannelResp>sendPbRequest(req).map(new MedalUserChannelMapper());
        }
    }
}
