/*
 * Process-wide holder for the logged-in user's id, token, cookie and network details (WAN IP,
 * area, ISP). Values arrive either through the set overloads or through load, which pulls an
 * encoded record from the native layer with YYSdk.queryInfo and decodes it with
 * LoginQuery.QueryLoginData.
 */
package com.bratevik.login;

import com.bratevik.db.ProtoTable;
import com.bratevik.jni.YYSdk;
import com.bratevik.outlet.LoginQuery;
import com.bratevik.utils.YLog;

public class LoginData {

    static private final int mTableId = ProtoTable.TABLE_ID.E_TBL_LOGINUINFO.ordinal();
    static private final int mKey = 1;

    static private LoginData instance = null;

    private long mUid = 0;
    private byte[] mCookie = null;
    private byte[] mToken = null;
    private int mCookieVer = -1;
    private int mWanip = 0;
    private int mArea = 0;
    private int mIsp = 0;

    /**
     * Lazily creates the single instance on the first call and returns the same one afterwards.
     */
    public static LoginData getInstance() {
        if (instance == null) {
            instance = new LoginData();
        }
        return instance;
    }

    private LoginData() {

    }

    /**
     * Renders each byte as two lowercase hex digits; masking with 0xFF turns negative bytes into 0
     * to 255 and a single digit gets a leading zero, so {0x0A, (byte) 0xFF} gives "0aff". Null or
     * empty input returns null, not an empty string.
     */
    public static String bytesToHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder("");
        if (src != null && src.length > 0) {
            for (int i = 0; i < src.length; ++i) {
                int v = src[i] & 0xFF;
                String hv = Integer.toHexString(v);
                if (hv.length() < 2) {
                    stringBuilder.append(0);
                }
                stringBuilder.append(hv);
            }
            return stringBuilder.toString();
        } else {
            return null;
        }
    }

    public int getArea() {
        return mArea;
    }

    public int getIsp() {
        return mIsp;
    }

    public int getWanIp() {
        return mWanip;
    }

    public byte[] getCookie() {
        return mCookie;
    }

    public int getCookieVer() {
        return mCookieVer;
    }

    /**
     * Leaves WAN IP, area and ISP unchanged.
     */
    public void set(long uid, byte[] token, byte[] cookie) {
        mUid = uid;
        mToken = token;
        mCookie = cookie;
    }

    public void set(long uid, byte[] token, byte[] cookie, int wanip, int area, int isp) {
        mUid = uid;
        mToken = token;
        mCookie = cookie;
        mWanip = wanip;
        mArea = area;
        mIsp = isp;
    }

    public long getUid() {
        return mUid;
    }

    public byte[] getToken() {
        return mToken;
    }

    public void load() {
        // The lock is on this instance and covers the query, the decode and the set.
        synchronized (this) {
            byte[] data = YYSdk.queryInfo(0, mKey, 0);
            LoginQuery.QueryLoginData info = new LoginQuery.QueryLoginData();
            info.unmarshall(data);
            set(info.mUid, info.mToken, info.mCookies, info.mWanip, info.mArea, info.mIsp);
            YLog.info("YYSDK", "set mcookie, null=" + (mCookie == null));
            YLog.info("YYSDK", "mcookie size=" + mCookie.length);
            YLog.info("YYSDK", "mwanip=" + mWanip + ", area=" + mArea + ", isp=" + mIsp);
        }
    }

}
