/*
 * Client for a bucket-and-key storage service over plain HTTP. Each public operation checks its
 * request, picks a host (the bucket name plus a configured domain, or the zone taken from an
 * upload token), builds a path and query string, and passes them to execute. execute fills in
 * defaults from the request and resolves the host to a shuffled IP list. It then signs each
 * attempt with a session token, retries on 5xx and I/O errors while rotating through the IPs, and
 * reports statistics per attempt and per call. Multipart uploads run initMultiPartUpload, then
 * uploadPart for each part, then completeMultiPartUpload, and getLastPart can recover progress;
 * all of them share the "v1/zone/uploadId" token that init returns.
 */
package com.yy.yycloud.bs2.transfer;

import com.yy.yycloud.bs2.BS2ClientException;
import com.yy.yycloud.bs2.BS2ServiceException;
import com.yy.yycloud.bs2.auth.BS2SessionCredentials;
import com.yy.yycloud.bs2.conf.ConfigYYDomain;
import com.yy.yycloud.bs2.dns.DnsResolver;
import com.yy.yycloud.bs2.model.BS2WebServiceRequest;
import com.yy.yycloud.bs2.model.CompleteMultiPartUploadRequest;
import com.yy.yycloud.bs2.model.CompleteMultiPartUploadResult;
import com.yy.yycloud.bs2.model.DeleteRequest;
import com.yy.yycloud.bs2.model.DeleteResult;
import com.yy.yycloud.bs2.model.GetLastPartRequest;
import com.yy.yycloud.bs2.model.GetLastPartResult;
import com.yy.yycloud.bs2.model.InitMultiPartUploadRequest;
import com.yy.yycloud.bs2.model.InitMultiPartUploadResult;
import com.yy.yycloud.bs2.model.UploadOnceRequest;
import com.yy.yycloud.bs2.model.UploadOnceResult;
import com.yy.yycloud.bs2.model.UploadPartRequest;
import com.yy.yycloud.bs2.model.UploadPartResult;
import com.yy.yycloud.bs2.stat.StatReporter;
import com.yy.yycloud.bs2.stat.model.BS2ClientStat;
import com.yy.yycloud.bs2.stat.model.RequestStat;
import com.yy.yycloud.bs2.utility.Logger;
import com.yy.yycloud.bs2.utility.Utility;

import java.io.IOException;
import java.io.InputStream;
import java.net.ProtocolException;
import java.net.Proxy;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Holds one base OkHttpClient, default credentials and a default resolver. Each call builds its
 * own client copy with per-request timeouts, so per-request settings never change these fields.
 */
class BS2Client implements BS2 {

    /**
     * With no default credentials or resolver, every request must carry its own credentials, since
     * execute rejects null credentials. Host names are then resolved by OkHttp itself.
     */
    public BS2Client() {
        this(null, null);
    }

    /**
     * Timeouts and the retry interval are in milliseconds, and a request's own values override
     * them in execute.
     */
    private static final int DEFAULT_CONNECT_TIMEOUT = 30000;

    // aka so timeout
    private static final int DEFAULT_READ_TIMEOUT = 120000;
    private static final int DEFAULT_WRITE_TIMEOUT = 120000;
    /**
     * Number of retries after the first attempt, so by default a request is tried up to three
     * times.
     */
    private static final int DEFAULT_RETRY_TIMES = 2;
    private static final int DEFAULT_RETRY_INTERVAL = 2000;
    /**
     * Used as the body media type when the request's custom headers have no exact "Content-Type"
     * key.
     */
    private static final String DEFAULT_CONTENT_TYPE = "application/octet-stream";
    // max 16m per single request
    private static final long MAX_SIZE_PER_REQUEST = 1024 * 1024 * 16;

    private static final String POST_METHOD = "POST";
    private static final String GET_METHOD = "GET";
    private static final String PUT_METHOD = "PUT";
    private static final String DELETE_METHOD = "DELETE";

    private static final String AUTH_HEADER = "Authorization";
    private static final String CONTENTTYPE_HEADER = "Content-Type";
    private static final String HOST_HEADER = "Host";
    private static final String CONTENTMD5_HEADER = "Content-MD5";

    /**
     * Response header that is copied into the stats and into BS2ServiceException as the service's
     * error code.
     */
    private static final String ERRCODE_HEADER = "error-code";
    private static final String ETAG_HEADER = "ETag";
    // only for uploadonce
    private static final String BS2FILENAME_HEADER = "x-bs2-filename";

    /**
     * A request's own resolver takes precedence over this one. Null means there is no IP list, so
     * the host name goes into the URL directly.
     */
    private DnsResolver clientResolver;
    private OkHttpClient client;
    /**
     * Used only when a request carries no credentials of its own.
     */
    private BS2SessionCredentials credentials;
    private static Logger log = Logger.getLogger(BS2Client.class);

