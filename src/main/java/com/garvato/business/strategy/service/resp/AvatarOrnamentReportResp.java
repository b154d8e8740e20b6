/*
 * YypResponse with a string payload and no behavior of its own.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.strategy.YypResponse;

public class AvatarOrnamentReportResp extends YypResponse<String> {
}
