/*
 * Response type whose payload is a list of PiazzaInfo, with no added behaviour.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.piazza.bean.PiazzaInfo;
import com.garvato.business.strategy.YypResponse;

import java.util.List;

public class QueryESFriendsPiazzaBCResp extends YypResponse<List<PiazzaInfo>> {
}
