/*
 * Starts uploads, resumed uploads and deletes asynchronously against one BS2Client, running each
 * transfer on a shared ExecutorService. Each public call checks its request, copies the request's
 * settings into an UploadCallable or DeleteCallable, submits that callable to the executor and
 * returns at once with an Upload or Delete handle built from the Future and the callable.
 * resumeUpload turns saved upload state back into a PutObjectRequest and passes the stored upload
 * ID to doUpload, which is the same path that upload uses with a null ID. The client and the
 * executor are fixed at construction and used by every transfer.
 */
package com.yy.yycloud.bs2.transfer;

import com.yy.yycloud.bs2.BS2ClientException;
import com.yy.yycloud.bs2.auth.BS2SessionCredentials;
import com.yy.yycloud.bs2.dns.DnsResolver;
import com.yy.yycloud.bs2.event.ProgressListener;
import com.yy.yycloud.bs2.event.TransferStateChangeListener;
import com.yy.yycloud.bs2.model.DeleteObjectRequest;
import com.yy.yycloud.bs2.model.PutObjectRequest;
import com.yy.yycloud.bs2.model.ResumeUploadRequest;
import com.yy.yycloud.bs2.utility.Utility;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.Future;

public class TransferManager {
    private static final int DEFAULT_THREAD_POOL_SIZE =  10;

	private static ExecutorService newDefaultThreadPool() {
		// The pool runs at most ten transfers at once; extra submissions wait in the executor's
		// queue.
		return Executors.newFixedThreadPool(DEFAULT_THREAD_POOL_SIZE, new ThreadFactory() {
			private final ThreadFactory base = Executors.defaultThreadFactory();

			public Thread newThread(Runnable r) {
				Thread t = base.newThread(r);
				// Daemon threads do not stop the JVM from exiting, so a pending transfer can be
				// cut off when the application ends.
				t.setDaemon(true);
				return t;
			}
		});
	}

	// ref to the thread pool
	private ExecutorService executor;

	/**
	 * Built once in the main constructor and handed to every callable this manager submits.
	 */
	private BS2 bs2Client;



	/**
	 *<p>创建一个TransferManager实例，使用默认的鉴权方式，DNS解析模式和10个线程的线程池。</p>
     *
     * @see TransferManager
	 */
	public TransferManager() {
		// Each instance made this way creates its own ten-thread pool, so two managers mean twenty
		// threads.
		this(null, null, newDefaultThreadPool());
	}

	public TransferManager(BS2SessionCredentials requestCredentials) {
		this(requestCredentials, null, newDefaultThreadPool());
	}

    /**
     * <p>创建一个TransferManager实例，使用指定的线程池</p>
     * 
     * @param executor
     *            运行的线程池对象
     *            
     * @see TransferManager
     */
	public TransferManager(ExecutorService executor) {
		this(null, null, executor);
	}
    
    /**
     * <p>创建一个TransferManager实例，使用指定鉴权对象和线程池对象</p>
     * 
     * @param requestCredentials session对象，其中含有accessKey,secretKey,security token
     * @param executor
     *            执行的线程池对象
     *            
     * @see TransferManager
     */
	public TransferManager(BS2SessionCredentials requestCredentials, ExecutorService executor) {
		this(requestCredentials, null, executor);
	}
    
    /**
     * <p>创建一个TransferManager实例，使用指定鉴权对象，DNS解析对象,线程池对象</p>
     * 
     * @param requestCredentials session对象，其中含有accessKey,secretKey,security token
     * @param dnsResolver 自定义DNS解析方式，如果为null则采用系统默认的方式
     * @param executor
     *            执行的线程池对象
     *            
     * @see TransferManager
     */
	public TransferManager(BS2SessionCredentials requestCredentials, DnsResolver dnsResolver, ExecutorService executor) {
		// Only the executor is required; null credentials and a null resolver are passed on to
		// BS2Client as they are.
		Utility.rejectNull(executor, "executor is not setted");
		bs2Client = new BS2Client(requestCredentials, dnsResolver);
		this.executor = executor;
	}

	public TransferManager(BS2SessionCredentials requestCredentials, DnsResolver dnsResolver) {
		this(requestCredentials, dnsResolver, newDefaultThreadPool());
	}

