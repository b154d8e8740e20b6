/*
 * YypResponse whose data is parsed as an Integer; it adds no behavior.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.strategy.YypResponse;

public class AccompanimentResp extends YypResponse<Integer> {
}