    public BS2Client(BS2SessionCredentials credentials) {
        this(credentials, null);

    }

    public BS2Client(DnsResolver resolver) {
        this(null, resolver);
    }

    /**
     * Proxy.NO_PROXY makes every connection go straight to the server and ignore any system proxy
     * settings.
     */
    public BS2Client(BS2SessionCredentials credentials, DnsResolver dnsResolver) {
        this.credentials = credentials;
        clientResolver = dnsResolver;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.proxy(Proxy.NO_PROXY);
        client = builder.build();

    }

    /**
     * Copies caller headers onto the builder and skips entries with an empty name. header()
     * replaces an earlier value with the same name, and execute sets Content-MD5, Authorization
     * and Host after this call, so those override any custom value.
     */
    private void addCustomHeaders(Request.Builder builder, Map<String, String> customRequestHeader) {
        if (customRequestHeader == null) {
            return;
        }

        for (Map.Entry entry : customRequestHeader.entrySet()) {
            if (((String) entry.getKey()).length() == 0) {
                continue;
            }

            builder.header((String) entry.getKey(), (String) entry.getValue());
        }
    }

    /**
     * Appends caller query parameters, URL-encoded, to a query string that is either empty or
     * already starts with '?'. Names in the '|'-separated systemQueryParamNames are dropped
     * case-insensitively, so callers cannot override parameters the operation sets itself.
     * Example: "?uploadid=abc" with system names "uploadid" and custom {UploadId=x, bcrequestid=r}
     * gives "?uploadid=abc&bcrequestid=r".
     */
    private String addCustomQueryString(String queryString, Map<String, String> customQueryParams,
                                        String systemQueryParamNames) {
        if (customQueryParams == null) {
            return queryString;
        }

        // An empty systemQueryParamNames splits into a single empty name, which matches no key
        // because empty keys are skipped before this comparison.
        String[] systemParamNames = systemQueryParamNames.split("\\|");

        for (Map.Entry entry : customQueryParams.entrySet()) {
            if (((String) entry.getKey()).length() == 0) {
                continue;
            }

            boolean paramExist = false;

            for (String paramName : systemParamNames) {

                if (paramName.toLowerCase().equals(((String) entry.getKey()).toLowerCase())) {
                    paramExist = true;
                    break;
                }
            }

            if (paramExist) {
                continue;
            }

            // The first appended parameter opens the query with '?' when the operation supplied
            // none, as delete and uploadOnce do.
            if (queryString.length() == 0) {
                queryString += String.format("?%s=%s", URLEncoder.encode((String) entry.getKey()),
                        URLEncoder.encode((String) entry.getValue()));
            } else {
                queryString += String.format("&%s=%s", URLEncoder.encode((String) entry.getKey()),
                        URLEncoder.encode((String) entry.getValue()));
            }
        }

        return queryString;
    }

