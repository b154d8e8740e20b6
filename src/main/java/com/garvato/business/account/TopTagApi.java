package com.garvato.business.account;

import com.garvato.business.amuse.bean.TopTagInfo;

import io.reactivex.l;

import java.util.List;

/**
 * Gives the top tags for a topId and appId as a reactive stream.
 */
public interface TopTagApi {

    l<List<TopTagInfo>> getTopTags(String topId, String appId);

}
