/*
 * Reply type whose data payload is a single string.
 */
package com.garvato.business.gamevoice.api;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class QuitGuildResult extends ApiResult<String> {

}