    /**
     * Runs one logical request with retries and returns the successful Response, which the caller
     * must close or read to the end. A ProtocolException fails at once, and transport failures on
     * the last attempt become a Service-type BS2ServiceException wrapping the cause. A non-2xx
     * answer that is not retried goes through throwHttpReponseException.
     */
    private Response execute(String bucket, String keyName,
                             BS2WebServiceRequest<? extends BS2WebServiceRequest> request, String method,
                             String host, String path, String queryString, String systemQueryParamNames,
                             byte[] data) {
        // The caller's txrequestid query parameter is looked up by this exact lower-case key and
        // is only copied into the stats.
        String txRequestId = request.getCustomQueryParameters() == null ? null
                : request.getCustomQueryParameters().get("txrequestid");
        // A fresh id for each execute call is stored in the request's own custom query parameters.
        // It is therefore sent in the query string and shared by every retry of this call.
        String bcRequestId = Utility.generateRequestId();
        request.putCustomQueryParameter("bcrequestid", bcRequestId);
        queryString = addCustomQueryString(queryString, request.getCustomQueryParameters(), systemQueryParamNames);
        // Per-request credentials win over the client default, and with neither set rejectNull
        // stops the call before anything is sent.
        BS2SessionCredentials credentials = request.getRequestCredentials() != null
                ? request.getRequestCredentials()
                : this.credentials;
        Utility.rejectNull(credentials, "credentials is not setted");

        // Each null request setting falls back to its default; for example, a null retryTimes
        // gives 2, which means up to three attempts.
        Integer retryTimes = request.getRetryTimes() == null ? DEFAULT_RETRY_TIMES : request.getRetryTimes();
        Integer retryInterval = request.getRetryInterval() == null ? DEFAULT_RETRY_INTERVAL : request.getRetryInterval();
        Integer connectTimeout = request.getConnectTimeout() == null ? DEFAULT_CONNECT_TIMEOUT : request.getConnectTimeout();
        Integer readTimeout = request.getReadTimeout() == null ? DEFAULT_READ_TIMEOUT : request.getReadTimeout();
        Integer writeTimeout = request.getWriteTimeout() == null ? DEFAULT_WRITE_TIMEOUT : request.getWriteTimeout();
        // Only the exact "Content-Type" key is found here, and addCustomHeaders also copies that
        // same header verbatim.
        String customContentType = request.getCustomRequestHeaders() == null ? null
                : request.getCustomRequestHeaders().get(CONTENTTYPE_HEADER);
        String contentType = customContentType == null ? DEFAULT_CONTENT_TYPE : customContentType;

        // One client stat covers the whole call. Each attempt overwrites its status and error
        // code, so the report shows the last attempt.
        BS2ClientStat clientStat = new BS2ClientStat();
        clientStat.txRequestId = txRequestId;
        clientStat.bcRequestId = bcRequestId;
        clientStat.bucketName = bucket;
        clientStat.keyName = keyName;
        clientStat.host = host;
        clientStat.method = method;
        clientStat.path = path;
        clientStat.queryString = queryString;
        clientStat.confRetryTimes = retryTimes;
        clientStat.confRetryInterval = retryInterval;
        clientStat.confConnectTimeout = connectTimeout;
        clientStat.confReadTimeout = readTimeout;
        clientStat.confWriteTimeout = writeTimeout;
        clientStat.bodyLength = data == null ? null : (long) data.length;

        // connect, read and write timeouts
        OkHttpClient.Builder builder = client.newBuilder();
        // newBuilder shares the base client's connection pool and dispatcher, so setting timeouts
        // on this copy leaves the shared client unchanged.
        builder.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
        builder.readTimeout(readTimeout, TimeUnit.MILLISECONDS);
        builder.writeTimeout(writeTimeout, TimeUnit.MILLISECONDS);
        OkHttpClient clientWithTimeout = builder.build();


        // Content-MD5 is the Base64 of the raw 16-byte MD5 digest of the body, computed once for
        // all attempts. Empty bodies, as sent by GET, DELETE and init, get neither a digest nor
        // the header.
        String md5Str = "";

        if (data.length > 0) {
            try {
                MessageDigest md = MessageDigest.getInstance("MD5");
                md.reset();
                md.update(data);
                byte[] md5digital = md.digest();
                md5Str = Utility.encodeBase64(md5digital);
            } catch (NoSuchAlgorithmException e) {
                log.error(" content data md5 error %s", e);
            }
        }

        // The outer try covers resolution and every attempt, so any escaping exception is recorded
        // in the client stat, and the finally block reports that stat once per call.
        try {
            clientStat.startTick = System.currentTimeMillis();

            // try resolve
            long dnsStartTick = System.currentTimeMillis();
            // Resolution runs once per call, not per attempt; a null list means the host name
            // itself is used for every attempt.
            List<String> iplist = getIpList(host, request.getDnsResolver() == null ?
                    clientResolver : request.getDnsResolver());
            clientStat.dnsTime = System.currentTimeMillis() - dnsStartTick;
            // Records either the plain host name or the shuffled IPs joined with commas.
            clientStat.resovledIp = iplist == null ? host : Utility.joinString(",", iplist);
            String lastServerName = "";
            int triedTimes = 0;

            // try times = retryTimes + 1;
            while (triedTimes <= retryTimes) {
                // With retryTimes 2, attempts 1, 2 and 3 run; triedTimes is incremented inside the
                // attempt, so the checks below see 1-based counts.
                clientStat.statusCode = null;
                clientStat.errorCode = null;

                // A new RequestStat for each attempt, reported in the finally below whether the
                // attempt returns, retries or throws.
                RequestStat requestStat = new RequestStat();
                requestStat.txRequestId = txRequestId;
                requestStat.bcRequestId = bcRequestId;
                requestStat.bucketName = bucket;
                requestStat.keyName = keyName;
                requestStat.host = host;
                requestStat.method = method;
                requestStat.path = path;
                requestStat.queryString = queryString;
                requestStat.bodyLength = data == null ? null : (long) data.length;

                try {
                    requestStat.startTick = System.currentTimeMillis();
                    triedTimes++;


                    clientStat.triedTimes = triedTimes;
                    // token
                    StringBuilder torminalBuilder = new StringBuilder();
                    long tokenStartTick = System.currentTimeMillis();
                    // A session token scoped to bucket, key and method is fetched again on every
                    // attempt, and the time it takes is recorded.
                    torminalBuilder.append(credentials.getSessionToken(bucket, keyName, method));
                    requestStat.tokenTime = System.currentTimeMillis() - tokenStartTick;

                    Request.Builder requestBuilder = new Request.Builder();
                    addCustomHeaders(requestBuilder, request.getCustomRequestHeaders());

                    // GET and DELETE carry no body even though data is non-null, while PUT and
                    // POST send the bytes with the chosen content type. Any other method name
                    // raises IllegalArgumentException, which the generic catch below wraps into
                    // BS2ClientException.
                    switch (method) {
                        case GET_METHOD:
                            requestBuilder.get();
                            break;
                        case DELETE_METHOD:
                            requestBuilder.delete();
                            break;
                        case PUT_METHOD:
                            Utility.rejectNull(data, "data is not setted");
                            requestBuilder.put(RequestBody.create(MediaType.parse(contentType), data));
                            break;
                        case POST_METHOD:
                            Utility.rejectNull(data, "data is not setted");
                            requestBuilder.post(RequestBody.create(MediaType.parse(contentType), data));
                            break;
                        default:
                            throw new IllegalArgumentException("invalid method name");
                    }

                    // Moves to the next resolved IP, so a retry goes to a different address when
                    // more than one exists; see getAddr.
                    lastServerName = getAddr(host, iplist, lastServerName);
                    requestStat.serverIp = lastServerName;

                    // The URL targets the chosen IP directly, and the Host header below carries
                    // the logical host name, so the server receives the bucket or zone host even
                    // though the connection goes to an IP.
                    String urlStr = String.format("http://%s/%s%s", lastServerName, path,
                            queryString);

                    if (data.length > 0) {
                        requestBuilder.header(CONTENTMD5_HEADER, md5Str);
                    }

                    requestBuilder.url(urlStr);
                    requestBuilder.header(AUTH_HEADER, torminalBuilder.toString());
                    requestBuilder.header(HOST_HEADER, host);

                    Request httpRequest = requestBuilder.build();
                    log.info("execute request , method:%s, url: %s, host: %s, path: %s , triedTimes: %d , contentType: %s",
                            method,
                            urlStr, host, path, triedTimes, contentType);

                    long requestTime = System.currentTimeMillis();
                    // Blocks until the response headers arrive or a timeout fires; timeouts
                    // surface as IOException and take the retry path.
                    Response httpResponse = clientWithTimeout.newCall(httpRequest).execute();
                    requestStat.requestTime = System.currentTimeMillis() - requestTime;

                    log.info("execute request statuscode:%d , method:%s, url: %s , path : %s ",
                            httpResponse.code(), method, urlStr, path);

                    requestStat.statusCode = String.valueOf(httpResponse.code());
                    requestStat.errorCode = httpResponse.header(ERRCODE_HEADER);
                    clientStat.statusCode = requestStat.statusCode;
                    clientStat.errorCode = requestStat.errorCode;

                    // Only 5xx is retried, and only while attempts remain: with retryTimes 2, a
                    // third 5xx gives triedTimes 3 > 2 and falls through to the throw. 4xx answers
                    // are never retried.
                    if (!httpResponse.isSuccessful()) {
                        // server internal error , retry
                        if (httpResponse.code() >= 500 && triedTimes <= retryTimes) {
                            log.warn("execute request server internal error,try again. statuscode:%d , method:%s, url: %s , path: %s ",
                                    httpResponse.code(), method, urlStr, path);
                            sleep(retryInterval);
                            continue;
                        }

                        // Reads the full error body into the exception, which also consumes the
                        // response.
                        throwHttpReponseException(httpResponse.code(), httpResponse.header(
                                ERRCODE_HEADER), httpResponse.body().string());
                    }

                    return httpResponse;
                } catch (BS2ClientException e) {
                    requestStat.exception = Utility.getStackTrace(e);
                    throw e;
                } catch (ProtocolException e) {
                    requestStat.exception = Utility.getStackTrace(e);
                    // will throw
                    throwHttpClientException(e);
                } catch (IOException e1) {
                    requestStat.exception = Utility.getStackTrace(e1);

                    // Connection and timeout errors retry after the interval until the attempt
                    // count exceeds retryTimes, and then the last error is thrown.
                    if (triedTimes > retryTimes) {
                        throwHttpClientException(e1);
                    }

                    log.warn("execute request server connect error,try again. exception %s, host: %s , path: %s ",
                            e1.toString(), host, path);
                    sleep(retryInterval);
                } catch (Exception e) {
                    requestStat.exception = Utility.getStackTrace(e);
                    e.printStackTrace();
                    log.warn("execute request client exception. exception %s, host: %s , path: %s ",
                            e.toString(), host, path);
                    throw new BS2ClientException(e.toString(), e);
                } finally {
                    requestStat.endTick = System.currentTimeMillis();
                    StatReporter.report(requestStat);
                }
            }
        } catch (Exception e) {
            clientStat.exception = Utility.getStackTrace(e);
            throw e;
        } finally {
            clientStat.endTick = System.currentTimeMillis();
            StatReporter.report(clientStat);
        }

        // Needed for compilation: the loop ends only by return or throw, but the compiler cannot
        // see that the throwHttp helpers never return.
        throw new IllegalStateException("unreachable code");
    }

