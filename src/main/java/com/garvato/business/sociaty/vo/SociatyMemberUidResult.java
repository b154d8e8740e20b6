package com.garvato.business.sociaty.vo;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.gamevoice.api.ApiResult;

import java.util.List;

/**
 * 群成员uid列表
 *
 */
@DontProguardClass
public class SociatyMemberUidResult extends ApiResult<List<String>> {
}
