/*
 * Supplies a channel share URL as an RxJava Maybe, from topSid and body.
 */
package com.garvato.business.gamevoice;

import io.reactivex.Maybe;

public interface IChannelShareUrlProvider {
    Maybe<String> getChannelShareUrl(long topSid, String body);
}