    /**
     * Round-robin over the resolved list. With [a, b, c], current "" gives indexOf -1 + 1 = 0, so
     * a; the next call gives b; after c the index 3 wraps to 0. Without a list, the host name is
     * returned unchanged.
     */
    private String getAddr(String host, List<String> iplist, String current) {
        if (iplist == null) {
            return host;
        }

        if (iplist.size() == 1) {
            return iplist.get(0);
        }

        int index = iplist.indexOf(current) + 1;

        return iplist.get(index >= iplist.size() ? 0 : index);
    }

    /**
     * Returns null when no resolver is set. An empty or null answer raises BS2ClientException, and
     * any other resolver failure is wrapped into one.
     */
    private List<String> getIpList(String host, DnsResolver dnsResolver) {
        if (dnsResolver == null) {
            return null;
        }

        try {
            List<String> iplist = dnsResolver.resovle(host);

            if (iplist == null || iplist.size() == 0) {
                throw new BS2ClientException("iplist from dns resolver is empty, check implemention");
            }

            // Shuffling in place makes each call start at a random address, because getAddr begins
            // at index 0.
            Collections.shuffle(iplist);

            return iplist;
        } catch (BS2ClientException e) {
            throw e;
        } catch (Exception e) {
            throw new BS2ClientException(e.toString(), e);
        }
    }

