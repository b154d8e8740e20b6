/*
 * Serves follow-related user queries through two FollowQueryHandler implementations. One sends
 * proto requests through YypRequestCenter and the other issues HTTP GET calls. Each is created on
 * the first call to its getter and then reused. Every query returns a Maybe whose response a small
 * mapper class unwraps into a list, and the HTTP handler answers the avatar query through the
 * proto handler. Uid lists travel as one comma-joined string built by joinUids.
 */
package com.garvato.business.follow;

import com.garvato.business.strategy.service.resp.QueryCulUserInfoResp;
import com.garvato.business.strategy.service.resp.BatchQueryAvatarAndChannelResp;

import com.yy.mobile.util.FP;
import com.garvato.business.strategy.BaseApiHandler;
import com.garvato.business.strategy.HttpStrategyApi;
import com.garvato.business.strategy.YypRequestCenter;
import com.garvato.business.strategy.service.follow.QueryUserInChannelInfoReq;
import com.garvato.business.strategy.service.req.QueryTopNCulUserInfoReq;
import com.garvato.common.core.CoreManager;

import java.util.List;

/**
 * <h1>关注数据存取服务</h1>
 */
public class FollowRepository extends BaseApiHandler<FollowQueryHandler> {
    private FollowQueryHandler httpHandler;
    private FollowQueryHandler yypHandler;

    /**
     * Joins uids in list order with commas and no spaces: [10, 20, 30] gives "10,20,30", and a
     * single uid gives no comma. A list that FP.empty reports as empty gives "".
     */
    final String joinUids(List<Long> uids) {
        StringBuilder sb = new StringBuilder();
        if (!FP.empty(uids)) {
            for (int i = 0; i < uids.size(); i++) {
                sb.append(String.valueOf(uids.get(i)));
                if (i < uids.size() - 1) {
                    sb.append(",");
                }
            }
        }
        return sb.toString();
    }

    /**
     * Sends each query as a proto request. sendPbRequest is typed with both the request and the
     * response class, so each mapper receives its matching response type.
     */
    final class YypFollowHandler implements FollowQueryHandler {

        private YypFollowHandler() {
        }

        @Override
        public io.reactivex.Maybe<List<UserInFriendListInfo>> queryAvatarAndChannels(List<Long> uids) {
            BatchQueryAvatarAndChannelReq req = new BatchQueryAvatarAndChannelReq();
            BatchQueryAvatarAndChannelReq.Data reqData = new BatchQueryAvatarAndChannelReq.Data();
            reqData.uids = FollowRepository.this.joinUids(uids);
            // Only this query also sends the current user's id, which is read from the auth core
            // when the method runs.
            reqData.uid = CoreManager.getAuthCore().getUserId();
            req.setData(reqData);
            return YypRequestCenter
                    .getInstance()
                    .<BatchQueryAvatarAndChannelReq, BatchQueryAvatarAndChannelResp>sendPbRequest(req)
                    .map(new AvatarRespMapper(this));
        }

        @Override
        public io.reactivex.Maybe<List<UserInChannelInfo>> queryUserInChannels(List<Long> uids) {
            QueryUserInChannelInfoReq req = new QueryUserInChannelInfoReq();
            QueryUserInChannelInfoReq.Data reqData = new QueryUserInChannelInfoReq.Data();
            reqData.uids = FollowRepository.this.joinUids(uids);
            req.setData(reqData);
            return YypRequestCenter
                    .getInstance()
                    .<QueryUserInChannelInfoReq, QueryCulUserInfoResp>sendPbRequest(req)
                    .map(new UserInChannelRespMapper(this));
        }

        @Override
        public io.reactivex.Maybe<List<UserInChannelInfo>> queryTopNUsers(int topN) {
            QueryTopNCulUserInfoReq req = new QueryTopNCulUserInfoReq();
            QueryTopNCulUserInfoReq.Data reqData = new QueryTopNCulUserInfoReq.Data();
            reqData.topN = topN;
            req.setData(reqData);
            return YypRequestCenter
                    .getInstance()
                    .<QueryTopNCulUserInfoReq, QueryCulUserInfoResp>sendPbRequest(req)
                    .map(new TopNRespMapper(this));
        }
    }

    /**
     * Queries over HTTP: each Maybe is built from a subscriber that runs the GET request and hands
     * the outcome to a callback.
     */
    final class HttpFollowHandler extends HttpStrategyApi implements FollowQueryHandler {
        // 外部仓库，供请求拼接uid使用
        final FollowRepository repository = FollowRepository.this;

        private HttpFollowHandler() {
        }

        @Override
        public io.reactivex.Maybe<List<UserInFriendListInfo>> queryAvatarAndChannels(List<Long> uids) {
            // Has no HTTP request of its own and answers through the proto handler, creating that
            // handler if needed.
            return FollowRepository.this.getYypHandler().queryAvatarAndChannels(uids);
        }

        @Override
        public io.reactivex.Maybe<List<UserInChannelInfo>> queryUserInChannels(List<Long> uids) {
            // Maybe.create runs the subscriber again for each subscription, so every subscribe
            // sends a new request.
            return io.reactivex.Maybe.create(new UserInChannelSubscriber(this, uids))
                    .map(new UserInChannelListMapper(this));
        }

        @Override
        public io.reactivex.Maybe<List<UserInChannelInfo>> queryTopNUsers(int topN) {
            return io.reactivex.Maybe.create(new TopNUserSubscriber(this, topN))
                    .map(new TopNUserListMapper(this));
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public FollowQueryHandler getHttpHandler() {
        // Created on first use and then reused for every later call.
        if (httpHandler == null) {
            httpHandler = new HttpFollowHandler();
        }
        return httpHandler;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public FollowQueryHandler getYypHandler() {
        // The HTTP handler's avatar query also reaches the proto handler through this getter.
        if (yypHandler == null) {
            yypHandler = new YypFollowHandler();
        }
        return yypHandler;
    }
}
