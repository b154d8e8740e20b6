package com.bratevik.outlet;

import com.bratevik.base.Marshallable;

/**
 * Answers of the login database queries (YYSdk.queryInfo).
 */
public class LoginQuery {

    /** The logged-in user: uid, token, cookie and the network seen by the server. */
    public static class QueryLoginData extends Marshallable {
        public long mUid;
        public byte[] mToken;
        public byte[] mCookies;
        public int mWanip;
        public int mArea;
        public int mIsp;

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            mUid = popInt2Long();
            mToken = popBytes();
            mCookies = popBytes();
            mWanip = popInt();
            mArea = popInt();
            mIsp = popInt();
        }
    }
}
