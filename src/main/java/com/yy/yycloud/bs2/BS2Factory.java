/*
 * Eagerly created singleton that configures shared settings and creates deleter, uploader and
 * downloader objects. Each create call stores the given Context in the factory, where getContent
 * exposes it, and later calls replace it. Download URLs use the domain suffix ConfigYYDomain holds
 * at call time, so useYYDomain must be called before URLs are built.
 */
package com.yy.yycloud.bs2;

import android.content.Context;

import com.yy.hiidostatis.api.HiidoSDK;
import com.yy.yycloud.bs2.conf.ConfigYYDomain;
import com.yy.yycloud.bs2.delete.IDeleter;
import com.yy.yycloud.bs2.delete.impl.DeleterImpl;
import com.yy.yycloud.bs2.downloader.IDownloader;
import com.yy.yycloud.bs2.downloader.impl.DownloaderImpl;
import com.yy.yycloud.bs2.stat.StatReporter;
import com.yy.yycloud.bs2.uploader.IUploader;
import com.yy.yycloud.bs2.uploader.impl.UploaderImpl;

public class BS2Factory {
	/**
	 * Default account id, returned until setGSLBAccountId replaces it.
	 */
	private String m_appId = "bs2Sdk";
	private Context m_content;

	private static BS2Factory ourInstance = new BS2Factory();

	public static BS2Factory getInstance() {
		return ourInstance;
	}

	private BS2Factory() {
	}

	public void setHidoInstance(HiidoSDK hs) {
		StatReporter.setHidoSDK(hs);
	}

	public String getGSLBAccountId() {
		return m_appId;
	}

	public void setGSLBAccountId(String appId) {
		m_appId = appId;
	}

	public void useYYDomain(boolean isYyDomain) {
		ConfigYYDomain.setIsYYDomain(isYyDomain);
	}

	public Context getContent() {
		return m_content;
	}

	public IDeleter createDeleter(Context context) {
		// A null context returns null and leaves the stored context unchanged.
		if (context == null) {
			return null;
		}
		m_content = context;
		return new DeleterImpl();
	}

	public IUploader createUploader(Context context) {
		if (context == null) {
			return null;
		}
		m_content = context;
		return new UploaderImpl();
	}

	public IDownloader createDownloader(Context context) {
		if (context == null) {
			return null;
		}
		m_content = context;
		return new DownloaderImpl();
	}

	public String getDownLoadUrl(String bucket, String key, String token) {
		if ((bucket == null) || (key == null)) {
			throw new IllegalArgumentException("argument error.");
		}
		StringBuilder urlBuilder = new StringBuilder();
		urlBuilder.append("https://").append(bucket).append(ConfigYYDomain.getBs2DownloadDomain()).append("/")
				.append(key);
		if (token != null) {
			urlBuilder.append("?token=").append(token);
		}
		return urlBuilder.toString();
	}
}
