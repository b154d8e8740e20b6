/*
 * Response with a list of TopTagInfo; its name argument is derived from getSimpleName, so it
 * tracks the class name.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.amuse.bean.TopTagInfo;
import com.garvato.business.strategy.YypResponse;

import java.util.List;

public class QueryValidTagsByPlaceResp extends YypResponse<List<TopTagInfo>> {
    public QueryValidTagsByPlaceResp() {
        super(QueryValidTagsByPlaceResp.class.getSimpleName());
    }
}
