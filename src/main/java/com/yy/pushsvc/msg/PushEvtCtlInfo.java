package com.yy.pushsvc.msg;

import com.yy.pushsvc.Marshallable;
import java.util.Map;
import java.util.TreeMap;

/**
 * Control info from the server: its client version, the settings and whether they must be applied.
 */
public class PushEvtCtlInfo extends Marshallable {
    public long mCliVersion;
    public Map<String, String> mCtlInfos = new TreeMap<String, String>();
    public boolean mForce;

    public PushEvtCtlInfo() {
        setType(24);
    }

    @Override
    public void unmarshall(byte[] data) {
        super.unmarshall(data);
        mCliVersion = popInt64();
        mCtlInfos = popMap(String.class, String.class);
        mForce = popBool();
    }

}
