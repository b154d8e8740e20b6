/*
 * Uploads one object from a stream to a bucket, either in a single request or as numbered parts,
 * and reports progress, cancellation and timing stats. call() first probes whether multipart
 * upload is allowed. It then picks a once upload for small known sizes or when forced, and
 * otherwise runs MultipartUpload, which either inits a new upload or resumes an existing uploadId
 * from the server's last part. Each stage goes through a handle helper that checks the cancel
 * flag, updates state and fires a ProgressEvent, so cancel() or abort() only set a flag that the
 * next check turns into an InterruptedException. Every request receives the same headers, query
 * parameters, timeouts and per-instance request id from setCommonParam, and txStat gathers ticks
 * and counts that call() reports on every exit.
 */
package com.yy.yycloud.bs2.transfer;

import com.yy.yycloud.bs2.BS2ClientException;
import com.yy.yycloud.bs2.BS2ServiceException;
import com.yy.yycloud.bs2.auth.BS2SessionCredentials;
import com.yy.yycloud.bs2.dns.DnsResolver;
import com.yy.yycloud.bs2.event.ProgressEvent;
import com.yy.yycloud.bs2.event.ProgressEventType;
import com.yy.yycloud.bs2.event.ProgressListener;
import com.yy.yycloud.bs2.model.BS2WebServiceRequest;
import com.yy.yycloud.bs2.model.CompleteMultiPartUploadRequest;
import com.yy.yycloud.bs2.model.CompleteMultiPartUploadResult;
import com.yy.yycloud.bs2.model.GetLastPartRequest;
import com.yy.yycloud.bs2.model.GetLastPartResult;
import com.yy.yycloud.bs2.model.InitMultiPartUploadRequest;
import com.yy.yycloud.bs2.model.InitMultiPartUploadResult;
import com.yy.yycloud.bs2.model.UploadOnceRequest;
import com.yy.yycloud.bs2.model.UploadOnceResult;
import com.yy.yycloud.bs2.model.UploadPartRequest;
import com.yy.yycloud.bs2.model.UploadPartResult;
import com.yy.yycloud.bs2.stat.StatReporter;
import com.yy.yycloud.bs2.stat.model.TxUploadStat;
import com.yy.yycloud.bs2.transfer.model.UploadResult;
import com.yy.yycloud.bs2.utility.Logger;
import com.yy.yycloud.bs2.utility.Utility;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * 实现了各种任务状态的切换，并处理各种Event回调，以及任务的取消
 */
class UploadCallable implements Callable<UploadResult> {
    /**
     * Lower bound applied to any part size, so a partSize of 4096 is raised to 10240.
     */
    private static final long MIN_BLOCK_SIZE = 10240;
    private static final long MAX_BLOCK_SIZE = 102400;
    /**
     * 512 KiB, used when the caller gives no part size.
     */
    private static final long DEFAULT_BLOCK_SIZE = 512 * 1024;
    private static final long MAX_FILE_SIZE = 32 * 1024 * 1024;

    private static Logger log = Logger.getLogger(UploadCallable.class);

    /**
     * Stays null unless call() fails with a non-cancel exception; setException fills it.
     */
    private BS2ClientException exception;
    private boolean isCanceled = false;
    /**
     * -1 marks an unknown length: it skips both size checks, rules out once upload for small
     * inputs unless forced, and leaves txStat.fileSize null.
     */
    private volatile long size = 0;
    /**
     * Starts at the server's stored size on a resume, then grows by each part's transferred count.
     */
    private volatile long bytesCompleted = 0;
    private Transfer.TransferState state = Transfer.TransferState.Waiting;
    /**
     * Remains null until an uploadId is known and a file was given; cancel() hands it back.
     */
    private PersistableUpload persistUpload = null;

    private BS2 bs2Client;
    private String bucket;
    private String key;
    private String uploadId;
    private BufferedInputStream input;
    private File file;
    private boolean forceOnceUpload;

    private BS2SessionCredentials requestCredentials;
    private Integer retryTimes;
    private Integer retryInterval;
    private Integer connectTimeout;
    private Integer readTimeout;
    private Integer writeTimeout;

