/*
 * Immutable pair of a full-size image URL and its thumbnail URL. Both fields are final and set
 * only by the constructor.
 */
package com.garvato.business.gamevoice.api;

import com.yy.mobile.util.DontProguardClass;

/**
 * 活动专辑的具体信息
 * 
 */
@DontProguardClass
public class GalleryInfo {

	/** 图片的url地址 */
	public final String url;
	/** 缩略图的url地址 */
	public final String thumb;

	public GalleryInfo(String url, String thumb) {
		super();
		this.url = url;
		this.thumb = thumb;
	}

}
