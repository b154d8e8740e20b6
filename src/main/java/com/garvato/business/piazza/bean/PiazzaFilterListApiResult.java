package com.garvato.business.piazza.bean;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.gamevoice.api.NewApiResult;

/**
 * <p> 广场筛选列表的数据 </p>
 *
 */
@DontProguardClass
public class PiazzaFilterListApiResult extends NewApiResult<PiazzaInfoApiInfo> {
}
