/*
 * Performs one delete of bucket and key through BS2 as a Callable meant for an executor. It
 * reports state changes from Waiting to InProgress, then to Completed or Failed, through the
 * listener. It keeps the latest state and any exception for DeleteImpl to read. setCommonParam
 * copies the per-request options given to the constructor onto the DeleteRequest, and options that
 * are null are left unset.
 */
package com.yy.yycloud.bs2.transfer;

import com.yy.yycloud.bs2.BS2ClientException;
import com.yy.yycloud.bs2.auth.BS2SessionCredentials;
import com.yy.yycloud.bs2.dns.DnsResolver;
import com.yy.yycloud.bs2.event.TransferStateChangeListener;
import com.yy.yycloud.bs2.model.BS2WebServiceRequest;
import com.yy.yycloud.bs2.model.DeleteRequest;
import com.yy.yycloud.bs2.transfer.model.DeleteResult;
import com.yy.yycloud.bs2.utility.Logger;

import java.util.Map;
import java.util.concurrent.Callable;

class DeleteCallable implements Callable<DeleteResult> {

    private static Logger log = Logger.getLogger(DeleteCallable.class);

    private BS2 bs2Client;

    private String bucket;
    private String key;

    /**
     * Stays Waiting until call runs, so a queued delete reports Waiting.
     */
    private Transfer.TransferState state = Transfer.TransferState.Waiting;

    private TransferStateChangeListener transferStateChangeListener;
    /**
     * Set only on failure, and always a BS2ClientException, with other exception types wrapped.
     */
    private BS2ClientException exception;

    private BS2SessionCredentials requestCredentials;
    private Integer retryTimes;
    private Integer retryInterval;
    private Integer connectTimeout;
    private Integer readTimeout;
    private Integer writeTimeout;
    private Map<String, String> customQueryParameters;
    private Map<String, String> customRequestHeaders;
    private DnsResolver dnsResolver;

    /**
     * For example, an IOException becomes a BS2ClientException whose message is e.toString() and
     * whose cause is the original.
     */
    private void setException(Exception e) {
        if (e instanceof BS2ClientException) {
            this.exception = (BS2ClientException) e;
        } else {
            this.exception = new BS2ClientException(e.toString(), e);
        }
    }

    /**
     * The listener hears InProgress before the request is sent, and hears Completed only after
     * bs2Client.delete returns without throwing; any exception skips handleComplete and propagates
     * to call. The returned DeleteResult carries no data.
     */
    private DeleteResult Delete() throws InterruptedException {

        handleStart();
        info("delete starts");
        DeleteRequest request;
        request = new DeleteRequest();

        setCommonParam(request);
        request.withBucketName(bucket).withKeyName(key);
        bs2Client.delete(request);
        info("delete complete");
        handleComplete();
        return new DeleteResult();
    }

    /**
     * The listener must not be null, since every state change calls it directly on the executing
     * thread.
     */
    private void handleComplete() throws InterruptedException {

        state = Transfer.TransferState.Completed;
        transferStateChangeListener.transferStateChanged(state);
    }

    private void handleFailed() {

        state = Transfer.TransferState.Failed;
        transferStateChangeListener.transferStateChanged(state);
    }

    private void handleStart() throws InterruptedException {

        state = Transfer.TransferState.InProgress;
        transferStateChangeListener.transferStateChanged(state);
    }

    /**
     * Headers and query parameters are copied entry by entry; credentials and the DNS resolver are
     * set unconditionally, even when null.
     */
    private void setCommonParam(BS2WebServiceRequest<? extends BS2WebServiceRequest> request) {
        if (customRequestHeaders != null) {
            for (Map.Entry<String, String> header : customRequestHeaders.entrySet()) {
                request.putCustomRequestHeader(header.getKey(), header.getValue());
            }
        }
        if (customQueryParameters != null) {
            for (Map.Entry<String, String> params : customQueryParameters.entrySet()) {
                request.putCustomQueryParameter(params.getKey(), params.getValue());
            }
        }
        if (retryTimes != null) {
            request.withRetryTimes(retryTimes);
        }
        if (retryInterval != null) {
            request.withRetryInterval(retryInterval);
        }
        if (connectTimeout != null) {
            request.withConnectTimeout(connectTimeout);
        }
        if (readTimeout != null) {
            request.withReadTimeout(readTimeout);
        }
        if (writeTimeout != null) {
            request.withWriteTimeout(writeTimeout);
        }
        request.withRequestCredentials(requestCredentials)
               .withDnsResolver(dnsResolver);

    }

    /**
     * The hashCode prefix lets log lines from concurrent deletes be told apart, for example
     * "[12345] delete starts".
     */
    private void info(String fmt, Object... args) {
        log.info(String.format("[%d] ", hashCode()) + String.format(fmt, args));
    }

    private void warn(String fmt, Object... args) {
        log.warn(String.format("[%d] ", hashCode()) + String.format(fmt, args));
    }

    public DeleteCallable(BS2 bs2Client,
                          String bucket,
                          String key,
                          BS2SessionCredentials requestCredentials,
                          Integer retryTimes,
                          Integer retryInterval,
                          Integer connectTimeout,
                          Integer readTimeout,
                          Integer writeTimeout,
                          Map<String, String> customQueryParameters,
                          Map<String, String> customRequestHeaders,
                          DnsResolver dnsResolver,
                          TransferStateChangeListener transferStateChangeListener) {
        super();
        this.bs2Client = bs2Client;
        this.bucket = bucket;
        this.key = key;
        this.requestCredentials = requestCredentials;
        this.retryTimes = retryTimes;
        this.retryInterval = retryInterval;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.writeTimeout = writeTimeout;
        this.customQueryParameters = customQueryParameters;
        this.customRequestHeaders = customRequestHeaders;
        this.dnsResolver = dnsResolver;
        this.transferStateChangeListener = transferStateChangeListener;
    }

    public BS2ClientException getException() {
        return exception;
    }

    public Transfer.TransferState getState() {
        return state;
    }

    @Override
    public DeleteResult call() throws Exception {

        // Options left null print as "null" here, since String.format renders a null argument to
        // %d as "null".
        info("bucket :%s, key :%s, retryTimes : %d, " +
                     "retryInterval : %d, connectTimeout :%d, readTimeout :%d, writeTimeout :%d",
             bucket,
             key,
             retryTimes,
             retryInterval,
             connectTimeout,
             readTimeout,
             writeTimeout);

        DeleteResult result = null;
        try {
            result = Delete();
        } catch (Exception e) {
            warn("deletecallable throws exception, e :%s", e.toString());
            setException(e);
            handleFailed();
            throw e;
        }
        return result;
    }
}