    private Map<String, String> customQueryParameters;
    private Map<String, String> customRequestHeaders;

    private DnsResolver dnsResolver;

    private ProgressListener progressListener;

    private Long blockSize;

    private String requestId;

    private TxUploadStat txStat;

    public UploadCallable(BS2 bs2Client, String bucket, String key, String uploadId, InputStream input, File file,
            long size, Long partSize, boolean forceOnceUpload, BS2SessionCredentials requestCredentials,
            Integer retryTimes, Integer retryInterval, Integer connectTimeout, Integer readTimeout,
            Integer writeTimeout, Map<String, String> customQueryParameters,
            Map<String, String> customRequestHeaders, DnsResolver dnsResolver, ProgressListener progressListener) {
        this.bs2Client = bs2Client;
        this.bucket = bucket;
        this.key = key;
        this.uploadId = uploadId;
        // The buffered wrapper provides mark/reset, which the 400 path relies on to re-read a
        // part.
        this.input = new BufferedInputStream(input);
        this.file = file;
        this.size = size;
        this.forceOnceUpload = forceOnceUpload;
        this.requestCredentials = requestCredentials;
        this.retryTimes = retryTimes;
        this.retryInterval = retryInterval;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.writeTimeout = writeTimeout;
        this.customQueryParameters = customQueryParameters;
        this.customRequestHeaders = customRequestHeaders;
        this.dnsResolver = dnsResolver;

        this.progressListener = progressListener;

        // Example: a null partSize gives 524288, and 4096 becomes max(4096, 10240) = 10240.
        blockSize = (partSize != null) ? partSize : DEFAULT_BLOCK_SIZE;
        blockSize = Math.max(blockSize, MIN_BLOCK_SIZE);

        // The same id goes out as the txrequestid query parameter on every request and into
        // txStat, linking all calls of this upload.
        requestId = Utility.generateRequestId();
        txStat = new TxUploadStat();
        txStat.calledTick = System.currentTimeMillis();
        txStat.txRequestId = requestId;
        txStat.bucketName = bucket;
        txStat.keyName = key;
        txStat.uploadId = uploadId;
        txStat.forceOnceUpload = forceOnceUpload ? 1 : 0;
        txStat.confPartSize = blockSize;
        txStat.confRetryTimes = retryTimes;
        txStat.confRetryInterval = retryInterval;
        txStat.confConnectTimeout = connectTimeout;
        txStat.confReadTimeout = readTimeout;
        txStat.confWriteTimeout = writeTimeout;
        txStat.totalUploadParts = 0;
        txStat.totalUploadBytes = 0L;
        txStat.fileSize = (size == -1) ? null : size;
    }

