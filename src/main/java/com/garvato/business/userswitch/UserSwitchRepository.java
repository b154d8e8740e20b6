/*
 * Provides the two UserSwitchApi implementations returned by getHttpHandler and getYypHandler. One
 * sends HTTP GET requests to the mgvoice base URL and completes each Maybe from string callbacks.
 * The other sends typed requests through YypRequestCenter.sendPbRequest and maps the responses.
 * Each handler is created on first request and then reused. On the HTTP side, a subscriber or
 * lambda runs per subscription and its callback keeps the handler for error reporting. On the
 * other side, mapper classes turn responses into beans or Booleans: the query mappers throw on
 * failure, while the shown save mappers return false.
 */
package com.garvato.business.userswitch;

import com.garvato.business.strategy.service.resp.PriteCallSwitchResp;
import com.garvato.business.strategy.service.resp.PersonalReInfoResp;
import com.garvato.business.strategy.service.resp.PersonalGInfoResp;
import com.garvato.business.strategy.service.resp.AntiDisturbResp;
import com.garvato.business.strategy.service.resp.ShowNotifySwitchResp;
import com.garvato.business.strategy.service.resp.AttenPushSwitchResp;

import com.yy.mobile.http2.HttpManager;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.endpoint.ApiUrls;
import com.garvato.business.statistic.IStatisticCore;
import com.garvato.business.strategy.BaseApiHandler;
import com.garvato.business.strategy.YypRequestCenter;
import com.garvato.business.strategy.service.follow.SetPreventDisturbReq;
import com.garvato.business.strategy.service.req.AttenPushSwitchReq;
import com.garvato.business.strategy.service.req.PersonalGInfoReq;
import com.garvato.business.strategy.service.req.PersonalReInfoReq;
import com.garvato.business.strategy.service.req.PriteCallSwitchReq;
import com.garvato.business.strategy.service.req.ShowNotifySwitchReq;
import com.garvato.common.core.CoreManager;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

public class UserSwitchRepository extends BaseApiHandler<UserSwitchApi> {

    /**
     * Null until the first getHttpHandler call, then reused for every later call.
     */
    private UserSwitchApi httpHandler;
    private UserSwitchApi yypHandler;
    @Override
    public UserSwitchApi getHttpHandler() {
        if (httpHandler == null) {
            httpHandler = new HttpUserSwitchHandler();
        }
        return httpHandler;
    }

    @Override
    public UserSwitchApi getYypHandler() {
        if (yypHandler == null) {
            yypHandler = new YypUserSwitchHandler();
        }
        return yypHandler;
    }

    /**
     * Nothing is sent until subscription, and each further subscription to the same Maybe sends
     * another request.
     */
    static final class HttpUserSwitchHandler implements UserSwitchApi {

        private HttpUserSwitchHandler() {}

        @Override
        public Maybe<ChannelSwitchInfo> getChannelSwitch() {
            // Runs on each subscribe and sends a fixed platform and version, with no user id or
            // token.
            return Maybe.create((MaybeOnSubscribe<ChannelSwitchInfo>) emitter -> {
                String url = ApiUrls.getMgvoiceBaseUrl().concat("personalReInfo.action");
                Map<String, String> params = new HashMap<>();
                params.put("platform", "android");
                params.put("version", "1.0.0");
                // Passing this lets ChannelSwitchCallback route non-"0" results to handleError.
                HttpManager.getInstance()
                    .get()
                    .url(url)
                    .param(params)
                    .build()
                    .execute(new ChannelSwitchCallback(this, emitter));
            });
        }

        @Override
        public Maybe<LoginSwitchInfo> getLoginSwitch() {
            // Delegates to LoginSwitchSubscriber, which reads the user id and hdid at subscribe
            // time.
            return Maybe.create(new LoginSwitchSubscriber(this));
        }

        @Override
        public Maybe<Boolean> setPreventDisturb(int isAntiDisturb) {
            // The int is passed through as isAntiDisturb; PreventDisturbCallback turns any failure
            // into false.
            return Maybe.create(new PreventDisturbSubscriber(this, isAntiDisturb));
        }

        @Override
        public Maybe<Boolean> saveAttenPushSwitch(int attenPushSwitch) {
            // Same pattern for the attention-push setting, so failures come back as false, not as
            // errors.
            return Maybe.create(new AttenPushSwitchSubscriber(this, attenPushSwitch));
        }

        @Override
        public Maybe<Boolean> setShowNotifySwitch(int showNotifySwitch) {
            return null;
        }

        @Override
        public Maybe<Boolean> savePriteCallSwitch(int priteCallSwitch) {
            return Maybe.create(new PriteCallSwitchSubscriber(this, priteCallSwitch));
        }