	public TransferManager(DnsResolver dnsResolver) {
		this(null, dnsResolver, newDefaultThreadPool());
	}

	public TransferManager(DnsResolver dnsResolver, ExecutorService executor) {
		this(null, dnsResolver, executor);
	}

	/*
     * upload an object asynchronously on the executor.
     * return an Upload handle for the submitted task
     */
	public Upload upload(PutObjectRequest putRequest) {
		Utility.rejectNull(putRequest, "request is null");
		// A null upload ID tells doUpload to start a new upload, not to continue an earlier one.
		return doUpload(putRequest, null);
	}

	/**
	 * Continues an earlier upload from its PersistableUpload: bucket, key, file path, part size
	 * and upload ID come from the saved state, while credentials, listener, resolver, retry and
	 * timeout settings and custom parameters come from the resume request.
	 */
	public Upload resumeUpload(ResumeUploadRequest request) {
		Utility.rejectNull(request, "request is null");
		PersistableUpload upload = request.getPersistableUpload();
		Utility.rejectNull(upload, "persist upload is null");
		// The saved part size becomes the block size, so the resumed upload splits the file the
		// same way as before.
		PutObjectRequest putRequest = new PutObjectRequest();
		putRequest.withBucketName(upload.getBucketName())
				.withKeyName(upload.getKey())
				.withFile(new File(upload.getFile()))
				.withBlockSize(upload.getPartSize())
				.withRequestCredentials(request.getRequestCredentials())
				.withProgressListener(request.getProgressListener())
				.withDnsResolver(request.getDnsResolver());
		// Each optional setting is copied only when the resume request gives it, so any value
		// PutObjectRequest already holds is not replaced by null.
		if(request.getRetryTimes() != null){
			putRequest.withRetryTimes(request.getRetryTimes());
		}
		if(request.getRetryInterval() != null){
			putRequest.withRetryInterval(request.getRetryInterval());
		}
		if(request.getConnectTimeout() != null){
			putRequest.withConnectTimeout(request.getConnectTimeout());
		}
		if(request.getReadTimeout() != null){
			putRequest.withReadTimeout(request.getReadTimeout());
		}
		if(request.getWriteTimeout() != null){
			putRequest.withWriteTimeout(request.getWriteTimeout());
		}
		// Headers and query parameters are added one entry at a time onto the new request, and
		// doUpload later passes those maps through Utility.copyMap.
		if (request.getCustomRequestHeaders() != null) {
			for (Map.Entry<String, String> pair : request.getCustomRequestHeaders()
					.entrySet()) {
				putRequest.putCustomRequestHeader(pair.getKey(),
						pair.getValue());
			}
		}

		if (request.getCustomQueryParameters() != null) {
			for (Map.Entry<String, String> pair : request.getCustomQueryParameters()
					.entrySet()) {
				putRequest.putCustomQueryParameter(pair.getKey(),
						pair.getValue());
			}
		}
		// Passing the saved ID here is the only difference between a resume and a fresh upload on
		// the doUpload path.
		return doUpload(putRequest, upload.getUploadId());
	}

    public Delete delete(DeleteObjectRequest request) {
        Utility.rejectNull(request, "request is null");
        String bucketName = request.getBucketName();
        String key = request.getKeyName();
        BS2SessionCredentials requestCredentials = request.getRequestCredentials();
        TransferStateChangeListener listener = request.getTransferStateChangeListener();
        Utility.rejectNull(bucketName, "bucketname is not setted");
        Utility.rejectNull(key, "keyname is not setted");
        // A delete needs a state-change listener, but its credentials may be null.
        Utility.rejectNull(listener, "transferStateChangeListener is not setted");
        Utility.rejectEmptyValue(bucketName, "bucketname can't be empty string");
        Utility.rejectEmptyValue(key, "key can't be empty string");
        Integer retryTimes = request.getRetryTimes();
        Integer retryInterval = request.getRetryInterval();
        Integer connectTimeout = request.getConnectTimeout();
        Integer readTimeout = request.getReadTimeout();
        Integer writeTimeout = request.getWriteTimeout();
        // The maps are passed through Utility.copyMap before the callable is built, in the same
        // way doUpload handles them.
        Map<String, String> customQueryParameters = Utility.copyMap(request.getCustomQueryParameters());
        Map<String, String> customRequestHeaders = Utility.copyMap(request.getCustomRequestHeaders());
        DnsResolver dnsResolver = request.getDnsResolver();
        DeleteCallable callable = new DeleteCallable(bs2Client, bucketName, key, requestCredentials, retryTimes, retryInterval, connectTimeout, readTimeout, writeTimeout,
                customQueryParameters, customRequestHeaders, dnsResolver, listener);
        // submit returns without waiting; the delete runs later on a pool thread, and its outcome
        // is available through the returned DeleteImpl.
        Future future = executor.submit(callable);
        return new DeleteImpl(future, callable);
    }

