/*
 * Response type with an Object payload and no behaviour of its own.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.strategy.YypResponse;

public class QueryDiamondShareHtmlResp extends YypResponse<Object> {
}
