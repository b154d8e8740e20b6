/*
 * An ApiResult with a String payload and no extra members.
 */
package com.garvato.business.gamevoice.api;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class CanApplyGuildResult extends ApiResult<String>{
}