	/**
	 * Shared by upload and resumeUpload; every check here runs on the caller's thread, so a bad
	 * request fails before anything is submitted.
	 */
	public Upload doUpload(PutObjectRequest putRequest, String uploadId) {	
		String bucketName = putRequest.getBucketName();
		String key = putRequest.getKeyName();
		InputStream input = putRequest.getInput();
		Long totalSize = putRequest.getSize();
		File file = putRequest.getFile();
		boolean forceOnceUpload = putRequest.getForceOnceUpload();
		BS2SessionCredentials requestCredentials = putRequest.getRequestCredentials();
		ProgressListener listener = putRequest.getProgressListener();
		/* 0. check if bucketname or keyname is valid */
		Utility.rejectNull(bucketName, "bucketname is not setted");
		Utility.rejectNull(key, "keyname is not setted");
		Utility.rejectNull(listener, "progressListener is not setted");
		Utility.rejectEmptyValue(bucketName, "bucketname can't be empty string");
		// A one-shot upload skips the empty-key check, so only multi-part uploads must have a
		// non-empty key.
		if (!forceOnceUpload)
			Utility.rejectEmptyValue(key, "keyname can't be empty string");
		// Exactly one source must be set: a file with a stream, or neither of them, is refused.
		if ((file == null && input == null) || (file != null && input != null)) {
			throw new IllegalArgumentException("input stream or file param invalid");
		}
		/* 2. calculate total object size */
		if (file != null) {
			// For a file, any size set on the request is ignored and the file's length is used
			// instead; a file that does not exist also reports length 0.
			totalSize = file.length();
			Utility.rejectEmptyValue(totalSize, "size can't be 0");
			try {
				// The stream is opened here on the caller's thread, and the worker gets both this
				// stream and the File.
				input = new FileInputStream(file);
			} catch (FileNotFoundException e) {
				throw new BS2ClientException(e.toString(), e);
			}
			Utility.rejectNull(input, "file input stream is null");
		} else if (input != null) {
			// A one-shot upload from a stream must state its size up front.
			if (forceOnceUpload)
				Utility.rejectNull(totalSize, "size is not setted");
			// An unknown size becomes -1L, for example a stream with no size and forceOnceUpload
			// false; a size that was given still goes through the zero check.
			if (totalSize == null)
				totalSize = -1L;
			else
				Utility.rejectEmptyValue(totalSize, "size can't be 0");
		}
		// The block size is read as it is and may be null; it is passed to the worker unchecked.
		Long partSize = putRequest.getBlockSize();
		Integer retryTimes = putRequest.getRetryTimes();
		Integer retryInterval = putRequest.getRetryInterval();
		Integer connectTimeout = putRequest.getConnectTimeout();
		Integer readTimeout = putRequest.getReadTimeout();
		Integer writeTimeout = putRequest.getWriteTimeout();
		Map<String, String> customQueryParameters = Utility.copyMap(putRequest.getCustomQueryParameters());
		Map<String, String> customRequestHeaders = Utility.copyMap(putRequest.getCustomRequestHeaders());
		DnsResolver dnsResolver = putRequest.getDnsResolver();
		UploadCallable worker = new UploadCallable(bs2Client, bucketName, key, uploadId, input, file, totalSize, partSize, forceOnceUpload, requestCredentials, retryTimes, retryInterval, connectTimeout, readTimeout, writeTimeout, customQueryParameters, customRequestHeaders, dnsResolver , listener);
		// Submission queues the worker on the pool, and the returned UploadImpl wraps both the
		// Future and the worker.
		Future f = executor.submit(worker);
		/* 6. return an Upload instance */
		return new UploadImpl(f, worker);
	}
}
