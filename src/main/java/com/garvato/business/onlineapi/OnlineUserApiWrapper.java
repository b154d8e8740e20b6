/*
 * Runs the online-user list query over two channels and returns an OnlineUserApiResult either way.
 * One handler sends a protobuf request through PbService. The other sends an HTTP GET with the
 * same parameters. Each handler is built on first request and cached for later calls. The protobuf
 * path always copies the reply's code and message, and converts the player list only when the code
 * is 0. The HTTP path parses the JSON body straight into the result type and fails with a timeout
 * after five seconds.
 */
package com.garvato.business.onlineapi;

import com.yy.mobile.http2.HttpManager;
import com.yy.mobile.http2.handler.JsonHandler;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.yy.mobilevoice.common.proto.MobservChannelRecommend;
import com.garvato.business.ent.pb.PbService;
import com.garvato.business.ent.pb.codec.PbRequest;
import com.garvato.business.gamevoice.endpoint.ApiUrls;
import com.garvato.business.onlineuser.bean.OnlineUserApiResult;
import com.garvato.business.onlineuser.bean.OnlineUserInfo;
import com.garvato.business.strategy.BaseApiHandler;
import com.garvato.business.strategy.HttpStrategyApi;
import com.garvato.common.core.CoreManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class OnlineUserApiWrapper extends BaseApiHandler<OnlineUserApi>{

    /**
     * Both stay null until their getter is first called, and then hold the one instance that every
     * later call returns.
     */
    private OnlineUserApi httpHandler, yypHandler;

    @Override
    public OnlineUserApi getHttpHandler() {
        if (httpHandler == null) {
            httpHandler = new HttpOnlineUserApi();
        }
        return httpHandler;
    }

    @Override
    public OnlineUserApi getYypHandler() {
        if (yypHandler == null) {
            yypHandler = new YypOnlineUserApi();
        }
        return yypHandler;
    }

    private final class YypOnlineUserApi implements OnlineUserApi {

        @Override
        public Maybe<OnlineUserApiResult> queryOnlineUsers(Long uid, String token, int pageNumber, int pageSize, int sex) {
            MLog.info("OnlineUserRemoteApi",
                    "yyp getOnlineUser     uid = %s token = %spageNumber = %d  pageSize = %d sex = %d ",
                    String.valueOf(uid)
                    ,
                    token, pageNumber, pageSize, sex);
            // A null uid is replaced with the protobuf default instance's uid, because passing a
            // null Long to the primitive setter would throw a NullPointerException on unboxing.
            final MobservChannelRecommend.YypPageQueryRecommendPlayerListReq request =
                    MobservChannelRecommend.YypPageQueryRecommendPlayerListReq
                            .newBuilder()
                            .setUid(uid != null ? uid
                                    : MobservChannelRecommend.YypPageQueryRecommendPlayerListReq.getDefaultInstance().getUid())
                            .setSex(sex)
                            .setPageParam(MobservChannelRecommend.MobVoicePageParam.newBuilder()
                                    .setPageNum(pageNumber)
                                    .setPageSize(pageSize)
                                    .build()).build();

            // The request is subscribed on the io scheduler. Because observeOn comes before map,
            // the mapping below runs on the Android main thread.
            Maybe<OnlineUserApiResult> result = CoreManager.getCore(PbService.class)
                    .requestWithDefaultTimeout(new PbRequest(request))
                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .map(response -> {
                        OnlineUserApiResult onlineUserApiResult = new OnlineUserApiResult();
                        onlineUserApiResult.setCode(response.getCode());
                        onlineUserApiResult.setMessage(response.getMsg());
                        // Data is set only on code 0, so callers must check the code before
                        // reading data. The cast assumes that a success reply always carries the
                        // player-list response type.
                        if (response.getCode() == 0) {
                            MobservChannelRecommend.YypPageQueryRecommendPlayerListResp resp =
                                    (MobservChannelRecommend.YypPageQueryRecommendPlayerListResp) response.getData();
                            onlineUserApiResult.setData(toOnlineUserInfos(resp));
                        }
                        return onlineUserApiResult;
                    });
            return result;
        }
    }

    private final class HttpOnlineUserApi extends HttpStrategyApi implements OnlineUserApi {

        @Override
        public Maybe<OnlineUserApiResult> queryOnlineUsers(Long uid, String token, int pageNumber, int pageSize, int sex) {
            // String.valueOf on a null Long gives the text "null", so a missing uid is sent as
            // that string in both the parameters and the header.
            Map<String, String> params = new HashMap<>();
            params.put("uid", String.valueOf(uid));
            params.put("token", token);
            params.put("pageNumber", String.valueOf(pageNumber));
            params.put("pageSize", String.valueOf(pageSize));
            params.put("sex", String.valueOf(sex));

            // The uid goes out both as a query parameter and as a header, and the authorization
            // header carries the auth core's web token. The five-second timeout ends the Maybe
            // with an error if no reply arrives in time.
            return HttpManager.getInstance().get()
                    .url(ApiUrls.getActivePlayerListUrl())
                    .addHeader("uid", String.valueOf(uid))
                    .addHeader("authorization", CoreManager.getAuthCore().getWebToken())
                    .param(params)
                    .build().executeMaybe()
                    .map(new JsonHandler<OnlineUserApiResult>(OnlineUserApiResult.class))
                    .timeout(5, TimeUnit.SECONDS);
        }
    }

    /**
     * Returns an empty list rather than null when the response or its player list is empty, so a
     * successful result never carries null data. For example, three players come back as three
     * OnlineUserInfo objects in the same order, with sign copied into expression.
     */
    private List<OnlineUserInfo> toOnlineUserInfos(MobservChannelRecommend.YypPageQueryRecommendPlayerListResp resp) {
        List<OnlineUserInfo> userInfos = new ArrayList<OnlineUserInfo>();
        if (resp == null || FP.empty(resp.getRecommendPlayerList())) {
            return userInfos;
        }
        for (MobservChannelRecommend.RecommendPlayer player : resp.getRecommendPlayerList()) {
            OnlineUserInfo onlineUserInfo = new OnlineUserInfo();
            onlineUserInfo.setAvatarLogo(player.getAvatarLogo());
            onlineUserInfo.setExpression(player.getSign());
            onlineUserInfo.setSex(player.getSex());
            onlineUserInfo.setNickname(player.getNickname());
            onlineUserInfo.setInChannel(player.getIsInChannel());
            onlineUserInfo.setSid(player.getSid());
            onlineUserInfo.setSsid(player.getSsid());
            onlineUserInfo.setUid(player.getUid());
            onlineUserInfo.setOnIm(player.getIsOnIm());
            userInfos.add(onlineUserInfo);
        }
        return userInfos;
    }

}
