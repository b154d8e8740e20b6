/*
 * Runs the user-in-channel HTTP request when the Maybe is subscribed. The uids are joined through
 * the repository's joinUids and the current web token is added. The result goes to
 * UserInChannelCallback.
 */
package com.garvato.business.follow;

import com.yy.mobile.http2.HttpManager;
import com.yy.mobile.http2.builder.HttpGetRequestBuilder;
import com.garvato.business.gamevoice.endpoint.ApiUrls;
import com.garvato.common.core.CoreManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class UserInChannelSubscriber implements io.reactivex.MaybeOnSubscribe<UserInChannelApiResult> {
    final FollowRepository.HttpFollowHandler handler;
    final List uids;

    UserInChannelSubscriber(FollowRepository.HttpFollowHandler handler, List uids) {
        this.handler = handler;
        this.uids = uids;
    }

    @Override
    public void subscribe(io.reactivex.MaybeEmitter<UserInChannelApiResult> emitter) throws Exception {
        String url = ApiUrls.getMgvoiceBaseUrl().concat("queryCulUserInfo.action");

        Map<String, String> params = new HashMap<>();
        // [7, 8] is sent as "7,8", and an empty list sends an empty uids value.
        params.put("uids", handler.repository.joinUids(uids));
        // The token is read at subscription time, so each later subscription sends the token
        // current at that moment.
        params.put("token", CoreManager.getAuthCore().getWebToken());

        HttpGetRequestBuilder request = HttpManager.getInstance()
                .get()
                .url(url);
        request.param(params)
                .build()
                .execute(new UserInChannelCallback(this, emitter));
    }
}
