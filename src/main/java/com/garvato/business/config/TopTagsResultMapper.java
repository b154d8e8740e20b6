/*
 * Final step of the top-tags stream: takes the tag list out of a TopTagsApiResult that
 * ResultUnwrapper has already cleared of errors. A null list fails the Maybe in RxJava's map
 * instead of completing it empty.
 */
package com.garvato.business.config;

import com.garvato.business.amuse.bean.TopTagInfo;
import com.garvato.business.gamevoice.api.TopTagsApiResult;

import java.util.List;

class TopTagsResultMapper implements io.reactivex.functions.Function<TopTagsApiResult, List<TopTagInfo>> {
    final TopTagsConfigHandler.TopTagHandlerImpl owner;

    TopTagsResultMapper(TopTagsConfigHandler.TopTagHandlerImpl topTagHandlerImpl) {
        this.owner = topTagHandlerImpl;
    }

    @Override
    public List<TopTagInfo> apply(TopTagsApiResult topTagsApiResult) throws Exception {
        return topTagsApiResult.getData();
    }
}