        /**
         * Logs the error, then signals it only if an emitter exists and is still undisposed, so
         * null or late emitters are ignored without throwing.
         */
        final void handleError(MaybeEmitter<?> emitter, Throwable error) {
            MLog.error("http result:", error);
            if (emitter != null && !emitter.isDisposed()) {
                emitter.onError(error);
            }
        }
    }

    /**
     * Builds a typed request with a Data payload for each call and sends it through sendPbRequest,
     * mapping the resulting Maybe with a mapper that holds this handler.
     */
    static final class YypUserSwitchHandler implements UserSwitchApi {

        private YypUserSwitchHandler() {}

        @Override
        public Maybe<ChannelSwitchInfo> getChannelSwitch() {
            PersonalReInfoReq req = new PersonalReInfoReq();
            PersonalReInfoReq.Data data = new PersonalReInfoReq.Data();
            data.platform = "android";
            data.version= "1.0.0";
            req.setData(data);
            // PersonalReInfoMapper turns a failed response into an error, so subscribers see
            // onError on either path.
            return YypRequestCenter.getInstance()
                .<PersonalReInfoReq, PersonalReInfoResp>sendPbRequest(req)
                .map(new PersonalReInfoMapper(this));
        }

        @Override
        public Maybe<LoginSwitchInfo> getLoginSwitch() {
            PersonalGInfoReq req = new PersonalGInfoReq();
            PersonalGInfoReq.Data data = new PersonalGInfoReq.Data();
            data.platform = "android";
            IStatisticCore core = CoreManager.getCore(IStatisticCore.class);
            // Unlike the HTTP path, the hdid is read when this method is called, not at
            // subscription, and no uid is placed in the payload.
            data.hdid = core.getHdid();
            req.setData(data);
            return YypRequestCenter.getInstance()
                .<PersonalGInfoReq, PersonalGInfoResp>sendPbRequest(req)
                .map(new PersonalGInfoMapper(this));
        }

        @Override
        public Maybe<Boolean> setPreventDisturb(int isAntiDisturb) {
            SetPreventDisturbReq req = new SetPreventDisturbReq();
            SetPreventDisturbReq.Data data = new SetPreventDisturbReq.Data();
            // Only the value goes in the payload; no uid or token is set here, unlike the HTTP
            // form.
            data.isAntiDisturb = isAntiDisturb;
            req.setData(data);
            // AntiDisturbMapper reports a failed response as false rather than as an error.
            return YypRequestCenter.getInstance()
                .<SetPreventDisturbReq, AntiDisturbResp>sendPbRequest(req)
                .map(new AntiDisturbMapper(this));
        }

        @Override
        public Maybe<Boolean> saveAttenPushSwitch(int attenPushSwitch) {
            AttenPushSwitchReq req = new AttenPushSwitchReq();
            AttenPushSwitchReq.Data data = new AttenPushSwitchReq.Data();
            // Mirrors setPreventDisturb, with the attenPushSwitch value and AttenPushSwitchMapper.
            data.attenPushSwitch = attenPushSwitch;
            req.setData(data);
            return YypRequestCenter.getInstance()
                .<AttenPushSwitchReq, AttenPushSwitchResp>sendPbRequest(req)
                .map(new AttenPushSwitchMapper(this));
        }

        @Override
        public Maybe<Boolean> setShowNotifySwitch(int showNotifySwitch) {
            ShowNotifySwitchReq req = new ShowNotifySwitchReq();
            ShowNotifySwitchReq.Data data = new ShowNotifySwitchReq.Data();
            // Sends showNotifySwitch in the payload and maps the reply with
            // ShowNotifySwitchMapper.
            data.showNotifySwitch = showNotifySwitch;
            req.setData(data);
            return YypRequestCenter.getInstance()
                .<ShowNotifySwitchReq, ShowNotifySwitchResp>sendPbRequest(req)
                .map(new ShowNotifySwitchMapper(this));
        }

        @Override
        public Maybe<Boolean> savePriteCallSwitch(int priteCallSwitch) {
            PriteCallSwitchReq req = new PriteCallSwitchReq();
            PriteCallSwitchReq.Data data = new PriteCallSwitchReq.Data();
            data.priteCallSwitch = priteCallSwitch;
            req.setData(data);
            // PriteCallSwitchMapper gives false on a failed response instead of an error.
            return YypRequestCenter.getInstance()
                .<PriteCallSwitchReq, PriteCallSwitchResp>sendPbRequest(req)
                .map(new PriteCallSwitchMapper(this));
        }
    }
}
