package com.garvato.business.gamevoice.api;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.amuse.bean.TopTagInfo;

import java.util.List;

/**
 * 房间标签信息
 */
@DontProguardClass
public class TopTagsApiResult extends ApiResult<List<TopTagInfo>> {
}
