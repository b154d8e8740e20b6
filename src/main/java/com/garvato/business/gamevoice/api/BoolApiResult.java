/*
 * An ApiResult whose payload is a Boolean, with no further members.
 */
package com.garvato.business.gamevoice.api;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class BoolApiResult extends ApiResult<Boolean> {
}
