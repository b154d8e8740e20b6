/*
 * Supplies two MedalApi implementations for fetching a family medal. One sends a request object
 * through YypRequestCenter and maps the response; the other issues an HTTP GET through
 * FamilyMedalObservable. Each getter creates its implementation on the first call and reuses it
 * afterward.
 */
package com.garvato.business.medals;

import com.garvato.business.strategy.service.resp.FamilyGetUserMedalResp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.strategy.BaseApiHandler;
import com.garvato.business.strategy.HttpStrategyApi;
import com.garvato.business.strategy.YypRequestCenter;
import com.garvato.business.user.FamilyGetUserMedalReq;

import io.reactivex.Maybe;

@DontProguardClass
public class RemoteMedalApi extends BaseApiHandler<MedalApi> {

    private static final String TAG = "RemoteMedalApi";

    private MedalApi mHttpApi;
    private MedalApi mYypApi;

    @Override
    public MedalApi getHttpHandler() {
        if (mHttpApi == null) {
            mHttpApi = new HttpMedalApi();
        }
        return mHttpApi;
    }

    @Override
    public MedalApi getYypHandler() {
        if (mYypApi == null) {
            mYypApi = new YypMedalApi();
        }
        return mYypApi;
    }

    /**
     * Yyp的家族勋章API
     */
    final static class YypMedalApi implements MedalApi {

        @Override
        public Maybe<FamilyMedal> fetchFamilyMedal(long uid) {
            // Both transports send the same two values, userUid and os set to android, so they ask
            // for the same data.
            FamilyGetUserMedalReq req = new FamilyGetUserMedalReq();
            FamilyGetUserMedalReq.Data data = new FamilyGetUserMedalReq.Data();
            data.userUid = uid;
            data.os = "android";
            req.setData(data);
            return YypRequestCenter.getInstance().<FamilyGetUserMedalReq, FamilyGetUserMedalResp>sendPbRequest(req).map(new FamilyMedalMapper(this));
        }
    }

    /**
     * Http的家族勋章API
     */
    final static class HttpMedalApi extends HttpStrategyApi implements MedalApi {

        @Override
        public Maybe<FamilyMedal> fetchFamilyMedal(long uid) {
            // Maybe.create defers the request, so nothing is sent until subscription, and each new
            // subscriber triggers its own request.
            return Maybe.create(new FamilyMedalObservable(this, uid));
        }
    }
}
