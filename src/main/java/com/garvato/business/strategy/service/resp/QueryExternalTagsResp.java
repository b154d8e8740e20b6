/*
 * Response whose payload is a list of ExternalTagInfo.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.strategy.YypResponse;
import com.garvato.business.strategy.model.ExternalTagInfo;

import java.util.List;

/**
 * 查询客户端标签Resp
 */
public class QueryExternalTagsResp extends YypResponse<List<ExternalTagInfo>> {

    public QueryExternalTagsResp() {
        // getSimpleName yields the bare class name here, so the name stays equal to the class name
        // if the class is renamed in source.
        super(QueryExternalTagsResp.class.getSimpleName());
    }
}
