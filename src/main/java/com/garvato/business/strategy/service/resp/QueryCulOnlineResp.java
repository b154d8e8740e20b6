/*
 * Response type whose payload is a map from String to String.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.strategy.YypResponse;

import java.util.Map;

public class QueryCulOnlineResp extends YypResponse<Map<String,String>> {
}
