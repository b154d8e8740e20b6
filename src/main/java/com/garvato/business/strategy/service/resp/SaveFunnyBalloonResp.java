/*
 * String-payload response relying on YypResponse's no-argument constructor.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.strategy.YypResponse;

public class SaveFunnyBalloonResp extends YypResponse<String>{
}
