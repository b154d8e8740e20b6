/*
 * String-payload response that declares no constructor, using YypResponse's no-argument one.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.strategy.YypResponse;

@DontProguardClass
public class SaveSkillResp extends YypResponse<String> {
}