    /**
     * Gets or resumes an uploadId, skips bytes the server already holds, sends parts until one
     * transfers zero bytes, checks the total against size, then completes with the part count.
     */
    private UploadResult MultipartUpload() throws InterruptedException {
        handleStart();

        int uploadPartNumber = 0;

        if (uploadId != null) {
            // continue upload
            handleGetUploadId();
            info("upload is continue upload, get last part");
            checkCanceled();
            txStat.getLastPartTick = System.currentTimeMillis();
            GetLastPartRequest getLastPartRequest = new GetLastPartRequest();
            setCommonParam(getLastPartRequest);
            GetLastPartResult lastPartResult = bs2Client.getLastPart(getLastPartRequest.withBucketName(bucket)
                    .withKeyName(key).withUploadId(uploadId));
            // The server's uploadId replaces the local one.
            uploadId = lastPartResult.getUploadId();
            // Numbering continues after the server's last part, so a last part of 4 makes the next
            // part 5, and the stored size becomes the resume offset.
            uploadPartNumber = lastPartResult.getPartNumber() + 1;
            bytesCompleted = lastPartResult.getCurrentSize();

            info(String.format("get last part succ, uploadId %s, partnumber %s, bytesCompleted %d", uploadId,
                    uploadPartNumber, bytesCompleted));
            txStat.lastUploadParts = uploadPartNumber;
            txStat.lastUploadBytes = bytesCompleted;
            txStat.totalUploadParts = uploadPartNumber;
            txStat.totalUploadBytes = bytesCompleted;
        } else {
            // new upload
            info("uploadtype is new, init multipart upload");
            checkCanceled();
            txStat.initUploadTick = System.currentTimeMillis();
            InitMultiPartUploadRequest initRequest = new InitMultiPartUploadRequest();
            setCommonParam(initRequest);
            InitMultiPartUploadResult initResult = bs2Client.initMultiPartUpload(initRequest.withBucketName(bucket)
                    .withKeyName(key));
            uploadId = initResult.getUploadId();
            info("init multipart upload succ, uploadId %s", uploadId);
            // On a new upload the persistable record can only be built once init has returned the
            // id; on resume it is built before getLastPart because the id is already known.
            handleGetUploadId();
        }
        txStat.uploadId = uploadId;

        // slide input to bytesCompleted for continue upload
        if (bytesCompleted > 0) {
            try {
                // A short skip fails the upload rather than sending data from the wrong offset.
                if (input.skip(bytesCompleted) != bytesCompleted) {
                    throw new BS2ClientException("continue upload , unable to seek to last position");
                }
            } catch (IOException e) {
                e.printStackTrace();
                throw new BS2ClientException(e.toString(), e);
            }
        }

        // upload file blocks
        txStat.uploadPartsTick = System.currentTimeMillis();
        try {
            // Every part is read from the one shared stream; the loop ends on a zero-byte part, on
            // a break in the 400 handling, or on an exception.
            while (true) {
                handlePartStart();
                info("upload part, partSize :%d,  partNumber: %d", blockSize, uploadPartNumber);
                checkCanceled();

                UploadPartRequest uploadPartRequest = new UploadPartRequest();
                setCommonParam(uploadPartRequest);
                uploadPartRequest.withBucketName(bucket).withKeyName(key).withUploadId(uploadId)
                        .withPartNumber(uploadPartNumber).withPartSize(blockSize).withInput(input);

                try {
                    // The mark is taken at the start of each part with blockSize as the read
                    // limit, so a later reset returns to this part's first byte.
                    input.mark((int) (long) blockSize);
                    UploadPartResult uploadPartResult = bs2Client.uploadPart(uploadPartRequest);
                    info("multipart upload succ , bytesTransfered: %d", uploadPartResult.getBytesTransfered());
                    // The count is added and part-complete fired before the zero check, so the
                    // final empty part still emits an event.
                    bytesCompleted += uploadPartResult.getBytesTransfered();
                    handlePartComplete();

                    // The empty part's number becomes the part count: parts 0, 1 and 2 carry data,
                    // part 3 returns 0, so complete is sent with a count of 3.
                    if (uploadPartResult.getBytesTransfered() == 0) {
                        break;
                    }
                    // Records the number of the part just sent, not yet incremented.
                    txStat.totalUploadParts = uploadPartNumber;
                    txStat.totalUploadBytes = bytesCompleted;

                    // An overrun is caught as soon as it happens instead of only after the loop.
                    if (size != -1 && bytesCompleted > size) {
                        throw new BS2ClientException("input stream size not equals to size param");
                    }
                    uploadPartNumber++;

                } catch (BS2ServiceException e) {
                    // A 400 is treated as a mismatch between what the server stored and what was
                    // read locally. The server's last part decides where to resume. Any other
                    // service status is rethrown and fails the upload.
                    if (e.getStatusCode() == 400) {
                        // maybe server has written part is not equals to
                        // local read,
                        // query from server and reset input
                        GetLastPartRequest getLastPartRequest = new GetLastPartRequest();
                        setCommonParam(getLastPartRequest);
                        getLastPartRequest.withBucketName(bucket).withUploadId(uploadId).withKeyName(key);
                        try {
                            GetLastPartResult lastPartResult = bs2Client.getLastPart(getLastPartRequest);
                            final int serverPartNumber = lastPartResult.getPartNumber();
                            info("query server part number from server %d, local parat number is %d", serverPartNumber,
                                    uploadPartNumber);
                            // When the server's last part is the one just before the failed part,
                            // the loop stops and the method goes on to the size checks and
                            // completion using uploadPartNumber as the count.
                            if (serverPartNumber + 1 == uploadPartNumber) {
                                // server same with local
                                break;
                            }
                            // Otherwise the local counters move to the server's view, e.g. a
                            // server last part of 5 sets the next part to 6, and the stream
                            // rewinds to the failed part's mark before the next pass.
                            bytesCompleted = lastPartResult.getCurrentSize();
                            uploadPartNumber = serverPartNumber + 1;

                            try {
                                input.reset();
                            } catch (IOException e1) {
                                warn("input reset error %s", e1.toString());
                                break;
                            }
                            continue;
                        } catch (BS2ClientException e1) {
                            // A client error from getLastPart ends the loop quietly, leaving the
                            // size checks below to decide the outcome.
                            break;
                        }
                    }
                    throw e;
                }
            }
        } finally {
            try {
                // The stream is closed on every exit from the loop; an IOException here is thrown
                // in place of any exception already in flight.
                input.close();
            } catch (IOException e) {
                log.warn("close uploadPartRequest inputStream exception %s, uploadId: %d", e.toString(), uploadId);
                throw new BS2ClientException(e.toString(), e);
            }
        }

        // A zero total means no data was read at all, e.g. an empty stream on a new upload.
        if (bytesCompleted == 0) {
            throw new BS2ClientException("input stream is empty");
        }
        // With a known size the total must match exactly: size 1000 with 900 bytes read fails
        // before complete is sent.
        if (size != -1 && bytesCompleted != size) {
            throw new BS2ClientException("input stream size not equals to size param");
        }

        // complete multipart upload
        info("complete multipart upload , bytesCompleted: %d", bytesCompleted);
        checkCanceled();
        txStat.completeUploadTick = System.currentTimeMillis();
        CompleteMultiPartUploadRequest completeRequest = new CompleteMultiPartUploadRequest();
        setCommonParam(completeRequest);
        completeRequest.withBucketName(bucket).withKeyName(key).withUploadId(uploadId).withPartCount(uploadPartNumber);
        CompleteMultiPartUploadResult completeResult = bs2Client.completeMultiPartUpload(completeRequest);
        info("complete multipart upload upload succ , etag %s", completeResult.getETag());
        // handleComplete checks the cancel flag again, so a cancel set after the server completed
        // still ends in the canceled path of call().
        handleComplete();

        UploadResult upResult = new UploadResult();
        upResult.setETag(completeResult.getETag());
        upResult.setDownloadUrl(completeResult.getDownloadUrl());
        return upResult;
    }

