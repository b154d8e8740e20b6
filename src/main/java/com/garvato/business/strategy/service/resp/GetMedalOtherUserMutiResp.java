/*
 * YypResponse subtype mapping Long keys to GmMedal lists; its constructor passes the simple class
 * name to the YypResponse constructor.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.medals.GmMedal;
import com.garvato.business.strategy.YypResponse;

import java.util.List;
import java.util.Map;

public class GetMedalOtherUserMutiResp extends YypResponse<Map<Long, List<GmMedal>>> {
    public GetMedalOtherUserMutiResp() {
        super(GetMedalOtherUserMutiResp.class.getSimpleName());
    }
}
