/*
 * API result whose payload is a single SociatyTeam record.
 */
package com.garvato.business.sociaty.vo;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.gamevoice.api.ApiResult;

@DontProguardClass
public class SociatyTeamResult extends ApiResult<SociatyTeam> {
}