    /**
     * Sends the whole stream in one request with the declared size, which is -1 when the length is
     * unknown and once upload was forced.
     */
    private UploadResult OnceUpload() throws InterruptedException {
        handleStart();
        info("once upload starts");
        checkCanceled();
        txStat.onceUploadTick = System.currentTimeMillis();
        UploadOnceResult result;
        try {
            UploadOnceRequest uploadOnceRequest = new UploadOnceRequest();
            setCommonParam(uploadOnceRequest);

            uploadOnceRequest.withBucketName(bucket).withKeyName(key).withInput(input).withSize(size);
            result = bs2Client.uploadOnce(uploadOnceRequest);
            info("once upload complete, etag :%s, bytesTransfered :%d", result.getETag(),
                    result.getBytesTransfered());
            // No part was sent before this, so bytesCompleted becomes the server's transferred
            // count.
            bytesCompleted += result.getBytesTransfered();
            txStat.totalUploadParts = 1;
            txStat.totalUploadBytes = bytesCompleted;
            handleComplete();
        } finally {
            try {
                // Closing follows the same rule as the multipart path: a close failure replaces
                // any pending exception.
                input.close();
            } catch (IOException e) {
                log.warn("close uploadOnceRequest inputStream exception %s, uploadId: %d", e.toString(), uploadId);
                throw new BS2ClientException(e.toString(), e);
            }
        }
        UploadResult upResult = new UploadResult();
        upResult.setETag(result.getETag());
        upResult.setDownloadUrl(result.getDownloadUrl());
        return upResult;
    }

