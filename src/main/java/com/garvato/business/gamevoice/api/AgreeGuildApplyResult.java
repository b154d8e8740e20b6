/*
 * An ApiResult whose payload is a plain String, with no added members.
 */
package com.garvato.business.gamevoice.api;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class AgreeGuildApplyResult  extends ApiResult<String> {
}
