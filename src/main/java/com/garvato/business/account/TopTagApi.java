/*
 * Declares one call returning, as an RxJava Maybe, the TopTagInfo list for a topId and appId.
 */
package com.garvato.business.account;

import com.garvato.business.amuse.bean.TopTagInfo;

import io.reactivex.Maybe;

import java.util.List;

public interface TopTagApi {

    Maybe<List<TopTagInfo>> getTopTags(String topId, String appId);

}
