package com.garvato.business.gamevoice.api;

import com.yy.mobile.util.DontProguardClass;

import java.util.List;

/**
 * 判断游戏业务是否存在的返回结果
 * 
 */
@DontProguardClass
public class IsExitsGameRoleListResult extends ApiResult<List<String>> {

}
