/*
 * Downloads one object into a temporary local file on a worker thread and resumes from any bytes
 * the file already holds. run() builds the URL from the bucket host and file key, then calls
 * executeDownloadTask up to three times. After each failed try it resolves the bucket host through
 * DNS and moves to another IP. executeDownloadTask sends a HEAD request through getExsistFileRange
 * to decide whether the temp file is complete, stale or resumable, then sends a ranged GET that
 * readBodyToFile streams to disk. State, progress, errors and timings are written back to the
 * owning DownloaderImpl, and TaskCenter receives the final outcome.
 */
package com.yy.yycloud.bs2.downloader.impl;

import com.yy.yycloud.bs2.BS2ClientException;
import com.yy.yycloud.bs2.BS2Consts.RES;
import com.yy.yycloud.bs2.conf.ConfigYYDomain;
import com.yy.yycloud.bs2.dns.DnsResolver;
import com.yy.yycloud.bs2.dns.SmartDnsResolver;
import com.yy.yycloud.bs2.utility.Utility;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.ProtocolException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadTask implements Runnable{


	private static final String AUTH_HEADER = "Authorization";
	private static final String GET_METHOD = "GET";
	private static final String ERRCODE_HEADER = "error-code";
	private static final String CONTENTTYPE_HEADER = "Content-Type";
	private static final String DEFAULT_CONTENT_TYPE = "application/octet-stream";
	private static final String BS2FILENAME_HEADER = "x-bs2-filename";
	private static final String ETAG_HEADER = "ETag";
	/**
	 * Built once per task with a 30 s connect timeout and 120 s read and write timeouts, and
	 * shared by the HEAD and GET requests of every try.
	 */
	private OkHttpClient client;

	private static final int DEFAULT_WRITE_TIMEOUT = 120000;
	private static final int DEFAULT_CONNECT_TIMEOUT = 30000;
	private static final int DEFAULT_READ_TIMEOUT = 120000;
	private static final int DEFAULT_RETRY_TIMES = 2;
	private static final int DEFAULT_RETRY_INTERVAL = 2000;
	private final static int DEFAULT_BUFFER_SIZE = 8192;

	public static final String TMP_SURFIX = ".tmp";

	private static final String HOST_HEADER = "Host";
	private static final String RANGE_HEADER = "Range";
	private static final String CONTENT_RANGE = "Content-Range";
	private static final String CONTENT_LENGTH = "Content-Length";
	private static final String POST_METHOD = "POST";
	private static final String PUT_METHOD = "PUT";
	private static final String DELETE_METHOD = "DELETE";

	private boolean m_use_YY_domain;
	private DownloaderImpl m_down_loader;

	private String downloadFile = "";
	private String downloadTmpFile = "";
	private final static long MAX_SIZE_PER_REQUEST = 16 * 1024 * 1024; // 16M
	/**
	 * Total number of executeDownloadTask calls per run(), the first try included.
	 */
	private final static int MAX_TRY_TIMES = 3;
	/**
	 * Opened anew by each executeDownloadTask in "rwd" mode, so content writes go synchronously to
	 * the storage device; both executeDownloadTask and readBodyToFile close it.
	 */
	private RandomAccessFile mRandomAccessFile;
	/**
	 * The thread executing run(); it is read and written only through synchronized accessors, so
	 * other threads see the current value.
	 */
	private Thread m_thread;

	
	public DownloadTask(DownloaderImpl downloader) {
	    OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();
		okBuilder.connectTimeout(DEFAULT_CONNECT_TIMEOUT, TimeUnit.MILLISECONDS);
		okBuilder.readTimeout(DEFAULT_READ_TIMEOUT, TimeUnit.MILLISECONDS);
		okBuilder.writeTimeout(DEFAULT_WRITE_TIMEOUT, TimeUnit.MILLISECONDS);
		client = okBuilder.build();
		m_use_YY_domain = false;
		m_down_loader = downloader;
	}

    /**
     * Picks the target of the next try: the bucket host when DNS gave no list, the only IP when
     * there is one, otherwise the IP after lastIP, wrapping round. If lastIP is not in the list
     * (e.g. still the bucket host), indexOf gives -1 and index 0 is used; with [a,b,c] and lastIP
     * c, index 3 wraps to 0 and a is returned.
     */
    private String getAddr(String bucket, List<String> ips, String lastIP) {
        if (ips == null || ips.size() == 0)
            return bucket;
        if (ips.size() == 1)
            return ips.get(0);
        int newIndex = ips.indexOf(lastIP) + 1;
        if (newIndex >= ips.size()) {
            newIndex = 0;
        }

        return ips.get(newIndex);
    }
	
	/*
	 * 获取本地文件的相关属性，标识是完全下载，还是断点续传
	 */
	private Object[] getExsistFileRange(File file, long localFileSize, String path, String auth, String host) throws IOException {
		
		// Returns {valid, offset}: {true, localFileSize} when lengths match and the SHA-1 check
		// passes, {false, localFileSize} when the server copy is larger, and {false, 0} after the
		// file has been emptied.
		long offset = 0;
		boolean valid = false;
		
		Object obj[] = new Object[] { valid, offset };
		
		Request.Builder builder = new Request.Builder().head();
		builder.url(path);
		builder.header(AUTH_HEADER, auth);
		builder.header(HOST_HEADER, host);
		Request request = builder.build();
		Response response = client.newCall(request).execute();
		
		// A missing Content-Length header makes parseLong throw NumberFormatException, which
		// executeDownloadTask maps to e_http_server_error.
		long contentLen = Long.parseLong(response.headers().get(CONTENT_LENGTH));
		
		if (contentLen == localFileSize) {
			/* 服务端和本地一样大小时需要比较sha1值是否一致，因为len相同的情况下，sha1也可能不一致
			 */
			String eTag = response.headers().get(ETAG_HEADER);
			// The ETag arrives in quotes, so the first and last characters are cut off to leave
			// the bare hash text; "\"abc\"" becomes abc.
			String localSHA1 = eTag.substring(1, eTag.length() - 1);
			
			DownloaderVerify verify = new DownloaderVerify();
			if (verify.verifySha1(downloadTmpFile, localSHA1) == RES.success) {
				valid = true;

				obj = new Object[] { valid, localFileSize };
				return obj;
			} else {
				//之前验证失败，删除文件，重新下载
				file.delete();
				// Deleting and recreating the file truncates it to zero bytes, so offset stays 0
				// and the GET restarts from the beginning.
				file.createNewFile();

				m_down_loader.setExceptionStr("GET All Length Content,But Verify Invalid!");
			}
		} else if (contentLen < localFileSize) {
			// A local file larger than the server copy cannot be a prefix of it, so it is
			// discarded in the same way.
			file.delete();
			file.createNewFile();
		} else {
			// The server copy is larger, so the local bytes are kept and downloading resumes after
			// them: 1000 local bytes against 5000 remote give the header Range bytes=1000-.
			offset = localFileSize;
		}
		
		obj = new Object[] { valid, offset };
		return obj;
	}

    /**
     * Shuffles the resolved list in place so that retries spread across addresses. An empty or
     * null list, and any resolver exception, come out as BS2ClientException, which run() maps to
     * e_dns_resolve_error.
     */
    private List<String> getIpList(String url, DnsResolver dnsResolver) {
        try {
            List<String> list = dnsResolver.resovle(url);
            if (list == null || list.size() == 0) {
                throw new BS2ClientException("iplist from dns resolver is empty, check implemention");
            }
            Collections.shuffle(list);
            return list;
        } catch (BS2ClientException e) {
            throw e;
        } catch (Exception e) {
            throw new BS2ClientException(e.toString(), e);
        }
    }

	/**
	 * Ignores the result of delete and always reports success.
	 */
	private int removeTask() {
		File file = new File(downloadTmpFile);
		file.delete();

		return RES.success;
	}

	/**
	 * Makes one attempt and returns a RES code. Exceptions are recorded in the downloader's
	 * exception string and mapped: NumberFormatException and ProtocolException to
	 * e_http_server_error, other IOExceptions (timeouts included) to e_request_time_out, and any
	 * other Exception to error.
	 */
	public int executeDownloadTask(String path, String host, String token) {
		File file;
		long offset = 0;

		try {
			Request.Builder builder = new Request.Builder();
			builder.get();

			file = new File(downloadTmpFile);
			if (file.exists()) {
				long localFileSize = file.length();

                Object[] obj = getExsistFileRange(file, localFileSize, path, token, host);	// 若downTmp已下载完，校验，若已正确下载，则返回true
                boolean valid = (Boolean) obj[0]; //download already success          
				if (valid) {
					return RES.success;
				}
				offset = (Long) obj[1];
				// An open-ended range asks for everything after the bytes already on disk.
				builder.header(RANGE_HEADER, "bytes=" + offset + "-");	// 断点续传
			} else {
				builder.header(RANGE_HEADER, "bytes=0-");
				file.createNewFile();
			}
			mRandomAccessFile = new RandomAccessFile(file, "rwd");
			builder.url(path);
			builder.header(AUTH_HEADER, token);
			builder.header(HOST_HEADER, host);

			Request request = builder.build();
			Response response = client.newCall(request).execute();

			if (response.isSuccessful()) {
				Object[] obj = getCurSize(response);
				// For a ranged reply this is the length of the remaining part only, so
				// readBodyToFile adds offset to get the full size.
				long contentLength = (Long) obj[1];
				long total = (Long) obj[0];

				if (response.body() != null) {
					return readBodyToFile(response, contentLength, offset);
				} else {
					m_down_loader.setExceptionStr("Response Entity Empty:" + response.code());
					return RES.e_http_server_error;
				}
			} else {
				// RESTful server http code.
				int httpcode = response.code();
				// Closing the unsuccessful response releases its connection before the status is
				// mapped to a code.
				response.close();
				if (httpcode == 404) {
					m_down_loader.setExceptionStr("HttpResCode:" + response.code());
					return RES.e_server_not_have_file;
				} else if (httpcode == 403) {
					m_down_loader.setExceptionStr("HttpResCode:" + response.code());
					return RES.e_token_is_invalid;
				} else {
					m_down_loader.setExceptionStr("HttpResCode:" + response.code());

					return RES.e_http_server_error;
				}
			}
		} catch (NumberFormatException e) {
			m_down_loader.setExceptionStr(Utility.getStackTrace(e));
			return RES.e_http_server_error;
		} catch (ProtocolException e) {
			m_down_loader.setExceptionStr(Utility.getStackTrace(e));
			return RES.e_http_server_error;
		} catch (IOException e) {
			m_down_loader.setExceptionStr(Utility.getStackTrace(e));
			return RES.e_request_time_out;
		} catch (Exception e) {
			m_down_loader.setExceptionStr(Utility.getStackTrace(e));
			return RES.error;
		} finally {
			// Closing a RandomAccessFile that readBodyToFile already closed has no effect.
			if (mRandomAccessFile != null) {
				try {
					mRandomAccessFile.close();
				} catch (IOException ignored) {
				}
			}
		}

	}

	//0:total,1:contentlength
	protected Object[] getCurSize(Response response) {
		// Returns {total, contentLength}: total is fixed at 0 and contentLength is parsed from the
		// header, which throws NumberFormatException if the header is absent.
		long contentLength;
		long total;

		contentLength = Long.parseLong(response.headers().get(CONTENT_LENGTH));
		total = 0;

		Object[] obj = { total, contentLength };
		return obj;
	}
	
	public synchronized Thread getThread() {
		return m_thread;
	}

	/**
	 * Writes the body into the temp file from offset and reads the downloader state before each
	 * buffer. State 2 returns e_down_pause and keeps the partial file for a later resume. State 4
	 * closes and deletes the file and returns e_down_stop. At end of stream the whole file's SHA-1
	 * is compared with the ETag.
	 */
	protected int readBodyToFile(Response response, long contentLength,
			long offset) {
		ResponseBody entity = response.body();
		byte[] byteBuffer = new byte[DEFAULT_BUFFER_SIZE];
		int downloadState;
		InputStream inputStream;
		long total;
		int resState = RES.error;

		DownloaderVerify down_verify = new DownloaderVerify();
		try {
			// Full object size: with 1000 bytes on disk and a 4000-byte body, total is 5000, so
			// progress starts at 1000/5000.
			total = contentLength + offset;
			String eTag =  response.headers().get(ETAG_HEADER);
			String localSHA1 = eTag.substring(1, eTag.length() - 1);
			// total - offset equals contentLength, the bytes still to be written; it is checked
			// against DownloaderVerify's free-space figure before any data is read.
			if (total - offset >= down_verify.getRomFeeBlockSize()) {
				// 可用的rom空间不足
				m_down_loader.setExceptionStr("Not Enough Disk Space!");
				return RES.e_not_enough_disk_space;
			}

			inputStream = entity.byteStream();
			if (inputStream == null)
				throw new IOException();

			mRandomAccessFile.seek(offset);
			m_down_loader.setProgress(offset, total);
			float percent_old = m_down_loader.getPercent();
			float percent_new = -1;
			while (true) {
				int read = inputStream.read(byteBuffer);
				if (read == -1) {
					break;
				} else {

					downloadState = m_down_loader.getDownloadState();
					if (downloadState == 2) {

						m_down_loader.setExceptionStr("Downloaded Pause!");

						return RES.e_down_pause;
					} else if (downloadState == 4) {

						mRandomAccessFile.close();
						removeTask();
						m_down_loader.setExceptionStr("Downloaded Pause!");

						return RES.e_down_stop;
					} else {

						mRandomAccessFile.write(byteBuffer, 0, read);

						offset += read;

						m_down_loader.setProgress(offset, total);
						percent_new = m_down_loader.getPercent();

						// Notifies TaskCenter (code 3) only when the percent has grown by more
						// than 0.0001 since the last notice, rather than for every 8192-byte
						// buffer.
						if (percent_new - percent_old > 0.0001) {
							TaskCenter.getInstance().handleState(
									3, m_down_loader);
							percent_old = percent_new;
						}
					}
				}
			}
			// Covers earlier resumed bytes too, because the hash is taken over the whole temp
			// file.
			resState = down_verify.verifySha1(downloadTmpFile,
					localSHA1);
			if (resState != RES.success) {
			    m_down_loader.setExceptionStr("Downloaded File Verify Invalid!");
			}
			
		} catch (IOException e) {
            m_down_loader.setExceptionStr(Utility.getStackTrace(e));
            return RES.e_http_server_error;
		} finally {
			try {
				entity.close();
				mRandomAccessFile.close();
			} catch (IOException ignored) {
			}
		}
		return resState;
	}

	@Override
	public void run() {
		
		setThread(Thread.currentThread());
		
		int resStatus = RES.success;
		m_down_loader.setErrorCode(resStatus);
		TaskCenter.getInstance().handleState(1, m_down_loader);

		downloadTmpFile = m_down_loader.getDownloadFile();
		// Strips TMP_SURFIX on the assumption that the temp path ends with it; a path shorter than
		// the suffix makes substring throw.
		downloadFile = downloadTmpFile.substring(0, downloadTmpFile.length() - TMP_SURFIX.length());

		String path = null;
		int tryTimes = 0;
		int errCode = RES.error;
        String bucketAddr = null;
        String addr = null;
        String host = null;  
        List<String> ips = new ArrayList<String>();  
        long start_time = System.currentTimeMillis();

        bucketAddr = String.format("%s%s", m_down_loader.getBucket(), ConfigYYDomain.getBs2DownloadDomain());
        addr = bucketAddr;

		// Post-increment makes tryTimes 1, 2, 3 inside the loop, so setRetryTimes records the
		// 1-based attempt number.
		while (tryTimes ++ < MAX_TRY_TIMES) {
            
		    // The Host header stays the bucket host even when addr is an IP from DNS.
		    host = bucketAddr;
			// https where the URL names the bucket host (served there, see BS2Factory.getDownLoadUrl); an
			// IP address from the DNS retry cannot pass the certificate's host check, so it stays on http.
			path = String.format(addr.equals(bucketAddr) ? "https://%s/%s" : "http://%s/%s", addr, m_down_loader.getFileKey());

			m_down_loader.setPath(path);		// 设置文件的绝对位置
			m_down_loader.setRetryTimes(tryTimes);
			errCode = executeDownloadTask(path, host, m_down_loader.getToken());
			if (errCode == RES.success || errCode == RES.e_not_enough_disk_space 
			        || errCode == RES.e_token_is_invalid || errCode == RES.e_down_stop 
			        || errCode == RES.e_down_pause) {
			    break;
			}
			
			
			try {
                long dnsStartTime = System.currentTimeMillis();
                DnsResolver dns = new SmartDnsResolver().withRetryInterval(50).withRetryTimes(2).withTimeout(500);
			    ips = getIpList(bucketAddr, dns);
                long dnsTime = System.currentTimeMillis() - dnsStartTime;
                m_down_loader.setDNSTime(dnsTime);
            } catch (BS2ClientException e) {
                m_down_loader.setExceptionStr(e.getMessage());
                // This overrides the download error; if it happens on the last try,
                // e_dns_resolve_error is what gets reported. ips keeps its previous contents, so
                // getAddr still rotates through them.
                errCode =  RES.e_dns_resolve_error;
            }
			
			addr = getAddr (bucketAddr, ips, addr);
		}

		m_down_loader.setErrorCode(errCode);
		
		
		long end_time = System.currentTimeMillis();
        m_down_loader.setRequestTime(end_time - start_time);
		if (errCode == RES.success) {
			TaskCenter.getInstance().handleState(
					2, m_down_loader);
		} else {	// error情况
			TaskCenter.getInstance().handleState(
					-1, m_down_loader);
            DownloaderReport.reportState(m_down_loader, String.valueOf(errCode), m_down_loader.getExceptionStr());
		}
	}

	public synchronized void setThread(Thread thread) {
		m_thread = thread;
	}

	/**
	 * Only stores the flag.
	 */
	public void setYYDomain(boolean status)
	{
		m_use_YY_domain = status;
	}
}
