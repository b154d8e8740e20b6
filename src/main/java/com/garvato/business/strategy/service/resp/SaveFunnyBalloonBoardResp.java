/*
 * Response with one CheeringMessage payload, using YypResponse's no-argument constructor.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.channel.report.bean.CheeringMessage;
import com.garvato.business.strategy.YypResponse;

public class SaveFunnyBalloonBoardResp extends YypResponse<CheeringMessage> {
}
