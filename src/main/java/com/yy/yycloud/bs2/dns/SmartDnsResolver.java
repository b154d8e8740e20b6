/*
 * Resolves a host name to a list of IP addresses through the GSLB HttpDnsService, retrying on
 * failure. resovle queries the service once per attempt, returns the IPs from the first successful
 * answer, and sleeps retryInterval milliseconds after each failed one. It returns an empty list
 * when every attempt fails. The setters and the chainable with* methods set the retry count, the
 * interval and timeOut, which the shown code only writes to the log.
 */
package com.yy.yycloud.bs2.dns;

import com.yy.gslbsdk.DnsResult;
import com.yy.gslbsdk.HttpDnsService;
import com.yy.yycloud.bs2.BS2ClientException;
import com.yy.yycloud.bs2.BS2Factory;
import com.yy.yycloud.bs2.BS2ServiceException;
import com.yy.yycloud.bs2.utility.Logger;

import java.util.ArrayList;
import java.util.List;

public class SmartDnsResolver implements DnsResolver {
    private static Logger log = Logger.getLogger(SmartDnsResolver.class);
    private static final int DEFAULT_TIMEOUT = 5*1000; //5 sedonds
    private static final int DEFAULT_RETRY_TIMES = 5;
    private static final int DEFAULT_RETRY_INTERVAL = 1*1000; //1 sedonds
    private int timeOut = DEFAULT_TIMEOUT;
    private int retryTimes = DEFAULT_RETRY_TIMES;
    private int retryInterval = DEFAULT_RETRY_INTERVAL;

    private void throwException(String message) {
        BS2ServiceException exception = new BS2ServiceException(message);
        exception.setErrorType(BS2ServiceException.ErrorType.Service);
        throw exception;
    }

    @Override
    public List<String> resovle(String addr) throws BS2ServiceException, BS2ClientException {
        log.info("smart dns resolve start, host :%s , timeout :%d , retryTimes :%d , retryInterval :%d", addr, timeOut, retryTimes, retryInterval);
        List<String> list = new ArrayList<String>();
        int tryTimes = 0;
        int errCode = -1;
        // The counter is checked before it is incremented, so the loop runs retryTimes + 1 times;
        // with retryTimes 2, attempts run at tryTimes 1, 2 and 3.
        while (tryTimes <= retryTimes) {
            tryTimes++;
            // The service is looked up on each attempt from BS2Factory's content and GSLB account
            // id.
            DnsResult gslbRet = HttpDnsService.getService(BS2Factory.getInstance().getContent(), BS2Factory.getInstance().getGSLBAccountId(), null, "").getIpsByHost(addr);
            errCode = gslbRet.mErrorCode;
            // An error code of 0 is the only success case; every returned IP is then copied into
            // the result list.
            if (errCode == 0) {
                String[] ips = gslbRet.mIps;
                for (String ip : ips) {
                    list.add(ip);
                }
                log.info("smart dns resolve succ, host :%s ,ip addr list: %s", addr, list.toString());
                return list;
                
            } else {
                log.warn("smart dns resolve failed, host :%s, errCode: %d", addr, errCode);
            }
            
            try {
                Thread.sleep(retryInterval);
            } catch (InterruptedException e) {
                log.warn("smart dns resolve sleep interrupted, host :%s", addr);
            }
        }
        
        // Callers get an empty list, never null, once all attempts fail; DownloadTask.getIpList
        // turns that into a BS2ClientException.
        list.clear();
        return list;
        
    }

    public void setRetryInterval(int retryInterval) {
        this.retryInterval = retryInterval;
    }

    public void setRetryTimes(int retryTimes) {
        this.retryTimes = retryTimes;
    }

    public void setTimeout(int timeout) {
        this.timeOut = timeout;
    }

    /**
     * Each with* method returns this so settings can be chained, as DownloadTask.run does with
     * withRetryInterval(50).withRetryTimes(2).withTimeout(500).
     */
    public SmartDnsResolver withRetryInterval(int retryInterval) {
        this.retryInterval = retryInterval;
        return this;
    }

    public SmartDnsResolver withRetryTimes(int retryTimes) {
        this.retryTimes = retryTimes;
        return this;
    }

    public SmartDnsResolver withTimeout(int timeout) {
        this.timeOut = timeout;
        return this;
    }
}
