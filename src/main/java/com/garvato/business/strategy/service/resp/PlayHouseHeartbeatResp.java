/*
 * Response type with an untyped Object payload and no overridden behaviour.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.strategy.YypResponse;

public class PlayHouseHeartbeatResp extends YypResponse<Object> {
}
