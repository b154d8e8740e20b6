package com.yy.pushsvc.msg;

import com.yy.pushsvc.Marshallable;
import java.util.Map;
import java.util.TreeMap;

/**
 * Uploads monitoring infos, name to value, once per token.
 */
public class PushReqReportInfo extends Marshallable {
    public int mAppID;
    public int mVersion;
    public byte[] mToken;
    public Map<String, String> mReportInfos = new TreeMap<String, String>();

    public PushReqReportInfo() {
        setType(25);
    }

    @Override
    public byte[] marshall() {
        marshallInit();
        pushInt(mAppID);
        pushInt(mVersion);
        pushBytes(mToken);
        pushMap(mReportInfos, String.class);
        return super.marshall();
    }

}
