package com.yy.gslbsdk;

/** The answer to one host lookup. */
public class DnsResult {
    public static final int ERROR_OK = 0;
    public static final int ERROR_UNKNOWN_HOST = 3;

    public static final int SOURCE_NONE = 0;
    public static final int SOURCE_LOCAL_DNS = 3;

    /** 0 when the host was resolved. */
    public int mErrorCode = ERROR_UNKNOWN_HOST;
    /** Where the addresses came from. */
    public int mDataSource = SOURCE_NONE;
    public String[] mIps = new String[0];

    public String[] getIps() {
        return mIps;
    }

    public int getDataSource() {
        return mDataSource;
    }

    public int getErrorCode() {
        return mErrorCode;
    }
}