    /**
     * The two parts of a "v1/zone/uploadId" token; the zone serves as the request host.
     */
    private static class UploadToken {
        public String zone;
        public String uploadId;
    }

    /**
     * Parses tokens built by uploadToken; for example, "v1/zoneA/123" gives zone "zoneA" and
     * uploadId "123". A different prefix or part count raises IllegalArgumentException. split
     * drops trailing empty strings, so "v1/zoneA/" has two parts and fails the count check, while
     * "v1//123" passes that check and fails the empty-zone check.
     */
    private UploadToken parseUploadToken(String uploadToken) {
        Utility.rejectNull(uploadToken, "upload token can't be null");
        Utility.rejectEmptyValue(uploadToken, "upload token can't be empty string");

        String[] units = uploadToken.split("/");

        if (units.length != 3 || !units[0].equals("v1")) {
            throw new IllegalArgumentException("upload token format error");
        }

        String zone = units[1];
        String uploadId = units[2];

        Utility.rejectEmptyValue(uploadId, "uploadId can't be empty string");
        Utility.rejectEmptyValue(zone, "zone can't be empty string");

        UploadToken token = new UploadToken();
        token.zone = zone;
        token.uploadId = uploadId;

        return token;
    }

    /**
     * Fills up to len bytes and loops because read may return fewer than asked. At end of stream
     * the array is trimmed to what was read, so the caller learns the real length. I/O errors
     * become BS2ClientException.
     */
    private byte[] readInput(InputStream inputStream, int len) {
        byte[] data = new byte[len];
        int count = 0;

        try {
            while (count < len) {
                int numRead = inputStream.read(data, count, len - count);

                if (numRead == -1) {
                    break;
                }

                count += numRead;
            }

            if (count < len) {
                data = Arrays.copyOf(data, count);
            }

            return data;
        } catch (IOException e1) {
            log.warn("read inputstream exception %s, uploadId: %d", e1.toString(), len);
            throw new BS2ClientException(e1.toString(),e1);
        }
    }