    /**
     * Does not check the flag itself, so the canceled event always reaches the listener.
     */
    private void handleCanceled() {

        state = Transfer.TransferState.Canceled;
        progressListener.progressChanged(new ProgressEvent(ProgressEventType.TRANSFER_CANCELED_EVENT, bytesCompleted));
    }

    private void handleComplete() throws InterruptedException {
        // Checking first means a canceled transfer never reaches the Completed state.
        checkCanceled();
        state = Transfer.TransferState.Completed;
        progressListener.progressChanged(new ProgressEvent(ProgressEventType.TRANSFER_COMPLETED_EVENT, bytesCompleted));
    }

    private void handleFailed() {
        // A failure raised while the cancel flag is set is reported as a cancel, not a failure.
        if (isCanceled()) {
            handleCanceled();
            return;
        }
        state = Transfer.TransferState.Failed;
        progressListener.progressChanged(new ProgressEvent(ProgressEventType.TRANSFER_FAILED_EVENT, bytesCompleted));
    }

    private void handleGetUploadId() throws InterruptedException {
        checkCanceled();
        // Resume data is only persisted for file uploads; a plain stream cannot be reopened later.
        if (file == null)
            return;

        // Backslashes become slashes, so C:\a\b.txt is stored as C:/a/b.txt.
        persistUpload = new PersistableUpload(bucket, key, file.getPath().replace("\\", "/"), uploadId, blockSize);
        progressListener.onPersistableTransfer(persistUpload);
    }

    private void handlePartComplete() throws InterruptedException {
        checkCanceled();
        progressListener.progressChanged(new ProgressEvent(ProgressEventType.TRANSFER_PART_COMPLETED_EVENT,
                bytesCompleted));
    }

    private void handlePartStart() throws InterruptedException {
        checkCanceled();
        progressListener.progressChanged(new ProgressEvent(ProgressEventType.TRANSFER_PART_STARTED_EVENT,
                bytesCompleted));

    }

    private void handleStart() throws InterruptedException {
        checkCanceled();
        state = Transfer.TransferState.InProgress;
        progressListener.progressChanged(new ProgressEvent(ProgressEventType.TRANSFER_STARTED_EVENT, bytesCompleted));
    }

    private void info(String format, Object... args) {
        // The hash-code prefix separates log lines of different instances.
        log.info(String.format("[%d] ", this.hashCode()) + String.format(format, args));
    }

    /**
     * Applies the shared options to any request; null options leave the request's own defaults.
     */
    private void setCommonParam(BS2WebServiceRequest<? extends BS2WebServiceRequest> request) {
        if (customRequestHeaders != null) {
            for (Map.Entry<String, String> entry : customRequestHeaders.entrySet()) {
                request.putCustomRequestHeader(entry.getKey(), entry.getValue());
            }
        }

        if (customQueryParameters != null) {
            for (Map.Entry<String, String> entry : customQueryParameters.entrySet()) {
                request.putCustomQueryParameter(entry.getKey(), entry.getValue());
            }
        }

        // Added after the custom parameters, on every request this class builds.
        request.putCustomQueryParameter("txrequestid", requestId);

        if (retryTimes != null)
            request.withRetryTimes(retryTimes);
        if (retryInterval != null)
            request.withRetryInterval(retryInterval);
        if (connectTimeout != null)
            request.withConnectTimeout(connectTimeout);
        if (readTimeout != null)
            request.withReadTimeout(readTimeout);
        if (writeTimeout != null)
            request.withWriteTimeout(writeTimeout);

        // Credentials and resolver are passed even when null.
        request.withRequestCredentials(requestCredentials).withDnsResolver(dnsResolver);
    }

    private void setException(Exception e) {
        // Client exceptions are kept as they are; anything else is wrapped with its message and
        // cause.
        if (e instanceof BS2ClientException) {
            exception = (BS2ClientException) e;
            return;
        }

        exception = new BS2ClientException(e.toString(), e);
    }

