/*
 * Serializable channel summary whose numeric top sid and role arrive as strings. getTopSid and
 * getRole convert them on each read and return 0 for null or empty text.
 */
package com.garvato.business.gamevoice.api;

import android.text.TextUtils;

import com.yy.mobile.util.DontProguardClass;
import com.yy.mobile.util.StringUtils;

import java.io.Serializable;

@DontProguardClass
public class MobileGameApiInfo implements Serializable{

	/**
	 * 频道顶部子频的sid,没有子频归属时返回0
	 */
	private String topSid;

	/**
	 * 频道号码
	 */
	private String channelId;

	/**
	 * 频道名称
	 */
	private String channelName;

	/**
	 * 频道logo
	 */
	private String channelLogo;

	/**
	 * 在线人数
	 */
	private int onlineUserNum;

	/**
	 * 该用户在频道的角色.0 频道拥有者 10 频道管理员 99 频道成员 100 游客，未加入频道的用户
	 * 
	 */
	private String role;

	
	public long getTopSid(){
		if (TextUtils.isEmpty(topSid)) {
			return 0;
		}
		return StringUtils.safeParseLong(topSid);
	}

	public String getChannelId(){
		return channelId;
	}

	public String getChannelName(){
		return channelName;
	}

	public String getChannelLogo(){
		return channelLogo;
	}

	public int getOnlineUserNum(){
		return onlineUserNum;
	}

	/**
	 * An empty role yields 0, which MobileChannelRole.getRole maps to Chair rather than
	 * JustVisitor.
	 */
	public int getRole() {
		if (TextUtils.isEmpty(role)) {
			return 0;
		}
		return StringUtils.safeParseInt(role);
	}

}
