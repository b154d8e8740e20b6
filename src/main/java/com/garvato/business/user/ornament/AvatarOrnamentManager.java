/*
 * Supplies the remote API for avatar ornaments, and both handler getters hand back the same lazily
 * created implementation. That implementation joins the positive uids into one comma-separated
 * string and sends it under the "uids" key through YypRequestCenter. A report request maps its
 * response to a success Boolean. A fetch request maps its response to a list of ornaments, which
 * is empty when the response has none. A single-uid fetch reuses the list fetch and reduces the
 * list to its first element, or to AvatarOrnament.EMPTY.
 */
package com.garvato.business.user.ornament;

import com.garvato.business.strategy.service.resp.AvatarOrnamentResp;
import com.garvato.business.strategy.service.resp.AvatarOrnamentReportResp;

import androidx.annotation.NonNull;

import com.garvato.business.strategy.BaseApiHandler;
import com.garvato.business.strategy.YypRequestCenter;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class AvatarOrnamentManager extends BaseApiHandler<OrnamentRemoteApi> {

    private AvatarOrnamentApiImpl api;

    @Override
    public OrnamentRemoteApi getHttpHandler() {
        return getYypHandler();
    }

    @Override
    public OrnamentRemoteApi getYypHandler() {
        // Created on the first call and reused afterwards, so the HTTP and Yyp getters return the
        // same instance.
        if (api == null) {
            api = new AvatarOrnamentApiImpl();
        }
        return api;
    }

    /**
     * 方法的获取逻辑都写在这里
     */
    static class AvatarOrnamentApiImpl implements OrnamentRemoteApi {

        private AvatarOrnamentApiImpl() {}

        @NonNull
        private String buildUidParam(List<Long> uids) {
            // Skips uids that are not positive and adds a comma after every kept uid except the
            // one at the last index; for [5, 0, 7], i=0 gives "5,", i=1 is skipped and i=2 gives
            // "7", so the result is "5,7".
            int size = uids.size();
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < size; i++) {
                long uid = uids.get(i);
                if (uid > 0) {
                    builder.append(uid);
                    if (i != size - 1) {
                        builder.append(",");
                    }
                }
            }
            return builder.toString();
        }

        @Override
        public io.reactivex.Maybe<Boolean> reportOrnaments(List<Long> uids) {

            HashMap<String, String> params = new HashMap<>();
            // uids as following: 123131,6546875,345666
            params.put("uids", buildUidParam(uids));
            // Report uses the request name "AvatarOrnamentReportReq"; the Boolean comes from
            // AvatarOrnamentReportMapper reading the response's success flag.
            return YypRequestCenter.getInstance()
                    .<AvatarOrnamentReportReq, AvatarOrnamentReportResp>sendPbRequest(new AvatarOrnamentReportReq("AvatarOrnamentReportReq", params))
                    .map(new AvatarOrnamentReportMapper(this));
        }

        @Override
        public io.reactivex.Maybe<List<AvatarOrnament>> fetchOrnaments(List<Long> uids) {
            HashMap<String, String> params = new HashMap<>(1);
            // uids as following: 123131,6546875,345666
            params.put("uids", buildUidParam(uids));
            // Fetch reuses the same request class under the name "AvatarOrnamentReq" and expects
            // an AvatarOrnamentResp back.
            return YypRequestCenter.getInstance()
                    .<AvatarOrnamentReportReq, AvatarOrnamentResp>sendPbRequest(new AvatarOrnamentReportReq("AvatarOrnamentReq", params))
                    .map(new AvatarOrnamentListMapper(this));
        }

        @Override
        public io.reactivex.Maybe<AvatarOrnament> fetchOrnament(long uid) {
            // Wraps the uid in a singleton list, so a missing ornament shows up as EMPTY rather
            // than an empty Maybe.
            return fetchOrnaments(Collections.singletonList(uid)).map(new FirstAvatarOrnamentMapper(this));
        }
    }

}
