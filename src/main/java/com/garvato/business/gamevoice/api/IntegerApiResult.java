/*
 * API response whose data payload is a single Integer.
 */
package com.garvato.business.gamevoice.api;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class IntegerApiResult extends ApiResult<Integer> {

}
