package com.garvato.business.gamevoice.api;

import com.yy.mobile.util.DontProguardClass;

/**
 * 说明：用户成员信息（包含uid）
 * 
 */
@DontProguardClass
public class MobileChannelMemberInfo {

	/** 用户uid */
	public long uid;

	/** 用户角色 */
	public MobileChannelRole role;

}
