/*
 * Holds the settings and live state of one download, shared between the caller's thread and the
 * DownloadTask worker. init sets bucket, key and the local temp path. start, pause, resume and
 * stop mostly set a state code (1, 2, 3, 4) that the worker polls between buffers; start and
 * resume also pass the object to TaskCenter. The worker writes progress, errors, path and timings
 * back through synchronized setters, and handleState and handleProcess pass events on to
 * listeners.
 */
package com.yy.yycloud.bs2.downloader.impl;

import com.yy.yycloud.bs2.BS2Consts.RES;
import com.yy.yycloud.bs2.downloader.IDownloader;

import java.io.File;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.Iterator;
import java.util.Set;

public class DownloaderImpl implements IDownloader{
	private String m_token;
	private String m_bucket;
	private String m_file_key;
	private String m_local_file_path;
	private int m_down_state;
	/**
	 * A copy-on-write set rejects duplicates, so adding a listener twice returns error. Its
	 * iterators walk a snapshot, so listeners may be added or removed during callbacks.
	 */
	private Set<IDownloaderEventListener> m_downloader_listener_set = new CopyOnWriteArraySet<IDownloaderEventListener>();
	//dns附加属性
    private long    m_dns_time; /// 单位ms 0标识未统计
    private long    m_request_time; 
    /**
     * Remains null until the worker's first try sets it.
     */
    private Integer     m_retry_times;
    private String  m_path; //路径：http(s)://***/****
	private DownloadTask downloadTask;
	private String m_exception = "";
	private int m_error_code = RES.error;

	private ProgressInfo m_cur_progress = new ProgressInfo (0L, 1L); // initial dummy start 

	public DownloaderImpl() {
		// The task gets this object so it can read settings and state and report back to it.
		downloadTask = new DownloadTask(this);
	}

	@Override
	public int addEventListener(IDownloaderEventListener listener) {
		if (true == m_downloader_listener_set.add(listener)) {
			return RES.success;
		} else {
			return RES.error;
		}
	}

	@Override
	public synchronized int deleteTempFile() {
		// Sets state 4 first, so a running worker deletes its file and stops at its next buffer.
		// The return value only reflects this delete, which gives error when the file is already
		// gone.
		m_down_state = 4;

		File file = new File(m_local_file_path);
		if (true == file.delete()) {
			return RES.success;
		} else {
			return RES.error;
		}
	}

	@Override
	public synchronized String getBucket() {
		return m_bucket;
	}

	public synchronized long getDNSTime() {
	    return m_dns_time;
	}
	
	@Override
	public synchronized String getDownloadFile() {
		return m_local_file_path;
	}

	public synchronized int getDownloadState() {
		return m_down_state;
	}

	public synchronized DownloadTask getDownloadTask()
	{
		return downloadTask;		
	}

	protected synchronized int getErrorCode() {
		return m_error_code;
	}

	protected synchronized String getExceptionStr() {
		return m_exception;
	}

	@Override
	public synchronized String getFileKey() {
		return m_file_key;
	}
	
	public synchronized String getPath() {
		return m_path;
	}
	
	protected synchronized float getPercent() {
		return m_cur_progress.getPercent ();
	}
	
	protected synchronized long getProgress() {
		return m_cur_progress.getProgress ();
	}

	public synchronized long getRequestTime() {
	    return m_request_time;
	}
	
	public synchronized Integer getRetryTimes() {
	    return m_retry_times;
	}

	@Override
	public synchronized String getToken() {
		return m_token;
	}
	
	protected synchronized long getTotal() {
		return m_cur_progress.getTotal ();
	}

	
	public void handleProcess(float percent_cur,
							  long progress_cur_bytes,
							  long total) {
		Iterator<IDownloaderEventListener> listener_itr = m_downloader_listener_set.iterator();
		while (true == listener_itr.hasNext()) {
			IDownloaderEventListener listener = listener_itr.next();
			listener.onProcess(this,  percent_cur, progress_cur_bytes, total);
		}
	}
	
	/**
	 * Maps a state code to a listener callback: 1 to onStart, 2 to onComplete with the local temp
	 * path, and -1 or any other code to onError with errCode.
	 */
	public void handleState(int down_state, int errCode) {
		Iterator<IDownloaderEventListener> listener_itr = m_downloader_listener_set.iterator();
		while (true == listener_itr.hasNext()) {
			IDownloaderEventListener listener = listener_itr.next();
			switch (down_state) {
				case 1: {
					listener.onStart(this);
					break;
				}
				case 2: {
					listener.onComplete(this, m_local_file_path);
					break;
				}
				case -1: {
					listener.onError(this, errCode);
					break;
				}
				default:
					listener.onError(this, errCode);
				    break;
			}
		}
	}
	
	@Override
	public synchronized int init(String bucket, String file_key) {
		if ((null == bucket) || (null == file_key)) {
			return RES.e_param_error;
		} else {
		    m_bucket = bucket;
			m_file_key = file_key;
			
			// For bucket b and key k this builds "://b/k", from which DownloaderVerify derives the
			// local path; DownloadTask expects that path to end with ".tmp".
			String endpoint = "://";
			endpoint += m_bucket;
			endpoint += "/";
			endpoint += m_file_key;
			
			DownloaderVerify down_verify = new DownloaderVerify();
			m_local_file_path = down_verify.genDownloadUrlFile(endpoint);
			
			return RES.success;
		}
	}

	@Override
	public synchronized int pause() {
		// Only sets the flag. The worker returns e_down_pause at its next buffer and leaves the
		// partial file in place.
		m_down_state = 2;
		return RES.success;
	}

	@Override
	public int removeEventListener (IDownloaderEventListener listener) {
		if (true == m_downloader_listener_set.remove(listener)) {
			return RES.success;
		} else {
			return RES.error;
		}
	}

	@Override
	public synchronized int resume() {
		// Starts a new run through TaskCenter; the Range logic in DownloadTask continues from the
		// bytes already in the temp file.
		m_down_state = 3;
		return TaskCenter.getInstance().startTask(this);
	}

	public synchronized void setDNSTime(long dns_time) {
	    m_dns_time = dns_time;
	}
	
	protected synchronized void setErrorCode(int code) {
		m_error_code = code;
	}

	protected synchronized void setExceptionStr(String exception_str) {
		m_exception = exception_str;
	}
	
	public synchronized void setPath(String path) {
		m_path = path;
	}
	
	protected synchronized void setProgress(long cur_progress, long total_progress) {
		m_cur_progress.setProgress (cur_progress);
		m_cur_progress.setTotal(total_progress);
	}

	public synchronized void setRequestTime(long requestTime) {
	    m_request_time = requestTime;
	}
	
	public synchronized void setRetryTimes(Integer retryTimes) {
	    m_retry_times = retryTimes;
	}
	
	@Override
	public synchronized int setToken(String token) {
		if (null == token) {
			return RES.e_param_error;
		}
		m_token = token;
		// The token is stored and used by later requests even though the return code is
		// e_not_implement.
		return RES.e_not_implement;
	}

	@Override
	public synchronized int start() {
		// Only the bucket is checked, because init sets the bucket and the key together.
		if (null == m_bucket) {
			return RES.e_param_error;
		} else {
			m_down_state = 1;
		    return TaskCenter.getInstance().startTask(this);
		}
	}

	@Override
	public synchronized int stop() {
		// Only sets the flag. The worker deletes the temp file and returns e_down_stop at its next
		// buffer.
		m_down_state = 4;
		return RES.success;
	}
}
