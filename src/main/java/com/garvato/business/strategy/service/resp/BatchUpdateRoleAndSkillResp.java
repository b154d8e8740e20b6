/*
 * YypResponse with string data and only the default constructor.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.strategy.YypResponse;

@DontProguardClass
public class BatchUpdateRoleAndSkillResp extends YypResponse<String> {
}