    private void warn(String format, Object... args) {
        log.warn(String.format("[%d] ", this.hashCode()) + String.format(format, args));
    }

    public void abort() {
        isCanceled = true;
    }

    /**
     * Returns null when no file was given or no uploadId has been obtained yet.
     */
    public PersistableUpload cancel() {
        isCanceled = true;
        return persistUpload;
    }

    /**
     * InterruptedException is the cancel signal; call() catches it and fires the canceled event.
     */
    public void checkCanceled() throws InterruptedException {
        if (isCanceled()) {
            throw new InterruptedException("upload is interrupted");
        }
    }

    public long getBytesTransferred() {
        return bytesCompleted;
    }

    public BS2ClientException getException() {
        return exception;
    }

    public Transfer.TransferState getState() {
        return state;
    }

    public long getTotalBytesToTransfer() {
        // Returns -1 when the length is unknown.
        return size;
    }

    public boolean isCanceled() {
        return isCanceled;
    }

    /**
     * When once-upload is not already forced, this sends an init-multipart request as a probe.
     * Status 422 forces once-upload and call goes on to OnceUpload; every other failure is
     * rethrown, so call ends there. The uploadId returned by the probe is not kept, so a
     * new upload inits again in MultipartUpload.
     */
    public void isForceOnceUpload() {
        // 已强制单次上传则不再检测
        if (forceOnceUpload)
            return;
        try {
            InitMultiPartUploadRequest request = new InitMultiPartUploadRequest();
            setCommonParam(request);
            InitMultiPartUploadResult result = this.bs2Client.initMultiPartUpload(request.withBucketName(bucket)
                    .withKeyName(key));
            // 若能正常返回uploadId,表示可用分段
            if (!result.getUploadId().isEmpty())
                forceOnceUpload = false;
        } catch (Exception e) {
            // 若被系统强制只可用单次上传（422）
            if (e instanceof BS2ServiceException) {
                BS2ServiceException ex = (BS2ServiceException) e;
                // Only a 422 switches to once upload; the method returns here so call() continues.
                if (422 == ex.getStatusCode()) {
                    forceOnceUpload = true;
                    return;
                }
            }
            throw e;
        }
    }

    /**
     * Chooses the path and maps outcomes: a cancel becomes a canceled event, other exceptions are
     * stored for getException and reported as failed, both are rethrown, and stats are reported in
     * every case.
     */
    @Override
    public UploadResult call() throws Exception {
        info("bucket :%s, key :%s, uploadId :%s , size :%d , blockSize :%d, retryTimes : %d, retryInterval : %d, connectTimeout :%d, readTimeout :%d, writeTimeout :%d, forceOnceUpload : %b",
                bucket, key, uploadId, size, blockSize, retryTimes, retryInterval, connectTimeout, readTimeout,
                writeTimeout, forceOnceUpload);

        try {
            txStat.startTick = System.currentTimeMillis();
            // 判断可否使用分段上传策略
            isForceOnceUpload();
            info("forceOnceUpload:%b", forceOnceUpload);

            // Example: a new upload of 300000 bytes with the default 524288 block goes once; size
            // -1 or an existing uploadId goes multipart unless forced.
            if ((uploadId == null && size != -1 && size <= blockSize) || forceOnceUpload) {
                return OnceUpload();
            } else {
                return MultipartUpload();
            }
        } catch (InterruptedException e) {
            warn("uploadcallable canceled, e :%s", e.toString());
            // Marks the stat as canceled before the event so the report sent in finally includes
            // it.
            txStat.canceled = 1;
            handleCanceled();
            throw e;
        } catch (Exception e) {
            warn("uploadcallable throws exception, e :%s", e.toString());
            txStat.exception = Utility.getStackTrace(e);

            setException(e);
            handleFailed();
            throw e;
        } finally {
            txStat.endTick = System.currentTimeMillis();
            // Runs after success as well as failure, using the end tick just taken.
            StatReporter.report(txStat);
        }
    }
}
