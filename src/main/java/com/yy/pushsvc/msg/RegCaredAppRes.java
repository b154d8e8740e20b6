package com.yy.pushsvc.msg;

import com.yy.pushsvc.Marshallable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Result of a RegCaredApp: the result code, the auth result per app key and the keys taken.
 */
public class RegCaredAppRes extends Marshallable {
    public int resCode;
    public Map<Integer, Integer> mAppkeyResauthRes = new TreeMap<Integer, Integer>();
    public List<Integer> appKeys = new ArrayList<Integer>();

    public RegCaredAppRes() {
        setType(12);
    }

    @Override
    public void unmarshall(byte[] data) {
        super.unmarshall(data);
        resCode = popInt();
        mAppkeyResauthRes = popMap(Integer.class, Integer.class);
        popCollection(appKeys, Integer.class);
    }

}
