/*
 * API response whose data payload is a RemoteDataSource.
 */
package com.garvato.business.gamevoice.api;

import com.yy.ime.RemoteDataSource;
import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class ImeDataSourceApiResult extends ApiResult<RemoteDataSource> {

}
