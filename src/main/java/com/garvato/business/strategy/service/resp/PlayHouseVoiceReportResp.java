/*
 * Response type with a String payload and no behaviour of its own.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.strategy.YypResponse;

public class PlayHouseVoiceReportResp extends YypResponse<String> {
}
