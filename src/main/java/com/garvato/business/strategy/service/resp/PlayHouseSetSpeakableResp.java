/*
 * Response type with an Object payload and no behaviour beyond its base class.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.strategy.YypResponse;

public class PlayHouseSetSpeakableResp extends YypResponse<Object> {
}
