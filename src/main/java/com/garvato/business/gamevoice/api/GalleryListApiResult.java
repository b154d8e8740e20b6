package com.garvato.business.gamevoice.api;

import com.yy.mobile.util.DontProguardClass;

import java.util.List;

/**
 * 请求活动专辑的返回结果
 * 
 */
@DontProguardClass
public class GalleryListApiResult extends ApiResult<List<GalleryInfo>> {

}
