/*
 * API result whose data field carries the upload token string returned by the token request.
 */
package com.garvato.common.bs2;

import com.garvato.business.gamevoice.api.ApiResult;

public class BS2TokenResult extends ApiResult<String> {
}
