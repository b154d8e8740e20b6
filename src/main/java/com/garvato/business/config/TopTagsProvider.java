/*
 * Top-tags query for a place, answered asynchronously as a Maybe.
 */
package com.garvato.business.config;

import com.garvato.business.amuse.bean.TopTagInfo;

import java.util.List;

public interface TopTagsProvider {

    io.reactivex.Maybe<List<TopTagInfo>> queryTopTags(int place);
}
