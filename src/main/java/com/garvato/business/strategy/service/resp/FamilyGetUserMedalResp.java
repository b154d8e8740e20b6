package com.garvato.business.strategy.service.resp;

import com.garvato.business.medals.FamilyMedal;
import com.garvato.business.strategy.YypResponse;

/**
 * 获取用户家族勋章信息
 */

public class FamilyGetUserMedalResp extends YypResponse<FamilyMedal> {
}
