/*
 * Response whose payload is a list of PiazzaInfo; the constructor passes a name equal to the class
 * name to the base class.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.piazza.bean.PiazzaInfo;
import com.garvato.business.strategy.YypResponse;

import java.util.List;

public class QueryBeautyPiazzaBCResp extends YypResponse<List<PiazzaInfo>> {

    public QueryBeautyPiazzaBCResp() {
        super("QueryBeautyPiazzaBCResp");
    }

}