    /**
     * Waits between retries. An interruption is printed and only ends the wait, so the retry loop
     * carries on.
     */
    private void sleep(int millis) {
        try {
            TimeUnit.MILLISECONDS.sleep(millis);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    // throw always
    private void throwHttpClientException(Exception e) {
        // Keeps the original exception as the cause and marks the error type as Service; no status
        // code is set because no response was received.
        log.warn("throw http client exception : %s", e.toString());
        BS2ServiceException wrappedException = new BS2ServiceException(e.toString(), e);
        wrappedException.setErrorType(BS2ServiceException.ErrorType.Service);
        throw wrappedException;
    }

    // throw always
    private void throwHttpReponseException(int statusCode, String errorCode,
                                           String responseStringContent) {
        log.warn("throw http response exception : statusCode = %d, errorCode = %s", statusCode,
                errorCode);
        // Carries the status code, the error-code header and the raw body, so callers can inspect
        // the service's answer.
        BS2ServiceException wrappedException = new BS2ServiceException("server http response code invalid");
        wrappedException.setErrorType(BS2ServiceException.ErrorType.Service);
        wrappedException.setStatusCode(statusCode);
        wrappedException.setErrorCode(errorCode);
        wrappedException.setRawResponseContent(responseStringContent);
        throw wrappedException;
    }

    /**
     * Inverse of parseUploadToken: zone "zoneA" and id "123" give "v1/zoneA/123".
     */
    private String uploadToken(String zone, String uploadId) {
        return String.format("v1/%s/%s", zone, uploadId);
    }

    /**
     * Finishes a multipart upload by POSTing a JSON part count to the zone host named in the
     * token. Success requires a non-empty ETag. The download URL is built from the bucket and the
     * configured download domain, not taken from the response.
     */
    @Override
    public CompleteMultiPartUploadResult completeMultiPartUpload(CompleteMultiPartUploadRequest request)
            throws BS2ServiceException, BS2ClientException {
        Utility.rejectNull(request, "request can't be null");

        String bucket = request.getBucketName();
        String keyName = request.getKeyName();
        Long partCount = request.getPartCount();

        Utility.rejectNull(bucket, "bucketname is not setted");
        Utility.rejectNull(keyName, "keyname is not setted");
        Utility.rejectNull(partCount, "partCount is not setted");

        Utility.rejectEmptyValue(bucket, "bucketname can't be empty string");
        Utility.rejectEmptyValue(keyName, "keyname can't be empty string");
        Utility.rejectEmptyValue(partCount, "partCount can't be 0");

        UploadToken token = parseUploadToken(request.getUploadId());

        String uploadId = token.uploadId;
        String host = token.zone;
        String path = keyName;
        String queryString = String.format("?uploadid=%s", uploadId);
        // Example: partCount 5 gives the body { "partcount": 5 }.
        String jsonStr = String.format("{ \"partcount\": %d }", partCount.intValue());
        String systemQueryParamNames = "uploadid";

        Response response = execute(bucket, keyName, request, POST_METHOD, host, path, queryString,
                systemQueryParamNames, jsonStr.getBytes());
        // Only headers are used, so the body is closed right away; OkHttp keeps the headers
        // readable after close.
        response.close();

        try {
            String etag = response.header(ETAG_HEADER);

            Utility.rejectNull(etag, "etag is null");
            Utility.rejectEmptyValue(etag, "etag is empty");

            String downloadUrl = String.format("http://%s/%s", bucket + ConfigYYDomain
                    .getBs2DownloadDomain(), path);

            log.info("completemultipartupload request response. etag: %s, host: %s , path: %s , downloadUrl: %s",
                    etag, host, path, downloadUrl);

            CompleteMultiPartUploadResult clientResponse = new CompleteMultiPartUploadResult();
            clientResponse.setETag(etag);
            clientResponse.setDownloadUrl(downloadUrl);

            return clientResponse;
        } catch (Exception e) {
            e.printStackTrace();
            log.warn("completemultipartupload request result exception. exception %s, host: %s , path: %s ",
                    e.toString(), host, path);
            // Any failure while reading the result, including a missing ETag, is reported as a
            // Service-type BS2ServiceException.
            BS2ServiceException wrappedException = new BS2ServiceException(e.toString(), e);
            wrappedException.setErrorType(BS2ServiceException.ErrorType.Service);

            throw wrappedException;
        }
    }

    /**
     * Sends DELETE with an empty body to the bucket host on the main domain. Success is simply the
     * absence of an exception, and the result carries no data.
     */
    @Override
    public DeleteResult delete(DeleteRequest request) throws BS2ServiceException,
            BS2ClientException {
        Utility.rejectNull(request, "request can't be null");

        String bucket = request.getBucketName();
        String keyName = request.getKeyName();

        Utility.rejectNull(bucket, "bucketname is not setted");
        Utility.rejectNull(keyName, "keyname is not setted");

        Utility.rejectEmptyValue(bucket, "bucketname can't be empty string");
        Utility.rejectEmptyValue(keyName, "keyname can't be empty string");

        String host = bucket + ConfigYYDomain.getBs2Domain();
        String path = keyName;
        String queryString = "";
        String systemQueryParamNames = "";

        execute(bucket, keyName, request, DELETE_METHOD, host, path, queryString,
                systemQueryParamNames, "".getBytes()).close();

        return new DeleteResult();
    }

    // this api must be sent to zone url directly
    @Override
    public GetLastPartResult getLastPart(GetLastPartRequest request) throws BS2ServiceException,
            BS2ClientException {
        Utility.rejectNull(request, "request can't be null");

        String bucket = request.getBucketName();
        String keyName = request.getKeyName();

        Utility.rejectNull(bucket, "bucketname is not setted");
        Utility.rejectNull(keyName, "keyname is not setted");

        Utility.rejectEmptyValue(bucket, "bucketname can't be empty string");
        Utility.rejectEmptyValue(keyName, "keyname can't be empty string");

        UploadToken token = parseUploadToken(request.getUploadId());

        String uploadId = token.uploadId;
        String host = token.zone;
        String path = keyName;
        // getlastpart is a bare flag parameter, and both names are protected from custom
        // overrides.
        String queryString = String.format("?getlastpart&uploadid=%s", uploadId);
        String systemQueryParamNames = "getlastpart|uploadid";

        Response response = execute(bucket, keyName, request, GET_METHOD, host, path, queryString,
                systemQueryParamNames, "".getBytes());

        try {
            int partNumber;
            long currentSize;
            String zone;
            String clientUploadId;

            // string() reads the whole body and releases the response, so no separate close is
            // needed.
            String body = response.body().string();
            log.info("getlastpart request response. body: %s, host: %s , path: %s ", body, host, path);
            // getString, getInt and getLong throw JSONException when a field is missing or cannot
            // be converted, and the catch below handles it.
            JSONObject obj = new JSONObject(body.trim());

            zone = obj.getString("zone");
            clientUploadId = obj.getString("uploadid");
            partNumber = obj.getInt("partnumber");
            currentSize = obj.getLong("currentsize");

            Utility.rejectEmptyValue(zone, "zone is empty");
            Utility.rejectEmptyValue(clientUploadId, "uploadId is empty");

            GetLastPartResult clientResponse = new GetLastPartResult();
            clientResponse.setUploadId(uploadToken(zone, clientUploadId));
            clientResponse.setPartNumber(partNumber);
            clientResponse.setCurrentSize(currentSize);

            return clientResponse;
        } catch (Exception e) {
            e.printStackTrace();
            log.warn("getlastpart request result exception. exception %s, host: %s , path: %s ",
                    e.toString(), host, path);
            BS2ServiceException wrappedException = new BS2ServiceException(e.toString(), e);
            wrappedException.setErrorType(BS2ServiceException.ErrorType.Service);

            throw wrappedException;
        }
    }

    /**
     * Starts a multipart upload with POST "?uploads" to the bucket's upload domain and packs the
     * zone and uploadid from the JSON reply into one token. For example, zone "zoneA" and uploadid
     * "123" give "v1/zoneA/123", which later part, last-part and complete calls parse back.
     */
    @Override
    public InitMultiPartUploadResult initMultiPartUpload(InitMultiPartUploadRequest request)
            throws BS2ServiceException, BS2ClientException {
        Utility.rejectNull(request, "request can't be null");

        String bucket = request.getBucketName();
        String keyName = request.getKeyName();

        Utility.rejectNull(bucket, "bucketname is not setted");
        Utility.rejectNull(keyName, "keyname is not setted");

        Utility.rejectEmptyValue(bucket, "bucketname can't be empty string");
        Utility.rejectEmptyValue(keyName, "keyname can't be empty string");

        String host = bucket + ConfigYYDomain.getBs2UploadDomain();
        String path = keyName;
        String queryString = "?uploads";
        String systemQueryParamNames = "uploads";

        Response response = execute(bucket, keyName, request, POST_METHOD, host, path, queryString,
                systemQueryParamNames, "".getBytes());

        try {
            String body = response.body().string();
            log.info("initmultipartupload request response. body: %s, host: %s , path: %s ", body, host, path);
            JSONObject obj = new JSONObject(body.trim());

            String zone = obj.getString("zone");
            String uploadId = obj.getString("uploadid");

            Utility.rejectEmptyValue(zone, "zone is empty");
            Utility.rejectEmptyValue(uploadId, "uploadId is empty");

            InitMultiPartUploadResult clientResponse = new InitMultiPartUploadResult();
            clientResponse.setUploadId(uploadToken(zone, uploadId));

            return clientResponse;
        } catch (Exception e) {
            e.printStackTrace();
            log.warn("initmultipartupload request result exception. exception %s, host: %s , path: %s ",
                    e.toString(), host, path);
            BS2ServiceException wrappedException = new BS2ServiceException(e.toString(), e);
            wrappedException.setErrorType(BS2ServiceException.ErrorType.Service);

            throw wrappedException;
        }
    }

    /**
     * Sends a whole object of at most 16 MiB in one PUT after reading exactly size bytes from the
     * input. Unlike the other calls it accepts an empty key, and then the download URL uses the
     * x-bs2-filename header from the server's reply.
     */
    @Override
    public UploadOnceResult uploadOnce(UploadOnceRequest request)
            throws BS2ServiceException, BS2ClientException {
        Utility.rejectNull(request, "request can't be null");

        String bucket = request.getBucketName();
        String keyName = request.getKeyName();
        Long size = request.getSize();
        InputStream inputStream = request.getInput();

        Utility.rejectNull(bucket, "bucketname is not setted");
        Utility.rejectNull(keyName, "keyname is not setted");
        Utility.rejectNull(size, "size is not setted");
        Utility.rejectNull(inputStream, "input is not setted");

        Utility.rejectEmptyValue(bucket, "bucketname can't be empty string");
        Utility.rejectEmptyValue(size, "size can't be 0");

        // Checked before reading, so the buffer of size + 1 bytes stays at most 16 MiB + 1 and
        // fits an int.
        if (size > MAX_SIZE_PER_REQUEST) {
            throw new IllegalArgumentException("size is too large for one request");
        }

        // one extra byte reveals a stream longer than the given size
        byte[] content = readInput(inputStream, size.intValue() + 1);

        UploadOnceResult clientResponse = new UploadOnceResult();

        // With size 10, a 10-byte stream reads 10 and passes. A 12-byte stream reads 11 and a
        // 7-byte stream reads 7, and both are rejected before any request is sent.
        if (content.length != size) {
            throw new IllegalArgumentException("input stream size not equals to size param");
        }

        String host = bucket + ConfigYYDomain.getBs2UploadDomain();
        String path = keyName;
        String queryString = "";
        String systemQueryParamNames = "";

        Response response = execute(bucket, keyName, request, PUT_METHOD, host, path, queryString,
                systemQueryParamNames, content);
        response.close();

        try {
            String etag = response.header(ETAG_HEADER);

            Utility.rejectNull(etag, "etag is null");
            Utility.rejectEmptyValue(etag, "etag is empty");

            String bs2FileName = response.header(BS2FILENAME_HEADER);

            // with an empty key the download url uses the file name returned by the server
            if (keyName.length() == 0) {
                Utility.rejectNull(bs2FileName, "bs2filename is null");
                Utility.rejectEmptyValue(bs2FileName, "bs2filename is empty");
            }

            String downloadUrl = String.format("http://%s/%s", bucket + ConfigYYDomain
                    .getBs2DownloadDomain(), keyName.length() == 0 ? bs2FileName : keyName);

            log.info("onceupload request response. etag: %s, bs2filename: %s, host: %s , path: %s , downloadUrl: %s ",
                    etag, bs2FileName, host, path, downloadUrl);

            // Reports the bytes actually sent, which equals size after the length check.
            clientResponse.setBytesTransfered(content.length);
            clientResponse.setETag(etag);
            clientResponse.setDownloadUrl(downloadUrl);

            return clientResponse;
        } catch (Exception e) {
            e.printStackTrace();
            log.warn("onceupload request result exception. exception %s, host: %s , path: %s ",
                    e.toString(), host, path);
            BS2ServiceException wrappedException = new BS2ServiceException(e.toString(), e);
            wrappedException.setErrorType(BS2ServiceException.ErrorType.Service);

            throw wrappedException;
        }
    }

    /**
     * Uploads one part of a multipart upload to the zone host named in the token. It reads at most
     * partSize bytes: a shorter stream sends a smaller part, and any bytes past partSize stay
     * unread in the stream. The part number and upload id go in the query, and custom parameters
     * cannot override them.
     */
    @Override
    public UploadPartResult uploadPart(UploadPartRequest request)
            throws BS2ServiceException, BS2ClientException {
        Utility.rejectNull(request, "request can't be null");

        String bucket = request.getBucketName();
        String keyName = request.getKeyName();
        Integer partNumber = request.getPartNumber();
        Long partSize = request.getPartSize();
        InputStream inputStream = request.getInput();

        Utility.rejectNull(bucket, "bucketname is not setted");
        Utility.rejectNull(keyName, "keyname is not setted");
        Utility.rejectNull(partNumber, "partNumber is not setted");
        Utility.rejectNull(partSize, "partSize is not setted");
        Utility.rejectNull(inputStream, "input is not setted");

        Utility.rejectEmptyValue(bucket, "bucketname can't be empty string");
        Utility.rejectEmptyValue(keyName, "keyname can't be empty string");
        Utility.rejectEmptyValue(partSize, "partSize can't be 0");

        UploadToken token = parseUploadToken(request.getUploadId());
        String uploadId = token.uploadId;
        String host = token.zone;

        // The size limit is checked before reading, so a part that is too large never allocates
        // its buffer.
        if (partSize> MAX_SIZE_PER_REQUEST) {
            throw new IllegalArgumentException("size is too large for one request");
        }

        UploadPartResult clientResponse = new UploadPartResult();

        byte[] content = readInput(inputStream, partSize.intValue());
        log.info("partupload . content.length: %d , partSize: %d ", content.length,partSize);

        // An already exhausted stream sends no request and reports zero bytes, so a caller can
        // stop once a part returns 0.
        if (content.length == 0) {
            clientResponse.setBytesTransfered(0L);
            return clientResponse;
        }

        String path = keyName;
        String queryString = String.format("?uploadid=%s&partnumber=%d", uploadId,
                partNumber.intValue());
        String systemQueryParamNames = "uploadid|partnumber";

        // Only success matters here, so the response is closed at once; the result carries just
        // the byte count.
        execute(bucket, keyName, request, PUT_METHOD, host, path, queryString,
                systemQueryParamNames, content).close();

        clientResponse.setBytesTransfered(content.length);

        return clientResponse;
    }
}
