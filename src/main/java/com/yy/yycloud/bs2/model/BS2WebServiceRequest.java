package com.yy.yycloud.bs2.model;

import com.yy.yycloud.bs2.auth.BS2SessionCredentials;
import com.yy.yycloud.bs2.dns.DnsResolver;
import com.yy.yycloud.bs2.event.ProgressListener;
import com.yy.yycloud.bs2.event.TransferStateChangeListener;

import java.util.HashMap;
import java.util.Map;

/**
 * What every request to the bucket storage carries: bucket and key, retry and timeout settings
 * (null for the client's defaults), credentials, resolver, listeners and custom query parameters
 * and headers. The with* setters return the request itself.
 */
@SuppressWarnings("unchecked")
public class BS2WebServiceRequest<T extends BS2WebServiceRequest> {
    private String bucketName;
    private String keyName;
    private Integer retryTimes;
    private Integer retryInterval;
    private Integer connectTimeout;
    private Integer readTimeout;
    private Integer writeTimeout;
    private BS2SessionCredentials requestCredentials;
    private DnsResolver dnsResolver;
    private ProgressListener progressListener;
    private TransferStateChangeListener transferStateChangeListener;
    private Map<String, String> customQueryParameters;
    private Map<String, String> customRequestHeaders;

    public String getBucketName() {
        return bucketName;
    }

    public T withBucketName(String bucketName) {
        this.bucketName = bucketName;
        return (T) this;
    }

    public String getKeyName() {
        return keyName;
    }

    public T withKeyName(String keyName) {
        this.keyName = keyName;
        return (T) this;
    }

    public Integer getRetryTimes() {
        return retryTimes;
    }

    public T withRetryTimes(Integer retryTimes) {
        this.retryTimes = retryTimes;
        return (T) this;
    }

    public Integer getRetryInterval() {
        return retryInterval;
    }

    public T withRetryInterval(Integer retryInterval) {
        this.retryInterval = retryInterval;
        return (T) this;
    }

    public Integer getConnectTimeout() {
        return connectTimeout;
    }

    public T withConnectTimeout(Integer connectTimeout) {
        this.connectTimeout = connectTimeout;
        return (T) this;
    }

    public Integer getReadTimeout() {
        return readTimeout;
    }

    public T withReadTimeout(Integer readTimeout) {
        this.readTimeout = readTimeout;
        return (T) this;
    }

    public Integer getWriteTimeout() {
        return writeTimeout;
    }

    public T withWriteTimeout(Integer writeTimeout) {
        this.writeTimeout = writeTimeout;
        return (T) this;
    }

    public BS2SessionCredentials getRequestCredentials() {
        return requestCredentials;
    }

    public T withRequestCredentials(BS2SessionCredentials requestCredentials) {
        this.requestCredentials = requestCredentials;
        return (T) this;
    }

    public DnsResolver getDnsResolver() {
        return dnsResolver;
    }

    public T withDnsResolver(DnsResolver dnsResolver) {
        this.dnsResolver = dnsResolver;
        return (T) this;
    }

    public ProgressListener getProgressListener() {
        return progressListener;
    }

    public T withProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
        return (T) this;
    }

    public TransferStateChangeListener getTransferStateChangeListener() {
        return transferStateChangeListener;
    }

    public T withTransferStateChangeListener(TransferStateChangeListener listener) {
        this.transferStateChangeListener = listener;
        return (T) this;
    }

    public Map<String, String> getCustomQueryParameters() {
        return customQueryParameters;
    }

    public void putCustomQueryParameter(String name, String value) {
        if (customQueryParameters == null) {
            customQueryParameters = new HashMap<>();
        }
        customQueryParameters.put(name, value);
    }

    public Map<String, String> getCustomRequestHeaders() {
        return customRequestHeaders;
    }

    public void putCustomRequestHeader(String name, String value) {
        if (customRequestHeaders == null) {
            customRequestHeaders = new HashMap<>();
        }
        customRequestHeaders.put(name, value);
    }
}
