/*
 * YypResponse with a String payload; it declares no members of its own.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.strategy.YypResponse;

@DontProguardClass
public class UpdateSkillResp extends YypResponse<String> {
}
