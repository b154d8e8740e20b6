/*
 * API result whose payload is a list of SociatyMember records.
 */
package com.garvato.business.sociaty.vo;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.gamevoice.api.ApiResult;

import java.util.List;

@DontProguardClass
public class SociatyMemberListResult extends ApiResult<List<SociatyMember>> {
}
